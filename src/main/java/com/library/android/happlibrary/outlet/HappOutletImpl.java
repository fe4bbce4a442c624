/*
 * Starts and stops library modules found through the Java ServiceLoader. initHapp saves the
 * application and namespace, collects the LibOutlet providers that load without error, sorts them
 * by descending priority, and then calls initLib on each in that order. terminalHapp calls
 * terminalLib on each module and empties the list.
 */
package com.library.android.happlibrary.outlet;

import android.app.Application;
import android.util.Log;

import com.library.android.happlibrary.BuildConfig;
import com.library.android.widget.outlet.LibInfo;
import com.library.android.widget.outlet.basic.HappOutlet;
import com.library.android.widget.outlet.basic.LibOutlet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

import org.apache.commons.lang.StringUtils;

/**
 * 框架插口，对外展示
 */

public class HappOutletImpl implements HappOutlet {

	private Application application;
	private String namespace;

	// 负责处理库
	protected ArrayList<LibOutlet> libOutlets = new ArrayList<LibOutlet>();

	@Override
	public void initHapp(Application application, String nameSpace) {
		this.application = application;
		this.namespace = nameSpace;
		// Loading has to come first, because the sort and the initLib loop only work on what this
		// call puts in libOutlets.
		loadLibOutletsBySPI();
		libOutletInit();
	}

	@Override
	public void terminalHapp(Application application, String nameSpace) {
		//逐级关闭子模块
		for (LibOutlet libOutlet : libOutlets) {
			// Passes the application and namespace saved by initHapp, so this method's own
			// arguments have no effect here.
			libOutlet.terminalLib(this.application,this.namespace);
		}
		// Empties the list, so a later initHapp starts again from zero modules.
		libOutlets.clear();
	}

	@Override
	public Application getApplication() {
		return application;
	}

	@Override
	public String getNameSpace() {
		return namespace;
	}

	private void loadLibOutletsBySPI() {
		ServiceLoader<LibOutlet> ps = ServiceLoader.load(LibOutlet.class);
		Iterator<LibOutlet> it = ps.iterator();
		while (it.hasNext()) {
			// The try sits inside the loop so that a ServiceConfigurationError from next() skips
			// only that provider, and iteration carries on.
			try {
				LibOutlet liboutlet = it.next();
				libOutlets.add(liboutlet);
			} catch (ServiceConfigurationError serviceError) {
				StringBuffer sb = new StringBuffer("loadLibOutletsBySPI失败");
				// A blank error message is replaced with the fixed text "未知错误" (unknown error), so
				// the log line always has a reason.
				sb.append(StringUtils.isBlank(serviceError.getMessage()) ? "未知错误"
						: serviceError.getMessage());
				Log.e("HappOutletImpl", sb.toString(), serviceError);
			}
		}
	}

	private void libOutletInit() {

		//排序方法
		Collections.sort(libOutlets, new Comparator<LibOutlet>() {
			@Override
			public int compare(LibOutlet o1, LibOutlet o2) {
				// A higher priority sorts earlier. For example, Widget at 99 against Support at 98
				// returns -1, so Widget is initialized before Support, and both come before the -1
				// modules.
				boolean isPriorComparator = o1.getPriority() > o2.getPriority();
				return isPriorComparator ? -1 : 1;
			}
		});

		for (LibOutlet libOutlet : libOutlets) {
			libOutlet.initLib(application,namespace);
		}
	}

	/**
	 * Builds a new LibInfo from BuildConfig constants on every call.
	 */
	public LibInfo getLibInfo() {
		LibInfo info = new LibInfo();
		info.setLibName(BuildConfig.HAPP_VERSION);
		info.setLibVersion(BuildConfig.namespace);
		return info;
	}
}
