/*
 * Wires DynamicsDetailActivity's fields to views found in source and attaches a debounced click
 * listener that calls clickSubmit. unbind undoes all of it. Each lookup is required, so a missing
 * id or a wrong view type throws with the field name in the message. The submit view is also kept
 * in a field only so unbind can detach its listener.
 */
package com.yw.zaodao.qqxs.ui.acticity.others;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class DynamicsDetailActivity_ViewBinding<T extends DynamicsDetailActivity> implements Unbinder {
  protected T target;

  private View view2131755385;

  public DynamicsDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.dynamicDetailRecycler = finder.findRequiredViewAsType(source, R.id.dynamic_detail_recycler, "field 'dynamicDetailRecycler'", RecyclerView.class);
    target.dynamicDetailCommEt = finder.findRequiredViewAsType(source, R.id.dynamic_detail_comm_et, "field 'dynamicDetailCommEt'", EditText.class);
    view = finder.findRequiredView(source, R.id.dynamic_detail_comm_submit, "field 'dynamicDetailCommSubmit' and method 'clickSubmit'");
    target.dynamicDetailCommSubmit = finder.castView(view, R.id.dynamic_detail_comm_submit, "field 'dynamicDetailCommSubmit'", TextView.class);
    view2131755385 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished
    // being handled, so a quick double tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSubmit();
      }
    });
    target.dynamicDetailCommLl = finder.findRequiredViewAsType(source, R.id.dynamic_detail_comm_ll, "field 'dynamicDetailCommLl'", LinearLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.toolbar_goBack, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; target is cleared at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.dynamicDetailRecycler = null;
    target.dynamicDetailCommEt = null;
    target.dynamicDetailCommSubmit = null;
    target.dynamicDetailCommLl = null;
    target.back = null;

    view2131755385.setOnClickListener(null);
    view2131755385 = null;

    this.target = null;
  }
}
