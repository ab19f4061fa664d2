/*
 * Serves as the base for screens. onCreate sets the layout from rootView, binds views with
 * ButterKnife, calls initView then setUpView, wires an optional toolbar back button and starts
 * listening to the IM online status; initData runs on every onResume rather than once. A KICKOUT
 * status opens a non-cancelable dialog that clears stored tokens and opens LoginActivity. onResume
 * and onPause report page begin and end to the statistics service, and onDestroy removes the
 * status observer, calls HttpUtil's cancel and unbinds views.
 */
package com.yw.zaodao.qqxs.base;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;
import com.yw.zaodao.live.im.config.AuthPreferences;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.http.httpManage.HttpUtil;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;
import com.yw.zaodao.qqxs.util.ToastUtil;

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    /**
     * Set to this at the start of onCreate and null until then, which kickoutChatRoom checks for.
     */
    protected Activity mContext;
    private int type;
    /**
     * Cached loading dialog; dissmisMaterialLoading nulls it so the next showMaterialLoading
     * builds a fresh one.
     */
    private MaterialDialog materialDialog;
    /**
     * Assigned in onCreate and released in onDestroy; the null check there covers a destroy before
     * binding ran.
     */
    Unbinder unbinder;

    /**
     * 返回一个布局Id
     */
    protected abstract int rootView();

    /**
     * 初始化当前页面变量
     */
    protected abstract void initView();

    /**
     * Called in onCreate right after initView, before the back button is wired and the status
     * observer registered.
     */
    protected abstract void setUpView();

    /**
     * 初始化当前页面的数据
     */
    protected abstract void initData();

    /**
     * 用户键盘
     */
    InputMethodManager imm;

    /**
     * 用户在线状态监听
     */
    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Only KICKOUT acts and every other status is ignored. Events arrive only if the
            // observer was registered, which needs a stored token at onCreate.
            if (code == StatusCode.KICKOUT) {
                kickoutChatRoom();
            }
        }
    };


    /**
     *  chatrrom被踢
     */
    public void kickoutChatRoom() {
        if (mContext != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("温馨提示");
            builder.setMessage("你的账号可能在别处登录,你被踢下线!");
            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Clears the three stored keys by saving empty strings, then opens
                    // LoginActivity; this activity itself is not finished here.
                    dialogInterface.dismiss();
                    AuthPreferences.saveString("tokens", "");
                    AuthPreferences.saveString("userid", "");
                    AuthPreferences.saveString("yxToken", "");
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            });
            // With cancel disabled the button is the only way to close the dialog, so the token
            // clearing runs before it goes away.
            builder.setCancelable(false);
            builder.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        // The layout must be set before ButterKnife.bind, initView and setBackView, since they
        // look up views in it.
        setContentView(rootView());
        unbinder = ButterKnife.bind(this);

        initView();
        setUpView();
        setBackView();
        registerObservers(true);
    }

    private void registerObservers(boolean register) {
        // Reads the token from AuthPreferences, the store kickoutChatRoom clears;
        // examineLoginStatus reads from SpUtils instead.
        String token = AuthPreferences.getString("tokens");
        // With no stored token registering returns without touching the observer; removing always
        // goes ahead.
        if (register && TextUtils.isEmpty(token)) return;
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(
                userStatusObserver, register);
    }

    protected int getType() {
        return type;
    }

    protected void setType(int type) {
        this.type = type;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(mContext);
        // Begin and end share the class simple name, so onPause reports the same name and the pair
        // matches.
        StatService.trackBeginPage(mContext, mContext.getClass().getSimpleName());
        //统计版块的UID
        StatConfig.setCustomUserId(mContext, SpUtils.getString(this, "userid"));
        // Runs on each resume, including the first after onCreate, so data reloads whenever the
        // screen returns to the foreground.
        initData();

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(mContext);
        StatService.trackEndPage(mContext, mContext.getClass().getSimpleName());
    }

    /**
     * 检查登陆状态
     */
    public boolean examineLoginStatus() {
        // With a stored token this returns true and shows nothing. With an empty token it shows a
        // dialog and returns false without waiting; the dialog's positive button opens
        // LoginActivity, and cancel does nothing else.
        boolean IS_LOGIN = true;
        String tokens = SpUtils.getString(App.getInstance(), "tokens");
        if (StringUtil.isEmpty(tokens)){
            IS_LOGIN = false;
            new MaterialDialog.Builder(mContext)
                    .title("提示")
                    .content("您还未登陆，请先登陆")
                    .positiveText("去登陆")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    }).negativeText("取消")
                    .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                    .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                    .show();
        }
        return  IS_LOGIN;
    }

    protected void showMaterialLoading(String msg) {
        // When a dialog is already cached, msg is ignored and the old dialog is shown again:
        // showMaterialLoading("A") then showMaterialLoading("B") with no dismiss between still
        // shows "A".
        if (materialDialog == null) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
            materialDialog = builder.content(msg)
                    .buttonRippleColor(getResources().getColor(R.color.colorAccent))
                    .progress(true, 0)
                    .linkColorRes(R.color.colorAccent)
                    .canceledOnTouchOutside(false)
                    .progressIndeterminateStyle(false)
                    .show();
        } else {
            materialDialog.show();
        }
    }

    protected void dissmisMaterialLoading() {
        if (materialDialog != null) {
            materialDialog.dismiss();
            materialDialog = null;
        }
    }

    protected void back2Login() {
        ToastUtil.showShort(mContext, "登录超时,请重新登录");
        NIMClient.getService(AuthService.class).logout();
        SpUtils.clearLogin();
        Intent intent = new Intent(mContext, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so pressing back on the login screen
        // cannot return here; finish is called as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 点击标题栏返回按钮时调用该方法
     */
    public void backExt() {
    }

    /**
     * 设置返回事件监听
     */
    public void setBackView() {
        // The toolbar_goBack view is optional, and layouts without it get no handler. backExt runs
        // before finish so a subclass can act on the toolbar back press.
        View v = findViewById(R.id.toolbar_goBack);
        if (v!=null){
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    backExt();
                    finish();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal runs whatever the stored token, so an observer added in onCreate is removed even
        // if the token was cleared since.
        registerObservers(false);
        HttpUtil.getInstance().cancel(mContext);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 简单的对话框
     */
    public void showBasicNoTitle(String title, String contents, String negative, String positive, MaterialDialog.SingleButtonCallback singleButtonCallback) {
        new MaterialDialog.Builder(this)
                .title(title)
                .content(contents)
                .positiveText(positive)
                .onPositive(singleButtonCallback)
                .negativeText(negative)
                .positiveColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .negativeColor(App.getInstance().getResources().getColor(R.color.colorAccent))
                .show();
    }

    /**
     * 打开软件盘
     */
    protected void openSoftKeyboard() {
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is open
        // hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 关闭软件盘
     */
    protected void dismissSoftKeyboard() {
        // imm is set only by openSoftKeyboard, so if that was never called on this instance
        // nothing is hidden.
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 显示提示
     */
    protected void showToast(String hint) {
        Toast.makeText(this, hint, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示提示
     */
    protected void showToast(@StringRes int ids) {
        // Resolves the id through the App instance's resources rather than this activity's.
        Toast.makeText(this, App.getInstance().getResources().getString(ids), Toast.LENGTH_SHORT).show();
    }

    /**
     * 检查错误码(统一处理)
     */
    protected void examineErrorCode(int errCode) {
        // Only 403 is handled: it logs out of the IM service and clears the saved login but,
        // unlike back2Login, shows nothing and does not navigate. Every other code is ignored.
        if (errCode == 403) {
            NIMClient.getService(AuthService.class).logout();
            SpUtils.clearLogin();
        }
    }

}
