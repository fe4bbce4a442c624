/*
 * Collects an app log report (a description, the newest file under the plog directory and up to
 * nine picked screenshots) and submits it. Saving runs on a pool thread: prepare fills the input
 * map and uploads the newest log file as type 3, and when that batch completes saveResultHttp
 * stores its keys and starts the screenshot upload as type 4. When the type 4 batch completes, it
 * posts the map as JSON and finishes with RESULT_OK. The activity is itself the progress callback,
 * so one shared dialog shows both batches, while number and fileList track the batch in flight.
 */
package com.sylavex.lawwisdom.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.hsuimodule.sdk.HSVideoSDK;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.api.FixedThreadPoolManager;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.mvp.caseMain.interview.MyCallBack;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class UploadLogActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {
    private static final String TAG = "UploadLogActivity";

    private Context mContext;
    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.et_log_msg)
    EditText etLogMsg;

    @BindView(R.id.tv_court_name)
    TextView tvCourtName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_user)
    TextView tvUser;
    /**
     * Backs the grid adapter directly, so changes here show after a notify; its paths are the
     * screenshots uploaded in the type 4 batch.
     */
    private ArrayList<String> prevImages = new ArrayList<>(); //之前的
    private ArrayList<String> dragImages = new ArrayList<>(); //新增的
    private MediaAdapter aImageAdapter;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Counts successful uploads in the current batch; reaching the batch size marks the batch as
     * done, after which it is reset.
     */
    private int number; //附件上传OOS记录
    /**
     * Keys are kept in completion order, never twice, and never when they contain thumbnail_;
     * saveResultHttp joins them with commas.
     */
    private ArrayList<String> fileList = new ArrayList<>(); //附件上传OOS记录
    private MaterialDialog mProgressDialog;
    /**
     * Set by the dialog's cancel button and read only once the whole batch has reported success,
     * which then skips the submission.
     */
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>(); //日志上传的缩略图 上传OOS列表
    /**
     * Request body shared across threads: prepare writes the user and device fields,
     * saveResultHttp adds appLogPath and then picturePath, and the whole map is sent as JSON.
     */
    private HashMap<String, String> input = new HashMap<String, String>();
    private int uptype;
    private Unbinder mUnbinder;
    private MyCallBack myCallBack;

    /**
     * Gathers every regular file under directory, subfolders included, and sorts them oldest first
     * by lastModified, so the newest ends up last; files changed at 300, 100 and 200 come out as
     * 100, 200, 300. A missing or empty directory gives an empty list.
     */
    public static List<String> listFileSortByModifyTime(String directory) {
        List<File> files = getFiles(directory, new ArrayList<File>());
        List<String> log_url_list = new ArrayList<>();
        if (files != null && files.size() > 0) {
            Collections.sort(files, new Comparator<File>() {
                public int compare(File file, File newFile) {
                    if (file.lastModified() < newFile.lastModified()) {
                        return -1;
                    } else if (file.lastModified() == newFile.lastModified()) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        for (File f : files) {
            log_url_list.add(f.getAbsolutePath());
        }
        return log_url_list;
    }

    /**
     * Walks realpath depth-first and appends each non-directory file to files, which it also
     * returns. A path that is not a directory, or whose listing fails, leaves files unchanged.
     */
    public static List<File> getFiles(String realpath, List<File> files) {
        File realFile = new File(realpath);
        if (realFile.isDirectory()) {
            File[] subfiles = realFile.listFiles();
            if (subfiles == null) {
                return files;
            }
            for (File file : subfiles) {
                if (file.isDirectory()) {
                    getFiles(file.getAbsolutePath(), files);
                } else {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * Message 2018 refreshes the image grid; onActivityResult posts it 800 ms after adding picked
     * paths. Returning false lets the Handler's own handleMessage run too.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2018:
                    aImageAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }

            return false;
        }
    });

    //日志文件
    public static ArrayList<String> getFilesAllName(String path) {
        // Lists only the direct entries of path, directories included, without recursing or
        // sorting; returns null instead of an empty list when path cannot be listed.
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            PLog.e(TAG, " no log file");
            return null;
        }
        ArrayList<String> list = new ArrayList<String>();
        for (int i = 0; i < files.length; i++) {
            list.add(files[i].getAbsolutePath());
        }
        return list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_log);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        initView();
    }

    /**
     * Fills the header from the logged-in user's court and name, skipping empty values, and stamps
     * today's date as yyyy-MM-dd. The adapter holds prevImages itself, so the grid mirrors that
     * list.
     */
    private void initView() {

        if (!TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName())) {
            tvCourtName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
        }
        if (!TextUtils.isEmpty(ContextApplicationLike.getExecueUserInfo().getUser_info().getName())) {
            tvUser.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        }
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        tvTime.setText(sdf.format(date));
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removing by adapter position works because the adapter's data is
                        // prevImages. A removed picture is not uploaded, since type 4 copies
                        // prevImages when the log step completes.
                        prevImages.remove(position);
                        aImageAdapter.setNewData(prevImages);
                        break;
                }
            }
        });
        if (prevImages.size() != 0)
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        aImageAdapter.notifyDataSetChanged();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1006: 选择图片的请求码
        if (requestCode == 1006) {
            if (resultCode == RESULT_OK) {
                // 获取传过来的数据数组
                ArrayList<String> strings = data.getStringArrayListExtra("select_result");

                // Strips every hyphen from each picked path, e.g. "IMG-01.jpg" becomes
                // "IMG01.jpg". The file is renamed on disk and the new path is kept if the rename succeeds.
                for (int i = 0; i <= strings.size() - 1; i++) {
                    File oldFile = new File(strings.get(i));
                    String replaceAll = strings.get(i).replace("-", "");
                    boolean rename = oldFile.renameTo(new File(replaceAll));
                    Log.i("manny", rename + "");
                    if (rename) {
                        strings.set(i, replaceAll);
                    }
                }
                // Picked paths are appended; the total stays within nine because the picker's
                // count allows only the remaining slots.
                prevImages.addAll(strings);
                dragImages.addAll(strings);
                mhandler.sendEmptyMessageDelayed(2018, 800);
            }
        }

    }

    @OnClick(R.id.ll_add_img)
    public void onViewClicked() {
        PermissionX.init(this)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Allows only the slots left out of nine: with 4 images shown, up to 5
                        // more. Results return to onActivityResult under request code 1006.
                        MultiImageSelector.create().showCamera(true).count(9 - prevImages.size()).multi().start(this, 1006);
                    } else {
                        Toast.makeText(mContext, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                    }
                });

    }


    /**
     * Uploads one batch and, once every file has reported success, passes the collected keys to
     * saveResultHttp with the same type. Counters are reset and the dialog shown on the UI thread
     * because type 3 calls come from a pool thread; the dialog is built once and reused for both
     * batches.
     */
    protected void upLoadPictureToOOS(List<String> path, int type) {
        isDeleteUpdata = false;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                number = 0;
                fileList.clear();
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(UploadLogActivity.this)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE://强行停止
                                            // Only sets the flag; the completion branch below then
                                            // clears isSaving instead of submitting.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            })
                            .build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null && !mProgressDialog.isShowing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();
        FTPUtils.oSSForOtherFile((ArrayList<String>) path, UploadLogActivity.this, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //上传日志文件/日志截图路径
                        if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                            fileList.add(request.getObjectKey());
                        }
                        if (thumbnailList.contains(request.getObjectKey())) { //上传日志截图路径
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        number++;

                        // Completion is counted, not tracked per file: the third success in a
                        // batch of three ends it.
                        if (number >= path.size()) {
                            PLog.d(TAG, "uoSSForOtherFile ,type" + type);
                            if (!isDeleteUpdata) {
                                // The dialog stays up after the log batch so the screenshot batch
                                // reuses it; it closes only after type 4.
                                if (mProgressDialog != null && type == 4) { //已经是第二次上传则取消dialog
                                    mProgressDialog.dismiss();
                                }
                                saveResultHttp(fileList, type);
                            } else {
                                isSaving = false;
                            }
                            number = 0;
                            fileList.clear();
                        }

                    }
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isSaving = false;
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                    }
                });
                Error error = new Error(50, getString(R.string.serve_fail));

                handleError(error);
            }
        });

    }

    /**
     * Shows per-request progress as a whole percentage; 512 of 2048 bytes gives 25. A non-positive
     * total is ignored to avoid dividing by zero.
     */
    @Override
    public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
        if (totalSize <= 0) {
            return;
        }
        final int process = (int) (100 * currentSize / totalSize);
        runOnUiThread(() -> {
            if (mProgressDialog != null) {
                mProgressDialog.setProgress(process);
            }
        });
    }

    /**
     * Joins the keys with commas, so [a, b] becomes "a,b" and null becomes an empty string, then
     * advances the chain. Part 3 stores the log path and starts the screenshot batch; part 4
     * stores the picture paths and posts the map. Other parts do nothing.
     */
    protected void saveResultHttp(ArrayList<String> path, int part) {

        StringBuilder stringBuilder = new StringBuilder();
        if (path != null) {
            int length = path.size();
            for (int i = 0; i < length; i++) {
                stringBuilder.append(path.get(i));
                if (i != length - 1) {
                    stringBuilder.append(",");
                }
            }
        }

        if (part == 3) { // 日志文件已上传，接着上传截图
            input.put("appLogPath", stringBuilder.toString());
            // A copy is passed, so later edits to the grid do not change the batch while it
            // uploads.
            uploadPathByType(new ArrayList<>(prevImages), 4);
        } else if (part == 4) { // 截图已上传，提交日志信息
            input.put("picturePath", stringBuilder.toString());
            PLog.d(TAG, "  HttpWorkUtils ");
            // Posted to the UI thread because part 4 can be reached directly on the pool thread
            // when there is neither a log file nor a screenshot.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDialog();
                    HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.UPLOAD_APP_LOG, new Gson().toJson(input), new BeanCallBack<ExecuteBaseBean>() {

                        @Override
                        public void onSuccess(ExecuteBaseBean data) {
                            CustomToast.showToast(data.getMsg());
                            disDialog();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    PLog.d(TAG, "  onSuccess ");
                                    disDialog();
                                    Util.postMessae(UploadLogActivity.this, data.getMsg());
                                    // The caller gets RESULT_OK only here; isSaving stays set
                                    // because the activity finishes.
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                        }

                        @Override
                        public void onFail(Error error) {
                            disDialog();
                            // Clearing the flag allows a retry, which calls prepare again and
                            // uploads everything afresh.
                            isSaving = false;
                            Error serveFail = new Error(50, getString(R.string.serve_fail));
                            handleError(serveFail);
                        }

                    }, ExecuteBaseBean.class);
                }
            });

        }
    }


    /**
     * Save button handler. The isSaving guard drops taps while a submission is in progress. The
     * database read only feeds a log line. The video SDK upload and prepare are queued as two
     * separate pool tasks.
     */
    @OnClick(R.id.tv_save)
    public void saveLog() {
        if (isSaving) {
            return;
        }
        isSaving = true;

        List<?> uploadFileBeans = AppDatabase.getSingleton(mContext).getUploadFileDao().getAllUploadFileBean();
        PLog.outPutLog(" db= " + new Gson().toJson(uploadFileBeans));
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                // The SDK user name is the stored court id followed by the stored user name, each
                // empty when unset.
                userName = AESSPUtils.getString(Constants.GET_COURT_ID, "") + AESSPUtils.getString(Constants.USERNAME, "");
                PLog.d(TAG, "HSVideoSDK  upload userName=" + userName);
                HSVideoSDK.getInstance().upload(userName);
            }
        });
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                prepare();
            }
        });


    }

    private String userName;
    /**
     * True from the first save tap until a failed upload, a failed post or a cancelled batch
     * clears it.
     */
    private boolean isSaving = false;

    /**
     * Runs on a pool thread. Sets mobileType to "0", appVersion to the version name and remark to
     * the version code. Then it lists every file under the plog directory on external storage and
     * starts the type 3 step.
     */
    protected void prepare() {
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();

        String msg = etLogMsg.getText().toString().trim();
        input.put("miaoshu", msg);
        input.put("courtCode", courtId);
        input.put("courtName", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
        input.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        input.put("userName", ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        input.put("mobileType", "0");
        input.put("appVersion", Util.getVersionName(this));
        input.put("remark", Util.getVersionCode(this) + "");
        List<String> paths = listFileSortByModifyTime(Environment.getExternalStorageDirectory() + "/lawinforce/plog/");
        PLog.d("上传日志路径：：" + paths.toString());
        uploadPathByType(paths, 3);
    }

    // 3: 上传最新的日志文件；4: 上传截图
    private void uploadPathByType(List<String> path, int uptype) {
        // Type 3 sends only the last path, which is the newest given listFileSortByModifyTime's
        // order; type 4 sends every path. An empty list skips the upload and goes straight to
        // saveResultHttp, so the chain still reaches the post with an empty path string.
        PLog.d(TAG, "uploadPathByType  path.size = " + path.size() + ",type" + uptype);
        switch (uptype) {
            case 3:
                if (path != null && path.size() > 0) {
                    List<String> tl4 = new ArrayList<>();
                    tl4.add(path.get(path.size() - 1));
                    upLoadPictureToOOS(tl4, uptype);
                } else {
                    saveResultHttp(null, uptype);
                }
                break;
            case 4:
                if (path != null && path.size() > 0) {
                    upLoadPictureToOOS(path, uptype);
                } else {
                    saveResultHttp(null, uptype);
                }
                break;
        }
    }
}
