/*
 * Shows a supervision deadline warning screen. onCreate binds the views, sets the title and
 * prepares the list adapter. If the launching intent carries a sourceId, it then fetches the
 * detail. The asynchronous response fills a time label, a summary sentence built from the summed
 * counts of all returned items, and the RecyclerView list. onDestroy unbinds the views, which
 * nulls them, so the callback checks tvTime for null before touching any view. Load more is
 * switched off at setup and again after each response, so the list shows a single page.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.DeadlineWarningSuperviseDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the adapter's load-more listener so it can be registered in initAdapter; the callback
 * body is empty and paging stays disabled.
 */
public class DeadLineSuperviseWarningActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message_type)
    TextView tvMessageType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Returned by ButterKnife.bind in onCreate; onDestroy calls unbind on it, which sets every
     * bound view field back to null.
     */
    private Unbinder bind;

    private DeadlineSuperviseAdapter adapter;
    /**
     * Backing list handed to the adapter; getDetail clears and refills it on each successful
     * response.
     */
    private List<DeadlineWarningSuperviseDetailBean.DataBean> beanList;
    private Intent intent;
    private Context mContext;

    /**
     * Taken from the intent extra of the same name; stays null when the extra is absent, and then
     * no request is made.
     */
    private String sourceId;
    private String fKey = "";
    private String emnId = "";
    private String msgType = "";

    @Override
    public void onLoadMoreRequested() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_deadline_supervise_warning_detail_message);
        // Binding must follow setContentView because it looks views up in the inflated layout;
        // topview is used on the next line.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        mContext = this;
        topview.setTitle("期限预警");
        // The adapter is installed before the request starts, so the response callback finds
        // adapter and beanList already set.
        initAdapter();
        // Without a sourceId extra the screen keeps its layout defaults and an empty list.
        if (getIntent().hasExtra("sourceId")) {
            sourceId = getIntent().getStringExtra("sourceId");
            getDetail(sourceId);
        }

    }


    private void initAdapter() {
        beanList = new ArrayList<>();
        adapter = new DeadlineSuperviseAdapter(R.layout.item_supervise_warning, beanList);
        adapter.setOnLoadMoreListener(this, rvType);
        rvType.setLayoutManager(new LinearLayoutManager(mContext));
        rvType.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        // The footer text is configured, but load more is turned off here, so the footer is not
        // triggered.
        adapter.setEnableLoadMore(false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind throws IllegalStateException if it is called twice on the same binding.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Issues a GET with sourceId appended directly to the endpoint path and shows a progress
     * dialog until either callback dismisses it.
     */
    public void getDetail(String sourceId) {
        showDialog();
        String url = ExecuteConstants.SUPERVIS_EEARLY_WARNING + sourceId;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DeadlineWarningSuperviseDetailBean>() {
            @Override
            public void onSuccess(DeadlineWarningSuperviseDetailBean data) {
                disDialog();
                // A null tvTime means unbind already ran because the activity was destroyed before
                // the response arrived. A null or empty data list leaves every view unchanged.
                if (data != null && data.getData() != null && data.getData().size() > 0 && tvTime != null) {
                    int number = 0;
                    // Sums num over every item; items with num 2, 3 and 1 give a total of 6, which
                    // goes into the sentence below.
                    for (int i = 0; i < data.getData().size(); i++) {
                        number += data.getData().get(i).getNum();
                    }
                    // Only the first item's sendTime is shown; a null or empty value shows the
                    // placeholder text instead.
                    tvTime.setText(TextUtils.isEmpty(data.getData().get(0).getSendTime()) ? "无" : data.getData().get(0).getSendTime());
                    tvContent.setText(number + "");
                    // This sentence replaces the bare number set just above, so only the sentence
                    // stays visible.
                    String content = "您当前有" + number + "条执行互动消息未及时回复，距离被督办还剩余3天，请尽快办理。";
                    tvContent.setText(content);
                    if (data.getData() != null) {
                        // Clearing before addAll keeps a repeated call from appending duplicates;
                        // setNewData then refreshes the list.
                        beanList.clear();
                        beanList.addAll(data.getData());
                        adapter.setNewData(beanList);
                    }
                }
                // Runs even when the response carried no items, so paging stays off either way.
                adapter.setEnableLoadMore(false);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // The dialog is dismissed first so it does not stay up while handleError reports
                // the failure.
                disDialog();
                handleError(error);
            }
        }, DeadlineWarningSuperviseDetailBean.class);
    }


}
