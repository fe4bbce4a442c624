// Stand-in for the NetEase IM SDK (not served): hands out the services, all served by one
// in-memory messaging service (InMemoryNim).
package com.netease.nimlib.sdk;

public class NIMClient {
    private static final InMemoryNim SERVICE = new InMemoryNim();

    /** AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, TeamService or UserService. */
    public static <T> T getService(Class<T> service) {
        return service.cast(SERVICE);
    }

    /** No status-bar notices are raised by this stand-in, whatever is set. */
    public static void toggleNotification(boolean on) {
    }
}
