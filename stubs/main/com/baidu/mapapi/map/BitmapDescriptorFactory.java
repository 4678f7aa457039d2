// Stand-in for the Baidu map SDK's BitmapDescriptorFactory (a host SDK that can't be had here): makes marker images from resources.
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
