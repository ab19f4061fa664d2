/*
 * Robolectric tests of the buyer's order screens, logged in as 10001, against orders seeded by
 * OrderTestBase and read back through order, statue and balance. Each test drives the lists,
 * detail and pay screens, then checks the changed backend record. Tabs are picked by index: 0 for
 * all orders, 1 to pay, 2 to accept, 3 to serve and 4 to evaluate. lay(list) lays out the lists
 * again, so rows that change after an answer show up in texts.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.yw.zaodao.qqxs.ui.acticity.order.MimeOrderActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderDetailWillShopActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.WillPayActivity;
import com.yw.zaodao.qqxs.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.math.BigDecimal;

/** The buyer's order lists and actions: pay, tip, confirm, cancel, delete. */
public class OrderBuyerTest extends OrderTestBase {

    @Test
    public void unpaidOrderIsPaidFromToPayTabAndMovesToToAccept() throws Exception {
        login("10001");
        ActivityController<MimeOrderActivity> c = Robolectric.buildActivity(MimeOrderActivity.class).setup();
        MimeOrderActivity list = c.get();
        // Only unpaid orders belong on this tab, so the seeded order in another state must be
        // missing.
        View toPay = tab(list, 1);
        assertTrue(texts(toPay).contains("两斤苹果"));
        assertTrue(texts(toPay).containsAll(java.util.Arrays.asList("随意购", "购买物品：")));
        assertFalse(texts(toPay).contains("钢琴陪练"));
        tap(toPay, "立即支付");
        WillPayActivity pay = next(list, WillPayActivity.class);
        waitFor(() -> text(pay, R.id.tv_yue).equals("100.0元"));
        assertEquals("¥8", text(pay, R.id.tv_price));
        // Paying with no method chosen is refused with a toast, and nothing is sent.
        click(pay, R.id.ll_pay);
        waitForToast("请选择付款方式");
        click(pay, R.id.rb_balance);
        click(pay, R.id.ll_pay);
        // Balance payment here needs no password, and the screen finishes on success.
        waitFor(pay::isFinishing);
        assertEquals(1, statue("7001"));
        // The balance is compared with compareTo, so 92 and 92.0 count as equal: 100 − 8 = 92.
        assertEquals(0, new BigDecimal(92).compareTo(balance("10001")));

        // Pausing and resuming stands in for returning to the list, which makes it reload.
        c.pause().resume(); // back on the list
        // The tab shows ll_tip once it has no rows, which marks the reload as done.
        waitFor(() -> toPay.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
        lay(list);
        assertFalse(texts(toPay).contains("两斤苹果")); // the emptied tab drops the paid order's row
        View toAccept = tab(list, 2);
        // The accept tab loads on its own, so each poll lays it out again before reading its
        // texts.
        waitFor(() -> {
            lay(list);
            return texts(toAccept).containsAll(java.util.Arrays.asList("两斤苹果", "钢琴陪练"));
        });
    }

    @Test
    public void weChatAnswerReachesThePayScreenThroughTheEntryActivity() throws Exception {
        login("10001");
        MimeOrderActivity list = orders();
        tap(tab(list, 1), "立即支付");
        WillPayActivity pay = next(list, WillPayActivity.class);
        click(pay, R.id.rb_wechat);
        click(pay, R.id.ll_pay);
        // The WeChat branch starts another activity, and its intent is taken as the answer to
        // deliver.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent answer = shadowOf(pay).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Building the entry activity from that intent delivers the answer. The entry shows the
        // unfinished-payment toast and finishes.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        waitForToast("支付未完成");
        assertTrue(entry.isFinishing());
        // The pay screen logs the result code it receives. It stays open, and the order stays
        // unpaid.
        waitFor(() -> ShadowLog.getLogsForTag("WillPayActivity").stream().anyMatch(l -> l.msg.equals("onReceive: -2")));
        assertFalse(pay.isFinishing());
        assertEquals(0, statue("7001"));
    }

    @Test
    public void tipIsAddedToAWaitingHelpBuyOrderAndPaid() throws Exception {
        // Statue 1 and nothing left to pay put 7001 on the accept tab, where the tip action is
        // offered.
        order("7001").put("statue", 1);
        order("7001").put("unpayprice", 0);
        login("10001");
        MimeOrderActivity list = orders();
        tap(tab(list, 2), "加小费");
        WillPayActivity pay = next(list, WillPayActivity.class);
        assertEquals("加小费", text(pay, R.id.tv_title));
        type(pay, R.id.tv_fee, "25");
        // 25 is over the 20 limit, and the field is then retyped with 5.
        waitForToast("小费最高不能超过20元");
        type(pay, R.id.tv_fee, "5");
        click(pay, R.id.rb_balance);
        click(pay, R.id.ll_pay);
        waitFor(pay::isFinishing);
        // tipprice is read through its string form, so 5, 5.0 and "5" all compare equal. The
        // balance drops 100 − 5 = 95, and the statue stays 1.
        assertEquals(0, new BigDecimal(5).compareTo(new BigDecimal(String.valueOf(order("7001").get("tipprice")))));
        assertEquals(0, new BigDecimal(95).compareTo(balance("10001")));
        assertEquals(1, statue("7001"));
    }

    @Test
    public void servedOrderIsConfirmedFromToServeTabAndMovesToToEvaluate() throws Exception {
        login("10001");
        MimeOrderActivity list = orders();
        View toServe = tab(list, 3);
        assertTrue(texts(toServe).containsAll(java.util.Arrays.asList("上门理发", "待确认", "手工皂", "待发货")));
        tap(toServe, "确认服务");
        confirm();
        waitForToast("确认成功");
        // Confirming moves 7004 to statue 4, so it leaves tab 3 and a freshly opened list shows it
        // on tab 4.
        assertEquals(4, statue("7004"));
        waitFor(() -> {
            lay(list);
            return !texts(toServe).contains("上门理发");
        });
        assertTrue(texts(tab(orders(), 4)).contains("上门理发"));
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() throws Exception {
        login("10001");
        OrderDetailWillShopActivity d = start(OrderDetailWillShopActivity.class, new android.content.Intent().putExtra("ORDERNUM", "7001"));
        waitFor(() -> text(d, R.id.tv_orderStatue).equals("待支付"));
        assertEquals("两斤苹果", text(d, R.id.tv_orderName));
        click(d, R.id.toolbar_action);
        confirm();
        waitForToast("取消订单成功");
        // Cancelling an unpaid order gives statue 101, and a reopened detail then offers deletion.
        assertEquals(101, statue("7001"));

        OrderDetailWillShopActivity again = start(OrderDetailWillShopActivity.class, new android.content.Intent().putExtra("ORDERNUM", "7001"));
        waitFor(() -> text(again, R.id.bt_bottom).equals("删除订单"));
        click(again, R.id.bt_bottom);
        waitFor(again::isFinishing);
        // Deletion sets the bdelete flag instead of removing the record, and the all-orders tab
        // then hides the order.
        assertEquals(1, order("7001").get("bdelete"));
        assertFalse(texts(tab(orders(), 0)).contains("两斤苹果"));
    }
}
