// Stand-in for the Baidu map SDK's Marker (a host SDK that can't be had here): a marker placed on a map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private LatLng position;
    private final BitmapDescriptor icon;
    private final boolean perspective;
    private final MarkerOptions.MarkerAnimateType animateType;

    Marker(LatLng position, BitmapDescriptor icon, boolean perspective,
           MarkerOptions.MarkerAnimateType animateType) {
        this.position = position;
        this.icon = icon;
        this.perspective = perspective;
        this.animateType = animateType;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public boolean isPerspective() {
        return perspective;
    }

    public MarkerOptions.MarkerAnimateType getAnimateType() {
        return animateType;
    }
}
