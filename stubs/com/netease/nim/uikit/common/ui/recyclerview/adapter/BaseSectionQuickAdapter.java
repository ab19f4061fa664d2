// Stand-in for NIM UIKit's section adapter (a source module, never published): header entities use their own layout and convertHead().
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.entity.SectionEntity;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    private final int sectionHeadResId;

    public BaseSectionQuickAdapter(RecyclerView recyclerView, int layoutResId, int sectionHeadResId, List<T> data) {
        super(recyclerView, layoutResId, data);
        this.sectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int itemType(int index) {
        return data.get(index).isHeader ? TYPE_SECTION_HEAD : 0;
    }

    @Override
    int layoutFor(int viewType) {
        return viewType == TYPE_SECTION_HEAD ? sectionHeadResId : super.layoutFor(viewType);
    }

    @Override
    void bind(K holder, T item, int index) {
        if (item.isHeader) convertHead(holder, item);
        else super.bind(holder, item, index);
    }
}
