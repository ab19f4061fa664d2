/*
 * Exercises the fun room against the backend through its list of topics, one topic's entries, one
 * entry's detail with comments, and the text and voice publish forms. Results are checked both on
 * screen and in the backend's joyRooms, joyPosts and joyComments collections. turns() paces the
 * main looper in short steps so that replies to several requests are handled one at a time. Two
 * detail screens of the same entry are kept alive at once to check that comment paging does not
 * restart the list.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.ui.acticity.find.HelpRoomDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.find.HelpRoomListActivity;
import com.yw.zaodao.qqxs.ui.acticity.find.PlayRoomActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseTopicDynamicAct;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseTopicVoiceActivity;
import com.yw.zaodao.qqxs.util.MediaPlayUtil;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** The fun room: open a topic, join one with text or voice, comment on and like an entry, delete one's own. */
public class PlayRoomTest extends NearbyTestBase {

    /** Looper turns for a second, under the backend's lock: requests are answered between turns (the detail's first two asks then don't race). */
    private static void turns() throws InterruptedException {
        // Twenty steps of 50 ms make the one second the description names.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            // The lock is held only around settle and released during the sleep, which leaves each
            // 50 ms gap free for the backend to answer.
            synchronized (BackendServer.state()) {
                settle();
            }
        }
    }

    /** From the fun room into the topic with this title. */
    private static HelpRoomListActivity topic(String title) throws Exception {
        // Opens the fun room, taps the topic's title and returns the topic screen that the tap
        // opened.
        PlayRoomActivity room = start(PlayRoomActivity.class);
        tap(text(room, title));
        return next(room, HelpRoomListActivity.class);
    }

    @Test
    public void newTopicNeedsATenCharacterTitleAndIsListed() throws Exception {
        login();
        PlayRoomActivity room = start(PlayRoomActivity.class);
        text(room, "#唱一首你最拿手的歌给邻居们听听#");
        click(room, R.id.play_room_i_play);
        // Lets the chooser dialog appear before its text option is tapped.
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.topic_text_ll).performClick();
        ReleaseTopicDynamicAct release = next(room, ReleaseTopicDynamicAct.class);
        type(release, R.id.release_dynamic_content, "自带馅料，周日下午活动室见");
        type(release, R.id.release_dynamic_edit, "一起包饺子");
        click(release, R.id.release_dynamic_submit);
        // "一起包饺子" has 5 characters, under the 10 required; the title typed next has 13.
        waitForToast("标题不得少于10字");
        type(release, R.id.release_dynamic_edit, "周末一起包饺子的邻居来报名");
        settle();
        click(release, R.id.release_dynamic_submit);
        waitForToast("发布成功");
        assertEquals("周末一起包饺子的邻居来报名", last("joyRooms").get("title"));

        HelpRoomListActivity topic = topic("周末一起包饺子的邻居来报名");
        text(topic, "自带馅料，周日下午活动室见");
    }

    @Test
    public void joiningATopicThenCommentingLikingAndDeleting() throws Exception {
        login();
        HelpRoomListActivity topic = topic("说说小区里最让你感动的一件小事");
        text(topic, "下雨天邻居帮我收了被子");
        click(topic, R.id.play_room_i_play);
        ReleaseTopicDynamicAct release = next(topic, ReleaseTopicDynamicAct.class);
        // Opened from a topic, the form hides the title field, because the entry joins that topic
        // instead of creating a new one.
        assertEquals(View.GONE, release.findViewById(R.id.release_dynamic_edit).getVisibility());
        type(release, R.id.release_dynamic_content, "楼下阿姨每天帮我取快递");
        click(release, R.id.release_dynamic_submit);
        waitForToast("发布成功");
        // The new entry is filed under the topic's joyActivityId 3.
        assertEquals(3, ((Number) last("joyPosts").get("joyActivityId")).intValue());

        HelpRoomListActivity again = topic("说说小区里最让你感动的一件小事");
        tap(text(again, "楼下阿姨每天帮我取快递"));
        HelpRoomDetailActivity detail = next(again, HelpRoomDetailActivity.class);
        text(detail, "楼下阿姨每天帮我取快递");
        type(detail, R.id.dynamic_detail_comm_et, "阿姨真热心");
        click(detail, R.id.dynamic_detail_comm_submit);
        text(detail, "阿姨真热心");
        assertEquals("阿姨真热心", last("joyComments").get("content"));
        // opened again, then each new comment lays the list out again and asks for the page after the last: that page is empty
        // and must not restart the list (rows: the entry, its three comments, load-more)
        tap(text(again, "楼下阿姨每天帮我取快递"));
        HelpRoomDetailActivity reopened = next(again, HelpRoomDetailActivity.class);
        // Waiting before the first comment lets the reopened detail's two initial requests be
        // answered one after the other.
        turns();
        for (String c : new String[]{"谢谢大家", "我也来"}) {
            type(reopened, R.id.dynamic_detail_comm_et, c);
            click(reopened, R.id.dynamic_detail_comm_submit);
            turns();
        }
        // The five rows are the entry, its three comments ("阿姨真热心" plus the two just sent) and the
        // load-more row.
        assertEquals(5, ((RecyclerView) reopened.findViewById(R.id.dynamic_detail_recycler)).getAdapter().getItemCount());
        // The like is tapped on the first detail screen, which is still alive behind the reopened
        // one.
        click(detail, R.id.header_dynamic_praise);
        waitFor(() -> ((List<?>) last("joyPosts").get("likes")).contains("10001"));

        View row = text(again, "楼下阿姨每天帮我取快递");
        while (row.getParent() != again.findViewById(R.id.help_room_list_recycler)) row = (View) row.getParent();
        // The climb above stops at the list's direct child, so this delete button belongs to the
        // entry's own row and not to another row.
        row.findViewById(R.id.item_dynamic_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The entry must leave the backend before the list is expected to stop showing it.
        waitFor(() -> BackendServer.state().find("joyPosts", "details", "楼下阿姨每天帮我取快递") == null);
        waitFor(() -> !shows(again, "楼下阿姨每天帮我取快递"));
    }

    @Test
    public void voiceEntryJoinsAVoiceTopic() throws Exception {
        login();
        HelpRoomListActivity topic = topic("唱一首你最拿手的歌给邻居们听听");
        click(topic, R.id.play_room_i_play);
        ReleaseTopicVoiceActivity voice = next(topic, ReleaseTopicVoiceActivity.class);
        text(voice, "发布语音活动");
        // The recorded length in seconds is kept to compare with the stored voicetime.
        int seconds = record(voice);
        SpUtils.putString(App.getInstance(), "tokens", "expired"); // the upload goes through, the publish is refused
        click(voice, R.id.toolbar_actionTv);
        waitForToast("403登录已失效，请重新登录");
        login(); // signed in again, the same recording is published
        click(voice, R.id.toolbar_actionTv);
        waitForToast("发布成功");
        Map<String, Object> entry = last("joyPosts");
        assertEquals(2, ((Number) entry.get("joyActivityId")).intValue());
        // voicetime is stored as a string, so the seconds are compared through String.valueOf.
        assertEquals(String.valueOf(seconds), entry.get("voicetime"));
        assertEquals(1, entry.get("type"));
    }

    @Test
    public void tappingASecondVoiceEntryWhileOneIsPlayingPlaysIt() throws Exception {
        login();
        // Registers each voice URL with a 60000 ms duration and no preparation delay, since
        // ShadowMediaPlayer cannot prepare a source it has no info for.
        for (int id : new int[]{13, 14})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://api.service.example/files/joy" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        HelpRoomListActivity topic = topic("唱一首你最拿手的歌给邻居们听听");
        text(topic, "20\"");
        RecyclerView list = (RecyclerView) topic.findViewById(R.id.help_room_list_recycler);
        List<View> voices = new ArrayList<>();
        // Only voice views actually shown are collected; rows without a voice either lack the view
        // or hide it.
        for (int i = 0; i < list.getChildCount(); i++) {
            View voice = list.getChildAt(i).findViewById(R.id.item_dynamic_voice_play);
            if (voice != null && voice.isShown()) voices.add(voice);
        }
        assertEquals(2, voices.size());
        voices.get(0).findViewById(R.id.voice_layout).performClick();
        assertTrue(MediaPlayUtil.getInstance().isPlaying());
        voices.get(1).findViewById(R.id.voice_layout).performClick();
        assertTrue(MediaPlayUtil.getInstance().isPlaying());
        // Tapping the second entry while the first plays hands playback and the animation over to
        // the second, and tapping it again stops playback.
        assertEquals(View.GONE, voices.get(0).findViewById(R.id.voice_play_image_anim).getVisibility());
        assertEquals(View.VISIBLE, voices.get(1).findViewById(R.id.voice_play_image_anim).getVisibility());
        voices.get(1).findViewById(R.id.voice_layout).performClick();
        assertFalse(MediaPlayUtil.getInstance().isPlaying());
    }
}
