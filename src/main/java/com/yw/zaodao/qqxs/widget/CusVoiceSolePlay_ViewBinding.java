/*
 * Connects CusVoiceSolePlay's annotated fields to views found by id, and clears them again on
 * unbind.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusVoiceSolePlay_ViewBinding<T extends CusVoiceSolePlay> implements Unbinder {
  /**
   * Held so that unbind can null the fields; a null value marks the bindings as already cleared.
   */
  protected T target;

  public CusVoiceSolePlay_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup requires the id to exist and to have the given type; the quoted field name goes
    // into the error message if it fails.
    target.voicePlayLen = finder.findRequiredViewAsType(source, R.id.voice_play_len, "field 'voicePlayLen'", TextView.class);
    target.voicePlayImage = finder.findRequiredViewAsType(source, R.id.voice_play_image, "field 'voicePlayImage'", ImageView.class);
    target.voicePlayImageAnim = finder.findRequiredViewAsType(source, R.id.voice_play_image_anim, "field 'voicePlayImageAnim'", ImageView.class);
    target.voiceLayout = finder.findRequiredViewAsType(source, R.id.voice_layout, "field 'voiceLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.voicePlayLen = null;
    target.voicePlayImage = null;
    target.voicePlayImageAnim = null;
    target.voiceLayout = null;

    // Dropping the target makes any later unbind throw.
    this.target = null;
  }
}
