/*
 * Binds each hot-list entry to its row. The rank comes from the row's place in the list, and the
 * reads are formatted by LawUtils.formatWan.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListHotBean;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

/**
 * The hot list (热榜): rank, title, author, date and reads of each news.
 */
public class HotNewsAdapter extends BaseQuickAdapter<NewsListHotBean.DataBean, BaseViewHolder> {
    public HotNewsAdapter(int layoutResId, List<NewsListHotBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsListHotBean.DataBean item) {
        // Header views are left out of the count, so the first data row shows rank 1 even when a
        // header is added. Example: one header and adapter position 1 give 1 − 1 + 1 = 1.
        helper.setText(R.id.tv_num, String.valueOf(helper.getAdapterPosition() - getHeaderLayoutCount() + 1))
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_news_publish, item.getAuthor())
                .setText(R.id.tv_time, item.getPublishDate())
                .setText(R.id.tv_count, LawUtils.formatWan(item.getReadCount()));
    }
}
