/*
 * Tests of the Mine tab's fragment, hosted alone in a plain FragmentActivity and driven through
 * MineTestBase's login, text and row helpers. The first test plants a token the backend rejects
 * and checks that the fragment clears it and logs out of the IM. It also checks that guarded rows
 * then lead to LoginActivity while settings still open. The second checks the logged-in card,
 * visitor strip and badge counts, and that listing comments clears their badge on the next load.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.yw.zaodao.qqxs.ui.fragment.mine.MineFragment;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.CommentActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.MyAccountActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.setting.SettingActivity;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The Mine tab. */
public class MineTest extends MineTestBase {

    /** MainActivity's page 3, on its own (the other pages belong to other areas' tests). */
    private static FragmentActivity mineTab() {
        FragmentActivity main = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment synchronously, so its views can be found as soon as this
        // returns.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        return main;
    }

    @Test
    public void staleLoginIsDroppedAndRowsAskForLoginButSettingsOpen() throws Exception {
        login("10001");
        // The stored token is overwritten after login, so the fragment's first request is made
        // with a token the backend does not accept.
        SpUtils.putString(App.getInstance(), "tokens", "stale");
        NIMClient.getService(AuthService.class).login(new LoginInfo("10001", "yx"));
        FragmentActivity main = mineTab();
        // The emptied token is the sign that the fragment detected the rejection and dropped the
        // login.
        waitFor(() -> SpUtils.getString(App.getInstance(), "tokens").isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mine_no_login).getVisibility());
        // Dropping the login also logs out of the IM, even though the IM login above succeeded.
        assertEquals(StatusCode.UNLOGIN, NIMClient.getStatus());
        main.findViewById(R.id.mine_frag_account).performClick();
        assertEquals(LoginActivity.class.getName(), waitForNextActivity(main));
        main.findViewById(R.id.mine_frag_setting).performClick();
        // Settings stays reachable while logged out, unlike the account row just before.
        assertEquals(SettingActivity.class.getName(), waitForNextActivity(main));
    }

    @Test
    public void mineTabShowsOwnCardVisitorsAndBadgesAndOpensRows() throws Exception {
        login("10001");
        FragmentActivity main = mineTab();
        // The card loads asynchronously; the user's name appearing marks the data as in.
        waitFor(() -> "阿明".equals(text(main, R.id.mine_name)));
        View visitors = main.findViewById(R.id.mine_frag_visitor);
        // The visitor strip holds one child view per visitor, and seed user 10001 has exactly one.
        assertEquals(1, ((LinearLayout) visitors.findViewById(R.id.mine_general_visitor)).getChildCount());
        // The badge values 2, 1 and 1 reflect what the backend reports for 10001's unseen
        // comments, friends and messages.
        assertEquals("2", ((TextView) main.findViewById(R.id.mine_frag_discuss).findViewById(R.id.mine_general_msg)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.mine_frag_friend).findViewById(R.id.mine_general_msg)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.mine_frag_message).findViewById(R.id.mine_general_msg)).getText().toString());
        main.findViewById(R.id.mine_frag_account).performClick();
        assertEquals(MyAccountActivity.class.getName(), waitForNextActivity(main));
        // the comments, once listed, no longer count as new
        main.findViewById(R.id.mine_frag_discuss).performClick();
        assertEquals(CommentActivity.class.getName(), waitForNextActivity(main));
        // The comment list is started directly, and waiting for a row with this text ensures it
        // fetched the comments; that fetch is what marks them seen.
        row(Robolectric.setupActivity(CommentActivity.class), R.id.rv_comment, "拍得真好");
        // A new tab instance reloads the counts, so the hidden comments badge proves the backend
        // updated them.
        FragmentActivity again = mineTab();
        waitFor(() -> "阿明".equals(text(again, R.id.mine_name)));
        assertEquals(View.GONE, again.findViewById(R.id.mine_frag_discuss).findViewById(R.id.mine_general_msg).getVisibility());
    }
}
