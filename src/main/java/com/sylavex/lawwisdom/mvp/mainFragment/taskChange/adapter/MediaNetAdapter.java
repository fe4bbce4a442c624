/*
 * Shows attachments given as server-relative names. Each name is prefixed with the image server
 * address, gets an icon or thumbnail by its extension, and is wired so that a tap calls lookOver.
 * lookOver routes the full URL to the video player, document viewer, picture pager or audio
 * player. Audio that is not yet in the local cache is downloaded first through FtpAdapterUtils
 * while the activity's waiting dialog is shown.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaNetAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Created once per adapter with the activity and a new FTPUtils, then reused for every audio
     * download.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    /**
     * Supplies showDialog and disDialog around downloads.
     */
    BaseActivity baseActivity;

    public MediaNetAdapter(BaseActivity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        baseActivity = activity;
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
    }

    @Override
    protected void convert(BaseViewHolder helper, String data) {
        // Every URL built here contains the server prefix. As a result, the video check below
        // always takes the thumbnail branch, and lookOver always treats audio as remote.
        final String picurl = Constants.HTTPIMAGEURL + data;
        // The overlay is reset because a recycled cell may have shown a video overlay before.
        helper.setVisible(R.id.iv_video_default, false);
        // The size bounds are reset because a recycled cell may have shown a document icon before.
        ImageView attachmentView = helper.getView(R.id.iv_attachment);
        attachmentView.setAdjustViewBounds(false);
        attachmentView.setMaxHeight(Integer.MAX_VALUE);
        // Extension checks are case-sensitive suffix matches on the full URL, so "DOC" falls
        // through to the media checks below. Document types get a fixed icon and a bounded size.
        if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_word);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("xls") || picurl.endsWith("xlsx")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_xls);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("ppt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("txt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_txt);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("pdf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_pdf);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (FTPUtils.isAudio(picurl)) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            helper.setVisible(R.id.iv_video_default, true);
            ImageView iv = helper.getView(R.id.iv_attachment);
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                String temStr = picurl + Constants.THUMBNAIL;
                LawUtils.loadNetImage(iv, temStr);
            } else {
                LawUtils.loadNetImage(iv, picurl);
            }
        } else {
            helper.setImageDrawable(R.id.iv_attachment, null);
        }
        helper.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookOver(picurl);
            }
        });
    }

    /**
     * 把文件图片等设置成默认显示
     */
    private void setMdle(ImageView viewById) {
        // Lets the icon keep its aspect ratio while its height is capped at 50 pixels.
        viewById.setAdjustViewBounds(true);
        viewById.setMaxHeight(50);
        viewById.setMaxHeight(50);
    }

    /**
     * 附件点击
     */
    public void lookOver(String fileUrl) {
        Intent mIntent;
        // The first matching check wins, so the document check runs before the picture check.
        if (FTPUtils.isVideo(fileUrl)) {
            PlayActivity.intentTo(mContext, fileUrl, "");
        } else if (FTPUtils.isWordOrOthers(fileUrl, mContext)) {
            FileDisplayActivity.openActivity(mContext, fileUrl);
        } else if (FTPUtils.isPicture(fileUrl)) {
            mIntent = new Intent(mContext, ViewPagerActivity.class);
            List<String> mlists = new ArrayList<String>();
            mlists.add(fileUrl);
            mIntent.putExtra("pics", (Serializable) mlists);
            mIntent.putExtra("isAddUrl", false);
            // The URL here always carries the server prefix, so the pager is told the path is not
            // local.
            mIntent.putExtra("isloact", false);
            mContext.startActivity(mIntent);
        } else if (FTPUtils.isAudio(fileUrl)) {//播放音频
            if (fileUrl.contains(Constants.HTTPIMAGEURL)) {
                String onlyFileName = fileUrl.replace(Constants.HTTPIMAGEURL, "");
                String localPath = PathHolder.CATCH + onlyFileName;
                File videoFile = new File(localPath);
                // A cached copy under the cache directory plays at once, found by the relative
                // name stripped two lines above.
                if (videoFile.exists()) {
                    IntentUtils.playAudio(mContext, localPath, fileUrl, Constants.MEDIA_TYPE_3GP);
                } else {
                    //本地没有缓存时先下载，下载完成后关闭等待框
                    baseActivity.showDialog();
                    mFtpAdapterUtils.playFile(onlyFileName, localPath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int total, int current) {
                            if (current >= total) {
                                baseActivity.disDialog();
                            }
                        }
                    });
                }
            } else {
                IntentUtils.playAudio(mContext, fileUrl, fileUrl, Constants.MEDIA_TYPE_3GP);
            }

        } else {
            // Shown for any extension that none of the checks recognise.
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

}
