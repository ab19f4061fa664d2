/*
 * Drives sign-up end to end against the in-process BackendServer, and checks both what the app
 * keeps in SpUtils and what the backend's state records. Each test moves from screen to screen by
 * taking the Intent the current activity started and building the next activity from it, so
 * LoginActivity, RegisterActivity and RegisterInfoActivity run in the order the app launches them.
 * SMS codes are not fixed in the test; they are read back from the backend's state once it has
 * issued them. Permissions are granted before each test, and tap and touch idle the main looper so
 * queued work finishes before the next step.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.RegisterActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.RegisterInfoActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.MyAccountActivity;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.BackendServer;

/** Sign up with an SMS code and profile; binding a third-party account to a registered phone. */
public class RegisterTest extends BackendTestBase {

    /**
     * A phone the sign-up test expects to be free; the refusal test also uses it for its code
     * checks once the taken number 13800000001 has been rejected.
     */
    private static final String NEW_PHONE = "13900000009";
    /**
     * The Robolectric application, used as the context for permissions, system services and
     * SpUtils reads.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** The user lets the screens locate, read pictures and use the camera. */
    @Before
    public void grant() {
        // Granted on the application shadow before any activity is built, so every screen started
        // in a test sees the same grants.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Before any screen opens, a GPS fix and a PNG in the public Pictures directory are staged, so
     * the profile screen has a place and a picture to pick.
     */
    @Test
    public void newPhoneSignsUpWithSentCodeAndProfileAndIsLoggedIn() throws Exception {
        // A current GPS fix; the test later expects the user's district to be 浦东新区 from it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2352);
        fix.setLongitude(121.5091);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 64x64 PNG written where the gallery choice (btn_picture) below can find it.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "me.png"))) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DemoCache.setAccount(SpUtils.getString(app, "userid")); // as SplashActivity leaves it for a logged-out user

        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        click(login, R.id.tv_register);
        // Built from the Intent LoginActivity started, so RegisterActivity receives the extras the
        // login screen put in it.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next(login)).setup().get();
        type(register, R.id.et_phone, NEW_PHONE);
        tap(register, R.id.bt_timebutton);
        // The backend records a code only once the send request reaches it; waiting here keeps the
        // next line from reading null.
        waitFor(() -> BackendServer.state().lastCode(NEW_PHONE) != null);
        type(register, R.id.et_code, BackendServer.state().lastCode(NEW_PHONE));
        tap(register, R.id.tv_next);

        RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, next(register)).setup().get();
        // poi_id is written after the info screen has resolved its location, and it is later
        // compared with the user's POIId, so the profile must not be sent before it is set.
        waitFor(() -> !SpUtils.getString(app, "poi_id").isEmpty());
        touch(info, info.findViewById(R.id.toolbar_actionTv)); // a tap on 跳过 offers to skip; the user declines
        AlertDialog skip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("跳过后您填写的内容将消失，确定要跳过吗?", ((TextView) skip.findViewById(android.R.id.message)).getText().toString());
        // In this dialog the neutral button is the decline, so the profile is then filled on the
        // same screen.
        skip.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // A nickname the app refuses; the wait is for the field's error to be set before a valid
        // name replaces it.
        type(info, R.id.et_nickname, "阿明");
        waitFor(() -> ((EditText) info.findViewById(R.id.et_nickname)).getError() != null);
        type(info, R.id.et_nickname, "新邻居");
        click(info, R.id.rb_female);
        // Later assertions expect rb_female to be stored as sex 2 and rb_age_80 as birth 1980.
        tap(info, R.id.rb_age_80);
        tap(info, R.id.iv_headImg);
        // The upload counts as finished only when RegisterInfoActivity logs a line starting with
        // "success: http", which is why the wait reads ShadowLog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_picture).performClick();
        waitFor(() -> ShadowLog.getLogsForTag("RegisterInfoActivity").stream().anyMatch(l -> l.msg.startsWith("success: http")));
        tap(info, R.id.tv_login);
        Intent main = next(info);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity must be started with the newUser extra set to true.
        assertTrue(main.getBooleanExtra("newUser", false));

        // The backend's row for the new phone; each login value the app stored must match a field
        // of it.
        Map<String, Object> u = BackendServer.state().find("users", "phone", NEW_PHONE);
        assertEquals(u.get("userid"), SpUtils.getString(app, "userid"));
        assertEquals(u.get("tokens"), SpUtils.getString(app, "tokens"));
        // The IM token is the phone, the literal qqxs and the user's yxparameter joined; NIMClient
        // must then be logged in under the new userid.
        assertEquals(NEW_PHONE + "qqxs" + u.get("yxparameter"), SpUtils.getString(app, "yxToken"));
        assertEquals(StatusCode.LOGINED, NIMClient.getStatus());
        assertEquals(u.get("userid"), NIMClient.currentAccount());
        assertEquals("新邻居", u.get("nickname"));
        assertEquals("2", u.get("sex"));
        assertEquals("1980", u.get("birth"));
        assertEquals("浦东新区", u.get("district"));
        assertEquals(SpUtils.getString(app, "poi_id"), u.get("POIId"));
        String head = (String) u.get("headimg");
        // headimg is a URL, and its last path segment must name a file the backend holds, which
        // shows the upload was stored.
        assertTrue(BackendServer.state().files.containsKey(head.substring(head.lastIndexOf('/') + 1)));
        // uuid arrives through a later request, so this waits for it rather than asserting at
        // once.
        waitFor(() -> SpUtils.getString(app, "uuid").equals(u.get("uuid")));

        MyAccountActivity account = Robolectric.setupActivity(MyAccountActivity.class); // the new user's account opens empty
        // The account screen fills in asynchronously; a new user is expected to hold 50 coupons
        // and a gold balance of 0.0.
        waitFor(() -> "当前持有礼券: 50".equals(((TextView) account.findViewById(R.id.my_account_hot)).getText().toString()));
        assertEquals("0.0", ((TextView) account.findViewById(R.id.my_account_gold_num)).getText().toString());
    }

    /**
     * Three refusals, none of which may create a user: a taken phone, a code one character short,
     * and a wrong code of full length.
     */
    @Test
    public void takenPhoneShortCodeAndWrongCodeAreRefused() throws Exception {
        // Counted first, so the last assertion shows that no user was added.
        int users = BackendServer.state().list("users").size();
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_phone, "13800000001");
        // Typing the number alone is enough to bring up the taken-number toast; no send is tapped.
        waitForToast("该手机号已经被注册");

        type(register, R.id.et_phone, NEW_PHONE);
        tap(register, R.id.bt_timebutton);
        waitFor(() -> BackendServer.state().lastCode(NEW_PHONE) != null);
        String code = BackendServer.state().lastCode(NEW_PHONE);
        // Dropping the first character makes the code one character short; its error is asserted
        // without waiting, so it must already be set when tap returns.
        type(register, R.id.et_code, code.substring(1));
        tap(register, R.id.tv_next);
        assertEquals("验证码不正确", String.valueOf(((EditText) register.findViewById(R.id.et_code)).getError()));

        // 1111 if the issued code is 0000, otherwise 0000, so it never equals the real code; it is
        // refused with a toast rather than a field error.
        type(register, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        tap(register, R.id.tv_next);
        waitForToast("验证码错误");
        // No next screen may have been started.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(users, BackendServer.state().list("users").size());
    }

    /**
     * The extras mark a third-party sign-in (uid wx-7, type 2), so a taken phone leads to a
     * binding offer instead of a refusal.
     */
    @Test
    public void takenPhoneInBindModeGets302AndBindsTheThirdPartyAccount() throws Exception {
        String phone = "13800000002";
        Intent bind = new Intent(app, RegisterActivity.class).putExtra("isBind", true).putExtra("uid", "wx-7").putExtra("type", 2);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, bind).setup().get();
        type(register, R.id.et_phone, phone);
        tap(register, R.id.bt_timebutton);
        waitFor(() -> BackendServer.state().lastCode(phone) != null);
        type(register, R.id.et_code, BackendServer.state().lastCode(phone));
        tap(register, R.id.tv_next);

        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("此手机号码已经被注册，是否将此手机号码与微信号进行绑定？",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // In this dialog the negative button accepts the binding, after which MainActivity
        // follows.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(MainActivity.class.getName(), waitForNextActivity(register));

        // User 10002 owns the phone; the third-party uid is stored in its uid2, and the app is
        // logged in as that user with type 2 kept.
        Map<String, Object> u = BackendServer.state().user("10002");
        assertEquals("wx-7", u.get("uid2"));
        assertEquals("10002", SpUtils.getString(app, "userid"));
        assertEquals(u.get("tokens"), SpUtils.getString(app, "tokens"));
        assertEquals(phone + "YX_TOKEN_SALT" + u.get("yxparameter"), SpUtils.getString(app, "yxToken"));
        assertEquals(2, SpUtils.getInt(app, "type", -1));
        assertEquals("10002", NIMClient.currentAccount());
    }

    /** A click, then the main looper runs: ButterKnife takes the next click only after that. */
    private static void tap(Activity activity, int id) {
        click(activity, id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the middle of what the view shows, delivered to the window as the screen does. */
    private static void touch(Activity activity, View view) {
        // Window coordinates of the view's centre; for example, a 60x40 view at (300, 20) is
        // touched at (330, 40).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // DOWN and UP share the down time t, with UP 50 ms later, making one tap. Sending them
        // through the decor view lets the window's touch handling see the tap, not just the view's
        // listener.
        long t = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric's getNextStartedActivity removes the Intent it returns, so each call yields the
     * next one in the order the activity started them.
     */
    private static Intent next(Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }
}
