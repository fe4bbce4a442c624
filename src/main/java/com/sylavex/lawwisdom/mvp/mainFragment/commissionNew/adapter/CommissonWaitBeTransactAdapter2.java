/*
 * Binds entrust records to rows and limits the left close or return button to the entrusted
 * court's handler. convert compares stfyCbrId with the logged-in user's id from
 * ContextApplicationLike, and hides the button on a mismatch or when stfyCbrId is null. It then
 * sets the status icon, the day count, the remind area, the unread dot and the court details.
 * Finally it registers the buttons, the remind area and the row as child click targets, which the
 * host dispatches by view id. The type given at construction only decides whether the left button
 * reads 退回 ("1") or 关闭 (any other value).
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class CommissonWaitBeTransactAdapter2 extends BaseQuickAdapter<CommissNewBean.DataBean.RecordsBean, BaseViewHolder> {
    String typeCommisson; //1:分派 ,  2:办理

    public CommissonWaitBeTransactAdapter2(int layoutResId, List data, String type) {
        super(layoutResId, data);
        typeCommisson = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommissNewBean.DataBean.RecordsBean item) {
        TextView tv_yuqi = helper.getView(R.id.tv_yuqi);
        // Kept as a view so that the ownership check below can show or hide it directly.
        TextView tv_commisson_item_left = helper.getView(R.id.tv_commisson_item_left);//关闭退回

        //委托状态：0：待分派，1：已分派，2:已反馈，3:退回,4:关闭
        switch (item.getWtStatus()) {
            // Codes outside 0 to 4 set no icon, so a recycled row keeps its old image. wtStatus
            // must be non-null, because this switch and the equals check below dereference it.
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
        //已反馈的委托 逾期两个字去掉
        if (item.getWtStatus().equals("2")) {
            // Visibility is set in both branches because recycled rows may arrive in either state.
            tv_yuqi.setVisibility(View.GONE);
        } else {
            tv_yuqi.setVisibility(View.VISIBLE);
        }
        //只有受托法院承办人本人才显示关闭/退回按钮
        if (item.getStfyCbrId() != null) {
            if (item.getStfyCbrId().equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getId())) {
                // Because the button is GONE rather than disabled, the click target registered
                // below only ever fires for the matching handler.
                tv_commisson_item_left.setVisibility(View.VISIBLE);
            } else {
                tv_commisson_item_left.setVisibility(View.GONE);
            }
        } else {
            tv_commisson_item_left.setVisibility(View.GONE);
        }

        //isremind 为空或不为0 时显示催办
        helper.setText(R.id.tv_wtbs, item.getAh())
                .setVisible(R.id.rl_remind, item.getIsremind() == null || !item.getIsremind().equals("0"))
                .setVisible(R.id.iv_read, item.getIsRead() != null && item.getIsRead().equals("0"))
                .setText(R.id.tv_commisson_item_left, typeCommisson.equals("1") ? "退回" : "关闭")

                .setText(R.id.tv_wtsx, item.getEntrustedName())
                .setText(R.id.tv_wtbh, item.getWtNumber())
                .setText(R.id.tv_wtxq, item.getEntrustedContent())
                .setText(R.id.tv_wcsj, item.getEntrustedTerm());

        // differDay is parsed as an integer. Values below 1 are remaining days and values of 1 or
        // more are overdue, shown without the sign: -5 gives 剩余：5天 and 1 gives 逾期：1天.
        if (Integer.valueOf(item.getDifferDay()) < 1) {
            helper.setText(R.id.tv_yuqi, "剩余：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天");
        } else {
            helper.setText(R.id.tv_yuqi, "逾期：" + Math.abs(Integer.valueOf(item.getDifferDay())) + "天");
        }
        // A null court name, handler name or entrusted phone becomes 无 through explicit checks.
        // Phones and dates of the other party go through TextMessageUtils.TextviewUtils.
        helper.setText(R.id.text_3, item.getWtfyName() != null ? ("委托法院：" + (item.getWtfyName())) : "委托法院：无")
                .setText(R.id.text_4, item.getWtfyCbrName() != null ? "承办人：" + (item.getWtfyCbrName()) : "承办人：无")
                .setText(R.id.text_5, TextMessageUtils.TextviewUtils("联系电话：", item.getWtfyCbrMobile()))
                .setText(R.id.text_6, TextMessageUtils.TextviewUtils("委托日期：", item.getWtDate()))
                .setText(R.id.text_7, "受托法院:" + (item.getStfyName()))
                .setText(R.id.text_8, item.getStfyCbrName() != null ? "承办人：" + (item.getStfyCbrName()) : "承办人：无")
                .setText(R.id.text_9, item.getStfyCbrMobile() != null ? "联系电话：" + (item.getStfyCbrMobile()) : "联系电话：无")
                .setText(R.id.text_10, TextMessageUtils.TextviewUtils("受托日期：", item.getStDate()));
//催办按钮事件
        helper
                .addOnClickListener(R.id.tv_commisson_item_left)//关闭
                .addOnClickListener(R.id.tv_commisson_item_right)//反馈
                .addOnClickListener(R.id.rl_remind)//催办
                .addOnClickListener(R.id.rl_commisson_entrust_wait); //条目
    }
}
