/*
 * Backs a form screen whose view receives a location, a list of party names and picked dates, and
 * which can load or delete a record and upload attached files to OSS before saving. Uploads go one
 * source file at a time: upLoadPictureToOOS opens a progress popup, then uploadOSS watermarks the
 * head of a queue, makes its thumbnail set and starts parallel puts. The completion callback then
 * pops the queue and either recurses or calls saveResultHttp, which sends the collected object
 * keys as a comma-joined vpath in a JSON body. The queue, the progress rows, the completion
 * counter and the cancel flag are shared between the UI thread and OSS callback threads, and
 * cacleTask breaks the chain.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DocSignPeopleBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.DocUnUploadBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.GetInvestJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.AddDeliverDocView;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own OSS progress callback for the main file of each round and as the date-set
 * listener for the picker it opens.
 */
public class AddDeliverDocPresenter extends BasePresenter<AddDeliverDocView> implements DatePickerDialog.OnDateSetListener, OSSProgressCallback<PutObjectRequest> {

    private BaseActivity mActivity;
    private String type;
    /**
     * Remembers which date field selectTime was opened for, so onDateSet can hand the same value
     * back to the view.
     */
    private int timeType;
    /**
     * Total number of files in the current upload batch, used as the denominator of the "n/total"
     * text.
     */
    private int size;
    /**
     * Object keys of uploaded non-thumbnail files, later joined into vpath; cleared only by
     * cacleTask.
     */
    private ArrayList<String> fileList = new ArrayList();
    /**
     * 上传图片的列表
     */
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private boolean isDeleteUpdata=false;

    /**缩略图的列表*/
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Queue of local paths still to upload; index 0 is the file in flight and is removed when all
     * of its puts finish.
     */
    private ArrayList<String> ossPathLists;
    /**
     * 用于上传OOS的进度
     */
    public PopupWindow popupWindow;
    private RecyclerView mRecyclerView;
    /**
     * One progress row per queued file, kept in step with ossPathLists: row 0 is always the file
     * being uploaded.
     */
    private List<UploadFileBean> dataUpload;
    UploadProgressAdapter uploadAdapter;
    TextView uploadPosition;
    private int progress;
    /**
     * Counts finished puts in the current round and is compared with the size of that round's
     * upload list.
     */
    private int number;
    /**视频时长*/
    private ArrayList<String> Mediatime=new ArrayList<>();
    private String tid;
    /**
     * Runs on the thread that built the presenter; message 10 redraws the rows after the head row
     * is removed, and dismisses the popup once no rows are left.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    if (dataUpload != null && dataUpload.size() > 0) {
                        uploadAdapter.setNewData(dataUpload);
                        uploadPosition.setText(dataUpload.get(0).position + "/" + size);
                    }
                    if (dataUpload.size() == 0) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                    break;
            }
            return false;
        }
    });

    public AddDeliverDocPresenter(BaseActivity mActivity, AddDeliverDocView view, String type) {
        this.mActivity = mActivity;
        attachView(view);
        this.type = type;
    }

    /**
     * On failure falls back to the last address and coordinates held in static fields of
     * LocationReportService, so the view always gets some values.
     */
    public void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String s) {
                mvpView.setLocation(s, String.valueOf(lat), String.valueOf(lng));
            }

            @Override
            public void onFail(int code, String msg) {
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }
        });
    }

    /**
     * 获取调查对象数据
     */
    public void getInvespPerson(String ajbs) {
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("ajbs", ajbs);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GETDSRLIST_SHANGHAI, hashMap, new BeanCallBack<DocSignPeopleBean>() {
            @Override
            public void onSuccess(DocSignPeopleBean o) {
                if (o.getData() != null) {
                    ArrayList<String> mDatas = new ArrayList<>();
                    ArrayList<DocSignPeopleBean.DataBean> mDatas_ = (ArrayList<DocSignPeopleBean.DataBean>) o.getData();
                    for (int j = 0; j < mDatas_.size(); j++) {
                        if (!TextUtils.isEmpty(mDatas_.get(j).getMingcheng())) {
                            mDatas.add(mDatas_.get(j).getMingcheng());
                        }
                    }
                    if (mDatas.size() > 0) {
                        mvpView.setInvesPerson(mDatas);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                mActivity.handleError(e);
            }
        }, DocSignPeopleBean.class);
    }

    /**
     * The picker opens on today's date; the type is stored first because the listener callback
     * does not carry it.
     */
    public void selectTime(int type) {
        timeType = type;
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        String currentMonth;
        if (i1 < 9) {
            currentMonth = "0" + (i1 + 1);
        } else {
            currentMonth = "" + (i1 + 1);
        }
        String currentDay;
        if (i2 < 10) {
            currentDay = "0" + i2;
        } else {
            currentDay = "" + i2;
        }
        mvpView.setDate(i + "-" + currentMonth + "-" + currentDay, timeType);
    }

    /**
     * 显示上传进度并将文件逐个上传到OSS
     */
    public void upLoadPictureToOOS(ArrayList<String> paths, ArrayList<String> uploadlist, DocUnUploadBean docUnUploadBean, String number, String type, String url, String taskID, ArrayList Mediatime) {
        isDeleteUpdata = false;
        this.number = 0;
        this.uploadListTask.clear();
        this.uploadListTask.addAll(paths);
        iscancle = false;
        this.Mediatime.clear();
        this.Mediatime.addAll(Mediatime);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The popup is built before uploadOSS because the upload callbacks read dataUpload
                // and uploadAdapter, which initAdapter creates.
                showUploadPopwindow();
                uploadOSS(paths, number, uploadlist, docUnUploadBean, url);
            }
        });
    }

    /**
     * Each call handles only the first queued path: it watermarks it with identityCard, asks
     * FTPUtils for the upload set built from it, and starts one put per entry. The callback
     * re-enters this method for the rest of the queue.
     */
    private void uploadOSS(ArrayList<String> paths, String identityCard, ArrayList<String> upLoadList, DocUnUploadBean docUnUploadBean, String url) {
        lastProgress = 0;
        // A fresh list is made before copying, so when the callback passes ossPathLists back in,
        // addAll still reads the old list object.
        this.ossPathLists = new ArrayList<>();
        this.ossPathLists.clear();
        this.ossPathLists.addAll(paths);

        //处理要上传oss的图片
        ArrayList<String> mThumPaths = new ArrayList<>();
        mThumPaths.add(this.ossPathLists.get(0));
        // This local list shadows the field of the same name: the round ends when number reaches
        // its size, while the keys added below go into the field.
        ArrayList<String> thumbnailList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, mThumPaths, identityCard));
        String unit_code = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        OOSForIdNoThumbnailProgress(thumbnailList, mActivity, unit_code, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Keys that are not thumbnails are recorded once, since the same key can come back
                // again.
                if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey()))
                    fileList.add(request.getObjectKey());
                // This is checked before the key is added below, so it fires only for a thumbnail
                // key already seen; the most recent thumbnail key is then added to fileList.
                if (AddDeliverDocPresenter.this.thumbnailList.contains(request.getObjectKey())) {
                    //加入fileList中上传为位置
                    fileList.add(AddDeliverDocPresenter.this.thumbnailList.get(AddDeliverDocPresenter.this.thumbnailList.size() - 1));
                }
                if (request.getObjectKey().contains("thumbnail_") && !AddDeliverDocPresenter.this.thumbnailList.contains(request.getObjectKey()))
                    AddDeliverDocPresenter.this.thumbnailList.add(request.getObjectKey());

                number++;
                // Example: a round uploading a file and its thumbnail has size 2, so the second
                // completion pops the head path and its progress row and moves on.
                if (number >= thumbnailList.size()) {
                    number = 0;
                    if (ossPathLists.size() > 0) {
                        ossPathLists.remove(0);
                        dataUpload.remove(0);
                        mHandler.sendEmptyMessage(10);
                        // After a cancel no further round is started and nothing is saved, even if
                        // puts already in flight finish.
                        if (ossPathLists.size() > 0 && !iscancle) {
                            uploadOSS(ossPathLists, identityCard, upLoadList, docUnUploadBean, url);
                        } else {
                            if (!iscancle) {
                                saveResultHttp(fileList, upLoadList, docUnUploadBean, url);
                            }
                        }
                    } else {
                        if (!iscancle) {

                            saveResultHttp(fileList, upLoadList, docUnUploadBean, url);
                        }
                    }

                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
                mActivity.runOnUiThread(() -> {
                    if (popupWindow != null && popupWindow.isShowing())
                        popupWindow.dismiss();
                });
            }
        });
    }

    //删除执行信息
    public void deleteDetail(String id) {
        mActivity.showDialog();
        HashMap<String, String> hashMap = new HashMap();
        hashMap.put("id", id);
        HttpWorkUtilsShangHai.getInstance().post(Constants.DELETE_EXCCDC_SHANGHAI, hashMap, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean o) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Util.postMessae(mActivity, o.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        AddDeliverDocPresenter.this.mActivity.finish();
                    }
                });
            }

            @Override
            public void onFail(Error e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                    }
                });

            }
        }, GetBaseBean.class);
    }


    /**
     * The first list receives every path of the second that it lacks, so with fileList passed in,
     * keys kept from earlier are merged into it in place before joining.
     */
    public void saveResultHttp(ArrayList<String> upLoadList_1, ArrayList<String> upLoadList, DocUnUploadBean docUnUploadBean, String url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is shown only if a popup was ever created and the activity is
                // still alive.
                if (!mActivity.isFinishing() && popupWindow != null)
                    mActivity.showDialog();
                if (upLoadList != null)
                    for (String path : upLoadList)
                        if (!upLoadList_1.contains(path))
                            upLoadList_1.add(path);
                // Joins with commas and no trailing separator: ["a", "b"] becomes "a,b", and an
                // empty list gives an empty string.
                StringBuilder builder = new StringBuilder();
                if (upLoadList_1 != null) {
                    int size_1 = upLoadList_1.size();
                    for (int i = 0; i < size_1; i++) {
                        builder.append(upLoadList_1.get(i));
                        if (i != size_1 - 1)
                            builder.append(",");
                    }
                }
                Gson gson = new Gson();
                // The joined keys are written into the caller's bean before it is serialized, so
                // the bean is changed as a side effect.
                docUnUploadBean.vpath = builder.toString();
                String json = gson.toJson(docUnUploadBean);

                HttpWorkUtilsShangHai.getInstance().postJson(url, json, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean o) {
                        // A successful save closes the dialog, toasts the server message, and
                        // finishes the screen with RESULT_OK.
                        AddDeliverDocPresenter.this.mActivity.runOnUiThread(() -> {
                            if (!mActivity.isFinishing())
                                mActivity.disDialog();
                            CustomToast.showToast(o.message);
                            mActivity.setResult(Activity.RESULT_OK);
                            AddDeliverDocPresenter.this.mActivity.finish();
                        });


                    }

                    @Override
                    public void onFail(Error e) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mActivity.isFinishing())
                                    mActivity.disDialog();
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
     * Holds only the most recently started put; tasks holds all of them for cancelling.
     */
    OSSAsyncTask task;
    /**
     * A synchronized list because puts are added while cacleTask may iterate it; the iteration
     * itself still needs the explicit lock taken there.
     */
    private final List<OSSAsyncTask> tasks = Collections.synchronizedList(new ArrayList<>());
    /**
     * 连接OSS
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> uploadPaths, Context mActivity,
                                             String requestCode,
                                             OSSProgressCallback<PutObjectRequest> progressCallback,
                                             OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时，默认15秒
        conf.setSocketTimeout(15 * 1000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求书，默认5个
        conf.setMaxErrorRetry(3);
// 开启可以在控制台看到日志，并且支持crash拦截并生成日志快照文件。
        OSSLog.enableLog();
        OSS oss;
        OSSPlainTextAKSKCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        oss = new OSSClient(mActivity, Constants.WEBPOINT, credentialProvider, conf);


        for (int i = 0; i < uploadPaths.size(); i++) {
            PutObjectRequest putObjectRequest;
            String uploadFilePath = uploadPaths.get(i);
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setHeader("x-oss-object-acl", "public-read");// 设置访问权限，一般上传到oss都是需要设置为公共可读，这样才可以访问到
            // Takes the lowercased extension and the part from the last "/" through the last ".";
            // this assumes the path has a "/" before its last ".".
            String hz = uploadFilePath.substring(uploadFilePath.lastIndexOf(".") + 1).toLowerCase();// 获取后缀
            String zm = uploadFilePath.substring(uploadFilePath.lastIndexOf("/"), uploadFilePath.lastIndexOf(".") + 1);// 获取前缀
            String objectKey;
            // Example: unit code "U1" and "/sd/a/IMG_1.JPG" give the date folder + "U1/IMG_1.jpg";
            // an empty code or the literal text "null" uses "CommonFile" instead.
            if (!TextUtils.isEmpty(requestCode) && !"null".equals(requestCode)) {
                objectKey = DataUtil.getSimpleDateToFolder() + requestCode + zm + hz;
            } else {
                objectKey = DataUtil.getSimpleDateToFolder() + "CommonFile" + zm + hz;
            }
            // Thumbnail puts get no progress callback, so the progress row follows only the main
            // file of the round.
            if (uploadFilePath.contains("thumbnail_")) {
                putObjectRequest = new PutObjectRequest(Constants.MYBUCKET, objectKey, uploadFilePath, metadata);
                putObjectRequest.setProgressCallback(null);
            } else {
                putObjectRequest = new PutObjectRequest(Constants.MYBUCKET, objectKey, uploadFilePath, metadata);
                putObjectRequest.setProgressCallback(progressCallback);
            }
            task = oss.asyncPutObject(putObjectRequest, completedCallback);//异步上传
            // Every started put is kept so cacleTask can cancel the whole batch.
            tasks.add(task);

        }
    }

    /**
     * Asks for one record by id and survey type; a reply flagged iserror is shown as a generic
     * server failure rather than passed to the view.
     */
    protected void getShowDetail(String id, String type) {
        HashMap<String, String> p = new HashMap<>();
        p.put("id", id);
        p.put("surveyType", type);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_EXCCDCDETAIL_SHANGHAI, p, new BeanCallBack<GetInvestJsonBean>() {
            @Override
            public void onSuccess(GetInvestJsonBean o) {
                if (!o.iserror) {
                    mvpView.setShowDetail(o.data);
                } else {
                    Error e = new Error(50, mActivity.getString(R.string.serve_fail));
                    mActivity.handleError(e);
                }
            }

            @Override
            public void onFail(Error e) {
                mActivity.handleError(e);
            }
        }, GetInvestJsonBean.class);

    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        final int progress = (int) (100 * currentSize / totalSize);
        this.progress = progress;
        if (progress > lastProgress) {
            lastProgress = progress;
            // Progress is always written to row 0, the file currently in flight, which works only
            // while rows and queue stay aligned.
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
     * Highest percent shown for the current file; uploadOSS sets it back to 0 at the start of each
     * round.
     */
    int lastProgress = 0;
    /**
     * Volatile because cacleTask sets it on the UI thread and OSS callback threads read it to
     * decide whether to continue.
     */
    volatile boolean iscancle = false;

    /**
     * 验证图片上传的个数
     */
    public boolean uplodSise(ArrayList<String> attachments) {
        if (attachments.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }

    /**
     * 用于OOS上传进度显示
     */
    private void showUploadPopwindow() {
        View convertView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        popupWindow = new PopupWindow(convertView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = (RecyclerView) convertView.findViewById(R.id.rv_upload);
        uploadPosition = (TextView) convertView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_OUTSIDE) && (!popupWindow.isFocusable())) {

                }
                // Returning false lets every touch event reach the popup's own handling.
                return false;
            }

        });
        TextView tv_upload = (TextView) convertView.findViewById(R.id.delete_all);
        tv_upload.setOnClickListener(new View.OnClickListener() {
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
     * Sets the cancel flag first so running callbacks stop chaining, clears the queued and
     * finished lists, cancels all started puts under the list lock, and closes the popup. It
     * expects the popup to have been created.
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
     * 初始化数据源
     */
    private void initAdapter() {
        size = uploadListTask.size();
        dataUpload = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            UploadFileBean fileBean = new UploadFileBean();
            fileBean.createTime = System.currentTimeMillis();
            fileBean.position = i + 1;
            fileBean.total = size;
            fileBean.progress = 0;
            fileBean.path = uploadListTask.get(i);
            dataUpload.add(fileBean);
        }
        uploadPosition.setVisibility(View.VISIBLE);
        uploadPosition.setText(dataUpload.get(0).position + "/" + size);
        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, dataUpload);
        mRecyclerView.setAdapter(uploadAdapter);
    }

    /**
     * Prefixes each comma-separated name with Constants.HTTPIMAGEURL: "a.jpg,b.jpg" gives two full
     * URLs, and empty or null input gives an empty list. String.split drops trailing empty pieces,
     * so "a.jpg," yields one URL.
     */
    public ArrayList<String> imageUrlFormat(String str) {
        ArrayList<String> imageUrls = new ArrayList<>();
        if (TextUtils.isEmpty(str)) {
            return imageUrls;
        }
        if (str.contains(",")) {
            String[] split = str.split(",");
            for (int n = 0; n < split.length; n++) {
                imageUrls.add(Constants.HTTPIMAGEURL + split[n]);
            }
        } else {
            imageUrls.add(Constants.HTTPIMAGEURL + str);
        }
        return imageUrls;
    }


}
