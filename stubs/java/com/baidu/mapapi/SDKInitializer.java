// Stand-in for the Baidu Map SDK (not served): keeps the application context for the map classes.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
    }

    /** Coordinates are taken as given; nothing is converted here. */
    public static void setCoordType(CoordType type) {
    }

    /** The context given to initialize, or by the first MapView made. */
    public static Context getContext() {
        return context;
    }
}
