/*
 * Shows a case's attachment files as a vertical list and opens a chosen file in
 * CocheckWebViewActivity. lazyLoad finds the views, builds a CaseAssistPresent, reads the "ajbs"
 * and "bh" arguments and then calls init. init wires the AppendxiAdapter to the shared data list
 * and asks the presenter for the file list using those two keys. Results come in through
 * setExecutionRecordListByAjbs, which refills the same data instance so the adapter shows them.
 * The item click handler reads that list by position, so data must stay the list the adapter was
 * built with.
 */
package com.sylavex.lawwisdom.execute.cocheck.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PdfviewActivity;
import com.sylavex.lawwisdom.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.lawwisdom.execute.cocheck.CocheckWebViewActivity;
import com.sylavex.lawwisdom.execute.cocheck.adapter.AppendxiAdapter;
import com.sylavex.lawwisdom.execute.cocheck.bean.ApplyInfoBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.CocheckCaseListBean;
import com.sylavex.lawwisdom.execute.cocheck.bean.FileListRecordBean;
import com.sylavex.lawwisdom.execute.cocheck.p.CaseAssistPresent;
import com.sylavex.lawwisdom.execute.cocheck.v.CaseAssistView;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.List;

public class AppendixFragment extends LazyLoadFragment implements CaseAssistView , BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    private Context mContext;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;
    private int lastPage;
    private String sort;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    Intent intent;

    private TextView emptyView;

    CaseAssistPresent present;

    /**
     * ajbs and bh start as empty strings, but the argument values replace them, and those values
     * are null when a key is missing from the Bundle.
     */
    private String ajbs ="";
    private String bh="";
    private String anhao = "";
    private TextView tvAnhao;
    private AppendxiAdapter appendxiAdapter;

    /**
     * pageIndex is reset to 1 in lazyLoad; neither paging field is sent with the getFileList
     * request made here.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * The adapter and the click handler share this list. It is cleared and refilled, never
     * reassigned, so the adapter keeps displaying this exact instance.
     */
    private List<FileListRecordBean.DataBean> data;


    @Override
    public int setContentView() {
        return R.layout.new_appendix_detail_activity_layout;

    }


    @Override
    public void lazyLoad() {
        recyclerView = (RecyclerView) findViewById(R.id.recycle);
        emptyView = (TextView) findViewById(R.id.empty_view);
        mContext = getActivity();
        // The presenter must exist before init, which calls it straight away.
        present = new CaseAssistPresent(this,getActivity());
        pageIndex = 1;
        Bundle arguments = getArguments();
        if (arguments != null){
            ajbs = arguments.getString("ajbs");
        }
        if (arguments != null){
            bh = arguments.getString("bh");
        }
        // init needs recyclerView, mContext, present, ajbs and bh, all of which are set by the
        // lines above.
        init();
        PLog.i("dev.tag", "LazyLoadFragment  lazyLoad  CaseExecutionRecordFragment");
    }

    private void init(){
        data = new ArrayList<>();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        appendxiAdapter = new AppendxiAdapter(R.layout.appendxi_item,data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(appendxiAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        // Sets up the load-more footer with its end tip; setOnLoadMoreListener sends scroll-to-end
        // requests to onLoadMoreRequested.
        appendxiAdapter.setLoadMoreView(customLoadMoreView);
        appendxiAdapter.setEnableLoadMore(true);
        appendxiAdapter.setOnLoadMoreListener(this, recyclerView);
        sort = "0";
        // Asks for the attachment list; setExecutionRecordListByAjbs is the callback here that
        // takes its FileListRecordBean result.
        present.getFileList(ajbs,bh);
        appendxiAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.tv_chakan:
                        Intent intent1 = new Intent(mContext, PdfviewActivity.class);
                        String file = data.get(position).getFile();
                        // A null or empty file address shows a toast instead of opening the
                        // viewer. Otherwise the address goes to CocheckWebViewActivity as "url"
                        // and the file name as "title".
                        if (!TextUtils.isEmpty(file)){
                            Intent intent = new Intent(mContext, CocheckWebViewActivity.class);
                            intent.putExtra("url",file);
                            intent.putExtra("title",data.get(position).getFileName());
                            mContext.startActivity(intent);
                        }else {
                            ToastUtils.showToast("文件不存在");
                        }
                        break;
                }
            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();
        PLog.i("dev.tag", "LazyLoadFragment  onResume  CaseExecutionRecordFragment");
    }

    @Override
    public void setExecutionRecordListByAjbs(FileListRecordBean bean) {
        // A non-empty result replaces the whole list, so each later response fully overwrites the
        // earlier rows.
        if (bean.getData()!=null&&bean.getData().size()>0){
            data.clear();
            data.addAll(bean.getData());
            // Turns load-more off when the rows do not fill the screen, then marks the current
            // load as finished.
            appendxiAdapter.disableLoadMoreIfNotFullPage(recyclerView);
            appendxiAdapter.notifyDataSetChanged();
            appendxiAdapter.notifyDataSetChanged();
            appendxiAdapter.loadMoreComplete();
        }else {
            // A null or empty result ends load-more and shows the empty view; data itself is not
            // cleared in this branch.
            appendxiAdapter.notifyDataSetChanged();
            appendxiAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void setCaseDetail(ApplyInfoBean applyInfoBean) {

    }

    @Override
    public void setCaseList(CocheckCaseListBean.DataBean data) {

    }
}
