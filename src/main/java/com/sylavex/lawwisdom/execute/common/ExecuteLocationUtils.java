/*
 * Process-wide holder of at most one Baidu LocationClient. Each registration builds a new client
 * with high-accuracy GPS, bd09ll coordinates and address lookup.
 */
package com.sylavex.lawwisdom.execute.common;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;

/**
 * One location fix with its address for the screen that registers a listener; the screen
 * unregisters it when it leaves.
 */
public class ExecuteLocationUtils {
    private static final ExecuteLocationUtils INSTANCE = new ExecuteLocationUtils();
    private LocationClient client;

    public static ExecuteLocationUtils getInstace() {
        return INSTANCE;
    }

    /**
     * Both methods are synchronized, so a register and an unregister from different threads cannot
     * interleave over client.
     */
    public synchronized void registerListener(BDAbstractLocationListener listener) {
        // Stopping the previous client first means a new registration replaces the old listener
        // instead of adding a second client.
        unregisterListener();
        client = new LocationClient(ContextApplicationLike.mContext);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        // A scan span of 0 asks for a single fix instead of periodic updates.
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(listener);
        client.start();
    }

    public synchronized void unregisterListener() {
        if (client != null) {
            client.stop();
            client = null;
        }
    }
}
