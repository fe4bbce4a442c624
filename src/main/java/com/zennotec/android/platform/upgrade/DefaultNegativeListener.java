/*
 * Cancel-button handler for the upgrade dialog: it dismisses the dialog, then tells the
 * IUpgradeCallback, if one was given, that the upgrade was canceled.
 */
package com.zennotec.android.platform.upgrade;

import android.content.DialogInterface;

/**
 * 用户取消升级的默认处理逻辑
 */
public class DefaultNegativeListener implements DialogInterface.OnClickListener {

	private IUpgradeCallback upgradeCallback;

	public DefaultNegativeListener(IUpgradeCallback upgradeCallback) {
		this.upgradeCallback = upgradeCallback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (upgradeCallback != null) {
			upgradeCallback.upgradeCanceled();
		}
	}

}
