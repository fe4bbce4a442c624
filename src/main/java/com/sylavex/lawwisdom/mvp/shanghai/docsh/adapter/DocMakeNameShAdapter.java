/*
 * List adapter for document rows. Each row shows the document name, a creation time, a selection
 * icon whose presence comes from isShow and whose image comes from isSelect, and a state label
 * chosen by the wszt code. Codes 1 to 8 each set the label text, its colour and a background
 * image, and each decides whether the time is shown. A null code hides the label. Taps on the
 * selection icon are reported as item-child clicks.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocShListBean;
import com.sylavex.lawwisdom.utils.DateUtil;

import java.text.ParseException;
import java.util.List;

public class DocMakeNameShAdapter extends BaseQuickAdapter<DocShListBean.DataBean.RecordsBean.ExWritContentBean, BaseViewHolder> {

    /**
     * Activity used only to read colours from its resources.
     */
    Activity mContent;

    public DocMakeNameShAdapter(Activity content, int layoutResId, List<DocShListBean.DataBean.RecordsBean.ExWritContentBean> data) {
        super(layoutResId, data);
        mContent = content;
    }

    @Override
    protected void convert(BaseViewHolder helper, DocShListBean.DataBean.RecordsBean.ExWritContentBean item) {


        helper.setText(R.id.tv_doc_name, item.getWslbmc());

        TextView tvDocName = helper.getView(R.id.tv_doc_name);
        LinearLayout llDocName = helper.getView(R.id.ll_doc_name);
        ImageView ivState = helper.getView(R.id.iv_state);
        // isShow decides whether the selection icon is shown at all; the isSelect check below only
        // picks its image.
        helper.setGone(R.id.iv_isSelected, item.isShow());
        // If the time cannot be parsed, its text is cleared and the rest of the row still
        // binds.
        try {
            helper.setText(R.id.tv_doc_title_time, DateUtil.strToDateFormat(item.getCreateTime()));
        } catch (ParseException e) {
            helper.setText(R.id.tv_doc_title_time, "");
            e.printStackTrace();
        }

        helper.setImageResource(R.id.iv_isSelected, item.isSelect() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        // A non-null code makes the label visible before the switch sets its contents.
        if (item.getWszt() != null) {
            helper.setGone(R.id.rl_doc_state, true);
            // Codes are compared as strings. A code outside 1 to 8 leaves the label visible but
            // does not change its text, colour, image or time visibility, so these keep whatever
            // values this holder had for the item it showed before.
            switch (item.getWszt()) {
                case "1":
                    // Codes 1, 4, 5, 6 and 8 share the white_btn_text_press colour and the
                    // icon_bg_weidinggao image; codes 2, 3 and 7 use text_doc_state with
                    // icon_bg_qianzhang.
                    helper.setTextColor(R.id.tv_state_text, mContent.getResources().getColor(R.color.white_btn_text_press)).setText(R.id.tv_state_text,"未定稿");
                    ivState.setImageResource(R.drawable.icon_bg_weidinggao);
                    helper.setGone(R.id.tv_doc_title_time, false);
                    break;
                case "2":
                    helper.setTextColor(R.id.tv_state_text, mContent.getResources().getColor(R.color.text_doc_state)).setText(R.id.tv_state_text,"已定稿");
                    ivState.setImageResource(R.drawable.icon_bg_qianzhang);
                    helper.setGone(R.id.tv_doc_title_time, false);

                    break;
                case "3":
                    helper.setTextColor(R.id.tv_state_text, mContent.getResources().getColor(R.color.text_doc_state)).setText(R.id.tv_state_text,"已签章");
                    ivState.setImageResource(R.drawable.icon_bg_qianzhang);
                    helper.setGone(R.id.tv_doc_title_time, false);

                    break;
                case "4":
                    helper.setTextColor(R.id.tv_state_text, mContent.getResources().getColor(R.color.white_btn_text_press)).setText(R.id.tv_state_text,"审批中");
                    ivState.setImageResource(R.drawable.icon_bg_weidinggao);
                    helper.setGone(R.id.tv_doc_title_time, false);

                    break;
                case "5":
                    helper.setTextColor(R.id.tv_state_text, mContent.getResources().getColor(R.color.white_btn_text_press)).setText(R.id.tv_state_text,"已退回");
                    ivState.setImageResource(R.drawable.icon_bg_weidinggao);
                    helper.setGone(R.id.tv_doc_title_time, false);

                    break;
                case "6":
                    helper.setTextColor(R.id.tv_state_text, mContent.getResources().getColor(R.color.white_btn_text_press)).setText(R.id.tv_state_text,"已作废");
                    ivState.setImageResource(R.drawable.icon_bg_weidinggao);
                    helper.setGone(R.id.tv_doc_title_time, false);

                    break;
                case "7":
                    // Code 7 is the only state that keeps the creation time visible; every other
                    // case hides it, which also hides any empty text left by a failed parse.
                    helper.setTextColor(R.id.tv_state_text, mContent.getResources().getColor(R.color.text_doc_state)).setText(R.id.tv_state_text,"上   传");
                    ivState.setImageResource(R.drawable.icon_bg_qianzhang);
                    helper.setGone(R.id.tv_doc_title_time, true);

                    break;
                case "8":
                    helper.setTextColor(R.id.tv_state_text, mContent.getResources().getColor(R.color.white_btn_text_press)).setText(R.id.tv_state_text,"签章中");
                    ivState.setImageResource(R.drawable.icon_bg_weidinggao);
                    helper.setGone(R.id.tv_doc_title_time, false);

                    break;
            }
        } else {
            //不显示文书状态标签
            helper.setGone(R.id.rl_doc_state, false);
        }
        // Registered on every bind, so recycled rows keep reporting taps on the icon.
        helper.addOnClickListener(R.id.iv_isSelected);

    }
}
