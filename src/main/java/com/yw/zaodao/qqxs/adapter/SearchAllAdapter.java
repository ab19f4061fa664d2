/*
 * Renders search results grouped into sections. convertHead fills a section header with its title
 * and a "more" button, and convert fills each result row with a photo, title, description and
 * tags. When a keyword is set through setKeyWord, the title and description go through
 * StringUtil.matcherSearchText so that matches are coloured with colorAccent; otherwise the raw
 * text is shown. Taps on the header button and on a result row go to the SearchAllClickListener
 * and carry the section type, so the caller can tell which group was used.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseSectionQuickAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.SearchInfo;
import com.yw.zaodao.qqxs.models.bean.SectionSearchInfo;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.util.List;

public class SearchAllAdapter extends BaseSectionQuickAdapter<SectionSearchInfo, BaseViewHolder> {

    private SearchAllClickListener searchAllClickListener;
    Context mContext;
    String keyWord;

    public SearchAllAdapter(Context context, RecyclerView recyclerView, int layoutResId, int sectionHeadResId, List data) {
        super(recyclerView, layoutResId, sectionHeadResId, data);
        this.mContext = context;
    }

    /**
     * Only stores the keyword; it affects rows bound after this call.
     */
    public void setKeyWord(String key){
        this.keyWord = key;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, final SectionSearchInfo item) {
        helper.setText(R.id.item_title_content,item.header);
        helper.getView(R.id.item_title_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchAllClickListener != null) {
                    // Only the section type is passed, so the listener decides what the "more"
                    // action loads.
                    searchAllClickListener.searchAllClickMoreCallback(item.getType());
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, final SectionSearchInfo item, int position, boolean isScrolling) {
        // Glide shows icon_define both while the photo loads and if loading fails.
        Glide.with(mContext)
                .load(item.t.getPhoto1())
                .placeholder(R.mipmap.icon_define)
                .error(R.mipmap.icon_define)
                .into((ImageView) helper.getView(R.id.item_search_shop_img));
        // When StringUtil.isEmpty judges the keyword empty, the text is shown as is. Otherwise
        // occurrences of the keyword are highlighted; the same rule applies to the description
        // below.
        helper.setText(R.id.item_search_shop_name, StringUtil.isEmpty(keyWord) ? item.t.getServicetitle() :  StringUtil.matcherSearchText(R.color.colorAccent, item.t.getServicetitle(), keyWord));
        helper.setText(R.id.item_search_shop_desc, StringUtil.isEmpty(keyWord) ? item.t.getServicecontent():StringUtil.matcherSearchText(R.color.colorAccent, item.t.getServicecontent(), keyWord));
        helper.setText(R.id.item_search_shop_tags, item.t.getTags());
        helper.getView(R.id.item_search_shop_parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchAllClickListener != null) {
                    // Reports the result's numeric id, its owner's user id and the section type
                    // together.
                    searchAllClickListener.searchAllClickItemCallback(item.t.getId(),item.t.getUserid(),item.getType());
                }
            }
        });
    }

    public interface SearchAllClickListener {
        void searchAllClickMoreCallback(int type);

        void searchAllClickItemCallback(int serviceid,String userid,int type);
    }

    public void setSearchAllClickListener(SearchAllClickListener searchAllClickListener) {
        this.searchAllClickListener = searchAllClickListener;
    }
}
