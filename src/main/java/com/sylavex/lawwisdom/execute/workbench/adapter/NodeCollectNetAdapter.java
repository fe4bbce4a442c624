/*
 * Shows the media files of one collection record as thumbnails, turning each relative entry into a
 * full URL with Constants.HTTPIMAGEURL. Video entries get a play overlay, audio entries a fixed
 * audio icon and all others a network image, and the delete button is always hidden. Tapping a
 * thumbnail sends the URL to lookOver, which opens a player, a document view or an image viewer,
 * or plays audio from a cache copy and downloads it first when the copy is absent.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.mvp.news.details.ShowWebImageActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 快速采集item的子adapter
 */

public class NodeCollectNetAdapter extends BaseQuickAdapter<String,BaseViewHolder>{
    /**
     * Built with the application context from AppUtils and used only to download audio that is not
     * cached yet.
     */
    private FtpAdapterUtils mFtpAdapterUtils;

    public NodeCollectNetAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        mFtpAdapterUtils = new FtpAdapterUtils(AppUtils.getContext(), new FTPUtils());

    }
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Entries are stored as relative paths; example: x.mp4 becomes the base URL followed by
        // x.mp4, used for both display and viewing.
        String path = Constants.HTTPIMAGEURL + item;
        // This list offers no delete action, so the button is always gone.
        helper.setVisible(R.id.play_video, FTPUtils.isVideo(path))
                .setGone(R.id.rv_delete,false);
        if (FTPUtils.isAudio(path)){
            helper.setImageResource(R.id.iv_upload_thumb,R.drawable.e_audio_icon);
        }else {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), path);
        }
        helper.getView(R.id.iv_upload_thumb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the tapped view's context so the image viewer can be started from it.
                lookOver(path,v.getContext());
            }
        });
    }
    /**
     * Dispatch order is video, document, picture, audio, then a toast, so the first matching kind
     * decides the viewer.
     */
    public void lookOver(String path, Context context) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mContext, path, "");
        } else if (FTPUtils.isWordOrOthers(path, AppUtils.getContext())) {
            FileDisplayActivity.openActivity(AppUtils.getContext(), path);
        } else if (FTPUtils.isPicture(path)) {// 图片
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", list);
            bundle.putInt("index",0);
            intent.putExtra("bundle", bundle);
            intent.setClass(AppUtils.getContext(), ShowWebImageActivity.class);
            // Unlike the other branches, this one starts from the caller's context, so no NEW_TASK
            // flag is added.
            context.startActivity(intent);
        } else if (FTPUtils.isAudio(path)) {
            // convert always puts the base URL in front, so paths coming from convert never take
            // this branch; only direct callers passing local paths do.
            if (!path.contains(Constants.HTTPIMAGEURL)){
                IntentUtils.playAudio(AppUtils.getContext(), path, path, Constants.MEDIA_TYPE_3GP);
            }else {
                String sPath = path.replace(Constants.HTTPIMAGEURL,"");
                // The cache file mirrors the relative server path under PathHolder.CATCH.
                String cachePath = PathHolder.CATCH + sPath;
                File idCertSign = new File(cachePath);
                if (idCertSign.exists()){
                    IntentUtils.playAudio(AppUtils.getContext(), cachePath, path, Constants.MEDIA_TYPE_3GP);
                }else{
                    String downLoadPath = "";
                    if (path.contains(Constants.HTTPIMAGEURL)){
                        downLoadPath = path.replace(Constants.HTTPIMAGEURL,"");
                    }
                    // The empty callback means no progress is shown while the file downloads.
                    mFtpAdapterUtils.playFile(downLoadPath, cachePath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int totalSize, int bytesWritten) {

                        }
                    });
                }

            }

        } else {
            // Shows a toast saying this kind of attachment can't be viewed yet.
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
