/*
 * Shows a paged list of training documents from the manual endpoint with fileType 1, loading 15
 * records per page and appending more as the user scrolls. onCreate binds the views, starts the
 * first request and builds the adapter over the shared records list. The request callback changes
 * that list in place and tells the adapter to refresh. pageIndex and lastPage are shared between
 * the load-more listener and the callback: the listener advances pageIndex, and a failed request
 * rolls it back. Tapping an item opens its file in a PDF viewer or a general file viewer.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.adapter.SystemFileAdapter;
import com.sylavex.lawwisdom.activitys.bean.SystemOperationBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemFileActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    private SystemFileAdapter systemFileAdapter;
    /**
     * Backing list handed to the adapter; the callback clears and refills it in place, so the
     * adapter keeps seeing the same instance.
     */
    List<SystemOperationBean.DataBean.RecordsBean> records = new ArrayList<>();
    List<SystemOperationBean.DataBean.RecordsBean> recordsFile = new ArrayList<>();
    /**
     * One-based page number sent as "current"; raised by onLoadMoreRequested and lowered again
     * when that page fails.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    /**
     * Total page count from the last response that carried data; stays 0 until such a response
     * arrives.
     */
    int lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_operation_guide_layout_video);
        ButterKnife.bind(this);
        // The request starts before the adapter is created; the callback relies on
        // systemFileAdapter having been assigned by the time it runs.
        getSystemOperation();
        topView.setFinishActivity(this);
        topView.setTitle("系统使用培训文件");
        rvVideoList.setLayoutManager(new LinearLayoutManager(this));
        systemFileAdapter = new SystemFileAdapter(R.layout.item_system_file,records);
        rvVideoList.setAdapter(systemFileAdapter);
        // Ties load-more to this recycler view, so scrolling to the list end calls
        // onLoadMoreRequested.
        systemFileAdapter.setOnLoadMoreListener(this, rvVideoList);

        systemFileAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!TextUtils.isEmpty(systemFileAdapter.getData().get(position).getFileUrl())) {
                if (!TextUtils.isEmpty(systemFileAdapter.getData().get(position).getFileUrl())) {
                    // Stored file paths are relative, and prefixing the server base gives the full
                    // address; for example, path "a/b.pdf" becomes the base followed by "a/b.pdf".
                    String url = Constants.HTTPIMAGEURL + systemFileAdapter.getData().get(position).getFileUrl();
                    // URLs ending in "pdf" open the PDF viewer, other file types the file viewer.
                    if (url.endsWith("pdf")) {
                        Intent webIntent = new Intent(SystemFileActivity.this, PdfviewActivity.class);
                        webIntent.putExtra("content", url);
                        webIntent.putExtra("title", systemFileAdapter.getData().get(position).getFileName());
                        startActivity(webIntent);
                    } else {
                        FileDisplayActivity.openActivity(SystemFileActivity.this, url);
                    }
                }
            }
        });
    }

    private void getSystemOperation() {
        // keyWord is always empty, so this screen lists every type-1 file; for example, the second
        // page requests current=2&size=15.
        String s = ExecuteConstants.GETMANUAL + "?current=" + pageIndex + "&size=" + pageSize + "&keyWord=" + "" + "&fileType=1";
        HttpExcueWorkUtils.getInstance().get(s, new BeanCallBack<SystemOperationBean>() {
            @Override
            public void onSuccess(SystemOperationBean bean) {
                if (bean.getData() != null) {
                    lastPage = bean.getData().getPages();
                }
                // On the first page the list is replaced and load-more is turned off if the result
                // doesn't fill the screen; on later pages records are appended and the pending
                // load is marked complete.
                if(bean.getData() != null && bean.getData().getRecords().size()>0){
                    if (pageIndex == 1){
                        records.clear();
                        records.addAll(bean.getData().getRecords());
                        systemFileAdapter.disableLoadMoreIfNotFullPage(rvVideoList);
                        systemFileAdapter.notifyDataSetChanged();
                    }else{
                        records.addAll(bean.getData().getRecords());
                        systemFileAdapter.notifyDataSetChanged();
                        systemFileAdapter.loadMoreComplete();
                    }
                    // A single page means there is nothing more to fetch, so loading ends with the
                    // end footer left visible.
                    if(lastPage == 1) {
                        systemFileAdapter.loadMoreEnd(false);
                    }
                    emptyView.setVisibility(View.GONE);
                }else{
                    // If the data is missing or the page is empty, the empty view is shown and
                    // load-more ends with its footer hidden.
                    systemFileAdapter.notifyDataSetChanged();
                    systemFileAdapter.loadMoreEnd(true);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // Rolling pageIndex back lets the next load-more retry the same page; when the
                // first page fails nothing is on screen, so the empty view is shown instead.
                if (pageIndex > 1) {
                    pageIndex--;
                    systemFileAdapter.loadMoreFail();
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }, SystemOperationBean.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // With lastPage 3, pages 2 and 3 are fetched as pageIndex goes 1, 2, 3; once pageIndex
        // reaches 3, no further requests are made and the end footer shows.
        if (pageIndex >= lastPage) {
            systemFileAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            getSystemOperation();
        }
    }
}
