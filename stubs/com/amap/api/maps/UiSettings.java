// Stand-in for AMap 3D map's UiSettings (a renderer: the served 3D map needs native GL that can't load here): keeps the switches.
package com.amap.api.maps;

public final class UiSettings {
    boolean zoomControls = true, scrollGestures = true, allGestures = true;

    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
    public void setScrollGesturesEnabled(boolean b) { scrollGestures = b; }
    public void setAllGesturesEnabled(boolean b) { allGestures = scrollGestures = b; }
}
