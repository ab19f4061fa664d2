package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import backend.BackendServer;

/** Helpers for the Mine tab's tests: a logged-in seed user, screens opened as the app opens them. */
public abstract class MineTestBase extends BackendTestBase {

    protected static void login(String userid) {
        SpUtils.putString(App.getInstance(), "userid", userid);
        SpUtils.putString(App.getInstance(), "tokens", "token" + userid);
        DemoCache.setAccount(userid); // as MainActivity leaves it
    }

    protected static Map<String, Object> user(String userid) {
        return BackendServer.state().user(userid);
    }

    /** A click after what is queued has run (ButterKnife takes one click per main-looper turn). */
    protected static void tap(Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(a, id);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity the given one started, created and resumed as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    /** The row of a list whose text shows s (any row for ""), laid out. */
    protected static View row(Activity a, int list, String s) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(list);
        View[] hit = new View[1];
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 2000);
            for (int i = rv.getChildCount() - 1; i >= 0; i--) if (s.isEmpty() || has(rv.getChildAt(i), s)) hit[0] = rv.getChildAt(i);
            return hit[0] != null;
        });
        return hit[0];
    }

    protected static boolean has(View v, String s) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (has(((android.view.ViewGroup) v).getChildAt(i), s)) return true;
        return false;
    }

    protected static Dialog dialog() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Types the 6 digits into the pay-password dialog now showing, after waiting for its title. */
    protected static void password(String title, String digits) throws Exception {
        waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            TextView t = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.password_dialog_title);
            return t != null && title.equals(t.getText().toString());
        });
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_input)).setText(digits);
    }

    /** Presses the positive button of the MaterialDialog showing this message. */
    protected static void confirm(String message) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(String.valueOf(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText())));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** A picture in the device's Pictures folder, where the photo picker stand-in finds it. */
    protected static void picture() throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "photo.png"))) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertNotNull(dir.listFiles());
    }
}
