/*
 * Shows a paged news feed in a lazily loaded fragment, with two list headers: one holding pinned
 * stories and one holding a promotional banner. lazyLoad binds the views and calls initData, which
 * builds the adapters and starts the banner request, then asks for page 1. Pull-to-refresh,
 * load-more and MiniEvent each call getNewsList, and a successful response goes to setList.
 * setList gives each record a display item type, copies pinned records flagged for the top
 * position into beanListTop, appends the whole page to beanList, and stores the server's page
 * count in lastPage. While the fragment is resumed, a Handler rotates the pinned list every four
 * seconds.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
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
import com.sylavex.lawwisdom.activitys.PromoteWebViewActivity;
import com.sylavex.lawwisdom.activitys.WebNewsHowToPublishActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.TuiGuangBean;
import com.sylavex.lawwisdom.mvp.collection.NewsListAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.DrawLotteryActivity;
import com.sylavex.lawwisdom.mvp.news.NewsMiniVideoActivity;
import com.sylavex.lawwisdom.mvp.news.TopHistoryNewsActivity;
import com.sylavex.lawwisdom.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.NewsRecommendHigitTopAdapter;
import com.sylavex.lawwisdom.mvp.news.banner.adapter.ImageNewTitleAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.BannerNewDataBean;
import com.sylavex.lawwisdom.events.MiniEvent;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as mAdapter's load-more listener, so onLoadMoreRequested runs when the list is
 * scrolled to its footer.
 */
public class NewsListHighestRecommendFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private SmartRefreshLayout mRefreshLayout;
    private NewsListAdapter mAdapter;
    private NewsRecommendHigitTopAdapter mAdapterTop;
    private RecyclerView rvNews;
    /**
     * Read from the "channelCode" argument. It decides whether the address row is shown and
     * whether pinned flags are cleared in setList.
     */
    private String mChannelCode;
    /**
     * Starts from the "channelTitle" argument and is replaced by the saved address for channel
     * "6". It is passed as "title" to the detail screen.
     */
    private String mChannelTitle;
    private TextView emptyView, tvHowtoPublish;
    /**
     * Backs mAdapter, and the same instance is handed to setNewData, so clear and addAll here
     * change the adapter's data directly.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;
    /**
     * Holds the pinned records whose isTopPosition is "1". It backs mAdapterTop and is rotated in
     * place by onTimefresh.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanListTop;
    private String mediaShow;
    private RelativeLayout relativeLayout;
    private ImageView imageView;
    /**
     * Suffix of the preference key that stores this user's chosen address.
     */
    private String userId = "";
    private Banner banner;
    private ImageNewTitleAdapter imageTitleAdapter;
    /**
     * Nested list inside the pinned header view, showing beanListTop.
     */
    RecyclerView rvZhiDingTopNews;
    View topZhidingView;
    private View bannnerView;
    /**
     * Filled by getTuiGuang. Items are appended and never cleared here.
     */
    List<BannerNewDataBean> bannerList = new ArrayList<>();

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_higiest_layout;
    }

    @Override
    public void lazyLoad() {
        // Read first because the address lookup below builds its preference key from it.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        rvNews = findViewById(R.id.rv_news);
        emptyView = findViewById(R.id.empty_view);
        tvHowtoPublish = findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = findViewById(R.id.refreshLayout);
        relativeLayout = findViewById(R.id.rl_weather);
        imageView = findViewById(R.id.iv_switch_address);
        // Inflated before initData, which adds it as a list header and whose banner callback
        // writes to the banner inside it.
        bannnerView = LayoutInflater.from(getContext()).inflate(R.layout.add_header_court_layout, null);
        banner = bannnerView.findViewById(R.id.banner);

        // initData uses rvNews, mRefreshLayout and imageView, so the findViewById calls above must
        // run first.
        initData();

        pageIndex = 1;
        // Arguments are required here: if getArguments returns null, this line throws.
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + "==========");
        // Only channel "6" shows the address row, and a non-empty saved address for this user
        // replaces the title sent with the request.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String address = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(address)) {
                mChannelTitle = address;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // Only this first load passes showLoading true. Refresh and paging rely on their own
        // indicators.
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
    }

    private void initData() {
        beanList = new ArrayList<>();
        beanListTop = new ArrayList<>();
        // The banner request is started before the adapters exist, but its callback only touches
        // the banner header view.
        getTuiGuang();
        topZhidingView = LayoutInflater.from(getContext()).inflate(R.layout.add_header_layout, null);
        rvZhiDingTopNews = topZhidingView.findViewById(R.id.rv_top_news);
        mAdapter = new NewsListAdapter(beanList);
        mAdapterTop = new NewsRecommendHigitTopAdapter(R.layout.news_top_item_layout, beanListTop);
        // Binds load-more to rvNews, which lazyLoad must already have found.
        mAdapter.setOnLoadMoreListener(this, rvNews);
        // Header order decides display order: the pinned block sits above the banner.
        mAdapter.addHeaderView(topZhidingView);
        mAdapter.addHeaderView(bannnerView);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvZhiDingTopNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        rvZhiDingTopNews.setAdapter(mAdapterTop);

        CustomLoadMoreView mCustomLoadMoreView = new CustomLoadMoreView();
        // Text shown in the footer once loadMoreEnd is called.
        mCustomLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(mCustomLoadMoreView);

        mAdapter.setEnableLoadMore(true);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and empties both lists at once, so the old rows disappear before
                // the new page 1 arrives. setList then clears the isRefresh flag.
                pageIndex = 1;
                isRefresh = true;
                beanList.clear();
                beanListTop.clear();
                mAdapter.notifyDataSetChanged();
                mAdapterTop.notifyDataSetChanged();
                getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position is used directly as an index into beanList. Records of type "9" open
                // the promotion web view with their content as the URL, and all other types open
                // the news detail screen.
                if ("9".equalsIgnoreCase(beanList.get(position).getType())) { // 统招推广
                    Intent intent = new Intent(getActivity(), PromoteWebViewActivity.class);
                    intent.putExtra("url", beanList.get(position).getContent());
                    intent.putExtra("title", beanList.get(position).getTitle());
                    intent.putExtra("frontCoverImage", beanList.get(position).getFrontCoverImage());
                    intent.putExtra("newsId", beanList.get(position).getId());
                    startActivity(intent);
                    // Marking the row happens 500 ms later, after the new screen has started, by
                    // setting isRead to "0" and redrawing the whole list.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } else {
                    try {
                        String readCountStr = beanList.get(position).getReadCount();
                        // An empty read count counts as 0. For example, "12" becomes "13" after
                        // the delay. A non-numeric value throws inside the try, so the count is
                        // left unchanged but the detail screen still opens.
                        int count = TextUtils.isEmpty(readCountStr) == true ? 0 : Integer.valueOf(readCountStr);

                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                beanList.get(position).setReadCount("" + (count + 1));
                                beanList.get(position).setIsRead("0");
                                adapter.notifyDataSetChanged();
                            }
                        }, 500);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    intent.putExtra("newsId", beanList.get(position).getId());
                    // Sends the channel title, not the article title.
                    intent.putExtra("title", mChannelTitle);
                    startActivity(intent);
                }

            }
        });

        // 置顶列表始终展示第一条，点击时打开第一条
        mAdapterTop.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Index 0 is whichever record the rotation in onTimefresh has moved to the
                    // front, so the click always targets that record whatever position is
                    // reported.
                    String readCountStr = beanListTop.get(0).getReadCount();
                    int count = TextUtils.isEmpty(readCountStr) == true ? 0 : Integer.valueOf(readCountStr);

                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanListTop.get(0).setReadCount("" + (count + 1));
                            beanListTop.get(0).setIsRead("0");
                            mAdapterTop.notifyDataSetChanged();
                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId", beanListTop.get(0).getId());
                intent.putExtra("title", mChannelTitle);
                startActivity(intent);
            }
        });
        // Only the tv_more child is handled. It opens the history of pinned news.
        mAdapterTop.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_more:
                        Intent intent = new Intent(getContext(), TopHistoryNewsActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // lastPage comes from the latest response, starting at 1. A load-more request before any
        // response arrives therefore ends at once. With pages "3" and pageIndex 3, the footer
        // switches to its end state.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
            return;
        }
        // The index is advanced before the request, and onFail rolls it back if that page fails.
        pageIndex++;
        getNewsList(false, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);
    }

    /**
     * 1-based page number sent as "current". It is shared by refresh, load-more, MiniEvent and the
     * response callbacks.
     */
    int pageIndex = 1;
    /**
     * Sent as "size", 15 records per page.
     */
    int pageSize = 15;
    int lastPage = 1;
    private boolean isRefresh;

    //获取数据
    public void getNewsList(boolean showLoading, int page, int pageSize, String orgCode, String channelCode, String channelTitle) {
        // Values are stored as strings, so Gson produces a body such as
        // {"current":"2","size":"15"}. HashMap does not fix the key order.
        HashMap<String, String> receiver = new HashMap<>();
        receiver.put("current", page + "");
        receiver.put("size", pageSize + "");
        if (showLoading) {
            // mStateView comes from the base fragment. Both response paths switch it back to
            // content.
            mStateView.showLoading();
        }
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GET_RECOMMEND_NEWSHIGHEST, new Gson().toJson(receiver), new BeanCallBack<NewsListBean>() {
            @Override
            public void onSuccess(NewsListBean bean) {
                mStateView.showContent();
                // Stops the pull-to-refresh spinner on success and on failure alike.
                mRefreshLayout.finishRefresh();
                setList(bean);
                // On page 1, load-more is turned off if the first page does not fill the screen.
                if (page == 1) {
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                // Rolls back only a load-more page that is still the current one. If page 3 fails
                // while pageIndex is 3, it returns to 2 and the footer offers a retry. A refresh
                // that reset pageIndex to 1 in the meantime is left alone.
                if (page > 1 && pageIndex == page) {
                    pageIndex--;
                    mAdapter.loadMoreFail();
                }
                // handleError is inherited from the base fragment.
                handleError(e);
            }

        }, NewsListBean.class);
    }

    //赋值数据
    public void setList(NewsListBean bean) {
        // Runs outside the try below, so a response whose data is null, or whose page count is not
        // numeric, throws here.
        List<NewsListBean.DataBean.RecordsBean> beanListDate = bean.getData().getRecords();
        List<String> list = new ArrayList<>();
        // The server's total page count as a string. For example, "4" lets load-more go up to page
        // 4.
        lastPage = Integer.valueOf(bean.getData().getPages()); // 总页数
        try {
            if (beanListDate != null && beanListDate.size() > 0) {
                // Page 1 replaces the main list, and later pages append to it.
                if (pageIndex == 1) {
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                mediaShow = SpUtils.getString("mediaShow", "");
                for (int i = 0; i < beanListDate.size(); i++) {
                    String content = beanListDate.get(i).getContent();
                    String frontCoverImage = beanListDate.get(i).getFrontCoverImage();
                    String isShowContentImg = beanListDate.get(i).getIsShowContentImg();

                    // For channels "3", "4", "5", "7", "8" and "0", the pinned flag is forced to
                    // "0". Every record then takes the non-pinned path and none reaches
                    // beanListTop.
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode)
                            || "7".equals(mChannelCode) || "8".equals(mChannelCode) || "0".equals(mChannelCode)) {
                        beanListDate.get(i).setTop("0");
                    }
                    // Pinned records get item type 5 and still go into the main list. The
                    // isTopPosition value is concatenated with "" so it is compared as text, and a
                    // null gives "null", which does not match.
                    if ("1".equals(beanListDate.get(i).getTop())) { // 是置顶
                        beanListDate.get(i).setItemType(5);
                        if ("1".equalsIgnoreCase("" + beanListDate.get(i).getIsTopPosition())) {
                            // beanListTop is only cleared on pull-to-refresh and MiniEvent reloads,
                            // so pinned items from later pages are appended to it.
                            beanListTop.add(beanListDate.get(i));
                        }
                        // One entry per pinned record. Only the size of this list is used later.
                        list.add(beanListDate.get(i).getTop());
                        if (i < beanListDate.size() - 1 && !"1".equals(beanListDate.get(i + 1).getTop())) { // 下一条为非置顶状态
                            PLog.d(beanListDate.toString());
                        }
                    } else { // 非置顶新闻
                        // Types "0" and "3" are laid out by cover, content and isShowContentImg.
                        // For a non-empty isShowContentImg, "0" gives 11, "1" gives 10 and "2"
                        // gives 12, and any other value leaves the record's item type as it was.
                        if ("0".equalsIgnoreCase(beanListDate.get(i).getType()) || "3".equalsIgnoreCase(beanListDate.get(i).getType())) {
                            if (TextUtils.isEmpty(frontCoverImage)) { // 没有封面
                                if (TextUtils.isEmpty(content)) { // 没有内容
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) { //展示第一张图片
                                            beanListDate.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) { //展示轮播图
                                            beanListDate.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) { // 单张图片
                                            beanListDate.get(i).setItemType(12);
                                        }
                                    } else {
                                        // No cover, no content and no display flag gives item type
                                        // 7.
                                        beanListDate.get(i).setItemType(7);
                                    }
                                } else { // 有内容
                                    // String.split drops trailing empty parts, so "a.jpg," counts
                                    // as one image. "a.jpg,b.jpg" with no flag gives 6, and three
                                    // or more parts give 2.
                                    String[] split = content.split(","); // , 逗号分割
                                    if (split.length == 1 || split.length == 2) { // 个数为1 或者为2
                                        if (!TextUtils.isEmpty(isShowContentImg)) {
                                            if ("0".equalsIgnoreCase(isShowContentImg)) { //展示第一张图片
                                                beanListDate.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) { //展示轮播图
                                                beanListDate.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) { // 单张图片
                                                beanListDate.get(i).setItemType(12);
                                            }
                                        } else {
                                            beanListDate.get(i).setItemType(6);
                                        }
                                    } else {
                                        beanListDate.get(i).setItemType(2);
                                    }
                                }
                            } else { // 有封面
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) { //展示第一张图片
                                        beanListDate.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) { //展示轮播图
                                        beanListDate.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) { // 单张图片
                                        beanListDate.get(i).setItemType(12);
                                    }
                                } else {
                                    // A cover with no display flag gives item type 8.
                                    beanListDate.get(i).setItemType(8);
                                }
                            }
                        } else if ("1".equalsIgnoreCase(beanListDate.get(i).getType())) { // 文章
                            // Types "1" and "9" get fixed item types 1 and 13, whatever images
                            // they carry.
                            beanListDate.get(i).setItemType(1);
                        } else if ("9".equalsIgnoreCase(beanListDate.get(i).getType())) { // 统招
                            beanListDate.get(i).setItemType(13);
                        } else if ("2".equalsIgnoreCase(beanListDate.get(i).getType())) { // 图片
                            // Type "2" follows the same split rule as above, but empty content
                            // gives 6 rather than 7.
                            String mediaAddrs = beanListDate.get(i).getContent();
                            if (!TextUtils.isEmpty(beanListDate.get(i).getContent())) {
                                if (!TextUtils.isEmpty(mediaAddrs)) {
                                    String[] split = mediaAddrs.split(",");  // , 逗号分割
                                    if (split.length == 1 || split.length == 2) {
                                        if (!TextUtils.isEmpty(isShowContentImg)) {
                                            if ("0".equalsIgnoreCase(isShowContentImg)) { //展示第一张图片
                                                beanListDate.get(i).setItemType(11);
                                            } else if ("1".equalsIgnoreCase(isShowContentImg)) { //展示轮播图
                                                beanListDate.get(i).setItemType(10);
                                            } else if ("2".equalsIgnoreCase(isShowContentImg)) { // 单张图片
                                                beanListDate.get(i).setItemType(12);
                                            }
                                        } else {
                                            beanListDate.get(i).setItemType(6);
                                        }
                                    } else {
                                        beanListDate.get(i).setItemType(2);
                                    }
                                }
                            } else {
                                beanListDate.get(i).setItemType(6);
                            }
                        } else if ("4".equalsIgnoreCase(beanListDate.get(i).getType())) { // 投票
                            // Type "4" maps to item type 4.
                            beanListDate.get(i).setItemType(4);
                        } else {
                            // Any other type, null included, uses the display flag if one is
                            // present and otherwise item type 0.
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) { //展示第一张图片
                                    beanListDate.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) { //展示轮播图
                                    beanListDate.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) { // 单张图片
                                    beanListDate.get(i).setItemType(12);
                                }
                            } else {
                                beanListDate.get(i).setItemType(0);
                            }
                        }
                    }
                }
                // The whole page is appended, pinned records included.
                beanList.addAll(beanListDate);
                // A non-empty page hides the empty view and the how-to-publish link shown by an
                // earlier empty page 1.
                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);

            } else if (pageIndex == 1) {
                // An empty or missing first page clears everything shown so far and shows the empty
                // view with the how-to-publish link. A later page keeps the rows already shown.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);

                //如何发布新闻的教程页签
                tvHowtoPublish.setVisibility(View.VISIBLE);
                // The click listener is set again each time an empty first page arrives.
                tvHowtoPublish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), WebNewsHowToPublishActivity.class);
                        startActivity(intent);
                    }
                });
            }

            // Flags the record at index count − 1 of this page. That is the last pinned record
            // only when pinned records lead the page: with three pinned rows first, index 2 is
            // flagged.
            if (list.size() > 0) { // 说明有置顶新闻
                beanListDate.get(list.size() - 1).setLastTop(true);  // 标记最后一个置顶新闻
            }
            PLog.i("ze.zhang", "beanListTop.." + beanListTop.size());
            // Passes the same list instances back, which makes both adapters redraw.
            mAdapter.setNewData(beanList);
            mAdapterTop.setNewData(beanListTop);
            //头部轮播图，根据置顶消息多少确定
            if (beanListTop.size() >= 1) {
                mAdapterTop.setIsShowNum(1);
                topZhidingView.setVisibility(View.VISIBLE);
            } else {
                topZhidingView.setVisibility(View.GONE);
            }

            mAdapterTop.setIsShowNum(1);

            // Ends the load-more state on both widgets. The next check replaces the footer with
            // the end tip on the final page.
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // Example: with pages "1", page 1 is already the last, so load-more stops immediately.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Delivered on the main thread for each MiniEvent posted while this object is registered with
     * EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMiniVideo(MiniEvent event) {
        PLog.d("刷新轮播图1");
        // Only the pinned list is cleared here. The main list is replaced when page 1 arrives,
        // because setList clears it for page 1.
        pageIndex = 1;
        beanListTop.clear();
        mAdapterTop.notifyDataSetChanged();
        getNewsList(true, pageIndex, pageSize, "", String.valueOf(mChannelCode), mChannelTitle);

    }

    public void getTuiGuang() {
        // The query parameter weizhixuhao=1 is sent with the banner request.
        String url = ExecuteConstants.BANNER + "?weizhixuhao=1";
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TuiGuangBean>() {
            @Override
            public void onSuccess(TuiGuangBean bean) {
                disDialog();
                // Each item's cover path is appended to the host's /admin/file?path= address to
                // form the image URL. An empty or null data list leaves bannerList unchanged.
                if (bean.getData() != null && bean.getData().size() > 0) {
                    for (int i = 0; i < bean.getData().size(); i++) {
                        bannerList.add(new BannerNewDataBean(bean.getData().get(i).getId(), bean.getData().get(i).getTitle(), bean.getData().get(i).getJumpAddress()
                                , ExecuteConstants.HOST + "/admin/file?path=" + bean.getData().get(i).getFengmian(),
                                bean.getData().get(i).getType(),
                                bean.getData().get(i).getJumpAddress(),
                                bean.getData().get(i).getWeidianyingId()));
                    }
                }
                // The banner is configured and started even when bannerList is empty.
                banner.isAutoLoop(true);
                // Each slide stays for 5000 ms.
                banner.setLoopTime(5000);
                imageTitleAdapter = new ImageNewTitleAdapter(bannerList, ContextApplicationLike.getContext());
                banner.setIndicator(new CircleIndicator(ContextApplicationLike.getContext()));
                banner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
                banner.setAdapter(imageTitleAdapter);
                banner.setBannerRound(14.0f);
                banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // Position is used as an index into bannerList. Types 1, 2 and 3 open
                        // different screens, and any other type does nothing.
                        PLog.i("ze.zhang", "position..." + position + bannerList.get(position).getUrl());
                        if (1 == bannerList.get(position).getType()) { // 微电影
                            Intent intent = new Intent(getActivity(), NewsMiniVideoActivity.class);
                            intent.putExtra("newsId", bannerList.get(position).getId());
                            intent.putExtra("title", bannerList.get(position).getTitle());
                            startActivity(intent);
                        } else if (2 == bannerList.get(position).getType()) { // 抽奖
                            Intent intent = new Intent(ContextApplicationLike.mContext, DrawLotteryActivity.class);
                            intent.putExtra("url", bannerList.get(position).getJumpAddress());
                            startActivity(intent);
                        } else if (3 == bannerList.get(position).getType()) { // 推广
                            Intent intent = new Intent(getActivity(), PromoteWebViewActivity.class);
                            intent.putExtra("url", bannerList.get(position).getJumpAddress());
                            intent.putExtra("title", bannerList.get(position).getTitle());
                            intent.putExtra("frontCoverImage", bannerList.get(position).getImgUrl());
                            intent.putExtra("newsId", bannerList.get(position).getId());
                            startActivity(intent);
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
                // A failed request hides the banner instead of leaving it empty.
                banner.setVisibility(View.GONE);
            }
        }, TuiGuangBean.class);
    }


    /**
     * Delay between rotations of the pinned list, 4000 ms.
     */
    private long time = 4000;   //time为初始值，每次轮询后延时多少时间
    private Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The runnable re-posts itself before each rotation, so it repeats every four seconds
            // until onPause or the next onResume removes it.
            handler.postDelayed(this, time);//延时执行的代码，在这里用时间控制定时轮询
            onTimefresh();
        }
    };

    //置顶轮播图，时间轮播
    private void onTimefresh() {
        // Rotation happens only with two or more pinned records. It moves the first to the end, so
        // [A, B, C] becomes [B, C, A].
        if (beanListTop != null && beanListTop.size() > 0)
            if (beanListTop.size() > 1)
                if (beanListTop.size() >= 1) {
                    NewsListBean.DataBean.RecordsBean bean = beanListTop.get(0);
                    beanListTop.remove(0);
                    beanListTop.add(bean);
                    mAdapterTop.notifyDataSetChanged();
                }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before posting keeps repeated resumes from running two loops at once.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, time);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the rotation while the fragment is not in the foreground.
        handler.removeCallbacks(runnable);
    }
}
