/*
 * Lets the user type a news search query, keeps a list of past queries, and opens
 * NewsSearchResultActivity for a chosen query. A query from the keyboard search key or the search
 * icon is trimmed and rejected with a toast if empty. Otherwise it is stored in the static
 * SEARCH_TEXT, appended to the static searchHistoryList and written as JSON under
 * "news_history_json" before the result screen starts. onResume reloads that JSON, drops duplicate
 * texts and hands the list to the adapter. An edit mode, toggled by the delete icon and the done
 * button, shows per-item removal and a clear-all button. NewsSearchResultActivity reads and
 * appends to both static fields.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.adapter.NewsSearchHistoryAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.NewsHistoryBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeSet;

public class NewsSearchActivity extends BaseActivity {

    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.rcv_search_history)
    RecyclerView rcvSearchHistory;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    /**
     * Holds the last submitted query. NewsSearchResultActivity reads this field when it builds its
     * tabs and writes it back on each new search there.
     */
    public static String SEARCH_TEXT = "";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_all_delete)
    TextView tvAllDelete;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    private NewsSearchHistoryAdapter newsSearchHistoryAdapter;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    private Gson mGson = new Gson();
    /**
     * Holds the keyboard-opening task scheduled in onResume; onPause cancels it and sets this back
     * to null.
     */
    private Timer mKeyboardTimer;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    /**
     * Shared with NewsSearchResultActivity, which also appends to it. Every change here is
     * followed by rewriting the whole list as JSON under "news_history_json". Its order is the
     * adapter's order, so click positions index straight into it.
     */
    public static List<NewsHistoryBean> searchHistoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBar(false, R.color.theme_news_color);
        setContentView(R.layout.activity_news_search);
        ButterKnife.bind(this);

        // Two staggered vertical columns, so history entries of different lengths pack into two
        // lanes.
        StaggeredGridLayoutManager ms = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvSearchHistory.setLayoutManager(ms);
        // The adapter starts with the static list object itself; onResume later swaps in a
        // deduplicated copy through setNewData.
        newsSearchHistoryAdapter = new NewsSearchHistoryAdapter(R.layout.item_news_search_history, searchHistoryList);
        rcvSearchHistory.setAdapter(newsSearchHistoryAdapter);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Mirrors search(): empty or whitespace-only input only shows a toast;
                    // otherwise the trimmed text is saved, recorded and passed to the result
                    // screen.
                    if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
                        CustomToast.showToast("搜索内容不能为空");
                    } else {
                        SEARCH_TEXT = searchView.getText().toString().trim();
                        // Appended without a duplicate check; repeats are dropped the next time
                        // onResume reloads and deduplicates the list.
                        searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT));
                        // The whole list is serialized, so the stored JSON replaces the earlier
                        // value instead of adding to it.
                        String s = mGson.toJson(searchHistoryList);
                        PLog.d("搜索文本：：:" + s);
                        SpUtils.putString("news_history_json", s);
                        Intent intent = new Intent(NewsSearchActivity.this, NewsSearchResultActivity.class);
                        intent.putExtra("search", SEARCH_TEXT);
                        startActivity(intent);
                    }

                }
                // Returning false leaves the editor action unconsumed, so the field's default
                // handling still runs.
                return false;
            }
        });

        newsSearchHistoryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Per-item delete button in edit mode. The entry is removed by adapter
                    // position, which matches the list index because the adapter holds this same
                    // list.
                    case R.id.iv_delete_news:
                        searchHistoryList.remove(position);
                        newsSearchHistoryAdapter.notifyDataSetChanged();
                        String s = mGson.toJson(searchHistoryList);
                        PLog.d("搜索历史保存文本：：:" + s);
                        SpUtils.putString("news_history_json", s);
                        break;

                }
            }
        });

        newsSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Re-running a past query sets SEARCH_TEXT and opens the results without appending
                // the query to the history again.
                SEARCH_TEXT = searchHistoryList.get(position).getNewsSearchText();
                Intent intent = new Intent(NewsSearchActivity.this, NewsSearchResultActivity.class);
                intent.putExtra("search", SEARCH_TEXT);
                startActivity(intent);
            }
        });


        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button appears whenever the field has any text, including only spaces,
                // because this check does not trim.
                if (TextUtils.isEmpty(s.toString())) {
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setText("");
            }
        });


    }

    /**
     * Search-icon handler wired to image_search, with the same validation and storage as the
     * keyboard search action set up in onCreate.
     */
    @OnClick(R.id.image_search)
    public void search() {
        if (TextUtils.isEmpty(searchView.getText().toString().trim())) {
            CustomToast.showToast("搜索内容不能为空");
        } else {
            SEARCH_TEXT = searchView.getText().toString().trim();
            searchHistoryList.add(new NewsHistoryBean(SEARCH_TEXT));
            String s = mGson.toJson(searchHistoryList);
            PLog.d("搜索文本：：:" + s);
            SpUtils.putString("news_history_json", s);
            Intent intent = new Intent(this, NewsSearchResultActivity.class);
            intent.putExtra("search", SEARCH_TEXT);
            startActivity(intent);
        }
    }

    @OnClick({R.id.ll_back, R.id.tv_ok, R.id.iv_delete,R.id.tv_all_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing stores an empty string, which onResume treats as no saved history, so it
            // skips reloading.
            case R.id.tv_all_delete:
                searchHistoryList.clear();
                SpUtils.putString("news_history_json", "");
                newsSearchHistoryAdapter.notifyDataSetChanged();
                break;
            // Leaves edit mode: hides clear-all and done, shows the delete icon again, and resets
            // every entry's show flag before the adapter redraws.
            case R.id.tv_ok:
                tvAllDelete.setVisibility(View.GONE);
                tvOk.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(false);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
                break;
            // Enters edit mode, the reverse of tv_ok; every entry's show flag becomes true and the
            // adapter redraws all rows from those flags.
            case R.id.iv_delete:
                tvAllDelete.setVisibility(View.VISIBLE);
                tvOk.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                for (int i = 0; i < searchHistoryList.size(); i++) {
                    searchHistoryList.get(i).setShow(true);
                }
                newsSearchHistoryAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_back:
                finish();
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested on each resume so the field is ready for typing when the keyboard
        // appears.
        searchView.setFocusable(true);
        searchView.setFocusableInTouchMode(true);
        searchView.requestFocus();

        // java.util.Timer runs the task on its own background thread after 200 ms, so the keyboard
        // request comes after onResume has returned. onPause cancels it if the screen is left
        // first.
        mKeyboardTimer = new Timer();
        mKeyboardTimer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(NewsSearchActivity.this.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchView, 0);//打开键盘
            }
        }, 200);

        String haha = SpUtils.getString("news_history_json", "");
        PLog.d("首次：：" + haha);
        // Only a non-empty stored value replaces the in-memory list. After clear-all the store
        // holds an empty string, and the list, already emptied, is left as it is.
        if (!TextUtils.isEmpty(haha)) {
            searchHistoryList.clear();
            // The list is rebuilt from storage on every resume, so entries that
            // NewsSearchResultActivity added since the last visit appear here.
            searchHistoryList.addAll((Collection<? extends NewsHistoryBean>) mGson.fromJson(haha, new TypeToken<List<NewsHistoryBean>>() {
            }.getType()));
            // Each resume starts outside edit mode, matching the button states set just below.
            for (int i = 0; i < searchHistoryList.size(); i++) {
                searchHistoryList.get(i).setShow(false);
            }
            tvAllDelete.setVisibility(View.GONE);
            tvOk.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);

            PLog.d("首次22去重前：：" + searchHistoryList.toString());
            // Reassigns the static field to a new, sorted list. The setNewData call below makes
            // the adapter use this same object again, so click positions keep indexing the list
            // the adapter shows.
            searchHistoryList = removeDuplicateCase(searchHistoryList);
            PLog.d("首次22去重后：：" + searchHistoryList.toString());

            newsSearchHistoryAdapter.setNewData(searchHistoryList);
        }



    }

    @Override
    protected void onPause() {
        // Stops a keyboard request that is still waiting in the timer once the activity has
        // paused.
        if (mKeyboardTimer != null) {
            mKeyboardTimer.cancel();
            mKeyboardTimer = null;
        }
        super.onPause();
    }

    //去重 新闻搜索历史
    private List<NewsHistoryBean> removeDuplicateCase(List<NewsHistoryBean> list) {
        // Orders entries by String.compareTo on their text and treats equal text as the same
        // entry, so TreeSet.addAll keeps the first occurrence of each text. Example: texts [b, a,
        // b] come back as [a, b], sorted rather than in search order.
        TreeSet<NewsHistoryBean> tree = new TreeSet<NewsHistoryBean>(new Comparator<NewsHistoryBean>() {
            @Override
            public int compare(NewsHistoryBean o1, NewsHistoryBean o2) {
                return o1.getNewsSearchText().compareTo(o2.getNewsSearchText());
            }
        });
        tree.addAll(list);
        return new ArrayList<>(tree);
    }
}
