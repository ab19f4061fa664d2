/*
 * Binds address entries into a RecyclerView through the base quick adapter. convert fills each row
 * with a positioning icon, a contact title and an address line, and wires a row click to the
 * listener set by setOnItemClickListener. The icon comes from one adapter-wide flag set by
 * setChecked, so every row shows the same state. handleLongPress, given a drag callback, switches
 * off long-press dragging whenever a row is touched.
 */
package com.yw.zaodao.qqxs.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.AddressEntity;
import com.yw.zaodao.qqxs.widget.ItemDragHelperCallback;

import java.util.List;

public class SearchAddressAdapter extends BaseQuickAdapter<AddressEntity,BaseViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private boolean isChecked;
    private ItemDragHelperCallback mItemDragHelperCallback;

    public SearchAddressAdapter(RecyclerView recyclerView, int layoutResId, List<AddressEntity> data) {
        super(recyclerView, layoutResId, data);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setItemDragHelperCallback(ItemDragHelperCallback itemDragHelperCallback) {
        mItemDragHelperCallback = itemDragHelperCallback;
    }

    /**
     * Only stores the flag; rows show it when they are next bound, since no refresh is triggered
     * here.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * 处理长按影响非拖拽区域
     */
    private void handleLongPress(final ViewHolderHelper helper, final AddressEntity addressEntity){
        if(mItemDragHelperCallback != null){
            helper.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the touch unconsumed, so the row's click handling
                    // still runs after long press is disabled.
                    mItemDragHelperCallback.setLongPressEnabled(false);
                    return false;
                }
            });
        }
    }

    private void handleOnClick(final BaseViewHolder helper, final AddressEntity addressEntity) {
        // With no listener set, no click handler is attached and the row ignores taps.
        if (mOnItemClickListener != null) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at tap time, so the reported index follows the
                    // row's current place even if items moved after binding.
                    mOnItemClickListener.onItemClick(v, helper.getLayoutPosition());
                }
            });
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressEntity addressEntity, int position, boolean isScrolling) {
        if (isChecked) {
            helper.setBackgroundRes(R.id.iv_address,R.mipmap.icon_selected_positioning);
        } else {
            helper.setBackgroundRes(R.id.iv_address,R.mipmap.icon_uncheck_positioning);
        }
        // A null contact or address is shown as an empty string instead of being passed to
        // setText.
        helper.setText(R.id.tv_address_title, addressEntity.contact == null ? "" : addressEntity.contact);
        helper.setText(R.id.tv_address_info, addressEntity.address == null ? "" : addressEntity.address);
        handleOnClick(helper, addressEntity);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
