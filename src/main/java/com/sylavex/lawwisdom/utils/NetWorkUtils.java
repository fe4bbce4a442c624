/*
 * Reports the device's network state: whether the active network is connected, and its first
 * non-loopback IPv4 address. Neither method throws; on failure they fall back to false or null.
 */
package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state of the device.
 */
public class NetWorkUtils {
    /** True when a network is connected. */
    public static boolean checkEnable(Context context) {
        // A null context or a missing service counts as offline, not as an error.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // getActiveNetworkInfo is null when there is no default network.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** The device's first IPv4 address that is not loopback, or null. */
    public static String getLocalIpAddress(Context context) {
        try {
            // Interfaces are scanned in enumeration order and the first match returns, so with
            // both Wi-Fi and mobile up, the order decides which address is returned.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // IPv6 and loopback addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // A socket error is only logged, and the caller gets null.
            PLog.e("getLocalIpAddress " + e.getMessage());
        }
        return null;
    }
}
