/*
 * Renders search-history rows: the entry text, a delete icon whose clicks go to the adapter's
 * child-click listener, a divider, and the icon itself, which shows only when isdelete is 1.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CoursejiluBean;

import java.util.List;

public class CourseSearchjiluAdapter extends BaseQuickAdapter<CoursejiluBean.DataBean, BaseViewHolder> {


    public CourseSearchjiluAdapter(int layoutResId, List<CoursejiluBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CoursejiluBean.DataBean item) {
        helper.setText(R.id.tv_search_news, item.getContent());
        helper.addOnClickListener(R.id.iv_delete_news);
        // Odd adapter positions make the divider INVISIBLE, which keeps its space. For example,
        // position 0 shows it and position 1 hides it.
        if (helper.getAdapterPosition() % 2 == 1) {
            helper.setVisible(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }
        if (item.getIsdelete() == 1) {
            helper.setGone(R.id.iv_delete_news, true);
        } else {
            helper.setGone(R.id.iv_delete_news, false);
        }
    }
}
