/*
 * Shows the user's notices as a searchable, paged list. onCreateView reads the user id and the
 * "status" argument, wires the adapter and search box in initData, then fetches the first page.
 * getNoticeCase sends a GET with the page, user, flag and keyword in the query string, and
 * setNoticeCase either replaces or appends the adapter rows. setNoticeCase also posts the total on
 * EventBus. pageIndex and lastPage are shared by the load-more callback, the search listeners and
 * the failure path.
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
import com.sylavex.lawwisdom.mvp.contactdesk.activity.MyNoticeDetailActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.adapter.ContactDeskNoticeAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionNoticeBean;
import com.sylavex.lawwisdom.mvp.contactdesk.event.ExeCaseNumEvent;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyNoticeFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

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
     * setNoticeCase fills adapter and data with the same records in the same order, so a click
     * position can be looked up in data.
     */
    ContactDeskNoticeAdapter adapter;
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    private List<AttentionNoticeBean.DataBean.RecordsBean> data;
    /**
     * The user id is read once when the view is created and reused for every page request as
     * npcId.
     */
    private String userId;
    private int total;
    private android.content.Context mContext;
    private String status = "";
    private String keyword = "";
    public Intent intent;
    private String type = "1";
    private Unbinder unbinder;


    public static MyNoticeFragment newInstance() {
        MyNoticeFragment fragment = new MyNoticeFragment();
        return fragment;
    }

    public MyNoticeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.my_case_fragment_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        Bundle bd = getArguments();
        if (bd != null) {
            status = bd.getString("status");
        }
        initData();
        getNoticeCase();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void initData() {
        data = new ArrayList<>();

        searchView.setEditHintText("请输入查询内容");

        adapter = new ContactDeskNoticeAdapter(R.layout.item_my_notice_layout, data);

        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        CustomLoadMoreView2 customLoadMoreView2 = new CustomLoadMoreView2();
        customLoadMoreView2.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView2);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycle);
        adapter.setNewData(data);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the detail text view reacts. It opens the notice detail screen with the
                // row's id.
                if (view.getId() == R.id.tv_detail) {
                    Intent intent = new Intent(mContext, MyNoticeDetailActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    startActivity(intent);
                }

            }
        });

        searchView.setEditHintText("请输入查询内容");
        // A click takes the typed keyword and restarts from page 1.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchView.getEditText();
                pageIndex = 1;
                getNoticeCase();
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
                // An emptied search box drops the keyword and reloads the first page.
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                    pageIndex = 1;
                    getNoticeCase();
                }
            }
        });
    }

    public void getNoticeCase() {
        // Both callbacks call hideDialog, so the dialog closes on success and on failure.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("npcId", userId);
        map.put("pageSize", pageSize + "");
        map.put("flag", status);
        map.put("key", keyword);
        // the keyword is user input, so it is escaped before going into the query string
        String url = ExecuteConstants.FIND_CAN_LISTT + "?" + "current=" + pageIndex + "&npcId=" + userId + "&pageSize=" + 10 + "&flag=" + status + "&key=" + Uri.encode(keyword);
        // The parameters go in the query string: current carries pageIndex, flag carries status,
        // and pageSize is written as 10.
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AttentionNoticeBean>() {
            @Override
            public void onSuccess(AttentionNoticeBean bean) {
                hideDialog();
                setNoticeCase(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                hideDialog();
                // Rolling back lets the next load-more retry the failed page. For example, a
                // failed page 4 leaves pageIndex at 3.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                    adapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(error.errorMessage);
            }
        }, AttentionNoticeBean.class);
    }

    public void setNoticeCase(AttentionNoticeBean bean) {

        // The server's current page replaces pageIndex, and pages sets lastPage. Both parses run
        // outside the try.
        pageIndex = Integer.valueOf(bean.getData().getCurrent());//当前页
        lastPage = Integer.valueOf(bean.getData().getPages());//总页数
        total = Integer.valueOf(bean.getData().getTotal());//总条数
        if ("0".equals(status)) {

            EventBus.getDefault().post(new ExeCaseNumEvent("0", total, 0));
        } else {
            EventBus.getDefault().post(new ExeCaseNumEvent("1", 0, total));
        }
        try {
            if (bean.getData().getRecords() != null) {
                if (bean.getData().getRecords().size() > 0) {
                    // Page 1 replaces the adapter rows with the new records. Later pages append
                    // them through addData.
                    if (pageIndex == 1) {
                        data.clear();
                        adapter.disableLoadMoreIfNotFullPage(recycle);
                        adapter.setNewData(bean.getData().getRecords());
                    } else {
                        adapter.addData(bean.getData().getRecords());
                    }
                    // data gets the same records appended, so it stays in step with the adapter
                    // rows.
                    data.addAll(bean.getData().getRecords());
                    emptyView.setVisibility(View.GONE);
                    adapter.loadMoreComplete();
                    // When the server reports pages=2 and page 2 arrives, load-more ends.
                    if (lastPage == pageIndex) {
                        adapter.loadMoreEnd(false);
                    }
                } else {
                    // An empty later page keeps the rows already shown and ends load-more.
                    if (pageIndex == 1) {
                        data.clear();
                        adapter.setNewData(data);
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        adapter.loadMoreEnd(false);
                    }
                }
            } else {
                // Null records clear the rows only on page 1, but the empty view is shown on any
                // page.
                if (pageIndex == 1) {
                    data.clear();
                    adapter.setNewData(data);
                }
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Load-more fetches the next page until pageIndex reaches lastPage, and then ends with no
        // request.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            getNoticeCase();
        }
    }

}
