/*
 * Butter Knife binding for FriendFragment: the constructor fills the fragment's four view fields
 * from the source, and unbind sets them back to null and drops the target.
 */
package com.yw.zaodao.qqxs.ui.fragment.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;
import com.yw.zaodao.qqxs.widget.EmptyRecyclerView;

public class FriendFragment_ViewBinding<T extends FriendFragment> implements Unbinder {
  protected T target;

  public FriendFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Required lookups throw if the id is missing or the view has the wrong type, naming the field
    // in the message.
    target.rvFriend = finder.findRequiredViewAsType(source, R.id.rv_friend, "field 'rvFriend'", EmptyRecyclerView.class);
    target.srlFriend = finder.findRequiredViewAsType(source, R.id.srl_friend, "field 'srlFriend'", SwipeRefreshLayout.class);
    target.rlEmpty = finder.findRequiredView(source, R.id.rl_empty, "field 'rlEmpty'");
    target.tvEmpty = finder.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvFriend = null;
    target.srlFriend = null;
    target.rlEmpty = null;
    target.tvEmpty = null;

    this.target = null;
  }
}
