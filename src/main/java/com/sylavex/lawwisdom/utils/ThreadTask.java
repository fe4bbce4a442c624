package com.sylavex.lawwisdom.utils;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background work of the app in three pools: network, database and other work. The second
 * argument is the thread priority of the task (android.os.Process values, 0 = default, higher =
 * lower priority).
 */
public class ThreadTask {
    private static final ThreadTask INSTANCE = new ThreadTask();
    private final ExecutorService netPool = Executors.newFixedThreadPool(3);
    private final ExecutorService dbPool = Executors.newSingleThreadExecutor();
    private final ExecutorService otherPool = Executors.newCachedThreadPool();

    public static ThreadTask getInstance() {
        return INSTANCE;
    }

    public void executorNetThread(Runnable runnable, int priority) {
        netPool.execute(withPriority(runnable, priority));
    }

    public void executorDBThread(Runnable runnable, int priority) {
        dbPool.execute(withPriority(runnable, priority));
    }

    public void executorOtherThread(Runnable runnable, int priority) {
        otherPool.execute(withPriority(runnable, priority));
    }

    private static Runnable withPriority(final Runnable runnable, final int priority) {
        return new Runnable() {
            @Override
            public void run() {
                Process.setThreadPriority(priority);
                runnable.run();
            }
        };
    }
}
