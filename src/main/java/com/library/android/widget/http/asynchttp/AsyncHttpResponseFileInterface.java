/*
 * Callbacks for a file download request. They cover start, byte progress, cancel and finish, plus
 * two success forms and two failure forms: one form carries JSON, the other carries a result
 * bundle or the file involved.
 */
package com.library.android.widget.http.asynchttp;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import org.apache.http.Header;

import java.io.File;

/**
 * 文件下载请求的回调
 */
public interface AsyncHttpResponseFileInterface {

	void onAsyncStart();

	void onAsyncProgress(int bytesWritten, int totalSize);

	void onAsyncCancel();

	void onAsyncFinish();

	void onAsyncSuccess(int statusCode, Header[] headers, JSONObject jsonObject);

	void onAsyncFailure(int statusCode, Header[] headers, JSONObject jsonObject, Throwable error);

	/**
	 * 下载成功，bundle中有下载的文件（及复制到的目标路径）
	 */
	void onAsyncSuccess(Bundle bundle);

	void onAsyncFailure(int statusCode, Header[] headers, Throwable error, File file);
}
