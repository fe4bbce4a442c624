/*
 * Lets a form screen attach media to a record, upload it to Alibaba OSS behind a progress popup,
 * and then post the record's JSON, with the uploaded object keys joined into vpath, to a
 * caller-given URL. It also loads location, respondent names and an existing record's detail, and
 * formats a picked date for the view. upLoadPictureToOOS resets the shared state, then on the UI
 * thread shows the popup, whose initAdapter builds one progress row per path, and calls uploadOSS.
 * uploadOSS watermarks the head path, makes its upload list and sends it through
 * OOSForIdNoThumbnailProgress. Its completion callback counts finished objects, drops the head
 * from ossPathLists and dataUpload, and either recurses or calls saveResultHttp. fileList,
 * thumbnailList, number, lastProgress, dataUpload and iscancle are shared across those callbacks,
 * and cacleTask uses iscancle to stop the chain.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.NewGetSearchDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.SearchJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddSearchviewView;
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

public class AddSearchViewPersenter extends BasePresenter<AddSearchviewView> implements OSSProgressCallback<PutObjectRequest>,
        DatePickerDialog.OnDateSetListener {

    BaseActivity mActivity;
    UploadProgressAdapter uploadAdapter;
    TextView uploadPosition;
    /**
     * Local paths still waiting to upload; index 0 is the file currently being sent.
     */
    private ArrayList<String> ossPathLists;
    private MaterialDialog mProgressDialog;
    /**
     * Completed objects for the current head file, compared against the size of the list produced
     * for it.
     */
    private int number;
    private int progress;
    /**
     * Total file count captured in initAdapter, used as the denominator of the "k/size" label.
     */
    private int size;
    /**
     * OSS object keys collected for this submission, later joined into jsonBean.vpath.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private ArrayList<String> Mediatime = new ArrayList<>();
    OSSAsyncTask task;
    /**
     * Copy-on-write list, so cacleTask can iterate it on the UI thread while completion callbacks
     * add tasks for the next file without a ConcurrentModificationException.
     */
    private final List<OSSAsyncTask> ossTasks = new CopyOnWriteArrayList<>();
    public PopupWindow popupWindow;
    private boolean isDeleteUpdata = false;
    private RecyclerView mRecyclerView;
    /**
     * Thumbnail object keys recorded so far; uploadOSS declares a local of the same name, so the
     * callback reaches this field through AddSearchViewPersenter.this.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private List<UploadFileBean> dataUpload;
    /**
     * Set by cacleTask and also by saveResultHttp, so no later completion can trigger a second
     * save.
     */
    boolean iscancle = false;
    /**
     * Highest percentage shown for the current file; reset to 0 at the start of each uploadOSS
     * call.
     */
    int lastProgress = 0;

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the presenter. Message 10 redraws the list and label from the head of dataUpload after a
     * file finishes.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10) {
                if (null != dataUpload && dataUpload.size() > 0) {
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(dataUpload.get(0).position + "/" + size);
                }
                // When the last row has been removed the list is empty, so the popup closes.
                if (dataUpload.size() == 0 && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    };


    public AddSearchViewPersenter(AddSearchviewView searchviewView, BaseActivity activity) {
        this.attachView(searchviewView);
        this.mActivity = activity;
    }

    /**
     * pathList holds local files to upload, and uploadlist holds keys already on the server,
     * appended at save time. The popup and the first upload are started on the UI thread because
     * PopupWindow must be shown there.
     */
    public void upLoadPictureToOOS(final ArrayList<String> pathList, final ArrayList<String> uploadlist, SearchJsonBean jsonBean, String unitName, String xzqh, String url
            , ArrayList mediaTimes) {
        isDeleteUpdata = false;
        fileList.clear();
        uploadListTask.clear();
        // initAdapter sizes the progress rows from uploadListTask, so it must be filled before
        // showUploadPopwindow runs.
        uploadListTask.addAll(pathList);
        iscancle = false;
        Mediatime.clear();
        Mediatime.addAll(mediaTimes);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Must precede uploadOSS, since the upload callbacks read dataUpload,
                // uploadAdapter and uploadPosition, which are created here.
                showUploadPopwindow();
                uploadOSS(pathList, unitName, uploadlist, jsonBean, url);

            }
        });

    }

    /**
     * Uploads only the head of pathList, after it has been watermarked with unitName and expanded
     * by FTPUtils.generalThumbnail into the list of files to send. The next file is started from
     * this file's completion callback.
     */
    private void uploadOSS(ArrayList<String> pathList, String unitName, ArrayList<String> uploadlist, SearchJsonBean jsonBean, String url) {
        lastProgress = 0;
        // On recursion pathList is the old ossPathLists object, so a fresh list is made before
        // copying; clearing the old list in place would empty the source first.
        ossPathLists = new ArrayList<>();
        ossPathLists.clear();
        ossPathLists.addAll(pathList);
        ArrayList<String> ossPathList = new ArrayList<>();
        ossPathList.add(ossPathLists.get(0));
        // The number of entries returned here is the number of completion callbacks that must
        // arrive before this file counts as done.
        ArrayList<String> thumbnailList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, ossPathList, unitName));
        String unit_code = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        OOSForIdNoThumbnailProgress(thumbnailList, mActivity, unit_code, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The object key keeps the local file name, so a "thumbnail_" marker in the path
                // also shows in the key. Non-thumbnail keys are added once each.
                if (!request.getObjectKey().contains("thumbnail_")) {
                    if (!fileList.contains(request.getObjectKey())) {
                        fileList.add(request.getObjectKey());
                    }
                }
                // Runs before the thumbnail is recorded below. When a key already in the thumbnail
                // field completes again, the most recently recorded thumbnail key is appended to
                // fileList.
                if (AddSearchViewPersenter.this.thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(AddSearchViewPersenter.this.thumbnailList.get(AddSearchViewPersenter.this.thumbnailList.size() - 1));
                }


                if (request.getObjectKey().contains("thumbnail_")) {
                    if (!AddSearchViewPersenter.this.thumbnailList.contains(request.getObjectKey())) {
                        AddSearchViewPersenter.this.thumbnailList.add(request.getObjectKey());
                    }

                }

                // Example: with two entries in the list for this file, the second callback makes
                // number 2, which is at least 2, so the counter resets and the queue advances.
                number++;
                if (number >= thumbnailList.size()) {
                    number = 0;
                    if (ossPathLists.size() > 0) {
                        // Head removal is mirrored in dataUpload so that index 0 of both lists
                        // always refers to the file in flight, which onProgress relies on.
                        ossPathLists.remove(0);
                        dataUpload.remove(0);
                        mHandler.sendEmptyMessage(10);
                        if (ossPathLists.size() > 0) {

                            // Continues from the OSS callback thread with the remaining paths;
                            // each call uploads exactly one head file.
                            uploadOSS(ossPathLists, unitName, uploadlist, jsonBean, url);
                        } else {

                            // Skipped after cacleTask, so a cancelled batch never posts the form.
                            if (!iscancle) {
                                saveResultHttp(fileList, uploadlist, jsonBean, url);
                            }

                        }


                    } else {

                        if (!iscancle) {
                            saveResultHttp(fileList, uploadlist, jsonBean, url);
                        }

                    }
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Reports a generic server failure. The queue does not advance on this path, so no
                // save follows from it.
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });


    }

    /**
     * Builds a wrap-content popup centred on the decor view and dims the activity to 0.4 alpha
     * until it is dismissed. A background drawable is set because PopupWindow needs one to handle
     * outside touches on older platform versions.
     */
    private void showUploadPopwindow() {

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = contentView.findViewById(R.id.rv_upload);
        uploadPosition = contentView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Always returns false, so every touch continues to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                    }
                }
                return false;
            }
        });
        // The delete-all button cancels the whole batch.
        contentView.findViewById(R.id.delete_all).setOnClickListener(new View.OnClickListener() {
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
                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });
    }

    /**
     * The flag is set first, so that completion callbacks already in flight see the cancellation
     * and skip saveResultHttp. All queued tasks are then cancelled and forgotten.
     */
    public void cacleTask() {
        iscancle = true;
        uploadListTask.clear();
        fileList.clear();
        for (OSSAsyncTask t : ossTasks) {
            t.cancel();
        }
        ossTasks.clear();
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Creates one row per path, with 1-based positions and zero progress, and shows "1/size".
     * Expects uploadListTask to be non-empty, since get(0) throws IndexOutOfBoundsException on an
     * empty list.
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
     * Merges the already-uploaded keys into fileList, joins them with commas into vpath and posts
     * the bean as JSON. On success it shows the server message, returns RESULT_OK and finishes the
     * activity.
     */
    public void saveResultHttp(ArrayList<String> fileList, ArrayList<String> uploadlist, SearchJsonBean jsonBean, String url) {
        iscancle = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is shown only while the activity is alive and the popup
                // exists.
                if (!mActivity.isFinishing() && popupWindow != null) {
                    mActivity.showDialog();
                }

                if (null != uploadlist) {
                    fileList.addAll(uploadlist);
                }
                // Example: keys "a.jpg" and "b.mp4" become "a.jpg,b.mp4", with no trailing comma
                // because the separator is skipped for the last index.
                StringBuilder fileName = new StringBuilder();
                if (fileList != null) {
                    int size = fileList.size();
                    for (int i = 0; i < size; i++) {
                        fileName.append(fileList.get(i));
                        if (i != size - 1) {
                            fileName.append(",");
                        }
                    }
                }
                jsonBean.vpath = fileName.toString();

                Gson gson = new Gson();
                String json = gson.toJson(jsonBean);
                HttpWorkUtilsShangHai.getInstance().postJson(url, json, new BeanCallBack<GetBaseBean>() {

                    @Override
                    public void onSuccess(final GetBaseBean getBaseBean) {
                        mActivity.runOnUiThread(() -> {
                            if (!mActivity.isFinishing()) {
                                mActivity.disDialog();
                            }
                            Util.postMessae(mActivity, getBaseBean.message);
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
                                // The server-provided error is replaced by a generic failure
                                // message.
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
     * On failure, falls back to the last values held statically by LocationReportService.
     */
    public void getAddressLoaction() {

        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                mvpView.setLocation(address, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }
        });

    }

    /**
     * Requests respondents for case id aid and keeps only the names whose fldw equals the fixed
     * role string. The view is updated only when at least one name matches.
     */
    public void getInvespPerson(String aid) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", aid);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INVEST_PERSON_SHANGHAI, map, new BeanCallBack<ShanghaiGetRespondentBean>() {

            @Override
            public void onSuccess(ShanghaiGetRespondentBean shanghaiGetRespondentBean) {
                if (null != shanghaiGetRespondentBean.data) {
                    ArrayList<String> personNameList = new ArrayList<>();
                    ArrayList<ShanghaiGetRespondentDetailBean> getRespondentDetailBeans = shanghaiGetRespondentBean.data;
                    for (int i = 0; i < getRespondentDetailBeans.size(); i++) {
                        if (!TextUtils.isEmpty(getRespondentDetailBeans.get(i).fldw)) {
                            if (getRespondentDetailBeans.get(i).fldw.equals("被执行人")) {//只查找被执行人
                                personNameList.add(getRespondentDetailBeans.get(i).xingming);
                            }
                        }
                    }
                    if (personNameList.size() > 0) {
                        mvpView.setInterviewPerson(personNameList);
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
     * Shows the loading dialog, then on a non-null response hands the detail to the view and hides
     * the dialog. The mvpView null checks cover a view detached before the reply arrives.
     */
    public void getInterviewDetail(String id) {
        if (null != mvpView) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETRUMMAGE_SHANGHAI, map, new BeanCallBack<NewGetSearchDetailBean>() {
            @Override
            public void onSuccess(NewGetSearchDetailBean getSearchDetailBean) {
                if (null != getSearchDetailBean) {
                    if (null != mvpView) {
                        mvpView.setInterviewDetail(getSearchDetailBean);
                        mvpView.disDialog();
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (null != mvpView) {
                    mvpView.disDialog();
                }

            }
        }, NewGetSearchDetailBean.class);
    }


    /**
     * Only non-thumbnail requests carry this callback. The integer percentage is computed as, for
     * example, 512 of 2048 bytes giving 25.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {

        int i = (int) (currentSize * 100 / totalSize);
        progress = i;
        // Updates only when the percentage rises, which cuts redundant UI posts and keeps the bar
        // from moving backwards.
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
     * Returns true, after a toast, when nine or more attachments are already present, telling the
     * caller to refuse another.
     */
    public boolean uplodSise(ArrayList<String> path) {
        if (path.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }

    /**
     * OOS上传多个文件
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> filePath, Context context, String unit_code, OSSProgressCallback<PutObjectRequest> progressCallback
            , OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // A new client is built per call with 15-second timeouts, up to 5 concurrent requests and
        // 3 retries. Every file in filePath is queued asynchronously, and each task is stored for
        // cancellation.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // 套接字超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数3次

        OSSLog.enableLog();
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET); //使用明文的ak sk初始化
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);
        for (String filepath : filePath) {
            ObjectMetadata metadata = new ObjectMetadata();
            // Asks OSS to store the object with a public-read ACL.
            metadata.setHeader("x-oss-object-acl", "public-read");

            // Example: "/sdcard/DCIM/a.JPG" gives extension "jpg" and name "/a.", so the key
            // becomes the date folder, then the unit code, then "/a.jpg".
            String file = filepath.substring(filepath.lastIndexOf(".") + 1).toLowerCase();
            String name = filepath.substring(filepath.lastIndexOf("/"), filepath.lastIndexOf(".") + 1);
            String files = null;
            // A literal "null" unit code is treated as absent, and such files go under
            // "CommonFile".
            if (!TextUtils.isEmpty(unit_code) && !"null".equals(unit_code)) {
                files = DataUtil.getSimpleDateToFolder() + unit_code + name + file;
            } else {
                files = DataUtil.getSimpleDateToFolder() + "CommonFile" + name + file;
            }

            PutObjectRequest put = null;
            // Both branches build the same request; only thumbnails are sent without a progress
            // callback, so onProgress tracks the main file alone.
            if (filepath.contains("thumbnail_")) {
                //不带进度回调函数的请求
                put = new PutObjectRequest(Constants.MYBUCKET, files, filepath, metadata);
                put.setProgressCallback(null);
            } else {
                //带进度回调函数的请求
                put = new PutObjectRequest(Constants.MYBUCKET, files, filepath, metadata);
                put.setProgressCallback(progressCallback);
            }
            task = oss.asyncPutObject(put, completedCallback);
            ossTasks.add(task);

        }
    }

    /**
     * Opens a date picker preset to today, with this presenter receiving onDateSet.
     */
    public void selectTime() {
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR), // 设置初始日期
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        dpd.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    /**
     * monthOfYear is zero-based, so 8 becomes "09" and 9 becomes "10". Days below 10 are
     * zero-padded, giving a "year-MM-dd" string for the view.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        String month;
        String day;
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

        mvpView.setDate(year + "-" + month + "-" + day);
    }
}
