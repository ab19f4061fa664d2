/*
 * Looks up the search box, cancel button and list views and assigns them into the activity's
 * fields. It routes cancel-button clicks, through a debouncing listener, to the activity's cancel
 * method. unbind clears those fields and the click listener, and may run only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class SearchAllActivity_ViewBinding<T extends SearchAllActivity> implements Unbinder {
  protected T target;

  private View searchAllCancelView;

  public SearchAllActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.searchAllEt = finder.findRequiredViewAsType(source, R.id.search_all_et, "field 'searchAllEt'", EditText.class);
    View view;
    // The description string names both the field and the method, so a missing view reports
    // everything that depends on it.
    view = finder.findRequiredView(source, R.id.search_all_cancel, "field 'searchAllCancel' and method 'cancel'");
    target.searchAllCancel = finder.castView(view, R.id.search_all_cancel, "field 'searchAllCancel'", TextView.class);
    // A reference to the cancel view is kept so unbind can detach its click listener.
    searchAllCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    target.searchAllRecyclerview = finder.findRequiredViewAsType(source, R.id.search_all_recyclerview, "field 'searchAllRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchAllEt = null;
    target.searchAllCancel = null;
    target.searchAllRecyclerview = null;

    searchAllCancelView.setOnClickListener(null);
    searchAllCancelView = null;

    this.target = null;
  }
}
