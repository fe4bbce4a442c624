/*
 * Lists leaders' historical news with one row per leader, each row holding two news tiles and a
 * "more" link. onCreate binds the views and builds the adapter over beanList. onResume then
 * fetches the list each time the screen returns to the front, refilling beanList in place. Child
 * clicks inside a row open a news detail or the per-leader list.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.news.activity.NewsHistorytopsMoreActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.TopNewsAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.NewsTopMoreBean;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 领导讲话
 */
public class TopHistoryNewsActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    private Context mContext;
    @BindView(R.id.rv_news_top)
    RecyclerView rvNewsTop;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Assigned here and assigned again in initData before the adapter is built; the adapter holds
     * that second list, which the fetch callback refills.
     */
    private List<NewsTopMoreBean.DataBean> beanList = new ArrayList<>();
    private TopNewsAdapter mAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_news);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the rows whenever the screen comes
        // back into view, not only on first creation.
        getTopNewsHistory();
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new TopNewsAdapter(R.layout.item_news_top_hostory, beanList);
        rvNewsTop.setLayoutManager(new LinearLayoutManager(this));
        rvNewsTop.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Routes by the tapped child view's id. rl_news1 and rl_news2 open the first and
                // second entries of the row's news list, so a row needs at least two entries for
                // those taps. rl_news_top_more passes the row's leaderId as lingdaoid.
                switch (view.getId()) {
                    case R.id.rl_news1:
                        // 新闻1
                        Intent intent1 = new Intent(mContext, NewsDetailsActivity.class);
                        intent1.putExtra("newsId", beanList.get(position).getNewsList().get(0).getId());
                        intent1.putExtra("title", beanList.get(position).getNewsList().get(0).getTitle());
                        startActivity(intent1);
                        break;
                    case R.id.rl_news2:
                        // 新闻2
                        Intent intent2 = new Intent(mContext, NewsDetailsActivity.class);
                        intent2.putExtra("newsId", beanList.get(position).getNewsList().get(1).getId());
                        intent2.putExtra("title", beanList.get(position).getNewsList().get(1).getTitle());
                        startActivity(intent2);
                        break;
                    case R.id.rl_news_top_more:
                        //  跳转到查看更多

                        Intent intent3 = new Intent(TopHistoryNewsActivity.this, NewsHistorytopsMoreActivity.class);
                        intent3.putExtra("lingdaoid",beanList.get(position).getLeaderId());
                        startActivity(intent3);
                        break;
                }
            }
        });
    }

    private void getTopNewsHistory() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        // Requests the whole history list with no query parameters; the dialog opened above is
        // closed in both callbacks.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.LEADER_NEWS_HISTORY, new BeanCallBack<NewsTopMoreBean>() {
            @Override
            public void onSuccess(NewsTopMoreBean obj) {
                disDialog();
                // The list is cleared and refilled instead of replaced, so the reference held by
                // mAdapter stays the one shown.
                beanList.clear();
                beanList.addAll(obj.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                // On failure beanList keeps the rows from the last successful fetch.
                handleError(e);
            }
        }, NewsTopMoreBean.class);
    }

}
