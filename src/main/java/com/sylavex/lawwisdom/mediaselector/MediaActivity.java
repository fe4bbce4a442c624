/*
 * Lets the user pick local photos and videos, shown in groups by day, and then passes the chosen
 * files on in one of three ways. Media from the loader's first folder is split into pages and
 * grouped by date into a list that loads more as it scrolls. Selection changes and video times
 * arrive as EventBus events. On confirm, interview mode returns the paths and times to the caller.
 * Without a forensic record id, each file is queued as an upload task in the local database and
 * the background service is started. With an id, the files are watermarked, uploaded to OSS, and
 * the resulting object keys are posted as case attachments, with the cached or live location
 * stamped on every record.
 */
package com.sylavex.lawwisdom.mediaselector;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.execute.bean.CaseAttachmentBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.common.ExecuteLocationUtils;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.service.TaskManagerServer;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.JudgeBean;
import com.sylavex.lawwisdom.mediaselector.adapter.MediaSelectAdapter;
import com.sylavex.lawwisdom.mediaselector.adapter.PhotoSelectAdapter;
import com.sylavex.lawwisdom.mediaselector.adapter.UploadProgressAdapter;
import com.sylavex.lawwisdom.mediaselector.bean.DeleteBean;
import com.sylavex.lawwisdom.mediaselector.bean.LocalMedia;
import com.sylavex.lawwisdom.mediaselector.bean.Media;
import com.sylavex.lawwisdom.mediaselector.bean.MediaSelectEvent;
import com.sylavex.lawwisdom.mediaselector.bean.MediaSelectTimeEvent;
import com.sylavex.lawwisdom.mediaselector.bean.MediaTetails;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.uploadfile.ProgressBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBeanDao;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PageUtil;
import com.sylavex.lawwisdom.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the list's load-more listener, through onLoadMoreRequested, and as the OSS progress
 * callback passed into the upload, through onProgress, which moves the upload dialog's bar.
 */
public class MediaActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, OSSProgressCallback<PutObjectRequest> {
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.media_left)
    ImageView mediaLeft;
    @BindView(R.id.tv_media_num)
    TextView tvMediaNum;
    @BindView(R.id.rc)
    RecyclerView rcMedia;
    @BindView(R.id.tv_media_complete)
    TextView tvMediaComplete;
    /**
     * Loading dialog, shown from onCreate until the loaded media reaches the list, then closed by
     * disMediaDialog; showMediaDialog creates it once and reuses it.
     */
    private LoadDialog alertDialogMedia;
    private Context mContext;
    /**
     * Upload progress dialog, built on the first uploadToFTP call and reused by later batches; its
     * cancel button only raises isDeleteUpdata.
     */
    private MaterialDialog mProgressDialog;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private ExexutiveMeasureBean.DataBean incidentType;
    PopupWindow popupWindow;
    UploadProgressAdapter uploadAdapter;
    TextView uploadPosition;
    private RecyclerView mRecyclerView;
    /**
     * Data access for the upload popup's rows, used by initAdapter, onSetProgress and the
     * delete-all button.
     */
    UploadFileBeanDao dao;
    final HashMap<String, String> input = new HashMap<String, String>();
    private int uploadType;
    /**
     * Key passed to queryAllUploadByUUID when the upload popup is filled.
     */
    long uuid;
    /**
     * Date groups behind the adapter: each Media holds one formatted day string and the items that
     * come one after another with that day, in loader order; onSaveInstanceState also saves it.
     */
    ArrayList<Media> list = new ArrayList<>();
    /**
     * Current selection of paths, replaced as a whole by each MediaSelectEvent and read by the
     * confirm button.
     */
    List<String> mediaSelect = new ArrayList<>();
    /**
     * Video times from the latest MediaSelectTimeEvent, returned as VEDIO_TIME in interview mode.
     */
    ArrayList<String> mediaSelectTime = new ArrayList<>();
    /**
     * Paths returned as IMG_LIST; the confirm button appends the current selection to it before it
     * is used.
     */
    ArrayList<String> mediaSelectLocal = new ArrayList<>();
    private List<LocalMediaFolder> foldersList = new ArrayList<>();
    private LocalMediaLoader mediaLoader;
    private List<LocalMedia> images = new ArrayList<>();
    private List<String> paths = new ArrayList<>();
    private MediaSelectAdapter mediaAdapter;
    /**
     * pageTotal comes from PageUtil over the first folder, and currentPage is the last page
     * appended, starting at 1 because the first load shows page 1. maxPicSelect is copied onto the
     * adapter.
     */
    private int pageTotal, currentPage = 1, maxPicSelect;
    private PageUtil pageUtil;
    /**
     * isShow turns true once state is saved with a non-empty list, and later loader callbacks then
     * leave the list alone. isDeleteUpdata is the cancel flag checked when an upload batch
     * completes. isInterview chooses the return-to-caller path, and isShowVide decides whether
     * localMediaMode keeps videos.
     */
    private boolean isShow, isDeleteUpdata = false, isInterview, isShowVide;
    /**
     * fileList and fileCreateList run in parallel: index i holds one uploaded object key and its
     * createTime. The upload callback fills both together, so they keep equal length.
     */
    private ArrayList<String> fileList = new ArrayList<>(), fileCreateList = new ArrayList<>(), thumbnailList = new ArrayList<>();
    /**
     * Stays true unless the launch intent says otherwise; when true, a successful attachment post
     * also broadcasts a JudgeBean.
     */
    private boolean isOpenOutWork = true;
    private String address;//地址
    /**
     * Seeded from preferences by initLocation and overwritten by location callbacks; stamped with
     * the address on every queued task and posted attachment.
     */
    private double latitude, longitude;
    /**
     * Finished OSS uploads (successful or failed) in the current batch. It is compared with the
     * watermark list size and reset to 0 when the batch completes.
     */
    private int number;//已经上传多少张
    /**
     * Record id sent as the attachment request's id; when present, confirm takes the direct OSS
     * upload instead of the queued task path.
     */
    private String pk_forensic_record;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_media);
        ButterKnife.bind(this);
        mContext = this;
        // Runs first so that address and coordinates hold the cached values before any upload
        // record can be built.
        initLocation();
        showMediaDialog();
        EventBus.getDefault().register(this);
        dao = new UploadFileBeanDao(this);
        Intent intent = getIntent();
        // Each extra is read only if present, so fields keep their defaults otherwise; for example
        // isOpenOutWork stays true.
        if (intent.hasExtra("incidentType")) {
            incidentType = intent.getParcelableExtra("incidentType");
        }
        if (intent.hasExtra("caseBean")) {
            caseBean = intent.getParcelableExtra("caseBean");
        }
        if (intent.hasExtra("pk_forensic_record")) {
            pk_forensic_record = intent.getStringExtra("pk_forensic_record");
        }
        if (intent.hasExtra("isOpenOutWork")) {
            isOpenOutWork = intent.getBooleanExtra("isOpenOutWork", true);
        }
        if (intent.hasExtra("is_interview")) {
            isInterview = intent.getBooleanExtra("is_interview", false);
        }
        if (intent.hasExtra("upload_type")) {
            uploadType = intent.getIntExtra("upload_type", 0);
        }
        if (intent.hasExtra("is_ishow_video")) {  //是否展示视频
            isShowVide = intent.getBooleanExtra("is_ishow_video", false);
        }
        mediaLoader = new LocalMediaLoader(this, 0, false, 0, 0);
        // Extras such as is_ishow_video are read above this call because the loader's result is
        // filtered by them in localMediaMode.
        readLocalMedia();
        isShow = false;
        // A single-column staggered grid, so each row of the list is one date group.
        StaggeredGridLayoutManager mgr = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        rcMedia.setLayoutManager(mgr);
        mediaAdapter = new MediaSelectAdapter(R.layout.item_rec_media, list, this);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        mediaAdapter.setLoadMoreView(customLoadMoreView);
        mediaAdapter.setEnableLoadMore(true);
        mediaAdapter.setOnLoadMoreListener(this, rcMedia);
        mediaAdapter.setStartUpFetchPosition(1);
        // maxPicSelect is set only when the extra exists; otherwise the field stays 0 and the
        // adapter keeps its own value.
        if (intent.hasExtra("maxPicSelect")) {
            maxPicSelect = intent.getIntExtra("maxPicSelect", -1);
            mediaAdapter.maxPicSelect = maxPicSelect;
        }
        rcMedia.setAdapter(mediaAdapter);

        mediaLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing listen after unregistering keeps onDestroy from unregistering a second
                // time; every path that finishes the activity follows the same pattern.
                if (listen != null) {
                    ExecuteLocationUtils.getInstace().unregisterListener();
                    listen = null;
                }
                finish();
            }
        });
        tvMediaComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection only shows a toast. Otherwise interview mode returns the
                // lists to the caller, a missing record id queues tasks through saveMedia, and a
                // present id uploads right away through uploadToFTP.
                if (mediaSelect != null && mediaSelect.size() > 0) {
                    // Appends rather than replaces, so IMG_LIST holds whatever mediaSelectLocal
                    // had before plus the current selection.
                    mediaSelectLocal.addAll(mediaSelect);
                    if (isInterview) {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("IMG_LIST", mediaSelectLocal);
                        intent.putStringArrayListExtra("VEDIO_TIME", mediaSelectTime);
                        setResult(RESULT_OK, intent);
                        if (listen != null) {
                            ExecuteLocationUtils.getInstace().unregisterListener();
                            listen = null;
                        }
                        finish();
                    } else {
                        // A null or empty record id both count as missing here.
                        if (TextUtils.isEmpty(pk_forensic_record)) {
                            saveMedia(mediaSelect);
                        } else {
                            uploadToFTP((ArrayList<String>) mediaSelect);
                        }
                    }
                } else {
                    Toast.makeText(mContext, "请选择图片或视频", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void saveMedia(List<String> selectImages) {
        // Queues one task row per selected path and then leaves the screen; the upload itself is
        // left to TaskManagerServer. Each row gets state 1 and an fjId made of the current
        // milliseconds followed by the file name from LawUtils.getFileName, so rows created in the
        // same millisecond differ only by that name.
        for (int i = 0, length = selectImages.size(); i < length; i++) {
            UploadFileTaskBean bean = new UploadFileTaskBean();
            bean.setPosition(address);
            bean.setCourtCode(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "");
            bean.setWaterTime(LawUtils.getFileCreatTime(selectImages.get(i)));
            bean.setLocalPath(selectImages.get(i));
            bean.setLat(latitude + "");
            bean.setLng(longitude + "");
            bean.setSbhm(Utils.getDivicesNumbr(getApplicationContext()));
            bean.setFjId(System.currentTimeMillis() + LawUtils.getFileName(selectImages.get(i)));
            // Case and measure fields are filled only when the launch intent supplied those beans;
            // otherwise they stay unset on the row.
            if (caseBean != null) {
                bean.setAh(caseBean.getAnhao());
                bean.setAjbs(caseBean.getId());
            }
            if (incidentType != null) {
                bean.setLable(incidentType.getLabel());
                bean.setMeasureType(incidentType.getValue());
            }
            bean.setState(1);
            bean.setType(FTPUtils.getFileType(selectImages.get(i)));
            bean.setUserId(ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "");
            AppDatabase.getSingleton(mContext).getUploadFileDao().insert(bean);

        }
        // The service is started only when the network is enabled and it is not already running.
        // Without a network the rows stay in the database and the toast says they will upload
        // later. The result is OK in both cases.
        if (NetWorkUtils.checkEnable(this)) {
            boolean alive = LawUtils.isServiceRunning(this,
                    TaskManagerServer.class.getSimpleName());
            if (!alive) {
                Intent service = new Intent(this, TaskManagerServer.class);
                startService(service);
            }

        } else {
            CustomToast.showToast("当前无网络，待网络恢复将在后台自动上传");

        }
        setResult(RESULT_OK);
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
            listen = null;
        }
        finish();
    }

    /**
     * Builds a centred popup listing upload rows, dims the window to 0.4 alpha while it shows, and
     * restores 1 on dismiss. Its delete-all button posts a DeleteBean, deletes each shown row
     * through the DAO, clears the list and closes the popup.
     */
    private void showUploadPopwindow() {
        View mView = LayoutInflater.from(this).inflate(R.layout.popwindow_upload_show, null);
        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.rv_upload);
        uploadPosition = (TextView) mView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        TextView view = mView.findViewById(R.id.delete_all);
        view.setVisibility(View.VISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new DeleteBean());
                for (UploadFileBean bean : data) {
                    dao.delete(bean);
                }
                data.clear();


                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();

                }
            }
        });
        // Must run after mRecyclerView and uploadPosition are looked up above, because initAdapter
        // writes to both.
        initAdapter();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Empties the shared rows list, which onSetProgress reads later.
                data.clear();
                LawUtils.backgroundAlpha(MediaActivity.this, 1f);
            }
        });
    }

    /**
     * Rows shown in the upload popup, shared with onSetProgress, which treats the first element as
     * the current task.
     */
    private List<UploadFileBean> data;

    private void initAdapter() {
        // Loads the rows for flag 1 and the current uuid. It expects at least one row, since the
        // first row's position and total make up the header: position 2 of total 5 shows "2/5".
        // Tapping a thumbnail opens the path as an image, a video or 3GP audio, depending on
        // FTPUtils' type checks.
        data = new ArrayList<>();
        data = dao.queryAllUploadByUUID(1, uuid);
        uploadPosition.setVisibility(View.VISIBLE);
        uploadPosition.setText(data.get(0).position + "/" + data.get(0).total);
        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, data);
        mRecyclerView.setAdapter(uploadAdapter);
        uploadAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_upload_thumb:
                    String path = data.get(position).path;
                    if (FTPUtils.isPicture(path)) {
                        IntentUtils.playImage(this, path);
                    } else if (FTPUtils.isVideo(path)) {
                        PlayActivity.intentTo(this, path, "");
                    } else if (FTPUtils.isAudio(path)) {
                        IntentUtils.playAudio(this, path, "", Constants.MEDIA_TYPE_3GP);
                    }

                    break;
            }
        });
    }

    /**
     * 加载本地资源文件
     */
    protected void readLocalMedia() {
        // Only the loader's first folder is used; it is marked checked and all its items become
        // the paging source.
        mediaLoader.loadAllMedia(new LocalMediaLoader.LocalMediaLoadListener() {
            @Override
            public void loadComplete(List<LocalMediaFolder> folders) {
                // Once state has been saved with a populated list, a late callback leaves the list
                // untouched.
                if (isShow) {

                } else {
                    if (folders.size() > 0) {
                        rcMedia.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        foldersList = folders;
                        LocalMediaFolder folder = folders.get(0);
                        folder.setChecked(true);
                        List<LocalMedia> localImg = folder.getImages();
                        images.clear();
                        images.addAll(localImg);
                        list.clear();
                        pageUtil = new PageUtil(localImg);
                        pageTotal = pageUtil.getTotalPage();

                        // More than 30 items go through paging, starting with page 1. Smaller
                        // folders are grouped whole right here, and this branch does not apply the
                        // thumbnail and video filters that localMediaMode applies.
                        if (localImg.size() > 30) {
                            localMediaMode(pageUtil.getPage(1), true);
                        } else {
                            // Items whose day string equals the last group's join that group; any
                            // other day starts a new one. For example, days A, A, B, A give three
                            // groups: A with 2 items, B with 1, and A with 1.
                            for (int i = 0; i < localImg.size(); i++) {
                                String date = getTime(localImg.get(i).getDate());
                                long duration = localImg.get(i).getDuration();
                                String localPath = localImg.get(i).getPath();
                                if (list == null || list.size() == 0) {
                                    MediaTetails data1 = new MediaTetails(localPath, duration);
                                    Media date1 = new Media();
                                    date1.setDate(date);
                                    List<MediaTetails> mediaTetails = new ArrayList<>();
                                    mediaTetails.add(data1);
                                    date1.setMediaLists(mediaTetails);
                                    list.add(date1);
                                } else {
                                    if (date.equals(list.get(list.size() - 1).getDate())) {
                                        MediaTetails details = new MediaTetails(localPath, duration);
                                        list.get(list.size() - 1).getMediaLists().add(details);
                                    } else {
                                        MediaTetails data1 = new MediaTetails(localPath, duration);
                                        Media date1 = new Media();
                                        date1.setDate(date);
                                        List<MediaTetails> mediaTetails = new ArrayList<>();
                                        mediaTetails.add(data1);
                                        date1.setMediaLists(mediaTetails);
                                        list.add(date1);
                                    }
                                }
                            }
                            // The adapter is refreshed and the loading dialog closed through
                            // runOnUiThread, so both happen on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mediaAdapter.notifyDataSetChanged();
                                    disMediaDialog();
                                }
                            });

                        }
                    } else {
                        // An empty folder list hides the list and the confirm button and shows the
                        // empty view.
                        disMediaDialog();
                        tvMediaComplete.setVisibility(View.GONE);
                        rcMedia.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * 时间戳转换
     */
    private String getTime(long longTime) {
        // The stored date is in seconds and is scaled to milliseconds before formatting. For
        // example, 86400 becomes 86400000 ms, which formats as 1970年01月2日 when the default zone is
        // UTC. Only the second formatter's output is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        longTime = longTime * 1000;
        sdf.format(new Date(longTime));
        Calendar c = Calendar.getInstance();
        // 获取今年的年份
        int year = c.get(Calendar.YEAR);

        // 初始化日期显示格式
        sdf = new SimpleDateFormat("yyyy年MM月d日");

        return sdf.format(new Date(longTime));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These PhotoSelectAdapter lists are static, so clearing them stops the next screen from
        // inheriting this screen's selection.
        PhotoSelectAdapter.pathList.clear();
        PhotoSelectAdapter.pathListTime.clear();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Reached only for exits that skip the handlers which already unregistered and nulled
        // listen.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMedia(MediaSelectEvent message) {
        mediaSelect = message.getList();
        if (mediaSelect.size() > 0) {
            tvMediaComplete.setTextColor(Color.parseColor("#0E82FF"));
            tvMediaNum.setVisibility(View.VISIBLE);
            tvMediaNum.setText("已选择" + mediaSelect.size() + "项");
        } else {
            tvMediaComplete.setTextColor(Color.parseColor("#969696"));
            tvMediaNum.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetMediaTime(MediaSelectTimeEvent message) {
        // Cleared and refilled in place rather than replaced, so the list object passed into the
        // result intent is always this field.
        mediaSelectTime.clear();
        mediaSelectTime.addAll(message.getList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSetProgress(ProgressBean message) {
        if (message.isUploadOver) {
            data = dao.queryAllUploadByUUID(1, data.get(0).uuid);
            // No rows left means the whole upload set is done, so the screen reports OK and closes
            // if the popup is still showing.
            if (data.size() == 0) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    setResult(RESULT_OK, new Intent());
                    if (listen != null) {
                        ExecuteLocationUtils.getInstace().unregisterListener();
                        listen = null;
                    }
                    finish();
                }
                return;
            }

        } else {
            // A progress event only updates the first row, which is treated as the one uploading.
            data.get(0).progress = message.progress;
        }
        // The header and list refresh only when the event's uuid matches the first row's uuid.
        if (data.get(0).uuid == message.uuid) {
            uploadPosition.setText(data.get(0).position + "/" + data.get(0).total);
            uploadAdapter.setNewData(data);
        }
        PLog.i("manny", " MediaActivity " + message.progress);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Besides saving the groups, this sets isShow so a loader callback arriving afterwards
        // does not rebuild the list.
        super.onSaveInstanceState(outState);
        if (list.size() > 0) {
            outState.putParcelableArrayList("MediaInfo", list);
            isShow = true;
        }
    }

    public void showMediaDialog() {
        // Created once and reused; errors from show are caught and printed instead of thrown.
        if (alertDialogMedia == null) {
            alertDialogMedia = new LoadDialog(this, R.style.MyDialog, R.layout.dialog_loading_media);
            alertDialogMedia.setCanceledOnTouchOutside(false);
        }
        try {
            alertDialogMedia.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void disMediaDialog() {
        try {
            if (alertDialogMedia != null) {
                alertDialogMedia.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // true :首次加载
    private void localMediaMode(List<LocalMedia> localImg, boolean isFirst) {
        // Turns one page of loader items into date groups. Thumbnail files are always skipped, and
        // videos are skipped unless isShowVide is set. With isFirst true, the first kept item
        // always opens a new group. Later pages are called with false, so an item whose day
        // matches the last group joins it, keeping a day split across a page boundary in one
        // group. A false call needs list to already hold a group.
        for (int i = 0; i < localImg.size(); i++) {
            String date = getTime(localImg.get(i).getDate());
            long duration = localImg.get(i).getDuration();
            String localPath = localImg.get(i).getPath();
            if (localPath.contains("thumbnail_")) {
                continue;
            }
            if (!isShowVide && FTPUtils.isVideo(localPath)) {
                continue;
            }
            if (isFirst) {
                Media data1 = new Media();
                data1.setDate(date);
                List<MediaTetails> mediaTetails = new ArrayList<>();
                mediaTetails.add(new MediaTetails(localPath, duration));
                data1.setMediaLists(mediaTetails);
                list.add(data1);
                // Only the first kept item forces a new group; the rest of the page uses the
                // same-day check.
                isFirst = false;
            } else {
                if (date.equals(list.get(list.size() - 1).getDate())) {
                    MediaTetails details = new MediaTetails(localPath, duration);
                    list.get(list.size() - 1).getMediaLists().add(details);
                } else {
                    MediaTetails data1 = new MediaTetails(localPath, duration);
                    Media date1 = new Media();
                    date1.setDate(date);
                    List<MediaTetails> mediaTetails = new ArrayList<>();
                    mediaTetails.add(data1);
                    date1.setMediaLists(mediaTetails);
                    list.add(date1);
                }
            }
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mediaAdapter.notifyDataSetChanged();
                disMediaDialog();
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // currentPage starts at 1. With pageTotal 3, two requests append pages 2 and 3, and the
        // third request ends loading.
        if (currentPage >= pageTotal) {
            mediaAdapter.loadMoreEnd(false);
        } else {
            currentPage++;
            localMediaMode(pageUtil.getPage(currentPage), false);

            // The page is appended synchronously before the adapter is told this round of loading
            // is complete.
            mediaAdapter.loadMoreComplete();
        }
    }

    void uploadToFTP(ArrayList<String> selectList) {
        // Resets the batch state so callbacks from a new batch are not mixed with an earlier one.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        fileCreateList.clear();
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(mContext)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    //取消上传操作
                                    isDeleteUpdata = true;
                                    // The flag takes effect only when the last callback of the
                                    // batch arrives, where it skips posting the attachments.
                                    if (mProgressDialog != null) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        // Reset to 0 because the dialog is reused from any earlier batch.
        mProgressDialog.setProgress(0);
        // This path needs caseBean, since its case number is stamped as a watermark. The watermark
        // list size sets how many finished uploads complete the batch.
        ArrayList<String> waterMarkList = BitmapUtils.addWaterMark(mContext, selectList, caseBean.getAnhao());
        // This activity is passed both as the context and as the progress callback. The completion
        // callback below counts finished files against waterMarkList.size().
        FTPUtils.OSSForIdNoThumbnailTimeProgress(selectList, waterMarkList, this, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId(), this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The lists and the counter are changed only on the UI thread, so
                        // concurrent upload callbacks do not interleave their updates.
                        // A failed upload (result null) is only counted.
                        if (result != null) {
                            fileList.add(request.getObjectKey());

                            Map map = request.getCallbackParam();
                            PLog.d("OSSForIdNoThumbnailTimeProgress" + (String) map.get("createTime") + request.getObjectKey());
                            fileCreateList.add((String) map.get("createTime"));
                        }
                        number++;
                        // With three files where one fails, the third callback brings number to 3
                        // with two keys in fileList, so two attachments are posted.
                        if (number >= waterMarkList.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata && fileList.size() > 0) {
                                // With no address yet, location is requested again and the post
                                // waits 1000 ms for a callback to fill it. The lists are copied
                                // because the fields are cleared at the end of this block, before
                                // the delayed post runs.
                                if (TextUtils.isEmpty(address)) {
                                    initLocation();
                                    final ArrayList<String> keys = new ArrayList<>(fileList);
                                    final ArrayList<String> createTimes = new ArrayList<>(fileCreateList);
                                    AppUtils.getHandler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            appendCaseAttachment(keys, createTimes);
                                        }
                                    }, 1000);

                                } else {
                                    // The fields can be passed directly because
                                    // appendCaseAttachment builds its request from them before
                                    // returning, which happens before they are cleared below.
                                    appendCaseAttachment(fileList, fileCreateList);

                                }
                            }

                            // Resetting here lets the same callback serve the next batch from
                            // zero.
                            number = 0;
                            fileList.clear();
                            fileCreateList.clear();
                        }
                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A server-side failure arrives without a client exception
                CustomToast.showToastMultipleClicks(clientException != null ? clientException.getMessage()
                        : (serviceException != null ? serviceException.getMessage() : null));
                // A failed file still counts as finished, so the batch can complete.
                onSuccess(request, null);
            }
        });
    }

    public void appendCaseAttachment(ArrayList<String> fileList, ArrayList<String> fileCreateList) {
        // Builds one attachment per uploaded key with the current coordinates and address,
        // serialises it with Gson and posts it. Only code 0 counts as success: it optionally
        // broadcasts a JudgeBean, sets OK and closes. Other codes only show the server's message
        // and keep the screen open.
        CaseAttachmentBean sendBean = new CaseAttachmentBean();
        sendBean.setId(pk_forensic_record);
        sendBean.setSbhm(Utils.getDivicesNumbr(mContext));
        List<CaseAttachmentBean.AttachmentsBean> attachmentsBeans = new ArrayList<>();
        for (int i = 0, lenth = fileList.size(); i < lenth; i++) {
            CaseAttachmentBean.AttachmentsBean attachmentsBean = new CaseAttachmentBean.AttachmentsBean();
            attachmentsBean.setLat(latitude + "");
            attachmentsBean.setLng(longitude + "");
            attachmentsBean.setType(FTPUtils.getFileType(fileList.get(i)));
            attachmentsBean.setPosition(address);
            attachmentsBean.setPath(fileList.get(i));
            // The create time is read at the same index as the key, so fileCreateList must be at
            // least as long as fileList.
            attachmentsBean.setWaterTime(fileCreateList.get(i));
            attachmentsBeans.add(attachmentsBean);
        }
        sendBean.setAttachments(attachmentsBeans);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPEND_CASEATTACHMENT, new Gson().toJson(sendBean), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToastMultipleClicks(bean.getMsg());
                if (bean.getCode() == 0) {
                    if (isOpenOutWork) {
                        EventBus.getDefault().post(new JudgeBean());
                    }
                    setResult(RESULT_OK);
                    if (listen != null) {
                        ExecuteLocationUtils.getInstace().unregisterListener();
                        listen = null;
                    }
                    finish();
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // Failures are handed to the base activity's error handling, and the screen stays
                // open.
                handleError(error);
            }

        }, ExecuteBaseBean.class);
    }

    /**
     * The one location listener this screen has registered; it is nulled after unregistering so
     * the same listener is not unregistered twice.
     */
    BDAbstractLocationListener listen;

    public void initLocation() {
        // Cached values come from preferences; missing coordinates parse from "0.0" to 0.0. Each
        // call builds and registers a new listener and stores it in listen.
        address = SpUtils.getString("l_address", "");
        latitude = Double.parseDouble(SpUtils.getString("l_latitude", "0.0"));
        longitude = Double.parseDouble(SpUtils.getString("l_longitude", "0.0"));
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    if (location.getAddress() != null) {
                        // An empty address, or one containing "null", is ignored and the previous
                        // address is kept.
                        if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                            address = location.getAddress().address;
                            PLog.d("address= " + address);

                        }
                    }
                    // Zero latitude or longitude is treated as no fix, so the previous value
                    // stays.
                    if (location.getLatitude() != 0) {
                        latitude = location.getLatitude();

                    }
                    if (location.getLongitude() != 0) {
                        longitude = location.getLongitude();

                    }
                }
            }

        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // The arithmetic stays in long until the cast, so large files do not overflow int. For
        // example, 512 of 2048 bytes gives 25. totalSize is expected to be above zero, and the
        // dialog always exists here because uploadToFTP creates it before uploading.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }
}
