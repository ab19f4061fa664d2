/*
 * Connects CusMineTopView's fields to its inflated children and later clears them again. The
 * constructor looks up each of the seven ids in source and casts the view to its field's type.
 * unbind nulls those fields and drops the target, so calling unbind a second time throws.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

// Generated code from Butter Knife. Do not modify!
public class CusMineTopView_ViewBinding<T extends CusMineTopView> implements Unbinder {
  protected T target;

  public CusMineTopView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout and the field types must stay in step.
    target.mineAvatar = finder.findRequiredViewAsType(source, R.id.mine_avatar, "field 'mineAvatar'", RoundImageView.class);
    target.mineName = finder.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineLabel = finder.findRequiredViewAsType(source, R.id.mine_label, "field 'mineLabel'", LinearLayout.class);
    target.mineCode = finder.findRequiredViewAsType(source, R.id.mine_code, "field 'mineCode'", ImageView.class);
    target.mineNoLogin = finder.findRequiredViewAsType(source, R.id.mine_no_login, "field 'mineNoLogin'", TextView.class);
    target.rlMineLogin = finder.findRequiredViewAsType(source, R.id.rl_mine_login, "field 'rlMineLogin'", RelativeLayout.class);
    target.cusSexView = finder.findRequiredViewAsType(source, R.id.mine_top_sex, "field 'cusSexView'", CusSexView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineAvatar = null;
    target.mineName = null;
    target.mineLabel = null;
    target.mineCode = null;
    target.mineNoLogin = null;
    target.rlMineLogin = null;
    target.cusSexView = null;

    this.target = null;
  }
}
