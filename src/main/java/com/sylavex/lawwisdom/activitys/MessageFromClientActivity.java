/*
 * Lists the messages parties left for the logged-in user, marks the unread ones as read on the
 * server, and lets the user answer one of them with a recorded audio file. onCreate reads the user
 * id and list position from the Intent and calls refresh, which loads the messages through
 * getMesages. The response fills the adapter on the UI thread and passes the ids of unread entries
 * to setReadStatus. A reply starts in onActivityResult: the returned audio path is uploaded, and
 * once enough uploads succeed, reply posts the message with the collected object keys. On success,
 * mHandler triggers another refresh.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.MessageFromClientAdapter;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.db.BaseData;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * State shared across the reply flow: fileList and thumbnailList gather uploaded object keys
 * between onActivityResult and reply, number counts finished uploads, and itemPosition picks which
 * adapter entry the reply answers; itemPosition is public and is never assigned in this class.
 */
public class MessageFromClientActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {


    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView empty_view;
    private MessageFromClientAdapter messageFromClientAdapter;
    String loginuserid;
    /**
     * List position passed in by the caller and echoed back in MessageOrClueEvent; it is set to 0
     * before a reply is sent.
     */
    int position;
    public int itemPosition;
    boolean isDeleteUpdata = false;
    /**
     * Any message sent to this handler calls refresh, as long as the activity has not been
     * collected.
     */
    WeakHandler mHandler = new WeakHandler(this);

    /**
     * Successful upload callbacks in the current batch; reset to 0 once the reply has been
     * triggered.
     */
    private int number;

    private TopViewLayout topViewLayout;

    /**
     * Sets the read status of the comma-separated message ids, e.g. "12,15" with "1". Only a
     * success without iserror posts MessageOrClueEvent(0, position) for subscribers. Failures are
     * ignored.
     */
    void setReadStatus(String ids,String status){
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_messages", ids);
        params.put("isread", status);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getPartiesMessageBean) {
                try {
                    if (!getPartiesMessageBean.iserror) {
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_from_client);

        ButterKnife.bind(this);
        Intent intent = getIntent();

        loginuserid = intent.getStringExtra("userid");
        position = intent.getIntExtra("position", 0);
        messageFromClientAdapter = new MessageFromClientAdapter(this, 0);
        messageFromClientAdapter.initializedSetters(list);

        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_messagefromclentline);
        topViewLayout.setFinishActivity(this);
        refresh();
    }

    /**
     * Does nothing when no user id was passed in. page is reset to 1 here because the response
     * handler clears the adapter only when page is 1, so a refresh replaces the rows instead of
     * appending.
     */
    public void refresh() {

        if (!TextUtils.isEmpty(loginuserid)) {
            page = 1;
            getMesages(loginuserid, 1);
        }
    }


    /**
     * Fetches the user's messages in one request. The page argument is not sent, and a true
     * isLeader extra adds userType 1. The dialog shown here is dismissed inside the success
     * and failure handlers.
     */
    public void getMesages(String loginuserid, int page) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        if(getIntent().hasExtra("isLeader") &&  getIntent().getBooleanExtra("isLeader",false)){
            params.put("userType", "1");
        }
        params.put("userid", loginuserid);
        HttpWorkUtils.getInstance().post(Constants.GET_MAINPARTIES_MESSAGES, params, new BeanCallBack<TheGetPartiesMessageBean>() {
            @Override
            public void onSuccess(TheGetPartiesMessageBean getPartiesMessageBean) {
                try {
                    if(getPartiesMessageBean!=null && getPartiesMessageBean.data!=null && getPartiesMessageBean.data.size()>0){
                        // 收集未读留言的id，标记为已读
                        StringBuilder ids = new StringBuilder();
                        for(PartiesMessage p : getPartiesMessageBean.data){
                            if(p.isread==0) {
                                ids.append(p.pkmessage).append(",");
                            }
                        }
                        String idsStr = ids.toString();
                        if(!TextUtils.isEmpty(idsStr)){
                            // Every id is followed by a comma, so the last one is dropped: entries
                            // 7 and 9 give "7,9," and then "7,9". No read-status call is made when
                            // nothing is unread.
                            if (idsStr.endsWith(",")) {
                                ids.deleteCharAt(ids.length() - 1);
                            }
                            setReadStatus(ids.toString(),"1");
                        }
                    }
                    // Runs on the UI thread because it changes the adapter and the views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // This is the activity's page field, not the parameter; with page 1
                            // the old rows are cleared first.
                            if (MessageFromClientActivity.this.page == 1) {
                                messageFromClientAdapter.clear();
                            }
                            if (getPartiesMessageBean != null && getPartiesMessageBean.data != null && getPartiesMessageBean.data.size() > 0) {
                                messageFromClientAdapter.addHolders(getPartiesMessageBean.data);
                            } else {
                                // A null, missing or empty result shows the empty view in place of
                                // the list.
                                empty_view.setText("没有留言");
                                list.setEmptyView(empty_view);
                            }
                            list.setSelection(0);
                            messageFromClientAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        CustomToast.showToast("加载失败");
                    }
                });
            }
        }, TheGetPartiesMessageBean.class);
    }


    int page = 1;

    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Posts a reply to lawInfo, copying its case and party fields, with sourceid set to the
     * original message id and the court id taken from the logged-in user. The uploaded keys in
     * fileList go, comma-joined, into messagesound. On a non-error response it marks the audio
     * path as uploaded in the local database, clears that path and signals mHandler, which reloads
     * the list.
     */
    public void reply(PartiesMessage lawInfo,String content){
        HashMap<String, String> params = new HashMap<>();
        params.put("vcaseNo", lawInfo.vcaseno);
        params.put("ajbs", lawInfo.ajbs);
        params.put("origin", "2");
        params.put("message_type", "2");
        params.put("party", lawInfo.party);
        params.put("party_code", lawInfo.partycode);
        params.put("party_law_status", lawInfo.partylawstatus);
        params.put("judge_name", lawInfo.judgename);
        params.put("sourceid", lawInfo.pkmessage);
        params.put("message_details", content);
        params.put("pk_judge", lawInfo.pkjudge);
        params.put("isManager", "0");
        String fydm = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        params.put("fydm", fydm);
        StringBuilder sbId = new StringBuilder();
        // Commas go only between items, e.g. [a, b] becomes "a,b"; with no uploads messagesound is
        // an empty string.
        if(fileList != null && fileList.size()>0){
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                sbId.append(fileList.get(i));
                if(i != (size - 1)){
                    sbId.append(",");
                }
            }
            if (sbId.toString().endsWith(",")) {
                sbId.deleteCharAt(sbId.length() - 1);
            }
        }

        params.put("messagesound", sbId.toString());
        HttpConnectionUtils.post(Constants.REPLY_PARTIES_MESSAGES, params, new Callback() {
            @Override public void onFailure( Call call,  IOException exception)
            {
                fileList.clear();
                dismissDialog();
            }

            @Override public void onResponse( Call call, Response response) throws IOException
            {
                // The whole body is read first. fileList is then cleared whatever the result, so
                // the next reply does not resend the previous keys.
                String response1 = response.body().string();
                fileList.clear();
                try {
                    BaseData baseData = ParseJsonUtils.parseByGson(response1, BaseData.class);
                    if (!baseData.iserror) {
                        ArrayList<String> filepathList = new ArrayList<>();
                        filepathList.add(mAudio_path);
                        if(mAudio_path == null){
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomToast.showToast("回复成功");
                                    refresh();
                                }
                            });
                        }
                        // The audio path is recorded as uploaded and then set to null, so a later
                        // reply cannot reuse it.
                        DatabaseHelper.modifyUploadStatus(filepathList,getApplicationContext());
                        mAudio_path = null;
                        // Message 1 reaches WeakHandler, which reloads the list.
                        mHandler.sendEmptyMessage(1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("回复成功");
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                CustomToast.showToast("回复失败");
                            }
                        });
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Audio path returned for request code 1003; it is kept until a reply succeeds.
     */
    private String mAudio_path;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1003 carries the audio path in the IMG_LIST extra and starts the upload; request
        // 2010 with RESULT_OK only reloads the list.
        if (requestCode == 1003) {
            if(resultCode == RESULT_OK){
                mAudio_path = data.getStringExtra("IMG_LIST");
                // With no network the path is stored but nothing is uploaded.
                if (!NetWorkUtils.checkEnable(MessageFromClientActivity.this)) {
                    CustomToast.showToast(MessageFromClientActivity.this,"暂无网络连接");
                    return;
                }
                showDialog();
                ArrayList<String> voiceFile = new ArrayList<>();
                voiceFile.add(mAudio_path);

                // voiceMin, the list FTPUtils.generalThumbnail returns for the single path, is
                // what gets uploaded, and its size sets how many successes must arrive. deletePath
                // comes from a second call on the same input and also collects thumbnail keys.
                ArrayList<String> voiceMin = FTPUtils.generalThumbnail(voiceFile);
                final ArrayList<String> deletePath = FTPUtils.generalThumbnail(voiceFile);
                FTPUtils.OSSForIdNoThumbnailProgress(voiceMin, this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>(){

                    @Override
                    public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Keys without thumbnail_ go into fileList once each; keys with it go into
                        // thumbnailList once each and into deletePath.
                        if(!request.getObjectKey().contains("thumbnail_")) {
                            if (!MessageFromClientActivity.this.fileList.contains(request.getObjectKey())) {
                                MessageFromClientActivity.this.fileList.add(request.getObjectKey());
                            }
                        }
                        // When the key is already in thumbnailList, the newest thumbnail key is
                        // appended to fileList as well.
                        if(MessageFromClientActivity.this.thumbnailList.contains(request.getObjectKey())){
                            MessageFromClientActivity.this.fileList.add(MessageFromClientActivity.this.thumbnailList.get(MessageFromClientActivity.this.thumbnailList.size()-1));
                        }
                        if(request.getObjectKey().contains("thumbnail_")){
                            if(!MessageFromClientActivity.this.thumbnailList.contains(request.getObjectKey())){
                                MessageFromClientActivity.this.thumbnailList.add(request.getObjectKey());
                            }
                        }
                        if (request.getObjectKey().contains("thumbnail_"))
                            deletePath.add(request.getObjectKey());
                        // Only successes count: with voiceMin of size 2 the reply fires on the
                        // second success. A failure hides the dialog and resets the counter and
                        // the collected keys, so no reply is sent.
                        MessageFromClientActivity.this.number++;
                        // 全部上传完成后提交回复
                        if(MessageFromClientActivity.this.number >= voiceMin.size()){
                            MessageFromClientActivity.this.runOnUiThread(new Runnable() {
                                @Override public void run()
                                {
                                    // The reply answers the adapter entry at itemPosition. After
                                    // reply is called, deletePath is posted as a DeleFileBean and
                                    // the counter is reset for the next batch.
                                    PartiesMessage item = messageFromClientAdapter.getItem(itemPosition);
                                    position = 0;
                                    reply(item,"");
                                    EventBus.getDefault().post(new DeleFileBean(deletePath));
                                    MessageFromClientActivity.this.number = 0;
                                }
                            });
                        }
                    }

                    @Override
                    public synchronized void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        MessageFromClientActivity.this.number = 0;
                        MessageFromClientActivity.this.fileList.clear();
                        MessageFromClientActivity.this.dismissDialog();
                    }
                });
            }
        }else if(requestCode == 2010 && resultCode == RESULT_OK){
            refresh();
        }
    }

    /**
     * The activity serves as the upload progress listener, but progress is ignored.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }

    /**
     * Static, and holds the activity through a WeakReference, so a pending message does not keep a
     * finished activity alive. The cast assumes the referent is a MessageFromClientActivity.
     */
    static class WeakHandler extends Handler {

        WeakReference<Activity> mActivityReference;

        public WeakHandler(Activity act) {
            this.mActivityReference = new WeakReference<Activity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            // The message contents are ignored: every message leads to a refresh if the activity
            // still exists.
            Activity jumpActivity = mActivityReference.get();
            if (jumpActivity != null) {
                ((MessageFromClientActivity) jumpActivity).refresh();
            }

        }
    }

}
