/*
 * Shows one reply as a RelativeLayout: author name, time, and a colored line made of the reply
 * prefix, the replied-to name and the text. Every constructor chains to the three-argument one,
 * which inflates view_dynamics_sub_comm into this view and binds the three text fields.
 * setSubCommon sets the name and time, then builds the styled line.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.StringUtil;

public class CusDynamicsSubComm extends RelativeLayout {
    @BindView(R.id.sub_common_name)
    TextView subCommonName;
    @BindView(R.id.sub_common_time)
    TextView subCommonTime;
    @BindView(R.id.sub_common_desc)
    TextView subCommonDesc;
    public CusDynamicsSubComm(Context context) {
        this(context,null);
    }

    public CusDynamicsSubComm(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CusDynamicsSubComm(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_dynamics_sub_comm, this);
        ButterKnife.bind(this, view);
    }

    public void setSubCommon(String name, String time, String nameTwo, String desc){
        subCommonName.setText(name);
        subCommonTime.setText(time);
        // The helper takes desc first and the name second, the reverse of this method's
        // parameters.
        setSubSubCommContent(desc, nameTwo);
    }

    /**
     * 动态回复指定评论内容组合
     */
    private void setSubSubCommContent(String desc, String name){

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("回复    ");
        ForegroundColorSpan colorSpan0 = new ForegroundColorSpan(Color.parseColor("#CACACA"));

        // The prefix is two characters plus four spaces, six in all, so the grey span covers 0 to
        // 6.
        ssb.setSpan(colorSpan0, 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // tempSize is 5, one short of the end, so the name's color starts on the last prefix
        // space; a name "Ann" fills 6 to 9 and gets span 5 to 9.
        int tempSize = ssb.length()-1;

        if(!StringUtil.isEmpty(name)){
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#97ABB9"));
            ssb.append(name);
            ssb.setSpan(colorSpan1, tempSize, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // With an empty name no name span is set and temp is 6; after "Ann" it is 9.
        int temp = ssb.length();
        if(!StringUtil.isEmpty(desc)){
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#1B1B1B"));
            ssb.append("    "+desc);
            // The four spaces before desc fall inside this dark span; desc "hi" after "Ann" covers
            // 9 to 15, and EXCLUSIVE_INCLUSIVE extends it over text appended at the end.
            ssb.setSpan(colorSpan, temp, ssb.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        subCommonDesc.setText(ssb);
    }
}
