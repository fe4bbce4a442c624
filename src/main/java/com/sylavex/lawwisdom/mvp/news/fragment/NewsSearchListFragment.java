/*
 * Shows the results of a keyword search within one news channel as a paged list. When the
 * lazy-loading base calls lazyLoad, it reads the current user, builds the adapter and requests
 * page 1 for the keyword held in NewsSearchActivity.SEARCH_TEXT and the channel code passed in the
 * arguments. Each successful reply goes through setList, which picks a row layout for each record,
 * clears or appends to the shared beanList, and takes its paging state from the server's page
 * numbers. Scrolling to the end calls onLoadMoreRequested for the next page. Tapping a row opens a
 * promotion web page or the news details screen, then marks the row as read shortly after.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PromoteWebViewActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.collection.NewsListAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.NewsSearchActivity;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own load-more listener, so the adapter calls onLoadMoreRequested when the list is
 * scrolled to its end.
 */
public class NewsSearchListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView rvNews;
    private NewsListAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter in initData, and setList clears and appends
     * to it. It is therefore the one source both for the rows shown and for the click handler's
     * lookups by position.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;  //新闻列表信息
    private TextView emptyView;
    private String mChannelCode;
    /**
     * The page most recently returned by the server (its "current" value), not the page last
     * requested. onLoadMoreRequested asks for the page after it.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * The total page count reported by the server. It starts at 1, so a load-more before any reply
     * ends paging at once.
     */
    int lastPage = 1;
    private String userId, grade;


    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_search;
    }

    @Override
    public void lazyLoad() {
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() + "";
        // initData must run first, because it creates beanList and mAdapter, which the next lines
        // and the request callbacks use.
        initData();
        pageIndex = 1;
        mChannelCode = getArguments().getString("channelCode");
        // The adapter gets the same static search text that the request below sends.
        mAdapter.setSerach(NewsSearchActivity.SEARCH_TEXT);
        // String.valueOf sends the text "null" as the channel type if the arguments hold no
        // "channelCode".
        getNewsList(pageIndex, pageSize, NewsSearchActivity.SEARCH_TEXT, String.valueOf(mChannelCode));
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsListAdapter(beanList);
        // Registering with rvNews lets the adapter trigger onLoadMoreRequested when the list nears
        // its end.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // The custom footer shows this end tip once loadMoreEnd(false) is called.
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records of type "9" are promotions: their content field is passed as the URL of
                // a web page rather than opening details by id.
                if ("9".equalsIgnoreCase(beanList.get(position).getType())) {
                    Intent intent = new Intent(getActivity(), PromoteWebViewActivity.class);
                    intent.putExtra("url", beanList.get(position).getContent());
                    intent.putExtra("title", beanList.get(position).getTitle());
                    intent.putExtra("frontCoverImage", beanList.get(position).getFrontCoverImage());
                    intent.putExtra("newsId", beanList.get(position).getId());
                    startActivity(intent);
                    // The row is marked read 500 ms after the new screen is started, and
                    // notifyDataSetChanged redraws it. The runnable looks the record up again
                    // through the captured position.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } else {
                    try {
                        // An empty or missing read count counts as 0, so "" becomes 1 and "41"
                        // becomes 42.
                        String rectString = beanList.get(position).getReadCount();
                        int finalReadCount = Integer.valueOf(TextUtils.isEmpty(rectString) ? "0" : rectString).intValue() + 1;
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beanList.get(position).setReadCount(finalReadCount + "");
                                beanList.get(position).setIsRead("0");
                                adapter.notifyDataSetChanged();
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Details are loaded by news id under a fixed title.
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent.putExtra("newsId", beanList.get(position).getId());
                    intent.putExtra("title", "执行头条");
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Works on a local copy, because the field only advances when setList reads the server's
        // current page from the reply. A failed request therefore leaves it unchanged, and the
        // next load-more asks for the same page. Example: pageIndex 2 with lastPage 3 requests
        // page 3; pageIndex 3 with lastPage 3 ends paging.
        int pageIndex = this.pageIndex;
        if (pageIndex >= lastPage) {
            // Passing false keeps the end footer visible with its tip.
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getNewsList(pageIndex, pageSize, NewsSearchActivity.SEARCH_TEXT, String.valueOf(mChannelCode));
        }
    }

    //查询数据
    public void getNewsList(int pageIndex, int pageSize, String serText, String mChannelCode) {
        // The dialog opened here is closed in both callbacks.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        // The body is a JSON object of four string fields, for example current "2" and size "10".
        map.put("current", pageIndex + "");
        map.put("size", pageSize + "");
        map.put("type", mChannelCode);
        map.put("keyWord", serText);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GLOBAL_SEARCH, new Gson().toJson(map), new BeanCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean newsListBean) {
                disDialog();
                setList(newsListBean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // loadMoreFail lets the footer offer a retry; since pageIndex did not advance, the
                // retry asks for the same page.
                mAdapter.loadMoreFail();
                handleError(error);
            }
        }, NewsListBean.class);
    }

    /**
     * 处理数据
     *
     * @param newsListBean
     */
    public void setList(NewsListBean newsListBean) {
        // Paging state is taken from the reply, not from the request that was sent.
        pageIndex = Integer.valueOf(newsListBean.getData().getCurrent());
        lastPage = Integer.valueOf(newsListBean.getData().getPages());
        List<NewsListBean.DataBean.RecordsBean> records = newsListBean.getData().getRecords();
        try {
            if (records != null && records.size() > 0) {
                // A first page replaces any rows from an earlier load.
                // disableLoadMoreIfNotFullPage turns load-more off when the results do not fill
                // the list.
                if (pageIndex == 1) {
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < records.size(); i++) {
                    String content = records.get(i).getContent();
                    String pictures = records.get(i).getFrontCoverImage();
                    // A non-empty isShowContentImg picks an image layout: "0" gives item type 11,
                    // "1" gives 10 and "2" gives 12. Any other non-empty value sets no type in
                    // this loop. The same mapping repeats in the branches below.
                    String isBigImage = records.get(i).getIsShowContentImg();
                    //置顶功能
                    records.get(i).setTop("0");
                    if ("1".equals(records.get(i).getTop())) {
                        records.get(i).setItemType(5);
                    } else if ("0".equalsIgnoreCase(records.get(i).getType()) || "3".equalsIgnoreCase(records.get(i).getType())) {
                        //文本信息
                        if (TextUtils.isEmpty(pictures)) {
                            // With no cover image and no content, the record falls back to item
                            // type 7 unless isShowContentImg picks an image layout.
                            if (TextUtils.isEmpty(content)) {
                                //空信息
                                if (!TextUtils.isEmpty(isBigImage)) {
                                    if ("0".equalsIgnoreCase(isBigImage)) {
                                        records.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isBigImage)) {
                                        records.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isBigImage)) {
                                        records.get(i).setItemType(12);
                                    }
                                } else {
                                    records.get(i).setItemType(7);
                                }
                            } else {
                                // Content is split on commas: one or two parts count as a short
                                // item, three or more as a link. Example: "a.mp4" gives one part
                                // and, with an empty isShowContentImg, type 6; "a,b,c" gives three
                                // parts and type 2.
                                String[] contentArray = content.split(",");
                                if (contentArray != null && (contentArray.length == 1 || contentArray.length == 2)) {
                                    if (!TextUtils.isEmpty(isBigImage)) {
                                        if ("0".equalsIgnoreCase(isBigImage)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isBigImage)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isBigImage)) {
                                            records.get(i).setItemType(12);
                                        }
                                    } else {
                                        //以短视频的形式显示出来
                                        records.get(i).setItemType(6);
                                    }
                                } else {
                                    //链接
                                    records.get(i).setItemType(2);
                                }
                            }
                        } else {
                            // A record with a cover image uses the image mapping, or type 8 when
                            // isShowContentImg is empty.
                            if (!TextUtils.isEmpty(isBigImage)) {
                                if ("0".equalsIgnoreCase(isBigImage)) {
                                    records.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isBigImage)) {
                                    records.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isBigImage)) {
                                    records.get(i).setItemType(12);
                                }
                            } else {
                                //以视频的形式显示出来
                                records.get(i).setItemType(8);
                            }
                        }
                    } else if ("1".equalsIgnoreCase(records.get(i).getType())) {
                        //在线调查
                        records.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(records.get(i).getType())) {
                        //链接
                        if (TextUtils.isEmpty(records.get(i).getContent())) {
                            // Type "2" records with empty content go straight to type 6. Otherwise
                            // they follow the same comma split as types "0" and "3".
                            records.get(i).setItemType(6);
                        } else {
                            String content1 = records.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                String[] contentArray = content1.split(",");
                                if (contentArray != null && (contentArray.length == 1 || contentArray.length == 2)) {
                                    if (!TextUtils.isEmpty(isBigImage)) {
                                        if ("0".equalsIgnoreCase(isBigImage)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isBigImage)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isBigImage)) {
                                            records.get(i).setItemType(12);
                                        }
                                    } else {
                                        //以短视频的形式显示出来
                                        records.get(i).setItemType(6);
                                    }
                                } else {
                                    //链接
                                    records.get(i).setItemType(2);
                                }
                            }
                        }
                    } else if ("9".equalsIgnoreCase(records.get(i).getType())) {
                        //推广
                        records.get(i).setItemType(13);
                    } else if ("4".equalsIgnoreCase(records.get(i).getType())) {
                        //审判信息
                        records.get(i).setItemType(4);
                    } else {
                        //其他类型
                        if (!TextUtils.isEmpty(isBigImage)) {
                            if ("0".equalsIgnoreCase(isBigImage)) {
                                records.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isBigImage)) {
                                records.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isBigImage)) {
                                records.get(i).setItemType(12);
                            }
                        } else {
                            // Any other type uses the image mapping, or plain type 0 when
                            // isShowContentImg is empty.
                            records.get(i).setItemType(0);
                        }
                    }
                }
                // Records are appended in server order. For page 1 the list was cleared above, so
                // it holds only this reply.
                beanList.addAll(records);
                emptyView.setVisibility(View.GONE);
            } else {
                // A reply with no records for the first page clears the whole list and shows the
                // empty view. Later pages keep the rows already loaded.
                if (pageIndex == 1) {
                    beanList.clear();
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            // setNewData is given the same beanList instance after each page. loadMoreComplete
            // then lets the next load-more fire.
            mAdapter.setNewData(beanList);
            mAdapter.loadMoreComplete();
            // On the last page, for example current 3 of 3 pages, paging ends and the end tip
            // shows.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            // Any error while mapping or binding is logged and not rethrown. The loading dialog
            // was already closed in onSuccess.
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }

}
