/*
 * Tab host built from a ViewPager and a RadioGroup kept in sync in both directions. The status bar
 * style changes per page, and each selected page's fragment is asked to load its data. The back
 * key asks for confirmation before finishing. An "isJump" extra, which the push service sets,
 * makes this activity open MessageActivity on top of itself, and an "exit" extra finishes it.
 * initData copies the stored user id and token into DemoCache.
 */
package com.yw.zaodao.qqxs.ui.acticity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.adapter.MainPagerAdapter;
import com.yw.zaodao.qqxs.base.BaseActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.MessageActivity;
import com.yw.zaodao.qqxs.ui.fragment.BlankFragment;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.weibopopwindow.MoreWindow;

public class MainActivity extends BaseActivity implements BlankFragment.OnFragmentInteractionListener {

    /**
     * Extra name checked in onNewIntent to close this activity from another screen.
     */
    private static final String TAG_EXIT = "exit";
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_business)
    RadioButton rbBusiness;
    @BindView(R.id.rb_find)
    RadioButton rbFind;
    @BindView(R.id.rb_mine)
    RadioButton rbMine;
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    MainPagerAdapter adapter;
    @BindView(R.id.vp_main)
    ViewPager vpMain;
    @BindView(R.id.iv_fabu)
    ImageView ivFabu;
    private AlertDialog show;
    private static final int PR_CODE = 333;
    /**
     * Created on first use and reused on later taps.
     */
    MoreWindow mMoreWindow;

    /**
     * Returns null until initView has created the adapter.
     */
    public MainPagerAdapter getMainPagerAdapter() {
        return adapter;
    }

    @Override
    protected int rootView() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Drops saved fragment state before super.onCreate restores it, so recreated fragments are
        // not restored alongside the adapter's new ones.
        if (savedInstanceState != null) {
            savedInstanceState.putParcelable("android:support:fragments", null);
        }
        super.onCreate(savedInstanceState);

        boolean isJump = getIntent().getBooleanExtra("isJump", false);
        // Only on a fresh start, so MessageActivity is not opened again when the activity is
        // recreated from saved state.
        if (isJump && savedInstanceState == null) {
            Intent resultIntent = new Intent(MainActivity.this, MessageActivity.class);
            startActivity(resultIntent);
        }
    }

    @Override
    protected void initView() {

        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .init();
        adapter = new MainPagerAdapter(getSupportFragmentManager());
        vpMain.setAdapter(adapter);
        // With the four tabs handled below, a limit of 4 keeps every page alive while switching.
        vpMain.setOffscreenPageLimit(4);
        // Keeps the RadioGroup and status bar in step with swipes. Page 0 uses a transparent bar
        // with light text and draws under it, and the other pages use a white bar with dark text
        // that fits the system windows.
        vpMain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        ImmersionBar.with(MainActivity.this)
                                .statusBarDarkFont(false)
                                .statusBarColor(R.color.transparent)
                                .fitsSystemWindows(false)
                                .init();
                        rbHome.setChecked(true);
                        break;
                    case 1:
                        rbBusiness.setChecked(true);
                        ImmersionBar.with(MainActivity.this)
                                .statusBarColor(R.color.white)
                                .statusBarDarkFont(true, 0.2f)
                                .fitsSystemWindows(true)
                                .init();

                        break;
                    case 2:
                        rbFind.setChecked(true);
                        ImmersionBar.with(MainActivity.this)
                                .statusBarColor(R.color.white)
                                .statusBarDarkFont(true, 0.2f)
                                .fitsSystemWindows(true)
                                .init();
                        break;
                    case 3:
                        rbMine.setChecked(true);
                        ImmersionBar.with(MainActivity.this)
                                .statusBarColor(R.color.white)
                                .statusBarDarkFont(true, 0.2f)
                                .fitsSystemWindows(true)
                                .init();
                        break;
                }
                // Runs on every selection, including a return to a page seen before.
                adapter.getItem(position).baseLoadData();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void initData() {
        // Copies the stored account into DemoCache; whatever SpUtils returns for a missing key is
        // passed on as is.
        String USERID_DEFAULT = SpUtils.getString(this, "userid");
        String TOKEN_DEFAULT = SpUtils.getString(this, "tokens");

        DemoCache.setAccount(USERID_DEFAULT);
        DemoCache.setToken(TOKEN_DEFAULT);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Consumes the back key and only finishes if the user confirms. "取消" has no listener, so
        // it simply dismisses the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("您确定要退出么");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                MainActivity.this.finish();
            }
        });
        builder.show();
    }

    @OnClick({R.id.rb_home, R.id.rb_business, R.id.rb_find, R.id.rb_mine, R.id.iv_fabu})
    public void onViewClicked(View view) {
        // Tab clicks only move the pager; onPageSelected then checks the radio button, restyles
        // the status bar and loads data.
        switch (view.getId()) {
            case R.id.rb_home:
                vpMain.setCurrentItem(0);
                break;
            case R.id.rb_business:
                vpMain.setCurrentItem(1);
                break;
            case R.id.rb_find:
                vpMain.setCurrentItem(2);
                break;
            case R.id.rb_mine:
                vpMain.setCurrentItem(3);
                break;
            case R.id.iv_fabu:
                showMoreWindow(ivFabu);
                break;
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    private void showMoreWindow(View view) {

        // Built and initialised once; later taps only show the existing window again.
        if (mMoreWindow == null) {
            mMoreWindow = new MoreWindow(this);
            mMoreWindow.init();
        }
        mMoreWindow.showMoreWindow(view, 100);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Handles intents delivered to the existing instance: "exit" finishes it, and "isJump"
        // opens MessageActivity. Unlike onCreate, this has no saved-state check.
        if (intent != null) {
            boolean isExit = intent.getBooleanExtra(TAG_EXIT, false);
            if (isExit) {
                this.finish();
            }
        }
        boolean isJump = intent != null && intent.getBooleanExtra("isJump", false);
        if (isJump) {
            Intent resultIntent = new Intent(MainActivity.this, MessageActivity.class);
            startActivity(resultIntent);
        }
    }

    /**
     * Lets other components read or change the current tab.
     */
    public ViewPager getViewPager() {
        return vpMain;
    }
}
