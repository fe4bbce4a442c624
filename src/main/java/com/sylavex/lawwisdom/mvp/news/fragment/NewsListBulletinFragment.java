/*
 * Shows a paged, pull-to-refresh list of court news for one channel, narrowed by a second-level
 * tab strip and, when the user's court grade is not "0", by a row of court tabs. lazyLoad reads
 * the channel arguments and user info, starts the court and tab requests, builds the news adapter,
 * then asks for page 1. Every later news request goes through getNewsList, which posts the shared
 * filter state (channel code, fayuanId as courtId, newsTabTwo, page) as JSON. setList copies the
 * server's current and total page counts into pageIndex and lastPage, gives each record a layout
 * type and replaces or extends beanList. Tab clicks, pull-to-refresh and court clicks reset
 * pageIndex to 1 before requesting, while the adapter's load-more callback moves it forward one
 * page at a time.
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy-loaded fragment that is also the news adapter's load-more listener, registered in initData.
 */
public class NewsListBulletinFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    private SmartRefreshLayout mRefreshLayout, mRefreshLayoutCourt;
    private RecyclerView rvNews, rvNewsPage;
    /**
     * pageIndex is the page last requested or shown, counting from 1, and lastPage is the server's
     * page total; setList overwrites both from the response, and onLoadMoreRequested compares them
     * to decide whether another page exists.
     */
    int pageIndex = 1, pageSize = 10, lastPage = 1;
    int pageIndexCourt = 1, pageSizeCourt = 10, lastPageCourt = 1;
    private ImageView emptyViewCoutrPage;
    int pageIndexCourtpage = 1, pageSizeCourtPage = 10, lastPageCourtPage = 1;
    private TextView emptyView;
    private String mChannelCode, mChannelTitle;

    /**
     * Backing list of the news adapter: setList clears it for page 1 and appends later pages, and
     * item clicks index into it by adapter position.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    private NewsListAdapter mAdapter;
    private NewsCourtNewsAdapter mAdapterCourt;
    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    /**
     * Set by pull-to-refresh and cleared by setList when a non-empty page 1 arrives.
     */
    private boolean isRefresh;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    private String userId = "";//用户id
    private ConstraintLayout cons_court_title;
    private NestedScrollView nested;
    private RecyclerView recyclerViewTheory;
    private TabSecondAdapter tabSecondAdapter;
    private List<GetDictByTypeBean.DataBean> tabList;
    /**
     * Value of the selected second-level tab, sent as newsTabTwo; the default "全部" tab has an
     * empty value.
     */
    private String newsTabTwo = "";
    /**
     * Becomes true once getDictByType has added tabs, so a later initTheory call does not append
     * the same tabs again to the kept tabList.
     */
    private boolean isReques = false;
    /**
     * These three lists are index-aligned: entry i gives tab i its unselected background, its
     * selected background and its unselected text colour. Each holds six entries, and tabs from
     * index six on reuse entry 0.
     */
    private ArrayList<Integer> uncolor = new ArrayList<>();
    private ArrayList<Integer> SelectColor = new ArrayList<>();
    private ArrayList<Integer> TextUNSelectColor = new ArrayList<>();
    private RecyclerView rcArea;
    private String grade = "";//判断法院级别
    /**
     * tabCourtList holds one tab per court in courtBean, in the same order, so a tab position is
     * also an index into courtBean.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabCourtList = null;
    ArrayList<GetParentCourtTypeNewsBean.DataBean> courtBean = null;
    /**
     * Court id sent as courtId with every news request; it stays "0" until setAllParentCourt or a
     * court tab click stores a real id.
     */
    private String fayuanId = "0";
    private String fayuanName = "本院";
    private String getFayuanName;
    /**
     * Index of the selected court tab, kept so setAllParentCourt can select it again when the
     * court list is reloaded; it starts at 0.
     */
    private int getFayuanPosition;
    private String tabType = "";
    /**
     * Number of court tabs, used as the grid span count so that all courts sit in a single row.
     */
    private int count = 1;

    private String mChannelId = "";
    private TextView tvHowtoPublish;
    private static long lastClickTime;
    private long curClickTime;

    @Override
    public void lazyLoad() {
        // lazyLoad can run more than once, and EventBus throws when the same object is registered
        // twice, so registration is guarded.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Reset before the first request below; the callbacks of getAllParentcourt and
        // getDictByType also check it to stop load-more on a short first page.
        pageIndex = 1;
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        mChannelId = getArguments().getString("channelId");
        // Needs the logged-in user info: userId keys the saved address title, and grade decides
        // whether court tabs are used.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() + "";
        //新闻列表的
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        nested = (NestedScrollView) findViewById(R.id.nested);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_weather);

        imageView = (ImageView) findViewById(R.id.iv_switch_address);
        // Both court lists are recreated here, so setAllParentCourt and the court tab click find
        // non-null lists.
        tabCourtList = new ArrayList<>();
        courtBean = new ArrayList<>();
        // With grade "0" no court list is fetched and no court tabs are built, so fayuanId stays
        // "0" in every request.
        if (!"0".equalsIgnoreCase(grade)) {
            getAllParentcourt();
        }
        // initTheory must run after nested is found above, because it attaches the scroll listener
        // to it.
        initTheory();
        PLog.d(mChannelCode + "==========");
        // Only channel code "6" shows the address bar. For that channel, a title saved under
        // "switch_addresss" plus the user id replaces the channel title that is later passed to
        // the detail screen.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String title = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(title)) {
                mChannelTitle = title;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // initData creates mAdapter and beanList, which getNewsList's callback and the click
        // handlers use, so it runs before the first news request.
        initData();
        // Only this first load passes true, so only it shows the loading screen of the state view.
        getNewsList(true, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
    }

    /**
     * Binds the court tabs to rcArea as a grid whose span equals the court count; for example,
     * three courts give a span of 3 and one row of three tabs.
     */
    private void initArea() {
        rcArea = (RecyclerView) findViewById(R.id.rc_area);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcArea.setLayoutManager(new GridLayoutManager(getContext(), count));
        TabCourtAdapter tabCourtAdapter = new TabCourtAdapter(R.layout.item_tab_court_second, tabCourtList);
        rcArea.addItemDecoration(new RecyclerItemDecoration(SmartUtil.dp2px(0), SmartUtil.dp2px(0), count));//添加间距分割线
        rcArea.setAdapter(tabCourtAdapter);
        // finalTabList is the same object as tabCourtList, so this listener sees the rebuilds that
        // setAllParentCourt makes later.
        ArrayList<GetCourtTypeBean.DataBean> finalTabList = tabCourtList;
        tabCourtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every selection flag and then sets the clicked one, leaving exactly one
                // selected tab.
                for (int i = 0; i < finalTabList.size(); i++) {
                    finalTabList.get(i).setSelect(false);
                    if (i == position) {
                        finalTabList.get(position).setSelect(true);
                    }
                }
                // The tab position indexes courtBean directly because setAllParentCourt builds the
                // tabs in court order; the position is stored so a later reload can select it
                // again.
                fayuanId = courtBean.get(position).getCourtId();
                getFayuanName = courtBean.get(position).getShortName();
                getFayuanPosition = position;
                tabCourtAdapter.setNewData(finalTabList);
                // A new court starts from page 1; setList clears beanList when that page arrives.
                pageIndex = 1;
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });

        tabCourtAdapter.setNewData(tabCourtList);

    }

    /**
     * Fetches the courts shown as court tabs. A failure is ignored, which leaves the tabs and
     * fayuanId unchanged.
     */
    public void getAllParentcourt() {
        HashMap<String, String> map = new HashMap<>();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_ALL_PARENTCOURT, new BeanCallBack<GetParentCourtTypeNewsBean>() {
            @Override
            public void onSuccess(GetParentCourtTypeNewsBean getNewsListBean) {
                setAllParentCourt(getNewsListBean);
                // On page 1, stops the load-more footer if the news already shown does not fill
                // the screen.
                if (pageIndex == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, GetParentCourtTypeNewsBean.class);
    }

    public void setAllParentCourt(GetParentCourtTypeNewsBean getNewsListBean) {
        // An empty or missing court list is ignored, so the current tabs and fayuanId are kept.
        if (getNewsListBean.getData() != null && getNewsListBean.getData().size() > 0) {
            tabCourtList.clear();

            // courtBean is replaced by the response list, so the mapping from tab index to court
            // follows the newest response.
            courtBean = new ArrayList<>();
            courtBean = (ArrayList<GetParentCourtTypeNewsBean.DataBean>) getNewsListBean.getData();

            for (int i = 0; i < getNewsListBean.getData().size(); i++) {
                // The first court's tab starts selected. Tab values stay empty because the court
                // id is read from courtBean, not from the tab.
                if (i == 0) {
                    GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                    dataBean.setLabel(courtBean.get(i).getShortName());
                    dataBean.setValue("");
                    dataBean.setSelect(true);
                    tabCourtList.add(dataBean);
                } else {
                    GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                    dataBean.setLabel(courtBean.get(i).getShortName());
                    dataBean.setSelect(false);
                    dataBean.setValue("");
                    tabCourtList.add(dataBean);
                }
            }
            // count sets the grid span in initArea, so it has to be updated before that call.
            count = tabCourtList.size();

            // While fayuanId is still "0", no court has been chosen, so the first court is used
            // and its news is asked for again. Otherwise the tabs are rebuilt so the previously
            // chosen position stays selected, and its court id is reused.
            if ("0".equalsIgnoreCase(fayuanId)) {
                fayuanId = courtBean.get(0).getCourtId();
                pageIndex = 1;
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            } else {
                // Requires getFayuanPosition to be a valid index into the new court list.
                fayuanId = courtBean.get(getFayuanPosition).getCourtId();
                tabCourtList.clear();
                for (int i = 0; i < count; i++) {
                    if (getFayuanPosition == i) {
                        GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                        dataBean.setLabel(courtBean.get(i).getShortName());
                        dataBean.setValue("");
                        dataBean.setSelect(true);
                        tabCourtList.add(dataBean);
                    } else {
                        GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                        dataBean.setLabel(courtBean.get(i).getShortName());
                        dataBean.setSelect(false);
                        dataBean.setValue("");
                        tabCourtList.add(dataBean);
                    }
                }
            }
            // Runs for each non-empty court response and binds a new adapter over tabCourtList.
            initArea();
        }
    }

    /**
     * Creates the news adapter over beanList and wires load-more, pull-to-refresh, item clicks and
     * the address button.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsListAdapter(beanList);
        // Passing rvNews lets the adapter call onLoadMoreRequested when the list is scrolled to
        // its end.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvNews.setAdapter(mAdapter);

        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        // Footer text shown once loadMoreEnd is called.
        loadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(loadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh reloads page 1 without the loading screen; both callbacks in
                // getNewsList call finishRefresh to stop the header.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The read count is raised locally so the list shows the visit without a
                    // reload. An empty count is taken as 0, so "" becomes 1 and "41" becomes 42.
                    String readCount = beanList.get(position).getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }

                    int finalReadCount = Integer.valueOf(readCount) + 1;
                    // The update is posted 500 ms later, after the detail screen below has been
                    // started. A non-numeric count throws NumberFormatException, which is caught
                    // so the detail screen still opens.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setReadCount(finalReadCount + "");
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The detail screen gets the record id and the channel title, which for channel
                // "6" may be the saved address title.
                intent.putExtra("newsId", beanList.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);
            }
        });
        // Opens the address switcher; this fragment reads the saved address title only in
        // lazyLoad.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SwitchAddressActivity.class);
                startActivity(intent);
            }
        });
    }


    /**
     * Sets up the second-level tab strip, which narrows the news through newsTabTwo, and fetches
     * its tabs.
     */
    private void initTheory() {
        recyclerViewTheory = (RecyclerView) findViewById(R.id.rv_news_theory_tab);
        // tabList survives repeated calls, so the "全部" entry with an empty value is added only on
        // the first call and stays at index 0.
        if (tabList == null) {
            tabList = new ArrayList<>();
            GetDictByTypeBean.DataBean dataBean = new GetDictByTypeBean.DataBean();
            dataBean.setLabel("全部");
            dataBean.setValue("");
            tabList.add(dataBean);
        }
        // The colour lists are cleared before they are refilled, so repeated calls keep six
        // entries in each.
        uncolor.clear();
        SelectColor.clear();
        TextUNSelectColor.clear();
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
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewTheory.setLayoutManager(layoutManager);
        recyclerViewTheory.setAdapter(tabSecondAdapter);
        tabSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a tab empties the shown list at once and restarts from page 1, with
                // the tab's value as newsTabTwo.
                tabType = tabList.get(position).getValue();
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                pageIndex = 1;
                newsTabTwo = tabList.get(position).getValue();
                // Recolours every tab: the clicked one gets its selected background and white
                // text, the rest get their unselected colours. From index six on, entry 0 is used;
                // for example, clicking tab 7 gives it SelectColor.get(0).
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
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
            }
        });
        // Tabs are requested until one response has added some; after that, isReques stops repeat
        // requests.
        if (!isReques) {
            getDictByType();
        }


        // Listens to the outer scroll view only to log direction and reaching the top or bottom;
        // paging is driven by the adapter's load-more callback.
        nested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > oldScrollY) {
                    // vChildHeight is the largest scroll offset, content height minus viewport
                    // height; for example, 2400 - 1800 gives 600, so scrollY 600 is the bottom.
                    int vChildHeight = v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();
                    // Reached the bottom while scrolling down: only logged
                    if (Math.abs(scrollY - vChildHeight) == 0) {
                        PLog.d("kelso", "More pageIndex =" + pageIndex + ",lastPage=" + lastPage);
                        PLog.i("bo.lind", "setOnScrollChangeListener" + pageIndex + "lastPage" + lastPage);
                        curClickTime = System.currentTimeMillis();
                        PLog.i("bo.lind", "dp...0时间间隔" + (curClickTime -
                                lastClickTime));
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
     * Called by the adapter at the end of the list. With pageIndex 2 and lastPage 3 it requests
     * page 3; when that page arrives, setList sets pageIndex to 3 and the next call ends
     * load-more.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {

            // pageIndex is advanced before the request, and onFail in getNewsList steps it back if
            // the page fails.
            pageIndex = pageIndex + 1;
            getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle, newsTabTwo);
        }
    }

    /**
     * Posts the filter as JSON and hands the result to setList. The pageIndex parameter shadows
     * the field, which changes here only in onFail or through setList.
     */
    public void getNewsList(boolean isShowLoading, int pageIndex, int pageSize, String title, String tabId, String channelTitle, String tabSecondId) {
        HashMap<String, String> map = new HashMap<>();

        // All values go as strings, and courtId comes from the field fayuanId rather than from a
        // parameter.
        map.put("current", pageIndex + "");
        map.put("size", pageSize + "");
        map.put("tabId", tabId);
        map.put("courtId", fayuanId);
        map.put("newsTabTwo", tabSecondId);
        if (isShowLoading) {
            mStateView.showLoading();
        }

        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_COURT_NEWS_LISTBYTAB, new Gson().toJson(map), new BeanCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean getNewsListBean) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(getNewsListBean);
                // Uses the requested page, not the field, to decide whether to stop load-more on a
                // short first page.
                if (pageIndex == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                handleError(error);
                // Only a failed load-more page rolls back: if page 3 fails, the field returns to 2
                // so the next load-more asks for page 3 again. A failed page 1 changes no
                // counters.
                if (!isShowLoading && pageIndex > 1) {
                    NewsListBulletinFragment.this.pageIndex = pageIndex - 1;
                    mAdapter.loadMoreFail();
                }
            }
        }, NewsListBean.class);
    }

    /**
     * Merges one page into beanList and sets each record's layout type before handing the list to
     * the adapter.
     */
    public void setList(NewsListBean getNewsListBean) {
        List<NewsListBean.DataBean.RecordsBean> list = getNewsListBean.getData().getRecords();
        List<String> topList = new ArrayList<>();
        // The server's current and pages values replace the local counters; they are parsed
        // outside the try block below, so their parse errors are not caught here.
        pageIndex = Integer.valueOf(getNewsListBean.getData().getCurrent());
        lastPage = Integer.valueOf(getNewsListBean.getData().getPages());
        try {
            if (list != null && list.size() > 0) {
                // Page 1 replaces the list, whether it comes from the first load, a refresh, a tab
                // change or a court change.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                // Pick the item layout type from the news type, cover image, content and isShowContentImg
                for (int i = 0; i < list.size(); i++) {
                    String content = list.get(i).getContent();
                    String bannerImage = list.get(i).getFrontCoverImage();
                    String isShowContentImg = list.get(i).getIsShowContentImg();
                    list.get(i).setTop("0");
                    if ("1".equals(list.get(i).getTop())) {
                        list.get(i).setItemType(5);
                        topList.add(list.get(i).getTop());
                    } else {
                        // For types "0" and "3", the choice depends on the cover image and on how
                        // many comma-separated parts content has. In several branches a non-empty
                        // isShowContentImg of "0", "1" or "2" picks type 11, 10 or 12; any other
                        // non-empty value sets no type there.
                        if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                            // No cover image and no content gives type 7 unless isShowContentImg
                            // picks a type.
                            if (TextUtils.isEmpty(bannerImage)) {
                                if (TextUtils.isEmpty(content)) {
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

                                } else {
                                    // String.split drops trailing empty parts, so "a,b" and "a,b,"
                                    // both give 2 parts. One or two parts give type 6 or the
                                    // isShowContentImg type; three or more, as in "a,b,c", give
                                    // type 2.
                                    String[] split = content.split(",");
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
                                        list.get(i).setItemType(2);
                                    }
                                }

                            } else {
                                // With a cover image, the fallback type is 8.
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
                        } else {
                            // Type "1" maps to 1 and type "4" maps to 4, whatever the content.
                            if ("1".equalsIgnoreCase(list.get(i).getType())) {
                                list.get(i).setItemType(1);
                            } else if ("2".equalsIgnoreCase(list.get(i).getType())) {
                                // Type "2" follows the same part-count rule as above, and with
                                // empty content it falls back to 6.
                                if (!TextUtils.isEmpty(list.get(i).getContent())) {
                                    String content1 = list.get(i).getContent();
                                    if (!TextUtils.isEmpty(content1)) {
                                        String[] split = content1.split(",");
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
                                            list.get(i).setItemType(2);
                                        }
                                    }
                                } else {
                                    list.get(i).setItemType(6);
                                }

                            } else if ("4".equalsIgnoreCase(list.get(i).getType())) {
                                list.get(i).setItemType(4);
                            } else {
                                // Any other type falls back to 0 unless isShowContentImg picks a
                                // type.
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

                }

                // New records are appended after the existing ones, or after nothing when page 1
                // has just cleared the list.
                beanList.addAll(list);

                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else if (pageIndex == 1) {
                // An empty first page clears everything shown. It also shows the empty text and
                // the how-to-publish link.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.VISIBLE);
                tvHowtoPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebNewsHowToPublishActivity.class);
                        startActivity(intent);
                    }
                });
            }
            if (topList.size() > 0) {
                list.get(topList.size() - 1).setLastTop(true);
            }
            // An empty page after the first adds nothing but still completes the load-more state
            // below.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // When the received page is the last one, loadMoreEnd(false) switches the footer to
            // the end text and keeps it visible.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("kelso", " getCorrelative e=" + Log.getStackTraceString(e));
        }

    }

    /**
     * The layout must contain every view id looked up in lazyLoad, initTheory and initArea.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_bulletin;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in lazyLoad.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the second-level tabs for this channel, passing mChannelId as exNewsTabId in the query
     * string, and appends them after "全部".
     */
    public void getDictByType() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "ex_news_tab_tb");
        String path = ExecuteConstants.GET_DICT_BY_TYPE + "?exNewsTabId=" + mChannelId;
        HttpExcueWorkUtils.getInstance().get(path, new BeanCallBack<GetDictByTypeBean>() {
            @Override
            public void onSuccess(GetDictByTypeBean getNewsListBean) {
                // isReques is set only when tabs arrive, so an empty response lets the next
                // initTheory call ask again.
                if (getNewsListBean.getData().size() > 0) {
                    isReques = true;
                    tabList.addAll(getNewsListBean.getData());
                    for (int i = 0; i < tabList.size(); i++) {
                        // Index 0, the "全部" tab, is shown as selected, matching the empty
                        // newsTabTwo used for the first request.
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
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, GetDictByTypeBean.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean eventNewsBean) {
        if ("0".equalsIgnoreCase(grade)) {
        }
    }
}
