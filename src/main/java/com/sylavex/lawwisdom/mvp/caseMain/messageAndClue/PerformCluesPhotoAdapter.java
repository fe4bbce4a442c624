/*
 * Shows each clue attachment as a 100dp square thumbnail in a RecyclerView. The attachment path is
 * turned into a remote thumbnail path and a local cache path, and FtpAdapterUtils, built from the
 * given FTPUtils, loads the image and opens the file when tapped. As an FTPDonwloadListener it
 * turns progress callbacks into a percentage on one reusable progress dialog. A 550 reply that
 * FtpAdapterUtils treats as an error closes the dialog and shows a toast. Both listener callbacks
 * do their UI work on the UI thread.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.interfaces.FTPDonwloadListener;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.ExClueBodyList;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;

import java.io.File;
import java.util.ArrayList;

public class PerformCluesPhotoAdapter extends RecyclerView.Adapter<PerformCluesPhotoAdapter.ViewHolder> implements FTPDonwloadListener {

    public ArrayList<ExClueBodyList> exClueBodyList;
    FragmentActivity mActivity;
    MaterialDialog mDialog;
    FtpAdapterUtils mFtpAdapterUtils;


    public PerformCluesPhotoAdapter(ArrayList<ExClueBodyList> clues, FragmentActivity activity, FTPUtils mFtpUtils
    ) {
        this.exClueBodyList = clues;
        this.mActivity = activity;
        // A determinate dialog with a maximum of 100, built once and reused for every download.
        mDialog = new MaterialDialog.Builder(activity).progress(false, 100, true).build();
        mFtpAdapterUtils = new FtpAdapterUtils(activity, mFtpUtils);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each item is a bare ImageView, 100dp square, with 12dp of left padding; ViewHolder casts
        // its root back to ImageView.
        ImageView imageView = new ImageView(mActivity);
        int pixel = Util.dp2px(mActivity.getResources(), 100);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(pixel, pixel));
        imageView.setPadding(Util.dp2px(mActivity.getResources(), 12), 0, 0, 0);

        return new ViewHolder(imageView);
    }


    @Override
    public void download(final long totalCount, final long downloadCount, String name) {
        if (totalCount == 0) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int percent = (int) (downloadCount * 100 / totalCount);
                mDialog.show();
                mDialog.setProgress(percent);
                if (percent == 100) {
                    mDialog.dismiss();
                }
            }
        });
    }

    void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void downloadReplyCode(int code, String msg) {
        // Only reply code 550 is handled; every other code is ignored.
        if (code == 550) {
            if (mFtpAdapterUtils != null && mFtpAdapterUtils.isShowError(msg)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        CustomToast.showToast("文件不存在");
                    }
                });

            }
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ExClueBodyList clue = exClueBodyList.get(position);
        // An empty vpath clears this holder's image and listener and returns.
        if (TextUtils.isEmpty(clue.vpath)) {
            holder.image.setImageDrawable(null);
            holder.image.setOnClickListener(null);
            return;
        }
        int index = clue.vpath.lastIndexOf("/");
        String fileName = clue.vpath.substring(index + 1);
        int startIndex = fileName.indexOf("_");

        String uuid = fileName.substring(startIndex + 1);
        int endIndex = uuid.indexOf(".");
        String cuuid = endIndex < 0 ? uuid : uuid.substring(0, endIndex);

        String original = clue.vpath.substring(0, index);

        String thumbFileName = "thumbnail_" + fileName;
        String thumbAbsolutePath = original + File.separator + thumbFileName;
        final String thumbNailLocalFile = PathHolder.TEMP + "thumbnail_" + fileName;

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole stored path, with its directory, is passed together with the local
                // thumbnail path.
                mFtpAdapterUtils.playFile(clue.vpath, thumbNailLocalFile, null);


            }

        });
        // Loads the remote thumbnail into the item, using thumbNailLocalFile as its local copy.
        mFtpAdapterUtils.startImage(holder.image, thumbAbsolutePath, thumbNailLocalFile, null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return exClueBodyList == null ? 0 : exClueBodyList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }
}
