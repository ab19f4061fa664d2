/*
 * Checks the visitor, friend and my-comment screens against the backend's visits, follows and
 * comments records after user 10001 logs in. Each test acts through the screens and then asserts
 * on the stored records or on the intent a screen started.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yw.zaodao.qqxs.ui.acticity.mine.CommentActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.FriendActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.mine.VisitorActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.DynamicsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Map;

import backend.BackendServer;

/** Visitors and friends, my comments. */
public class FriendTest extends MineTestBase {

    @Test
    public void visitorListIsReadAndOpensTheVisitorsPage() throws Exception {
        login("10001");
        VisitorActivity v = Robolectric.setupActivity(VisitorActivity.class);
        // Tapping a visitor's avatar opens that user's home page and marks the visit as read, with
        // bread set to 1.
        row(v, R.id.rv_friend, "小周").findViewById(R.id.iv_head).performClick();
        PersonHomePageAct p = next(v);
        assertEquals("10801", p.getIntent().getStringExtra("userid"));
        assertEquals(1, BackendServer.state().find("visits", "viewuserid", "10801").get("bread"));
    }

    @Test
    public void aFollowShowsInTheFriendListAndAFanCanBeFollowedBack() throws Exception {
        login("10001");
        PersonHomePageAct p = Robolectric.buildActivity(PersonHomePageAct.class, new Intent().putExtra("userid", "10802")).setup().get();
        // The home page must finish loading, with the profile name and the follow label shown,
        // before the follow button is pressed.
        waitFor(() -> "加关注".equals(text(p, R.id.tvJgz)) && "阿兰".equals(text(p, R.id.person_card_name)));
        click(p, R.id.jgz_ll);
        waitForToast("操作成功");
        assertNotNull(follow("10001", "10802"));

        FriendActivity f = Robolectric.setupActivity(FriendActivity.class);
        View alan = row(f, R.id.rv_friend, "阿兰");
        assertEquals("会做蛋糕", ((TextView) alan.findViewById(R.id.tv_describe)).getText().toString());
        // The friend row shows the followed user's description and visit count from the backend
        // data.
        assertEquals("2", ((TextView) alan.findViewById(R.id.tv_visit_count)).getText().toString());
        row(f, R.id.rv_friend, "小周").findViewById(R.id.iv_go_attention).performClick();
        waitFor(() -> follow("10001", "10801") != null);
        // Following back a fan removes the click listener from that row's button, so it cannot be
        // pressed a second time.
        waitFor(() -> !row(f, R.id.rv_friend, "小周").findViewById(R.id.iv_go_attention).hasOnClickListeners());
    }

    @Test
    public void myCommentsListRepliesAndOpenPosts() throws Exception {
        login("10001");
        CommentActivity c = Robolectric.setupActivity(CommentActivity.class);
        View item = row(c, R.id.rv_comment, "拍得真好");
        item.findViewById(R.id.item_common_reply).performClick();
        waitFor(() -> c.findViewById(R.id.reply_comment_rl).getVisibility() == View.VISIBLE);
        // Sending with an empty field must be refused before any request is made.
        tap(c, R.id.reply_comment_submit);
        waitForToast("请填写评论");
        type(c, R.id.reply_comment_et, "谢谢捧场");
        tap(c, R.id.reply_comment_submit);
        waitForToast("评论成功");
        Map<String, Object> reply = BackendServer.state().find("comments", "content", "谢谢捧场");
        // Arrays.asList compares the types too: post and parent ids must be Integers, and the
        // replied-to user id must be a String.
        assertEquals(Arrays.asList(801, 8001, "10801"), Arrays.asList(reply.get("userDynamicId"), reply.get("parentId"), reply.get("bUserId")));
        // a reply to a reply: the screen names the comment it sits under in place of the post
        row(c, R.id.rv_comment, "我也想去看").findViewById(R.id.item_common_reply).performClick();
        type(c, R.id.reply_comment_et, "一起去");
        tap(c, R.id.reply_comment_submit);
        waitFor(() -> BackendServer.state().find("comments", "content", "一起去") != null);
        reply = BackendServer.state().find("comments", "content", "一起去");
        // Replying to a reply keeps the post 801 and the parent 8001 but addresses 10802, the
        // author of the reply being answered.
        assertEquals(Arrays.asList(801, 8001, "10802"), Arrays.asList(reply.get("userDynamicId"), reply.get("parentId"), reply.get("bUserId")));

        item.performClick();
        Intent open = shadowOf(c).getNextStartedActivity();
        assertEquals(DynamicsDetailActivity.class.getName(), open.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing dynamic_id fails this check.
        assertEquals(801, open.getIntExtra("dynamic_id", 0));
    }

    private static Map<String, Object> follow(String a, String b) {
        // Both ids are compared as Strings with equals, and the first matching record is returned,
        // or null if none matches.
        for (Map<String, Object> f : BackendServer.state().list("follows")) if (a.equals(f.get("userId")) && b.equals(f.get("bUserId"))) return f;
        return null;
    }
}
