/*
 * Fills NearbyPersionHolder's head image and five text fields from the row view at construction,
 * and clears them on unbind. Every lookup is required, so the row layout must hold each id with a
 * view of the stated class. unbind can run only once before it throws.
 */
package com.yw.zaodao.qqxs.adapter;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.live.im.ui.widget.CircleImageView;
import com.yw.zaodao.qqxs.R;

public class NearbyPersionAdapter$NearbyPersionHolder_ViewBinding<T extends NearbyPersionAdapter.NearbyPersionHolder> implements Unbinder {
  protected T target;

  public NearbyPersionAdapter$NearbyPersionHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // The head view must be a CircleImageView from the live IM widget package, not merely any
    // ImageView.
    target.ivHead = finder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvLiveStatue = finder.findRequiredViewAsType(source, R.id.tv_live_statue, "field 'tvLiveStatue'", TextView.class);
    target.tvAudienceCount = finder.findRequiredViewAsType(source, R.id.tv_audienceCount, "field 'tvAudienceCount'", TextView.class);
    target.tvDistance = finder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHead = null;
    target.tvName = null;
    target.tvDesc = null;
    target.tvLiveStatue = null;
    target.tvAudienceCount = null;
    target.tvDistance = null;

    // Releasing the holder reference marks this binding as used up.
    this.target = null;
  }
}
