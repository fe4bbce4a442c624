/*
 * Base for a named record that carries shared base info stamped with the construction time.
 * fastjson turns its public fields into JSON.
 */
package com.library.android.widget.plug.recorder.base;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 一条监控记录：同名记录写入同一个记录文件，公开字段都会写入记录
 */
public class BasicRecordInfo {

	public String recordName;

	public BaseInfo baseInfo = new BaseInfo();

	public BasicRecordInfo(String recordName) {
		this.recordName = recordName;
		this.baseInfo.time = System.currentTimeMillis();
	}

	public JSONObject parseToJson() {
		return (JSONObject) JSON.toJSON(this);
	}

	/**
	 * 每条记录的基本信息：本次运行的UUID与记录时间
	 */
	public static class BaseInfo {
		public String UUID;
		public long time;
	}
}
