/*
 * Shows a paged, sortable, searchable list of news records for the court code passed in the
 * launching intent. Every fetch goes through mvpPresenter.getList and uses the shared query state:
 * pageIndex, pageSize, keyWord, courtCode, sortType and sortOrder. The presenter answers through
 * setAttentionList, which gives each record a view type and then either replaces beanList (page 1)
 * or appends to it; the adapter draws from that list. Search, the two sort toggles and BannerEvent
 * reset pageIndex to 1 before fetching, while onLoadMoreRequested advances it up to lastPage.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PromoteWebViewActivity;
import com.sylavex.lawwisdom.events.BannerEvent;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view callback and as the adapter's load-more listener, so all paging
 * decisions meet in this class.
 */
public class NewsMoreActivity extends MvpActivity<NewsMorePresent> implements NewsMoreView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_news_more)
    RecyclerView rvnewsMore;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.iv_read)
    ImageView ivRead;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tv_time_order)
    TextView tvTimeOrder;
    @BindView(R.id.tv_read_order)
    TextView tvReadOrder;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    private Unbinder bind;
    /**
     * pageIndex is the 1-based page last requested, and lastPage is the page count taken from the
     * latest response.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    private String keyWord = "";
    /**
     * The start values pair with the below_sort icon set on ivTime in onCreate: by time, with
     * order "2".
     */
    private String sortOrder = "2";
    private String sortType = "1";
    private String userId;
    /**
     * Stays empty when the intent carries no courtCode extra, and is sent to the presenter as-is.
     */
    private String courtCode = "";
    private Context mContext;
    /**
     * isTime and isRead record which order was last sent for each column: true means "1" with
     * top_sort, false means "2" with below_sort.
     */
    private boolean isTime = false;  //时间排序 降升序
    private boolean isRead = false;  //阅读排序 降升序
    /**
     * The adapter is built on this same list, and click positions index into it, so it must always
     * match what is on screen.
     */
    private List<NewsListBean.DataBean.RecordsBean> beanList;
    private NewsListAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_more_layout);
        bind = ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so onEventMainThread only receives events while
        // this screen exists.
        EventBus.getDefault().register(this);//注册
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
        if (getIntent().hasExtra("courtName")) {
            topview.setTitle(getIntent().getStringExtra("courtName"));
        }
        if (getIntent().hasExtra("courtCode")) {
            courtCode = getIntent().getStringExtra("courtCode");
        }
        topview.setFinishActivity(this);
        // Must run before the first getList, because setAttentionList writes to beanList and
        // mAdapter, which are created here.
        initAdapter();
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
        // Loads the first page with the defaults: empty keyword, sort type "1", order "2".
        mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // beanList is non-null here because initAdapter runs in onCreate, which always precedes
        // onResume.
        PLog.i("dev.alpha", "pageIndex::" + pageIndex + "...size.." + beanList.size());

    }

    @Override
    protected NewsMorePresent createPresenter() {
        return new NewsMorePresent(this);
    }

    /**
     * Sets up the list, load-more footer, item taps and the search box; the load-more and search
     * handlers reuse the query fields above.
     */
    private void initAdapter() {
        searchView.setEditHintText("输入新闻标题搜索");
        beanList = new ArrayList<>();
        mAdapter = new NewsListAdapter(beanList);
        // Binding load-more to the RecyclerView lets the adapter call onLoadMoreRequested when the
        // user scrolls to the end of the list.
        mAdapter.setOnLoadMoreListener(this, rvnewsMore);
        rvnewsMore.setLayoutManager(new LinearLayoutManager(mContext));
        rvnewsMore.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Records of type "9" open in PromoteWebViewActivity, using their content field as
                // the URL; all other records open NewsDetailsActivity by id.
                if ("9".equalsIgnoreCase(beanList.get(position).getType())) {
                    Intent intent = new Intent(mContext, PromoteWebViewActivity.class);
                    intent.putExtra("url", beanList.get(position).getContent());
                    intent.putExtra("title", beanList.get(position).getTitle());
                    intent.putExtra("frontCoverImage", beanList.get(position).getFrontCoverImage());
                    intent.putExtra("newsId", beanList.get(position).getId());
                    startActivity(intent);
                    // The new screen is already starting; 500 ms later the tapped record's isRead
                    // is set to "0" and the whole list is redrawn.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setIsRead("0");

                            adapter.notifyDataSetChanged();
                        }
                    }, 500);
                } else {
                    try {
                        String readCount = beanList.get(position).getReadCount();
                        // A missing or empty count counts as 0, so null becomes 1 and "41" becomes
                        // 42. A non-numeric count throws, is caught below, and skips the delayed
                        // update, but the details screen still opens.
                        int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount) + 1;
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
                    Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                    intent.putExtra("newsId", beanList.get(position).getId());
                    // The title sent is this screen's courtName extra, not the record's own title.
                    intent.putExtra("title", getIntent().getStringExtra("courtName"));
                    startActivity(intent);
                }

            }
        });

        // A tap on the search view searches with the current text from page 1, keeping the current
        // court and sort settings.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
                keyWord = searchView.getEditText();
                pageIndex = 1;
                mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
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
                // Only clearing the box fetches again, to restore the unfiltered first page;
                // typing text alone does not search.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    pageIndex = 1;
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setList(NewsMoreListBean bean) {

    }

    /**
     * Handles each page response. It sets lastPage, assigns every record an item type, then merges
     * the records into beanList according to pageIndex and updates the load-more footer.
     */
    @Override
    public void setAttentionList(NewsListBean bean) {
        List<NewsListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        // This parse sits outside the try block, so a null or non-numeric page count throws out of
        // the method.
        lastPage = Integer.valueOf(bean.getData().getPages());
        try {
            if (records != null && records.size() > 0) {
                // Page 1 replaces the list. disableLoadMoreIfNotFullPage hides the load-more
                // footer when the first page does not fill the screen.
                if (pageIndex == 1) {
                    beanList.clear();
                    mAdapter.disableLoadMoreIfNotFullPage(rvnewsMore);
                }
                // The item type depends on the record type, the cover image, how many
                // comma-separated entries content has, and isShowContentImg. For example, type "0"
                // with no cover and content "a.jpg,b.jpg" splits into 2 entries: it gets 6 when
                // isShowContentImg is empty, or 10 when that flag is "1". Three entries give 2.
                for (int i = 0; i < records.size(); i++) {
                    String content = records.get(i).getContent();
                    String frontCoverImage = records.get(i).getFrontCoverImage();
                    String isShowContentImg = records.get(i).getIsShowContentImg();
                    records.get(i).setTop("0");
                    if ("1".equals(records.get(i).getTop())) {    //置顶
                        records.get(i).setItemType(5);
                    } else {
                        // Types "0" and "3" branch first on whether a cover image exists, then on
                        // content.
                        if ("0".equalsIgnoreCase(records.get(i).getType())||"3".equalsIgnoreCase(records.get(i).getType())) {
                            if (TextUtils.isEmpty(frontCoverImage)) {//无封面
                                if (TextUtils.isEmpty(content)) {
                                    PLog.i("dev.alpha", "isShowContentImg" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                    // Wherever this check appears, isShowContentImg "0", "1" and
                                    // "2" map to 11, 10 and 12. Any other non-empty value leaves
                                    // the record's item type unchanged.
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);
                                        }
                                    } else {
                                        // No cover, no content and no flag gives 7; a cover with
                                        // no flag gives 8 below.
                                        records.get(i).setItemType(7);
                                    }

                                } else {
                                    // String.split drops trailing empty strings, so "a.jpg," gives
                                    // 1 entry and takes the 1-or-2 path.
                                    String[] imgArray = content.split(",");
                                    if (imgArray.length == 1 || imgArray.length == 2) {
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
                                        records.get(i).setItemType(2);
                                    }

                                }
                            } else {     //有封面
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

                            // For type "2", empty content gives 6; otherwise the same 1-or-2
                            // versus 3-or-more split rule as above applies.
                            if (!TextUtils.isEmpty(records.get(i).getContent())) {
                                String contentimg = records.get(i).getContent();
                                if (!TextUtils.isEmpty(contentimg)) {
                                    String[] imgArray = contentimg.split(",");
                                    if (imgArray.length == 1 || imgArray.length == 2) {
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
                                        records.get(i).setItemType(2);
                                    }

                                }
                            } else {
                                records.get(i).setItemType(6);
                            }

                        } else if ("9".equalsIgnoreCase(records.get(i).getType())) {

                            // Type "9" gets 13, and the click handler also opens this type in the
                            // web view.
                            records.get(i).setItemType(13);
                        } else if ("4".equalsIgnoreCase(records.get(i).getType())) {

                            records.get(i).setItemType(4);
                        } else {
                            // Any type not matched above uses the isShowContentImg mapping, or 0
                            // when that flag is empty.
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

                }

                // After a page-1 clear this fills the list fresh; on later pages it appends after
                // the records already shown.
                beanList.addAll(records);
                emptyView.setVisibility(View.GONE);
            } else {
                // A null or empty records list clears everything shown and shows the empty view,
                // whatever the current page.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            // setNewData is given the same list instance so the adapter redraws with the merged
            // contents.
            mAdapter.setNewData(beanList);
            mAdapter.loadMoreComplete();
            // The end footer is shown once the page just loaded is the last one; for example,
            // pages "3" with pageIndex 3 ends paging.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("dev.beta", " getCorrelative e=" + e.getMessage());
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // When only one page exists, the first scroll to the end shows the end footer without
        // sending any request.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
            return;
        }
        // The page number rises before the request, so setAttentionList sees pageIndex > 1 and
        // appends.
        pageIndex++;
        mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
    }

    @OnClick({R.id.rl_time, R.id.rl_read})
    public void onViewClicked(View view) {
        // Choosing one column resets the other column's icon but keeps its boolean. For example,
        // if read was last sorted "1", switching to time and back to read flips isRead to false
        // and sends order "2".
        switch (view.getId()) {
            case R.id.rl_time:
                sortType = "1";
                ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isTime) {
                    isTime = false;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                } else {
                    isTime = true;
                    ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
                break;
            case R.id.rl_read:
                sortType = "2";
                ivTime.setImageDrawable(mContext.getResources().getDrawable(R.drawable.default_sort));
                pageIndex = 1;
                if (isRead) {
                    isRead = false;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.below_sort));
                    sortOrder = "2";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                } else {
                    isRead = true;
                    ivRead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.top_sort));
                    sortOrder = "1";
                    mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
                }
                break;
        }
    }

    /**
     * 置顶指令
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BannerEvent event) {
        PLog.d("dev.beta", "刷新置顶状态");
        pageIndex = 1;
        mvpPresenter.getList(pageIndex, pageSize, keyWord, courtCode, sortType, sortOrder);
    }

}
