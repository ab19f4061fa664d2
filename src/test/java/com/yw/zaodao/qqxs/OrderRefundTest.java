/*
 * Runs both refund outcomes through the real screens against the in-process backend, switching
 * between buyer 10001 and seller 10002 with login and reading order status and balances straight
 * from BackendServer. In each test the buyer asks for a refund from the order detail's top-right
 * action and meets the form's validation toasts. The seller then answers from the same order's
 * detail screen. Finally the buyer reopens the order to see the outcome on the detail and
 * refund-detail screens. picture() runs first so that addPhoto finds a file for the picker to
 * return.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yw.zaodao.qqxs.ui.acticity.order.OrderAgreeRefund;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderRefuseRefund;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderRefundCheckallActivity;
import com.yw.zaodao.qqxs.ui.fragment.order.OrderRefundDetailActivity;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

import backend.BackendServer;

/** The buyer asks a refund with a proof photo; the seller agrees or refuses with a reason and a photo. */
public class OrderRefundTest extends OrderTestBase {

    /**
     * Opens the order's detail as whoever is signed in, checks that the top-right action is the
     * refund request, taps it and returns the form it starts. If the order's status offers some
     * other action, the text check fails before anything is tapped.
     */
    private static OrderAgreeRefund ask(String num) throws Exception {
        OrderDetailActivity d = detail(num);
        assertEquals("申请退款", text(d, R.id.tv_topright));
        click(d, R.id.tv_topright);
        return next(d, OrderAgreeRefund.class);
    }

    @Test
    public void refundAskedWithAPhotoIsAgreedAndTheBuyerGetsTheMoneyBack() throws Exception {
        picture();
        login("10001");
        OrderAgreeRefund ask = ask("7004");
        assertEquals("40 元", text(ask, R.id.tv_order_agree_price));
        click(ask, R.id.ll_order_agree_commit);
        // Submitting with no reason chosen is stopped by the form itself, so the order's statue is
        // still untouched at this point.
        waitForToast("请选择退款原因");
        click(ask, R.id.rb_1);
        addPhoto(ask, R.id.recycler_order_agree_refund);
        click(ask, R.id.ll_order_agree_commit);
        waitForToast("已申请退款");
        assertEquals(201, statue("7004"));
        List<?> imgs = (List<?>) order("7004").get("rejectImgs");
        assertEquals(1, imgs.size());
        String file = String.valueOf(imgs.get(0));
        // The stored image path is cut to the part after its last '/', which must be a key of the
        // files the backend kept from the upload; for example ".../files/abc.png" gives "abc.png".
        assertTrue(BackendServer.state().files.containsKey(file.substring(file.lastIndexOf('/') + 1)));

        login("10002");
        OrderDetailActivity seller = detail("7004");
        assertEquals("买家申请退款", text(seller, R.id.tv_orderdetail_status));
        assertEquals("少发/漏发 商品需要维修", text(seller, R.id.tv_orderdetai_whyrefuse));
        click(seller, R.id.bt_orderdetail_bottom_2);
        waitForToast("退款中...");
        assertEquals(102, statue("7004"));
        // compareTo is used rather than equals because BigDecimal equals also compares scale, so
        // 140 and 140.00 would differ.
        assertEquals(0, new BigDecimal(140).compareTo(balance("10001")));

        login("10001");
        OrderDetailActivity buyer = detail("7004");
        assertEquals("已退款", text(buyer, R.id.tv_orderdetail_status));
        click(buyer, R.id.ll_orderdetail_refuse);
        OrderRefundDetailActivity refund = next(buyer, OrderRefundDetailActivity.class);
        // The refund detail fills in after its own request, so the test polls until the status
        // line reads its final text instead of reading it once.
        waitFor(() -> text(refund, R.id.tv_order_refund_issuccess).equals("退款申请成功"));
        // This screen formats the amount as "40.0元", while the ask screen above showed "40 元" for
        // the same sum.
        assertEquals("40.0元", text(refund, R.id.tv_order_refund_money));
    }

    @Test
    public void refundAskedIsRefusedWithAReasonAndAPhotoWhichTheBuyerSees() throws Exception {
        picture();
        login("10001");
        OrderAgreeRefund ask = ask("7003");
        click(ask, R.id.rb_5);
        click(ask, R.id.ll_order_agree_commit);
        // Option rb_5 needs a typed reason, and submitting with the text field still empty gets
        // its own toast.
        waitForToast("请填写退款原因");
        type(ask, R.id.et_order_agree, "不想要了");
        click(ask, R.id.ll_order_agree_commit);
        waitForToast("已申请退款");
        assertEquals(201, statue("7003"));

        login("10002");
        OrderDetailActivity seller = detail("7003");
        click(seller, R.id.bt_orderdetail_bottom_1);
        OrderRefuseRefund refuse = next(seller, OrderRefuseRefund.class);
        click(refuse, R.id.ll_order_refuse_refund);
        waitForToast("请输入拒绝理由");
        type(refuse, R.id.et_order_refuse_refund, "已按约定做好，不能退");
        addPhoto(refuse, R.id.recycler_order_refuse_refund);
        click(refuse, R.id.ll_order_refuse_refund);
        waitForToast("拒绝申请退款成功");
        // A refusal gives the order statue 205, not the 102 that an agreed refund reaches.
        assertEquals(205, statue("7003"));
        // rejectImgs now holds the seller's refusal photo, the same field that held the buyer's
        // proof in the agree case.
        assertEquals(1, ((List<?>) order("7003").get("rejectImgs")).size());
        // The buyer's balance stays at 100 here, so the agree case's 140 is this 100 plus the 40
        // refunded.
        assertEquals(0, new BigDecimal(100).compareTo(balance("10001")));

        login("10001");
        OrderDetailActivity buyer = detail("7003");
        assertEquals("商家拒绝退款", text(buyer, R.id.tv_orderdetail_status));
        assertEquals("已按约定做好，不能退", text(buyer, R.id.tv_orderdetai_whyrefuse));
        click(buyer, R.id.ll_orderdetail_refuse);
        OrderRefundDetailActivity refund = next(buyer, OrderRefundDetailActivity.class);
        waitFor(() -> text(refund, R.id.tv_order_refund_issuccess).equals("退款申请失败"));
        assertEquals("对方拒绝退款,理由: 已按约定做好，不能退", text(refund, R.id.tv_order_refund_two));
        // The check-all screen opened from the refund detail repeats the full refusal reason on
        // its own.
        click(refund, R.id.tv_order_refund_checkall);
        OrderRefundCheckallActivity all = next(refund, OrderRefundCheckallActivity.class);
        waitFor(() -> text(all, R.id.tv_order_refuse_checkall).equals("已按约定做好，不能退"));
    }
}
