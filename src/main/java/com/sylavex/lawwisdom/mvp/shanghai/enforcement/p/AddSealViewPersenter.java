/*
 * Presenter for a seal-adding screen. It uploads attachment files one at a time to Alibaba Cloud
 * OSS, watermarking each one and uploading the images FTPUtils.generalThumbnail returns for it,
 * while a popup list shows per-file progress. When the queue is empty, it joins the uploaded
 * object keys with the already-uploaded paths into the bean's vpath and posts the bean as JSON.
 * Control runs from upLoadPictureToOOS to showUploadPopwindow and initAdapter on the UI thread,
 * then uploadOSS on a worker thread, and then OSS callbacks that either recurse into uploadOSS or
 * call saveResultHttp. The fields ossPathLists, dataUpload, number and iscancle hold the shared
 * queue state. It also supplies location, respondent names, seal details and a picked date to the
 * view.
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
import android.view.ViewGroup;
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
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectSealDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SealJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddSealView;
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
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts as the OSS progress callback for non-thumbnail uploads and as the date-picker listener, so
 * both kinds of event come back into this presenter.
 */
public class AddSealViewPersenter extends BasePresenter<AddSealView> implements OSSProgressCallback<PutObjectRequest>, DatePickerDialog.OnDateSetListener {
    /**
     * Object keys of finished uploads, in completion order; saveResultHttp later appends the
     * caller's paths and sends the comma-joined result.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Paths snapshotted when an upload starts; initAdapter builds one progress row per entry.
     */
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private ArrayList<String> Mediatime = new ArrayList<>();
    private boolean isDeleteUpdata = false;
    /**
     * Keys of uploaded objects whose names contain "thumbnail_".
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private MaterialDialog mProgressDialog;
    BaseActivity mActivity;
    public PopupWindow popupWindow;
    private int size;
    UploadProgressAdapter uploadAdapter;
    private RecyclerView mRecyclerView;
    TextView uploadPosition;
    OSSAsyncTask task;
    /**
     * Tasks for the file currently uploading, reset by each OOSForIdNoThumbnailProgress call; a
     * copy-on-write list, so cacleTask iterates over a snapshot even if callbacks add tasks
     * meanwhile.
     */
    private final List<OSSAsyncTask> tasks = new CopyOnWriteArrayList<>();
    /**
     * Progress rows whose head is the file currently uploading; onSuccess removes the head when a
     * file finishes.
     */
    private List<UploadFileBean> dataUpload;
    /**
     * Once true, completion callbacks neither start the next file nor submit the result; cacleTask
     * and saveResultHttp set it.
     */
    boolean iscancle = false;
    /**
     * Highest percent reported for the current file, reset per file, so onProgress only refreshes
     * the UI when the value rises.
     */
    int lastUploadPercent = 0;

    public AddSealViewPersenter(AddSealView mvpView, BaseActivity activity) {
        attachView(mvpView);
        this.mActivity = activity;
    }

    /**
     * Queue of paths still to upload; index 0 is the file in flight.
     */
    private ArrayList<String> ossPathLists;
    /**
     * Count of finished puts for the current file; the file is done when it reaches the size of
     * its image list.
     */
    private int number;

    /**
     * Entry point: resets the queue state, then shows the popup on the UI thread before starting
     * the worker, so initAdapter has built dataUpload before any callback reads it. uploadLists
     * must be non-empty because uploadOSS and initAdapter both read index 0.
     */
    public void upLoadPictureToOOS(final ArrayList<String> uploadLists, final ArrayList<String> upPathLists, final SealJsonBean sealJsonBean, final String ajbs,
                                   String siteCode, final String jsonurl, ArrayList mediatime) {
        isDeleteUpdata = false;
        fileList.clear();
        thumbnailList.clear();
        number = 0;
        uploadListTask.clear();
        uploadListTask.addAll(uploadLists);
        iscancle = false;
        Mediatime.clear();
        Mediatime.addAll(mediatime);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUploadPopwindow();
                // Watermarking, thumbnail generation and upload submission run off the UI thread.
                new Thread(() -> uploadOSS(uploadLists, ajbs, upPathLists, sealJsonBean, jsonurl)).start();
            }
        });
    }

    /**
     * Uploads only the head of the queue. Recursive calls pass ossPathLists itself, so it is
     * copied into a fresh list before being reassigned.
     */
    private void uploadOSS(ArrayList<String> uploadListNew, final String ajbs, final ArrayList<String> upPathLists, final SealJsonBean sealJsonBean, final String jsonurl) {
        lastUploadPercent = 0;
        ossPathLists = new ArrayList<>();
        ossPathLists.clear();
        ossPathLists.addAll(uploadListNew);
        final ArrayList<String> uploadLists = new ArrayList<>();
        uploadLists.add(ossPathLists.get(0));
        // Only the single head path is watermarked with ajbs, and its thumbnails are generated
        // from the watermarked copy.
        ArrayList<String> mUploadList = BitmapUtils.addWaterMark(mActivity, uploadLists, ajbs);
        ArrayList<String> imageList = FTPUtils.generalThumbnail(mUploadList);
        String orgCode = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        // Completion can arrive on OSS worker threads for several objects at once, so onSuccess is
        // synchronized to keep number and the lists consistent.
        OOSForIdNoThumbnailProgress(imageList, mActivity, orgCode, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Keys without "thumbnail_" go into fileList once; duplicates are ignored.
                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey()))
                    fileList.add(request.getObjectKey());
                if (thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey()))
                    thumbnailList.add(request.getObjectKey());
                // Counts every success, thumbnails included. For example, if generalThumbnail
                // returned two images, the file is finished after the second success.
                number = number + 1;
                if (number >= imageList.size()) {
                    number = 0;
                    if (ossPathLists.size() > 0) {
                        // Drops the finished file from the queue and from the progress rows;
                        // message 10 then lets the handler refresh or dismiss the popup.
                        ossPathLists.remove(0);
                        dataUpload.remove(0);
                        mHandler.sendEmptyMessage(10);
                        if (ossPathLists.size() > 0 && !iscancle) {
                            // The next file starts from this callback thread, one file after
                            // another.
                            uploadOSS(ossPathLists, ajbs, upPathLists, sealJsonBean, jsonurl);
                        } else {
                            if (!iscancle) {
                                saveResultHttp(fileList, upPathLists, sealJsonBean, jsonurl);
                            }
                        }
                    } else {
                        if (!iscancle) {
                            saveResultHttp(fileList, upPathLists, sealJsonBean, jsonurl);
                        }
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failed put does not advance number, so the chain stops here and the generic
                // server-failure message is shown.
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });

    }


    private void showUploadPopwindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_upload);
        uploadPosition = (TextView) contentView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Every branch returns false, so the popup never consumes touches itself.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        return false;
                    }
                    return false;
                }
                return false;
            }
        });
        contentView.findViewById(R.id.delete_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cacleTask();
            }
        });
        initAdapter();
        // Shown centred over the activity's decor view; the screen is dimmed to 40% and restored
        // to full opacity on dismiss.
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(mActivity, 0.4f);  //设置屏幕透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(mActivity, 1);
            }
        });
    }


    /**
     * Sets iscancle first so in-flight successes do not chain or submit, then cancels the current
     * file's OSS tasks and closes the popup.
     */
    public void cacleTask() {
        iscancle = true;
        uploadListTask.clear();
        fileList.clear();
        for (OSSAsyncTask t : tasks) {
            t.cancel();
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Creates one row per queued path with a 1-based position and the total, and shows "1/N", for
     * example "1/3" for three files.
     */
    private void initAdapter() {
        size = uploadListTask.size();
        dataUpload = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            UploadFileBean bean = new UploadFileBean();
            bean.createTime = System.currentTimeMillis();
            bean.position = i + 1;
            bean.total = size;
            bean.progress = 0;
            bean.path = uploadListTask.get(i);
            dataUpload.add(bean);
        }
        uploadPosition.setVisibility(View.VISIBLE);
        uploadPosition.setText(dataUpload.get(0).position + "/" + size);
        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, dataUpload);
        mRecyclerView.setAdapter(uploadAdapter);

    }

    /**
     * Sets iscancle so no late callback submits again. On the UI thread it appends upLoadList to
     * fileLists and joins them with commas, so ["a","b"] becomes "a,b". That string goes into
     * vpath before Gson serialises the bean.
     */
    public void saveResultHttp(final ArrayList<String> fileLists, final ArrayList<String> upLoadList, final SealJsonBean sealJsonBean, final String jsonurl) {
        iscancle = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mActivity.isFinishing() && null != popupWindow) {
                    mActivity.showDialog();
                }
                if (null != upLoadList) {
                    fileLists.addAll(upLoadList);
                }
                StringBuilder objectList = new StringBuilder();
                if (fileLists != null) {
                    for (int k = 0, size = fileLists.size(); k < size; k++) {
                        objectList = objectList.append(fileLists.get(k));
                        if (k != size - 1) {
                            objectList = objectList.append(",");
                        }
                    }
                }
                sealJsonBean.vpath = objectList.toString();
                Gson gson = new Gson();
                String jsonkj = gson.toJson(sealJsonBean);

                // On success the activity shows the server message, returns RESULT_OK and
                // finishes. On failure the passed error is replaced by the generic server-failure
                // error.
                HttpWorkUtilsShangHai.getInstance().postJson(jsonurl, jsonkj, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(final GetBaseBean bean) {
                        mActivity.runOnUiThread(() -> {
                            if (!mActivity.isFinishing()) {
                                mActivity.disDialog();
                            }
                            Util.postMessae(mActivity, bean.message);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        });
                    }

                    @Override
                    public void onFail(Error error) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mActivity.isFinishing()) {
                                    mActivity.disDialog();
                                }
                                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                                mActivity.handleError(error);
                            }
                        });
                    }
                }, GetBaseBean.class);
            }
        });
    }

    /**
     * 获取当前位置
     */
    public void getAddressLoaction() {
        // On failure it falls back to the last address and coordinates held in
        // LocationReportService's static fields.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                mvpView.setLocation(address, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int code, String errMsg) {
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude),
                        String.valueOf(LocationReportService.longitude));
            }
        });
    }

    /**
     * 获取被询问人
     */
    public void getInvespPerson(String ajbs) {
        // Keeps the xingming of each entry whose fldw equals the fixed role label. The view is
        // updated only when at least one name matches, so an empty result leaves it unchanged.
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INVEST_PERSON_SHANGHAI, map, new BeanCallBack<ShanghaiGetRespondentBean>() {
            @Override
            public void onSuccess(ShanghaiGetRespondentBean bean) {
                if (null != bean.data) {
                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<ShanghaiGetRespondentDetailBean> data = bean.data;
                    for (int i = 0; i < data.size(); i++) {
                        if (!TextUtils.isEmpty(data.get(i).fldw)) {
                            if (data.get(i).fldw.equals("被执行人")) {
                                list.add(data.get(i).xingming);
                            }
                        }
                    }
                    if (list.size() > 0) {
                        mvpView.setInterviewPerson(list);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                mActivity.handleError(error);
            }
        }, ShanghaiGetRespondentBean.class);
    }

    /**
     * Shows a loading dialog, then requests the record by id. The dialog is dismissed on failure
     * or after non-null data reaches the view.
     */
    public void getInterviewDetail(String taskId) {
        if (null != mvpView) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("id", taskId);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETCDKX_SHANGHAI, params, new BeanCallBack<DirectSealDetailsBean>() {
            @Override
            public void onSuccess(DirectSealDetailsBean data) {
                if (null != data) {
                    if (null != mvpView) {
                        mvpView.setInterviewDetail(data);
                        mvpView.disDialog();

                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (null != mvpView) {
                    mvpView.disDialog();
                }
            }
        }, DirectSealDetailsBean.class);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that created the presenter.
     * Message 10, sent after each finished file, refreshes the list and the "position/total" label
     * for the new head, and closes the popup once no rows remain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                if (dataUpload != null && dataUpload.size() > 0) {
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(dataUpload.get(0).position + "/" + size);
                }
                if (dataUpload.size() == 0) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }


                }
            }
        }
    };
    private int progress;

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Integer percent of bytes sent; for example, 300 of 1200 bytes gives 25. Only rises above
        // lastUploadPercent are written to the head row and posted to the UI thread, which limits
        // redraws.
        progress = (int) (100 * currentSize / totalSize);
        if (progress > lastUploadPercent) {
            lastUploadPercent = progress;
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
     * Returns true and shows a toast when the list already has 9 or more entries, so the caller
     * can refuse another attachment; 8 entries return false.
     */
    public boolean uplodSise(ArrayList<String> list) {
        if (list.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }


    private void OOSForIdNoThumbnailProgress(ArrayList<String> imageLists, Context context, String orgCode,
                                             OSSProgressCallback<PutObjectRequest> callback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback1) {
        // 15-second connect and socket timeouts, at most 5 concurrent requests, and 3 retries per
        // failure; a new client is built for every file.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次
        OSSLog.enableLog(); // 开启OSS日志
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);
        tasks.clear();
        for (String imageList : imageLists) {
            final ObjectMetadata metadata1 = new ObjectMetadata();
            // Each object is stored with a public-read ACL header.
            metadata1.setHeader("x-oss-object-acl", "public-read");
            // For "/sd/pic/IMG_1.JPG", hz is "jpg" and wjm is "/IMG_1.", so the key becomes the
            // date folder plus orgCode (or "CommonFile" when it is empty or the text "null") plus
            // "/IMG_1.jpg".
            String hz = imageList.substring(imageList.lastIndexOf(".") + 1).toLowerCase();
            String wjm = imageList.substring(imageList.lastIndexOf("/"), imageList.lastIndexOf(".") + 1);
            String filePaths;
            if (TextUtils.isEmpty(orgCode) || "null".equals(orgCode)) {
                filePaths = DataUtil.getSimpleDateToFolder() + "CommonFile" + wjm + hz;
            } else {
                filePaths = DataUtil.getSimpleDateToFolder() + orgCode + wjm + hz;
            }
            PutObjectRequest request;
            // Thumbnail uploads get no progress callback, so only the main file drives the percent
            // shown.
            if (imageList.contains("thumbnail_")) {
                request = new PutObjectRequest(Constants.MYBUCKET, filePaths, imageList, metadata1);
                request.setProgressCallback(null);
            } else {
                request = new PutObjectRequest(Constants.MYBUCKET, filePaths, imageList, metadata1);
                request.setProgressCallback(callback);
            }
            // Every handle is stored in tasks for cancellation; the task field keeps only the last
            // one.
            task = oss.asyncPutObject(request, callback1);
            tasks.add(task);

        }
    }

    /**
     * 日期控件
     */
    public void selectTime() {
        // Opens the picker preset to today's date.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String yearStr = year + "";
        // monthOfYear is zero-based, so values below 9 are months 1 to 9 and need a leading zero.
        // For example, month index 2 and day 5 give "-03-05" in the yyyy-MM-dd string.
        String monthOfYearStr = monthOfYear < 9 ? "0" + (monthOfYear + 1) : "" + (monthOfYear + 1);
        String dayOfMonthStr = dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth;
        mvpView.setDate(yearStr + "-" + monthOfYearStr + "-" + dayOfMonthStr);
    }
}
