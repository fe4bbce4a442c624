// Stand-in for the Baidu Location SDK (not served): listener base class, registered like a
// BDLocationListener.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
    @Override
    public abstract void onReceiveLocation(BDLocation location);
}
