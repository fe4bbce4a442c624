package com.sylavex.lawwisdom.api;

import android.app.Service;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the background jobs a service runs (uploads, downloads). A job marks itself running
 * with startTask(tag) and done with finishTask(tag); when no job of the service runs any more,
 * the finish callback is told and the service stops.
 */
public class TaskManager {
    private static final Set<String> running = new HashSet<>();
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
            running.add(tag);
        }
    }

    public void finishTask(String tag) {
        boolean idle;
        synchronized (running) {
            running.remove(tag);
            idle = running.isEmpty();
        }
        if (callBack != null) {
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
