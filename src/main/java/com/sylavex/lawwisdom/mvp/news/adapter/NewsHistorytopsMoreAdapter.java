/*
 * Binds each news of the leader to a row with its title and publish date. The title goes through
 * LawUtils.highStr2 whenever setSearchText has set non-empty words.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.NewHistorytopsBean;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

/**
 * All news of one leader: title (the searched words highlighted) and date.
 */
public class NewsHistorytopsMoreAdapter extends BaseQuickAdapter<NewHistorytopsBean.DataBean.RecordsBean, BaseViewHolder> {
    private String searchText;

    public NewsHistorytopsMoreAdapter(int layoutResId, List<NewHistorytopsBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Takes effect only on rows bound afterwards; already shown rows change after the list is
     * notified.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewHistorytopsBean.DataBean.RecordsBean item) {
        // A null title becomes empty, and a null or empty search shows the plain title.
        String title = item.getTitle() == null ? "" : item.getTitle();
        helper.setText(R.id.tv_title, TextUtils.isEmpty(searchText) ? title : LawUtils.highStr2(title, searchText))
                .setText(R.id.tv_time, item.getPublishDate());
    }
}
