/*
 * Keeps a static, process-wide map from route names to Router entries, which RouterSegue reads
 * when launching activities. init registers the built-in routes. Single additions keep the first
 * entry for a name, while bulk additions overwrite. Looking up a name that was never registered
 * returns null.
 */
package com.library.android.ui.router;

import com.library.android.ui.activity.JsChromeActivity;
import com.library.android.ui.activity.JsFrameActivity;
import com.library.android.ui.activity.JsLinearActivity;
import com.library.android.ui.activity.JsPortalFrameActivity;
import com.library.android.ui.activity.JsPortalLinearActivity;
import com.library.android.widget.utils.log.WidgetLogger;

import java.util.HashMap;
import java.util.Map;

public class RouterTable {

    public static final String TAG = "RouterTable";

    //router
    public static final String ROUTER_JS_PORTAL_LINEAR = "router_js_portal_linear";
    public static final String ROUTER_JS_PORTAL_FRAME = "router_js_portal_frame";
    public static final String ROUTER_JS_LINEAR = "router_js_linear";
    public static final String ROUTER_JS_FRAME = "router_js_frame";
    public static final String ROUTER_JS_DEFAULT = "router_js_default";
    public static final String ROUTER_JS_CHROME  = "router_js_chrome";

    public static final Map<String, Router> routerMap = new HashMap<>();

    /**
     * Registers the six built-in routes; the default route and the linear route both resolve to
     * JsLinearActivity. Because single puts keep existing keys, routes added earlier under these
     * names survive a later init.
     */
    public static void init() {
        putRouter(ROUTER_JS_PORTAL_LINEAR, new Router(ROUTER_JS_PORTAL_LINEAR, JsPortalLinearActivity.class));
        putRouter(ROUTER_JS_PORTAL_FRAME, new Router(ROUTER_JS_PORTAL_FRAME, JsPortalFrameActivity.class));
        putRouter(ROUTER_JS_LINEAR, new Router(ROUTER_JS_LINEAR, JsLinearActivity.class));
        putRouter(ROUTER_JS_FRAME, new Router(ROUTER_JS_FRAME, JsFrameActivity.class));
        putRouter(ROUTER_JS_DEFAULT, new Router(ROUTER_JS_DEFAULT, JsLinearActivity.class));
        putRouter(ROUTER_JS_CHROME, new Router(ROUTER_JS_CHROME, JsChromeActivity.class));
    }

    public static void putRouter(String routerName, Router router) {
        if (routerMap.containsKey(routerName)) {
            WidgetLogger.debug(TAG, "The key [" + routerName + "] mapping router is existed.");
        } else {
            routerMap.put(routerName, router);
        }
    }

    /**
     * Unlike the single-entry form, putAll replaces any existing route with the same name instead
     * of logging and skipping it.
     */
    public static void putRouter(Map<String, Router> routerMap) {
        RouterTable.routerMap.putAll(routerMap);
    }

    /**
     * Returns null for an unknown name, which RouterSegue treats as nothing to open.
     */
    public static Router getRouter(String routerName) {
        return routerMap.get(routerName);
    }
}
