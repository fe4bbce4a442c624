/*
 * Starts the shared outlet layer under the "zgydzx" namespace when the process starts and
 * registers the project route. It shuts the outlet layer down on termination.
 */
package com.melvinex.android.zgydzx;

import android.app.Application;

import com.library.android.happlibrary.outlet.HappOutletImpl;
import com.library.android.widget.outlet.OutletCenter;
import com.melvinex.android.zgydzx.utils.EntranceUtil;

public class MyApplication extends Application {

 private static  String NAMESPACE;

     @Override
    public void onCreate() {
         NAMESPACE="zgydzx";
        OutletCenter.init(new HappOutletImpl(), this, NAMESPACE);
        super.onCreate();
         //把项目路由表中的路由存入RouterTable中
         EntranceUtil.initProjectRouter();

    }

      @Override
      public void onTerminate() {
          super.onTerminate();
         OutletCenter.terminal();
    }

}
