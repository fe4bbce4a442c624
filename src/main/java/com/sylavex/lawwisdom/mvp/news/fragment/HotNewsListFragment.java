/*
 * Shows a ranked news list for a 1, 7 or 30 day range and reloads it from a single endpoint whose
 * path ends in the selected range. onCreateView calls lazyLoad, which finds the views, builds the
 * adapter in initData, reads the channel arguments and wires the throttled range tabs, then runs
 * the first fetch. Tab taps, pull-to-refresh, load-more, becoming visible and every onResume all
 * go through getNewsList or getNewsBackList. A success for a range that is no longer selected is
 * dropped, and the rest go through setList. setList fills the shared beanList and drives the empty
 * view and the load-more footer.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PromoteWebViewActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListHotBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.adapter.HotNewsAdapter;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Hot-news list for one channel, with three range tabs (1, 7 and 30 days), pull-to-refresh and a
 * load-more footer. Every fetch replaces the whole list with the latest response for the selected range.
 */
public class HotNewsListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvNews;
    /**
     * Same list instance the adapter is built on in initData, so clearing or filling it changes
     * what the adapter shows once notified; null until lazyLoad runs.
     */
    private List<NewsListHotBean.DataBean> beanList;
    private HotNewsAdapter mAdapter;
    private TextView emptyView;
    private SmartRefreshLayout mRefreshLayout;

    /**
     * Reset to 1 on every tab change and pull-to-refresh; compared with lastPage in
     * onLoadMoreRequested and setList, and with lastPage left at 1 the first page already counts
     * as the last.
     */
    int pageIndex = 1;
    int pageSize = 50;
    int lastPage = 1;

    private TextView textViewDay;
    private TextView textSevenDay;
    private TextView textMonthDay;
    /**
     * One of "1", "7" or "30"; appended to the endpoint and used by the response guard, and
     * starting at "30" makes monthDay return at once until another tab is picked.
     */
    private String toDay = "30";
    private View topView;
    private String mChannelCode;
    private String mChannelTitle;
    private boolean isBack = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_news_hot, container, false);
        // The dialog is dismissed only by hideDialog in a fetch callback.
        showDialog();
        isInit = true;
        PLog.d("dev.log", "hot onCreateView");
        // Must run before the fetch, since it creates beanList, the adapter and the refresh layout
        // that the callback touches and reads channelCode from the arguments.
        lazyLoad(inflate);

        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads without a dialog on each resume, including the first one right after
        // onCreateView, so a fresh fragment sends two requests for the same range.
        getNewsBackList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
        PLog.d("dev.log", "hot  lazLoad");
    }

    public void lazyLoad(View view) {
        // Inflated without a parent because initData attaches it as an adapter header, so the
        // range tabs scroll with the list.
        topView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_add_hot_layout, null);
        rvNews = view.findViewById(R.id.rv_news);
        emptyView = view.findViewById(R.id.empty_view);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);

        textViewDay = topView.findViewById(R.id.tv_day_hot);
        textSevenDay = topView.findViewById(R.id.tv_seven_day_hot);
        textMonthDay = topView.findViewById(R.id.tv_month_hot);
        // Placed after the view lookups because it uses rvNews, mRefreshLayout and topView.
        initData();
        pageIndex = 1;
        // Throws NullPointerException if the fragment was created without arguments.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + "==========");

        // throttleFirst lets the first tap in each 2 second window through and drops the rest, so
        // rapid taps on one tab start at most one reload.
        addDisposable(RxView.clicks(textViewDay).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            day();

        }));
        addDisposable(RxView.clicks(textSevenDay).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            sevenDay();
        }));
        addDisposable(RxView.clicks(textMonthDay).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            monthDay();
        }));
    }

    /**
     * Re-tapping the active tab does nothing; otherwise the 1 day tab gets the theme color and the
     * news_hot_day background, the other two are reset, and the first page is fetched.
     */
    public void day() {
        if ("1".equals(toDay)) {
            return;
        }

        textViewDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textViewDay.setBackgroundResource(R.drawable.news_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.white));
        textSevenDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.white));
        textMonthDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        toDay = "1";
        pageIndex = 1;
        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
    }

    public void sevenDay() {
        if ("7".equals(toDay)) {
            return;
        }
        // toDay must hold the new range before the request returns, or the response guard would
        // drop the reply.
        toDay = "7";
        textViewDay.setTextColor(AppUtils.getColor(R.color.white));
        textViewDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textSevenDay.setBackgroundResource(R.drawable.news_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.white));
        textMonthDay.setBackgroundResource(R.drawable.news_seven_hot_day);

        pageIndex = 1;
        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
    }

    /**
     * Same pattern as day for the 30 day tab.
     */
    public void monthDay() {
        if ("30".equals(toDay)) {
            return;
        }
        toDay = "30";
        textViewDay.setTextColor(AppUtils.getColor(R.color.white));
        textViewDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textSevenDay.setTextColor(AppUtils.getColor(R.color.white));
        textSevenDay.setBackgroundResource(R.drawable.news_seven_hot_day);
        textMonthDay.setTextColor(AppUtils.getColor(R.color.theme_news_color));
        textMonthDay.setBackgroundResource(R.drawable.news_hot_day);

        pageIndex = 1;
        getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
    }

    private void initData() {

        beanList = new ArrayList<>();


        mAdapter = new HotNewsAdapter(R.layout.item_hot_news_layout, beanList);
        // Passing rvNews lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);


        CustomLoadMoreView view = new CustomLoadMoreView();
        // Tip shown in the footer when loadMoreEnd(false) is called.
        view.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(view);
        mAdapter.setEnableLoadMore(true);

        mAdapter.addHeaderView(topView);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both callbacks call finishRefresh so the header spinner stops on success or
                // failure.
                pageIndex = 1;
                getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The type is compared as a string, so this works whether getType returns a number
                // or text; type "9" opens its content as a URL in the web view screen.
                if ("9".equalsIgnoreCase(beanList.get(position).getType() + "")) {//如果是外链直接跳到外链地址
                    Intent intent = new Intent(getActivity(), PromoteWebViewActivity.class);
                    intent.putExtra("url", beanList.get(position).getContent());
                    intent.putExtra("title", beanList.get(position).getTitle());
                    intent.putExtra("frontCoverImage", beanList.get(position).getFrontCoverImage());
                    intent.putExtra("newsId", beanList.get(position).getId());
                    startActivity(intent);
                    // After 500 ms, once the next screen has started, the row's isRead is set to 0
                    // and every row is redrawn.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setIsRead(0);
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } else {
                    try {
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beanList.get(position).setIsRead(0);
                                adapter.notifyDataSetChanged();
                            }
                        }, 500);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Every other type opens the details screen by id with a fixed screen title.
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent.putExtra("newsId", beanList.get(position).getId());
                    intent.putExtra("title", "热榜");
                    startActivity(intent);


                }
            }
        });


    }

    @Override
    public void onLoadMoreRequested() {

        // Example: after the first load pageIndex is 1 and lastPage is 1, so the footer shows the
        // end tip. Only when lastPage is greater does it advance the page and fetch, and since a
        // success clears beanList, the new page replaces the list.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex = pageIndex + 1;
            getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
        }

    }

    public void getNewsList(int pageIndex, int pageSize, String keyword, String channelCode,
                            String channelTitle, String toDay) {
        Map<String, Object> paramMap = new HashMap();
        showDialog();
        long start = System.currentTimeMillis();
        // Only the range shapes the request: the URL is the endpoint constant with toDay appended,
        // so the seven day tab requests it with "7" on the end.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.TREN_DING_PAGE + toDay, new BeanCallBack<NewsListHotBean>() {
            @Override
            public void onSuccess(NewsListHotBean backBean) {
                // The parameter toDay is the range this request was made for and the field is the
                // current one. Tapping 7 and then 1 drops a late 7 day reply so it cannot
                // overwrite the 1 day list.
                if (!toDay.equals(HotNewsListFragment.this.toDay)) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                long end = System.currentTimeMillis();
                // Clearing before setList means a success always replaces rather than appends.
                beanList.clear();
                hideDialog();
                setList(backBean);
                end = System.currentTimeMillis();
                // This pageIndex is the method parameter, not the field.
                if (pageIndex == 1)
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // On failure the list is left as it was; only the spinner and the dialog are
                // stopped.
                mRefreshLayout.finishRefresh();
                hideDialog();
            }
        }, NewsListHotBean.class);
    }


    /**
     * Same request and handling as getNewsList but without showDialog; its hideDialog still
     * dismisses a dialog opened by a concurrent getNewsList.
     */
    public void getNewsBackList(int pageIndex, int pageSize, String keyword, String channelCode,
                                String channelTitle, String toDay) {
        Map<String, Object> paramMap = new HashMap();
        long start = System.currentTimeMillis();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.TREN_DING_PAGE + toDay, new BeanCallBack<NewsListHotBean>() {
            @Override
            public void onSuccess(NewsListHotBean backBean) {
                if (!toDay.equals(HotNewsListFragment.this.toDay)) {
                    return;
                }
                mRefreshLayout.finishRefresh();
                long end = System.currentTimeMillis();
                beanList.clear();
                hideDialog();
                setList(backBean);
                end = System.currentTimeMillis();
                if (pageIndex == 1)
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mRefreshLayout.finishRefresh();
                hideDialog();
            }
        }, NewsListHotBean.class);
    }


    public void setList(NewsListHotBean backBean) {
        // Unlike the callbacks, this method reads the pageIndex field.
        List<NewsListHotBean.DataBean> data = backBean.getData();
        try {
            // Null or empty data clears the list and shows the empty view; the tab header stays
            // because it belongs to the adapter.
            if (data != null && data.size() > 0) {
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("dev.log", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                beanList.addAll(data);
                emptyView.setVisibility(View.GONE);
            } else {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }

            // Refreshes the adapter and resets the footer; when lastPage equals pageIndex, as with
            // both at 1, the footer then switches to the end tip.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            // Any error while filling is logged here and never reaches the network callback.
            e.printStackTrace();
            PLog.e("dev.other", " getCorrelative e=" + e.getMessage());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PLog.d("dev.log", "hot isVisibleToUser" + isVisibleToUser);
        // Called by the pager for visibility changes, which can happen before onCreateView.
        isCanLoadData();

    }

    public void isCanLoadData() {
        // 要保证进行了加载
        if (!isInit) {
            return;
        }

        if ((getUserVisibleHint())) {
            // A list that already has rows is kept, so switching back to this tab does not trigger
            // another request.
            if (beanList != null && beanList.size() > 0) {
                return;
            }

            try {
                getNewsList(pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, toDay);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Set in onCreateView before any fetch; isCanLoadData uses it to tell whether the views exist
     * yet.
     */
    protected boolean isInit = false;
    protected boolean isLoad = false;
}
