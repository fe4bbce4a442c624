/*
 * Uploads a queue of local files to OSS one file at a time, then posts a release-measure record
 * whose vpath lists the uploaded object keys. It also loads respondents, details, location and a
 * date for the same view. upLoadPictureToOOS starts the work on the UI thread: showUploadPopwindow
 * builds the progress list from uploadListTask, then uploadOSS watermarks the head file, derives
 * its upload set through FTPUtils and starts one async put per path. The completion callback
 * counts finished puts, drops the head from ossPathLists and dataUpload, signals mHandler to
 * refresh the popup, and recurses until the queue is empty, then calls saveResultHttp. cacleTask,
 * together with the volatile iscancle flag and the tasks list, stops the chain from the popup
 * button or on any put failure.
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
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectReleaseMeasureDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ReleaseMeasureJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddReleaseMeaserView;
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
 * Acts as presenter for AddReleaseMeaserView, as the OSS progress listener for file puts and as
 * the date picker listener, so the same instance is passed to OOSForIdNoThumbnailProgress and
 * DatePickerDialog.
 */
public class AddReleaseMeasureViewPersenter extends BasePresenter<AddReleaseMeaserView> implements OSSProgressCallback<PutObjectRequest>, DatePickerDialog.OnDateSetListener {

    /**
     * Host activity used for dialogs, error handling, preferences and finishing with RESULT_OK
     * after a successful save.
     */
    BaseActivity mActivity;
    /**
     * One row per queued file for the popup; the head row is the file being uploaded, since a row
     * is removed each time its file completes.
     */
    private List<UploadFileBean> dataUpload;
    private RecyclerView mRecyclerView;
    TextView uploadPosition;
    UploadProgressAdapter uploadAdapter;
    public PopupWindow popupWindow;
    /**
     * Object keys of uploaded non-thumbnail files, in completion order; becomes the first part of
     * vpath in saveResultHttp and is emptied by cacleTask.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Copy of the paths passed to upLoadPictureToOOS; initAdapter reads it to build dataUpload, so
     * it must be filled before the popup is shown.
     */
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private ArrayList<String> Mediatime = new ArrayList<>();
    private boolean isDeleteUpdata = false;
    /**
     * Object keys containing "thumbnail_" seen so far; not cleared between files.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Total number of queued files, the denominator of the "position/size" label.
     */
    private int size;
    /**
     * Count of finished puts for the current file; reaching the size of that file's upload set
     * moves the queue on and resets it to zero.
     */
    private int number;
    private int progress;
    /**
     * Remaining files; the head is uploaded, then removed on completion.
     */
    private ArrayList<String> ossPathLists;
    private MaterialDialog mProgressDialog;

    /**
     * Attaches the view through BasePresenter so mvpView is available to the callbacks below.
     */
    public AddReleaseMeasureViewPersenter(AddReleaseMeaserView addReleaseMeaserView,
                                          BaseActivity mActivity) {
        this.attachView(addReleaseMeaserView);
        this.mActivity = mActivity;

    }
    /**
     * Resets cancellation, the completion counter and the task list before a new run, then
     * switches to the UI thread because the popup and its RecyclerView must be built there. ah is
     * the watermark text, uploadOSSlist is appended after the new keys in vpath, bean is the
     * record to post, and isError is handed to saveResultHttp as the first argument of postJson.
     */
    public void upLoadPictureToOOS(ArrayList<String> upLoadList, ArrayList<String> uploadOSSlist, ReleaseMeasureJsonBean bean, String ah, String interviewPersonName, String isError, ArrayList Mediatime) {
        isDeleteUpdata = false;
        this.uploadListTask.clear();
        this.uploadListTask.addAll(upLoadList);
        // iscancle must be false before the first put, because every completion path returns early
        // while it is set, and saveResultHttp leaves it true after a previous run.
        iscancle = false;
        number = 0;

        this.Mediatime.clear();
        this.Mediatime.addAll(Mediatime);

        //上传OSS
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //上传文件选择Pop
                showUploadPopwindow();
                //上传文件
                uploadOSS(upLoadList, ah, uploadOSSlist, bean, isError);
            }
        });



    }


    /**
     * Uploads only the head of upLoadList per call; the rest are handled by recursion from the
     * completion callback, so files go one after another while the puts for a single file run in
     * parallel. Resetting lastProgress lets the new file's progress start again from 0.
     */
    private void uploadOSS(ArrayList<String> upLoadList, String ah
            , ArrayList<String> uploadOSSlist, ReleaseMeasureJsonBean bean, String isError) {
        this.lastProgress = 0;
        // A new list is built because recursive calls pass ossPathLists itself as upLoadList;
        // copying the argument keeps the source intact while the head is later removed.
        ossPathLists = new ArrayList<>();
        ossPathLists.clear();
        ossPathLists.addAll(upLoadList);

        ArrayList<String> picPath = new ArrayList<>();
        picPath.add(ossPathLists.get(0));
        String waterText;

        waterText = ah;
        // The head file is watermarked with ah, and FTPUtils.generalThumbnail turns the result
        // into the set of paths actually put; its size is what the completion count is compared
        // against.
        ArrayList<String> uplodImageList = BitmapUtils.addWaterMark(mActivity, picPath, waterText);
        ArrayList<String> pathOSS = FTPUtils.generalThumbnail(uplodImageList);
        // The unit code from preferences becomes the folder segment of each object key; blank or
        // the text "null" falls back to "CommonFile".
        String uiniCode = PreferenceUtil.getInstance(mActivity).getString("unit_code","");

        //将数据上传OSS
        OOSForIdNoThumbnailProgress(pathOSS, mActivity, uiniCode, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Keys without "thumbnail_" go into fileList once. The thumbnailList check runs
                // before the thumbnail is recorded, so a thumbnail key arriving for the first time
                // adds nothing to fileList; only a key already in thumbnailList appends the most
                // recent thumbnail key.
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

                // Example: with three paths in pathOSS, the third success makes number 3, so the
                // head file and its popup row are removed, message 10 refreshes the popup, and the
                // next file starts; after the last file, saveResultHttp receives fileList.
                number++;
                if (number >= pathOSS.size()) {
                    number = 0;
                    if (ossPathLists.size() > 0) {
                        ossPathLists.remove(0);

                        dataUpload.remove(0);
                        mHandler.sendEmptyMessage(10);
                        if (ossPathLists.size() > 0) {
                            // Each branch stops once cacleTask has run, so a put that finishes
                            // after cancellation does not start the next file or post the record.
                            if (iscancle) {
                                return;
                            }
                            uploadOSS(ossPathLists, ah, uploadOSSlist, bean, isError);
                        } else {
                            if (iscancle) {
                                return;
                            }
                            saveResultHttp(fileList, uploadOSSlist, bean, isError);
                        }
                    } else {
                        if (iscancle) {
                            return;
                        }
                        saveResultHttp(fileList, uploadOSSlist, bean, isError);

                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                com.sylavex.lawwisdom.Base.Error error = new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cacleTask();
                    }
                });

            }
        });

    }

    /**
     * Builds and shows the centred progress popup over the activity's decor view and dims the
     * window to 40% alpha until it is dismissed. initAdapter must run after mRecyclerView and
     * uploadPosition are found, since it writes to both.
     */
    private void showUploadPopwindow() {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        // 创建PopupWindow对象，其中：
        // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
        // 第三个参数是PopupWindow的高度
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_upload);
        uploadPosition = (TextView) contentView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The interceptor returns false for every event, so touches, including outside ones, fall
        // through to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {
                    // 外部点击同样不消费
                }
                return false;
            }
        });
        TextView deleteAll = (TextView) contentView.findViewById(R.id.delete_all);
        // The delete-all button cancels every pending put of the current file and closes the
        // popup.
        deleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cacleTask();
            }
        });

        initAdapter();
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // Restores full window alpha whenever the popup closes, whether by cacleTask or by
                // the handler after the last file.
                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });

    }

    /**
     * Volatile because it is written on the UI thread and read from OSS callback threads.
     */
    volatile boolean iscancle = false;

    /**
     * Sets the flag first so completion callbacks already in flight return early, then clears
     * queued paths and collected keys and cancels the puts recorded in tasks. Only the current
     * file's puts are there, because tasks is cleared each time a file starts. popupWindow must
     * already exist.
     */
    public void cacleTask() {
        iscancle = true;
        uploadListTask.clear();
        fileList.clear();
        for (OSSAsyncTask runningTask : tasks) {
            runningTask.cancel();
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    OSSAsyncTask task;
    /**
     * CopyOnWriteArrayList lets cacleTask iterate while a new file's puts are being added from a
     * callback thread.
     */
    private final List<OSSAsyncTask> tasks = new CopyOnWriteArrayList<>();
    /**
     * Highest percent shown so far for the current file.
     */
    int lastProgress = 0;

    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        int progres = (int) (100 * currentSize / totalSize);
        this.progress = progres;
        if (progress > lastProgress) {
            lastProgress = progress;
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
     * @param max
     * @return 判断是否已经达到九个附件
     */

    public boolean uplodSise(ArrayList<String> max) {
        // Returns true and shows a toast once the list holds 9 or more entries, so callers can
        // refuse another attachment; 8 entries returns false.
        if (max.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }

    /**
     * 上传文件到OSS
     *
     * @param pathlist
     */
    private void OOSForIdNoThumbnailProgress(final ArrayList<String> pathlist, final Context mContext, String orgCode ,final OSSProgressCallback<PutObjectRequest> progressUpload, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> asyncUpload) {

        // Timeouts of 15 s, at most 5 concurrent requests and 3 retries per request apply to every
        // put of this file. Credentials and the endpoint come from Constants.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        OSSLog.enableLog();
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        final OSS oss = new OSSClient(mContext, Constants.WEBPOINT, credentialProvider, conf);
        // Clearing first means tasks holds only the puts for this call's paths.
        tasks.clear();
        for (String path : pathlist) {
            //地址
            String objectKeyPath = "";
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setHeader("x-oss-object-acl", "public-read");
            // Builds the key as date folder + org code + name + lowercased extension: for
            // "/sdcard/a/IMG.JPG" with orgCode "U1", fileName is "/IMG." and suffix "jpg", giving
            // the folder then "U1/IMG.jpg". Every object is sent with a public-read ACL header.
            String suffix = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            String fileName = path.substring(path.lastIndexOf("/"), path.lastIndexOf(".") + 1);

            if (!TextUtils.isEmpty(orgCode) && !"null".equals(orgCode)) {
                objectKeyPath = DataUtil.getSimpleDateToFolder() + orgCode + fileName + suffix;
            } else {
                objectKeyPath = DataUtil.getSimpleDateToFolder() + "CommonFile" + fileName + suffix;
            }

            PutObjectRequest request;
            // Paths containing "thumbnail_" get no progress callback, so the popup's progress
            // reflects only the main file.
            if (path.contains("thumbnail_")) {

                request = new PutObjectRequest(Constants.MYBUCKET, objectKeyPath, path, metadata);
                request.setProgressCallback(null);

            } else {

                request = new PutObjectRequest(Constants.MYBUCKET, objectKeyPath, path, metadata);
                request.setProgressCallback(progressUpload);
            }
            task = oss.asyncPutObject(request, asyncUpload);
            tasks.add(task);
        }
    }


    /**
     * Creates one row per queued path with 1-based positions, so three paths give rows 1 to 3 and
     * the label starts at "1/3". Requires a non-empty queue, since dataUpload.get(0) is read.
     */
    private void initAdapter() {
        size = uploadListTask.size();
        dataUpload = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            UploadFileBean upload = new UploadFileBean();
            upload.createTime = System.currentTimeMillis();
            upload.position = i + 1;
            upload.total = size;
            upload.progress = 0;
            upload.path = uploadListTask.get(i);
            dataUpload.add(upload);
        }
        uploadPosition.setVisibility(View.VISIBLE);
        uploadPosition.setText(dataUpload.get(0).position + "/" + size);
        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, dataUpload);
        mRecyclerView.setAdapter(uploadAdapter);

    }

    /**
     * Uses the no-argument Handler, which binds to the looper of the thread that creates the
     * presenter. Message 10, sent after each file completes, redraws the list and label from the
     * new head row and closes the popup once no rows remain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    if (dataUpload != null && dataUpload.size() > 0) {
                        uploadAdapter.setNewData(dataUpload);
                        uploadPosition.setText(dataUpload.get(0).position + "/" + size);
                    }
                    if (dataUpload.size() == 0){
                        if (popupWindow.isShowing()){
                            popupWindow.dismiss();
                        }
                    }


                    break;

            }
        }
    };
    /**
     * Joins the new keys and then the entries of data into one comma-separated vpath, e.g.
     * ["k1","k2"] and ["old"] give "k1,k2,old", serialises the bean with Gson and posts it through
     * postJson. Setting iscancle keeps late callbacks from starting further work. Success shows
     * the server message, sets RESULT_OK and finishes the activity; failure shows the generic
     * serve_fail error.
     */
    public void saveResultHttp(ArrayList<String> uploadOSSList, ArrayList<String> data, ReleaseMeasureJsonBean refhad_jookbs_json, String isError) {
        iscancle = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is shown only while the activity is alive and an upload popup
                // has been created.
                if (!mActivity.isFinishing() && popupWindow != null) {
                    mActivity.showDialog();
                }
                ArrayList<String> paths = new ArrayList<>();
                if (uploadOSSList != null) {
                    paths.addAll(uploadOSSList);
                }
                if (data != null) {
                    paths.addAll(data);
                }

                int size = 0;
                StringBuilder bFilePathX = new StringBuilder();
                // vpath is built only when uploadOSSList is non-null; otherwise the builder stays
                // empty even if data has entries.
                if (uploadOSSList != null) {
                    size = paths.size();
                    for (int i = 0; i < size; i++) {
                        bFilePathX.append(paths.get(i));
                        if (i != size - 1) {
                            bFilePathX.append(",");
                        }
                    }
                }
                refhad_jookbs_json.vpath = bFilePathX.toString();
                Gson gson = new Gson();
                String json = gson.toJson(refhad_jookbs_json);
                HttpWorkUtilsShangHai.getInstance().postJson(isError, json, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean mResult) {
                        mActivity.runOnUiThread(()->{
                            if (!mActivity.isFinishing()) {
                                mActivity.disDialog();
                            }
                            Util.postMessae(mActivity,mResult.message);
                            mActivity.setResult(Activity.RESULT_OK);

                            mActivity.finish();
                        });
                    }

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
                },GetBaseBean.class);

            }
        });
    }


    /**
     * Passes the current address and coordinates to the view; on failure it falls back to the
     * static values held by LocationReportService.
     */
    public void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                mvpView.setLocation(address, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int arg, String errorinfo) {
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }

        });
    }
    /**
     * Loads the parties of case ajId and passes to the view the names (xingming) of those whose
     * fldw is "被执行人". Entries with an empty fldw are skipped, and the view is not called when no
     * name matches.
     */
    public void getInvespPerson(String ajId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajId);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INVEST_PERSON_SHANGHAI, params, new BeanCallBack<ShanghaiGetRespondentBean>() {
            @Override
            public void onSuccess(ShanghaiGetRespondentBean mResult) {
                if (mResult.data !=null) {
                    ArrayList<String> list = new ArrayList<>();
                    ArrayList<ShanghaiGetRespondentDetailBean> data = mResult.data;
                    for (int i = 0; i < data.size(); i++) {
                        if (TextUtils.isEmpty(data.get(i).fldw)){
                            continue;
                        }
                        if (data.get(i).fldw.equals("被执行人")) {
                            list.add(data.get(i).xingming);
                        }
                    }
                    if (list.size() > 0) {
                        mvpView.setInterviewPerson(list);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mActivity.handleError(error);
            }
        } , ShanghaiGetRespondentBean.class);
    }

    /**
     * Shows a dialog, fetches the record by id and hands it to the view; the dialog is closed on
     * failure and on a non-null result.
     */
    public void getInterviewDetail(String id){
        if (mvpView!=null){
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETJCKZCS_SHANGHAI, map, new BeanCallBack<DirectReleaseMeasureDetailsBean>() {
            @Override
            public void onSuccess(DirectReleaseMeasureDetailsBean mResult) {
                if (mResult!=null&&mvpView!=null){
                    mvpView.setInterviewDetail(mResult);
                    mvpView.disDialog();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                }
                mActivity.handleError(error);

            }
        },DirectReleaseMeasureDetailsBean.class);
    }

    //选择时间
    public void selectTime() {
        // Opens the picker at today's date with this presenter as listener, so the choice arrives
        // in onDateSet.
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = DatePickerDialog.newInstance(this, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String mMonthOfYear = "";
        String mDayOfMonth = "";
        if (monthOfYear<9){
            mMonthOfYear = "0"+(monthOfYear+1);
        }else {
            mMonthOfYear = ""+(monthOfYear+1);
        }
        if (dayOfMonth<10){
            mDayOfMonth = "0"+dayOfMonth;
        }else {
            mDayOfMonth = ""+dayOfMonth;
        }
        mvpView.setDate(year + "-" + mMonthOfYear + "-" + mDayOfMonth);
    }
}
