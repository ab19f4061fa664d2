/*
 * Binds the category list from WareCatalogInfo rows. Each row shows its name, a bold badge with
 * the number of selected goods, and a selected or unselected style driven by typeClick. Row taps
 * go to an optional OnItemClickListener along with the current layout position; the listener must
 * be set before binding or the rows get no click handler.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.business.WareCatalogInfo;

public class GoodCategoryAdapter extends CommonRecycleViewAdapter<WareCatalogInfo> {

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private OnItemClickListener mOnItemClickListener;

    public GoodCategoryAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(final ViewHolderHelper helper, final WareCatalogInfo wareCatalogInfo) {
        // Names longer than four characters break after the fourth, e.g. "ABCDEFG" shows as "ABCD"
        // above "EFG". A null or empty name shows an error placeholder instead.
        helper.setText(R.id.tv_good_type, wareCatalogInfo != null && wareCatalogInfo.name != null && !"".equals(wareCatalogInfo.name) ? (wareCatalogInfo.name.length() > 4 ? wareCatalogInfo.name.substring(0, 4) + "\n" + wareCatalogInfo.name.substring(4, wareCatalogInfo.name.length()) : wareCatalogInfo.name) : "数据错误");

        // The badge needs both a positive selected count and a positive catalog id; otherwise it
        // is hidden.
        if (wareCatalogInfo.categorySelectCount > 0 && wareCatalogInfo.warecatalogid > 0) {
            helper.setText(R.id.tv_select_num, String.valueOf(wareCatalogInfo.categorySelectCount), Typeface.defaultFromStyle(Typeface.BOLD));
            helper.setVisible(R.id.tv_select_num, true);
        } else {
            helper.setVisible(R.id.tv_select_num, false);
        }

        // Selected rows get a drawable background with accent-colored text, and other rows a plain
        // screen color with title-colored text. Both branches set the background and the text
        // color because the views are recycled.
        if (wareCatalogInfo.typeClick){
            helper.setBackgroundRes(R.id.tv_good_type,R.drawable.type_item_select);
            ((TextView)helper.getView(R.id.tv_good_type)).setTextColor(ContextCompat.getColor(App.getInstance(),R.color.colorAccent));
        }else {

            helper.setBackgroundColor(R.id.tv_good_type,ContextCompat.getColor(mContext,R.color.colorScreen));
            ((TextView)helper.getView(R.id.tv_good_type)).setTextColor(ContextCompat.getColor(App.getInstance(),R.color.title_color));
        }

        handleOnClick(helper);

    }

    private void handleOnClick(final ViewHolderHelper helper) {
        if (mOnItemClickListener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, so it matches the row's place
                    // in the layout at that moment.
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
