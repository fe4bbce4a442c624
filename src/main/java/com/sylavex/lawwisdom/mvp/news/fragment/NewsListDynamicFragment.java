/*
 * Shows a paged, filterable news list for one channel inside a lazily loaded fragment. lazyLoad
 * reads the channel arguments and starts a request for the secondary tags. When the user's court
 * grade is not "0", it also requests the parent courts. It then builds the list and asks for the
 * first page. Every news fetch goes through getNewsList, and its success path feeds setList, which
 * gives each record a view type and either replaces or extends beanList. pageIndex, lastPage,
 * fayuanId and tabType are shared state: tag clicks, court clicks, pull-to-refresh and load-more
 * each change them and then request again, so each request carries the current court and tag
 * filter.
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
import com.sylavex.lawwisdom.Base.WrapContentLinearLayoutManager;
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
 * Implements the adapter's load-more listener, so reaching the end of rvNews calls
 * onLoadMoreRequested, which moves to the next page while pageIndex is below lastPage.
 */
public class NewsListDynamicFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private TextView emptyView;
    private RecyclerView rvNews;
    private NewsListAdapter mAdapter;
    private NestedScrollView nested;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Backing list of mAdapter. setList clears it for page 1 and appends to it for later pages,
     * and item clicks index into it by adapter position.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;
    /**
     * Channel code from the fragment arguments. It is sent as tabId on every news request, and the
     * value "6" turns on the address row.
     */
    private String mChannelCode;
    private String mChannelTitle;
    private NewsCourtNewsAdapter mAdapterCourt;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;

    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    private SmartRefreshLayout mRefreshLayoutCourt;
    private ConstraintLayout cons_court_title;
    private RecyclerView rcArea;
    /**
     * Page state shared by the refresh, tag, court and load-more paths. setList overwrites
     * pageIndex with the server's current page and lastPage with its page count, so
     * onLoadMoreRequested compares server values.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    private TextView tvHowtoPublish;
    private String mChannelId;
    //标签名称
    private RecyclerView rvNewsDynamicTab;
    /**
     * Chips for the horizontal tag row. Index 0 is the locally added "全部" entry with an empty
     * value, followed by the server's tags in order.
     */
    List<GetDictByTypeBean.DataBean> tabList = new ArrayList<>();
    private TabSecondAdapter tabSecondAdapter;
    boolean isGetTab = true;
    private long curClickTime;
    private static long lastClickTime;
    private ImageView emptyViewCoutrPage;

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_dynamic;
    }

    int pageIndexCourt = 1;
    int pageSizeCourt = 10;
    int lastPageCourt = 1;
    int pageIndexCourtpage = 1;
    int pageSizeCourtPage = 10;
    int lastPageCourtPage = 1;
    private RecyclerView rvNewsPage;


    /**
     * Court chips built from courtBean in the same order, so a chip position is also an index into
     * courtBean when a court is clicked.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeNewsBean.DataBean> courtBean = null;
    private String userId = "";
    /**
     * Value of the selected tag, sent as newsTabTwo. It is empty until a tag is picked and again
     * after the "全部" tag is picked.
     */
    private String tabType = "";

    //standard
    private ArrayList<Integer> uncolor = new ArrayList<>();
    //selected
    private ArrayList<Integer> SelectColor = new ArrayList<>();
    //不选中的字体
    private ArrayList<Integer> TextUNSelectColor = new ArrayList<>();


    /**
     * Runs the first load: reads the channel arguments, which must be present, registers for
     * EventBus events, starts the tag and court requests, binds the views and requests page 1 with
     * the loading state shown.
     */
    @Override
    public void lazyLoad() {
        pageIndex = 1;
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        mChannelId = getArguments().getString("channelId");

        // EventBus refuses to register the same subscriber twice, so registration is checked
        // first. onDestroy removes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs the cached user info to hold a user and a court. The court grade is turned into a
        // string so it can be compared with "0".
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        //法院等级
        grade = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade();
        /**get dict by type*/
        getDictByType();
        // getDictByType has already been started, and its callback uses tabSecondAdapter and the
        // color lists, which are created below and in initData. It therefore relies on the
        // response arriving after lazyLoad returns.
        nested = (NestedScrollView) findViewById(R.id.nested);
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        rvNewsDynamicTab = (RecyclerView) findViewById(R.id.rv_news_dynamic_tab);
        emptyView = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_weather);
        imageView = (ImageView) findViewById(R.id.iv_switch_address);
        //second tab
        tabSecondAdapter = new TabSecondAdapter(R.layout.item_tab_second, tabList);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNewsDynamicTab.setLayoutManager(linearLayoutManager2);
        rvNewsDynamicTab.setAdapter(tabSecondAdapter);

        // Fresh empty lists for each load. The court row is only built if the parent-court request
        // below succeeds.
        tabCourtList = new ArrayList<GetCourtTypeBean.DataBean>();
        courtBean = new ArrayList<GetParentCourtTypeNewsBean.DataBean>();

        // With grade "0" no court row is built, so fayuanId stays "0" in every request.
        if (!"0".equalsIgnoreCase(grade)) {
            getAllParentcourt();
        }
        PLog.d(mChannelCode + "==========");

        /** 地址 切换框*/
        if ("6".equals(mChannelCode)) {
            // For channel "6" the address row is shown. A saved address, stored per user under a
            // key built from userId, replaces mChannelTitle, which is later passed to the detail
            // screen as its title.
            relativeLayout.setVisibility(View.VISIBLE);
            String switch_address = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(switch_address)) {
                mChannelTitle = switch_address;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // initData must run before the first request because setList writes into beanList and
        // mAdapter, which initData creates.
        initData();

        /**获取所有新闻*/
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        /**点击标签搜索*/
        tabSecondAdapter.setOnItemClickListener((adapter, view, position) -> {
            // On a tag click, remember the tag value, recolor every chip and reload page 1 with
            // the new filter. Chips at index 6 and above reuse the index-0 colors. For example,
            // with 8 tags a click on position 7 gives it white text on SelectColor[0], while
            // position 2 gets TextUNSelectColor[2] on uncolor[2].
            tabType = tabList.get(position).getValue();
            for (int i = 0; i < tabList.size(); i++) {
                if (i == position) {//点击
                    if (i < uncolor.size()) {
                        tabList.get(i).setBgColor(SelectColor.get(i));
                        tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));
                    } else {
                        tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));
                        tabList.get(i).setBgColor(SelectColor.get(0));
                    }
                } else {
                    if (i < uncolor.size()) {//不点击
                        tabList.get(i).setTextColor(TextUNSelectColor.get(i));
                        tabList.get(i).setBgColor(uncolor.get(i));
                    } else {
                        tabList.get(i).setTextColor(TextUNSelectColor.get(0));
                        tabList.get(i).setBgColor(uncolor.get(0));

                    }
                }
            }
            // setNewData with the same list object rebinds every chip so the new colors show.
            tabSecondAdapter.setNewData(tabList);
            // Page 1 is requested without the loading overlay. setList clears beanList when the
            // server reports page 1.
            pageIndex = 1;
            getNewsList(false, 1, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        });

    }

    /**
     * Creates beanList and mAdapter, wires pull-to-refresh, item clicks, the address button and
     * the scroll logger, and fills the three color lists used by the tag chips.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsListAdapter(beanList);
        // Load-more is bound to rvNews, so onLoadMoreRequested fires when that list's end is
        // reached.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1 and sets isRefresh, which setList clears.
                // finishRefresh in getNewsList's callbacks ends the header animation on both
                // success and failure.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);  //刷新事件
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The read count is parsed with an empty value treated as 0, so "12" becomes
                    // 13. A non-numeric value throws and is caught, so the detail screen still
                    // opens.
                    String read = beanList.get(position).getReadCount();
                    int readCount = Integer.valueOf(TextUtils.isEmpty(read) ? "0" : read);
                    int finalReadCount = readCount + 1;
                    // The list update is posted 500 ms later on AppUtils' handler while the detail
                    // activity starts at once. It stores the incremented count and sets isRead to
                    // "0" on the clicked row.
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
                // Only the news id and the channel title are passed to the detail screen.
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);
            }
        });

        /** switch address*/
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
                startActivity(intent);
            }
        });
        // Only logs the scroll direction and the top and bottom edges. Paging is driven by the
        // adapter's load-more callback, not by this listener.
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                if (scrollY > oldScrollY) {//down
                    // available is the largest possible scroll offset, so res is 0 exactly at the
                    // bottom, where only a timestamp and log lines are recorded.
                    int available = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                    int res = Math.abs(scrollY - available);
                    if (res == 0) {
                        PLog.d("robin", "More pageIndex =" + pageIndex + ",lastPage=" + lastPage);
                        curClickTime = System.currentTimeMillis();
                        PLog.i("kai.lin", "dp...0时间间隔" + (curClickTime - lastClickTime));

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

                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    Log.i("LazyLoadFragment", "BOTTOM SCROLL");
                }

            }
        });
        /**set color*/
        uncolor.clear();
        // The lists are cleared before refilling so repeated initData calls keep six entries each.
        // Index i of uncolor, SelectColor and TextUNSelectColor forms one color set for chip i.
        SelectColor.clear();
        TextUNSelectColor.clear();
        //标准颜色
        uncolor.add(R.drawable.video_select_blue);
        uncolor.add(R.drawable.video_select_yellow);
        uncolor.add(R.drawable.video_select_purple);
        uncolor.add(R.drawable.video_select_cyan_blue);
        uncolor.add(R.drawable.video_select_red);
        uncolor.add(R.drawable.video_select_6);
//选中颜色
        SelectColor.add(R.drawable.video_select_text_blue);
        SelectColor.add(R.drawable.video_select_text_yellow);
        SelectColor.add(R.drawable.video_select_text_purple);
        SelectColor.add(R.drawable.video_select_text_cyan_blue);
        SelectColor.add(R.drawable.video_select_text_red);
        SelectColor.add(R.drawable.video_select_text_6);


//不选中字体颜色
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_blue));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_yellow));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_purple));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_cyan_blue));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_red));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_6));

    }


    /**
     * area
     */
    private void initArea() {
        // Builds the court row as a grid with count columns, count being the number of courts, so
        // all court chips sit in one row. It is called from setAllParentCourt after tabCourtList
        // has been rebuilt.
        rcArea = (RecyclerView) findViewById(R.id.rc_area);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcArea.setLayoutManager(new GridLayoutManager(getContext(), count));

        TabCourtAdapter tabCourtAdapter = new TabCourtAdapter(R.layout.item_tab_court_second, tabCourtList);
        //设置item之间的间隔
        rcArea.addItemDecoration(new RecyclerItemDecoration(SmartUtil.dp2px(0), SmartUtil.dp2px(0), count));
        rcArea.setAdapter(tabCourtAdapter);
        // finalTabList is the same list object as tabCourtList, which setAllParentCourt clears and
        // refills, so the click handler sees the current chips.
        ArrayList<GetCourtTypeBean.DataBean> finalTabList = tabCourtList;
        tabCourtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // On a court click, only the clicked chip ends up selected. The position indexes
                // courtBean directly, so both lists must keep the same order. The chosen court id
                // becomes fayuanId for later requests, and the position is kept for
                // setAllParentCourt.
                for (int i = 0; i < finalTabList.size(); i++) {
                    finalTabList.get(i).setSelect(false);
                    if (i == position) {
                        finalTabList.get(position).setSelect(true);
                    }
                }
                fayuanId = courtBean.get(position).getCourtId();
                getFayuanName = courtBean.get(position).getShortName();
                getFayuanPosition = position;
                tabCourtAdapter.setNewData(finalTabList);
                pageIndex = 1;
                getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
            }
        });
        tabCourtAdapter.setNewData(tabCourtList);
    }

    /**
     * get all parentCourt
     */
    public void getAllParentcourt() {
        // Fetches the parent courts with a GET. The failure callback does nothing, so no court row
        // is built and fayuanId keeps its value.
        Map<String, String> params = new HashMap<String, String>();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_ALL_PARENTCOURT,
                new BeanCallBack<GetParentCourtTypeNewsBean>() {
                    @Override
                    public void onSuccess(GetParentCourtTypeNewsBean list) {
                        setAllParentCourt(list);
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                    }
                }, GetParentCourtTypeNewsBean.class);
    }

    public void setAllParentCourt(GetParentCourtTypeNewsBean list) {
        // An empty or null court list leaves tabCourtList, courtBean, fayuanId and the court row
        // unchanged.
        if (list.getData() != null && list.getData().size() > 0) {
            tabCourtList.clear();
            // courtBean takes the response list itself, so its order defines the chip order.
            courtBean = new ArrayList<GetParentCourtTypeNewsBean.DataBean>();
            courtBean = (ArrayList<GetParentCourtTypeNewsBean.DataBean>) list.getData();
            // One chip per court, labeled with its short name, with the first chip selected.
            for (int i = 0; i < list.getData().size(); i++) {
                if (i == 0) {
                    com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean.DataBean bean = new GetCourtTypeBean.DataBean();
                    bean.setLabel(courtBean.get(i).getShortName());
                    bean.setValue("");
                    bean.setSelect(true);
                    tabCourtList.add(bean);
                } else {
                    com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean.DataBean bean = new GetCourtTypeBean.DataBean();
                    bean.setLabel(courtBean.get(i).getShortName());
                    bean.setSelect(false);
                    bean.setValue("");
                    tabCourtList.add(bean);
                }
            }
            // count sets the grid span in initArea, so 4 courts give a single row of 4 columns.
            count = tabCourtList.size();

            // A fayuanId still at "0" means no court has been chosen: the first court is picked
            // and page 1 is reloaded with it. Otherwise the court at the remembered
            // getFayuanPosition is reused and the chips are rebuilt with that one selected,
            // without reloading the news list.
            if ("0".equalsIgnoreCase(fayuanId)) {
                fayuanId = courtBean.get(0).getCourtId();
                pageIndex = 1;
                getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
            } else {
                fayuanId = courtBean.get(getFayuanPosition).getCourtId();
                tabCourtList.clear();
                for (int i = 0; i < count; i++) {
                    if (getFayuanPosition == i) {
                        com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean.DataBean bean = new GetCourtTypeBean.DataBean();
                        bean.setLabel(courtBean.get(i).getShortName());
                        bean.setValue("");
                        bean.setSelect(true);
                        tabCourtList.add(bean);
                    } else {
                        com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean.DataBean bean = new GetCourtTypeBean.DataBean();
                        bean.setLabel(courtBean.get(i).getShortName());
                        bean.setSelect(false);
                        bean.setValue("");
                        tabCourtList.add(bean);
                    }
                }
            }
            initArea();
        }
    }

    /**
     * Called by the adapter at the end of the list. At or past lastPage the footer switches to its
     * end state. Otherwise the next page is requested: pageIndex 2 with lastPage 3 requests page
     * 3, which setList appends.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            pageIndex = pageIndex + 1;
            getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
        }
    }

    /**
     * 获取所有新闻
     */
    public void getNewsList(boolean isShowLoading, int pIndex, int pSize, String getFayuanId, String tabId, String Title) {
        // The request body is built from fields at call time: the page arguments, the channel as
        // tabId, fayuanId as courtId and tabType as newsTabTwo. Gson serializes it to JSON.
        Map<String, String> params = new HashMap<String, String>();
        params.put("current", pIndex + "");
        params.put("size", pSize + "");
        params.put("tabId", tabId);//子项模块
        params.put("courtId", fayuanId);//法院ID


        //filter
        params.put("newsTabTwo", tabType);
        // Only the first call from lazyLoad passes true. mStateView comes from the base fragment
        // and is switched back to content on both success and failure.
        if (isShowLoading) {
            mStateView.showLoading();
        }
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_COURT_NEWS_LISTBYTAB,
                new Gson().toJson(params),
                new BeanCallBack<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean list) {
                        mStateView.showContent();
                        mRefreshLayout.finishRefresh();
                        setList(list);
                        // After a first page, load-more is switched off when the rows do not fill
                        // rvNews.
                        if (pIndex == 1) {
                            mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                        }

                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        mStateView.showContent();
                        mRefreshLayout.finishRefresh();
                        handleError(error);
                    }
                }, NewsListBean.class);
    }

    /**
     * Set by pull-to-refresh and cleared by setList on the next non-empty first page.
     */
    private boolean isRefresh;

    /**
     * Applies one page response. It takes the server's current page and page count, gives each
     * record an item type for the adapter, then replaces beanList on page 1 or appends on later
     * pages. Finally it closes the load-more footer, ending it on the last page.
     */
    public void setList(NewsListBean list) {
        List<NewsListBean.DataBean.RecordsBean> listResult = list.getData().getRecords();
        List<String> top = new ArrayList<>();
        // Both page numbers are parsed from strings before the try block, so a parse failure is
        // not caught by this method's catch.
        pageIndex = Integer.valueOf(list.getData().getCurrent());//当前页
        lastPage = Integer.valueOf(list.getData().getPages());//页数
        try {
            if (listResult != null && listResult.size() > 0) {
                // Only a page-1 response clears the existing rows; later pages go below them.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }

                for (int i = 0; i < listResult.size(); i++) {
                    // Type, content, cover image and isShowContentImg together choose each
                    // record's item type.
                    String viewtype = listResult.get(i).getType();
                    String contentImagePath = listResult.get(i).getContent();
                    String coverImagePath = listResult.get(i).getFrontCoverImage();
                    String isShowBigImg = listResult.get(i).getIsShowContentImg();
                    //置顶标记统一清为0 不置顶
                    listResult.get(i).setTop("0");
                    String topFlag = listResult.get(i).getTop();

                    if ("1".equals(topFlag)) {//STAY TOP1
                        listResult.get(i).setItemType(5);
                        top.add(topFlag);

                    } else {
                        // For types "0" and "3" with a cover image, isShowContentImg picks 11, 10
                        // or 12, and an empty value gives 8. Without a cover, empty content gives
                        // 7 or the isShowContentImg type. Otherwise the content is split on
                        // commas: one or two parts use isShowContentImg or 6, and three or more
                        // give 2.
                        if ("0".equalsIgnoreCase(viewtype) || "3".equalsIgnoreCase(viewtype)) {
                            if (!TextUtils.isEmpty(coverImagePath)) {
                                // A non-empty isShowContentImg other than "0", "1" or "2" matches
                                // no branch, so setItemType is not called for that record.
                                if (!TextUtils.isEmpty(isShowBigImg)) {
                                    if ("0".equalsIgnoreCase(isShowBigImg)) {
                                        listResult.get(i).setItemType(11);  //不显示大图
                                    } else if ("1".equalsIgnoreCase(isShowBigImg)) {
                                        listResult.get(i).setItemType(10);  //显示大图
                                    } else if ("2".equalsIgnoreCase(isShowBigImg)) {
                                        listResult.get(i).setItemType(12);  //显示小图
                                    }
                                } else {
                                    listResult.get(i).setItemType(8);
                                }
                            } else {//封面图为空

                                if (TextUtils.isEmpty(contentImagePath)) {
                                    if (TextUtils.isEmpty(isShowBigImg)) {
                                        listResult.get(i).setItemType(7);
                                    } else {
                                        if ("0".equalsIgnoreCase(isShowBigImg)) {
                                            listResult.get(i).setItemType(11);  //不显示大图
                                        } else if ("1".equalsIgnoreCase(isShowBigImg)) {
                                            listResult.get(i).setItemType(10);  //显示大图
                                        } else if ("2".equalsIgnoreCase(isShowBigImg)) {
                                            listResult.get(i).setItemType(12);  //显示小图
                                        }
                                    }
                                } else {//内容有图片
                                    // For example, content "a.jpg,b.jpg" splits into 2 parts, so
                                    // with an empty isShowContentImg the item type is 6. "a,b,c"
                                    // splits into 3 parts and gives 2.
                                    String[] arr = contentImagePath.split(",");
                                    if (arr.length == 1 || arr.length == 2) {
                                        if (!TextUtils.isEmpty(isShowBigImg)) {
                                            if ("0".equalsIgnoreCase(isShowBigImg)) {
                                                listResult.get(i).setItemType(11);  //不显示大图
                                            } else if ("1".equalsIgnoreCase(isShowBigImg)) {
                                                listResult.get(i).setItemType(10);  //显示大图
                                            } else if ("2".equalsIgnoreCase(isShowBigImg)) {
                                                listResult.get(i).setItemType(12);  //显示小图
                                            }
                                        } else {
                                            listResult.get(i).setItemType(6);
                                        }
                                    } else {
                                        listResult.get(i).setItemType(2);
                                    }
                                }

                            }

                        } else {
                            // Types "1" and "4" map to the same item numbers, and "2" follows the
                            // content-image rules. Any other value, null included, uses
                            // isShowContentImg or falls back to 0.
                            if ("1".equalsIgnoreCase(viewtype)) {
                                listResult.get(i).setItemType(1);
                            } else if ("2".equalsIgnoreCase(viewtype)) {
                                if (TextUtils.isEmpty(contentImagePath)) {
                                    listResult.get(i).setItemType(6);  //没有文章图片
                                } else {
                                    String[] arr = contentImagePath.split(",");
                                    if (arr.length == 1 || arr.length == 2) {
                                        if (!TextUtils.isEmpty(isShowBigImg)) {
                                            if ("0".equalsIgnoreCase(isShowBigImg)) {
                                                listResult.get(i).setItemType(11);  //不显示大图
                                            } else if ("1".equalsIgnoreCase(isShowBigImg)) {
                                                listResult.get(i).setItemType(10);  //显示大图
                                            } else if ("2".equalsIgnoreCase(isShowBigImg)) {
                                                listResult.get(i).setItemType(12);  //显示小图
                                            }
                                        } else {
                                            listResult.get(i).setItemType(6);
                                        }
                                    } else {
                                        listResult.get(i).setItemType(2);
                                    }
                                }

                            } else if ("4".equalsIgnoreCase(viewtype)) {
                                listResult.get(i).setItemType(4);
                            } else {
                                if (!TextUtils.isEmpty(isShowBigImg)) { //判断大图是否显示
                                    if ("0".equalsIgnoreCase(isShowBigImg)) {
                                        listResult.get(i).setItemType(11);  //不显示大图
                                    } else if ("1".equalsIgnoreCase(isShowBigImg)) {
                                        listResult.get(i).setItemType(10);  //显示大图
                                    } else if ("2".equalsIgnoreCase(isShowBigImg)) {
                                        listResult.get(i).setItemType(12);  //显示小图
                                    }
                                } else {
                                    listResult.get(i).setItemType(0);

                                }

                            }
                        }
                    }


                }//end for
                // On page 1 beanList was just cleared, so this replaces the rows; on later pages
                // it appends to them.
                beanList.addAll(listResult);

                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else {
                // An empty or null records list clears all rows on any page and shows the empty
                // text with a link to the publishing-help screen.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.VISIBLE);
                tvHowtoPublish.setOnClickListener(new View.OnClickListener() {    //如何发布新闻
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebNewsHowToPublishActivity.class);
                        startActivity(intent);
                    }
                });
            }
            /***set 最后一条置顶**/
            if (top.size() > 0) {
                listResult.get(top.size() - 1).setLastTop(true);
            }

            // beanList is handed back to the adapter that already wraps it, which rebinds every
            // row. loadMoreComplete resets the footer before the last-page check may end it.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // For example, a response with current 3 and pages 3 puts the footer into its end
            // state.
            if (lastPage == pageIndex) {
                //已是最后一页，关闭上拉加载
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            // Any throwable raised while building the page is only printed and logged, leaving
            // beanList and the adapter as they were when it was thrown.
            e.printStackTrace();
            PLog.e("robin", " getCorrelative e=" + Log.getStackTraceString(e));
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the EventBus registration made in lazyLoad.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the secondary tags for mChannelId. The result is prefixed with a local "全部" entry with
     * an empty value, and the first chip is drawn selected.
     */
    public void getDictByType() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", "ex_news_tab_zxdt");
        String url = ExecuteConstants.GET_DICT_BY_TYPE + "?exNewsTabId=" + mChannelId;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetDictByTypeBean>() {
            @Override
            public void onSuccess(GetDictByTypeBean result) {
                isGetTab = false;
                tabList.clear();
                GetDictByTypeBean.DataBean dataBean = new GetDictByTypeBean.DataBean();
                dataBean.setLabel("全部");
                dataBean.setValue("");
                tabList.add(dataBean);
                tabList.addAll(result.getData());
                //第一个标签选中，字体白色
                for (int i = 0; i < tabList.size(); i++) {
                    // Chip 0 gets SelectColor[0] with white text. Other chips use their own color
                    // set up to index 5 and the index-0 set beyond it, matching the click handler
                    // in lazyLoad.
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

                tabSecondAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error errorInfo) {
                handleError(errorInfo);
            }
        }, GetDictByTypeBean.class);
    }

    /**
     * Receives EventNewsBean posts on the main thread while the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean bean) {
        if ("0".equalsIgnoreCase(grade)) {

        }
    }


    /**
     * The user's court grade as text. A value of "0" keeps getAllParentcourt from being called.
     */
    private String grade = "";
    /**
     * Court id sent as courtId. It stays "0" until a court is picked, and setAllParentCourt treats
     * "0" as not yet chosen.
     */
    private String fayuanId = "0";
    private String fayuanName = "本院";
    private String getFayuanName;
    /**
     * Position of the last clicked court chip, 0 by default, reused when the court list is
     * rebuilt.
     */
    private int getFayuanPosition;
    /**
     * Column count of the court grid, set to the number of courts by setAllParentCourt.
     */
    private int count = 1;
}
