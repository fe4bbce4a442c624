/*
 * Screen that lists cases for the judges passed in through the "judge" extra, and returns the
 * tapped case to the caller as a Parcelable under "case" with RESULT_OK. The judges appear in a
 * grid; tapping one or searching by case number reloads the list through the presenter, with the
 * chosen judge id kept in cuserid. The list only supports pull-up paging, which asks for the page
 * after the current one. A search or tapped judge replaces the rows of caseBeanList, which the
 * list adapter shares; a pull-up page is appended to them.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.launchLine.commandLineCase;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.TheGetCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.launchLine.SelectedJudgeGridViewAdapter;
import com.sylavex.lawwisdom.mvp.showcourt.bean.Node;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CommandLineCaseActivity extends MvpActivity<CommandLineCasePersenter> implements CommandLineCaseView {

    private TopViewLayout topViewLayout;
    private GridView gridView;
    private SelectedJudgeGridViewAdapter selectedJudgeGridViewAdapter;
    private List<Node> selecedJudgeList;
    private ListView mList;
    PullToRefreshListView mPullRefreshListView;
    private LunchCommandCaseAdapter caseAdapter;

    TextView empty_view;
    List<CaseBean> caseBeanList;
    private SearchView dialogSearchView;
    /**
     * Page numbers start at 1, and every request asks for 30 rows.
     */
    int page = 1,pageSize = 30;
    /**
     * Stays empty until a judge is tapped in the grid, so the first load and any pull-up before
     * that send no member filter.
     */
    String cuserid = "";//合议庭成员ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_line);
        // The order matters: initListview reads mPullRefreshListView, which is only assigned in
        // initRefreshLayout, so running initListview earlier would throw a NullPointerException.
        init();
        initRefreshLayout();
        initListview();
        // The first load sends the search flag false, an empty member id and an empty case number.
        mvpPresenter.getCaseData(false,"",page,pageSize,"");
    }

    void init(){
        Intent intent = getIntent();
        selecedJudgeList = new ArrayList<>();
        ArrayList<Node> list = (ArrayList<Node>)intent.getSerializableExtra("judge");
        // The "judge" extra must be present, because addAll throws a NullPointerException when
        // given a null list.
        selecedJudgeList.addAll(list);

        empty_view = (TextView) findViewById(R.id.empty_view);
        dialogSearchView = (SearchView) findViewById(R.id.searchView);
        dialogSearchView.setEditHintText("请输入案号");
        dialogSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = dialogSearchView.getEditText();
                // A search always restarts at page 1 and keeps the currently selected judge as the
                // member filter.
                mvpPresenter.getCaseData(true,cuserid,1,pageSize,s);
            }
        });
        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_line);
        topViewLayout.setFinishActivity(this);
        gridView = (GridView) findViewById(R.id.gv_lunch_command);
        selectedJudgeGridViewAdapter = new SelectedJudgeGridViewAdapter(this, selecedJudgeList);
        gridView.setAdapter(selectedJudgeGridViewAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedJudgeGridViewAdapter.selectJudge(position);
                // The chosen judge id is remembered so that later pull-up loads and searches keep
                // filtering by this judge.
                cuserid = selecedJudgeList.get(position).getId();
                mvpPresenter.getCaseData(true,selecedJudgeList.get(position).getId(),1,pageSize,"");
            }
        });
    }
    void initListview(){

        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        caseAdapter = new LunchCommandCaseAdapter(this,caseBeanList);
        mList.setAdapter(caseAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//回传案件数据
                Intent intent = new Intent();
                Bundle b = new Bundle();
                // The pull-to-refresh library puts a loading header row at position 0 of its
                // ListView, so item positions are shifted by one; for example, tapping position 1
                // reads caseBeanList index 0.
                CaseBean bean = caseBeanList.get(position-1);
                b.putParcelable("case", bean);
                intent.putExtras(b);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // PULL_FROM_END turns on only the pull-up gesture, which is why onPullDownToRefresh is
        // left empty.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Asks for the page after page with the current judge filter and no case number;
                // for example, while page is 1 this requests page 2.
                mvpPresenter.getCaseData(false,cuserid,page+1,pageSize,"");
            }
        });
    }
    @Override
    protected CommandLineCasePersenter createPresenter() {
        return new CommandLineCasePersenter(this,this);
    }

    /**
     * 获取案件列表
     * */
    @Override
    public void getCaseListSuccess(boolean isSearch, TheGetCaseListBean bean) {
        // A search or a tapped judge starts a new list: its rows replace the old ones, and a search
        // that finds nothing leaves the list empty. A pull-up page is added after the rows shown.
        if (isSearch) {
            page = 1;
            caseBeanList.clear();
            caseAdapter.notifyDataSetChanged();
        }
        // When the response is null or holds no cases, no rows are added and the empty label is
        // attached, so it is shown only when the adapter has no rows.
        if (bean == null || bean.data == null || bean.data.list == null || bean.data.list.size() == 0) {
            empty_view.setText("没有案件");
            mList.setEmptyView(empty_view);
        } else {
            caseBeanList.addAll(bean.data.list);
            page = (caseBeanList.size() + pageSize - 1) / pageSize;
            caseAdapter.notifyDataSetChanged();
        }
        mPullRefreshListView.onRefreshComplete();
    }
}
