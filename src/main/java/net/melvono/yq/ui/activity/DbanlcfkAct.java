/*
 * Shows a paged list of rows for one item, whose id comes from the intent extra "id", and copies a
 * row's operation explanation to the clipboard when the row is tapped. initView wires the adapter
 * and asks for page 1. Scrolling to the end calls the load-more listener, which either ends paging
 * or bumps pageNum and calls getDatas again. getDatas sends yqId, pageNum and a fixed page size of
 * 15 with the user token. Its observer clears the list on page 1, appends rows on later pages and
 * rolls pageNum back on failure.
 */
package net.melvono.yq.ui.activity;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DBContentAdapter;
import net.melvono.yq.bean.LcfkListBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.ToastUtil;

public class DbanlcfkAct extends BaseActivity {
    private RecyclerView recyclerView;
    private DBContentAdapter adapter;
    private String mId;
    /**
     * Rows shown so far across all loaded pages; cleared when a page-1 reply arrives.
     */
    private List<LcfkListBean.DataBean.RowsBean> list = new ArrayList<>();
    /**
     * 1-based page last asked for; getDatas sends it, and the load-more and error paths move it.
     */
    private int pageNum = 1;

    private ClipboardManager cm;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_lcfk_content;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mId = getIntent().getStringExtra("id");
        adapter = new DBContentAdapter(list, false);
        cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        findViewById(R.id.db_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DbanlcfkAct.this.finish();
            }
        });
        recyclerView = findViewById(R.id.rcv_db_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full page holds 15 rows, so fewer than pageNum * 15 rows means the last page
                // came back short and no more exist. With pageNum 2, 27 rows ends paging, while 30
                // rows asks for page 3.
                int size = adapter.getData().size();
                if (size < pageNum * 15) {
                    adapter.loadMoreEnd();
                } else {
                    pageNum++;
                    getDatas();
                }
            }
        }, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies the tapped row's operation explanation and confirms it with a long toast.
                cm.setText(list.get(position).getOperationExplain());
                Toast.makeText(DbanlcfkAct.this, "复制成功!", Toast.LENGTH_LONG).show();
            }
        });
        adapter.setEmptyView(getEmptyView());
        recyclerView.setAdapter(adapter);
        // First request, for page 1.
        getDatas();
    }

    private void getDatas() {
        loadingDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("yqId", mId);
        map.put("pageNum", pageNum);
        // Must match the 15 used by the load-more check, or paging would stop too early or ask for
        // pages past the end.
        map.put("pageSize", 15);
        NetWorkManager.getRetrofit().create(DubanApi.class)
                .getDubanlcfkDatas(map, mBean.getToken())
                .compose(ResponseTransformer.<LcfkListBean.DataBean>handleResult())
                .compose(SchedulerProvider.getInstance().<LcfkListBean.DataBean>applySchedulers())
                .subscribe(new Observer<LcfkListBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LcfkListBean.DataBean value) {
                        adapter.loadMoreComplete();
                        // A page-1 reply replaces the rows instead of adding to them.
                        if (pageNum == 1)
                            list.clear();
                        // A missing or empty page ends paging, even when the previous page was
                        // full.
                        if (null == value || null == value.getRows() || value.getRows().size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            list.addAll(value.getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // Rolls pageNum back so the next load-more asks for the same page again.
                        if (pageNum > 1) {
                            pageNum--;
                            adapter.loadMoreFail();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        ToastUtil.showLong(DbanlcfkAct.this, "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                        adapter.loadMoreComplete();
                        // The loading dialog shown in getDatas is closed here on success and in
                        // onError on failure.
                        loadingDialog.close();
                    }
                });
    }
}
