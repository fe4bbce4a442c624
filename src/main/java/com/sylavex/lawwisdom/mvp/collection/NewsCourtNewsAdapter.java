package com.sylavex.lawwisdom.mvp.collection;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtNewsListBean;

import java.util.List;

/**
 * Rows of the news of several courts: title, author and date.
 */
public class NewsCourtNewsAdapter extends BaseQuickAdapter<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean, BaseViewHolder> {

    public NewsCourtNewsAdapter(int layoutResId, List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_author, item.getAuthor())
                .setText(R.id.tv_date, item.getPublishDate());
    }
}
