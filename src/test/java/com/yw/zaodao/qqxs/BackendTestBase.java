package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.BackendServer;

/** Tests run the app against the backend stand-in (fresh state per test) on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {

    @Before
    public void startBackend() {
        BackendServer.start();
        BackendServer.reset();
    }

    /** The newest record of this kind in the backend's state. */
    protected static Map<String, Object> last(String key) {
        List<Map<String, Object>> list = BackendServer.state().list(key);
        return list.get(list.size() - 1);
    }

    /**
     * Lets this test's requests answer within it (for up to 5 s), so that no answer reaches the next test's start;
     * then checks that none of them sent an action over plain HTTP: every action carries the session, phone, code or password.
     */
    @After
    public void letRequestsAnswer() throws Exception {
        okhttp3.Dispatcher requests = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 5000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while ((requests.runningCallsCount() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        synchronized (BackendServer.state()) {
            assertEquals("sent over plain HTTP", Collections.emptySet(), BackendServer.state().cleartext);
        }
    }

    /** Runs the main looper until the condition holds: the network answers on other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting; latest toast: " + ShadowToast.getTextOfLatestToast());
            Thread.sleep(20);
        }
    }

    /** Waits for the activity to start another one and returns its class name. */
    protected static String waitForNextActivity(final Activity activity) throws Exception {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
    }
}
