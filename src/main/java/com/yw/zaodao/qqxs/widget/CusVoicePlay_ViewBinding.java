/*
 * Binds the same four ids as CusVoiceAlongPlay's binding (the length text, both icons and the
 * container) into a CusVoicePlay, and nulls them on unbind.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

public class CusVoicePlay_ViewBinding<T extends CusVoicePlay> implements Unbinder {
    protected T target;

    public CusVoicePlay_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // All four views are required, because the widget constructor reads the animated icon's
        // background and sets a click listener on the container straight after binding.
        target.voicePlayLen = finder.findRequiredViewAsType(source, R.id.voice_play_len,
                "field 'voicePlayLen'", TextView.class);
        target.voicePlayImage = finder.findRequiredViewAsType(source, R.id.voice_play_image,
                "field 'voicePlayImage'", ImageView.class);
        target.voicePlayImageAnim = finder.findRequiredViewAsType(source, R.id.voice_play_image_anim,
                "field 'voicePlayImageAnim'", ImageView.class);
        target.voiceLayout = finder.findRequiredViewAsType(source, R.id.voice_layout,
                "field 'voiceLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.voicePlayLen = null;
        target.voicePlayImage = null;
        target.voicePlayImageAnim = null;
        target.voiceLayout = null;

        this.target = null;
    }
}
