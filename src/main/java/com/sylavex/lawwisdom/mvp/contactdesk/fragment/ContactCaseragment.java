/*
 * Shows the signed-in user's followed cases as a searchable list that loads one page at a time.
 * onCreateView binds the views, reads the "status" argument, wires the adapter and search box in
 * initData, then asks for page 1. getAttentionCase posts the page, keyword and status to the
 * server, and setAttentionCase merges the reply into the shared data list. setAttentionCase also
 * posts the total count on EventBus. The paging fields pageIndex and lastPage are shared by the
 * load-more callback, the search listeners and the failure path, so every new search resets
 * pageIndex to 1 before fetching.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.clue.CustomLoadMoreView2;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.contactdesk.activity.MyCaseDetailActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.adapter.MyContactCaseAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionCaseBean;
import com.sylavex.lawwisdom.mvp.contactdesk.event.ExeCaseNumEvent;
import com.sylavex.lawwisdom.mvp.recption.CaseProgressActivity;
import com.sylavex.lawwisdom.mvp.recption.MapRecordActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter calls onLoadMoreRequested when the list is scrolled to its end, because the fragment
 * is registered in initData as its load-more listener.
 */
public class ContactCaseragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.iv_case_type)
    ImageView ivCaseType;
    @BindView(R.id.rl_case_type)
    RelativeLayout rlCaseType;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * The adapter is handed the same list object as data, so rows added to data appear after the
     * adapter is notified, and click positions index straight into data.
     */
    MyContactCaseAdapter adapter;
    /**
     * This is the 1-based page last requested. setAttentionCase overwrites it with the server's
     * current page.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * This is the page count from the last reply. Paging stops once pageIndex reaches it.
     */
    int lastPage = 1;
    public Intent intent;
    private List<AttentionCaseBean.DataBean.RecordsBean> data;
    private int total;
    private android.content.Context mContext;
    /**
     * It is sent as the "status" request field and also picks which slot of ExeCaseNumEvent
     * carries the total. It stays "" when the fragment has no arguments.
     */
    private String status = "";
    private String keyword = "";
    private Unbinder unbinder;

    public static ContactCaseragment newInstance() {
        ContactCaseragment fragment = new ContactCaseragment();
        return fragment;
    }

    public ContactCaseragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_case_fragment_layout, container, false);
        // Binding has to happen before initData, which dereferences recycle and searchView.
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();

        // Bundle.getString returns null when "status" is absent, and then the else branch of the
        // event post is taken.
        Bundle bd = getArguments();
        if (bd != null) {
            status = bd.getString("status");
        }
        initData();
        SpUtils.getString("token", "");
        getAttentionCase(pageIndex);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so the binder is dropped after the first call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initData() {
        data = new ArrayList<>();

        adapter = new MyContactCaseAdapter(R.layout.item_my_case_layout, data);

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        CustomLoadMoreView2 customLoadMoreView2 = new CustomLoadMoreView2();
        customLoadMoreView2.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView2);
        adapter.setEnableLoadMore(true);
        // This registers the fragment as the load-more listener on this RecyclerView.
        adapter.setOnLoadMoreListener(this, recycle);
        adapter.setNewData(data);

        searchView.setEditHintText("请输入查询内容");
        // Typing alone does not search. Only a click reads the text, restarts at page 1 and
        // refetches.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                keyword = searchView.getEditText();
                pageIndex = 1;
                getAttentionCase(pageIndex);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {

                // Clearing the box drops the filter and reloads page 1 with an empty keyword.
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                    pageIndex = 1;
                    getAttentionCase(pageIndex);
                }
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Each tab ignores rows with an empty ajbs and opens a screen for that case.
                    // Tab 3 also passes the undertaker as cbrId.
                    case R.id.view_tab1:
                        // 案件详请
                        if (TextUtils.isEmpty(data.get(position).getAjbs())) {
                            return;
                        }
                        intent = new Intent(mContext, MyCaseDetailActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        intent.putExtra("court", data.get(position).getUndertakeCourt());

                        startActivity(intent);
                        break;
                    case R.id.view_tab2:
                        // 案件流程进展
                        if (TextUtils.isEmpty(data.get(position).getAjbs())) {
                            return;
                        }
                        intent = new Intent(mContext, CaseProgressActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        // The court goes out under "jingbanfayuan" here, but under "court" for the
                        // detail screen.
                        intent.putExtra("jingbanfayuan", data.get(position).getUndertakeCourt());
                        mContext.startActivity(intent);

                        break;
                    case R.id.view_tab3:
                        if (TextUtils.isEmpty(data.get(position).getAjbs())) {
                            return;
                        }
                        intent = new Intent(mContext, MapRecordActivity.class);
                        intent.putExtra("ajbs", data.get(position).getAjbs());
                        intent.putExtra("jingbanfayuan", data.get(position).getUndertakeCourt());
                        intent.putExtra("cbrId", data.get(position).getUndertaker());

                        mContext.startActivity(intent);
                        break;
                }

            }

        });
    }

    //关注案件接口
    public void getAttentionCase(int pageIndex) {

        // The request is posted as a form map of page, user id, page size, the fixed type "1",
        // status and keyWords.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        map.put("pageSize", pageSize + "");
        map.put("type", "1");
        map.put("status", status);
        map.put("keyWords", keyword);
        // Both callbacks call hideDialog, so the progress dialog closes on success and on failure.
        showDialog();

        String url = ExecuteConstants.GET_FOUCS_CASE_LIST;
        HttpExcueWorkUtils.getInstance().post(url, map, new BeanCallBack<AttentionCaseBean>() {
            @Override
            public void onSuccess(AttentionCaseBean bean) {
                hideDialog();
                PLog.i("ze.zhang", "AttentionCaseBean..");
                setAttentionCase(bean);

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                hideDialog();
                // A failed later page rolls the field back, so the next load-more asks for the
                // same page again. For example, a failed page 3 leaves pageIndex at 2. A failed
                // page 1 changes nothing.
                if (pageIndex > 1) {
                    ContactCaseragment.this.pageIndex = pageIndex - 1;
                    adapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(error.errorMessage);
            }
        }, AttentionCaseBean.class);
    }

    public void setAttentionCase(AttentionCaseBean bean) {

        // These parses and the event post run outside the try, so only the list update below is
        // guarded by the catch.
        pageIndex = Integer.valueOf(bean.getData().getCurrent());//当前页
        lastPage = Integer.valueOf(bean.getData().getPages());//总页数
        total = Integer.valueOf(bean.getData().getTotal());//总条数
        // With status "0" and a total of 23, the event is ("0", 23, 0). Any other status gives
        // ("1", 0, 23).
        if ("0".equals(status)) {

            EventBus.getDefault().post(new ExeCaseNumEvent("0", total, 0));
        } else {
            EventBus.getDefault().post(new ExeCaseNumEvent("1", 0, total));
        }
        try {
            if (bean.getData().getRecords() != null) {
                if (bean.getData().getRecords().size() > 0) {
                    // Page 1 replaces earlier rows, as after a new search. Later pages append to
                    // them.
                    if (pageIndex == 1) {
                        data.clear();
                        adapter.disableLoadMoreIfNotFullPage(recycle);
                    }
                    data.addAll(bean.getData().getRecords());
                    emptyView.setVisibility(View.GONE);
                } else if (pageIndex == 1) {
                    // An empty first page clears every row, then shows the empty view.
                    data.clear();
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // An empty later page is treated as the last one, so the check below ends
                    // load-more.
                    lastPage = pageIndex;
                }
            } else {
                // Null records clear the list and show the empty view whatever the page.
                data.clear();
                emptyView.setVisibility(View.VISIBLE);
            }

            // The same list is passed back to the adapter and redrawn, then the load-more spinner
            // is released.
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            // If the server reports pages=3, load-more ends after page 3 arrives.
            if (lastPage == pageIndex) {
                adapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With pageIndex 2 and lastPage 3, page 3 is requested. At 3 of 3, load-more ends with no
        // request.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            getAttentionCase(pageIndex);

        }
    }

}
