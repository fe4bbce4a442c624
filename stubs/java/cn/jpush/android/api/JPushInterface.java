// Stand-in for the JPush Android SDK (not served): the push service can't be had here; no alias is
// registered, so there is none to delete.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void deleteAlias(Context context, int sequence) {
        if (debugMode) {
            Log.d("JPushInterface", "deleteAlias " + sequence + ": no push service");
        }
    }
}
