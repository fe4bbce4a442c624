package com.sylavex.lawwisdom.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Fixed pool for uploads and saves. A task given with a tag can be cancelled through
 * removeRunnable while it waits or runs.
 */
public class FixedThreadPoolManager {
    private static final FixedThreadPoolManager INSTANCE = new FixedThreadPoolManager();
    private final ExecutorService pool = Executors.newFixedThreadPool(3);
    private final Map<String, Future<?>> tagged = new ConcurrentHashMap<>();

    public static FixedThreadPoolManager getInstance() {
        return INSTANCE;
    }

    public void sumbitRunnable(Runnable runnable) {
        pool.submit(runnable);
    }

    public void sumbitRunnable(Runnable runnable, String tag) {
        tagged.put(tag, pool.submit(runnable));
    }

    public void removeRunnable(String tag) {
        Future<?> future = tagged.remove(tag);
        if (future != null) {
            future.cancel(true);
        }
    }
}
