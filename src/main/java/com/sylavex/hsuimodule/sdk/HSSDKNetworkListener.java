/*
 * Progress and outcome listener for a transfer. Every callback carries the NetworkType, so one
 * listener can serve several kinds of transfer.
 */
package com.sylavex.hsuimodule.sdk;

import com.sylavex.android.hsdatabean.json.NetworkType;

import java.io.File;

/**
 * 上传日志、下载文件的监听
 */
public interface HSSDKNetworkListener {
	void onSuccess(File path, NetworkType type);

	void onError(String errorString, NetworkType type);

	void onCancelled(NetworkType type);

	void onStarted(NetworkType type);

	void onLoading(long total, long current, NetworkType type);
}
