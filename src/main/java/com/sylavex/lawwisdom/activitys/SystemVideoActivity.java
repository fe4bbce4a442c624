/*
 * Shows the operation-guide videos as a two-column staggered grid, loaded fifteen at a time from
 * the manual endpoint, and opens the player when an item that has a file URL is tapped. The fields
 * pageIndex and lastPage are shared between the load-more listener and the request callback.
 * onLoadMoreRequested advances pageIndex and calls getSystemOperation. The callback appends the
 * returned records into the list the adapter was built on, then refreshes it. A failed later page
 * is rolled back so the same page is asked for again.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.adapter.SystemVideoAdapter;
import com.sylavex.lawwisdom.activitys.bean.SystemOperationBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SystemVideoActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rv_video_list)
    RecyclerView rvVideoList;


    private SystemVideoAdapter systemVideoAdapter;

    /**
     * The adapter holds this same list, so adding to it and calling notifyDataSetChanged is how
     * new rows appear.
     */
    List<SystemOperationBean.DataBean.RecordsBean> records = new ArrayList<>();
    List<SystemOperationBean.DataBean.RecordsBean> recordsFile = new ArrayList<>();
    /**
     * One-based page number sent as "current"; the value 1 makes the callback replace the list
     * instead of appending.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Total page count from the latest response; it stays 0 until a response arrives, so an early
     * load-more request ends paging at once.
     */
    int lastPage;

    /**
     * 系统操作指南视频页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_operation_guide_layout_video);
        ButterKnife.bind(this);

        getSystemOperation();
        topView.setFinishActivity(this);

//        初始化，，添加响应页面布局，，adapter

        rvVideoList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is built on records itself, not on a copy.
        systemVideoAdapter = new SystemVideoAdapter(R.layout.item_system_video, records);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        systemVideoAdapter.setLoadMoreView(loadMoreView);
        systemVideoAdapter.setEnableLoadMore(true);
        systemVideoAdapter.setOnLoadMoreListener(this, rvVideoList);
        rvVideoList.setAdapter(systemVideoAdapter);

        //添加item点击事件，，点击跳转视频播放页面
        systemVideoAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Rows without a file URL ignore the tap; the stored URL is relative and is prefixed
            // with Constants.HTTPIMAGEURL before playing.
            if(!TextUtils.isEmpty(systemVideoAdapter.getData().get(position).getFileUrl())){
                PlayActivity.intentTo(this,
                        Constants.HTTPIMAGEURL+systemVideoAdapter.getData().get(position).getFileUrl(),"");
            }
        });
    }
    /**
     * 列表数据请求
     */
    private void getSystemOperation() {
        // With pageIndex 2 the query becomes "?current=2&size=15&keyWord=&fileType=2"; the keyword
        // is always empty and fileType is fixed at 2.
        String url = ExecuteConstants.GETMANUAL+"?current="+pageIndex+"&size="+pageSize+"&keyWord=&fileType=2";
        PLog.e("获取操作指南:::"+url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<SystemOperationBean>() {
            @Override
            public void onSuccess(SystemOperationBean bean) {
                if (bean.getData() != null) {
                    // The page count is updated even when this page has no records.
                    lastPage = bean.getData().getPages();
                }
                if(bean.getData()!=null&&bean.getData().getRecords().size()>0) {
                    if (pageIndex == 1) {
                        records.clear();
                        records.addAll(bean.getData().getRecords());
                        // On the first page, load-more is switched off if the rows do not fill the
                        // screen, so a short list does not trigger a second request.
                        systemVideoAdapter.disableLoadMoreIfNotFullPage(rvVideoList);//：首次进入
                        systemVideoAdapter.notifyDataSetChanged();
                    } else{
                        records.addAll(bean.getData().getRecords());//合并添加内容
                        systemVideoAdapter.notifyDataSetChanged();// 刷新
                        systemVideoAdapter.loadMoreComplete();

                    }
                    // A single-page result ends paging straight away; false keeps the end view
                    // with the "我是有底线的" tip visible.
                    if (lastPage == 1){
                        systemVideoAdapter.loadMoreEnd(false);
                    }
                    emptyView.setVisibility(View.GONE);

                }else {
                    // No data or no records: the footer is hidden (true) and the empty view is
                    // shown.
                    systemVideoAdapter.notifyDataSetChanged();
                    systemVideoAdapter.loadMoreEnd(true);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // Only later pages roll back: for example, a failed page 3 sets pageIndex back to
                // 2, so the next load-more asks for page 3 again. A failed first page changes
                // nothing.
                if (pageIndex > 1) {
                    pageIndex--;
                    systemVideoAdapter.loadMoreFail();
                }
            }
        }, SystemOperationBean.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // With lastPage 3, pages 2 and 3 are requested, and once pageIndex reaches 3 the end view
        // is shown instead.
        if(pageIndex>=lastPage){
            systemVideoAdapter.loadMoreEnd(false);
            return ;
        }else {
            pageIndex++;
            getSystemOperation();
        }
    }

}
