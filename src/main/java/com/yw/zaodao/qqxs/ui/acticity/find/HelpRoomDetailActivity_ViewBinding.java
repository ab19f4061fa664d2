/*
 * Wires a HelpRoomDetailActivity to its layout. The constructor looks up five required views by
 * id, stores them in the activity's fields, and sends clicks on the submit view to clickSubmit.
 * unbind reverses all of this and may run only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class HelpRoomDetailActivity_ViewBinding<T extends HelpRoomDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can detach the click listener even after the activity's own field
   * has been cleared.
   */
  private View dynamicDetailCommSubmitView;

  public HelpRoomDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.dynamicDetailRecycler = finder.findRequiredViewAsType(source, R.id.dynamic_detail_recycler, "field 'dynamicDetailRecycler'", RecyclerView.class);
    target.dynamicDetailCommEt = finder.findRequiredViewAsType(source, R.id.dynamic_detail_comm_et, "field 'dynamicDetailCommEt'", EditText.class);
    View view;
    // The description names both the field and the click method, so a view missing from the layout
    // is reported with both in the lookup error.
    view = finder.findRequiredView(source, R.id.dynamic_detail_comm_submit, "field 'dynamicDetailCommSubmit' and method 'clickSubmit'");
    target.dynamicDetailCommSubmit = finder.castView(view, R.id.dynamic_detail_comm_submit, "field 'dynamicDetailCommSubmit'", TextView.class);
    dynamicDetailCommSubmitView = view;
    // The debouncing listener suppresses rapid repeat clicks, so one double tap does not call
    // clickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.clickSubmit();
      }
    });
    target.dynamicDetailCommLl = finder.findRequiredViewAsType(source, R.id.dynamic_detail_comm_ll, "field 'dynamicDetailCommLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.dynamicDetailRecycler = null;
    target.dynamicDetailCommEt = null;
    target.dynamicDetailCommSubmit = null;
    target.dynamicDetailCommLl = null;

    dynamicDetailCommSubmitView.setOnClickListener(null);
    dynamicDetailCommSubmitView = null;

    this.target = null;
  }
}
