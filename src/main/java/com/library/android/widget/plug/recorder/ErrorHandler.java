/*
 * Lazily created singleton that installs itself as the default uncaught exception handler. It
 * records the thread name and stack trace through Recorder, then passes the exception to the
 * handler that was installed before it.
 */
package com.library.android.widget.plug.recorder;

import android.content.Context;
import android.util.Log;

import com.library.android.widget.plug.recorder.base.BasicRecordInfo;

/**
 * 系统异常监听：未捕获的异常先记录，再交给原来的处理器
 */
public final class ErrorHandler implements Thread.UncaughtExceptionHandler {

	private static ErrorHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;

	public static synchronized ErrorHandler getInstance() {
		if (instance == null) {
			instance = new ErrorHandler();
		}
		return instance;
	}

	public void init(Context context) {
		// The identity check keeps a repeated init from saving this handler as its own
		// predecessor, which would make uncaughtException call itself without end.
		if (Thread.getDefaultUncaughtExceptionHandler() != this) {
			defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		ErrorInfo info = new ErrorInfo();
		info.thread = thread.getName();
		info.stackTrace = Log.getStackTraceString(ex);
		Recorder.r(info);
		// Skipped when no default handler existed before init, so the chain ends after recording.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	public static class ErrorInfo extends BasicRecordInfo {
		public String thread;
		public String stackTrace;

		public ErrorInfo() {
			super("error");
		}
	}
}
