/*
 * Abstract Application base left for subclasses to complete, with one static namespace string
 * shared by the whole process.
 */
package com.library.android.upgrade.app;

import android.app.Application;

/**
 * 带升级功能的Application基类，子类给出项目命名空间
 */
public abstract class UpgradeApplication extends Application implements UpgradeApplicationInterface {

	protected static String NAMESPACE;
}
