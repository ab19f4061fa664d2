/*
 * Assigns the three text views of a CusDynamicsSubComm from source, each required to exist as a
 * TextView, and clears them on unbind. unbind may run only once, because it leaves target null.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusDynamicsSubComm_ViewBinding<T extends CusDynamicsSubComm> implements Unbinder {
  protected T target;

  public CusDynamicsSubComm_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.subCommonName = finder.findRequiredViewAsType(source, R.id.sub_common_name, "field 'subCommonName'", TextView.class);
    target.subCommonTime = finder.findRequiredViewAsType(source, R.id.sub_common_time, "field 'subCommonTime'", TextView.class);
    target.subCommonDesc = finder.findRequiredViewAsType(source, R.id.sub_common_desc, "field 'subCommonDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.subCommonName = null;
    target.subCommonTime = null;
    target.subCommonDesc = null;

    this.target = null;
  }
}
