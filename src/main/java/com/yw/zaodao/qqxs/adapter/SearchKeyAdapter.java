/*
 * Lists past search keywords under a section header whose right-hand button is relabelled to clear
 * the history. Taps on that button and on any keyword are passed to the SearchKeyClickListener;
 * the adapter itself neither deletes history nor starts a search. Rows show or hide a divider
 * depending on their position.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseSectionQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.SectionHistoryKey;

import java.util.List;

public class SearchKeyAdapter extends BaseSectionQuickAdapter<SectionHistoryKey, BaseViewHolder> {

    Context mContext;
    private SearchKeyClickListener searchKeyClickListener;

    public SearchKeyAdapter(Context context, RecyclerView recyclerView, int layoutResId, int sectionHeadResId, List data) {
        super(recyclerView, layoutResId, sectionHeadResId, data);
        this.mContext = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, SectionHistoryKey item) {
        helper.setText(R.id.item_title_content, item.header);
        TextView cleanHis = helper.getView(R.id.item_title_more);
        // The shared title layout's "more" view is reused here as the clear-history button.
        cleanHis.setText("清空历史记录");
        cleanHis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchKeyClickListener != null) {
                    searchKeyClickListener.searchKeyCleanHisCallback();
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final SectionHistoryKey item, int position, boolean isScrolling) {
        helper.setText(R.id.item_textview_content, item.t);
        helper.getView(R.id.item_textview_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchKeyClickListener != null) {
                    // Passes the keyword text itself, so the caller can run the search again with
                    // it.
                    searchKeyClickListener.searchKeyClickItemCallback(item.t);
                }
            }
        });
        // Even positions show the divider and odd ones hide it; for example, position 4 shows it
        // and position 5 hides it. The position is the value the base adapter passes in.
        switch (position % 2) {
            case 0:
                helper.getView(R.id.lines).setVisibility(View.VISIBLE);
                break;
            case 1:
                helper.getView(R.id.lines).setVisibility(View.GONE);
                break;
        }
    }

    public interface SearchKeyClickListener {
        void searchKeyCleanHisCallback();

        void searchKeyClickItemCallback(String keyWord);
    }

    public void setSearchKeyClickListener(SearchKeyClickListener searchKeyClickListener) {
        this.searchKeyClickListener = searchKeyClickListener;
    }
}
