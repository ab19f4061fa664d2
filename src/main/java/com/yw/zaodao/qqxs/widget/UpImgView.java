/*
 * Image slot that shows a tip icon and tip text until an image is supplied, and then hides both
 * tips. The tip text and initial image can come from XML attributes of the UpImgView styleable.
 * The one-argument constructor passes null attrs.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class UpImgView extends RelativeLayout {

   private ImageView iv;
    private ImageView iv_tips;
   private TextView tv_tips;
    public UpImgView(Context context) {
        super(context);
        initView(null);
    }

    public UpImgView(Context context,  AttributeSet attrs) {
        super(context, attrs);
       initView(attrs);
    }

    public UpImgView(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
       initView(attrs);

    }

    //初始化布局

    private void initView( AttributeSet attrs){


       View view = View.inflate(getContext(), R.layout.upimg_view,this);
        iv = (ImageView) view.findViewById(R.id.iv);
        iv_tips = (ImageView) view.findViewById(R.id.iv_tips);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);

        // Indices 0 and 1 follow the attribute order of the UpImgView styleable.
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.UpImgView);

        String text=t.getString(0);
        int img=t.getResourceId(1,0);
        // Recycling is done only after both values are copied out.
        t.recycle();
        if(tv_tips!=null){
            tv_tips.setText(text);
        }
        // 0 is the getResourceId default, meaning no image attribute was given.
        if(img!=0){
            iv.setImageResource(img);
        }
    }

    public void setText(String text){
        // Null or empty text is ignored, keeping the current tip.
        if(!TextUtils.isEmpty(text)){
            tv_tips.setText(text);
        }

    }
    public void setImageResourec(int id){
        // Id 0 is ignored. Any other id swaps the image and hides both tips; nothing in this class
        // shows them again.
        if(id!=0){
            iv.setImageResource(id);
            iv_tips.setVisibility(GONE);
            tv_tips.setVisibility(GONE);
        }
    }

    public void setImageBitmap(Bitmap bitmap){
        if(bitmap!=null){
            iv.setImageBitmap(bitmap);
            iv_tips.setVisibility(GONE);
            tv_tips.setVisibility(GONE);
        }
    }
}
