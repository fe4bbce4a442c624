/*
 * Runs the site information chat for one emergency, identified by the pk_emergency argument that
 * newInstance stores and onCreateView reads. onCreateView loads the message history over HTTP,
 * restores a saved draft and registers for EventBus events, and onDestroyView unregisters. Text
 * typed in MessageView, a voice recording, or a file from the system picker goes to msg, which
 * shows the message at once in the adapter and posts it on EventBus. Recordings and picked files
 * are first uploaded through FTPUtils; the two upload paths share the number counter and the
 * fileList and thumbnailList fields. Incoming SiteMessageBean events update the style of rows
 * already shown.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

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
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.SiteMessageAdapter;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ChatRecordBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.beans.SendMessageBean;
import com.sylavex.lawwisdom.db.SiteMessageBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.UriGetPathUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.MessageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现场指令-现场信息
 */
public class SiteInformationFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OSSProgressCallback<PutObjectRequest> {
    /**
     * Passed with the picker intent in onFileOpen and checked again in onActivityResult to
     * recognise the file picker's result.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.messageView)
    MessageView messageView;
    FragmentActivity mActivity;
    String pk_emergency;
    SiteMessageAdapter mAdapter;
    /**
     * Filled in onVideoEnd, mapping each recording's local path to the file name after its last
     * slash.
     */
    HashMap<String, String> fileNameMapping = new HashMap<>();
    /**
     * Local id for outgoing messages, used and then incremented by msg: the first message gets 10,
     * the next 11, and so on for the life of the fragment.
     */
    private int pubMessageId = 10;
    /**
     * Object keys of finished uploads in the current batch; each one becomes a file message when
     * the batch completes, and then the list is cleared.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Object keys containing "thumbnail_" that have finished uploading; unlike fileList it is not
     * cleared when a batch ends.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Counts finished uploads for the current batch. It is shared by the file picker and voice
     * uploads and is reset to 0 when a batch ends.
     */
    private int number;
    public String userId = "";
    String remotePath;

    /**
     * Counts a failed upload toward the batch so the counter still reaches batchSize. If the
     * failure is the last upload to finish, the keys collected so far are cleared without being
     * sent. The toast is posted to the UI thread because upload callbacks may arrive off it.
     */
    private void onUploadFailed(int batchSize) {
        number++;
        if (number >= batchSize) {
            number = 0;
            fileList.clear();
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.showToast(mActivity.getApplication(), "文件发送失败");
            }
        });
    }

    /**
     * @param fileName 文件名
     */
    private void msg(String fileName, String filePath, String content) {
        // Returns without sending unless there is text content, or both a file name and a remote
        // path; a file message carries null content.
        if (!TextUtils.isEmpty(content)) {

        } else if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(filePath)) {

        } else {
            return;
        }
        SendMessageBean sendMessageBean = new SendMessageBean();
        // The sender is read from the logged-in user, so an execute-user record with user info
        // must exist.
        sendMessageBean.fromId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        sendMessageBean.fromName = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
        sendMessageBean.content = content;
        sendMessageBean.sourceId = pk_emergency;
        sendMessageBean.source = 2;
        sendMessageBean.fromUserType = 0;
        sendMessageBean.style = 1;
        sendMessageBean.messageType = 1;
        sendMessageBean.messageId = pubMessageId++;

        if (!TextUtils.isEmpty(fileName)) {
            sendMessageBean.fileName = fileName;
            sendMessageBean.filePath = filePath;
        }

        //发送事件并添加到adaper
        SiteMessageBean siteMessageBean = new SiteMessageBean(sendMessageBean);
        // Each message gets its own timer; 20 * 1000 ms after sending, its style is set to 2 and
        // the list redrawn, unless an EventBus update has already changed the row.
        siteMessageBean.timer = new Timer();
        siteMessageBean.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The activity may be gone after 20 seconds; the timer then does nothing, and
                // mAdapter is checked because onDestroyView nulls it.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            siteMessageBean.style = 2;
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        }, 20 * 1000);
        // msg is also called from upload callbacks, so the adapter is only touched on the UI
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addHolder(siteMessageBean);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Posting the bean is the only hand-off for delivery in this class; the adapter row is
        // shown before any answer arrives.
        EventBus.getDefault().post(sendMessageBean);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                Uri uri = data.getData();
                // The picked content Uri is resolved to a file system path; a path with no
                // existing file stops here with a toast.
                String filepath = UriGetPathUtils.getPath(mActivity, uri);
                File file = new File(filepath);
                if (!file.exists()) {
                    AvToast.makeText(getActivity().getApplicationContext(), "文件不存在");
                    return;
                }
                // Checking the network before uploading avoids starting a batch that would only
                // fail.
                if (!NetWorkUtils.checkEnable(getActivity().getApplicationContext())) {
                    CustomToast.showToast(getActivity().getApplication(), "暂无网络连接");
                    return;
                }
                ArrayList<String> inputList = new ArrayList<>();
                inputList.add(filepath);

                ArrayList<String> sendFilePath = FTPUtils.generalThumbnail(inputList);
                // A second, separate call builds the list that will also collect thumbnail keys
                // and is posted in DeleFileBean once the batch is flushed.
                final ArrayList<String> deletePath = FTPUtils.generalThumbnail(inputList);

                // The court id is passed to the upload helper as its id argument.
                String idCard = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
                FTPUtils.OSSForIdNoThumbnailProgress(sendFilePath,
                        mActivity, idCard, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                // A non-thumbnail key is recorded once, even if its success is
                                // reported twice.
                                if (!request.getObjectKey().contains("thumbnail_")) {
                                    if (!fileList.contains(request.getObjectKey())) {
                                        fileList.add(request.getObjectKey());
                                    }
                                }
                                // When a thumbnail key reports success again, the most recently
                                // seen thumbnail key is also queued as a file.
                                if (thumbnailList.contains(request.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }
                                if (request.getObjectKey().contains("thumbnail_")) {
                                    if (!thumbnailList.contains(request.getObjectKey())) {
                                        thumbnailList.add(request.getObjectKey());
                                    }
                                }

                                if (request.getObjectKey().contains("thumbnail_")) {
                                    deletePath.add(request.getObjectKey());
                                }

                                number++;
                                // The batch is flushed only once completed uploads reach the
                                // number of paths sent. onFailure also counts, so the batch ends
                                // once every upload has finished.
                                if (number >= sendFilePath.size()) {
                                    // Example: if sendFilePath has 2 entries and both succeed, the
                                    // first success sets number to 1 and sends nothing; the second
                                    // sets it to 2, and then one message per key in fileList goes
                                    // out, named by the text after the last slash.
                                    for (int i = 0; i < fileList.size(); i++) {
                                        String remotePath = fileList.get(i);
                                        String fileName = remotePath.substring(remotePath.lastIndexOf("/") + 1);
                                        msg(fileName, remotePath, null);
                                    }
                                    number = 0;
                                    fileList.clear();
                                    // Thumbnail keys gathered during the batch are handed off for
                                    // deletion only after the messages are sent.
                                    EventBus.getDefault().post(new DeleFileBean(deletePath));
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException,
                                                  ServiceException serviceException) {
                                // Uses the same batch size as onSuccess so a failure completes the
                                // count.
                                onUploadFailed(sendFilePath.size());
                            }
                        });
            }
        }
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteMessageBean siteMessageBean) {
        if (siteMessageBean == null) {
            return;
        }
        PLog.e("-------------------------:" + siteMessageBean);
        // The adapter matches the incoming bean to a row already shown and takes its new style;
        // then the list scrolls to the last row.
        mAdapter.updateStyle(siteMessageBean);
        mAdapter.notifyDataSetChanged();
        list.setSelection(mAdapter.getCount() - 1);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent; ButterKnife must bind before messageView or list is used
        // below.
        View view = inflater.inflate(R.layout.site_information_fragment_layout, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        mAdapter = new SiteMessageAdapter(mActivity, 0, messageView);
        mAdapter.initializedSetters(list);
        Bundle bundle = getArguments();
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // getArguments is expected to come from newInstance; a fragment created another way has no
        // bundle here.
        pk_emergency = bundle.getString("pk_emergency");

        // A draft saved by onDestroy under the same pk_emergency is put back into the input box.
        String value = AESSPUtils.getString(pk_emergency, null);
        if (!TextUtils.isEmpty(value)) {
            messageView.setLocalEditText(value, pk_emergency);
        }

        //初始化下拉刷新控件
        initRefreshLayout(mRefreshLayout, view);
        // Registration here is paired with unregister in onDestroyView, so events are received
        // only while the view exists.
        EventBus.getDefault().register(this);
        messageView.setMessageInter(getActivity(), new MessageView.MessageInter() {

            @Override
            public void onMessageSend(String text) {
                msg(null, null, text);
            }

            @Override
            public String onVideoStart() {
                // Builds the recording's local path from the temp folder, the user id and a
                // timestamp, with the .3gp extension.
                String id = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                return PathHolder.TEMP + "audio_" + id + Util.getTimeStampString() + ".3gp";
            }

            @Override
            public void onVideoEnd(String filePath) {
                if (!NetWorkUtils.checkEnable(getActivity().getApplication())) {
                    CustomToast.showToast(getActivity().getApplication(), "暂无网络连接");
                    return;
                }
                final String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                // The entry is keyed by the full local path, so each recording gets its own entry.
                fileNameMapping.put(filePath, fileName);
                ArrayList<String> inputList = new ArrayList<>();
                inputList.add(filePath);

                ArrayList<String> sendFilePath = FTPUtils.generalThumbnail(inputList);
                // Unlike the picker path, this list starts empty, so only thumbnail keys from the
                // upload are posted for deletion.
                final ArrayList<String> deletePath = new ArrayList<>();

                String idCard = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
                FTPUtils.OSSForIdNoThumbnailProgress(sendFilePath,
                        mActivity, idCard, SiteInformationFragment.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                            @Override
                            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                if (!request.getObjectKey().contains("thumbnail_")) {
                                    if (!fileList.contains(request.getObjectKey())) {
                                        fileList.add(request.getObjectKey());
                                    }
                                }
                                if (thumbnailList.contains(request.getObjectKey())) {
                                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                }
                                if (request.getObjectKey().contains("thumbnail_")) {
                                    if (!thumbnailList.contains(request.getObjectKey())) {
                                        thumbnailList.add(request.getObjectKey());
                                    }
                                }

                                if (request.getObjectKey().contains("thumbnail_")) {
                                    deletePath.add(request.getObjectKey());
                                }
                                number++;

                                // Same flush rule as the file picker path: only after every upload
                                // in the batch has finished.
                                if (number >= sendFilePath.size()) {

                                    // Same flush as the picker path, except that DeleFileBean is
                                    // posted before number and fileList are reset.
                                    for (int i = 0; i < fileList.size(); i++) {
                                        String remotePath = fileList.get(i);
                                        String fileName = remotePath.substring(remotePath.lastIndexOf("/") + 1);
                                        msg(fileName, remotePath, null);
                                    }
                                    EventBus.getDefault().post(new DeleFileBean(deletePath));
                                    number = 0;
                                    fileList.clear();
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException,
                                                  ServiceException serviceException) {
                                onUploadFailed(sendFilePath.size());
                            }
                        });

            }

            @Override
            public void onFileOpen() {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                // Started on the hosting activity with REQUEST_CODE, the same code that
                // onActivityResult checks.
                getActivity().startActivityForResult(intent, REQUEST_CODE);
            }
        });
        httpGetMessages();
        return view;
    }

    /**
     * 初始化刷新控件
     */
    private void initRefreshLayout(BGARefreshLayout mRefreshLayout, View view) {
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The loading-more view is shown, but onBGARefreshLayoutBeginLoadingMore returns false.
        mRefreshLayout.setIsShowLoadingMoreView(true);
        //下拉刷新文本
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        //设置刷新视图背景
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);

    }

    /**
     * The fragment is passed as the upload progress listener; progress is ignored.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    /**
     * A pull-down does not fetch again; history is loaded only by the call at the end of
     * onCreateView.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    void httpGetMessages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_emergency", pk_emergency);
        // Requests the message history of this emergency; the response is parsed into
        // GetCharRecordBean.
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_MESSAGES, params, new BeanCallBack<GetCharRecordBean>() {
            @Override
            public void onSuccess(GetCharRecordBean getCharRecordBean) {
                try {
                    if (getCharRecordBean != null && getCharRecordBean.data != null && getCharRecordBean.data.size() > 0) {
                        // An empty or missing result leaves the current rows as they are; only a
                        // non-empty result replaces them.
                        mAdapter.clear();

                        // The count is read after clear: if rows remain, history is inserted at
                        // index 0, ahead of them; otherwise it is appended.
                        if (mAdapter.getCount() > 0) {
                            mAdapter.addHolders(charRecord2SiteMessageBean(getCharRecordBean.data, mActivity.getApplicationContext()), 0);
                        } else {
                            mAdapter.addHolders(charRecord2SiteMessageBean(getCharRecordBean.data, mActivity.getApplicationContext()));
                        }

                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                                list.setSelection(mAdapter.getCount() - 1);
                                // Once history has loaded, pull-down refresh is turned off.
                                mRefreshLayout.setPullDownRefreshEnable(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // In finally so the refresh indicator stops even when conversion or the
                    // adapter throws.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.endRefreshing();
                        }
                    });
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // A failed request leaves the list unchanged and only stops the refresh indicator.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.endRefreshing();
                    }
                });
            }
        }, GetCharRecordBean.class);
    }

    /**
     * Copies each ChatRecordBean field by field into a new SiteMessageBean, in the same order.
     * messageType is 1 when the record's fromId equals the current user's id and 0 otherwise; e.g.
     * for user "u1", a record from "u1" gets 1 and one from "u2" gets 0. If the user id is empty,
     * every record gets 0. The context argument is not read.
     */
    public static ArrayList<SiteMessageBean> charRecord2SiteMessageBean(ArrayList<ChatRecordBean> data, Context context) {
        int size = data.size();
        ArrayList<SiteMessageBean> siteMessageBeans = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            String userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
            SiteMessageBean siteMessageBean = new SiteMessageBean();
            ChatRecordBean chatRecordBean = data.get(i);
            siteMessageBean.fileName = chatRecordBean.fileName;
            siteMessageBean.fromName = chatRecordBean.fromName;
            siteMessageBean.content = chatRecordBean.content;
            siteMessageBean.filePath = chatRecordBean.filePath;
            siteMessageBean.sendTime = chatRecordBean.sendTime;
            siteMessageBean.lng = chatRecordBean.lng;
            siteMessageBean.lat = chatRecordBean.lat;
            siteMessageBean.position = chatRecordBean.position;
            siteMessageBean.source = chatRecordBean.source;
            siteMessageBean.id = chatRecordBean.id;
            siteMessageBean.ajbs = chatRecordBean.ajbs;
            siteMessageBean.isRead = chatRecordBean.isRead;
            if (!TextUtils.isEmpty(userId) && userId.equals(chatRecordBean.fromId)) {
                siteMessageBean.messageType = 1;
            } else {
                siteMessageBean.messageType = 0;
            }
            siteMessageBeans.add(siteMessageBean);
        }
        return siteMessageBeans;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released and nulled so the pending message timers skip their redraw.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);


    }


    /**
     * @param pk_emergency 警情编号
     */
    public static SiteInformationFragment newInstance(String pk_emergency) {
        // Storing pk_emergency in the arguments lets onCreateView read it back when the view is
        // built.
        SiteInformationFragment siteInformationFragment = new SiteInformationFragment();
        Bundle args = new Bundle();
        args.putString("pk_emergency", pk_emergency);
        siteInformationFragment.setArguments(args);
        return siteInformationFragment;
    }

    @Override
    public void onDestroy() {
        // A draft is saved only when both the input text and pk_emergency are non-empty; otherwise
        // nothing is written.
        if (TextUtils.isEmpty(messageView.getEditText())
                || TextUtils.isEmpty(pk_emergency)) {
        } else {
            AESSPUtils.saveString(pk_emergency, messageView.getEditText());
        }
        super.onDestroy();
    }
}
