/*
 * Two static fields share one window pixel size across the whole process.
 */
package com.sylavex.hsuimodule.address.sdk;

/**
 * 通讯录窗口的尺寸（像素），字体大小按它计算
 */
public class ScreenSize {
	public static int width;
	public static int height;
}
