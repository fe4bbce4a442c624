/*
 * Process-wide list of live activities. Entries are appended in push order and searched from
 * newest to oldest to find the topmost container page.
 */
package com.library.android.widget.activity;

import android.app.Activity;

import com.library.android.widget.container.basic.XContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 框架页面栈
 */
public class ActivityStackManager {

	private static final List<Activity> activities = new ArrayList<Activity>();

	public static void push(Activity activity) {
		activities.add(activity);
	}

	public static void remove(Activity activity) {
		activities.remove(activity);
	}

	/**
	 * 最上层的容器页面，没有时返回null
	 */
	public static XContainer getCurrentContainer() {
		// Walks from the newest entry down and skips plain activities above the first XContainer;
		// if no entry is a container, it returns null.
		for (int i = activities.size() - 1; i >= 0; i--) {
			if (activities.get(i) instanceof XContainer) {
				return (XContainer) activities.get(i);
			}
		}
		return null;
	}
}
