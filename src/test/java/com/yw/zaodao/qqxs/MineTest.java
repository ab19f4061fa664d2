package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;

import com.yw.zaodao.qqxs.ui.fragment.mine.MineFragment;
import com.yw.zaodao.qqxs.ui.acticity.mine.MyAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J31: the Mine tab. */
public class MineTest extends MineTestBase {

    @Test
    public void mineTabShowsOwnCardVisitorsAndBadgesAndOpensRows() throws Exception {
        login("10001");
        // MainActivity's page 3 (its other pages belong to other areas' tests)
        FragmentActivity main = Robolectric.setupActivity(FragmentActivity.class);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        waitFor(() -> "阿明".equals(text(main, R.id.mine_name)));
        View visitors = main.findViewById(R.id.mine_frag_visitor);
        assertEquals(1, ((LinearLayout) visitors.findViewById(R.id.mine_general_visitor)).getChildCount());
        assertEquals("1", ((TextView) main.findViewById(R.id.mine_frag_discuss).findViewById(R.id.mine_general_msg)).getText().toString());
        assertEquals("1", ((TextView) main.findViewById(R.id.mine_frag_friend).findViewById(R.id.mine_general_msg)).getText().toString());
        main.findViewById(R.id.mine_frag_account).performClick();
        assertEquals(MyAccountActivity.class.getName(), waitForNextActivity(main));
    }
}
