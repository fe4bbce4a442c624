/*
 * Binds ongoing meeting records into rows through BaseQuickAdapter.convert, which runs once per
 * bound item with a reused holder. It sets the meeting texts, marks the status in the theme color,
 * and registers child clicks for the consultation, share and expand controls so the adapter's
 * child click listener receives them. Name lists are joined with 、 and an empty result shows the
 * placeholder "无".
 */
package com.sylavex.lawwisdom.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.ExpandTextView;

import java.util.List;

/**
 * 正在进行的视频会议
 */

public class MeetingNewAdapter extends BaseQuickAdapter<TheGetConsultationAppointmentBean.DataBean.RecordsBean, BaseViewHolder> {


    /**
     * The layout resource must contain every view id that convert references.
     */
    public MeetingNewAdapter(int layoutResId, List<TheGetConsultationAppointmentBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TheGetConsultationAppointmentBean.DataBean.RecordsBean item) {
        // The status text is fixed for every row, whatever the start and end times are.
        helper.setText(R.id.expert_time, "正在进行中").
                setText(R.id.tv_serveral, item.getConferencename()).
                setText(R.id.tv_content, item.getContent()).
                setText(R.id.tv_applicant, item.getCreatorname()).
                setText(R.id.tv_date, item.getStarttime()).
                setText(R.id.tv_finish_time, item.getEndtime()).
                addOnClickListener(R.id.expert_consultation).
                addOnClickListener(R.id.iv_share)
                .addOnClickListener(R.id.tv_expand)
                .addOnClickListener(R.id.iv_expand);


        helper.setTextColor(R.id.expert_time, AppUtils.getColor(R.color.theme_news_color));

        StringBuilder stringBuilder = new StringBuilder();
        String jugers = "";
        // Each name gets a trailing 、 and the last one is removed; a null or empty list leaves "",
        // which becomes the placeholder.
        if (null != item.getInviteduserList()) {
            for (int j = 0, size = item.getInviteduserList().size(); j < size; j++) {
                stringBuilder.append(item.getInviteduserList().get(j) + "\u3001");
            }
            if (stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            jugers = stringBuilder.toString();
        }

        ((ExpandTextView) helper.getView(R.id.tv_judger)).setText(TextUtils.isEmpty(jugers)?"无":jugers);

        StringBuilder yy = new StringBuilder();
        String yyszs = "";

        // Same joining and placeholder rule for the second name list.
        if (item.getChryycsList() != null) {
            for (int j = 0, size = item.getChryycsList().size(); j < size; j++) {
                yy.append(item.getChryycsList().get(j) + "\u3001");
            }
            if (yy.length() > 0)
                yy.deleteCharAt(yy.length() - 1);
            yyszs = yy.toString();
        }

        ((ExpandTextView) helper.getView(R.id.tv_chryycs)).setText(TextUtils.isEmpty(yyszs) ? "无" : yyszs);

        StringBuilder wc = new StringBuilder();
        String wcszs = "";
        // Same joining and placeholder rule for the third name list.
        if (item.getChrywcsList() != null) {
            for (int j = 0, size = item.getChrywcsList().size(); j < size; j++) {
                wc.append(item.getChrywcsList().get(j) + "\u3001");
            }
            if (wc.length() > 0)
                wc.deleteCharAt(wc.length() - 1);
            wcszs = wc.toString();
        }

        ((ExpandTextView) helper.getView(R.id.tv_chrywcs)).setText(TextUtils.isEmpty(wcszs)?"无":wcszs);

    }


}
