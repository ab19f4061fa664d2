/*
 * Wires the evaluate screen's views into the activity's fields and later undoes that wiring. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. It
 * also attaches debounced click listeners to the close icon and the commit layout, and each
 * listener forwards to the activity's onClick. Those two views are kept in fields so unbind can
 * detach their listeners. unbind nulls every field and listener and then clears target, so it can
 * be called only once.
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
import com.yw.zaodao.qqxs.widget.CusPreviewPicRecycler;

public class OrderBuyerEvaluateActivity_ViewBinding<T extends OrderBuyerEvaluateActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  private View view2131755600;

  private View view2131755607;

  public OrderBuyerEvaluateActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout, and the description string names
    // the field and method for that error.
    view = finder.findRequiredView(source, R.id.iv_order_buyer_evaluate_finish, "field 'ivOrderBuyerEvaluateFinish' and method 'onClick'");
    target.ivOrderBuyerEvaluateFinish = finder.castView(view, R.id.iv_order_buyer_evaluate_finish, "field 'ivOrderBuyerEvaluateFinish'", ImageView.class);
    view2131755600 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap on commit triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etOrderBuyerEvaluateStatus = finder.findRequiredViewAsType(source, R.id.et_order_buyer_evaluate_status, "field 'etOrderBuyerEvaluateStatus'", TextView.class);
    target.etOrderEvaluateNickname = finder.findRequiredViewAsType(source, R.id.et_order_evaluate_nickname, "field 'etOrderEvaluateNickname'", TextView.class);
    target.rcBuyerRate = finder.findRequiredViewAsType(source, R.id.rc_buyer_rate, "field 'rcBuyerRate'", RatingBar.class);
    target.etOrderBuyerEvaluateNeeds = finder.findRequiredViewAsType(source, R.id.et_order_buyer_evaluate_needs, "field 'etOrderBuyerEvaluateNeeds'", EditText.class);
    target.wordnumber = finder.findRequiredViewAsType(source, R.id.wordnumber, "field 'wordnumber'", TextView.class);
    target.recyclerOrderBuyerEvaluatePhoto = finder.findRequiredViewAsType(source, R.id.recycler_order_buyer_evaluate_photo, "field 'recyclerOrderBuyerEvaluatePhoto'", CusPreviewPicRecycler.class);
    view = finder.findRequiredView(source, R.id.ll_order_buyer_evaluate_commit, "field 'llOrderBuyerEvaluateCommit' and method 'onClick'");
    target.llOrderBuyerEvaluateCommit = finder.castView(view, R.id.ll_order_buyer_evaluate_commit, "field 'llOrderBuyerEvaluateCommit'", LinearLayout.class);
    view2131755607 = view;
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
    // Calling unbind a second time throws rather than touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivOrderBuyerEvaluateFinish = null;
    target.etOrderBuyerEvaluateStatus = null;
    target.etOrderEvaluateNickname = null;
    target.rcBuyerRate = null;
    target.etOrderBuyerEvaluateNeeds = null;
    target.wordnumber = null;
    target.recyclerOrderBuyerEvaluatePhoto = null;
    target.llOrderBuyerEvaluateCommit = null;

    view2131755600.setOnClickListener(null);
    view2131755600 = null;
    view2131755607.setOnClickListener(null);
    view2131755607 = null;

    this.target = null;
  }
}
