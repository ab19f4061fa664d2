/*
 * Shows a user's card in a MaterialDialog: avatar, nickname, age, role, sex badge and a QR code
 * image. The constructor inflates the custom layout and looks up each view. When a MyUserInfo is
 * given, it pushes that user's values through the public setters; with null, the views keep their
 * layout defaults. Images load through Glide, which falls back to default resources while loading
 * or on error. The setters can also be called later to update the card.
 */
package com.yw.zaodao.qqxs.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.models.bean.MyUserInfo;
import com.yw.zaodao.qqxs.util.BizTagMeanUtil;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

public class PrCodeDialog {
    MaterialDialog dialog;
    Context context;

    RoundImageView imCodeAvatar;
    TextView imCodeName;
    ImageView imCodeSexImg;
    TextView imCodeAgeTv;
    TextView imCodeRole;
    ImageView ivCode;
    LinearLayout imCodeSexLl;
    CusSexView cusSexView;

    public PrCodeDialog(Context context, MyUserInfo myUserInfo) {
        this.context = context;
        dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.view_pr_code_dialog, false)
                .build();
        imCodeAvatar = (RoundImageView) dialog.findViewById(R.id.im_code_avatar);
        imCodeName = (TextView) dialog.findViewById(R.id.im_code_name);
        imCodeSexImg = (ImageView) dialog.findViewById(R.id.im_code_sex_img);
        imCodeAgeTv = (TextView) dialog.findViewById(R.id.im_code_age_tv);
        imCodeRole = (TextView) dialog.findViewById(R.id.im_code_role);
        ivCode = (ImageView) dialog.findViewById(R.id.iv_code);
        imCodeSexLl = (LinearLayout) dialog.findViewById(R.id.im_code_sex_ll);
        cusSexView = (CusSexView) dialog.findViewById(R.id.im_code_sex);
        if (myUserInfo != null) {
            setAvatar(myUserInfo.getHeadimg());
            // The age is turned into text so that setAgeTv can apply its rules for empty and "-1"
            // values.
            setAgeTv(myUserInfo.getAge() + "");
            setName(myUserInfo.getNickname());
            // The numeric user type is narrowed to short and mapped to a display label by
            // BizTagMeanUtil.
            setRole(BizTagMeanUtil.getUserRole(myUserInfo.getUsertype().shortValue()));
            setSexImg(myUserInfo.getSex());
            setPrCode(myUserInfo);
        }
    }

    /**
     * An empty path makes Glide load the default avatar resource directly instead of a URL.
     */
    public void setAvatar(String s) {
        Glide.with(context).load(StringUtil.isEmpty(s) ? R.mipmap.avatar_moren : s)
                .placeholder(R.mipmap.avatar_moren).error(R.mipmap.avatar_moren)
                .into(imCodeAvatar);
    }

    /**
     * A null or empty name shows as blank text.
     */
    public void setName(String personCardName) {
        imCodeName.setText(StringUtil.isEmpty(personCardName) ? "" : personCardName);
    }

    public void setSexImg(Short sex) {
        cusSexView.setSex(sex);
        // Only sex == 1 gets the man icon and blue background; any other value, null included,
        // gets the women icon and pink background.
        if (sex != null && sex == 1) {
            imCodeSexImg.setImageResource(R.mipmap.icon_sex_man);
        } else {
            imCodeSexImg.setImageResource(R.mipmap.icon_sex_women);
        }

        imCodeSexLl.setBackground(App.getInstance().getResources().
                getDrawable(sex != null && sex == 1 ? R.drawable.blue_circle_shape : R.drawable.pink_circle_shape));
    }

    public void setAgeTv(String personCardAgeTv) {
        // "-1" means no age: the text is hidden and CusSexView gets -1. For "25", the text shows
        // "25" and CusSexView gets 25.
        if (StringUtil.isEmpty(personCardAgeTv) || "-1".equals(personCardAgeTv)) {
            imCodeAgeTv.setVisibility(View.GONE);
            cusSexView.setAge(-1);
        } else {
            imCodeAgeTv.setVisibility(View.VISIBLE);
            imCodeAgeTv.setText(personCardAgeTv);
            try {
                cusSexView.setAge(Integer.parseInt(personCardAgeTv));
            } catch (Exception ex) {
            }
        }
    }

    public void setRole(String personCardRole) {
        imCodeRole.setText(personCardRole);
    }

    public void setPrCode(MyUserInfo myUserInfo) {
        // The QR image URL takes its userId from the value stored under "userid" in SpUtils and
        // requests a 400 by 400 image with a logo.
        String url = "https://api.sample.example/app/api/regqr.action?userId="
                + SpUtils.getString(App.getInstance(), "userid") + "&haslogo=true&width=400&height=400";
        Glide.with(context).load(url)
                .placeholder(R.mipmap.icon_define).error(R.mipmap.icon_define)
                .into(ivCode);
    }


    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
