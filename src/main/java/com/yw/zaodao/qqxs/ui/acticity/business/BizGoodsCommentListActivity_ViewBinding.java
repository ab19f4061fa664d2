/*
 * Binds the comment-list activity's RecyclerView and toolbar title onto its fields, and clears
 * them in unbind. The constructor looks each view up in source through the Finder. unbind can run
 * only once, because it nulls its own target reference.
 */
package com.yw.zaodao.qqxs.ui.acticity.business;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class BizGoodsCommentListActivity_ViewBinding<T extends BizGoodsCommentListActivity> implements Unbinder {
  protected T target;

  public BizGoodsCommentListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.bizCommentRecyclerView = finder.findRequiredViewAsType(source, R.id.biz_comment_recycler_view, "field 'bizCommentRecyclerView'", RecyclerView.class);
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bizCommentRecyclerView = null;
    target.toolbarTitle = null;

    this.target = null;
  }
}
