/*
 * Lets a caller follow an upgrade: it can veto the prompt, then hear of a cancellation, of
 * progress, or of the outcome with its message.
 */
package com.zennotec.android.platform.upgrade;

/**
 * 软件升级回调
 */
public interface IUpgradeCallback {

	/**
	 * 取到最新版本信息后、提示升级前调用，返回false时不再提示
	 */
	boolean beforeUpgrade(AppLatestVersionInfo latestVersionInfo);

	void afterUpgrade(boolean success, String message);

	void upgradeCanceled();

	void onProgressUpdate(int progress);
}
