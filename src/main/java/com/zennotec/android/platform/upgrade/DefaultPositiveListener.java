/*
 * Handles the dialog's update button when an SD card is present. It starts and binds
 * UpgradeService with an Intent describing the package to download. Once bound, the service
 * receives a WrappedUpgradeCallback. When afterUpgrade is called, the wrapper stops and unbinds
 * the service before forwarding to the caller's callback. The wrapper's other methods pass
 * straight through, with defaults when no callback was given.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import com.zennotec.android.commons.io.FileUtils;

/**
 * 升级软件的默认监听器
 */
public class DefaultPositiveListener implements DialogInterface.OnClickListener {

	private Activity activity;

	private Context applicationContext;

	private AppLatestVersionInfo latestVersionInfo;// 软件升级相关信息

	private Intent updateIntent;

	/**
	 * Set true in onServiceConnected and false on disconnect; afterUpgrade stops and unbinds the
	 * service only while this is true.
	 */
	private boolean connected = false;

	private UpgradeServiceConnection conn;

	private int appIconResId;

	private IUpgradeCallback upgradeCallback;

	public DefaultPositiveListener(Activity activity, AppLatestVersionInfo latestVersionInfo, int appIconResId, IUpgradeCallback upgradeCallback) {
		this.activity = activity;
		this.applicationContext = activity.getApplicationContext();
		this.latestVersionInfo = latestVersionInfo;
		this.appIconResId = appIconResId;
		// Wrapped even when null, so the service always gets a callback that performs the
		// stop-and-unbind cleanup.
		this.upgradeCallback = new WrappedUpgradeCallback(upgradeCallback);
	}
	
	public DefaultPositiveListener(Activity activity, AppLatestVersionInfo latestVersionInfo, int appIconResId) {
		this(activity, latestVersionInfo, appIconResId, null);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (FileUtils.hasSdcard()) {
			updateIntent = new Intent(applicationContext, UpgradeService.class);
			updateIntent.putExtra("packageName", applicationContext.getPackageName());
			updateIntent.putExtra("appLabelId", applicationContext.getApplicationInfo().labelRes);
			updateIntent.putExtra("appDownloadUrl", latestVersionInfo.getDownloadUrl());
			updateIntent.putExtra("appSize", latestVersionInfo.getSize());
			updateIntent.putExtra("appIcon", appIconResId);
			// The activity's class is sent as a Serializable extra.
			updateIntent.putExtra("contextClass", activity.getClass());
			// The service is both started and bound, and Android destroys such a service only
			// after it is stopped and every client has unbound, which is why afterUpgrade does
			// both.
			applicationContext.startService(updateIntent);
			conn = new UpgradeServiceConnection();
			applicationContext.bindService(updateIntent, conn, Context.BIND_AUTO_CREATE);

		} else {
			// Without an SD card, only a toast is shown and no callback method is called.
			Toast.makeText(applicationContext, "未找到SD卡,请插入SD卡后重试", Toast.LENGTH_SHORT).show();
		}
	}
	
	private class UpgradeServiceConnection implements ServiceConnection {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			// Assumes the binder is UpgradeService's UpgradeAppBinder; any other binder type
			// throws ClassCastException here.
			UpgradeService upgradeService = ((UpgradeService.UpgradeAppBinder) service).getService();
			upgradeService.setUpgradeCallback(upgradeCallback);
			connected = true;
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			connected = false;
		}
	}

	private class WrappedUpgradeCallback implements IUpgradeCallback{

		IUpgradeCallback internal;
		
		WrappedUpgradeCallback(IUpgradeCallback internal){
			this.internal = internal;
		}
		
		@Override
		public boolean beforeUpgrade(AppLatestVersionInfo latestVersionInfo) {
			if(internal != null){
				return internal.beforeUpgrade(latestVersionInfo);
			}
			// With no wrapped callback, the upgrade is allowed to proceed.
			return true;
		}

		@Override
		public void afterUpgrade(boolean success, String message) {
			if (applicationContext != null && conn != null && connected) {
				applicationContext.stopService(updateIntent);
				applicationContext.unbindService(conn);
			}
			if(internal != null){
				internal.afterUpgrade(success, message);
			}
		}

		@Override
		public void upgradeCanceled() {
			if(internal != null){
				internal.upgradeCanceled();
			}
		}

		@Override
		public void onProgressUpdate(int progress) {
			if(internal != null){
				internal.onProgressUpdate(progress);
			}
		}
		
	}

}
