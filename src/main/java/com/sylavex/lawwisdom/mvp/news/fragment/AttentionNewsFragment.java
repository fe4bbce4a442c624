/*
 * Shows two lists on one screen: the courts the user follows and a paged news feed from those
 * courts. The court list comes through AttentionPresent, which calls back setRownumAttention.
 * Every court-list load resets the feed to page one and calls getNewsList, whose response goes to
 * setList. setList flattens each court's records into a court header row followed by that court's
 * news rows. The court list reloads on onResume, on a RESULT_OK return from court selection, and
 * on each EventAttentionBean event. Feed paging shares pageIndex, lastPage and the click
 * timestamps across the pull-to-refresh, scroll-to-bottom and adapter load-more paths.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PromoteWebViewActivity;
import com.sylavex.lawwisdom.events.EventAttentionBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreActivity;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreAttentonAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreAttentionListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.NewsCourtAttentionActivity;
import com.sylavex.lawwisdom.mvp.news.activity.SelectAttentionCourtActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.AttentionNewsAdapter;
import com.sylavex.lawwisdom.mvp.news.attention.AttentionPresent;
import com.sylavex.lawwisdom.mvp.news.attention.AttentionView;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionListBean;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionRownumListBean;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements AttentionView so the presenter can deliver results here, and RequestLoadMoreListener
 * so the news adapter calls onLoadMoreRequested when its load-more row is reached.
 */
public class AttentionNewsFragment extends BaseFragment implements AttentionView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Backs the court adapter; it is cleared and refilled on each setRownumAttention, and its last
     * entry carries the showMore flag.
     */
    private List<AttentionRownumListBean.DataBean> list;
    AttentionNewsAdapter adapter;
    private Context mContext;
    private Unbinder unbinder;
    @BindView(R.id.recycle_attention)
    RecyclerView recycleAttention;
    @BindView(R.id.add_attention)
    TextView addAttention;
    @BindView(R.id.add_attention_bottom)
    TextView addAttentionBottom;
    @BindView(R.id.empty_view)
    TextView emptyView;

    AttentionPresent mvpPresent;
    long time = 0;
    /**
     * The argument Bundle is empty, and the fragment reads nothing from it.
     */
    public static AttentionNewsFragment newInstance() {
        Bundle args = new Bundle();
        AttentionNewsFragment fragment = new AttentionNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attention_news_layout, container, false);
        // userId is read once, when the view is created, and is sent with every court-list
        // request; grade is kept as text by string concatenation.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        grade=ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade()+"";
        // lazyLoad needs the view just inflated, because it binds views and looks up the scroll
        // and refresh containers inside it.
        lazyLoad(view);
        return view;
    }
    private String grade;
    private String userId;
    private NestedScrollView nested;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * The order matters: ButterKnife must bind recycleAttention and rvNews before initadapter and
     * initData use them, and mRefreshLayout must be found before initData sets its header.
     * EventBus registration here is paired with unregister in onDestroy.
     */
    public void lazyLoad(View view) {
        mContext = getContext();
        unbinder = ButterKnife.bind(this, view);
        mvpPresent = new AttentionPresent(this);
        nested = (NestedScrollView) view.findViewById(R.id.nested);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        EventBus.getDefault().register(this);
        initadapter();
        initData();
        pageIndexAttention = 1;
        pageIndex = 1;

        // The feed RecyclerView sits inside this NestedScrollView, so reaching the bottom of the
        // scroll view is a second trigger for loading the next page, besides the adapter's own
        // load-more.
        nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view1, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            if (scrollY > oldScrollY) {

                // Bottom is reached when scrollY equals the child's height minus the viewport
                // height; with a 3000px child and a 1200px viewport, that is scrollY 1800.
                if (Math.abs(scrollY-(view1.getChildAt(0).getMeasuredHeight() - view1.getMeasuredHeight()))==0) {
                    PLog.d("olin", "More pageIndex =" +pageIndex  + ",lastPage="+lastPage);

                    // curClickTime is set here and compared again in onLoadMoreRequested, so a
                    // bottom hit within 500 ms of the last accepted load-more request is dropped.
                    curClickTime = System.currentTimeMillis();
                    PLog.i("bo.han", "dp...0时间间隔" + (curClickTime - lastClickTime));
                    if (curClickTime - lastClickTime < 500) {
                        return;
                    }
                    onLoadMoreRequested();

                }
            }
            // The checks below only log the scroll direction and whether the view is at the top or
            // bottom.
            if (scrollY > oldScrollY) {
                Log.i(TAG, "Scroll DOWN");
            }
            if (scrollY < oldScrollY) {
                Log.i(TAG, "Scroll UP");
            }

            if (scrollY == 0) {
                Log.i(TAG, "TOP SCROLL");
            }

            if (scrollY == (view1.getChildAt(0).getMeasuredHeight() - view1.getMeasuredHeight())) {
                Log.i(TAG, "BOTTOM SCROLL");
            }
        });
    }
    private int pageIndexAttention = 1;
    private int pageSizeAttention = 10;
    private int lastPageAttention = 1;
    /**
     * Feed paging state: pageIndex is the last page requested, pageSize the rows per page, and
     * lastPage the page count from the latest non-empty response (it starts at 1).
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int lastPage = 1;

    private String TAG = "bo.han";
    @Override
    public void onResume() {
        super.onResume();
        mvpPresent.getRownumNewsFocusForApp(userId);
    }

    /**
     * Sets up the court list; list is handed to the adapter, and the click handlers index into it
     * by position.
     */
    private void initadapter() {
        list = new ArrayList<>();
        adapter = new AttentionNewsAdapter(R.layout.item_attention_news_layout, list);
        recycleAttention.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAttention.setAdapter(adapter);
        // Only a tap on the rl_more_attention child opens the court attention screen; other child
        // taps are ignored.
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.rl_more_attention) {
                Intent intent = new Intent(mContext, NewsCourtAttentionActivity.class);
                startActivity(intent);
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The court id is sent under the key "courtCode".
                Intent intent = new Intent(mContext, NewsMoreActivity.class);
                intent.putExtra("courtName", list.get(position).getCourtName());
                intent.putExtra("courtCode", list.get(position).getCourtId());
                startActivity(intent);

                // hasNew is compared as the string "1". One second after the next screen is
                // started, the flag is set to 0 and the whole list is redrawn.
                if ("1".equals(list.get(position).getHasNew())) {
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            list.get(position).setHasNew(0);
                            adapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            }

        });
    }

    /**
     * Both add buttons open court selection with request code 2000, which onActivityResult
     * matches.
     */
    @OnClick({R.id.add_attention_bottom, R.id.add_attention})
    public void onViewClicked() {
        Intent add = new Intent(mContext, SelectAttentionCourtActivity.class);
        startActivityForResult(add, 2000);
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and releases the ButterKnife bindings created in lazyLoad.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void disDialog() {

    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error e) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A confirmed court selection clears the court list right away, then reloads it, which in
        // turn reloads the feed from page one.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            list.clear();
            adapter.notifyDataSetChanged();
            pageIndexAttention = 1;
            mvpPresent.getRownumNewsFocusForApp(userId);
        }
    }

    @Override
    public void setAttention(AttentionListBean bean) {

    }

    @Override
    public void setRownumAttention(AttentionRownumListBean bean) {
        // A null result is ignored, and the feed is not reloaded in that case.
        if (bean == null) {
            return;
        }
        try {
            // With null data, the court list stays as it was, but the feed is still reloaded
            // below. With an empty list, the add-attention prompt is shown; otherwise it is
            // hidden.
            if (bean.getData() != null) {
                list.clear();
                if (bean.getData().size() == 0) {
                    addAttention.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    addAttention.setVisibility(View.GONE);

                }
                list.addAll(bean.getData());
                adapter.setNewData(bean.getData());
                adapter.notifyDataSetChanged();
            }
            // Sets showMore only on the item whose index is the last one, then hands list to the
            // adapter again so that row redraws.
            for (AttentionRownumListBean.DataBean dataBean : list) {
                if (list.size() - 1 == list.indexOf(dataBean)) {
                    list.get(list.size() - 1).setShowMore(true);
                    adapter.setNewData(list);

                }
            }
            // After the court list loads, the news list is requested again from the first page,
            // so every court-list refresh also refreshes the news list.
            pageIndex = 1;
            getNewsList(false, pageIndex, pageSize);
            PLog.e("list=====" + list.size());
        } catch (Exception e) {
            // Any exception while filling the list is printed and swallowed, so the feed reload
            // after it may not run.
            e.printStackTrace();
        }
    }

    @Override
    public void doDelNewsFocusForApp(int i) {

    }
    //------------------动态列表----开始

    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    /**
     * beanList is the flat feed the adapter shows: a header row for each court, followed by that
     * court's news rows.
     */
    private NewsMoreAttentonAdapter mAdapter;
    private List<NewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean> beanList;
    private long curClickTime;
    /**
     * lastClickTime is static, so the 500 ms load-more gap is shared by all instances of this
     * fragment.
     */
    private static long lastClickTime;

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsMoreAttentonAdapter(beanList);
        // Attaching to rvNews makes the adapter call onLoadMoreRequested when its load-more row
        // comes into view.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);

        // The custom load-more view shows this end text once loadMoreEnd is called.
        CustomLoadMoreView mLoadMoreView = new CustomLoadMoreView();
        mLoadMoreView.setEndTips("我是有底线的");

        mAdapter.setLoadMoreView(mLoadMoreView);
        mAdapter.setEnableLoadMore(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        // Pull-to-refresh restarts the feed at page one; the refresh header is closed in both
        // callbacks of getNewsList.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getNewsList(true, pageIndex, pageSize);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Type "9" items open in a web view, with the item's content passed as the URL.
                // 500 ms later, the row's isRead is set to "0" and the list is redrawn.
                if ("9".equalsIgnoreCase(beanList.get(position).getType())) {
                    Intent intent = new Intent(getActivity(), PromoteWebViewActivity.class);
                    intent.putExtra("url", beanList.get(position).getContent());
                    intent.putExtra("title", beanList.get(position).getTitle());
                    intent.putExtra("frontCoverImage", beanList.get(position).getFrontCoverImage());
                    intent.putExtra("newsId", beanList.get(position).getId());
                    startActivity(intent);

                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } else {
                    try {
                        // An empty read count counts as 0, so "" becomes 1 and "41" becomes 42 in
                        // the row, 500 ms after the tap. A non-numeric count throws inside the
                        // try, and the details screen still opens after it.
                        String aa = beanList.get(position).getReadCount();
                        if (TextUtils.isEmpty(aa)) {
                            aa = "0";
                        }
                        int finalReadCount = Integer.valueOf(aa) + 1;
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beanList.get(position).setReadCount("" + finalReadCount);
                                beanList.get(position).setIsRead("0");

                                adapter.notifyDataSetChanged();
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //跳转
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    // Other types open the details screen with the news id and a fixed title.
                    intent.putExtra("newsId", beanList.get(position).getId());
                    intent.putExtra("title", "关注");

                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Throttled against curClickTime, as last set by the scroll listener. When pageIndex has
     * reached lastPage, load-more is ended. Otherwise the next page is requested; for example,
     * pageIndex 2 with lastPage 3 fetches page 3, and the next call then ends load-more.
     * lastClickTime is updated in both cases.
     */
    @Override
    public void onLoadMoreRequested() {
        if (curClickTime - lastClickTime < 500) {
            return;
        }
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getNewsList(true, pageIndex, pageSize);
        }
        lastClickTime = curClickTime;
    }

    /**
     * Turns one feed response into rows. Page one replaces the existing rows, and later pages
     * append to them.
     */
    public void setList(NewsMoreAttentionListBean dycBean) {
        try {
            List<NewsMoreAttentionListBean.DataBean.RecordsBean> newsList = dycBean.getData().getRecords();
            // An empty or missing record list ends load-more and returns early; on the first page
            // the old rows are cleared, and lastPage stays as it was.
            if (newsList == null || newsList.size() <= 0) {
                if (pageIndex == 1) {
                    beanList.clear();
                    mAdapter.setNewData(beanList);
                }
                mRefreshLayout.finishLoadMore();
                mAdapter.loadMoreEnd(false);
                return;
            }
            //第一页时清除旧数据
            if (pageIndex == 1) {
                beanList.clear();
                // On page one, load-more is turned off when the rows do not fill the screen.
                mAdapter.disableLoadMoreIfNotFullPage(rvNews);
            }
            for (int i = 0; i < newsList.size(); i++) {
                //每个法院的新闻前添加一个法院名称条目
                NewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean bean = new NewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean();
                bean.setItemType(13);
                bean.setNameCourt(newsList.get(i).getCourtName());
                bean.setFocusId(newsList.get(i).getCourtId());

                beanList.add(bean);
                // Each news item gets a view type from its type, cover image, content and
                // isShowContentImg. A non-empty isShowContentImg of "0", "1" or "2" maps to 11, 10
                // or 12 for types 0, 3 and 2, and for the default case. With isShowContentImg
                // empty, the fallback depends on the branch.
                for (int j = 0; j < newsList.get(i).getNewsList().size(); j++) {
                    try {
                        if (newsList.get(i).getNewsList() == null || newsList.get(i).getNewsList().size() <= 0) {
                            beanList.clear();
                        } else {
                            //根据类型、封面、内容和图片配置确定条目类型
                            String content = newsList.get(i).getNewsList().get(j).getContent();
                            String frontCoverImage = newsList.get(i).getNewsList().get(j).getFrontCoverImage();
                            String isShowContentImg = newsList.get(i).getNewsList().get(j).getIsShowContentImg();
                            // For type "0" or "3" with isShowContentImg empty: no cover and no
                            // content gives 7; no cover with one or two comma parts gives 6; a
                            // cover gives 8.
                            if ("0".equalsIgnoreCase(newsList.get(i).getNewsList().get(j).getType()) || "3".equalsIgnoreCase(newsList.get(i).getNewsList().get(j).getType())) {
                                if (TextUtils.isEmpty(frontCoverImage)) {
                                    if (TextUtils.isEmpty(content)) {//无图片  无内容
                                        if (!TextUtils.isEmpty(isShowContentImg)) {
                                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                                newsList.get(i).getNewsList().get(j).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                                newsList.get(i).getNewsList().get(j).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                newsList.get(i).getNewsList().get(j).setItemType(12);
                                            }
                                        } else {
                                            newsList.get(i).getNewsList().get(j).setItemType(7);
                                        }
                                    } else { //无图片 有内容
                                        // Content is split on commas, and any count other than one
                                        // or two gives 2 before isShowContentImg is checked; for
                                        // example, "a.jpg,b.jpg,c.jpg" has three parts and gives
                                        // 2, while "a.jpg,b.jpg" gives 6 when isShowContentImg is
                                        // empty.
                                        String[] arrayContent = content.split(",");
                                        if (arrayContent.length != 1 && arrayContent.length != 2) {

                                            newsList.get(i).getNewsList().get(j).setItemType(2);
                                        } else {
                                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                                    newsList.get(i).getNewsList().get(j).setItemType(11);
                                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                                    newsList.get(i).getNewsList().get(j).setItemType(10);
                                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                    newsList.get(i).getNewsList().get(j).setItemType(12);
                                                }
                                            } else {
                                                newsList.get(i).getNewsList().get(j).setItemType(6);
                                            }
                                        }
                                    }
                                } else {//有图片
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            newsList.get(i).getNewsList().get(j).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            newsList.get(i).getNewsList().get(j).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            newsList.get(i).getNewsList().get(j).setItemType(12);
                                        }
                                    } else {
                                        newsList.get(i).getNewsList().get(j).setItemType(8);
                                    }

                                }
                            } else if ("1".equalsIgnoreCase(newsList.get(i).getNewsList().get(j).getType())) {
                                newsList.get(i).getNewsList().get(j).setItemType(1);
                            } else if ("2".equalsIgnoreCase(newsList.get(i).getNewsList().get(j).getType())) {
                                if (TextUtils.isEmpty(newsList.get(i).getNewsList().get(j).getContent())) {
                                    newsList.get(i).getNewsList().get(j).setItemType(6);
                                } else {
                                    String[] arrayContent = newsList.get(i).getNewsList().get(j).getContent().split(",");
                                    if (arrayContent.length != 1 && arrayContent.length != 2) {
                                        newsList.get(i).getNewsList().get(j).setItemType(2);
                                    } else if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            newsList.get(i).getNewsList().get(j).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            newsList.get(i).getNewsList().get(j).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            newsList.get(i).getNewsList().get(j).setItemType(12);
                                        }
                                    } else {
                                        newsList.get(i).getNewsList().get(j).setItemType(6);
                                    }
                                }
                            } else if ("9".equalsIgnoreCase(newsList.get(i).getNewsList().get(j).getType())) {
                                newsList.get(i).getNewsList().get(j).setItemType(14);
                            } else if ("4".equalsIgnoreCase(newsList.get(i).getNewsList().get(j).getType())) {
                                newsList.get(i).getNewsList().get(j).setItemType(4);
                            } else {
                                // Any other type uses isShowContentImg, or 0 if it is empty. An
                                // isShowContentImg value outside "0" to "2" leaves the item type
                                // unchanged.
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        newsList.get(i).getNewsList().get(j).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        newsList.get(i).getNewsList().get(j).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        newsList.get(i).getNewsList().get(j).setItemType(12);
                                    }
                                } else {
                                    newsList.get(i).getNewsList().get(j).setItemType(0);
                                }
                            }
                        }
                        // Runs for each news item inside the loop, so the adapter is refreshed and
                        // load-more completed many times per response; the state after the last
                        // item is what shows.
                        mAdapter.setNewData(beanList);
                        mRefreshLayout.finishLoadMore();
                        mAdapter.loadMoreComplete();
                        // The page count is read from this response here, because lastPage is
                        // updated only after the loop.
                        if (Integer.valueOf(dycBean.getData().getPages()) == pageIndex) {
                            mAdapter.loadMoreEnd(false);
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        PLog.e("olin", " getCorrelative e=" + Log.getStackTraceString(e));
                    }
                }
                // The news rows, with their item types now set, are appended right after their
                // court's header row.
                beanList.addAll(newsList.get(i).getNewsList());
            }
            // lastPage is updated only when the response has records, and onLoadMoreRequested
            // reads it.
            lastPage = Integer.valueOf(dycBean.getData().getPages());


        } catch (Throwable e) {
            // A missing data object or a page count that cannot be parsed lands here, leaving the
            // rows as they were.
            e.printStackTrace();
        }
    }

    /**
     * Posts the page number and size as JSON strings under "current" and "size". pageNum is
     * captured by both callbacks, so they can tell which page the response belongs to.
     */
    public void getNewsList(boolean isRefresh, int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("current", pageNum + "");
        map.put("size", pageSize + "");
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.FOCUS_NEWS, new Gson().toJson(map), new BeanCallBack<NewsMoreAttentionListBean>() {
            @Override
            public void onSuccess(NewsMoreAttentionListBean bean) {
                // The refresh header is closed first, then the rows are built; page one also gets
                // the not-full-page check once all rows are in place.
                mRefreshLayout.finishRefresh();
                setList(bean);
                if (pageNum == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mRefreshLayout.finishRefresh();
                // Rolls back a failed later page only if it is still the current one; if page 3
                // fails while pageIndex is 3, pageIndex returns to 2, so the next load-more asks
                // for page 3 again.
                if (pageNum > 1 && pageNum == pageIndex) {
                    pageIndex--;
                    mRefreshLayout.finishLoadMore();
                    mAdapter.loadMoreFail();
                }
                handleError(e);
            }
        }, NewsMoreAttentionListBean.class);
    }

    /**
     * Delivered on the main thread. Any EventAttentionBean reloads the court list, and with it
     * page one of the feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAttentionBean(EventAttentionBean eventGOoodBean) {
        mvpPresent.getRownumNewsFocusForApp(userId);
    }
    //------------------动态列表----结束
}
