/*
 * Lists the messages of one case, identified by the ajbs and ah extras from the mailbox list, and
 * lets the user reply. onCreate starts a load through the presenter. getLeaderMessageDataSuccess
 * fills the adapter and reports the ids of entries whose isread is 1 back through updateMessgae.
 * reply hands a reply to the presenter, and replySuccess repeats the original load so the new
 * reply appears.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LeaderMessageActivity extends MvpActivity<LeaderMessagePersenter> implements LeaderMessageView {


    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.case_name)
    TextView case_name;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView  emptyView;
    LeaderMessageAdapter mAdapter;
    String ajbs;
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_message_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        String ah = intent.getStringExtra("ah");
        // Defaults to 0 when the extra is missing; it is the mailbox tab type and is sent as the
        // second argument of every load.
        type = intent.getIntExtra("type",0);
        case_name.setText(ah);
        mAdapter = new LeaderMessageAdapter(this,0);
        mAdapter.initializedSetters(list);
        mvpPresenter.getCommandingData(ajbs,type,1);
    }

    @Override
    protected LeaderMessagePersenter createPresenter() {
        return new LeaderMessagePersenter(this);
    }

    @Override
    public void getLeaderMessageDataSuccess(GetLeaderMessageBean leaderMessageBeanGetBase) {
        if (leaderMessageBeanGetBase != null && leaderMessageBeanGetBase.data != null && leaderMessageBeanGetBase.data.size() > 0) {
            // Builds a comma-joined id list: ids 7 and 9 with isread 1 give "7,9,", which becomes
            // "7,9" once the trailing comma is cut.
            StringBuilder builder = new StringBuilder();
            for (LeaderMessageBean leaderMessageBean : leaderMessageBeanGetBase.data) {
                if (leaderMessageBean.getIsread() == 1) {
                    builder.append(leaderMessageBean.getPkmessage());
                    builder.append(",");
                }
            }
            String originIds = builder.toString();
            // When no entry has isread 1 the string is empty and no update request is sent.
            if (!TextUtils.isEmpty(originIds)) {
                if (originIds.endsWith(",")) {
                    builder.deleteCharAt(builder.length() - 1);
                    String messageIds = builder.toString();
                    mvpPresenter.updateMessgae(messageIds);
                }
            }
            emptyView.setVisibility(View.GONE);
            mAdapter.addHolders(leaderMessageBeanGetBase.data,true);
        } else {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            CustomToast.showToast(LeaderMessageActivity.this, "未查询到留言");
        }
        // Runs in both branches, so the list starts at the top after each load or reload.
        list.setSelection(0);
        mAdapter.notifyDataSetChanged();
    }

    void reply(LeaderMessageBean bean, String message) {
        mvpPresenter.reply(bean,message);
    }

    @Override
    public void replySuccess() {
        // Reloads with the same ajbs, type and third argument as onCreate.
        mvpPresenter.getCommandingData(ajbs,type,1);
    }
}
