/*
 * Binds pending upload tasks. Each row shows the task's progress bar, local file name, size and
 * the time from getWaterTime. Its status reads 等待上传 (waiting) when progress is 0 and 正在上传
 * (uploading) otherwise. The row also shows the collector's name and a selected or unselected
 * icon. The case number row appears only when the task has one. The thumbnail is either an audio
 * icon or an image loaded from the local path.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

import me.zhouzhuo.zzhorizontalprogressbar.ZzHorizontalProgressBar;

public class EexecueToUploadAdapter extends BaseQuickAdapter<UploadFileTaskBean, BaseViewHolder> {

    public EexecueToUploadAdapter(int layoutResId, List<UploadFileTaskBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadFileTaskBean item) {
        ZzHorizontalProgressBar zzHorizontalProgressBar = helper.getView(R.id.pb_progressbar);//在item中找到进度条控件
        zzHorizontalProgressBar.setProgress(item.getProgress());
        helper.setText(R.id.tv_file_name, LawUtils.getFileName(item.getLocalPath()))
                .setText(R.id.tv_create_time, item.getWaterTime()).setVisible(R.id.play_video, FTPUtils.isVideo(item.getLocalPath()))
                .setText(R.id.tv_right, item.getProgress() == 0 ? "等待上传" : "正在上传")
                .setText(R.id.tv_file_size, LawUtils.getFileSize(item.getLocalPath()))
                .setText(R.id.tv_user, "取证人：" + ContextApplicationLike.getExecueUserInfo().getUser_info().getName())
                .addOnClickListener(R.id.iv_upload_thumb)
                .setImageResource(R.id.iv_isSelected, !item.isSelected() ? R.drawable.contacts_no_selected : R.drawable.contacts_selected);

        // An empty case number hides its row instead of showing blank text; a non-empty one is set
        // and the row is shown again, which matters when row views are reused.
        if (TextUtils.isEmpty(item.getAh())) {
            helper.setGone(R.id.tv_ah, false);
        } else {
            helper.setText(R.id.tv_ah, item.getAh());
            helper.setGone(R.id.tv_ah, true);
        }

        if (FTPUtils.isAudio(item.getLocalPath())) {
            helper.setImageResource(R.id.iv_upload_thumb, R.drawable.e_audio_icon);
        } else {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), item.getLocalPath());
        }
    }
}
