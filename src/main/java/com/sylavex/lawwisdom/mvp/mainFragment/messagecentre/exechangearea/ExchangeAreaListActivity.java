/*
 * Pages through the system messages of one type for the logged-in user and lets the user open them
 * or mark them all read. load(page) handles both refresh and load more: page 1 replaces the list
 * and later pages append to it. current records the last page that loaded, so load more asks for
 * current + 1. onResume reloads page 1 after each return from a topic. readAll posts its event and
 * then reloads page 1 as well.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.adapter.ExchangeAreaAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.bean.ExchangeNoticeListyiduBean;
import com.sylavex.lawwisdom.mvp.news.activity.ExchangeAreaHuaTiDetailActivity;
import com.sylavex.lawwisdom.mvp.news.bean.SystemMessageExchangeAreaBean;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The exchange-area (交流区) messages to the user (system messages of type "31": replies, likes,
 * mentions, notices), page by page. Tapping one opens its topic, which marks the message read.
 * "全部已读" on the title bar marks all of them read and posts an {@link ExchangeNoticeListyiduBean}
 * so the badges refresh.
 */
public class ExchangeAreaListActivity extends BaseActivity {
    /**
     * Rows per request. A page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 20;

    private SmartRefreshLayout refreshLayout;
    private TextView emptyView;
    /**
     * Default message type. An Intent extra "type" replaces it, and the same value is used by both
     * the list request and readAll.
     */
    private String type = "31";
    /**
     * Last page loaded. It starts at 1 and moves forward only when a page arrives, so a failed
     * load more retries the same page next time.
     */
    private int current = 1;
    /**
     * Shared with the adapter and changed in place, so every change must be followed by
     * notifyDataSetChanged.
     */
    private final List<SystemMessageExchangeAreaBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private ExchangeAreaAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_area_list);
        // Without the extra, type keeps "31".
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        TopViewLayout topView = findViewById(R.id.topview);
        topView.setFinishActivity(this);
        topView.setTitle("交流区");
        TextView allRead = findViewById(R.id.tv_all_read);
        allRead.setOnClickListener(v -> readAll());
        emptyView = findViewById(R.id.empty_view);
        refreshLayout = findViewById(R.id.refreshLayout);
        RecyclerView rv = findViewById(R.id.rv_exchange_area);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExchangeAreaAdapter(R.layout.item_exchange_area_notice, mList);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> open(mList.get(position)));
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(current + 1));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs the first time the screen appears, so the first load happens here and not
        // in onCreate.
        load(1);
    }

    private void load(int page) {
        String userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // For example, page 2 of type 31 asks for current=2&size=20, with keyword sent empty.
        String url = ExecuteConstants.GET_MESSAGE_BY_TYPE_USER_ID_APP + "?userid=" + userid + "&types=" + type
                + "&current=" + page + "&size=" + PAGE_SIZE + "&keyword=";
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<SystemMessageExchangeAreaBean>() {
            @Override
            public void onSuccess(SystemMessageExchangeAreaBean bean) {
                // Both spinners are stopped because one callback serves both refresh and load
                // more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A missing body or missing data gives null records, which are then treated as an
                // empty page.
                List<SystemMessageExchangeAreaBean.DataBean.RecordsBean> records =
                        bean == null || bean.getData() == null ? null : bean.getData().getRecords();
                // Page 1 replaces the list; later pages append to it.
                if (page == 1) {
                    mList.clear();
                }
                if (records != null) {
                    mList.addAll(records);
                }
                current = page;
                // Load more stays on only after a full page: 20 records enable it, while 19 or
                // none turn it off. If the total is an exact multiple of 20, one extra request
                // returns an empty page before load more turns off.
                refreshLayout.setEnableLoadMore(records != null && records.size() >= PAGE_SIZE);
                mAdapter.notifyDataSetChanged();
                // Checked after the merge, so an empty later page does not show the empty view
                // while earlier rows are still listed.
                emptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFail(Error error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On failure the list and current stay as they were.
                handleError(error);
            }
        }, SystemMessageExchangeAreaBean.class);
    }

    private void open(SystemMessageExchangeAreaBean.DataBean.RecordsBean item) {
        // A message with no source id has no topic to open, so the tap is ignored.
        if (TextUtils.isEmpty(item.getSourceId())) {
            return;
        }
        Intent intent = new Intent(this, ExchangeAreaHuaTiDetailActivity.class);
        intent.putExtra("tast_str", ExecuteConstants.TOPIC_DETAILL);
        intent.putExtra("id", item.getSourceId());
        // isUpdate and updateIsReadById pass this message's id to the topic screen. The new read
        // state shows through the reload in onResume.
        intent.putExtra("isUpdate", true);
        intent.putExtra("updateIsReadById", item.getId());
        startActivity(intent);
    }

    private void readAll() {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        // Only messages of the current type are sent for marking.
        params.put("types", type);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.UPDATE_IS_READ_BY_USERID, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // The event is posted before the reload, so listeners get it without waiting for
                // the list to refresh.
                EventBus.getDefault().post(new ExchangeNoticeListyiduBean());
                load(1);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }
}
