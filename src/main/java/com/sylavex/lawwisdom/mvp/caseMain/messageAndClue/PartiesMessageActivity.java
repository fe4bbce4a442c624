/*
 * Shows the messages left on one case, identified by the ajbs extra, and lets the user reply with
 * an audio recording. refresh posts a fetch for the case's messages. On success, every entry with
 * isread 0 is reported back as read in a single comma-joined call, and the adapter is cleared and
 * refilled on the UI thread. The recorder is started from the adapter with request code 1003. Its
 * result is uploaded through FTPUtils, the uploaded object keys collect in fileList, and once
 * every expected upload callback has arrived, reply posts them against the message at
 * itemPosition. A successful reply sends a message to WeakHandler, which calls refresh; a text
 * reply (request code 2009) calls refresh directly.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseWebActivity;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PartiesMessageActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    public static final int AUDIO_RECORD_REQUEST = 100;//录音

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.case_name)
    TextView case_name;
    @BindView(R.id.empty_view)
    TextView empty_view;
    /**
     * Case key taken from the launching intent; refresh returns at once and caseinfo only shows a
     * toast when it is empty.
     */
    String ajbs;
    /**
     * Defaults to 0 when the caller passes no position; it is echoed in the MessageOrClueEvent
     * posted after messages are marked read, and it is set to 0 just before an audio reply.
     */
    int position;
    PartiesMessageAdapter mAdapter;
    //已上传的文件
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Object keys of thumbnail uploads seen so far; it is not cleared anywhere here, so it keeps
     * growing for the life of the screen.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Holds this activity only weakly; reply sends it message 1 after a successful post so the
     * list reloads.
     */
    WeakHandler mHandler = new WeakHandler(this);
    /**
     * Only ever set to 1 here, so the success callback always clears the adapter and each reload
     * replaces the rows instead of appending.
     */
    int page = 1;
    ArrayList<PartiesMessage> unReadMessage = new ArrayList<>();
    /**
     * Local path of the last recording, filled from the 1003 result; after a successful reply it
     * is handed to DatabaseHelper.modifyUploadStatus and then set to null.
     */
    private String mAudio_path;
    /**
     * Counts upload completions for the current recording; when it reaches the size of the list
     * handed to the uploader, the reply is sent and the count returns to 0.
     */
    private int number;
    /**
     * Stays null unless the launching intent carries a pkEmergency extra.
     */
    String pkEmergency;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parties_message_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        if(intent.hasExtra("pkEmergency")){
            pkEmergency = intent.getStringExtra("pkEmergency");
        }
        String ah = intent.getStringExtra("ah");
        position = intent.getIntExtra("position",0);
        case_name.setText(ah);
        // The adapter must exist before refresh, because the fetch callback clears and fills
        // mAdapter.
        mAdapter = new PartiesMessageAdapter(this, 0);
        mAdapter.initializedSetters(list);
        refresh();
    }

    /**
     * Reloads from the first page; with no ajbs nothing is requested and no dialog is shown.
     */
    public void refresh() {
        if (TextUtils.isEmpty(ajbs)) {
            return;
        }
        page = 1;
        getMesages(ajbs, 1);
    }

    /**
     * Shows the loading dialog and posts ajbs with fixed isread and origin values; the dialog is
     * dismissed in the UI runnable once the response is handled.
     */
    void getMesages(String ajbs, int page) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        params.put("isread", String.valueOf(99));
        params.put("origin","1");
        HttpWorkUtils.getInstance().post(Constants.GET_PARTIES_MESSAGES, params, new BeanCallBack<TheGetPartiesMessageBean>() {
            @Override
            public void onSuccess(TheGetPartiesMessageBean bean) {
                try {
                    if (bean != null) {
                        if (bean.data != null && bean.data.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            // Collects the pkmessage of every unread entry. For example, keys a,
                            // b, c with isread 0, 1, 0 build "a,c,", which is trimmed to "a,c" and
                            // sent with read status 1.
                            for (PartiesMessage message : bean.data) {
                                if (message.isread == 0) {
                                    sb.append(message.pkmessage).append(",");
                                }
                            }
                            String ms = sb.toString();
                            if (!TextUtils.isEmpty(ms)) {
                                // Every appended key is followed by a comma, so whenever the
                                // builder is non-empty its last character is removed.
                                if (ms.endsWith(",")) {
                                    sb.deleteCharAt(sb.length() - 1);
                                }
                                setReadStatus(sb.toString(), "1");
                            }
                        }
                    }

                    // The adapter and views are only changed inside runOnUiThread, whatever thread
                    // delivered the response.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disDialog();
                            // Because page is 1 after every refresh, old rows are always cleared
                            // before the new data is added.
                            if (PartiesMessageActivity.this.page == 1) {
                                mAdapter.clear();
                            }
                            if (bean != null && bean.data != null && bean.data.size() > 0) {
                                mAdapter.addHolders(bean.data);
                            } else {
                                // With no data, empty_view gets its text and is installed as the
                                // list's empty view.
                                empty_view.setText("没有留言");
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
                disDialog();
                handleError(e);
            }
        }, TheGetPartiesMessageBean.class);
    }

    /**
     * Posts an audio reply to bean, copying its case, party and judge fields and linking it
     * through sourceid to bean.pkmessage. The object keys in fileList are comma-joined into
     * messagesound, while messageSound only fills message_details. fydm is read from the logged-in
     * user's court.
     */
    void reply(PartiesMessage bean, String messageSound) {
        showDialog();
        HashMap map = new HashMap<>();
        map.put("vcaseNo", bean.vcaseno);
        map.put("ajbs", bean.ajbs);
        map.put("origin", "2");
        map.put("message_type", "2");
        map.put("party", bean.party);
        map.put("party_code", bean.partycode);
        map.put("party_law_status", bean.partylawstatus);
        map.put("judge_name", bean.judgename);
        map.put("sourceid", bean.pkmessage);
        map.put("message_details", messageSound);
        map.put("pk_judge", bean.pkjudge);
        map.put("isManager", "0");
        map.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId());
        map.put("messagetype", bean.message_type + "");
        map.put("close", bean.close);
        map.put("belongCourt", bean.belongCourt);
        StringBuilder sb = new StringBuilder();
        //如果文件已经上传，参数就要单独拼接
        if (fileList != null && fileList.size() > 0) {
            int size = fileList.size();
            // Commas go only between entries, so keys k1 and k2 give "k1,k2"; the endsWith check
            // below only fires when a key itself ends with a comma.
            for (int n = 0; n < size; n++) {
                sb.append(fileList.get(n));
                if (n != size - 1) {
                    sb.append(",");
                }
            }
            if(sb.toString().endsWith(",")){
                sb.deleteCharAt(sb.length() - 1);
            }
        }

        // An empty fileList sends an empty messagesound.
        map.put("messagesound", sb.toString());

        HttpWorkUtils.getInstance().post(Constants.REPLY_PARTIES_MESSAGES, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
                // fileList is emptied on every success response, including one whose iserror flag
                // is set.
                fileList.clear();
                try {
                    if (!bean.iserror) {
                        ArrayList<String> paths = new ArrayList<>();
                        // Only the recording's path is marked as uploaded, so mAudio_path must
                        // still hold it here and is nulled afterwards.
                        paths.add(mAudio_path);
                        DatabaseHelper.modifyUploadStatus(paths, getApplicationContext());//修改上传状态
                        mAudio_path = null;
                        // Message 1 makes WeakHandler call refresh, so the list reloads with the
                        // new reply.
                        mHandler.sendEmptyMessage(1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("回复成功");
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
            }
        }, GetBaseBean.class);
    }


    /**
     * Downloads params[1] over FTP on a new thread into PathHolder.TEMP; params[0] is not read.
     * When the download finishes, the dialog is dismissed and playAudio runs on the UI thread.
     */
    public void downLoadAudio(String[] params) {
        showDialog();
        //启动子线程来执行下载任务
        new Thread() {
            @Override
            public void run() {
                try {
                    new FTPUtils().download(params[1], PathHolder.TEMP + params[1], new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int value, int maxSize) {
                            // Completion is judged from progress alone: a callback whose value
                            // equals maxSize, for example 2048 of 2048, starts playback.
                            if (value == maxSize) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        disDialog();
                                        playAudio(PathHolder.TEMP + params[1]);
                                    }
                                });
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 播放音频文件
     */
    public void playAudio(String url) {
        // 自定义intent
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = Uri.fromFile(new File(url));
        intent.setDataAndType(uri, "audio/*");
        startActivity(intent);
    }

    /**
     * Handles two results: 1003 from the recorder, whose IMG_LIST extra carries the recording
     * path, and 2009 from the text-reply screen, which reloads on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                mAudio_path = data.getStringExtra("IMG_LIST");
                // Without a network the path is still stored, but nothing is uploaded or replied.
                if (!NetWorkUtils.checkEnable(this)) {
                    CustomToast.showToast(this, "暂无网络连接");
                    return;
                }
                showDialog();
                ArrayList<String> paths = new ArrayList<>();
                paths.add(mAudio_path);
                // The list returned by generalThumbnail is what gets uploaded, and its size sets
                // how many success callbacks must arrive before replying.
                ArrayList<String> thumb = FTPUtils.generalThumbnail(paths);
                ArrayList<String> deletePaths = new ArrayList<>();
                FTPUtils.OSSForIdNoThumbnailProgress(thumb, this,
                        ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                disDialog();
                                // A key without thumbnail_ is added to fileList once. Keys
                                // containing thumbnail_ go to thumbnailList and to deletePaths.
                                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                                    fileList.add(request.getObjectKey());
                                }
                                // A key already seen in thumbnailList also appends the newest
                                // thumbnail key to fileList.
                                if (thumbnailList.contains(request.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }
                                if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                                    thumbnailList.add(request.getObjectKey());
                                }
                                if (request.getObjectKey().contains("thumbnail_")) {
                                    deletePaths.add(request.getObjectKey());
                                }
                                // With two entries in thumb, the second success raises number to 2
                                // and triggers the reply.
                                number++;
                                if (number >= thumb.size()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // itemPosition was set by the adapter when that row's
                                            // record button was tapped, so the reply targets that
                                            // message.
                                            PartiesMessage item = mAdapter.getItem(itemPosition);
                                            position = 0;
                                            // reply builds its request from fileList
                                            // synchronously, so clearing fileList afterwards keeps
                                            // the keys already sent; the thumbnail keys go out
                                            // through EventBus as a DeleFileBean.
                                            reply(item,"");
                                            EventBus.getDefault().post(new DeleFileBean(deletePaths));
                                            number = 0;
                                            fileList.clear();
                                        }
                                    });
                                }

                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                // A failed upload does not advance number, so no reply is sent for
                                // this recording.
                                disDialog();
                            }
                        });
            }
        }else if(requestCode == 2009){
            //文字回复
            if(resultCode == RESULT_OK){
                refresh();
            }
        }
    }



    /**
     * Opens CaseWebActivity for the current ajbs; when ajbs is empty it only shows a re-login
     * toast.
     */
    @OnClick(R.id.imageView)
    void caseinfo() {
        if(TextUtils.isEmpty(ajbs)){
            CustomToast.showToast(this,"案件信息错误，请重新登录！");
            return;
        }
        Intent intent = new Intent(this, CaseWebActivity.class);
        intent.putExtra("ajbs", ajbs);
        startActivity(intent);
    }




    /**
     * Written by the adapter's record button before the recorder starts; read once the uploads
     * finish to pick the message being replied to.
     */
    public int itemPosition;
    //查看留言删除未读标识
    void setReadStatus(String pk_msg, String readStatus) {
        // pk_messages may hold several keys joined with commas, so one call marks every unread
        // message of a fetch.
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_messages", pk_msg);
        params.put("isread", readStatus);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, params,new BeanCallBack<GetBaseBean>(){
            @Override
            public void onSuccess(GetBaseBean bean) {
                try {
                    if (!bean.iserror) {
                        EventBus.getDefault().post(new MessageOrClueEvent(0,position));//未读数量刷新
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {

            }
        },GetBaseBean.class);
    }



    /**
     * Upload progress is ignored; only the completion callback in onActivityResult acts on
     * uploads.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }

    /**
     * The weak reference lets a finished activity be collected while messages are pending. Every
     * message, whatever its what, calls refresh if the activity is still reachable.
     */
    static class WeakHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public WeakHandler(Activity context) {
            mActivityReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivityReference.get();
            if (activity != null) {
                ((PartiesMessageActivity) activity).refresh();
            }
        }
    }

}
