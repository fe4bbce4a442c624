/*
 * Plug-in hook that initializes the shared Recorder with the application and a new
 * RecordInfoUploader on start, and destroys the Recorder on termination.
 */
package com.library.android.widget.plug.recorder.delegate;

import android.app.Application;

import com.library.android.widget.plug.recorder.RecordInfoUploader;
import com.library.android.widget.plug.recorder.Recorder;
import com.library.android.widget.outlet.basic.PlugOutlet;

/**
 * 监控记录插件：设置记录的上传工具，程序切换到前台时Recorder.init()开始记录
 */
public class RecorderPlugOutlet implements PlugOutlet {

	@Override
	public void initPlug(Application app, String params) {
		Recorder.getInstance().init(app, new RecordInfoUploader());
	}

	@Override
	public void terminalPlug(Application app, String params) {
		Recorder.destroy();
	}
}
