/*
 * Downloads a document into a fixed folder, then tries to open the saved copy in an installed
 * office app. openWenshu shows a blocking loading dialog, creates the folder if absent and starts
 * the shared DownloadManager; its listener closes the dialog and toasts success or failure. On
 * success openAssignFolder tries the first app by explicit component, then the second app through
 * openFile, then an app-store page, moving on only when the earlier step started nothing.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.DownloadManager;
import com.sylavex.lawwisdom.update.OnDownloadListener;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.util.List;

public class WenShuDownloadUtils {

    /**
     * Shows a loading dialog that cannot be dismissed by an outside touch; the success, failure,
     * cancel and exception callbacks dismiss it, and the other callbacks leave it showing.
     */
    public static void openWenshu(Context context, String url, String caseId, String fileName) {
        // Shown before the download starts and captured by the anonymous listener below, which is
        // why it is a local that the callbacks can reach and dismiss.
        LoadDialog alertDialog = new LoadDialog(context, R.style.MyDialog, R.layout.dialog_loading_cover);//自己设计的dialog
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        File fileWen = new File(PathHolder.FILE_DOWNLOADWENSHUPATH);
        // Both tests must be false, so creation is attempted only when nothing exists at the path;
        // mkdir creates just the last folder level, so its parent folders must already exist.
        if (!fileWen.exists() && !fileWen.isDirectory()) {//如果不存在
            try {
                fileWen.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        DownloadManager.getInstance().startDownload(url, caseId, fileName, new OnDownloadListener() {
            @Override
            public void onSuccess() {
                alertDialog.dismiss();
                Toast.makeText(context, "文件已保存至内部存储/lawinforce/文书目录下", Toast.LENGTH_LONG).show();
                // Plain concatenation, so the folder constant must end with a separator and match
                // where DownloadManager saved the file: "/d/" plus "a.doc" gives "/d/a.doc", but
                // "/d" would give "/da.doc", which openAssignFolder would not find, and it would
                // return without any message.
                String filePath = PathHolder.FILE_DOWNLOADWENSHUPATH + fileName;
                openAssignFolder(context, filePath);
            }

            @Override
            public void onFailed() {
                alertDialog.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onCanceled() {
                // Cancel closes the dialog without any toast, unlike the failure and exception
                // callbacks.
                alertDialog.dismiss();
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onException() {
                alertDialog.dismiss();
                Toast.makeText(context, "下载失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    private static void openAssignFolder(Context context, String filePath) {
        if (!new File(filePath).exists()) {
            return;
        }

        // If this package is installed and its activity starts, the return skips every fallback;
        // an ActivityNotFoundException falls through to the second app.
        boolean wps = isAvilible(context, "com.microsoft.office.word");

        if (wps) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("OpenMode", "NormalEdit");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read and write grants cover the content URI set as data, so the target app can
            // open the file through this app's FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            String pkname = "com.microsoft.office.word";//要指定打开其父activity的包名
            String clsname = "com.microsoft.office.word.WordActivity";//word的activity，记住要带上包名，否则没有activity可跳转
            intent.setClassName(pkname, clsname);
            // The authority is this app's package name plus ".fileprovider"; getUriForFile throws
            // IllegalArgumentException when no provider matches it or the file lies outside the
            // provider's configured paths.
            intent.setData(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(filePath)));//文件实体类进行传值
            intent.putExtras(bundle);//bundle传值
            //第一个参数：目的地activity的包名(因为别的应用包名可能与自己当前应用包名相同，这样程序可能是取同一路径下的activity)路径由清单文件确定
            //第二个参数：目的地activity路径（绝对路径）
            try {
                context.startActivity(intent);
                return;
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();//没有安装word
            }
        }

        boolean openPdf = isAvilible(context, "cn.wps.moffice_eng");

        // Short-circuit: openFile runs only if the second package is installed, and the store page
        // opens when that package is missing or openFile returns false.
        if (!openPdf || !openFile(context, filePath)) {
            //若无此应用则跳转到应用商店下载该应用
            Uri uri = Uri.parse("market://details?id=com.microsoft.office.word");
            // With no handler for market: URIs the exception is only printed, so the user sees
            // nothing.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    //检测是否安装word 或wps
    private static boolean isAvilible(Context context, String packageName) {
        // Linear scan of every installed package, compared case-insensitively; returns true at the
        // first match and false for an empty list.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName
                    .equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    /**
     * Returns true only after startActivity succeeds; a missing file or an absent target activity
     * gives false, and any other launch exception reaches the caller.
     */
    static boolean openFile(Context context, String filePath) {
        boolean result = false;
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("OpenMode", "Normal");
        bundle.putBoolean("SendCloseBroad", true);
        bundle.putString("ThirdPackage", context.getPackageName());
        bundle.putBoolean("ClearTrace", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        String pkname = "cn.wps.moffice_eng";//要指定打开其父activity的包名
        String clsname = "cn.wps.moffice.documentmanager.PreStartActivity2";//这个参数是wps的activity，记住要带上包名，否则没有activity可跳转
        intent.setClassName(pkname, clsname);

        File file = new File(filePath);

        if (!file.exists()) {//如果file不存在
            System.out.println("文件为空或者不存在");
            return result;
        }

        intent.setData(Uri.fromFile(file));//wps 文件实体类进行传值

        intent.putExtras(bundle);//bundle传值
        //第一个参数：目的地activity的包名(因为别的应用包名可能与自己当前应用包名相同，这样程序可能是取同一路径下的activity)路径由清单文件确定
        //第二个参数：目的地activity路径（绝对路径）

        try {
            context.startActivity(intent);
            result = true;
        } catch (ActivityNotFoundException e) {
            System.out.println("打开wps异常：" + e.toString());
            e.printStackTrace();

        }

        return result;
    }

}
