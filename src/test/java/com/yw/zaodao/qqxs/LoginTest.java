package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.BackendServer;

/** J03: log in with the SMS code that the backend sent. */
public class LoginTest extends BackendTestBase {

    private static final String PHONE = "13800000001";

    @Test
    public void wrongCodeIsRefusedAndRightCodeLogsInToAppAndIm() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_phone, PHONE);
        click(login, R.id.bt_timebutton);
        waitFor(() -> BackendServer.state().lastCode(PHONE) != null);
        String code = BackendServer.state().lastCode(PHONE);

        type(login, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(login, R.id.tv_next);
        waitForToast("验证码错误");
        assertEquals("", SpUtils.getString(App.getInstance(), "tokens"));

        type(login, R.id.et_code, code);
        click(login, R.id.tv_next);
        assertEquals(MainActivity.class.getName(), waitForNextActivity(login));
        assertEquals("10001", SpUtils.getString(App.getInstance(), "userid"));
        assertEquals(BackendServer.state().user("10001").get("tokens"), SpUtils.getString(App.getInstance(), "tokens"));
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
    }
}
