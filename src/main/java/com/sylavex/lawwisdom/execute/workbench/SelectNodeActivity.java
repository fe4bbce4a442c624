/*
 * Shows a list of selectable nodes fetched from the server and pairs each node with a local icon.
 * onCreate binds the views and reads the optional "caseBean" and "incidentType" extras. It then
 * builds an adapter over an empty shared list and starts the request. The success callback fills
 * that same list and passes it back to the adapter. When a result arrives for request code 234,
 * this activity reports RESULT_OK to its own caller and closes.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.SelectNodeAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectNodeActivity extends BaseActivity {

    private Context mContext;
    @BindView(R.id.rccycle)
    RecyclerView rccycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Unbinder bind;
    /**
     * The adapter receives this same list object, so the request callback appends to it rather
     * than replacing it.
     */
    private List<NodeSelectBean.DataBean> list;
    private SelectNodeAdapter mAdapter;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private ExexutiveMeasureBean.DataBean incidentType;

    /**
     * Used for any response size other than four, matched by position: node i gets iconAll[i].
     */
    private int[] iconAll = {
            R.drawable.e_node_0, R.drawable.e_node_1,
            R.drawable.e_node_2, R.drawable.e_node_3,
            R.drawable.e_node_4, R.drawable.e_node_5,
            R.drawable.e_node_6, R.drawable.e_node_7,
            R.drawable.e_node_8, R.drawable.e_node_9,
            R.drawable.e_node_10, R.drawable.e_node_11
    };

    /**
     * Used only when the response holds exactly four nodes: node 0 gets e_node_7 and node 3 gets
     * e_node_10.
     */
    private int[] icon = {
            R.drawable.e_node_7,R.drawable.e_node_8,
            R.drawable.e_node_9,R.drawable.e_node_10
    };

    @BindView(R.id.topView)
    TopViewLayout topView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_execute_select_node_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        mContext = this;
        // Both extras are optional, and a missing one leaves its field null.
        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
        }
        if (getIntent().hasExtra("incidentType")) {
            incidentType = getIntent().getParcelableExtra("incidentType");
        }
        // The adapter and list must exist before the request starts, because the success callback
        // writes into both.
        initAdapter();

        exnodecollect();
    }

    private void initAdapter() {
        list = new ArrayList<>();
        mAdapter = new SelectNodeAdapter(R.layout.e_select_node_layout,list,this);
        rccycle.setLayoutManager(new LinearLayoutManager(mContext));
        rccycle.setAdapter(mAdapter);
        new CustomLoadMoreView().setEndTips("我是有底线的");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind stays null if onCreate never reached ButterKnife.bind, and the adapter check works
        // the same way.
        if (bind != null){
            bind.unbind();
        }
        if (mAdapter != null){
            mAdapter.clearDis();
        }
    }

    /**
     *  获取可选节点列表
     */
    public void exnodecollect() {
        // The progress dialog opened here is closed in both the success and the failure callback.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.SYS_NODE_COLLECT, new BeanCallBack<NodeSelectBean>(){

            @Override
            public void onSuccess(NodeSelectBean bean) {
                disDialog();
                // A null or empty data array leaves the list and the adapter untouched, so nothing
                // is shown.
                if (bean.getData() != null && bean.getData().size() > 0){
                    list.addAll(bean.getData());
                    // The size test runs on the whole list after addAll. With 4 nodes, positions 0
                    // to 3 get e_node_7 to e_node_10 from icon. With 6 nodes, positions 0 to 5 get
                    // e_node_0 to e_node_5 from iconAll.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.size() == 4){
                            list.get(i).setInconDrawable(icon[i]);
                        }else {
                            list.get(i).setInconDrawable(iconAll[i]);
                        }
                    }
                    mAdapter.setNewData(list);
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
                disDialog();

            }
        }, NodeSelectBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for request 234, including a cancel, finishes this screen with
        // RESULT_OK.
        if (requestCode == 234){
            setResult(RESULT_OK);
            finish();
        }
    }
}
