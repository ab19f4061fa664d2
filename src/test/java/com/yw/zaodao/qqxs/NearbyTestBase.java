package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yw.zaodao.qqxs.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.time.Duration;

import backend.BackendServer;

/** A phone-sized screen; helpers of the nearby, fun-room and message tests: the seed user 10001 logged in at the app's fixed place. */
@Config(qualifiers = "w360dp-h760dp")
public abstract class NearbyTestBase extends BackendTestBase {

    protected static void login() {
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        SpUtils.setFixationLocation();
    }

    /** Lets posted and delayed work (layout passes, short delays) run. */
    protected static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Waits for the activity to start cls and starts it with that intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Starts the screen and lets it draw its first frame before the backend answers, as a device does
     * (NearbyPersionActivity asks for its first page before its pages exist).
     */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        synchronized (BackendServer.state()) {
            T activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        }
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, null);
    }

    /** The shown TextView whose text is text (a * at its end or start matches any rest), waiting for it. */
    protected static TextView text(Activity activity, String text) throws Exception {
        TextView[] found = new TextView[1];
        waitFor(() -> {
            settle();
            return (found[0] = find(activity.getWindow().getDecorView(), text)) != null;
        });
        return found[0];
    }

    protected static boolean shows(Activity activity, String text) {
        settle();
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static TextView find(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (text.endsWith("*") ? t.startsWith(text.substring(0, text.length() - 1)) : text.startsWith("*") ? t.endsWith(text.substring(1)) : t.equals(text))
                return (TextView) v;
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Holds the record button a little over a second; answers the whole seconds the screen then shows. */
    protected static int record(Activity activity) throws Exception {
        View button = activity.findViewById(R.id.chat_record);
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Thread.sleep(1100);
        button.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, 5, 5, 0));
        String shown = ((TextView) activity.findViewById(R.id.chat_tv_voice_len)).getText().toString();
        assertTrue(shown, shown.matches("[1-9]\\d*\""));
        return Integer.parseInt(shown.replace("\"", ""));
    }

    /** Clicks the view or its nearest clickable parent. */
    protected static void tap(View v) {
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }
}
