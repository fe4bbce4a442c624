/*
 * Shows a paged list of web search feedback cases from the server and opens a detail screen for
 * the tapped case. onCreate binds the views, builds the adapter, then requests page 1.
 * onLoadMoreRequested advances the shared mPage counter and fetches the next page until it reaches
 * lastPage, which each response updates. The response callback uses mPage to decide whether to
 * fill the first page or append to the adapter, and rolls mPage back on failure so the same page
 * is asked for again. Tapping a row passes its ah value to WebSearchFeedbackDetialActivity under
 * the extra key "ah".
 */
package com.sylavex.lawwisdom.mvp.websearchfeedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebSearchFeedbackActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    private Unbinder unbinder;
    private Context mContext;
    private String user_id;
    private Intent intent;
    @BindView(R.id.rv_case_search)
    RecyclerView rvCaseSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private List<GetCaseWebSearchFeedListBean.DataBean.ListBean> list;
    private WebSearchFeedbackAdapter webSearchFeedbackAdapter;
    /**
     * Current page, starting at 1; it is advanced in onLoadMoreRequested and decremented after a
     * failed later page, so that page is requested again on the next load-more.
     */
    private int mPage = 1;
    /**
     * Last page number taken from data.getLast() in each response; it stays 0 until the first
     * response arrives.
     */
    private int lastPage;
    /**
     * Case number of the most recently tapped row, sent on as the "ah" extra.
     */
    private String ah;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search_feedback_layout);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;

        // Reading stored user info is wrapped so a failure there is only logged and leaves user_id
        // null, rather than stopping the screen from opening.
        try {
            if (ContextApplicationLike.getUserInfoBeanShanghai(this) != null) {
                if (ContextApplicationLike.getUserInfoBeanShanghai(mContext).user_id != null) {
                    user_id = ContextApplicationLike.getUserInfoBeanShanghai(mContext).user_id;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        intent = getIntent();
        initAdapter();
        // Runs after initAdapter because the callback writes into list and the adapter.
        getCaseList(1, "");
    }

    private void initAdapter() {
        list = new ArrayList<>();
        webSearchFeedbackAdapter = new WebSearchFeedbackAdapter(R.layout.case_web_search_feedback_item_layout, list);

        rvCaseSearch.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvCaseSearch.setHasFixedSize(true);
        rvCaseSearch.setAdapter(webSearchFeedbackAdapter);

        // The load-more footer shows this tip when loadMoreEnd is called with false.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多案件");
        webSearchFeedbackAdapter.setLoadMoreView(customLoadMoreView);
        webSearchFeedbackAdapter.setEnableLoadMore(true);
        // Registers this activity so onLoadMoreRequested fires when rvCaseSearch scrolls to the
        // footer.
        webSearchFeedbackAdapter.setOnLoadMoreListener(this, rvCaseSearch);

        webSearchFeedbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, WebSearchFeedbackDetialActivity.class);
                // position indexes list directly, which matches the rows because the adapter was
                // built on this same list.
                ah = list.get(position).getAh();
                intent.putExtra("ah", ah);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Posts pageIndex and a fixed pageSize of 15. The callback chooses its branch by the field
     * mPage, not by the parameter of the same name; every caller passes the field's value, so the
     * two agree.
     */
    private void getCaseList(int mPage, String caseNumber) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", mPage + "");
        map.put("pageSize", "15");

        HttpWorkUtilsShangHai.getInstance().post(Constants.GETCKFKCOUNT_SHANGHAI, map,
                new BeanCallBack<GetCaseWebSearchFeedListBean>() {

                    @Override
                    public void onSuccess(GetCaseWebSearchFeedListBean bean) {
                        disDialog();
                        if (bean.getData() != null) {
                            // Refreshed on every response so onLoadMoreRequested knows where
                            // paging stops.
                            lastPage = bean.getData().getLast();

                            if (bean.getData().getList() != null) {
                                if (WebSearchFeedbackActivity.this.mPage == 1) {
                                    if (bean.getData().getList().size() > 0) {
                                        list.addAll(bean.getData().getList());
                                        // list is already the adapter's backing list, so this
                                        // refreshes the same list; disableLoadMoreIfNotFullPage
                                        // then turns load-more off when the rows don't fill the
                                        // screen.
                                        webSearchFeedbackAdapter.setNewData(list);
                                        webSearchFeedbackAdapter.disableLoadMoreIfNotFullPage(rvCaseSearch);
                                        emptyView.setVisibility(View.GONE);
                                    } else {
                                        emptyView.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    if (bean.getData().getList().size() > 0) {
                                        webSearchFeedbackAdapter.addData(bean.getData().getList());
                                    } else {
                                        // An empty later page ends paging with the footer hidden
                                        // (true), unlike the end tip shown from
                                        // onLoadMoreRequested.
                                        webSearchFeedbackAdapter.loadMoreEnd(true);
                                    }

                                    webSearchFeedbackAdapter.loadMoreComplete();
                                }
                            } else {
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFail(Error each) {
                        disDialog();
                        handleError(each);
                        // Example: with lastPage 3, a failed load of page 3 moves mPage from 3
                        // back to 2, so the next load-more asks for page 3 again. A failed page 1
                        // has nothing to roll back.
                        if (WebSearchFeedbackActivity.this.mPage > 1) {
                            WebSearchFeedbackActivity.this.mPage--;
                            webSearchFeedbackAdapter.loadMoreFail();
                        }
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }, GetCaseWebSearchFeedListBean.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with lastPage 3 and mPage 1, load-more requests page 2 and then page 3; at
        // mPage 3 the end tip appears and no request is made.
        if (mPage >= lastPage) {
            webSearchFeedbackAdapter.loadMoreEnd(false);
        } else {
            mPage = mPage + 1;
            getCaseList(mPage, "");
        }
    }
}
