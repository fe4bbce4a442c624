/*
 * Shows a paged, pull-to-refresh news feed for one channel, plus a court tab strip for users whose
 * court grade is not "0". lazyLoad reads the user, binds the views, builds the list in initData,
 * may start the court fetch, and then requests page 1. getNewsList posts a page request to one of
 * two endpoints and passes the reply to setList, which reads the page counters, picks an item type
 * for each record and fills beanList. pageIndex, lastPage, fayuanId and getFayuanPosition are
 * shared by load-more, refresh, court tab clicks and the court reload. getAllParentcourt leads to
 * setAllParentCourt and then initArea, which builds the tabs and may request page 1 again for the
 * chosen court.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.WebNewsHowToPublishActivity;
import com.sylavex.lawwisdom.events.EventNewsBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.collection.NewsCourtNewsAdapter;
import com.sylavex.lawwisdom.mvp.collection.NewsCourtPageNewsAdapter;
import com.sylavex.lawwisdom.mvp.collection.NewsListAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.GetParentCourtTypeNewsBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.MyZanActivity;
import com.sylavex.lawwisdom.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.RecyclerItemDecoration;
import com.sylavex.lawwisdom.mvp.news.adapter.TabCourtAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private RecyclerView rvNews;
    private TextView tvHowtoPublish;
    private TextView emptyView;
    private ImageView emptyViewCoutrPage;
    private ImageView imageView;
    private SmartRefreshLayout mRefreshLayout;
    private SmartRefreshLayout mRefreshLayoutCourt;
    private SmartRefreshLayout mRefreshLayoutCourtPage;
    private NewsListAdapter mAdapter;
    private NewsCourtNewsAdapter mAdapterCourt;
    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    /**
     * Backing list of mAdapter. setList clears it on page 1 and appends later pages, and the item
     * click handler indexes it by adapter position.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    private RecyclerView rvNewsPage;
    private NestedScrollView nested;
    LinearLayout llZan;
    LinearLayout llShoucang;
    LinearLayout rlTopSearch;
    private long curClickTime;
    private static long lastClickTime;

    /**
     * Paging for the main list. pageIndex is the page last requested or the one the server reports
     * as current, and lastPage is the server's page count. Both start at 1, so a load-more before
     * the first reply ends at once.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    int pageIndexCourt = 1;
    int pageSizeCourt = 10;
    int lastPageCourt = 1;
    int pageIndexCourtpage = 1;
    int pageSizeCourtPage = 10;
    int lastPageCourtPage = 1;
    /**
     * Channel code taken from the fragment arguments. It picks the endpoint, which header views
     * are shown, whether records may stay pinned, and whether details open with an evaluate flag.
     */
    private String mChannelCode;
    private String mChannelTitle;
    private String userId = "";
    private String grade = "";
    /**
     * Court id sent as courtId. The value "0" means no court has been chosen yet, and
     * setAllParentCourt then picks the first court.
     */
    private String fayuanId = "0";
    private String fayuanName = "本院";
    /**
     * One tab model per parent court, in the same order as courtBean, so a tab index is also a
     * court index.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    private RecyclerView rcArea;
    /**
     * Number of court tabs, used as the grid span count so that all tabs share one row.
     */
    private int count = 1;
    ArrayList<GetParentCourtTypeNewsBean.DataBean> courtBean = null;
    private boolean isRefresh;
    private boolean isRefreshPage;
    private boolean isRefreshCourt;
    private RelativeLayout relativeLayout;
    private ConstraintLayout cons_court_title;

    /**
     * The last clicked court tab. The position lets setAllParentCourt keep that court selected
     * when the tabs are rebuilt, and the name is only logged.
     */
    private String getFayuanName;
    private int getFayuanPosition;

    /**
     * Runs the first load. It registers with EventBus once, reads the user id and court grade,
     * binds the views and builds the list before any request, so the adapter exists when a reply
     * comes in.
     */
    @Override
    public void lazyLoad() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs user info with a court to be present already. The grade is turned into a string so
        // it can be compared with "0".
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() + "";
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        emptyViewCoutrPage = (ImageView) findViewById(R.id.empty_view_login_court);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        nested = (NestedScrollView) findViewById(R.id.nested);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_weather);
        imageView = (ImageView) findViewById(R.id.iv_switch_address);
        rvNewsPage = (RecyclerView) findViewById(R.id.rv_news_login_court);
        llZan = (LinearLayout) findViewById(R.id.ll_zan);
        llShoucang = (LinearLayout) findViewById(R.id.ll_shoucang);
        rlTopSearch = (LinearLayout) findViewById(R.id.rl_top_search);
        rcArea = (RecyclerView) findViewById(R.id.rc_area);
        // Resets to page 1 so that a repeated lazy load starts the list from the top.
        pageIndex = 1;
        initData();
        tabCourtList = new ArrayList<>();
        courtBean = new ArrayList<>();
        // Court tabs are fetched only when the grade is not "0". That fetch can issue its own
        // page-1 request once the courts arrive.
        if (!"0".equalsIgnoreCase(grade)) {
            getAllParentcourt();
        }
        Bundle arguments = getArguments();
        // The arguments must carry channelCode. mChannelTitle is later passed to getNewsList and
        // sent to the details screen as its title.
        mChannelCode = arguments.getString("channelCode");
        mChannelTitle = arguments.getString("channelTitle");
        PLog.d(mChannelCode + "==========");
        // Channel "6" shows the weather and address header. If the user has saved an address under
        // "switch_addresss" plus the user id, that address replaces the title.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String switchAddresss = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(switchAddresss)) {
                mChannelTitle = switchAddresss;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        PLog.d("code:::::" + mChannelCode);
        // Channel "13" shows the top search row and hides the court strip, while "31" and "21"
        // hide both. Any other channel hides only the search row and leaves rcArea as the layout
        // sets it.
        if ("13".equals(mChannelCode)) {
            rlTopSearch.setVisibility(View.VISIBLE);
            rcArea.setVisibility(View.GONE);
        } else {
            rlTopSearch.setVisibility(View.GONE);
        }
        if ("31".equals(mChannelCode)) {
            rlTopSearch.setVisibility(View.GONE);
            rcArea.setVisibility(View.GONE);
        }
        if ("21".equals(mChannelCode)) {

            rlTopSearch.setVisibility(View.GONE);
            rcArea.setVisibility(View.GONE);
        }
        // First page request with the loading state shown. The channel code is sent as tabId.
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the main list: a vertical RecyclerView over beanList, a load-more footer,
     * pull-to-refresh, item clicks that open details, and the header buttons. It must run after
     * the views are bound, because it uses rvNews, mRefreshLayout, imageView, nested, llZan and
     * llShoucang.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsListAdapter(beanList);
        // Makes the adapter call onLoadMoreRequested when the footer of rvNews comes into view.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvNews.setLayoutManager(linearLayoutManager);
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // Footer text shown once loadMoreEnd is called.
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh goes back to page 1 with isLoad true, so the loading state appears,
                // and setList clears beanList before adding the new first page.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                try {
                    final String readCount = beanList.get(position).getReadCount();
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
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
                // The details screen gets the record id and the channel title, plus evaluate "1"
                // only for channel "13".
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);

                if ("13".equals(mChannelCode)) {
                    intent.putExtra("evaluate", "1");
                }
                startActivity(intent);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
                startActivity(intent);
            }
        });
        // This listener only logs. The bottom is reached when scrollY equals the child's height
        // minus the viewport height, e.g. 2400 minus 1800 gives 600. Paging is driven by the
        // adapter, not by this listener.
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {//down
                    final int childHeight = (v.getChildAt(0)).getMeasuredHeight();
                    if (Math.abs((scrollY - (childHeight - v.getMeasuredHeight()))) == 0) {
                        PLog.d("robin", "More pageIndex =" + pageIndex + ",lastPage=" + lastPage);
                        curClickTime = System.currentTimeMillis();
                        PLog.i("jia.lin", "dp...0时间间隔" + (curClickTime - lastClickTime));
                    }
                }

                if (scrollY > oldScrollY) {
                    Log.i("LazyLoadFragment", "Scroll DOWN");
                }
                if (scrollY < oldScrollY) {
                    Log.i("LazyLoadFragment", "Scroll UP");
                }

                if (scrollY == 0) {
                    Log.i("LazyLoadFragment", "TOP SCROLL");
                }

                final int childHeight = (v.getChildAt(0)).getMeasuredHeight();
                if (scrollY == childHeight - v.getMeasuredHeight()) {
                    Log.i("LazyLoadFragment", "BOTTOM SCROLL");

                }
            }
        });

        // Both header buttons open MyZanActivity. ll_zan passes type "1" and ll_shoucang passes
        // type "0".
        llZan.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MyZanActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        });
        llShoucang.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), MyZanActivity.class);
            intent.putExtra("type", "0");
            startActivity(intent);
        });
    }

    /**
     * Stops once pageIndex has reached lastPage. Otherwise it raises pageIndex before requesting
     * that page without the loading state. Example: pageIndex 2 of 5 requests page 3, and if that
     * fails, getNewsList sets the field back to 2.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            // 数据全部加载完毕
            mAdapter.loadMoreEnd(false);
        } else {
            getNewsList(false, ++pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        }
    }


    /**
     * Posts a JSON page request and passes the reply to setList. Channels "21" and "31" use the
     * tab endpoint with only current, size and tabId. Every other channel uses the court endpoint
     * and also sends courtId (fayuanId) and an empty newsTabTwo. The pageIndex parameter hides the
     * field, so the callbacks test and roll back using the page that was requested.
     */
    public void getNewsList(boolean isLoad, int pageIndex, int pageSize, String keywords, String tabId, String tabCode) {
        if (!"21".equalsIgnoreCase(mChannelCode) && !"31".equalsIgnoreCase(mChannelCode)) {
            Map<String, String> params = new HashMap<>();
            params.put("current", "" + pageIndex);
            params.put("size", "" + pageSize);
            params.put("tabId", tabId);
            params.put("courtId", fayuanId);
            params.put("newsTabTwo", "");
            // Only first loads and refreshes show the full loading state. Load-more and court tab
            // clicks pass false, so the footer or the current list stays visible.
            if (isLoad) {
                mStateView.showLoading();
            }
            HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_COURT_NEWS_LISTBYTAB, new Gson().toJson(params), new BeanCallBack<NewsListBean>() {
                @Override
                public void onSuccess(NewsListBean response) {
                    // The content view and the end of the refresh animation come before setList,
                    // so both settle even if setList throws.
                    mStateView.showContent();
                    mRefreshLayout.finishRefresh();
                    setList(response);
                    // For page 1, load-more is turned off when the rows don't fill rvNews, so no
                    // footer request starts on a short list.
                    if (pageIndex == 1) {
                        mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                    }
                }

                @Override
                public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                    mStateView.showContent();
                    mRefreshLayout.finishRefresh();
                    handleError(error);
                    // Rollback applies only to load-more pages after the first. Example: a failed
                    // request for page 4 sets the field back to 3 and shows the footer's failed
                    // state. A failed page-1 request leaves the counters as they were.
                    if (!isLoad && pageIndex > 1) {
                        NewsListFragment.this.pageIndex = pageIndex - 1;
                        mAdapter.loadMoreFail();
                    }
                }
            }, NewsListBean.class);
        } else {
            // The same flow as above, but the court id is not sent.
            Map<String, String> params = new HashMap<>();
            params.put("current", "" + pageIndex);
            params.put("size", "" + pageSize);
            params.put("tabId", tabId);
            if (isLoad) {
                mStateView.showLoading();
            }
            HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_TAB_NEWS_LIST, new Gson().toJson(params), new BeanCallBack<NewsListBean>() {
                @Override
                public void onSuccess(NewsListBean response) {
                    mStateView.showContent();
                    mRefreshLayout.finishRefresh();
                    setList(response);
                    if (pageIndex == 1) {
                        mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                    }
                }

                @Override
                public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                    mStateView.showContent();
                    mRefreshLayout.finishRefresh();
                    handleError(error);
                    if (!isLoad && pageIndex > 1) {
                        NewsListFragment.this.pageIndex = pageIndex - 1;
                        mAdapter.loadMoreFail();
                    }
                }
            }, NewsListBean.class);
        }
    }


    /**
     * Reads the page counters from the reply. If records came back, it gives each record an item
     * type and appends them, after clearing beanList when the page is 1. A null or empty record
     * list clears beanList on any page and shows the empty view with a how-to-publish link. It
     * then hands beanList to the adapter and ends load-more on the last page.
     */
    public void setList(NewsListBean response) {
        List<NewsListBean.DataBean.RecordsBean> list = response.getData().getRecords();
        List<String> topCount = new ArrayList<>();
        // The counters are read before the try block, so a reply without data, or with a
        // non-numeric current or pages, throws to the caller instead of being logged. The server's
        // current page replaces pageIndex. Example: current "3" with pages "5" allows load-more up
        // to page 5.
        pageIndex = Integer.valueOf(response.getData().getCurrent());
        lastPage = Integer.valueOf(response.getData().getPages());
        try {
            if (list != null && list.size() > 0) {
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < list.size(); i++) {
                    String strContent = list.get(i).getContent();
                    String frontImg = list.get(i).getFrontCoverImage();
                    String isShowContentImg = list.get(i).getIsShowContentImg();
                    // Channels 0, 3, 4, 5, 7, 8, 21 and 31 force top to "0", so no record there is
                    // pinned. Other channels keep the server's top flag.
                    if ("3".equals(mChannelCode)
                            || "4".equals(mChannelCode)
                            || "5".equals(mChannelCode)
                            || "7".equals(mChannelCode)
                            || "8".equals(mChannelCode)) {
                        list.get(i).setTop("0");
                    } else if ("0".equals(mChannelCode)) {
                        list.get(i).setTop("0");
                    } else if ("21".equals(mChannelCode)) {
                        list.get(i).setTop("0");
                    } else if ("31".equals(mChannelCode)) {
                        list.get(i).setTop("0");
                    }
                    // item type is chosen from the news type, cover image, content images and isShowContentImg
                    if ("1".equals(list.get(i).getTop())) {
                        // A pinned record gets type 5 whatever its type or images, and it is
                        // counted in topCount.
                        list.get(i).setItemType(5);
                        topCount.add(list.get(i).getTop());
                    } else {
                        // Record types "0" and "3" without a cover image use the content, split on
                        // commas. With one or two parts, isShowContentImg "0", "1" and "2" give
                        // 11, 10 and 12, and an empty flag gives 6. With three or more parts the
                        // type is 2. Example: "a.jpg,b.jpg" with flag "1" gives 10, and "a,b,c"
                        // gives 2. A trailing comma adds no part, so "a.jpg," counts as one.
                        if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                            if (TextUtils.isEmpty(frontImg)) {
                                if (!TextUtils.isEmpty(strContent)) {
                                    String[] split = strContent.split(",");
                                    if (split.length == 1 || split.length == 2) {
                                        if (!TextUtils.isEmpty(isShowContentImg)) {
                                            // A non-empty flag other than "0", "1" or "2" sets no
                                            // type here, so the record keeps whatever item type it
                                            // already had. The same holds in every flag branch
                                            // below.
                                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(12);
                                            }
                                        } else {
                                            //isShowContentImg为空 但是有至多张图片
                                            list.get(i).setItemType(6);
                                        }
                                    } else {
                                        list.get(i).setItemType(2);
                                    }
                                } else {
                                    // With no cover image and empty content, the flag gives 11, 10
                                    // or 12, and with no flag the type is 7.
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            list.get(i).setItemType(12);
                                        }
                                    } else {
                                        list.get(i).setItemType(7);
                                    }
                                }
                            } else {//frontImg不为空
                                // With a cover image, the flag gives 11, 10 or 12, and with no
                                // flag the type is 8.
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        list.get(i).setItemType(12);
                                    }
                                } else {
                                    list.get(i).setItemType(8);
                                }
                            }
                        } else if ("1".equalsIgnoreCase(list.get(i).getType())) {
                            // Type "1" always maps to item type 1.
                            list.get(i).setItemType(1);
                        } else if ("2".equalsIgnoreCase(list.get(i).getType())) {
                            // Type "2" uses the same comma rule as above. Empty content gives 6,
                            // as do one or two parts with no flag.
                            if (!TextUtils.isEmpty(list.get(i).getContent())) {
                                String strContent2 = list.get(i).getContent();
                                if (!TextUtils.isEmpty(strContent2)) {
                                    String[] split = strContent2.split(",");
                                    if (split.length == 1 || split.length == 2) {
                                        if (!TextUtils.isEmpty(isShowContentImg)) {
                                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                                list.get(i).setItemType(12);
                                            }
                                        } else {
                                            list.get(i).setItemType(6);
                                        }
                                    } else {
                                        //多张图片
                                        list.get(i).setItemType(2);
                                    }
                                }
                            } else {
                                list.get(i).setItemType(6);
                            }
                        } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                            // Type "4" maps to item type 4. Any other or missing type uses the
                            // flag when one is present, and otherwise gets type 0.
                            list.get(i).setItemType(4);
                        } else {
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    list.get(i).setItemType(12);
                                }
                            } else {
                                list.get(i).setItemType(0);
                            }
                        }
                    }
                }
                // Pages are appended in the order they arrive. On page 1 the clear above turns
                // this into a replacement.
                beanList.addAll(list);
                PLog.i("jia.lin", "beanlist.." + beanList.size());
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.VISIBLE);
                // The listener is set again each time an empty page arrives.
                tvHowtoPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebNewsHowToPublishActivity.class);
                        startActivity(intent);
                    }
                });
            }
            // Marks the last pinned record with lastTop. This assumes pinned records come first in
            // the page. Example: three pinned records mark index 2.
            if (topCount.size() > 0) {
                list.get(topCount.size() - 1).setLastTop(true);
            }
            // Rebinds the whole beanList, then resets the footer state, which is moved to the end
            // state when this page is the last.
            mAdapter.setNewData(beanList);
            PLog.i("jia.lin", " mAdapter beanlist.." + beanList.size());
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // Example: current "5" with pages "5" switches the footer to its end state, so no
            // further load-more fires.
            if (lastPage == pageIndex) {
                // 数据全部加载完毕
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("robin", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }


    /**
     * Ends the EventBus registration made in lazyLoad.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for each posted EventNewsBean. Its presence gives EventBus.register
     * in lazyLoad a subscriber method, which registration requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean bean) {
    }

    /**
     * Layout that lazyLoad reads all its views from.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout;
    }

    /**
     * Builds the court tab strip from tabCourtList. It uses a grid with count columns, so every
     * court sits in one row, and a zero-spacing decoration. A tab click moves the selection to
     * that tab, switches fayuanId to the court at the same index and reloads page 1.
     */
    private void initArea() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcArea.setLayoutManager(new GridLayoutManager(getContext(), count));
        final TabCourtAdapter tabCourtAdapter = new TabCourtAdapter(R.layout.item_tab_court_second, tabCourtList);
        rcArea.addItemDecoration(new RecyclerItemDecoration(SmartUtil.dp2px(0), SmartUtil.dp2px(0), count));
        rcArea.setAdapter(tabCourtAdapter);
        // Holds the same list object as tabCourtList, so the clicks see the tabs as
        // setAllParentCourt last rebuilt them.
        final ArrayList finalTabList = tabCourtList;
        tabCourtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                for (int j = 0; j < finalTabList.size(); j++) {
                    ((GetCourtTypeBean.DataBean) finalTabList.get(j)).setSelect(false);
                    if (j == i) {
                        ((GetCourtTypeBean.DataBean) finalTabList.get(i)).setSelect(true);
                    }
                }
                try {
                    // Returns without reloading when the court has no id, though the selection
                    // flags have already changed. An index beyond courtBean throws, is caught, and
                    // the court list is fetched again.
                    if (courtBean == null || TextUtils.isEmpty(courtBean.get(i).getCourtId())) {
                        return;
                    }
                    // The id, name and position are saved first, so a later court reload can keep
                    // this tab selected. The request passes isLoad false, so no loading state is
                    // shown.
                    fayuanId = courtBean.get(i).getCourtId();
                    getFayuanName = courtBean.get(i).getShortName();
                    getFayuanPosition = i;
                    tabCourtAdapter.setNewData(finalTabList);
                    pageIndex = 1;
                    getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                    getAllParentcourt();
                }
            }
        });
        tabCourtAdapter.setNewData(tabCourtList);
    }

    /**
     * Sends a GET for the parent court list and builds the tabs on success. Failures are ignored,
     * so the tabs and fayuanId stay as they were.
     */
    public void getAllParentcourt() {
        Map<String, String> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_ALL_PARENTCOURT, new BeanCallBack<GetParentCourtTypeNewsBean>() {
            @Override
            public void onSuccess(GetParentCourtTypeNewsBean response) {
                setAllParentCourt(response);
                // Repeats the short-page check while the list is still on page 1.
                if (pageIndex == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, GetParentCourtTypeNewsBean.class);
    }

    /**
     * Does nothing for a null or empty court list. Otherwise it keeps the response list as
     * courtBean and builds one tab per court, labelled with its short name, with the first tab
     * selected. It then fixes fayuanId and builds the strip.
     */
    public void setAllParentCourt(GetParentCourtTypeNewsBean response) {
        if (response.getData() == null || response.getData().size() <= 0) {
            return;
        }
        tabCourtList.clear();
        courtBean = new ArrayList<>();
        // The cast requires the list in the response to be an ArrayList at runtime.
        courtBean = (ArrayList<GetParentCourtTypeNewsBean.DataBean>) response.getData();
        for (int i = 0; i < response.getData().size(); i++) {
            if (i == 0) {
                GetCourtTypeBean.DataBean beanD = new GetCourtTypeBean.DataBean();
                beanD.setLabel(courtBean.get(i).getShortName());
                beanD.setValue("");
                beanD.setSelect(true);
                tabCourtList.add(beanD);
            } else {
                GetCourtTypeBean.DataBean beanD = new GetCourtTypeBean.DataBean();
                beanD.setLabel(courtBean.get(i).getShortName());
                beanD.setSelect(false);
                beanD.setValue("");
                tabCourtList.add(beanD);
            }
        }
        PLog.i("jia.lin", "getFayuanName..." + getFayuanName + getFayuanPosition);
        // The tab count becomes the grid span count in initArea.
        count = tabCourtList.size();
        // On the first load, fayuanId is still "0", so the first court is chosen and the news is
        // requested again for it. Later reloads
        // keep the court at the last clicked position and rebuild the tabs so that only that
        // position is selected.
        if ("0".equalsIgnoreCase(fayuanId)) {
            fayuanId = courtBean.get(0).getCourtId();
            pageIndex = 1;
            getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        } else {
            // The saved position must lie within the new court list. Example: position 2 with only
            // two courts throws.
            fayuanId = courtBean.get(getFayuanPosition).getCourtId();
            tabCourtList.clear();
            for (int i = 0; i < count; i++) {
                if (getFayuanPosition == i) {
                    GetCourtTypeBean.DataBean beanD = new GetCourtTypeBean.DataBean();
                    beanD.setLabel(courtBean.get(i).getShortName());
                    beanD.setValue("");
                    beanD.setSelect(true);
                    tabCourtList.add(beanD);
                } else {
                    GetCourtTypeBean.DataBean beanD = new GetCourtTypeBean.DataBean();
                    beanD.setLabel(courtBean.get(i).getShortName());
                    beanD.setSelect(false);
                    beanD.setValue("");
                    tabCourtList.add(beanD);
                }
            }
        }
        // The strip is built only after the tab models are final, so the new adapter starts with
        // the rebuilt list.
        if (!"0".equalsIgnoreCase(grade)) {
            initArea();
        }
    }

}
