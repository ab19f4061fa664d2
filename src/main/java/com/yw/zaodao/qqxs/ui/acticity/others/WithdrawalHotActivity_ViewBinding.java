/*
 * Binds WithdrawalHotActivity's annotated fields to views in the source and routes clicks on the
 * submit button to widthDrawalSubmit. The constructor does every lookup at once, and each required
 * view must exist with the expected type. unbind reverses this, nulling the fields and detaching
 * the listener, and may run only once per binding.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class WithdrawalHotActivity_ViewBinding<T extends WithdrawalHotActivity> implements Unbinder {
  protected T target;

  /**
   * The submit view is kept here so that unbind can still remove its click listener after the
   * target's own field has been nulled.
   */
  private View withdrawalSubmitView;

  public WithdrawalHotActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.withdrawalMoneyTv = finder.findRequiredViewAsType(source, R.id.withdrawal_money_tv, "field 'withdrawalMoneyTv'", TextView.class);
    target.withdrawablCanMoney = finder.findRequiredViewAsType(source, R.id.withdrawabl_can_money, "field 'withdrawablCanMoney'", TextView.class);
    target.withdrawalEtName = finder.findRequiredViewAsType(source, R.id.withdrawal_et_name, "field 'withdrawalEtName'", EditText.class);
    target.withdrawalEtAccount = finder.findRequiredViewAsType(source, R.id.withdrawal_et_account, "field 'withdrawalEtAccount'", EditText.class);
    // A single lookup serves both the field and the click handler, so the view is fetched once and
    // then cast to Button.
    View view = finder.findRequiredView(source, R.id.withdrawal_submit, "field 'withdrawalSubmit' and method 'widthDrawalSubmit'");
    target.withdrawalSubmit = finder.castView(view, R.id.withdrawal_submit, "field 'withdrawalSubmit'", Button.class);
    withdrawalSubmitView = view;
    // DebouncingOnClickListener calls doClick, which forwards the clicked view to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.widthDrawalSubmit(p0);
      }
    });
    target.toolBarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolBarActionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.withdrawalMoneyTv = null;
    target.withdrawablCanMoney = null;
    target.withdrawalEtName = null;
    target.withdrawalEtAccount = null;
    target.withdrawalSubmit = null;
    target.toolBarActionTv = null;

    // Clearing the listener drops the anonymous class's reference to the target activity.
    withdrawalSubmitView.setOnClickListener(null);
    withdrawalSubmitView = null;

    this.target = null;
  }
}
