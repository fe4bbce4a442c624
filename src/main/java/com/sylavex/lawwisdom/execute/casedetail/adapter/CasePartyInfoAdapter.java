/*
 * Fills each party row from one DataBean, writes 无 into any detail field whose value is empty, and
 * exposes the phone icon as a clickable child.
 */
package com.sylavex.lawwisdom.execute.casedetail.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.casedetail.bean.CasePartyInfoBean;

import java.util.List;

public class CasePartyInfoAdapter extends BaseQuickAdapter<CasePartyInfoBean.DataBean, BaseViewHolder> {

    public CasePartyInfoAdapter(int layoutResId, List<CasePartyInfoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CasePartyInfoBean.DataBean item) {
       helper.setText(R.id.tv_name, item.getMingcheng()) //名称
               .setText(R.id.tv_sqr, item.getDangshirenfalvdiweiText())
               .setText(R.id.tv_sqr, item.getDangshirenfalvdiweiText())
               .setText(R.id.tel, TextUtils.isEmpty(item.getShoujihaoma()) ? "无" : item.getShoujihaoma())
               .setGone(R.id.iv_tel, !TextUtils.isEmpty(item.getShoujihaoma()))
               .setText(R.id.tv_shixin_bzxr_info, !TextUtils.isEmpty((item.getShiXinBeiZhiXingRen() + ""))&& !"null".equalsIgnoreCase(item.getShiXinBeiZhiXingRen() + "") ? (item.getShiXinBeiZhiXingRen() + "") : "无")
               .setText(R.id.tv_dz_info, TextUtils.isEmpty(item.getAddress()) ? "无" : item.getAddress())
               .setText(R.id.tv_zjhm_info, TextUtils.isEmpty(item.getIdentificationNumber()) ? "无" : item.getIdentificationNumber())
               .setText(R.id.tv_cxm_info, !TextUtils.isEmpty(item.getEnquiryPasswordPartyCase()) ? item.getEnquiryPasswordPartyCase() : "无")
               .addOnClickListener(R.id.iv_tel);





    }
}
