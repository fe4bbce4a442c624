/*
 * Uploads the files picked on an interview form to object storage one file at a time, with a
 * progress popup, and then posts the stored keys, joined with their media times, as JSON to a
 * caller-given URL; on success it finishes the activity with RESULT_OK. Each file is watermarked
 * and run through thumbnail generation. Its puts run in parallel, and the success callback counts
 * them before moving on to the next file. The upload fields are shared mutable state:
 * upLoadPictureToOOS must reset them and build the popup before any progress callback reads
 * dataUpload. The presenter also loads location, the interviewee list and case detail, and formats
 * a picked date.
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.InterviewUnUploadBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiDirectinverDetailsBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetSqrListData;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.ShanghaiAddInterviewView;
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

public class ShanghaiAddInterViewPersenter extends BasePresenter<ShanghaiAddInterviewView> implements com.alibaba.sdk.android.oss.callback.OSSProgressCallback<PutObjectRequest>,DatePickerDialog.OnDateSetListener{
    /**
     * Count of finished puts for the file now uploading; it is compared with that file's put count
     * and reset to 0 when they match.
     */
    private int number;
    /**
     * Local paths still to upload; the head element is the file now in flight.
     */
    private ArrayList<String> ossPathLists;
    BaseActivity mActivity;
    private int progress;
    /**
     * Object keys gathered from successful puts, in completion order, which later become the vpath
     * list.
     */
    private ArrayList<String> fileList=new ArrayList<>();
    /**
     * Total file count, fixed in initAdapter, used as the denominator of the "n/size" label.
     */
    private int size;
    private ArrayList<String> uploadListTask=new ArrayList<>();
    /**
     * Media time strings, matched by index to the final URL list in saveResultHttp.
     */
    private ArrayList<String> Mediatime=new ArrayList<>();
    private boolean isDeleteUpdata=false;
    /**
     * Thumbnail keys seen so far; upLoadPictureToOOS does not clear it, so it carries over between
     * batches.
     */
    private ArrayList<String> thumbnailList=new ArrayList<>();
    /**
     * Only the most recently started put is kept here, so cacleTask cancels that one request.
     */
    OSSAsyncTask task;
    TextView uploadPosition;
    public PopupWindow popupWindow;
    UploadProgressAdapter uploadAdapter;
    private List<UploadFileBean> dataUpload;
    private RecyclerView mRecyclerView;
    /**
     * Set by cancel and by saveResultHttp itself; while true, a finished chain will not call
     * saveResultHttp.
     */
    boolean iscancle=false;
    /**
     * Highest percent already shown for the current file, reset in uploadOSS so the bar only moves
     * forward per file.
     */
    int reportedProgress=0;
    /**
     * Message 10 is sent after a file's puts all finish and the head of dataUpload has been
     * removed; the UI then shows the next file's position, or closes the popup once nothing is
     * left.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==10){
                if (dataUpload!=null&&dataUpload.size()>0){
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(dataUpload.get(0).position+"/"+size);
                }
                if (dataUpload.size()==0&&popupWindow.isShowing()){
                    popupWindow.dismiss();
                }
            }
        }
    };

    public ShanghaiAddInterViewPersenter(ShanghaiAddInterviewView view, BaseActivity mActivity) {
        attachView(view);
        this.mActivity = mActivity;
    }

    /**
     * Resets per-batch state before anything runs. The popup must be shown first because
     * initAdapter builds dataUpload from uploadListTask, and the upload's progress callback reads
     * dataUpload.get(0).
     */
    public void upLoadPictureToOOS(ArrayList<String> paths, ArrayList<String> uploadListNew, InterviewUnUploadBean interviewUnUploadBean, String ah, String selectType, String url, ArrayList mediaTimes) {
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        uploadListTask.clear();
        uploadListTask.addAll(paths);
        iscancle=false;
        Mediatime.clear();
        Mediatime.addAll(mediaTimes);
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUploadPopwindow();
                uploadOSS(paths, ah, uploadListNew, interviewUnUploadBean, url);
            }
        });
    }
    /**
     * Uploads only the head path, then calls itself from the success callback with the shortened
     * list. The watermark and thumbnail step returns the list of puts for this file, and its size
     * decides when the file is done.
     */
    private void uploadOSS(ArrayList<String> paths, String ah, ArrayList<String> uploadListNew, InterviewUnUploadBean interviewUnUploadBean, String url) {
        reportedProgress = 0;
        ossPathLists = new ArrayList<>();
        ossPathLists.clear();
        ossPathLists.addAll(paths);
        ArrayList<String> upLoadPic = new ArrayList<>();
        upLoadPic.add(ossPathLists.get(0));
        ArrayList thumbnailList1 = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, upLoadPic, ah));
        // The unit code becomes the folder segment of each object key (the ajbs parameter of the
        // OSS helper).
        String prefConstant = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        OOSForIdNoThumbnailProgress(thumbnailList1, mActivity, prefConstant,ShanghaiAddInterViewPersenter.this,new OSSCompletedCallback<PutObjectRequest, PutObjectResult>(){
            // Synchronized because the client runs up to five puts at once, and the counters and
            // lists here are shared.
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // A non-thumbnail key is recorded once even if its callback arrives twice.
                if (!request.getObjectKey().contains("thumbnail_")&&!fileList.contains(request.getObjectKey())){
                    fileList.add(request.getObjectKey());
                }
                // A thumbnail key already seen in an earlier call appends the most recently
                // recorded thumbnail key to fileList.
                if (thumbnailList.contains(request.getObjectKey())){
                    fileList.add(thumbnailList.get(thumbnailList.size()-1));
                }
                // A first-seen thumbnail key is remembered, but not yet added to fileList.
                if (request.getObjectKey().contains("thumbnail_")&&!thumbnailList.contains(request.getObjectKey())){
                    thumbnailList.add(request.getObjectKey());
                }
                number++;
                // Example: the generated list holds a watermarked image and its thumbnail, so the
                // size is 2. After the second success the head path and head progress row are
                // dropped and the handler refreshes the popup. Then the next file starts, or the
                // save runs when none remain.
                if (number>=thumbnailList1.size()){
                    number=0;
                    if (ossPathLists.size()>0){
                        ossPathLists.remove(0);
                        dataUpload.remove(0);
                        mHandler.sendEmptyMessage(10);
                        if (ossPathLists.size()>0){
                            uploadOSS(ossPathLists, ah, uploadListNew, interviewUnUploadBean, url);
                        }else {
                            if (!iscancle){
                                saveResultHttp(fileList,uploadListNew,interviewUnUploadBean,url);
                            }
                        }
                    }else {
                        if (!iscancle){
                            saveResultHttp(fileList,uploadListNew,interviewUnUploadBean,url);
                        }
                    }
                }
            }
            // Reports a generic server error. No next uploadOSS or save call follows, so the batch
            // stops at this file.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Error ajinfoReport = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(ajinfoReport);
            }
        });
    }
    /**
     * Builds the progress popup, fills its list through initAdapter, shows it centered and dims
     * the activity to 0.4 alpha until it is dismissed.
     */
    private void showUploadPopwindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = (RecyclerView) contentView.findViewById(R.id.rv_upload);
        uploadPosition = (TextView) contentView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Returns false, so touches go on to the popup's default handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (popupWindow.isFocusable() == false) {
                    }
                }
                return false;
            }
        });
        // The delete-all button cancels the whole batch.
        TextView deleteAll = (TextView) contentView.findViewById(R.id.delete_all);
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
                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });
    }
    /**
     * The flag is set before the cancel so that callbacks still arriving cannot reach the save
     * step. The key list is cleared so nothing gathered so far is kept.
     */
    public void cacleTask() {
        iscancle=true;
        uploadListTask.clear();
        fileList.clear();
        task.cancel();
        if (popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }
    /**
     * Creates one progress row per queued path, with positions starting at 1 and progress 0. It
     * needs uploadPosition and mRecyclerView from showUploadPopwindow and at least one queued path
     * for get(0).
     */
    private void initAdapter() {
        size = uploadListTask.size();
        dataUpload = new ArrayList<>();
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
        uploadPosition.setText(dataUpload.get(0).position+"/"+size);
        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, dataUpload);
        mRecyclerView.setAdapter(uploadAdapter);
    }
    /**
     * Marks the batch done so it is posted only once. On the UI thread it appends the caller's
     * previous paths after the new keys and joins each entry as key or key|time, separated by
     * commas.
     */
    public void saveResultHttp(ArrayList<String> imageUrlList, ArrayList<String> ossPaths, InterviewUnUploadBean interviewUnUploadBean, String url) {
        iscancle=true;
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mActivity.isFinishing()){
                    mActivity.showDialog();
                }
                if (ossPaths != null) {
                    imageUrlList.addAll(ossPaths);
                }
                StringBuilder urls = new StringBuilder();
                if (imageUrlList != null) {
                    int length = imageUrlList.size();
                    for (int i = 0; i < length; i++) {
                        String url = imageUrlList.get(i);
                        // Mediatime needs an entry for every index of the combined list. Example:
                        // keys [a, b] with times ["12", ""] give "a|12,b".
                        if (Mediatime!=null&& !"".equals(Mediatime.get(i))){
                            urls.append(url+"|"+Mediatime.get(i));
                        }else {
                            urls.append(url);
                        }
                        if (i != length - 1) {
                            urls.append(",");
                        }
                    }
                }
                Gson gson = new Gson();
                interviewUnUploadBean.vpath = urls.toString();
                String content = gson.toJson(interviewUnUploadBean);
                HttpWorkUtilsShangHai.getInstance().postJson(url, content, new BeanCallBack<GetBaseBean>() {
                    // Closes the progress dialog, shows the server message and returns RESULT_OK
                    // to the caller activity before finishing.
                    @Override
                    public void onSuccess(GetBaseBean bean) {
                        mActivity.runOnUiThread(() -> {
                            if (!mActivity.isFinishing()) {
                                mActivity.disDialog();
                            }
                            Util.postMessae(mActivity, bean.message);
                            mActivity.setResult(Activity.RESULT_OK);
                            mActivity.finish();
                        });
                    } @Override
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
     * Reports the current address and coordinates. On failure it falls back to the last values
     * held statically by LocationReportService.
     */
    public void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String addressStr) {
                mvpView.setLocation(addressStr, String.valueOf(latitude), String.valueOf(longitude));
            }
            @Override
            public void onFail(int code, String msg) {
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }
        });
    }
    /**
     * Fetches the interviewee list for a case. Null data and failures leave the view unchanged.
     */
    public void getInterviewPerson(String ajbs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_SQRLIST_SHANGHAI, map, new BeanCallBack<ShanghaiGetSqrListData>() {
            @Override
            public void onSuccess(ShanghaiGetSqrListData bean) {
                if (bean.data != null) {
                    mvpView.setInterviewPerson(bean.data);
                }
            }
            @Override
            public void onFail(Error error) {
            }
        }, ShanghaiGetSqrListData.class);
    }
    /**
     * Shows a loading dialog, requests the detail by id and dismisses the dialog before passing a
     * non-null bean to the still-attached view.
     */
    public void getInterviewDetail(String ajbs) {
        if (mvpView!=null){
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ajbs);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_AJ_DETAILS_SHANGHAI, map, new BeanCallBack<ShanghaiDirectinverDetailsBean>() {
            @Override
            public void onSuccess(ShanghaiDirectinverDetailsBean bean) {
                if (bean == null ||mvpView==null) {
                    return;
                }
               mvpView.disDialog();
                mvpView.setInterviewDetail(bean);
            } @Override
            public void onFail(Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                }
            }
        }, ShanghaiDirectinverDetailsBean.class);
    }
    /**
     * Runs on the client's thread. Example: 512 of 2048 bytes gives 25. A UI update is posted only
     * when the percent rises, so repeated values are skipped. Thumbnail puts have no progress
     * callback, so only the main file moves the bar.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        progress = (int) (100 * currentSize / totalSize);
        if (progress>reportedProgress){
            reportedProgress=progress;
            final UploadFileBean uploading = dataUpload.get(0);
            uploading.progress = progress;
            HttpUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(uploading.position+"/"+size);
                }
            });
        }
    }
    /**
     * Returns true and shows a toast when 9 or more attachments are already listed; the caller
     * must then stop adding.
     */
    public boolean uplodSise(ArrayList<String> imgList) {
        if (imgList.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }
    /**
     * Builds a client per call with 15-second timeouts, up to 5 concurrent requests and 3 retries.
     * It starts one public-read put per path, with key date folder + unit code (or CommonFile when
     * that is empty or "null") + file name + lowercase suffix.
     */
    private void OOSForIdNoThumbnailProgress(ArrayList<String> paths, Context context, String ajbs, OSSProgressCallback<PutObjectRequest> progressCallback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000);
        conf.setSocketTimeout(15 * 1000);
        conf.setMaxConcurrentRequest(5);
        conf.setMaxErrorRetry(3);
        OSSLog.enableLog();
        OSSCredentialProvider credentialProvider = null;
        credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);
        for (String path : paths) {
            ObjectMetadata meta = new ObjectMetadata();
            meta.setHeader("x-oss-object-acl", "public-read");
            String fileSuffix = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
            // Example: "/sdcard/x/IMG.JPG" gives fileName "/IMG." and suffix "jpg", so the key
            // ends in "/IMG.jpg".
            String fileName = path.substring(path.lastIndexOf("/"), path.lastIndexOf(".") + 1);
            String fileTime = DataUtil.getSimpleDateToFolder();
            String folderName;
            if (TextUtils.isEmpty(ajbs) || "null".equals(ajbs)) {
                folderName = fileTime + "CommonFile" + fileName + fileSuffix;
            } else {
                folderName = fileTime + ajbs + fileName + fileSuffix;
            }
            PutObjectRequest put;
            // The two branches differ only in the progress callback: thumbnails get none.
            if (path.contains("thumbnail_")){
                put=new PutObjectRequest(Constants.MYBUCKET,folderName,path,meta);
                put.setProgressCallback(null);
            }else {
                put=new PutObjectRequest(Constants.MYBUCKET,folderName,path,meta);
                put.setProgressCallback(progressCallback);
            }
            task = oss.asyncPutObject(put, completedCallback);
        }
    }

    /**
     * Opens the date picker preset to today, with this presenter receiving the choice.
     */
    public void selectTime(){
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }
    /**
     * monthOfYear is zero-based, so 2 becomes "03"; the test < 9 pads months up to September.
     * Example: year 2020, month 2, day 5 gives "2020-03-05".
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String month;
        String day;
        if ((monthOfYear)< 9){
            month="0"+(monthOfYear+1);
        }else {
            month=""+(monthOfYear+1);
        }
        if (dayOfMonth<10){
            day="0"+dayOfMonth;
        }else {
            day=""+dayOfMonth;
        }
        mvpView.setDate(year+"-"+month+"-"+day);
    }
}
