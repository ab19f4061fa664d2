/*
 * Drives the home tab shell against the test backend: each test sets preferences, the device fix
 * and server records, starts activities, and reads the screen back by laying views out and
 * collecting their texts. The setup before each test resets the location helper's static instance
 * and signs user 10001 in with the live flag on. Results are checked on screen and also in the
 * backend's user records and the stored preferences, so a change that updates only one of them
 * fails. Clicks that start activities are not followed automatically: the tests take the next
 * started intent and build the target themselves.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.ReleaseSkillsActivity;
import com.yw.zaodao.qqxs.ui.acticity.home.SearchAllActivity;
import com.yw.zaodao.qqxs.ui.acticity.home.SearchMoreActivity;
import com.yw.zaodao.qqxs.ui.acticity.home.SearchMoreShopsActivity;
import com.yw.zaodao.qqxs.ui.acticity.home.SearchWaresActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.MessageActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.LocationActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.LocationCurrentActivity;
import com.yw.zaodao.qqxs.util.AMapLocationWeakUtils;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Home page and community, search, the tab shell. */
public class HomeTest extends BackendTestBase {

    @Before
    public void loggedInWithLive() throws Exception {
        // the shared location helper keeps a client of an earlier test's application: start afresh
        Field f = AMapLocationWeakUtils.class.getDeclaredField("weakInstance");
        // getDeclaredField reaches the field whatever its visibility and setAccessible lets set
        // write it; the null target works because the field is static.
        f.setAccessible(true);
        f.set(null, null);
        // Stored userid and tokens make the app treat 10001 as logged in;
        // searchNeedsAKeywordAndALogin later empties tokens to get the logged-out case.
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        SpUtils.putBoolean(App.getInstance(), "liveFlag", true);
        // Granted on the shadow application, so checks for these permissions pass and no request
        // has to be answered.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET);
    }

    /** The device's position (the AMap location stand-in reads Android's last known fix). */
    static void deviceAt(double lat, double lon) {
        // The provider is enabled and given a last known fix stamped with the current time rather
        // than zero.
        LocationManager lm = (LocationManager) App.getInstance().getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Texts of all views under v, after laying the lists out tall enough to hold every row. */
    private static List<String> texts(View v) {
        // Exact 720 by 20000 measure and layout make list views bind every row inside their
        // bounds; a list that has never been laid out holds no child rows and collect would find
        // nothing. Each call lays the tree out again, so a texts call inside waitFor also picks up
        // rows that arrived since the last poll.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 720, 20000);
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Depth-first, parent before children; TextView subclasses such as EditText and Button are
        // collected as well.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The view showing the text, after laying out (see texts). */
    private static View shown(View root, String text) {
        // The list returned by texts is dropped; the call is made only so the layout binds rows
        // that withText then searches.
        texts(root);
        return withText(root, text);
    }

    private static View withText(View v, String text) {
        // Returns the first exact match in depth-first order, or null; unlike LiveTest.shows, the
        // whole text must equal the given string.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = withText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    private static View home(MainActivity main) {
        return main.findViewById(R.id.home_fra_recyclerview);
    }

    @Test
    public void homeAsksForTheCommunityNearbyAndListsWhatItHolds() throws Exception {
        // The fix from which the community dialog is expected to offer 华清嘉园.
        deviceAt(39.9931, 116.3386);
        // totalamount 10000 is expected on screen as "1.0万人观看", that is 10000 / 10000 = 1.0,
        // checked at the end of this test.
        BackendServer.state().list("liveRooms").get(0).put("totalamount", 10000); // 王阿姨的厨房
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Passes only once the latest dialog is a MaterialDialog whose custom view, laid out on
        // each poll, lists the nearby community.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && texts(((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView()).contains("华清嘉园"));
        MaterialDialog poi = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the community to the server; the checks below expect it in
        // the backend user record (community and POIId) and in the current_place preference.
        poi.getActionButton(DialogAction.POSITIVE).performClick();

        waitFor(() -> "华清嘉园".equals(BackendServer.state().user("10001").get("community")));
        assertEquals("B0FF1002", BackendServer.state().user("10001").get("POIId"));
        assertEquals("华清嘉园", SpUtils.getString(App.getInstance(), "current_place"));
        waitFor(() -> texts(home(main)).contains("王阿姨的厨房"));
        // "江边夜景" belongs to the community chosen in the next test, so its absence here shows the
        // list is filtered by the current community.
        List<String> shown = texts(home(main));
        assertTrue(shown.contains("华清遛娃群聊"));
        assertTrue(shown.contains("家常菜"));
        assertTrue(shown.contains("1.0万人观看"));
        assertFalse(shown.contains("江边夜景"));
    }

    /** Takes an intent for MainActivity as the system does: a singleTask MainActivity gets it, else a new one is stacked. */
    private static MainActivity deliver(ActivityController<MainActivity> mc, Intent i) throws Exception {
        // getActivityInfo throws for an unknown component, hence the throws clause. For singleTask
        // the existing instance in mc is reused (pause, onNewIntent, resume), as the framework
        // does for a running task; otherwise a new MainActivity is set up with the intent and mc
        // is left as it was.
        if (App.getInstance().getPackageManager().getActivityInfo(i.getComponent(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK) return mc.pause().newIntent(i).resume().get();
        return Robolectric.buildActivity(MainActivity.class, i).setup().get();
    }

    @Test
    public void choosingACommunityStoresItAndTheHomePageFollows() throws Exception {
        deviceAt(39.9931, 116.3386);
        // Set before start; this test then waits for the home list without answering the community
        // dialog that the previous test confirms.
        SpUtils.putBoolean(App.getInstance(), "select_poi", true);
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = mc.get();
        waitFor(() -> texts(home(main)).contains("王阿姨的厨房"));

        // The fix moves before the location screen opens, so LocationCurrentActivity below is
        // expected to list places near the new point.
        deviceAt(31.2370, 121.5160); // nearer 上海市东方医院 than 仁恒滨江园
        main.findViewById(R.id.home_place_view).performClick();
        // Robolectric records the start instead of launching it; the intent is taken here and the
        // activity built from it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), next.getComponent().getClassName());
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class, next).setup().get();
        // Typing into the location search fills location_recycler_view with the matching places.
        type(location, R.id.cus_search_et, "仁恒");
        View found = location.findViewById(R.id.location_recycler_view);
        waitFor(() -> texts(found).contains("仁恒滨江园"));
        ((View) shown(found, "仁恒滨江园").getParent()).performClick();

        // The choice travels back to MainActivity through deliver, which follows the manifest
        // launch mode, so the assertions hold for either mode.
        MainActivity back = deliver(mc, shadowOf(location).getNextStartedActivity());
        waitFor(() -> texts(home(back)).contains("江边夜景"));
        assertFalse(texts(home(back)).contains("王阿姨的厨房"));
        assertEquals("仁恒滨江园", ((TextView) back.findViewById(R.id.home_place_view)).getText().toString());
        assertEquals("仁恒滨江园", SpUtils.getString(App.getInstance(), "current_place"));
        assertEquals("B0FF1009", SpUtils.getString(App.getInstance(), "poi_id"));
        // 31.235 is the chosen place's latitude, not the device fix 31.2370, so the stored
        // coordinates come from the picked community.
        assertEquals("31.235", SpUtils.getString(App.getInstance(), "LOCATION_LAT"));
        assertEquals("浦东新区", SpUtils.getString(App.getInstance(), "district"));

        back.findViewById(R.id.home_place_view).performClick();
        LocationActivity again = Robolectric.buildActivity(LocationActivity.class, shadowOf(back).getNextStartedActivity()).setup().get();
        // This time the current-location entry is used; LocationCurrentActivity is then set up
        // fresh, without the started intent.
        click(again, R.id.location_current_placeing_ll);
        assertEquals(LocationCurrentActivity.class.getName(), waitForNextActivity(again));
        LocationCurrentActivity current = Robolectric.setupActivity(LocationCurrentActivity.class);
        View list = current.findViewById(R.id.location_current_recyclerview);
        waitFor(() -> texts(list).contains("上海市东方医院"));
        ((View) shown(list, "上海市东方医院").getParent()).performClick();
        deliver(mc, shadowOf(current).getNextStartedActivity());
        // Picking the second place replaces poi_id B0FF1009 with B0FF1010.
        assertEquals("B0FF1010", SpUtils.getString(App.getInstance(), "poi_id"));
    }

    private SearchAllActivity search(String keyword) {
        SearchAllActivity s = Robolectric.setupActivity(SearchAllActivity.class);
        EditText et = (EditText) s.findViewById(R.id.search_all_et);
        et.setText(keyword);
        // The edit text is made the activity's current focus before the search editor action is
        // fired, as a keyboard's search key would; searchNeedsAKeywordAndALogin passes an empty
        // keyword through here.
        shadowOf(s).setCurrentFocus(et);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return s;
    }

    @Test
    public void searchByKeywordFindsSkillsShopsAndWaresAndEachMoreList() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The home page is laid out before home_search_view is looked up and clicked.
        texts(home(main));
        main.findViewById(R.id.home_search_view).performClick();
        assertEquals(SearchAllActivity.class.getName(), waitForNextActivity(main));

        SearchAllActivity s = search("新鲜");
        View list = s.findViewById(R.id.search_all_recyclerview);
        // Waits for the "商品" header, then expects the services, shops and wares headers with their
        // first results; "水管电路维修" must not match the keyword.
        waitFor(() -> texts(list).contains("商品"));
        List<String> shown = texts(list);
        for (String t : new String[]{"服务", "家常菜上门", "商家", "华清便利店", "红富士苹果"}) assertTrue(t, shown.contains(t));
        assertFalse(shown.contains("水管电路维修"));

        Class<?>[] more = {SearchMoreActivity.class, SearchMoreShopsActivity.class, SearchWaresActivity.class};
        String[] header = {"服务", "商家", "商品"}, item = {"家常菜上门", "华清便利店", "红富士苹果"};
        // For each of the three sections, the header's parent row holds an item_title_more button;
        // its intent must target the matching activity in more and carry the keyword as "key", and
        // that activity's list, under the same search_all_recyclerview id, must show the item
        // expected for that section.
        for (int i = 0; i < 3; i++) {
            ((ViewGroup) shown(list, header[i]).getParent()).findViewById(R.id.item_title_more).performClick();
            Intent next = shadowOf(s).getNextStartedActivity();
            assertEquals(more[i].getName(), next.getComponent().getClassName());
            assertEquals("新鲜", next.getStringExtra("key"));
            // Unchecked cast; more holds only Activity subclasses.
            Activity m = Robolectric.buildActivity((Class<? extends Activity>) more[i], next).setup().get();
            View ml = m.findViewById(R.id.search_all_recyclerview);
            final String want = item[i];
            waitFor(() -> texts(ml).contains(want));
        }

        // A new search screen with no keyword shows the history, which should now hold "新鲜" from
        // the search above.
        View history = Robolectric.setupActivity(SearchAllActivity.class).findViewById(R.id.search_all_recyclerview);
        View head = shown(history, "历史记录");
        while (head.getParent() != history) head = (View) head.getParent();
        // After the loop, head is the direct child of the list that holds the header; a width
        // equal to the list's shows the head spans both columns.
        assertEquals(history.getWidth(), head.getWidth()); // the history's section head spans both columns
        assertTrue(texts(history).contains("新鲜"));
    }

    @Test
    public void searchNeedsAKeywordAndALogin() throws Exception {
        // An empty keyword is expected to produce only the toast.
        search("");
        waitForToast("请输入搜索关键字");

        // Empty tokens count as logged out: the search click then starts no activity and a dialog
        // shows instead.
        SpUtils.putString(App.getInstance(), "tokens", "");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        texts(home(main));
        main.findViewById(R.id.home_search_view).performClick();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void switchingTabsReloadsThePageAndTheCentreButtonOpensPublishing() throws Exception {
        deviceAt(39.9931, 116.3386);
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // rb_business selects pager page 1; its fragment is read straight from the pager adapter.
        click(main, R.id.rb_business);
        assertEquals(1, main.getViewPager().getCurrentItem());
        View business = main.getMainPagerAdapter().getFragment(1).getView();
        waitFor(() -> texts(business).contains("华清便利店"));

        // A copy of shop 31 with id 39 and a new name is added after page 1 has loaded, so it can
        // show only after the page reloads.
        Map<String, Object> shop = new HashMap<>(BackendServer.state().find("shops", "shopid", 31));
        shop.put("shopid", 39);
        shop.put("shopname", "新开的花店");
        BackendServer.state().list("shops").add(shop);
        assertFalse(texts(business).contains("新开的花店"));
        // Going to the home tab and back must reload page 1; a count of 1 for the existing shop
        // shows the reload replaced the rows rather than appending them.
        click(main, R.id.rb_home);
        waitFor(() -> main.getViewPager().getCurrentItem() == 0);
        click(main, R.id.rb_business);
        waitFor(() -> texts(business).contains("新开的花店"));
        assertEquals(1, java.util.Collections.frequency(texts(business), "华清便利店"));

        // iv_fabu opens a popup window, not an activity; its "发布技能" entry starts
        // ReleaseSkillsActivity. withText is used without texts, as the popup content is searched
        // as it was built.
        click(main, R.id.iv_fabu);
        PopupWindow more = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        withText(more.getContentView(), "发布技能").performClick();
        assertEquals(ReleaseSkillsActivity.class.getName(), waitForNextActivity(main));
    }

    @Test
    public void pushOpensMainThenMessages() throws Exception {
        // The isJump extra on the start intent makes MainActivity go straight on to
        // MessageActivity.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(App.getInstance(), MainActivity.class).putExtra("isJump", true)).setup().get();
        assertEquals(MessageActivity.class.getName(), waitForNextActivity(main));
    }
}
