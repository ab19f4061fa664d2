/*
 * Binds rows of WaresInfo goods through a universal RecyclerView adapter base. Each row shows a
 * photo, a text block of name, description and unit, a price, the selected quantity, and a
 * category header on the first row of each catalog group. Add, subtract and row taps go to a
 * single OnItemClickListener, which receives the sibling views so it can update the quantity
 * controls itself. The listener must be set before rows are bound, because handleOnClick attaches
 * handlers only when one is present.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.text.Html;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.business.WaresInfo;

public class GoodAdapter extends CommonRecycleViewAdapter<WaresInfo> {
private Context mcontext;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public GoodAdapter(Context context, int layoutId) {
        super(context, layoutId);

        mcontext = context;
    }

    @Override
    public void convert(final ViewHolderHelper helper, final WaresInfo waresInfo) {

        helper.setImageUrl(R.id.iv_good_photo, waresInfo.photo1);
        // The HTML is parsed and then turned back into a plain string, so only the text and the
        // <br> line breaks reach the view. A null description becomes empty, but a null name or
        // unit prints as "null".
        helper.setText(R.id.tv_good_title_des_unit, Html.fromHtml("<font size=16 color=#666666>" + waresInfo.name + "</font> <br>" +
                "<font size=14 color=#999999>" + (waresInfo.description == null ? "" : waresInfo.description) + "</font>" +
                "<br><font size=14 color=#999999>单位: " + waresInfo.unit + "</font>").toString());
        // A negative ware id selects the activity price; otherwise the regular price is shown, and
        // it must not be null here.
        helper.setText(R.id.tv_price, " ￥ " + (waresInfo.getWareid() < 0 ? waresInfo.getActivityprice() : waresInfo.price.toString()));

        // With nothing selected, the subtract button and the counter are hidden, so the row shows
        // only the add button.
        if (waresInfo.selectNum < 1) {
            helper.setVisible(R.id.iv_subtract, false);
            helper.setVisible(R.id.tv_acount, false);
        } else {
            helper.setVisible(R.id.iv_subtract, true);
            helper.setVisible(R.id.tv_acount, true);
            helper.setText(R.id.tv_acount, String.valueOf(waresInfo.selectNum));
        }

        // Headers assume the rows are grouped by catalog. A header appears at row 0 and wherever
        // the catalog id differs from the previous row's, e.g. catalog ids 3, 3, 5 give headers at
        // rows 0 and 2.
        if (getPosition(helper) == 0) {

            helper.getView(R.id.top_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.top_title, waresInfo.getClassify());

        } else if (get(getPosition(helper) - 1).getWarecatalogid() != waresInfo.getWarecatalogid()) {
            helper.getView(R.id.top_title).setVisibility(View.VISIBLE);
            helper.setText(R.id.top_title, waresInfo.getClassify());
        } else {
            helper.getView(R.id.top_title).setVisibility(View.GONE);
        }

        handleOnClick(helper, waresInfo);

    }

    private void handleOnClick(final ViewHolderHelper helper, final WaresInfo waresInfo) {

        if (mOnItemClickListener != null) {
            helper.itemView.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time with getLayoutPosition rather than captured
                    // at bind time, so it follows the row if it moves.
                    mOnItemClickListener.onItemClickAdd(v, helper.itemView.findViewById(R.id.iv_subtract), helper.itemView.findViewById(R.id.tv_acount), helper.getLayoutPosition(), waresInfo);
                }
            });
            helper.itemView.findViewById(R.id.iv_subtract).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClickSub(helper.itemView.findViewById(R.id.iv_add), v, helper.itemView.findViewById(R.id.tv_acount), helper.getLayoutPosition(), waresInfo);

                }
            });


            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
    }

    /**
     * The add and subtract callbacks get the add, subtract and counter views together with the
     * item, so the implementer can change selectNum and toggle those views.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemClickAdd(View viewAdd, View viewSub, View viewCount, int position, WaresInfo waresInfo);

        void onItemClickSub(View viewAdd, View viewSub, View viewCount, int position, WaresInfo waresInfo);

    }
}
