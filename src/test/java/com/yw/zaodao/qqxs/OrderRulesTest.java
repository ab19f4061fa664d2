/*
 * Checks the rules the order list rests on by calling the list request directly rather than
 * through the UI. It then ties each tab title to OrderStateUtils wording and checks that the
 * backend refuses a stale or foreign action. tab() turns the callback-based ListHttpHelper2
 * request into a sorted list by polling a flag that both the success and error callbacks set.
 */
package com.yw.zaodao.qqxs;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.yw.zaodao.qqxs.http.interfaces.ListHttpCallBack;
import com.yw.zaodao.qqxs.models.bean.OrderInfoDetail;
import com.yw.zaodao.qqxs.models.biz.ListHttpHelper2;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderDetailActivity;
import com.yw.zaodao.qqxs.util.OrderStateUtils;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules the order lists rest on: which statuses each tab holds, the words for them, and refused actions. */
public class OrderRulesTest extends OrderTestBase {

    /** The order numbers the list request of a tab answers (ListHttpHelper2, as the tabs ask). */
    private static List<String> tab(int tab) throws Exception {
        List<String> nums = new ArrayList<>();
        // A one-element array lets the anonymous callback set the flag, since a captured local
        // boolean cannot be reassigned from inside it.
        boolean[] done = {false};
        // The token and user id come from the same preferences login() writes; page 0 and the tab
        // index are passed as the list's page and kind.
        ListHttpHelper2.listHttp(App.getInstance(), SpUtils.getString(App.getInstance(), "tokens"), SpUtils.getString(App.getInstance(), "userid"), 0, tab, new ListHttpCallBack() {
            @Override
            public void success(List<OrderInfoDetail> list) {
                for (OrderInfoDetail o : list) nums.add(o.getOrdernum());
                done[0] = true;
            }

            @Override
            public void error() {
                // error also ends the wait, leaving nums empty so that the caller's equality check
                // fails instead of hanging.
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
        // Sorting makes the assertions independent of the order in which the server returns rows.
        Collections.sort(nums);
        return nums;
    }

    @Test
    public void eachTabHoldsTheStatusesItsTitleNamesForBuyerAndSeller() throws Exception {
        login("10001");
        assertEquals(asList("7001", "7002", "7003", "7004", "7005", "7006", "7007"), tab(0));
        assertEquals(asList("7001"), tab(1));
        assertEquals(asList("7002"), tab(2));
        assertEquals(asList("7003", "7004"), tab(3));
        assertEquals(asList("7005", "7007"), tab(4));
        // Setting bbuyerassessed to 1 on 7007 drops it from tab 4 while 7005 stays, so that tab
        // depends on this flag as well as on status.
        order("7007").put("bbuyerassessed", 1);
        assertEquals(asList("7005"), tab(4));

        TabLayout titles = (TabLayout) orders().findViewById(R.id.tab_buyer_title);
        // firstStatue[t - 1] is the statue whose OrderStateUtils text must equal tab t's title:
        // tab 1 to 0, tab 2 to 1, tab 3 to 2, tab 4 to 4. Statue 3 has no tab and is checked on
        // its own below.
        int[] firstStatue = {0, 1, 2, 4};
        for (int t = 1; t <= 4; t++) assertEquals(titles.getTabAt(t).getText().toString(), OrderStateUtils.OrderState(firstStatue[t - 1]));
        assertEquals("已服务", OrderStateUtils.OrderState(3));

        login("10002");
        // As seller 10002, the same tab indices filter the seller's orders, giving 7002 and 7008
        // in tab 2 and only 7007 in tab 4.
        assertEquals(asList("7002", "7008"), tab(2));
        assertEquals(asList("7007"), tab(4));
    }

    @Test
    public void actionOnAStaleStatusOrOnSomeoneElsesOrderIsRefused() throws Exception {
        login("10002");
        // Both screens load while 7002 still has its first status. The second screen's accept
        // arrives after the first has moved the order, so the backend answers with the
        // stale-status toast and statue stays 2.
        OrderDetailActivity first = detail("7002"), second = detail("7002");
        click(first, R.id.bt_orderdetail_bottom_2);
        waitForToast("接单成功");
        click(second, R.id.bt_orderdetail_bottom_2);
        waitForToast("订单状态已变化，请刷新");
        assertEquals(2, statue("7002"));

        login("10001");
        // 7008 is not among buyer 10001's orders, so opening it by number as 10001 gets the
        // not-found toast.
        start(OrderDetailActivity.class, new Intent().putExtra("ORDERNUM", "7008"));
        waitForToast("订单不存在");
    }
}
