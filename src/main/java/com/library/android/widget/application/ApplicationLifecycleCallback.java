/*
 * Tracks whether any activity is started by counting start and stop callbacks, after init
 * registers a single instance with the Application. The first start notifies listeners that the
 * app came to the foreground. The stop that brings the count back to zero notifies them that it
 * went to the background. The other lifecycle callbacks do nothing, and get() returns null until
 * init has run.
 */
package com.library.android.widget.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听程序切换到前台/后台：按已启动的页面数判断
 */
public class ApplicationLifecycleCallback implements Application.ActivityLifecycleCallbacks {

	private static ApplicationLifecycleCallback instance;

	private final List<Listener> listeners = new ArrayList<Listener>();
	/**
	 * Number of started activities not yet stopped; it never goes below zero.
	 */
	private int startedCount = 0;

	public static void init(Application application) {
		instance = new ApplicationLifecycleCallback();
		application.registerActivityLifecycleCallbacks(instance);
	}

	public static ApplicationLifecycleCallback get() {
		return instance;
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public boolean isForeground() {
		return startedCount > 0;
	}

	@Override
	public void onActivityStarted(Activity activity) {
		// The post-increment compares the old value, so only the change from 0 to 1 fires; two
		// starts give one foreground call.
		if (startedCount++ == 0) {
			for (Listener listener : listeners) {
				listener.onBecameForeground();
			}
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		// The guard keeps a stray stop at zero from going negative, and only the drop from 1 to 0
		// fires.
		if (startedCount > 0 && --startedCount == 0) {
			for (Listener listener : listeners) {
				listener.onBecameBackground();
			}
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	public interface Listener {

		void onBecameForeground();

		void onBecameBackground();
	}
}
