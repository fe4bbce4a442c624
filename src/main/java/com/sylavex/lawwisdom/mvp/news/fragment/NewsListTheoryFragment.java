/*
 * Shows one channel's news as a paged list with pull-to-refresh and load-more, filtered by a row
 * of theory tabs and, for users whose court grade is not "0", a grid of parent courts. lazyLoad
 * binds the views, reads the channel arguments, starts the tab-dictionary and court requests, and
 * then asks for page 1. getNewsList sends the channel code, the selected court id and the selected
 * tab value. setList turns each response into list rows, picking an item type per record and
 * updating pageIndex and lastPage. onLoadMoreRequested reads pageIndex and lastPage to decide
 * whether to fetch more, and the tab clicks, court clicks and pull-to-refresh all restart from
 * page 1 using the shared fayuanId, newsTabTwo and tabType fields.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.sylavex.lawwisdom.mvp.collection.bean.GetDictByTypeBean;
import com.sylavex.lawwisdom.mvp.collection.bean.GetParentCourtTypeNewsBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.RecyclerItemDecoration;
import com.sylavex.lawwisdom.mvp.news.adapter.TabCourtAdapter;
import com.sylavex.lawwisdom.mvp.news.adapter.TabSecondAdapter;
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

/**
 * 类功能描述：理论新闻
 */
public class NewsListTheoryFragment extends LazyLoadFragment implements
        BaseQuickAdapter.RequestLoadMoreListener {
    private RelativeLayout relativeLayout;
    private RecyclerView rvNews;
    private RecyclerView rvNewsPage;

    private NewsListAdapter mAdapter;
    private NewsCourtNewsAdapter mAdapterCourt;

    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private TextView emptyView;
    private TextView tvHowtoPublish;

    /**
     * Backing rows of mAdapter. setList clears it on page 1 and appends later pages, and the
     * item-click handler indexes into it by adapter position, so it must stay the same list the
     * adapter holds.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    private ConstraintLayout cons_court_title;

    private String mChannelCode;
    /**
     * 频道id
     */
    private String mChannelId;
    private String mChannelTitle;

    private SmartRefreshLayout mRefreshLayout;
    private SmartRefreshLayout mRefreshLayoutCourt;
    /**
     * Page last requested or returned; setList overwrites it with the server's "current" value,
     * and a failed load-more rolls it back by one.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count from the server's "pages" value; load-more stops once pageIndex reaches it.
     */
    int lastPage = 1;

    //新闻列表分层
    int pageIndexCourt = 1;
    int pageSizeCourt = 10;
    int lastPageCourt = 1;

    //分院二级目录的分层
    int pageIndexCourtpage = 1;
    int pageSizeCourtPage = 10;
    int lastPageCourtPage = 1;
    private TabSecondAdapter tabSecondAdapter;

    private RecyclerView recyclerViewTheory;
    /**
     * Theory tabs shown above the list. Entry 0 is the locally added "全部" tab with an empty value,
     * and the dictionary entries from getDictByType follow it.
     */
    private List<GetDictByTypeBean.DataBean> tabList;

    private NestedScrollView nested;
    private String userId = "";
    private RecyclerView rcArea;

    /**
     * Display labels for the court grid, built from courtBean in the same order, so a grid
     * position is also a valid index into courtBean.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeNewsBean.DataBean> courtBean = null;
    /**
     * Value of the selected theory tab, sent as newsTabTwo on refresh and load-more; empty means
     * the "全部" tab.
     */
    private String newsTabTwo = "";
    private boolean isReques = false;
    /**
     * Unselected tab backgrounds. This list, SelectColor and TextUNSelectColor are parallel
     * six-entry lists indexed by tab position, and tabs past the sixth fall back to index 0.
     */
    private ArrayList<Integer> uncolor = new ArrayList<>();
    private ArrayList<Integer> SelectColor = new ArrayList<>();

    private ArrayList<Integer> TextUNSelectColor = new ArrayList<>();
    private String grade = "";

    /**
     * Court id sent as courtId on every list request. "0" means no court has been chosen yet, and
     * setAllParentCourt replaces it with the first court's id when the court list arrives.
     */
    private String fayuanId = "0";
    private String fayuanName = "本院";//分院的名字
    private String getFayuanName;//选中的分院的名字
    /**
     * Index into courtBean of the court last clicked, used to keep that court selected when the
     * court list is rebuilt.
     */
    private int getFayuanPosition;
    private ImageView emptyViewCoutrPage;

    private ImageView imageView;
    /**
     * Tab value sent when a court is clicked; set together with newsTabTwo whenever a theory tab
     * is clicked.
     */
    private String tabType = "";
    /**
     * Column count of the court grid, set to the number of courts so they all fit on one row.
     */
    private int count = 1;

    public NewsListTheoryFragment() {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_theory;
    }

    @Override
    public void lazyLoad() {

        // The guard stops a second registration when lazyLoad runs again on the same instance,
        // which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // String concatenation turns the grade into text so it can be compared with "0" below.
        grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() + "";
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_weather);
        imageView = (ImageView) findViewById(R.id.iv_switch_address);
        nested = (NestedScrollView) findViewById(R.id.nested);
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        mChannelId = getArguments().getString("channelId");
        initTheory();
        initData();
        tabCourtList = new ArrayList<>();
        courtBean = new ArrayList<>();
        // Grade "0" skips the court grid entirely, so fayuanId stays "0" in every request.
        if (!"0".equalsIgnoreCase(grade)) {
            getAllParentcourt();
        }
        pageIndex = 1;
        PLog.d(mChannelCode + "==========");
        // Channel code "6" shows the address bar and, if one was saved for this user id, uses the
        // saved address as the channel title.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String string = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(string)) {
                mChannelTitle = string;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        initData();
        // Only this first request passes showLoading as true, so the state view shows its loading
        // page once. Later requests update the list in place.
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);


    }

    /**
     * Builds the one-row court grid from tabCourtList and wires court clicks. It is called from
     * setAllParentCourt after the labels are built.
     */
    private void initArea() {
        rcArea = (RecyclerView) findViewById(R.id.rc_area);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getContext());
        linearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcArea.setLayoutManager(new GridLayoutManager(getContext(), count));
        TabCourtAdapter tabAdapter = new TabCourtAdapter(R.layout.item_tab_court_second, tabCourtList);
        rcArea.addItemDecoration(new RecyclerItemDecoration(SmartUtil.dp2px(0), SmartUtil.dp2px(0), count));

        rcArea.setAdapter(tabAdapter);
        // Raw alias of tabCourtList. The click listener reads the same list object that
        // setAllParentCourt refills, so it sees the latest selection flags.
        ArrayList finalTabList = tabCourtList;
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection flag and sets only the clicked one, so exactly one court
                // shows as selected.
                for (int i = 0; i < finalTabList.size(); i++) {
                    ((GetCourtTypeBean.DataBean) finalTabList.get(i)).setSelect(false);
                    if (i == position) {
                        ((GetCourtTypeBean.DataBean) finalTabList.get(position)).setSelect(true);

                    }
                }
                // The position is valid in courtBean because tabCourtList was built from it in the
                // same order. getNewsList reads the updated fayuanId field.
                fayuanId = courtBean.get(position).getCourtId();
                getFayuanName = courtBean.get(position).getShortName();
                getFayuanPosition = position;
                tabAdapter.setNewData(finalTabList);
                pageIndex = 1;
                // A new court restarts from page 1 and keeps the currently selected theory tab.
                getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, tabType);
            }
        });
        tabAdapter.setNewData(tabCourtList);
    }

    public void getAllParentcourt() {
        Map<String, String> params = new HashMap<String, String>();
        // Fetches the parent courts. On success it builds the grid; on failure nothing is built
        // and fayuanId keeps its current value.
        HttpExcueWorkUtils.getInstance().
                get(ExecuteConstants.GET_ALL_PARENTCOURT, new BeanCallBack<GetParentCourtTypeNewsBean>() {
                            @Override
                            public void onSuccess(GetParentCourtTypeNewsBean bean) {
                                setAllParentCourt(bean);
                                // If page 1 is already shown, load-more is turned off when the
                                // rows do not fill the screen.
                                if (pageIndex == 1) {
                                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                                }


                            }

                            @Override
                            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

                            }
                        },
                        GetParentCourtTypeNewsBean.class);
    }

    /**
     * Turns the court response into grid labels and picks the court to filter by. A null or empty
     * data list leaves the grid, courtBean and fayuanId unchanged.
     */
    public void setAllParentCourt(GetParentCourtTypeNewsBean bean) {

        if (bean.getData() != null && bean.getData().size() > 0) {
            tabCourtList.clear();
            courtBean = new ArrayList<>();
            courtBean = (ArrayList<GetParentCourtTypeNewsBean.DataBean>) bean.getData();
            // First build: court 0 is marked selected and the rest unselected.
            for (int i = 0; i < bean.getData().size(); i++) {
                if (i == 0) {
                    GetCourtTypeBean.DataBean data = new GetCourtTypeBean.DataBean();
                    data.setLabel(courtBean.get(i).getShortName());
                    data.setValue("");
                    data.setSelect(true);
                    tabCourtList.add(data);
                } else {
                    GetCourtTypeBean.DataBean data = new GetCourtTypeBean.DataBean();
                    data.setLabel(courtBean.get(i).getShortName());
                    data.setSelect(false);
                    data.setValue("");
                    tabCourtList.add(data);
                }


            }
            // count becomes the grid's column count in initArea.
            count = tabCourtList.size();
            // "0" means no court chosen yet, so the first court is used. Otherwise the list is
            // rebuilt with getFayuanPosition selected. For example, with three courts and position
            // 2 picked earlier, fayuanId becomes courtBean[2]'s id and only label 2 is selected.
            // The position must be below the new court count.
            if ("0".equalsIgnoreCase(fayuanId)) {
                fayuanId = courtBean.get(0).getCourtId();

            } else {
                fayuanId = courtBean.get(getFayuanPosition).getCourtId();
                tabCourtList.clear();
                for (int i = 0; i < count; i++) {
                    if (getFayuanPosition == i) {
                        GetCourtTypeBean.DataBean data = new GetCourtTypeBean.DataBean();
                        data.setLabel(courtBean.get(i).getShortName());
                        data.setValue("");
                        data.setSelect(true);
                        tabCourtList.add(data);

                    } else {
                        GetCourtTypeBean.DataBean data = new GetCourtTypeBean.DataBean();
                        data.setLabel(courtBean.get(i).getShortName());
                        data.setSelect(false);
                        data.setValue("");
                        tabCourtList.add(data);
                    }

                }

            }


            initArea();
        }


    }

    /**
     * Replaces beanList and mAdapter with new instances on every call. Load-more, item clicks and
     * setList all use whichever pair was created last.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsListAdapter(beanList);
        // Binds load-more to rvNews; reaching the end of the list calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // End-of-list footer text, shown when setList or onLoadMoreRequested calls loadMoreEnd.
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 with the current court and tab. isRefresh is
                // cleared again when setList handles page 1.
                pageIndex = 1;
                isRefresh = true;

                getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, newsTabTwo);


            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {

                try {

                    // Bumps the read count shown in the list without asking the server. For
                    // example, an empty count becomes "0" and the row then shows 1. A non-numeric
                    // count throws, is caught below, and the detail screen still opens.
                    String readCount = beanList.get(position).getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    final int finalReadCount = Integer.valueOf(readCount) + 1;
                    // The row update is posted to the main handler 500 ms later, so it runs after
                    // startActivity below has been called.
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


                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The detail screen receives the news id and the channel title, which may be the
                // saved address for channel "6".
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);


            }
        });
        // Opens the address-switch screen; the title it saves is read back only when lazyLoad
        // runs.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });

    }

    /**
     * Sets up the theory-tab strip and its colours, requests the server tabs, and attaches a
     * scroll listener to the outer NestedScrollView.
     */
    private void initTheory() {

        recyclerViewTheory = (RecyclerView) findViewById(R.id.rv_news_theory_tab);
        // Seeding only when null keeps a second call from adding another "全部" entry.
        if (tabList == null) {//没有数据就添加全部
            tabList = new ArrayList<>();
            GetDictByTypeBean.DataBean typeBean = new GetDictByTypeBean.DataBean();
            typeBean.setLabel("全部");
            typeBean.setValue("");
            tabList.add(typeBean);
        }
        uncolor.add(R.drawable.video_select_blue);
        uncolor.add(R.drawable.video_select_yellow);
        uncolor.add(R.drawable.video_select_purple);
        uncolor.add(R.drawable.video_select_cyan_blue);
        uncolor.add(R.drawable.video_select_red);
        uncolor.add(R.drawable.video_select_6);
        SelectColor.add(R.drawable.video_select_text_blue);
        SelectColor.add(R.drawable.video_select_text_yellow);
        SelectColor.add(R.drawable.video_select_text_purple);
        SelectColor.add(R.drawable.video_select_text_cyan_blue);
        SelectColor.add(R.drawable.video_select_text_red);
        SelectColor.add(R.drawable.video_select_text_6);

        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_blue));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_yellow));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_purple));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_cyan_blue));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_red));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_6));


        tabSecondAdapter = new TabSecondAdapter(R.layout.item_tab_second, tabList);
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(getContext());
        linearlayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewTheory.setLayoutManager(linearlayoutManager);
        recyclerViewTheory.setAdapter(tabSecondAdapter);
        // A tab click empties the list at once, restarts at page 1, stores the tab value in both
        // newsTabTwo and tabType, and then recolours every tab.
        tabSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex = 1;
                newsTabTwo = tabList.get(position).getValue();
                tabType = tabList.get(position).getValue();
                // The selected tab gets SelectColor[i] with white text and the others get
                // uncolor[i] and TextUNSelectColor[i]. Indexes of six or more use entry 0; for
                // example, clicking tab 7 of 8 gives it SelectColor[0].
                for (int i = 0; i < tabList.size(); i++) {
                    if (i == position) {
                        if (i < uncolor.size()) {
                            tabList.get(i).setBgColor(SelectColor.get(i));
                            tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));


                        } else {

                            tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));
                            tabList.get(i).setBgColor(SelectColor.get(0));


                        }


                    } else {
                        if (i < uncolor.size()) {
                            tabList.get(i).setTextColor(TextUNSelectColor.get(i));
                            tabList.get(i).setBgColor(uncolor.get(i));
                        } else {

                            tabList.get(i).setTextColor(TextUNSelectColor.get(0));
                            tabList.get(i).setBgColor(uncolor.get(0));

                        }

                    }
                }
                tabSecondAdapter.setNewData(tabList);
                getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle, tabType);


            }
        });
        // Server tabs are appended after "全部" when this request succeeds.
        getDictByType();
        // Only logs and records a timestamp; loading more pages is driven by the adapter's
        // load-more, not by this listener.
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    // The largest scroll offset is content height minus viewport height. For
                    // example, a 2000 px child in an 800 px view gives 1200, and scrollY equal to
                    // 1200 means the bottom.
                    int result = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                    // 滚动到底部
                    if (Math.abs(scrollY - result) == 0) {
                        PLog.d("manny", "More pageIndex =" + pageIndex + ",lastPage=" + lastPage
                        );
                        curClickTime = System.currentTimeMillis();
                        PLog.i("ze.zhang", "dp...0时间间隔" + (curClickTime - lastClickTime));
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

                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    Log.i("LazyLoadFragment", "BOTTOM SCROLL");
                }


            }
        });


    }


    /**
     * Set by pull-to-refresh and cleared in setList when page 1 arrives.
     */
    private boolean isRefresh;


    private static long lastClickTime;
    private long curClickTime;

    @Override
    public void onLoadMoreRequested() {

        if (pageIndex >= lastPage) {

            mAdapter.loadMoreEnd(false);
        } else {

            pageIndex++;
            getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode),
                    mChannelTitle, newsTabTwo);

        }

    }

    /**
     * 获取列表
     *
     * @param showLoading 是否显示正在加载
     * @param pageIndex   当前页数
     * @param pageSize    每页条数
     */
    public void getNewsList(final boolean showLoading, final int pageIndex, int pageSize,
                            String keyword,
                            String type,
                            String channelTitle, String tab) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("current", pageIndex + "");
        params.put("size", pageSize + "");
        // The channel code is sent as tabId.
        params.put("tabId", type);
        // Reads the fayuanId field at call time, so a court click takes effect on the next
        // request.
        params.put("courtId", fayuanId);//传本院的courtId
        params.put("newsTabTwo", tab);

        if (showLoading) mStateView.showLoading();
        // The parameters are sent as a JSON body built by Gson.
        HttpExcueWorkUtils.getInstance()
                .postJson(ExecuteConstants.GET_COURT_NEWS_LISTBYTAB, new Gson().toJson(params),
                        new BeanCallBack<NewsListBean>() {
                            @Override
                            public void onSuccess(NewsListBean bean) {
                                mStateView.showContent();
                                mRefreshLayout.finishRefresh();
                                setList(bean);
                                // Only after page 1 is load-more turned off when the rows do not
                                // fill the screen.
                                if (pageIndex == 1) {
                                    //第一页不满一页时不允许上拉加载
                                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                                }
                            }

                            @Override
                            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                                mStateView.showContent();
                                mRefreshLayout.finishRefresh();
                                // A failed later page rolls the field back to the previous page so
                                // the next load-more asks for the same page again. For example, a
                                // failed page 3 leaves pageIndex at 2.
                                if (pageIndex > 1) {
                                    NewsListTheoryFragment.this.pageIndex = pageIndex - 1;
                                    mAdapter.loadMoreFail();
                                }
                                handleError(error);
                            }
                        },
                        NewsListBean.class);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in lazyLoad.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean bean) {
    }

    /**
     * Loads the second-level tabs for this channel, keyed by mChannelId, and appends them to
     * tabList.
     */
    public void getDictByType() {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("type", "ex_news_tab_llsw");
        String url = ExecuteConstants.GET_DICT_BY_TYPE + "?exNewsTabId=" + mChannelId;
        HttpExcueWorkUtils.getInstance()
                .get(url, new BeanCallBack<GetDictByTypeBean>() {
                            @Override
                            public void onSuccess(GetDictByTypeBean bean) {
                                // Only a non-empty result changes the tabs. Tab 0 ("全部") is
                                // coloured as selected and the others get the unselected colours,
                                // using index 0 from the sixth tab onward.
                                if (bean.getData().size() > 0) {
                                    isReques = true;


                                    tabList.addAll(bean.getData());
                                    for (int i = 0; i < tabList.size(); i++) {
                                        if (i == 0) {
                                            tabList.get(i).setBgColor(SelectColor.get(i));
                                            tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));


                                        } else {
                                            if (i < uncolor.size()) {
                                                tabList.get(i).setTextColor(TextUNSelectColor.get(i));
                                                tabList.get(i).setBgColor(uncolor.get(i));

                                            } else {
                                                tabList.get(i).setTextColor(TextUNSelectColor.get(0));
                                                tabList.get(i).setBgColor(uncolor.get(0));
                                            }

                                        }

                                    }


                                    tabSecondAdapter.setNewData(tabList);
                                }

                                if (pageIndex == 1) {
                                    //第一页不满一页时不允许上拉加载
                                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                                }

                            }

                            @Override
                            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                                handleError(error);

                            }
                        },
                        GetDictByTypeBean.class);

    }


    /**
     * Turns one page response into list rows and updates paging. "current" and "pages" must be
     * numeric strings, and they are parsed before the try, so a bad value throws out of this
     * method into the request callback.
     */
    public void setList(NewsListBean bean) {
        List<NewsListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        List<String> topNews = new ArrayList<>();

        pageIndex = Integer.valueOf(bean.getData().getCurrent());
        lastPage = Integer.valueOf(bean.getData().getPages());
        try {

            // An empty or null first page clears the whole list and shows the empty view with the
            // how-to-publish link. An empty later page keeps the rows already shown.
            if (records != null && records.size() > 0) {

                // Page 1 replaces the whole list, which is how refresh, tab clicks and court
                // clicks drop the old rows.
                if (pageIndex == 1) {
                    if (isRefresh) {

                        isRefresh = false;

                    }
                    beanList.clear();
                    PLog.i("ze.zhang", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                // The item type picks the row layout. Types "1" and "4" map to 1 and 4. An
                // isShowContentImg of "0", "1" or "2" gives 11, 10 or 12 on most branches.
                // Otherwise type "0" or "3" gives 8 with a cover image, 7 with no cover and no
                // content, 6 for one or two comma-separated content parts, and 2 for three or
                // more. Type "2" gives 6 or 2 the same way, and any other type gives 0.
                for (int i = 0; i < records.size(); i++) {
                    String content = records.get(i).getContent();
                    String frontCoverImage = records.get(i).getFrontCoverImage();
                    // 是否显示内容图
                    String isShowContentImg = records.get(i).getIsShowContentImg();
                    records.get(i).setTop("0");
                    if ("1".equals(records.get(i).getTop())) {
//                        置顶
                        records.get(i).setItemType(5);
                        topNews.add(records.get(i).getTop());

                    } else if ("0".equalsIgnoreCase(records.get(i).getType()) || "3".equalsIgnoreCase(records.get(i).getType())) {

                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(12);

                                    }
                                } else {
                                    records.get(i).setItemType(7);

                                }


                            } else {
                                // split drops trailing empty parts, so "a.jpg," counts as one part
                                // (type 6) while "a,b,c" counts as three (type 2).
                                String[] split = content.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);
                                        }
                                    } else {
//                                        单图或双图
                                        records.get(i).setItemType(6);

                                    }


                                } else {
//                                    图集
                                    records.get(i).setItemType(2);

                                }
                            }


                        } else {
                            PLog.i("ze.zhang", "isShowContentImg8" + isShowContentImg + "frontCoverImage." + frontCoverImage);


                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(12);
                                }
                            } else {
                                records.get(i).setItemType(8);
                            }


                        }


                    } else if ("1".equalsIgnoreCase(records.get(i).getType())) {
                        records.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(records.get(i).getType())) {
                        if (!TextUtils.isEmpty(records.get(i).getContent())) {

                            String content1 = records.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                String[] split = content1.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);

                                        }
                                    } else {
                                        records.get(i).setItemType(6);
                                    }


                                } else {
//                                    图集
                                    records.get(i).setItemType(2);

                                }


                            }


                        } else {
                            records.get(i).setItemType(6);
                        }


                    } else if ("4".equalsIgnoreCase(records.get(i).getType())) {
                        records.get(i).setItemType(4);
                    } else {


                        if (!TextUtils.isEmpty(isShowContentImg)) {
                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(12);

                            }
                        } else {
                            records.get(i).setItemType(0);
                        }


                    }


                }

                // Appends after any earlier pages, or into the list just emptied for page 1.
                beanList.addAll(records);

                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else if (pageIndex == 1) {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.VISIBLE);
                // The empty-page link opens the how-to-publish screen.
                tvHowtoPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(getContext(), WebNewsHowToPublishActivity.class);
                        startActivity(intent);

                    }
                });
            }
            if (topNews.size() > 0) {
                records.get(topNews.size() - 1).setLastTop(true);

            }


            // Redraws from beanList whether rows were added, cleared or left as they were.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
            // Ends the current load-more so another can fire.
            mAdapter.loadMoreComplete();

            // On the last page the footer switches to the end text; passing false keeps that
            // footer visible.
            if (lastPage == pageIndex) {

                mAdapter.loadMoreEnd(false);

            }


        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));

        }


    }


}
