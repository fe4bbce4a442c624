// Stand-in for the Baidu Map SDK (not served): looks up addresses with Android's Geocoder, off the
// main thread; the listener hears on the main thread.
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;

import java.util.List;
import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Starts the look-up; false if there is no point or no context to look it up with. */
    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        final Context context = SDKInitializer.getContext();
        if (option.location == null || context == null) {
            return false;
        }
        new Thread(() -> {
            String address = null;
            String description = "";
            try {
                List<Address> found = Geocoder.isPresent() ? new Geocoder(context, Locale.CHINA)
                        .getFromLocation(option.location.latitude, option.location.longitude, 1) : null;
                if (found != null && !found.isEmpty()) {
                    Address first = found.get(0);
                    address = first.getAddressLine(0);
                    description = first.getFeatureName() != null ? first.getFeatureName() : "";
                }
            } catch (Exception e) {
                // no address service: reported as not found
            }
            final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address, description);
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            });
        }).start();
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
