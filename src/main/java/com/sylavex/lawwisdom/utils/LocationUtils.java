/*
 * Gets one position fix with its address text and reports it through a listener, without needing
 * an Activity, since both paths use the application context from ContextApplicationLike.
 * getLoacattion builds a fresh SDK LocationClient per call and stops it at the first result.
 * getLoacattionNative first tries the last known fix of each enabled platform provider, and
 * otherwise asks for a single update on the main looper. The listener usually fires later. A
 * cached fix or an immediate error calls it before the method returns.
 */
package com.sylavex.lawwisdom.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;

import java.util.List;
import java.util.Locale;

/**
 * One location fix with its address: through the map SDK (getLoacattion) or through the
 * device's own location service and geocoder (getLoacattionNative).
 */
public class LocationUtils {
    /**
     * Created eagerly and holds no fields, so every caller shares the same stateless object.
     */
    private static final LocationUtils INSTANCE = new LocationUtils();

    public static LocationUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK path reports latitude first; OnLocationNativeListener below puts the address first,
     * so do not swap the two interfaces.
     */
    public interface OnLocationChangedListener {
        void onSuccess(double latitude, double longitude, String address);

        void onFail(int code, String msg);
    }

    public interface OnLocationNativeListener {
        void onSuccess(String address, double latitude, double longitude);

        void onFail(int code, String msg);
    }

    public void getLoacattion(final OnLocationChangedListener listener) {
        final LocationClient client = new LocationClient(ContextApplicationLike.mContext);
        LocationClientOption option = new LocationClientOption();
        // Coordinates from this path are in the bd09ll system requested here, not in the
        // coordinates the platform path reports.
        option.setCoorType("bd09ll");
        option.setOpenGps(true);
        option.setIsNeedAddress(true);
        // A span of 0 asks for one fix instead of periodic updates; the stop() in the callback
        // ends the client either way.
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping first means no further results reach this listener on the success or
                // the failure branches.
                client.stop();
                if (location == null) {
                    listener.onFail(-1, "定位失败");
                    return;
                }
                int type = location.getLocType();
                // Only GPS, network, offline and cache results count as a fix; any other loc type
                // is passed on as the failure code.
                if (type != BDLocation.TypeGpsLocation && type != BDLocation.TypeNetWorkLocation
                        && type != BDLocation.TypeOffLineLocation && type != BDLocation.TypeCacheLocation) {
                    listener.onFail(type, "定位失败");
                    return;
                }
                // A missing address object or missing text both become "", so onSuccess never
                // receives null.
                String address = location.getAddress() == null ? "" : location.getAddress().address;
                listener.onSuccess(location.getLatitude(), location.getLongitude(), address == null ? "" : address);
            }
        });
        // The listener is registered before start() so the first result cannot be missed.
        client.start();
    }

    public void getLoacattionNative(final OnLocationNativeListener listener) {
        final Context context = ContextApplicationLike.mContext;
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            listener.onFail(-1, "无法定位");
            return;
        }
        try {
            // Only enabled providers are listed; the first non-null cached fix wins, however old
            // it is.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null) {
                    deliver(context, last, listener);
                    return;
                }
            }
            // With GPS off, network is chosen whether or not it is enabled.
            String provider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            // Callbacks run on the main looper, so the calling thread needs no Looper of its own.
            manager.requestSingleUpdate(provider, new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    deliver(context, location, listener);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                    // Code -2 means the chosen provider was switched off while the single update
                    // was pending.
                    listener.onFail(-2, "定位服务未开启");
                }
            }, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A SecurityException arrives when location permission is not granted; the message
            // passed on may be null.
            listener.onFail(-1, e.getMessage());
        }
    }

    /**
     * Reverse-geocodes one candidate address; a geocoder failure still reports success, with the
     * coordinates and an empty address.
     */
    private static void deliver(Context context, Location location, OnLocationNativeListener listener) {
        String address = "";
        try {
            List<Address> list = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (list != null && !list.isEmpty() && list.get(0).getMaxAddressLineIndex() >= 0) {
                address = list.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            PLog.e("geocoder " + e.getMessage());
        }
        listener.onSuccess(address, location.getLatitude(), location.getLongitude());
    }
}
