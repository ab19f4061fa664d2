/*
 * Checks where the app goes after the splash screen: the guide on a first run, the main screen
 * once the guide has been seen, and an update dialog when the backend reports a newer version.
 * Each test sets preferences or backend state before the splash starts, and the splash helper
 * moves the main looper 600 ms forward so the splash's delayed work runs. The last test exercises
 * the guide's start button on its own.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.yw.zaodao.qqxs.ui.acticity.GuidePageActivity;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.SplashActivity;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import backend.BackendServer;

/** The app's start. */
public class StartTest extends BackendTestBase {

    /**
     * The 600 ms of simulated time lets the splash's delayed steps run before the test looks for
     * the next activity.
     */
    private SplashActivity splash() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return splash;
    }

    @Test
    public void firstRunAsksVersionAndLiveFlagThenShowsGuide() throws Exception {
        SplashActivity splash = splash();
        assertEquals(GuidePageActivity.class.getName(), waitForNextActivity(splash));
        // Both flags are saved in preferences, and the backend counts one activation under key 1.
        waitFor(() -> SpUtils.getBoolean(App.getInstance(), "ACTIVATE_AMOUNT", false));
        waitFor(() -> SpUtils.getBoolean(App.getInstance(), "liveFlag", false));
        assertEquals(1, ((Number) BackendServer.state().map("activations").get("1")).intValue());
        // When the version is not newer, no update dialog appears.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterRunGoesOnToMainAndLiveFlagOffPinsLocation() throws Exception {
        // Marking the guide as seen sends the splash straight to the main screen.
        SpUtils.putBoolean(App.getInstance(), "IS_GUIDEPAGE", true);
        BackendServer.state().data.put("liveFlag", false);
        SplashActivity splash = splash();
        assertEquals(MainActivity.class.getName(), waitForNextActivity(splash));
        // With the live flag off, a fixed latitude is written to preferences and the flag is
        // stored as false.
        waitFor(() -> "31.080329".equals(SpUtils.getString(App.getInstance(), "LOCATION_LAT")));
        assertFalse(SpUtils.getBoolean(App.getInstance(), "liveFlag", true));
    }

    @Test
    public void newerVersionOffersUpdateAndDecliningGoesOn() throws Exception {
        // versioncode 2 makes the backend report a newer version, which opens the update dialog.
        BackendServer.state().map("version").put("versioncode", 2);
        SplashActivity splash = splash();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Declining the update continues the normal start, and since the guide has not been seen,
        // that leads to the guide.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(GuidePageActivity.class.getName(), waitForNextActivity(splash));
    }

    @Test
    public void guideStartMarksGuideSeenAndOpensMain() throws Exception {
        GuidePageActivity guide = Robolectric.setupActivity(GuidePageActivity.class);
        click(guide, R.id.start2main);
        assertEquals(MainActivity.class.getName(), waitForNextActivity(guide));
        assertTrue(SpUtils.getBoolean(App.getInstance(), "IS_GUIDEPAGE", false));
    }
}
