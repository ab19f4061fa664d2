/*
 * Robolectric tests of the message screens against the backend server and the IM client. Each test
 * first logs in as account 10001 through NearbyTestBase's helpers, and some also log in to the IM.
 * Incoming texts are fed to the IM with `receive`, and the session list is read row by row through
 * `row`. The last two tests start GeTuiPushIntentService with a transmitted JSON payload. They
 * then check notification 1 and the intent it would open, which depends on whether the
 * ActivityManager reports a running task.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.igexin.sdk.message.GTTransmitMessage;
import com.netease.nim.uikit.P2PMessageActivity;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.yw.zaodao.qqxs.push.GeTuiPushIntentService;
import com.yw.zaodao.qqxs.ui.acticity.MainActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PersonHomePageAct;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.MessageActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.StrangerActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.SysDetailMsgActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.msg.SysMsgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

import backend.BackendServer;

/** IM sessions (friends and strangers) with unread counts, system messages, push payloads. */
public class MessageTest extends NearbyTestBase {

    /** A P2P text from one account to the logged-in one, through the IM stand-in. */
    private static void receive(String from, String text) {
        // The message is built for session 10001, the account `loginWithIm` signs in as, so it
        // lands in the logged-in user's sessions.
        IMMessage m = MessageBuilder.createTextMessage("10001", SessionTypeEnum.P2P, text);
        // Overriding the sender decides which session row it counts toward: a followed friend's
        // row, or the grouped strangers row.
        m.setFromAccount(from);
        NIMClient.getService(MsgService.class).sendMessage(m, false);
    }

    private static View row(MessageActivity messages, String text) throws Exception {
        // This waits until a shown TextView has exactly this text. The loop below then climbs
        // parents until it reaches the direct child of rv_message, which is the whole list row.
        View v = text(messages, text);
        while (v.getParent() != messages.findViewById(R.id.rv_message)) v = (View) v.getParent();
        return v;
    }

    /** Logged in to the app and, as the app does at log-in, to the IM. */
    private static void loginWithIm() {
        // This stores userid 10001, its token and the fixed location, and the IM login below uses
        // the same account.
        login();
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "yx"));
    }

    @Test
    public void imMessagesShowInTheSessionListWithUnreadCounts() throws Exception {
        loginWithIm();
        // The message arrives before the list opens, so the first load must already count it as 1
        // unread.
        receive("10002", "晚上一起吃饭吗");
        MessageActivity messages = start(MessageActivity.class);
        View friend = row(messages, "晚上一起吃饭吗");
        assertEquals("1", ((android.widget.TextView) friend.findViewById(R.id.tv_unread)).getText().toString());

        // while the list is open: a second message from the friend, one from a stranger (not followed)
        receive("10002", "七点楼下见");
        // This sender is not followed, so the message must go to the grouped strangers row rather
        // than a row of its own.
        receive("10003", "你好，请问车位还出租吗");
        // The friend's row is found by its newest text, so it has been updated in place while
        // open; its unread count must now be 2.
        View again = row(messages, "七点楼下见");
        assertEquals("2", ((android.widget.TextView) again.findViewById(R.id.tv_unread)).getText().toString());
        View strangers = row(messages, "陌生人");
        assertEquals("1", ((android.widget.TextView) strangers.findViewById(R.id.tv_unread)).getText().toString());
        // Stranger texts are hidden from the main list; they only appear once the strangers row is
        // opened.
        assertFalse(shows(messages, "你好，请问车位还出租吗"));

        // `tap` climbs to the nearest parent with a click listener, so the whole row is clicked.
        tap(strangers);
        text(next(messages, StrangerActivity.class), "你好，请问车位还出租吗");
    }

    @Test
    public void aTextSentFromAProfileReachesTheOtherUserUnreadUnderTheSendersName() throws Exception {
        // The sender is signed in as 10002, whose display name the chat and the receiver's list
        // must show.
        LiveTest.signIn("10002");
        // The profile opened is that of 10001, the account that later reads the message.
        PersonHomePageAct home = start(PersonHomePageAct.class, new Intent().putExtra("userid", "10001"));
        // Waiting for the profile's name makes sure its data has loaded before the chat button is
        // used.
        text(home, "阿明");
        tap(home.findViewById(R.id.lt_ll)); // 聊天
        P2PMessageActivity chat = next(home, P2PMessageActivity.class);
        LiveTest.find(chat.getWindow().getDecorView(), EditText.class).setText("明天下午见");
        LiveTest.find(chat.getWindow().getDecorView(), Button.class).performClick();
        // The chat echoes the sent text prefixed with the sender's name.
        text(chat, "小芳: 明天下午见");

        // This switches to 10001 in both the app and the IM, so the same message is now seen from
        // the receiving side.
        loginWithIm();
        MessageActivity messages = start(MessageActivity.class);
        View row = row(messages, "明天下午见");
        assertEquals("小芳", ((android.widget.TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_unread)).getText().toString());
        tap(row);
        text(next(messages, P2PMessageActivity.class), "小芳: 明天下午见");
        // the open session is read
        waitFor(() -> row(messages, "明天下午见").findViewById(R.id.tv_unread).getVisibility() == View.GONE);
    }

    @Test
    public void readingASystemMessageClearsItsUnreadCount() throws Exception {
        loginWithIm();
        MessageActivity messages = start(MessageActivity.class);
        View system = row(messages, "系统消息");
        // The system row's count arrives after the list is shown, so the test waits for "1"
        // instead of reading it at once.
        waitFor(() -> "1".equals(((android.widget.TextView) system.findViewById(R.id.tv_unread)).getText().toString()));
        tap(system);
        SysMsgActivity list = next(messages, SysMsgActivity.class);
        text(list, "欢迎加入邻里社区");
        tap(text(list, "活动通知"));
        SysDetailMsgActivity detail = next(list, SysDetailMsgActivity.class);
        text(detail, "本周六小区广场有邻里集市");
        // Opening the detail must mark message 302 as read on the backend (bread becomes 1), not
        // just in the UI.
        waitFor(() -> ((Number) BackendServer.state().find("messages", "pushmsgid", 302).get("bread")).intValue() == 1);

        // A freshly started list re-reads the counts, proving the read state persisted.
        MessageActivity again = start(MessageActivity.class);
        waitFor(() -> row(again, "系统消息").findViewById(R.id.tv_unread).getVisibility() == View.GONE);

        // The earlier SysMsgActivity is still usable. Its toolbar action asks for confirmation,
        // and the positive button below clears every system message.
        click(list, R.id.toolbar_actionTv);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        text(list, "暂时没有系统消息");
        assertTrue(BackendServer.state().list("messages").isEmpty());
    }

    @Test
    public void pushPayloadBecomesANotificationThatOpensTheMessages() throws Exception {
        login();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // One running task with one activity is registered. The test on no open task registers
        // none, and then the notification targets MainActivity with isJump instead.
        task.numActivities = 1;
        shadowOf((ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        String payload = "{\"msgid\":7,\"msgType\":1,\"title\":\"新评论\",\"pushContent\":\"老陈评论了你的动态\"}";
        // The payload travels as the bytes of a GTTransmitMessage under the "message" extra, which
        // is what the service reads.
        Intent push = new Intent().putExtra("message", new GTTransmitMessage("app", "task1", "msg1", payload.getBytes(StandardCharsets.UTF_8), "com.yw.zaodao.qqxs", "cid"));
        Robolectric.buildService(GeTuiPushIntentService.class, push).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is posted under id 1; the wait covers any asynchronous handling in the
        // service.
        waitFor(() -> shadowOf(nm).getNotification(1) != null);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("新评论", shadowOf(n).getContentTitle().toString());
        assertEquals("老陈评论了你的动态", shadowOf(n).getContentText().toString());
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        // The msgid from the payload (7) is carried as the isPush extra of the content intent.
        assertEquals(7, open.getIntExtra("isPush", 0));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, open).create().get();
        // Creating MainActivity with that intent is enough for it to start MessageActivity
        // straight away.
        assertEquals(MessageActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushPayloadWithNoOpenTaskOpensTheMessagesThroughMain() throws Exception {
        login();
        // With an empty task list, the app counts as not running.
        shadowOf((ActivityManager) App.getInstance().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        String payload = "{\"msgid\":8,\"msgType\":1,\"title\":\"新关注\",\"pushContent\":\"小芳关注了你\"}";
        Intent push = new Intent().putExtra("message", new GTTransmitMessage("app", "task2", "msg2", payload.getBytes(StandardCharsets.UTF_8), "com.yw.zaodao.qqxs", "cid"));
        Robolectric.buildService(GeTuiPushIntentService.class, push).create().startCommand(0, 1);

        NotificationManager nm = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(nm).getNotification(1) != null);
        Intent open = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        // isJump is set so MainActivity forwards on to the messages.
        assertTrue(open.getBooleanExtra("isJump", false));
    }
}
