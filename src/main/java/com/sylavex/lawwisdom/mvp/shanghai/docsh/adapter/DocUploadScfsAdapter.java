/*
 * Shows attached files, each given as a path or URL string, with an empty string standing for the
 * add slot. Pictures load as thumbnails and open in ShowWebImageActivity. Entries ending in doc,
 * docx or pdf show an icon and open through a FileProvider URI in an external app when its package
 * is installed, and otherwise open that app's store listing. Delete taps are reported as child
 * clicks on iv_delete for the caller to handle.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.details.ShowWebImageActivity;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocUploadScfsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Used to start the external viewer and to build the FileProvider authority, which is this
     * app's package name plus ".fileprovider".
     */
    private Activity activity;

    public DocUploadScfsAdapter(int layoutResId, @Nullable List<String> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        // Taps on iv_delete go to the caller's child-click listener, which is responsible for
        // removing the entry.
        helper.addOnClickListener(R.id.iv_delete);
        // An empty entry shows only rl_add; any other entry shows only the file preview
        // rl_wenjian_pic.
        if(TextUtils.isEmpty(item)){
            helper.setGone(R.id.rl_add,true);
            helper.setGone(R.id.rl_wenjian_pic,false);
        }else {
            helper.setGone(R.id.rl_add,false);
            helper.setGone(R.id.rl_wenjian_pic,true);
        }
        // Entries that are not pictures get a static icon: a name ending in "pdf" gets the PDF
        // icon, and anything else, doc and docx included, gets the word icon.
        if(FTPUtils.isPicture(item)){
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_wenjian_pic),item);
        }else {
            if(item.endsWith("pdf")){
                helper.setImageResource(R.id.iv_wenjian_pic,R.drawable.pdf_icon);
            }else {
                helper.setImageResource(R.id.iv_wenjian_pic,R.drawable.word_icon);
            }

        }
        // Tapping the preview does nothing for an empty entry, and the document suffixes are
        // checked before the picture test.
        helper.getView(R.id.rl_wenjian_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(item)){
                    if (item.endsWith("doc")||item.endsWith("docx")||item.endsWith("pdf")){
                        openDocument(item);
                    }else {
                        if(FTPUtils.isPicture(item)){
                            ArrayList<String> images=new ArrayList<>();
                            images.add(item);
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("list_image", images);
                            bundle.putInt("index", 0);
                            intent.putExtra("bundle", bundle);
                            // The image viewer is started from the application context, which has
                            // no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed; it receives
                            // a one-item list starting at index 0.
                            intent.setClass(ContextApplicationLike.getContext(), ShowWebImageActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ContextApplicationLike.getContext().startActivity(intent);
                        }
                    }
                }

            }
        });
    }

    /**
     * Only local files can open. A doubled slash after the 文书 segment is first collapsed, and a
     * path with no existing file returns silently.
     */
    private void openDocument(String duxiangwenjianpath) {
        duxiangwenjianpath = duxiangwenjianpath.replace("文书//", "文书/");
        File file = new File(duxiangwenjianpath);
        if (!file.exists()) {
            return;
        }

        if (isAvailable(mContext, "com.microsoft.office.word")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("OpenMode", "NormalEdit");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The content URI from FileProvider needs these grant flags for the target app to read
            // and write the file; the OpenMode extra carries "NormalEdit".
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.microsoft.office.word", "com.microsoft.office.word.WordActivity");
            intent.setData(FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
            intent.putExtras(bundle);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse("market://details?id=com.microsoft.office.word");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 判断当前设备是否安装制定APP
     *
     * @param appPackName 包名
     */
    private boolean isAvailable(Context context, String appPackName) {
        // Scans every installed package and compares names case-insensitively, returning true on
        // the first match and false when nothing matches.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            String name = pinfo.get(i).packageName;
            if (name.equalsIgnoreCase(appPackName))
                return true;
        }
        return false;
    }
}
