/*
 * Binds each detail row: the getFl value goes in the case number slot, and a count line shows
 * getYxxxs in the color #E22F2B.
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

public class WebSearchFeedbackDetialAdapter extends BaseQuickAdapter<GetCaseWebSearchFeedListDetailBean.DataBean, BaseViewHolder> {
    public WebSearchFeedbackDetialAdapter(int layoutResId, List<GetCaseWebSearchFeedListDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCaseWebSearchFeedListDetailBean.DataBean item) {
        String yxsl = "有效信息" + item.getYxxxs() + "条";
        SpannableString spannableString = new SpannableString(yxsl);
        ForegroundColorSpan what = new ForegroundColorSpan(Color.parseColor("#E22F2B"));
        // The span runs from index 4 to just before the last character, covering only the count.
        // For a count of 5 the string is 6 characters long and the span is [4, 5).
        spannableString.setSpan(what, 4, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        helper.setText(R.id.case_number, item.getFl())
                .setText(R.id.case_party, spannableString);
    }
}
