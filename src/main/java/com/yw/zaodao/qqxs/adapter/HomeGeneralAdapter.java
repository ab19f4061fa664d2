/*
 * Puts one full-width separator item into a vlayout list. A single-item layout holds a TextView
 * whose text and height depend on the desc given to the constructor. An empty desc gives a blank
 * 10dp strip. Any other desc is shown in an 80dp band, and both forms use the colorScreen
 * background.
 */
package com.yw.zaodao.qqxs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

/**
 * 分割线
 */

public class HomeGeneralAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder>{

    Context context;
    /**
     * There is no setter, so this label stays the same for the adapter's life, and showing a
     * different one means building a new adapter.
     */
    String desc;

    public HomeGeneralAdapter(Context context, String desc) {
        this.context = context;
        this.desc=desc;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeGeneralHolder(LayoutInflater.from(context).inflate(R.layout.view_home_lines,null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof HomeGeneralHolder){
            ((HomeGeneralHolder) holder).linesText.setText(StringUtil.isEmpty(desc)?"":desc);
            // The height is chosen from desc, for example "" gives 10dp and "热门" gives 80dp, with
            // MATCH_PARENT width in both cases. The new LayoutParams replace the ones the inflated
            // layout set.
            if(StringUtil.isEmpty(desc)){
                ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dipToPX(App.getInstance(),10));
                ((HomeGeneralHolder) holder).linesText.setLayoutParams(layoutParams);
            }else {
                ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dipToPX(App.getInstance(),80));
                ((HomeGeneralHolder) holder).linesText.setLayoutParams(layoutParams);
            }

           ((HomeGeneralHolder) holder).linesText.setBackgroundResource(R.color.colorScreen);
        }
    }

    @Override
    public int getItemCount() {
        // The adapter always contributes exactly one separator.
        return 1;
    }

    class HomeGeneralHolder extends RecyclerView.ViewHolder{

        TextView linesText;

        public HomeGeneralHolder(View itemView) {
            super(itemView);
            linesText= (TextView) itemView.findViewById(R.id.lines_text);
        }
    }
}
