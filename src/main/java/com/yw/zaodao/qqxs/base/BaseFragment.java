/*
 * Base class for the app's fragments: onCreateView inflates the layout from rootView(), binds
 * views with ButterKnife and only then calls setupView(), so subclasses can use bound views there.
 * For subclasses whose useBaseLoad() returns true, lazyLoad and baseLoadData run
 * getDataFromServer() at most once per created view, unless baseLoadData is called again directly.
 * The loaded flag and the view reference are reset in onDestroyView, so a recreated view loads
 * again. onFragmentResume fires when the fragment is both resumed and marked visible, from
 * whichever of those two events comes last. The class also keeps one reusable loading dialog and
 * offers a login check.
 */
package com.yw.zaodao.qqxs.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.App;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.util.StringUtil;

/**
 * Fragment 基类: 填充 rootView() 并绑定控件后调 setupView();
 * useBaseLoad() 为 true 的页面第一次可见时和 baseLoadData() 时调 getDataFromServer();
 * MainActivity 的页由它在选中时调 baseLoadData() 加载
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    protected View view;
    private Unbinder unbinder;
    private MaterialDialog materialDialog;
    /**
     * Plain value for callers, set through setType; nothing in this class reads it.
     */
    private int type;
    /**
     * Set through setName, which returns this so it can be chained right after construction.
     */
    private String name;
    /**
     * True once getDataFromServer has run for the current view; lazyLoad checks it so a page is
     * not fetched again each time it becomes visible.
     */
    private boolean loaded;

    protected abstract int rootView();

    protected abstract void setupView();

    protected boolean useBaseLoad() {
        return false;
    }

    protected void getDataFromServer() {
    }

    /**
     * 页面可见且在前台时调用
     */
    public void onFragmentResume() {
    }

    /**
     * The view check makes this a no-op before onCreateView and after onDestroyView. The loaded
     * flag is not tested here, so a direct call always refetches while the view exists.
     */
    public void baseLoadData() {
        if (useBaseLoad() && view != null) {
            // Set before the fetch so a visibility change during the request cannot start a second
            // lazy load.
            loaded = true;
            getDataFromServer();
        }
    }

    /**
     * Called from both onActivityCreated and setUserVisibleHint; loading happens on the later of
     * the two, because only then is the view built and the hint true.
     */
    private void lazyLoad() {
        if (!loaded && getUserVisibleHint()) baseLoadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // Cached at attach so subclasses have the host without calling getActivity() each time.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(rootView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        setupView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // A fragment placed directly in MainActivity is skipped here and waits for the
            // activity to call baseLoadData. Child fragments, and fragments hosted by other
            // activities, load as soon as they become visible.
            if (getParentFragment() != null || !(getActivity() instanceof MainActivity)) lazyLoad();
            // When a pager swipe makes an already resumed page visible, onResume does not run
            // again, so the callback is fired here instead.
            if (isResumed()) onFragmentResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the opposite order: the page was already marked visible and is now coming back to
        // the foreground.
        if (getUserVisibleHint()) onFragmentResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view makes baseLoadData do nothing until onCreateView runs again; clearing
        // loaded makes that new view fetch again.
        view = null;
        loaded = false;
    }

    // 控件解绑留到 Fragment 销毁时: 页面移出屏幕 (只销毁 View) 后才到的应答仍落在原控件上
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BaseFragment setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    protected void showMaterialLoading(String msg) {
        // If a dialog already exists, it is only shown again and msg is ignored; the message
        // applies only to a newly built dialog.
        materialDialog = BaseHelper.showLoading(getActivity(), materialDialog, msg);
    }

    protected void dissmisMaterialLoading() {
        if (materialDialog != null) {
            materialDialog.dismiss();
            // Clearing the field makes the next showMaterialLoading build a fresh dialog that
            // carries its own message.
            materialDialog = null;
        }
    }

    /**
     * 未登录时提示去登录并返回 false
     */
    public boolean examineLoginStatus() {
        // Login is judged only by a non-empty "tokens" string in SpUtils. Otherwise a prompt is
        // shown and false is returned at once, without waiting for the user's choice; only the
        // positive button opens LoginActivity.
        if (!StringUtil.isEmpty(SpUtils.getString(App.getInstance(), "tokens"))) return true;
        BaseHelper.showBasicNoTitle(getActivity(), "提示", "您还未登陆，请先登陆", "取消", "去登陆", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });
        return false;
    }
}
