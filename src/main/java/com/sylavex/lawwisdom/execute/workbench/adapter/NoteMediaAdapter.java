/*
 * Shows a list of attachment path strings as thumbnail cells and, when a thumbnail is tapped,
 * opens the attachment in a viewer chosen by its file type. convert picks the thumbnail source for
 * each type and wires the tap to lookOver. lookOver sends video to PlayActivity, documents to
 * FileDisplayActivity and pictures to ViewPagerActivity. Audio is played from the device; a remote
 * audio file is played from the cache if a copy exists, and otherwise is fetched through the
 * shared FtpAdapterUtils. A path counts as remote wherever it contains Constants.HTTPIMAGEURL.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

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

/**
 *日志显示的媒体文件
 */
public class NoteMediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Built once per adapter from the host activity, and used only to fetch remote audio that has
     * no cached copy.
     */
    private FtpAdapterUtils mFtpAdapterUtils;

    public NoteMediaAdapter(Activity activity, int layoutResId, List<String> data) {
        super(layoutResId, data);
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
    }

    @Override
    protected void convert(BaseViewHolder holder, final String picurl) {
        // Cells are recycled, so the video overlay is hidden first and only the video branch turns
        // it back on; otherwise a reused cell that once showed a video would keep the overlay.
        holder.setVisible(R.id.iv_video_default, false);
        // Taps on the delete icon go to the host's child-click listener, not to lookOver.
        holder.addOnClickListener(R.id.iv_delete);
        // A path that matches none of the three types gets no image here, but tapping it still
        // calls lookOver.
        if (FTPUtils.isAudio(picurl)) {
            holder.setImageResource(R.id.iv_attachment, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage((ImageView) holder.getView(R.id.iv_attachment), picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            holder.setVisible(R.id.iv_video_default, true);
            // For remote videos the image URL is the path with Constants.THUMBNAIL appended; a
            // local video path is passed to the loader as it is.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                LawUtils.loadNetImage((ImageView) holder.getView(R.id.iv_attachment), picurl + Constants.THUMBNAIL);
            } else {
                LawUtils.loadNetImage((ImageView) holder.getView(R.id.iv_attachment), picurl);
            }
        }
        // The listener is set again on every bind, so it always captures the path of the row it is
        // bound to.
        holder.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookOver(picurl);
            }
        });
    }

    /**
     * The video check comes first, so a video path never reaches the document or picture checks.
     */
    public void lookOver(String path) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mContext, path, "");
        } else {
            if (FTPUtils.isWordOrOthers(path, mContext)) {
                FileDisplayActivity.openActivity(mContext, path);
            } else if (FTPUtils.isPicture(path)) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                List<String> pics = new ArrayList<>();
                pics.add(path);
                // The cast works because ArrayList is Serializable; the viewer gets a list with
                // one element.
                intent.putExtra("pics", (Serializable) pics);
                intent.putExtra("isAddUrl", false);
                // "isloact" is false for remote paths and true for any other path.
                if (path.contains(Constants.HTTPIMAGEURL))
                    intent.putExtra("isloact", false);
                else
                    intent.putExtra("isloact", true);
                mContext.startActivity(intent);
            } else if (FTPUtils.isAudio(path)) {
                //播放音频
                if (!path.contains(Constants.HTTPIMAGEURL)) {
                    // A local audio file is played from its own path, which is passed as both the
                    // file and its source.
                    IntentUtils.playAudio(mContext, path, path, Constants.MEDIA_TYPE_3GP);
                } else {
                    // The cache name comes from removing the URL prefix; for example, HTTPIMAGEURL
                    // + "a/b.3gp" gives name "a/b.3gp" and local PathHolder.CATCH + "a/b.3gp".
                    String name = path.replace(Constants.HTTPIMAGEURL, "");
                    String local = PathHolder.CATCH + name;
                    // On a cache hit the local copy is played, with the remote path as the second
                    // argument.
                    if (new File(local).exists()) {
                        //播放
                        IntentUtils.playAudio(mContext, local, path, Constants.MEDIA_TYPE_3GP);
                    } else {
                        String remote = "";
                        if (path.contains(Constants.HTTPIMAGEURL))
                            remote = path.replace(Constants.HTTPIMAGEURL, "");
                        // remote is built the same way as name, then playFile is handed the remote
                        // and local paths; progress updates are not used.
                        mFtpAdapterUtils.playFile(remote, local, new DownLoadProgressCallback() {
                            @Override
                            public void onProgress(int progress, int totalSize) {
                            }
                        });
                    }
                }
            } else {
                // Every other type gets a toast, and nothing opens.
                CustomToast.showToast("暂不支持查看此附件");
            }
        }
    }

}
