// Stand-in for the Baidu location SDK's BDLocationListener (a device service that can't be had here).
package com.baidu.location;

public interface BDLocationListener {

    /**
     * Called on the main thread with each fix, or with null when no location can be had.
     */
    void onReceiveLocation(BDLocation location);
}
