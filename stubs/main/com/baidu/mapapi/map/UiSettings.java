// Stand-in for the Baidu map SDK's UiSettings (a host SDK that can't be had here): records which gestures the map accepts.
package com.baidu.mapapi.map;

/**
 * The stand-in map only models scrolling; turning all gestures on or off sets it too.
 */
public final class UiSettings {

    private boolean scrollGesturesEnabled = true;

    UiSettings() {
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }
}
