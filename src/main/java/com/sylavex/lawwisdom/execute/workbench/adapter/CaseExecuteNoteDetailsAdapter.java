/*
 * Shows a note's comments, each with one attachment preview, and opens attachments in a matching
 * viewer. convert fills the text fields and then chooses the preview by testing the prefixed file
 * URL as audio, picture, video or other, in that order. When exactly one file is attached, it
 * replaces the count label with a singular wording. lookOver takes a full file name and routes it
 * to video playback, document display, a picture pager or audio playback. Remote audio that is not
 * cached is first downloaded through the FtpAdapterUtils built in the constructor.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.CaseNoteDetailsListBean;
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

public class CaseExecuteNoteDetailsAdapter
        extends BaseQuickAdapter<CaseNoteDetailsListBean.DataBean.RecordsBean, BaseViewHolder> {
    private FtpAdapterUtils mFtpAdapterUtils;

    public CaseExecuteNoteDetailsAdapter(Activity activity, int layoutResId, List<CaseNoteDetailsListBean.DataBean.RecordsBean> list) {
        super(layoutResId, list);
        // The activity is only handed to FtpAdapterUtils, which lookOver later uses to fetch audio
        // that is missing from the cache.
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseNoteDetailsListBean.DataBean.RecordsBean dataBean) {
        helper
                .setText(R.id.tv_note_content, dataBean.getCaseComment())
                .setText(R.id.tv_note_updater, dataBean.getCreatorName())
                .setText(R.id.tv_note_time, dataBean.getCreateTime());

        // This is the default count label, for example "3个附件" for a file count of "3". The
        // branches below overwrite it only when the count is exactly "1".
        helper.setText(R.id.tv_img_num, dataBean.getFileNum() + "个附件");
        //视频标识默认隐藏
        helper.setVisible(R.id.iv_video_default, false);
        String url = "";
        if (!TextUtils.isEmpty(dataBean.getFilePath())) {
            helper.setVisible(R.id.iv_note_iamge, true);
            helper.setVisible(R.id.tv_img_num, true);
        } else {
            helper.setVisible(R.id.iv_note_iamge, false);
            helper.setVisible(R.id.tv_img_num, false);
        }
        // The type tests below run on this prefixed URL whether or not getFilePath was empty, so
        // the first matching test decides both the preview and the singular label.
        url = Constants.HTTPIMAGEURL + dataBean.getFilePath();
        if (FTPUtils.isAudio(url)) {
            // Audio has no thumbnail, so a fixed audio icon is used instead.
            helper.setImageResource(R.id.iv_note_iamge, R.drawable.e_icon_default_audio);
            if (!TextUtils.isEmpty(dataBean.getFileNum())) {
                if ("1".equals(dataBean.getFileNum())) {
                    helper.setText(R.id.tv_img_num, "一个音频");
                }
            }
        } else if (FTPUtils.isPicture(url)) {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_note_iamge), url);
            if (!TextUtils.isEmpty(dataBean.getFileNum())) {
                if ("1".equals(dataBean.getFileNum())) {
                    helper.setText(R.id.tv_img_num, "一张图片");
                }
            }
        } else if (FTPUtils.isVideo(url)) {
            // Video previews load a thumbnail from the same URL with Constants.THUMBNAIL appended,
            // and the play marker is laid over it.
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_note_iamge), url + Constants.THUMBNAIL);
            helper.setVisible(R.id.iv_video_default, true);
            if (!TextUtils.isEmpty(dataBean.getFileNum())) {
                if ("1".equals(dataBean.getFileNum())) {
                    helper.setText(R.id.tv_img_num, "一个视频");
                }
            }
        } else {
            // Anything that is not audio, picture or video gets the generic attachment icon.
            helper.setImageResource(R.id.iv_note_iamge, R.drawable.e_icon_note_fujian);
            if (!TextUtils.isEmpty(dataBean.getFileNum())) {
                if ("1".equals(dataBean.getFileNum())) {
                    helper.setText(R.id.tv_img_num, "一个附件");
                }
            }
        }
    }

    /**
     * 查看
     *
     * @param reviewFileFullName 文件全称
     */
    public void lookOver(String reviewFileFullName) {

        // The order of these tests matters: a name that more than one FTPUtils check accepts goes
        // to the first matching branch. Video is tested first and audio last.
        if (FTPUtils.isVideo(reviewFileFullName)) {
            //进入视频播放页
            PlayActivity.intentTo(mContext, reviewFileFullName, "");
        } else if (FTPUtils.isWordOrOthers(reviewFileFullName, mContext)) {
            //进入文件加载页加载
            FileDisplayActivity.openActivity(mContext, reviewFileFullName);
        } else if (FTPUtils.isPicture(reviewFileFullName)) {
            //图片加载
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            // ViewPagerActivity receives a one-element list, so only this single picture is shown.
            List<String> list = new ArrayList<>();
            list.add(reviewFileFullName);
            intent.putExtra("pics", (Serializable) list);
            intent.putExtra("isAddUrl", false);
            //判断是本地图片还是网络图片
            if (reviewFileFullName.contains(Constants.HTTPIMAGEURL)) {
                intent.putExtra("isloact", false);
            } else {
                intent.putExtra("isloact", true);
            }
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(reviewFileFullName)) {
            //音频播放
            if (!reviewFileFullName.contains(Constants.HTTPIMAGEURL)) {
                //本地文件URL播放
                IntentUtils.playAudio(mContext, reviewFileFullName, reviewFileFullName, Constants.MEDIA_TYPE_3GP);
            } else {
                //有缓存则直接播放,否则先下载再播放
                String ftpFileName = reviewFileFullName.replace(Constants.HTTPIMAGEURL, "");
                // The cache file path mirrors the server path under PathHolder.CATCH. For example,
                // prefix + "a/b.3gp" maps to PathHolder.CATCH + "a/b.3gp".
                String fileName = PathHolder.CATCH + ftpFileName;
                File f = new File(fileName);
                // A cached copy is played from disk; the full URL is passed alongside the local
                // path.
                if (f.exists()) {
                    IntentUtils.playAudio(mContext, fileName, reviewFileFullName, Constants.MEDIA_TYPE_3GP);
                } else {
                    // mediaUrl is the server-relative path, the same value as ftpFileName, and it
                    // is what playFile downloads to fileName.
                    String mediaUrl = "";
                    if (reviewFileFullName.contains(Constants.HTTPIMAGEURL)) {
                        mediaUrl = reviewFileFullName.replace(Constants.HTTPIMAGEURL, "");
                    }
                    // Download progress is ignored, because the callback's onProgress is empty.
                    mFtpAdapterUtils.playFile(mediaUrl, fileName, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int progress, int max) {

                        }
                    });
                }
            }
        } else {
            // Reached when no type check accepts the name; the user gets a toast and nothing
            // opens.
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
