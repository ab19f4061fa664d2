/*
 * Attaches OrderEvaluateActivity's annotated fields to views in its layout and routes taps on the
 * close icon and the commit layout to the activity's onClick. The constructor looks up each view
 * by id, fails if the layout lacks a required one, and casts it to the field's type. The two
 * clickable views are kept in their own fields so unbind can detach their listeners. unbind clears
 * every field and listener and may run only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class OrderEvaluateActivity_ViewBinding<T extends OrderEvaluateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the close icon view so unbind can remove its listener; the next field does the same for
   * the commit layout.
   */
  private View view2131755647;

  private View view2131755652;

  public OrderEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The message names both the field and the method, so an id missing from the layout reports
    // what depended on it.
    view = finder.findRequiredView(source, R.id.iv_order_evaluate_finish, "field 'ivOrderEvaluateFinish' and method 'onClick'");
    target.ivOrderEvaluateFinish = finder.castView(view, R.id.iv_order_evaluate_finish, "field 'ivOrderEvaluateFinish'", ImageView.class);
    view2131755647 = view;
    // DebouncingOnClickListener forwards the tap to target.onClick and filters out repeated rapid
    // taps, which would otherwise submit the comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOrderEvaluateStatus = finder.findRequiredViewAsType(source, R.id.et_order_evaluate_status, "field 'etOrderEvaluateStatus'", TextView.class);
    target.etOrderEvaluateHeadview = finder.findRequiredViewAsType(source, R.id.et_order_evaluate_headview, "field 'etOrderEvaluateHeadview'", ImageView.class);
    target.etOrderEvaluateNickname = finder.findRequiredViewAsType(source, R.id.et_order_evaluate_nickname, "field 'etOrderEvaluateNickname'", TextView.class);
    target.rcRate = finder.findRequiredViewAsType(source, R.id.rc_rate, "field 'rcRate'", RatingBar.class);
    target.etOrderEvaluateNeeds = finder.findRequiredViewAsType(source, R.id.et_order_evaluate_needs, "field 'etOrderEvaluateNeeds'", EditText.class);
    target.wordnumber = finder.findRequiredViewAsType(source, R.id.wordnumber, "field 'wordnumber'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_order_commit, "field 'llOrderCommit' and method 'onClick'");
    target.llOrderCommit = finder.castView(view, R.id.ll_order_commit, "field 'llOrderCommit'", LinearLayout.class);
    view2131755652 = view;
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
    // target is nulled at the end, so a second unbind call lands here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrderEvaluateFinish = null;
    target.etOrderEvaluateStatus = null;
    target.etOrderEvaluateHeadview = null;
    target.etOrderEvaluateNickname = null;
    target.rcRate = null;
    target.etOrderEvaluateNeeds = null;
    target.wordnumber = null;
    target.llOrderCommit = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    view2131755647.setOnClickListener(null);
    view2131755647 = null;
    view2131755652.setOnClickListener(null);
    view2131755652 = null;

    this.target = null;
  }
}
