/*
 * A popup that lists CommonBean options. Each row shows getStr1, and tapping a row passes that
 * entry's getIntId1 to the registered OptionsListener. The list is kept by reference and read each
 * time a row is drawn. If null is passed, the content view, list and adapter are never set up.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.CommonBean;

import java.util.List;

/**
 * 自定义选择的PopWindow
 */
public class CustomOptionsView extends PopupWindow {

    private View view;

    private ListView listView;

    /**
     * The caller's list, read by the adapter for each count and row.
     */
    private List<CommonBean> source;

    private Context context;

    private Adapter adapter;

    private OptionsListener optionsListener;

    public CustomOptionsView(Context context, List<CommonBean> list) {
        super(context);
        this.context = context;
        this.source = list;
        // A null list skips all setup, so the popup has no content view.
        if(list != null) {
            initialization();
        }
    }

    /**
     * 初始化数据
     */
    private void initialization() {
        view = LayoutInflater.from(context).inflate(R.layout.view_custom_options, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so that the popup takes focus while it is shown.
        setFocusable(true); // 允许获取焦点
        // Fully transparent background drawable for the popup window.
        ColorDrawable dw = new ColorDrawable(0x0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.AnimationFade);
        listView = (ListView) view.findViewById(R.id.listiew);
        adapter = new Adapter();
        listView.setAdapter(adapter);
    }

    /**
     * Receives the numeric id of the chosen option.
     */
    public interface OptionsListener{
        void OptionsCallback(int typeId);
    }

    /**
     * Must be set before a row is tapped, because the click handler calls it directly.
     */
    public void setOptionsListener(OptionsListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    class Adapter extends BaseAdapter{

        @Override
        public int getCount() {
            return source.size();
        }

        @Override
        public Object getItem(int position) {
            return source.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through its tagged ViewHolder, and rebinds the text, click handler
         * and divider on every call, because a reused row may have shown another position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if(convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.item_options_popwindow, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            }else{
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.textView.setText(source.get(position).getStr1());
            // The listener is set again on each bind so the captured position matches the row now
            // shown.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    optionsListener.OptionsCallback(source.get(position).getIntId1());
                }
            });

            // Only the last row hides its divider; e.g. with 3 options, positions 0 and 1 show it
            // and position 2 hides it.
            if(position == source.size() -1){
                viewHolder.lines.setVisibility(View.GONE);
            }else{
                viewHolder.lines.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }


    /**
     * Caches the row's text view and divider so that reused rows skip findViewById.
     */
    class ViewHolder {

        View itemView;

        TextView textView;

        View lines;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            textView = (TextView) itemView.findViewById(R.id.tv_options);
            lines = itemView.findViewById(R.id.lines);
        }
    }

}
