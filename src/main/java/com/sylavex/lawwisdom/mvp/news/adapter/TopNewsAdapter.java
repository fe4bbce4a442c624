/*
 * Binds pinned-news groups into cards, each card previewing at most the first two entries of the
 * group's news list. Row texts are filled only for entries that exist. Then the visibility of the
 * "all" area, the second row and its divider is set from the list size. Clicks on the card header
 * and both rows are sent to the adapter's item child click listener.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.NewsTopMoreBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 置顶资讯
 */
public class TopNewsAdapter extends BaseQuickAdapter<NewsTopMoreBean.DataBean, BaseViewHolder> {


    public TopNewsAdapter(int layoutResId, @Nullable List<NewsTopMoreBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsTopMoreBean.DataBean item) {
        // Each field passes through TextMessageUtils.textIsNotNull before display. The read count
        // is shown as given, without the formatting the recommend adapters apply.
        if (item.getNewsList().size() > 0) {
            helper.setText(R.id.tv_title1, TextMessageUtils.textIsNotNull(item.getNewsList().get(0).getTitle()))
                    .setText(R.id.tv_news_publish1, TextMessageUtils.textIsNotNull(item.getNewsList().get(0).getAuthor()))
                    .setText(R.id.tv_time1, TextMessageUtils.textIsNotNull(item.getNewsList().get(0).getPublishDate()))
                    .setText(R.id.tv_count1, TextMessageUtils.textIsNotNull(item.getNewsList().get(0).getReadCount()));
        }
        // With a single entry, a reused holder's second row keeps its old text, but the branch
        // below hides that row so the stale text never shows.
        if (item.getNewsList().size() > 1) {
            helper.setText(R.id.tv_title2, TextMessageUtils.textIsNotNull(item.getNewsList().get(1).getTitle()))
                    .setText(R.id.tv_news_publish2, TextMessageUtils.textIsNotNull(item.getNewsList().get(1).getAuthor()))
                    .setText(R.id.tv_time2, TextMessageUtils.textIsNotNull(item.getNewsList().get(1).getPublishDate()))
                    .setText(R.id.tv_count2, TextMessageUtils.textIsNotNull(item.getNewsList().get(1).getReadCount()));
        }
        // An empty list hides the "all" area. One entry hides the second row and its divider, and
        // two or more show everything.
        if (item.getNewsList().size() == 0) {
            helper.setGone(R.id.ll_quanbu, false);
        } else if (1 == item.getNewsList().size()) {//说明只有一条新闻
            helper.setGone(R.id.ll_quanbu, true);
            helper.setGone(R.id.rl_news2, false);
            helper.setGone(R.id.view_2, false);
        } else if (item.getNewsList().size() >= 2) {//说明有两条新闻
            helper.setGone(R.id.ll_quanbu, true);
            helper.setGone(R.id.rl_news2, true);
            helper.setGone(R.id.view_2, true);
        }

        // Listeners are registered on every bind whatever the list size, so rl_news2 has one even
        // while it is hidden.
        helper.addOnClickListener(R.id.rl_news_top_more)
                .addOnClickListener(R.id.rl_news1)
                .addOnClickListener(R.id.rl_news2);
    }


}
