/*
 * Lists the user's chat teams and opens a team session when one is tapped. onResume calls initData
 * every time the screen comes back. initData queries the team list from the NIM TeamService,
 * refills groupList without teams carrying a fixed introduction marker, and notifies
 * NimGroupAdapter, which holds that same list from initAdapter. A progress dialog shows during the
 * query and closes on success, failure or exception. The add row sets a shared selection type
 * before opening AddTopContactsActivity.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.netease.nim.uikit.adapter.NimGroupAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.nim.session.SessionHelper;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsActivity;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class NimGroupChatListActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rv_group)
    RecyclerView rvGroup;

    private NimGroupAdapter nimGroupAdapter;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place; assigning a
     * new list would leave the adapter showing the old one.
     */
    List<Team> groupList = new ArrayList<>();
    private Context mContext;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_group_layout);
        // Views must be bound before initAdapter uses rvGroup.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        mContext = this;
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    private void initData() {
        showDialog();
        NIMClient.getService(TeamService.class).queryTeamList().setCallback(new RequestCallback<List<Team>>() {
            @Override
            public void onSuccess(List<Team> param) {
                disDialog();
                // Clearing first keeps repeated onResume reloads from duplicating teams.
                groupList.clear();
                for (int i = 0; i < param.size(); i++) {
                    // Teams whose introduction equals this marker are left out. With three teams
                    // and one marked, two are shown while the log still counts three.
                    if (!"com.court.enforcerWorkBench2020820".equals(param.get(i).getIntroduce())) {
                        groupList.add(param.get(i));
                    }
                }
                PLog.e("manny", "所有群聊...." + param.size());
                nimGroupAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code) {
                disDialog();
                CustomToast.showToastMultipleClicks("获取群聊列表失败，请稍后再试");
            }

            @Override
            public void onException(Throwable exception) {
                disDialog();
                CustomToast.showToastMultipleClicks("获取群聊列表失败，请稍后再试");
            }
        });
    }

    public void initAdapter() {
        rvGroup.setLayoutManager(new LinearLayoutManager(mContext));
        nimGroupAdapter = new NimGroupAdapter(this, R.layout.item_group_list, groupList);
        rvGroup.setAdapter(nimGroupAdapter);
        nimGroupAdapter.setOnItemClickListener((adapter, view, position) ->  {
                // Tapping a team whose id is null or empty does nothing.
                if (!TextUtils.isEmpty(groupList.get(position).getId())) {
                    SessionHelper.startTeamSession(mContext, groupList.get(position).getId());
                }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    @OnClick(R.id.ll_add_group)
    public void onViewClicked() {
        // Sets the app-wide SELECT_PEOPLE_TYPE to "1" before the next screen opens; every reader
        // of that field sees this value from then on.
        ContextApplicationLike.SELECT_PEOPLE_TYPE = "1";
        startActivity(new Intent(this, AddTopContactsActivity.class));
    }
}
