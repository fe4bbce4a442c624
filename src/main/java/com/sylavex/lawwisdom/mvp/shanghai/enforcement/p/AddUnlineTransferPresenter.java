/*
 * Records an offline transfer for a case: it fetches the device location and the case's
 * respondents, lets the user pick dates, and uploads the chosen files to OSS before posting the
 * record as JSON. Uploads run one file at a time. upLoadPictureToOOS resets the shared state and
 * opens a progress popup. uploadOSS then watermarks the first pending file, makes thumbnails and
 * puts them all. When every put for that file has completed, the completion callback removes the
 * file from ossPathLists and dataUpload and either recurses or calls saveResultHttp. onProgress
 * and mHandler keep the popup's list current, and cacleTask stops the chain through the iscancle
 * flag and cancels the tracked tasks.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.TransferUnUploadBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddUnlineTransferView;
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
 * Serves as the date-picker listener and as the progress callback given to each non-thumbnail put,
 * so both kinds of callback land on this instance and share its fields.
 */
public class AddUnlineTransferPresenter extends BasePresenter<AddUnlineTransferView> implements
        DatePickerDialog.OnDateSetListener, OSSProgressCallback<PutObjectRequest> {

    /**
     * Set by selectTime and passed back to the view with the picked date, so one picker can fill
     * several date fields.
     */
    private int timeType;
    //照片上传
    public PopupWindow popupWindow;
    //oss上传 index
    private int number;
    /**
     * Number of files in the current batch, read in initAdapter and shown as the denominator of
     * the position label, as in 2/5.
     */
    private int size;
    private String type;
    UploadProgressAdapter uploadAdapter;
    /**
     * One progress row per pending file. Index 0 is the file now uploading, and it is removed once
     * all of that file's puts complete.
     */
    private List<UploadFileBean> dataUpload;
    private RecyclerView mRecyclerView;
    TextView uploadPosition;
    OSSAsyncTask task;
    /**
     * Each put started by OOSForIdNoThumbnailProgress is added here under this list's lock, so
     * cacleTask can cancel them while OSS callbacks run on other threads.
     */
    private final List<OSSAsyncTask> tasks = new ArrayList<>();
    private BaseActivity mActivity;
    private int progress;//当前进行的进度
    private String tid;
    /**
     * Paths still to upload in the current chain. uploadOSS rebuilds this from its argument, and
     * the completion callback removes the head.
     */
    private ArrayList<String> ossPathLists;
    /**
     * Object keys collected across the whole chain and joined into vpath by saveResultHttp.
     * Cleared at the start of each upload and by cacleTask.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Copy of the requested paths that initAdapter reads to build the rows, so it must be filled
     * before the popup is shown.
     */
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private boolean isDeleteUpdata = false;
    /**
     * Thumbnail keys reported by the completion callback, each recorded once.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private ArrayList<String> Mediatime = new ArrayList<>();
    /**
     * Message 10 is sent after each file finishes. It refreshes the list and the position label
     * from the new head row, and closes the popup once no rows remain.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 10) {
                if (dataUpload != null && dataUpload.size() > 0) {
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(dataUpload.get(0).position + "/" + size);
                }
                if (dataUpload.size() == 0 && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });

    /**
     * Attaches the view at once so mvpView is ready for every callback below.
     */
    public AddUnlineTransferPresenter(BaseActivity activity, AddUnlineTransferView view, String type) {
        mActivity = activity;
        attachView(view);
        this.type = type;
    }

    public void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                mvpView.setLocation(address, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                // If the lookup fails, the last values held in LocationReportService's static
                // fields are sent instead, so setLocation is called in both outcomes.
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }
        });
    }

    //通过案件bs获取调查人
    public void getInvespPerson(String ah) {
        HashMap<String, String> params = new HashMap<>();
        // The case identifier goes to the server under the key ajbs.
        params.put("ajbs", ah);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INVEST_PERSON_SHANGHAI, params, new BeanCallBack<ShanghaiGetRespondentBean>() {
            @Override
            public void onSuccess(ShanghaiGetRespondentBean bean) {
                if (null != bean.data) {
                    ArrayList<ShanghaiGetRespondentDetailBean> mList = bean.data;
                    ArrayList<String> names = new ArrayList<>();

                    // Only entries whose fldw equals 被执行人 contribute their xingming. Entries with
                    // an empty fldw are skipped.
                    for (int i = 0; i < mList.size(); i++) {
                        if (!TextUtils.isEmpty(mList.get(i).fldw)) {
                            if (mList.get(i).fldw.equals("被执行人")) {
                                names.add(mList.get(i).xingming);
                            }

                        }
                    }
                    // The view is left untouched when nothing matched, so its earlier names stay
                    // in place.
                    if (names.size() > 0) {
                        mvpView.setInvesPerson(names);
                    }

                }
            }

            @Override
            public void onFail(Error error) {
                mActivity.handleError(error);
            }
        }, ShanghaiGetRespondentBean.class);
    }

    public void selectTime(int timeType) {
        this.timeType = timeType;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens on today's date, and the result arrives in onDateSet on this presenter.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, year, month, day);
        datePickerDialog.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month = "";
        String day = "";
        // monthOfYear is zero-based, so values 0 to 8 become 01 to 09. For example, monthOfYear 2
        // with dayOfMonth 7 gives year-03-07.
        if (monthOfYear < 9) {
            month = "0" + (monthOfYear + 1);
        } else {
            month = monthOfYear + 1 + "";
        }
        if (dayOfMonth < 10) {
            day = "0" + dayOfMonth;
        } else {
            day = dayOfMonth + "";
        }
        mvpView.setDate(year + "-" + month + "-" + day, timeType);
    }


    /**
     * Entry point for saving with attachments. It resets the counter, lists and cancel flag and
     * copies uploadlist and Mediatime into fields, then shows the popup on the UI thread before
     * the first put, because initAdapter needs uploadListTask already filled.
     */
    public void upLoadPictureToOOS(ArrayList<String> uploadlist, ArrayList<String> cameralist, TransferUnUploadBean
            transferUnUploadBean, String inputCaseCd, String id, String urlType, String saveType, ArrayList Mediatime) {
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        uploadListTask.clear();
        uploadListTask.addAll(uploadlist);
        iscancle = false;
        this.Mediatime.clear();
        this.Mediatime.addAll(Mediatime);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUploadPopwindow();
                uploadOSS(uploadlist, inputCaseCd, cameralist, transferUnUploadBean, urlType);
            }
        });
    }

    /**
     * Highest percent reported for the current file. uploadOSS resets it so each file's bar starts
     * again from zero.
     */
    private int lastProgress = 0;
    /**
     * Written by cacleTask and read in OSS completion callbacks on other threads, hence volatile.
     */
    volatile boolean iscancle = false;

    private void uploadOSS(ArrayList<String> uploadlist, String inputCaseCd, ArrayList<String> cameralist,
                           TransferUnUploadBean transferUnUploadBean, String urlType) {
        lastProgress = 0;
        // A new list is made before copying because, on recursion, uploadlist is the old
        // ossPathLists itself.
        ossPathLists = new ArrayList<>();
        ossPathLists.clear();
        ossPathLists.addAll(uploadlist);
        // This local list shadows the field and holds only the head path, so watermarking and
        // thumbnail generation work on one file. The returned list is what gets uploaded, and its
        // size is how many completions end this file.
        final ArrayList<String> fileList = new ArrayList<>();
        fileList.add(ossPathLists.get(0));
        ArrayList<String> thumbnails = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, fileList, inputCaseCd));
        // unit_code read from preferences becomes part of each object key.
        String unit_code = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        OOSForIdNoThumbnailProgress(thumbnails, mActivity, unit_code, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            // Synchronized on the callback object, so the shared lists and number are changed by
            // one completion at a time.
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                //判断是否含有缩略图
                if (!request.getObjectKey().contains("thumbnail_")) {
                    //处理图片数据
                    if (!AddUnlineTransferPresenter.this.fileList.contains(request.getObjectKey()))
                        AddUnlineTransferPresenter.this.fileList.add(request.getObjectKey());
                }

                // A thumbnail key that is already recorded appends the most recently recorded
                // thumbnail key to fileList. Keys without thumbnail_ were added once above.
                if (AddUnlineTransferPresenter.this.thumbnailList.contains(request.getObjectKey())) {
                    //先存普通图片，才存缩略图图片
                    AddUnlineTransferPresenter.this.fileList.add(AddUnlineTransferPresenter.this.thumbnailList.get(AddUnlineTransferPresenter.this.thumbnailList.size() - 1));
                }
                if (request.getObjectKey().contains("thumbnail_")) {
                    if (!AddUnlineTransferPresenter.this.thumbnailList.contains(request.getObjectKey()))
                        AddUnlineTransferPresenter.this.thumbnailList.add(request.getObjectKey());
                }
                // number counts completed puts for the current file. When it reaches the size of
                // thumbnails, every put for that file has finished, and it is reset for the next
                // file.
                number += 1;
                if (number >= thumbnails.size()) {
                    number = 0;
                    if (ossPathLists.size() > 0) {
                        ossPathLists.remove(0);
                        // dataUpload is trimmed in step with ossPathLists so its head row matches
                        // the file being uploaded.
                        dataUpload.remove(0);
                        mHandler.sendEmptyMessage(10);
                        // The next file starts only from this callback, so files go strictly one
                        // after another and the cancel flag is checked between them.
                        if (ossPathLists.size() > 0 && !iscancle) {
                            uploadOSS(ossPathLists, inputCaseCd, cameralist, transferUnUploadBean, urlType);
                        } else if (!iscancle) {
                            saveResultHttp(AddUnlineTransferPresenter.this.fileList, cameralist, transferUnUploadBean, urlType);
                        }
                    } else if (!iscancle) {
                        saveResultHttp(AddUnlineTransferPresenter.this.fileList, cameralist, transferUnUploadBean, urlType);
                    }

                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The OSS exceptions are replaced by a generic server-failure message, and number
                // is not advanced for this put.
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    public void deleteDetail(String id) {
        // The dialog opened here is closed in both callbacks, but only while the activity is not
        // finishing.
        mActivity.showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.DELETE_EXCCDC_SHANGHAI, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        // On success the server message is shown, and the activity closes with
                        // RESULT_OK so the caller can refresh.
                        Util.postMessae(mActivity, bean.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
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
                        // The server's own error is replaced by a generic server-failure message.
                        Error error1 = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error1);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * Builds the record from the uploaded keys and posts it. urlType picks the endpoint, so the
     * same routine serves different record types.
     */
    public void saveResultHttp(final ArrayList<String> fileList, final ArrayList<String> cameralist,
                               final TransferUnUploadBean transferUnUploadBean, final String urlType) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The progress dialog is shown only when a popup has been created and the activity
                // is still alive.
                if (!mActivity.isFinishing() && popupWindow != null) {
                    mActivity.showDialog();
                }

                // Uploaded keys come first, then camera paths, joined by commas. For example, [a,
                // b] and [c] give a,b,c, and two empty lists give an empty vpath.
                ArrayList<String> paths = new ArrayList<>();
                if (fileList != null) {
                    paths.addAll(fileList);
                }
                if (cameralist != null) {
                    paths.addAll(cameralist);
                }
                StringBuilder sb = new StringBuilder();
                if (paths != null) {
                    int size = paths.size();
                    for (int i = 0; i < size; i++) {
                        sb.append(paths.get(i));
                        if (i != size - 1) {
                            sb.append(",");
                        }
                    }
                }
                Gson gson = new Gson();
                // vpath is written onto the caller's bean before Gson serializes the whole bean as
                // the request body.
                transferUnUploadBean.vpath = sb.toString();
                String json = gson.toJson(transferUnUploadBean);
                HttpWorkUtilsShangHai.getInstance().postJson(urlType, json, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean bean) {
                        mActivity.runOnUiThread(() -> {
                            if (!mActivity.isFinishing()) {
                                mActivity.disDialog();
                            }
                            CustomToast.showToast(bean.message);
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
                                Error error1 = new Error(50, mActivity.getString(R.string.serve_fail));
                                mActivity.handleError(error1);
                            }
                        });
                    }
                }, GetBaseBean.class);
            }
        });

    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Computed in long arithmetic before the cast: 512 of 2048 bytes gives 25. Thumbnail puts
        // carry no progress callback, so the bar follows the main file only.
        progress = (int) (100 * currentSize / totalSize);
        // The UI is updated only when the percent rises, which limits updates to about 100 per
        // file.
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
     * Splits a comma-separated list of relative paths and prefixes each with
     * Constants.HTTPIMAGEURL. For example, a.jpg,b.jpg gives two URLs, and an empty or null input
     * gives an empty list.
     */
    public ArrayList<String> imageUrlFormat(String imgUrl) {
        ArrayList<String> imagebean = new ArrayList<>();
        if (TextUtils.isEmpty(imgUrl)) {
            return imagebean;
        }
        if (imgUrl.contains(",")) {
            //多张图片，逗号分隔
            String[] url = imgUrl.split(",");
            for (int i = 0; i < url.length; i++) {
                imagebean.add(Constants.HTTPIMAGEURL + url[i]);
            }
        } else {
            //只有一张图
            imagebean.add(Constants.HTTPIMAGEURL + imgUrl);
        }
        return imagebean;
    }

    /**
     * Returns true, after showing a toast, when the list already holds nine or more entries, so
     * the caller can refuse another attachment.
     */
    public boolean uplodSise(ArrayList<String> list) {
        if (list.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }

    private void showUploadPopwindow() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        // A new popup is built on each call and replaces the one held in popupWindow.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = view.findViewById(R.id.rv_upload);
        uploadPosition = view.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The interceptor always returns false, so each touch continues to normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE && !popupWindow.isFocusable()) {

                }
                return false;
            }
        });

        // The delete_all button cancels the whole batch through cacleTask.
        view.findViewById(R.id.delete_all).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                cacleTask();
            }
        });
        // Must follow the findViewById calls, since initAdapter writes to uploadPosition and
        // mRecyclerView.
        initAdapter();
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.4 while the popup is shown. The dismiss listener restores full
        // opacity.
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });

    }

    /**
     * Sets the cancel flag first so that callbacks still in flight neither start the next file nor
     * save. It then clears the lists, cancels every tracked task under the lock and closes the
     * popup. Needs popupWindow to have been created.
     */
    public void cacleTask() {
        iscancle = true;
        uploadListTask.clear();
        fileList.clear();
        synchronized (tasks) {
            for (OSSAsyncTask t : tasks) {
                t.cancel();
            }
            tasks.clear();
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Builds one row per path with a 1-based position and the batch total. With paths x and y the
     * label starts at 1/2. dataUpload.get(0) needs at least one path.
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
     * Creates a new OSS client on each call and starts one asynchronous public-read put for each
     * path in object, all sharing the given callbacks.
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> object, Context mContext, String unit_code,
                                             OSSProgressCallback<PutObjectRequest> oosProgressCallback,
                                             OSSCompletedCallback<PutObjectRequest, PutObjectResult> oosCompletedCallback) {
        OSS oss;
        //保存在oss上数据的路径以及名字
        PutObjectRequest put;
        String key;
        String endpoint = Constants.WEBPOINT;
        ClientConfiguration conf = new ClientConfiguration();
        // 15-second connection and socket timeouts, at most 5 concurrent requests and up to 3
        // retries.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        // The Host header is set to the endpoint's authority.
        conf.setIpWithHeader(android.net.Uri.parse(endpoint).getAuthority()); // IP终端的Host头
        OSSLog.enableLog();
        // Credentials come from the access key id and secret held in Constants.
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.
                ACCESSKEYID, Constants.ACCESSKEYSECRET);
        oss = new OSSClient(mContext, endpoint, credentialProvider, conf);
        for (String fileName : object) {
            //设置文件上传的权限
            ObjectMetadata meta = new ObjectMetadata();
            meta.setHeader("x-oss-object-acl", "public-read");
            //保存在oss文件夹的路径+名称，等于真实的文件名(路径不能带 ./ 路径)
            String subFileName = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
            String fileId = fileName.substring(fileName.lastIndexOf("/"), fileName.lastIndexOf(".") + 1);
            // An empty unit code, or the literal text null, falls back to the folder CommonFile.
            if (!TextUtils.isEmpty(unit_code) && !"null".equals(unit_code)) {
                key = DataUtil.getSimpleDateToFolder() + unit_code + fileId + subFileName;
            } else {
                key = DataUtil.getSimpleDateToFolder() + "CommonFile" + fileId + subFileName;
            }
            // Thumbnail puts get no progress callback, so only the main file drives the progress
            // row.
            if (fileName.contains("thumbnail_")) {
                put = new PutObjectRequest(Constants.MYBUCKET, key, fileName, meta);
                put.setProgressCallback(null);
            } else {
                put = new PutObjectRequest(Constants.MYBUCKET, key, fileName, meta);
                put.setProgressCallback(oosProgressCallback);
            }

            // Each task is also stored in tasks so cacleTask can cancel it.
            task = oss.asyncPutObject(put, oosCompletedCallback);
            synchronized (tasks) {
                tasks.add(task);
            }

        }
    }
}
