// Stand-in for the Baidu map SDK's MarkerOptions (a host SDK that can't be had here): the description of a marker.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {

    public enum MarkerAnimateType {
        /**
         * Only grow exists here; the SDK also has none, drop and jump.
         */
        grow
    }

    private LatLng position;
    private BitmapDescriptor icon;
    private boolean perspective = true;
    private MarkerAnimateType animateType;

    public MarkerOptions() {
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions perspective(boolean perspective) {
        this.perspective = perspective;
        return this;
    }

    public MarkerOptions animateType(MarkerAnimateType animateType) {
        this.animateType = animateType;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Marker(position, icon, perspective, animateType);
    }
}
