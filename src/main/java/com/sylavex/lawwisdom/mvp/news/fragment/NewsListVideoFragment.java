/*
 * Shows a paged list of video news items for one channel, with headers for sort order (newest or
 * most played), area and sub-type filters, plus a looping banner. lazyLoad reads the channel
 * arguments and binds views, then calls initData (adapters, listeners, filter requests) and
 * initView (banner), adds the headers and requests page 1. Each filter or sort change resets
 * pageIndex to 1 and calls getNewsList. On success that call feeds setList, which gives every
 * record a view type and then replaces or extends beanList. The shared fields sort, court,
 * newsTabTwo, pageIndex and lastPage decide both the request URL and the paging, and a sticky
 * title frame opens a popup that reuses the same filter adapters.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.WebNewsHowToPublishActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.TuiGuangBean;
import com.sylavex.lawwisdom.mvp.collection.NewsListAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.CourtNewsTabBean;
import com.sylavex.lawwisdom.mvp.collection.bean.GetDictByTypeBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.adapter.ImageTitleAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.banner.bean.BannerDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.MyLinearLayoutManager;
import com.sylavex.lawwisdom.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.TabAreaAdapter;
import com.sylavex.lawwisdom.mvp.news.adapter.TabSecondAdapter;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.youth.banner.Banner;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Supplies its layout through setContentView and its first-show setup through lazyLoad to
 * LazyLoadFragment. mStateView, findViewById, handleError and disDialog are not declared here and
 * come from the superclass chain. It also receives the adapter's load-more callback.
 */
public class NewsListVideoFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private NewsListAdapter mAdapter;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * One-based page of the last request. It is reset to 1 by every filter, sort or refresh
     * action, and raised only by onLoadMoreRequested.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count taken from the latest successful response. onLoadMoreRequested and setList
     * compare it with pageIndex to stop paging.
     */
    int lastPage = 1;
    private String mChannelCode;
    private String mChannelTitle;
    /**
     * Backing list handed to mAdapter. It is changed in place and then notified, so it must stay
     * the same instance.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;
    List<BannerDataBean.DataBean> bannerList = new ArrayList<>();
    private String mChannelId;
    private TextView emptyView;
    private TextView tvTitleTab;
    /**
     * Used as the suffix of the stored switched-address key for channel code "6".
     */
    private String userId = "";
    private RelativeLayout relativeLayout;
    /**
     * Value of the selected sub-type tab, sent as newsTabTwo; it is empty while the leading
     * all-videos entry is chosen.
     */
    private String newsTabTwo = "";
    private ImageView imageView;
    /**
     * Sub-type tabs whose first entry is a synthetic all-videos item. It is shared by the header
     * row and the popup through mTabSecondAdapter.
     */
    private ArrayList<GetDictByTypeBean.DataBean> tabList = new ArrayList<>();
    private TabSecondAdapter mTabSecondAdapter;
    private ArrayList<String> typeList;
    private RecyclerView rcType;
    private RecyclerView rcArea;
    private FrameLayout frameTitle;
    private boolean isReques = false;
    /**
     * Area tabs whose first entry is a synthetic all-areas item with an empty court id. It is
     * shared by the header row and the popup through mTabAreaAdapter.
     */
    List<CourtNewsTabBean.DataBean> courtTabList = new ArrayList<>();
    /**
     * Sort order sent as sortColumn: "0" shows the newest-published label in the sticky title and
     * any other value shows the most-played label.
     */
    String sort = "0";
    /**
     * Court id sent as publishCourt. It is empty for the all-areas entry, so the request then
     * carries no area restriction value.
     */
    String court = "";
    private TextView newsOrder;
    private TextView countOrder;
    private TabAreaAdapter mTabAreaAdapter;
    /**
     * Label of the chosen sub-type tab, shown only in the sticky title text.
     */
    private String newsTabTwoText = "全部视频";
    /**
     * Label of the chosen area tab, shown only in the sticky title text.
     */
    private String courtText = "全部地区";
    private View miniVideo;
    private boolean isRefresh;
    private String mediaShow;
    /**
     * Stays null until the title frame is first tapped. After that it holds the most recently
     * inflated popup content, which is why the tab handlers check it before hiding it.
     */
    private View popupView;
    private NestedScrollView nested;
    private static long lastClickTime;
    private long curClickTime;
    private RecyclerView rvNews;
    private Banner banner;
    private TextView tvHowtoPublish;

    /**
     * Runs the one-time setup in order: views are bound first, because initData attaches adapters
     * to rcType, rcArea and rvNews and initView needs banner. Headers can be added only after
     * initData has created mAdapter.
     */
    @Override
    public void lazyLoad() {

        // Requires that application user info is already loaded; the id becomes part of the
        // per-user address key read below.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        mediaShow = SpUtils.getString("mediaShow", "");

        // Needs an arguments bundle; a missing key yields a null string, which later reaches the
        // dictionary URL as text.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        mChannelId = getArguments().getString("channelId");
        PLog.d("lin.wang", "video..." + mChannelId + mChannelTitle);

        rvNews = findViewById(R.id.rv_news);
        emptyView = findViewById(R.id.empty_view);
        tvHowtoPublish = findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        relativeLayout = findViewById(R.id.rl_weather);
        imageView = findViewById(R.id.iv_switch_address);

        // The headers are inflated without a parent and added to mAdapter below in this order:
        // sort row, area row, type row, mini banner.
        View headerViewMost = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_most_layout, null);
        View headerViewAre = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_area_layout, null);
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_type_layout, null);

        miniVideo = LayoutInflater.from(getContext()).inflate(R.layout.add_header_video_mini, null);
        View viewById = miniVideo.findViewById(R.id.tv_banner);
        viewById.setOnClickListener(view -> {
        });

        rcType = headerView.findViewById(R.id.rc_type);
        rcArea = headerViewAre.findViewById(R.id.rc_area);

        newsOrder = headerViewMost.findViewById(R.id.tv_news_order);
        tvTitleTab = findViewById(R.id.tv_title_tab);
        countOrder = headerViewMost.findViewById(R.id.tv_count_order);

        frameTitle = findViewById(R.id.frame_title);
        // Tapping the sticky title hides it and opens the filter popup. After 400 ms the popup
        // content is hidden again if the list is still moving, since a scroll state of 0 means
        // idle.
        frameTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameTitle.setVisibility(View.GONE);
                showPopwindow(view);

                AppUtils.getHandler().postDelayed(() -> {
                    if (rvNews.getScrollState() != 0) {
                        popupView.setVisibility(View.GONE);
                    } else {
                        popupView.setVisibility(View.VISIBLE);
                    }
                }, 400);
            }
        });


        banner = findViewById(R.id.banner);

        // initData must come before the addHeaderView calls because mAdapter is created there. It
        // also starts the tab and area requests, which finish later and in no fixed order.
        initData();
        initView();

        pageIndex = 1;
        mAdapter.addHeaderView(headerViewMost);
        mAdapter.addHeaderView(headerViewAre);
        mAdapter.addHeaderView(headerView);
        mAdapter.addHeaderView(miniVideo);
        PLog.d(mChannelCode + "==========");

        // Only channel "6" shows the address bar. If this user saved a switched address, it
        // replaces the channel title used by later requests and passed to the details screen.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String judge_address = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(judge_address)) {
                mChannelTitle = judge_address;
            }

        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // The first load passes true so getNewsList shows the loading state; the user-driven
        // reloads below pass false.
        getNewsList(true, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);

        // The header sort buttons set sort, reset paging and swap the highlight between the two
        // buttons. They reload without the loading overlay and keep the current area and sub-type.
        newsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = "0";
                pageIndex = 1;
                newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                newsOrder.setTextColor(getResources().getColor(R.color.high_color));
                countOrder.setTextColor(getResources().getColor(R.color.title_color));
                countOrder.setBackgroundColor(getResources().getColor(R.color.white));

                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });

        countOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sort = "1";
                pageIndex = 1;
                countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                countOrder.setTextColor(getResources().getColor(R.color.high_color));
                newsOrder.setTextColor(getResources().getColor(R.color.title_color));
                newsOrder.setBackgroundColor(getResources().getColor(R.color.white));

                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
    }

    /**
     * Configures the banner to loop every 5000 ms with a right-aligned circle indicator, rounded
     * corners and a 12 dp bottom margin. It is bound to bannerList through imageTitleAdapter.
     */
    private void initView() {
        banner.isAutoLoop(true);
        banner.setLoopTime(5000);
        imageTitleAdapter = new ImageTitleAdapter(bannerList, getActivity());
        banner.setIndicator(new CircleIndicator(getActivity()));
        banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
        banner.setAdapter(imageTitleAdapter);
        banner.setBannerRound(20);
        banner.setIndicatorMargins(new IndicatorConfig.Margins(
                0, 0,
                BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object o, int position) {
                // A banner item without an ID opens nothing and only shows a wait-and-retry toast.
                if (bannerList.get(position).getID() != null) {

                    Intent intent = new Intent(getContext(), NewsDetailsActivity.class);
                    intent.putExtra("newsId", bannerList.get(position).getID());
                    startActivity(intent);
                } else {
                    CustomToast.showToast("数据正在加载中，请稍后再试");
                }
            }
        });

        banner.start();

    }

    /**
     * Fetches the area list and rebuilds courtTabList with the all-areas entry highlighted and
     * every server area unhighlighted. Each successful response therefore shows the all-areas
     * entry as selected.
     */
    private void initArea() {
        HashMap<String, String> map = new HashMap<>();

        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_AREA_LIST,
                new BeanCallBack<CourtNewsTabBean>() {
                    @Override
                    public void onSuccess(CourtNewsTabBean bean) {

                        courtTabList.clear();

                        courtTabList.add(new CourtNewsTabBean.DataBean("", "全部地区", R.drawable.shape_bg_court_tab, getResources().getColor(R.color.high_color)));
                        for (int i = 0; i < bean.getData().size(); i++) {

                            courtTabList.add(new CourtNewsTabBean.DataBean(bean.getData().get(i).getCourtId(), bean.getData().get(i).getName(),
                                    R.color.white, getResources().getColor(R.color.black)));

                        }

                        mTabAreaAdapter.setNewData(courtTabList);

                        // On page 1, turns off load-more when the current rows do not fill the
                        // screen, so the footer does not trigger a request at once.
                        if (pageIndex == 1) {
                            mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                        }
                    }

                    @Override
                    public void onFail(Error e) {
                        handleError(e);
                    }
                }, CourtNewsTabBean.class);
    }

    private ImageTitleAdapter imageTitleAdapter;

    /**
     * Creates the lists and adapters and binds two horizontal tab rows and the vertical news list.
     * It then registers every list listener and fires the sub-type and area requests, so the
     * rcType, rcArea, rvNews, mRefreshLayout and imageView fields must already be bound.
     */
    private void initData() {
        beanList = new ArrayList<>();

        typeList = new ArrayList<>();

        mTabSecondAdapter = new TabSecondAdapter(R.layout.item_tab_second, tabList);
        mTabAreaAdapter = new TabAreaAdapter(R.layout.item_tab_second, courtTabList);
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(getContext());
        staggeredGridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcType.setLayoutManager(staggeredGridLayoutManager);
        rcType.setAdapter(mTabSecondAdapter);

        LinearLayoutManager staggeredGridLayoutManagerAre = new LinearLayoutManager(getContext());
        staggeredGridLayoutManagerAre.setOrientation(RecyclerView.HORIZONTAL);
        rcArea.setLayoutManager(staggeredGridLayoutManagerAre);
        rcArea.setAdapter(mTabAreaAdapter);

        mAdapter = new NewsListAdapter(beanList);
        // Registers this fragment as the load-more listener for rvNews; the adapter calls
        // onLoadMoreRequested when the footer comes into view.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new MyLinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvNews.setAdapter(mAdapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        // The custom footer shows its end text once loadMoreEnd is called from setList or
        // onLoadMoreRequested.
        mAdapter.setEnableLoadMore(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        // Pull-to-refresh reloads page 1 with the current filters; getNewsList stops the refresh
        // animation on both success and failure.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                isRefresh = true;
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });


        // Choosing a sub-type clears the visible rows at once, stores its value and label, and
        // highlights only the tapped tab. It hides the popup and sticky title if a popup exists,
        // then reloads page 1.
        mTabSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex = 1;
                newsTabTwo = tabList.get(position).getValue();
                newsTabTwoText = tabList.get(position).getLabel();
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position) {
                        tabList.get(i).setBgColor(R.drawable.shape_bg_court_tab);
                        tabList.get(i).setTextColor(getResources().getColor(R.color.high_color));
                    } else {
                        tabList.get(i).setBgColor(R.color.white);
                        tabList.get(i).setTextColor(getResources().getColor(R.color.black));
                    }
                }

                mTabSecondAdapter.setNewData(tabList);
                if (popupView != null) {
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }

                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });

        // Opens the details screen for the tapped record. Its read count is raised by one 500 ms
        // later, so the list shows the new count on return.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                try {

                    String strVlew = beanList.get(position).getReadCount();
                    // An empty count counts as 0. For example "12" becomes 13 and "" becomes 1,
                    // while a non-numeric count throws, is caught, and leaves the row unchanged
                    // but still opens the details screen.
                    Integer viewNum = Integer.valueOf(TextUtils.isEmpty(strVlew) ? "0" : strVlew);
                    int nums = viewNum + 1;

                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            beanList.get(position).setReadCount(nums + "");
                            beanList.get(position).setIsRead("0");

                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);

                startActivity(intent);
            }
        });

        // Choosing an area clears the visible rows, stores the area's court id and label and
        // highlights only that tab. It hides the popup and sticky title if present, then reloads
        // page 1.
        mTabAreaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex = 1;
                court = courtTabList.get(position).getCourtId();
                courtText = courtTabList.get(position).getName();
                for (int i = 0; i < courtTabList.size(); i++) {
                    if (i == position) {
                        courtTabList.get(i).setBgColor(R.drawable.shape_bg_court_tab);
                        courtTabList.get(i).setTextColor(getResources().getColor(R.color.high_color));
                    } else {
                        courtTabList.get(i).setBgColor(R.color.white);
                        courtTabList.get(i).setTextColor(getResources().getColor(R.color.black));
                    }
                }
                if (popupView != null) {
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }
                mTabAreaAdapter.setNewData(courtTabList);

                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intentWeb = new Intent(getContext(), SwitchAddressActivity.class);
                startActivity(intentWeb);
            }
        });

        // The two filter requests are asynchronous; each rebuilds its own tab list when it
        // answers, independent of the news request made later in lazyLoad.
        getDictByType();
        initArea();

        // Shows the sticky title once the first visible position is 1 or more and hides it at the
        // top. For example, with sort "1", area A and sub-type B, the title reads the most-played
        // label, then " · A · B".
        rvNews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager != null && manager instanceof LinearLayoutManager) {

                    int firstItemPosition = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    if (firstItemPosition >= 1) {
                        frameTitle.setVisibility(View.VISIBLE);
                        String tab = "0".equals(sort) ? "最新发布" : "最多播放";
                        tvTitleTab.setText(tab + " · " + courtText + " · " + newsTabTwoText);
                    } else {
                        frameTitle.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Ends paging when the current page is already the last one. Otherwise it advances one page
     * and requests it: with lastPage 3 and pageIndex 2, page 3 is requested and the next call ends
     * paging.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
        }
    }

    /**
     * Builds the GET URL from the shared sort and court fields and the given tab, with isPublic
     * fixed at 0. isDia chooses whether the loading state is shown first.
     */
    public void getNewsList(boolean isDia, int currentPage, int pageSize, String keyword, String channelCode, String title, String tab) {
        HashMap<String, String> map = new HashMap<>();
        map.put("current", currentPage + "");
        map.put("size", pageSize + "");
        map.put("sortColumn", sort + "");
        map.put("publishCourt", court + "");
        map.put("newsTabTwo", tab + "");
        map.put("isPublic", 0 + "");
        PLog.d(map.toString());

        if (isDia) {
            mStateView.showLoading();
        }

        String videoLiet = ExecuteConstants.GET_VIDEO_LIST + "?" +
                "current=" + currentPage + "&" +
                "size=" + pageSize + "&" +
                "sortColumn=" + sort + "&" +
                "publishCourt=" + court + "&" +
                "newsTabTwo=" + tab + "&" +
                "isPublic=" + 0;

        HttpExcueWorkUtils.getInstance().get(videoLiet, new BeanCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean bean) {

                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(bean);
            }

            @Override
            public void onFail(Error e) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                // Undoes the page advance only for a failed load-more page whose number still
                // matches pageIndex. For example, if page 3 fails, pageIndex returns to 2 and the
                // footer offers a retry; a page-1 failure keeps the current rows.
                if (currentPage > 1 && pageIndex == currentPage) {
                    pageIndex = currentPage - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(e);
            }
        }, NewsListBean.class);
    }

    /**
     * Gives each record an item type that selects its row layout. On page 1 it replaces beanList,
     * and on later pages it appends. It then updates the empty views and sets the footer state
     * from lastPage.
     */
    public void setList(NewsListBean bean) {

        List<NewsListBean.DataBean.RecordsBean> records = bean.getData().getRecords();

        List<String> topList = new ArrayList<>();

        // The page count is read before any records are examined, so even an empty page updates
        // lastPage.
        lastPage = Integer.valueOf(bean.getData().getPages());
        try {
            if (records != null && records.size() > 0) {

                // Page 1 clears the old rows before the new ones are added, which keeps a refresh
                // or filter change from mixing result sets.
                if (pageIndex == 1) {

                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                    mAdapter.notifyDataSetChanged();
                }

                for (int i = 0; i < records.size(); i++) {

                    String content = records.get(i).getContent();
                    String frontCoverImage = records.get(i).getFrontCoverImage();
                    String isShowContentImg = records.get(i).getIsShowContentImg();

                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode)
                            || "5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode)) {
                        records.get(i).setTop("0");//制定频道不能置顶
                    }

                    // Precedence is: a top flag first, then the record type. For types "0", "3"
                    // and "2", the count of comma-separated image URLs in content picks between
                    // single-image and three-image styles.
                    if ("1".equals(records.get(i).getTop())) {//置顶优先级最前
                        records.get(i).setItemType(5);//置顶
                        topList.add(records.get(i).getTop());
                    } else if ("0".equalsIgnoreCase(records.get(i).getType()) ||
                            "3".equalsIgnoreCase(records.get(i).getType())) {//图文

                        if (TextUtils.isEmpty(frontCoverImage)) {

                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(isShowContentImg)) {

                                    // A non-empty isShowContentImg outside "0", "1" and "2" sets
                                    // no type here, so the record keeps whatever item type it
                                    // already had. The same holds in each branch below that tests
                                    // it.
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(11);//大图
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(10);//小图
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(12);//三张图
                                    }
                                } else {
                                    records.get(i).setItemType(7);//无图
                                }
                            } else {

                                // One or two URLs count as a single-image record, and three or
                                // more as a three-image record. For example "a.jpg,b.jpg" with no
                                // display flag becomes type 6, and "a,b,c" becomes type 2.
                                String[] urlArr = content.split(",");

                                if (urlArr.length == 1 || urlArr.length == 2) {

                                    if (!TextUtils.isEmpty(isShowContentImg)) {

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);//大图
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);//小图
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);//三张图
                                        }
                                    } else {
                                        records.get(i).setItemType(6);//小图
                                    }
                                } else {
                                    records.get(i).setItemType(2);//3张图
                                }
                            }
                        } else {

                            // A record with a cover image uses the display flag when it is set and
                            // otherwise becomes type 8.
                            if (!TextUtils.isEmpty(isShowContentImg)) {

                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(11);//大图
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(10);//小图
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(12);//三张图
                                }
                            } else {
                                records.get(i).setItemType(8);//大图
                            }
                        }

                    } else if ("1".equalsIgnoreCase(records.get(i).getType())) {//视频

                        records.get(i).setItemType(1);//视频
                    } else if ("2".equalsIgnoreCase(records.get(i).getType())) {//图集

                        // A gallery record with empty content becomes type 6; otherwise it follows
                        // the same URL-count rule as the picture-and-text case.
                        if (!TextUtils.isEmpty(records.get(i).getContent())) {

                            String url = records.get(i).getContent();
                            if (!TextUtils.isEmpty(url)) {

                                String[] urlArr = url.split(",");
                                if (urlArr.length == 1 || urlArr.length == 2) {

                                    if (!TextUtils.isEmpty(isShowContentImg)) {

                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);//大图
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);//小图
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);//三张图
                                        }
                                    } else {
                                        records.get(i).setItemType(6);//小图
                                    }
                                } else {
                                    records.get(i).setItemType(2);//3张图
                                }
                            }

                        } else {
                            records.get(i).setItemType(6);//小图
                        }

                    } else if ("4".equalsIgnoreCase(records.get(i).getType())) {//广告结构

                        records.get(i).setItemType(4);//广告
                    } else {
                        if (!TextUtils.isEmpty(isShowContentImg)) {

                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(11);//大图
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(10);//小图
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(12);//三张图
                            }
                        } else {
                            records.get(i).setItemType(0);//缺省
                        }
                    }
                }

                // Records are appended only after all have been classified, so each row arrives
                // with its final type.
                beanList.addAll(records);

                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);

                mAdapter.notifyDataSetChanged();
            } else if (pageIndex == 1) {

                // An empty first page clears the whole list; a later page keeps the rows already
                // shown. It then shows the empty text and the how-to-publish link.
                beanList.clear();
                frameTitle.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                mAdapter.notifyDataSetChanged();
                if (popupView != null) {
                    popupView.setVisibility(View.GONE);
                }

                tvHowtoPublish.setVisibility(View.VISIBLE);
                tvHowtoPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intentWeb = new Intent(getContext(), WebNewsHowToPublishActivity.class);
                        startActivity(intentWeb);
                    }
                });
            }

            // Marks the record at index topCount-1 as the last top item, which assumes top records
            // come first in the response. With two top records, records.get(1) is marked.
            if (topList.size() > 0) {
                records.get(topList.size() - 1).setLastTop(true);
            }

            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            mRefreshLayout.finishLoadMore();

            // Completes the current load-more cycle and switches the footer to its end text when
            // this page equals the page count. For example, a first response with pages "1" ends
            // paging at once.
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                //当前页数与总页数相同
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            // Any exception during classification or view updates is only logged; the views keep
            // whatever state was reached before it.
            e.printStackTrace();
            PLog.e("tommy", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Requests the sub-type tabs for this channel id. A non-empty answer rebuilds tabList with a
     * highlighted all-videos entry whose value is empty, while an empty answer keeps the current
     * tabs.
     */
    public void getDictByType() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "ex_news_tab_sp");

        String dictLiet = ExecuteConstants.GET_DICT_BY_TYPE + "?" +
                "exNewsTabId=" + mChannelId;

        HttpExcueWorkUtils.getInstance().get(dictLiet, new BeanCallBack<GetDictByTypeBean>() {
            @Override
            public void onSuccess(GetDictByTypeBean bean) {

                if (bean.getData().size() > 0) {
                    isReques = true;
                    tabList.clear();

                    GetDictByTypeBean.DataBean tab = new GetDictByTypeBean.DataBean();
                    tab.setLabel("全部视频");
                    tab.setValue("");
                    tab.setBgColor(R.drawable.shape_bg_court_tab);
                    tab.setTextColor(getResources().getColor(R.color.high_color));
                    tabList.add(tab);

                    for (int i = 0; i < bean.getData().size(); i++) {

                        GetDictByTypeBean.DataBean tabData = new GetDictByTypeBean.DataBean();
                        tabData.setLabel(bean.getData().get(i).getLabel());
                        tabData.setValue(bean.getData().get(i).getValue());
                        tabData.setBgColor(R.color.white);
                        tabData.setTextColor(getResources().getColor(R.color.black));
                        tabList.add(tabData);
                    }

                    mTabSecondAdapter.setNewData(tabList);
                }

                // As in initArea, this stops an immediate load-more when page 1 does not fill the
                // list.
                if (pageIndex == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(Error e) {
                handleError(e);
            }
        }, GetDictByTypeBean.class);
    }

    /**
     * Inflates a fresh popup on each call and hides the anchor. The popup's rows are bound to the
     * same two tab adapters, so a selection made in either place shows in both, and its own sort
     * buttons start highlighted to match sort.
     */
    private void showPopwindow(View view) {

        view.setVisibility(View.GONE);
        popupView = getLayoutInflater().inflate(R.layout.pop_video_gone_show, null);

        RecyclerView popRcType = popupView.findViewById(R.id.rc_type);
        RecyclerView popRcArea = popupView.findViewById(R.id.rc_area);
        TextView newsOrder = popupView.findViewById(R.id.tv_news_order);
        TextView countOrder = popupView.findViewById(R.id.tv_count_order);

        if ("0".equals(sort)) {
            newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
            newsOrder.setTextColor(getResources().getColor(R.color.high_color));
            countOrder.setTextColor(getResources().getColor(R.color.title_color));
            countOrder.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
            countOrder.setTextColor(getResources().getColor(R.color.high_color));
            newsOrder.setTextColor(getResources().getColor(R.color.title_color));
            newsOrder.setBackgroundColor(getResources().getColor(R.color.white));
        }

        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(getContext());
        staggeredGridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        popRcType.setLayoutManager(staggeredGridLayoutManager);
        popRcType.setAdapter(mTabSecondAdapter);

        LinearLayoutManager staggeredGridLayoutManagerAre = new LinearLayoutManager(getContext());
        staggeredGridLayoutManagerAre.setOrientation(RecyclerView.HORIZONTAL);
        popRcArea.setLayoutManager(staggeredGridLayoutManagerAre);
        popRcArea.setAdapter(mTabAreaAdapter);

        // The window is focusable and closes on outside touches. The negative y offset in
        // showAsDropDown places it over the anchor frame rather than below it.
        PopupWindow window = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();

        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        window.showAsDropDown(view, 0, -view.getHeight());

        // The popup sort buttons restyle both the popup buttons and the header buttons, which are
        // reached through the outer instance because local variables shadow them. They reset to
        // page 1, hide the popup content and sticky title, and reload with the loading state.
        newsOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = "0";

                newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                newsOrder.setTextColor(getResources().getColor(R.color.high_color));
                countOrder.setTextColor(getResources().getColor(R.color.title_color));
                countOrder.setBackgroundColor(getResources().getColor(R.color.white));

                NewsListVideoFragment.this.newsOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                NewsListVideoFragment.this.newsOrder.setTextColor(getResources().getColor(R.color.high_color));
                NewsListVideoFragment.this.countOrder.setTextColor(getResources().getColor(R.color.title_color));
                NewsListVideoFragment.this.countOrder.setBackgroundColor(getResources().getColor(R.color.white));

                if (popupView != null) {
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }

                getNewsList(true, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });

        countOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sort = "1";

                countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                countOrder.setTextColor(getResources().getColor(R.color.high_color));
                newsOrder.setTextColor(getResources().getColor(R.color.title_color));
                newsOrder.setBackgroundColor(getResources().getColor(R.color.white));

                NewsListVideoFragment.this.countOrder.setBackgroundResource(R.drawable.shape_bg_court_tab);
                NewsListVideoFragment.this.countOrder.setTextColor(getResources().getColor(R.color.high_color));
                NewsListVideoFragment.this.newsOrder.setTextColor(getResources().getColor(R.color.title_color));
                NewsListVideoFragment.this.newsOrder.setBackgroundColor(getResources().getColor(R.color.white));

                if (popupView != null) {
                    pageIndex = 1;
                    popupView.setVisibility(View.GONE);
                    frameTitle.setVisibility(View.GONE);
                }

                getNewsList(true, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
    }

    private String fengmian;

    /**
     * Requests promotional items for position 3 and loads the first item's cover into the mini
     * header image, with a placeholder while loading and on error. A failed request hides the
     * banner.
     */
    public void getTuiGuang() {
        String url = ExecuteConstants.BANNER + "?weizhixuhao=3";

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TuiGuangBean>() {
            @Override
            public void onSuccess(TuiGuangBean bean) {
                disDialog();

                if (bean.getData() != null && bean.getData().size() > 0) {
                    fengmian = bean.getData().get(0).getFengmian();
                    if (!TextUtils.isEmpty(fengmian)) {
                        ImageView ivAvatar = miniVideo.findViewById(R.id.tv_banner);
                        RequestOptions options = new RequestOptions()
                                .dontAnimate()
                                .error(R.drawable.placehold_image)
                                .placeholder(R.drawable.placehold_image);
                        // The image is loaded with the application context, so the request is not
                        // tied to this fragment's lifecycle. The cover value is appended to the
                        // shared image base URL.
                        Glide.with(ContextApplicationLike.mContext)
                                .load(Constants.HTTPIMAGEURL + fengmian)
                                .apply(options)
                                .into(ivAvatar);

                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();

                banner.setVisibility(View.GONE);
            }
        }, TuiGuangBean.class);
    }

    /**
     * Layout inflated by the base class; it must contain every id bound in lazyLoad.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_video;
    }
}
