/*
 * Entry points into the module. One starts the token-check screen with a token from the caller,
 * and the other registers the module's single route.
 */
package com.melvinex.android.zgydzx.utils;

import android.content.Context;
import android.content.Intent;

import com.library.android.ui.router.Router;
import com.library.android.ui.router.RouterTable;
import com.melvinex.android.zgydzx.ui.activity.EntranceActivity;
import com.melvinex.android.zgydzx.ui.activity.ZgydzxActivity;

public class EntranceUtil {

    /**
     * The token travels as an intent extra, and EntranceActivity.afterView reads it back under the
     * same key.
     */
    public static void StartApp(Context context, String token) {
        Intent intent = new Intent();
        intent.setClass(context, EntranceActivity.class);
        intent.putExtra(Constants.TOKEN_KEY, token);
        context.startActivity(intent);
    }

    /**
     * 项目路由表，可以创建module路由时把路由和路由目标添加到这个路由表里.
     */
    public static void initProjectRouter() {
        RouterTable.putRouter(Constants.ROUTER_KEY, new Router(Constants.ROUTER_KEY, ZgydzxActivity.class));


    }
}
