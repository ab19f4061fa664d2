/*
 * Connects CommentActivity's annotated fields and click handlers to views in its layout, and
 * undoes this on unbind. The constructor looks up each id in the source through the finder and
 * stores the view in the target's field. For the three clickable views it also keeps its own
 * reference and attaches a debouncing listener that calls the target's handler. unbind clears
 * every field and listener and then the target, so it can succeed only once.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

// Generated code from Butter Knife. Do not modify!
public class CommentActivity_ViewBinding<T extends CommentActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null here means the binding has already been
   * released.
   */
  protected T target;

  /**
   * Clickable views are also kept here, not only in the target, so unbind can still remove their
   * listeners after nulling the target's fields.
   */
  private View viewToolbarActionTv;

  private View viewReplyCommentClose;

  private View viewReplyCommentSubmit;

  public CommentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    View view;
    // The description names both the field and the handler, so a missing id reports both in the
    // lookup failure.
    view = finder.findRequiredView(source, R.id.toolbar_actionTv, "field 'toolbarActionTv' and method 'onViewClicked'");
    target.toolbarActionTv = finder.castView(view, R.id.toolbar_actionTv, "field 'toolbarActionTv'", TextView.class);
    viewToolbarActionTv = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it resets, so a rapid
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvComment = finder.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.srlComment = finder.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SwipeRefreshLayout.class);
    target.replyCommentRl = finder.findRequiredViewAsType(source, R.id.reply_comment_rl, "field 'replyCommentRl'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.reply_comment_close, "field 'replyCommentClose' and method 'clickClose'");
    target.replyCommentClose = finder.castView(view, R.id.reply_comment_close, "field 'replyCommentClose'", TextView.class);
    viewReplyCommentClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickClose();
      }
    });
    view = finder.findRequiredView(source, R.id.reply_comment_submit, "field 'reply_comment_submit' and method 'clckSubmit'");
    target.reply_comment_submit = finder.castView(view, R.id.reply_comment_submit, "field 'reply_comment_submit'", TextView.class);
    viewReplyCommentSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clckSubmit();
      }
    });
    target.replyCommentEt = finder.findRequiredViewAsType(source, R.id.reply_comment_et, "field 'replyCommentEt'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbarActionTv = null;
    target.rvComment = null;
    target.srlComment = null;
    target.replyCommentRl = null;
    target.replyCommentClose = null;
    target.reply_comment_submit = null;
    target.replyCommentEt = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    viewToolbarActionTv.setOnClickListener(null);
    viewToolbarActionTv = null;
    viewReplyCommentClose.setOnClickListener(null);
    viewReplyCommentClose = null;
    viewReplyCommentSubmit.setOnClickListener(null);
    viewReplyCommentSubmit = null;

    this.target = null;
  }
}
