package com.sylavex.hsuimodule.sdk;

/**
 * 会中通讯录的扩展回调，由 HSVideoSDK.setExtraAddressCallback 设置
 */
public interface ExtraAddressCallback {
}
