/*
 * Receives the outcome of a bridge call as a JSON payload: success, error or cancel.
 */
package com.library.android.widget.bridge.basic;

import com.alibaba.fastjson.JSONObject;

/**
 * 桥接结果反馈
 */
public interface XFeedbackInterface {

	void success(JSONObject json);

	void error(JSONObject json);

	void cancel(JSONObject json);
}
