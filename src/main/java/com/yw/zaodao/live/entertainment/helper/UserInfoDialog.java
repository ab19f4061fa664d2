/*
 * Shows a user's profile card from a shared instance, in one of two ways. It can be an AlertDialog
 * resized to 265×365 dp, or a centred PopupWindow that dims the activity. Both paths inflate the
 * same layout, bind views in initView, then fill them from the UserInfo in setData. The card's
 * buttons close it, toggle following through ChatRoomHttpClient, or open the person's home page.
 * The view, context and user fields always describe the most recently built card, so the click
 * handlers act on that card.
 */
package com.yw.zaodao.live.entertainment.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.R;
import com.yw.zaodao.live.entertainment.http.CallBack;
import com.yw.zaodao.live.entertainment.http.ChatRoomHttpClient;
import com.yw.zaodao.live.entertainment.model.UserInfo;
import com.yw.zaodao.live.im.ui.widget.GlideCircleTransform;

/**
 * 个人信息卡
 */

public class UserInfoDialog {

    private Context mContext;
    private final String TAG = "UserInfoDialog";
    private AlertDialog dialogShow;
    static UserInfoDialog instance;

    /**
     * Reassigned by initView each time a card is built.
     */
    private ImageView ivHeadImg, ivClose;
    private TextView tvName, tvSexAge, tvDesc, tvReward, tvFollow, tvHome;

    /**
     * Set only by showPersonalInfo2; close handlers dismiss whichever of dialog and popup is
     * non-null.
     */
    private PopupWindow popupWindow;
    UserInfo mUserInfo;

    public UserInfoDialog() {

    }

    public static synchronized UserInfoDialog getInstance() {
        if (instance == null) {
            instance = new UserInfoDialog();
        }
        return instance;
    }

    public void showPersonalInfo(Context context, final UserInfo userInfo) {
        mContext = context;
        this.mUserInfo = userInfo;

        // A null user shows a toast and returns before anything is inflated.
        if (mUserInfo == null) {
            Toast.makeText(mContext,"查询个人信息失败",Toast.LENGTH_SHORT).show();
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View rootView = View.inflate(mContext, R.layout.dialog_infocard, null);
        initView(rootView);
        builder.setView(rootView);

        // builder.show creates and displays the dialog, and only then is its window resized.
        dialogShow = builder.show();
        WindowManager.LayoutParams params = dialogShow.getWindow().getAttributes();
        //设置宽高
        params.width= (int) dp2px(mContext,265);
        params.height=(int) dp2px(mContext,365);
        dialogShow.getWindow().setAttributes(params);
        dialogShow.show();

        setData(mContext, mUserInfo);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float px2dp(Context context, float pxVal) {
        // Divides by screen density, e.g. 300 px at density 3.0 gives 100 dp.
        float scale = context.getResources().getDisplayMetrics().density;
        return (pxVal / scale);
    }

    private static float dp2px(Context context, float dipValue) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // DIP conversion multiplies by density, e.g. 265 dp at density 2.0 gives 530 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    private void setData(Context mContext, final UserInfo userInfo) {
        this.mUserInfo = userInfo;
        String nick = userInfo.getNickname();
        Short sex = userInfo.getSex();
        Integer age = userInfo.getAge();
        String district = userInfo.getSignature();
        Boolean attention = userInfo.getAttention();


        tvName.setText(nick);
        String sexStr = "未知";
        // Codes 0, 1 and 2 map to unknown, male and female; any other code keeps the "未知" default.
        switch (sex) {
            case 0:
                sexStr = "未知";
                break;
            case 1:
                sexStr = "男";
                break;
            case 2:
                sexStr = "女";
                break;
        }

        String ageStr = "";
        // -1 means unknown; any other age prints as its number, so sex 1 and age 25 show "男--25".
        switch (age) {
            case -1:
                ageStr = "未知";
                break;
            default:
                ageStr = age + "";
        }
        tvSexAge.setText(sexStr + "--" + ageStr);

        tvDesc.setText(district);

        // The label text doubles as the follow state that ClickHolder reads back on the next tap.
        if (attention){
            tvFollow.setText("已关注");
        }else {
            tvFollow.setText("关注");
        }

        // Loads the head image cropped to a circle, with the default avatar both while loading and
        // on error.
        Glide.with(mContext).load(userInfo.getHeadimg())
                .bitmapTransform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.avatar_def_circle)
                .error(R.drawable.avatar_def_circle)
                .into(ivHeadImg);
    }

    private void initView(View rootView) {

        ivHeadImg = rootView.findViewById(R.id.iv_headImg);
        tvName = rootView.findViewById(R.id.tv_name);
        tvSexAge = rootView.findViewById(R.id.tv_sex_age);
        tvDesc = rootView.findViewById(R.id.tv_desc);

        ivClose = rootView.findViewById(R.id.iv_close);

        tvReward = rootView.findViewById(R.id.tv_reward);
        tvFollow = rootView.findViewById(R.id.tv_follow);
        tvHome = rootView.findViewById(R.id.tv_home);

        // Each view gets its own ClickHolder, which works out which button was tapped by comparing
        // identities.
        ivClose.setOnClickListener(new ClickHolder());
        tvReward.setOnClickListener(new ClickHolder());
        tvFollow.setOnClickListener(new ClickHolder());
        tvHome.setOnClickListener(new ClickHolder());

    }

    class ClickHolder implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view == ivClose) {
                if (dialogShow != null) {
                    dialogShow.dismiss();
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            } else if (view == tvReward) {
                Toast.makeText(mContext, "打赏", Toast.LENGTH_SHORT).show();
            } else if (view == tvFollow) {
                // Compares the card's user id with the logged-in account, so users cannot follow
                // themselves.
                if (mUserInfo.getUserid().equals(DemoCache.getAccount())){
                    Toast.makeText(mContext, "无法关注自己", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The label flips first, then the request is sent: "0" follows and "1" unfollows.
                // A failed request flips the label back.
                if (tvFollow.getText().toString().equals("关注")) {
                    tvFollow.setText("已关注");
                    likeAndUnlike("0");
                } else {
                    tvFollow.setText("关注");
                    likeAndUnlike("1");
                }

            } else if (view == tvHome) {
                if (dialogShow != null) {
                    dialogShow.dismiss();
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                if (mUserInfo != null){
                    String userid = mUserInfo.getUserid();
                    // Opens the home page through an implicit intent with this action, passing the
                    // user id as the "userid" extra.
                    Intent intent =new Intent("android.intent.action.personhomepageact");
                    intent.putExtra("userid", userid);
                    mContext.startActivity(intent);
                }

            }
        }
    }

    /**
     * 关注或取消关注
     * @param isFavorite 0 关注 1 取消关注
     */
    private void likeAndUnlike(final String isFavorite){
        ChatRoomHttpClient.getInstance().followTa(mUserInfo.getUserid(),isFavorite, new CallBack<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                Toast.makeText(mContext, "关注"+"成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void fail(int code, String msg) {
                Toast.makeText(mContext, "关注"+"失败", Toast.LENGTH_SHORT).show();
                // Restores the label from before the tap: a failed follow ("0") shows "关注" again,
                // a failed unfollow shows "已关注".
                tvFollow.setText("0".equals(isFavorite) ? "关注" : "已关注");
            }
        });
    }


    /**
     * Popup variant of the card. It has no null-user check, and the context must be an Activity
     * because it is cast for the decor view and the dimming.
     */
    public void showPersonalInfo2(Context context, final UserInfo userInfo) {
        mContext = context;
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.dialog_infocard, null);
        //设置宽度与高度
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Dims the activity window to half opacity while the popup is up; the dismiss listener
        // restores full opacity.
        setBackgroundAlpha(0.5f);
        //点击外面消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A background drawable together with focus lets taps outside the popup and the back key
        // dismiss it.
        popupWindow.setFocusable(true);

        initView(rootView);
        setData(mContext, userInfo);

        popupWindow.showAtLocation(((Activity) mContext).getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
    }

    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the whole activity window, not only the popup, so every caller must
        // reset it.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }
}
