/*
 * Shows the second level of node records for one case and jiedianleixing as a paged list, and
 * opens a per-node screen for a tapped row. onCreate binds the views, registers for refresh
 * events, reads ajbs and jiedianleixing, builds the adapter and requests page 1 from
 * NODE_RECORD_SECOND. Replies to nodeCollectIndex replace or extend recordsBeans, and
 * onLoadMoreRequested requests further pages while current is below lastPage. An EventRefreshBean
 * posted on EventBus resets paging and reloads page 1.
 */
package com.sylavex.lawwisdom.execute.workbench;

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
 * 节点采集
 */
public class NodeCollectionMediaDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topView)
    TopViewLayout topView;
    private Unbinder bind;
    @BindView(R.id.rccycle)
    RecyclerView rccycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private ExexutiveMeasureBean.DataBean incidentType;
    private NodeCollectDetailsAdapter mAdapter;
    /**
     * The click handler reads rows from this list by adapter position, so it must stay the list
     * the adapter displays.
     */
    private List<NodeDetailsBean.DataBean.RecordsBean> recordsBeans;
    /**
     * 用户ID
     */
    private String userId;
    private Context mContext;
    private String ajbs;

    /**
     * current is the last page requested, and lastPage is the count from the latest non-empty
     * reply. With both at 1, a load-more before any reply ends the list rather than requesting
     * page 2.
     */
    int current = 1;
    /**
     * Sent as the size query parameter; this screen asks for 10 rows a page.
     */
    int pageSize = 10;
    int lastPage = 1;
    private String keyWord = "";
    private String jiedianleixing = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_execute_node_mediadetails);
        // onDestroy uses this Unbinder to null the bound views.
        bind = ButterKnife.bind(this);
        mContext = NodeCollectionMediaDetailsActivity.this;
        userId = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        topView.setFinishActivity(this);
        EventBus.getDefault().register(this);

        // Each extra is read only if present. A missing jiedianleixing stays an empty string and
        // is sent as an empty query value.
        if (getIntent().hasExtra("ajbs")) ajbs = getIntent().getStringExtra("ajbs");
        if (getIntent().hasExtra("jiedianleixing"))
            jiedianleixing = getIntent().getStringExtra("jiedianleixing");
        // The adapter and list must exist before the first reply, which writes into both.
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
        // view shows the end tip after loadMoreEnd.
        mAdapter.setOnLoadMoreListener(this, rccycle);

        mAdapter.setOnClier(new NodeCollectDetailsAdapter.OnClier() {
            @Override
            public void getonClier(int pos) {

                Intent intent = null;
                // 按节点名称打开对应的详情页
                switch (recordsBeans.get(pos).getJiedianmingcheng()) {
                    case "搜查":
                        intent = new Intent(mContext, NodeSearchActivity.class);
                        break;
                    case "拘传":
                        intent = new Intent(mContext, NodeCollectAddActivity.class);
                        break;
                    case "询问":
                        intent = new Intent(mContext, NodeInquireActivity.class);
                        break;
                    case "犯罪移送":
                        intent = new Intent(mContext, NodeCrimeActivity.class);
                        break;
                    case "罚款":
                        intent = new Intent(mContext, NodeFineActivity.class);
                        break;
                    case "现场扣押":
                        intent = new Intent(mContext, NodeDetainActivity.class);
                        break;
                    case "送达":
                        intent = new Intent(mContext, NodeDeliveryActivity.class);
                        break;
                    case "现场查封":
                        intent = new Intent(mContext, NodeSealupActivity.class);
                        break;
                    case "拘留":
                        intent = new Intent(mContext, NodeDetentionActivity.class);
                        break;
                    case "现场调查":
                        intent = new Intent(mContext, NodeFieldsurveyActivity.class);
                        break;
                    case "终本约谈":
                        intent = new Intent(mContext, NodeThroughoutthisinterviewActivity.class);
                        break;
                    case "强制腾退":
                        intent = new Intent(mContext, NodeForcedbackroomActivity.class);
                        break;

                    default:
                        break;
                }
                // Each target screen gets the row's sourceid and jiedianleixing and is started
                // with request code 234.
                if (intent != null) {
                    intent.putExtra("sourceid", recordsBeans.get(pos).getSourceid());
                    intent.putExtra("jiedianleixing", recordsBeans.get(pos).getJiedianleixing());
                    startActivityForResult(intent, 234);
                }

            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Example with 2 pages: page 1 sets lastPage to 2, so the first scroll to the bottom
        // fetches page 2. The next scroll finds current equal to lastPage and shows the end view
        // without a request.
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            nodeCollectIndex(++current, pageSize, jiedianleixing);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls emptyView, which the success callback checks to drop replies that arrive
        // after this point. Unregistering pairs with the register in onCreate.
        if (bind != null) bind.unbind();
        if (mAdapter != null) mAdapter.clearDis();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取第二层节点记录列表
     */
    public void nodeCollectIndex(int current, int size, String jiedianleixing) {
        // The loading dialog is shown for every page and dismissed first in both callbacks.
        showDialog();
        // In the callbacks, current is this call's page argument. The field is reached as
        // NodeCollectionMediaDetailsActivity.this.current.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.NODE_RECORD_SECOND + "?anjianbiaoshi=" + ajbs + "&size=" + size + "&current=" + current + "&jiedianleixing=" + jiedianleixing, new BeanCallBack<NodeDetailsBean>() {
            @Override
            public void onSuccess(NodeDetailsBean bean) {
                disDialog();
                // A reply that comes after onDestroy finds the views unbound and is dropped.
                if (emptyView == null) {
                    return;
                }
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // ends load-more.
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
                // pages append to it.
                if (current == 1) {
                    recordsBeans.clear();
                    recordsBeans.addAll(bean.getData().getRecords());
                    mAdapter.setNewData(recordsBeans);
                    // If page 1 does not fill rccycle, load-more is switched off so it cannot fire
                    // without scrolling.
                    mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                } else {
                    mAdapter.addData(bean.getData().getRecords());
                }
                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
                // The end view appears as soon as the last page is in, so a one-page result ends
                // right after page 1.
                if (lastPage == current) {
                    mAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);
                // A failed later page steps the field back. For example, a failure on page 3 sets
                // current to 2, so the next load-more asks for page 3 again. A failed page 1 keeps
                // whatever was shown.
                if (current > 1) {
                    NodeCollectionMediaDetailsActivity.this.current = current - 1;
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
