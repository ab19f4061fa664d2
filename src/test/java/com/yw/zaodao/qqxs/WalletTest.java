/*
 * Tests the withdrawal form and the wallet screen against the backend as user 10001, who starts
 * with a visible balance of 100. Amounts must lie between 50 and 5000, and an accepted withdrawal
 * lowers the backend balance and shows up as a record in the wallet. Other tests check that a
 * wallet stopped and restarted reloads its records, and that destroying the wallet before its
 * requests are answered does not break anything.
 */
package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;

import com.yw.zaodao.qqxs.ui.acticity.pay.MimeWalletActivity;
import com.yw.zaodao.qqxs.ui.acticity.pay.WalletCash;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.math.BigDecimal;

import backend.BackendServer;

/** The old wallet (no screen opens it): withdraw from the balance within 50 to 5000, then see it in the wallet. */
public class WalletTest extends BackendTestBase {

    @Test
    public void withdrawalOutOfLimitsIsRefusedAndOneWithinLowersTheBalance() throws Exception {
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        WalletCash cash = Robolectric.setupActivity(WalletCash.class);
        // The form is used only after the balance of 100 has loaded.
        waitFor(() -> LiveTest.shows(cash.getWindow().getDecorView(), "可提现余额:100"));
        type(cash, R.id.et_wallet_cash_name, "阿明");
        type(cash, R.id.et_wallet_cash_phone, "ming@pay.example");
        // 30 is below the minimum of 50, so the form refuses it.
        type(cash, R.id.et_wallet_cash_detailmoney, "30");
        click(cash, R.id.ll_wallet_cash_commit);
        waitForToast("最低提现50元,最高5000元");

        type(cash, R.id.et_wallet_cash_detailmoney, "60");
        click(cash, R.id.ll_wallet_cash_commit);
        waitForToast("提现成功");
        // 100 − 60 leaves 40. compareTo ignores scale, so a stored 40 and 40.0 both pass.
        assertEquals(0, new BigDecimal("40").compareTo(new BigDecimal(String.valueOf(BackendServer.state().user("10001").get("balance")))));

        MimeWalletActivity wallet = Robolectric.setupActivity(MimeWalletActivity.class);
        View screen = wallet.getWindow().getDecorView();
        waitFor(() -> LiveTest.shows(screen, "账户余额: 40") && LiveTest.shows(screen, "-60") && LiveTest.shows(screen, "提现到ming@pay.example"));
    }

    @Test
    public void anAmountOfOnlyAPointIsAskedAgain() throws Exception {
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        withdraw(".");
        waitForToast("请填写正确金额");
    }

    @Test
    public void withdrawalMadeWhileTheWalletWasEmptyIsListedOnReturn() throws Exception {
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        // Removing this user's withdrawals starts the wallet with empty record lists, which are
        // hidden (GONE).
        BackendServer.state().list("withdraws").removeIf(w -> "10001".equals(w.get("userid"))); // no withdrawal yet
        ActivityController<MimeWalletActivity> controller = Robolectric.buildActivity(MimeWalletActivity.class).setup();
        MimeWalletActivity wallet = controller.get();
        waitFor(() -> listsShown(wallet, View.GONE));

        // While the wallet is stopped, the withdrawal is made on another screen.
        controller.pause().stop();
        withdraw("60");
        waitForToast("提现成功");

        // On return, the wallet has to reload: the new record appears and both lists become
        // visible.
        controller.restart().start().resume();
        waitFor(() -> LiveTest.shows(wallet.getWindow().getDecorView(), "提现到ming@pay.example") && listsShown(wallet, View.VISIBLE));
    }

    @Test
    public void leavingTheWalletBeforeItsRecordsAnswer() throws Exception {
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        synchronized (BackendServer.state()) { // the backend answers only after the user has left
            // The wallet is created and destroyed while the backend state's lock is held;
            // letRequestsAnswer then lets its pending requests complete after it is gone.
            Robolectric.buildActivity(MimeWalletActivity.class).setup().pause().stop().destroy();
        }
        letRequestsAnswer();
    }

    /** Whether the record lists of both wallet pages (income and expense, withdrawals) have this visibility. */
    private static boolean listsShown(MimeWalletActivity wallet, int visibility) {
        // Pages that are null or have no view are skipped, and any page with a different
        // visibility fails at once. The result is true only when exactly two pages were checked.
        int pages = 0;
        for (Fragment page : wallet.getSupportFragmentManager().getFragments()) {
            if (page == null || page.getView() == null) continue;
            if (page.getView().findViewById(R.id.lv_wallet_cash).getVisibility() != visibility) return false;
            pages++;
        }
        return pages == 2;
    }

    /** Fills the withdrawal form of the old wallet with this amount and submits it. */
    private static void withdraw(String amount) {
        // Each call opens a fresh form and returns right after submitting, so the caller waits for
        // the toast itself.
        WalletCash cash = Robolectric.setupActivity(WalletCash.class);
        type(cash, R.id.et_wallet_cash_name, "阿明");
        type(cash, R.id.et_wallet_cash_phone, "ming@pay.example");
        type(cash, R.id.et_wallet_cash_detailmoney, amount);
        click(cash, R.id.ll_wallet_cash_commit);
    }
}
