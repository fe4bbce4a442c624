/*
 * Shows a paged list of records fetched by POST for the signed-in user's court, with a header line
 * that shows the server's total count. onCreate reads the "type" extra, builds the adapter and its
 * header, then loads page one. Scrolling to the footer calls onLoadMoreRequested, which advances
 * pageIndex and reloads through the same getCaseNoteList. exeList is shared with the adapter: the
 * request callback changes it and then notifies the adapter. pageIndex and lastPage together
 * decide whether another page is fetched.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.ExecuteDynamicAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecuteDynBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.CustomLoadMoreView3;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExecuteDynamicActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.rcv_exe)
    RecyclerView rcvExe;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Rows on screen. The adapter is built over this list, so rows are changed here and then
     * announced with notifyDataSetChanged instead of being handed to the adapter again.
     */
    List<ExecuteDynBean.DataBean.RecordsBean> exeList = new ArrayList<>();
    private ExecuteDynamicAdapter executeDynamicAdapter;
    /**
     * One-based page number sent as "current". onLoadMoreRequested advances it and a failed
     * load-more rolls it back; it is never reset.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Page count from the latest successful response. It stays 0 until one arrives, so an early
     * load-more request sees 1 >= 0 and ends the list.
     */
    int lastPage;
    private String type;
    private int grade;
    private String courtId;
    /**
     * Title view inside the list header. It is assigned in initAdapter, so it exists before the
     * first response is handled.
     */
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_execute_dynamic);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        // Read before initAdapter because both the adapter and the request body use it. A missing
        // extra leaves it null.
        type = getIntent().getStringExtra("type");
        // initAdapter must run first because the request callback uses executeDynamicAdapter and
        // tvTitle.
        initAdapter();
        getCaseNoteList();
    }

    private void getCaseNoteList() {
        showDialog();
        // Court id and grade are read again from the stored user info on every page request rather
        // than kept between calls.
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();
        grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade();
        // With pageSize 10 and pageIndex 2 the query is "?size=10&current=2".
        String url = ExecuteConstants.GET_TODAY_DATA_LIST + "?size=" + pageSize + "&current=" + pageIndex;
        final HashMap<String, String> map = new HashMap<>();
        map.put("courtId", courtId);
        map.put("grade", grade + "");
        map.put("type", type);
        // The remaining three filters are fixed strings sent with every request.
        map.put("range", "1");
        map.put("isBack", "0");
        map.put("isOverdue", "1");
        PLog.d(url + "————传参————" + new Gson().toJson(map));
        HttpExcueWorkUtils.getInstance().postJson(url, new Gson().toJson(map), new BeanCallBack<ExecuteDynBean>() {
            @Override
            public void onSuccess(ExecuteDynBean bean) {
                disDialog();
                // pages and total arrive as strings and are parsed here. With total 23 and type
                // "11", the header shows the first title followed by （23）.
                lastPage = Integer.valueOf(bean.getData().getPages());
                int total = Integer.valueOf(bean.getData().getTotal());
                if (tvTitle != null) {
                    if ("11".equals(type)) {
                        tvTitle.setText("7日内未核查线索（" + total + "）");
                    } else {
                        tvTitle.setText("7日内未回复留言（" + total + "）");
                    }
                }
                if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                    // Page one replaces the list and lets the adapter turn load-more off when the
                    // rows do not fill the screen. Later pages append and close the pending
                    // footer.
                    if (pageIndex == 1) {
                        exeList.clear();
                        exeList.addAll(bean.getData().getRecords());
                        executeDynamicAdapter.disableLoadMoreIfNotFullPage(rcvExe);
                        executeDynamicAdapter.notifyDataSetChanged();
                    } else {
                        exeList.addAll(bean.getData().getRecords());
                        executeDynamicAdapter.notifyDataSetChanged();
                        executeDynamicAdapter.loadMoreComplete();
                    }
                    // With a single page, loadMoreEnd(false) shows the end tip at once instead of
                    // waiting for a scroll.
                    if (lastPage == 1) {
                        executeDynamicAdapter.loadMoreEnd(false);
                    }
                    emptyView.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                } else {
                    // With no records, only page one clears the old rows. loadMoreEnd(true) ends
                    // loading without the end tip, and the empty view replaces the header title.
                    if (pageIndex == 1) {
                        exeList.clear();
                        executeDynamicAdapter.disableLoadMoreIfNotFullPage(rcvExe);
                    }
                    executeDynamicAdapter.notifyDataSetChanged();
                    executeDynamicAdapter.loadMoreEnd(true);
                    emptyView.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // On failure the dialog closes and list and header stay as they were; a failed
                // load-more steps pageIndex back and lets the footer retry that page.
                disDialog();
                if (pageIndex > 1) {
                    --pageIndex;
                    executeDynamicAdapter.loadMoreFail();
                }
            }
        }, ExecuteDynBean.class);
    }

    private void initAdapter() {
        executeDynamicAdapter = new ExecuteDynamicAdapter(R.layout.e_item_exe_dyn, exeList, type);
        rcvExe.setLayoutManager(new LinearLayoutManager(this));
        rcvExe.setAdapter(executeDynamicAdapter);
        CustomLoadMoreView3 customLoadMoreView = new CustomLoadMoreView3();
        customLoadMoreView.setEndTips("我是有底线的");
        executeDynamicAdapter.setLoadMoreView(customLoadMoreView);
        executeDynamicAdapter.setEnableLoadMore(true);
        executeDynamicAdapter.setOnLoadMoreListener(this, rcvExe);
        // Inflated with no parent and added as an adapter header, so it scrolls with the rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.add_header_top_exe, null);
        tvTitle = headerView.findViewById(R.id.tv_title);
        executeDynamicAdapter.addHeaderView(headerView);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with lastPage 3, pageIndex 1 becomes 2 and that page is fetched. At pageIndex 3
        // the footer is ended instead of requesting page 4.
        if (pageIndex >= lastPage) {
            executeDynamicAdapter.loadMoreEnd(false);
        } else {
            ++pageIndex;
            getCaseNoteList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
