/*
 * Assigns the five bound views of a CusDynamicsComm from source and clears them again on unbind.
 * Each lookup requires the view to exist with the stated type, or it throws an error naming the
 * field. unbind may run only once, because it leaves target null and a later call throws
 * IllegalStateException.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusDynamicsComm_ViewBinding<T extends CusDynamicsComm> implements Unbinder {
  protected T target;

  public CusDynamicsComm_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The avatar view must be a RoundImageView to match the field's declared type.
    target.itemDynamicMainComAvatar = finder.findRequiredViewAsType(source, R.id.item_dynamic_main_com_avatar, "field 'itemDynamicMainComAvatar'", RoundImageView.class);
    target.itemDynamicMainComName = finder.findRequiredViewAsType(source, R.id.item_dynamic_main_com_name, "field 'itemDynamicMainComName'", TextView.class);
    target.itemDynamicMainComTime = finder.findRequiredViewAsType(source, R.id.item_dynamic_main_com_time, "field 'itemDynamicMainComTime'", TextView.class);
    target.itemDynamicMainComDesc = finder.findRequiredViewAsType(source, R.id.item_dynamic_main_com_desc, "field 'itemDynamicMainComDesc'", TextView.class);
    target.itemDynamicsSubCommLl = finder.findRequiredViewAsType(source, R.id.item_dynamics_sub_comm_ll, "field 'itemDynamicsSubCommLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemDynamicMainComAvatar = null;
    target.itemDynamicMainComName = null;
    target.itemDynamicMainComTime = null;
    target.itemDynamicMainComDesc = null;
    target.itemDynamicsSubCommLl = null;

    // A null target is the marker that the check at the top of unbind tests for.
    this.target = null;
  }
}
