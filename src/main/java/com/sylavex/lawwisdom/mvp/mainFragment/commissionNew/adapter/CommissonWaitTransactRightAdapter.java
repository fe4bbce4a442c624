/*
 * Binds each commission record to a list row. It picks labels, a status icon, a
 * remaining-or-overdue days text and visibility flags from the record's fields and from a mode
 * string fixed at construction. That mode, typeCommisson, is shared by every row: it picks the
 * action label on tv_remind and, for mode "3", decides whether that label shows at all. convert
 * fills the text fields in one chained call. It also registers child click listeners so the
 * hosting screen can react to taps on the action label, the left item, the remind area and the
 * whole entry.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class CommissonWaitTransactRightAdapter extends BaseQuickAdapter<CommissNewBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Mode given by the creator and fixed for every row. The values "1", "2" and "3" pick the
     * action label. It must be non-null, because convert switches on it and calls equals on it.
     */
    String typeCommisson;

    public CommissonWaitTransactRightAdapter(int layoutResId, List<CommissNewBean.DataBean.RecordsBean> data, String typeCommisson) {
        super(layoutResId, data);
        this.typeCommisson = typeCommisson;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommissNewBean.DataBean.RecordsBean item) {
        TextView rl_remind = helper.getView(R.id.tv_remind);
        TextView yuQi = helper.getView(R.id.tv_yuqi);

        // A mode outside these three cases sets no text, so tv_remind keeps the text it already
        // had.
        switch (typeCommisson) {
            case "1":
                helper.setText(R.id.tv_remind, "催办");
                break;
            case "2":
                helper.setText(R.id.tv_remind, "评价");
                break;
            case "3":
                helper.setText(R.id.tv_remind, "查看评价");
                break;
        }

        // wtStatus must be non-null, because both this switch and the equals below use it. A value
        // outside "0" to "4" sets no image, so iv_com_state keeps the image it already held.
        switch (item.getWtStatus()) {
            case "0":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_fenpai);
                break;
            case "1":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_banli);
                break;
            case "2":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_ok);
                break;
            case "3":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_back);
                break;
            case "4":
                helper.setImageResource(R.id.iv_com_state, R.drawable.ic_task_state_close);
                break;
        }
        // Both branches set visibility because row views are recycled. Otherwise a status "2" row
        // would leave tv_yuqi hidden for the next record bound to the same views.
        if (item.getWtStatus().equals("2")) {
            yuQi.setVisibility(View.GONE);
        } else {
            yuQi.setVisibility(View.VISIBLE);
        }
        // For type "3", the label is hidden when there is no score explanation and shown
        // otherwise.
        if (typeCommisson.equals("3")) {
            if (item.getScoreExplain() == null || "".equals(item.getScoreExplain())) {
                rl_remind.setVisibility(View.GONE);
            } else {
                rl_remind.setVisibility(View.VISIBLE);
            }
        }

        // iv_read shows only when isRead is exactly "0", while rl_remind hides only when isremind
        // is exactly "0", so a null isremind still shows it. getDifferDay must parse as an integer
        // or Integer.valueOf throws. Values below 1 get the 剩余： prefix and others get 逾期：, both
        // with the absolute value: "-3" gives 剩余：3天, "0" gives 剩余：0天 and "2" gives 逾期：2天. The four
        // addOnClickListener calls send taps on those views to the adapter's item-child click
        // listener.
        helper.setVisible(R.id.iv_read, item.getIsRead() != null && item.getIsRead().equals("0"))
                .setVisible(R.id.rl_remind, item.getIsremind() == null || !item.getIsremind().equals("0"))
                .setText(R.id.tv_wtbs, item.getAh())
                .setText(R.id.tv_wtbh, item.getWtNumber())
                .setText(R.id.tv_wtsx, item.getEntrustedName())
                .setText(R.id.tv_wtxq, item.getEntrustedContent())
                .setText(R.id.tv_wcsj, item.getEntrustedTerm())
                .setText(R.id.tv_yuqi, Integer.valueOf(item.getDifferDay()) < 1 ? "剩余：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天" : "逾期：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天")
                .setText(R.id.text_3, "委托法院:" + TextMessageUtils.TextviewUtils(item.getWtfyName()))
                .setText(R.id.text_4, item.getWtfyCbrName() != null ? "承办人：" + item.getWtfyCbrName() : "承办人：无")
                .setText(R.id.text_5, TextMessageUtils.TextviewUtils("联系电话：", item.getWtfyCbrMobile()))
                .setText(R.id.text_7, "受托法院:" + item.getStfyName())
                .setText(R.id.text_8, item.getStfyCbrName() != null ? "承办人：" + item.getStfyCbrName() : "承办人：无")
                .setText(R.id.text_9, item.getStfyCbrMobile() == null ? "联系电话：无" : "联系电话：" + item.getStfyCbrMobile())
                .setText(R.id.text_10, TextMessageUtils.TextviewUtils("受托日期：", item.getStDate()))
                .setText(R.id.text_6, TextMessageUtils.TextviewUtils("委托日期：",item.getWtDate()))
                .addOnClickListener(R.id.tv_remind)
                .addOnClickListener(R.id.tv_commisson_item_left)
                .addOnClickListener(R.id.rl_remind)
                .addOnClickListener(R.id.rl_commisson_entrust_wait);
    }
}
