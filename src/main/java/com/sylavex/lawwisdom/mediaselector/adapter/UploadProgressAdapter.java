/*
 * Binds each upload entry to its thumbnail, progress bar and percentage text. Audio files get a
 * fixed icon instead of a loaded image. The thumbnail is registered as a child click target, so
 * taps reach the adapter's item-child click listener.
 */
package com.sylavex.lawwisdom.mediaselector.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBean;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

/**
 * 上传进度弹窗里的每个文件：缩略图（音频为图标）与上传百分比；点缩略图可查看
 */
public class UploadProgressAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> {

    public UploadProgressAdapter(int layoutResId, List<UploadFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadFileBean item) {
        // Audio has no image to load, so a fixed icon is used instead.
        if (FTPUtils.isAudio(item.path)) {
            helper.setImageResource(R.id.iv_upload_thumb, R.drawable.e_audio_icon);
        } else {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), item.path);
        }
        ((ProgressBar) helper.getView(R.id.pb_upload)).setProgress(item.progress);
        // The text shows progress as a raw number followed by "%"; the bar uses the same value.
        helper.setText(R.id.tv_upload_progress, item.progress + "%")
                .addOnClickListener(R.id.iv_upload_thumb);
    }
}
