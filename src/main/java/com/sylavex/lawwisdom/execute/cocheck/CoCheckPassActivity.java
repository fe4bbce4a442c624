/*
 * Shows the outcome of one assist-check request. It reads the case keys ajbs and bh from the
 * launching intent, posts them as JSON to the assist-result endpoint, and fills a header view and
 * an attachment list from the reply. onCreate must call initAdapter before initData, because the
 * network callback writes into the adapter, the shared dataList and the header TextViews that
 * initAdapter creates. The list is not paged: the whole result comes in one response, and
 * load-more is closed right after it is shown.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.adapter.CoCheckResultAdapter;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckResultBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.RefreshYiFanKuiCount;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CoCheckPassActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CoCheckResultAdapter adapter;
    /**
     * Backing list handed to the adapter in initAdapter and changed in place afterwards; it is
     * filled only when the request status is 1, so a failed check shows the header with no rows.
     */
    private List<CocheckResultBean.DataBean.AccessoryInfoBean> dataList;
    /**
     * Inflated once in initAdapter, but attached to the adapter only after a successful response.
     */
    private View header;
    private String ajbs;
    private String bh;
    TextView tvAnhao;
    TextView tvTime;
    TextView tvResult;
    TextView tvReason;
    TextView tvMoney;
    TextView tvSqr;
    TextView tvJbr;
    TextView tvAnhaoWaitAssign;
    LinearLayout llPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.co_chech_pass_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initAdapter();
        initData();

    }

    /**
     * A missing extra leaves ajbs or bh null, and the request is still sent with that value.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("bh")) {
            bh = intent.getStringExtra("bh");
        }
        getAssistResult();
    }

    /*
     *获取协查结果
     **/
    private void getAssistResult() {
        // The dialog is dismissed in both onSuccess and onFail, so each way the request can end
        // closes it.
        showDialog();
        String url = ExecuteConstants.GET_ASSIST_RESULT;
        Map<String, Object> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("bh", bh);
        String json = new Gson().toJson(map);
        HttpExcueWorkUtils.getInstance().postJson(url, json, new BeanCallBack<CocheckResultBean>() {
            @Override
            public void onSuccess(CocheckResultBean o) {
                disDialog();
                // The header is attached only here, so while loading or after a failure the list
                // is shown without it.
                adapter.addHeaderView(header);
                // Tells subscribers on the default bus to refresh the count of answered items once
                // a result has arrived.
                EventBus.getDefault().post(new RefreshYiFanKuiCount());
                // Each text field falls back to 无 when the server value is null or empty, e.g. a
                // blank case number shows 无.
                tvAnhao.setText(TextUtils.isEmpty(o.getData().getCaseNo()) ? "无" : o.getData().getCaseNo());//案号
                tvTime.setText(TextUtils.isEmpty(o.getData().getApplyTime()) ? "无" : o.getData().getApplyTime());//申请时间
                tvReason.setText(TextUtils.isEmpty(o.getData().getCaseType()) ? "无" : o.getData().getCaseType());//申请原因
                tvMoney.setText(TextUtils.isEmpty(o.getData().getSubjectAmount()) ? "无" : o.getData().getSubjectAmount());//涉案金额
                tvSqr.setText(TextUtils.isEmpty(o.getData().getApplyForName()) ? "无" : o.getData().getApplyForName());//申请人
                tvJbr.setText(TextUtils.isEmpty(o.getData().getName()) ? "无" : o.getData().getName());//经办人
                // The comparison is called on the literal, so a null status safely takes the else
                // branch: status 1 shows the attachment block and 已完成, while 0, 2 or null show
                // 审核不通过.
                if ("1".equalsIgnoreCase(o.getData().getRequireStatus())) {//1 通过,其余均按不通过显示
                    llPass.setVisibility(View.VISIBLE);
                    tvResult.setText("已完成");
                    tvResult.setTextColor(AppUtils.getColor(R.color.e_work_bench_case_text));
                    // Clearing first keeps a repeated load from adding the same attachments twice.
                    dataList.clear();
                    dataList.addAll(o.getData().getAccessoryInfo());//附件列表信息
                } else {
                    // On this path dataList is left as it was, which after a single load is the
                    // empty list from initAdapter.
                    llPass.setVisibility(View.GONE);
                    tvResult.setText("审核不通过");
                    tvResult.setTextColor(AppUtils.getColor(R.color.co_check_no_padd_red));
                }
                // Redraws rows for the new dataList contents; the three calls after it close
                // pagination, and the last one, loadMoreEnd(), leaves the footer in its end state
                // with the tip set in initAdapter.
                adapter.notifyDataSetChanged();
                adapter.loadMoreEnd(true);
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // The error is passed to the base activity's handleError; the header is not added
                // on this path.
                disDialog();
                handleError(error);
            }
        }, CocheckResultBean.class);

    }

    private void initAdapter() {
        dataList = new ArrayList<>();
        adapter = new CoCheckResultAdapter(R.layout.item_result_co_chechout, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CustomLoadMoreView moreView = new CustomLoadMoreView();
        moreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(moreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Passing recyclerView as parent with attach set to false gives the header RecyclerView
        // layout params without adding it to the list yet.
        header = LayoutInflater.from(this).inflate(R.layout.co_chech_pass_layout_add, recyclerView, false);
        tvAnhao = header.findViewById(R.id.tv_anhao);
        tvTime = header.findViewById(R.id.tv_time);
        tvResult = header.findViewById(R.id.tv_result);
        tvReason = header.findViewById(R.id.tv_reason);
        tvMoney = header.findViewById(R.id.tv_money);
        tvSqr = header.findViewById(R.id.tv_sqr);
        tvJbr = header.findViewById(R.id.tv_jbr);
        tvAnhaoWaitAssign = header.findViewById(R.id.tv_anhao_wait_assign);
        llPass = header.findViewById(R.id.ll_pass);

    }

    /**
     * Left empty because the whole result arrives in one response and getAssistResult already
     * marks load-more as ended.
     */
    @Override
    public void onLoadMoreRequested() {
    }
}
