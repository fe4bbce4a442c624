/*
 * Implements the PlugOutlet hooks for the download plug: initialisation needs no work, and
 * termination builds an Intent addressed to the DownloadManager class.
 */
package com.library.android.widget.plug.download.delegate;

import android.app.Application;
import android.content.Intent;

import com.library.android.widget.outlet.basic.PlugOutlet;
import com.library.android.widget.plug.download.DownloadManager;

public class DownloadPlugOutlet implements PlugOutlet{

	@Override
	public void initPlug(Application app, String params) {
	}

	@Override
	public void terminalPlug(Application app, String params) {
		Intent intent = new Intent();
		intent.setClass(app, DownloadManager.class);
	}

}
