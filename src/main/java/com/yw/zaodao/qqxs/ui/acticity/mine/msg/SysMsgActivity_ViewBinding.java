/*
 * Attaches SysMsgActivity's annotated view fields and its toolbar click handler to the views of
 * the inflated layout, and undoes that on unbind. The constructor looks each view up by id through
 * Finder and assigns it straight to the target's package-visible fields. unbind nulls those fields
 * again and detaches the click listener.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;

public class SysMsgActivity_ViewBinding<T extends SysMsgActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.toolbarActionTv so that unbind can still remove the click listener
   * after that field has been nulled.
   */
  private View toolbarActionTvView;

  public SysMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The description names both the field and the click method because one view serves both
    // bindings. The description string is what appears in the error if the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.toolbar_actionTv, "field 'toolbarActionTv' and method 'onViewClicked'");
    target.toolbarActionTv = finder.castView(view, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    toolbarActionTvView = view;
    // Clicks on the action text are forwarded to onViewClicked, which opens the clear-messages
    // dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvMessage = finder.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", EmptyRecyclerView.class);
    target.srlMessage = finder.findRequiredViewAsType(source, R.id.srl_message, "field 'srlMessage'", SwipeRefreshLayout.class);
    target.ivEmpty = finder.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rlEmpty = finder.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbarActionTv = null;
    target.rvMessage = null;
    target.srlMessage = null;
    target.ivEmpty = null;
    target.tvEmpty = null;
    target.rlEmpty = null;

    toolbarActionTvView.setOnClickListener(null);
    toolbarActionTvView = null;

    this.target = null;
  }
}
