package com.sylavex.lawwisdom.api;

import android.app.Service;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base of the background jobs a service runs (uploads, downloads). A job marks itself running
 * with startTask(tag) and done with finishTask(tag); when no job of the service runs any more,
 * the finish callback is told and the service stops.
 */
public class TaskManager {
    private static final Map<Service, Set<String>> running = new HashMap<>();
    protected Service service;
    private finishCallBack callBack;

    public TaskManager(Service service) {
        this.service = service;
    }

    /** Starts the job; each job defines it. */
    public void startTask() {
    }

    /** Commands of the job's notification: 1 start, 2 pause, 3 resume, 4 skip, 5 stop. */
    public void invoke(int state) {
    }

    public void startTask(String tag) {
        synchronized (running) {
            Set<String> tags = running.get(service);
            if (tags == null) {
                tags = new HashSet<>();
                running.put(service, tags);
            }
            tags.add(tag);
        }
    }

    public void finishTask(String tag) {
        boolean idle;
        synchronized (running) {
            Set<String> tags = running.get(service);
            if (tags != null) {
                tags.remove(tag);
                if (tags.isEmpty()) {
                    running.remove(service);
                }
            }
            idle = tags == null || tags.isEmpty();
        }
        if (idle && callBack != null) {
            callBack.onFinish();
        }
        if (idle && service != null) {
            service.stopSelf();
        }
    }

    public void setFinishCallBack(finishCallBack callBack) {
        this.callBack = callBack;
    }

    public interface finishCallBack {
        void onFinish();
    }
}
