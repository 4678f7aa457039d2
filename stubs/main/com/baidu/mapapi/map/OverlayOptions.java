// Stand-in for the Baidu map SDK's OverlayOptions (a host SDK that can't be had here): the description of something to draw on a map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    /** Makes the overlay the map keeps for these options. */
    abstract Overlay createOverlay();
}
