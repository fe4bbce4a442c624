/*
 * Lets the user pick audio files from one of two tabs and copies them into the cache directory
 * under new names. It then either hands the paths back to the caller, queues them in the local
 * database for background upload, or uploads them to OSS and attaches them to an existing forensic
 * record. onCreate reads the intent extras and builds the two-page pager. uploadFile, reached
 * through UploadFileCallBackListener, does the copying and picks the route from is_interview and
 * pk_forensic_record. address, latitude and longitude are filled by the location listener that
 * initLocation registers and are read when records are built; every path that finishes the screen
 * unregisters that listener first.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.execute.bean.CaseAttachmentBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.common.ExecuteLocationUtils;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.service.TaskManagerServer;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.JudgeBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile.FileBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile.LocaleAudioFragment;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile.UploadAudioFragment;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile.UploadFileCallBackListener;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LocaleAudioFileListActivity extends com.sylavex.lawwisdom.Base.BaseActivity implements OSSProgressCallback<PutObjectRequest>, UploadFileCallBackListener {
    private LocaleAudioFragment mLocaleAudioFragment;
    private UploadAudioFragment mUploadAudioFragment;
    @BindView(R.id.tab)
    public PagerSlidingTabStrip2 mTab;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    FragmentAdapter mFragmentAdapter;
    ArrayList<Fragment> mLists;
    @BindView(R.id.topview)
    TopViewLayout topview;
    Resources mRes;
    final HashMap<String, String> input = new HashMap<String, String>();
    private String AudioTital = "音频列表";
    private String LocaleAudio = "本地文件";

    private Context mContext;
    private List<FileBean> fileBeanList;

    /**
     * Result code checked in onActivityResult; a RESULT_OK under this code closes the screen.
     */
    private int CODE_UPLOAD_AUDIO = 111;
    private ArrayList<FileBean> uploadFile;
    private MaterialDialog mProgressDialog;
    /**
     * Set by the progress dialog's button. It is read only when a batch completes, where it
     * suppresses appendCaseAttachment.
     */
    private boolean isDeleteUpdata = false;

    private String rootPath = "/sdcard";
    private List<String> items = null;
    private ArrayList<String> paths = new ArrayList<>();
    private String upLoadId;
    /**
     * Stays -1 unless the caller passes maxPicSelect; it is handed to LocaleAudioFragment.
     */
    private int maxPicSelect = -1;
    private boolean isInterview;
    /**
     * Defaults to true. When a record is attached, it decides whether a JudgeBean event is posted.
     */
    private boolean isOpenOutWork = true;
    private String ajbs;
    private String zhengjianhaoma;
    private String address;
    private double latitude;
    private double longitude;
    BDAbstractLocationListener listen;
    /**
     * fileList and fileCreateList grow side by side in the OSS success callback: entry i of one is
     * the object key and entry i of the other its createTime. appendCaseAttachment reads them by
     * the same index, so they must stay the same length.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private ArrayList<String> fileCreateList = new ArrayList<>();
    private ExexutiveMeasureBean.DataBean incidentType;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private String pk_forensic_record;
    private String type;
    /**
     * Count of successful uploads in the current batch, compared with the batch size to detect
     * completion.
     */
    private int number;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locale_audio_file_list);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        // Back button handler: saves the upload fragment's path and releases the location listener
        // before finishing.
        topview.mBackImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mUploadAudioFragment.saveFilePath();
                if (listen != null) {
                    ExecuteLocationUtils.getInstace().unregisterListener();
                    listen = null;
                }
                finish();
            }
        });
        // Registered early so a location fix can arrive while the user is still choosing files.
        initLocation();
        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        zhengjianhaoma = intent.getStringExtra("zhengjianhaoma");
        if (intent.hasExtra("maxPicSelect")) {
            maxPicSelect = intent.getIntExtra("maxPicSelect", -1);
        }
        if (intent.hasExtra("is_interview")) {
            isInterview = intent.getBooleanExtra("is_interview", false);
        }
        if (intent.hasExtra("isOpenOutWork")) {
            isOpenOutWork = intent.getBooleanExtra("isOpenOutWork", true);
        }
        mRes = getResources();
        mTab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        mLists = new ArrayList<Fragment>();
        // Page order must match uploadFile, which treats page 0 as mLocaleAudioFragment; the
        // titles array pairs with mLists by index.
        String[] titles = new String[]{AudioTital, LocaleAudio};

        mLocaleAudioFragment = LocaleAudioFragment.newInstance("", maxPicSelect);
        mUploadAudioFragment = UploadAudioFragment.newInstance("");
        mLists.add(mLocaleAudioFragment);
        mLists.add(mUploadAudioFragment);

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, titles);
        mViewpager.setAdapter(mFragmentAdapter);

        mTab.setViewPager(mViewpager);
        if (intent.hasExtra("incidentType")) {
            incidentType = intent.getParcelableExtra("incidentType");
        }
        if (intent.hasExtra("caseBean")) {
            caseBean = intent.getParcelableExtra("caseBean");
        }
        // Whether this extra is present decides, in uploadFile, between the local queue and an
        // immediate upload plus attach.
        if (intent.hasExtra("pk_forensic_record"))
            pk_forensic_record = intent.getStringExtra("pk_forensic_record");

    }

    void uploadToFTP(final ArrayList<String> uploadPath) {
        // Resets batch state so counts or keys left by an earlier batch (for example a cancelled
        // one) are not mixed into this one.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        fileCreateList.clear();
        // The dialog is built once and reused across batches; its button only sets the flag and
        // dismisses.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this).title("上传进度").progress(false, 100).positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    switch (which) {
                        case POSITIVE:
                            isDeleteUpdata = true;
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            break;
                    }
                }
            }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
        mProgressDialog.setProgress(0);
        // uploadPath is passed for both list arguments, and the activity's onProgress receives
        // progress for the requests.
        FTPUtils.OSSForIdNoThumbnailTimeProgress(uploadPath,
                uploadPath, this,
                ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(),
                this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(final PutObjectRequest putObjectRequest, PutObjectResult result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each success appends a key and a createTime and
                                        // increments number. The batch is done when number reaches
                                        // uploadPath.size(): with three paths, the third success
                                        // submits. A failed request only shows a toast and never
                                        // increments number, so a batch with any failure never
                                        // reaches the count and nothing is attached.
                                        fileList.add(putObjectRequest.getObjectKey());
                                        Map callbackParam = putObjectRequest.getCallbackParam();
                                        PLog.d("OSSForIdNoThumbnailTimeProgress" + callbackParam.get("createTime") + putObjectRequest.getObjectKey());
                                        fileCreateList.add((String) callbackParam.get("createTime"));
                                        number++;
                                        if (number >= uploadPath.size()) {
                                            if (mProgressDialog != null) {
                                                mProgressDialog.dismiss();
                                            }
                                            if (!isDeleteUpdata) {
                                                // With no address yet, the listener is registered
                                                // again and submission waits 1000 ms for a fix. The
                                                // lists are copied first because fileList and
                                                // fileCreateList are cleared right after this block,
                                                // before the delayed runnable runs.
                                                if (TextUtils.isEmpty(address)) {
                                                    // wait briefly for a location fix before submitting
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
                                                    appendCaseAttachment(fileList, fileCreateList);
                                                }
                                            }
                                            // Resets the counters for the next batch. In the
                                            // branch without a delay this happens after
                                            // appendCaseAttachment has already built its request
                                            // from the lists.
                                            number = 0;
                                            fileList.clear();
                                            fileCreateList.clear();
                                        }
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        CustomToast.showToastMultipleClicks(clientException != null ? clientException.getMessage() : serviceException.getMessage());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK under CODE_UPLOAD_AUDIO closes the screen; other results leave it open.
        if (resultCode == RESULT_OK && requestCode == CODE_UPLOAD_AUDIO) {
            if (listen != null) {
                ExecuteLocationUtils.getInstace().unregisterListener();
                listen = null;
            }
            finish();
        }
    }

    @Override
    public void uploadFile() {
        // Takes the selection from the visible page only; files chosen on the other page are
        // ignored.
        if (mViewpager.getCurrentItem() == 0) {
            uploadFile = mLocaleAudioFragment.getFiles();
        } else {
            uploadFile = mUploadAudioFragment.getFiles();
        }
        if (uploadFile != null && uploadFile.size() > 0) {
            paths.clear();
            fileList.clear();
            String newPath;
            // Each file is copied into PathHolder.CATCH as audio_<timestamp>_<random
            // 0–9999><extension>, and the FileBean's path is replaced with the copy. For example,
            // a.mp3 becomes audio_<timestamp>_4821.mp3. With no dot in the path, the whole
            // original string is appended in place of an extension.
            for (FileBean path : uploadFile) {
                String audioName = path.path;
                if (audioName.contains(".")) {
                    newPath = PathHolder.CATCH +
                            "audio_" + Util.getTimeStampString() + "_" + (int) (Math.random() * 10000) + audioName.substring(audioName.lastIndexOf("."));
                } else {
                    newPath = PathHolder.CATCH +
                            "audio_" + Util.getTimeStampString() + "_" + (int) (Math.random() * 10000) + audioName;
                }
                Util.copyFile(audioName, newPath);
                path.path = newPath;
                paths.add(path.path);
            }
            // Interview mode returns the copied paths under IMG_LIST, skips the network check and
            // uploads nothing.
            if (isInterview) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("IMG_LIST", paths);
                setResult(RESULT_OK, intent);
                finish();
                return;
            }
            // The network is checked only after copying, and only for the two upload routes.
            if (!NetWorkUtils.checkEnable(this)) {
                CustomToast.showToast(this, "暂无网络连接");
                return;
            }
            // With no forensic record id, the files go to the local queue; with one, they are
            // uploaded now and attached to that record.
            if (TextUtils.isEmpty(pk_forensic_record)) {
                saveMedia(paths);
            } else {
                uploadToFTP(paths);
            }
        } else {
            // A null or empty selection only shows a toast.
            CustomToast.showToast("请至少选择一个要上传的文件");
        }
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Percentage of one request. For example, 512 of 2048 bytes gives 100*512/2048 = 25. The
        // multiplication comes first so integer division does not round small ratios down to 0.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }


    public void initLocation() {
        // Starts from the last stored values ("l_address", "l_latitude", "l_longitude"),
        // defaulting to an empty address and 0.0, so the fields have values before any fix
        // arrives.
        address = SpUtils.getString("l_address", "");

        latitude = Double.parseDouble(SpUtils.getString("l_latitude", "0.0"));
        longitude = Double.parseDouble(SpUtils.getString("l_longitude", "0.0"));
        // A fix overwrites the address only when it is non-empty and does not contain "null", and
        // overwrites coordinates only when they are non-zero, so a partial fix keeps the earlier
        // values. Each call creates and registers a new listener and replaces listen.
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location != null) {
                    if (location.getAddress() != null) {
                        if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null")) {
                            address = location.getAddress().address;
                        }
                        if (location.getLatitude() != 0) {
                            latitude = location.getLatitude();
                        }
                        if (location.getLongitude() != 0) {
                            longitude = location.getLongitude();
                        }
                    }
                }
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The finish paths unregister and null listen themselves, so this only matters when the
        // screen is destroyed another way.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
    }

    /**
     * Builds one attachment per uploaded key. All attachments share the current latitude,
     * longitude and address, and each takes its createTime from the same index in createList. The
     * JSON is posted with the record id and device number.
     */
    public void appendCaseAttachment(ArrayList<String> list, ArrayList<String> createList) {
        CaseAttachmentBean bean = new CaseAttachmentBean();
        bean.setId(pk_forensic_record);
        bean.setSbhm(Utils.getDivicesNumbr(mContext));
        List<CaseAttachmentBean.AttachmentsBean> attachments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CaseAttachmentBean.AttachmentsBean bean1 = new CaseAttachmentBean.AttachmentsBean();
            bean1.setLat(latitude + "");
            bean1.setLng(longitude + "");
            bean1.setType(FTPUtils.getFileType(list.get(i)));
            bean1.setPosition(address);
            bean1.setPath(list.get(i));
            bean1.setWaterTime(createList.get(i));
            attachments.add(bean1);
        }
        bean.setAttachments(attachments);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPEND_CASEATTACHMENT, new Gson().toJson(bean), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToastMultipleClicks(bean.getMsg());
                // Only code 0 closes the screen with RESULT_OK. Any other code shows the server's
                // message and leaves the screen open, so the user can try again.
                if (bean.getCode() == 0) {
                    if (isOpenOutWork)
                        EventBus.getDefault().post(new JudgeBean());
                    setResult(RESULT_OK);
                    if (listen != null) {
                        ExecuteLocationUtils.getInstace().unregisterListener();
                        listen = null;
                    }
                    finish();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // Transport or parsing failures go to the base activity's handleError, and the
                // screen stays open.
                handleError(e);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Inserts one UploadFileTaskBean per copied path, with state 1 and an fjId made of the current
     * millis plus the file name. Case and incident fields are set only when those extras were
     * supplied.
     */
    private void saveMedia(List<String> list) {
        for (int i = 0, size = list.size(); i < size; i++) {
            UploadFileTaskBean bean = new UploadFileTaskBean();
            bean.setPosition(address);
            bean.setCourtCode(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "");
            bean.setWaterTime(LawUtils.getFileCreatTime(list.get(i)));
            bean.setLocalPath(list.get(i));
            bean.setLat(latitude + "");
            bean.setLng(longitude + "");
            bean.setSbhm(Utils.getDivicesNumbr(getApplicationContext()));
            bean.setFjId(System.currentTimeMillis() + LawUtils.getFileName(list.get(i)));
            if (caseBean != null) {
                bean.setAh(caseBean.getAnhao());
                bean.setAjbs(caseBean.getId());
            }
            if (incidentType != null) {
                bean.setLable(incidentType.getLabel());
                bean.setMeasureType(incidentType.getValue());
            }
            bean.setState(1);
            bean.setType(FTPUtils.getFileType(list.get(i)));
            bean.setUserId(ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "");
            AppDatabase.getSingleton(mContext).getUploadFileDao().insert(bean);
        }
        // The background service starts only when there is a network, it is not already running,
        // and the app is in the foreground. Offline, a toast says the upload will resume once the
        // network returns.
        if (NetWorkUtils.checkEnable(this)) {
            if (!LawUtils.isServiceRunning(this, TaskManagerServer.class.getSimpleName()) && ContextApplicationLike.isForeground) {
                startService(new Intent(this, TaskManagerServer.class));
            }
        } else {
            CustomToast.showToast("当前无网络，待网络恢复将在后台自动上传");
        }
        // The screen closes with RESULT_OK whether or not the service was started, because the
        // rows are already in the database.
        setResult(RESULT_OK);
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
            listen = null;
        }
        finish();
    }
}
