/*
 * Uploads the photos and attachments for a seizure record to object storage, then posts the record
 * as JSON to a given URL. It also loads the respondents for a case, loads an existing record, gets
 * the current location and picks a date for the view. Uploads run one source file at a time:
 * uploadOSS watermarks the head of the queue, builds its thumbnails and starts one async upload
 * per produced file. The completion callback counts finished uploads and, when the file's batch is
 * done, drops it from the queue and either recurses or calls saveResultHttp. The iscancle flag,
 * the shared key lists and the task list tie the upload callbacks, the progress popup and
 * cancellation together.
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
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddSeizureView;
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

public class AddSeizureViewPersenter extends BasePresenter<AddSeizureView> implements OSSProgressCallback<PutObjectRequest>, DatePickerDialog.OnDateSetListener {


    /**
     * Object keys of uploaded files in completion order; joined into the record's vpath when
     * saving and cleared on every new upload or cancel.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Snapshot of the paths to upload, taken before the popup is built, so initAdapter can create
     * one progress row per path.
     */
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private ArrayList<String> Mediatime = new ArrayList<>();
    private boolean isDeleteUpdata = false;
    /**
     * Keys of uploaded thumbnails; it is never cleared here, so it keeps keys from earlier uploads
     * on this presenter.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    //    文件是否传完,取消上传任务时判断依据
    boolean iscancle = false;

    private int size; //待上传对象个数
    private List<UploadFileBean> dataUpload;
    private RecyclerView mRecyclerView;
    public PopupWindow popupWindow;
    OSSAsyncTask task;
    /**
     * Every started upload task, so cacleTask can cancel them all; guarded by its own lock because
     * tasks are added from the UI thread for the first file and from the completion callback
     * thread for later files.
     */
    private final List<OSSAsyncTask> taskList = new ArrayList<>();
    UploadProgressAdapter uploadAdapter;
    TextView uploadPosition;
    /**
     * Completed uploads in the current file's batch; reset to zero once it reaches the batch size.
     */
    private int number;
    // 任务进度
    private int progress;
    private ArrayList<String> ossPathLists;
    BaseActivity mActivity;
    // 已显示的最大进度
    int p = 0;
    private MaterialDialog mProgressDialog;//进度弹窗

    /**
     * handler：更新ui逻辑部分
     */
    private Handler mHandler = new Handler() {
        // Message 10 is sent after a file's batch finishes and its row is removed: it redraws the
        // list, shows the new head's position out of size, and closes the popup once no rows
        // remain.
        @Override
        public void handleMessage(Message msg) {

            //消息标识，收到此消息更新进度列表popwindow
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

    /**
     * The activity is kept apart from the view because it is used for resources, dialogs, error
     * handling and finishing the screen.
     */
    public AddSeizureViewPersenter(AddSeizureView baseView, BaseActivity mActivity) {
        super.attachView(baseView);
        this.mActivity = mActivity;
    }


    /**
     * 将照片上传到OSS
     *
     * @param list         待上传对象列表
     * @param uploadlist
     * @param sealJsonBean
     */
    public void upLoadPictureToOOS(final ArrayList<String> list, ArrayList<String> uploadlist, SealJsonBean sealJsonBean,
                                   String drc_ahao, String qiymc, String url, ArrayList Mediatime) {


        // Resets the per-run state before the popup is built; clearing iscancle matters because a
        // finished save or an earlier cancel leaves it true, which would block the whole chain.
        isDeleteUpdata = false;
        uploadListTask.clear();
        uploadListTask.addAll(list);
        fileList.clear();
        iscancle = false;
        this.Mediatime.clear();
        this.Mediatime.addAll(Mediatime);


        // The popup and the upload are started on the UI thread because both touch views;
        // initAdapter inside showUploadPopwindow reads uploadListTask, which is why it is filled
        // first.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUploadPopwindow();
                uploadOSS(list, drc_ahao, uploadlist, sealJsonBean, url);

            }
        });
    }

    /**
     * 上传OSS
     *
     * @param list 上传队列
     */
    private void uploadOSS(final ArrayList<String> list,
                           String drc_ahao, ArrayList<String> uploadlist, SealJsonBean sealJsonBean, String url) {
        // Only the head of the queue is processed per call; the remaining paths are handled by the
        // recursive call from the completion callback.
        p = 0;
        ossPathLists = new ArrayList<String>();
        ossPathLists.clear();
        ossPathLists.addAll(list);

        // The watermark is added to a one-item list holding just the current file; the thumbnail
        // step then returns the batch of files actually uploaded for it, and the batch size is
        // what the callback counts against.
        ArrayList<String> pathList = new ArrayList<>();
        pathList.add(ossPathLists.get(0));
        ArrayList<String> addWaterMark = BitmapUtils.addWaterMark(mActivity, pathList, drc_ahao);
        ArrayList<String> thumbnaiSelist = FTPUtils.generalThumbnail(addWaterMark);

        // An empty unit code is passed through; the key builder then files objects under a common
        // folder instead.
        String unitCode = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        OOSForIdNoThumbnailProgress(thumbnaiSelist, mActivity, unitCode, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Non-thumbnail keys are added once each, so a repeated callback for the same key
                // does not put it in vpath twice.
                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                    fileList.add(request.getObjectKey());  //添加压缩文件

                }

                // This check runs before the thumbnail is recorded below, so on a thumbnail's
                // first success it is false; only a key already in thumbnailList adds the last
                // recorded thumbnail to fileList.
                if (thumbnailList.contains(request.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                    thumbnailList.add(request.getObjectKey());  //添加压缩文件缩略图
                }
                // Example: a batch of 2 files needs two successes; the second makes number 2,
                // which meets the size, so the file counts as done and number goes back to 0.
                number++;
                if (number >= thumbnaiSelist.size()) {
                    number = 0;
                    // Removing the head from both ossPathLists and dataUpload keeps the queue and
                    // the progress rows aligned; when the last file finishes the queue is empty
                    // and the record is saved, unless the run was cancelled.
                    if (ossPathLists.size() > 0) {
                        ossPathLists.remove(0);
                        dataUpload.remove(0);
                        mHandler.sendEmptyMessage(10);
                        if (ossPathLists.size() > 0 && !iscancle) {
                            uploadOSS(ossPathLists, drc_ahao, uploadlist, sealJsonBean, url);
                        } else {
                            if (!iscancle) {
                                saveResultHttp(fileList, uploadlist, sealJsonBean, url);
                            }
                        }
                    } else {
                        if (!iscancle) {
                            saveResultHttp(fileList, uploadlist, sealJsonBean, url);
                        }
                    }
                }
            }


            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException e) {
                // Failures after a cancel or a started save are ignored, since both set iscancle;
                // other failures report a server error but do not stop the other uploads.
                if (iscancle) {
                    return;
                }
                Error err = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(err);
            }
        });
    }


    /**
     * 显示上传进度
     */
    private void showUploadPopwindow() {

        // Builds the progress popup each time an upload starts; mRecyclerView and uploadPosition
        // must be set before initAdapter uses them.
        View contentView = LayoutInflater.from(mActivity).inflate(
                R.layout.popwindow_upload_show, null);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        mRecyclerView = contentView.findViewById(R.id.rv_upload);
        uploadPosition = contentView.findViewById(R.id.tv_upload_position);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // The interceptor always returns false, so touches are never consumed here and reach the
        // popup as usual.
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
        TextView tvDeleteAll = contentView.findViewById(R.id.delete_all);

        tvDeleteAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup's delete-all button cancels the whole run, not just one row.
                cacleTask();
            }
        });
        initAdapter();

        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);

        // The window is dimmed while the popup shows; the dismiss listener puts full opacity back
        // whether it closes by cancel or after the last file.
        LawUtils.backgroundAlpha(mActivity, 0.4f);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });
    }

    /**
     * 取消上传任务
     */
    public void cacleTask() {
        // Setting iscancle first makes callbacks from tasks still finishing skip the recursion,
        // the save and the error report.
        iscancle = true;
        uploadListTask.clear();
        fileList.clear();
        // Cancelling and clearing under the same lock used when adding keeps a task that is being
        // added from being missed.
        synchronized (taskList) {
            for (OSSAsyncTask t : taskList) {
                t.cancel();
            }
            taskList.clear();
        }
        // popupWindow must already exist, so this is only meaningful after an upload has started.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

    }


    /**
     * 上传进度初始化
     */
    private void initAdapter() {
        // One progress row per queued path, numbered from 1; an empty queue gives no rows, and
        // get(0) below then needs at least one path.
        size = uploadListTask.size();

        dataUpload = new ArrayList<UploadFileBean>();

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
        // The counter shows the head row's position out of the total, for example 1/3 at the start
        // of a three-file run.
        uploadPosition.setText(dataUpload.get(0).position + "/" + size);


        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, dataUpload);
        mRecyclerView.setAdapter(uploadAdapter);

    }

    /**
     * 保存接口
     *
     * @param fileList
     * @param uploadlist
     * @param sealJsonBean
     * @param url
     */
    public void saveResultHttp(ArrayList<String> fileList, ArrayList<String> uploadlist, SealJsonBean sealJsonBean, String url) {
        // Marking the run as finished stops late upload failures from showing an error while the
        // record is being saved.
        iscancle = true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is only shown while the activity is alive and after a popup
                // was created.
                if (!mActivity.isFinishing() && popupWindow != null) {
                    mActivity.showDialog();
                }

                // Newly uploaded keys come first, then the paths from uploadlist, and either list
                // may be null.
                ArrayList<String> paths = new ArrayList<>();
                if (fileList != null) {
                    paths.addAll(fileList);
                }
                if (uploadlist != null) {
                    paths.addAll(uploadlist);
                }

                // Paths are joined with commas and no trailing comma: a, b and c give "a,b,c";
                // with none, vpath becomes an empty string.
                StringBuilder builder = new StringBuilder();
                if (paths != null) {
                    int size = paths.size();
                    for (int i = 0; i < size; i++) {
                        builder.append(paths.get(i));
                        if (i != size - 1) {
                            builder.append(",");
                        }
                    }
                }
                //文件存储地址
                sealJsonBean.vpath = builder.toString();


                // The whole bean, with the new vpath, is serialised by Gson and posted as the JSON
                // body.
                String sealJsonBeanString = new Gson().toJson(sealJsonBean);
                HttpWorkUtilsShangHai.getInstance().postJson(url, sealJsonBeanString, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(final GetBaseBean bean) {
                        mActivity.runOnUiThread(() -> {
                            if (!mActivity.isFinishing()) {
                                mActivity.disDialog();
                            }

                            // On success the server message is shown and the activity closes with
                            // RESULT_OK so the caller can refresh.
                            Util.postMessae(mActivity, bean.message);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        });
                    }


                    @Override
                    public void onFail(Error e) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mActivity.isFinishing()) {
                                    mActivity.disDialog();
                                }
                                // The server's own error is replaced by a generic server-failure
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
     * 获取定位
     */

    public void getAddressLoaction() {
        // On success the view gets the address and the coordinates as strings.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                mvpView.setLocation(address, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int errCode, String errDes) {
                // On failure the last values stored in LocationReportService's static fields are
                // used instead, so the view always gets some location.
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));


            }
        });
    }

    /**
     * 被执行人
     *
     * @param caseId
     */
    public void getInvespPerson(String caseId) {
        HashMap<String, String> map = new HashMap<>();
        // The case id is sent under the key "ajbs".
        map.put("ajbs", caseId);//案件标识（必须）
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INVEST_PERSON_SHANGHAI, map, new BeanCallBack<ShanghaiGetRespondentBean>() {
            @Override
            public void onSuccess(ShanghaiGetRespondentBean bean) {

                if (bean.data != null) {
                    ArrayList<String> pList = new ArrayList<>();
                    ArrayList<ShanghaiGetRespondentDetailBean> dataList = bean.data;
                    for (int i = 0; i < dataList.size(); i++) {
                        // Only entries whose fldw equals the fixed role label are kept, and their
                        // xingming values are collected; empty fldw values are skipped.
                        if (!TextUtils.isEmpty(dataList.get(i).fldw)) {
                            if (dataList.get(i).fldw.equals("被执行人")) {
                                pList.add(dataList.get(i).xingming);

                            }
                        }


                    }

                    // The view is only updated when at least one matching name was found; a null
                    // data list or no match leaves it unchanged.
                    if (pList.size() > 0) {
                        mvpView.setInterviewPerson(pList);
                    }


                }

            }

            @Override
            public void onFail(Error e) {
                mActivity.handleError(e);
            }
        }, ShanghaiGetRespondentBean.class);
    }

    /**
     * 获取访谈详情
     *
     * @param id
     */
    public void getInterviewDetail(String id) {
        // The dialog is shown before the request; each callback checks mvpView because the view
        // may detach before the response.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);

        HttpWorkUtilsShangHai.getInstance().post(Constants.GETCDKX_SHANGHAI, map, new BeanCallBack<DirectSealDetailsBean>() {
            @Override
            public void onSuccess(DirectSealDetailsBean bean) {
                if (bean != null && mvpView != null) {
                    mvpView.setInterviewDetail(bean);

                    // The dialog is closed only when a bean arrives; a null bean leaves it open.
                    mvpView.disDialog();
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, DirectSealDetailsBean.class);
    }

    /**
     * 上传进度动态更新
     *
     * @param request       上传对象
     * @param currentSize   已上传大小
     * @param totalSize     待上传总大小
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize,
                           long totalSize) {

        //计算上传完成进度百分比
        progress = (int) (currentSize * 100 / totalSize);

        //更新上传进度
        if (progress > p) {

            // Example: 512 of 2048 bytes gives 25; the row and counter are redrawn only when this
            // exceeds the last shown value, so repeated or lower values cost nothing.
            p = progress;
            // Progress always goes to the head row, the file now being uploaded.
            final UploadFileBean uploading = dataUpload.get(0);
            uploading.progress = progress;
            // OSS calls this from a worker thread, so the adapter and text are updated on the UI
            // thread.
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
     * Returns true and shows a toast when the list already holds 9 or more items, meaning no more
     * may be added: 8 gives false, 9 gives true.
     */
    public boolean uplodSise(ArrayList<String> pictureList) {
        if (pictureList.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }

        return false;
    }


    /**
     * OSS上传文件
     *
     * @param list                    待上传文件列表
     * @param context                 上下文
     * @param unit_code               单位代码
     * @param ossProgressCallback     进度
     * @param completedCallback       完成回调
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> list, Context context, String unit_code, OSSProgressCallback<PutObjectRequest> ossProgressCallback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // Each call builds a new client with 15-second connection and socket timeouts, up to 5
        // concurrent requests and up to 3 retries per failed request.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数，5个
        conf.setMaxErrorRetry(3); // 失败后最大重试次数，3次
        OSSLog.enableLog();
        // The credentials and endpoint are read from Constants.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);

        // One async upload is started per file in the list, and each is stored so it can be
        // cancelled.
        for (String file : list) {

            // 构造上传请求
            PutObjectRequest put;
            // Each object is uploaded with the public-read ACL header.
            ObjectMetadata metadata = new ObjectMetadata();
            // 设置请求头
            metadata.setHeader("x-oss-object-acl", "public-read");
            // The extension is lower-cased, so "/dir/IMG.JPG" gives "jpg".
            String upload_type = file.substring(file.lastIndexOf(".") + 1);
            upload_type = upload_type.toLowerCase();

            // This takes the name from the last slash through the last dot: "/dir/IMG.JPG" gives
            // "/IMG.", so the key ends in "/IMG.jpg".
            String file_type = file.substring(file.lastIndexOf("/"), file.lastIndexOf(".") + 1);

            String simpleDateToFolder = DataUtil.getSimpleDateToFolder();

            String object = "";
            // An empty unit code, or the literal text "null", puts the object under "CommonFile";
            // otherwise the unit code is used, after the date folder prefix in both cases.
            if (TextUtils.isEmpty(unit_code) || "null".equals(unit_code)) {
                object = simpleDateToFolder + "CommonFile" + file_type + upload_type;
            } else {
                object = simpleDateToFolder + unit_code + file_type + upload_type;
            }

            // Only non-thumbnail files report progress, so the progress bar follows the main file
            // and not its thumbnail.
            if (file.contains("thumbnail_")) {
                put = new PutObjectRequest(Constants.MYBUCKET, object, file, metadata);
                put.setProgressCallback(null);
            } else {
                put = new PutObjectRequest(Constants.MYBUCKET, object, file, metadata);
                put.setProgressCallback(ossProgressCallback);
            }
            // 异步上传时可以设置回调
            task = oss.asyncPutObject(put, completedCallback);
            synchronized (taskList) {
                taskList.add(task);
            }

        }


    }

    /**
     * 选择日期
     */
    public void selectTime() {
        /** 时间选择控件 */
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, and this presenter receives the chosen date in
        // onDateSet.
        DatePickerDialog dpd = DatePickerDialog.newInstance(AddSeizureViewPersenter.this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        dpd.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    /**
     * monthOfYear is zero-based, so 1 is added before padding.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String startmonthDays1 = "", startmonthDays2 = "";
        // Below 9 the shown month is one digit and gets a leading zero: 2 becomes "03", while 9
        // becomes "10" with no padding.
        if (monthOfYear < 9) {
            startmonthDays1 = "0" + (monthOfYear + 1);
        } else {
            startmonthDays1 = "" + (monthOfYear + 1);
        }

        // Days below 10 get a leading zero, so 7 becomes "07".
        if (dayOfMonth < 10) {
            startmonthDays2 = "0" + dayOfMonth;
        } else {
            startmonthDays2 = "" + dayOfMonth;
        }

        // The view gets the date as year-month-day joined by hyphens, with two-digit month and
        // day.
        mvpView.setDate(year + "-" + startmonthDays1 + "-" + startmonthDays2);

    }

}
