/*
 * Binds a forensic record's attachment list with two layouts, picked by each item's type. Type 1
 * is a header with the time, the measure name and an editable tips text. Type 2 is a file row with
 * the name, time, position, visibility switch, blockchain mark, thumbnail and size. Each clickable
 * child view is registered for the adapter's item-child click listener. The header keeps the
 * layout's original tips text in defaultTips, so a later header with empty content can show that
 * text again.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.List;

public class ForensicAttenmentAdapter extends BaseMultiItemQuickAdapter<ExecutForensicDatailsBean.DataBean.AttachmentsBean, BaseViewHolder> {

    /**
     * Shared by every header binding; it stays null until the first type 1 item is bound.
     */
    private String defaultTips;

    public ForensicAttenmentAdapter(List<ExecutForensicDatailsBean.DataBean.AttachmentsBean> data) {
        super(data);
        try {
            // An attachment's item type must be 1 or 2 for it to get one of these layouts and a
            // matching case in convert.
            addItemType(1, R.layout.e_forensic_item_attenment_top);
            addItemType(2, R.layout.e_forensic_item_attenment);
        } catch (Exception e) {
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecutForensicDatailsBean.DataBean.AttachmentsBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_time, item.getCreateTime())
                        .setText(R.id.tv_measure_name, item.getMeasureName())
                        .addOnClickListener(R.id.tv_measure_name)
                        .addOnClickListener(R.id.iv_edirt)
                        .addOnClickListener(R.id.edit_tips);

                // The first header bound is freshly inflated, so its tips text is the layout default.
                if (defaultTips == null) {
                    defaultTips = ((TextView) helper.getView(R.id.edit_tips)).getText().toString();
                }
                // Only non-empty content replaces the tips text; empty content restores the default.
                if (!TextUtils.isEmpty(item.getContent())) {
                    helper.setText(R.id.edit_tips, item.getContent());
                } else {
                    helper.setText(R.id.edit_tips, defaultTips);
                }

                break;
            case 2:
                // An isVisible of 1 shows the on switch and any other value shows the off switch;
                // the play overlay follows the raw path, before any base URL is added.
                helper.setText(R.id.tv_file_name, LawUtils.getFileName(item.getPath()))
                        .setText(R.id.tv_create_time, TextMessageUtils.textIsNotNull(item.getCreateTime()))
                        .setText(R.id.tv_position, item.getPosition())
                        .setImageResource(R.id.iv_switch, 1 == item.getIsVisible() ? R.drawable.evidence_on : R.drawable.evidence_off)
                        .setImageResource(R.id.iv_chain, item.isBlockChain() ? R.drawable.e_forfsic_lian : R.drawable.e_forfic_no_lian)
                        .addOnClickListener(R.id.tv_delete)
                        .setVisible(R.id.play_video, FTPUtils.isVideo(item.getPath()))
                        .addOnClickListener(R.id.tv_chin)
                        .addOnClickListener(R.id.iv_upload_thumb)
                        .addOnClickListener(R.id.iv_switch)
                        .setVisible(R.id.view, item.isShowView());

                String picUrl = item.getPath();
                // An empty path stays empty rather than turning into the bare base URL; a relative
                // path p becomes HTTPIMAGEURL + p.
                if (!TextUtils.isEmpty(picUrl) && !picUrl.contains(Constants.HTTPIMAGEURL)) {
                    picUrl = Constants.HTTPIMAGEURL + picUrl;
                }
                if (FTPUtils.isAudio(picUrl)) {
                    helper.setImageResource(R.id.iv_upload_thumb, R.drawable.e_audio_icon);
                    // Rotation is set on every branch because row views are reused; a view that
                    // last showed a video at 90 degrees must go back to 0 for audio or an image.
                    helper.getView(R.id.iv_upload_thumb).setRotation(0);
                } else if (FTPUtils.isVideo(picUrl)) {
                    LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), picUrl + Constants.THUMBNAIL);
                    helper.getView(R.id.iv_upload_thumb).setRotation(90);
                } else {
                    LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), picUrl);
                    helper.getView(R.id.iv_upload_thumb).setRotation(0);
                }

                // A size that fails to parse, such as abc, falls back to 0 and so shows blank, the
                // same as a parsed 0.
                if (!TextUtils.isEmpty(item.getFileSize())) {
                    long fileSize = 0;
                    try {
                        fileSize = Long.parseLong(item.getFileSize());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    if (fileSize == 0) {
                        helper.setText(R.id.tv_file_size, "");
                    } else {
                        helper.setText(R.id.tv_file_size, Utils.fileSizeByteToM(fileSize));
                    }
                } else {
                    helper.setText(R.id.tv_file_size, "");
                }

                // After formatting, the shown size is blanked when it reads exactly 0B, -1B or
                // 286B.
                TextView tvFileSize = helper.getView(R.id.tv_file_size);
                if ("0B".equals(tvFileSize.getText().toString()) || "-1B".equals(tvFileSize.getText().toString()) || "286B".equals(tvFileSize.getText().toString())) {
                    helper.setText(R.id.tv_file_size, "");
                }
                break;
        }
    }
}
