package com.sylavex.lawwisdom.mvp.security;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the fingerprint screens.
 */
public class AlertUtil {

    public static void t(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
