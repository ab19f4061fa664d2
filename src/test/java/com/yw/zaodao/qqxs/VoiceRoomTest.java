/*
 * Creates a neighbour voice room as user 10001 and joins it as 10002, using the sign-in, pick,
 * answer, verify and shows helpers from LiveTest. The first create is refused until the real-name
 * check is done. After verify, the room opens on the owner's screen, and the backend room record
 * is checked for its label, viewers, visitors and heat. The second user finds the room in the
 * list, joins it, and sends a message that appears on the owner's screen.
 */
package com.yw.zaodao.qqxs;

import static com.yw.zaodao.qqxs.LiveTest.answer;
import static com.yw.zaodao.qqxs.LiveTest.pick;
import static com.yw.zaodao.qqxs.LiveTest.shows;
import static com.yw.zaodao.qqxs.LiveTest.signIn;
import static com.yw.zaodao.qqxs.LiveTest.verify;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.yw.zaodao.live.entertainment.activity.VoiceChatRoomActivity;
import com.yw.zaodao.qqxs.live.ChatRoomIdentifyActivity;
import com.yw.zaodao.qqxs.ui.acticity.NeighborChatRoomActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.RealNameAuthActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.Map;

import backend.BackendServer;

/** Neighbour voice chat rooms. */
public class VoiceRoomTest extends BackendTestBase {

    @Test
    public void roomIsCreatedAfterTheRealNameCheckAndAMemberTakesASeatAndChats() throws Exception {
        signIn("10001");
        int seeded = BackendServer.state().list("chatRooms").size();
        ChatRoomIdentifyActivity create = Robolectric.setupActivity(ChatRoomIdentifyActivity.class);
        type(create, R.id.et_roomName, "晚饭后聊聊");
        // Checks the tag at position 1; the backend later records it as the label 唱歌.
        pick(create, R.id.gv_tags, 1, R.id.cb_tag);
        click(create, R.id.bt_create);
        answer(DialogInterface.BUTTON_POSITIVE); // 您还没有完成实名认证,是否立即认证
        assertEquals(RealNameAuthActivity.class.getName(), waitForNextActivity(create));
        // Refusing the first create leaves the number of rooms unchanged.
        assertEquals(seeded, BackendServer.state().list("chatRooms").size());

        verify("10001");
        click(create, R.id.bt_create);
        waitFor(() -> shadowOf(create).peekNextStartedActivity() != null);
        // The room screen is built from the intent that the create screen started, so it opens the
        // new room.
        VoiceChatRoomActivity host = Robolectric.buildActivity(VoiceChatRoomActivity.class, shadowOf(create).getNextStartedActivity()).setup().get();
        waitFor(() -> "晚饭后聊聊".equals(((TextView) host.findViewById(R.id.toolbar_title)).getText().toString()));
        // The new room is the last entry in the backend's room list.
        Map<String, Object> room = last("chatRooms");
        assertEquals("唱歌", room.get("label"));
        waitFor(() -> { // the owner's screen reports who is in the room
            // Each poll moves the looper forward 100 ms so the owner's screen can send its report
            // of who is in the room.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return ((List<?>) room.get("viewers")).contains("10001");
        });

        signIn("10002");
        NeighborChatRoomActivity list = Robolectric.setupActivity(NeighborChatRoomActivity.class);
        RecyclerView rooms = (RecyclerView) list.findViewById(R.id.rv_neighborChartroom);
        waitFor(() -> shows(rooms, "晚饭后聊聊"));
        // The first card's count is 1 because only the owner is in the room.
        assertEquals("1", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_manCount)).getText().toString()); // the owner alone
        assertEquals(true, shows(rooms.getChildAt(0), "热度：") && shows(host.getWindow().getDecorView(), "房间号："));
        rooms.getChildAt(0).performClick();
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        // The member's room screen is built from the intent started by tapping the card.
        VoiceChatRoomActivity member = Robolectric.buildActivity(VoiceChatRoomActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> shows(host.findViewById(R.id.rv_userhead), "小芳"));
        waitFor(() -> ((List<?>) room.get("visitors")).contains("10002"));
        // After the member has joined, the room's heat is 10.
        assertEquals(10, room.get("heat"));

        click(member, R.id.iv_msg);
        type(member, R.id.editTextMessage, "大家晚上好");
        click(member, R.id.bt_sendText);
        // A message sent from the member's screen must appear in the owner's message list.
        waitFor(() -> shows(host.findViewById(R.id.rv_messageList), "大家晚上好"));
    }
}
