/*
 * Drives the account screens under Robolectric against the backend and checks the backend's user
 * and withdrawal records afterwards. Each flow starts from account(), which logs in user 10001 and
 * waits for a balance of 100.0. The flows cover a first withdrawal that sets the pay password,
 * password and balance rejections, cashing out received gifts as heat, and buying gift coupons
 * from the balance. Tests that skip setting the password put "paypassword" into the user record
 * directly, so the password dialog asks for it and does not ask for a new one.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.yw.zaodao.qqxs.ui.acticity.mine.MyAccountActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PayGiftActivity;
import com.yw.zaodao.qqxs.ui.acticity.mine.PurchaseGiftAct;
import com.yw.zaodao.qqxs.ui.acticity.others.ExchangeGoldActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.WithdrawalActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.WithdrawalHotActivity;
import com.yw.zaodao.qqxs.ui.acticity.others.WithdrawalRecerdActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.util.Map;

import backend.BackendServer;

/** Account, gift coupons, withdrawals and the pay password. */
public class AccountTest extends MineTestBase {

    private static double balance() {
        // The stored balance may be a number or a string; going through String.valueOf lets both
        // parse.
        return Double.parseDouble(String.valueOf(user("10001").get("balance")));
    }

    /**
     * Amounts are compared with BigDecimal.compareTo, which ignores scale: a stored "30.00"
     * matches 30.0, while BigDecimal.equals would not.
     */
    private static boolean withdrawn(String userid, double money) {
        for (Map<String, Object> w : BackendServer.state().list("withdraws"))
            if (userid.equals(w.get("userid")) && new BigDecimal(String.valueOf(w.get("money"))).compareTo(BigDecimal.valueOf(money)) == 0) return true;
        return false;
    }

    private static MyAccountActivity account() throws Exception {
        login("10001");
        MyAccountActivity a = Robolectric.setupActivity(MyAccountActivity.class);
        // Waiting for the shown balance ensures the account data has loaded before any button is
        // pressed.
        waitFor(() -> "100.0".equals(text(a, R.id.my_account_gold_num)));
        return a;
    }

    /**
     * Opens the withdrawal form from the account screen and fills in the account, name and amount,
     * leaving submit to the caller.
     */
    private static WithdrawalActivity withdrawal(String money) throws Exception {
        MyAccountActivity a = account();
        click(a, R.id.my_account_withdrawal);
        WithdrawalActivity w = next(a);
        assertEquals("可提现金额100.0元", text(w, R.id.withdrawabl_can_money));
        type(w, R.id.withdrawal_et_account, "13800000001");
        type(w, R.id.withdrawal_et_name, "王明");
        type(w, R.id.withdrawal_money_et, money);
        return w;
    }

    @Test
    public void firstWithdrawalSetsThePayPasswordThenLowersTheBalanceAndIsRecorded() throws Exception {
        MyAccountActivity a = account();
        click(a, R.id.my_account_withdrawal);
        WithdrawalActivity w = next(a);
        // Submitting the empty form must be rejected by a client-side check before any password is
        // asked for.
        tap(w, R.id.withdrawal_submit);
        waitForToast("请填写支付宝账号");
        type(w, R.id.withdrawal_et_account, "13800000001");
        type(w, R.id.withdrawal_et_name, "王明");
        type(w, R.id.withdrawal_money_et, "30");
        tap(w, R.id.withdrawal_submit);
        // The user has no pay password yet, so the first submit asks for a new one twice and
        // stores it.
        password("请设置您的支付密码", "123456");
        password("请再次输入您的支付密码", "123456");
        waitForToast("密码设置成功");
        assertEquals("123456", user("10001").get("paypassword"));

        // The second submit asks only for the password and sends the request: 100 minus 30 leaves
        // the 70.0 checked below.
        tap(w, R.id.withdrawal_submit);
        password("请输入支付密码", "123456");
        confirm("申请提现成功,将在1-7个工作日提现至您的账户");
        assertEquals(70.0, balance(), 0.001);
        assertTrue(w.isFinishing());

        WithdrawalRecerdActivity r = Robolectric.setupActivity(WithdrawalRecerdActivity.class);
        // The new record shows the amount as -30 with the pending status, and an already-withdrawn
        // row must also be listed.
        assertTrue(has(row(r, R.id.withdrawal_recerd_recycler, "-30"), "申请中"));
        row(r, R.id.withdrawal_recerd_recycler, "已提现");
    }

    @Test
    public void payPasswordMustBeTypedTwiceTheSameAndRightAndAmountWithinBalance() throws Exception {
        WithdrawalActivity w = withdrawal("30");
        tap(w, R.id.withdrawal_submit);
        password("请设置您的支付密码", "123456");
        password("请再次输入您的支付密码", "654321");
        waitForToast("两次密码输入不一致");
        // A mismatched second entry must not store any password.
        assertNull(user("10001").get("paypassword"));

        user("10001").put("paypassword", "123456");
        tap(w, R.id.withdrawal_submit);
        password("请输入支付密码", "111111");
        // The server's rejections come back as toasts that begin with its code: 401 for a wrong
        // password, 402 when 100.01 exceeds the 100.0 balance.
        waitForToast("401支付密码错误");
        type(w, R.id.withdrawal_money_et, "100.01");
        tap(w, R.id.withdrawal_submit);
        password("请输入支付密码", "123456");
        waitForToast("402余额不足");
        assertEquals(100.0, balance(), 0.001);
        // Neither rejected attempt may change the balance or create a withdrawal record.
        assertTrue(!withdrawn("10001", 100.01));
    }

    @Test
    public void receivedGiftsAreWithdrawnAsHeat() throws Exception {
        user("10001").put("paypassword", "123456");
        MyAccountActivity a = account();
        click(a, R.id.my_account_gold);
        ExchangeGoldActivity g = next(a);
        row(g, R.id.exchange_gold_recyclerview, "火箭");
        // After the rocket row loads, the header shows 52.57 of gift heat available to withdraw.
        waitFor(() -> "52.57".equals(((android.widget.TextView) g.findViewById(R.id.header_gold_num)).getText().toString()));
        g.findViewById(R.id.header_gold_submit).performClick();
        WithdrawalHotActivity h = next(g);
        assertEquals("52.57", text(h, R.id.withdrawal_money_tv));
        type(h, R.id.withdrawal_et_account, "13800000001");
        type(h, R.id.withdrawal_et_name, "王明");
        tap(h, R.id.withdrawal_submit);
        password("请输入支付密码", "123456");
        confirm("申请提现成功,将在1-7个工作日提现至您的账户");
        // The withdrawal record is expected to hold 50.99, not the 52.57 that was shown.
        assertTrue(withdrawn("10001", 50.99));

        ExchangeGoldActivity again = Robolectric.setupActivity(ExchangeGoldActivity.class);
        // Once the heat has been withdrawn the header reads 0.0, and a second cash-out is refused
        // with the minimum-amount message.
        waitFor(() -> "0.0".equals(((android.widget.TextView) again.findViewById(R.id.header_gold_num)).getText().toString()));
        again.findViewById(R.id.header_gold_submit).performClick();
        confirm("金额超过50元可提现");
    }

    @Test
    public void giftCouponsArePaidFromTheBalanceWithinIt() throws Exception {
        user("10001").put("paypassword", "123456");
        MyAccountActivity a = account();
        waitFor(() -> "当前持有礼券: 50".equals(text(a, R.id.my_account_hot)));
        click(a, R.id.my_account_exchange);
        PurchaseGiftAct p = next(a);
        // The 6.0 coupon pack is worth 60 coupons, as the next screen confirms.
        row(p, R.id.purchase_gift_recyclerview, "¥ 6.0").performClick();
        PayGiftActivity pay = next(p);
        waitFor(() -> "100.0元".equals(text(pay, R.id.tv_balance)));
        assertEquals("60礼券", text(pay, R.id.pay_gift_buy_bond));
        tap(pay, R.id.pay_gift_submit);
        waitForToast("请选择付款方式");
        click(pay, R.id.rb_balance);
        tap(pay, R.id.pay_gift_submit);
        password("请输入支付密码", "123456");
        waitForToast("支付成功!");
        // Paying from the balance takes 100.0 down to 94.0, and gold goes from the 50 held to 110.
        assertEquals(94.0, balance(), 0.001);
        assertEquals(110, user("10001").get("gold"));

        user("10001").put("balance", 5.0);
        // Copying the previous intent reopens the payment screen for the same pack, now with a
        // balance of 5.0.
        PayGiftActivity more = Robolectric.buildActivity(PayGiftActivity.class, new Intent(pay.getIntent())).setup().get();
        waitFor(() -> "5.0元".equals(text(more, R.id.tv_balance)));
        click(more, R.id.rb_balance);
        tap(more, R.id.pay_gift_submit);
        // With 5.0 left, the balance option is refused; the Alipay path then ends with "支付未完成",
        // the same text PayUtils shows for any status other than 9000.
        waitForToast("账户余额不足，请选择微信或支付宝支付");
        click(more, R.id.rb_alipay);
        tap(more, R.id.pay_gift_submit);
        waitForToast("支付未完成");
        // Neither failed attempt may add coupons.
        assertEquals(110, user("10001").get("gold"));
    }
}
