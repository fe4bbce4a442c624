/*
 * Shows the remarks for one case, identified by the "ajbs" extra, and loads them page by page with
 * pull-up only. Each response replaces or extends the beans list and rebuilds one image adapter
 * per remark in adapterArrayList, in the same order. Adding a remark through AddCaseRemarkActivity
 * reloads from page 1.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.remark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.remark.add.AddCaseRemarkActivity;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CaseRemarkActivity extends MvpActivity<CaseRemarkPresenter> implements CaseRemarkContract.View {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView emptyView;

    ListView mList;

    private CaseRemarkAdapter mAdapter;

    private String ajbs;
    /**
     * Page last reported by the server; pull-up asks for pageIndex + 1.
     */
    private int pageIndex=1;
    private int pageSize=10;
    private boolean isClear;

    /**
     * All remarks loaded so far across pages; it is cleared only when page 1 arrives.
     */
    List<CaseRemaekBean> beans = new ArrayList<CaseRemaekBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_remark);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mAdapter=new CaseRemarkAdapter(this,0);
        mList=mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        // Done before initRefreshLayout, which sets the pull mode and listener on the same view.
        mAdapter.initializedSetters(mList);
        initRefreshLayout();
        ajbs = getIntent().getStringExtra("ajbs");
        mvpPresenter.getCaseCommentList(pageIndex,pageSize,ajbs);
    }

    private void initRefreshLayout(){
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);//只允许上拉加载
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The adapter list is emptied before the response, because the response rebuilds
                // one image adapter for every remark in beans, not only the new page.
                mvpPresenter.getCaseCommentList(pageIndex+1, pageSize, ajbs);
                adapterArrayList.clear();
            }
        });
    }

    @Override
    protected CaseRemarkPresenter createPresenter() {
        return new CaseRemarkPresenter(this,this);
    }

    @OnClick(R.id.tv_add_remark)
    void tv_add_remark(){
        Intent intent = new Intent(this,AddCaseRemarkActivity.class);
        intent.putExtra("ajbs", ajbs);
        // Passes on the caller's "caseBeanAh" extra unchanged.
        intent.putExtra("caseBeanAh", getIntent().getStringExtra("caseBeanAh"));
        startActivityForResult(intent, ADD_CASE_REMARK);
    }

    @Override
    public void getCaseCommentList(GetCaseRemaekBaseBean getCaseRemaekBaseBean) {
        // Ends the pull-up spinner for any response, including an empty one.
        if(mPullRefreshListView.isRefreshing()){
            mPullRefreshListView.onRefreshComplete();
        }
        if (getCaseRemaekBaseBean.data == null || getCaseRemaekBaseBean.data.list == null) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Paging follows the server's page number, not the number that was requested.
        pageIndex = getCaseRemaekBaseBean.data.pageIndex;
        // Paging stays on while the server reports later pages: with last 3 and page 2 pull-up
        // remains available, and with last 3 and page 3 it is disabled.
        if (getCaseRemaekBaseBean.data.last>pageIndex){
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }else{
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        }
        if (mAdapter == null || getCaseRemaekBaseBean.data.list.size() <= 0){
            mAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            return;
        }else {
            emptyView.setVisibility(View.GONE);
            // Page 1 comes from the first load or the reload after adding a remark; later pages
            // are appended.
            if (pageIndex == 1){ //第一页时清空旧数据
                beans.clear();
            }
            beans.addAll(getCaseRemaekBaseBean.data.list);
            mAdapter.addHolders(beans,true);
            // Adapters are built for every remark so that index i in adapterArrayList matches
            // beans.get(i); remarks without vpath get an adapter over an empty list.
            for(int i=0;i<beans.size();i++){
                ArrayList<String> list = new ArrayList<>();
                AImageAdapter adapter = new AImageAdapter(list,this,false);
                if (!TextUtils.isEmpty(beans.get(i).vpath)){
                    list.addAll(TextMessageUtils.imageUrlFormat(beans.get(i).vpath));
                    adapter = new AImageAdapter(list,this,false);
                }
                adapterArrayList.add(adapter);
            }
            mAdapter.setPic(adapterArrayList);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Request code shared by tv_add_remark and onActivityResult.
     */
    private int ADD_CASE_REMARK = 100;
    ArrayList<AImageAdapter> adapterArrayList = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;
        if (requestCode == ADD_CASE_REMARK) {
            isClear = true;
            // Cleared together with the page reset so the page-1 response rebuilds the image
            // adapters from an empty list.
            adapterArrayList.clear();
            pageIndex = 1;
            mvpPresenter.getCaseCommentList(pageIndex, pageSize, ajbs);
        }
    }


}
