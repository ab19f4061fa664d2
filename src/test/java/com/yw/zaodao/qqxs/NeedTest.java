/*
 * Robolectric tests that drive the need screens against an in-process backend, whose state the
 * tests read and change directly through BackendServer.state() and state(...). publishNeed logs in
 * as 10001 and walks from need management through the tag list to the form, then submits it. It
 * returns the form without waiting, so each caller checks the toast it expects and calls
 * next(form) when it needs the screen opened after publishing. Most tests then take the stored
 * need from state("needs").get(0) and reopen it with needDetail by its requiredid. Maps read from
 * state stay the backend's own records, so later assertions on them see changes made through the
 * screens, such as match status and price.
 */
package com.yw.zaodao.qqxs;

import static com.yw.zaodao.qqxs.SkillTest.await;
import static com.yw.zaodao.qqxs.SkillTest.find;
import static com.yw.zaodao.qqxs.SkillTest.login;
import static com.yw.zaodao.qqxs.SkillTest.next;
import static com.yw.zaodao.qqxs.SkillTest.payFromBalance;
import static com.yw.zaodao.qqxs.SkillTest.state;
import static com.yw.zaodao.qqxs.SkillTest.text;
import static com.yw.zaodao.qqxs.SkillTest.waitForView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.ui.acticity.fabu.MimeNeedDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.MimeNeedDetailOrderActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.MimeNeedManagementActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.MyDemandActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.ReleaseNeedsDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.ReleaseNeedsDetailsMoreActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.MimePayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/** Publish a need, the matching provider makes an offer and changes its price, the publisher buys it; cancelling a need. */
public class NeedTest extends BackendTestBase {

    /**
     * Climbs from the given view through its parents to the first one with a click listener and
     * clicks it, so a text found inside a list row fires the row's handler. The loop only stops at
     * such a view, so a view with no listening ancestor never reaches a click.
     */
    private static void clickRow(View inRow) {
        View v = inRow;
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * setup() runs create, start and resume, so the detail screen has already sent its requests
     * for the REQID need when this returns.
     */
    private static MimeNeedDetailActivity needDetail(String reqid) throws Exception {
        Intent in = new Intent(App.getInstance(), MimeNeedDetailActivity.class).putExtra("REQID", reqid);
        return Robolectric.buildActivity(MimeNeedDetailActivity.class, in).setup().get();
    }

    /** 10001 publishes a need for 家电维修 from the need management screen; answers the filled form. */
    private static ReleaseNeedsDetailsMoreActivity publishNeed(String description) throws Exception {
        login("10001");
        MimeNeedManagementActivity manage = Robolectric.setupActivity(MimeNeedManagementActivity.class);
        click(manage, R.id.ll_fabuxuqiu);
        ReleaseNeedsDetailActivity tags = next(manage);
        View tag = waitForView(tags, "家电维修");
        // The field is private, so it is made accessible here before the poll below reads it from
        // the tags screen.
        java.lang.reflect.Field published = ReleaseNeedsDetailActivity.class.getDeclaredField("curUserPublishReqs");
        published.setAccessible(true);
        await(() -> published.get(tags) != null); // the screen ignores a choice until the user's published needs have loaded
        tag.performClick();
        ReleaseNeedsDetailsMoreActivity form = next(tags);
        // The form shows the chosen tag as its title, which proves the tap reached the right tag.
        assertEquals("家电维修", text(form, R.id.tv_needs_title));
        type(form, R.id.et_relaese_needs, description);
        click(form, R.id.btn_service_tome_needs);
        click(form, R.id.btn_sex);
        // This validity choice is what aNeedValidForOneDayShowsOneDayLeft relies on when it
        // expects one day left.
        click(form, R.id.btn_yitian);
        TextView chosen = (TextView) form.findViewById(R.id.btn_yitian); // its white text on a coloured mark
        // getCurrent() returns the drawable for the button's current state, cast here to a
        // GradientDrawable. The assertion requires the selected button's text colour to differ
        // from its fill colour.
        assertNotEquals(chosen.getCurrentTextColor(), ((android.graphics.drawable.GradientDrawable) chosen.getBackground().getCurrent()).getColor().getDefaultColor());
        // Submits without waiting for an answer, so callers can expect either the success toast or
        // a refusal.
        click(form, R.id.ll_details_go);
        return form;
    }

    @Test
    public void leavingTheNeedListBeforeItAnswers() throws Exception {
        login("10001");
        // The monitor is held while the screen is built, idled, paused, stopped and destroyed, so
        // any answer to its first request can only arrive at a destroyed screen.
        synchronized (BackendServer.state()) { // the backend answers only after the user has left
            ActivityController<MimeNeedManagementActivity> manage = Robolectric.buildActivity(MimeNeedManagementActivity.class).setup();
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS); // the first tab starts loading
            manage.pause().stop().destroy();
        }
        // Passing means the late answers are handled without throwing on the destroyed screen.
        letRequestsAnswer();
    }

    @Test
    public void publishNeedOfferChangePriceAndBuyTheMatch() throws Exception {
        ReleaseNeedsDetailsMoreActivity form = publishNeed("空调不制冷，想找人上门看看");
        waitForToast("发布成功");
        next(form);
        // next(form) above opened the map screen, which shows this count.
        waitForToast("已通知1人"); // the map screen's match count, which comes over HTTPS and may come late
        Map<String, Object> need = state("needs").get(0);
        assertEquals("空调不制冷，想找人上门看看", need.get("desc"));
        // Exactly one match is expected, the provider 10002, whose skill fits the chosen tag.
        List<?> matchs = (List<?>) need.get("matchs");
        assertEquals(1, matchs.size());
        Map<?, ?> match = (Map<?, ?>) matchs.get(0);
        assertEquals("10002", match.get("userid"));
        // Kept as a string because needDetail passes it as the REQID extra.
        String reqid = need.get("requiredid").toString();

        // the provider whose skill matches makes an offer, then lowers its price
        login("10002");
        MimeNeedDetailActivity offer = needDetail(reqid);
        // The right button's label changes with the viewer's state on this need; it offers
        // accepting until this provider has accepted.
        await(() -> "立即应邀".equals(text(offer, R.id.right)));
        click(offer, R.id.right);
        waitForToast("应邀成功");
        // The match map was read before the offer, and its status is now 1; after the purchase it
        // becomes 2.
        assertEquals(1, match.get("status"));
        await(() -> "修改报价".equals(text(offer, R.id.right)));
        click(offer, R.id.right);
        // The price dialog is the latest shown, and its views are found through its window.
        AlertDialog priceDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) priceDialog.getWindow().findViewById(R.id.et_modify_price)).setText("45");
        priceDialog.getWindow().findViewById(R.id.tv_confirm).performClick();
        waitForToast("修改报价成功");
        assertEquals(45.0, ((Number) match.get("price")).doubleValue(), 0.001);

        // the publisher sees the offer in the need list, opens the need and buys it
        login("10001");
        // The publisher's pay password and the provider's certification flag are set straight in
        // backend state. The password is used by payFromBalance below, and the flag makes the
        // certified label appear on the detail screen.
        BackendServer.state().user("10001").put("paypassword", "246810");
        BackendServer.state().user("10002").put("bcertification", 1); // her real-name check has passed
        MimeNeedManagementActivity manage = Robolectric.setupActivity(MimeNeedManagementActivity.class);
        // The row is found by its offer-count text, and clickRow climbs to the row view that
        // handles the tap.
        clickRow(waitForView(manage, "已有1位服务者应邀"));
        MimeNeedDetailActivity mine = next(manage);
        // Waiting for the provider's name makes sure the offer list has loaded before its labels
        // are checked.
        waitForView(mine, "小芳");
        assertEquals("已有1位服务者应邀", ((TextView) find(mine.getWindow().getDecorView(), "已有1位服务者应邀")).getText().toString());
        // Each label is passed as the assertion message, so a failure names the missing one.
        for (String s : new String[]{"实名已认证", "报价（元）：", "过期时间："}) assertNotNull(s, find(mine.getWindow().getDecorView(), s));
        waitForView(mine, "就他了").performClick();
        MimeNeedDetailOrderActivity order = next(mine);
        assertNotNull(find(order.getWindow().getDecorView(), "合计（元）："));
        assertEquals("13800000002", text(order, R.id.tv_phone));
        click(order, R.id.tv_submit);
        MimePayActivity pay = next(order);
        // Submitting created the order in backend state. It is tied to the accepted match by
        // matchId and starts unpaid with statue 0.
        Map<String, Object> o = state("orders").get(0);
        assertEquals(match.get("matchid"), o.get("matchId"));
        assertEquals(0, o.get("statue"));
        // The pay screen shows the lowered offer of 45, not the first price.
        assertEquals("¥45.0", text(pay, R.id.tv_price));
        payFromBalance(pay, "246810");
        waitForToast("支付成功!");
        assertEquals(1, o.get("statue"));
        // The balance that pay screens show at the start is 100.0, and paying 45 leaves 100 − 45 =
        // 55.
        assertEquals(55.0, ((Number) BackendServer.state().user("10001").get("balance")).doubleValue(), 0.001);
        assertEquals(2, match.get("status"));
        // After the purchase both the match and the need carry status 2.
        assertEquals(2, need.get("status"));
    }

    @Test
    public void publishingShowsTheNotifiedMatchesAndAShortDescriptionIsRefused() throws Exception {
        // Location permission and a device position are set before publishing, so the map can
        // place the user before the matches arrive.
        org.robolectric.Shadows.shadowOf(App.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        HomeTest.deviceAt(31.2, 121.5); // the map knows where the user is before the matches come
        ReleaseNeedsDetailsMoreActivity form = publishNeed("坏了");
        // The two-character description is below the five-character minimum named in the toast, so
        // nothing is stored.
        waitForToast("请输入5~200个字符的需求描述！");
        assertEquals(0, state("needs").size());

        // Six characters pass the 5–200 rule, and the form submits again without being rebuilt.
        type(form, R.id.et_relaese_needs, "冰箱不制冷了");
        click(form, R.id.ll_details_go);
        MyDemandActivity map = next(form);
        waitForToast("已通知1人");
        assertEquals("已通知1人", text(map, R.id.new_order_sending_sum));
        // Both the screen's map and the map's marker list are private fields, read by reflection.
        // The list is the live one, so the await below rescans it on every poll.
        java.lang.reflect.Field f = MyDemandActivity.class.getDeclaredField("aMap"), markers = com.amap.api.maps.AMap.class.getDeclaredField("markers");
        f.setAccessible(true);
        markers.setAccessible(true);
        List<?> onMap = (List<?>) markers.get(f.get(map));
        com.amap.api.maps.model.Marker[] provider = new com.amap.api.maps.model.Marker[1];
        await(() -> { // the matched provider's marker
            // Only a marker that carries an object is taken as the provider's. If several do, the
            // last one found wins.
            for (Object m : onMap) if (((com.amap.api.maps.model.Marker) m).getObject() != null) provider[0] = (com.amap.api.maps.model.Marker) m;
            return provider[0] != null;
        });
        com.amap.api.maps.model.LatLng seen = ((com.amap.api.maps.AMap) f.get(map)).getCameraPosition().target; // the camera fits the matches
        // Latitude and longitude are joined into strings, so the camera target must equal the
        // provider's position exactly. With a single match, fitting the camera centres it on that
        // one marker.
        assertEquals(provider[0].getPosition().latitude + "," + provider[0].getPosition().longitude, seen.latitude + "," + seen.longitude);
        map.onMarkerClick(provider[0]);
        // The condition holds once the button row has moved up by more than one pixel and the
        // panel shows the provider's name.
        await(() -> map.findViewById(R.id.new_order_sending_skip).getTranslationY() < -1 && "小芳".equals(text(map, R.id.new_order_sending_user_name)));
        // One more second of main-looper time lets the movement finish before positions are
        // measured.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        View skip = map.findViewById(R.id.new_order_sending_skip); // the buttons rise above the matched provider's panel
        // The skip button's bottom edge is computed as its parent's top plus its own bottom plus
        // its translation. It must not pass the top of the provider panel.
        assertTrue(((View) skip.getParent()).getTop() + skip.getBottom() + skip.getTranslationY() <= map.findViewById(R.id.new_order_sending_user_rl).getTop());
    }

    @Test
    public void aNeedThatWasBoughtCannotBeDeletedAndTheScreenStays() throws Exception {
        next(publishNeed("洗衣机漏水需要维修"));
        Map<String, Object> need = state("needs").get(0);
        // The status is set before the detail screen opens, so the screen loads the need as
        // bought.
        need.put("status", 2); // its match was bought
        MimeNeedDetailActivity detail = needDetail(need.get("requiredid").toString());
        waitForView(detail, "洗衣机漏水需要维修");
        click(detail, R.id.toolbar_actionIb);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After the delete answer, the status is unchanged and the screen stays open instead of
        // finishing.
        letRequestsAnswer();
        assertEquals(2, need.get("status"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aNeedValidForOneDayShowsOneDayLeft() throws Exception {
        next(publishNeed("热水器不出热水了"));
        MimeNeedDetailActivity detail = needDetail(state("needs").get(0).get("requiredid").toString());
        waitForView(detail, "1天后过期");
    }

    @Test
    public void cancellingANeedMovesItOutOfTheRunningTab() throws Exception {
        next(publishNeed("洗衣机漏水需要维修"));
        String reqid = state("needs").get(0).get("requiredid").toString();
        MimeNeedDetailActivity detail = needDetail(reqid);
        waitForView(detail, "洗衣机漏水需要维修");
        click(detail, R.id.toolbar_actionIb);
        MaterialDialog sure = (MaterialDialog) ShadowDialog.getLatestDialog();
        sure.getActionButton(DialogAction.POSITIVE).performClick();
        // A successful delete sets the need's status to 3 in backend state.
        waitFor(() -> ShadowToast.showedToast("需求删除成功"));
        assertEquals(3, state("needs").get(0).get("status"));

        MimeNeedManagementActivity manage = Robolectric.setupActivity(MimeNeedManagementActivity.class);
        waitForView(manage, "洗衣机漏水需要维修");   // 全部
        ((android.support.v4.view.ViewPager) manage.findViewById(R.id.need_manage_pager)).setCurrentItem(1);
        // The fragment index is taken to match the pager page, so index 1 is the running tab
        // selected above.
        View running = manage.getSupportFragmentManager().getFragments().get(1).getView();
        // The empty placeholder shows once the running tab has loaded, and only then is the
        // absence of the need checked.
        await(() -> find(running, "暂无该需求") != null);
        assertNull(find(running, "洗衣机漏水需要维修"));
    }
}
