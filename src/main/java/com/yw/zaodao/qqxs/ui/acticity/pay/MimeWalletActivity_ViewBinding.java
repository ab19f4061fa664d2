/*
 * Binds MimeWalletActivity's five annotated views by id, wires the withdraw text to onClick, and
 * undoes both in unbind. The constructor keeps the clickable view in a field so unbind can detach
 * its listener. unbind nulls the activity's view fields, which is why the activity checks
 * tvWallet_balance for null when a late reply arrives.
 */
package com.yw.zaodao.qqxs.ui.acticity.pay;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class MimeWalletActivity_ViewBinding<T extends MimeWalletActivity> implements Unbinder {
  protected T target;

  private View llWalletTixianView;

  public MimeWalletActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_wallet_tixian, "field 'llWalletTixian' and method 'onClick'");
    target.llWalletTixian = finder.castView(view, R.id.tv_wallet_tixian, "field 'llWalletTixian'", TextView.class);
    llWalletTixianView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap opens WalletCash once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWallet_balance = finder.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWallet_balance'", TextView.class);
    target.tv_frozon_balance = finder.findRequiredViewAsType(source, R.id.tv_frozon_balance, "field 'tv_frozon_balance'", TextView.class);
    target.tabWalletTitle = finder.findRequiredViewAsType(source, R.id.tab_wallet_title, "field 'tabWalletTitle'", TabLayout.class);
    target.vpWalletPager = finder.findRequiredViewAsType(source, R.id.vp_wallet_pager, "field 'vpWalletPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llWalletTixian = null;
    target.tvWallet_balance = null;
    target.tv_frozon_balance = null;
    target.tabWalletTitle = null;
    target.vpWalletPager = null;

    // Removing the listener drops the view's reference back to the activity.
    llWalletTixianView.setOnClickListener(null);
    llWalletTixianView = null;

    this.target = null;
  }
}
