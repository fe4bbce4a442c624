/*
 * Logs an uncaught exception with its stack trace through PLog.outPutLog, then passes it to the
 * handler that was the default before init.
 */
package com.sylavex.lawwisdom.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Writes an uncaught exception into the app log file (PLog.outPutLog) before the default handler
 * ends the process.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public void init() {
        // The identity check makes a repeated init do nothing; otherwise defaultHandler would
        // become this object and it would call itself without end.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        PLog.outPutLog("crash in " + thread.getName() + ": " + writer);
        // If there was no earlier handler, nothing runs after the log entry.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
