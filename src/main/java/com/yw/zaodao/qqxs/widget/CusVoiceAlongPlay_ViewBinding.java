/*
 * Binds the length text, static icon, animated icon and clickable container of a CusVoiceAlongPlay
 * by resource id, and nulls them on unbind.
 */
package com.yw.zaodao.qqxs.widget;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.yw.zaodao.qqxs.R;

/**
 * 语音播放
 */

public class CusVoiceAlongPlay_ViewBinding<T extends CusVoiceAlongPlay> implements Unbinder {
    protected T target;

    public CusVoiceAlongPlay_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // These lookups finish before the widget constructor reads voicePlayImageAnim and
        // voiceLayout, so each of these ids has to exist in the inflated layout.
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
        // Clearing target at the end makes a repeated unbind fail here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.voicePlayLen = null;
        target.voicePlayImage = null;
        target.voicePlayImageAnim = null;
        target.voiceLayout = null;

        this.target = null;
    }
}
