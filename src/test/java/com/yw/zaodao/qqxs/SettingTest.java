/*
 * Exercises the settings screen and the screens it opens, using the inherited helpers next, tap,
 * text and dialog to follow started intents and read views. The cache test writes a 2048-byte file
 * into the external cache and checks the size shown before and after clearing. The help test
 * follows two screens into ManualWeb and checks the URL its WebView loaded, and the feedback test
 * checks the minimum length of the description.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;

import com.yw.zaodao.qqxs.ui.acticity.mine.setting.ManualWeb;
import com.yw.zaodao.qqxs.ui.acticity.mine.setting.SettingActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.setting.ShopFeedBackActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.setting.UseHelpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Settings, help pages, feedback. */
public class SettingTest extends MineTestBase {

    @Test
    public void cacheSizeIsShownAndCleared() throws Exception {
        // External storage is marked mounted before the file is written and the screen reads the
        // size.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File cached = new File(App.getInstance().getExternalCacheDir(), "img.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 2048 zero bytes are shown as 2.00KB (2048 / 1024 = 2, with two decimals).
            out.write(new byte[2048]);
        }
        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        assertEquals("2.00KB", text(s, R.id.tv_clean));
        click(s, R.id.rl_clean);
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cached.exists());
        assertEquals("0B", text(s, R.id.tv_clean));
    }

    @Test
    public void helpPagesOpenInTheManual() throws Exception {
        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        click(s, R.id.rl_use);
        UseHelpActivity h = next(s);
        tap(h, R.id.rl_faq);
        ManualWeb m = next(h);
        assertEquals("常见问题", text(m, R.id.toolbar_title));
        assertEquals("http://share.example/h5/html/issue.html", shadowOf((WebView) m.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void feedbackNeedsFifteenCharacters() throws Exception {
        SettingActivity s = Robolectric.setupActivity(SettingActivity.class);
        click(s, R.id.rl_feedback);
        ShopFeedBackActivity f = next(s);
        tap(f, R.id.ll_question_account);
        // Five characters, below the 15-character minimum.
        type(f, R.id.et_des, "打不开页面");
        tap(f, R.id.btn_next);
        waitForToast("问题描述不能少于15个字");
        // 21 characters, which the counter shows out of 700.
        type(f, R.id.et_des, "提现记录里看不到上周那笔提现，请帮忙查一下");
        assertEquals("21/700", text(f, R.id.tv_des_count));
        tap(f, R.id.btn_next);
        waitForToast("问题已经提交,我们将在第一时间处理您的问题");
    }
}
