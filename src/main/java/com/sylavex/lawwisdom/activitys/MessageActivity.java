/*
 * Shows a chat with one peer (mToUser) and optionally ties it to a case by ajbs and ah. Message
 * history is fetched from the server page by page, and pull-down fetches the next page number.
 * Text, picked files and voice recordings are not posted here: they are turned into a
 * SendMessageBean and handed to EventBus. Files are first uploaded to OSS, and the shared
 * fileList, thumbnailList and number fields collect upload results until a batch completes.
 * Incoming SiteMessageBean events are appended at the bottom, and onCreate must set mToUser before
 * the first history request because that request reads its cuserid.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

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
import com.sylavex.lawwisdom.adapters.SiteMessageAdapter;
import com.sylavex.lawwisdom.beans.ChatRecordBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.GetChartListBean;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
import com.sylavex.lawwisdom.beans.SendMessageBean;
import com.sylavex.lawwisdom.db.SiteMessageBean;
import com.sylavex.lawwisdom.mvp.login.ExecuteLoginBean;
import com.sylavex.lawwisdom.sitecommand.SiteInformationFragment;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;
import com.sylavex.lawwisdom.view.MessageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest>, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Request code for the photo picker started in onFileOpen; onActivityResult only handles
     * results carrying this code.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_title)
    TextView tvTitle;//顶部标题
    @BindView(R.id.tv_ah)
    TextView tv_ah;//案号
    @BindView(R.id.messageView)
    MessageView messageView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Peer of the conversation, read from the "user" extra; history queries, sending and
     * incoming-event filtering all use its cuserid.
     */
    OnLineUserBean mToUser;
    SiteMessageAdapter mAdapter;
    /**
     * Conversation source from the "source" extra, default 1; any other value adds "type" and
     * "ajbs" to history queries and is copied into every sent message.
     */
    int source;

    /**
     * Case identifier from the "cooId" extra, sent with queries when source is not 1 and with
     * every outgoing message.
     */
    String ajbs;
    String ah;
    String remotePath;
    /**
     * Filled in onVideoEnd with the recording's local path mapped to its bare file name.
     */
    HashMap<String, String> fileNameMapping = new HashMap<>();
    private int pageSize = 15;
    /**
     * Page number of the oldest page merged so far, overwritten with the server's pageIndex after
     * each non-empty response.
     */
    private int pageIndex = 1;
    private BGANormalRefreshViewHolder refreshViewHolder;
    /**
     * When true, the next successful history load scrolls to the last row and clears the flag; msg
     * sets it again after each send.
     */
    private boolean isFirst;//加载后是否滚动到最新消息
    private int toUserType;
    private int count;
    /**
     * Server-reported page count (bean.data.last); it stays 0 until a non-empty page arrives.
     */
    private int last;
    /**
     * Object keys of finished uploads in the current batch, turned into file messages once the
     * batch is complete and then cleared.
     */
    private ArrayList<String> fileList = new ArrayList<>();//上传的文件地址
    /**
     * Thumbnail keys seen across uploads; it is never cleared, so it grows for the lifetime of the
     * activity.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Count of successful uploads in the current batch, compared with the number of files queued.
     */
    private int number;//上传的文件数
    /**
     * All history merged so far, with the most recently fetched page first, used to rebuild the
     * list on every load.
     */
    private ArrayList<ChatRecordBean> histryList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Picker results arrive here from onFileOpen; other request codes and cancelled picks are
        // ignored.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK && data != null) {

                //上传选中的文件，全部完成后逐个发送文件消息
                ArrayList<String> select = data.getStringArrayListExtra("picker_result");
                // Without a network the batch is dropped before any upload starts, so nothing is
                // sent.
                if (!NetWorkUtils.checkEnable(MessageActivity.this)) {
                    CustomToast.showToast(MessageActivity.this, "暂无网络连接");
                    return;
                }
                // The upload list is derived from the picked paths, and the batch is judged
                // complete against this derived list's size, not the number picked.
                ArrayList<String> fileUrllist = FTPUtils.generalThumbnail(select);
                ArrayList<String> files = new ArrayList<>();
                FTPUtils.OSSForIdNoThumbnailProgress(fileUrllist, MessageActivity.this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Non-thumbnail keys are recorded once each; a duplicate success for the
                        // same key does not add a second message.
                        if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                            fileList.add(request.getObjectKey());
                        }
                        // A key already in thumbnailList means that thumbnail succeeded before, so
                        // the most recently recorded thumbnail is queued as a file message too.
                        if (thumbnailList.contains(request.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                            thumbnailList.add(request.getObjectKey());
                        }
                        // Every thumbnail key is also collected into files, which is posted as a
                        // DeleFileBean once the batch finishes.
                        if (request.getObjectKey().contains("thumbnail_")) {
                            files.add(request.getObjectKey());
                        }
                        countFinished();
                    }

                    // Messages go out only after the finished-upload count reaches the list
                    // size; with 3 queued uploads the third to finish triggers sending.
                    // onFailure counts a failed upload too, so the batch still completes.
                    private void countFinished() {
                        number++;
                        if (number >= fileUrllist.size()) {
                            for (int i = 0; i < fileList.size(); i++) {
                                // The message's file name is the text after the last "/" of the
                                // object key, e.g. "dir/a.jpg" gives "a.jpg"; the full key is sent
                                // as the path.
                                String fileName = fileList.get(i).substring(fileList.get(i).lastIndexOf("/") + 1);
                                msg(fileName, fileList.get(i), null);
                            }
                            EventBus.getDefault().post(new DeleFileBean(files));
                            // Resetting the counter and list readies them for the next batch,
                            // because both are activity fields shared by the picker and recording
                            // uploads.
                            number = 0;
                            fileList.clear();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(MessageActivity.this, "文件上传失败");
                            }
                        });
                        countFinished();
                    }
                });

            }
        }
    }

    /**
     * Requests one page of history with the peer, with scope fixed at "1", and merges it in front
     * of what has already been loaded.
     */
    void httpGetMessages(int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scope", "1");
        map.put("toid", mToUser.cuserid);
        map.put("pageIndex", index + "");
        map.put("pageSize", pageSize + "");
        if (source != 1) {
            map.put("type", source + "");
            map.put("ajbs", ajbs);
        }

        HttpWorkUtils.getInstance().post(Constants.GET_EMERGENCY_MESSAGES, map, new BeanCallBack<GetChartListBean>() {
            @Override
            public void onSuccess(final GetChartListBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Nothing changes when the server reports an error or returns an empty
                            // page; only the refresh indicator is stopped in finally.
                            if (!bean.iserror) {
                                if (bean.data != null && bean.data.list != null && bean.data.list.size() > 0) {
                                    last = bean.data.last;
                                    pageIndex = bean.data.pageIndex;
                                    // The merged size assumes every earlier page was full: with
                                    // pageSize 15, page 2 holding 15 items gives 15 + 1*15 = 30
                                    // rows, where rows 0–14 are the new page and rows 15–29 come
                                    // from histryList. If histryList is shorter than that, get
                                    // throws, and the catch below shows an error toast.
                                    int totalSize = bean.data.list.size() + (bean.data.pageIndex - 1) * pageSize;
                                    ArrayList<ChatRecordBean> chartList = new ArrayList<ChatRecordBean>();
                                    for (int i = 0; i < totalSize; i++) {
                                        if (i < bean.data.list.size()) {
                                            chartList.add(bean.data.list.get(i));
                                        } else {
                                            chartList.add(histryList.get(i - bean.data.list.size()));
                                        }
                                    }
                                    histryList = chartList;

                                    // After the first load the whole merged list is passed with a
                                    // position argument of 0; on the first load it is passed
                                    // without one.
                                    if(mAdapter.getCount()>0){
                                        mAdapter.addHolders(SiteInformationFragment.charRecord2SiteMessageBean(histryList,getApplicationContext()),0);
                                    }else{
                                        mAdapter.addHolders(SiteInformationFragment.charRecord2SiteMessageBean(histryList,getApplicationContext()));
                                    }
                                    mAdapter.notifyDataSetChanged();
                                    // Scrolling to the last row happens only for the initial load
                                    // or the load right after a send, so paging back through older
                                    // messages keeps the user's position.
                                    if (mAdapter.getCount() > 0 && isFirst) {
                                        list.setSelection(mAdapter.getCount() - 1);
                                        isFirst = false;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("manny", Log.getStackTraceString(e));
                            CustomToast.showToast(MessageActivity.this, "读取历史消息发生错误");
                        } finally {
                            // The refresh indicator is stopped on every outcome, including
                            // exceptions, so pull-down is never left spinning.
                            mRefreshLayout.endRefreshing();
                        }
                    }
                });
                // The OK result is set on the callback thread as soon as any response is parsed,
                // whether or not the server flagged an error.
                Intent data = new Intent();
                setResult(RESULT_OK, data);

            }

            @Override
            public void onFail(final com.sylavex.lawwisdom.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.endRefreshing();
                    }
                });
            }
        }, GetChartListBean.class);

    }
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Once the loaded page equals the server's last page, pull-down only shows a top-reached
        // hint. Before any data arrives last is 0, so a pull-down requests page 2.
        if (pageIndex == last) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshViewHolder.setPullDownRefreshText("已经到顶了");
                    mRefreshLayout.endRefreshing();
                }
            });
            return;
        }
        int index = pageIndex + 1;
        httpGetMessages(index);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so history grows only through pull-down.
        return false;
    }

    /**
     * @param fileName 文件名
     * @param pathname 服务器的文件路径
     * @param content  文字消息
     */
    private void msg(String fileName, String pathname, String content) {
        // A missing peer is reported with a toast and nothing is sent.
        if (mToUser == null) {
            AvToast.makeText(getApplicationContext(), "被发送人为空");
            return;
        }
        // A text message needs content, and a file message needs both a name and a path; for
        // example msg("a.jpg", null, null) is dropped silently.
        if (TextUtils.isEmpty(content) && (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(pathname))) {
            return;
        }

        ExecuteLoginBean.UserInfoBean userInfo = ContextApplicationLike.getExecueUserInfo().getUser_info();

        SendMessageBean messageBean = new SendMessageBean();
        // The sender id is the logged-in user's court id, and the sender type is always 0, while
        // the receiver type comes from the "toUserType" extra.
        messageBean.fromId = userInfo.getCourtId();
        messageBean.fromName = userInfo.getName();
        messageBean.toId = mToUser.cuserid;
        messageBean.toName = mToUser.userName;
        messageBean.content = content;

        messageBean.source = source;
        if (!TextUtils.isEmpty(fileName)) {
            messageBean.fileName = fileName;
            messageBean.filePath = pathname;
        }
        messageBean.fromUserType = 0;
        messageBean.toUserType = toUserType;
        messageBean.ajbs = ajbs;
        messageBean.ah = ah;
        // Sending means posting the bean on EventBus, so this activity neither calls the server
        // nor adds the message to its list here.
        EventBus.getDefault().post(messageBean);
        isFirst = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.message_activity_layout);

        ButterKnife.bind(this);
        // Registration must come before any events are expected and is undone in onDestroy.
        EventBus.getDefault().register(this);

        // The adapter receives messageView and is attached to the list before any history arrives.
        mAdapter = new SiteMessageAdapter(this, 0, messageView);
        mAdapter.initializedSetters(list);
        ActivityManagerUtil.getAppInstance().addActivity(this, MessageActivity.class);
        topview.setFinishActivity(this);


        initRefreshLayout(mRefreshLayout);
        isFirst = true;
        Intent intent = getIntent();
        source = intent.getIntExtra("source", 1);
        toUserType = intent.getIntExtra("toUserType", 0);
        ajbs = intent.getStringExtra("cooId");
        // The title is shown only when both court name and judge name are present and non-empty,
        // otherwise it is hidden.
        if (intent.hasExtra("courtName") && intent.hasExtra("name")) {
            String courtName = getIntent().getStringExtra("courtName"); //当前法院
            String name = getIntent().getStringExtra("name"); //法官姓名
            if (!TextUtils.isEmpty(courtName) && !TextUtils.isEmpty(name)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("您正在与" + courtName + name + "法官交谈");
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // The case number is passed to the adapter even when empty, but the label is only set when
        // the number is non-empty.
        if (intent.hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
            if (!TextUtils.isEmpty(ah)) {
                tv_ah.setText("关联案件:" + ah);
            }
            mAdapter.setAh(ah);
        }
        // An "sffk" extra equal to "2" hides the input bar, so this screen becomes read-only.
        if (intent.hasExtra("sffk") && "2".equals(getIntent().getStringExtra("sffk"))) {
            messageView.setVisibility(View.GONE);
        }

        source = intent.getIntExtra("source", 1);
        ajbs = intent.getStringExtra("cooId");

        // mToUser stays null without a "user" extra, and the history request at the end of
        // onCreate dereferences it.
        if (intent.hasExtra("user"))
            mToUser = intent.getParcelableExtra("user");
        if (intent.hasExtra("message")) {
            SiteMessageBean messageBean = getIntent().getParcelableExtra("message");
        }
        messageView.setMessageInter(this, new MessageView.MessageInter() {

            @Override
            public void onMessageSend(String content) {
                msg(null, null, content);
            }

            // Returns the local path where the next recording is saved: the temp folder, then
            // "audio_", the user id, a timestamp and ".3gp".
            @Override
            public String onVideoStart() {
                ExecuteLoginBean.UserInfoBean userInfo = ContextApplicationLike.getExecueUserInfo().getUser_info();
                String userId = userInfo.getId();
                return PathHolder.TEMP + "audio_" + userId + Util.getTimeStampString() + ".3gp";
            }

            // Uploads one finished recording with the same batch logic as the picker, so the
            // recording is sent only after every queued upload for it has finished.
            @Override
            public void onVideoEnd(String path) {
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                fileNameMapping.put(path, fileName);
                ArrayList<String> arrayList = new ArrayList<>();
                arrayList.add(path);
                // Offline, the path is already in fileNameMapping, but nothing is uploaded or
                // sent.
                if (!NetWorkUtils.checkEnable(MessageActivity.this)) {
                    CustomToast.showToast(MessageActivity.this, "暂无网络连接");
                    return;
                }
                ArrayList<String> fileUrllist = FTPUtils.generalThumbnail(arrayList);
                ArrayList<String> files = new ArrayList<>();
                FTPUtils.OSSForIdNoThumbnailProgress(fileUrllist, MessageActivity.this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), MessageActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                            fileList.add(request.getObjectKey());
                        }
                        if (thumbnailList.contains(request.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                            thumbnailList.add(request.getObjectKey());
                        }
                        if (request.getObjectKey().contains("thumbnail_")) {
                            files.add(request.getObjectKey());
                        }
                        number++;
                        if (number >= fileUrllist.size()) {
                            for (int i = 0; i < fileList.size(); i++) {
                                String fileName = fileList.get(i).substring(fileList.get(i).lastIndexOf("/") + 1);
                                msg(fileName, fileList.get(i), null);
                            }
                            EventBus.getDefault().post(new DeleFileBean(files));
                            number = 0;
                            fileList.clear();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(MessageActivity.this, "文件上传失败");
                            }
                        });
                        number++;
                        if (number >= fileUrllist.size()) {
                            number = 0;
                            fileList.clear();
                        }
                    }
                });

            }

            @Override
            public void onFileOpen() {
                // The picker opens with camera disabled, select mode 1 and at most 9 items, and
                // returns its selection to onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(MessageActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", false);
                intent.putExtra("select_mode", 1);
                intent.putExtra("max_num", 9);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // The first load uses pageIndex 1, and isFirst is true, so the list scrolls to the newest
        // message.
        httpGetMessages(pageIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the stored intent is replaced; the extras read in onCreate are not read again, so
        // the peer and case fields keep their first values.
        setIntent(intent);
    }

    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        // Pull-down is briefly disabled while the delegate and view holder are installed, then
        // enabled again with the "pull to load more" text.
        mRefreshLayout.setPullDownRefreshEnable(false);
        mRefreshLayout.setDelegate(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(getApplicationContext(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setPullDownRefreshEnable(true);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
        isFirst = true;
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtil.getAppInstance().removeMapActivity(this);
        // Pairs with the registration in onCreate so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back removes the activity from the manager and finishes it, then still passes the key to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManagerUtil.getAppInstance().removeMapActivity(this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteMessageBean message) {
        if (message == null)
            return;
        // A chat message (type 0) from anyone other than the current peer is ignored; messages of
        // other types are shown whatever their sender.
        if (!message.fromId.equals(mToUser.cuserid) && message.messageType == 0)
            return;

        PLog.e("-------------------------:" + message.toString());

        int messageType = message.messageType;
        ArrayList<SiteMessageBean> siteMessage = new ArrayList<>();
        siteMessage.add(message);
        // The incoming message is appended as a single row and the list jumps to it.
        mAdapter.addHolders(siteMessage);
        mAdapter.notifyDataSetChanged();
        list.setSelection(mAdapter.getCount() - 1);
        // A request for the current page is sent afterwards, but its callbacks leave the list and
        // all paging fields unchanged.
        getMessages(pageIndex);
    }

    /**
     * 更新消息状态
     *
     * @param messageId
     */
    void updata(String messageId) {
        // Posts the message id to the status-update endpoint and ignores both success and failure.
        HashMap<String, String> map = new HashMap<>();
        map.put("messageId", messageId);
        HttpWorkUtils.getInstance().post(Constants.UP_MESSAGE, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, GetBaseBean.class);
    }

    /**
     * Builds the same query as httpGetMessages for the given page.
     */
    void getMessages(int index) {
        HashMap<String, String> map = new HashMap<>();
        map.put("scope", "1");
        map.put("toid", mToUser.cuserid);
        map.put("pageIndex", index + "");
        map.put("pageSize", pageSize + "");
        if (source != 1) {
            map.put("type", source + "");
            map.put("ajbs", ajbs);
        }

        HttpWorkUtils.getInstance().post(Constants.GET_EMERGENCY_MESSAGES, map, new BeanCallBack<GetChartListBean>() {
            @Override
            public void onSuccess(GetChartListBean bean) {


            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, GetChartListBean.class);
    }
}
