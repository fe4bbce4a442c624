/*
 * Binds entrust records for a list in one of three modes, "1", "2" or "3", fixed at construction;
 * the mode mainly drives the single action button tv_remind. convert sets that button's text from
 * the mode, and switches it to 查看评价 whenever a score exists. It then decides the button's
 * visibility from wtStatus and, in mode "3", from scoreExplain. The day count shows only for
 * fed-back entrusts (status "2"), the remind area only when isremind is exactly "1", and the
 * unread dot when isRead is "0". tv_remind, the remind area and the whole row are child click
 * targets, dispatched by the host by view id.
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

public class CommissonWaitTransactAdapter extends BaseQuickAdapter<CommissNewBean.DataBean.RecordsBean, BaseViewHolder> {
    String typeCommisson; //1:分派 ,  2:办理

    public CommissonWaitTransactAdapter(int layoutResId, List data, String type) {
        super(layoutResId, data);
        typeCommisson = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommissNewBean.DataBean.RecordsBean item) {
        // Kept as a view because its visibility is assigned more than once below, and the last
        // assignment wins.
        TextView tv_remind = helper.getView(R.id.tv_remind);
        TextView tv_yuqi = helper.getView(R.id.tv_yuqi);

        //1分派,2待办理，3完成
        switch (typeCommisson) {
            // A mode outside "1" to "3" sets no text here, so a recycled row keeps its old label
            // unless the score check replaces it.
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

        // Applies in every mode: a row with score "5" in mode "1" shows 查看评价 instead of 催办. An
        // empty or null score keeps the mode's text.
        if (item.getScore() != null && !item.getScore().equals("")) {
            helper.setText(R.id.tv_remind, "查看评价");
        }

        //委托状态：0：待分派，1：已分派，2:已反馈，3:退回,4:关闭
        switch (item.getWtStatus()) {
            // Codes outside 0 to 4 set no icon, so a recycled row keeps its old image. wtStatus
            // must be non-null for this switch and the equals checks below.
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
        //只有已反馈的委托显示逾期
        if (item.getWtStatus().equals("2")) {
            // Only visibility depends on the status; the day text below is still computed for
            // every row.
            tv_yuqi.setVisibility(View.VISIBLE);
        } else {
            tv_yuqi.setVisibility(View.GONE);
        }

        //委托状态为4（关闭）时按钮隐藏
        if (item.getWtStatus().equals("4")) {
            // Status "4" hides the button, but in mode "3" the check that follows runs later and
            // overrides this.
            tv_remind.setVisibility(View.GONE);
        } else {
            tv_remind.setVisibility(View.VISIBLE);
        }
        // For example, mode "3" with status "4" and a non-empty scoreExplain leaves the button
        // visible. Mode "3" with an empty scoreExplain hides it even for status "2".
        if (typeCommisson.equals("3")) {
            //评价说明不为空才显示按钮
            if (item.getScoreExplain() != null && !"".equals(item.getScoreExplain())) {
                tv_remind.setVisibility(View.VISIBLE);
            } else {
                tv_remind.setVisibility(View.GONE);
            }
        }

        //设置消息数字小圆点isread isremind不为空
        helper.setVisible(R.id.iv_read, (item.getIsRead() != null && item.getIsRead().equals("0")))
                .setVisible(R.id.rl_remind, (item.getIsremind() != null && item.getIsremind().equals("1")))
                .setText(R.id.tv_wtbs, item.getAh())
                .setText(R.id.tv_wtbh, item.getWtNumber())
                .setText(R.id.tv_wtsx, item.getEntrustedName())
                .setText(R.id.tv_wtxq, item.getEntrustedContent())
                .setText(R.id.tv_wcsj, item.getEntrustedTerm());

        // differDay is parsed on each use. Values below 1 are remaining days and values of 1 or
        // more are overdue, with the sign dropped: -1 gives 剩余：1天 and 4 gives 逾期：4天.
        if (Integer.valueOf(item.getDifferDay()) < 1) {
            helper.setText(R.id.tv_yuqi, "剩余：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天");
        } else {
            helper.setText(R.id.tv_yuqi, "逾期：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天");
        }
        // The entrusted handler's phone check tests for null first, unlike the name checks, but it
        // behaves the same way: a null phone shows 联系电话：无.
        helper.setText(R.id.text_3, "委托法院:" + TextMessageUtils.TextviewUtils(item.getWtfyName()))
                .setText(R.id.text_4, item.getWtfyCbrName() != null ? "承办人：" + (item.getWtfyCbrName()) : "承办人：无")
                .setText(R.id.text_5, TextMessageUtils.TextviewUtils("联系电话：", item.getWtfyCbrMobile()))
                .setText(R.id.text_6, TextMessageUtils.TextviewUtils("委托日期：", item.getWtDate()))
                .setText(R.id.text_7, "受托法院:" + (item.getStfyName()))
                .setText(R.id.text_8, item.getStfyCbrName() != null ? "承办人：" + (item.getStfyCbrName()) : "承办人：无")
                .setText(R.id.text_9, item.getStfyCbrMobile() == null ? "联系电话：无" : "联系电话：" + (item.getStfyCbrMobile()))
                .setText(R.id.text_10, TextMessageUtils.TextviewUtils("受托日期：", item.getStDate()));

//催办按钮事件
        helper.addOnClickListener(R.id.tv_remind)    //评价
                .addOnClickListener(R.id.rl_remind) //催办
                .addOnClickListener(R.id.rl_commisson_entrust_wait); //条目
    }
}
