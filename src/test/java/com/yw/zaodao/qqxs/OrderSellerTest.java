/*
 * Follows the seller's side of an order through the real screens: accepting and then starting
 * service, refusing with a reason, and shipping with an express company. Each step is checked both
 * by its toast and by the statue that the backend stores. Tests switch to buyer 10001 to see the
 * same order from the other side. For the express picker, a started-for-result activity is driven
 * by hand, and its result is delivered back to the shipping form.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.yw.zaodao.qqxs.ui.acticity.order.OrderDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderRefuseOrder;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderDeliverActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderExpressDetailActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderSellerSendGoods;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.Arrays;

/** The seller accepts or refuses an order, starts the service, ships with an express company. */
public class OrderSellerTest extends OrderTestBase {

    @Test
    public void sellerAcceptsThenStartsServiceAndTheBuyerSeesItMove() throws Exception {
        login("10002");
        OrderDetailActivity d = detail("7002");
        assertEquals("待接单", text(d, R.id.tv_orderdetail_status));
        assertEquals("13800000001", text(d, R.id.tv_orderdetail_contact_phone));
        // The service time's label and value sit in sibling views, so all visible texts under the
        // value's parent are gathered and both must be present.
        assertTrue(texts((View) d.findViewById(R.id.tv_orderdetail_trade_servicetime).getParent()).containsAll(Arrays.asList("服务时间：", "2026-12-20 15:00:00")));
        click(d, R.id.bt_orderdetail_bottom_2);
        waitForToast("接单成功");
        assertEquals(2, statue("7002"));

        login("10001");
        // Once accepted, the order shows up on the buyer's tab 3 list page, found by its service
        // title.
        assertTrue(texts(tab(orders(), 3)).contains("钢琴陪练"));

        login("10002");
        OrderDetailActivity again = detail("7002");
        assertEquals("待服务", text(again, R.id.tv_orderdetail_status));
        click(again, R.id.bt_orderdetail_bottom_2);
        // Starting service asks for confirmation first; nothing is sent until the dialog's
        // positive button is tapped.
        confirm();
        waitForToast("开始服务成功");
        assertEquals(3, statue("7002"));
        // The detail screen closes itself after a successful start instead of reloading.
        assertTrue(again.isFinishing());
    }

    @Test
    public void sellerRefusesWithAReasonAndTheBuyerIsRefunded() throws Exception {
        login("10002");
        OrderDetailActivity d = detail("7008");
        click(d, R.id.bt_orderdetail_bottom_1);
        OrderRefuseOrder refuse = next(d, OrderRefuseOrder.class);
        // The refusal form checks twice before sending: first that an option is picked, then, for
        // rb_3, that a reason is typed.
        click(refuse, R.id.ll_order_refuse_commit);
        waitForToast("请选择拒绝原因");
        click(refuse, R.id.rb_3);
        click(refuse, R.id.ll_order_refuse_commit);
        waitForToast("拒单理由不能为空");
        type(refuse, R.id.et_order_refuse, "那天不在家");
        click(refuse, R.id.ll_order_refuse_commit);
        waitForToast("拒单成功");
        assertEquals(102, statue("7008"));
        assertEquals("那天不在家", order("7008").get("rejectReason"));
        // The refund goes to 10003, the buyer of 7008, rather than to 10001.
        assertEquals(0, new BigDecimal(50).compareTo(balance("10003")));
    }

    @Test
    public void sellerShipsWithAnExpressCompanyAndTheBuyerConfirmsReceipt() throws Exception {
        login("10002");
        OrderDetailActivity d = detail("7003");
        assertEquals("待发货", text(d, R.id.tv_orderdetail_status));
        click(d, R.id.bt_orderdetail_bottom_2);
        OrderSellerSendGoods send = next(d, OrderSellerSendGoods.class);
        click(send, R.id.ll_order_express_sure);
        waitForToast("请选择快递公司");

        click(send, R.id.rl_order_express_company);
        // Robolectric records a started-for-result intent instead of running it, so the test
        // starts the picker with that intent itself and later returns its result by hand.
        ShadowActivity.IntentForResult pick = shadowOf(send).getNextStartedActivityForResult();
        OrderExpressDetailActivity companies = start(OrderExpressDetailActivity.class, pick.intent);
        ListView lv = (ListView) companies.findViewById(R.id.lv_order_express_details);
        // Polls until the company list has loaded all six entries; position 2 is the one picked
        // below.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 6);
        assertEquals("中通快递", lv.getAdapter().getItem(2));
        // performItemClick with a null view, position 2 and id 2 fires the list's item listener,
        // which sets the result and finishes the picker.
        lv.performItemClick(null, 2, 2);
        assertTrue(companies.isFinishing());
        // Passing the original intent lets receiveResult match the pending request and call the
        // form's onActivityResult with the picker's result, as on a real return.
        shadowOf(send).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(companies).getResultIntent());
        assertEquals("中通快递", text(send, R.id.tv_order_express_company));
        type(send, R.id.et_order_express_number, "ZT20261217");
        click(send, R.id.ll_order_express_sure);
        waitForToast("发货成功");
        assertEquals(3, statue("7003"));

        login("10001");
        OrderDetailActivity buyer = detail("7003");
        assertEquals("已发货", text(buyer, R.id.tv_orderdetail_status));
        assertEquals("中通快递", text(buyer, R.id.tv_orderdetail_kuaidi));
        assertEquals("ZT20261217", text(buyer, R.id.tv_orderdetail_kuaididanhao));
        ListView track = (ListView) buyer.findViewById(R.id.mylv_orderdetail);
        // The tracking list shows one row once the express query answers, and tapping it opens the
        // route screen for that tracking number.
        waitFor(() -> track.getAdapter() != null && track.getAdapter().getCount() == 1);
        track.performItemClick(null, 0, 0);
        OrderDeliverActivity route = next(buyer, OrderDeliverActivity.class);
        waitFor(() -> text(route, R.id.tv_order_deliver_trackno).equals("ZT20261217"));
        // Confirming receipt from the buyer's detail moves statue from 3 to 4.
        click(buyer, R.id.bt_orderdetail_bottom_2);
        confirm();
        waitForToast("确认收货成功");
        assertEquals(4, statue("7003"));
    }
}
