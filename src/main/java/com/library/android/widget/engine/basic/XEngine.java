/*
 * Engine contract for registering named bridge objects, writing leveled log text and sending
 * success, error or cancel JSON results.
 */
package com.library.android.widget.engine.basic;

import com.alibaba.fastjson.JSONObject;

/**
 * 引擎：注册桥接对象，并把结果回调给页面
 */
public interface XEngine {

	void addComponentBridge(Object xComponentBridgeImpl, String name);

	void logger(int level, String data);

	void success(JSONObject jsonObject);

	void error(JSONObject jsonObject);

	void cancel(JSONObject jsonObject);
}
