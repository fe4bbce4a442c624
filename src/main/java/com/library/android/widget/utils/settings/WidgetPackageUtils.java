/*
 * Reads the running app's package name, version name and version code from PackageManager, plus
 * the telephony device ID, each through the application context from OutletCenter. Failures are
 * logged and replaced by an empty string or 0 instead of being thrown.
 */
package com.library.android.widget.utils.settings;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.library.android.widget.outlet.OutletCenter;
import com.library.android.widget.utils.log.WidgetLogger;

public class WidgetPackageUtils {
	    public static String getPackageName() {
	         Context context = OutletCenter.getHappOutlet().getApplication();
	         PackageManager pm = context.getPackageManager();
	         try {
	             // 获取应用包名
	             PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
	             WidgetLogger.d(pi.packageName);
	             return pi.packageName;
	         } catch (PackageManager.NameNotFoundException e) {
	        	 WidgetLogger.e("CoreThreadUtils", e);
	         }
	         return "";
	     }

	    public static String getVersionName() {
	         Context context = OutletCenter.getHappOutlet().getApplication();
	         PackageManager pm = context.getPackageManager();
	         try {
	             // 获取应用版本名
	             PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
	             WidgetLogger.d(pi.versionName);
	             return pi.versionName;
	         } catch (PackageManager.NameNotFoundException e) {
	        	 WidgetLogger.e("CoreThreadUtils", e);
	         }
	         return "";
	     }

	    public static int getVersionCode() {
	         Context context = OutletCenter.getHappOutlet().getApplication();
	         PackageManager pm = context.getPackageManager();
	         try {
	             // 获取应用版本号
	             PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
	             WidgetLogger.d("versionCode = " + pi.versionCode);
	             return pi.versionCode;
	         } catch (PackageManager.NameNotFoundException e) {
	        	 WidgetLogger.e("CoreThreadUtils", e);
	         }
	         return 0;
	     }

	    public static String getDeviceID() {
	        TelephonyManager tm = (TelephonyManager) OutletCenter.getHappOutlet().getApplication().getSystemService(Context.TELEPHONY_SERVICE);
	        String deviceId;
	        // The try covers getDeviceId, so a SecurityException when the phone-state permission
	        // is missing, or a null TelephonyManager, yields an empty string. A null ID from the
	        // system is returned as is.
	        try {
	            deviceId = tm.getDeviceId();
	        } catch (Exception e) {
	            deviceId = "";
	            WidgetLogger.e("WidgetPackageUtils", "获取deviceid失败");
	        }
	        return deviceId;
	    }
}
