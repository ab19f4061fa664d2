/*
 * Holds the helpers shared by the order tests. login writes the identity preferences the app
 * reads, and order, statue and balance read the backend's stored records directly. start, next and
 * detail build Robolectric activities and wait for them to load. text, texts, find, tap and row
 * search view trees for shown text. tab lays out the order list until a page has rows or its empty
 * tip, and picture with addPhoto prepares and adds a proof photo. next must follow the tap that
 * starts a screen, since it consumes that screen's pending intent.
 */
package com.yw.zaodao.qqxs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.ui.acticity.order.MimeOrderActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderDetailActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.BuyerFragment_1_all;
import com.yw.zaodao.qqxs.ui.fragment.order.BuyerFragment_2_needToPay;
import com.yw.zaodao.qqxs.ui.fragment.order.BuyerFragment_3_needToReceive;
import com.yw.zaodao.qqxs.ui.fragment.order.BuyerFragment_4_needToServe;
import com.yw.zaodao.qqxs.ui.fragment.order.BuyerFragment_5_needToEvaluate;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Orders: seed orders 7001–7008 of stubs/backend/seed-orders.json; 10001 buys, 10002 sells. */
public abstract class OrderTestBase extends BackendTestBase {
    /**
     * Indexed by the list's tab position 0 to 4; fragment() finds a page by these classes, so this
     * order must match the pager's pages.
     */
    static final Class<?>[] TABS = {BuyerFragment_1_all.class, BuyerFragment_2_needToPay.class, BuyerFragment_3_needToReceive.class,
            BuyerFragment_4_needToServe.class, BuyerFragment_5_needToEvaluate.class};

    /**
     * The token is derived from the id, so "10001" gets "token10001".
     */
    static void login(String userid) {
        SpUtils.putString(App.getInstance(), "userid", userid);
        SpUtils.putString(App.getInstance(), "tokens", "token" + userid);
    }

    /**
     * Returns the backend's stored map itself, so tests that put into it (as OrderRulesTest does)
     * change what the server answers next.
     */
    static Map<String, Object> order(String num) {
        return BackendServer.state().find("orders", "ordernum", num);
    }

    static int statue(String num) {
        // Casting to Number accepts whichever numeric type the stored value has.
        return ((Number) order(num).get("statue")).intValue();
    }

    static BigDecimal balance(String userid) {
        // Going through String.valueOf keeps the stored digits, so 0.1 stays exactly 0.1 rather
        // than the binary fraction that new BigDecimal(double) would give.
        return new BigDecimal(String.valueOf(BackendServer.state().user(userid).get("balance")));
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs create, start and resume and makes the window visible, so views exist when
        // the activity is returned.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the activity opened, started with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> cls) throws Exception {
        // Waits until the activity has queued a start; getNextStartedActivity then removes it, so
        // each started intent is handled once.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        // A mismatch names the screen that did open, which locates a wrong tap faster than a
        // failed cast would.
        if (!cls.getName().equals(i.getComponent().getClassName())) throw new AssertionError("opened " + i.getComponent().getClassName());
        return start(cls, i);
    }

    /** OrderDetailActivity of the order, once loaded. */
    static OrderDetailActivity detail(String num) throws Exception {
        OrderDetailActivity d = start(OrderDetailActivity.class, new Intent().putExtra("ORDERNUM", num));
        // The status text stays empty until the detail request answers, so any non-empty status
        // marks the screen as loaded.
        waitFor(() -> text(d, R.id.tv_orderdetail_status).length() > 0);
        return d;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the confirm dialog on top. */
    static void confirm() throws Exception {
        // The dialog may appear only after an async reply, so the wait checks that the newest
        // dialog is a showing MaterialDialog with its positive button visible.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).getVisibility() == View.VISIBLE);
        Dialog d = ShadowDialog.getLatestDialog();
        ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** The order list (Mine tab → 订单) of the signed-in user. */
    static MimeOrderActivity orders() {
        // Builds a fresh list screen on each call, so it reflects whichever user login() last set.
        return Robolectric.setupActivity(MimeOrderActivity.class);
    }

    /** The page of the order list's tab (0 all … 4 to evaluate), laid out once its rows have loaded. */
    static View tab(MimeOrderActivity a, int tab) throws Exception {
        ((ViewPager) a.findViewById(R.id.vp_buyer_pager)).setCurrentItem(tab);
        // Robolectric does not lay out views by itself; each poll measures and lays out the window
        // so the pager creates the page's fragment view.
        waitFor(() -> {
            lay(a);
            return page(a, tab) != null;
        });
        View page = page(a, tab);
        RecyclerView rv = page.findViewById(R.id.rcv_order_buyer);
        // A RecyclerView binds rows only during layout, so lay() runs on each poll. The page
        // counts as ready once the empty tip shows or at least one row is bound.
        waitFor(() -> {
            lay(a);
            return page.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE || rv.getChildCount() > 0;
        });
        return page;
    }

    private static View page(MimeOrderActivity a, int tab) {
        Fragment f = fragment(a, tab);
        return f == null ? null : f.getView();
    }

    /**
     * Returns the first added child fragment of TABS[tab]'s class, or null while the pager has not
     * created it yet.
     */
    private static Fragment fragment(MimeOrderActivity a, int tab) {
        // the pages are BuyerFragment's own, in its child manager
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f != null && f.isAdded()) for (Fragment p : f.getChildFragmentManager().getFragments()) if (TABS[tab].isInstance(p)) return p;
        return null;
    }

    static void lay(Activity a) {
        View root = a.getWindow().getDecorView();
        // A fixed 480 by 2400 pixel window gives the tall lists room to bind many rows in one
        // pass.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
    }

    /** The texts shown under the view. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only visible TextViews count, and subclasses such as buttons and edit fields count too.
        // The recursion is depth-first, so texts come back in child order.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The row of the tab's page that shows this text. */
    static View row(View page, String text) {
        RecyclerView rv = page.findViewById(R.id.rcv_order_buyer);
        // Only rows currently bound as children are searched; a row scrolled out of layout is not
        // found.
        for (int i = 0; i < rv.getChildCount(); i++) if (texts(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError("no row with \"" + text + "\" in " + texts(rv));
    }

    /** Taps the first shown view with this text under root. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no \"" + text + "\" in " + texts(root));
        v.performClick();
    }

    private static View find(View v, String text) {
        // An invisible or gone view skips its whole subtree, and the first match in depth-first
        // order wins.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** A picture in the device's Pictures folder, where the photo picker (GalleryFinal) finds it; camera and storage allowed. */
    static void picture() throws Exception {
        // Granting these up front keeps the picker from stopping to ask for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Writes proof.png into the public Pictures folder.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "proof.png"))) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
    }

    /** Taps the add cell (the last) of a photo list. */
    static void addPhoto(Activity a, int recyclerId) throws Exception {
        RecyclerView rv = (RecyclerView) a.findViewById(recyclerId);
        // The add cell is the last bound child. After a pick the adapter grows past this count,
        // which the wait below detects. picture() must have run first, or there is nothing to
        // pick.
        int before = rv.getAdapter().getItemCount();
        lay(a);
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() > before);
    }
}
