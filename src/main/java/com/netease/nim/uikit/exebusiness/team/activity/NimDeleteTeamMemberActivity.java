/*
 * Lets the user check members of a NIM team and remove them. onCreate reads the team and teamId
 * extras, asks the NIM TeamService for the member list and copies each member into a
 * TeamMemberDeleteBean shown by the adapter. Tapping a row flips its check flag and keeps
 * deleteList in step with it. The tv_selNum click opens a confirm dialog whose commit button calls
 * removeMembers with deleteList. On success, when a team extra was given, the same accounts are
 * also sent to the app's REMOVE_TEAM endpoint, which posts a TeamEvent on EventBus when the
 * response code is 0.
 */
package com.netease.nim.uikit.exebusiness.team.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.netease.nim.uikit.exebusiness.team.adapter.NimTeamMemberDeleteAdapter;
import com.netease.nim.uikit.exebusiness.team.model.TeamMemberDeleteBean;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.bean.TeamEvent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.view.DialogCreator;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NimDeleteTeamMemberActivity extends BaseActivity {
    protected String team;
    protected String teamId;
    /**
     * Screen width in pixels, read once in onCreate and used to size the confirm dialog.
     */
    protected int mWidth;
    /**
     * Rows backing the adapter; the adapter is built on this same list, so it is cleared and
     * refilled in place rather than replaced.
     */
    List<TeamMemberDeleteBean> teamMemberList;
    /**
     * Accounts of checked rows, in the order they were checked; this list is what NIM removes and
     * what the backend call reports.
     */
    List<String> deleteList;
    private Context mContext;
    private NimTeamMemberDeleteAdapter nimTeamMemberDeleteAdapter;
    private ListView mListView;
    private Dialog mDialog;
    private Dialog mLoadingDialog;
    @BindView(R.id.rv_nim_team)
    RecyclerView rvNimTeam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext=this;
        setContentView(R.layout.nim_activity_all_members_exe);
        ButterKnife.bind(this);
        teamMemberList = new ArrayList<>();
        deleteList=new ArrayList<>();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mWidth = dm.widthPixels;

        // team is optional: when it is absent or empty, the backend notice after removal is
        // skipped.
        if (getIntent().hasExtra("team")) {
            team = getIntent().getStringExtra("team");
        }
        // Without a teamId extra, teamId stays null and is passed that way to queryMemberList and
        // removeMembers.
        if (getIntent().hasExtra("teamId")) {
            teamId = getIntent().getStringExtra("teamId");
        }

        rvNimTeam.setLayoutManager(new LinearLayoutManager(mContext));
        nimTeamMemberDeleteAdapter=new NimTeamMemberDeleteAdapter(this, R.layout.item_all_member,teamMemberList);
        rvNimTeam.setAdapter(nimTeamMemberDeleteAdapter);
        NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
            @Override
            public void onResult(int i, List<TeamMember> teamMembers, Throwable throwable) {
                // A null member list leaves the rows as they were, so the screen stays empty after
                // a failed query.
                if (teamMembers == null) {
                    return;
                }
                // Clearing first keeps a repeated callback from duplicating rows.
                teamMemberList.clear();
                PLog.d("YUNXIN","团队成员：：：："+teamMembers.toString());
                for (int k=0;k<teamMembers.size();k++){
                    TeamMemberDeleteBean teamMemberDeleteBean=new TeamMemberDeleteBean();
                    teamMemberDeleteBean.setAccount(teamMembers.get(k).getAccount());
                    teamMemberDeleteBean.setTeamNick(teamMembers.get(k).getTeamNick());;
                    teamMemberDeleteBean.setTid(teamMembers.get(k).getTid());;
                    teamMemberList.add(teamMemberDeleteBean);
                }
                nimTeamMemberDeleteAdapter.notifyDataSetChanged();
            }
        });

        // Toggles the tapped row: a checked row is unchecked and its account dropped from
        // deleteList, while an unchecked row is checked and its account appended. For example,
        // tapping A, then B, then A again leaves deleteList as [B].
        nimTeamMemberDeleteAdapter.setOnItemClickListener((adapter, view1, position) -> {
            String account=teamMemberList.get(position).getAccount();
            boolean ischeck=teamMemberList.get(position).isCheck();
            teamMemberList.get(position).setCheck(!ischeck);
            if (ischeck){//已经选择
                // remove(Object) drops only the first match, which is enough because an account is
                // added only when its row goes from unchecked to checked.
                if (deleteList.contains(account)){
                    deleteList.remove(account);
                }
            }else{
                deleteList.add(account);
            }
            PLog.d("------",deleteList.toString());
            nimTeamMemberDeleteAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 删除群成员对话框
     *
     * @param removeMemberList
     */
    private void showDeleteMemberDialog(final List<String> removeMemberList) {
        // Both dialog buttons route here by view id; cancel only closes the dialog and keeps the
        // selection.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.jmui_cancel_btn://取消
                        mDialog.dismiss();
                        break;
                    case R.id.jmui_commit_btn://确定
                        mDialog.dismiss();
                        // The loading dialog stays up until NIM answers, and each of the three
                        // outcomes dismisses it.
                        mLoadingDialog = DialogCreator.createLoadingDialog(mContext, mContext.getString(R.string.deleting_hint));
                        mLoadingDialog.show();
                        NIMClient.getService(TeamService.class).removeMembers(teamId, deleteList).setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                // Accounts are joined with commas after the test_ prefix is
                                // stripped, so [test_a, b] becomes "a,b".
                                if (!TextUtils.isEmpty(team)) {
                                    PLog.d("团队删除人员"+removeMemberList.toString());
                                    StringBuilder stringBuilder = new StringBuilder();
                                    String name;
                                    if (removeMemberList != null && removeMemberList.size() > 0) {
                                        int size = removeMemberList.size();
                                        for (int i = 0; i < size; i++) {
                                            name = removeMemberList.get(i);
                                            if (name.contains("test_")) {
                                                name = name.replace("test_", "");
                                            }
                                            stringBuilder.append(name);
                                            if (i != size - 1) {
                                                stringBuilder.append(",");
                                            }
                                        }
                                    }
                                    removeTeamPeople(teamId+"", stringBuilder.toString());
                                }
                                // finish runs right after removeTeamPeople starts, without waiting
                                // for it, so the backend response arrives after the screen has
                                // closed.
                                mLoadingDialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onFailed(int i) {
                                mLoadingDialog.dismiss();
                                Toast.makeText(NimDeleteTeamMemberActivity.this, "删除人员失败" + i, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                mLoadingDialog.dismiss();
                                Toast.makeText(NimDeleteTeamMemberActivity.this, "删除人员失败", Toast.LENGTH_SHORT).show();
                            }
                        });//请求结束
                        break;
                }
            }
        };

        mDialog = DialogCreator.createDeleteMemberDialog(mContext, listener, false);

        Window window = mDialog.getWindow();
        // The dialog takes 80 percent of the screen width, for example 864 px on a 1080 px screen,
        // and wraps its content in height.
        window.setLayout((int) (0.8 * mWidth), WindowManager.LayoutParams.WRAP_CONTENT);
        mDialog.show();
    }

    /**
     * Sends a GET to the app backend with both values placed unencoded into the query string, for
     * example ?teamId=12&invites=a,b. Only a response code of 0 posts a TeamEvent; failures go to
     * handleError.
     */
    public void removeTeamPeople(String teamId, String invites) {
        PLog.d("删除" + "teamId=" + teamId + "&invites=" + invites);
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.REMOVE_TEAM + "?teamId=" + teamId + "&invites=" + invites, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {
                if (data.getCode() == 0) {
                    EventBus.getDefault().post(new TeamEvent());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    @OnClick({R.id.return_btn, R.id.tv_selNum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.return_btn:
                finish();
                break;
            case R.id.tv_selNum:
                // The dialog opens only when at least one member is checked; otherwise a toast
                // asks the user to pick one.
                if (deleteList.size()>0){
                    showDeleteMemberDialog(deleteList);
                }else{
                    CustomToast.showToast(this,"请至少选择一个成员");
                }
                break;
        }
    }
}
