/*
 * Lists the files of one forensics record: uploader, time, and on-chain status. Each row also
 * shows a thumbnail fetched over FTP, based on the file's extension. getView works out the
 * thumbnail path from vpath. open streams MP4 files and downloads any other file to a temp path,
 * then plays it through FtpAdapterUtils.
 */
package com.sylavex.lawwisdom.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Utils;

/**
 * 取证记录的文件列表：缩略图、上传人、时间、是否已上链；点击打开文件（视频在线播放，其余先下载）
 */
public class UploadRecordAdapter extends AbsBaseAdapter<OnsiteForensicRecordBodyBean> {

    /**
     * Built from the activity and FTPUtils. It runs the thumbnail fetches and the file downloads.
     */
    private FtpAdapterUtils mFtpAdapterUtils;
    /** 这些文件所属的取证记录 */
    private String pk;

    public UploadRecordAdapter(FragmentActivity activity, int itemLayout, FTPUtils ftpUtils, String pk) {
        super(activity, itemLayout);
        mFtpAdapterUtils = new FtpAdapterUtils(activity, ftpUtils);
        this.pk = pk;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_upload_record, null);
            holder = new ViewHolder();
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.play = (ImageView) convertView.findViewById(R.id.play__video);
            holder.uploader = (TextView) convertView.findViewById(R.id.uploader);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.status = (TextView) convertView.findViewById(R.id.tv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OnsiteForensicRecordBodyBean item = getItem(position);
        holder.uploader.setText(item.ccreatorname);
        holder.time.setText(item.tcreatetime);
        // A null or empty blockChain counts as not on-chain.
        holder.status.setText(item.blockChain == null || item.blockChain.isEmpty() ? "未上链" : "已上链");
        // The play icon is hidden first because rows are recycled. Only the MP4 branch shows it
        // again.
        holder.play.setVisibility(View.GONE);
        // A null vpath becomes "", so no branch matches and no thumbnail is requested.
        String vpath = item.vpath == null ? "" : item.vpath;
        // Without a "/", lastIndexOf gives -1, so name is the whole path and the folder part is
        // empty. For "/u/2/a.mp4", name is "a.mp4" and the folder is "/u/2/".
        String name = vpath.substring(vpath.lastIndexOf("/") + 1);
        // 缩略图与文件存在同一目录下
        String dir = Utils.formatImagePath(vpath.substring(0, vpath.lastIndexOf("/") + 1));
        // 3gp 为录音，显示默认图标；图片取 thumbnail_ 缩略图，视频取同名 jpg 缩略图
        if (vpath.endsWith("3gp")) {
            holder.thumbnail.setImageResource(R.drawable.default_audio);
        } else if (vpath.endsWith("jpg")) {
            // For "/u/2/b.jpg" this fetches "thumbnail_b.jpg" from the same folder into
            // PathHolder.TEMP.
            String thumb = "thumbnail_" + name;
            mFtpAdapterUtils.startImage(holder.thumbnail, dir + thumb, PathHolder.TEMP + thumb, null);
        } else if (vpath.endsWith("mp4")) {
            holder.play.setVisibility(View.VISIBLE);
            // For "a.mp4" the extension is replaced: thumbnail_a.jpg.
            String thumb = "thumbnail_" + name.substring(0, name.lastIndexOf(".")) + ".jpg";
            mFtpAdapterUtils.startImage(holder.thumbnail, dir + thumb, PathHolder.TEMP + thumb, null);
        }
        return convertView;
    }

    @Override
    public void open(int position) {
        String vpath = getItem(position).vpath;
        // A row without a file path does nothing when tapped.
        if (vpath == null || vpath.isEmpty()) {
            return;
        }
        String name = vpath.substring(vpath.lastIndexOf("/") + 1);
        if (vpath.endsWith(Constants.MEDIA_TYPE_MP4)) {
            // Video is streamed from Constants.HOST_PHOTO plus the formatted path, not downloaded.
            PlayActivity.intentTo(mActivity, Constants.HOST_PHOTO + Utils.formatImagePath(vpath), "");
        } else {
            // Any other file is downloaded to PathHolder.TEMP under its own name before
            // FtpAdapterUtils plays it.
            mFtpAdapterUtils.playFile(Utils.formatImagePath(vpath), PathHolder.TEMP + name, null);
        }
    }

    static class ViewHolder {
        ImageView thumbnail;
        ImageView play;
        TextView uploader;
        TextView time;
        TextView status;
    }
}
