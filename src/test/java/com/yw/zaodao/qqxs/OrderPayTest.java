/*
 * Robolectric tests of the shop pay screen on a tall w360dp-h1600dp layout, with 10001 logged in
 * by writing preferences in @Before. One test goes from cart to committed order to a balance
 * payment. It sets the pay password on the first attempt and pays on the second. The others open
 * the pay screen through payScreen on an inserted unpaid order and check that a wrong password,
 * WeChat and Alipay all leave the order, the balance and the started activities unchanged.
 */
package com.yw.zaodao.qqxs;

import static com.yw.zaodao.qqxs.ShopTest.next;
import static com.yw.zaodao.qqxs.ShopTest.tapInRow;
import static com.yw.zaodao.qqxs.ShopTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.yw.zaodao.qqxs.ui.acticity.BizOrderDetailActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.BizPayActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.CommitOrderActivity;
import com.yw.zaodao.qqxs.ui.acticity.business.ShopGoodActivity2;
import com.yw.zaodao.qqxs.util.SpUtils;
import com.yw.zaodao.qqxs.widget.CitySendTimeDialog;
import com.yw.zaodao.qqxs.widget.wheelview.WheelView;
import com.yw.zaodao.qqxs.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

/** Commit a shop order and pay it. */
@Config(qualifiers = "w360dp-h1600dp")
public class OrderPayTest extends BackendTestBase {
    /**
     * This is the backend's live record for 10001, read after payments to check the balance.
     */
    private Map<String, Object> user;

    @Before
    public void login() {
        // Writing userid and token straight into preferences skips the login screen.
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        user = BackendServer.state().user("10001");
    }

    /** Types the pay password into the password dialog that shows next. */
    private static void password(String digits) throws Exception {
        // The wait requires a showing MaterialDialog that has the input view. Setting the text is
        // all the test does; the dialog goes on without a confirm click.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_input) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.password_dialog_input)).setText(digits);
    }

    /** An unpaid order of 33.50 of the user, on the pay screen as the order screens open it. */
    private BizPayActivity payScreen() {
        // The map holds an unpaid order of type 4. Its unpayprice of 33.5 matches the "33.50"
        // extra the pay screen is opened with.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("ordernum", "SO1");
        o.put("ordertype", 4);
        o.put("statue", 0);
        o.put("buyeruserid", "10001");
        o.put("sellername", "老陈小吃");
        o.put("unpayprice", 33.5);
        // The order is added straight to backend state, so the pay screen finds it by ordernum.
        BackendServer.state().list("orders").add(o);
        return Robolectric.buildActivity(BizPayActivity.class, new Intent().putExtra("sellprice", "33.50").putExtra("ordernum", "SO1")
                .putExtra("curorderstatue", 0)).setup().get();
    }

    @Test
    public void commitTheCartAndPayFromTheBalanceSettingThePasswordFirst() throws Exception {
        ShopGoodActivity2 shop = Robolectric.buildActivity(ShopGoodActivity2.class, new Intent().putExtra("shopid", 1)).setup().get();
        tapInRow(shop, "牛肉面", R.id.iv_add);
        tapInRow(shop, "扬州炒饭", R.id.iv_add);
        click(shop, R.id.tv_pay);
        CommitOrderActivity commit = next(shop, CommitOrderActivity.class);
        waitFor(() -> text(commit, R.id.tv_address).equals("阿明  13800000001\n上海上海市浦东新区浦明路仁恒滨江园2号楼"));
        // The two items total 33.50, which later brings the balance from 100 to 66.5.
        assertTrue(text(commit, R.id.tv_actual_pay).contains("￥33.50"));
        click(commit, R.id.rl_rcv_time);
        CitySendTimeDialog when = (CitySendTimeDialog) ShadowDialog.getLatestDialog();
        ((WheelView) when.findViewById(R.id.pv_city_send_select_data)).setCurrentItem(1);
        when.findViewById(R.id.select_data_time_confirm).performClick();
        assertEquals("明天 0:00-0:30", text(commit, R.id.tv_send_time));
        type(commit, R.id.tv_comment, "少放辣");
        click(commit, R.id.btn_commit);

        BizPayActivity pay = next(commit, BizPayActivity.class);
        // Committing the order clears the saved cart.
        assertNull(SpUtils.getObject(pay, "list_shopcar"));
        String ordernum = pay.getIntent().getStringExtra("ordernum");
        Map<String, Object> order = BackendServer.state().find("orders", "ordernum", ordernum);
        assertEquals("少放辣", order.get("comment"));
        // servicetime is the next day's date in yyyy-MM-dd, taken as now plus 86400000 ms, one
        // day. A run that crosses midnight between commit and check could see different dates.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L)), order.get("servicetime"));
        assertEquals("0:00-0:30", order.get("helpbuyhour"));
        assertEquals("￥33.50", text(pay, R.id.tv_shop_sell_price));
        waitFor(() -> "100.0元".equals(text(pay, R.id.tv_yue)));

        click(pay, R.id.rb_balance);
        click(pay, R.id.btn_commit);
        // With no pay password set, the first commit asks for a new one twice, and the order stays
        // unpaid.
        password("123456");
        password("123456");
        waitForToast("密码设置成功");
        assertEquals(0, order.get("statue"));
        click(pay, R.id.btn_commit);
        password("123456");
        // The second commit asks only for the password and pays.
        waitForToast("支付成功!");
        Intent detail = shadowOf(pay).getNextStartedActivity();
        assertEquals(BizOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(ordernum, detail.getStringExtra("ORDERNUM"));
        assertEquals(1, order.get("statue"));
        // paytype 0 marks the balance payment, and the balance drops 100 − 33.5 = 66.5.
        assertEquals(0, order.get("paytype"));
        assertEquals(66.5, ((Number) user.get("balance")).doubleValue(), 0.001);
    }

    @Test
    public void wrongPasswordIsRefusedAndNothingIsPaid() throws Exception {
        user.put("paypassword", "123456");
        BizPayActivity pay = payScreen();
        waitFor(() -> "100.0元".equals(text(pay, R.id.tv_yue)));
        click(pay, R.id.rb_balance);
        click(pay, R.id.btn_commit);
        password("654321");
        // A wrong password shows its message as the content of a new MaterialDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && "支付密码错误".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        assertEquals(0, BackendServer.state().find("orders", "ordernum", "SO1").get("statue"));
        assertEquals(100.0, ((Number) user.get("balance")).doubleValue(), 0.001);
        // Nothing was paid and no next screen was started.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void weChatAndAlipayLeaveTheOrderUnpaid() throws Exception {
        BizPayActivity pay = payScreen();
        click(pay, R.id.rb_wechat);
        click(pay, R.id.btn_commit);
        waitForToast("正常调起支付");
        // WeChat hands off to the entry activity and finishes the pay screen, while the order
        // stays unpaid.
        assertEquals(WXPayEntryActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName()); // WeChat's answer
        assertTrue(pay.isFinishing());

        // A new pay screen is built from the same intent, so the Alipay attempt runs against the
        // same order.
        BizPayActivity again = Robolectric.buildActivity(BizPayActivity.class, pay.getIntent()).setup().get();
        click(again, R.id.rb_alipay);
        click(again, R.id.btn_commit);
        waitForToast("支付未完成");
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
        Map<String, Object> order = BackendServer.state().find("orders", "ordernum", "SO1");
        assertEquals(0, order.get("statue"));
        // After both attempts paytype is still unset and the balance is still 100.
        assertNull(order.get("paytype"));
        assertEquals(100.0, ((Number) user.get("balance")).doubleValue(), 0.001);
    }
}
