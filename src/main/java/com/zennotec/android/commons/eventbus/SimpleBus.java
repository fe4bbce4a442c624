/*
 * A Handler bound to the main looper. It turns postEvent calls into queued messages and hands each
 * one's code and payload to onEvent on the main thread, so delivery happens later, not inside
 * postEvent.
 */
package com.zennotec.android.commons.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 简单事件总线：在主线程把事件（编号和数据）交给onEvent
 */
public class SimpleBus<T> extends Handler {

	public SimpleBus() {
		super(Looper.getMainLooper());
	}

	public void postEvent(int what) {
		postEvent(what, null);
	}

	public void postEvent(int what, T data) {
		sendMessage(obtainMessage(what, data));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// An unchecked cast, so every payload must be of type T.
		onEvent(msg.what, (T) msg.obj);
	}

	/**
	 * 子类处理事件
	 */
	protected void onEvent(int what, T data) {
	}
}
