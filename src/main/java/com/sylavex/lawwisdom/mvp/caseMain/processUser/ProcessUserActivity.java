/*
 * Lets the user pick assistant executors for a case and save the choice. onCreate reads the case
 * ids and current assistant settings from the intent. onStart asks the presenter for candidate
 * users, and getPrpcessUsers orders them: invited users first, then users already assigned to this
 * case (preselected), then the rest. tv_save sends the selected ids through the presenter. The
 * presenter's takeCase callback returns the selection to the caller and finishes.
 */
package com.sylavex.lawwisdom.mvp.caseMain.processUser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProcessUserActivity extends MvpActivity<ProcessUserPresenter> implements ProcessUserView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    /**
     * The inner ListView of the pull-to-refresh widget, and the view the adapter is set on.
     */
    ListView mList;
    ProcessUserAdapter mAdapter;
    @BindView(R.id.empty_view)
    TextView empty_view;

    Context context;
    List<ProcessUserBean> caseBeanList;

    String ah;
    String ajbs;
    String assist = "";
    String sjcdr = "";
    String assistUser = "";
    private String sjcdrbs;
    private StringBuilder sbName = new StringBuilder();

    ArrayList<String> assistCaseList = new ArrayList<>();
    ArrayList<AssistUserBean> assistUserList = new ArrayList<>();

    private List<ProcessUserBean> selectList = new ArrayList<>();
    /**
     * Ids of the assistants already set on this case, compared against each candidate's getId in
     * getPrpcessUsers.
     */
    private List<String> caseAssist = new ArrayList<>();
    /**
     * Rebuilt on every load from assistUserList, so invited users are never duplicated across
     * reloads.
     */
    private List<ProcessUserBean> assistUserAgain;

    /**
     * Passed to the adapter by reference, so beans moved here in getPrpcessUsers are seen by it.
     */
    private ArrayList<ProcessUserBean> assistCaseAgain = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_user_layout);
        ButterKnife.bind(this);

        ajbs = getIntent().getStringExtra("ajbs");
        ah = getIntent().getStringExtra("ah");
        assist = getIntent().getStringExtra("assist");
        sjcdr = getIntent().getStringExtra("sjcdr");
        if (getIntent().hasExtra("sjcdrbs")){
            sjcdrbs = getIntent().getStringExtra("sjcdrbs");
        }

        if (getIntent().hasExtra("assistBeans")) {
            assistUserList = (ArrayList<AssistUserBean>) getIntent().getSerializableExtra("assistBeans");
        }
        // A comma list such as "a,b" splits into ["a","b"]; without a comma the whole string is
        // added as one entry.
        if (!"".equals(assist) && assist.contains(",")) {
            assistCaseList = new ArrayList<>(Arrays.asList(assist.split(",")));
        } else {
            assistCaseList.add(assist);
        }
        // 本案已设置的辅助执行人ID
        if (sjcdrbs != null && !"".equals(sjcdrbs) && sjcdrbs.contains(",")) {
            // For example "7,9" becomes ["7","9"].
            caseAssist = new ArrayList<>(Arrays.asList(sjcdrbs.split(",")));
        } else {
            caseAssist.add(sjcdrbs);
        }

        topview.setFinishActivity(this);
        topview.setTitle(ah);
        initListview();
        initRefreshLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the screen becomes visible, so the candidate list reloads when
        // returning here; the first page of 30 is requested.
        mvpPresenter.getProcessUsers(1,30,null);
    }

    /**
     * caseBeanList is shared with the adapter, so later clear and addAll calls followed by
     * notifyDataSetChanged update the list on screen.
     */
    void initListview() {
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });


        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        mAdapter = new ProcessUserAdapter(this, caseBeanList, assistCaseAgain);
        mList.setAdapter(mAdapter);

    }

    /**
     * Mode DISABLED blocks both pull gestures, so the listener below only matters if the mode is
     * changed.
     */
    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 禁用下拉刷新
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        // 设置刷新时的操作
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                // 更新显示上拉刷新的Label
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
    }

    @Override
    protected ProcessUserPresenter createPresenter() {
        return new ProcessUserPresenter(this);
    }

    /**
     * An empty selection means the save cleared all assistants, which picks the toast. The
     * "sbNames" extra carries the selected beans themselves, not a name string.
     */
    @Override
    public void takeCase() {
        if (selectList.size()==0)
            CustomToast.showToast("取消辅助执行人成功");
        else
            CustomToast.showToast("设置辅助执行人成功");
        Intent intent = new Intent();
        intent.putExtra("sbNames", (Serializable) selectList);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void getPrpcessUsers(List<ProcessUserBean> caseBean, int totalPage) {

        caseBeanList.clear();
        assistCaseAgain.clear();
        assistUserAgain = new ArrayList<>();

        /** 夸界执行人数据 */

        if (assistUserList != null && assistUserList.size() > 0) {
            for (int i = 0; i < assistUserList.size(); i++) {
                // Each invited user becomes a bean built from the invitee's name and id, with both
                // flags set to true.
                assistUserAgain.add(new ProcessUserBean(assistUserList.get(i).getBeInviteName(), assistUserList.get(i).getBeInvite(),true, true));
            }
            // Drops candidates whose name equals an invited user's name, so each person appears
            // once, in the invited section.
            for (int i = 0; i < assistUserList.size(); i++) {
                Iterator<ProcessUserBean> iterator = caseBean.iterator();
                while (iterator.hasNext()) {
                    ProcessUserBean bean = iterator.next();
                    if (bean.getName().equals(assistUserList.get(i).getBeInviteName())) {
                        iterator.remove();
                    }
                }
            }
        }

        // selectList is only filled by tv_save, so on the first load this step is skipped.
        if (selectList!=null && selectList.size()>0){
            for (int i = 0; i <selectList.size() ; i++) {
                Iterator<ProcessUserBean> iterator = caseBean.iterator();
                while (iterator.hasNext()) {
                    ProcessUserBean bean = iterator.next();
                    if (bean.getName().equals(selectList.get(i).getName())) {
                        iterator.remove();
                    }
                }
            }
        }

        // A match is decided by id, so the first pass already moves every assigned bean into
        // assistCaseAgain as selected. Later passes only see the beans that remain, and mark them
        // unselected.
        if (caseAssist != null && caseAssist.size() > 0) { // 本案数据
            for (int j = 0; j < caseAssist.size(); j++) {
                Iterator<ProcessUserBean> iterator = caseBean.iterator();
                while (iterator.hasNext()) {
                    ProcessUserBean bean = iterator.next();
                    if (caseAssist.contains(bean.getId())) {
                        bean.setIsSelected(true);
                        assistCaseAgain.add(bean);
                        iterator.remove();
                    } else {
                        bean.setIsSelected(false);
                    }
                }
            }
        }

        // Final order, e.g. invited A, assigned B, remaining C gives [A, B, C].
        if (caseBean != null) {
            caseBeanList.addAll(assistUserAgain);
            caseBeanList.addAll(assistCaseAgain);
            caseBeanList.addAll(caseBean);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error mErrorMsg) {
        super.handleError(mErrorMsg);
        // A failed load ends any refresh spinner still running.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @OnClick(R.id.tv_save)
    void tv_save() {
        // The adapter's current selection replaces selectList. Ids are joined with commas and the
        // trailing one removed, e.g. ids 3 and 8 give "3,8".
        selectList = mAdapter.getSelectList();
        if (selectList != null && selectList.size()>0) {
            StringBuilder sb = new StringBuilder();
            for (ProcessUserBean bean : selectList) {
                sb.append(bean.getId());
                sb.append(",");
                sbName.append(bean.getName()).append(",");
            }
            // 删除末尾逗号
            if (!TextUtils.isEmpty(sb.toString()))
                sb.deleteCharAt(sb.length() - 1);
            if (!TextUtils.isEmpty(sbName.toString()))
                sbName.deleteCharAt(sbName.length() - 1);
            mvpPresenter.takeCase(ajbs, sb.toString());

        } else {
            PLog.i("manny", "assist =" + assist + ",sjcdr=" + sjcdr);
            //不选取 不设置辅助执行人  直接 取消所有附加 人员权限等
            if (TextUtils.isEmpty(sjcdr) && TextUtils.isEmpty(assist)) {
                CustomToast.showToast("请选择辅助执行人");
            } else {
                // Sending an empty id string asks the server to remove the assistants the case
                // already has.
                mvpPresenter.takeCase(ajbs, "");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
