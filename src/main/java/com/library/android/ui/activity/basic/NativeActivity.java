/*
 * Abstract activity base over XActivity. It passes onCreate and onHappCreate straight to the
 * superclass and gives subclasses a map of XBridge objects.
 */
package com.library.android.ui.activity.basic;

import android.os.Bundle;

import com.library.android.widget.activity.basic.XActivity;
import com.library.android.widget.bridge.basic.XBridge;

import java.util.HashMap;

public abstract class NativeActivity extends XActivity {

    /**
     * Keyed by string and created empty for each instance; nothing in this class adds to it.
     */
    protected HashMap<String, XBridge> bridgeMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onHappCreate(boolean isAppOnForeground) {
        super.onHappCreate(isAppOnForeground);
    }
}
