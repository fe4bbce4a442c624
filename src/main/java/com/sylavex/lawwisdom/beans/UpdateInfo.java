/*
 * Holds the version as an int, unlike the string value in TheGetUpdateInfo.
 */
package com.sylavex.lawwisdom.beans;

/**
 * 服务器上的最新版本：版本号与安装包地址
 */
public class UpdateInfo {
    public int value;
    public String memo;
}
