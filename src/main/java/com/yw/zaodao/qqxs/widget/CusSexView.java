/*
 * Small badge that shows a sex icon on a coloured circle next to an age; setSexAndAge just applies
 * the two setters in turn.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yw.zaodao.qqxs.R;

public class CusSexView extends LinearLayout {

    ImageView sexImg;
    TextView sexTv;
    LinearLayout sexBgLl;

    public CusSexView(Context context) {
        this(context, null);
    }

    public CusSexView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusSexView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_cus_sex, this);
        sexImg = (ImageView) findViewById(R.id.sex_img);
        sexTv = (TextView) findViewById(R.id.sex_tv);
        sexBgLl = (LinearLayout) findViewById(R.id.sex_bg_ll);
    }

    public void setSexAndAge(Short sex, Integer age) {
        setSex(sex);
        setAge(age);
    }

    public void setSex(Short sex) {
        // A sex value of 1, and also a null value, selects the male icon with the blue background;
        // any other value, such as 2, selects the female icon with the pink one.
        sexImg.setImageResource(sex == null || sex == 1 ? R.mipmap.icon_sex_man : R.mipmap.icon_sex_women);
        sexBgLl.setBackground(getResources().getDrawable(sex == null || sex == 1 ? R.drawable.blue_circle_shape : R.drawable.pink_circle_shape));
    }

    public void setAge(Integer age) {
        // The text is set before the null check, so a null age writes "null" but the view is
        // hidden right after. Both null and -1 hide the age, and an age of 25 shows "25".
        sexTv.setText(age + "");
        if (age == null) {
            sexTv.setVisibility(GONE);
        } else {
            if (age == -1) {
                sexTv.setVisibility(GONE);
            } else {
                sexTv.setVisibility(VISIBLE);
            }
        }
    }
}
