/*
 * Shows the detail of one notice received by the current user. onCreate reads the "emnId" extra
 * and asks the presenter for the detail; the presenter answers through setMessageNoticeDetail,
 * which fills the header texts and read counters and turns the comma-separated emnFile string into
 * attachment entries. Those entries live in the list data, which MessageAttachmentAdapter displays
 * directly; a background task then fills each entry's size and refreshes the adapter on the UI
 * thread. Tapping an attachment opens it by type through lookOver and downloads it with OkGo into
 * the announcement folder unless a file of that name is already there. onDestroy cancels those
 * downloads and releases the view bindings.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExecuteMessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DataUtil;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.ThreadTask;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 通知公告详情接收
 */
public class MessageNoticeRevicerDetailActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView {

    private Context mContext;

    /**
     * Binder returned by ButterKnife.bind in onCreate; it stays null until then, which is why
     * onDestroy checks it before unbinding.
     */
    private Unbinder bind;
    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.rc_fujian)
    RecyclerView rcFujian;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_court)
    TextView tvCourt;
    /**
     * Backing list shared with the adapter: setMessageNoticeDetail appends to it, the click
     * listener reads it by position, and the size task iterates it on a worker thread.
     */
    private List<MessageNoticeFileBean> data = new ArrayList<>();
    private MessageAttachmentAdapter mMessageAttachmentAdapter;


    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_revicer_detail_layout);
        mContext = this;
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and initAdapter must follow binding because it uses rcFujian.
        bind = ButterKnife.bind(this);
        initAdapter();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

        }
        topView.setFinishActivity(this);


        Intent intent = getIntent();
        // Without the extra, emnId keeps its initial value and the request is still sent with it.
        if (intent.hasExtra("emnId")) {
            emnId = intent.getStringExtra("emnId");
        }
        // The request uses the logged-in user's id; the result arrives later through
        // setMessageNoticeDetail, not as a return value.
        mvpPresenter.getMessageNoticeDetail(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), emnId);

    }

    /**
     * Attaches a vertical list to rcFujian with an adapter over the same data list, so later
     * changes to data only need notifyDataSetChanged to show.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        // End tip reads "No more records".
        loadMoreView.setEndTips("没有更多记录");
        mMessageAttachmentAdapter = new MessageAttachmentAdapter(R.layout.item_attchment_layout, data);
        rcFujian.setLayoutManager(linearLayoutManager);
        rcFujian.setAdapter(mMessageAttachmentAdapter);
        mMessageAttachmentAdapter.notifyDataSetChanged();

        mMessageAttachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored urls are relative, so the base URL is prepended; for a stored url ending
                // in /docs/a.pdf, fileName becomes a.pdf, the text after the last slash.
                picurl = Constants.HTTPIMAGEURL + data.get(position).getUrl();
                fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
                // The attachment is opened from the remote URL first; the local download below
                // runs regardless of which viewer was chosen.
                lookOver(picurl);

                //2,判断本地目录是否存在
                File localFile = new File(PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH);
                if (!localFile.exists()) {
                    // mkdirs also creates any missing parent folders of the download directory.
                    localFile.mkdirs();
                }

                //3.判断该路径下文件是否存在，存在不下载， 不存在开始下载
                try {
                    fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
                    // The check is by file name only, so a file already saved under the same name
                    // stops the download whatever its content.
                    String localPath = PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH + fileName;
                    File file = new File(localPath);
                    if (!file.exists()) {
                        downloadFile(picurl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }


    /**
     * Picks a viewer by testing the URL in order: video, document or other, picture, then audio;
     * the first match wins, and a toast ("viewing this attachment is not supported yet") is shown
     * when none matches.
     */
    public void lookOver(String attchement) {
        FtpAdapterUtils ftpAdapterUtils;
        FTPUtils mFtpUtils = new FTPUtils();
        ftpAdapterUtils = new FtpAdapterUtils(this, mFtpUtils);
        if (FTPUtils.isVideo(attchement)) {

            PlayActivity.intentTo(mContext, attchement, "");
        } else if (FTPUtils.isWordOrOthers(attchement, mContext)) {
            FileDisplayActivity.openActivity(mContext, attchement);
        } else if (FTPUtils.isPicture(attchement)) {
            // Pictures go to ViewPagerActivity as a one-element "pics" list, with isAddUrl and
            // isloact both false.
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> listpath = new ArrayList<>();
            listpath.add(attchement);
            intent.putExtra("pics", (Serializable) listpath);
            intent.putExtra("isAddUrl",false);
            intent.putExtra("isloact", false);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(attchement)) {
            // An audio path without the server base URL is played as given.
            if (!attchement.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, attchement, attchement, Constants.MEDIA_TYPE_3GP);
            } else {
                // Stripping the base URL leaves the server-relative path, which is mirrored under
                // PathHolder.CATCH; for base plus /rec/a.3gp the cache file is CATCH plus
                // /rec/a.3gp.
                String ftpPath = attchement.replace(Constants.HTTPIMAGEURL, "");
                String path = PathHolder.CATCH + ftpPath;
                //已缓存则直接播放，否则先下载
                if (new File(path).exists()) {
                    IntentUtils.playAudio(mContext, path, attchement, Constants.MEDIA_TYPE_3GP);
                } else {
                    // The dialog opened here is closed only by the progress callback below.
                    showDialog();
                    ftpAdapterUtils.playFile(ftpPath, path, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int progress, int fileLength) {
                            // The loading dialog closes once the reported progress reaches the
                            // file length, or on the 0 of 0 report of a transfer that fails.
                            if (progress >= fileLength) {
                                disDialog();
                            }
                        }
                    });
                }
            }
        } else {
            if (FTPUtils.isWordOrOthers(attchement, mContext)) {
                FileDisplayActivity.openActivity(mContext, attchement);
            } else {
                CustomToast.showToast("暂不支持查看此附件");
            }
        }
    }


    /**
     * Set by the click listener and read by downloadFile, so a download always uses the URL of the
     * most recent tap.
     */
    private String picurl, fileName;


    /**
     * 下载文件
     *
     * @param url
     */
    private void downloadFile(String url) {
        // A loading dialog that outside touches cannot close; it is dismissed in onSuccess when
        // the saved file exists, and in onError.
        LoadDialog alertDialog = new LoadDialog(this,R.style.MyDialog,R.layout.dialog_loading_cover);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        File localfile = new File(url);
        String picurl = this.picurl;
        // In the only caller, url equals this.picurl, so the saved name matches the one the click
        // listener checked for.
        String fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
        // Tagging the request with the activity lets onDestroy cancel it through cancelTag;
        // FileCallback writes the body into the announcement folder under fileName.
        OkGo.<File>get(url).tag(this)
                .execute(new FileCallback(PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH, fileName) {//destFileName
                    @Override
                    public void onSuccess(Response<File> response) {
                        PLog.i("response.body().getAbsolutePath()::" + response.body().getAbsolutePath());
                        if (response.body().exists()) {
                            alertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        Log.e("manny", "onError:downloadProgress ---" + response.getException().getMessage());
                        Log.e("manny", "onError: 下载失败");
                        alertDialog.dismiss();
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        Log.e("manny", "downloadProgress ---" + progress.currentSize);

                    }

                });

    }


    @Override
    protected void onDestroy() {
        // Cancels every OkGo request tagged with this activity, that is the downloads started by
        // downloadFile.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Joins the items with the separator placed only between them: ["a","b","c"] with "," gives
     * "a,b,c", one item gives that item, an empty list gives an empty string.
     */
    public String listToString(List stringList, String string) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < stringList.size(); i++) {
            if (i == stringList.size() - 1) {
                result.append(stringList.get(i));
            } else {
                result.append(stringList.get(i)).append(string);
            }
        }
        return result.toString();
    }

    /**
     * 消息详情
     */
    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean detailBean) {

        // The event is posted before the data is checked, so subscribers receive it even when the
        // detail carries no data.
        EventBus.getDefault().post(new MessageNoticeListBean());
        bean = detailBean.getData();
        if (bean != null) {
            String emnTime = bean.getEmnTime();
            // If emnTime does not match TIME_FORMAT the ParseException is printed and forStrDAY
            // keeps its empty value.
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT);
            String forStrDAY = "";
            try {
                forStrDAY = DataUtil.getLongToForStrDAY(format.parse(bean.getEmnTime()).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A zero count hides its label; otherwise it reads as a number of people, e.g. total
            // 12 shows "12人通知" (12 notified), and the read and unread labels follow the same rule.
            if (bean.getTotal() == 0) {
                tvTotal.setVisibility(View.GONE);

            } else {
                tvTotal.setText(bean.getTotal() + "人通知");
                tvTotal.setVisibility(View.VISIBLE);

            }
            try {
                if (bean.getReadNumber() == 0) {
                    tvRead.setVisibility(View.GONE);

                } else {
                    tvRead.setText(bean.getReadNumber() + "人已读");
                    tvRead.setVisibility(View.VISIBLE);
                }
                if (bean.getUnreadNumber() == 0) {
                    tvUnread.setVisibility(View.GONE);
                } else {
                    tvUnread.setText(bean.getUnreadNumber() + "人未读");
                    tvUnread.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            tvTheme.setText(bean.getEmnTheme());
            tvContent.setText(bean.getEmnContent());
            tvTime.setText(bean.getEmnTime());
            tvCourt.setText(bean.getEmnUser());
            // Splitting example: "a.pdf,b.jpg" gives two entries, "a.pdf" gives one, and a null or
            // empty string gives none.
            emnFile = bean.getEmnFile();
            List<String> fi = new ArrayList<>();
            if (!TextUtils.isEmpty(emnFile)) {
                if (emnFile.contains(",")) {
                    fi = Arrays.asList(emnFile.split(","));
                } else {
                    fi = Arrays.asList(emnFile);
                }
            }

            // data is never cleared, so each call appends its entries after whatever the list
            // already holds.
            for (String se : fi) {
                MessageNoticeFileBean fb = new MessageNoticeFileBean();
                fb.setUrl(se);
                data.add(fb);
            }
            mMessageAttachmentAdapter.notifyDataSetChanged();

            // Sizes are fetched over the network off the UI thread, one URL per entry, and the
            // adapter is refreshed back on the UI thread once all are set.
            ThreadTask.getInstance().executorDBThread(()->{
                for (MessageNoticeFileBean fb:data){
                    fb.setFileSize(LawUtils.getUrlTotalSize(Constants.HTTPIMAGEURL+fb.getUrl()));
                }
                runOnUiThread(()->mMessageAttachmentAdapter.notifyDataSetChanged());
            },5);

        }
    }

    /**
     * Last detail payload received; it is replaced on each callback.
     */
    public MessageNoticeDetailBean.DataBean bean;

    /**
     * Left empty: this screen only uses the detail callback of MessageNoticeView.
     */
    @Override
    public void setMessageNoticeSuccess() {

    }

    @Override
    public void setMessageNoticeList(MessageNoticeListBean listbean) {

    }

    @Override
    public void setMessageNoticeList(ExecuteMessageNoticeListBean listbean) {

    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean listbean) {

    }

    /**
     * Pattern used to parse emnTime in setMessageNoticeDetail.
     */
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public String emnId = "";
    private String emnFile = "";
    private boolean isRegister = false;

    /**
     * The binding class routes taps on both counter labels here; neither branch does anything.
     */
    @OnClick({R.id.tv_unread, R.id.tv_read})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_unread:
                break;
            case R.id.tv_read:
                break;
        }
    }
}
