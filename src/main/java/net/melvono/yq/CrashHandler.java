/*
 * Puts itself in as the process-wide uncaught-exception handler and remembers the one it replaces.
 * Each crash is then logged first and passed on to that earlier handler.
 */
package net.melvono.yq;

import android.content.Context;
import android.util.Log;

/**
 * Logs an uncaught exception, then hands it on to the handler that was installed before.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // Must be read before the next line runs, or the saved handler would be this object
        // itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("CrashHandler", "uncaught exception in " + t.getName(), e);
        // With no earlier handler, the crash is only logged and the thread then ends.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
