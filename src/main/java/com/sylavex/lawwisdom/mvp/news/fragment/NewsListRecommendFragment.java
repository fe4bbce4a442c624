/*
 * Builds one tab of a news screen as a single scrolling list on rvNewsPage. Its adapter carries
 * two headers above paged court news: a block of hot and pinned top news, and a block with a
 * banner carousel and a row of court tabs. lazyLoad binds the views, builds the adapters and
 * starts the requests for the court list, the top news and the banner. When the court list
 * arrives, setAllParentCourt fills the tabs, picks a court id and requests page one of that
 * court's news, while the other two responses fill their own headers. Records are turned into
 * adapter item types from their type, cover, content and image-layout fields before they are
 * shown. Two Handlers rotate the hot and pinned lists between onResume and onPause, and EventBus
 * events reload the top news or the banner.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.sylavex.lawwisdom.activitys.PromoteWebViewActivity;
import com.sylavex.lawwisdom.activitys.WebNewsHowToPublishActivity;
import com.sylavex.lawwisdom.events.EventNewsBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.TuiGuangBean;
import com.sylavex.lawwisdom.mvp.collection.NewsCourtNewsAdapter;
import com.sylavex.lawwisdom.mvp.collection.NewsCourtPageTuiJianNewsAdapter;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.GetParentCourtTypeNewsBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtPageNewsTuiJianListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsRecommendTopListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.DrawLotteryActivity;
import com.sylavex.lawwisdom.mvp.news.NewsMiniVideoActivity;
import com.sylavex.lawwisdom.mvp.news.TopHistoryNewsActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.NewsRecommendHotAdapter;
import com.sylavex.lawwisdom.mvp.news.adapter.NewsRecommendTopAdapter;
import com.sylavex.lawwisdom.mvp.news.adapter.RecyclerItemDecoration;
import com.sylavex.lawwisdom.mvp.news.adapter.TabCourtAdapter;
import com.sylavex.lawwisdom.mvp.news.banner.adapter.ImageNewTitleAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.BannerNewDataBean;
import com.sylavex.lawwisdom.mvp.news.bean.GetCourtTypeBean;
import com.sylavex.lawwisdom.events.MiniEvent;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment for one news channel whose channelCode and channelTitle come from its arguments. It
 * implements RequestLoadMoreListener so the court-news adapter can call onLoadMoreRequested when
 * its footer comes into view. All list state lives in the fields below and is changed by request
 * callbacks, click listeners and the two rotation Runnables.
 */
public class NewsListRecommendFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Adapter for the channel list path; only getNewsList and setList use it, together with rvNews
     * and beanList.
     */
    private NewsMoreAdapter mAdapter;
    /**
     * Hot-news adapter inside the hotView header; it carries topZhidingView as its own header, so
     * the pinned block sits above the hot rows.
     */
    private NewsRecommendHotAdapter mAdapterHot;
    /**
     * Pinned-news adapter shown in topZhidingView; its click handling always works on entry 0 of
     * beanListZhidingTop.
     */
    private NewsRecommendTopAdapter mAdapterZhidingTop;
    /**
     * Main adapter of rvNewsPage: hotView and the court header are its headers, beanListCourtPage
     * its rows, paged through onLoadMoreRequested.
     */
    private NewsCourtPageTuiJianNewsAdapter mAdapterCourtPage;
    private NewsCourtNewsAdapter mAdapterCourt;
    /**
     * rvNewsPage is the list that lazyLoad binds; rvNews is read only by getNewsList and setList.
     */
    private RecyclerView rvNews, rvNewsPage;
    /**
     * Lists inside the two inflated header layouts; both layouts come from the same resource, so
     * the same id resolves to a different view in each.
     */
    RecyclerView rvTopNews, rvZhiDingTopNews;

    /**
     * Channel code from the fragment arguments; the item-type code compares it with fixed codes to
     * switch pinning off, and String.valueOf or concatenation turns a missing argument into the
     * text "null".
     */
    private String mChannelCode;
    private String mChannelTitle;
    /**
     * Both fields are looked up by the same view id in lazyLoad, so they name one
     * SmartRefreshLayout.
     */
    private SmartRefreshLayout mRefreshLayout, mRefreshLayoutCourt;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    /**
     * Rows of the court-news list; page 1 replaces them, later pages append, and setNewData is
     * handed this same list instance each time.
     */
    private List<NewsCourtPageNewsTuiJianListBean.DataBean.RecordsBean> beanListCourtPage;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    /**
     * Last raw top-news response; setListTop splits it into beanListHotTop and beanListZhidingTop,
     * which are cleared and refilled in place because the adapters were built on those instances
     * and the rotation Runnables change them.
     */
    private List<NewsRecommendTopListBean.DataBean> beanListTop;
    private List<NewsRecommendTopListBean.DataBean> beanListHotTop;
    private List<NewsRecommendTopListBean.DataBean> beanListZhidingTop;
    /**
     * llHeadtop wraps the whole top-news block and is hidden when the top-news response is empty.
     */
    private LinearLayout llHeadtop, llHeadCourtTop;
    /**
     * Paging state for the channel list path: pageIndex is the page setList treats as current and
     * lastPage is the last page the server reports.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    /**
     * Reset to 1 in lazyLoad and on refresh before getNewsListTop is called.
     */
    int pageIndexTop = 1;
    int pageSizeTop = 10;
    int lastPageTop = 1;
    /**
     * Id of the logged-in user, read in lazyLoad before any request is issued.
     */
    private String userId = "";
    private ImageNewTitleAdapter imageTitleAdapter;
    /**
     * Court tabs shown by tabCourtAdapter in both rcArea and rcAreaFrame; index i matches
     * courtBean index i, which the tab click relies on to find the court id.
     */
    ArrayList<GetCourtTypeBean.DataBean> tabList = null;
    /**
     * Court records from the last successful court-list response; null until then.
     */
    ArrayList<GetParentCourtTypeNewsBean.DataBean> courtBean = null;
    /**
     * rcArea lives in the court header that scrolls with the list; rcAreaFrame is the copy inside
     * frameTitle that shows once the headers scroll out.
     */
    RecyclerView rcArea;
    RecyclerView rcAreaFrame;
    private TabCourtAdapter tabCourtAdapter;
    /**
     * Grid span count, set to the number of courts so every tab sits in one row; stays 1 until the
     * court list arrives.
     */
    private int count = 1;
    /**
     * Court grade of the user as text; getNewsList adds publishCourt when it is "0".
     */
    private String grade = "";
    /**
     * Value of the mediaShow preference; getMiniVideo reloads the banner only when it is "0".
     */
    private String mediaShow;
    private TextView tvHowtoPublish, emptyView, emptyViewCoutrPage;
    /**
     * Set on pull-to-refresh and cleared by setList when a non-empty page arrives while pageIndex
     * is 1.
     */
    private boolean isRefresh;
    private List<NewsRecommendTopListBean.DataBean> listDataTop;
    private ConstraintLayout cons_court_title;
    /**
     * Court id sent with every court-news request; "0" means no court has been chosen yet and
     * makes setAllParentCourt take the first court.
     */
    private String fayuanId = "0";
    private String getFayuanName = "";
    /**
     * Index of the tab last clicked; setAllParentCourt uses it to keep that selection when the
     * court list loads again.
     */
    private int getFayuanPosition = 0;
    private String fayuanName = "本院";
    /**
     * Floating court-tab bar outside the list, toggled by the scroll listener, hidden on a tab
     * click and when the first court page is empty.
     */
    private FrameLayout frameTitle;
    private View hotView;
    /**
     * Header of mAdapterHot holding rvZhiDingTopNews; hidden when no pinned entry exists.
     */
    View topZhidingView;
    /**
     * Sizes of the hot and pinned lists from the last setListTop.
     */
    private int hotNum, topNum;

    /**
     * Runs the first load of this tab: binds views, builds adapters and starts the court-list,
     * top-news and banner requests. Order matters here: initDataTop and initDataCourtPage must
     * create their adapters before the headers are attached, and getArguments() must be non-null
     * because the channel extras are read from it.
     */
    @Override
    public void lazyLoad() {
        // The isRegistered check keeps a second lazyLoad from registering again, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mediaShow = SpUtils.getString("mediaShow", "");
        frameTitle = (FrameLayout) findViewById(R.id.frame_title);
        // Both reads assume the user info and its court are present; the grade is turned into text
        // by appending "".
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() + "";
        // Inflated with a null parent, so root layout parameters in the XML are dropped; hotView
        // and topZhidingView come from the same layout, giving two separate copies of rv_top_news
        // and ll_head_top.
        hotView = LayoutInflater.from(getContext()).inflate(R.layout.add_header_layout, null);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.add_header_court_layout, null);
        topZhidingView = LayoutInflater.from(getContext()).inflate(R.layout.add_header_layout, null);
        banner = view.findViewById(R.id.banner);
        rvTopNews = hotView.findViewById(R.id.rv_top_news);
        rvZhiDingTopNews = topZhidingView.findViewById(R.id.rv_top_news);
        rcArea = view.findViewById(R.id.rc_area);
        llHeadCourtTop = view.findViewById(R.id.ll_head_court_top);
        llHeadtop = hotView.findViewById(R.id.ll_head_top);
        rcAreaFrame = (RecyclerView) findViewById(R.id.rc_area_frame);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        mRefreshLayoutCourt = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        rvNewsPage = (RecyclerView) findViewById(R.id.rv_news_login_court);
        cons_court_title = (ConstraintLayout) findViewById(R.id.cons_court_title);
        emptyViewCoutrPage = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        // Resets all three page counters so every request in this pass starts at page 1.
        pageIndex = 1;
        pageIndexTop = 1;
        pageIndexCourtpage = 1;
        // tabList becomes a new empty list here; setAllParentCourt fills this instance and
        // initArea hands it to tabCourtAdapter.
        tabList = new ArrayList<>();
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.i("news.dev", "mChannelCode" + mChannelCode + "mChannelTile" + mChannelTitle);
        // Court tabs and court news appear only after this response, since its success path calls
        // initArea and then getPageCourtNews.
        getAllParentcourt();
        initDataTop();
        // Must run before the addHeaderView calls below, since it creates mAdapterCourtPage.
        initDataCourtPage();
        initView();

        PLog.i("news.dev", "进来时候的 fayuanId " + fayuanId);
        // Header order fixes list positions: hotView is position 0 and the court header position
        // 1, which the scroll listener's threshold of 1 relies on.
        mAdapterCourtPage.addHeaderView(hotView);
        mAdapterCourtPage.addHeaderView(view);
        // tabList only gains entries inside setAllParentCourt, which builds tabCourtAdapter
        // through initArea in the same call, so the size check also keeps tabCourtAdapter from
        // being used before it exists.
        if (tabList != null && tabList.size() > 0) {
            PLog.i("news.dev", "进来时候的 size " + tabList.size());
            tabCourtAdapter.setNewData(tabList);
        }

        PLog.i("news.dev", "进来时候的 size " + tabList.size());

        // The first top-news load passes fg = true so the state view shows loading; refresh and
        // events pass false.
        getNewsListTop(true, pageIndexTop, pageSizeTop, "", String.valueOf(mChannelCode), mChannelTitle);
        PLog.d(mChannelCode + "==========");
        rvNewsPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager != null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                        int last;
                        // Position 0 is the hotView header. Example: once it has scrolled off and
                        // the court header is first on screen, the position is 1 and frameTitle
                        // shows; scrolling back until hotView peeks in gives 0 and hides it again.
                        last = llm.findFirstVisibleItemPosition();
                        // 头部滑出后显示悬浮的法院标签栏
                        if (last >= 1) {
                            frameTitle.setVisibility(View.VISIBLE);
                        } else {
                            frameTitle.setVisibility(View.GONE);

                        }
                    }
                }
            }
        });

    }

    //首页轮播相关配置
    private Banner banner;

    /**
     * Starts the banner load; bannerList is replaced by a new empty list first, so each call
     * builds the slides from one response instead of adding to the previous ones, which
     * getMiniVideo relies on when it calls initView again.
     */
    private void initView() {
        PLog.i("news.dev", "initView..........");
        bannerList = new ArrayList<>();
        getTuiGuang();

    }

    /**
     * Banner slides; the banner click listener reads this field at click time, so after initView
     * replaces it, clicks resolve against the newest list.
     */
    List<BannerNewDataBean> bannerList;

    /**
     * Restarts both rotation loops each time the fragment resumes; removeCallbacks first leaves at
     * most one pending post of each Runnable, so resuming twice does not double the rotation
     * speed.
     */
    @Override
    public void onResume() {
        super.onResume();
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, time);

        handlerTop.removeCallbacks(runnableTop);
        handlerTop.postDelayed(runnableTop, timeTop);
    }

    /**
     * Stops both rotation loops while paused; the next onResume starts them again.
     */
    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
        handlerTop.removeCallbacks(runnableTop);
    }

    /**
     * Binds tabCourtAdapter to both court tab rows with a grid of count columns, so N courts lay
     * out as one row of N tabs. Because both rows share one adapter and one tabList, a selection
     * made in either row shows in both. setAllParentCourt calls this each time a non-empty court
     * list arrives, replacing tabCourtAdapter.
     */
    private void initArea() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // count is at least 1 here, since setAllParentCourt only reaches initArea with a non-empty
        // court list.
        rcArea.setLayoutManager(new GridLayoutManager(getContext(), count));
        tabCourtAdapter = new TabCourtAdapter(R.layout.item_tab_court_second, tabList);
        rcArea.addItemDecoration(new RecyclerItemDecoration(SmartUtil.dp2px(0), SmartUtil.dp2px(0), count));
        rcArea.setAdapter(tabCourtAdapter);

        rcAreaFrame.setLayoutManager(new GridLayoutManager(getContext(), count));
        rcAreaFrame.addItemDecoration(new RecyclerItemDecoration(SmartUtil.dp2px(0), SmartUtil.dp2px(0), count));
        rcAreaFrame.setAdapter(tabCourtAdapter);

        // A click switches fayuanId to the tapped court, hides the floating bar and reloads court
        // news from page 1, which makes setPageCourtNewsList clear the previous court's rows.
        tabCourtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //只选中点击的那一项
                for (int i = 0; i < tabList.size(); i++) {
                    tabList.get(i).setSelect(false);
                    if (i == position) {
                        tabList.get(position).setSelect(true);
                    }
                }


                // courtBean and tabList share indexes. Example: tapping the third tab sets
                // fayuanId to courtBean.get(2).getCourtId() and getFayuanPosition to 2.
                fayuanId = courtBean.get(position).getCourtId();
                PLog.i("news.dev", "选择后的法院id" + fayuanId);
                getFayuanName = courtBean.get(position).getShortName();
                getFayuanPosition = position;
                tabCourtAdapter.setNewData(tabList);
                frameTitle.setVisibility(View.GONE);
                pageIndexCourtpage = 1;
                getPageCourtNews(userId, mChannelCode + "", pageIndexCourtpage, pageSizeCourtPage);
            }
        });
        tabCourtAdapter.setNewData(tabList);
    }

    /**
     * Delay between hot-news rotations in milliseconds.
     */
    private long time = 5000;

    /**
     * No-argument Handler, bound to the Looper of the thread that constructs the fragment; both
     * rotation Runnables run there.
     */
    private Handler handler = new Handler();

    //创建Runnable对象
    Runnable runnable = new Runnable() {

        /**
         * 定时轮换热点新闻
         */

        public void run() {
            // Reposting before the rotation keeps the loop going until a removeCallbacks call in
            // onPause or onResume cancels it.
            handler.postDelayed(this, time);//每五秒执行一次runnable.
            onTimeHotfresh();

        }
    };

    private Handler handlerTop = new Handler();
    /**
     * Delay between pinned-news rotations in milliseconds.
     */
    private long timeTop = 4000;
    //创建Runnable对象
    Runnable runnableTop = new Runnable() {

        /**
         * 定时轮换置顶新闻
         */

        public void run() {
            // Same self-reposting pattern as runnable, cancelled in onPause.
            handlerTop.postDelayed(this, timeTop);//每四秒执行一次runnable.
            onTimefreshTop();
        }
    };

    private long curClickTime;
    private static long lastClickTime;

    /**
     * Builds the nested top-news block: rvTopNews shows mAdapterHot, and mAdapterHot carries
     * topZhidingView, which holds rvZhiDingTopNews with mAdapterZhidingTop. Both adapters start on
     * the empty lists created here, and setListTop later refills those same list objects. Also
     * wires pull-to-refresh and the click handlers of both top lists.
     */
    private void initDataTop() {
        beanListTop = new ArrayList<>();
        beanListZhidingTop = new ArrayList<NewsRecommendTopListBean.DataBean>();
        beanListHotTop = new ArrayList<NewsRecommendTopListBean.DataBean>();
        mAdapterHot = new NewsRecommendHotAdapter(R.layout.news_top_item_layout, beanListHotTop);
        mAdapterZhidingTop = new NewsRecommendTopAdapter(R.layout.news_top_item_layout, beanListZhidingTop);
        // Adding the pinned header to the hot adapter places the pinned row above the hot rows
        // inside the hotView header.
        mAdapterHot.addHeaderView(topZhidingView);
        rvTopNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvZhiDingTopNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTopNews.setAdapter(mAdapterHot);
        rvZhiDingTopNews.setAdapter(mAdapterZhidingTop);
        mAdapterHot.notifyItemRangeChanged(0, 2, beanListHotTop);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh resets both page counters and empties the top lists until the new ones
                // arrive.
                pageIndexTop = 1;
                pageIndexCourtpage = 1;
                isRefresh = true;
                beanListHotTop.clear();
                beanListZhidingTop.clear();
                mAdapterHot.notifyDataSetChanged();
                mAdapterZhidingTop.notifyDataSetChanged();
                // getPageCourtNews never calls finishRefresh, so the refresh header closes when
                // this top-news request ends, whatever happens to the court-news request below.
                getNewsListTop(false, pageIndexTop, pageSizeTop, "", String.valueOf(mChannelCode), mChannelTitle);
                getPageCourtNews(userId, mChannelCode + "", pageIndexCourtpage, pageSizeCourtPage);
            }
        });

        // Opens the tapped hot entry in NewsDetailsActivity with its id and the channel title;
        // before that, the entry's read count is bumped and it is marked read by a Runnable posted
        // 500 ms later.
        mAdapterHot.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PLog.i("news.dev", "position..." + position);
                try {
                    String readCount = beanListHotTop.get(position).getReadCount();
                    // An empty read count counts as 0, so "" becomes "1" and "41" becomes "42". A
                    // non-numeric value throws NumberFormatException, which the catch swallows:
                    // the local update is skipped but the detail screen still opens.
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanListHotTop.get(position).setReadCount(finalReadCount + "");
                            beanListHotTop.get(position).setIsRead("0");
                            mAdapterHot.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanListHotTop.get(position).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);

            }
        });

        // Always reads entry 0, the head of beanListZhidingTop that onTimefreshTop rotates,
        // whatever position the adapter reports; the read count and read state of that entry are
        // updated 500 ms later as in the hot list.
        mAdapterZhidingTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    String readCount = beanListZhidingTop.get(0).getReadCount();
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanListZhidingTop.get(0).setReadCount(finalReadCount + "");
                            beanListZhidingTop.get(0).setIsRead("0");
                            mAdapterZhidingTop.notifyDataSetChanged();
                        }
                    }, 500);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanListZhidingTop.get(0).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);

            }
        });

        // The tv_more child view of a pinned row opens TopHistoryNewsActivity; other child clicks
        // are ignored.
        mAdapterZhidingTop.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_more) {
                    Intent intent = new Intent(getContext(), TopHistoryNewsActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Sets up the paged court-news list on rvNewsPage, with this fragment as load-more listener
     * and an end tip shown after the last page. Row clicks open either a web view or the internal
     * detail screen, depending on the record's type.
     */
    private void initDataCourtPage() {
        beanListCourtPage = new ArrayList<>();
        mAdapterCourtPage = new NewsCourtPageTuiJianNewsAdapter(beanListCourtPage);
        // Registers onLoadMoreRequested as the callback when the footer of rvNewsPage comes into
        // view.
        mAdapterCourtPage.setOnLoadMoreListener(this, rvNewsPage);
        rvNewsPage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNewsPage.setAdapter(mAdapterCourtPage);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapterCourtPage.setLoadMoreView(customLoadMoreView);
        mAdapterCourtPage.setEnableLoadMore(true);
        mAdapterCourtPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, final View view, final int position) {
                //URL新闻跳转
                if ("9".equalsIgnoreCase(beanListCourtPage.get(position).getType())) {
                    // Type "9" records pass their content field as the url extra, together with
                    // title, cover and id; they are only marked read 500 ms later, without a
                    // read-count bump.
                    Intent i = new Intent(getActivity(), PromoteWebViewActivity.class);
                    i.putExtra("url", beanListCourtPage.get(position).getContent());
                    i.putExtra("title", beanListCourtPage.get(position).getTitle());
                    i.putExtra("frontCoverImage", beanListCourtPage.get(position).getFrontCoverImage());
                    i.putExtra("newsId", beanListCourtPage.get(position).getId());
                    startActivity(i);
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanListCourtPage.get(position).setIsRead("0");
                            mAdapterCourtPage.notifyDataSetChanged();
                        }
                    }, 500);
                } else {
                    //内部新闻
                    try {
                        // Internal news gets the same local bump as the hot list: an empty count
                        // becomes 1, otherwise count + 1, applied 500 ms later together with
                        // isRead "0".
                        String readCount = beanListCourtPage.get(position).getReadCount();
                        int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beanListCourtPage.get(position).setReadCount(finalReadCount + "");
                                beanListCourtPage.get(position).setIsRead("0");
                                mAdapterCourtPage.notifyDataSetChanged();
                            }
                        }, 500);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent.putExtra("newsId", beanListCourtPage.get(position).getId());
                    intent.putExtra("title", mChannelTitle);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Fetches the next court page or ends paging. Example: with pageIndexCourtpage 2 and
     * lastPageCourtPage 3 it requests page 3; once page 3 of 3 is recorded, the next call takes
     * the first branch. loadMoreEnd(false) keeps the footer visible in its end state, which shows
     * the tip set in initDataCourtPage.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndexCourtpage >= lastPageCourtPage) { //总页数
            mAdapterCourtPage.loadMoreEnd(false);
        } else {
            pageIndexCourt = 1;
            // The counter advances before the request so the failure handler in getPageCourtNews
            // can recognise this page as the latest and step back; on success setPageCourtNewsList
            // overwrites it with the page the server reports.
            pageIndexCourtpage++;
            getPageCourtNews(userId, mChannelCode + "", pageIndexCourtpage, pageSizeCourtPage);
        }
    }

    int pageIndexCourt = 1;
    int pageSizeCourt = 10;
    int lastPageCourt = 1;
    /**
     * Court-news paging: current page, page size sent as size, and the page count the server
     * reports.
     */
    int pageIndexCourtpage = 1;
    int pageSizeCourtPage = 10;
    int lastPageCourtPage = 1;
    private String tabType = "";

    //获取资讯
    public void getNewsList(boolean fg, final int pageIndex, int pageSize, String keyWord, String tab, String name) {
        // Requests one page of the channel list as a form POST with pageIndex, pageSize, tab,
        // name, keyWord, isPublic "0" and the user id, plus publishCourt "0" for grade "0" users.
        // The result goes to setList. The pageIndex tested in onSuccess is this method's
        // parameter, while setList reads the field of the same name, so the two agree only if the
        // caller keeps the field in step.
        HashMap map = new HashMap();
        map.put("pageIndex", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("tab", tab);
        map.put("name", name);
        map.put("isPublic", "0");
        map.put("keyWord", keyWord);
        if ("0".equalsIgnoreCase(grade)) {
            map.put("publishCourt", "0");
        }
        map.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        // fg chooses whether the state view shows its loading screen; both callbacks switch it
        // back to content.
        if (fg) {
            mStateView.showLoading();
        }
        HttpWorkUtils.getInstance().post(Constants.FIND_TAB_NEWS_LIST_FOR_APP, map, new BeanCallBack<NewsMoreListBean>() {
            @Override
            public void onSuccess(NewsMoreListBean bean) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(bean);
                // On the first page load-more is turned off when the rows do not fill the screen,
                // so a short list shows no footer.
                if (pageIndex == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                handleError(e);
            }
        }, NewsMoreListBean.class);
    }

    /**
     * Converts one page of channel news into adapter rows: page 1 replaces beanList, later pages
     * append, and an empty page clears it whatever the page number. Each record gets an item type
     * chosen from top, type, cover image, content and isShowContentImg, which the adapter reads to
     * pick a row layout. Exceptions inside the try are caught and logged.
     */
    public void setList(NewsMoreListBean bean) {
        List<NewsMoreListBean.DataBean.ListBean> mList = bean.getData().getList();
        // 置顶标记
        List<String> idList = new ArrayList<>();
        // Read before the try, so a response without data fails here instead of in the logged
        // catch below.
        lastPage = bean.getData().getLast();
        try {
            if (mList != null && mList.size() > 0) {
                // Tests the field pageIndex, not the page of the request that produced this
                // response.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < mList.size(); i++) {
                    String que = mList.get(i).getContent();
                    String mImgUrl = mList.get(i).getFrontCoverImage();
                    String mShowImage = mList.get(i).getIsShowContentImg();
                    //判断置顶
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode)) {
                        // In channels 3, 4, 5, 7, 8 and 0 pinning is switched off by forcing top
                        // to "0", so every record is classified by its type instead of becoming a
                        // pinned row.
                        mList.get(i).setTop("0");

                    }
                    // Pinned rows get item type 5; idList only counts them, and its size decides
                    // which row gets the last-pinned flag below.
                    if ("1".equals(mList.get(i).getTop())) {
                        mList.get(i).setItemType(5);
                        idList.add(mList.get(i).getTop());
                    } else {
                        // Types "0" and "3" are laid out by cover and content. With a cover,
                        // isShowContentImg "0", "1" and "2" give 11, 10 and 12, and an empty value
                        // gives 8; any other non-empty value sets nothing, so the record keeps the
                        // item type it arrived with.
                        if ("0".equalsIgnoreCase(mList.get(i).getType()) || "3".equalsIgnoreCase(mList.get(i).getType())) {
                            //有封面
                            if (!TextUtils.isEmpty(mImgUrl)) {
                                if (!TextUtils.isEmpty(mShowImage)) {
                                    //左图
                                    if ("0".equalsIgnoreCase(mShowImage)) {
                                        mList.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(mShowImage)) {
                                        //右图
                                        mList.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(mShowImage)) {
                                        //三图
                                        mList.get(i).setItemType(12);
                                    }
                                } else {
                                    mList.get(i).setItemType(8);

                                }
                            } else {
                                // Without a cover the content decides; empty content maps
                                // isShowContentImg as above or falls back to 7.
                                if (TextUtils.isEmpty(que)) {
                                    if (!TextUtils.isEmpty(mShowImage)) {
                                        if ("0".equalsIgnoreCase(mShowImage)) {
                                            mList.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(mShowImage)) {
                                            //右图
                                            mList.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(mShowImage)) {
                                            //三图
                                            mList.get(i).setItemType(12);
                                        }
                                    } else {
                                        mList.get(i).setItemType(7);

                                    }
                                } else {
                                    // Content is treated as a comma-separated list, and split
                                    // drops trailing empty pieces, so "a,b," counts as 2. One or
                                    // two pieces map isShowContentImg or fall back to 6; three or
                                    // more give 2. Example: type "0", no cover, content "a,b,c"
                                    // gives 3 pieces and item type 2.
                                    String[] split = que.split(",");
                                    if (split.length == 1 || split.length == 2) {
                                        if (!TextUtils.isEmpty(mShowImage)) {
                                            //左图
                                            if ("0".equalsIgnoreCase(mShowImage)) {
                                                mList.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(mShowImage)) {
                                                //右图
                                                mList.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(mShowImage)) {
                                                //三图
                                                mList.get(i).setItemType(12);
                                            }
                                        } else {
                                            mList.get(i).setItemType(6);

                                        }
                                    } else {
                                        mList.get(i).setItemType(2);

                                    }
                                }

                            }
                        } else if ("1".equalsIgnoreCase(mList.get(i).getType())) {
                            // Type "1" always becomes item type 1, whatever the image fields say.
                            mList.get(i).setItemType(1);
                        } else if ("2".equalsIgnoreCase(mList.get(i).getType())) {
                            // Type "2" uses the same piece count on its content: 1 or 2 pieces map
                            // isShowContentImg or give 6, 3 or more give 2, and empty content
                            // gives 6.
                            if (!TextUtils.isEmpty(mList.get(i).getContent())) {
                                String idStr = mList.get(i).getContent();
                                if (!TextUtils.isEmpty(idStr)) {
                                    String[] split = idStr.split(",");
                                    if (split.length == 1 || split.length == 2) {
                                        if (!TextUtils.isEmpty(mShowImage)) {
                                            //左图
                                            if ("0".equalsIgnoreCase(mShowImage)) {
                                                mList.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(mShowImage)) {
                                                //右图
                                                mList.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(mShowImage)) {
                                                //三图
                                                mList.get(i).setItemType(12);
                                            }
                                        } else {
                                            mList.get(i).setItemType(6);

                                        }
                                    } else {
                                        mList.get(i).setItemType(2);

                                    }
                                }
                            } else {
                                mList.get(i).setItemType(6);

                            }
                        } else if ("9".equalsIgnoreCase(mList.get(i).getType())) {
                            // Type "9" records, which the court-news click handler opens in
                            // PromoteWebViewActivity, become item type 13; type "4" becomes 4.
                            mList.get(i).setItemType(13);

                        } else if ("4".equalsIgnoreCase(mList.get(i).getType())) {
                            mList.get(i).setItemType(4);
                        } else {
                            // Any other type maps isShowContentImg "0", "1" and "2" to 11, 10 and
                            // 12, or falls back to 0 when it is empty.
                            if (!TextUtils.isEmpty(mShowImage)) {
                                if ("0".equalsIgnoreCase(mShowImage)) {
                                    mList.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(mShowImage)) {
                                    //右图
                                    mList.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(mShowImage)) {
                                    //三图
                                    mList.get(i).setItemType(12);
                                }
                            } else {
                                mList.get(i).setItemType(0);
                            }
                        }
                    }
                }
                beanList.addAll(mList);
            } else {
                // An empty page clears beanList even past page 1, so a load-more that returns
                // nothing empties the list.
                beanList.clear();
            }
            if (idList.size() > 0) {
                // Flags the row at index idList.size() - 1 of this page, which is the last pinned
                // row when the server lists pinned records first. Example: three pinned records at
                // indexes 0 to 2 flag index 2.
                mList.get(idList.size() - 1).setLastTop(true);
            }
            // Hands the accumulated beanList to the adapter, then closes the refresh layout's
            // load-more state.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("news.err", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }

    //获取置顶
    public void getNewsListTop(boolean fg, final int pageIndex, int pageSize, String keyWord, String tab, String name) {
        // Loads the top-news entries with a GET to TOP_POSITION; fg = true shows the loading state
        // first. Both outcomes close pull-to-refresh. A success is split into the hot and pinned
        // lists by setListTop, while a failure leaves both lists as they were, which right after a
        // refresh means empty.
        HashMap map = new HashMap();
        if (fg) {
            mStateView.showLoading();
        }
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.TOP_POSITION, new BeanCallBack<NewsRecommendTopListBean>() {
            @Override
            public void onSuccess(NewsRecommendTopListBean bean) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setListTop(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                handleError(e);
            }
        }, NewsRecommendTopListBean.class);
    }

    /**
     * Also decides how many hot rows show and whether the pinned block shows, and hides the whole
     * top block when the response is empty or has no data. Because the lists are cleared and
     * refilled in place, the rotation Runnables keep working on the same objects.
     */
    public void setListTop(NewsRecommendTopListBean bean) {
        // Stored before the null check, so beanListTop can become null here; it is read only
        // inside the non-empty branch.
        beanListTop = bean.getData();
        // Both top lists are refilled here from the response, whichever request it answers.
        // Entries with isTopPosition "1" go to the pinned list and all others go to the hot list.
        if (bean.getData() != null && bean.getData().size() > 0) {
            llHeadtop.setVisibility(View.VISIBLE);
            try {
                beanListZhidingTop.clear();
                beanListHotTop.clear();
                if (beanListTop.size() > 0) {
                    for (int i = 0; i < beanListTop.size(); i++) {
                        if ("1".equalsIgnoreCase(beanListTop.get(i).getIsTopPosition())) {
                            beanListZhidingTop.add(beanListTop.get(i));
                        } else {
                            beanListHotTop.add(beanListTop.get(i));
                        }
                    }
                }
                PLog.i("news.dev", "beanListHotTop.." + beanListHotTop.size());
                PLog.i("news.dev", "beanListZhidingTop.." + beanListZhidingTop.size());
                hotNum = beanListHotTop.size();
                topNum = beanListZhidingTop.size();
                // All branches reduce to min(hotNum, 2) + 1 passed to setIsShowNum. Example: 5 hot
                // entries give 3, 1 gives 2 and none gives 1, whether or not a pinned entry
                // exists.
                if (hotNum >= 2) {
                    if (topNum >= 1) {
                        mAdapterHot.setIsShowNum(3);
                    } else {
                        if (hotNum >= 2) {
                            mAdapterHot.setIsShowNum(3);
                        } else {
                            mAdapterHot.setIsShowNum(hotNum + 1);
                        }
                    }
                } else {
                    if (topNum >= 1) {
                        mAdapterHot.setIsShowNum(hotNum + 1);
                    } else {
                        if (hotNum >= 2) {
                            mAdapterHot.setIsShowNum(3);
                        } else {
                            mAdapterHot.setIsShowNum(hotNum + 1);
                        }
                    }
                }

                // With at least one pinned entry the pinned adapter is told to show 1 and its
                // header appears; otherwise the header inside mAdapterHot is hidden.
                if (topNum >= 1) {
                    mAdapterZhidingTop.setIsShowNum(1);
                    topZhidingView.setVisibility(View.VISIBLE);
                } else {
                    topZhidingView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Runs even if the block above threw, so the adapters always receive whatever the
            // lists hold at that point.
            mAdapterZhidingTop.setNewData(beanListZhidingTop);
            mAdapterZhidingTop.notifyDataSetChanged();
            mAdapterHot.setNewData(beanListHotTop);
            mAdapterHot.notifyDataSetChanged();

        } else {
            // An empty response hides the block but leaves beanListHotTop and beanListZhidingTop
            // untouched, so the rotation Runnables keep cycling whatever they still hold.
            llHeadtop.setVisibility(View.GONE);

        }
    }

    /**
     * Rotation happens only with more than two hot entries. Example: [A, B, C, D] becomes [C, D,
     * A, B], so the two leading rows change on each tick; with exactly two entries, moving both to
     * the end would give the same order.
     */
    private void onTimeHotfresh() {
        if (beanListHotTop != null && beanListHotTop.size() > 0) {
            if (beanListHotTop.size() > 2) {
                // 把list中的前两条数据移到末尾
                int size = beanListZhidingTop.size();
                try {
                    // Each remove(0) shifts the list left, so removing index 0 twice drops both
                    // saved entries before they are appended.
                    NewsRecommendTopListBean.DataBean bean1 = beanListHotTop.get(0);
                    NewsRecommendTopListBean.DataBean bean2 = beanListHotTop.get(1);
                    beanListHotTop.remove(0);
                    beanListHotTop.remove(0);
                    beanListHotTop.add(bean1);
                    beanListHotTop.add(bean2);
                    mAdapterHot.notifyDataSetChanged();
                    PLog.i("news.dev", "onTimeRefresh---------------------------");
                    for (int i = 0; i < beanListHotTop.size(); i++) {
                        PLog.i("news.dev", "onTimeRefresh::" + (beanListHotTop.get(i).getTitle()));
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                return;
            }
        }
    }


    /**
     * Cycles the pinned row through all pinned entries. Example: [P, Q, R] becomes [Q, R, P]; with
     * a single entry the order stays the same but the adapter is still notified.
     */
    private void onTimefreshTop() {
        if (beanListZhidingTop != null && beanListZhidingTop.size() > 0) {
            // 把list中的第一个数据移到末尾
            int size = beanListZhidingTop.size();
            NewsRecommendTopListBean.DataBean bean1 = beanListZhidingTop.get(0);
            beanListZhidingTop.remove(0);
            beanListZhidingTop.add(bean1);
            mAdapterZhidingTop.notifyDataSetChanged();
        }
    }

    //获取所有父级法院
    public void getAllParentcourt() {
        // Loads the courts that become the tabs. A failure is ignored silently: tabList stays
        // empty, no tabs appear and this path never requests court news.
        HashMap param = new HashMap();
        param.put("userId", userId);
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_ALL_PARENTCOURT, new BeanCallBack<GetParentCourtTypeNewsBean>() {
            @Override
            public void onSuccess(GetParentCourtTypeNewsBean bean) {
                setAllParentCourt(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
            }
        }, GetParentCourtTypeNewsBean.class);
    }


    /**
     * Layout resource returned to the base class; lazyLoad looks up its views with findViewById.
     */
    @Override
    public int setContentView() {
        return R.layout.fragment_news_recommend_layout;
    }


    /**
     * Unregisters the subscriber registered in lazyLoad so events stop reaching a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rebuilds the court tabs from the response and chooses the court whose news is loaded. Tab i
     * is labelled with court i's short name, so tab and court indexes line up. On the first load
     * fayuanId is still "0" and court 0 is selected; on later loads the tab at getFayuanPosition
     * keeps the selection. An empty or missing list changes nothing.
     */
    public void setAllParentCourt(GetParentCourtTypeNewsBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            tabList.clear();
            courtBean = new ArrayList<>();
            // The cast requires getData() to return an ArrayList.
            courtBean = (ArrayList<GetParentCourtTypeNewsBean.DataBean>) bean.getData();
            for (int i = 0; i < bean.getData().size(); i++) {
                if (i == 0) {
                    GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                    dataBean.setLabel(courtBean.get(i).getShortName());
                    dataBean.setValue("");
                    dataBean.setSelect(true);
                    tabList.add(dataBean);
                } else {
                    GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                    dataBean.setLabel(courtBean.get(i).getShortName());
                    dataBean.setSelect(false);
                    dataBean.setValue("");
                    tabList.add(dataBean);
                }
            }
            // Column count for the grids built in initArea: one column per court.
            count = tabList.size();

            // Example: with courts [A, B, C] and fayuanId still "0", fayuanId becomes A's id and
            // tab 0 stays selected; if tab 2 had been chosen earlier, fayuanId becomes C's id and
            // the tabs are rebuilt with index 2 selected.
            if ("0".equalsIgnoreCase(fayuanId)) {
                fayuanId = courtBean.get(0).getCourtId();
            } else {
                fayuanId = courtBean.get(getFayuanPosition).getCourtId();
                tabList.clear();
                for (int i = 0; i < count; i++) {
                    if (getFayuanPosition == i) {
                        GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                        dataBean.setLabel(courtBean.get(i).getShortName());
                        dataBean.setValue("");
                        dataBean.setSelect(true);
                        tabList.add(dataBean);
                    } else {
                        GetCourtTypeBean.DataBean dataBean = new GetCourtTypeBean.DataBean();
                        dataBean.setLabel(courtBean.get(i).getShortName());
                        dataBean.setSelect(false);
                        dataBean.setValue("");
                        tabList.add(dataBean);
                    }

                }
            }
            PLog.i("news.dev", "count.........." + count);
            // initArea runs before the request so tabCourtAdapter exists by the time tabs can be
            // clicked; the request uses the fayuanId chosen above and the current
            // pageIndexCourtpage.
            initArea();
            getPageCourtNews(userId, mChannelCode + "", pageIndexCourtpage, pageSizeCourtPage);
        }

    }

    //获取所选法院的推荐新闻
    public void getPageCourtNews(String userId, String tab, int current, int size) {
        // Posts a JSON body with current, size and courtId, all as strings. Example: page 2 of
        // court X with size 10 sends current "2", size "10" and courtId X. courtId is read from
        // the fayuanId field at call time, so callers set fayuanId first.
        HashMap map = new HashMap();
        map.put("current", current + "");
        map.put("size", size + "");
        map.put("courtId", fayuanId);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.RECOMMEND_COURTNEWS, new Gson().toJson(map), new BeanCallBack<NewsCourtPageNewsTuiJianListBean>() {
            @Override
            public void onSuccess(NewsCourtPageNewsTuiJianListBean bean) {
                mStateView.showContent();
                setPageCourtNewsList(bean);
            }

            // The server's message is toasted. A failed page 1 changes no paging state, and the
            // equality check skips the step-back when the counter has already moved on to another
            // page.
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // A failed later page steps the page back and lets the footer retry it.
                if (current > 1 && pageIndexCourtpage == current) {
                    pageIndexCourtpage--;
                    mAdapterCourtPage.loadMoreFail();
                }
                ToastUtils.showToast(e.errorMessage);
            }
        }, NewsCourtPageNewsTuiJianListBean.class);
    }

    /**
     * Turns one court-news page into rows with the same item-type rules as setList, then drives
     * the load-more footer. The current and pages fields of the response replace the local
     * counters, so paging follows what the server reports, not what was requested.
     */
    public void setPageCourtNewsList(NewsCourtPageNewsTuiJianListBean bean) {
        List<NewsCourtPageNewsTuiJianListBean.DataBean.RecordsBean> mList = bean.getData().getRecords();
        // 置顶标记
        List<String> idList = new ArrayList<>();
        // Both values are parsed with Integer.valueOf before the try, so a non-numeric or missing
        // value escapes to the caller instead of being logged below.
        pageIndexCourtpage = Integer.valueOf(bean.getData().getCurrent());
        lastPageCourtPage = Integer.valueOf(bean.getData().getPages());
        try {
            if (mList != null && mList.size() > 0) {
                // Page 1 clears the previous rows, so a court switch or refresh replaces the list,
                // and load-more is turned off when the rows do not fill the screen.
                if (pageIndexCourtpage == 1) {
                    beanListCourtPage.clear();
                    mAdapterCourtPage.disableLoadMoreIfNotFullPage(rvNewsPage);
                }
                for (int i = 0; i < mList.size(); i++) {
                    String que = mList.get(i).getContent();
                    String mImgUrl = mList.get(i).getFrontCoverImage();
                    String mShowImage = mList.get(i).getIsShowContentImg();
                    //判断置顶
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode)) {
                        // Same pinning switch-off as setList for channels 3, 4, 5, 7, 8 and 0.
                        mList.get(i).setTop("0");

                    }
                    // From here the classification matches setList branch for branch, so both
                    // lists give the same record the same item type.
                    if ("1".equals(mList.get(i).getTop())) {
                        mList.get(i).setItemType(5);
                        idList.add(mList.get(i).getTop());
                    } else {
                        if ("0".equalsIgnoreCase(mList.get(i).getType()) || "3".equalsIgnoreCase(mList.get(i).getType())) {
                            //有封面
                            if (!TextUtils.isEmpty(mImgUrl)) {
                                if (!TextUtils.isEmpty(mShowImage)) {
                                    //左图
                                    if ("0".equalsIgnoreCase(mShowImage)) {
                                        mList.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(mShowImage)) {
                                        //右图
                                        mList.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(mShowImage)) {
                                        //三图
                                        mList.get(i).setItemType(12);
                                    }
                                } else {
                                    mList.get(i).setItemType(8);

                                }
                            } else {
                                if (TextUtils.isEmpty(que)) {
                                    if (!TextUtils.isEmpty(mShowImage)) {
                                        if ("0".equalsIgnoreCase(mShowImage)) {
                                            mList.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(mShowImage)) {
                                            //右图
                                            mList.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(mShowImage)) {
                                            //三图
                                            mList.get(i).setItemType(12);
                                        }
                                    } else {
                                        mList.get(i).setItemType(7);

                                    }
                                } else {
                                    // Example: content "a" with an empty isShowContentImg gives 6,
                                    // and "a,b,c" gives 2.
                                    String[] split = que.split(",");
                                    if (split.length == 1 || split.length == 2) {
                                        if (!TextUtils.isEmpty(mShowImage)) {
                                            //左图
                                            if ("0".equalsIgnoreCase(mShowImage)) {
                                                mList.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(mShowImage)) {
                                                //右图
                                                mList.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(mShowImage)) {
                                                //三图
                                                mList.get(i).setItemType(12);
                                            }
                                        } else {
                                            mList.get(i).setItemType(6);

                                        }
                                    } else {
                                        mList.get(i).setItemType(2);

                                    }
                                }

                            }
                        } else if ("1".equalsIgnoreCase(mList.get(i).getType())) {
                            mList.get(i).setItemType(1);
                        } else if ("2".equalsIgnoreCase(mList.get(i).getType())) {
                            if (!TextUtils.isEmpty(mList.get(i).getContent())) {
                                String idStr = mList.get(i).getContent();
                                if (!TextUtils.isEmpty(idStr)) {
                                    String[] split = idStr.split(",");
                                    if (split.length == 1 || split.length == 2) {
                                        if (!TextUtils.isEmpty(mShowImage)) {
                                            //左图
                                            if ("0".equalsIgnoreCase(mShowImage)) {
                                                mList.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(mShowImage)) {
                                                //右图
                                                mList.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(mShowImage)) {
                                                //三图
                                                mList.get(i).setItemType(12);
                                            }
                                        } else {
                                            mList.get(i).setItemType(6);

                                        }
                                    } else {
                                        mList.get(i).setItemType(2);

                                    }
                                }
                            } else {
                                mList.get(i).setItemType(6);

                            }
                        } else if ("9".equalsIgnoreCase(mList.get(i).getType())) {
                            mList.get(i).setItemType(13);

                        } else if ("4".equalsIgnoreCase(mList.get(i).getType())) {
                            mList.get(i).setItemType(4);
                        } else {
                            if (!TextUtils.isEmpty(mShowImage)) {
                                if ("0".equalsIgnoreCase(mShowImage)) {
                                    mList.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(mShowImage)) {
                                    //右图
                                    mList.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(mShowImage)) {
                                    //三图
                                    mList.get(i).setItemType(12);
                                }
                            } else {
                                mList.get(i).setItemType(0);
                            }
                        }
                    }
                }
                // Appending also hides both empty-state views, so a later non-empty page removes a
                // how-to-publish prompt left from an empty first page.
                beanListCourtPage.addAll(mList);
                emptyViewCoutrPage.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else if (pageIndexCourtpage == 1) {
                //没有新闻时提示如何发布
                beanListCourtPage.clear();
                // An empty first page clears every record already shown; a later page keeps them.
                // It also hides the floating court bar and shows the how-to-publish prompt.
                frameTitle.setVisibility(View.GONE);
                emptyViewCoutrPage.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.VISIBLE);
                tvHowtoPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebNewsHowToPublishActivity.class);
                        startActivity(intent);
                    }
                });
            }
            // Hands the same list back to the adapter, then loadMoreComplete resets the footer so
            // the next scroll can trigger onLoadMoreRequested again.
            mAdapterCourtPage.setNewData(beanListCourtPage);
            mAdapterCourtPage.loadMoreComplete();
            // On the last page the footer switches to its end state. Example: pages 3 and current
            // 3 end paging; pages 3 and current 2 leave load-more on.
            if (lastPageCourtPage == pageIndexCourtpage) {
                mAdapterCourtPage.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("news.err", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }

    /**
     * Any EventNewsBean reloads the top-news block on the main thread without the loading screen;
     * the event's content is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(EventNewsBean mEventNewsBean) {
        getNewsListTop(false, pageIndexTop, pageSizeTop, "", String.valueOf(mChannelCode), mChannelTitle);
    }

    /**
     * A MiniEvent re-reads the mediaShow preference: "0" reloads the banner through initView, and
     * any other value hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMiniVideo(MiniEvent s) {
        PLog.d("刷新轮播图2");
        mediaShow = SpUtils.getString("mediaShow", "");
        if ("0".equals(mediaShow)) {
            initView();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    //获取推广轮播列表
    public void getTuiGuang() {
        // Loads the banner slides with a GET to BANNER carrying weizhixuhao=1 and configures the
        // banner on success. Each entry becomes a BannerNewDataBean whose image address is HOST +
        // "/admin/file?path=" + the entry's cover path, and whose jump address fills both its url
        // and its jumpAddress. A failure closes the dialog and hides the banner.
        String params = ExecuteConstants.BANNER + "?weizhixuhao=1";
        HttpExcueWorkUtils.getInstance().get(params, new BeanCallBack<TuiGuangBean>() {
            @Override
            public void onSuccess(TuiGuangBean bean) {
                disDialog();
                // Slides are appended to bannerList; initView empties it first, so a reload
                // through initView starts from no slides.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        bannerList.add(new BannerNewDataBean(bean.getData().get(i).getId(), bean.getData().get(i).getTitle(), bean.getData().get(i).getJumpAddress(), ExecuteConstants.HOST + "/admin/file?path=" + bean.getData().get(i).getFengmian(), bean.getData().get(i).getType(), bean.getData().get(i).getJumpAddress(), bean.getData().get(i).getWeidianyingId()));
                    }
                }
                // The banner is configured, shown and started even when no slides arrived.
                banner.isAutoLoop(true);
                banner.setLoopTime(5000);
                imageTitleAdapter = new ImageNewTitleAdapter(bannerList, ContextApplicationLike.getContext());
                //设置banner的一系列自定义属性
                banner.setIndicator(new CircleIndicator(ContextApplicationLike.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                banner.setAdapter(imageTitleAdapter);
                banner.setBannerRound(14f);
                banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
                // The click target depends on the slide type: 1 opens NewsMiniVideoActivity with
                // id and title, 2 opens DrawLotteryActivity with the jump address, 3 opens
                // PromoteWebViewActivity with address, title, image and id; other types do
                // nothing.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        PLog.i("news.dev", "position..." + position + bannerList.get(position).getUrl());
                        //跳转到小视频播放
                        if (1==bannerList.get(position).getType()){
                            Intent intent = new Intent(getActivity(), NewsMiniVideoActivity.class);
                            intent.putExtra("newsId",bannerList.get(position).getId());
                            intent.putExtra("title",bannerList.get(position).getTitle());
                            startActivity(intent);
                        }else if(2==bannerList.get(position).getType()){
                            // Built from the application context, unlike the other two targets,
                            // which use getActivity().
                            Intent intent = new Intent(ContextApplicationLike.mContext,
                                    DrawLotteryActivity.class);
                            intent.putExtra("url",bannerList.get(position).getJumpAddress());
                            startActivity(intent);
                        }else if(3==bannerList.get(position).getType()){
                            Intent i = new Intent(getActivity(), PromoteWebViewActivity.class);
                            i.putExtra("url", bannerList.get(position).getJumpAddress());
                            i.putExtra("title", bannerList.get(position).getTitle());
                            i.putExtra("frontCoverImage", bannerList.get(position).getImgUrl());
                            i.putExtra("newsId", bannerList.get(position).getId());
                            startActivity(i);
                        }
                    }
                });
                imageTitleAdapter.notifyDataSetChanged();
                banner.setVisibility(View.VISIBLE);
                banner.start();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                banner.setVisibility(View.GONE);
            }
        }, TuiGuangBean.class);
    }

}
