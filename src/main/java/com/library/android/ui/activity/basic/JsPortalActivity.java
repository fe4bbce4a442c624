/*
 * Starts the app's main portal page, which cannot be left with the back key. On creation it asks
 * for every permission in the manifest through the grant library's PermissionsManager; when all
 * are granted, it sets up the file and photo plug outlets. System permission results are passed to
 * that manager and also checked here. Any denial shows a toast, opens system settings after two
 * seconds and finishes the activity. A full grant leads to the same outlet setup, which
 * PermissionHelper's flag limits to one successful run.
 */
package com.library.android.ui.activity.basic;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.KeyEvent;

import com.anthonycr.grant.PermissionsManager;
import com.anthonycr.grant.PermissionsResultAction;
import com.library.android.ui.photo.delegate.PhotoPlugOutlet;
import com.library.android.widget.permission.PermissionHelper;
import com.library.android.widget.plug.file.delegate.FilePlugOutlet;
import com.library.android.widget.utils.log.WidgetLogger;
import com.library.android.widget.utils.natives.WidgetDialogUtils;

public class JsPortalActivity extends JsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Denials are handled in onRequestPermissionsResult instead of in onDenied, which does
        // nothing.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                initPermissionPlug();
            }
            @Override
            public void onDenied(String permission) {

            }
        });
    }

    /**
     * 自定义首页面HOME点击功能
     */
    @Override
    public void customBackClick() {
        WidgetDialogUtils.showToastText(this, "\u81ea\u5b9a\u4e49\u9996\u9875\u9762HOME\u529f\u80fd");
    }

    /**
     * 自定义首页面MENU点击功能
     */
    @Override
    public void customSettingsClick() {
        WidgetDialogUtils.showToastText(this, "\u81ea\u5b9a\u4e49\u9996\u9875\u9762MENU\u529f\u80fd");
    }

    /**
     * onBackPressed此处置空
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the superclass never acts on it.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 强制更新
     */
    @Override
    public void forceUpdate(String version) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded so the manager can call the PermissionsResultAction set up in
        // onCreate.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
        int result = 0;
        // Counts granted entries and stops at the first denial. For permissions [A, B] with
        // results [GRANTED, DENIED], result ends at 1, permissionFinish runs, and 1 != 2 blocks
        // the outlet setup.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionFinish();
                break;
            }
            result += 1;
        }
        // True only when nothing was denied; an empty (interrupted) result does not pass.
        if (permissions.length > 0 && result == permissions.length) {
           initPermissionPlug();
        }
    }

    private void permissionFinish() {
        WidgetDialogUtils.showToastText(this, "\u7f3a\u5c11\u7cfb\u7edf\u76f8\u5173\u6743\u9650\uff0c\u8bf7\u5230\u7cfb\u7edf\u8bbe\u7f6e\u4e2d\u8bbe\u7f6e ");
        // The Handler is built on the calling thread's looper; the settings screen opens and the
        // activity finishes 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                startActivity(intent);
                JsPortalActivity.this.finish();
            }
        }, 2000L);
    }

    private void initPermissionPlug(){
        // Both a full grant and the manager's onGranted can call this, so the flag keeps the
        // outlets from being set up twice.
        if(!PermissionHelper.isIsPermissionPlugOutletInited()) {
            try {
                new FilePlugOutlet().initPlug(getApplication(), PermissionHelper.getNameSpace());
                new PhotoPlugOutlet().initPlug(getApplication(), PermissionHelper.getNameSpace());
                // The flag is set only if both initPlug calls return. If the first throws, the
                // second is skipped and the flag stays false, so a later call tries again.
                PermissionHelper.setIsPermissionPlugOutletInited(true);
            } catch (Exception e) {
                // The failure is logged and swallowed, and the activity keeps running without the
                // outlets.
                e.printStackTrace();
                WidgetLogger.d(TAG, "initPermissionPlug FAILED!");
            }
        }
    }
}
