/*
 * Binds ShopFeedBackActivity's annotated view fields and its click handler. The constructor looks
 * up each required view in source through the finder, casts it to the field's type and stores it
 * on the target. The five clickable views also get a debouncing listener that forwards to
 * target.onViewClicked, and they are kept in private fields so unbind can detach them. unbind
 * reverses all of this by nulling every target field, removing the listeners and dropping the
 * target, and it works only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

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

public class ShopFeedBackActivity_ViewBinding<T extends ShopFeedBackActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; a null value here marks the bindings as already released.
   */
  protected T target;

  /**
   * These fields hold the clickable views so that unbind can remove their listeners without
   * looking the views up again.
   */
  private View view2131755800;

  private View view2131755802;

  private View view2131755804;

  private View view2131755807;

  private View view2131755173;

  public ShopFeedBackActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.ivProductSelected = finder.findRequiredViewAsType(source, R.id.iv_product_selected, "field 'ivProductSelected'", ImageView.class);
    // findRequiredView throws when the id is missing from source, and the description string names
    // the field and method in that error. Casting is a separate step so the same view can also
    // receive a listener.
    view = finder.findRequiredView(source, R.id.ll_question_product, "field 'llQuestionProduct' and method 'onViewClicked'");
    target.llQuestionProduct = finder.castView(view, R.id.ll_question_product, "field 'llQuestionProduct'", LinearLayout.class);
    view2131755800 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, and then delegates to the target's single switch-based handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAccountSelected = finder.findRequiredViewAsType(source, R.id.iv_account_selected, "field 'ivAccountSelected'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_question_account, "field 'llQuestionAccount' and method 'onViewClicked'");
    target.llQuestionAccount = finder.castView(view, R.id.ll_question_account, "field 'llQuestionAccount'", LinearLayout.class);
    view2131755802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOtherSelected = finder.findRequiredViewAsType(source, R.id.iv_other_selected, "field 'ivOtherSelected'", ImageView.class);
    view = finder.findRequiredView(source, R.id.ll_question_other, "field 'llQuestionOther' and method 'onViewClicked'");
    target.llQuestionOther = finder.castView(view, R.id.ll_question_other, "field 'llQuestionOther'", LinearLayout.class);
    view2131755804 = view;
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
    view2131755807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar_goBack, "field 'toolbarGoBack' and method 'onViewClicked'");
    target.toolbarGoBack = finder.castView(view, R.id.toolbar_goBack, "field 'toolbarGoBack'", ImageView.class);
    view2131755173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarActionTv = finder.findRequiredViewAsType(source, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    target.toolbarActionIb = finder.findRequiredViewAsType(source, R.id.toolbar_actionIb, "field 'toolbarActionIb'", ImageButton.class);
    // Uses plain findRequiredView without a cast because the field is typed as View.
    target.toolbarLine = finder.findRequiredView(source, R.id.toolbar_line, "field 'toolbarLine'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and fails fast instead of touching released views.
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

    // Removing the listeners cuts the references from these views back to the target held by the
    // anonymous listeners.
    view2131755800.setOnClickListener(null);
    view2131755800 = null;
    view2131755802.setOnClickListener(null);
    view2131755802 = null;
    view2131755804.setOnClickListener(null);
    view2131755804 = null;
    view2131755807.setOnClickListener(null);
    view2131755807 = null;
    view2131755173.setOnClickListener(null);
    view2131755173 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
