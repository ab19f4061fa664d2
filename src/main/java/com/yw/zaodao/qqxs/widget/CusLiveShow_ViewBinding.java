/*
 * Connects CusLiveShow's five annotated fields to their views. The constructor looks up each id in
 * source and requires a view of the stated type; unbind nulls the fields and the target again.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusLiveShow_ViewBinding<T extends CusLiveShow> implements Unbinder {
  protected T target;

  public CusLiveShow_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted field name labels the finder's error when the view is absent or of the wrong
    // type.
    target.cusLiveHeader = finder.findRequiredViewAsType(source, R.id.cus_live_header, "field 'cusLiveHeader'", RoundImageView.class);
    target.cusLiveName = finder.findRequiredViewAsType(source, R.id.cus_live_name, "field 'cusLiveName'", TextView.class);
    target.cusLiveSexage = finder.findRequiredViewAsType(source, R.id.cus_live_sexage, "field 'cusLiveSexage'", CusSexView.class);
    target.cusLiveLooks = finder.findRequiredViewAsType(source, R.id.cus_live_looks, "field 'cusLiveLooks'", TextView.class);
    target.cueLiveShowDesc = finder.findRequiredViewAsType(source, R.id.cue_live_show_desc, "field 'cueLiveShowDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cusLiveHeader = null;
    target.cusLiveName = null;
    target.cusLiveSexage = null;
    target.cusLiveLooks = null;
    target.cueLiveShowDesc = null;

    this.target = null;
  }
}
