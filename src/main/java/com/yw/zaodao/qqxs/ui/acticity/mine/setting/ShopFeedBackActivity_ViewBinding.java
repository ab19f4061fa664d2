/*
 * Looks up the feedback screen's views from a source through a Butter Knife Finder and stores them
 * in the target activity's fields. The three question rows, the next button and the toolbar back
 * arrow are also wired so that a click calls the target's onViewClicked with the clicked view.
 * Each of those five views is kept in a private field, so that unbind can later detach its
 * listener. The constructor does all the binding, and unbind undoes it once; a second unbind call
 * throws.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

/**
 * The generic bound lets the same binding serve ShopFeedBackActivity or any subclass of it, with
 * the target typed as that subclass.
 */
public class ShopFeedBackActivity_ViewBinding<T extends ShopFeedBackActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here means the bindings are already
   * released.
   */
  protected T target;

  /**
   * This field and the next four hold the views that got click listeners; unbind is their only
   * other user.
   */
  private View view2131755856;

  private View view2131755858;

  private View view2131755860;

  private View view2131755863;

  private View view2131755195;

  /**
   * Each lookup is a required one, and its description string names the field, and the method
   * where one applies, for the error raised when the id is missing from the source.
   */
  public ShopFeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch holder, reused for each view that needs both a field and a listener.
    View view;
    target.ivProductSelected = finder.findRequiredViewAsType(source, R.id.iv_product_selected, "field 'ivProductSelected'", ImageView.class);
    // A clickable view is first found as a plain View and then cast, because the same reference is
    // kept for the listener and for unbind.
    view = finder.findRequiredView(source, R.id.ll_question_product, "field 'llQuestionProduct' and method 'onViewClicked'");
    target.llQuestionProduct = finder.castView(view, R.id.ll_question_product, "field 'llQuestionProduct'", LinearLayout.class);
    view2131755856 = view;
    // The debouncing listener drops rapid repeat clicks before doClick runs; all five listeners
    // call the same onViewClicked, so the target must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAccountSelected = finder.findRequiredViewAsType(source, R.id.iv_account_selected, "field 'ivAccountSelected'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_question_account, "field 'llQuestionAccount' and method 'onViewClicked'");
    target.llQuestionAccount = finder.castView(view, R.id.ll_question_account, "field 'llQuestionAccount'", LinearLayout.class);
    view2131755858 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOtherSelected = finder.findRequiredViewAsType(source, R.id.iv_other_selected, "field 'ivOtherSelected'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_question_other, "field 'llQuestionOther' and method 'onViewClicked'");
    target.llQuestionOther = finder.castView(view, R.id.ll_question_other, "field 'llQuestionOther'", LinearLayout.class);
    view2131755860 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDes = finder.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    target.tvDesCount = finder.findRequiredViewAsType(source, R.id.tv_des_count, "field 'tvDesCount'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    view2131755863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_goBack, "field 'toolbarGoBack' and method 'onViewClicked'");
    target.toolbarGoBack = finder.castView(view, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    view2131755195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    target.toolbarActionIb = finder.findRequiredViewAsType(source, R.id.toolbar_actionIb, "field 'toolbarActionIb'", ImageButton.class);
    // Bound as a plain View, with no cast, so any view type with this id is accepted.
    target.toolbarLine = finder.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivProductSelected = null;
    target.llQuestionProduct = null;
    target.ivAccountSelected = null;
    target.llQuestionAccount = null;
    target.ivOtherSelected = null;
    target.llQuestionOther = null;
    target.etDes = null;
    target.tvDesCount = null;
    target.btnNext = null;
    target.toolbarGoBack = null;
    target.toolbarTitle = null;
    target.toolbarActionTv = null;
    target.toolbarActionIb = null;
    target.toolbarLine = null;

    // Removing the listeners matters because each anonymous listener captures the target and would
    // keep the activity reachable through its view.
    view2131755856.setOnClickListener(null);
    view2131755856 = null;
    view2131755858.setOnClickListener(null);
    view2131755858 = null;
    view2131755860.setOnClickListener(null);
    view2131755860 = null;
    view2131755863.setOnClickListener(null);
    view2131755863 = null;
    view2131755195.setOnClickListener(null);
    view2131755195 = null;

    this.target = null;
  }
}
