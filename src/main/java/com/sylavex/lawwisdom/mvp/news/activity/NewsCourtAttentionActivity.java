/*
 * Lists the followed courts page by page through AttentionPresent, which calls back setAttention
 * and doDelNewsFocusForApp. Page numbers come from the server's answer. Unfollow requests are
 * matched to their rows through pendingCancel. Any unfollow sets RESULT_OK so the caller can
 * refresh.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.AttentionAdapter;
import com.sylavex.lawwisdom.mvp.news.attention.AttentionPresent;
import com.sylavex.lawwisdom.mvp.news.attention.AttentionView;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionListBean;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionRownumListBean;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All courts the user follows (the "more" row of the follow tab), page by page: a tap opens the
 * court's news, the cancel button unfollows it, the add button opens the court picker.
 */
public class NewsCourtAttentionActivity extends BaseActivity implements AttentionView, BaseQuickAdapter.RequestLoadMoreListener {
    private static final int PAGE_SIZE = 20;
    private final List<AttentionListBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * Rows waiting for an unfollow answer, keyed by the position sent with the request.
     */
    private final Map<Integer, AttentionListBean.DataBean.RecordsBean> pendingCancel = new HashMap<>();
    private AttentionAdapter adapter;
    private AttentionPresent present;
    /**
     * pageIndex is the last page the server returned, not the one requested. It changes only when
     * an answer arrives.
     */
    private int pageIndex = 1;
    private int lastPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_court_attention);
        ((TopViewLayout) findViewById(R.id.topview)).setFinishActivity(this);
        present = new AttentionPresent(this);
        RecyclerView recycle = findViewById(R.id.recycle_attention);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttentionAdapter(R.layout.item_attention_layout, list);
        adapter.setOnLoadMoreListener(this, recycle);
        recycle.setAdapter(adapter);
        // Opens that court's news, passing the court's name and id.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(this, NewsMoreActivity.class);
            intent.putExtra("courtName", list.get(position).getCourtName());
            intent.putExtra("courtCode", list.get(position).getCourtId());
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.rl_cancel_attention) {
                // The row is remembered before the request, because the answer carries only the
                // position.
                pendingCancel.put(position, list.get(position));
                present.doDelNewsFocusForApp(list.get(position).getCourtId(), position);
            }
        });
        findViewById(R.id.add_attention).setOnClickListener(v ->
                startActivityForResult(new Intent(this, SelectAttentionCourtActivity.class), 2000));
        present.getNewsFocusForApp("", pageIndex, PAGE_SIZE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a court was added in the picker, page 1 is loaded again. Its answer clears the
        // list, so the new court appears in the server's order.
        if (requestCode == 2000 && resultCode == RESULT_OK) {
            pageIndex = 1;
            present.getNewsFocusForApp("", pageIndex, PAGE_SIZE);
        }
    }

    @Override
    public void setAttention(AttentionListBean bean) {
        // A missing answer ends loading more, so the footer does not spin forever.
        if (bean == null || bean.getData() == null) {
            adapter.loadMoreEnd(false);
            return;
        }
        pageIndex = Integer.valueOf(bean.getData().getCurrent());
        lastPage = Integer.valueOf(bean.getData().getPages());
        // Page 1 replaces the list, and later pages append to it.
        if (pageIndex == 1) {
            list.clear();
        }
        if (bean.getData().getRecords() != null) {
            list.addAll(bean.getData().getRecords());
        }
        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();
    }

    @Override
    public void setRownumAttention(AttentionRownumListBean bean) {
    }

    @Override
    public void doDelNewsFocusForApp(int position) {
        // The stored record is removed, not whatever row sits at that index now, so an earlier
        // removal that shifted the rows cannot drop the wrong court.
        AttentionListBean.DataBean.RecordsBean bean = pendingCancel.remove(position);
        if (bean != null) {
            list.remove(bean);
        }
        adapter.notifyDataSetChanged();
        setResult(RESULT_OK);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with pages 3 and current 3, loading ends. With current 2, page 3 is requested.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            present.getNewsFocusForApp("", pageIndex + 1, PAGE_SIZE);
        }
    }
}
