package com.yw.zaodao.qqxs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.yw.zaodao.qqxs.ui.acticity.pay.MimeWalletActivity;
import com.yw.zaodao.qqxs.ui.acticity.pay.WalletCash;
import com.yw.zaodao.qqxs.util.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;

import backend.BackendServer;

/** J32, the old wallet (no screen opens it): withdraw from the balance within 50 to 5000, then see it in the wallet. */
public class WalletTest extends BackendTestBase {

    @Test
    public void withdrawalOutOfLimitsIsRefusedAndOneWithinLowersTheBalance() throws Exception {
        SpUtils.putString(App.getInstance(), "userid", "10001");
        SpUtils.putString(App.getInstance(), "tokens", "token10001");
        WalletCash cash = Robolectric.setupActivity(WalletCash.class);
        waitFor(() -> LiveTest.shows(cash.getWindow().getDecorView(), "可提现余额:100"));
        type(cash, R.id.et_wallet_cash_name, "阿明");
        type(cash, R.id.et_wallet_cash_phone, "ming@pay.example");
        type(cash, R.id.et_wallet_cash_detailmoney, "30");
        click(cash, R.id.ll_wallet_cash_commit);
        waitForToast("最低提现50元,最高5000元");

        type(cash, R.id.et_wallet_cash_detailmoney, "60");
        click(cash, R.id.ll_wallet_cash_commit);
        waitForToast("提现成功");
        assertEquals(0, new BigDecimal("40").compareTo(new BigDecimal(String.valueOf(BackendServer.state().user("10001").get("balance")))));

        MimeWalletActivity wallet = Robolectric.setupActivity(MimeWalletActivity.class);
        View screen = wallet.getWindow().getDecorView();
        waitFor(() -> LiveTest.shows(screen, "账户余额: 40") && LiveTest.shows(screen, "-60") && LiveTest.shows(screen, "提现到ming@pay.example"));
    }
}
