/*
 * Binds feedback records to list rows. Each row shows the date part of the creation time, the
 * feedback text, and an icon for the reply state.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class AdviceNewFeedbackAdapter extends BaseQuickAdapter<AdviceFeedbackPageListBean.DataBean.RecordsBean, BaseViewHolder> {

    public AdviceNewFeedbackAdapter(int layoutResId, @Nullable List<AdviceFeedbackPageListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdviceFeedbackPageListBean.DataBean.RecordsBean item) {
        String time=item.getCreateTime();
        // Only times of at least 10 characters are shown, cut to their first 10, so a 19-character
        // timestamp keeps its first 10. Shorter or empty values leave tv_time unchanged.
        if(!TextUtils.isEmpty(time)&&time.length()>=10){
            time=time.substring(0,10);
            helper.setText(R.id.tv_time,time);
        }
        helper.setText(R.id.tv_content,item.getContent().getContent());
        // isReplied is compared as text, so a numeric 1 or a string "1" selects need_feedback.
        // Every other value, null included, selects have_feedback.
        String type=""+item.getIsReplied();
        if("1".equalsIgnoreCase(type)){
            helper.setBackgroundRes(R.id.im_type,R.drawable.need_feedback);
        }else{
            helper.setBackgroundRes(R.id.im_type,R.drawable.have_feedback);
        }
    }
}
