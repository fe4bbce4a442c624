/*
 * Single callback whose untyped result the receiver must cast itself.
 */
package com.sylavex.hsuimodule.sdk;

/**
 * 异步任务（如第三方查询）的结果
 */
public interface HSSDKTaskCallback {
	void onTaskCallback(Object result);
}
