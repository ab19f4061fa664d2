/*
 * Shows and reads back the "about" panel of a personal page, which has eight labelled fields. Each
 * setter passes its value through an overloaded logicDispose. A missing value shows a placeholder
 * in colorCroci, while a present value is shown in text_color, with cm or kg appended to numbers.
 * getContentInfo reads the shown texts back, turning the literal placeholder text into an empty
 * string and removing the two-letter unit, so setters and readers must keep the same formats.
 * setPersonAboutListener gives one click listener to six of the fields.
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

import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.util.StringUtil;

/**
 * Descb:个人主页-关于自定义View
 */

public class CusPersoalAbout extends RelativeLayout {
    // 编号
    @BindView(R.id.person_about_id)
    TextView personAboutId;
    // 账号
    @BindView(R.id.person_about_num)
    TextView personAboutNum;
    // 签名
    @BindView(R.id.person_about_sign)
    TextView personAboutSign;
    // 星座
    @BindView(R.id.person_about_constellation)
    public TextView personAboutConstellation;
    // 地址
    @BindView(R.id.person_about_address)
    TextView personAboutAddress;
    // 职业
    @BindView(R.id.person_about_job)
    TextView personAboutJob;
    // 身高
    @BindView(R.id.person_about_height)
    TextView personAboutHeight;
    // 体重
    @BindView(R.id.person_about_weight)
    TextView personAboutWeight;

    public CusPersoalAbout(Context context) {
        this(context, null);
    }

    public CusPersoalAbout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates view_person_page_about into this RelativeLayout and binds the eight TextViews; the
     * other constructors forward here.
     */
    public CusPersoalAbout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.view_person_page_about, this);
        ButterKnife.bind(this, view);
    }

    public void setPersonAboutId(String id) {
        logicDispose(id, personAboutId);
    }

    public void setPersonAboutNum(String personAboutNum) {
        logicDispose(personAboutNum,this.personAboutNum);
    }

    public void setPersonAboutSign(String personAboutSign) {
        logicDispose(personAboutSign,this.personAboutSign);
    }

    public void setPersonAboutConstellation(String personAboutConstellation) {
        logicDispose(personAboutConstellation,this.personAboutConstellation);
    }

    public void setPersonAboutAddress(String personAboutAddress) {
        logicDispose(personAboutAddress,this.personAboutAddress);
    }

    public void setPersonAboutJob(String personAboutJob) {
        logicDispose(personAboutJob,this.personAboutJob);
    }

    /**
     * Integer heights go to the Integer overload, which appends "cm", so 170 shows as "170cm".
     */
    public void setPersonAboutHeight(Integer personAboutHeight) {
        logicDispose(personAboutHeight,this.personAboutHeight);
    }

    /**
     * A null Double reaches the Double overload and shows the placeholder. Any other value gets
     * "cm" and goes through the String overload, so 170.5 shows "170.5cm" and 170.0 shows
     * "170.0cm".
     */
    public void setPersonAboutHeight(Double personAboutHeight) {
        if (personAboutHeight == null) {
            logicDispose(personAboutHeight,this.personAboutHeight);
        } else {
            logicDispose(personAboutHeight + "cm",this.personAboutHeight);
        }
    }

    /**
     * Goes to the Double overload, which appends "kg", so 60.5 shows as "60.5kg".
     */
    public void setPersonAboutWeight(Double personAboutWeight) {
        logicDispose(personAboutWeight,this.personAboutWeight);
    }

    /**
     * A value counts as missing when StringUtil.isEmpty is true, and the placeholder then comes
     * from the no_filled string resource.
     */
    private void logicDispose(String con, TextView textView) {
        if (StringUtil.isEmpty(con)) {
            textView.setText(App.getInstance().getString(R.string.no_filled));
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.colorCroci));
        } else {
            textView.setText(con);
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        }
    }

    private void logicDispose(Integer con,TextView textView) {
        if (con==null) {
            textView.setText(App.getInstance().getString(R.string.no_filled));
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.colorCroci));
        } else {
            textView.setText(con+"cm");
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        }
    }

    private void logicDispose(Double con,TextView textView) {
        if (con==null) {
            textView.setText(App.getInstance().getString(R.string.no_filled));
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.colorCroci));
        } else {
            textView.setText(con+"kg");
            textView.setTextColor(App.getInstance().getResources().getColor(R.color.text_color));
        }
    }

    /**
     * The order is sign, constellation, address, job, height, weight. The id and account fields
     * are not read, and slot 6 is never assigned, so it stays null.
     */
    public String[] getContentInfo() {
        String[] userInfos = new String[7];

        userInfos[0] = contentFormatStr(personAboutSign.getText().toString());
        // Constellation is read from the view's tag, not its text. It is empty unless other code
        // has stored a tag; a non-null tag is turned into its string form.
        userInfos[1] = contentFormatStr(personAboutConstellation.getTag()==null?"":"" + personAboutConstellation.getTag());
        userInfos[2] = contentFormatStr(personAboutAddress.getText().toString());
        userInfos[3] = contentFormatStr(personAboutJob.getText().toString());
        userInfos[4] = contentFormatDouble(personAboutHeight.getText().toString());
        userInfos[5] = contentFormatDouble(personAboutWeight.getText().toString());

        return userInfos;
    }

    /**
     * Only text exactly equal to the literal "未填写" becomes an empty string; any other text is
     * returned unchanged.
     */
    private String contentFormatStr(String content) {
        return "未填写".equals(content)?"":content;
    }

    // 去掉末尾的单位(cm/kg)
    private String contentFormatDouble(String content) {
        // Drops the last two characters as the unit, so "170cm" gives "170" and "60.5kg" gives
        // "60.5". The literal placeholder, and text that is empty once spaces are removed, both
        // give "".
        return "未填写".equals(content)?"":StringUtil.isEmpty(content.replaceAll(" ", ""))?"":content.substring(0,content.length() - 2);
    }

    /**
     * Sign, constellation, address, job, height and weight share this one listener, so the
     * listener has to tell them apart by the view it receives; the id and account fields get no
     * listener.
     */
    public void setPersonAboutListener(OnClickListener onClickListener) {
        personAboutSign.setOnClickListener(onClickListener);
        personAboutConstellation.setOnClickListener(onClickListener);
        personAboutAddress.setOnClickListener(onClickListener);
        personAboutJob.setOnClickListener(onClickListener);
        personAboutHeight.setOnClickListener(onClickListener);
        personAboutWeight.setOnClickListener(onClickListener);
    }

}
