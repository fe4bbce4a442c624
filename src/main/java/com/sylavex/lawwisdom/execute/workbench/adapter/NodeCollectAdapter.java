/*
 * Lists the items of a quick collection, where position 0 is a capture tile with a take-photo icon
 * and each later position is a collected file with a thumbnail, an optional video overlay and a
 * delete button. Tapping a thumbnail calls lookOver, which picks a viewer by file kind: video
 * player, document display, image viewer or audio playback, with a toast for anything else. Audio
 * stored under the base URL plays from a local cache copy when one exists; otherwise it is fetched
 * through the adapter's single FtpAdapterUtils instance. setDelete stores a flag and rebinds all
 * rows.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeBean;
import com.sylavex.lawwisdom.mvp.news.details.ShowWebImageActivity;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 快速采集汇总
 */

public class NodeCollectAdapter extends BaseQuickAdapter<NodeBean, BaseViewHolder> {
    /**
     * Created once per adapter with the application context; used only to fetch audio files that
     * are missing from the cache.
     */
    private FtpAdapterUtils mFtpAdapterUtils;
    boolean isDelete;

    public NodeCollectAdapter(int layoutResId, List<NodeBean> data) {
        super(layoutResId, data);
        mFtpAdapterUtils = new FtpAdapterUtils(ContextApplicationLike.getContext(), new FTPUtils());
    }

    /**
     * Setting the flag makes every visible row bind again.
     */
    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeBean item) {
        PLog.d("item ="+item);
        // Row 0 is always the capture tile whatever its NodeBean holds, and its play_video view is
        // reused to show the take-photo icon.
        if (helper.getAdapterPosition() == 0) {
            ImageView playView = (ImageView) helper.getView(R.id.play_video);
            // The first time a view becomes the capture tile, its original drawable is saved in a
            // tag, so a recycled view that later binds a file row can get its play icon back.
            if (playView.getTag(R.id.play_video) == null) {
                playView.setTag(R.id.play_video, new Drawable[]{playView.getDrawable()});
            }
            // Hides the thumbnail and delete button and shows only the take-photo icon.
            helper.setGone(R.id.iv_upload_thumb, false)
                    .setGone(R.id.play_video, true)
                    .setImageResource(R.id.play_video, R.drawable.e_node_take_photo)
                    .setGone(R.id.rv_delete,false);
        } else {
            // Views are recycled, so a view that once held the capture tile still carries the
            // saved drawable, and restoring it keeps file rows from showing the camera icon. A
            // view that never held the tile has no tag and keeps its layout icon.
            Object playIcon = helper.getView(R.id.play_video).getTag(R.id.play_video);
            if (playIcon != null) {
                helper.setImageDrawable(R.id.play_video, ((Drawable[]) playIcon)[0]);
            }
            helper.setGone(R.id.iv_upload_thumb, true)
                    .setVisible(R.id.play_video, FTPUtils.isVideo(item.getPath()))
                    .addOnClickListener(R.id.rv_delete);
            // Type "1" hides the delete button and any other non-empty type shows it; an empty or
            // null type leaves the button as the recycled view last had it.
            if (!TextUtils.isEmpty(item.getType())){
                if (item.getType().equals("1")){
                    helper.setGone(R.id.rv_delete,true);
                }else {
                    helper.setGone(R.id.rv_delete,false);
                }
            }

            // Audio files have no image to load, so a fixed audio icon is shown; every other path
            // is loaded as a network image.
            if (FTPUtils.isAudio(item.getPath())){
                helper.setImageResource(R.id.iv_upload_thumb,R.drawable.e_audio_icon);
            }else {
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), item.getPath());
            }

        }
        // The listener is set on every bind, including row 0, where it passes that item's path to
        // lookOver.
        helper.getView(R.id.iv_upload_thumb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookOver(item.getPath());
            }
        });
    }

    /**
     * Checks run in the order video, document, picture, audio, so a path that matches more than
     * one kind opens with the first match.
     */
    public void lookOver(String path) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mContext, path, "");
        } else if (FTPUtils.isWordOrOthers(path, ContextApplicationLike.getContext())) {
            // Opens the document view with the application context, not the adapter's context.
            FileDisplayActivity.openActivity(ContextApplicationLike.getContext(), path);
        } else if (FTPUtils.isPicture(path)) {// 图片
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", list);
            bundle.putInt("index",0);
            intent.putExtra("bundle", bundle);
            intent.setClass(ContextApplicationLike.getContext(), ShowWebImageActivity.class);
            // NEW_TASK is needed because the activity is started from the application context
            // rather than from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ContextApplicationLike.getContext().startActivity(intent);

        } else if (FTPUtils.isAudio(path)) {
            // A path that does not contain the base URL is treated as local and played directly.
            if (!path.contains(Constants.HTTPIMAGEURL)){
                IntentUtils.playAudio(ContextApplicationLike.getContext(), path, path, Constants.MEDIA_TYPE_3GP);
            }else {
                // Example: the base URL followed by a/b.3gp gives the cache path PathHolder.CATCH
                // + a/b.3gp, so the cache mirrors the server's relative layout.
                String sPath = path.replace(Constants.HTTPIMAGEURL,"");
                String cachePath = PathHolder.CATCH + sPath;
                File idCertSign = new File(cachePath);
                if (idCertSign.exists()){
                    IntentUtils.playAudio(ContextApplicationLike.getContext(), cachePath, path, Constants.MEDIA_TYPE_3GP);
                }else{
                    String downLoadPath = "";
                    if (path.contains(Constants.HTTPIMAGEURL)){
                        downLoadPath = path.replace(Constants.HTTPIMAGEURL,"");
                    }
                    // Downloads the relative path into cachePath through FtpAdapterUtils; the
                    // progress callback is empty, so no progress is shown while the file loads.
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
