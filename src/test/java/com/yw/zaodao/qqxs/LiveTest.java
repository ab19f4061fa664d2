/*
 * Covers live streaming against the test backend: user 10001 goes live through the pre-live
 * screen, viewer 10003 joins, chats and sends gifts, and the live ends with its figures shown.
 * Helpers sign a user in to both the app preferences and the NIM IM client, answer the latest
 * AlertDialog, and search view trees. Both users share one process, so a test calls signIn again
 * before the other side acts. GiftConstant.list is static and is cleared whenever a viewer must
 * load it anew. Two tests stop the backend to reach failure paths and start it again in a finally
 * block.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nim.uikit.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.yw.zaodao.live.DemoCache;
import com.yw.zaodao.live.entertainment.activity.AudienceActivity;
import com.yw.zaodao.live.entertainment.activity.GuestRankingListActivity;
import com.yw.zaodao.live.entertainment.activity.LiveActivity;
import com.yw.zaodao.live.entertainment.activity.LiveTagsActivity;
import com.yw.zaodao.live.entertainment.constant.GiftConstant;
import com.yw.zaodao.live.entertainment.helper.GiftCache;
import com.yw.zaodao.qqxs.adapter.HomeClassifyAdapter;
import com.yw.zaodao.qqxs.live.LivePreActivity;
import com.yw.zaodao.qqxs.ui.acticity.VillageShowActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.MineLiveActivity;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import llf.videomodel.PLVideoTextureActivity;

/** Go live, watch a live room, gifts. */
public class LiveTest extends BackendTestBase {

    /** Signs the app (token) and the IM in as this user, at the stored fixed location. */
    static void signIn(String id) {
        // The app token is "token" plus the id, for both the preferences and DemoCache; the IM
        // login uses "yx" as its password.
        SpUtils.putString(App.getInstance(), "userid", id);
        SpUtils.putString(App.getInstance(), "tokens", "token" + id);
        DemoCache.setAccount(id);
        DemoCache.setToken("token" + id);
        NIMClient.getService(AuthService.class).login(new LoginInfo(id, "yx"));
        // A stored location is used, so these tests need no deviceAt call.
        SpUtils.setFixationLocation();
        // Camera and microphone are granted here; goLive still clears the request intent
        // LiveActivity starts.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static void verify(String id) {
        // Sets bcertification to 1 on the backend user; goLive does this before opening the
        // pre-live screen.
        BackendServer.state().user(id).put("bcertification", 1);
    }

    /** True when a TextView under root shows text containing s. */
    static boolean shows(View root, String s) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) return true;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), s)) return true;
        return false;
    }

    static void pick(Activity a, int grid, int pos, int checkbox) throws Exception {
        AbsListView g = (AbsListView) a.findViewById(grid);
        // Labels arrive asynchronously, so this waits for an adapter holding more than pos items.
        waitFor(() -> g.getAdapter() != null && g.getAdapter().getCount() > pos);
        // getView with a null convertView builds a new row that is not attached to the grid; the
        // click still goes to the listener the adapter set on it.
        g.getAdapter().getView(pos, null, g).findViewById(checkbox).performClick();
    }

    /** Presses a button of the dialog on show. */
    static void answer(int button) throws Exception {
        // Only a support AlertDialog satisfies the wait, so another dialog type on top makes it
        // time out.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** 10001 goes live through LivePreActivity; answers the anchor's screen once the server has the live room. */
    private LiveActivity goLive(String title) throws Exception {
        signIn("10001");
        verify("10001");
        // Room count before going live; the new room is detected when the count reaches rooms + 1.
        int rooms = BackendServer.state().list("liveRooms").size();
        LivePreActivity pre = Robolectric.setupActivity(LivePreActivity.class);
        // The tags button is pressed only once the server's labels have filled gv_tags.
        waitFor(() -> ((AbsListView) pre.findViewById(R.id.gv_tags)).getAdapter() != null); // the server's labels
        click(pre, R.id.tags);
        // LiveTagsActivity is built by hand from the started intent, the first tag is picked and
        // confirmed, and receiveResult hands its result code and intent back to pre as
        // onActivityResult would.
        Intent ask = shadowOf(pre).getNextStartedActivity();
        LiveTagsActivity tags = Robolectric.buildActivity(LiveTagsActivity.class, ask).setup().get();
        pick(tags, R.id.gv_tags, 0, R.id.cb_tag); // 美食
        click(tags, R.id.toolbar_actionTv);
        shadowOf(pre).receiveResult(ask, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        type(pre, R.id.tv_liveTitle, title);
        click(pre, R.id.tv_next);
        answer(DialogInterface.BUTTON_POSITIVE); // 确定使用手机流量直播吗?
        // LiveActivity is started asynchronously after the prompt is answered.
        waitFor(() -> shadowOf(pre).peekNextStartedActivity() != null);
        Intent next = shadowOf(pre).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), next.getComponent().getClassName());
        LiveActivity live = Robolectric.buildActivity(LiveActivity.class, next).setup().get();
        shadowOf(live).clearNextStartedActivities(); // the camera and microphone request, already granted
        // Advances the main looper clock one second so work LiveActivity posts with a delay runs,
        // then waits for the server to hold the new room.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> BackendServer.state().list("liveRooms").size() == rooms + 1);
        return live;
    }

    @Test
    public void liveGoesOnAirAndIsListedInTheVillageShow() throws Exception {
        goLive("晚饭直播");
        // The "美食" label is the tag picked at position 0 in goLive.
        Map<String, Object> room = last("liveRooms");
        assertEquals("美食", room.get("label"));
        VillageShowActivity show = Robolectric.setupActivity(VillageShowActivity.class);
        // The village show must list the anchor by name.
        waitFor(() -> shows(show.getWindow().getDecorView(), "阿明"));
    }

    @Test
    public void viewerJoinsChatsAndGiftsWithinBalanceAndTheAnchorReceives() throws Exception {
        LiveActivity anchor = goLive("唱歌");
        View anchorMessages = anchor.findViewById(R.id.rv_messageList);
        signIn("10003"); // after the app start, which could not load the gifts without an account
        // Cleared so the viewer loads the gifts again under 10003's account; the gift steps below
        // wait for 17 entries.
        GiftConstant.list.clear();
        // This leaves the anchor's room as the one whose iv_livebg is found first below.
        BackendServer.state().list("liveRooms").removeIf(x -> String.valueOf(x.get("liveRoomId")).startsWith("33")); // the home seed's hotter rooms
        VillageShowActivity show = Robolectric.setupActivity(VillageShowActivity.class);
        waitFor(() -> show.getWindow().getDecorView().findViewById(R.id.iv_livebg) != null);
        show.getWindow().getDecorView().findViewById(R.id.iv_livebg).performClick();
        waitFor(() -> shadowOf(show).peekNextStartedActivity() != null);
        AudienceActivity viewer = Robolectric.buildActivity(AudienceActivity.class, shadowOf(show).getNextStartedActivity()).setup().get();
        // The anchor's message list gets the viewer's join line, and the backend lists 10003 among
        // the room's viewers.
        waitFor(() -> shows(anchorMessages, "老陈  加入了房间"));
        Map<String, Object> live = last("liveRooms");
        waitFor(() -> ((List<?>) live.get("viewers")).contains("10003"));

        click(viewer, R.id.msg_btn);
        // msg_btn opens a dialog; find takes the first EditText and the first Button inside its
        // window.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(sheet, EditText.class).setText("主播好");
        find(sheet, Button.class).performClick();
        waitFor(() -> shows(anchorMessages, "主播好"));

        AdapterView<?> gifts = (AdapterView<?>) viewer.findViewById(R.id.gift_grid_view);
        // Balance 1400 before gifting: the 1314 gift leaves 1400 - 1314 = 86, asserted below.
        BackendServer.state().user("10003").put("gold", 1400);
        waitFor(() -> GiftConstant.list.size() == 17);
        click(viewer, R.id.gift_btn);
        click(viewer, R.id.gift_btn); // second page
        gifts.performItemClick(null, 3, 3); // 火箭, 1314
        waitFor(() -> shows(anchorMessages, "赠送了1个火箭"));
        assertEquals(86, BackendServer.state().user("10003").get("gold"));
        // The newest gift record has sender 10003 as cuserid, anchor 10001 as suserid and the
        // price; GiftCache counts one gift under key 14 for the room's chatRoomId.
        Map<String, Object> received = last("giftRecords");
        assertEquals("10001", received.get("suserid"));
        assertEquals("10003", received.get("cuserid"));
        assertEquals(1314, received.get("giftprice"));
        assertEquals(Integer.valueOf(1), GiftCache.getInstance().getGift((String) live.get("chatRoomId")).get(14));

        click(viewer, R.id.gift_btn);
        // With 86 left, the 99 gift must be refused: a toast, and the balance stays 86.
        gifts.performItemClick(null, 8, 8); // 我爱你, 99
        waitForToast("送礼失败:礼券不足");
        assertEquals(86, BackendServer.state().user("10003").get("gold"));

        click(viewer, R.id.solomsg_btn); // 私信: the anchor's row opens the chat screen
        // The anchor row and its click listener are bound after an asynchronous load.
        waitFor(() -> viewer.findViewById(R.id.rl_item_message) != null && viewer.findViewById(R.id.rl_item_message).hasOnClickListeners());
        // Earlier recorded starts are cleared so the next one taken is the chat screen's.
        shadowOf(viewer).clearNextStartedActivities();
        viewer.findViewById(R.id.rl_item_message).performClick();
        Intent solo = shadowOf(viewer).getNextStartedActivity();
        // resolveActivity finds the class through the package manager, so the check holds whether
        // or not the intent names a component.
        assertEquals(P2PMessageActivity.class.getName(), solo.resolveActivity(viewer.getPackageManager()).getClassName());
        assertEquals("10001", solo.getStringExtra("account"));

        GuestRankingListActivity ranks = Robolectric.setupActivity(GuestRankingListActivity.class); // anchors, then givers, of the day
        waitFor(() -> shows(ranks.getWindow().getDecorView(), "阿明") && shows(ranks.getWindow().getDecorView(), "老陈"));

        // start set 12 minutes back; the viewer's finish panel is expected to show 12 as the
        // minutes on air.
        live.put("start", System.currentTimeMillis() - 12 * 60000L); // on air for 12 minutes
        // The anchor account must be signed in again before the anchor ends the live.
        signIn("10001");
        anchor.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE); // 确定要结束直播吗: the viewer sees the finish panel with the room's figures
        waitFor(() -> "12".equals(((TextView) viewer.findViewById(R.id.tv_live_time)).getText().toString()));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.live_finish_layout).getVisibility());
        // The viewer's look count equals the room's totalamount, and the like count's parent row
        // is hidden.
        assertEquals("" + live.get("totalamount"), ((TextView) viewer.findViewById(R.id.tv_live_lookCount)).getText().toString());
        assertEquals(View.GONE, ((View) viewer.findViewById(R.id.tv_live_likeCount).getParent()).getVisibility());
    }

    @Test
    public void endingALongLiveShowsItsFiguresAndLeavesAPlaybackToWatch() throws Exception {
        LiveActivity anchor = goLive("一小时厨房");
        Map<String, Object> live = last("liveRooms");
        // 40 minutes back, so the anchor's finish panel shows "40" and the playback hint mentions
        // "我的直播".
        live.put("start", System.currentTimeMillis() - 40 * 60000L); // on air for 40 minutes
        anchor.onBackPressed();
        answer(DialogInterface.BUTTON_POSITIVE); // 确定要结束直播吗
        waitFor(() -> shows(anchor.findViewById(R.id.tv_playbackHint), "我的直播"));
        assertEquals("40", ((TextView) anchor.findViewById(R.id.tv_live_time)).getText().toString());
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.live_finish_layout).getVisibility());

        VillageShowActivity show = Robolectric.setupActivity(VillageShowActivity.class);
        MineLiveActivity mine = Robolectric.setupActivity(MineLiveActivity.class);
        RecyclerView videos = (RecyclerView) mine.findViewById(R.id.rv_mine_live);
        waitFor(() -> videos.getChildCount() == 2);
        videos.getChildAt(0).performClick();
        Intent play = shadowOf(mine).getNextStartedActivity();
        assertEquals(PLVideoTextureActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(live.get("rtmppullurl").toString().replace("rtmp://api.live.example/live/", "http://api.live.example/files/") + ".mp4",
                play.getStringExtra("videoPath"));
        // show was created after the live ended, so the anchor must no longer be listed.
        assertFalse(shows(show.getWindow().getDecorView(), "阿明"));
    }

    @Test
    public void myPlaybacksLoadTheNextPageAtTheEndOfTheList() throws Exception {
        signIn("10001");
        List<Map<String, Object>> rooms = BackendServer.state().list("liveRooms");
        int before = 0;
        // Counts 10001's existing playbacks, rooms with YXChannelInfos, so the expected total is
        // known.
        for (Map<String, Object> x : rooms) if ("10001".equals(x.get("userid")) && x.get("YXChannelInfos") != null) before++;
        Map<String, Object> playback = new java.util.LinkedHashMap<>(rooms.get(0));
        playback.put("userid", "10001");
        playback.put("YXChannelInfos", java.util.Collections.singletonList(java.util.Collections.singletonMap("cid", "c9")));
        // Each copy is a separate map. With none before, all is 11: the first load holds at least
        // ten, scrolling to index 9 reaches the end and the next page must bring the count to
        // exactly 11.
        for (int i = 0; i < 11; i++) rooms.add(new java.util.LinkedHashMap<>(playback));
        int all = before + 11;
        MineLiveActivity mine = Robolectric.setupActivity(MineLiveActivity.class);
        RecyclerView videos = (RecyclerView) mine.findViewById(R.id.rv_mine_live);
        waitFor(() -> videos.getAdapter().getItemCount() >= 10);
        videos.scrollToPosition(9);
        waitFor(() -> videos.getAdapter().getItemCount() == all);
    }

    @Test
    public void theFinishButtonLeavesWhenTheServerCannotCloseTheLive() throws Exception {
        LiveActivity anchor = goLive("停电前");
        // The backend stops after the room exists; finally starts it again so later tests have a
        // server.
        BackendServer.stop(); // the network drops as the anchor ends the live
        try {
            anchor.onBackPressed();
            answer(DialogInterface.BUTTON_POSITIVE); // 确定要结束直播吗
            // After the failed close the finish button gets a listener, and clicking it must still
            // finish the activity.
            waitFor(() -> anchor.findViewById(R.id.tv_finish).hasOnClickListeners());
            click(anchor, R.id.tv_finish);
            assertTrue(anchor.isFinishing());
        } finally {
            BackendServer.start();
        }
    }

    @Test
    public void aGiftListThatFailedToLoadIsAskedForAgainFromTheGiftButton() throws Exception {
        signIn("10003");
        GiftConstant.list.clear();
        // The extras name a room from the backend's seed data; no anchor goes live in this test.
        Intent watch = new Intent(App.getInstance(), AudienceActivity.class).putExtra("ROOM_ID", "3300")
                .putExtra("EXTRA_URL", "rtmp://api.live.example/live/c3300").putExtra("LIVE_ROOM_ID", "3301");
        BackendServer.stop(); // the network is down while the viewer opens the room
        AudienceActivity viewer;
        try {
            viewer = Robolectric.buildActivity(AudienceActivity.class, watch).setup().get();
            // Waits until OkHttp has no running calls, so every request made while the server was
            // down has failed before it comes back.
            waitFor(() -> OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        } finally {
            BackendServer.start();
        }
        assertTrue(GiftConstant.list.isEmpty());
        // The gift button, with an empty list, must request the gifts again; the wait expects all
        // 17.
        click(viewer, R.id.gift_btn); // 礼物列表加载中
        waitFor(() -> GiftConstant.list.size() == 17);
    }

    @Test
    public void liveFlagOffHidesTheVillageShowEntry() {
        SpUtils.putBoolean(App.getInstance(), "liveFlag", true);
        // liveFlag true gives 5 entries and false gives 4.
        assertEquals(5, new HomeClassifyAdapter(App.getInstance()).getItemCount());
        SpUtils.putBoolean(App.getInstance(), "liveFlag", false);
        HomeClassifyAdapter home = new HomeClassifyAdapter(App.getInstance());
        assertEquals(4, home.getItemCount());
        int[] opened = {-1};
        home.setClassifyClickListener(pos -> opened[0] = pos);
        // The holder is created and bound by hand at position 0, with no RecyclerView.
        RecyclerView.ViewHolder first = home.onCreateViewHolder(null, 0);
        home.onBindViewHolder(first, 0);
        assertEquals("邻里聊天", ((TextView) first.itemView.findViewById(R.id.home_top_classify_title)).getText().toString());
        first.itemView.performClick();
        // Position 0 now shows "邻里聊天" and reports index 1, not its adapter position.
        assertEquals(1, opened[0]); // HomeFragment: 0 village show, 1 neighbour rooms
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> type) {
        // Depth-first; the root itself is returned when it matches, and null when nothing does.
        if (type.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
            T t = find(((ViewGroup) root).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }
}
