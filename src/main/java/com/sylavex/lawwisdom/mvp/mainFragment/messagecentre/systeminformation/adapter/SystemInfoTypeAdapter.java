package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.adapter;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemTypeBean;
import com.sylavex.lawwisdom.update.AppUtils;

import java.util.List;

/**
 * Binds one row per SystemTypeBean.DataBean in the system message list. The background depends on
 * the pin state, a badge shows the unread count, and getType() picks the icon and the content
 * style.
 */
public class SystemInfoTypeAdapter extends BaseQuickAdapter<SystemTypeBean.DataBean, BaseViewHolder> {


    // 系统信息时间
    private String timeHm;
    // 系统信息标题
    private String title;
    /**
     * Set only for type "31" rows and shared by all rows, so it holds the sender name of whichever
     * row was bound last.
     */
    String name;
    /**
     * layoutResId must contain ll_bg, tv_system_message_title, tv_system_message_time,
     * new_msg_number, tv_system_message_content and iv_system. data goes to BaseQuickAdapter.
     */
    public SystemInfoTypeAdapter(final int layoutResId, final List<SystemTypeBean.DataBean> data) {

        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final SystemTypeBean.DataBean item) {
        TextView tvContent = helper.getView(R.id.tv_system_message_content);
        if (tvContent.getTag(R.id.tv_system_message_content) == null) {
            tvContent.setTag(R.id.tv_system_message_content, tvContent.getTextColors());
        }
                   // timeHm is a field, so every bind overwrites it and it only holds the date of
                   // the latest row bound.
                   timeHm = item.getDate();
            // 置顶项使用不同背景
            if ("1".equalsIgnoreCase(item.getIfStick())) {
                // Both branches set a color because row views are reused; without the else, a
                // pinned row's color would stay on a reused row.
                helper.setBackgroundColor(R.id.ll_bg,  AppUtils.getColor(R.color.item_view_bg_divider));
            } else {
                helper.setBackgroundColor(R.id.ll_bg,   AppUtils.getColor(R.color.white));
            }
        helper.setText(R.id.tv_system_message_title, item.getHeadline())
                    .setText(R.id.tv_system_message_time, timeHm);



        // ifUnread must be empty or an integer string, or Integer.valueOf throws
        // NumberFormatException. Zero or a negative count hides the badge.
        if (!TextUtils.isEmpty(item.getIfUnread())) {
                helper.setVisible(R.id.new_msg_number, Integer.valueOf(item.getIfUnread()) > 0);

            } else {
                helper.setVisible(R.id.new_msg_number, false);
            }
        // Counts of 100 and over are capped: "7" shows "7", "150" shows "99+". An empty count
        // leaves the badge text empty, and the check above has already hidden the badge.
        if (TextUtils.isEmpty(item.getIfUnread()) || Integer.valueOf(item.getIfUnread())<100){
            helper.setText(R.id.new_msg_number,item.getIfUnread());
        }else {
            helper.setText(R.id.new_msg_number,"99+");
        }
        // Type "31" content is set inside the switch with its own coloring.
        if (!"31".equalsIgnoreCase(item.getType())) {
            helper.setText(R.id.tv_system_message_content,  TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
          }

        // getType() must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (item.getType()) {

            // 会议提醒
            case "3":
                helper.setImageResource(R.id.iv_system, R.drawable.icon_system_huiyi);
                break;
            case    "25":
                helper.setImageResource(R.id.iv_system, R.drawable.icon_system_duban);
                break;
            case    "33":
                helper.setImageResource(R.id.iv_system, R.drawable.icon_system_qixianyujing);
                break;
            case "31":
                helper.setImageResource(R.id.iv_system, R.drawable.icon_system_jlyd);
                // Text is fromName, one space, then content. Only the last branch below displays
                // it.
                SpannableStringBuilder style = new SpannableStringBuilder(item.getFromName() + " " + item.getContent());
                // Plain content is set first, and every branch below then replaces it.
                helper.setText(R.id.tv_system_message_content,  !TextUtils.isEmpty(item.getContent()) ? item.getContent()  : "");
                name=item.getFromName();
                // messageType "4" shows content in grey, "3" shows it in red, and any other value
                // highlights the sender name.
                if ("4".equalsIgnoreCase(item.getMessageType())) {
                    helper.setText(R.id.tv_system_message_content, item.getContent());
                    helper.setTextColor(R.id.tv_system_message_content,  AppUtils.getColor(R.color.text_exchange_area_pinglun_grep_999));
                } else if ("3".equalsIgnoreCase(item.getMessageType())) {
                    title = item.getContent();
                    helper.setText(R.id.tv_system_message_content, title);
                    helper.setTextColor(R.id.tv_system_message_content,  AppUtils.getColor(R.color.text_exchange_area_highlight_red));
                } else {
                    if (!TextUtils.isEmpty(name)) {
                        // 发送者名字高亮
                        int colorkey = ContextCompat.getColor(mContext, R.color.text_exchange_area_highlight_red);
                        // Only indices 0 to name.length() are colored: for a name "abc", chars 0-2
                        // turn red and the space and content take the view's own text color.
                        style.setSpan(new ForegroundColorSpan(colorkey), 0, name.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvContent.setTextColor((ColorStateList) tvContent.getTag(R.id.tv_system_message_content));
                        helper.setText(R.id.tv_system_message_content, style);
                    } else {
                        // With no sender name, only the content is shown, in grey.
                        title = item.getContent();
                        helper.setText(R.id.tv_system_message_content, title);
                        helper.setTextColor(R.id.tv_system_message_content,  AppUtils.getColor(R.color.text_exchange_area_pinglun_grep_999));
                    }
                }
                break;

        }
    }

}
