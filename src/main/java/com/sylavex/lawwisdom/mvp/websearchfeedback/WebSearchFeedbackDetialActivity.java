/*
 * Shows the detail rows for one case, identified by the "ah" string extra from the list screen,
 * and reuses the list screen's layout and view ids. onCreate starts a single unpaged request keyed
 * by ah, sets the title to ah, then builds the adapter; the response callback fills list and
 * toggles emptyView. Both callbacks return early once emptyView is null, which happens after
 * onDestroy unbinds the views.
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
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebSearchFeedbackDetialActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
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
    private List<GetCaseWebSearchFeedListDetailBean.DataBean> list;
    private WebSearchFeedbackDetialAdapter webSearchFeedbackAdapter;
    private String ah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_search_feedback_layout);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;

        user_id = ContextApplicationLike.getUserInfoBeanShanghai(this).user_id;
        intent = getIntent();
        // Without the extra no request is made, and the list stays empty with emptyView as the
        // layout left it.
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
            // initAdapter must have run before the response is handled, because the callback
            // writes into list and the adapter.
            getCaseList(ah);
            topview.setTitle(ah);
        }

        initAdapter();

    }

    private void initAdapter() {
        list = new ArrayList<>();
        webSearchFeedbackAdapter = new WebSearchFeedbackDetialAdapter(R.layout.case_web_search_feedback_detail_item_layout, list);

        rvCaseSearch.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvCaseSearch.setHasFixedSize(true);
        rvCaseSearch.setAdapter(webSearchFeedbackAdapter);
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

    private void getCaseList(String ah) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("ah", ah);

        HttpWorkUtilsShangHai.getInstance().post(Constants.GETCKFKLIST_SHANGHAI, map,
                new BeanCallBack<GetCaseWebSearchFeedListDetailBean>() {

                    @Override
                    public void onSuccess(GetCaseWebSearchFeedListDetailBean bean) {
                        disDialog();
                        // After onDestroy, unbind has set the bound views to null, so a late
                        // response stops here once the dialog is closed.
                        if (emptyView == null) {
                            return;
                        }
                        if (bean.getData() != null) {
                            if (bean.getData() != null) {
                                if (bean.getData().size() > 0) {
                                    list.addAll(bean.getData());
                                    // This is the same list object the adapter was built on, so it
                                    // is refreshed rather than replaced. An empty result shows
                                    // emptyView, and null data leaves the views unchanged.
                                    webSearchFeedbackAdapter.setNewData(list);
                                    webSearchFeedbackAdapter.disableLoadMoreIfNotFullPage(rvCaseSearch);
                                    emptyView.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.VISIBLE);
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
                        // handleError still runs for a late failure; only the view update is
                        // skipped.
                        if (emptyView == null) {
                            return;
                        }
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }, GetCaseWebSearchFeedListDetailBean.class);
    }

    /**
     * Left empty because the detail list comes from one request with no pages.
     */
    @Override
    public void onLoadMoreRequested() {

    }
}
