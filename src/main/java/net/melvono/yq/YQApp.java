package net.melvono.yq;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import net.melvono.yq.network.Constant;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.ui.activity.FlashActivity;

/**
 * How the host app reaches the module: init points it at its server, openClickActivity opens it from a
 * notification.
 */
public class YQApp {

    /**
     * @param host the module's server, e.g. http://host:port; its static pages are served from there too
     */
    public static void init(String host) {
        NetWorkManager.init(host);
        Constant.STATIC_RESOURCE_HOST = host.endsWith("/") ? host.substring(0, host.length() - 1) : host;
    }

    /**
     * Opens the start screen, which logs in with the token and then shows the screen the message names.
     *
     * @param token the user's token, Base64 of "courtId##userId"; it is sent as it is
     * @param json  the notification content, Base64 of its JSON text
     */
    public static void openClickActivity(Context context, String token, String json) {
        Intent intent = new Intent(context, FlashActivity.class);
        intent.putExtra("token", token.trim());
        intent.putExtra("json", new String(Base64.decode(json, Base64.DEFAULT)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
