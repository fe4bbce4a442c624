/*
 * Uploads the attachments for an enforcement freeze record to Alibaba OSS, then posts the record
 * as JSON, and also handles location, respondent lookup, detail loading and date picking for its
 * view. The upload goes one source file at a time. upLoadPictureToOOS resets shared state and
 * shows a progress popup, and uploadOSS watermarks the head of the queue and sends every path that
 * comes back from thumbnail generation. The shared completion callback counts finished requests
 * and then drops the head of the queue. It recurses on what is left or, once the queue is empty,
 * calls saveResultHttp. The iscancle flag, the tasks list and the head of dataUpload are shared
 * between the callbacks, the popup and cacleTask.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DirectSealDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SealJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddFreezeView;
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

public class AddFreezeViewPersenter extends BasePresenter<AddFreezeView> implements OSSProgressCallback<PutObjectRequest>, DatePickerDialog.OnDateSetListener {

    BaseActivity mActivity;
    /**
     * Collects the object keys that saveResultHttp joins into vpath.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Snapshot of the paths queued for this run; initAdapter sizes the progress rows from it, so
     * it must be filled before the popup is shown.
     */
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private ArrayList<String> Mediatime = new ArrayList<>();
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();
    public PopupWindow popupWindow;
    /**
     * Counts finished requests for the current source file; it is compared with the number of
     * paths generated for that file and reset to 0 once they are all done.
     */
    private int number;
    private RecyclerView mRecyclerView;
    /**
     * One progress row per queued file; index 0 is always the file being uploaded, and it is
     * removed when that file finishes.
     */
    private List<UploadFileBean> dataUpload;
    private int progress;
    /**
     * Total file count for the run, shown as the denominator of the position label.
     */
    private int size;
    UploadProgressAdapter uploadAdapter;
    TextView uploadPosition;
    /**
     * When true, completions no longer trigger saveResultHttp; it is set by cancelling and by
     * saveResultHttp itself.
     */
    boolean iscancle = false;
    /**
     * Highest percent shown for the current file; onProgress only redraws when progress goes above
     * it.
     */
    int lastPercent = 0;
    /**
     * Remaining source files, with the head being uploaded now.
     */
    private ArrayList<String> ossPathLists;

    public AddFreezeViewPersenter(AddFreezeView view, BaseActivity Activity) {
        this.attachView(view);
        this.mActivity = Activity;
    }

    /**
     * Entry point for an upload run: list holds the local files to send, uplodeList holds keys
     * uploaded earlier that are appended when saving, and url is the endpoint that receives the
     * JSON.
     */
    public void upLoadPictureToOOS(final ArrayList<String> list, final ArrayList<String> uplodeList, final SealJsonBean mSealBean,
                                   final String ah, final String flag, final String url, final ArrayList mediatime) {
        isDeleteUpdata = false;
        uploadListTask.clear();
        fileList.clear();
        uploadListTask.addAll(list);
        iscancle = false;
        Mediatime.clear();
        Mediatime.addAll(mediatime);
        // The popup and its adapter have to exist before uploadOSS starts, because onProgress and
        // the handler read dataUpload and uploadAdapter.
        HttpUtils.runOnUiThread(() -> {
            showUploadPopwindow();
            uploadOSS(list, ah, uplodeList, mSealBean, url);
        });
    }

    OSSAsyncTask task;
    /**
     * Copy-on-write so cacleTask can iterate and cancel while requests started from callbacks are
     * still being added.
     */
    private final List<OSSAsyncTask> tasks = new CopyOnWriteArrayList<>();

    /**
     * Uploads only the first path of list; the completion callback calls this method again for the
     * rest, so files go strictly one after another.
     */
    private void uploadOSS(final ArrayList<String> list, final String ah, final ArrayList<String> uplodeList, SealJsonBean mSealBean, String url) {
        // Reset per file so the progress bar of the new file starts from zero.
        lastPercent = 0;
        ossPathLists = new ArrayList<>();
        ossPathLists.clear();
        ossPathLists.addAll(list);
        ArrayList<String> path = new ArrayList<String>();
        path.add(ossPathLists.get(0));
        // Watermarks the single head file and builds its thumbnail; every returned path is sent as
        // its own request, and number must reach filePath.size() before the file counts as done.
        final ArrayList<String> filePath = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, path, ah));
        String addUploadPath = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        OOSForIdNoThumbnailProgress(filePath, mActivity, addUploadPath, AddFreezeViewPersenter.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // Synchronized because requests for the same file can complete on different threads
            // while they share number, fileList and thumbnailList.
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Full-size keys are added once; thumbnail keys are kept separately in
                // thumbnailList.
                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                    fileList.add(request.getObjectKey());
                }
                // A thumbnail key that has already been seen adds the most recent thumbnail key to
                // fileList.
                if (thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                    thumbnailList.add(request.getObjectKey());
                }
                number++;
                // Example: with a file and its thumbnail, filePath has 2 entries, so the queue
                // only advances on the second success.
                if (number >= filePath.size()) {
                    number = 0;
                    if (ossPathLists.size() > 0) {
                        ossPathLists.remove(0);
                        HttpUtils.runOnUiThread(() -> {
                            // Removing the head row and sending message 10 makes the next file the
                            // displayed one, and when the list becomes empty the handler closes
                            // the popup.
                            dataUpload.remove(0);
                            mHandler.sendEmptyMessage(10);
                            if (ossPathLists.size() > 0) {
                                uploadOSS(ossPathLists, ah, uplodeList, mSealBean, url);
                            } else {
                                if (!iscancle) {
                                    saveResultHttp(fileList, uplodeList, mSealBean, url);
                                }
                            }
                        });
                    } else {
                        if (!iscancle) {
                            saveResultHttp(fileList, uplodeList, mSealBean, url);
                        }
                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed request only reports a generic server error; number is not advanced, so
                // the queue does not move past that file.
                com.sylavex.lawwisdom.Base.Error e2 = new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(e2);
            }
        });
    }

    /**
     * Message 10 refreshes the rows and the "position/size" label after a file completes, and
     * closes the popup once no rows remain.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                if (dataUpload != null && dataUpload.size() > 0) {
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(dataUpload.get(0).position + "/" + size);
                }
                if (dataUpload.size() == 0 && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    };

    private MaterialDialog mProgressDialog;

    /**
     * Builds the centered upload popup, dims the activity to 0.4 alpha, and restores full alpha
     * when the popup is dismissed.
     */
    private void showUploadPopwindow() {
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = (RecyclerView) inflate.findViewById(R.id.rv_upload);
        uploadPosition = (TextView) inflate.findViewById(R.id.tv_upload_position);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {
                }
                // Returning false lets every touch reach the popup normally.
                return false;
            }
        });
        TextView cancleTask = inflate.findViewById(R.id.delete_all);
        cancleTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cacleTask();
            }
        });
        initAdapter();
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(mActivity, 1.0f));
    }

    /**
     * Sets iscancle first so no completion that arrives later can post the record, then cancels
     * every pending OSS request and closes the popup.
     */
    public void cacleTask() {
        iscancle = true;
        uploadListTask.clear();
        fileList.clear();
        for (OSSAsyncTask t : tasks) {
            t.cancel();
        }
        tasks.clear();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds one row per queued path with position i+1 of size; uploadListTask must be non-empty
     * because the label reads row 0.
     */
    private void initAdapter() {
        size = uploadListTask.size();
        dataUpload = new ArrayList<UploadFileBean>();
        for (int i = 0; i < size; i++) {
            UploadFileBean uploadFileBean = new UploadFileBean();
            uploadFileBean.createTime = System.currentTimeMillis();
            uploadFileBean.position = i + 1;
            uploadFileBean.total = size;
            uploadFileBean.progress = 0;
            uploadFileBean.path = uploadListTask.get(i);
            dataUpload.add(uploadFileBean);
        }
        uploadPosition.setVisibility(View.VISIBLE);
        uploadPosition.setText(dataUpload.get(0).position + "/" + size);
        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, dataUpload);
        mRecyclerView.setAdapter(uploadAdapter);
    }

    /**
     * Sets iscancle before posting so that completion paths arriving later do not post the record
     * a second time.
     */
    public void saveResultHttp(final ArrayList<String> list, final ArrayList<String> uplodeList, SealJsonBean mSealBean, String url) {
        iscancle = true;

        mActivity.runOnUiThread(() -> {
            if (!mActivity.isFinishing() && popupWindow != null) {
                mActivity.showDialog();
            }
            if (uplodeList != null) {
                // Keys uploaded before this run are appended after the ones from this run.
                list.addAll(uplodeList);
            }
            // Joins the keys with commas, for example ["a.jpg","b.jpg"] gives "a.jpg,b.jpg", and
            // an empty list gives an empty string.
            StringBuilder sb = new StringBuilder();
            int vpathSize = 0;
            if (list != null) {
                vpathSize = list.size();
                for (int i = 0; i < vpathSize; i++) {
                    sb.append(list.get(i));
                    if (i != vpathSize - 1) {
                        sb.append(",");
                    }
                }
            }
            mSealBean.vpath = sb.toString();
            Gson gson = new Gson();
            String strJson = gson.toJson(mSealBean);
            HttpWorkUtilsShangHai.getInstance().postJson(url, strJson, new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(GetBaseBean bean) {
                    mActivity.runOnUiThread(() -> {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        Util.postMessae(mActivity, bean.message);
                        // On success the server message is shown, and the activity returns
                        // RESULT_OK and finishes.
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
                            com.sylavex.lawwisdom.Base.Error e = new com.sylavex.lawwisdom.Base.Error(50, mActivity.getString(R.string.serve_fail));
                            mActivity.handleError(e);
                        }
                    });
                }
            }, GetBaseBean.class);
        });

    }

    /**
     * Passes the address and coordinates to the view; when the location lookup fails it falls back
     * to the values last stored in LocationReportService.
     */
    public void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {

            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                mvpView.setLocation(address, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int status, String error) {
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude),
                        String.valueOf(LocationReportService.longitude));
            }
        });
    }

    /**
     * Asks for the respondents of the case by ajbs, keeps the names whose fldw equals the fixed
     * role label, and passes them to the view only when at least one matches.
     */
    public void getInvespPerson(String ah) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ajbs", ah);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INVEST_PERSON_SHANGHAI, map,
                new BeanCallBack<ShanghaiGetRespondentBean>() {
                    @Override
                    public void onSuccess(ShanghaiGetRespondentBean bean) {
                        if (bean.data != null) {
                            ArrayList<String> persons = new ArrayList<>();
                            ArrayList<ShanghaiGetRespondentDetailBean> data = bean.data;
                            for (int i = 0; i < data.size(); i++) {
                                if (!TextUtils.isEmpty(data.get(i).fldw)) {
                                    if (data.get(i).fldw.equals("被执行人")) {
                                        persons.add(data.get(i).xingming);
                                    }
                                }
                            }
                            if (persons.size() > 0) {
                                mvpView.setInterviewPerson(persons);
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
     * Loads one record by id while a dialog is shown; the dialog is closed on failure and on
     * success with a non-null bean.
     */
    public void getInterviewDetail(String xssqId) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", xssqId);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETCDKX_SHANGHAI, map,
                new BeanCallBack<DirectSealDetailsBean>() {
                    @Override
                    public void onSuccess(DirectSealDetailsBean bean) {
                        if (null != bean && mvpView != null) {
                            mvpView.setInterviewDetail(bean);
                            mvpView.disDialog();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        if (mvpView != null) {
                            mvpView.disDialog();
                        }
                    }
                }, DirectSealDetailsBean.class);
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        progress = (int) (100 * currentSize / totalSize);
        if (progress > lastPercent) {
            lastPercent = progress;
            // Progress always belongs to row 0, which works because only one source file is
            // uploaded at a time.
            final UploadFileBean uploading = dataUpload.get(0);
            uploading.progress = progress;
            HttpUtils.runOnUiThread(() -> {
                uploadAdapter.setNewData(dataUpload);
                uploadPosition.setText(uploading.position + "/" + size);
            });
        }
    }

    /**
     * Returns true and shows a toast once 9 or more attachments are present, so the caller can
     * refuse to add another.
     */
    public boolean uplodSise(ArrayList<String> list) {
        if (list.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates a fresh OSS client and starts one asynchronous put for each path; every task goes
     * into tasks so it can be cancelled, and task keeps the last one.
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> filePath, Context context, String unitCode,
                                             OSSProgressCallback<PutObjectRequest> callback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次

        OSSLog.enableLog(); //打印log
        // The client authenticates with the access key pair held in Constants.
        OSSPlainTextAKSKCredentialProvider pt = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, pt, conf);
        for (int i = 0; i < filePath.size(); i++) {
            // 构造上传请求
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setHeader("x-oss-object-acl", "public-read"); // 对所有人可读
            PutObjectRequest put = null;
            // Example: "/sdcard/x/photo.JPG" gives the extension "jpg" and relativeFilePath
            // "/photo.", so the key becomes the date folder plus the unit code plus "/photo.jpg".
            String extension = filePath.get(i).substring(filePath.get(i).lastIndexOf(".") + 1).toLowerCase();
            String relativeFilePath = filePath.get(i).substring(filePath.get(i).lastIndexOf("/"), filePath.get(i).lastIndexOf(".") + 1);
            String opath;
            // An empty or literal "null" unit code stores the file under the CommonFile folder.
            if (TextUtils.isEmpty(unitCode) || "null".equals(unitCode)) {
                opath = DataUtil.getSimpleDateToFolder() + "CommonFile" + relativeFilePath + extension;
            } else {
                opath = DataUtil.getSimpleDateToFolder() + unitCode + relativeFilePath + extension;
            }
            // Thumbnail requests get no progress callback, so only the full-size file moves the
            // bar.
            if (filePath.get(i).contains("thumbnail_")) {
                put = new PutObjectRequest(Constants.MYBUCKET, opath, filePath.get(i), metadata);
                put.setProgressCallback(null);
            } else {
                put = new PutObjectRequest(Constants.MYBUCKET, opath, filePath.get(i), metadata);
                put.setProgressCallback(callback);
            }
            task = oss.asyncPutObject(put, completedCallback);
            tasks.add(task);
        }
    }

    /**
     * Opens a date picker set to today, and this presenter receives the chosen date in onDateSet.
     */
    public void selectTime() {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so values below 9 become "01" to "09". For example, month 2
        // and day 5 give "-03-05" after the year.
        String month = (monthOfYear < 9) ? "0" + (++monthOfYear) : "" + (++monthOfYear);
        String day = (dayOfMonth < 10) ? "0" + dayOfMonth : "" + dayOfMonth;
        mvpView.setDate(year + "-" + month + "-" + day);
    }

}
