/*
 * Static fields shared across the process for storage paths and for account and device identities.
 * rootPath takes rootDir's value at class load and does not follow later changes to rootDir.
 */
package app.meeting.info;

import android.os.Environment;

/**
 * 本机和音视频账号的信息
 */
public class DeviceInfo {
    /** 存储根目录，SDK日志在其下 */
    public static String rootDir = Environment.getExternalStorageDirectory().getPath();
    /** 音视频引擎日志的根目录 */
    public static String rootPath = rootDir;

    /** 音视频账号：登录返回的用户号、呼叫号码和设备类型 */
    public static String userId;
    public static String callNumber;
    public static String deviceType;

    /** 入会时使用的设备号、终端号和设备类型 */
    public static String devid;
    public static String number;
    public static String devtype;
}
