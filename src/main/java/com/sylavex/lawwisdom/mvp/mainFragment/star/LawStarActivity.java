/*
 * Shows a paged search over laws and regulations. A keyword, from the search box or from the
 * launching intent, is sent with a page number, page size and sort key to the laws-list endpoint,
 * and each page of results lands in the list that backs LawStarAdapter. The fields pageIndex,
 * lastPage, searchText and ssort hold the state that every path shares. A new search, a sort
 * change or a cleared box resets pageIndex to 1 and empties the list before the next fetch.
 * Scrolling to the bottom advances pageIndex until it reaches lastPage. Tapping a row builds a
 * detail URL from that row and opens LawStartDetailsActivity.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.star;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LawStarActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    private Context mContext;
    /**
     * The 1-based page last requested. getLawsList's callback reads this field, not its own
     * parameter, to decide whether a response replaces the list or extends it.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count from the last successful response. It starts at 1, so before any response
     * onLoadMoreRequested treats the first page as the last one.
     */
    int lastPage = 1;
    /**
     * The current keyword. An empty value means no search is active, and onViewClicked then skips
     * the refetch after a sort change.
     */
    private String searchText = "";
    /**
     * The one list shared with the adapter. It goes to the adapter constructor and again to
     * setNewData, so clearing or appending here changes what the adapter shows.
     */
    private List<LawStarBean.DataBean.ResListBean> list;
    LawStarAdapter adapter;
    private Unbinder bind;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.top_title)
    TextView topTitle;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;

    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.iv_two)
    TextView ivTwo;
    @BindView(R.id.tv_time_sort)
    TextView tvTimeSort;
    @BindView(R.id.iv_time_sort)
    ImageView ivTimeSort;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_effect_sort)
    TextView tvEffectSort;
    @BindView(R.id.iv_effect_sort)
    ImageView ivEffectSort;
    @BindView(R.id.ll_effect)
    LinearLayout llEffect;
    @BindView(R.id.nav)
    RelativeLayout nav;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * Sort key sent as ssort. It is "imp" by default and when the effect header is chosen, or
     * "asc"/"des" when toggled by the time header.
     */
    private String ssort = "imp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.law_star_activity_layout);
        bind = ButterKnife.bind(this);
        mContext = this;

        topView.setFinishActivity(this);
        // Today's date in yyyy-MM-dd format. The text is cleared below when the screen opens with
        // a search already given.
        tips.setText("法律法规每日更新，最新更新日期:" + DateUtil.getCurrentTime("yyyy-MM-dd"));
        // Must run before the intent check, because that branch calls adapter.setSerach and
        // getLawsList, which need the adapter and list created here.
        initSearchAdapter();

        // A caller can pass searchText to run that search at once, on page 1 with the default
        // sort. Only in this case do the system bar and top bar switch to the news theme colour.
        if (getIntent().hasExtra("searchText")) {
            tips.setText("");
            searchText = getIntent().getStringExtra("searchText");
            searchView.setEditText(searchText);
            adapter.setSerach(searchText);
            getLawsList(searchText, pageIndex, pageSize, ssort);
            initSystemBar(false, R.color.theme_news_color);
            topView.setBackgroundResource(R.color.theme_news_color);
        }

        // The sort bar stays hidden until a successful response makes it visible.
        nav.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    private void initSearchAdapter() {
        list = new ArrayList<>();

        adapter = new LawStarAdapter(R.layout.item_law_star, list);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        // With load more enabled, the adapter calls onLoadMoreRequested when the list is scrolled
        // to its end.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycle);

        searchView.setEditHintText("请输入搜索内容");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                // An empty box only shows a toast. Otherwise pageIndex and lastPage go back to 1
                // and the list is cleared before page 1 of the new keyword is requested, so
                // results of the old keyword never mix with the new ones.
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                } else {
                    pageIndex = 1;
                    lastPage = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    adapter.setSerach(searchText);
                    getLawsList(searchText, pageIndex, pageSize, ssort);
                }
            }
        });

        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box ends the search: searchText becomes empty, the list is emptied, and
                // the title and tips return while the count bar and empty view are hidden. The
                // delete icon is shown only while the box holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchText = "";
                    pageIndex = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    nav.setVisibility(View.GONE);
                    topTitle.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.VISIBLE);
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });


        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the box text; this handler does not touch the list or the paging
                // state itself.
                searchView.setEditText("");
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, LawStartDetailsActivity.class);

                // token is stored as "<scheme> <value>"; only the value is passed on
                String tokenPre = "";
                // Example: for "Bearer abc", split(" ")[1] gives "abc". With no space in the
                // token, tokenPre stays empty and an empty token parameter is sent.
                if (ContextApplicationLike.token.contains(" ")) {
                    tokenPre = ContextApplicationLike.token.split(" ")[1];
                }

                // position indexes list directly, which matches the row tapped because the adapter
                // shows this same list. The whole title is sent twice, as titles and as
                // wholetitle, along with the current keyword.
                String url = ExecuteConstants.HOST + "/statistics/#/legaldetail?rid=" + list.get(position).getRid() + "&keyword=" + Uri.encode(searchText) +
                        "&titles=" + Uri.encode(String.valueOf(list.get(position).getWholeTitle())) +
                        "&dept=" + Uri.encode(String.valueOf(list.get(position).getDept())) +
                        "&exedate=" + Uri.encode(String.valueOf(list.get(position).getExetime())) +
                        "&wholetitle=" + Uri.encode(String.valueOf(list.get(position).getWholeTitle())) +
                        "&filenum=" + Uri.encode(String.valueOf(list.get(position).getFilenum())) +
                        "&appdate=" + Uri.encode(String.valueOf(list.get(position).getAppdate())) +
                        "&token=" + tokenPre;

                intent.putExtra("law_str", url);
                intent.putExtra("law_title", list.get(position).getWholeTitle());

                // The detail screen receives the keyword on its own as well as inside the URL.
                intent.putExtra("searchText", searchText);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Once pageIndex reaches lastPage, the adapter is told there is no more data, and false
        // keeps the end footer visible. Example: with lastPage 3, pages 2 and 3 are fetched on two
        // scrolls, then the end tip appears.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            // pageIndex is incremented before the request is sent, and onFail steps it back if
            // that request fails.
            ++pageIndex;
            getLawsList(searchText, pageIndex, pageSize, ssort);
        }
    }

    /**
     * 法律法规高级搜索
     *
     * @param keyWords
     * @param pageIndex
     * @param pageSize
     * @param ssort
     */
    public void getLawsList(String keyWords, int pageIndex, int pageSize, String ssort) {
        Map<String, String> params = new HashMap<>();
        params.put("keyWords", keyWords);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("ssort", ssort);

        // showDialog is paired with the disDialog call at the start of both callbacks.
        showDialog();
        final int requestPage = pageIndex;
        final String requestKey = keyWords;

        // Paging goes in the query string, with current carrying pageIndex and size carrying
        // pageSize.
        String url = ExecuteConstants.GET_LAWS_LIST + "?current=" + pageIndex + "&size=" + pageSize + "&keyWords=" + Uri.encode(keyWords) + "&ssort=" + ssort;

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<LawStarBean>() {
            @Override
            public void onSuccess(LawStarBean newsListBean) {
                disDialog();
                // A response for a page or keyword that is no longer current is dropped.
                if (requestPage != LawStarActivity.this.pageIndex || !TextUtils.equals(requestKey, searchText)) {
                    return;
                }
                // Any Throwable while reading the response, such as a null data object, is logged
                // and the load-more footer shows a failure. disDialog has already run before this point.
                try {
                    List<LawStarBean.DataBean.ResListBean> resList = newsListBean.getData().getResList();
                    // Updated on every successful page, so onLoadMoreRequested and the check below
                    // compare against the latest total page count.
                    lastPage = newsListBean.getData().getTotalPage();
                    count.setText(newsListBean.getData().getTotal() + "");
                    // A successful response swaps the idle title and tips for the result count and
                    // the sort bar.
                    nav.setVisibility(View.VISIBLE);
                    topTitle.setVisibility(View.GONE);
                    tips.setVisibility(View.GONE);

                    if (resList != null && resList.size() > 0) {
                        // On page 1 the list is replaced rather than extended. Load more is also
                        // turned off if that first page does not fill the screen.
                        if (LawStarActivity.this.pageIndex == 1) {
                            LawStarActivity.this.list.clear();
                            LawStarActivity.this.adapter.disableLoadMoreIfNotFullPage(recycle);
                        }
                        LawStarActivity.this.list.addAll(resList);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // An empty result clears the whole list and shows the empty view.
                        LawStarActivity.this.list.clear();
                        emptyView.setVisibility(View.VISIBLE);
                    }

                    // The adapter is handed the same list it already holds, so this mainly
                    // refreshes the rows.
                    adapter.setNewData(LawStarActivity.this.list);
                    adapter.loadMoreComplete();
                    // When the page just loaded is the last one, the end footer shows at once
                    // instead of waiting for another scroll. Example: a single result page gives
                    // totalPage 1 and pageIndex 1.
                    if (lastPage == LawStarActivity.this.pageIndex) {
                        adapter.loadMoreEnd(false);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    PLog.e("manny", " getCorrelative e=" + Log.getStackTraceString(e));
                    adapter.loadMoreFail();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // A failed page request steps paging back to the page before it, so the next
                // scroll retries it. Handling the error itself is left to the base activity's
                // handleError.
                if (requestPage > 1 && requestPage == LawStarActivity.this.pageIndex) {
                    LawStarActivity.this.pageIndex = requestPage - 1;
                }
                disDialog();
                LawStarActivity.this.handleError(error);
                adapter.loadMoreComplete();
            }
        }, LawStarBean.class);
    }

    @OnClick({R.id.ll_time, R.id.ll_effect})
    public void onViewClicked(View view) {
        // The time header toggles between asc and des; from imp it goes to asc, because anything
        // other than asc becomes asc. The effect header always selects imp.
        switch (view.getId()) {
            case R.id.ll_time:
                if ("asc".equals(ssort)) {
                    ssort = "des";
                } else {
                    ssort = "asc";
                }
                break;
            case R.id.ll_effect:
                ssort = "imp";
                break;
        }

        // Only one header looks selected: the effect header for imp, otherwise the time header
        // with an up arrow for asc or a down arrow for des.
        if ("imp".equals(ssort)) {
            tvEffectSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivEffectSort.setImageResource(R.drawable.icon_sort_select);
            tvTimeSort.setTextColor(AppUtils.getColor(R.color.notice_corlor));
            ivTimeSort.setImageResource(R.drawable.icon_sort_noselect);
        } else if ("des".equals(ssort)) {
            tvEffectSort.setTextColor(AppUtils.getColor(R.color.notice_corlor));
            ivEffectSort.setImageResource(R.drawable.icon_sort_noselect);
            tvTimeSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivTimeSort.setImageResource(R.drawable.icon_time_down);

        } else if ("asc".equals(ssort)) {
            tvEffectSort.setTextColor(AppUtils.getColor(R.color.notice_corlor));
            ivEffectSort.setImageResource(R.drawable.icon_sort_noselect);
            tvTimeSort.setTextColor(AppUtils.getColor(R.color.sort_select));
            ivTimeSort.setImageResource(R.drawable.icon_time_up);
        }

        // With an active keyword, the search reruns from page 1 with the new sort. Without one,
        // only the headers change, and the new ssort applies to the next search.
        if (!TextUtils.isEmpty(searchText)) {
            pageIndex = 1;
            list.clear();
            adapter.notifyDataSetChanged();
            getLawsList(searchText, pageIndex, pageSize, ssort);
        }
    }
}
