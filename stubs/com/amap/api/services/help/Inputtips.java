// Stand-in for AMap input tips (AMap's servers can't be reached): the callers only create it and set the listener; no request is made.
package com.amap.api.services.help;

import android.content.Context;

import java.util.List;

public class Inputtips {
    public interface InputtipsListener { void onGetInputtips(List<Tip> tips, int rCode); }

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) { this.listener = listener; }

    public void setInputtipsListener(InputtipsListener l) { listener = l; }
}
