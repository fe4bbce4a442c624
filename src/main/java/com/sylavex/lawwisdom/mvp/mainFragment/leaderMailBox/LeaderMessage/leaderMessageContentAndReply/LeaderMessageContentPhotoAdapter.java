/*
 * Shows a message's picture paths as 100 dp square images, each loaded through FtpAdapterUtils
 * from a thumbnail_ name in the picture's directory with a local path under PathHolder.TEMP. A tap
 * passes the whole picture path to playFile. As an FTPDonwloadListener, the adapter drives one
 * shared progress dialog as bytes arrive, and on a matching missing-file reply it closes the dialog
 * and shows a toast. All UI work from these callbacks is posted to the activity's UI thread.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage.leaderMessageContentAndReply;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.interfaces.FTPDonwloadListener;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;

import java.util.List;

public class LeaderMessageContentPhotoAdapter extends RecyclerView.Adapter<LeaderMessageContentPhotoAdapter.ViewHolder> implements FTPDonwloadListener {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView;
        }
    }

    public List<String> pictureList;

    FragmentActivity mActivity;
    FtpAdapterUtils mFtpAdapterUtils;
    /**
     * One dialog is reused for every download; it is built as determinate with a maximum of 100.
     */
    MaterialDialog mDialog;

    public LeaderMessageContentPhotoAdapter(List<String> pictureList, FragmentActivity activity, FTPUtils ftpUtils) {
        super();
        this.pictureList = pictureList;
        this.mActivity = activity;
        mDialog = new MaterialDialog.Builder(activity).progress(false, 100, true).build();
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, ftpUtils);
    }

    @Override
    public void download(long totalLenght, long currentLenght, String ftpFullPath) {
        // A zero total would divide by zero below, so such updates are dropped.
        if (totalLenght == 0) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Multiplies before dividing to keep integer precision: 512 of 2048 bytes gives
                // 51200 / 2048 = 25.
                int progress = (int) (currentLenght * 100 / totalLenght);
                mDialog.show();
                mDialog.setProgress(progress);
                // The dialog closes only when the computed value reaches exactly 100, that is when
                // currentLenght equals totalLenght.
                if (progress == 100) {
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
    public void downloadReplyCode(int replyCode, String replyMessage) {
        // Only reply code 550, and only when isShowError accepts the message, shows the toast;
        // other codes are ignored here.
        if (replyCode == 550 && mFtpAdapterUtils != null && mFtpAdapterUtils.isShowError(replyMessage)) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissDialog();
                    AvToast.makeText(mActivity, "文件不存在");
                }
            });
        }
    }

    @Override
    public LeaderMessageContentPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mActivity);
        int width = Util.dp2px(mActivity.getResources(), 100);
        image.setLayoutParams(new RecyclerView.LayoutParams(width, width));
        image.setPadding(Util.dp2px(mActivity.getResources(), 12), 0, 0, 0);
        ViewHolder holder = new ViewHolder(image);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String picturePath = pictureList.get(position);
        if (TextUtils.isEmpty(picturePath)) {
            return;
        }
        // Example: "a/b/12_photo.jpg" gives fileName "12_photo.jpg", showName "photo", pictureDir
        // "a/b" and thumbnail name "thumbnail_12_photo.jpg". The name after the last slash needs a
        // dot, or indexOf returns -1 and substring throws.
        final String fileName = picturePath.substring(picturePath.lastIndexOf("/") + 1);
        String showName = fileName.substring(fileName.indexOf("_") + 1);
        showName = showName.substring(0, showName.indexOf("."));
        String pictureDir = picturePath.substring(0, picturePath.lastIndexOf("/"));
        String thumbnailPicName = "thumbnail_" + fileName;

        final String tempPath = PathHolder.TEMP + "thumbnail_" + fileName;
        holder.image.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mFtpAdapterUtils.playFile(picturePath, tempPath, null);
            }
        });
        mFtpAdapterUtils.startImage(holder.image, pictureDir + "/" + thumbnailPicName, tempPath, null);
    }

    @Override
    public int getItemCount() {
        return pictureList == null ? 0 : pictureList.size();
    }

}
