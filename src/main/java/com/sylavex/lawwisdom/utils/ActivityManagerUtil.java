package com.sylavex.lawwisdom.utils;

import android.app.Activity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the screens that must be found again while they are open (login, chat, command
 * screens): they add themselves when created and remove themselves when closed.
 */
public class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private static final Map<Activity, Class<?>> activities = new ConcurrentHashMap<>();

    public static ActivityManagerUtil getAppInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        addActivity(activity, activity.getClass());
    }

    public void addActivity(Activity activity, Class<?> cls) {
        activities.put(activity, cls);
    }

    public void removeMapActivity(Activity activity) {
        activities.remove(activity);
    }

    public static boolean isActivityExist(Class<?> cls) {
        for (Map.Entry<Activity, Class<?>> entry : activities.entrySet()) {
            if (entry.getValue() == cls && !entry.getKey().isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
