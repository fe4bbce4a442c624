/*
 * Shows each ChainPathBean attachment path as a thumbnail chosen by media type, and opens a
 * matching viewer when the thumbnail is tapped. For every row, convert shows or hides the delete
 * and chain icons from the bean's flags and routes their clicks to the base adapter's child-click
 * listener. It then picks the thumbnail and binds a tap handler that calls lookOver with the row's
 * path. lookOver checks the type and sends the path to a video player, a document display, an
 * image pager or audio playback. Remote audio that is not yet cached is fetched through the
 * FtpAdapterUtils built in the constructor.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaChainAdapter extends BaseQuickAdapter<ChainPathBean,BaseViewHolder>{
    /**
     * Created once per adapter from the hosting activity. lookOver uses it only for remote audio
     * that has no cached copy.
     */
    private final FtpAdapterUtils mFtpAdapterUtils;

    public MediaChainAdapter(int layoutResId, List<ChainPathBean> data, Activity activity){
        super(layoutResId,data);
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
    }

    @Override
    protected void convert(BaseViewHolder holder, ChainPathBean item){
        String picurl = item.getPath();
        PLog.i("devtag",picurl);
        // Rows are recycled, so the video badge is hidden on every bind; only the video branch
        // below turns it back on.
        holder.setVisible(R.id.iv_video_default, false);
        holder.setVisible(R.id.iv_delete, item.isCanDelete());
        holder.setVisible(R.id.iv_chain, item.isChainSate());
        // Taps on these two icons go to the base adapter's child-click listener and are not
        // handled in this class.
        holder.addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.iv_chain);

        // The checks run in order, so a path that matches more than one type takes the first
        // branch. A path that matches none has its thumbnail cleared.
        if (FTPUtils.isAudio(picurl)) {
            holder.setImageResource(R.id.iv_attachment, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage(holder.getView(R.id.iv_attachment),picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            holder.setVisible(R.id.iv_video_default,true);
            // A remote video has Constants.THUMBNAIL appended to its URL to load a preview image.
            // A local video path is loaded unchanged.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                String thumbnailUrl = picurl + Constants.THUMBNAIL;
                LawUtils.loadNetImage(holder.getView(R.id.iv_attachment), thumbnailUrl);
            } else {
                LawUtils.loadNetImage(holder.getView(R.id.iv_attachment),picurl);
            }
        } else {
            holder.setImageDrawable(R.id.iv_attachment, null);
        }
        // The listener is set again on every bind so that a recycled row opens its current path,
        // not the path of an earlier item.
        holder.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PLog.e("devtag","MediaChain..."+picurl);
                lookOver(picurl);
            }
        });
    }

    /**
     * Dispatch order is video, then isWordOrOthers, then picture, then audio. A path that matches
     * none of these only shows a toast.
     */
    public void lookOver(String url) {
        if (FTPUtils.isVideo(url)) {
            PlayActivity.intentTo(mContext,url,"");
        } else if(FTPUtils.isWordOrOthers(url,mContext)){
            FileDisplayActivity.openActivity(mContext, url);
        }else if(FTPUtils.isPicture(url)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> list = new ArrayList<>();
            list.add(url);
            // The cast picks the Serializable overload of putExtra; ArrayList implements
            // Serializable.
            intent.putExtra("pics", (Serializable) list);
            intent.putExtra("isAddUrl", false);
            // isloact tells the pager where the image lives: false when the URL contains
            // HTTPIMAGEURL (remote), true otherwise (local).
            if (url.contains(Constants.HTTPIMAGEURL)) {
                intent.putExtra("isloact", false);//网络
            } else {
                intent.putExtra("isloact", true);//本地
            }
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(url)) {
            // A local audio path is played directly and is passed as both the playback path and
            // the source URL.
            if (!url.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, url, url, Constants.MEDIA_TYPE_3GP);
            } else {
                // The server prefix is stripped to give a relative name under PathHolder.CATCH,
                // e.g. HTTPIMAGEURL + "rec/a.3gp" gives CATCH + "rec/a.3gp". If that file exists,
                // it is played from the cache.
                String fileName = url.replace(Constants.HTTPIMAGEURL,"");
                String path = PathHolder.CATCH + fileName;
                File file = new File(path);
                if (file.exists()) {
                    IntentUtils.playAudio(mContext, path, url, Constants.MEDIA_TYPE_3GP);
                } else {
                    String ftpPath = "";
                    // Inside this branch the URL always contains the prefix, so ftpPath ends up
                    // equal to fileName.
                    if(url.contains(Constants.HTTPIMAGEURL)){
                        ftpPath = url.replace(Constants.HTTPIMAGEURL, "");

                    }
                    // Hands playFile the remote relative path and the cache destination; progress
                    // callbacks are ignored here.
                    mFtpAdapterUtils.playFile(ftpPath, path, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int progress, int max) {
                        }
                    });

                }
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
