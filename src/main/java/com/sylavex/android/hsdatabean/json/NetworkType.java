package com.sylavex.android.hsdatabean.json;

/**
 * 网络任务类型
 */
public enum NetworkType {
	UPLOAD_LOG, //上传日志
	DOWNLOAD    //下载文件
}
