/*
 * Registers three routes in RouterTable during initLib and nothing else. It adds no bridges or
 * plugs and does no shutdown work. Its priority of 98 places it after WidgetLibOutlet at 99 and
 * before the modules at -1.
 */
package com.library.android.liboutlet;

import android.app.Application;

import com.library.android.ui.activity.JsLinearActivity;
import com.library.android.ui.activity.JsPortalLinearActivity;
import com.library.android.ui.router.Router;
import com.library.android.ui.router.RouterTable;
import com.library.android.widget.outlet.basic.LibOutlet;

public class SupportLibOutlet implements LibOutlet {

	@Override
	public void initLib(Application application, String nameSpace) {
		// Each RouterTable key repeats the name given to its Router. "activity" and
		// "commonActivity" both lead to JsLinearActivity, while "commonWithoutBackActivity" leads
		// to JsPortalLinearActivity.
		RouterTable.putRouter("activity",new Router("activity",
				JsLinearActivity.class));
		RouterTable.putRouter("commonActivity",new Router("commonActivity",
				JsLinearActivity.class));
		RouterTable.putRouter("commonWithoutBackActivity",
				new Router("commonWithoutBackActivity",JsPortalLinearActivity.class));
	}

	@Override
	public void terminalLib(Application application, String nameSpace) {

	}

	@Override
	public void initCurrentLibPlug() {

	}

	@Override
	public int getPriority() {
		return 98;
	}

	@Override
	public void initCurrentLibBridge() {

	}
}
