package com.sylavex.lawwisdom.mvp.collection;

import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;

import java.util.List;

/**
 * News of a court, drawn like the news list.
 */
public class NewsCourtNewsAdapter extends NewsListAdapter {

    public NewsCourtNewsAdapter(List<NewsListBean.DataBean.RecordsBean> data) {
        super(data);
    }
}
