/*
 * Shows one court's news for one news tab as a paged list that loads more rows as the user
 * scrolls. Intent extras set the title, court code and tab. getPageCourtNews posts a page request,
 * and setPageCourtNewsList picks a layout type for each item and fills the adapter. The page
 * counters, the search keyword and the second-level tab value are fields shared by every caller.
 * Those callers are onCreate, load-more, search, the BannerEvent subscriber and, for tabs 4, 8 and
 * 10, a row of category chips loaded from a dictionary endpoint. setList and the sort header drive
 * a separate presenter-based list.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.BannerEvent;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.collection.bean.GetDictByTypeBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.FlowLayoutManager;
import com.sylavex.lawwisdom.mvp.news.adapter.TabSecondAdapter;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 给法院的更多新闻
 */
public class NewsMorePageActivity extends MvpActivity<NewsMorePresent> implements NewsMoreView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Hosts the court news adapter. It is also passed to the load-more listener and to
     * disableLoadMoreIfNotFullPage.
     */
    @BindView(R.id.rv_news_more)
    RecyclerView rvnewsMore;
    @BindView(R.id.topview)
    TopViewLayout topview;

    /**
     * Sort header views; onViewClicked swaps the icons on ivTime and ivRead to show which sort is
     * active and its direction.
     */
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_time_order)
    TextView tvTimeOrder;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    @BindView(R.id.tv_read_order)
    TextView tvReadOrder;
    @BindView(R.id.iv_read)
    ImageView ivRead;

    /**
     * Becomes visible whenever a fetched page comes back with no items, and is hidden again when a
     * page has data.
     */
    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Looked up only inside initTheory, so it stays null for tabs other than 4, 8 and 10.
     */
    private RecyclerView recyclerViewTheory;

    private TabSecondAdapter tabSecondAdapter;//选项卡的数据适配器


    /**
     * Backing list for mAdapter, used only by the presenter path in setList.
     */
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> beanListCourt;
    private Unbinder bind;
    private NewsMoreAdapter mAdapter;
    private Context mContext;
    /**
     * Paging state for the presenter path; setList overwrites pageIndex and lastPage with the
     * values each response reports.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    /**
     * onViewClicked sets sortOrder to "1" alongside the top_sort icon and to "2" alongside
     * below_sort; sortType is "1" for time and "2" for read count.
     */
    private String sortOrder = "2";
    private String sortType = "1";
    private String courtCode = "";
    /**
     * Direction toggles: each click on a sort header flips its flag, and the flag picks the next
     * sortOrder and icon.
     */
    private boolean isTime;
    private boolean isRead;
    /**
     * Set from the search box on a search click and emptied when the box is cleared. The court
     * request sends the keyword field, not this one.
     */
    private String keyWord;

    private NewsCourtPageNewsAdapter mAdapterCourtPage;
    private List<NewsCourtPageNewsListBean.DataBean.ListBean> beanListCourtPage;
    /**
     * pageIndexCourtpage holds the page index the last response reported, and lastPageCourtPage
     * holds that response's last page. onLoadMoreRequested compares the two.
     */
    int pageIndexCourtpage = 1;
    int pageSizeCourtPage = 10;
    int lastPageCourtPage = 1;
    /**
     * Updated on every edit of the search box, and sent as "keyword" in every court news request.
     */
    private String keyword = "";
    /**
     * Tab code from the intent; "4", "8" and "10" turn on the second-level tab row. If the extra
     * is absent it stays null, and newsTab + "" then sends the text "null".
     */
    private String newsTab;
    /**
     * Starts as "-" so the title reads court name plus "-" plus tab title; with no tab title the
     * title ends in a bare "-".
     */
    private String newsTabTitle = "-";
    private String tabType = "";
    /**
     * Value of the selected second-level tab; the empty string is the value of the built-in "全部"
     * entry.
     */
    private String newsTabTwo = "";

    /**
     * Becomes true only after the dictionary call returns at least one entry, so initTheory skips
     * the request once tabs are loaded.
     */
    private boolean isReques = false;

    /**
     * Setup order matters: views are bound before topview is used, and initAdapter creates
     * beanListCourtPage and mAdapterCourtPage before the first request. userId is read before
     * getPageCourtNews uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_more_page_layout);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);//注册事件消息

        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
        // Example: newsTabTitle "B" and courtName "A" give the title "A-B".
        if (getIntent().hasExtra("newsTabTitle")) {
            newsTabTitle = getIntent().getStringExtra("newsTabTitle");
            newsTabTitle = "-" + newsTabTitle;

        }
        if (getIntent().hasExtra("courtName")) {
            topview.setTitle(getIntent().getStringExtra("courtName") + newsTabTitle);
        }

        if (getIntent().hasExtra("courtCode")) {
            courtCode = getIntent().getStringExtra("courtCode");
        }

        if (getIntent().hasExtra("newsTab")) {
            newsTab = getIntent().getStringExtra("newsTab");
            newsTabTwo = "";
        }

        topview.setFinishActivity(this);
        // Must run before any request, because setPageCourtNewsList writes into the list and
        // adapter created here.
        initAdapter();

        // Only these three tab codes have a second-level category row; every other tab shows the
        // flat list alone.
        if ("4".equalsIgnoreCase(newsTab) || "8".equalsIgnoreCase(newsTab) || "10".equalsIgnoreCase(newsTab)) {
            initTheory();
        }

        // The first page is requested with this user id. Every later request passes the same
        // field, so it must be set before any callback can fire.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
        // The time icon starts as below_sort, which matches the initial sortOrder "2".
        getPageCourtNews(userId, newsTab + "", pageIndexCourtpage, pageSizeCourtPage);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //类型数据集合
    private List<GetDictByTypeBean.DataBean> tabList;

    //二级选项卡
    private void initTheory() {
        // Builds the chip row and fills the three colour palettes that the dictionary callback
        // indexes, so it has to run before getDictByType; it calls getDictByType itself at the
        // end.
        recyclerViewTheory = (RecyclerView) findViewById(R.id.rv_news_theory_tab);
        // The "全部" entry with value "" is always first. Selecting it sends an empty newsTabTwo.
        if (tabList == null) {
            tabList = new ArrayList<>();
            GetDictByTypeBean.DataBean tab = new GetDictByTypeBean.DataBean();
            tab.setLabel("全部");
            tab.setValue("");
            tabList.add(tab);
        }

        // Three parallel palettes of five entries each, indexed by tab position. uncolor and
        // TextUNSelectColor style unselected chips, and SelectColor styles the selected chip.
        uncolor.add(R.drawable.video_select_blue);
        uncolor.add(R.drawable.video_select_yellow);
        uncolor.add(R.drawable.video_select_purple);
        uncolor.add(R.drawable.video_select_cyan_blue);
        uncolor.add(R.drawable.video_select_red);

        SelectColor.add(R.drawable.video_select_text_blue);
        SelectColor.add(R.drawable.video_select_text_yellow);
        SelectColor.add(R.drawable.video_select_text_purple);
        SelectColor.add(R.drawable.video_select_text_cyan_blue);
        SelectColor.add(R.drawable.video_select_text_red);

        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_blue));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_yellow));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_purple));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_cyan_blue));
        TextUNSelectColor.add(AppUtils.getColor(R.color.video_text_red));


        tabSecondAdapter = new TabSecondAdapter(R.layout.item_tab_second, tabList);

        // FlowLayoutManager lays the chips out in wrapping rows.
        recyclerViewTheory.setLayoutManager(new FlowLayoutManager());
        recyclerViewTheory.setAdapter(tabSecondAdapter);

        // A chip click clears the loaded items and resets to page 1 before refetching, so results
        // from the old category are not mixed with the new ones.
        tabSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                beanListCourtPage.clear();
                mAdapterCourtPage.notifyDataSetChanged();
                pageIndexCourtpage = 1;
                // Example: with tabs [全部, X, Y], position 0 sets newsTabTwo to "".
                newsTabTwo = tabList.get(position).getValue();
                PLog.i("ze.zhang", "newTabTwo" + newsTabTwo);
                // Positions past the five palette entries reuse colour 0. Example: with seven tabs
                // and position 6 selected, that chip gets SelectColor.get(0) and white text.
                for (int i = 0; i < tabList.size(); i++) {
                    //选项切换：选中项高亮，其余项恢复默认颜色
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

                // Pushes the recoloured entries to the adapter before the request, so the
                // highlight changes at once.
                tabSecondAdapter.setNewData(tabList);
                getPageCourtNews(userId, newsTab + "", pageIndexCourtpage, pageSizeCourtPage);
            }
        });
        // Skips the network call once a nonempty tab list has been loaded.
        if (!isReques) {
            getDictByType();
        }

    }

    private ArrayList<Integer> uncolor = new ArrayList<>();
    private ArrayList<Integer> SelectColor = new ArrayList<>();
    private ArrayList<Integer> TextUNSelectColor = new ArrayList<>();

    //接口请求  类型标题
    public void getDictByType() {
        Map<String, String> map = new HashMap<>();
        // The dictionary type is chosen from the tab code and added to the URL as a query
        // parameter. An unknown tab leaves it empty, giving "?type=".
        String type = "";
        if ("4".equalsIgnoreCase(newsTab)) {
            type = "ex_news_tab_zxdt";
            map.put("type", "ex_news_tab_zxdt");
        } else if ("8".equalsIgnoreCase(newsTab)) {
            type = "ex_news_tab_tb";
            map.put("type", "ex_news_tab_tb");
        } else if ("10".equalsIgnoreCase(newsTab)) {
            type = "ex_news_tab_llsw";
            map.put("type", "ex_news_tab_llsw");

        }

        String url = ExecuteConstants.GET_TEAM_LIST + "?type=" + type;

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetDictByTypeBean>() {
            @Override
            public void onSuccess(GetDictByTypeBean response) {
                // An empty response leaves the row hidden and isReques false.
                if (response.getData().size() > 0) {
                    isReques = true;
                    // Server entries are appended after the built-in "全部", so index 0 stays the
                    // default selection.
                    tabList.addAll(response.getData());
                    // Index 0 starts selected, with SelectColor and white text. Index 1 to 4 use
                    // their own palette slot, and higher indexes fall back to slot 0.
                    for (int i = 0; i < tabList.size(); i++) {
                        if (i == 0) {
                            tabList.get(i).setBgColor(SelectColor.get(i));
                            tabList.get(i).setTextColor(AppUtils.getColor(R.color.white));

                        } else if (i < uncolor.size()) {
                            tabList.get(i).setTextColor(TextUNSelectColor.get(i));
                            tabList.get(i).setBgColor(uncolor.get(i));

                        } else {
                            tabList.get(i).setTextColor(TextUNSelectColor.get(0));
                            tabList.get(i).setBgColor(uncolor.get(0));

                        }
                    }
                    // The row is made visible only here, after data has arrived.
                    if (tabList != null && tabList.size() > 0) {
                        recyclerViewTheory.setVisibility(View.VISIBLE);
                    }
                    tabSecondAdapter.setNewData(tabList);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // On failure the row keeps only "全部" and stays in its layout default visibility.
                handleError(e);
            }
        }, GetDictByTypeBean.class);

    }

    /**
     * Supplies the presenter behind mvpPresenter.getList in the sort handler and the setList
     * callback.
     */
    @Override
    protected NewsMorePresent createPresenter() {
        return new NewsMorePresent(this);
    }

    /**
     * 初始化Adapter----
     */
    private void initAdapter() {
        // Sets up the court news list, item clicks and the search box. Each search path resets
        // pageIndexCourtpage to 1 before requesting.
        searchView.setEditHintText("输入新闻标题搜索");
        beanListCourtPage = new ArrayList<>();
        mAdapterCourtPage = new NewsCourtPageNewsAdapter(beanListCourtPage);
        // Load-more calls back into onLoadMoreRequested on this activity whenever rvnewsMore
        // scrolls near the end.
        mAdapterCourtPage.setOnLoadMoreListener(this, rvnewsMore);
        rvnewsMore.setLayoutManager(new LinearLayoutManager(mContext));
        rvnewsMore.setAdapter(mAdapterCourtPage);
        // The end tip appears once loadMoreEnd is called on the last page.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapterCourtPage.setLoadMoreView(customLoadMoreView);
        mAdapterCourtPage.setEnableLoadMore(true);
        // The read count shown is bumped locally without a new request. Example: readCount "7"
        // becomes "8", and an empty count becomes "1".
        mAdapterCourtPage.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                try {
                    String readCount = beanListCourtPage.get(position).getReadCount();
                    // A non-numeric read count makes Integer.valueOf throw. The catch then skips
                    // the local update, but the details page still opens.
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount)?"0":readCount) + 1;
                    // Runs 500 ms later, after the details screen has started. It marks the item
                    // with isRead "0" and redraws every row.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanListCourtPage.get(position).setReadCount(finalReadCount + "");
                            beanListCourtPage.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();

                        }
                    }, 500);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Passes the item id and the court name, not the tab title, to the details screen.
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);

                intent.putExtra("newsId", beanListCourtPage.get(position).getId());
                intent.putExtra("title", getIntent().getStringExtra("courtName"));
                startActivity(intent);
            }
        });
        // A search click shows the loading dialog that the request callback dismisses, then
        // reloads from page 1.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                keyWord = searchView.getEditText();
                // The request reads keyword, which afterTextChanged has already synced with the
                // box.
                pageIndexCourtpage = 1;
                getPageCourtNews(userId, newsTab + "", pageIndexCourtpage, pageSizeCourtPage);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke updates the keyword field, but only an emptied box triggers a
                // reload, from page 1.
                keyword = s.toString();
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    pageIndexCourtpage = 1;
                    getPageCourtNews(userId, newsTab + "", pageIndexCourtpage, pageSizeCourtPage);
                }
            }
        });
    }

    /**
     * Undoes the ButterKnife binding and the EventBus registration made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);//注销事件消息
    }

    /**
     * Fills beanList and mAdapter from a presenter response. It uses the same layout-type rules as
     * setPageCourtNewsList but with the presenter paging fields.
     */
    @Override
    public void setList(NewsMoreListBean beanListV2) {
        // pageIndex and lastPage are taken from the response before the list is checked, so even
        // an empty page updates them.
        List<NewsMoreListBean.DataBean.ListBean> listV2 = beanListV2.getData().getList();
        pageIndex = beanListV2.getData().getPageIndex();
        lastPage = beanListV2.getData().getLast();

        try {
            if (listV2 != null && listV2.size() > 0) {
                // Page 1 replaces the list, and later pages append to it.
                if (pageIndex == 1) {
                    beanList.clear();
                    //数据不满一页时禁止自动上拉加载
                    mAdapter.disableLoadMoreIfNotFullPage(rvnewsMore);
                }
                for (int i = 0; i < listV2.size(); i++) {

                    //item 单布局多布局常量设置
                    String content = listV2.get(i).getContent();
                    String frontCoverImage = listV2.get(i).getFrontCoverImage();
                    String frontCoverMode = listV2.get(i).getIsShowContentImg();
                    //先进行是否对top区分
                    listV2.get(i).setTop("0");
                    // The top flag is forced to "0" just above, so layout type 5 is never chosen
                    // in this method.
                    if ("1".equals(listV2.get(i).getTop())) {
                        listV2.get(i).setItemType(5);
                    } else if ("0".equalsIgnoreCase(listV2.get(i).getType()) || "3".equalsIgnoreCase((listV2.get(i).getType()))) {
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(frontCoverMode)){
                                    if ("0".equalsIgnoreCase(frontCoverMode)){
                                        listV2.get(i).setItemType(11);
                                    }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                        listV2.get(i).setItemType(10);
                                    }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                        listV2.get(i).setItemType(12);
                                    }
                                }else {
                                    listV2.get(i).setItemType(7);
                                }
                            } else {
                                // Comma-separated content: one or two parts take the single-image
                                // rule, and three or more give type 2. Example: "a,b,c" gives type
                                // 2.
                                String[] contents = content.split(",");
                                if (contents.length == 1 || contents.length == 2) {
                                    if (!TextUtils.isEmpty(frontCoverMode)){
                                        if ("0".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(11);
                                        }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(10);
                                        }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(12);
                                        }
                                    }else {
                                        listV2.get(i).setItemType(6);

                                    }
                                } else {
                                    listV2.get(i).setItemType(2);
                                }

                            }

                        } else {
                            if (!TextUtils.isEmpty(frontCoverMode)){
                                if ("0".equalsIgnoreCase(frontCoverMode)){
                                    listV2.get(i).setItemType(11);
                                }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                    listV2.get(i).setItemType(10);
                                }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                    listV2.get(i).setItemType(12);
                                }
                            }else {
                                listV2.get(i).setItemType(8);
                            }
                        }

                    } else if ("1".equalsIgnoreCase(listV2.get(i).getType())) {
                        listV2.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(listV2.get(i).getType())) {
                        if (!TextUtils.isEmpty(listV2.get(i).getContent())) {
                            content = listV2.get(i).getContent();
                            if (!TextUtils.isEmpty(content)) {
                                String[] contents = content.split(",");
                                if (contents.length == 1 || contents.length == 2) {
                                    if (!TextUtils.isEmpty(frontCoverMode)){
                                        if ("0".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(11);
                                        }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(10);
                                        }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(12);
                                        }
                                    }else {
                                        listV2.get(i).setItemType(6);
                                    }
                                } else {
                                    listV2.get(i).setItemType(2);
                                }
                            }

                        } else {
                            listV2.get(i).setItemType(6);
                        }
                    } else if ("4".equalsIgnoreCase(listV2.get(i).getType())) {

                        listV2.get(i).setItemType(4);
                    } else {
                        if (!TextUtils.isEmpty(frontCoverMode)){
                            if ("0".equalsIgnoreCase(frontCoverMode)){
                                listV2.get(i).setItemType(11);
                            }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                listV2.get(i).setItemType(10);
                            }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                listV2.get(i).setItemType(12);
                            }
                        }else {
                            listV2.get(i).setItemType(0);
                        }
                    }
                }
                // Items are appended after their types are set, so the adapter sees the final
                // types.
                beanList.addAll(listV2);
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty or null page clears everything and shows the empty view, whatever page
                // was asked for.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }

            mAdapter.setNewData(beanList);
            mAdapter.loadMoreComplete();
            // Once the reported page equals the last page, the footer switches to the end state.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }

    }

    @Override
    public void setAttentionList(NewsListBean beanList) {

    }

    /**
     * Example: pageIndexCourtpage 2 and lastPageCourtPage 3 request page 3. The response sets
     * pageIndexCourtpage to 3, and the next call ends loading.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndexCourtpage >= lastPageCourtPage) {
            mAdapterCourtPage.loadMoreEnd(false);
        } else {
            getPageCourtNews(userId, newsTab + "", pageIndexCourtpage + 1, pageSizeCourtPage);
        }

    }

    /**
     * Read sort resets to page 1 and asks the presenter for a new list, alternating direction on
     * each click. Time sort only flips the icon and sortOrder, without a request.
     */
    @OnClick({R.id.rl_read, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_read:
                // Switching to read sort resets the time icon to neutral.
                sortType = "2";
                ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isRead) {
                    isRead = false;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    // getList receives page, size, keyWord, courtCode, sortType and sortOrder.
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);

                } else {
                    isRead = true;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
                break;
            case R.id.rl_time:
                // Switching to time sort resets the read icon to neutral.
                sortType = "1";
                ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isTime) {
                    isTime = false;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                } else {
                    isTime = true;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                }
                break;
        }
    }

    //注册事件传递消息处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BannerEvent event) {
        // A BannerEvent reloads from page 1 on the main thread so the list reflects the new top
        // state.
        PLog.d("manny", "刷新置顶状态");
        pageIndexCourtpage = 1;
        getPageCourtNews(userId, newsTab + "", pageIndexCourtpage, pageSizeCourtPage);
    }

    /**
     * Read from the logged-in execute user in onCreate and passed to every court news request.
     */
    private String userId;

    //法院新闻分页
    public void getPageCourtNews(String userId, String newsTab, int pageIndex, int pageSize) {
        // The parameters userId and newsTab shadow the fields; the keyword, courtCode and
        // newsTabTwo fields are read directly.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageIndex", pageIndex+"");
        map.put("pageSize", pageSize+"");
        map.put("newsTab", newsTab+"");
        map.put("courtId", courtCode);
        map.put("keyword", keyword);
        // newsTabTwo is sent only for tabs with a second-level row; the empty value means all
        // categories.
        if ("4".equalsIgnoreCase(newsTab)||"8".equalsIgnoreCase(newsTab)||"10".equalsIgnoreCase(newsTab)) {
            map.put("newsTabTwo", newsTabTwo);
        }
        // The response handler decides whether the list is replaced or extended, based on the page
        // index the server reports.
        HttpWorkUtils.getInstance().post(Constants.GET_PAGE_COURT_TAB_NEWS, map,
                new BeanCallBack<NewsCourtPageNewsListBean>() {
                    @Override
                    public void onSuccess(NewsCourtPageNewsListBean response) {

                        PLog.i("ze.zhang", "onSuccess  getPageCourtNews");
                        // The dialog is dismissed on both outcomes, because search clicks show it
                        // before calling.
                        disDialog();
                        setPageCourtNewsList(response);
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        // On failure the dialog is closed and the load-more footer is marked
                        // failed; the list and the page fields are left as they were.
                        disDialog();
                        mAdapterCourtPage.loadMoreFail();

                        PLog.i("ze.zhang", "onFail");
                    }
                }, NewsCourtPageNewsListBean.class);
    }

    /**
     * Applies one court news page: it stores the paging values, sets each item's layout type,
     * merges the items into beanListCourtPage and updates the adapter and footer.
     */
    public void setPageCourtNewsList(NewsCourtPageNewsListBean beanListV2) {
        List<NewsCourtPageNewsListBean.DataBean.ListBean> listV2 = beanListV2.getData().getList();
        List<String> tops = new ArrayList<>();
        // The server's page index replaces the local one, so load-more always asks for one past
        // the last page received.
        pageIndexCourtpage = beanListV2.getData().getPageIndex();
        lastPageCourtPage = beanListV2.getData().getLast();
        try {
            // A null or empty list goes to the else branch, which clears the list and shows the
            // empty view.
            if (listV2 != null && listV2.size() > 0) {
                // Page 1 clears old items, such as results from a previous category or keyword.
                // Load-more is also stopped from firing when the first page does not fill the
                // screen.
                if (pageIndexCourtpage == 1) {
                    beanListCourtPage.clear();
                    //数据不满一页时禁止自动上拉加载
                    mAdapterCourtPage.disableLoadMoreIfNotFullPage(rvnewsMore);
                }
                for (int i = 0; i < listV2.size(); i++) {
                    //item 单布局多布局常量设置
                    PLog.i("ze.zhang", "setPageCourtNewsList////");

                    String content = listV2.get(i).getContent();
                    String frontCoverImage = listV2.get(i).getFrontCoverImage();
                    String frontCoverMode = listV2.get(i).getIsShowContentImg();
                    //先进行是否对top区分
                    if ("1".equals(listV2.get(i).getTop())) {
                        // Pinned items (top "1") always use layout 5, whatever their type or
                        // images.
                        listV2.get(i).setItemType(5);
                        tops.add(listV2.get(i).getTop());
                    } else if ("0".equalsIgnoreCase(listV2.get(i).getType()) || "3".equalsIgnoreCase((listV2.get(i).getType()))) {
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            if (TextUtils.isEmpty(content)) {
                                if (!TextUtils.isEmpty(frontCoverMode)){
                                    if ("0".equalsIgnoreCase(frontCoverMode)){
                                        listV2.get(i).setItemType(11);
                                    }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                        listV2.get(i).setItemType(10);
                                    }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                        listV2.get(i).setItemType(12);
                                    }
                                }else {
                                    listV2.get(i).setItemType(7);
                                }
                            } else {
                                // Example: content "a,b" splits into 2 parts; with an empty
                                // isShowContentImg the item gets type 6.
                                String[] contents = content.split(",");
                                if (contents.length == 1 || contents.length == 2) {
                                    if (!TextUtils.isEmpty(frontCoverMode)){
                                        if ("0".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(11);
                                        }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(10);
                                        }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(12);
                                        }
                                    }else {
                                        listV2.get(i).setItemType(6);
                                    }
                                } else {
                                    listV2.get(i).setItemType(2);
                                }

                            }

                        } else {
                            if (!TextUtils.isEmpty(frontCoverMode)){
                                if ("0".equalsIgnoreCase(frontCoverMode)){
                                    listV2.get(i).setItemType(11);
                                }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                    listV2.get(i).setItemType(10);
                                }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                    listV2.get(i).setItemType(12);
                                }
                            }else {
                                listV2.get(i).setItemType(8);
                            }
                        }

                    } else if ("1".equalsIgnoreCase(listV2.get(i).getType())) {
                        // Type "1" always uses layout 1.
                        listV2.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(listV2.get(i).getType())) {
                        // Type "2" with empty content gets 6. Otherwise it follows the same
                        // one-or-two-part versus three-or-more rule as types 0 and 3.
                        if (!TextUtils.isEmpty(listV2.get(i).getContent())) {
                            content = listV2.get(i).getContent();
                            if (!TextUtils.isEmpty(content)) {
                                String[] contents = content.split(",");
                                if (contents.length == 1 || contents.length == 2) {
                                    if (!TextUtils.isEmpty(frontCoverMode)){
                                        if ("0".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(11);
                                        }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(10);
                                        }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                            listV2.get(i).setItemType(12);
                                        }
                                    }else {
                                        listV2.get(i).setItemType(6);
                                    }
                                } else {
                                    listV2.get(i).setItemType(2);
                                }
                            }

                        } else {
                            listV2.get(i).setItemType(6);
                        }
                    } else if ("4".equalsIgnoreCase(listV2.get(i).getType())) {

                        // Type "4" always uses layout 4.
                        listV2.get(i).setItemType(4);
                    } else {
                        // Any other type gets layout 0 unless isShowContentImg is "0", "1" or "2".
                        if (!TextUtils.isEmpty(frontCoverMode)){
                            if ("0".equalsIgnoreCase(frontCoverMode)){
                                listV2.get(i).setItemType(11);
                            }else if ("1".equalsIgnoreCase(frontCoverMode)){
                                listV2.get(i).setItemType(10);
                            }else if ("2".equalsIgnoreCase(frontCoverMode)){
                                listV2.get(i).setItemType(12);
                            }
                        }else {
                            listV2.get(i).setItemType(0);
                        }
                    }
                }
                // New items go after the existing ones, so later pages extend the list.
                beanListCourtPage.addAll(listV2);

                mAdapterCourtPage.setNewData(beanListCourtPage);
                emptyView.setVisibility(View.GONE);
            } else {
                beanListCourtPage.clear();

                emptyView.setVisibility(View.VISIBLE);
            }

            // loadMoreComplete resets the footer after each page, and on the last page loadMoreEnd
            // replaces it with the end tip.
            mAdapterCourtPage.setNewData(beanListCourtPage);
            mAdapterCourtPage.loadMoreComplete();
            if (lastPageCourtPage == pageIndexCourtpage) {
                mAdapterCourtPage.loadMoreEnd(false);
            }

        } catch (Throwable e) {
            // Any exception while building the page is logged with its stack trace, and the list
            // keeps whatever was added before the failure.
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
        }

    }
}
