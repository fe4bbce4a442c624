/*
 * Shows a list of party names with BaseQuickAdapter, one item_applicant row per string; convert
 * writes the string into applicant_name.
 */
package com.sylavex.lawwisdom.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * 当事人（申请人 / 被执行人）名单：每行一个名字
 */
public class ApplicantAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ApplicantAdapter(List<String> data) {
        super(R.layout.item_applicant, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.applicant_name, item);
    }
}
