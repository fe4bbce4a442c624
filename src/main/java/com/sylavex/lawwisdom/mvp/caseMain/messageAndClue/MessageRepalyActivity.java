package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class MessageRepalyActivity extends BaseActivity {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.applicant)
    TextView applicant;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.empty_view)
    TextView empty_view;
    MessageRepalyAdapter mAdapter;
    ArrayList<PartiesMessage> unReadMessage = new ArrayList<>();
    int position;

    //更新当前消息是否已读状态
    void setReadStatus(String pk, String status) {
        HashMap<String, String> exParams = new HashMap<>();
        exParams.put("pk_messages", pk);
        exParams.put("isread", status);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, exParams, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                try {

                    if (!bean.iserror) {
                        // The event carries this activity's position so listeners can update the
                        // matching row.
                        EventBus.getDefault().post(new MessageOrClueEvent(0, position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, GetBaseBean.class);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_repaly_activity_layout);
        ButterKnife.bind(this);

        topview.setFinishActivity(this);
        // Replies are requested only when the list screen passed a message; otherwise the list
        // stays empty.
        PartiesMessage bean = (PartiesMessage) getIntent().getSerializableExtra("bean");
        if (bean!=null) {
            tvDate.setText(bean.ts);
            applicant.setText(bean.party);
            content.setText(bean.messagedetails);
            getReplay(bean.pkmessage);
        }
        mAdapter = new MessageRepalyAdapter(this,0);
        mAdapter.initializedSetters(list);
    }

    void getReplay(final String pk) {
        showDialog();
        HashMap<String, String> exParams = new HashMap<>();
        exParams.put("sourceid", pk);
        HttpWorkUtils.getInstance().post(Constants.GET_FGHF, exParams
                , new BeanCallBack<TheGetPartiesMessageBean>() {
                    @Override
                    public void onSuccess(final TheGetPartiesMessageBean bean) {
                        try {
                            if (bean != null && bean.data != null && bean.data.size() > 0) {
                                StringBuilder sb = new StringBuilder();
                                // Only unread replies (isread == 0) are collected.
                                for (PartiesMessage message : bean.data) {
                                    if(message.isread==0) {
                                        sb.append(message.pkmessage).append(",");
                                    }
                                }
                                String replayIds = sb.toString();
                                if (!TextUtils.isEmpty(replayIds)) {
                                    // Strips the trailing comma. For example, "a,b," becomes
                                    // "a,b", which is sent as one request instead of one request
                                    // per reply.
                                    if(replayIds.endsWith(",")){
                                        sb.deleteCharAt(sb.length() - 1);
                                    }
                                    setReadStatus(sb.toString(),"1");
                                }
                            }

                            // The adapter and views are changed on the UI thread, because the
                            // callback may arrive on another thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    if (bean != null && bean.data != null && bean.data.size() > 0) {
                                        mAdapter.addHolders(bean.data);
                                    } else {
                                        empty_view.setText("没有回复");
                                        // With no replies the list shows the empty view and its
                                        // message instead of a blank area.
                                        list.setEmptyView(empty_view);
                                    }
                                    list.setSelection(0);
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {

                    }
                }, TheGetPartiesMessageBean.class);
    }

}
