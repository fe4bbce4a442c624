/*
 * Shows question rows with pull-to-refresh and load-more. mPageIndex is the page asked for and
 * mPages the page count from the last reply. Refresh resets to page 1, and load-more advances one
 * page while pages remain. A failed later page steps the index back, so the next attempt asks for
 * the same page again. The keyword also goes to the adapter, and the ask button hides in search
 * mode.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.HaveAQuestionActivity;
import com.sylavex.lawwisdom.adapters.ExpertItemAdapterNew;
import com.sylavex.lawwisdom.db.beans.ExecutiveSpecificationDetailBeanNew;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Questions of one Q&A category ("vlabs", titled "typeStr") or of a keyword search ("keyWord",
 * "flagVisibility" true), paged 20 at a time; a row opens the question and its answers. From a
 * category the user may ask a new question in it (HaveAQuestionActivity).
 */
public class ExpertAskActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRefreshLayout;
    private TextView emptyView;
    private ExpertItemAdapterNew mAdapter;
    private String keyWord;
    private String vlabs;
    /**
     * Pages are counted from 1. mPages starts at 1, so load-more is refused until a reply reports
     * more pages.
     */
    private int mPageIndex = 1;
    private int mPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_ask);
        Intent intent = getIntent();
        keyWord = intent.getStringExtra("keyWord");
        vlabs = intent.getStringExtra("vlabs");
        String typeStr = intent.getStringExtra("typeStr");
        // True when the screen is opened as a keyword search; it hides the ask button.
        boolean isFromMain = intent.getBooleanExtra("flagVisibility", false);

        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle(TextUtils.isEmpty(typeStr) ? "问答大全" : typeStr);
        TextView tvAsk = findViewById(R.id.tv_ask);
        tvAsk.setVisibility(isFromMain ? View.GONE : View.VISIBLE);
        // The new question goes into the current category, passed on as vlabs.
        tvAsk.setOnClickListener(v -> startActivity(new Intent(this, HaveAQuestionActivity.class).putExtra("vlabs", vlabs)));
        emptyView = findViewById(R.id.empty_view);
        ListView listView = findViewById(R.id.lv);
        mAdapter = new ExpertItemAdapterNew(this, R.layout.expert_item_fragment_layout);
        mAdapter.setKeyWord(keyWord);
        mAdapter.initializedSetters(listView);

        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getApplicationContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
        getQuestions();
    }

    /** Asks for page mPageIndex; page 1 replaces the rows, later pages are appended. */
    private void getQuestions() {
        // A null keyword or category is sent as an empty value, and the keyword is URL-encoded so
        // spaces and Chinese characters survive. For example, page 2 of a category search asks
        // current=2&size=20 with an empty keyWord.
        String url = ExecuteConstants.GET_QUESTION + "?current=" + mPageIndex + "&size=20&keyWord="
                + (keyWord == null ? "" : Uri.encode(keyWord)) + "&pkClassId=" + (vlabs == null ? "" : vlabs);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecutiveSpecificationDetailBeanNew>() {
            @Override
            public void onSuccess(ExecutiveSpecificationDetailBeanNew bean) {
                // Both spinners are stopped, whichever action started the request.
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                // A reply without data leaves the rows, the page count and the empty view as they
                // were.
                if (bean.getData() == null) {
                    return;
                }
                mPages = bean.getData().getPages();
                // Passing true on page 1 replaces the rows, so a refresh drops the old list; later
                // pages are appended.
                mAdapter.addHolders(bean.getData().getRecords(), mPageIndex == 1);
                emptyView.setText("暂无数据");
                emptyView.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mRefreshLayout.endRefreshing();
                mRefreshLayout.endLoadingMore();
                // The index steps back only when past page 1. A failed load-more of page 3 leaves
                // the index at 2, and the next load-more asks for page 3 again.
                if (mPageIndex > 1) {
                    mPageIndex--;
                }
                handleError(error);
            }
        }, ExecutiveSpecificationDetailBeanNew.class);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageIndex = 1;
        getQuestions();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // With 3 pages and page 3 loaded, the toast shows and false tells the layout that no load
        // starts.
        if (mPageIndex >= mPages) {
            CustomToast.showToast(this, "没有更多数据");
            return false;
        }
        mPageIndex++;
        getQuestions();
        return true;
    }
}
