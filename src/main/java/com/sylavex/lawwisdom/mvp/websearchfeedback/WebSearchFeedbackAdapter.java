/*
 * Binds each feedback list row: the case number text comes from getAh, and a count line shows the
 * getYxxxs value in the color #E22F2B.
 */
package com.sylavex.lawwisdom.mvp.websearchfeedback;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class WebSearchFeedbackAdapter extends BaseQuickAdapter<GetCaseWebSearchFeedListBean.DataBean.ListBean, BaseViewHolder> {
    public WebSearchFeedbackAdapter(int layoutResId, List<GetCaseWebSearchFeedListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCaseWebSearchFeedListBean.DataBean.ListBean item) {
        String yxsl = "有效信息" + item.getYxxxs() + "条";
        SpannableString spannableString = new SpannableString(yxsl);
        ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#E22F2B"));
        // The span runs from index 4 up to, but not including, the last character, so it covers
        // only the count between the four-character prefix and the one-character suffix. For a
        // count of 12 the string is 7 characters long and the span is [4, 6).
        spannableString.setSpan(what, 4, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.case_number, item.getAh())
                .setText(R.id.case_party, spannableString);
    }
}
