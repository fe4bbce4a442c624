/*
 * Shows search results for the current query in tabs backed by fragments, and lets the user search
 * again from the same screen. initView reads the query from NewsSearchActivity.SEARCH_TEXT and
 * builds three list fragments with fixed channel codes. It adds a fourth exchange-area fragment
 * when the user's saved channel selection contains that tab's label, then gives the titles and
 * fragments to a pager. A new search appends non-empty text to NewsSearchActivity's shared
 * history, persists it under the same key, updates SEARCH_TEXT and calls lazyLoad on the selected
 * tab's fragment only.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.NewsHistoryBean;
import com.sylavex.lawwisdom.mvp.news.fragment.ExchangeAareaSearchFragment;
import com.sylavex.lawwisdom.mvp.news.fragment.NewsSearchListFragment;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;

public class NewsSearchResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.image_search)
    ImageView imageSearch;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.tab_search_result)
    TabLayout tabSearchResult;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private NewsSearchListFragment newsFragment0;
    private NewsSearchListFragment newsFragment1;
    private NewsSearchListFragment newsFragment2;
    private ExchangeAareaSearchFragment exchangeAareaSearchFragment;
    /**
     * True when the saved channel selection contains the fourth tab's label. It decides whether
     * that tab and its fragment exist, so tab index 3 is valid only while this is true.
     */
    private boolean isExit;
    private String selectJson;
    private String userId;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    private Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSystemBar(false, R.color.theme_news_color);
        setContentView(R.layout.activity_news_search_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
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


        // The channel selection is stored per user, under the key prefix joined with this user id.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        selectJson = SpUtils.getString("selectedChannelJson" + userId, "");
        // A plain substring test on the stored JSON, not a parse: any occurrence of the label
        // counts.
        isExit = selectJson.contains("交流园地");
        // Prefills the field with the query set by NewsSearchActivity and puts the cursor at its
        // end; the "search" Intent extra is not read here.
        searchView.setText(NewsSearchActivity.SEARCH_TEXT);
        searchView.setSelection(NewsSearchActivity.SEARCH_TEXT.length());
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("综合");
        tabs.add("资讯");
        tabs.add("视频");
        if (isExit) {
            tabs.add("交流园地");
        }
        // The three list fragments differ only in their channelCode argument: "2", "0" and "1" for
        // tabs 0, 1 and 2.
        newsFragment0 = new NewsSearchListFragment();
        newsFragment1 = new NewsSearchListFragment();
        newsFragment2 = new NewsSearchListFragment();
        exchangeAareaSearchFragment = new ExchangeAareaSearchFragment();

        Bundle data = new Bundle();
        data.putString("channelCode", "2");
        newsFragment0.setArguments(data);

        fragments.add(newsFragment0);

        Bundle data1 = new Bundle();
        data1.putString("channelCode", "0");
        newsFragment1.setArguments(data1);
        fragments.add(newsFragment1);

        Bundle data2 = new Bundle();
        data2.putString("channelCode", "1");
        newsFragment2.setArguments(data2);
        fragments.add(newsFragment2);


        // The exchange-area fragment receives the query itself, under the channelCode key and in
        // its content field. It is built even when its tab is left out.
        Bundle data3 = new Bundle();
        data3.putString("channelCode", NewsSearchActivity.SEARCH_TEXT);
        exchangeAareaSearchFragment.setArguments(data3);
        exchangeAareaSearchFragment.content = NewsSearchActivity.SEARCH_TEXT;

        if (isExit) {
            fragments.add(exchangeAareaSearchFragment);
        }

        // tabs and fragments grow in step, three entries or four with isExit, so each title lines
        // up with the fragment at the same index.
        final CaseShanghaiPageAdapter mContentAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), tabs, fragments);
        vpContent.setAdapter(mContentAdapter);
        tabSearchResult.setupWithViewPager(vpContent);
        tabSearchResult.setTabsFromPagerAdapter(mContentAdapter);

        // Opens on the fourth tab only when it exists and the stored flag is set; otherwise it
        // opens on the first tab.
        if (isExit && AESSPUtils.getBoolean(Constants.isSelectJiaoliuyuandiSearch, false)) {
            tabSearchResult.getTabAt(3).select();
        } else {
            tabSearchResult.getTabAt(0).select();
        }


        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Unlike NewsSearchActivity there is no toast. Empty text skips the history
                    // but is still stored in SEARCH_TEXT and still reloads the current tab.
                    if (!TextUtils.isEmpty(searchView.getText().toString().trim())) {
                        NewsSearchActivity.searchHistoryList.add(new NewsHistoryBean(searchView.getText().toString().trim()));
                        String s = mGson.toJson(NewsSearchActivity.searchHistoryList);
                        PLog.d("搜索文本333：：:" + s);
                        SpUtils.putString("news_history_json", s);
                    }
                    NewsSearchActivity.SEARCH_TEXT = searchView.getText().toString().trim();

                    // Only the selected tab's fragment is reloaded. Case 3 is reachable only when
                    // the fourth tab was added, and that fragment gets the new text in content
                    // first, since its arguments still hold the original query.
                    switch (tabSearchResult.getSelectedTabPosition()) {
                        case 0:
                            newsFragment0.lazyLoad();
                            break;
                        case 1:
                            newsFragment1.lazyLoad();
                            break;
                        case 2:
                            newsFragment2.lazyLoad();
                            break;
                        case 3:
                            exchangeAareaSearchFragment.content = NewsSearchActivity.SEARCH_TEXT;
                            exchangeAareaSearchFragment.lazyLoad();
                            break;
                    }
                }
                return false;
            }
        });


    }

    /**
     * Search-icon handler with the same steps as the keyboard search action set up in initView.
     */
    @OnClick(R.id.image_search)
    public void search() {
        if (!TextUtils.isEmpty(searchView.getText().toString().trim())) {
            NewsSearchActivity.searchHistoryList.add(new NewsHistoryBean(searchView.getText().toString().trim()));
            String s = mGson.toJson(NewsSearchActivity.searchHistoryList);
            PLog.d("搜索文本333：：:" + s);
            SpUtils.putString("news_history_json", s);
        }

        NewsSearchActivity.SEARCH_TEXT = searchView.getText().toString().trim();

        switch (tabSearchResult.getSelectedTabPosition()) {
            case 0:
                newsFragment0.lazyLoad();
                break;
            case 1:
                newsFragment1.lazyLoad();
                break;
            case 2:
                newsFragment2.lazyLoad();
                break;
            case 3:
                exchangeAareaSearchFragment.content = NewsSearchActivity.SEARCH_TEXT;
                exchangeAareaSearchFragment.lazyLoad();
                break;
        }
    }

    /**
     * Only iv_back is bound to this handler, so its single case closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

}
