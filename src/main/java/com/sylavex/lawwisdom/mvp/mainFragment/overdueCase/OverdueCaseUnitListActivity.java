/*
 * Lists overdue cases grouped by unit and opens a unit's case list when a row is tapped. The list
 * always starts with a summary row built from the "qacq" and "jdcq" counts passed in by the
 * caller. Rows from the presenter are appended after it when the result arrives.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.overdueCase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.OverdueCaseCaseActivity;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class OverdueCaseUnitListActivity extends MvpActivity<OverdueCaseUnitListPersenter> implements OverdueCaseUnitListView, AdapterView.OnItemClickListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.listview)
    ListView listView;
    /**
     * Both counts default to 0 when the extra is absent.
     */
    private int qacq;//全部超期
    private int jdcq; //节点超期
    private OverdueCaseUnitListAdapter overdueCaseUnitListAdapter;
    FragmentAdapter mAdapter;
    List<OverdueCaseUnitListBean> overdueCaseUnitListBeanList = new ArrayList<OverdueCaseUnitListBean>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overdue_case_unit_list);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);

        Intent intent = getIntent();
        qacq = intent.getIntExtra("qacq", 0);
        jdcq = intent.getIntExtra("jdcq", 0);
        // Summary row with no company id; its total is the sum of both counts, so qacq 3 and jdcq
        // 2 give 5.
        overdueCaseUnitListBeanList.add(new OverdueCaseUnitListBean(null,"全部",qacq + jdcq,qacq,jdcq));
        overdueCaseUnitListAdapter = new OverdueCaseUnitListAdapter(this,overdueCaseUnitListBeanList);
        listView.setAdapter(overdueCaseUnitListAdapter);
        listView.setOnItemClickListener(this);
        // The result comes back through getOverdueCaseUnitListView.
        mvpPresenter.getLeaderMailBoxList();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this,OverdueCaseCaseActivity.class);

        // Rows without a company id, such as the summary row, open the case list with no companyId
        // extra.
        if (!TextUtils.isEmpty(overdueCaseUnitListBeanList.get(position).getCompanyId()))
            intent.putExtra("companyId",overdueCaseUnitListBeanList.get(position).getCompanyId());

        startActivity(intent);
    }

    @Override
    protected OverdueCaseUnitListPersenter createPresenter() {
        return new OverdueCaseUnitListPersenter(this);
    }

    @Override
    public void getOverdueCaseUnitListView(GetOverdueCaseUnitListBean getOverdueCaseUnitListBean) {
        if (getOverdueCaseUnitListBean != null && getOverdueCaseUnitListBean.data != null){

            // Rows are appended, so the summary row stays first at index 0.
            overdueCaseUnitListBeanList.addAll(getOverdueCaseUnitListBean.data);
            overdueCaseUnitListAdapter.notifyDataSetChanged();

        }else {
            // On an empty result, only the summary row remains.
            CustomToast.showToast(OverdueCaseUnitListActivity.this,"没有查询到超期案件");
        }

    }
}
