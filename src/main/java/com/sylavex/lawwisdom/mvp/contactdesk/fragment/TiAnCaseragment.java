/*
 * Shows a paged, searchable list of proposal records for the logged-in user, filtered by a status
 * taken from the fragment arguments. onCreateView binds the views, reads the user id and status,
 * sets up the adapter and search box in initData, then fetches page one. getTiAnCaseList builds a
 * GET query from the shared paging and filter fields and passes the response to setTiAnCase.
 * setTiAnCase overwrites pageIndex and lastPage with the server's values, posts the total on
 * EventBus, and either replaces or appends rows. onLoadMoreRequested advances pageIndex and
 * requests again, and a failed later page rolls pageIndex back.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.sylavex.lawwisdom.mvp.contactdesk.activity.MyTiAnDetailActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.adapter.MyProposalAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.TiAnCaseListBean;
import com.sylavex.lawwisdom.mvp.contactdesk.event.ExeCaseNumEvent;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TiAnCaseragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext;
    private Unbinder unbinder;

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

    MyProposalAdapter adapter;
    /**
     * The list the adapter first receives; setTiAnCase clears it on page one and appends each
     * returned page, so the item click handler can read record ids by adapter position.
     */
    private List<TiAnCaseListBean.DataBean.RecordsBean> data;
    /**
     * 1-based page number sent as "current"; replaced by the server's value on success,
     * incremented by load-more, decremented when a later page fails.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count from the last response; load-more stops once pageIndex reaches it.
     */
    int lastPage = 1;//最后一页
    /**
     * Sent as the status query value; in setTiAnCase, "0" decides which slot of the posted count
     * event carries the total.
     */
    private String status = "";
    private String keyword = "";
    private String userId;
    private String type = "1";
    private int total;
    public Intent intent;

    public static TiAnCaseragment newInstance() {
        TiAnCaseragment fragment = new TiAnCaseragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_case_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mContext = getContext();
        // Read once at creation and sent with every request.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
        }
        // initData must run before the first request, because the response handler uses adapter,
        // data and recycle.
        initData();
        getTiAnCaseList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard and the null assignment stop a second unbind, which the binding class rejects
        // by throwing.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initData() {
        data = new ArrayList<>();
        adapter = new MyProposalAdapter(R.layout.item_my_proposal_layout, data);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);

        CustomLoadMoreView2 customLoadMoreView2 = new CustomLoadMoreView2();
        customLoadMoreView2.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView2);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycle);
        adapter.setNewData(data);

        searchView.setEditHintText("请输入查询内容");
        // A click takes the current search text as the keyword and reloads from page one.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchView.getEditText();
                pageIndex = 1;
                getTiAnCaseList();
            }
        });
        // Only clearing the box triggers a request: it resets the keyword and reloads page one, so
        // the unfiltered list returns without pressing search; typing non-empty text does nothing
        // until the view is clicked.
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String searchKey = s.toString();
                if (TextUtils.isEmpty(searchKey)) {
                    keyword = "";
                    pageIndex = 1;
                    getTiAnCaseList();
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.view_tab1) {//详情
                    // Rows without an id are ignored, so the detail screen is never opened with an
                    // empty id.
                    if (TextUtils.isEmpty(data.get(position).getId())) return;
                    intent = new Intent(mContext, MyTiAnDetailActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /***
     * 获取提案列表
     */
    private void getTiAnCaseList() {
        showDialog();
        // Only the free-text keyword is URI-encoded; the other values are appended as they are,
        // e.g. page 2 gives "&current=2&size=10".
        String url = ExecuteConstants.GET_MY_JIANYITIAN + "?userId=" + userId
                + "&type=" + type
                + "&status=" + status
                + "&keywords=" + Uri.encode(keyword)
                + "&current=" + pageIndex
                + "&size=" + pageSize;
        PLog.d(url);

        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TiAnCaseListBean>() {
            @Override
            public void onSuccess(TiAnCaseListBean bean) {
                hideDialog();
                // Any exception while applying the response is printed and swallowed; the dialog
                // has already been hidden.
                try {
                    setTiAnCase(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                hideDialog();
                // Only a failed later page is rolled back. For example, if page 3 fails, pageIndex
                // returns to 2, so the next load-more asks for 3 again; a page-one failure leaves
                // the list unchanged.
                if (pageIndex > 1) {
                    pageIndex = pageIndex - 1;
                    adapter.loadMoreFail();
                }
            }
        }, TiAnCaseListBean.class);

    }

    public void setTiAnCase(TiAnCaseListBean bean) {
        // The server's current, pages and total replace the local values; a non-numeric value
        // makes Integer.valueOf throw, and the try in onSuccess catches it.
        pageIndex = Integer.valueOf(bean.getData().getCurrent());
        lastPage = Integer.valueOf(bean.getData().getPages());
        total = Integer.valueOf(bean.getData().getTotal());
        // The total goes into the slot for this status: status "0" posts ("0", total, 0), and any
        // other status posts ("1", 0, total).
        if ("0".equals(status)) {
            EventBus.getDefault().post(new ExeCaseNumEvent("0", total, 0));
        } else {
            EventBus.getDefault().post(new ExeCaseNumEvent("1", 0, total));
        }

        try {
            // With no records, page one clears the rows and shows the empty view, while a later
            // page only marks the end of loading.
            if (bean.getData().getRecords() == null || bean.getData().getRecords().size() <= 0) {
                if (pageIndex == 1) {
                    data.clear();
                    adapter.setNewData(data);
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    adapter.loadMoreEnd(false);
                }
                return;
            }

            // Page one replaces the adapter's rows with the new records and later pages append to
            // them; data is then updated the same way so positions match.
            if (pageIndex == 1) {
                data.clear();
                adapter.disableLoadMoreIfNotFullPage(recycle);
                adapter.setNewData(bean.getData().getRecords());
            } else {
                adapter.addData(bean.getData().getRecords());
            }
            data.addAll(bean.getData().getRecords());

            emptyView.setVisibility(View.GONE);

            adapter.loadMoreComplete();
            // For example, with pages = 3, the end marker appears as soon as page 3 has been
            // added.
            if (lastPage == pageIndex) {
                adapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("dev", " getCorrelative e=" + e.getMessage());
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // When the last page has already loaded, for example a single-page result with lastPage 1,
        // only the end marker is shown and no request is made.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex = pageIndex + 1;
            getTiAnCaseList();
        }
    }
}
