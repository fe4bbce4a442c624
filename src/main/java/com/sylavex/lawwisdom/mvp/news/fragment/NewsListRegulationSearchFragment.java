/*
 * Shows a regulation search screen: a header with a search box and a history grid, above a list of
 * regulation records fetched from the GET_LAW_SVIEW_HISTORY endpoint. Search text comes from the
 * search button, the keyboard search action or a tapped history entry. It is stored in the static
 * SEARCH_TEXT and opened in LawStarActivity. Search history lives in a static list that is saved
 * as JSON under "news_history__regulations_json". initData and onResume reload it from that key
 * and sort it newest-first. Tapping a record builds a detail URL from its fields and opens
 * LawStartDetailsActivity.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStarActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStartDetailsActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.adapter.LawRegulationAdapter;
import com.sylavex.lawwisdom.mvp.news.adapter.NewsRegulationSearchHistoryAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.LawRegulationBean;
import com.sylavex.lawwisdom.mvp.news.bean.NewsHistoryBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;

/**
 * 说明：法规检索
 */
public class NewsListRegulationSearchFragment extends BaseFragment {
    /**
     * The search box, the delete controls and the history views all live in the header view, not
     * in the fragment layout. initData assigns them.
     */
    EditText searchView;
    ImageView ivDelete;
    TextView tvAllDelete;
    TextView tvOk;
    RecyclerView recycle;
    /**
     * The record adapter holds this same list. getLawsList clears and refills it in place, and the
     * click handler reads it by position.
     */
    private List<LawRegulationBean.DataBean.RecordsBean> list;
    private Gson mGson = new Gson();
    public Context mContext;
    LawRegulationAdapter adapter;
    private CustomLoadMoreView customLoadMoreView;
    /**
     * getLawsList treats pageIndex 1 as a fresh load that clears the list. lastPage holds the page
     * count from the server, and reaching it ends load-more.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    public boolean isFisrt = false;
    private ImageView image_search,search_delete;
    /**
     * This field is static, so every instance shares it. The record click handler and ll_LawStar
     * read it, and the three search entry points write it.
     */
    public static String SEARCH_TEXT = "";
    /**
     * The history adapter wraps this exact list object. Changing it in place and then calling
     * notifyDataSetChanged is how the grid redraws. Being static, it outlives the fragment.
     */
    public static List<NewsHistoryBean> searchHistoryList = new ArrayList<>();//历史搜索
    private NewsRegulationSearchHistoryAdapter newsSearchHistoryAdapter;
    private long lastClickTime;
    private long curClickTime;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so the root's layout params come from the
        // layout file defaults rather than the container.
        View view = inflater.inflate(R.layout.fragment_news_more_layout_regulation_search, null, false);
        initData(view);
        return view;
    }

    /**
     * The record list and adapter must exist before the header is attached. The header views are
     * looked up on the inflated header, not on v. History is restored after the listeners are set,
     * so the adapter is already wired when the data arrives.
     */
    public void initData(View v) {
        pageIndex = 1;
        mContext = getContext();
        list = new ArrayList<>();
        // The header is inflated on its own and added with addHeaderView, so the search area
        // scrolls together with the records.
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fragment_news_more_layout_regulation_search_addheard, null);
        recycle = v.findViewById(R.id.rc_list);
        // This second list is the one handed to the adapter and the one getLawsList later fills.
        list = new ArrayList<>();
        adapter = new LawRegulationAdapter(R.layout.item_law_regulation_star, list);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        adapter.addHeaderView(view);
        searchView = view.findViewById(R.id.searchView);
        searchView.requestFocus();
        tvAllDelete = view.findViewById(R.id.tv_all_delete);
        tvOk = view.findViewById(R.id.tv_ok);
        ivDelete = view.findViewById(R.id.iv_delete);
        tvSearch = view.findViewById(R.id.tv_search);
        llSearch = view.findViewById(R.id.ll_search);
        llTopSearch = view.findViewById(R.id.ll_top_search);
        rcvSearchHistory = view.findViewById(R.id.rcv_search_history);
        image_search = view.findViewById(R.id.image_search);
        search_delete = view.findViewById(R.id.search_delete);

        // Two vertical spans, so history entries flow into two columns.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvSearchHistory.setLayoutManager(staggeredGridLayoutManager);
        newsSearchHistoryAdapter = new NewsRegulationSearchHistoryAdapter(R.layout.item_news_regulation_search_history, searchHistoryList);
        rcvSearchHistory.setAdapter(newsSearchHistoryAdapter);
        getLawsList(pageIndex);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The token field keeps its value between clicks. It is only reassigned when the app
            // token contains a space.
            private String token;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent(NewsListRegulationSearchFragment.this.mContext, LawStartDetailsActivity.class);
                // The part after the first space is taken, for example "Bearer abc" gives "abc".
                if (ContextApplicationLike.token.contains(" ")) {
                    String[] split = ContextApplicationLike.token.split(" ");
                    token = split[1];
                }
                // The detail page gets the record id, the current search keyword, the title and
                // metadata fields, and the token, all appended as query parameters.
                String url = ExecuteConstants.HOST + "/statistics/#/legaldetail?rid=" + list.get(position).getRid() + "&keyword=" + Uri.encode(SEARCH_TEXT) + "&titles=" + Uri.encode(String.valueOf(list.get(position).getWholetitle())) +"&dept="+ Uri.encode(String.valueOf(list.get(position).getDept())) +"&exedate="+ Uri.encode(String.valueOf(list.get(position).getExedate())) +"&wholetitle="+ Uri.encode(String.valueOf(list.get(position).getWholetitle())) +"&filenum="+ Uri.encode(String.valueOf(list.get(position).getFilenum())) +"&appdate="+ Uri.encode(String.valueOf(list.get(position).getAppdate())) +"&token=" + token;
                i.putExtra("law_str", url);//传递一个链接url过去
                i.putExtra("law_title", list.get(position).getWholetitle());
                i.putExtra("searchText", SEARCH_TEXT);
                startActivity(i);
            }
        });

        // Leaves edit mode: hides clear-all and done, shows the edit icon, and sets every entry's
        // show flag to false so the per-item delete icons disappear.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAllDelete.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(false);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
            }
        });
        // The trimmed text must be non-empty, otherwise a toast is shown. Matching entries are
        // found case-insensitively, the text is added with the current time, the list is saved,
        // and the results screen opens.
        image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
                    CustomToast.showToast("搜索内容不能为空");
                } else {
                    SEARCH_TEXT = searchView.getText().toString().trim();
                    for (int i = 0; i < searchHistoryList.size(); i++) {
                        if (SEARCH_TEXT.equalsIgnoreCase(searchHistoryList.get(i).getNewsSearchText())) {
                            searchHistoryList.remove(i);
                        }
                    }
                    // The new entry is appended at the end. The newest-first order only appears
                    // after timeListSort runs on the next reload.
                    searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT, System.currentTimeMillis()));
                    String news_history_json = mGson.toJson(searchHistoryList);
                    PLog.d("搜索文本：：:"+news_history_json);
                    // This sends the text to the record adapter through setSerach. The keyboard
                    // search path does not make this call.
                    adapter.setSerach(SEARCH_TEXT);
                    // The whole in-memory list is written under one key. Every history change here
                    // rewrites that key, so storage mirrors the list.
                    SpUtils.putString("news_history__regulations_json", news_history_json);
                    ll_LawStar();
                }
            }
        });

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The clear icon is shown only while the box contains text.
            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    search_delete.setVisibility(View.GONE);
                }else {
                    search_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        search_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text triggers afterTextChanged, which hides this icon.
                searchView.setText("");
            }
        });
        tvAllDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchHistoryList.clear();
                // An empty string is stored instead of "[]". The loaders skip restoring on empty
                // text, so the static list stays cleared.
                SpUtils.putString("news_history__regulations_json", "");
                newsSearchHistoryAdapter.notifyDataSetChanged();
            }
        });
        // Enters edit mode, the reverse of the tvOk handler. Setting each show flag to true
        // reveals the per-item delete icons.
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAllDelete.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(true);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
            }
        });
        // History is restored only when stored JSON exists. The list contents are replaced, all
        // show flags are reset, the buttons go back to non-edit state, and entries are sorted
        // newest-first.
        String jsonStr = SpUtils.getString("news_history__regulations_json", "");//历史搜索
        PLog.d("首次：："+jsonStr);
        if (!TextUtils.isEmpty(jsonStr)) {
            searchHistoryList.clear();
            // 定义返回类型
            Type type = new TypeToken<List<NewsHistoryBean>>() {
            }.getType();
            // Gson builds a List of NewsHistoryBean from the TypeToken type. The elements are
            // copied into the static list so the adapter's reference stays the same.
            searchHistoryList.addAll((Collection<? extends NewsHistoryBean>) mGson.fromJson(jsonStr, type));
            for (int i = 0; i < searchHistoryList.size(); i++) {
                searchHistoryList.get(i).setShow(false);
            }
            tvAllDelete.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            PLog.d("首次22去重前：："+searchHistoryList.toString());
            timeListSort(searchHistoryList);
            PLog.d("首次22去重后：："+searchHistoryList.toString());
            newsSearchHistoryAdapter.setNewData(searchHistoryList);
        }

        // Handles only the keyboard search action, repeating the button logic. It also sets the
        // "law_str" preference, which ll_LawStar sets again anyway.
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
                        CustomToast.showToast("搜索内容不能为空");
                    } else {
                        SEARCH_TEXT = searchView.getText().toString().trim();
                        for (int i = 0; i < searchHistoryList.size(); i++) {
                            if (SEARCH_TEXT.equalsIgnoreCase(searchHistoryList.get(i).getNewsSearchText())) {
                                searchHistoryList.remove(i);
                            }
                        }
                        searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT, System.currentTimeMillis()));
                        String news_history_json = mGson.toJson(searchHistoryList);
                        PLog.d("搜索文本：：:"+news_history_json);
                        SpUtils.putString("news_history__regulations_json", news_history_json);
                        SpUtils.putBoolean("law_str", true);
                        ll_LawStar();
                    }

                }
                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }
        });

        newsSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tapped history entry reuses its stored text. It is neither moved,
                // re-timestamped nor saved again.
                SEARCH_TEXT = searchHistoryList.get(position).getNewsSearchText();
                ll_LawStar();

            }
        });
        newsSearchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the per-item delete icon reacts. The entry at the clicked position is
                // removed, the grid redraws, and the shorter list is saved.
                if (view.getId() == R.id.iv_delete_news) {

                    searchHistoryList.remove(position);

                    newsSearchHistoryAdapter.notifyDataSetChanged();

                    String news_history_json = mGson.toJson(searchHistoryList);
                    PLog.d("搜索历史保存文本：：:"+news_history_json);
                    SpUtils.putString("news_history__regulations_json", news_history_json);
                }
            }
        });
    }

    /**
     * Opens the results screen with SEARCH_TEXT. The search box is cleared 1000 ms later through
     * the app handler, not right away, and the "law_str" flag is set to true.
     */
    void ll_LawStar() {
        Intent intent = new Intent(getContext(), LawStarActivity.class);
        intent.putExtra("searchText", SEARCH_TEXT);
        startActivity(intent);
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                searchView.setText("");
            }
        }, 1000);
        SpUtils.putBoolean("law_str", true);
    }

    RecyclerView rcvSearchHistory;
    RelativeLayout llTopSearch;
    TextView tvSearch;
    RelativeLayout llSearch;

    /**
     * Uses a TreeSet whose comparator orders by search text in reverse. Entries with equal text
     * count as one, and only the first one added is kept. For example, texts "b","a","b" give
     * ["b","a"]. String.compareTo is case-sensitive, so "A" and "a" both stay.
     */
    private List<NewsHistoryBean> removeDuplicateCase(List<NewsHistoryBean> users) {
        Set<NewsHistoryBean> set = new TreeSet(new Comparator<NewsHistoryBean>() {
            @Override
            public int compare(NewsHistoryBean o1, NewsHistoryBean o2) {
                return o2.getNewsSearchText().compareTo(o1.getNewsSearchText());
            }

        });
        set.addAll(users);
        return new ArrayList<NewsHistoryBean>(set);
    }

    //超过八条时，删除第八条之后的记录
    public static List<NewsHistoryBean> removeDuplicteUsers(List<NewsHistoryBean> users) {
        // Trims the given list in place to its first eight entries and returns that same list. For
        // size 10, indices 9 and then 8 are removed. Working from the end keeps the lower indices
        // valid.
        List<NewsHistoryBean> returnUsers = new ArrayList<>();
        if (users.size() > 8) {
            for (int i = users.size() - 1; i > 7; i--) {
                users.remove(i);
            }
        }
        return users;
    }

    //  时间列表 倒叙排
    private static void timeListSort(List<NewsHistoryBean> list) {
        // Sorts by getTime in descending order, for example times 100, 300, 200 become 300, 200,
        // 100. Collections.sort is stable, so entries with equal times keep their relative order.
        Collections.sort(list, new Comparator<NewsHistoryBean>() {
            @Override
            public int compare(NewsHistoryBean o1, NewsHistoryBean o2) {
                PLog.i("dev.tester", "01:" + o1.getTime() + " o2::" + o2.getTime());
                //按照时间降序
                try {
                    if (o1.getTime() > o2.getTime()) {
                        return -1;
                    } else if (o1.getTime() < o2.getTime()) {
                        return 1;
                    }
                    return 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment is unregistered from the default EventBus only when it is currently
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Repeats the history restore from initData each time the fragment resumes, so changes saved
     * elsewhere show up. The records are re-fetched only when stored history is non-empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        PLog.i("dev.tester","刷新历史数据 信息");
        // A malformed stored JSON makes Gson throw. Here the exception is caught and printed, and
        // onResume finishes without updating the history.
        try {
        String jsonStr = SpUtils.getString("news_history__regulations_json","");
        PLog.d("首次：："+jsonStr);
        if (!TextUtils.isEmpty(jsonStr)) {
            searchHistoryList.clear();
            // 定义返回类型
            Type type = new TypeToken<List<NewsHistoryBean>>() {
            }.getType();
            searchHistoryList.addAll((Collection<? extends NewsHistoryBean>) mGson.fromJson(jsonStr, type));
            for (int i = 0; i < searchHistoryList.size(); i++) {
                searchHistoryList.get(i).setShow(false);
            }
            tvAllDelete.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            PLog.d("首次22去重前：："+searchHistoryList.toString());
            timeListSort(searchHistoryList);
            PLog.d("首次22去重后：："+searchHistoryList.toString());
            newsSearchHistoryAdapter.setNewData(searchHistoryList);
            getLawsList(pageIndex);
        }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * The request sends no parameters. A loading dialog stays up until either callback hides it.
     */
    public void getLawsList(int pager) {
        Map<String, String> param = new HashMap<>();
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_LAW_SVIEW_HISTORY, new BeanCallBack<LawRegulationBean>() {
            @Override
            public void onSuccess(LawRegulationBean entity) {
                hideDialog();
                try {
                    // On the first page, existing records are dropped before the new ones are
                    // added, so a reload does not duplicate entries.
                    if (pageIndex == 1) {
                        list.clear();
                    }
                    List<LawRegulationBean.DataBean.RecordsBean> records = entity.getData().getRecords();
                    // Any exception in this block is logged, and the list keeps whatever was
                    // already added.
                    lastPage = Integer.valueOf(entity.getData().getPages());
                    //刷新数据
                    list.addAll(records);
                    adapter.setNewData(list);
                    adapter.loadMoreComplete();
                    // When the current page equals the server's page count, loadMoreEnd(false)
                    // shows the end footer and stops further load-more calls.
                    if (lastPage == pageIndex) {
                        adapter.loadMoreEnd(false);
                    }
                }catch (Throwable e){
                    e.printStackTrace();
                    PLog.e("dev.helper", " getCorrelative e=" + Log.getStackTraceString(e));
                }
                // This runs even after a caught exception. On the first page, load-more is
                // disabled if the records do not fill the screen.
                if (pageIndex == 1) {
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // A failure resets pageIndex to 1 and shows the server's error message.
                // loadMoreComplete stops the footer from staying in its loading state.
                pageIndex = 1;
                hideDialog();
                ToastUtils.showToast(e.errorMessage);
                adapter.loadMoreComplete();
            }
        }, LawRegulationBean.class);

    }
}
