// Stand-in for the Baidu location SDK's BDAbstractLocationListener (a device service that can't be had here).
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {

    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
