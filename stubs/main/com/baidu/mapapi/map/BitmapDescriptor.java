// Stand-in for the Baidu map SDK's BitmapDescriptor (a host SDK that can't be had here): names the image of a marker.
package com.baidu.mapapi.map;

/**
 * The image a marker or the location layer is drawn with, kept as the resource id it came from.
 */
public final class BitmapDescriptor {

    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
