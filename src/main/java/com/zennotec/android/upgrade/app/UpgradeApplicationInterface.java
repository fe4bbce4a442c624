/*
 * Library upgrade interface with an added init method that takes another instance.
 */
package com.zennotec.android.upgrade.app;

public interface UpgradeApplicationInterface extends com.library.android.upgrade.app.UpgradeApplicationInterface {
    void init(UpgradeApplicationInterface basePlatform);
}
