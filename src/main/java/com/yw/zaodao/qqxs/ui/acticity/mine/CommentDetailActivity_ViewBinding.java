/*
 * Binds the toolbar title and the comment-detail ExpandableListView of a CommentDetailActivity,
 * with no click handling, and unbind sets both fields back to null.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.widget.ExpandableListView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class CommentDetailActivity_ViewBinding<T extends CommentDetailActivity> implements Unbinder {
  protected T target;

  public CommentDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Required lookup: a layout without elv_comment_detail, or with a non-ExpandableListView
    // there, throws during binding.
    target.elvCommentDetail = finder.findRequiredViewAsType(source, R.id.elv_comment_detail, "field 'elvCommentDetail'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.elvCommentDetail = null;

    this.target = null;
  }
}
