/*
 * Binds the toolbar title and content text of a SysDetailMsgActivity; unbind clears both and
 * throws if called again.
 */
package com.yw.zaodao.qqxs.ui.acticity.mine.msg;

import android.widget.TextView;
import com.yw.zaodao.qqxs.R;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

public class SysDetailMsgActivity_ViewBinding<T extends SysDetailMsgActivity> implements Unbinder {
  protected T target;

  public SysDetailMsgActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.toolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Required lookup: a missing tv_content id, or a non-TextView there, throws during
    // construction.
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.toolbarTitle = null;
    target.tvContent = null;

    // Nulling target makes the guard reject any later unbind.
    this.target = null;
  }
}
