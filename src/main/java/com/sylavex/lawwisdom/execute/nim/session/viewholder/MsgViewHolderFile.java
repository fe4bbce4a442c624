/*
 * Renders a file message in a chat list and opens the file when the item is tapped. The base class
 * calls inflateContentView to look up the views, then bindContentView per message, which caches
 * the attachment and shows the name, icon and either the size or a transfer progress bar.
 * onItemClick rereads the attachment, picks a local path, starts a download screen when none is
 * usable, and otherwise routes the path by extension to a viewer.
 */
package com.sylavex.lawwisdom.execute.nim.session.viewholder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.netease.nim.uikit.NimFileDownLoadActivity;
import com.netease.nim.uikit.exebusiness.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.execommon.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.execommon.util.file.FileUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.execute.nim.file.FileIcons;
import com.sylavex.lawwisdom.mvp.news.details.ShowWebImageActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MsgViewHolderFile extends MsgViewHolderBase {

    private ImageView fileIcon;
    private TextView fileNameLabel;
    private TextView fileStatusLabel;
    private ProgressBar progressBar;
    /**
     * Assigned on each bind and read by the private helpers, so they must run only after
     * bindContentView sets it.
     */
    private FileAttachment msgAttachment;

    public MsgViewHolderFile(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void inflateContentView() {
        fileIcon = (ImageView) view.findViewById(R.id.message_item_file_icon_image);
        fileNameLabel = (TextView) view.findViewById(R.id.message_item_file_name_label);
        fileStatusLabel = (TextView) view.findViewById(R.id.message_item_file_status_label);
        progressBar = (ProgressBar) view.findViewById(R.id.message_item_file_transfer_progress_bar);
    }

    @Override
    public void bindContentView() {
        msgAttachment = (FileAttachment) message.getAttachment();
        String path = msgAttachment.getPath();
        initDisplay();
        // A non-empty local path means the file is already on the device, so only its size is
        // shown and the transfer status is not checked.
        if (!TextUtils.isEmpty(path) ) {
            loadImageView();
        } else {
            AttachStatusEnum status = message.getAttachStatus();
            switch (status) {
                case def:
                    updateFileStatusLabel();
                    break;
                case transferring:
                    fileStatusLabel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    // The adapter reports progress as a fraction; scaling by 100 and casting
                    // truncates, so 0.427 becomes 42 on the bar.
                    int progress = (int) (getMsgAdapter().getProgress(message) * 100);
                    progressBar.setProgress(progress);
                    break;
                case fail:
                case transferred:
                    updateFileStatusLabel();
                    break;
            }

        }
    }

    private void loadImageView() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        // status
        String size = FileUtil.formatFileSize(msgAttachment.getSize());
        fileStatusLabel.setText( size + "");
        // progress bar
        progressBar.setVisibility(View.GONE);
    }

    private void initDisplay() {
        int resId = FileIcons.smallIcon(msgAttachment.getDisplayName());
        fileIcon.setImageResource(resId);
        fileNameLabel.setText(msgAttachment.getDisplayName());
    }

    private void updateFileStatusLabel() {
        fileStatusLabel.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        String size = FileUtil.formatFileSize(msgAttachment.getSize());
        // Same size text as loadImageView, but with two trailing spaces.
        fileStatusLabel.setText(size + "  ");
    }


    @Override
    public void onItemClick() {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        // previously downloaded copy, used when the attachment has no local path
        String path = ContextApplicationLike.FILE_DIR_NIM + attachment.getDisplayName();
        File file = new File(path);
        PLog.d("YUNXIN", TextUtils.isEmpty(attachment.getPath())?"空路径":attachment.getPath());
        // A download starts only when the attachment has no local path and the saved copy under
        // FILE_DIR_NIM is missing or resolves outside that folder; a non-empty attachment path
        // always skips the download.
        if (TextUtils.isEmpty(attachment.getPath()) && (!file.exists() || !isInsideDir(ContextApplicationLike.FILE_DIR_NIM, file))){
            NimFileDownLoadActivity.start(context,message);
        }else {
            // The attachment's own path takes priority over the copy built from the display name.
            if (!TextUtils.isEmpty(attachment.getPath())){
                path = attachment.getPath();
            }
            PLog.d("YUNXIN", "文件格式：："+attachment.getExtension()+"----"+attachment.getDisplayName()+"-----"+attachment.getPath());
            // The extension checks run in order, so the first match wins; anything unmatched only
            // shows a toast.
            if (FTPUtils.isWordNim(attachment.getExtension())){
                FileDisplayActivity.openActivity(context, attachment.getPathForSave(), path);
            }else if (FTPUtils.isPicture(attachment.getExtension()) || FTPUtils.isGIfNim(attachment.getExtension())) {
                ArrayList<String> imagePaths = new ArrayList<>();
                imagePaths.add(path);
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The image viewer gets a one-item list under "list_image" with start index 0,
                // both wrapped in a bundle stored as the "bundle" extra.
                bundle.putStringArrayList("list_image", imagePaths);
                bundle.putInt("index",0);
                intent.putExtra("bundle",bundle);
                intent.setClass(context, ShowWebImageActivity.class);
                context.startActivity(intent);
            }else if (FTPUtils.isAudio(attachment.getExtension())){
                // Both the local path and the remote URL are passed, with the media type fixed to
                // the 3GP constant whatever the extension.
                IntentUtils.playAudio(context, path, attachment.getUrl(), Constants.MEDIA_TYPE_3GP);
            }else if (FTPUtils.isVideo(attachment.getExtension())){
                PlayActivity.intentTo(context,path,"");
            }else {
                CustomToast.showToastMultipleClicks("暂不支持此类文件查看");
            }
        }
    }

    /**
     * Canonical paths resolve ".." segments and symbolic links, so a display name such as "../x"
     * that climbs out of baseDir makes this return false.
     */
    private static boolean isInsideDir(String baseDir, File file) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = file.getCanonicalPath();
            // The trailing separator keeps a sibling folder from matching: with base "/data/nim",
            // the target "/data/nim2/a.pdf" does not start with "/data/nim/".
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside the folder, which sends onItemClick
            // to the download screen.
            return false;
        }
    }

    @Override
    public int getContentResId() {
        return R.layout.nim_message_item_file_exe;
    }

    @Override
    protected int leftBackground() {
        return R.drawable.nim_message_left_white_bg;
    }

    @Override
    protected int rightBackground() {
        return R.drawable.nim_message_right_blue_bg;
    }
}
