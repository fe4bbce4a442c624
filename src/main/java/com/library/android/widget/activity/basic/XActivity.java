/*
 * Base activity that keeps itself in ActivityStackManager while it is alive and tells subclasses
 * at creation whether the app is in the foreground.
 */
package com.library.android.widget.activity.basic;

import android.app.Activity;
import android.os.Bundle;

import com.library.android.widget.activity.ActivityStackManager;
import com.library.android.widget.application.ApplicationLifecycleCallback;

/**
 * 框架页面基类：登记到页面栈
 */
public abstract class XActivity extends Activity {

	protected String TAG = getClass().getSimpleName();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The push happens before onHappCreate, so a subclass already finds itself on the stack.
		ActivityStackManager.push(this);
		ApplicationLifecycleCallback callback = ApplicationLifecycleCallback.get();
		// If ApplicationLifecycleCallback.init has not run, get() returns null and the flag passed
		// is false.
		onHappCreate(callback != null && callback.isForeground());
	}

	/**
	 * 页面创建时调用，参数为程序当前是否在前台
	 */
	protected void onHappCreate(boolean isAppOnForeground) {
	}

	@Override
	protected void onDestroy() {
		ActivityStackManager.remove(this);
		super.onDestroy();
	}
}
