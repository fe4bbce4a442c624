/*
 * Lets the user tick which colleagues assist them, then saves the choice. The ids of the current
 * assistants are read from the intent first, so each matching row starts ticked when the colleague
 * list arrives. The user themselves is left out of that list. Saving posts the ticked ids as one
 * comma-separated string. Once the server accepts, the ticked beans go back to the caller and the
 * screen closes.
 */
package com.sylavex.lawwisdom.mvp.caseMain.assistUser;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.processUser.ProcessUserAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.processUser.ProcessUserBean;
import com.sylavex.lawwisdom.mvp.caseMain.processUser.ProcessUserPresenter;
import com.sylavex.lawwisdom.mvp.caseMain.processUser.ProcessUserView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 设置协助人: picks the colleagues who assist the user ("userId"); the current ones ("assistName",
 * a list of AssistUserBean) start ticked. 保存 stores them as the user's invites and returns them
 * as "optional" (ProcessUserBeans) with RESULT_OK.
 */
public class AssistUserActivity extends MvpActivity<ProcessUserPresenter> implements ProcessUserView {
    /**
     * The adapter was given this list, so each reply clears and refills it in place rather than
     * replacing it.
     */
    private final List<ProcessUserBean> users = new ArrayList<>();
    /**
     * Ids of the assistants passed in; used only to pre-tick rows.
     */
    private final List<String> assistIds = new ArrayList<>();
    private ProcessUserAdapter mAdapter;
    private TextView emptyView;
    private String userId;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_user_layout);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("设置协助人");
        userId = getIntent().getStringExtra("userId");
        List<AssistUserBean> assistNames = (List<AssistUserBean>) getIntent().getSerializableExtra("assistName");
        if (assistNames != null) {
            for (AssistUserBean bean : assistNames) {
                assistIds.add(bean.getBeInvite());
            }
        }
        PullToRefreshListView refreshListView = findViewById(R.id.pull_refresh_list);
        // Pull-to-refresh is switched off, so the list is never reloaded by pulling.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        ListView list = refreshListView.getRefreshableView();
        mAdapter = new ProcessUserAdapter(this, users, new ArrayList<>());
        list.setAdapter(mAdapter);
        emptyView = findViewById(R.id.empty_view);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        // Loads the colleague list once; the reply arrives in getPrpcessUsers.
        mvpPresenter.getProcessUsers(1, 30, null);
    }

    @Override
    protected ProcessUserPresenter createPresenter() {
        return new ProcessUserPresenter(this);
    }

    @Override
    public void getPrpcessUsers(List<ProcessUserBean> caseBean, int totalPage) {
        users.clear();
        for (ProcessUserBean bean : caseBean) {
            // Skips the logged-in user so they cannot make themselves an assistant; a row with a
            // null id is never taken for the user.
            if (bean.getId() != null && bean.getId().equals(userId)) {
                continue;
            }
            // Ticks the rows whose id is among the current assistants: passed ids ["7"] tick only
            // the row with id "7".
            bean.setIsSelected(assistIds.contains(bean.getId()));
            users.add(bean);
        }
        // An empty reply, or one that holds only the user, shows the empty hint.
        emptyView.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void save() {
        final List<ProcessUserBean> selected = mAdapter.getSelectList();
        StringBuilder ids = new StringBuilder();
        for (ProcessUserBean bean : selected) {
            // Adds a comma before every id but the first, so ids "a" and "b" give "a,b". Nothing
            // ticked gives an empty string, which the toast below reports as cancelling the
            // assistants.
            ids.append(ids.length() == 0 ? "" : ",").append(bean.getId());
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("invites", ids.toString());
        showDialog();
        HttpWorkUtilsShangHai.getInstance().post(Constants.SAVE_ASSIST_USER_SH, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
                CustomToast.showToast(selected.isEmpty() ? "取消协助人成功" : "设置协助人成功");
                // The ticked beans go back under "optional" only after the server accepts; on
                // failure the screen stays open with the choice intact.
                setResult(RESULT_OK, new Intent().putExtra("optional", (Serializable) selected));
                finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);
    }

    /**
     * Part of ProcessUserView, with nothing to do on this screen.
     */
    @Override
    public void takeCase() {
    }
}
