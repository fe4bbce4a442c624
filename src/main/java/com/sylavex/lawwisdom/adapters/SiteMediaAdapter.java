/*
 * Lists on-site attachment records with time, uploader, location and a thumbnail fetched through
 * FtpAdapterUtils. Local records get a checkbox, and their checked positions are kept in
 * mItemStatus. getSelectUploadList turns those positions back into items. As an
 * FTPDonwloadListener it receives download progress and FTP reply codes, and moves all dialog and
 * toast work onto the UI thread with runOnUiThread. open() shows a local file from disk, hands
 * remote mp4 files to PlayActivity by URL, and sends other remote files to FtpAdapterUtils for
 * download into PathHolder.TEMP.
 */
package com.sylavex.lawwisdom.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.beans.OnSiteAttachement;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.interfaces.FTPDonwloadListener;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.WrapImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SiteMediaAdapter extends AbsBaseAdapter<OnSiteAttachement> implements FTPDonwloadListener {

    MaterialDialog mDialog;

    UserInfoBean mInfoBean;

    public SiteMediaAdapter(FragmentActivity activity, int itemLayoutId, FTPUtils ftpUtils) {
        super(activity, itemLayoutId);

        // The dialog is determinate with a maximum of 100, and it is shown only from the download
        // progress callback.
        mDialog = new MaterialDialog.Builder(activity)
                .progress(false, 100, true)
                .build();

        mFtpAdapterUtils = new FtpAdapterUtils(activity, ftpUtils);

        mItemStatus = new HashMap<>();
    }

    /**
     * Keyed by list position, not by item, so an entry refers to whatever item currently sits at
     * that index; unchecking removes the key, so the map holds only checked positions.
     */
    HashMap<Integer, Boolean> mItemStatus;

    public ArrayList<OnSiteAttachement> getSelectUploadList() {
        ArrayList<OnSiteAttachement> list = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : mItemStatus.entrySet()) {
            if (entry.getValue()) {
                // Each checked position is mapped back to its item; entries are returned in the
                // map's iteration order, not in list order.
                list.add(getItem(entry.getKey()));
            }
        }
        return list;
    }

    FtpAdapterUtils mFtpAdapterUtils;

    @Override
    public void download(final long total, final long downloaded, String filePath) {
        // A zero total is skipped before the division below, which would otherwise divide by zero.
        if (total == 0) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Integer percentage, truncated: 512 of 2048 bytes gives 25; the dialog closes
                // only when the value reaches exactly 100.
                final int procress = (int) (downloaded * 100 / total);
                mDialog.show();
                mDialog.setProgress(procress);
                if (procress == 100) {
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void downloadReplyCode(int replyCode, String replyMsg) {
        // FTP reply 550 means the requested file is unavailable; the dialog is closed and a toast
        // shown only when isShowError accepts the reply message.
        if (replyCode == 550) {
            if (mFtpAdapterUtils != null && mFtpAdapterUtils.isShowError(replyMsg)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        AvToast.makeText(mActivity, "文件不存在");
                    }
                });

            }
        }
    }

    void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View v;
        ViewHolder holder;

        // Same recycling as the message list: inflate once, cache views in the tagged ViewHolder,
        // and rebind on every call.
        if (convertView == null) {
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.site_media_item_layout, null);
            holder.address = (TextView) v.findViewById(R.id.address);
            holder.uploader = (TextView) v.findViewById(R.id.uploader);
            holder.tv_time = (TextView) v.findViewById(R.id.tv_time);
            holder.checkbox = (CheckBox) v.findViewById(R.id.checkbox);
            holder.thumbnail = (WrapImageView) v.findViewById(R.id.thumbnail);
            holder.play__video = (ImageView) v.findViewById(R.id.play__video);
            holder.tv_status = (TextView) v.findViewById(R.id.tv_status);
            v.setTag(holder);
        } else {
            v = convertView;
            holder = (ViewHolder) v.getTag();
        }

        holder.update(getItem(position), position);
        return v;
    }

    @Override
    public void open(final int position) {
        OnSiteAttachement item = getItem(position);

        // Local records are opened straight from their path when the file exists, and never go
        // through FTP.
        if (item.isLocal) {
            //本地文件
            File file = new File(item.vpath);
            if (file.exists()) {
                mFtpAdapterUtils.toIntent(file.getAbsolutePath(), item.vpath);
            } else {
                AvToast.makeText(mActivity, "文件不存在");
            }
            return;
        }
        // For example, "/a/b/123_photo.jpg" gives tempName "123_photo.jpg" and a download target
        // of PathHolder.TEMP plus that name; vpath must contain a "/".
        String tempName = item.vpath.substring(item.vpath.lastIndexOf("/") + 1);
        String temp = tempName.substring(tempName.indexOf("_") + 1);
        String path = item.vpath.substring(0, item.vpath.lastIndexOf("/"));
        String downloadPath = PathHolder.TEMP + tempName;
        // Remote mp4 files are not downloaded; PlayActivity gets a URL built from
        // Constants.HOST_PHOTO and the formatted path.
        if (item.vpath.endsWith(Constants.MEDIA_TYPE_MP4)) {
            PlayActivity.intentTo(mActivity, Constants.HOST_PHOTO + Utils.formatImagePath(item.vpath), "");
        } else {
            mFtpAdapterUtils.playFile(Utils.formatImagePath(item.vpath), downloadPath, null);
        }

    }

    class ViewHolder {
        TextView address;
        TextView uploader;

        TextView tv_time;

        CheckBox checkbox;
        WrapImageView thumbnail;
        ImageView play__video;

        TextView tv_status;


        void update(final OnSiteAttachement item, final int position) {

            // Local rows show the status label, the uploader from mInfoBean when it is set (empty
            // otherwise) and an empty address; remote rows show the record's creator and position
            // instead.
            if (item.isLocal) {
                tv_status.setVisibility(View.VISIBLE);
                tv_time.setText(item.tcreatetime);
                uploader.setText(mInfoBean == null ? "" : mInfoBean.user_Name);
                address.setText("");
            } else {
                tv_time.setText(item.tcreatetime);
                uploader.setText(item.ccreatorname);
                address.setText(item.vposition);
                tv_status.setVisibility(View.GONE);
            }


            checkbox.setVisibility(item.isLocal ? View.VISIBLE : View.GONE);
            // A position with no map entry is treated as unchecked.
            boolean b = mItemStatus.get(position)==null?false:mItemStatus.get(position);
            // detach the recycled view's listener so it does not fire for the previous position
            checkbox.setOnCheckedChangeListener(null);
            checkbox.setChecked(b);
            // Checking stores true for this position and unchecking removes the key, which keeps
            // the map limited to checked positions.
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (b) {
                        mItemStatus.put(position, b);
                    } else {
                        mItemStatus.remove(position);
                    }
                }
            });
            // Hidden on every bind so that only mp4 rows, which set it visible below, show the
            // play icon.
            play__video.setVisibility(View.GONE);

            String tempName = item.vpath.substring(item.vpath.lastIndexOf("/") + 1);

            String temp = tempName.substring(tempName.indexOf("_") + 1);
            // The file name must contain a "." after its first "_"; otherwise indexOf returns -1
            // and this substring throws.
            String tempType = temp.substring(0, temp.indexOf("."));
            String path = item.vpath.substring(0, item.vpath.lastIndexOf("/"));

            String downloadPath;
            // 3gp gets the default audio icon with no download. jpg fetches "thumbnail_" plus the
            // name from the file's directory. mp4 fetches a jpg thumbnail there: "123_clip.mp4"
            // becomes "thumbnail_123_clip.jpg".
            if (item.vpath.endsWith("3gp")) {
                //图标设置为默认的音频
                thumbnail.setImageResource(R.drawable.default_audio);
            } else if (item.vpath.endsWith("jpg")) {
                String thumb = "thumbnail_" + tempName;
                downloadPath = PathHolder.TEMP + thumb;
                mFtpAdapterUtils.startImage(thumbnail, Utils.formatImagePath(path + "/" + thumb), downloadPath, null);
            } else if (item.vpath.endsWith("mp4")) {
                play__video.setVisibility(View.VISIBLE);
                String thumb = "thumbnail_" + tempName;
                String thname = thumb.substring(0, thumb.lastIndexOf(".")) + ".jpg";
                downloadPath = PathHolder.TEMP + thname;
                mFtpAdapterUtils.startImage(thumbnail, Utils.formatImagePath(path + "/" + thname), downloadPath, null);

            }


        }
    }


}
