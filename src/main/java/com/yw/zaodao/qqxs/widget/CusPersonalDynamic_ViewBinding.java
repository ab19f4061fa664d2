/*
 * Butter Knife view binding for CusPersonalDynamic. The constructor looks up five required child
 * views by id and type and stores them in the target's fields. unbind clears those fields again,
 * and a binding can be unbound only once.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusPersonalDynamic_ViewBinding<T extends CusPersonalDynamic> implements Unbinder {
  protected T target;

  public CusPersonalDynamic_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.personalDynamicNum = finder.findRequiredViewAsType(source, R.id.personal_dynamic_num, "field 'personalDynamicNum'", TextView.class);
    target.personalDynamicImgs = finder.findRequiredViewAsType(source, R.id.personal_dynamic_imgs, "field 'personalDynamicImgs'", LinearLayout.class);
    // The personalTitle field is bound to the view with id tv_1. Each lookup fails if the view is
    // missing or has another type.
    target.personalTitle = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'personalTitle'", TextView.class);
    target.personalHint = finder.findRequiredViewAsType(source, R.id.personal_hint, "field 'personalHint'", TextView.class);
    target.right = finder.findRequiredViewAsType(source, R.id.right, "field 'right'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.personalDynamicNum = null;
    target.personalDynamicImgs = null;
    target.personalTitle = null;
    target.personalHint = null;
    target.right = null;

    // Dropping the target reference is what makes a repeated unbind throw.
    this.target = null;
  }
}
