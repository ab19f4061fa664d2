/*
 * Binds the community-shop form's toolbar title, submit ProgressButton, three EditTexts, three
 * UpImgView pickers and the service GridView onto the activity. It also sends clicks from seven
 * views, found by numeric id, to onViewClicked. Each clickable view is kept in its own field,
 * named after its id, so unbind can detach its listener. unbind then nulls the target's fields and
 * finally its own target reference.
 */
package com.yw.zaodao.qqxs.ui.acticity.fabu;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.ProgressButton;
import com.yw.zaodao.qqxs.widget.UpImgView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CommunityShopActivity_ViewBinding<T extends CommunityShopActivity> implements Unbinder {
  protected T target;

  /**
   * Each view-number field holds the view found under the matching number below. It exists only so
   * unbind can remove that view's click listener.
   */
  private View view2131755391;

  private View view2131755461;

  private View view2131755392;

  private View view2131755723;

  private View view2131755523;

  private View view2131755724;

  private View view2131755420;

  public CommunityShopActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.pbCommit = finder.findRequiredViewAsType(source, R.id.pb_commit, "field 'pbCommit'", ProgressButton.class);
    target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etExplain = finder.findRequiredViewAsType(source, R.id.et_explain, "field 'etExplain'", EditText.class);
    target.etLocation = finder.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    // The field name and the looked-up id differ here and on the next two lines; the Finder goes
    // by the id, and the quoted name is used only in error messages.
    target.ivPositive = finder.findRequiredViewAsType(source, R.id.iv_photo4, "field 'ivPositive'", UpImgView.class);
    target.ivBack = finder.findRequiredViewAsType(source, R.id.iv_innerphoto, "field 'ivBack'", UpImgView.class);
    target.ivHold = finder.findRequiredViewAsType(source, R.id.iv_outerphoto, "field 'ivHold'", UpImgView.class);
    target.gvService = finder.findRequiredViewAsType(source, R.id.gv_service, "field 'gvService'", GridView.class);
    // These views get a click binding but no field, so the activity reaches them only through the
    // View passed to onViewClicked. A missing id throws here and stops the later bindings.
    view = finder.findRequiredView(source, 2131755391, "method 'onViewClicked'");
    view2131755391 = view;
    // Every listener forwards to the same onViewClicked, so the activity must branch on the
    // clicked view's id. DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755461, "method 'onViewClicked'");
    view2131755461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755392, "method 'onViewClicked'");
    view2131755392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755723, "method 'onViewClicked'");
    view2131755723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755523, "method 'onViewClicked'");
    view2131755523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755724, "method 'onViewClicked'");
    view2131755724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, 2131755420, "method 'onViewClicked'");
    view2131755420 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Field references are cleared first, then listeners are detached, and the target is dropped
    // last, after nothing else needs it.
    target.toolbarTitle = null;
    target.pbCommit = null;
    target.etName = null;
    target.etExplain = null;
    target.etLocation = null;
    target.ivPositive = null;
    target.ivBack = null;
    target.ivHold = null;
    target.gvService = null;

    // Removing the listener drops its captured target, so a view that outlives the activity does
    // not keep it reachable.
    view2131755391.setOnClickListener(null);
    view2131755391 = null;
    view2131755461.setOnClickListener(null);
    view2131755461 = null;
    view2131755392.setOnClickListener(null);
    view2131755392 = null;
    view2131755723.setOnClickListener(null);
    view2131755723 = null;
    view2131755523.setOnClickListener(null);
    view2131755523 = null;
    view2131755724.setOnClickListener(null);
    view2131755724 = null;
    view2131755420.setOnClickListener(null);
    view2131755420 = null;

    this.target = null;
  }
}
