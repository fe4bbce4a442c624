/*
 * Application base that, once the parent's startup has run, registers an outlet with OutletCenter
 * so that getWidgetApplication can return the Application from anywhere through that outlet. The
 * HTTP and server-address hooks are empty for subclasses to fill in. The init overload taking the
 * other interface type casts its argument and forwards to the first overload.
 */
package com.library.android.widget.basic.applicattion;

import android.app.Application;

import com.library.android.supportlib.outlet.HappOutletImpl;
import com.library.android.upgrade.app.UpgradeApplication;
import com.library.android.widget.outlet.OutletCenter;
import com.zennotec.android.upgrade.app.UpgradeApplicationInterface;

/**
 * widget封装supportApplication
 *
 * 
 */
public abstract class WidgetApplication extends UpgradeApplication implements UpgradeApplicationInterface {

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs after super.onCreate(), so getWidgetApplication depends on this registration having
		// happened.
		OutletCenter.init(new HappOutletImpl(), this, NAMESPACE);
	}

	/**
	 * 初始服务器服务地址
	 */
	protected void initServerUrlFromAppPlatform() {
	}

	public static Application getWidgetApplication() {
		return OutletCenter.getHappOutlet().getApplication();
	}

	/**
	 * 设置HTTP请求超时时间
	 */
	public void setHttpTimeout() {

	}

	/**
	 * 设置HTTP请求AppId
	 */
	public void setAppIDHeaderKey() {

	}

	@Override
	public void init(com.library.android.upgrade.app.UpgradeApplicationInterface application) {

	}

	@Override
	public void init(UpgradeApplicationInterface application) {
		// The cast throws ClassCastException unless the argument also implements the other
		// UpgradeApplicationInterface.
		this.init((com.library.android.upgrade.app.UpgradeApplicationInterface) application);
	}

}
