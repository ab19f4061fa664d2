/*
 * Looks up the chat room row's image and six text views and stores them in
 * NeighborChatRoomHolder's fields when constructed, then nulls them all on unbind. Each lookup is
 * required, so the first missing or mistyped id stops construction with an exception. unbind works
 * once per binding.
 */
package com.yw.zaodao.qqxs.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class NeighborChatRoomAdapter$NeighborChatRoomHolder_ViewBinding<T extends NeighborChatRoomAdapter.NeighborChatRoomHolder> implements Unbinder {
  protected T target;

  public NeighborChatRoomAdapter$NeighborChatRoomHolder_ViewBinding(T target, Finder finder,
      Object source) {
    this.target = target;

    // Lookups run in this order rather than the holder's field order. The order only affects which
    // missing id is reported first.
    target.ivExhibition = finder.findRequiredViewAsType(source, R.id.iv_exhibition, "field 'ivExhibition'", ImageView.class);
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTags = finder.findRequiredViewAsType(source, R.id.tv_tags, "field 'tvTags'", TextView.class);
    target.tvManCount = finder.findRequiredViewAsType(source, R.id.tv_manCount, "field 'tvManCount'", TextView.class);
    target.tvFemaleCount = finder.findRequiredViewAsType(source, R.id.tv_femaleCount, "field 'tvFemaleCount'", TextView.class);
    target.tvDesc = finder.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvHot = finder.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise find no holder to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivExhibition = null;
    target.tvTitle = null;
    target.tvTags = null;
    target.tvManCount = null;
    target.tvFemaleCount = null;
    target.tvDesc = null;
    target.tvHot = null;

    // With target null, this binding can no longer be used, and any later unbind throws.
    this.target = null;
  }
}
