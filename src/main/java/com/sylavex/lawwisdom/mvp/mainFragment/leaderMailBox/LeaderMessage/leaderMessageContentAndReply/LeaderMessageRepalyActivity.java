/*
 * Shows one leader mailbox message, passed as the serializable bean extra, with its date, party,
 * text and attached paths, and lists the replies to it. getReplay fetches the replies by the
 * message's pkmessage, sends the ids of unread replies to setReadStatus, and then fills the list
 * on the UI thread. setReadStatus posts a MessageOrClueEvent through EventBus when the server
 * reports no error. downLoadAudio fetches an audio file over FTP on a worker thread and, once it
 * is complete, hands it to playAudio, which opens it in another app through an audio view intent.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage.leaderMessageContentAndReply;

import android.content.Intent;
import android.net.Uri;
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
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.MessageRepalyAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.lawwisdom.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.view.AddImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LeaderMessageRepalyActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.applicant)
    TextView applicant;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.adiv)
    AddImageView addImageView;
    @BindView(R.id.empty_view)
    TextView empty_view;

    MessageRepalyAdapter mAdapter;
    ArrayList<PartiesMessage> unReadMessage = new ArrayList<>();
    /**
     * Sent as the second value of the MessageOrClueEvent posted after a read-status update.
     */
    int position;
    public int itemPosition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_message_repaly_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        LeaderMessageBean bean = (LeaderMessageBean) intent.getSerializableExtra("bean");
        // Without a bean nothing is shown and no replies are requested; the adapter is still set
        // up below.
        if (bean != null) {

            tvDate.setText(bean.getCreatetime());
            applicant.setText(bean.getParty());
            content.setText(bean.getMessagedetails());
            addImageView.setTitleHide();
            addImageView.setPaths(bean.getVpath());
            getReplay(bean.getPkmessage());
        }
        mAdapter = new MessageRepalyAdapter(this, 0);
        mAdapter.initializedSetters(list);
    }

    void getReplay(String pkmessage) {
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("sourceid", pkmessage);
        // The request carries only sourceid, the pkmessage of the shown message; all list and
        // dialog changes from the response are posted with runOnUiThread.
        HttpWorkUtils.getInstance().post(Constants.GET_FGHF, params, new BeanCallBack<TheGetPartiesMessageBean>() {
            @Override
            public void onSuccess(TheGetPartiesMessageBean messageBeanGetBase) {
                try {
                    if (messageBeanGetBase != null && messageBeanGetBase.data != null && messageBeanGetBase.data.size() > 0) {
                        StringBuilder builder = new StringBuilder();
                        for (PartiesMessage message : messageBeanGetBase.data) {
                            // Collects replies with isread 0: unread ids 4 and 6 give "4,6,",
                            // which becomes "4,6" once the trailing comma is deleted. An empty
                            // result sends no update.
                            if (message.isread == 0) {
                                builder.append(message.pkmessage);
                                builder.append(",");
                            }
                        }
                        String originIds = builder.toString();
                        if (!TextUtils.isEmpty(originIds)) {
                            if (originIds.endsWith(",")) {
                                builder.deleteCharAt(builder.length() - 1);
                                String messageIds = builder.toString();
                                // Marks them read with status "1" while the list is filled; the
                                // list shows the data as fetched, not the updated status.
                                setReadStatus(messageIds, "1");
                            }
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // Same null and empty checks as above; with no replies the list shows
                            // the empty view with the text 没有回复.
                            if (messageBeanGetBase != null && messageBeanGetBase.data != null && messageBeanGetBase.data.size() > 0) {
                                mAdapter.addHolders(messageBeanGetBase.data);

                            } else {
                                empty_view.setText("没有回复");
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
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        com.sylavex.lawwisdom.Base.Error.handleError(LeaderMessageRepalyActivity.this, e);
                    }
                });
            }
        }, TheGetPartiesMessageBean.class);

    }

    void setReadStatus(String messageIds, String status) {
        Map<String, String> map = new HashMap<>();
        map.put("pk_messages", messageIds);
        map.put("isread", status);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean messageBeanGetBase) {
                try {
                    // The event is posted only when the response reports no error; an exception,
                    // such as one from a null response, is printed and swallowed.
                    if (!messageBeanGetBase.iserror) {
                        MessageOrClueEvent event = new MessageOrClueEvent(0, position);
                        EventBus.getDefault().post(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
            }
        }, GetBaseBean.class);
    }
    /**
     * strings[1] names both the remote file and the local copy under PathHolder.TEMP, so strings
     * must have at least two elements. The FTP download runs on a new thread, and an IOException
     * is printed, the dialog dismissed and its message shown.
     */
    public void  downLoadAudio(final String []  strings) {
        showDialog();
        new Thread() {
            public void run() {
                try {
                    new FTPUtils().download(strings[1], PathHolder.TEMP + strings[1], new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int currentSize, int totalSize) {
                            // Playback starts only on the progress call where currentSize equals
                            // totalSize; the dialog dismissal and startActivity are posted to the
                            // UI thread.
                            if (currentSize == totalSize) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        playAudio(PathHolder.TEMP + strings[1]);
                                    }
                                });
                            }
                        }
                    });

                } catch (IOException e1) {
                    e1.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            CustomToast.showToast(LeaderMessageRepalyActivity.this, e1.getMessage());
                        }
                    });
                }
            }

        }.start();
    }

    public void playAudio(String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);

        Uri uri = Uri.fromFile(new File(filePath));
        intent.setDataAndType(uri, "audio/*");
        startActivity(intent);
    }
}
