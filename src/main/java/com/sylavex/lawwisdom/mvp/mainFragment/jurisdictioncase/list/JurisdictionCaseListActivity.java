/*
 * Lists the cases of one court in pages, with free-text search and a case-type filter, and opens
 * case details on tap. The court id and title come from the intent. Requests go to the presenter,
 * which answers through getJurisdictionCaseList for plain browsing, searchJurisdictionCaseList for
 * search and filter, and setCaseNoTypeList for the filter options. The mode field decides which of
 * the two list requests a pull-up repeats, and page tracks the pageIndex of the last response.
 * caseBeanList is shared with the adapter, so each change to it is followed by
 * notifyDataSetChanged.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.jurisdictioncase.list;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.casedetail.CaseDetailActivity;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.CKDateSpinner;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class JurisdictionCaseListActivity extends MvpActivity<JurisdictionCaseListPresenter> implements JurisdictionCaseListView.View {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    private String user_id;

    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.searchView)
    SearchView searchView;//搜索工具

    private int page = 1; //页数
    private int pageSize = 15;//每页结果数
    /**
     * Only the search button changes it, setting it to 1.
     */
    private int mode = 0;//分页模式 0:普通分页，1：搜索分页
    /**
     * Court id from the "court" extra; it stays null when the extra is absent and is passed to
     * every list request.
     */
    private String mCourt;
    private JurisdictionCaseListAdapter mAdapter;
    private ListView mList;
    private List<JurisdictionListBean> caseBeanList;
    private String seachContent;
    private CKDateSpinner spSelectType;
    private SpinnerAdapter loanAdapter;

    /**
     * Spinner labels; listCaseNotype holds the matching codes at the same index.
     */
    private List<String> listType = new ArrayList<>();
    /**
     * An empty code means no case-type filter; every list request carries it.
     */
    private String caseNoCode = "";
    boolean isFirst = true;   //下拉默认首次不加载数据

    private List<String> listCaseNotype = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_urisdiction_case_list);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        if (getIntent().hasExtra("courtName")) {
            mTopView.setTitle(getIntent().getStringExtra("courtName"));
        }

        if (getIntent().hasExtra("court")) {
            mCourt = getIntent().getStringExtra("court");
        }

        // The logged-in user's id is read from the application-wide user info at startup.
        user_id = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        showDialog();
        // First page of unfiltered cases, with empty search text and no type filter.
        mvpPresenter.getJurisdictionCase(mCourt, "", page, pageSize, caseNoCode);

        initListview();

        initRefreshLayout();

        searchView.setEditHintText("请输入案号、承办人、当事人");

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索
                mode = 1;
                page = 1;
                seachContent = searchView.getEditText();
                mvpPresenter.searchJurisdictionCaseList(mCourt, seachContent, 1, pageSize, caseNoCode);
            }
        });


    }

    void initListview() {

        spSelectType = findViewById(R.id.sp_select_type);
        // typeSelect must run before the type list is requested, since setCaseNoTypeList notifies
        // loanAdapter, which typeSelect creates.
        typeSelect();

        mvpPresenter.getCaseNoTypeList();

        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mList = mPullRefreshListView.getRefreshableView();

        caseBeanList = new ArrayList<>();

        mAdapter = new JurisdictionCaseListAdapter(JurisdictionCaseListActivity.this, caseBeanList);

        mList.setAdapter(mAdapter);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position runs one ahead of caseBeanList, so tapping position 1 opens entry
                // 0.
                JurisdictionListBean caseBean = caseBeanList.get(position - 1);

                Intent intent = new Intent(JurisdictionCaseListActivity.this, CaseDetailActivity.class);
                // Only the case's ajbs and ah travel to the detail screen, wrapped in a
                // RecordsBean under "caseInfo".
                intent.putExtra("caseInfo", new ExecuteCaseListBean.DataBean.RecordsBean(caseBean.ajbs, caseBean.ah));
                startActivity(intent);

            }
        });
    }


    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pull-up is on from the start, and the responses turn it off at the last page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);// 关闭掉越界滚动效果
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Time of this pull, shown as the loading layout's last-updated label.
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Repeats whichever request filled the list, browsing in mode 0 and searching in
                // mode 1, each for the page after the current one with the same search text and
                // type code.
                if (mode == 0) {
                    mvpPresenter.getJurisdictionCase(mCourt, seachContent, page + 1, pageSize, caseNoCode);
                } else {
                    mvpPresenter.searchJurisdictionCaseList(mCourt, seachContent, page + 1, pageSize, caseNoCode);
                }
            }
        });
    }

    @Override
    protected JurisdictionCaseListPresenter createPresenter() {
        return new JurisdictionCaseListPresenter(this);
    }

    @Override
    public void getJurisdictionCaseList(GetJurisdictionListBean getJurisdictionListBean) {
        // Stops the pull-up indicator before the result is applied, whatever the result holds.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }


        if (getJurisdictionListBean != null && getJurisdictionListBean.data != null) {
            // The page comes from the server's pageIndex rather than from the page that was
            // requested.
            page = getJurisdictionListBean.data.pageIndex;

            if (getJurisdictionListBean.data.list != null && getJurisdictionListBean.data.list.size() > 0) {
                // Pull-up ends exactly at the last page: pageIndex 2 with last 2 disables it,
                // while pageIndex 1 with last 2 keeps it.
                if (page == getJurisdictionListBean.data.last) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }

                // A first page replaces the rows; later pages append.
                if (page == 1) {
                    caseBeanList.clear();
                }
                caseBeanList.addAll(getJurisdictionListBean.data.list);
                mAdapter.notifyDataSetChanged();

                // A fresh first page scrolls back to the top.
                if (page == 1) {
                    mList.setSelection(0);
                }
            } else {
                // An empty page ends paging. The empty text appears only when page 1 is empty,
                // while the toast shows on any empty page.
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                if (page == 1) {
                    empty_view.setText("没有案件");
                    mList.setEmptyView(empty_view);
                }
                CustomToast.showToast(this, "没有更多的案件了");
            }
        }

    }

    @Override
    public void searchJurisdictionCaseList(GetJurisdictionListBean getJurisdictionListBean) {
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }

        if (getJurisdictionListBean != null && getJurisdictionListBean.data != null) {
            page = getJurisdictionListBean.data.pageIndex;

            // Unlike browsing, a search result counts as non-empty when last is above zero, even
            // if the list holds no items; a null list goes to the else branch.
            if (getJurisdictionListBean.data.list != null && getJurisdictionListBean.data.last > 0) {
                if (page == getJurisdictionListBean.data.last) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                } else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }

                if (page == 1) {
                    caseBeanList.clear();
                }
                caseBeanList.addAll(getJurisdictionListBean.data.list);
                mAdapter.notifyDataSetChanged();

                if (page == 1) {
                    mList.setSelection(0);
                }
            } else {
                // An empty search clears all rows whatever the page and shows the no-match text.
                empty_view.setText("没有相关案件");
                caseBeanList.clear();
                mList.setEmptyView(empty_view);
                mAdapter.notifyDataSetChanged();
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);

            }
        }
    }

    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> mCaseNoTypeList) {


        // Label and code are added in step, so one spinner position indexes both lists; a repeated
        // call appends rather than replaces.
        for (int i = 0; i < mCaseNoTypeList.size(); i++) {
            listType.add(mCaseNoTypeList.get(i).getLABEL());
            listCaseNotype.add(mCaseNoTypeList.get(i).getVALUE());
        }
        loanAdapter.notifyDataSetChanged();
    }

    /**
     * 案件类型
     */
    private void typeSelect() {

        loanAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, listType);
        spSelectType.setAdapter(loanAdapter);
        spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;

                // The first selection callback, which Android's spinner delivers without user
                // action, only resets the filter and loads nothing.
                if (isFirst) {
                    isFirst = false;
                    caseNoCode = "";
                    return;
                } else {
                    // The code is taken from the same index as the label shown.
                    caseNoCode = listCaseNotype.get(position);
                    tv.setTextColor(getResources().getColor(R.color.content_color));
                    tv.setText(listType.get(position));

                    // Rows are cleared at once so cases of the previous type do not show while the
                    // filtered page 1 loads; the search keeps the current search text.
                    caseBeanList.clear();
                    mAdapter.notifyDataSetChanged();

                    mvpPresenter.searchJurisdictionCaseList(mCourt, seachContent, 1, pageSize, caseNoCode);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


}
