/*
 * Compound RelativeLayout for a live-show card: it inflates view_cus_live_show into itself, binds
 * the avatar, name, sex/age, look-count and description views, and offers one setter per view.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.StringUtil;

public class CusLiveShow extends RelativeLayout{



    @BindView(R.id.cus_live_header)
    RoundImageView cusLiveHeader;
    @BindView(R.id.cus_live_name)
    TextView cusLiveName;
    @BindView(R.id.cus_live_sexage)
    CusSexView cusLiveSexage;
    @BindView(R.id.cus_live_looks)
    TextView cusLiveLooks;
    @BindView(R.id.cue_live_show_desc)
    TextView cueLiveShowDesc;

    public CusLiveShow(Context context)
    {
        this(context,null);
    }

    public CusLiveShow(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CusLiveShow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the layout's children directly to this view, so bind finds
        // them from here.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_cus_live_show,this);
        ButterKnife.bind(this,rootView);

    }

    /**
     * Passes both values through unchanged to CusSexView.setSexAndAge.
     */
    public void setCusLiveSexage(Short sex, Integer age) {
        cusLiveSexage.setSexAndAge(sex,age);
    }

    public void setCusLiveHeader(String imgUrl) {

        // An empty URL loads the default icon_define mipmap, which also serves as the placeholder
        // and error image.
        Glide.with(getContext()).load(StringUtil.isEmpty(imgUrl)?R.mipmap.icon_define:imgUrl)
                .error(R.mipmap.icon_define)
                .placeholder(R.mipmap.icon_define)
                .into(cusLiveHeader);
    }

    public void setCusLiveName(String cusLiveName) {
        this.cusLiveName.setText(cusLiveName);
    }

    public void setCusLiveLooks(Integer cusLiveLooks)
    {
        // A null count shows "0"; any other value shows as its number text, e.g. 1500 becomes
        // "1500".
        this.cusLiveLooks.setText(cusLiveLooks==null?"0":(cusLiveLooks+""));

    }

    public void setCueLiveShowDesc(String cueLiveShowDesc) {
        this.cueLiveShowDesc.setText(cueLiveShowDesc);

    }
}
