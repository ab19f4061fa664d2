/*
 * Screen-level tests of neighbourhood posts, checked against the backend's `posts` and `comments`
 * lists and its uploaded `files`. They cover publishing an image post and a voice post, the list
 * and detail views, comments, replies, likes, nearby people, refusals of empty input, and deleting
 * one's own post. Screens are opened with NearbyTestBase's `start` and `next`, where `next` also
 * asserts the class started. Text is found with its `text` helper, which waits and treats a
 * leading or trailing `*` as a wildcard. Logging in stores seed user 10001 at the fixed location,
 * and switching users just rewrites the stored userid and token.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.ui.acticity.NearbyPersionActivity;
import com.yw.zaodao.qqxs.ui.acticity.find.NearbyPeoListActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.DynamicsDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.DynamicsListActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseDynamicAct;
import com.yw.zaodao.qqxs.ui.acticity.others.ReleaseVoiceActivity;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Publish a post, see it listed for neighbours and in its detail, comment and like it, delete it. */
public class NearbyTest extends NearbyTestBase {

    private static List<Map<String, Object>> posts() {
        // `ownPostIsDeletedFromMyList` adds to the list returned here to seed a post.
        return BackendServer.state().list("posts");
    }

    @Test
    public void postWithTwoPhotosIsListedForNeighboursAndShownInDetail() throws Exception {
        login();
        // Camera and storage permissions are granted up front so the picker can read the pictures
        // written below.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"kite1.png", "kite2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                // Two tiny PNGs are written to the Pictures folder for the release screen's picker
                // to offer.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        DynamicsListActivity mine = start(DynamicsListActivity.class);
        click(mine, R.id.dynamics_fab);
        // The fab opens a dialog; settling lets it show before its image-post option is clicked.
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.release_image_dynamics_ll).performClick();
        ReleaseDynamicAct release = next(mine, ReleaseDynamicAct.class);
        type(release, R.id.release_dynamic_edit, "周末一起去江边放风筝");
        RecyclerView photos = (RecyclerView) release.findViewById(R.id.release_dynamic_recyclerview);
        settle();
        photos.getChildAt(0).performClick();
        // The adapter reaching 3 items is taken as the pick being finished before submitting.
        waitFor(() -> photos.getAdapter().getItemCount() == 3);
        click(release, R.id.release_dynamic_submit);
        waitForToast("发布成功");

        Map<String, Object> post = last("posts");
        assertEquals("周末一起去江边放风筝", post.get("detail"));
        // The community and POI id expected are those of the fixed location that `login()` stores.
        assertEquals("浦江智谷", post.get("community"));
        assertEquals("B00155QGOV", post.get("POIId"));
        String photo1 = (String) post.get("photo1"), photo2 = (String) post.get("photo2");
        // Photo fields hold URLs, and the name after the last '/' is the key in the backend's
        // files. For example, ".../a1.png" gives "a1.png", which proves the upload happened.
        assertTrue(BackendServer.state().files.containsKey(photo1.substring(photo1.lastIndexOf('/') + 1)));
        assertTrue(BackendServer.state().files.containsKey(photo2.substring(photo2.lastIndexOf('/') + 1)));
        // Only two photos were picked, so no third field is sent.
        assertFalse(post.containsKey("photo3"));

        // a neighbour in the same community sees it in the 小区 tab
        next(release, NearbyPersionActivity.class);
        // The user is switched to 10002 by rewriting the stored id and token directly; the
        // location stays the same, so it is the same community.
        SpUtils.putString(App.getInstance(), "userid", "10002");
        SpUtils.putString(App.getInstance(), "tokens", "token10002");
        NearbyPersionActivity nearby = start(NearbyPersionActivity.class);
        tap(text(nearby, "周末一起去江边放风筝"));
        DynamicsDetailActivity detail = next(nearby, DynamicsDetailActivity.class);
        text(detail, "周末一起去江边放风筝");
        // The leading `*` matches any prefix, such as the author's name, before "发布了图文动态".
        text(detail, "*发布了图文动态");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.header_dynamic_img2).getVisibility());
        // The third image slot is INVISIBLE rather than GONE, so the grid keeps its layout with
        // two photos.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.header_dynamic_img3).getVisibility());
        // The neighbour opening the detail is what counts the single view.
        text(detail, "1人看过");
    }

    @Test
    public void commentReplyAndLikeReachThePostAndItsRowInTheList() throws Exception {
        login();
        NearbyPersionActivity nearby = start(NearbyPersionActivity.class);
        tap(text(nearby, "楼下的樱花开了"));
        DynamicsDetailActivity detail = next(nearby, DynamicsDetailActivity.class);
        // "真好看" is a comment already on the seeded post, so its presence means comments loaded.
        text(detail, "真好看");

        type(detail, R.id.dynamic_detail_comm_et, "我也想去看看");
        click(detail, R.id.dynamic_detail_comm_submit);
        text(detail, "我也想去看看");
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.dynamic_detail_recycler)).getAdapter().getItemCount()); // header, two comments, load-more
        // The header's comment count follows the new comment: one seeded plus one posted gives 2.
        waitFor(() -> "2".equals(((android.widget.TextView) detail.findViewById(R.id.header_dynamic_msg_num)).getText().toString()));

        // Tapping an existing comment makes the next submission a reply, as the hint "回复 老陈"
        // shows.
        tap(text(detail, "真好看"));
        assertEquals("回复 老陈", ((EditText) detail.findViewById(R.id.dynamic_detail_comm_et)).getHint().toString());
        type(detail, R.id.dynamic_detail_comm_et, "在哪一栋楼下");
        click(detail, R.id.dynamic_detail_comm_submit);
        // The reply is shown with a prefix, so a leading `*` is used. The replier's name is looked
        // up in the same parent to check the order the two are drawn in.
        View answer = text(detail, "*在哪一栋楼下"), replier = ((View) answer.getParent()).findViewById(R.id.sub_common_name);
        assertTrue("the replier's name heads the reply", replier.getBottom() <= answer.getTop());
        assertTrue(shows(detail, "我也想去看看"));
        Map<String, Object> reply = BackendServer.state().find("comments", "content", "在哪一栋楼下");
        // A reply is stored as a comment whose parentId points at the tapped comment (201).
        assertEquals(201, ((Number) reply.get("parentId")).intValue());

        click(detail, R.id.header_dynamic_praise);
        // A like adds the current user's id to the post's `likes` list; the screen then shows the
        // count 2.
        waitFor(() -> ((List<?>) BackendServer.state().find("posts", "id", 101).get("likes")).contains("10001"));
        text(detail, "2");

        // back (the phone's key) in the list, the row shows the new counts
        detail.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // After going back, the list row must show 4 views; the detail screens opened along the
        // way have raised it.
        text(nearby, "4人看过");
    }

    @Test
    public void nearbyPeopleAreListedNearestFirst() throws Exception {
        login();
        NearbyPersionActivity nearby = start(NearbyPersionActivity.class);
        // The toolbar action of the nearby screen opens the list of people.
        click(nearby, R.id.toolbar_actionTv);
        NearbyPeoListActivity people = next(nearby, NearbyPeoListActivity.class);
        RecyclerView list = (RecyclerView) people.findViewById(R.id.nearby_peo_list_recycler);
        text(people, "老陈");
        // The first row is the nearest person, so 小芳 must be at child 0.
        assertEquals("小芳", ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.item_nearby_nick)).getText().toString());
        text(people, "距离125.13米");
        // Short distances are shown in metres with two decimals, and long ones in kilometres.
        text(people, "距离13.78公里");
        // The logged-in user, 阿明, is left out of their own nearby list.
        assertFalse(shows(people, "阿明"));
    }

    @Test
    public void voicePostIsRecordedUploadedAndPublished() throws Exception {
        login();
        ReleaseVoiceActivity voice = start(ReleaseVoiceActivity.class);
        type(voice, R.id.release_voice_et, "给大家唱首歌");
        // The number of whole seconds shown after the roughly 1.1 s press is kept so it can be
        // matched against the stored videoTime.
        int seconds = record(voice);
        // With an invalid token the audio upload still succeeds but the publish is refused; the
        // test waits for the progress dialog to close.
        SpUtils.putString(App.getInstance(), "tokens", "expired"); // the upload goes through, the publish is refused
        click(voice, R.id.toolbar_actionTv);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // A second publish with a valid token reuses the recording already made, with no new
        // `record` call.
        login(); // signed in again, the same recording is published
        click(voice, R.id.toolbar_actionTv);
        waitForToast("发布成功");
        Map<String, Object> post = last("posts");
        assertEquals("给大家唱首歌", post.get("detail"));
        assertEquals(seconds, post.get("videoTime"));
        String url = (String) post.get("video");
        // The stored file for the voice URL, keyed by the name after the last '/', must be
        // non-empty.
        assertTrue(BackendServer.state().files.get(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        NearbyPersionActivity nearby = next(voice, NearbyPersionActivity.class);
        View row = text(nearby, "给大家唱首歌");
        while (row.getParent() != nearby.findViewById(R.id.nearby_person_recyclerview)) row = (View) row.getParent();
        View play = row.findViewById(R.id.voice_layout);
        // The play area must be shown and have height, so it can actually be tapped in the list
        // row.
        assertTrue("the voice can be tapped", play.isShown() && play.getHeight() > 0);
    }

    @Test
    public void emptyPostsAndCommentsAreRefusedWithAHint() throws Exception {
        login();
        // Counts are taken first so that no write at all can be asserted at the end.
        int posts = posts().size(), comments = BackendServer.state().list("comments").size();
        ReleaseDynamicAct release = start(ReleaseDynamicAct.class);
        click(release, R.id.release_dynamic_submit);
        waitForToast("请添加内容或图片");

        ReleaseVoiceActivity voice = start(ReleaseVoiceActivity.class);
        click(voice, R.id.toolbar_actionTv);
        // The voice screen checks the title before the recording: an empty title gives "请输入标题",
        // and a title without audio gives "请录制语音".
        waitForToast("请输入标题");
        type(voice, R.id.release_voice_et, "没有录音");
        click(voice, R.id.toolbar_actionTv);
        waitForToast("请录制语音");

        // The detail is opened directly for seeded post 101 through its `dynamic_id` extra.
        DynamicsDetailActivity detail = start(DynamicsDetailActivity.class, new android.content.Intent().putExtra("dynamic_id", 101));
        text(detail, "真好看");
        click(detail, R.id.dynamic_detail_comm_submit);
        waitForToast("说点什么吧...");
        // Settling lets any request the refused submissions might have queued run before the
        // counts are compared.
        settle();
        assertEquals(posts, posts().size());
        assertEquals(comments, BackendServer.state().list("comments").size());
    }

    @Test
    public void ownPostIsDeletedFromMyList() throws Exception {
        login();
        Map<String, Object> mine = new LinkedHashMap<>();
        // A post owned by 10001 with id 150 is put straight into the backend. Its empty likes list
        // matches the shape the list screen reads.
        mine.put("id", 150);
        mine.put("userid", "10001");
        mine.put("detail", "旧沙发免费送");
        mine.put("likes", new ArrayList<>());
        posts().add(mine);
        DynamicsListActivity list = start(DynamicsListActivity.class);
        View row = text(list, "旧沙发免费送");
        while (row.getParent() != list.findViewById(R.id.recycler_view)) row = (View) row.getParent();
        // The row's own delete button opens a MaterialDialog, and its positive button confirms the
        // delete.
        row.findViewById(R.id.item_dynamic_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The post must be gone from the backend and then from the list, in that order.
        waitFor(() -> BackendServer.state().find("posts", "id", 150) == null);
        waitFor(() -> !shows(list, "旧沙发免费送"));
    }
}
