/*
 * Builds a contact-desk summary screen with three stacked lists: followed cases, proposals and
 * contact notices. Each list is filled by its own network request, and all three requests are
 * fired once from init. Each request shows the loading dialog, and its callback hides it and
 * passes the parsed bean to a matching set method. That method rebuilds the backing list, toggles
 * the section's empty view and caps the visible rows at three. The case request posts a form map,
 * while the other two send GET URLs built by string concatenation, and all three need userId,
 * which onCreate reads before init runs.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.contactdesk.adapter.ContactCaseAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.adapter.ContactDestNoticeListAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.adapter.ContactDestTiAnAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionCaseBean;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.AttentionNoticeBean;
import com.sylavex.lawwisdom.mvp.contactdesk.bean.TiAnCaseListBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CaseAttentionListActivity extends BaseActivity {

    public static final String ISSELECTED = "isSelected";
    public static final String ISSELECTED_MORE = "select_more";
    public static final String IS_A_GROUP_OF_CASES = "is_a_group_of_cases";
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.ll_empty)
    LinearLayout emptyView;
    @BindView(R.id.tv_tian_more)
    TextView tvTianMore;
    @BindView(R.id.rc_tian)
    RecyclerView rcTian;
    @BindView(R.id.empty_view_ti_an)
    LinearLayout emptyViewTiAn;
    @BindView(R.id.tv_more_notice)
    TextView tvMoreNotice;
    @BindView(R.id.rc_notice)
    RecyclerView rcNotice;
    @BindView(R.id.empty_view_notice)
    LinearLayout emptyViewNotice;
    private List<String> mList = new ArrayList<>();
    private ContactCaseAdapter adapter;
    private List<AttentionCaseBean.DataBean.RecordsBean> data;
    /**
     * Paging state for the followed-case list: setAttentionCase overwrites pageIndex and lastPage
     * from the server response, while the proposal and notice requests read pageIndex as it stands
     * when they are called.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    /**
     * Filters sent with the requests; status and keyword start empty and type starts as "1", and
     * nothing in this class changes them.
     */
    private String status = "";
    public String keyword = ""; //关键字搜索
    private String userId;
    private String type = "1";
    public String team;

    private Intent intent;
    private Context mContent;
    /**
     * Backing lists for the proposal and notice sections; the notice click handler indexes
     * noticeData by adapter position, so it must hold the same rows in the same order as the
     * notice adapter.
     */
    private List<TiAnCaseListBean.DataBean.RecordsBean> tiAnData;
    private ContactDestTiAnAdapter mTiAnAdapter;
    private List<AttentionNoticeBean.DataBean.RecordsBean> noticeData;
    private ContactDestNoticeListAdapter mNoticeAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list_new);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setRightText("");
        mContent = this;
        // userId must be set before init, because all three requests started from init put it in
        // their parameters.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        init();
    }

    private void init() {
        data = new ArrayList<>();
        tiAnData = new ArrayList<>();
        noticeData = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        // All three adapters share one item layout; this one is given the data list itself, which
        // setAttentionCase later fills and passes back through setNewData.
        adapter = new ContactCaseAdapter(R.layout.item_contact_desk_notice_layout, data);
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);

        rcTian.setLayoutManager(new LinearLayoutManager(this));
        mTiAnAdapter = new ContactDestTiAnAdapter(R.layout.item_contact_desk_notice_layout, tiAnData);
        rcTian.setHasFixedSize(true);
        rcTian.setAdapter(mTiAnAdapter);

        mNoticeAdapter = new ContactDestNoticeListAdapter(R.layout.item_contact_desk_notice_layout, noticeData);
        rcNotice.setHasFixedSize(true);
        rcNotice.setAdapter(mNoticeAdapter);
        rcNotice.setLayoutManager(new LinearLayoutManager(this));
        mNoticeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is an adapter position, used directly as an index into noticeData to
                // pick the id handed to the detail screen.
                Intent intent = new Intent(mContent, MyNoticeDetailActivity.class);
                intent.putExtra("id", noticeData.get(position).getId());
                startActivity(intent);
            }
        });

        // Passes the pageIndex field, which is still 1 here; the other two requests read that same
        // field themselves.
        getAttentionCase(pageIndex);
        getTiAnCaseList();
        getNoticeCase();
    }

    /**
     * 我的关注
     */
    public void getAttentionCase(int pageIndex) {
        // The pageIndex parameter hides the field, so the page sent is whatever the caller passes;
        // keyWords is always sent empty rather than taken from the keyword field.
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("userId", userId);
        map.put("pageSize", pageSize + "");
        map.put("type", type);
        map.put("status", status);
        map.put("keyWords", "");
        showDialog();

        // The dialog opened above is closed on both success and failure, and failures also show
        // the server's error message.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_FOUCS_CASE_LIST, map, new BeanCallBack<AttentionCaseBean>() {
            @Override
            public void onSuccess(AttentionCaseBean attentionCaseBean) {
                disDialog();
                PLog.i("wen.li", "AttentionCaseBean..");
                setAttentionCase(attentionCaseBean);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);
                disDialog();
            }
        }, AttentionCaseBean.class);
    }

    /**
     * These two values are parsed inside the try block, so a null data object or a non-numeric
     * page number is caught like any other failure of the list.
     */
    public void setAttentionCase(AttentionCaseBean listBean) {
        try {
            pageIndex = Integer.valueOf(listBean.getData().getCurrent());
            lastPage = Integer.valueOf(listBean.getData().getPages());
            if (listBean.getData().getRecords() != null && listBean.getData().getRecords().size() > 0) {
                // Page 1 replaces the list and any later page is appended; for example, current
                // "2" adds its rows after the ten already shown.
                if (pageIndex == 1) {
                    data.clear();
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                }
                data.addAll(listBean.getData().getRecords());
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty or missing record list clears every row whatever the page number, and
                // shows the empty view.
                data.clear();
                emptyView.setVisibility(View.VISIBLE);
            }

            // The summary shows at most three rows: 10 rows gives 3, 2 rows gives 2, and 0 rows
            // gives 0.
            if (data.size() > 3) {
                adapter.setIsShowNum(3);
            } else {
                adapter.setIsShowNum(data.size());
            }

            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            // When the server's current page equals its page count, for example current "1" of
            // pages "1", load-more is marked finished.
            if (lastPage == pageIndex) {
                adapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("robin", " getCorrelative e=" + e.getMessage());
        }
    }

    /**
     * 获取我的提案
     */
    private void getTiAnCaseList() {
        showDialog();
        // The URL is assembled by plain concatenation, so status and keyword go into the query
        // exactly as stored; paging here uses the current and size parameter names.
        String url = ExecuteConstants.GET_MY_JIANYITIAN + "?userId=" + userId + "&type=" + type + "&status=" + status + "&keywords=" + keyword +
                "&current=" + pageIndex + "&size=" + pageSize;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TiAnCaseListBean>() {
            @Override
            public void onSuccess(TiAnCaseListBean bean) {
                disDialog();
                // setTiAnCase parses its page numbers outside its own try block, so a null data
                // object or a non-numeric page throws out of it and is caught here.
                try {
                    setTiAnCase(bean);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(Error error) {
                disDialog();
            }
        }, TiAnCaseListBean.class);
    }

    public void setTiAnCase(TiAnCaseListBean listBean) {
        // These locals hide the fields, so proposal paging never changes the pageIndex or lastPage
        // used by the case list.
        int pageIndex = Integer.valueOf(listBean.getData().getCurrent());
        int lastPage = Integer.valueOf(listBean.getData().getPages());
        try {
            //本地处理方式
            if (listBean.getData().getRecords() != null && listBean.getData().getRecords().size() > 0) {
                if (pageIndex == 1) {
                    tiAnData.clear();
                    mTiAnAdapter.disableLoadMoreIfNotFullPage(rcTian);
                    // On page 1 the adapter takes the server's list directly, and tiAnData is
                    // cleared and refilled below so both hold the same rows.
                    mTiAnAdapter.setNewData(listBean.getData().getRecords());
                } else {
                    mTiAnAdapter.addData(listBean.getData().getRecords());
                }

                tiAnData.addAll(listBean.getData().getRecords());
                emptyViewTiAn.setVisibility(View.GONE);
                mTiAnAdapter.loadMoreComplete();
                if (lastPage == pageIndex) {
                    mTiAnAdapter.loadMoreEnd(false);
                }
            } else {
                // With no records, page 1 resets the adapter to the emptied backing list; a later
                // empty page keeps the rows already shown but still makes the empty view visible.
                if (pageIndex == 1) {
                    tiAnData.clear();
                    mTiAnAdapter.setNewData(tiAnData);
                }
                emptyViewTiAn.setVisibility(View.VISIBLE);
            }

            // Uses the same three-row cap as the case list, counted on tiAnData.
            if (tiAnData.size() > 3) {
                mTiAnAdapter.setIsShowNum(3);
            } else {
                mTiAnAdapter.setIsShowNum(tiAnData.size());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("robin", " getCorrelative e=" + e.getMessage());
        }
    }

    /**
     * 获取我的联络
     */
    public void getNoticeCase() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageIndex", pageIndex + "");
        map.put("npcId", userId);
        map.put("pageSize", pageSize + "");
        map.put("flag", "0");
        map.put("key", keyword);
        showDialog();
        // The query is built by concatenation with the page size fixed at 10 and flag 0, using
        // npcId for the user and key for the keyword.
        String url = ExecuteConstants.FIND_CAN_LISTT + "?current=" + pageIndex + "&npcId=" + userId + "&pageSize=10&flag=0&key=" + keyword;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AttentionNoticeBean>() {
            @Override
            public void onSuccess(AttentionNoticeBean bean) {
                disDialog();
                setNoticeCase(bean);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);
            }
        }, AttentionNoticeBean.class);
    }

    public void setNoticeCase(AttentionNoticeBean bean) {
        try {
            // Unlike setTiAnCase, the page numbers are parsed inside the try, so bad paging data
            // is logged here instead of reaching the caller.
            int pageIndex = Integer.valueOf(bean.getData().getCurrent());
            int lastPage = Integer.valueOf(bean.getData().getPages());
            //本地处理方式
            if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                if (pageIndex == 1) {
                    noticeData.clear();
                    mNoticeAdapter.disableLoadMoreIfNotFullPage(rcNotice);
                    // Page 1 hands the server list to the adapter and refills noticeData to match,
                    // which keeps the click handler's position lookup aligned with the rows on
                    // screen.
                    mNoticeAdapter.setNewData(bean.getData().getRecords());
                } else {
                    mNoticeAdapter.addData(bean.getData().getRecords());
                }

                noticeData.addAll(bean.getData().getRecords());
                emptyViewNotice.setVisibility(View.GONE);
                mNoticeAdapter.loadMoreComplete();
                if (lastPage == pageIndex) {
                    mNoticeAdapter.loadMoreEnd(false);
                }
            } else {
                if (pageIndex == 1) {
                    noticeData.clear();
                    mNoticeAdapter.setNewData(noticeData);
                }
                emptyViewNotice.setVisibility(View.VISIBLE);
            }

            // Caps the visible notice rows at three, as in the other sections.
            if (noticeData.size() > 3) {
                mNoticeAdapter.setIsShowNum(3);
            } else {
                mNoticeAdapter.setIsShowNum(noticeData.size());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("robin", " getCorrelative e=" + e.getMessage());
        }
    }

    @OnClick({R.id.tv_more, R.id.tv_tian_more, R.id.tv_more_notice})
    public void onMore(View view) {
        // Each link opens the full list screen for its own section; the shared intent field is
        // overwritten on every click.
        switch (view.getId()) {
            case R.id.tv_more:
                intent = new Intent(mContent, CaseAttentionActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_tian_more:
                intent = new Intent(mContent, CaseTiAnActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_more_notice:
                intent = new Intent(mContent, CaseNoticeActivity.class);
                startActivity(intent);
                break;
        }
    }
}
