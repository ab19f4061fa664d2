/*
 * Fills WithdrawalActivity's annotated view fields from the source by resource id, casting each to
 * its declared type. It routes clicks on the submit button to widthDrawalSubmit. unbind clears
 * those fields and removes the submit button's listener, then drops the target so later unbind
 * calls fail.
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

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the listener after the target's withdrawalSubmit field has
   * been nulled.
   */
  private View withdrawalSubmitView;

  public WithdrawalActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.withdrawalMoneyEt = finder.findRequiredViewAsType(source, R.id.withdrawal_money_et, "field 'withdrawalMoneyEt'", EditText.class);
    target.withdrawablCanMoney = finder.findRequiredViewAsType(source, R.id.withdrawabl_can_money, "field 'withdrawablCanMoney'", TextView.class);
    target.withdrawalEtName = finder.findRequiredViewAsType(source, R.id.withdrawal_et_name, "field 'withdrawalEtName'", EditText.class);
    target.withdrawalEtAccount = finder.findRequiredViewAsType(source, R.id.withdrawal_et_account, "field 'withdrawalEtAccount'", EditText.class);
    view = finder.findRequiredView(source, R.id.withdrawal_submit, "field 'withdrawalSubmit' and method 'widthDrawalSubmit'");
    target.withdrawalSubmit = finder.castView(view, R.id.withdrawal_submit, "field 'withdrawalSubmit'", Button.class);
    withdrawalSubmitView = view;
    // Debouncing keeps a fast double tap from starting two server checks.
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
    // The target is set to null at the end of the first unbind, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.withdrawalMoneyEt = null;
    target.withdrawablCanMoney = null;
    target.withdrawalEtName = null;
    target.withdrawalEtAccount = null;
    target.withdrawalSubmit = null;
    target.toolBarActionTv = null;

    // Removing the listener drops its captured reference to the activity.
    withdrawalSubmitView.setOnClickListener(null);
    withdrawalSubmitView = null;

    this.target = null;
  }
}
