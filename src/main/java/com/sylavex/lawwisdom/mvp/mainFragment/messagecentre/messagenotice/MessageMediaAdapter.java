/*
 * Shows a grid or list of media and attachment paths, each given as a plain string that may be a
 * remote URL or a local file path, and opens the matching viewer when a thumbnail is tapped.
 * convert picks an icon or loads an image, registers the delete button as a child click for the
 * owner, and attaches a tap listener. Taps on doc, docx, rtf, pdf and txt go to openDocument,
 * which opens an existing local file in the Word app through a FileProvider URI or else opens
 * Word's store page. Every other tap goes to lookOver, which dispatches by media type to the video
 * player, file viewer, picture pager or audio player.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MessageMediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Used for startActivity and as the FileProvider context in openDocument; lookOver relies on
     * the base adapter's mContext instead.
     */
    private Activity activity;

    public MessageMediaAdapter(int layoutResId, List<String> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, String picurl) {
        // Rows are recycled, so the video overlay is hidden on every bind and shown again only in
        // the video branch.
        helper.setVisible(R.id.iv_video_default, false);
        // The delete tap is not handled here; it is reported through the adapter's item-child
        // click listener to whoever owns the adapter.
        helper.addOnClickListener(R.id.iv_delete);


        // FTPUtils media checks run before the suffix checks, so a path they classify as audio,
        // picture or video never reaches the document icons.
        if (FTPUtils.isAudio(picurl)) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_music);
        } else if (FTPUtils.isPicture(picurl)) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_attachment);
            LawUtils.loadNetImage(imageView, picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            helper.setVisible(R.id.iv_video_default, true);
            ImageView imageView = (ImageView) helper.getView(R.id.iv_attachment);
            String thumbUrl = picurl;
            // Only remote URLs get the THUMBNAIL suffix; local video paths are handed to the image
            // loader unchanged.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                thumbUrl = picurl + Constants.THUMBNAIL;
            }
            LawUtils.loadNetImage(imageView, thumbUrl);
        } else if (picurl.endsWith("xls") || picurl.endsWith("xlsx")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_xls);
        } else if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_word);
        } else if (picurl.endsWith("ppt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
        } else if (picurl.endsWith("txt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_txt);
        } else if (picurl.endsWith("pdf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_pdf);
        } else if (picurl.endsWith("zip")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_zip);
        } else {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_unknow);
        }

        // A new listener is set on every bind, replacing the one left by the row's previous item,
        // so the closure always opens the path currently shown.
        helper.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // xls, xlsx, ppt and zip are not in this list, so taps on them go through lookOver
                // instead.
                if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")
                        || picurl.endsWith("pdf") || picurl.endsWith("txt")) {//打开文档
                    openDocument(picurl);
                } else {
                    lookOver(picurl);
                }

            }
        });
    }

    /***
     * 查看/预览
     * @param url
     */
    private void openDocument(String url) {
        // The "文书//" to "文书/" replacement runs before the existence check; a path that is not an
        // existing local file, such as a remote URL, makes the tap do nothing.
        url = url.replace("文书//", "文书/");
        File f = new File(url);
        if (!f.exists()) return;
        String path = url;
        // When the Word package is present, the file is opened directly in its WordActivity;
        // otherwise the user is sent to the store listing.
        if (isAvailable(mContext, "com.microsoft.office.word")) {  //已安装Word则直接打开
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("OpenMode", "NormalEdit");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The read and write URI grants let Word open the content URI; without them it could
            // not read the file behind it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.microsoft.office.word", "com.microsoft.office.word.WordActivity");
            // The authority is the package name plus ".fileprovider"; FileProvider.getUriForFile
            // throws IllegalArgumentException if no provider with that authority covers the path.
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
            intent.setData(uri);
            intent.putExtras(bundle);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else { //打开Word的市场下载界面
            // ActivityNotFoundException is caught here too, so on a device with no app that
            // handles market links the tap just logs the exception.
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
     * 判断软件是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    private boolean isAvailable(Context context, String packageName) {
        // Checks installation by walking every installed package and comparing names
        // case-insensitively; flags 0 requests no extra package details.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    /**
     * The order of checks decides the viewer: video first, then FTPUtils.isWordOrOthers, then
     * pictures, then audio, and a toast for anything left.
     */
    public void lookOver(String url) {

        if (FTPUtils.isVideo(url)) {
            PlayActivity.intentTo(mContext, url, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            FileDisplayActivity.openActivity(mContext, url);
        } else if (FTPUtils.isPicture(url)) {
            Intent intent1 = new Intent(mContext, ViewPagerActivity.class);
            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            intent1.putExtra("pics", (Serializable) list);
            intent1.putExtra("isAddUrl", false);
            // isloact is false for remote URLs, which contain HTTPIMAGEURL, and true for local
            // paths, telling ViewPagerActivity how to load the single picture.
            if (url.contains(Constants.HTTPIMAGEURL)) {
                intent1.putExtra("isloact", false);
            } else {
                intent1.putExtra("isloact", true);
            }
            mContext.startActivity(intent1);
        } else if (FTPUtils.isAudio(url)) {

            // Remote audio is played only from the local cache: the server prefix is stripped and
            // the rest joined to PathHolder.CATCH, e.g. HTTPIMAGEURL + "a/b.3gp" becomes CATCH +
            // "a/b.3gp"; if that file is absent the tap does nothing.
            if (url.contains(Constants.HTTPIMAGEURL)) {
                String fileUrl = url.replace(Constants.HTTPIMAGEURL, "");
                String filePath = PathHolder.CATCH + fileUrl;
                File f = new File(filePath);
                if (f.exists()) {
                    IntentUtils.playAudio(mContext, filePath, url, Constants.MEDIA_TYPE_3GP);
                }
            } else {
                // Local audio is passed as both the file path and the url, and MEDIA_TYPE_3GP is
                // used whatever the file's actual suffix.
                IntentUtils.playAudio(mContext, url, url, Constants.MEDIA_TYPE_3GP);
            }
        } else {
            // Reached only when none of the four FTPUtils checks matches.
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
