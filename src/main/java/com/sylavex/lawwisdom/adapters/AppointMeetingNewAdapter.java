/*
 * Binds meeting records into a quick-adapter list, where each card shows a status or countdown,
 * the name, content, creator, start and end times, and three joined name lists. getDifference
 * turns the start and end strings into text relative to the current clock, so the label is fixed
 * at bind time and changes only when the row is bound again. Child clicks on cancel, share and the
 * two expand controls are registered here and handled by whoever listens on the adapter.
 */
package com.sylavex.lawwisdom.adapters;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.ExpandTextView;
import com.sylavex.lawwisdom.utils.PLog;

import java.text.SimpleDateFormat;
import java.util.List;

public class AppointMeetingNewAdapter extends BaseQuickAdapter<TheGetConsultationAppointmentBean.DataBean.RecordsBean, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, TheGetConsultationAppointmentBean.DataBean.RecordsBean item) {
        helper.setText(R.id.expert_time, getDifference(item.getStarttime(), item.getEndtime()));
        helper.setText(R.id.tv_serveral, item.getConferencename());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_applicant, item.getCreatorname());
        helper.setText(R.id.tv_date, item.getStarttime());
        helper.setText(R.id.tv_finish_time, item.getEndtime());
        // Visibility of the cancel control follows whether the signed-in user's id equals the
        // record's creator id.
        helper.setGone(R.id.cancel, ContextApplicationLike.getExecueUserInfo().getUser_info().getId().equals(item.getCreatorId()));
        // Registered child ids report their taps through the adapter's item-child click listener,
        // not through the row click.
        helper.addOnClickListener(R.id.cancel);
        helper.addOnClickListener(R.id.iv_share);
        helper.addOnClickListener(R.id.tv_expand);
        helper.addOnClickListener(R.id.iv_expand);
        helper.setTextColor(R.id.expert_time, AppUtils.getColor(R.color.theme_news_color));
        // Joins the invited names with '、' and drops the trailing separator, so [A, B] becomes
        // 'A、B'; a null or empty list leaves s null or empty, which shows '无'.
        StringBuilder judgerItemBean = new StringBuilder();
        List<String> inviteduserList = item.getInviteduserList();
        String s = null;
        if(inviteduserList != null) {
            int judgerSize = item.getInviteduserList().size();
            for (int i = 0; i < judgerSize; i++) {
                judgerItemBean.append(item.getInviteduserList().get(i) + "、");
            }
            if (judgerItemBean.length() > 0) {
                judgerItemBean.deleteCharAt(judgerItemBean.length() - 1);
            }
            s = judgerItemBean.toString();
        }
        ExpandTextView judger = helper.getView(R.id.tv_judger);
        judger.setText(TextUtils.isEmpty(s) ? "无" : s);
        //已查收参数
        StringBuilder hzyycs = new StringBuilder();
        PLog.d("参数已查收：："+item.getChryycsList());
        // s is reset so that a null checked list shows '无' instead of reusing the invited names.
        s = null;
        if (item.getChryycsList()!=null){
            int judgerSize = item.getChryycsList().size();
            for (int i = 0; i < judgerSize; i++) {
                hzyycs.append(item.getChryycsList().get(i) + "、");
            }
            if (hzyycs.length() > 0) {
                hzyycs.deleteCharAt(hzyycs.length() - 1);
            }
            s = hzyycs.toString();
        }
        ExpandTextView chryycs = helper.getView(R.id.tv_chryycs);
        chryycs.setText(TextUtils.isEmpty(s) ? "无" : s);
        //未查收参数
        hzyycs = new StringBuilder();
        PLog.d("参数未查收：："+item.getChrywcsList());
        // Reset again for the same reason; hzyycs was also replaced with a new builder so the
        // checked names don't carry over.
        s = null;
        if (item.getChrywcsList()!=null){
            int judgerSize = item.getChrywcsList().size();
            for (int i = 0; i < judgerSize; i++) {
                hzyycs.append(item.getChrywcsList().get(i) + "、");
            }
            if (hzyycs.length() > 0) {
                hzyycs.deleteCharAt(hzyycs.length() - 1);
            }
            s = hzyycs.toString();
        }
        ExpandTextView chrywcs = helper.getView(R.id.tv_chrywcs);
        chrywcs.setText(TextUtils.isEmpty(s) ? "无" : s);

    }


    /**
     * Pattern that both the start and end strings must match for getDifference to parse them.
     */
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    public AppointMeetingNewAdapter(int layoutResId, List<TheGetConsultationAppointmentBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);

    }


    /**
     * 距离开始和结束的时间差
     *
     * @param startdate 开始时间：
     * @param enddate   结束时间：
     */
    public String getDifference(String startdate, String enddate) {

        // Returns '已结束' once the clock is past the end, '正在进行中' strictly between start and end,
        // and otherwise a days plus hh:mm:ss countdown to the start; a null or unparseable time is
        // caught and yields an empty string.
        SimpleDateFormat df = new SimpleDateFormat(TIME_FORMAT);
        try {
            long starttimes = df.parse(startdate).getTime();
            long curtimes = System.currentTimeMillis();
            long endtimes = df.parse(enddate).getTime();
            long difference = starttimes - curtimes;
            if (curtimes > endtimes)
                return "已结束";
            else if (curtimes > starttimes && curtimes < endtimes)
                return "正在进行中";


            StringBuilder stringBuilder = new StringBuilder();
            // hour first holds whole days; the remainders then give hours, minutes and seconds.
            // Example: 93,784,000 ms ahead gives 1 day, remainder 7,384,000 gives 2 h, 184,000
            // gives 3 min and 4,000 gives 4 s, so '距离会议还有1天   02:03:04'.
            long hour = difference / (1000 * 60 * 60 * 24);
            stringBuilder.append("距离会议还有");
            stringBuilder.append(hour);
            stringBuilder.append("天   ");
            long sec = difference % (1000 * 60 * 60 * 24);
            hour = sec / (1000 * 60 * 60);
            // Single-digit fields get a leading zero so each part is two characters wide.
            if (hour >= 0 && hour <= 9L) {
                stringBuilder.append("0" + hour);
                stringBuilder.append(":");
            } else {
                stringBuilder.append(hour);
                stringBuilder.append(":");
            }
            long minRemainder = sec % (1000 * 60 * 60);
            long min = minRemainder / (1000 * 60);

            if (min >= 0L && min <= 9) {
                stringBuilder.append("0" + min);
                stringBuilder.append(":");
            } else {
                stringBuilder.append(min);
                stringBuilder.append(":");
            }

            long seco = minRemainder % (1000 * 60);
            seco =  seco/ 1000;
            if (seco >= 0L && seco <= 9) {
                stringBuilder.append("0" + seco);
            } else {
                stringBuilder.append(seco);
            }
            return stringBuilder.toString();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return "";
    }

}
