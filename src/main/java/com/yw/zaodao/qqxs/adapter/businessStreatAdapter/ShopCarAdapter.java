/*
 * Binds cart wares (WaresInfo) into rows of a CommonRecycleViewAdapter, whose convert shows each
 * item's name, price and selected count. The add and subtract buttons of every row report to one
 * OnItemClickListener with a type code and the row's current position, leaving any change to the
 * count to the listener.
 */
package com.yw.zaodao.qqxs.adapter.businessStreatAdapter;

import android.content.Context;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.CommonRecycleViewAdapter;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.business.WaresInfo;

public class ShopCarAdapter extends CommonRecycleViewAdapter<WaresInfo> {
    private Context mContext;

    /**
     * 加减按钮的点击监听
     */
    private OnItemClickListener mOnItemClickListener;

    /**
     * Must be set before rows are bound, because rows bound earlier get no button listeners.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * @param context
     * @param layoutId 该列表创建的界面布局id
     */
    public ShopCarAdapter(Context context, int layoutId) {
        super(context, layoutId);
        mContext = context;
    }

    @Override
    public void convert(ViewHolderHelper helper, WaresInfo item) {
        helper.setText(R.id.tv_name, item.name);
        // Wares with a negative id show the activity price, others the regular price; the Object
        // casts keep the conditional typed as Object, so neither value is unboxed or converted to
        // the other's numeric type before concatenation.
        helper.setText(R.id.tv_price, " ￥ " + (item.wareid < 0 ? (Object) item.getActivityprice() : (Object) item.price));
        helper.setText(R.id.tv_count, String.valueOf(item.selectNum));
        handleOnClick(helper, item);


    }

    /**
     * 为加减按钮设置点击监听
     *
     * @param helper
     * @param item
     */
    private void handleOnClick(final ViewHolderHelper helper, final WaresInfo item) {
        // This check runs at bind time, while the listener field itself is read again at each
        // click.
        if (mOnItemClickListener != null) {
            helper.itemView.findViewById(R.id.iv_add).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View viewAdd) {
                            // getLayoutPosition is read when clicked, so the reported position
                            // follows later moves of the row rather than the position it was bound
                            // at.
                            mOnItemClickListener.onItemClick(viewAdd, 1, helper.getLayoutPosition());
                        }
                    });
            helper.itemView.findViewById(R.id.iv_subtract).setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View viewSub) {
                            mOnItemClickListener.onItemClick(viewSub, 0, helper.getLayoutPosition());
                        }
                    });


        }
    }

    /**
     * 加减按钮的点击监听，type 为 1 表示加，0 表示减
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int type, int position);
    }


}
