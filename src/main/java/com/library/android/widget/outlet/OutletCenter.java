/*
 * Static registry that holds the framework outlet and an insertion-ordered map from name to bridge
 * class. init stores the outlet before calling initHapp, so code running inside initHapp can
 * already reach it through getHappOutlet. Later init calls return at once. terminal forwards to
 * the outlet's terminalHapp with the outlet's own application and namespace.
 */
package com.library.android.widget.outlet;

import android.app.Application;

import com.library.android.widget.outlet.basic.HappOutlet;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 框架插口中心：保存框架插口，以及各库登记的JS桥接类（按名称），容器页面据此注册桥接。
 */
public class OutletCenter {

	private static HappOutlet happOutlet;

	// 名称 -> 桥接类（构造参数为XContainer）
	private static final Map<String, Class> jsBridges = new LinkedHashMap<String, Class>();

	/**
	 * 初始化框架：先保存插口，各库初始化时会通过getHappOutlet()取Application。
	 * 框架在进程内只初始化一次（配置文件、缓存库、请求客户端都按进程保存），再次调用时不做处理。
	 */
	public static synchronized void init(HappOutlet outlet, Application application, String nameSpace) {
		if (happOutlet != null) {
			return;
		}
		happOutlet = outlet;
		outlet.initHapp(application, nameSpace);
	}

	public static HappOutlet getHappOutlet() {
		return happOutlet;
	}

	/**
	 * Putting a name that is already present replaces its class but keeps its original position in
	 * the map.
	 */
	public static void putJsBridge(String name, Class bridgeClass) {
		jsBridges.put(name, bridgeClass);
	}

	public static Map<String, Class> getJsBridges() {
		return jsBridges;
	}

	/**
	 * 关闭框架
	 */
	public static void terminal() {
		if (happOutlet != null) {
			happOutlet.terminalHapp(happOutlet.getApplication(), happOutlet.getNameSpace());
		}
	}
}
