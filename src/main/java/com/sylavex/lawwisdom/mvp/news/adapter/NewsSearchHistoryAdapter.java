package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.NewsHistoryBean;
import java.util.List;

/**
 * Chips of the news search history; the delete mark shows while the screen is in delete mode.
 */
public class NewsSearchHistoryAdapter extends BaseQuickAdapter<NewsHistoryBean, BaseViewHolder> {
    public NewsSearchHistoryAdapter(int layoutResId, List<NewsHistoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsHistoryBean item) {
        helper.setText(R.id.tv_search_news, item.getNewsSearchText())
                .setGone(R.id.iv_delete_news, item.isShow())
                .addOnClickListener(R.id.iv_delete_news);
    }
}
