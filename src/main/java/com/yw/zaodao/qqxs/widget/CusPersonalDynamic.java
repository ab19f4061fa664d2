/*
 * A titled row that inflates view_personal_dynamic and shows either a strip of image thumbnails
 * with an arrow, or a text hint in their place. setHint decides which: an empty hint shows the
 * strip and the arrow, and a non-empty one hides both and shows the hint. setPersonalDynamicImgs
 * rebuilds the strip from URLs on each call, so the two setters can be called in either order.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.DeviceUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

import java.util.List;

/**
 * 动态好友列表
 */

public class CusPersonalDynamic extends RelativeLayout {

    @BindView(R.id.tv_1)
    TextView personalTitle;
    @BindView(R.id.personal_dynamic_num)
    TextView personalDynamicNum;
    @BindView(R.id.personal_hint)
    TextView personalHint;
    @BindView(R.id.personal_dynamic_imgs)
    LinearLayout personalDynamicImgs;
    @BindView(R.id.right)
    ImageView right;

    public CusPersonalDynamic(Context context) {
        this(context,null);
    }

    public CusPersonalDynamic(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CusPersonalDynamic(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View layout = LayoutInflater.from(context).inflate(R.layout.view_personal_dynamic, this);
        ButterKnife.bind(this,layout);
    }

    /**
     * The count is written as text, unchanged.
     */
    public void setPersonalDynamicNum(String personalDynamicNum) {
        this.personalDynamicNum.setText(personalDynamicNum);
    }
    public void setHint(String hint) {
        // Both branches set all three visibilities, so a later call fully undoes an earlier one;
        // for example, setHint("x") followed by setHint("") brings the strip back.
        if(StringUtil.isEmpty(hint)){
            personalHint.setVisibility(GONE);
            personalHint.setText(hint);
            right.setVisibility(VISIBLE);
            personalDynamicImgs.setVisibility(VISIBLE);
        }else{
            personalHint.setVisibility(VISIBLE);
            personalHint.setText(hint);
            right.setVisibility(GONE);
            personalDynamicImgs.setVisibility(GONE);
        }
    }
    public void setTitle(String s){
        personalTitle.setText(s);
    }

    public void setPersonalDynamicImgs(List<String> personalDynamicImgs) {
        // Clearing first makes each call replace the previous thumbnails; a null or empty list
        // leaves the strip empty.
        this.personalDynamicImgs.removeAllViews();
        if(personalDynamicImgs!=null&&personalDynamicImgs.size()>0){
            // 最多显示前 5 张
            if(personalDynamicImgs.size()>5){
                personalDynamicImgs = personalDynamicImgs.subList(0,5);
            }
            for (String s : personalDynamicImgs) {
                // Empty entries are skipped without creating a view, so ["a", "", "b"] gives two
                // thumbnails. The skip comes after the cap, so empty entries still take places
                // among the first five.
                if(!StringUtil.isEmpty(s)){
                    ImageView imageView = new ImageView(getContext());
                    // Each thumbnail is a fixed 55dp square with a 2dp left gap, converted to
                    // pixels through the App instance; five of them take 5×(55+2)=285dp of width.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                            DeviceUtils.dipToPX(App.getInstance(),55),DeviceUtils.dipToPX(App.getInstance(),55));
                    layoutParams.setMargins(DeviceUtils.dipToPX(App.getInstance(),2),0,0,0);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(layoutParams);
                    // Glide shows icon_define while the URL loads and also if it fails.
                    Glide.with(getContext()).load(StringUtil.isEmpty(s)? R.mipmap.icon_define:s).placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define).into(imageView);
                    this.personalDynamicImgs.addView(imageView);
                }
            }
        }
    }
}
