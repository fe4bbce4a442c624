/*
 * Keeps weak references to the module's open activities, newest last, so tracking never keeps a
 * closed screen in memory.
 */
package com.sylavex.hsuimodule.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记录会议模块打开的界面，已关闭的界面随时清除
 */
public class ActivityTracker {
	private static final ActivityTracker instance = new ActivityTracker();
	private final List<WeakReference<Activity>> activities = new ArrayList<>();

	public static ActivityTracker getInstance() {
		return instance;
	}

	/** 记录新打开的界面 */
	public synchronized void addActivity(Activity activity) {
		register(activity);
	}

	/** 记录界面并置为当前界面，已关闭的界面一并清除 */
	public synchronized void register(Activity activity) {
		Iterator<WeakReference<Activity>> it = activities.iterator();
		while (it.hasNext()) {
			Activity a = it.next().get();
			// Pruning cleared, finishing and identical entries before appending means an activity
			// appears at most once, at the end.
			if (a == null || a == activity || a.isFinishing()) {
				it.remove();
			}
		}
		activities.add(new WeakReference<>(activity));
	}

}
