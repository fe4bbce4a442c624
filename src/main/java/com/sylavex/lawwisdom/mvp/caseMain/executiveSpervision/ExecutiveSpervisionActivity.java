/*
 * Shows a vertical RecyclerView of ExecutiveSpervisionBean rows with a load-more footer, and flips
 * a row's select flag each time its rl_drop child is tapped. onCreate inflates the layout, binds
 * views with ButterKnife, wires the top bar's back action, and only then calls initAdapter,
 * because that method uses the bound RecyclerView. The list field is shared by the adapter and the
 * click handler, so toggling a bean and refreshing the adapter redraws the row from that same
 * object. The ButterKnife binding is kept in bind and released in onDestroy.
 */
package com.sylavex.lawwisdom.mvp.caseMain.executiveSpervision;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBean;
import com.sylavex.lawwisdom.beans.ExecutiveSpervisionBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class ExecutiveSpervisionActivity extends MvpActivity<ExecutiveSpervisionPresent> implements ExecutiveSpervisionView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_supervision)
    RecyclerView rvSupervision;
    @BindView(R.id.topview)
    TopViewLayout topview;
    Context mContext;
    private ExecutiveSpervisionAdapter executiveSpervisionAdapter;
    private List<ExecutiveSpervisionBean> list;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervision_laytout);
        // Binding has to come before the next lines, because topview and rvSupervision are null
        // until ButterKnife fills them.
        bind = ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        initAdapter();

    }

    @Override
    protected ExecutiveSpervisionPresent createPresenter() {
        return new ExecutiveSpervisionPresent(this);
    }

    private void initAdapter() {
        // Fills ten beans named with their index ("ceshi0" to "ceshi9"), all starting unselected.
        list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ExecutiveSpervisionBean bean=new ExecutiveSpervisionBean();
            bean.setName("ceshi"+i);
            bean.setSelect(false);
            list.add(bean);
        }
        // The adapter is built on the same list object the click handler later mutates, so changes
        // made through list are what the adapter renders.
        executiveSpervisionAdapter = new ExecutiveSpervisionAdapter(R.layout.activity_supervision_item_laytout, list);
        executiveSpervisionAdapter.setNewData(list);
        rvSupervision.setLayoutManager(new LinearLayoutManager(this));
        rvSupervision.setAdapter(executiveSpervisionAdapter);
        CustomLoadMoreView loadMoreView=new CustomLoadMoreView();
        loadMoreView.setEndTips("没有更多案件");
        executiveSpervisionAdapter.setLoadMoreView(loadMoreView);
        executiveSpervisionAdapter.setEnableLoadMore(true);
        // Registers this activity as the load-more listener for rvSupervision, so
        // onLoadMoreRequested is called when scrolling reaches the footer.
        executiveSpervisionAdapter.setOnLoadMoreListener(this,rvSupervision);
        executiveSpervisionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_drop:
                        // Flips the tapped bean's flag. For example, position 3 goes from false to
                        // true, and a second tap sets it back to false.
                        if (!list.get(position).isSelect()) {
                            list.get(position).setSelect(true);
                        } else {
                            list.get(position).setSelect(false);
                        }
                        // Passing the same list again and then calling notifyDataSetChanged
                        // redraws every row, including the one just toggled.
                        executiveSpervisionAdapter.setNewData(list);
                        executiveSpervisionAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind stays null if onCreate never reached ButterKnife.bind, so the check keeps unbind
        // from running on null.
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void setExecutiveSpervision(CorrelativeCaseBean correlativeCaseBean) {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
