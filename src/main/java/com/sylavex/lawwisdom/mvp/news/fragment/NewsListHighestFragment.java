/*
 * Shows a paged, pull-to-refresh list of news records for one channel whose code and title come
 * from the fragment arguments. lazyLoad binds the views, wires the adapter and listeners in
 * initData, then fetches page 1. Pull-to-refresh restarts at page 1, and the adapter's load-more
 * callback fetches the next page until lastPage is reached. getNewsList posts a JSON page request
 * to one of two endpoints chosen by channel code, and both success paths go through setList.
 * setList picks an item view type for each record, replaces or extends the shared beanList, and
 * updates the load-more state through the pageIndex, lastPage and isRefresh fields.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.WebNewsHowToPublishActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.collection.NewsListAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.MyZanActivity;
import com.sylavex.lawwisdom.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsListHighestFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvNews;
    private TextView emptyView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list handed to the adapter in initData and passed back through setNewData, so rows
     * are changed by mutating this list and notifying the adapter.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;
    private NewsListAdapter mAdapter;
    private String mChannelCode;
    private String mChannelTitle;
    private boolean isRefresh;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    private TextView tvHowtoPublish;
    private LinearLayout rlTopSearch;
    private LinearLayout llShoucang;
    private LinearLayout llZan;
    /**
     * One-based page counter read by setList and onLoadMoreRequested; a failed load-more request
     * steps it back.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count from the latest response; it starts at 1, so load-more ends at once until
     * the first response arrives.
     */
    int lastPage = 1;
    /**
     * Suffix of the preference key that holds the switched address for channel 6.
     */
    private String userId = "";


    @Override
    public void lazyLoad() {
        // Views must be looked up before initData, which attaches the adapter and listeners to
        // rvNews, mRefreshLayout, imageView, llZan and llShoucang.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        rvNews =  findViewById(R.id.rv_news);
        emptyView = findViewById(R.id.empty_view);
        mRefreshLayout =  findViewById(R.id.refreshLayout);
        relativeLayout = findViewById(R.id.rl_weather);
        imageView = findViewById(R.id.iv_switch_address);
        tvHowtoPublish = findViewById(R.id.tv_how_to_publish);
        rlTopSearch = findViewById(R.id.rl_top_search);
        llShoucang = findViewById(R.id.ll_shoucang);
        llZan = findViewById(R.id.ll_zan);

        initData();
        // Each lazy load starts again from page 1, so setList clears beanList before adding the
        // first page.
        pageIndex = 1;
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + "==========");
        // For channel 6 the location bar is shown, and a saved address for this user replaces the
        // argument title, which is then sent as the city and shown as the details title.
        if ("6".equals(mChannelCode)){
            relativeLayout.setVisibility(View.VISIBLE);
            String ss = SpUtils.getString("switch_addresss" + userId,"");
            if (!TextUtils.isEmpty(ss)){
                mChannelTitle = ss;
            }
        }else {
            relativeLayout.setVisibility(View.GONE);
        }
        if ("13".equals(mChannelCode)){
            rlTopSearch.setVisibility(View.VISIBLE);
        }else {
            rlTopSearch.setVisibility(View.GONE);
        }

        // mChannelCode + "" turns a missing code into the string "null" rather than passing null
        // as the tab id.
        getNewsList(true,pageIndex,pageSize,"",mChannelCode+"",mChannelTitle);
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsListAdapter(beanList);
        // RecyclerView is bound to the adapter's load-more mechanism here, so onLoadMoreRequested
        // fires when the list is scrolled to its footer.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // Custom footer with its end tip text; loadMoreEnd(false) in setList and
        // onLoadMoreRequested marks the end of the list.
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets to page 1 with loading true, so a failed refresh does not roll
                // back pageIndex.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(true,pageIndex,pageSize,"",mChannelCode + "",mChannelTitle);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    // An empty read count counts as 0, so "" becomes 1 and "41" becomes 42; a
                    // non-numeric count throws and is caught, leaving the row unchanged.
                    String counts = beanList.get(position).getReadCount();
                    int c = Integer.valueOf(TextUtils.isEmpty(counts) ? "0":counts);
                    final int finalC = c +1;
                    // Row update is delayed by 500 ms so it happens after the details screen has
                    // been started below.
                    AppUtils.getHandler().postDelayed(new Runnable() {

                        @Override

                        public void run() {
                            // The record is looked up again by position when the Runnable runs, so
                            // it updates whatever row holds that position after the delay.
                            beanList.get(position).setReadCount(""+finalC);
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }

                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // Navigation happens even when the read-count update above fails, because it sits
                // outside the try block.
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId",beanList.get(position).getId());
                intent.putExtra("title",mChannelTitle);
                startActivity(intent);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });

        //我的点赞
        llZan.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MyZanActivity.class);
            intent.putExtra("type","1");
            startActivity(intent);
        });

        //我的收藏
        llShoucang.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MyZanActivity.class);
            intent.putExtra("type","0");
            startActivity(intent);
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // Example: pageIndex 2 and lastPage 5 requests page 3, while pageIndex 5 and lastPage 5
        // ends load-more without a request.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            getNewsList(false,pageIndex,pageSize,"",mChannelCode+"",mChannelTitle);
        }
    }


    /**
     * The pageIndex parameter shadows the field: the callbacks test the requested page, while
     * setList reads the field.
     */
    public void getNewsList(final boolean loading, final int pageIndex,final int pageSize, String courtId,String tabId,String city) {
        // Channel codes 21 and 31 use the tab news endpoint with only paging and tab id; every
        // other code uses the court endpoint with two extra fixed parameters.
        if ("21".equalsIgnoreCase(mChannelCode) || "31".equalsIgnoreCase(mChannelCode)){
            Map<String,String> stringMap = new HashMap<>();
            stringMap.put("current",""+pageIndex);
            stringMap.put("size",""+pageSize);
            stringMap.put("tabId",tabId);
            if (loading){
                // Only initial and refresh requests show the full loading state; load-more
                // requests rely on the adapter footer.
                mStateView.showLoading();
            }
            HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_TAB_NEWS_LIST, new Gson().toJson(stringMap),
                    new BeanCallBack<NewsListBean>() {

                        @Override
                        public void onSuccess(NewsListBean o) {
                            mStateView.showContent();
                            mRefreshLayout.finishRefresh();
                            setList(o);
                            if (pageIndex == 1) {
                                // On the first page, BaseQuickAdapter turns load-more off when the
                                // rows do not fill the RecyclerView, so no footer request fires
                                // for a short list.
                                mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                            }
                        }

                        @Override
                        public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                            mStateView.showContent();
                            mRefreshLayout.finishRefresh();
                            handleError(error);
                            // A failed load-more request has already raised the field, so it is
                            // stepped back and the adapter shows its retry footer; a retry then
                            // asks for the same page again.
                            if (!loading) {
                                NewsListHighestFragment.this.pageIndex -= 1;
                                mAdapter.loadMoreFail();
                            }

                        }
                    }, NewsListBean.class);
        } else {
            Map<String, String> stringMap = new HashMap<>();
            stringMap.put("current", "" + pageIndex);
            stringMap.put("size", "" + pageSize);
            stringMap.put("tabId", tabId);
            // Court id is sent as the fixed string "0" here, not as the courtId parameter.
            stringMap.put("courtId", "0");
            stringMap.put("newsTabTwo", "");
            if (loading) {
                mStateView.showLoading();
            }
            HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_COURT_NEWS_LISTBYTAB, new Gson().toJson(stringMap),
                    new BeanCallBack<NewsListBean>() {

                        @Override
                        public void onSuccess(NewsListBean o) {
                            mStateView.showContent();
                            mRefreshLayout.finishRefresh();
                            setList(o);
                            if (pageIndex == 1) {
                                mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                            }
                        }

                        @Override
                        public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                            mStateView.showContent();
                            mRefreshLayout.finishRefresh();
                            handleError(error);
                            if (!loading) {
                                NewsListHighestFragment.this.pageIndex -= 1;
                                mAdapter.loadMoreFail();
                            }
                        }
                    }, NewsListBean.class);
        }


    }

    /**
     * Every success response from getNewsList passes through here; it assumes getData() is
     * non-null, and a failure parsing the page count is thrown before the try block is reached.
     */
    public void setList(NewsListBean o) {
        List<NewsListBean.DataBean.RecordsBean> list = o.getData().getRecords();
        List<String> secondType = new ArrayList<>();
        // lastPage is taken from the response on every page, so a change in the server's total is
        // picked up on the next load.
        lastPage = Integer.valueOf(o.getData().getPages());
        try {
            if (list != null && list.size() > 0) {
                // On the first page the old rows are dropped, so a refresh replaces the list
                // instead of appending to it.
                if (pageIndex == 1) {
                    if (isRefresh){
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < list.size(); i++) {
                    String cont = list.get(i).getContent();
                    String Imgs = list.get(i).getFrontCoverImage();
                    String isContShow = list.get(i).getIsShowContentImg();
                    // Pinned records (top "1") always get type 5 whatever their type, and are
                    // counted so the last pinned row can be flagged below.
                    if ("1".equals(list.get(i).getTop())){
                        list.get(i).setItemType(5);
                        secondType.add(list.get(i).getTop());
                    }else if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())){
                        if (TextUtils.isEmpty(Imgs)) {
                            if (TextUtils.isEmpty(cont)) {
                                // A non-empty isShowContentImg other than "0", "1" or "2" leaves
                                // the record's item type as it was; the same holds in every such
                                // branch below.
                                if (!TextUtils.isEmpty(isContShow)) {
                                    if ("0".equalsIgnoreCase(isContShow)) {
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isContShow)) {
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isContShow)) {
                                        list.get(i).setItemType(12);
                                    }
                                } else {
                                    list.get(i).setItemType(7);
                                }
                            } else {
                                String[] uls = cont.split(",");
                                if (uls.length == 1 || uls.length == 2) {
                                    if (!TextUtils.isEmpty(isContShow)) {
                                        if ("0".equalsIgnoreCase(isContShow)) {
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isContShow)) {
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isContShow)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }
                                } else {
                                    list.get(i).setItemType(2);
                                }

                            }
                        } else {
                            if (!TextUtils.isEmpty(isContShow)) {
                                if ("0".equalsIgnoreCase(isContShow)) {
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isContShow)) {
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isContShow)) {
                                    list.get(i).setItemType(12);
                                }
                            } else {
                                list.get(i).setItemType(8);
                            }
                        }
                    }else if ("1".equalsIgnoreCase(list.get(i).getType())){
                        list.get(i).setItemType(1);
                    }else if ("2".equalsIgnoreCase(list.get(i).getType())){
                        // Type 2 uses the same comma count as above: one or two parts defers to
                        // isShowContentImg or falls back to 6, three or more gives 2, and empty
                        // content gives 6.
                        String images = list.get(i).getContent();
                        if (!TextUtils.isEmpty(list.get(i).getContent())) {
                            if (!TextUtils.isEmpty(images)){
                                String[] uls = images.split(",");
                                if (uls.length == 1 || uls.length == 2){
                                    if (!TextUtils.isEmpty(isContShow)) {
                                        if ("0".equalsIgnoreCase(isContShow)) {
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isContShow)) {
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isContShow)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(6);
                                    }
                                }else{
                                    list.get(i).setItemType(2);
                                }

                            }
                        } else {
                            list.get(i).setItemType(6);
                        }
                    } else if ("4".equalsIgnoreCase(list.get(i).getType())){
                        list.get(i).setItemType(4);
                    }else {
                        // Any other type (including a null type) defers to isShowContentImg,
                        // falling back to the plain type 0.
                        if (!TextUtils.isEmpty(isContShow)) {
                            if ("0".equalsIgnoreCase(isContShow)) {
                                list.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isContShow)) {
                                list.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isContShow)) {
                                list.get(i).setItemType(12);
                            }
                        } else {
                            list.get(i).setItemType(0);
                        }
                    }


                }
                // Records are appended after all item types are set, so the adapter never sees a
                // record without its final type.
                beanList.addAll(list);
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else if (pageIndex == 1) {
                // An empty first page clears the rows and shows the empty view with a link
                // explaining how to publish.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.VISIBLE);
                tvHowtoPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), WebNewsHowToPublishActivity.class);
                        startActivity(intent);
                    }
                });
            }
            if (secondType.size()>0){
                // Flags the record at index (pinned count − 1) in this page's list as the last
                // pinned row. For two pinned records this is index 1, which is the second pinned
                // row when pinned records come first in the page.
                list.get(secondType.size()-1).setLastTop(true);
            }

            // beanList is passed back to the adapter on every page, so it redraws from the same
            // list instance it already holds.
            mAdapter.setNewData(beanList);

            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // Example: a response with 3 pages while pageIndex is 3 ends load-more here, so
            // onLoadMoreRequested is not needed to detect the last page.
            if (lastPage == pageIndex ){
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("newslist", " getCorrelative e=" + Log.getStackTraceString(e));
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Layout resource for this fragment; every id looked up in lazyLoad is expected in this
     * layout.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_higiest_layout;
    }
}
