/*
 * Fallback IUpgradeCallback that AppAutoUpgrade uses when none is given: it always lets the
 * upgrade proceed, ignores results and progress, and finishes the main activity when the user
 * cancels.
 */
package com.zennotec.android.platform.upgrade;

import android.app.Activity;

/**
 * 默认的软件升级回调接口<br>
 */
public class DefaultUpgradeCallback implements IUpgradeCallback {
	
	private Activity mainActivity;
	
	public DefaultUpgradeCallback(Activity mainActivity){
		this.mainActivity = mainActivity;
	}

	
	@Override
	public boolean beforeUpgrade(AppLatestVersionInfo latestVersionInfo) {
		return true;
	}

	@Override
	public void afterUpgrade(boolean success,String message) {
	}

	@Override
	public void upgradeCanceled() {
		if(mainActivity != null){
			mainActivity.finish();
		}
	}



	@Override
	public void onProgressUpdate(int progressValue) {
		
	}

}
