/*
 * Service that refuses binding by returning null from onBind and has no other overrides.
 */
package com.library.android.widget.plug.download;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 下载服务
 */
public class DownloadManager extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
