/*
 * Shows a grid of attachment paths or URLs, choosing a thumbnail by file type, and opens the
 * matching viewer when a thumbnail is tapped. convert sets up each cell and wires its tap to
 * lookOver. lookOver sends videos to the player, documents to the file viewer, pictures to the
 * image pager and audio to the audio player. Clicks on the delete icon go to the adapter's child
 * click listener.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MediaAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final String picurl) {
        // The overlay is hidden first because cells are recycled; only the video branch turns the
        // play overlay back on.
        helper.setVisible(R.id.iv_video_default, false);
        helper.addOnClickListener(R.id.iv_delete);
        if (FTPUtils.isAudio(picurl)) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            helper.setVisible(R.id.iv_video_default, true);
            // Remote video URLs get the thumbnail suffix appended so a still frame loads; local
            // paths are loaded directly.
            if(picurl.contains(Constants.HTTPIMAGEURL)){
                String temStr = picurl + Constants.THUMBNAIL;
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), temStr);
            }else{
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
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

    public void lookOver(String fileUrl) {
        Intent mIntent;
        // The checks run in order, so a path matched as video never reaches the document or
        // picture checks.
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
            // The isloact extra tells the pager whether the single path is local: false for URLs
            // that contain the server prefix, true otherwise.
            if(fileUrl.contains(Constants.HTTPIMAGEURL)){
                mIntent.putExtra("isloact", false);
            }else{
                mIntent.putExtra("isloact", true);
                
            }
            mContext.startActivity(mIntent);
        } else if (FTPUtils.isAudio(fileUrl)) {//播放音频
            if(fileUrl.contains(Constants.HTTPIMAGEURL)){
                // Stripping the server prefix leaves the relative name, which is appended to the
                // cache directory to find a downloaded copy. A cached copy plays at once, a missing
                // one is downloaded there first, while local paths play directly.
                String onlyFileName = fileUrl.replace(Constants.HTTPIMAGEURL,"");
                String localPath = PathHolder.CATCH + onlyFileName;
                File videoFile = new File(localPath);
                if (videoFile.exists()) {
                    IntentUtils.playAudio(mContext, localPath, fileUrl, Constants.MEDIA_TYPE_3GP);
                } else {
                    new FtpAdapterUtils(mContext, new FTPUtils()).playFile(onlyFileName, localPath, null);
                }
            }else{
                IntentUtils.playAudio(mContext, fileUrl, fileUrl, Constants.MEDIA_TYPE_3GP);
            }

        } else {
            // Reached for any file type that none of the checks recognise.
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

}
