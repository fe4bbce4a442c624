/*
 * Shows each case attachment as a grid cell. The server path is prefixed with the image base URL,
 * and the type of that URL decides what the cell shows: a fixed audio icon, the picture itself, or
 * a thumbnail with a video marker. Clicks on the delete icon go to the adapter's child-click
 * listener, where the hosting screen removes the item.
 */
package com.sylavex.lawwisdom.mvp.msgpush;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.List;

public class AttachmentAdapter extends BaseQuickAdapter<ExecutForensicDatailsBean.DataBean.AttachmentsBean, BaseViewHolder> {
    public AttachmentAdapter(int layoutResId, List<ExecutForensicDatailsBean.DataBean.AttachmentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecutForensicDatailsBean.DataBean.AttachmentsBean item) {
        String urlItem = Constants.HTTPIMAGEURL + item.getPath();
        // The video marker is hidden first because a recycled row may still show it from an
        // earlier video item; only the video branch turns it back on.
        helper.setVisible(R.id.iv_video_default, false);// 是否视频
        helper.addOnClickListener(R.id.iv_delete);
        PLog.d("manny", urlItem);
        if (FTPUtils.isAudio(urlItem)) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(urlItem)) {//照片.
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), urlItem);
        }else if(FTPUtils.isVideo(urlItem)){
            helper.setVisible(R.id.iv_video_default, true);// 是否视频
            // A video cell loads an image from the video URL with the thumbnail suffix constant
            // appended.
            String url = urlItem + Constants.THUMBNAIL;
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), url);
        }
    }
}
