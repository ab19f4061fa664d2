/*
 * Looks up a live row's background image and three text views by id and stores them on the holder.
 * unbind releases them and refuses a second call.
 */
package com.yw.zaodao.qqxs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class VillageShowHotAdapter$LiveHolder_ViewBinding<T extends VillageShowHotAdapter.LiveHolder> implements Unbinder {
  protected T target;

  public VillageShowHotAdapter$LiveHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Lookups run in this order, and the first missing or wrongly typed view stops the binding
    // with an error naming its field.
    target.ivLivebg = finder.findRequiredViewAsType(source, R.id.iv_livebg, "field 'ivLivebg'", ImageView.class);
    target.tvLiveStatue = finder.findRequiredViewAsType(source, R.id.tv_liveStatue, "field 'tvLiveStatue'", TextView.class);
    target.tvLiverName = finder.findRequiredViewAsType(source, R.id.tv_liverName, "field 'tvLiverName'", TextView.class);
    target.tvAudienceCount = finder.findRequiredViewAsType(source, R.id.tv_audienceCount, "field 'tvAudienceCount'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLivebg = null;
    target.tvLiveStatue = null;
    target.tvLiverName = null;
    target.tvAudienceCount = null;

    this.target = null;
  }
}
