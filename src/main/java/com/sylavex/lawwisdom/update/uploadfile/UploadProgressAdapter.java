/*
 * Binds each UploadFileBean to a row: Glide loads the preview from the local path, and the bar and
 * text show its progress.
 */
package com.sylavex.lawwisdom.update.uploadfile;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the upload window: the file's preview (tap to open it), its progress and its place
 * in the batch.
 */
public class UploadProgressAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> {

    public UploadProgressAdapter(int layoutResId, List<UploadFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UploadFileBean item) {
        Glide.with(helper.itemView.getContext()).load(item.path).into((ImageView) helper.getView(R.id.iv_upload_thumb));
        ((ProgressBar) helper.getView(R.id.pb_upload)).setProgress(item.progress);
        // For example position 2, total 5 and progress 40 give "2/5  40%"; taps on the thumbnail
        // go to the adapter's item-child click listener.
        helper.setText(R.id.tv_upload_progress, item.position + "/" + item.total + "  " + item.progress + "%")
                .addOnClickListener(R.id.iv_upload_thumb);
    }
}
