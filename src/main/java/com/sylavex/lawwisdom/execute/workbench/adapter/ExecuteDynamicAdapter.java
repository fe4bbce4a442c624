/*
 * Binds execution dynamic records. The label wording depends on the type given at construction.
 * Each row shows its supervision status, with optional rows for the last supervisor and the last
 * supervision time. An empty handler name shows 无.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecuteDynBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class ExecuteDynamicAdapter extends BaseQuickAdapter<ExecuteDynBean.DataBean.RecordsBean, BaseViewHolder> {

    private String mType;

    public ExecuteDynamicAdapter(int layoutResId, List<ExecuteDynBean.DataBean.RecordsBean> data, String type) {
        super(layoutResId, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecuteDynBean.DataBean.RecordsBean item) {

        // Type 11 labels the columns as submitter and clue content (提交人, 线索内容); any other type,
        // null included, uses message author and message content.
        if ("11".equals(mType)) {
            helper.setText(R.id.tv_tjr, "提交人");
            helper.setText(R.id.tv_content, "线索内容");
        } else {
            helper.setText(R.id.tv_tjr, "留言人");
            helper.setText(R.id.tv_content, "留言内容");
        }

        // Status 0 means not yet supervised, so the remind text turns red and both
        // last-supervision rows are hidden. Any other value, or an empty one, shows grey text with
        // the rows visible.
        if (!TextUtils.isEmpty(item.getCuibanqingkuang())) {
            if ("0".equals(item.getCuibanqingkuang())) {
                helper.setTextColor(R.id.tv_remind, Color.parseColor("#E23F3F"));
                helper.setGone(R.id.ll_remind_time, false);
                helper.setGone(R.id.ll_remind, false);
            } else {
                helper.setTextColor(R.id.tv_remind, Color.parseColor("#4D4D4D"));
                helper.setGone(R.id.ll_remind_time, true);
                helper.setGone(R.id.ll_remind, true);
            }
        } else {
            helper.setTextColor(R.id.tv_remind, Color.parseColor("#4D4D4D"));
            helper.setGone(R.id.ll_remind_time, true);
            helper.setGone(R.id.ll_remind, true);
        }


        // Overdue days get a 天 suffix, so yuqi 5 shows 5天, and an empty value shows nothing. The
        // remind text follows the same rule as the colour above: 0 gives 未督办 and anything else
        // gives 已督办.
        helper.setText(R.id.tv_cbfy, item.getCbfymc()).
                setText(R.id.tv_anhao, "案号：" + item.getAh())
                .setText(R.id.tv_tjr_text, TextMessageUtils.textIsNotNullAddWu(item.getClrmc()))
                .setText(R.id.tv_cbr, TextUtils.isEmpty(item.getCbrmc()) ? "无" : item.getCbrmc())
                .setText(R.id.tv_content_text, TextMessageUtils.textIsNotNullAddWu(item.getContent()))
                .setText(R.id.tv_time_text, TextMessageUtils.textIsNotNullAddWu(item.getTime()))
                .setText(R.id.tv_state_text, TextMessageUtils.textIsNotNullAddWu(item.getType()))
                .setText(R.id.tv_out_day, TextUtils.isEmpty(item.getYuqi()) ? "" : (item.getYuqi() + "天"))
                .setText(R.id.tv_remind, !TextUtils.isEmpty(item.getCuibanqingkuang()) && "0".equals(item.getCuibanqingkuang()) ? "未督办" : "已督办")
                .setText(R.id.tv_reminder, item.getShangcicuibanren())
                .setText(R.id.tv_remind_time, item.getShangcicuibanshijian());
        // These checks run after the status branch, so a missing last supervisor or time hides its
        // row even when the status would show it.
        if (TextUtils.isEmpty(TextMessageUtils.textIsNotNull(item.getShangcicuibanren()))) {
            helper.setGone(R.id.ll_remind, false);
        }

        if (TextUtils.isEmpty(TextMessageUtils.textIsNotNull(item.getShangcicuibanshijian()))) {
            helper.setGone(R.id.ll_remind_time, false);
        }
    }
}
