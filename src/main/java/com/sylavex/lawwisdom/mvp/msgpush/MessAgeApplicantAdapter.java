/*
 * Binds each party to a row showing the name, the phone number and a check-box image that follows
 * the item's checked flag. Both child-click ids are registered here, so the hosting screen handles
 * toggling and phone edits.
 */
package com.sylavex.lawwisdom.mvp.msgpush;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ApplicantBean;

import java.util.List;

public class MessAgeApplicantAdapter extends BaseQuickAdapter<ApplicantBean.DataBean, BaseViewHolder> {
    public boolean canCheckedable = false;


    public MessAgeApplicantAdapter(int layoutResId, List<ApplicantBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplicantBean.DataBean item) {
        helper.setText(R.id.applicant_name, item.getMingcheng());
        helper.setImageResource(R.id.cb_applicant, item.isChecked() ? R.drawable.check_box_selected : R.drawable.check_box_normal);
        // A missing or empty number is shown as blank text, so the row does not keep another
        // party's number.
        if(TextUtils.isEmpty(item.getLianxidianhua())){
            helper.setText(R.id.et_applicant_number, "");
        }else {
            helper.setText(R.id.et_applicant_number, item.getLianxidianhua());
        }
        helper.addOnClickListener(R.id.cb_applicant);
        helper.addOnClickListener(R.id.iv_modify);
    }

}
