/*
 * Contract for an application that initializes itself from another such application.
 */
package com.library.android.upgrade.app;

/**
 * 带升级功能的Application
 */
public interface UpgradeApplicationInterface {

	void init(UpgradeApplicationInterface application);
}
