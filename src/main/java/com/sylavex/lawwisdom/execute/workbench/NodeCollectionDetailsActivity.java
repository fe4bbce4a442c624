/*
 * Shows one case's first level of node records as a paged list, with the case's name and parties
 * filled in from the launching intent. onCreate binds the views, registers for refresh events,
 * reads the extras, builds the adapter and requests page 1. nodeCollectIndex then replaces or
 * extends recordsBeans from each reply. onLoadMoreRequested asks for the next page while current
 * is below lastPage, and an EventRefreshBean posted on EventBus resets paging and reloads page 1.
 * A tap on a row opens NodeCollectionMediaDetailsActivity for the same ajbs and that row's
 * jiedianleixing.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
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
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.NodeCollectDetailsAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.EventRefreshBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeDetailsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 节点采集的案件事件
 *
 */
public class NodeCollectionDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topView)
    TopViewLayout topView;
    private Unbinder bind;
    @BindView(R.id.rccycle)
    RecyclerView rccycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.tv_cbr)
    TextView mTvCbr;
    @BindView(R.id.ll_cbr)
    RelativeLayout mLlCbr;
    private ExexutiveMeasureBean.DataBean incidentType;
    private NodeCollectDetailsAdapter mAdapter;
    /**
     * Backing list handed to the adapter. The row click handler indexes it by adapter position, so
     * it must stay the list the adapter shows.
     */
    private List<NodeDetailsBean.DataBean.RecordsBean> recordsBeans;
    /**
     * 用户ID
     */
    private String userId;
    private Context mContext;
    private String ajbs;

    /**
     * Paging state: current is the last page requested, and lastPage is the page count from the
     * latest non-empty reply. Starting both at 1 means a load-more before any reply ends the list
     * instead of asking for page 2.
     */
    int current = 1;
    /**
     * Rows asked for per request, sent as the size query parameter.
     */
    int pageSize = 15;
    int lastPage = 1;
    private String name;
    private String cbr;
    private String sqr;
    private String bzxr;


    @BindView(R.id.tv_bzxr)
    TextView mTvBzxr;
    @BindView(R.id.tv_sqr)
    TextView mTvSqr;
    private String keyWord = "";
    private String jiedianleixing = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_execute_node_collect_details_layout);
        ButterKnife.bind(this);
        // onDestroy uses the Unbinder kept here to null the bound views.
        bind = ButterKnife.bind(this);
        mContext = NodeCollectionDetailsActivity.this;
        userId = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // Each extra is read only when present. An absent one leaves its field at its default, and
        // the matching header TextView keeps its layout text.
        if (intent.hasExtra("ajbs")) ajbs = getIntent().getStringExtra("ajbs");
        if (intent.hasExtra("jiedianleixing"))
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
        if (intent.hasExtra("name")) {
            name = getIntent().getStringExtra("name");
            mName.setText(name);
        }
        if (intent.hasExtra("cbr")) {
            cbr = getIntent().getStringExtra("cbr");
            mTvCbr.setText(cbr);
        }
        if (intent.hasExtra("sqr")) {
            sqr = getIntent().getStringExtra("sqr");
            mTvSqr.setText(sqr);
        }
        if (intent.hasExtra("bzxr")) {
            bzxr = getIntent().getStringExtra("bzxr");
            mTvBzxr.setText(bzxr);
        }

        // The top view's back button returns RESULT_OK with the intent that started this screen,
        // so the caller gets its own extras back.
        topView.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The adapter and list must exist before the first request, since the success callback
        // writes into recordsBeans and mAdapter.
        initAdapter();
        nodeCollectIndex(current, pageSize, jiedianleixing);
    }

    private void initAdapter() {
        recordsBeans = new ArrayList<>();
        mAdapter = new NodeCollectDetailsAdapter(R.layout.node_collect_detail_layout, recordsBeans);
        rccycle.setLayoutManager(new LinearLayoutManager(mContext));
        rccycle.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when rccycle is scrolled to its end. The custom
        // view shows the end tip once loadMoreEnd is called.
        mAdapter.setOnLoadMoreListener(this, rccycle);

        mAdapter.setOnClier(new NodeCollectDetailsAdapter.OnClier() {
            @Override
            public void getonClier(int pos) {

                // The next level is keyed by this screen's ajbs plus the tapped row's own
                // jiedianleixing, not the one this screen was opened with.
                Intent intent = new Intent(mContext, NodeCollectionMediaDetailsActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("jiedianleixing", recordsBeans.get(pos).getJiedianleixing());

                startActivity(intent);

            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Example with 3 pages: after page 1, lastPage is 3, so two scrolls to the bottom fetch
        // pages 2 and 3. The third scroll finds current equal to lastPage and shows the end view
        // without a request. current is raised before the call, and onFail lowers it again.
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            nodeCollectIndex(++current, pageSize, jiedianleixing);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls emptyView, which the success callback checks to drop late replies.
        // Unregistering pairs with the register in onCreate.
        if (bind != null) bind.unbind();
        if (mAdapter != null) mAdapter.clearDis();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取第一层节点列表
     */
    public void nodeCollectIndex(int current, int size, String jiedianleixing) {
        // The loading dialog is shown for every page and dismissed first in both callbacks.
        showDialog();
        // Inside the callbacks, current means this call's page argument, not the field. The field
        // is written only through NodeCollectionDetailsActivity.this.current.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.NODE_RECORD_FIRST + "?anjianbiaoshi=" + ajbs + "&size=" + size + "&current=" + current + "&jiedianleixing=" + jiedianleixing, new BeanCallBack<NodeDetailsBean>() {
            @Override
            public void onSuccess(NodeDetailsBean bean) {
                disDialog();
                // A reply that comes after onDestroy finds the views unbound and is dropped.
                if (emptyView == null) {
                    return;
                }
                // A null or empty result on page 1 clears the list and shows the empty view. On a
                // later page it ends load-more.
                if (bean.getData() == null || bean.getData().getRecords() == null || bean.getData().getRecords().size() == 0) {
                    if (current == 1) {
                        recordsBeans.clear();
                        mAdapter.notifyDataSetChanged();
                        emptyView.setVisibility(View.VISIBLE);
                        mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                    return;
                }
                emptyView.setVisibility(View.GONE);
                // The page count from every non-empty reply decides where load-more stops next.
                lastPage = bean.getData().getPages();
                // Page 1 replaces the whole list, which is how a refresh drops old rows. Later
                // pages append.
                if (current == 1) {
                    recordsBeans.clear();
                    recordsBeans.addAll(bean.getData().getRecords());
                    mAdapter.setNewData(recordsBeans);
                    // If page 1 does not fill rccycle, load-more is switched off so it does not
                    // fire without scrolling.
                    mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                } else {
                    mAdapter.addData(bean.getData().getRecords());
                }
                mAdapter.loadMoreComplete();
                // The end view appears as soon as the last page is in. For example, a one-page
                // result ends right after page 1.
                if (lastPage == current) {
                    mAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);
                // A failed later page rolls the field back one. For example, a failure on page 3
                // sets current to 2, so the next load-more retries page 3. A failed page 1 leaves
                // the current list and empty view as they were.
                if (current > 1) {
                    NodeCollectionDetailsActivity.this.current = current - 1;
                    mAdapter.loadMoreFail();
                }

            }
        }, NodeDetailsBean.class);
    }


    /**
     * 订阅事件。用于刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventRefreshBean eventRefreshBean) {
        // Page 1 then replaces the list. lastPage keeps its old value until a non-empty reply
        // brings a new page count.
        current = 1;
        nodeCollectIndex(current, pageSize,jiedianleixing);
    }
}
