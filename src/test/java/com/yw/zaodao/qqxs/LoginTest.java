/*
 * Logs in with the SMS code the backend records, checks that a cancelled third-party login leaves
 * no login behind, and logs out from settings. Each test judges the login state by the stored
 * preferences (tokens, userid, type, yxToken) and by the NIM client status.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.setting.SettingActivity;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendServer;

/** Log in with the SMS code that the backend sent, log out; third-party login. */
public class LoginTest extends BackendTestBase {

    /**
     * The backend's lastCode looks up the code sent to this number.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void wrongCodeIsRefusedAndRightCodeLogsInToAppAndIm() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.bt_timebutton);
        waitFor(() -> BackendServer.state().lastCode(PHONE) != null);
        String code = BackendServer.state().lastCode(PHONE);

        // A wrong code that always differs from the sent one: "1111" if the sent code is "0000",
        // else "0000"; tokens must stay empty.
        type(login, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.tv_next);
        waitForToast("验证码错误");
        assertEquals("", SpUtils.getString(App.getInstance(), "tokens"));

        type(login, R.id.et_code, code);
        click(login, R.id.tv_next);
        // The right code opens MainActivity, stores userid 10001 and the server's token, and
        // leaves the IM client logged in.
        assertEquals(MainActivity.class.getName(), waitForNextActivity(login));
        assertEquals("10001", SpUtils.getString(App.getInstance(), "userid"));
        assertEquals(BackendServer.state().user("10001").get("tokens"), SpUtils.getString(App.getInstance(), "tokens"));
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }

    @Test
    public void thirdPartyLoginCancelledLeavesUserLoggedOut() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.bt_wechat);
        waitForToast("已取消登录");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("", SpUtils.getString(App.getInstance(), "tokens"));
        // -1 is the default given to getInt, so this shows no login type was stored.
        assertEquals(-1, SpUtils.getInt(App.getInstance(), "type", -1));
    }

    @Test
    public void logoutFromSettingsClearsTheLogin() throws Exception {
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        // yxToken is the phone, "qqxsyx" and the user id, and the same value is used as the IM
        // password.
        SpUtils.putString(App.getInstance(), "yxToken", PHONE + "qqxsyx10001");
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", PHONE + "qqxsyx10001"));
        SettingActivity setting = Robolectric.setupActivity(SettingActivity.class);
        click(setting, R.id.pb_logout);
        // Runs the main looper's pending tasks so work the logout posted has finished before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(setting.isFinishing());
        assertEquals("", SpUtils.getString(App.getInstance(), "tokens"));
        assertEquals("", SpUtils.getString(App.getInstance(), "userid"));
        assertEquals("", SpUtils.getString(App.getInstance(), "yxToken"));
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
    }
}
