/*
 * Initializes the widget module. Its priority of 99 is the highest shown, so HappOutletImpl runs
 * it before the other modules. initLib sets up logging and an app foreground/background listener,
 * loads two properties files, fills plugOutlets, calls initPlug on each plug, and last registers
 * RequestJsBridge as "RequestApp". terminalLib calls terminalPlug on each plug and clears the
 * list.
 */
package com.library.android.liboutlet;

import android.app.Application;
import android.os.Build;

import com.library.android.widget.application.ApplicationLifecycleCallback;
import com.library.android.widget.browser.bridge.RequestJsBridge;
import com.library.android.widget.http.delegate.ForwardHttpPlugOutlet;
import com.library.android.widget.outlet.LibInfo;
import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.outlet.basic.LibOutlet;
import com.library.android.widget.outlet.basic.PlugOutlet;
import com.library.android.widget.plug.download.delegate.DownloadPlugOutlet;
import com.library.android.widget.plug.file.delegate.FilePlugOutlet;
import com.library.android.widget.plug.log.delegate.LogPlugOutlet;
import com.library.android.widget.plug.recorder.Recorder;
import com.library.android.widget.plug.recorder.delegate.RecorderPlugOutlet;
import com.library.android.widget.plug.retimer.delegate.RetimerPlugOutlet;
import com.library.android.widget.plug.upload.delegate.UploadPlugOutlet;
import com.library.android.widget.utils.delegate.UtilsPlugOutlet;
import com.library.android.widget.utils.log.WidgetLogger;
import com.library.android.widget.utils.properties.WidgetPropertiesUtils;
import com.zennotec.android.commons.log.LogUtils;

import java.util.ArrayList;

public class WidgetLibOutlet implements LibOutlet {

	private ArrayList<PlugOutlet> plugOutlets = new ArrayList();

	@Override
	public void initLib(Application application, String nameSpace) {
		LogUtils.init(application);
		ApplicationLifecycleCallback.init(application);
		// The listener calls init on the Recorder singleton each time the app comes back to the
		// foreground. Moving to the background only writes a log line.
		ApplicationLifecycleCallback.get().addListener(
				new ApplicationLifecycleCallback.Listener() {
					@Override
					public void onBecameForeground() {
						Recorder.getInstance().init();
						WidgetLogger.d("当前程序切换到前台");
					}

					@Override
					public void onBecameBackground() {
						WidgetLogger.d("当前程序切换到后台");
					}
				});
		// Both property loaders take the application from OutletCenter's HappOutlet rather than
		// from this method's parameter. They therefore rely on that outlet already holding the
		// application, which HappOutletImpl arranges by setting its field before it initializes
		// any module.
		initPlugZennotecProperties();
		initPlugWidgetsProperties();
		// The list is filled and every plug is initialized before the bridge is registered;
		// UiLibOutlet registers its bridge before its plugs are initialized.
		initCurrentLibPlug();
		for (PlugOutlet plugOutlet : plugOutlets) {
			plugOutlet.initPlug(application, nameSpace);
		}
		initCurrentLibBridge();
	}

	//加载通用配置文件
	private void initPlugZennotecProperties() {
		WidgetPropertiesUtils.init(OutletCenter.getHappOutlet().getApplication(),
				"config.properties");
	}

	//加载组件配置文件
	private void initPlugWidgetsProperties() {
		WidgetPropertiesUtils.init(OutletCenter.getHappOutlet().getApplication(),
				"widgets/widgets-config.properties");
	}

	@Override
	public void initCurrentLibPlug() {
		//文件插口只在Android6.0以下加载
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			plugOutlets.add(new FilePlugOutlet());
		}
		plugOutlets.add(new DownloadPlugOutlet());
		plugOutlets.add(new RecorderPlugOutlet());
		plugOutlets.add(new RetimerPlugOutlet());
		plugOutlets.add(new UploadPlugOutlet());
		plugOutlets.add(new ForwardHttpPlugOutlet());
		plugOutlets.add(new UtilsPlugOutlet());
		plugOutlets.add(new LogPlugOutlet());
	}

	@Override
	public void initCurrentLibBridge() {
		OutletCenter.putJsBridge("RequestApp", RequestJsBridge.class);
	}

	@Override
	public void terminalLib(Application application, String nameSpace) {
		// Shuts down the plugs in the order they were added, then clears the list so that a later
		// initLib does not initialize duplicate plugs.
		for (PlugOutlet plugOutlet : plugOutlets) {
			plugOutlet.terminalPlug(application, nameSpace);
		}
		plugOutlets.clear();
	}

	public LibInfo getLibInfo() {
		LibInfo info = new LibInfo();
		info.setLibName("2.1.0");
		info.setLibVersion("widget-library-release");
		return info;
	}

	@Override
	public int getPriority() {
		// 99 is above SupportLibOutlet's 98 and the other modules' -1, so HappOutletImpl's sort
		// places this module first.
		return 99;
	}

}
