/*
 * Uploads a queue of local files to OSS storage one file at a time behind a progress popup, then
 * posts a form bean carrying the uploaded object keys to the server; it also fetches location,
 * respondent names and record details and formats a picked date for the view. upLoadPictureToOOS
 * resets the shared lists and counters and opens the popup, then uploadOSS takes the head of the
 * queue, passes it through BitmapUtils.addWaterMark and FTPUtils.generalThumbnail, and starts one
 * asynchronous put per resulting path. Each success callback collects object keys; once every put
 * for the head has finished, the head is dropped from both the queue and the popup rows and
 * uploadOSS recurses, or saveResultHttp runs when the queue is empty. onProgress updates the head
 * row, and cacleTask sets a flag that stops the final save.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.p;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpUtils;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectForceMoveDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ForceMoveJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddForceMoveView;
import com.sylavex.lawwisdom.services.LocationReportService;
import com.sylavex.lawwisdom.update.uploadfile.UploadFileBean;
import com.sylavex.lawwisdom.update.uploadfile.UploadProgressAdapter;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DataUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PreferenceUtil;
import com.sylavex.lawwisdom.utils.Util;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 强制措施文件
 */

public class AddForceMoveViewPersenter extends BasePresenter<AddForceMoveView> implements OSSProgressCallback<PutObjectRequest>, DatePickerDialog.OnDateSetListener {

    BaseActivity mActivity;
    /**
     * Object keys of finished uploads; saveResultHttp appends the already-uploaded list to it and
     * joins it into vpath.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Local paths of the current batch, read by initAdapter to build one popup row per file.
     */
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private ArrayList<String> Mediatime = new ArrayList<>();
    private boolean isDeleteUpdata = false;
    /**
     * Thumbnail object keys seen so far; upLoadPictureToOOS does not clear it, so it spans
     * batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Files still waiting to upload; index 0 is always the file in flight and matches dataUpload
     * index 0.
     */
    private ArrayList<String> ossPathLists;
    /**
     * Count of finished puts for the current head file, compared against the number of paths
     * generated for it.
     */
    private int number;
    /**
     * Holds only the last put started by OOSForIdNoThumbnailProgress, because the loop overwrites
     * it for each path.
     */
    OSSAsyncTask task;
    /**
     * When true, the success callback skips saveResultHttp; set by cacleTask and also by
     * saveResultHttp itself so the save runs once.
     */
    boolean iscancle = false;
    public AddForceMoveViewPersenter(AddForceMoveView view, BaseActivity mActivity) {
        attachView(view);
        this.mActivity = mActivity;
    }

    /**
     * The path list must be non-empty: initAdapter and uploadOSS both read element 0. Mediatime is
     * only copied here.
     */
    public void upLoadPictureToOOS(final ArrayList<String> path, final ArrayList<String> uploadlist, final ForceMoveJsonBean jsonBean, final String caseNo, final String unit_code, String url, ArrayList mediatime) {
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        uploadListTask.clear();
        uploadListTask.addAll(path);
        iscancle = false;
        Mediatime.clear();
        Mediatime.addAll(mediatime);
        // The popup and the first upload are started together on the UI thread, so rows exist
        // before any progress callback reads dataUpload.
        HttpUtils.runOnUiThread(new Runnable() {    //执行上传，刷新上传进度条
            @Override
            public void run() {
                showUploadPopwindow(); // 弹出上传框框
                // Passes the caller's path list directly; uploadOSS copies it into ossPathLists.
                uploadOSS(path, caseNo,uploadlist,jsonBean,url);                                    //调用上传的文件列表
            }
        });
    }


    private void uploadOSS(ArrayList<String> path, String caseNo, ArrayList<String> uploadlist, ForceMoveJsonBean jsonBean, String url) {
        // Reset per file so the progress filter in onProgress starts again from 0 for each new
        // head file.
        maxProgress = 0;
        ossPathLists = new ArrayList<>();
        ossPathLists.clear();
        ossPathLists.addAll(path);
        ArrayList<String> pathList = new ArrayList<>();
        // Only the head file is uploaded in this call; the rest wait for recursion from the
        // success callback.
        pathList.add(ossPathLists.get(0));
        ArrayList<String> upDataPaths = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, pathList, caseNo));
        // An empty or "null" unit code makes the object key fall under the CommonFile folder.
        String unitCode = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        OOSForIdNoThumbnailProgress(upDataPaths, mActivity, unitCode, AddForceMoveViewPersenter.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                if (!request.getObjectKey().contains("thumbnail_")) {
                    if (!fileList.contains(request.getObjectKey())) {
                        fileList.add(request.getObjectKey());
                    }
                }
                // A key already recorded as a thumbnail adds the most recent thumbnail key to
                // fileList, without the duplicate check used for non-thumbnail keys.
                if (thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                if (request.getObjectKey().contains("thumbnail_")) {
                    if (!thumbnailList.contains(request.getObjectKey())) {
                        thumbnailList.add(request.getObjectKey());
                    }
                }

                number++;
                // For example, with two generated paths (file and thumbnail), the head advances
                // only after the second success.
                if (number >= upDataPaths.size()) {
                    number = 0;
                    if (ossPathLists.size() > 0) {
                        ossPathLists.remove(0);
                        // Keeps popup rows in step with the queue so index 0 stays the uploading
                        // file; message 10 then refreshes the list on the handler thread.
                        dataUpload.remove(0);
                        mHandler.sendEmptyMessage(10);
                        if (ossPathLists.size() > 0) {
                            uploadOSS(ossPathLists,caseNo,uploadlist,jsonBean,url);
                        } else {
                            if (!iscancle) {
                                saveResultHttp(fileList, uploadlist,jsonBean,url);
                            }
                        }
                    } else {
                        if (!iscancle) {
                            saveResultHttp(fileList, uploadlist,jsonBean,url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    /**
     * Bound to the looper of the thread that constructs the presenter; only message 10 (queue
     * advanced) is handled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                if (dataUpload != null && dataUpload.size() > 0) {
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(dataUpload.get(0).position + "/" + size);
                }
                // Closes the popup once every row has been removed, which also restores the screen
                // alpha through the dismiss listener.
                if (dataUpload.size() == 0 && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    };

//=================================================上传进度======================================================================================================================================

    public PopupWindow popupWindow;
    /**
     * 文件列表
     */
    private RecyclerView mRecyclerView;
    /**
     * 文件总数
     */
    private int size;
    /**
     * 文件上传位置
     */
    TextView uploadPosition;

    UploadProgressAdapter uploadAdapter;
    private List<UploadFileBean> dataUpload;


    /**
     * 显示上传的进度条
     */
    private MaterialDialog mProgressDialog;


    private void showUploadPopwindow() {
        // Views are looked up before initAdapter runs, because initAdapter writes to
        // uploadPosition and mRecyclerView.
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        // 创建一个PopuWidow对象
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_upload);
        uploadPosition = (TextView) contentView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 点击窗口外部且不可获得焦点时不做处理，事件不拦截
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {
                }
                // Returning false leaves every touch to the popup's normal handling; the
                // outside-touch branch does nothing.
                return false;
            }
        });
        // 设置按钮点击事件
        TextView delete_all = (TextView) contentView.findViewById(R.id.delete_all);
        delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cacleTask();
            }
        });
        initAdapter();
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 40% while the popup shows; the dismiss listener sets it back to
        // fully opaque.
        LawUtils.backgroundAlpha(mActivity, 0.4f);    //设置屏幕透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //窗口消失监听后，恢复屏幕透明度
                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });
    }

    /**
     * Clearing fileList and setting iscancle keeps a late success from posting the form; only the
     * put held in task is cancelled.
     */
    public void cacleTask() {
        iscancle = true;
        uploadListTask.clear();
        fileList.clear();
        task.cancel();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 初始化pop的adapter
     */
    private void initAdapter() {
        // One row per queued path, numbered from 1, so for three files the label reads 1/3, then
        // 2/3, and so on.
        size = uploadListTask.size();
        dataUpload = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            UploadFileBean recordBean = new UploadFileBean();
            recordBean.createTime = System.currentTimeMillis();
            recordBean.position = i + 1;
            recordBean.total = size;
            recordBean.progress = 0;
            recordBean.path = uploadListTask.get(i);
            dataUpload.add(recordBean);
        }
        uploadPosition.setVisibility(View.VISIBLE);
        uploadPosition.setText(dataUpload.get(0).position + "/" + size);
        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, dataUpload);
        mRecyclerView.setAdapter(uploadAdapter);
    }

    /**
     * 上传到服务器
     */
    public void saveResultHttp(final ArrayList<String> paths, final ArrayList<String> upLoadList, ForceMoveJsonBean jsonBean, String url) {
        // Marks the batch as finished so no later success callback triggers a second save.
        iscancle = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mActivity.isFinishing() && popupWindow != null) {
                    mActivity.showDialog();
                }
                if (upLoadList != null) {
                    // Mutates the passed list (fileList), so keys already on the server are sent
                    // after the newly uploaded ones.
                    paths.addAll(upLoadList);
                }
                StringBuilder stringPath = new StringBuilder();
                if (paths != null) {
                    int length = paths.size();
                    // Joins with commas and no trailing separator, e.g. keys a and b give "a,b";
                    // an empty list gives "".
                    for (int i = 0; i < length; i++) {
                        stringPath.append(paths.get(i));
                        if (i != length - 1) {
                            stringPath.append(",");
                        }
                    }
                }
                jsonBean.vpath = String.valueOf(stringPath);

                Gson gson = new Gson();
                String strJson = gson.toJson(jsonBean);

                // The response bean's message is shown, then the activity returns RESULT_OK and
                // finishes; on failure the activity stays open so the user can retry.
                HttpWorkUtilsShangHai.getInstance().postJson(url, strJson, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mActivity.isFinishing()) {
                                    mActivity.disDialog();
                                }
                                com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                                mActivity.handleError(error);
                            }
                        });
                    }
                    @Override
                    public void onSuccess(GetBaseBean bean) {
                        mActivity.runOnUiThread(()->{
                            if (!mActivity.isFinishing()) {
                                mActivity.disDialog();
                            }
                            Util.postMessae(mActivity, bean.message);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        });
                    }
                }, GetBaseBean.class);

            }
        });

    }

    public void getAddressLoaction() {

        // On failure falls back to the static coordinates and address last stored by
        // LocationReportService, so the view always receives a location call.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                mvpView.setLocation(address, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int code, String msg) {
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }
        });
    }

    /**
     * 获取当事人
     */
    public void getInvespPerson(String id) {
        // Sends the case identifier under the key ajbs.
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INVEST_PERSON_SHANGHAI, map, new BeanCallBack<ShanghaiGetRespondentBean>() {
            @Override
            public void onSuccess(ShanghaiGetRespondentBean bean) {
                if (bean.data != null) {
                    ArrayList<String> ssrBeans = new ArrayList<>();
                    ArrayList<ShanghaiGetRespondentDetailBean> temList = bean.data;
                    for (int i = 0; i < temList.size(); i++) {
                        // Keeps only people whose role field equals "被执行人" and skips entries with
                        // an empty role.
                        if (!TextUtils.isEmpty(temList.get(i).fldw) && temList.get(i).fldw.equals(("被执行人"))) {
                            ssrBeans.add(temList.get(i).xingming);
                        }
                    }
                    // The view is left untouched when no matching person exists.
                    if (ssrBeans.size() > 0) {
                        mvpView.setInterviewPerson(ssrBeans);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mActivity.handleError(error);
            }
        }, ShanghaiGetRespondentBean.class);
    }


    /**
     * 获取直接强制措施的详情
     */
    public void getInterviewDetail(String id) {
        // The loading dialog is shown before the request; onSuccess sets the detail first and then
        // dismisses it.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETDETAILQZQT_SHANGHAI, map, new BeanCallBack<DirectForceMoveDetailsBean>() {
            @Override
            public void onSuccess(DirectForceMoveDetailsBean bean) {
                if (bean != null) {   //返回success后执行
                    if (mvpView != null) {
                        mvpView.setInterviewDetail(bean);
                        mvpView.disDialog();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, DirectForceMoveDetailsBean.class);
    }


    private int progress;

    int maxProgress = 0;

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        // Percent of the current put, e.g. 512000 of 2048000 bytes gives 25; the multiply happens
        // in long before the int cast.
        progress = (int) ((currentSize * 100) / (totalSize));
        // Only rising values update the row, so repeated or lower reports cause no UI refresh.
        if (progress > maxProgress) {
            maxProgress = progress;
            // Progress always goes to the head row, which is the file currently uploading.
            final UploadFileBean uploading = dataUpload.get(0);
            uploading.progress = progress;
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(uploading.position + "/" + size);
                }
            });
        }
    }

    /**
     * 最多只能上传9个附件
     */
    public boolean uplodSise(final ArrayList<String> upLoadList) {
        // True means the limit is reached and the caller should not add; e.g. 8 items return
        // false, 9 return true with a toast.
        if (upLoadList.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a new client on each call with 15-second timeouts, up to five concurrent requests and
     * three retries, and starts every put without waiting for the previous one.
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> paths, Context mContext, String str, OSSProgressCallback<PutObjectRequest> callback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> comcallback) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        OSSLog.enableLog();
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(mContext, Constants.WEBPOINT, credentialProvider, conf);
        for (String filePath : paths) {
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setHeader("x-oss-object-acl", "public-read");
            // For "/sdcard/a/img_1.JPG" the suffix is "jpg" and fileName is "/img_1.", so the key
            // is the date folder, the unit code, "/img_1." and "jpg". A path without a dot or
            // slash breaks these substring indexes.
            String suffix = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
            String fileName = filePath.substring(filePath.lastIndexOf("/"), filePath.lastIndexOf(".") + 1);
            String ossPath;
            if (TextUtils.isEmpty(str) || "null".equals(str)) {
                ossPath = DataUtil.getSimpleDateToFolder() + "CommonFile" + fileName + suffix;
            } else {
                ossPath = DataUtil.getSimpleDateToFolder() + str + fileName + suffix;
            }
            PutObjectRequest put;
            // Thumbnail puts get no progress callback, so the popup percentage reflects only the
            // full-size file.
            if (filePath.contains("thumbnail_")) {
                put = new PutObjectRequest(Constants.MYBUCKET, ossPath, filePath, metadata);
                put.setProgressCallback(null);
            } else {
                put = new PutObjectRequest(Constants.MYBUCKET, ossPath, filePath, metadata);
                put.setProgressCallback(callback);
            }
            task = oss.asyncPutObject(put, comcallback);

        }

    }

    public void selectTime() {
        Calendar calendar = Calendar.getInstance();
        // Opens the picker on today's date; the chosen value comes back through onDateSet.
        DatePickerDialog timePick1 = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        timePick1.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date;
        String month;
        String day;
        // monthOfYear is zero-based, so values below 9 (January to September) need a leading zero,
        // e.g. 8 becomes "09".
        if (monthOfYear < 9) {
            month = "0" + (monthOfYear + 1);
        } else {
            month = "" + (monthOfYear + 1);
        }
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = "" + dayOfMonth;
        }
        // Produces a zero-padded year-month-day string, e.g. month index 8 and day 5 give
        // "YYYY-09-05".
        date = year + "-" + month + "-" + day;
        this.mvpView.setDate(date);
    }
}
