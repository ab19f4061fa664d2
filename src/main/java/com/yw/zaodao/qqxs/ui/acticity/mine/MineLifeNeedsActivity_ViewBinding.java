/*
 * Binds the toolbar title, RecyclerView and SwipeRefreshLayout of a MineLifeNeedsActivity, without
 * click handlers; unbind clears the three fields and rejects a second call.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class MineLifeNeedsActivity_ViewBinding<T extends MineLifeNeedsActivity> implements Unbinder {
  protected T target;

  public MineLifeNeedsActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Each lookup is required: a missing id or a view of another type throws during construction
    // and leaves the later fields unset.
    target.rvMineLifeNeeds = finder.findRequiredViewAsType(source, R.id.rv_mine_life_needs, "field 'rvMineLifeNeeds'", RecyclerView.class);
    target.srlMineLifeNeeds = finder.findRequiredViewAsType(source, R.id.srl_mine_life_needs, "field 'srlMineLifeNeeds'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind target is null, so this throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.rvMineLifeNeeds = null;
    target.srlMineLifeNeeds = null;

    this.target = null;
  }
}
