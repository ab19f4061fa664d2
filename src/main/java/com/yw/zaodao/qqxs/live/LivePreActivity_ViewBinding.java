/*
 * The binding looks up the title input and three tag buttons in the source and assigns them to
 * LivePreActivity's fields, failing if any view is missing or has the wrong type. unbind nulls
 * those four fields and then the target.
 */
package com.yw.zaodao.qqxs.live;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class LivePreActivity_ViewBinding<T extends LivePreActivity> implements Unbinder {
  protected T target;

  public LivePreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvLiveTitle = finder.findRequiredViewAsType(source, R.id.tv_liveTitle, "field 'tvLiveTitle'", EditText.class);
    target.tags = finder.findRequiredViewAsType(source, R.id.tags, "field 'tags'", Button.class);
    target.tags1 = finder.findRequiredViewAsType(source, R.id.tags1, "field 'tags1'", Button.class);
    target.tags2 = finder.findRequiredViewAsType(source, R.id.tags2, "field 'tags2'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLiveTitle = null;
    target.tags = null;
    target.tags1 = null;
    target.tags2 = null;

    this.target = null;
  }
}
