/*
 * Static helpers for the upgrade flow. They post the version check to the configured platform
 * server and read the installed package's version. They also turn the server's data object into
 * AppLatestVersionInfo, compare version codes and build the non-cancelable upgrade dialog. The
 * check URL and the download URL both start from the same configured server address.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.zennotec.android.commons.http.HttpUtils;
import com.zennotec.android.commons.log.LogUtils;
import com.zennotec.android.platform.utils.AppPlatformPropertiesUtils;

import org.apache.commons.lang.StringUtils;

public class AppUpgradeUtils {
	
	private static final String UPGRADE_RELATIVE_URL = "/appUpgrade.do?action=getLatestAppVersion";
	
	private static final String TAG = AppUpgradeUtils.class.getSimpleName();
	
	public static void getLatestVersion(String appKey, int versionCode,
			AsyncHttpResponseHandler responseHandler) {
		String appPlatformUrl = AppPlatformPropertiesUtils.getAppPlatformServerUrl();
		// With no server configured, only an error is logged and no request is sent, so
		// responseHandler is never called.
		if(StringUtils.isBlank(appPlatformUrl)){
			LogUtils.e(TAG, "app平台地址未进行配置");
		}else{
			StringBuilder formattedUrl = new StringBuilder();
			formattedUrl.append(appPlatformUrl);
			//properties文件中需要去除多余斜杠,再进行拼接
			formattedUrl.append(UPGRADE_RELATIVE_URL);
			String url = formattedUrl.toString();
			// The server receives appKey and versionCode, with the version code sent as a decimal
			// string.
			RequestParams requestParams = new RequestParams("appKey", appKey);// 封装查询的
			requestParams.put("versionCode", String.valueOf(versionCode));
			HttpUtils.post(url, requestParams, responseHandler);
		}
	}

	public static void getLatestVersion(Context context,
			AsyncHttpResponseHandler responseHandler) {
		// The package name serves as the appKey, together with the installed version code.
		String packageName = context.getPackageName();
		PackageInfo packageInfo = getPackageInfo(context);
		getLatestVersion(packageName, packageInfo.versionCode, responseHandler);
	}
	
	/**
	 * Looks up this app's own PackageInfo with no extra flags, and returns null when the package
	 * manager reports the name as not found.
	 */
	private static PackageInfo getPackageInfo(Context context){
		String packageName = context.getPackageName();
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		return packageInfo;
	}

	/**
	 * Returns null for null data or when fastjson conversion throws; the exception is logged as a
	 * warning and not rethrown.
	 */
	public static AppLatestVersionInfo parseResult(JSONObject data) {
		AppLatestVersionInfo latestVersionInfo = null;
		try {
			if(data != null){
				latestVersionInfo = JSON.toJavaObject(data, AppLatestVersionInfo.class);
			}
		} catch (Exception e) {
			LogUtils.w(TAG, e.getMessage(),e);
		}
		return latestVersionInfo;
	}

	public static void showUpgradeDialog(Activity activity,
			AppLatestVersionInfo latestVersionInfo,
			DialogInterface.OnClickListener upgradeListener) {
		// The default cancel action only dismisses the dialog.
		showUpgradeDialog(activity, latestVersionInfo,upgradeListener, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 弹出用于更新软件的对话框,该对话框由用户主动取消
	 * @param activity
	 * @param latestVersionInfo
	 * @param upgradeListener 升级监听器
	 * @param cancelListener 取消监听器
	 */
	public static void showUpgradeDialog(Activity activity, AppLatestVersionInfo latestVersionInfo,
			DialogInterface.OnClickListener upgradeListener,DialogInterface.OnClickListener cancelListener) {
		// Any null argument throws IllegalArgumentException before anything is shown.
		if(activity == null || latestVersionInfo == null || upgradeListener == null || cancelListener == null){
			throw new IllegalArgumentException("参数不正确");
		}else{
			PackageInfo packageInfo = getPackageInfo(activity);
			String currentVersionName = packageInfo.versionName;
			String latestVersionName = latestVersionInfo.getLatestVersionName();
			// The installed version name comes from the package manager, and the new one from the
			// server's reply.
			String message = getUpgradeHintMessage(latestVersionInfo, currentVersionName, latestVersionName);
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
			dialogBuilder.setTitle("软件更新");
			dialogBuilder.setMessage(message);
			dialogBuilder.setPositiveButton("更新", upgradeListener);
			dialogBuilder.setNegativeButton("取消", cancelListener);
			Dialog dialog = dialogBuilder.create();
			// Not cancelable, so the back key or an outside touch cannot close it; one of the two
			// buttons must be pressed, and its listener runs.
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	public static boolean isNewVersion(Activity activity,
			AppLatestVersionInfo latestVersionInfo) {
		PackageInfo packageInfo = getPackageInfo(activity);
		int currentVersionCode = packageInfo.versionCode;
		// Strictly greater, so an equal version code does not count as new.
		return latestVersionInfo.getLatestVersionCode() > currentVersionCode;
	}

	private static String getUpgradeHintMessage(
			AppLatestVersionInfo latestVersionInfo, 
			String currentVersionName,
			String latestVersionName) {
		//current version: 8.9.9
		//latest version:9.0.0
		//size:20MB
		//after update will be use
		StringBuilder builder = new StringBuilder();
		// The size is in bytes and shown in MB, e.g. 20971520 becomes "20.00MB".
		String latestVersionSize = NumberUnitTranslateUtils.translateFileSizeToMillionUnit(latestVersionInfo.getSize());
		// The message lists the current version, the new version and the package size, followed by
		// a note that the app must be updated before it can be used again.
		builder.append("当前版本：").append(currentVersionName)
			.append("\n发现新版本：").append(latestVersionName)
			.append("\n安装包大小：").append(latestVersionSize)
			.append("\n应用更新后才能继续使用，请点击确定进行更新");
		return builder.toString();
	}

	public static String getLatestVersionDownloadUrl(String appKey) {
		StringBuilder buf = new StringBuilder(AppPlatformPropertiesUtils.getAppPlatformServerUrl());
		if(buf.charAt(buf.length() - 1) != '/'){
			buf.append('/');
		}
		buf.append("downloadApp");
		buf.append("?appKey=").append(appKey);
		return buf.toString();
	}
}
