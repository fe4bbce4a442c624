/*
 * Fills each notice row from an AttentionNoticeBean record: title, publish time, end time and
 * publisher, each shown as "无" when empty, plus a comma-joined list of signed-up names. It also
 * registers tv_detail as a child click target, so taps on it reach the host's item-child click
 * listener rather than the row click.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionNoticeBean;

import java.util.List;

public class ContactDeskNoticeAdapter extends BaseQuickAdapter<AttentionNoticeBean.DataBean.RecordsBean, BaseViewHolder> {

    public ContactDeskNoticeAdapter(int layoutResId, List<AttentionNoticeBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttentionNoticeBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_supervise, TextUtils.isEmpty(item.getTitle()) ? "无" : item.getTitle())
                .setText(R.id.tv_fabu_time, TextUtils.isEmpty(item.getPublishTime()) ? "无" : item.getPublishTime())
                .setText(R.id.tv_activity_time, TextUtils.isEmpty(item.getEndTime()) ? "无" : item.getEndTime())
                .setText(R.id.tv_daiwei, TextUtils.isEmpty(item.getPublishBy()) ? "无" : item.getPublishBy());
        //设置报名人
        StringBuffer signBuffer = new StringBuffer();
        // Joins the non-empty names with commas: each earlier name gets a trailing comma, and the
        // last name gets none. An empty last name trims the trailing comma instead, so names A,
        // empty, B give "A,B", and A, B, empty also give "A,B".
        for (int i = 0; i < item.getSignList().size(); i++) {
            if (item.getSignList().size() - 1 == i) {
                if (TextUtils.isEmpty(item.getSignList().get(i).getName())) {
                    // Drop the comma left after the previous non-empty name.
                    if (signBuffer.length() > 0) {
                        signBuffer.setLength(signBuffer.length() - 1);
                    }
                } else {
                    signBuffer.append(item.getSignList().get(i).getName());
                }
            } else {
                signBuffer.append(TextUtils.isEmpty(item.getSignList().get(i).getName()) ? "" : item.getSignList().get(i).getName() + ",");
            }
        }
        // An empty sign list, or one whose names are all empty, leaves the buffer empty, and the
        // row then shows "无".
        if (TextUtils.isEmpty(signBuffer)) {
            helper.setText(R.id.tv_baoming, "无");
        } else {
            helper.setText(R.id.tv_baoming, signBuffer);
        }

        helper.addOnClickListener(R.id.tv_detail);
    }
}
