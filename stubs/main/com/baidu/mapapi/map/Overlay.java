// Stand-in for the Baidu map SDK's Overlay (a host SDK that can't be had here): something added to a map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
