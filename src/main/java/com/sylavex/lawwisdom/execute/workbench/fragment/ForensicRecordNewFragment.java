/*
 * Shows a paged, keyword-searchable list fetched from
 * ExecuteConstants.FORENSIC_LISTBY_CURRENTLOGIN and opens ForensicAttenmentActivity with the
 * tapped row's id. When LazyLoadFragment calls lazyLoad, it binds the views, registers for
 * EventBus AttachmentsBean events, builds the adapter and requests page 1. onLoadMoreRequested,
 * setSearchText and the event handler all request pages through getMyWaitingBind. Its callback
 * replaces or appends adapter rows, keeps recordsBeans holding the same rows for click lookups,
 * and sets the empty view and the load-more footer.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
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
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.ForensicAttenmentActivity;
import com.sylavex.lawwisdom.execute.workbench.adapter.ForensicListAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecutForensicDatailsBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecuteAttachmentListBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForensicRecordNewFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * current is the page last asked for, counted from 1. lastPage is the page count of the latest
     * non-empty response and bounds onLoadMoreRequested.
     */
    int current = 1;
    int pageSize = 10;
    int lastPage = 1;
    private Context mContext;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private List<ExecuteCaseListBean.DataBean.RecordsBean> caseBeanList;
    private List<ExecuteAttachmentListBean.DataBean.RecordsBean> recordsBeans;
    private ForensicListAdapter mAdapter;
    private Unbinder unbinder;
    private String userId;
    private ExexutiveMeasureBean.DataBean incidentType;
    private int number;
    private int vposition;
    private boolean isAll = false;
    private String keyWord = "";

    public static ForensicRecordNewFragment newInstance() {
        Bundle args = new Bundle();
        ForensicRecordNewFragment fragment = new ForensicRecordNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Until lazyLoad creates recordsBeans, only the keyword is stored, and lazyLoad then uses it
     * for its first request.
     */
    public void setSearchText(String s) {
        keyWord = s;
        if (recordsBeans != null) {
            current = 1;
            getMyWaitingBind(1, pageSize, keyWord);
        }
    }

    @Override
    public void lazyLoad() {
        current = 1;
        unbinder = ButterKnife.bind(this, getContentView());
        // Events posted before lazyLoad runs are not received. The check keeps a repeated call
        // from registering again, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//注册EventBus
        }
        mContext = getContext();
        mFtpAdapterUtils = new FtpAdapterUtils(getActivity(), new FTPUtils());
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        initAdapter();
        getMyWaitingBind(current, pageSize, keyWord);
    }

    private void initAdapter() {
        recordsBeans = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ForensicListAdapter(R.layout.e_forsic_list_layout, recordsBeans);
        recycle.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, recycle);
        // The handler reads the row's id from recordsBeans by position, so that list must hold the
        // adapter's rows in the same order.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, ForensicAttenmentActivity.class);
            intent.putExtra("pk_forensic_record", recordsBeans.get(position).getId());
            startActivity(intent);
        });
    }

    @Override
    public int setContentView() {
        return R.layout.e_forensic_case_layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unbinder and the EventBus registration exist only if lazyLoad ran, which is why both are
        // checked.
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);//注销EventBus
        }
    }

    /**
     * 获取取证记录列表
     */
    public void getMyWaitingBind(int page, int pageSize, String keyword) {
        showDialog();
        //请求参数
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.FORENSIC_LISTBY_CURRENTLOGIN + "?current=" + page + "&size=" + pageSize + "&keyword=" + Uri.encode(keyword), new BeanCallBack<ExecuteAttachmentListBean>() {
            @Override
            public void onSuccess(ExecuteAttachmentListBean bean) {
                disDialog();
                try {
                    // Only a non-empty record list updates lastPage, so an empty page leaves the
                    // earlier page count in effect.
                    if (bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                        lastPage = bean.getData().getPages();
                        if (page == 1) {
                            recordsBeans.clear();
                            // On page 1 the response list becomes the adapter's data, and
                            // load-more is turned off when those rows do not fill the
                            // RecyclerView; later pages are appended with addData.
                            mAdapter.setNewData(bean.getData().getRecords());
                            mAdapter.disableLoadMoreIfNotFullPage(recycle);
                        } else {
                            mAdapter.addData(bean.getData().getRecords());
                        }
                        emptyView.setVisibility(View.GONE);
                        // recordsBeans is cleared on page 1 above and extended here, keeping it in
                        // step with the adapter rows.
                        recordsBeans.addAll(bean.getData().getRecords());
                    } else {
                        if (page == 1) {
                            recordsBeans.clear();
                            mAdapter.setNewData(new ArrayList<>());
                        }
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    mAdapter.loadMoreComplete();
                    // For example, with page 2 just loaded and pages 2, the footer switches to the
                    // end tip.
                    if (lastPage == page) {
                        mAdapter.loadMoreEnd(false);
                    }
                } catch (Exception e) {
                    // Any exception while applying the response is printed and not rethrown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error errMsg) {
                disDialog();
                // A failed load-more sets current back by one. If the request was for page 3,
                // current becomes 2 and the retry asks for page 3 again. A failure on page 1 only
                // shows the toast.
                if (page > 1) {
                    current = page - 1;
                    mAdapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(errMsg.errorMessage);
            }

        }, ExecuteAttachmentListBean.class);
    }

    private FtpAdapterUtils mFtpAdapterUtils;

    @Override
    public void onLoadMoreRequested() {
        // With lastPage 4 and current 4 the footer ends. With current 1, current is incremented
        // first and page 2 is requested.
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            getMyWaitingBind(++current, pageSize, keyWord);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 收到附件事件后从第一页重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttachmentsUpdated(ExecutForensicDatailsBean.DataBean.AttachmentsBean messageEvent) {
        // The event's contents are ignored. Resetting current restarts paging, so the next
        // load-more asks for page 2.
        current = 1;
        getMyWaitingBind(1, pageSize, keyWord);
    }

}
