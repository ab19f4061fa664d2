/*
 * Robolectric tests of rating: the buyer rates service order 7007, and then its seller, 10002,
 * rates the buyer. Shop order 7005 is rated for delivery and for the shop, with login expiry
 * checked on these screens. Each flow first submits incomplete input to see the refusal toasts in
 * order, then completes it and checks the backend record and statue. rate taps a star through real
 * touch events, and commitPastTheLimit checks the 120-character comment limit.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.yw.zaodao.qqxs.ui.acticity.BizOrderDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.BizEvaluateActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.EvaluateAllActivity;
import com.yw.zaodao.qqxs.ui.acticity.fabu.SkillDetailsActivity;
import com.yw.zaodao.qqxs.ui.acticity.login.LoginActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.MimeOrderActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderBuyerEvaluateActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.order.OrderEvaluateActivity;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;

import java.util.Arrays;

/** The buyer rates a service order and then its seller rates the buyer; a shop order is rated for delivery and shop (and joins the shop's comments). */
public class OrderEvaluateTest extends OrderTestBase {

    /** The user taps the given star of a laid-out bar. */
    private static void rate(RatingBar bar, int stars) {
        // x falls three quarters of the way across the requested star inside the padding. For
        // example, with 5 stars, left padding 10 and content width 200, asking for 4 stars gives x
        // = 10 + 200 × 3.75 / 5 = 160.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.25f) / bar.getNumStars();
        long t = SystemClock.uptimeMillis();
        // Down and up are sent at the same point and time, which the bar handles as a single tap.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
    }

    /** An input method commits a three-character word at the cursor when one more character would reach the 120 limit. */
    private static void commitPastTheLimit(Activity a, int id) {
        EditText comment = a.findViewById(id);
        // The text is 119 copies of one character, with the cursor at the end.
        comment.setText(new String(new char[119]).replace('\0', '好'));
        comment.setSelection(119);
        comment.getText().insert(119, "很耐心");
        // Inserting three characters would make 122. The assertion requires 120, so the field
        // trims the insert to fit rather than dropping it.
        assertEquals(120, comment.length());
    }

    @Test
    public void buyerThenSellerRateAServiceOrderWhichIsThenDone() throws Exception {
        login("10001");
        MimeOrderActivity list = orders();
        tap(row(tab(list, 4), "吉他入门"), "立即评价");
        OrderBuyerEvaluateActivity rate = next(list, OrderBuyerEvaluateActivity.class);
        click(rate, R.id.ll_order_buyer_evaluate_commit);
        waitForToast("请输入评论");
        commitPastTheLimit(rate, R.id.et_order_buyer_evaluate_needs);
        // The long text is replaced with a short comment before the next submit.
        type(rate, R.id.et_order_buyer_evaluate_needs, "老师很耐心");
        click(rate, R.id.ll_order_buyer_evaluate_commit);
        waitForToast("请评分");
        ((RatingBar) rate.findViewById(R.id.rc_buyer_rate)).setRating(5);
        click(rate, R.id.ll_order_buyer_evaluate_commit);
        waitForToast("提交评论成功");
        assertEquals(1, order("7007").get("bbuyerassessed"));
        assertEquals(5, order("7007").get("buyervoterate"));
        // The buyer's rating moves 7007 to statue 4, so it leaves the evaluate tab.
        assertEquals(4, statue("7007"));
        assertFalse(texts(tab(orders(), 4)).contains("吉他入门"));

        login("10002");
        OrderDetailActivity d = detail("7007");
        assertEquals("买家已评价", text(d, R.id.tv_orderdetail_status));
        click(d, R.id.bt_orderdetail_bottom_2);
        OrderEvaluateActivity back = next(d, OrderEvaluateActivity.class);
        ((RatingBar) back.findViewById(R.id.rc_rate)).setRating(4);
        commitPastTheLimit(back, R.id.et_order_evaluate_needs);
        type(back, R.id.et_order_evaluate_needs, "按时上课的好学生");
        click(back, R.id.ll_order_commit);
        // The seller's rating finishes the screen and moves the order to statue 5.
        waitFor(back::isFinishing);
        assertEquals(5, statue("7007"));
        assertEquals("按时上课的好学生", order("7007").get("sellercomment"));

        // serviceid is set so that the skill page for service 1 gathers this order's comments.
        order("7007").put("serviceid", 1);
        SkillDetailsActivity skill = start(SkillDetailsActivity.class, new Intent().putExtra("userid", "10002").putExtra("serviceid", 1));
        waitFor(() -> text(skill, R.id.tv_skills_title).length() > 0);
        click(skill, R.id.ll_evaluate_title);
        EvaluateAllActivity all = next(skill, EvaluateAllActivity.class);
        lay(all);
        View row = ((RecyclerView) all.findViewById(R.id.rcv_all_evaluate)).getChildAt(0);
        assertTrue(texts(row).containsAll(Arrays.asList("老师很耐心", "按时上课的好学生")));
        // The row's bar shows 4, the seller's rating, not the buyer's 5.
        assertEquals(4, ((android.widget.RatingBar) row.findViewById(R.id.ratingBar)).getRating(), 0);
    }

    @Test
    public void shopOrderWithoutPlatformActivitiesShowsItsDetail() throws Exception {
        login("10001");
        // Without activityInfos the detail still loads and shows the delivery fee.
        order("7005").remove("activityInfos");
        BizOrderDetailActivity d = start(BizOrderDetailActivity.class, new Intent().putExtra("ORDERNUM", "7005"));
        waitFor(() -> text(d, R.id.btn_two).equals("立即评价"));
        assertEquals("￥3", text(d, R.id.tv_express));
    }

    @Test
    public void shopOrderIsRatedForDeliveryAndShopAndIsDone() throws Exception {
        login("10001");
        BizOrderDetailActivity d = start(BizOrderDetailActivity.class, new Intent().putExtra("ORDERNUM", "7005"));
        waitFor(() -> text(d, R.id.btn_two).equals("立即评价"));
        assertTrue(text(d, R.id.tv_order_status_des).contains("待评价"));
        click(d, R.id.btn_two);
        BizEvaluateActivity rate = next(d, BizEvaluateActivity.class);
        lay(rate);
        int[] at = new int[2];
        rate.findViewById(R.id.btn_commit).getLocationInWindow(at);
        // The commit button's top must lie within the first 1000 pixels of the window.
        assertTrue(at[1] < 1000);
        assertTrue(texts(rate.findViewById(R.id.biz_flowlayout)).containsAll(Arrays.asList("牛肉面", "豆浆")));
        click(rate, R.id.btn_commit);
        // Delivery is checked before the shop, so the shop refusal appears only after delivery is
        // rated.
        waitForToast("请对配送服务进行评分");
        rate((RatingBar) rate.findViewById(R.id.deliver_rating), 4);
        click(rate, R.id.btn_commit);
        waitForToast("请对商家进行评分");
        rate((RatingBar) rate.findViewById(R.id.biz_rating), 5);
        type(rate, R.id.et_biz_evaluate, "送得很快");
        click(rate, R.id.btn_commit);
        waitForToast("评价成功");
        assertEquals(5, statue("7005"));
        assertEquals(4, order("7005").get("buyervoteratedelivery"));
        // The ordered dishes are stored joined by commas in list order, and the comment goes into
        // a separate ordercomments record.
        assertEquals("牛肉面,豆浆", order("7005").get("orderdishes"));
        assertEquals("送得很快", backend.BackendServer.state().find("ordercomments", "ordernum", "7005").get("buyercomment"));
    }

    @Test
    public void anExpiredLoginOnTheShopOrderScreensGoesToLogin() throws Exception {
        login("10001");
        BizOrderDetailActivity d = start(BizOrderDetailActivity.class, new Intent().putExtra("ORDERNUM", "7005"));
        waitFor(() -> text(d, R.id.btn_two).equals("立即评价"));
        click(d, R.id.btn_two);
        BizEvaluateActivity rate = next(d, BizEvaluateActivity.class);
        rate((RatingBar) rate.findViewById(R.id.deliver_rating), 4);
        rate((RatingBar) rate.findViewById(R.id.biz_rating), 5);
        type(rate, R.id.et_biz_evaluate, "送得很快");
        // Overwriting the stored token makes the next request fail as an expired login.
        SpUtils.putString(App.getInstance(), "tokens", "expired");
        click(rate, R.id.btn_commit);
        waitForToast("登录超时,请重新登录");
        assertEquals(LoginActivity.class.getName(), waitForNextActivity(rate));
        // The expiry clears the stored userid to an empty string and opens the login screen.
        assertEquals("", SpUtils.getString(App.getInstance(), "userid"));

        login("10001");
        // The second part checks that loading the detail itself also sends an expired login to the
        // login screen.
        SpUtils.putString(App.getInstance(), "tokens", "expired");
        BizOrderDetailActivity again = start(BizOrderDetailActivity.class, new Intent().putExtra("ORDERNUM", "7005"));
        assertEquals(LoginActivity.class.getName(), waitForNextActivity(again));
    }
}
