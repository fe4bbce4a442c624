/*
 * Shows one message notice. onCreate reads the notice id from the launching intent and asks the
 * presenter for its detail, and the presenter's callback setMessageNoticeDetail then fills the
 * text views, the notified/read/unread counters and the attachment list. Attachment paths arrive
 * as one comma-separated string; each becomes a row whose size is fetched on a background thread
 * before the list is redrawn. Tapping a row opens the attachment by type through lookOver and,
 * when no copy with that name exists in the announcement download folder, downloads it there with
 * OkGo, tagged with this activity so onDestroy can cancel it. Tapping the read or unread counter
 * opens the matching recipient list.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import java.util.Date;
import java.util.List;

public class MessageNoticeDetailActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView {

    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;//顶部布局
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.ll_read)
    LinearLayout llRead;
    @BindView(R.id.ll_unread)
    LinearLayout llUnread;
    @BindView(R.id.rc_fujian)
    RecyclerView rcFujian;

    /**
     * Backing list of the attachment adapter, shared by reference, so rows added here appear after
     * notifyDataSetChanged; it is filled only in setMessageNoticeDetail.
     */
    private List<MessageNoticeFileBean> data = new ArrayList<>();
    private Context mContext;
    private MessageAttachmentAdapter mMessageAttachmentAdapter;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_renyuan)
    TextView tvRenyuan;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_court)
    TextView tvCourt;
    private Unbinder bind;

    /**
     * Detail of the current notice; null until the presenter delivers it, and read again by
     * onViewClicked for the counts.
     */
    public MessageNoticeDetailBean.DataBean bean;
    /**
     * Notice id taken from the "emnId" intent extra; stays empty if the extra is absent, and is
     * passed on to the recipient lists.
     */
    public String emnId = "";
    /**
     * Raw attachment string as delivered: paths relative to Constants.HTTPIMAGEURL, separated by
     * commas.
     */
    private String emnFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_detail_layout);
        mContext = this;
        // Views must be bound before initAdapter, which uses rcFujian.
        bind = ButterKnife.bind(this);
        initAdapter();
        // Lets this thread run disk and network calls without StrictMode penalties on every API
        // level above Gingerbread.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        topView.setFinishActivity(this);
        Intent intent = getIntent();
        // Without the extra, emnId stays empty and the detail request is sent with an empty id.
        if (intent.hasExtra("emnId")) {
            emnId = intent.getStringExtra("emnId");
        }

        //获取详情
        mvpPresenter.getMessageNoticeDetail(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), emnId);
    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    /**
     * Sets up the vertical attachment list over data and wires a row click to open the attachment
     * and keep a local copy of it.
     */
    private void initAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        mMessageAttachmentAdapter = new MessageAttachmentAdapter(R.layout.item_attchment_layout, data);
        rcFujian.setLayoutManager(mLinearLayoutManager);
        rcFujian.setAdapter(mMessageAttachmentAdapter);
        mMessageAttachmentAdapter.notifyDataSetChanged();
        mMessageAttachmentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the full URL from the row's relative path; e.g. path "a/b.pdf" gives
                // HTTPIMAGEURL + "a/b.pdf" and fileName "b.pdf", the part after the last slash.
                picurl = Constants.HTTPIMAGEURL + data.get(position).getUrl();
                fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
                // Opening starts before the download check, so the viewer is given the remote URL
                // rather than the local copy.
                lookOver(picurl);
                String filepath = PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH;
                File destDir = new File(filepath);
                // mkdirs also creates any missing parent folders of the download folder.
                if (!destDir.exists()) {
                    destDir.mkdirs();
                }
                try {
                    fileName = picurl.substring(picurl.lastIndexOf("/") + 1);
                    String name = PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH + fileName;
                    File file1 = new File(name);
                    // Any file already present under that name counts as downloaded, whatever
                    // folder the attachment came from.
                    if (!file1.exists()) {
                        downloadFile(picurl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Full URL and last path segment of the row last tapped; downloadFile reads picurl to name the
     * saved file.
     */
    private String picurl;
    private String fileName;

    /**
     * Chooses a viewer by the address's type, testing video, then documents, then pictures, then
     * audio; anything else only shows a toast.
     */
    public void lookOver(String address) {
        FtpAdapterUtils ftpAdapterUtils = new FtpAdapterUtils(this, new FTPUtils());
        if (FTPUtils.isVideo(address)) {
            PlayActivity.intentTo(mContext, address, "");
        } else if (FTPUtils.isWordOrOthers(address, mContext)) {
            FileDisplayActivity.openActivity(mContext, address);
        } else if (FTPUtils.isPicture(address)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> paths = new ArrayList<>();
            paths.add(address);
            // The pager receives the single address as a one-item list in the Serializable extra
            // "pics".
            intent.putExtra("pics", (Serializable) paths);
            intent.putExtra("isAddUrl", false);
            intent.putExtra("isloact", false);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(address)) {
            // Remote audio is cached under PathHolder.CATCH at its path relative to HTTPIMAGEURL;
            // e.g. HTTPIMAGEURL + "x/y.3gp" maps to CATCH + "x/y.3gp".
            if (address.contains(Constants.HTTPIMAGEURL)) {
                String path = address.replace(Constants.HTTPIMAGEURL, "");
                String sdCarPath = PathHolder.CATCH + path;
                File file1 = new File(sdCarPath);
                // A cached copy plays at once; otherwise a dialog stays up while the file is
                // fetched.
                if (file1.exists()) {
                    IntentUtils.playAudio(mContext, sdCarPath, address, Constants.MEDIA_TYPE_3GP);
                } else {
                    showDialog();
                    ftpAdapterUtils.playFile(path, sdCarPath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int currentLength, int totalLength) {
                            // The dialog closes once the reported length reaches the total.
                            if (currentLength >= totalLength) {
                                disDialog();
                            }
                        }
                    });
                }
            } else {
                // Addresses outside HTTPIMAGEURL are played as given.
                IntentUtils.playAudio(mContext, address, address, Constants.MEDIA_TYPE_3GP);
            }
        } else if (FTPUtils.isWordOrOthers(address, mContext)) {
            FileDisplayActivity.openActivity(mContext, address);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    /**
     * Downloads url into the announcement folder under the name taken from picurl, which the row
     * click set to this same url, with a loading dialog that can't be dismissed by touching
     * outside it.
     */
    private void downloadFile(String url) {
        final LoadDialog alertDialog = new LoadDialog(this, R.style.MyDialog, R.layout.dialog_loading_cover);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

        File videoFile = new File(url);
        String name = picurl.substring(picurl.lastIndexOf("/") + 1);
        // The request is tagged with this activity so onDestroy can cancel it through cancelTag.
        OkGo.<File>get(url).tag(this).execute(new FileCallback(PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH, name) {
            @Override
            public void onSuccess(Response<File> response) {
                PLog.i("response.body().getAbsolutePath()::" + response.body().getAbsolutePath());
                // On success the dialog is dismissed only when the returned file exists on disk.
                if (response.body().exists()) {
                    alertDialog.dismiss();
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                Log.e("manny", "onError:downloadProgress ---" + response.getException().getMessage());
                Log.e("manny", "onError: 下载失败");
                // A failure is only logged and closes the dialog; no message is shown.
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
        // Cancelling before super.onDestroy stops the tagged requests started by downloadFile.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        // bind is null only if onCreate stopped before the views were bound.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 用指定的符号进行list转string
     *
     * @param list  集合原数据
     * @param split 分隔符
     * @return 转后的字符串
     */
    public String listToString(List list, String split) {
        // Puts the separator between items only; e.g. [a, b, c] with "," gives "a,b,c", and an
        // empty list gives an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i));
            } else {
                stringBuilder.append(list.get(i));
                stringBuilder.append(split);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean bean) {
        // Stores the payload's data part; if it is null the screen is left unchanged.
        this.bean = bean.getData();
        if (this.bean != null) {
            Date emnDate;
            long date;

            SimpleDateFormat dateFormat1 = new SimpleDateFormat(TIME_FORMAT);
            // A time that doesn't match TIME_FORMAT is caught and logged, and the rest of the
            // screen is still filled.
            try {
                //发布时间
                emnDate = dateFormat1.parse(bean.getData().getEmnTime());
                date = emnDate.getTime();
                String formatLongToTimeStr = DataUtil.getLongToForStrDAY(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }
//          人员姓名
            tvRenyuan.setText(this.bean.getReceiveNames());
            try {
                //发布时间
                emnDate = dateFormat1.parse(bean.getData().getEmnTime());
                date = emnDate.getTime();
                String formatLongToTimeStr = DataUtil.getLongToForStrDAY(date);

            } catch (ParseException e) {
                e.printStackTrace();
            }

            //通知人数
            if (this.bean.getTotal() == 0) {
                llTotal.setVisibility(View.GONE);
            } else {
                tvTotal.setText(this.bean.getTotal() + "人通知");
                llTotal.setVisibility(View.VISIBLE);
            }

            // Errors from the read/unread getters are caught so that title, content, time and
            // attachments below are still set.
            try {
                //已读人数
                if (this.bean.getReadNumber() == 0) {
                    llRead.setVisibility(View.GONE);
                } else {
                    tvRead.setText(this.bean.getReadNumber() + "人已读");
                    llRead.setVisibility(View.VISIBLE);
                }

                //未读人数
                if (this.bean.getUnreadNumber() == 0) {
                    llUnread.setVisibility(View.GONE);
                } else {
                    tvUnread.setText(this.bean.getUnreadNumber() + "人未读");
                    llUnread.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            //标题
            tvTheme.setText(this.bean.getEmnTheme());

            //内容
            tvContent.setText(this.bean.getEmnContent());

            //发布时间
            tvTime.setText(this.bean.getEmnTime());

            //法庭
            tvCourt.setText(this.bean.getEmnUser());

            //附件
            emnFile = this.bean.getEmnFile();
            // Splits the attachment string; e.g. "a.pdf,b.jpg" gives two rows, "a.pdf" one, and
            // null or empty none.
            List<String> emnFileList = new ArrayList<>();
            if (!TextUtils.isEmpty(emnFile)) {
                if (emnFile.contains(",")) {
                    emnFileList = Arrays.asList(emnFile.split(","));
                } else {
                    emnFileList = Arrays.asList(emnFile);
                }
            }
            MessageNoticeFileBean messageNoticeFileBean;
            // Rows are appended to data, so a second delivery adds to the list rather than
            // replacing it.
            for (String str : emnFileList) {
                messageNoticeFileBean = new MessageNoticeFileBean();
                messageNoticeFileBean.setUrl(str);
                data.add(messageNoticeFileBean);
            }
            mMessageAttachmentAdapter.notifyDataSetChanged();

            // Sizes are fetched off the UI thread, one request per attachment, and the list is
            // redrawn on the UI thread once all have been set.
            ThreadTask.getInstance().executorDBThread(() -> {
                for (MessageNoticeFileBean fileBean : data) {
                    fileBean.setFileSize(LawUtils.getUrlTotalSize(Constants.HTTPIMAGEURL + fileBean.getUrl()));
                }
                runOnUiThread(() -> mMessageAttachmentAdapter.notifyDataSetChanged());
            }, 5);
        }
    }

    /**
     * The remaining callbacks of the shared presenter view interface do nothing on this screen.
     */
    @Override
    public void setMessageNoticeSuccess() {

    }

    @Override
    public void setMessageNoticeList(ExecuteMessageNoticeListBean bean) {

    }

    @Override
    public void setMessageNoticeList(MessageNoticeListBean bean) {

    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean bean) {

    }

    /**
     * Pattern used to parse the notice's publish time, with a 24-hour clock.
     */
    public static String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Opens the recipient list for the tapped counter with status "read" or "unread", the notice
     * id and the count; a zero count does nothing.
     */
    @OnClick({R.id.ll_read, R.id.ll_unread})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_read:
                if (bean.getReadNumber() == 0) {
                    return;
                }
                Intent intentY = new Intent(this, MessageUnreadAndReadActivity.class);
                intentY.putExtra("status", "read");
                intentY.putExtra("emnId", emnId);
                // The count is passed as a String, e.g. 7 becomes "7".
                intentY.putExtra("count", "" + bean.getReadNumber());
                startActivity(intentY);
                break;
            case R.id.ll_unread:
                if (bean.getUnreadNumber() == 0) {
                    return;
                }
                Intent intentN = new Intent(this, MessageUnreadAndReadActivity.class);
                intentN.putExtra("status", "unread");
                intentN.putExtra("emnId", emnId);
                intentN.putExtra("count", "" + bean.getUnreadNumber());
                startActivity(intentN);
                break;
        }
    }
}
