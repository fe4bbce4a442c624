package com.sylavex.lawwisdom.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions of the camera and recorder screens.
 */
public class PermissionsUtils {

    /** True when the permission is still missing and has to be asked for. */
    public static boolean shouldShowPermissionsDialog(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED;
    }

    /** Asks the system for the permission on behalf of the fragment. */
    public static void showFramentSysPermissionsDialog(Fragment fragment, String permission, int requestCode) {
        fragment.requestPermissions(new String[]{permission}, requestCode);
    }

    /** Tells the user that the named device (摄像头, 麦克风) is refused and offers the settings. */
    public static void showPermissionsDialog(final Activity activity, String name) {
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("请在设置中允许使用" + name)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .setNegativeButton("取消", null)
                .show();
    }

    public static boolean isCameraUseable() {
        return granted(Manifest.permission.CAMERA);
    }

    public static boolean isAudioUseable() {
        return granted(Manifest.permission.RECORD_AUDIO);
    }

    public static boolean isHaveReadWritePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(com.sylavex.lawwisdom.Base.ContextApplicationLike.mContext, permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}
