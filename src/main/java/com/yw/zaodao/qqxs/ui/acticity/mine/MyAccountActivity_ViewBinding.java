/*
 * Connects MyAccountActivity's annotated fields to views found in the source, and routes clicks on
 * the gold and withdrawal views to clickGold and clickWithdrawal. The constructor does every
 * lookup at once. unbind reverses this by nulling each field, detaching both click listeners and
 * dropping the target. The two view fields are kept only so unbind can reach the views that got
 * listeners.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class MyAccountActivity_ViewBinding<T extends MyAccountActivity> implements Unbinder {
  /**
   * unbind sets this to null and treats null as the sign that the bindings were already cleared.
   */
  protected T target;

  /**
   * Holds the gold view, so unbind can remove its click listener.
   */
  private View view2131755559;

  /**
   * Holds the withdrawal view, for the same reason.
   */
  private View view2131755553;

  public MyAccountActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has the wrong type; the quoted
    // text names the field in that error.
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.myAccountRecyclerView = finder.findRequiredViewAsType(source, R.id.my_account_recycler_view, "field 'myAccountRecyclerView'", RecyclerView.class);
    target.myAccountGoldNum = finder.findRequiredViewAsType(source, R.id.my_account_gold_num, "field 'myAccountGoldNum'", TextView.class);
    target.myAccountHot = finder.findRequiredViewAsType(source, R.id.my_account_hot, "field 'myAccountHot'", TextView.class);
    target.myAccountExchange = finder.findRequiredViewAsType(source, R.id.my_account_exchange, "field 'myAccountExchange'", TextView.class);
    // The view is first looked up untyped, so the same instance can be cast into the field and
    // also receive the click listener.
    view = finder.findRequiredView(source, R.id.my_account_gold, "field 'myAccountGold' and method 'clickGold'");
    target.myAccountGold = finder.castView(view, R.id.my_account_gold, "field 'myAccountGold'", TextView.class);
    view2131755559 = view;
    // Butterknife's debouncing listener suppresses rapid repeat clicks, then forwards the clicked
    // view to clickGold.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGold(p0);
      }
    });
    target.toolbarGoBack = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    target.toolbarActionIb = finder.findRequiredViewAsType(source, R.id.toolbar_actionIb, "field 'toolbarActionIb'", ImageButton.class);
    // toolbarLine and vLine are plain View fields, so no type cast is needed.
    target.toolbarLine = finder.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
    target.textView3 = finder.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    view = finder.findRequiredView(source, R.id.my_account_withdrawal, "field 'myAccountWithdrawal' and method 'clickWithdrawal'");
    target.myAccountWithdrawal = finder.castView(view, R.id.my_account_withdrawal, "field 'myAccountWithdrawal'", TextView.class);
    view2131755553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWithdrawal(p0);
      }
    });
    target.giftTitle = finder.findRequiredViewAsType(source, R.id.gift_title, "field 'giftTitle'", LinearLayout.class);
    target.vLine = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.myAccountRecyclerView = null;
    target.myAccountGoldNum = null;
    target.myAccountHot = null;
    target.myAccountExchange = null;
    target.myAccountGold = null;
    target.toolbarGoBack = null;
    target.toolbarActionTv = null;
    target.toolbarActionIb = null;
    target.toolbarLine = null;
    target.textView3 = null;
    target.myAccountWithdrawal = null;
    target.giftTitle = null;
    target.vLine = null;

    // Removing the listeners stops the views from keeping references to the target activity.
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
    view2131755553.setOnClickListener(null);
    view2131755553 = null;

    this.target = null;
  }
}
