/*
 * Renders a notice's file attachments in a list, showing each file's name, its size when known,
 * and either a type icon or a network thumbnail. Every bind rebuilds the full URL from the server
 * prefix and decides the icon from the URL's ending or from the FTPUtils media checks.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

public class MessageAttachmentAdapter extends BaseQuickAdapter<MessageNoticeFileBean, BaseViewHolder> {

    public MessageAttachmentAdapter(int layoutResId, List<MessageNoticeFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeFileBean item) {
        // Every relative url is prefixed with HTTPIMAGEURL; the displayed name is whatever follows
        // the last slash, e.g. "a/b/report.pdf" shows "report.pdf", and with no slash lastIndexOf
        // gives -1 and +1 gives 0, so the whole string is shown.
        String picurl = Constants.HTTPIMAGEURL + item.getUrl();
        int i;
        i = picurl.lastIndexOf("/") + 1;
        helper.setText(R.id.tv_text, picurl.substring(i));

        // A size that is empty or contains "-" is treated as unknown and its view is hidden.
        if (TextUtils.isEmpty(item.getFileSize()) || item.getFileSize().contains("-")) {
            helper.setVisible(R.id.tv_size, false);
        } else {
            helper.setVisible(R.id.tv_size, true);
            helper.setText(R.id.tv_size, item.getFileSize());
        }

        // Extensions are matched with case-sensitive endsWith on the whole URL, and document types
        // are checked before the FTPUtils media tests, so a document suffix wins over any media
        // classification.
        if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_word);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("xls") || picurl.endsWith("xlsx")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_xls);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("ppt") || picurl.endsWith("pptx")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("txt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_txt);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("pdf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_pdf);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("zip")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_zip);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (FTPUtils.isAudio(picurl)) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_music);
        } else if (FTPUtils.isPicture(picurl)) {
            // Rows are recycled, so the 50-pixel cap that setMdle may have put on this view for a
            // previous document row is lifted before a full-size image loads.
            ImageView imageView = (ImageView) helper.getView(R.id.iv_attachment);
            imageView.setAdjustViewBounds(false);
            imageView.setMaxHeight(Integer.MAX_VALUE);
            LawUtils.loadNetImage(imageView, picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            ImageView imageView = (ImageView) helper.getView(R.id.iv_attachment);
            imageView.setAdjustViewBounds(false);
            imageView.setMaxHeight(Integer.MAX_VALUE);
            // picurl was built with HTTPIMAGEURL as its prefix, so this test holds and the
            // THUMBNAIL suffix is always added for video rows.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                picurl += Constants.THUMBNAIL;
            }
            LawUtils.loadNetImage(imageView, picurl);
        } else {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_unknow);
        }
    }

    /**
     * Shrinks document icons by letting the view keep its aspect ratio and capping its height at
     * 50 pixels.
     */
    private void setMdle(ImageView file) {
        file.setAdjustViewBounds(true);
        file.setMaxHeight(50);
        file.setMaxHeight(50);
    }

}
