/*
 * Binds WalletCash's six annotated views by id and sends clicks on the back icon and the submit
 * row to its single onClick, which tells them apart by view id. The constructor keeps both
 * clickable views in fields so unbind can remove their listeners. unbind then nulls every bound
 * field and the target, so a second call throws.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class WalletCash_ViewBinding<T extends WalletCash> implements Unbinder {
  protected T target;

  private View ivWalletCashFinishView;

  private View llWalletCashCommitView;

  public WalletCash_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // A clickable view is fetched as a plain View and cast separately, because the plain View is
    // also needed to attach the listener.
    view = finder.findRequiredView(source, R.id.iv_wallet_cash_finish, "field 'ivWalletCashFinish' and method 'onClick'");
    target.ivWalletCashFinish = finder.castView(view, R.id.iv_wallet_cash_finish, "field 'ivWalletCashFinish'", ImageView.class);
    ivWalletCashFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three EditTexts and the balance TextView take no clicks, so they are found and typed in
    // a single call.
    target.etWalletCashName = finder.findRequiredViewAsType(source, R.id.et_wallet_cash_name, "field 'etWalletCashName'", EditText.class);
    target.etWalletCashPhone = finder.findRequiredViewAsType(source, R.id.et_wallet_cash_phone, "field 'etWalletCashPhone'", EditText.class);
    target.tvWalletCashYue = finder.findRequiredViewAsType(source, R.id.tv_wallet_cash_yue, "field 'tvWalletCashYue'", TextView.class);
    target.etWalletCashDetailmoney = finder.findRequiredViewAsType(source, R.id.et_wallet_cash_detailmoney, "field 'etWalletCashDetailmoney'", EditText.class);
    view = finder.findRequiredView(source, R.id.ll_wallet_cash_commit, "field 'llWalletCashCommit' and method 'onClick'");
    target.llWalletCashCommit = finder.castView(view, R.id.ll_wallet_cash_commit, "field 'llWalletCashCommit'", LinearLayout.class);
    llWalletCashCommitView = view;
    // Both listeners call the same onClick; debouncing drops a second tap on submit that arrives
    // before the first has been handled, so it does not send a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWalletCashFinish = null;
    target.etWalletCashName = null;
    target.etWalletCashPhone = null;
    target.tvWalletCashYue = null;
    target.etWalletCashDetailmoney = null;
    target.llWalletCashCommit = null;

    // Listeners are removed so that neither view keeps a reference back to the activity.
    ivWalletCashFinishView.setOnClickListener(null);
    ivWalletCashFinishView = null;
    llWalletCashCommitView.setOnClickListener(null);
    llWalletCashCommitView = null;

    this.target = null;
  }
}
