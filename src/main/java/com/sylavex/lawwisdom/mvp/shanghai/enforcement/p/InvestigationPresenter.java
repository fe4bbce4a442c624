/*
 * Drives an enforcement investigation form: it loads respondent names, record details and the
 * device location for the view, formats picked dates, deletes records, and uploads attached media
 * to OSS before saving the form as JSON. An upload starts in upLoadPictureToOOS, which opens a
 * progress popup. uploadOSS then sends one queued file per round, as a watermarked copy plus its
 * thumbnail. When a round completes, its callback drops the head of the queue, posts message 10 so
 * the handler refreshes the popup, and either recurses on the rest or calls saveResultHttp with
 * the collected object keys. cacleTask sets iscancle, which stops callbacks from continuing or
 * saving. Successful saves and deletes set RESULT_OK and finish the activity; failures go to
 * handleError.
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

import androidx.annotation.NonNull;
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
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.GetInvestJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiGetRespondentDetailBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.bean.ShanghaiInvestJsonBean;
import com.sylavex.lawwisdom.mvp.shanghai.enforcement.v.InvestigationView;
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
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PreferenceUtil;
import com.sylavex.lawwisdom.utils.Util;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class InvestigationPresenter extends BasePresenter<InvestigationView> implements DatePickerDialog.OnDateSetListener, OSSProgressCallback<PutObjectRequest> {
    private BaseActivity mActivity;

    /**
     * Selects which sub-object of the JSON bean receives the attachment string in saveResultHttp;
     * "1" to "5" map to five sub-objects, and any other value leaves the bean untouched.
     */
    private String type;

    public PopupWindow popupWindow;

    /**
     * One progress row per queued file; the head row is always the file being uploaded, because
     * each finished round removes index 0.
     */
    private List<UploadFileBean> dataUpload;

    private RecyclerView mRecyclerView;

    private String tid;

    //同步上传的图片
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Paths still waiting to upload; uploadOSS always works on element 0 and the completion
     * callback removes it.
     */
    private ArrayList<String> ossPathLists;
    //保存上传oss图片的地址
    private ArrayList<String> uploadListTask = new ArrayList<>();
    private boolean isDeleteUpdata = false;
    /**
     * Object keys of thumbnails already uploaded, accumulated across rounds.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Optional per-file suffixes, index-aligned with the pictures list that saveResultHttp joins;
     * an empty entry means no suffix.
     */
    private ArrayList<String> Mediatime=new ArrayList<>();

    public InvestigationPresenter(BaseActivity activity,InvestigationView view,String type) {
        this.mActivity = activity;
        attachView(view);
        this.type=type;
    }

    /**
     * Passes the current address and coordinates to the view; if the lookup fails, it falls back
     * to the last values held statically by LocationReportService.
     */
    public void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String addressStr) {
                mvpView.setLocation(addressStr, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }
        });
    }

    /**
     * 调查询问人
     *
     * @param ajbs  案件标识
     */
    public void getInvespPerson(String ajbs){
        // Sends the case identifier and keeps only entries whose fldw equals the fixed role
        // string, collecting their xingming values.
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_INVEST_PERSON_SHANGHAI, params, new BeanCallBack<ShanghaiGetRespondentBean>() {

            @Override
            public void onSuccess(ShanghaiGetRespondentBean bean) {
                // A null data list, or no matching entry, leaves the view unchanged because
                // setInvesPerson is only called with at least one name.
                if (bean.data!=null) {
                    ArrayList<String> investPerson = new ArrayList<>();
                    ArrayList<ShanghaiGetRespondentDetailBean> beans = bean.data;
                    for (int i = 0; i < beans.size(); i++) {
                        if (!TextUtils.isEmpty(beans.get(i).fldw)) {
                            if (beans.get(i).fldw.equals("被执行人")) {
                                investPerson.add(beans.get(i).xingming);
                            }
                        }
                    }
                    if (investPerson.size()>0){
                        mvpView.setInvesPerson(investPerson);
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
     * Remembered so onDateSet can tell the view which date field the chosen date belongs to.
     */
    private int timeType;
    public void selectTime(int timeType) {
        this.timeType = timeType;
        Calendar now = Calendar.getInstance();
        // The dialog opens on today's date and reports back through this presenter's onDateSet.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show(mActivity.getFragmentManager(), "Datepickerdialog");
    }


    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        String monthStr;
        String dayStr;
        // Calendar months are zero-based, so month + 1 is shown and zero-padded: month 8 gives
        // "09", month 9 gives "10"; day 5 gives "05", so the result is yyyy-MM-dd.
        if ((month) < 9) {
            monthStr = "0"+(month + 1);
        } else {
            monthStr = "" + (month + 1);
        }
        if (day < 10) {
            dayStr = "0" + day;
        } else {
            dayStr = "" + day;
        }
        mvpView.setDate(year + "-" + monthStr + "-" + dayStr,timeType);
    }

    /**
     * 上传文件到oss图片
     *
     * @param paths
     */
    public void upLoadPictureToOOS(ArrayList<String> paths, ArrayList<String> ossUploadPath,ShanghaiInvestJsonBean jsonBean,String ah, String baseurl,String initURL,String tag,ArrayList Mediatime) {
        // Resets per-batch state so a second upload does not carry over keys, rows or suffixes
        // from the previous one.
        isDeleteUpdata = false;
        if (uploadListTask != null) {
            uploadListTask.clear();
        }
        // paths must hold at least one entry: initAdapter and uploadOSS both read element 0.
        uploadListTask.addAll(paths);
        fileList.clear();
        iscancle = false;
        if (this.Mediatime!=null){
            this.Mediatime.clear();
        }
        // The initURL argument, not baseurl, is what uploadOSS later hands to saveResultHttp as
        // the save address.
        this.Mediatime.addAll(Mediatime);
        // The popup and its views must be created on the UI thread, and the first upload is
        // started only after the rows exist, because progress callbacks write to dataUpload.
        HttpUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showUploadPopwindow();
                uploadOSS(paths, ah,ossUploadPath,jsonBean,initURL);

            }
        });
    }

    /**
     * number counts completed requests in the current round; size is the batch total shown as the
     * denominator in the popup counter.
     */
    private int number;
    private int size;
    OSSAsyncTask task;
    /**
     * Copy-on-write list, so cacleTask can iterate and cancel while upload threads add tasks,
     * without a ConcurrentModificationException.
     */
    private final List<OSSAsyncTask> tasks = new CopyOnWriteArrayList<>();

    /**
     * Uploads only the head path per call: it watermarks that single file, generates its thumbnail
     * list and sends all of them; the completion callback re-enters this method for the next head.
     */
    private void uploadOSS(ArrayList<String> paths, String ah, ArrayList<String> ossUploadPath,ShanghaiInvestJsonBean jsonBean, String baseurl) {
        // Resetting the peak makes the progress bar start again at zero for each new file.
        peakProgress = 0;
        ossPathLists = new ArrayList<>();
        ossPathLists.clear();
        ossPathLists.addAll(paths);
        ArrayList<String> list = new ArrayList<>();
        list.add(ossPathLists.get(0));
        ArrayList<String> uploaadList = BitmapUtils.addWaterMark(mActivity, list, ah);
        ArrayList<String> thumbnailList = FTPUtils.generalThumbnail(uploaadList);
        String unitcode = PreferenceUtil.getInstance(mActivity).getString("unit_code", "");
        // This presenter is the progress callback, so onProgress updates the popup while the main
        // file uploads.
        OOSForIdNoThumbnailProgress(thumbnailList, mActivity, unitcode, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // After cancellation, late completions are ignored so no save request is sent.
                if (iscancle) {
                    return;
                }
                // Only non-thumbnail keys are recorded for saving, without duplicates.
                if (!request.getObjectKey().contains("thumbnail_"))
                {
                    if (!fileList.contains(request.getObjectKey())){
                        fileList.add(request.getObjectKey());
                    }
                }
                // When the key is already a known thumbnail, the most recently recorded thumbnail
                // key is also appended to the keys to save.
                if (InvestigationPresenter.this.thumbnailList.contains(request.getObjectKey())){
                    fileList.add(InvestigationPresenter.this.thumbnailList.get(InvestigationPresenter.this.thumbnailList.size()-1));
                }
                if (request.getObjectKey().contains("thumbnail_"))
                {
                    if (!InvestigationPresenter.this.thumbnailList.contains(request.getObjectKey())){
                        InvestigationPresenter.this.thumbnailList.add(request.getObjectKey());
                    }
                }
                number++;
                // Compares against this round's local thumbnail list, not the field. For example,
                // a round of two files finishes on the second success, and then the next file
                // starts.
                if (number >= thumbnailList.size()) {
                    number = 0;
                    if (ossPathLists.size() > 0) {
                        ossPathLists.remove(0);
                        dataUpload.remove(0);
                        // Message 10 makes the handler refresh the rows and counter, or dismiss
                        // the popup once no rows remain.
                        mHandler.sendEmptyMessage(10);
                        if (ossPathLists.size() > 0) {
                            uploadOSS(ossPathLists, ah, ossUploadPath, jsonBean, baseurl);
                        } else {
                            if (!iscancle){
                                // Runs once, after the last file's round completes and only if not
                                // cancelled, with every collected key.
                                saveResultHttp(fileList, ossUploadPath, jsonBean, baseurl);
                            }
                        }
                    } else {
                        if (!iscancle){
                            saveResultHttp(fileList, ossUploadPath,jsonBean,baseurl);
                        }
                    }
                }

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException e, ServiceException e1) {
                // Any failed request reports a generic server error; the queue is not advanced, so
                // later files are not uploaded.
                com.sylavex.lawwisdom.Base.Error error=new com.sylavex.lawwisdom.Base.Error(50,mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    /**
     * Shows a progress dialog, posts the record id to the delete endpoint and, on success, shows
     * the server message, sets RESULT_OK and closes the screen.
     */
    public void deleteDetail(String id){
        mActivity.showDialog();
        HashMap<String,String> params = new HashMap<>();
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
                        // The server's own error is replaced by a generic failure message.
                        Error error=new Error(50,mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);

                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * Joins the uploaded keys and the extra paths into one comma-separated string, stores it in
     * the field chosen by type, then posts the whole bean as JSON to baseurl.
     */
    public void saveResultHttp(ArrayList<String> infoPicturesList,ArrayList<String> ossPicturesList,ShanghaiInvestJsonBean jsonBean,String baseurl) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The dialog is shown only when an upload popup was created, which is the case
                    // when this is reached from the upload flow.
                    if (!mActivity.isFinishing() && popupWindow != null) {
                        mActivity.showDialog();
                    }
                    String value;
                    // Copies the first list so adding the second does not change the caller's
                    // list; infoPicturesList entries come first, so suffix indexes line up in that
                    // order.
                    ArrayList<String> pictures = infoPicturesList != null ? new ArrayList<>(infoPicturesList) : null;
                    if (ossPicturesList != null) {
                        pictures.addAll(ossPicturesList);
                    }
                    StringBuilder picString = new StringBuilder();
                    if (pictures != null) {
                        int size = pictures.size();
                        for (int i = 0; i < size; i++) {
                            String path = pictures.get(i);
                            // Example: pictures a.jpg and b.jpg with suffixes "" and "12" give
                            // "a.jpg,b.jpg|12".
                            if (Mediatime!=null && !"".equals(Mediatime.get(i))){
                                picString.append(path+"|"+Mediatime.get(i));
                            }else {
                                picString.append(path);
                            }

                            if (i != size - 1) {
                                picString.append(",");
                            }
                        }
                        value = picString.toString();
                    } else {
                        value = "";
                    }
                    Gson gson=new Gson();
                    int mtype=0;
                    // Maps the screen type to a slot: "1" gives 0, and so on up to "5" giving 4;
                    // any other value gives -1, which matches no case below.
                    switch (type){
                        case "1":
                            mtype=0;
                            break;
                        case "2":
                            mtype=1;
                            break;
                        case "3":
                            mtype=2;
                            break;
                        case "4":
                            mtype=3;
                            break;
                        case "5":
                            mtype=4;
                            break;
                        default:
                            mtype=-1;
                            break;
                    }
                    switch (mtype){
                        case 0:
                            jsonBean.exCcdcLcbxgx.enclosure=value;
                            break;
                        case 1:
                            jsonBean.exCcdcGjj.enclosure=value;
                            break;
                        case 2:
                            jsonBean.exCcdcZrrdc.scfj=value;
                            break;
                        case 3:
                            jsonBean.exCcdcFrOrQtzz.vpath=value;
                            break;
                        case 4:
                            jsonBean.exCcdcQtcc.vpath=value;
                            break;
                    }
                    String json=gson.toJson(jsonBean);
                    PLog.i("taylor",type+"type="+type+json);
                    HttpWorkUtilsShangHai.getInstance().postJson(baseurl, json, new BeanCallBack<GetBaseBean>() {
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

                        @Override
                        public void onFail(Error error) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!mActivity.isFinishing()) {
                                        mActivity.disDialog();
                                    }
                                    com.sylavex.lawwisdom.Base.Error error=new com.sylavex.lawwisdom.Base.Error(50,mActivity.getString(R.string.serve_fail));
                                    mActivity.handleError(error);
                                }
                            });
                        }
                    }, GetBaseBean.class);
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    if (!mActivity.isFinishing()) {
                        mActivity.disDialog();
                    }
                    mActivity.handleError(new Error(50, mActivity.getString(R.string.serve_fail)));
                }

            }
        });
    }

    /**
     * Highest percentage already shown for the current file, so the UI is updated at most once per
     * percent step.
     */
    int peakProgress = 0;

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Integer percentage; for example, 512 of 2048 bytes gives 25.
        progress = (int) (100 * currentSize / totalSize);
        if (progress > peakProgress) {
            peakProgress = progress;
            // Index 0 is the file in flight, because finished rows have been removed from the
            // head.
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
     * Volatile because the cancel button writes it on the UI thread, while OSS callbacks read it
     * on their own threads.
     */
    volatile boolean iscancle = false;

    /**
     * Posts the record id and survey type; a reply flagged iserror is reported as a generic
     * failure instead of being shown.
     */
    protected void getShowDetail(String id,String type2) {
        HashMap<String, String> params=new HashMap<>();
        params.put("id", id);
        params.put("surveyType", type2);
        HttpWorkUtilsShangHai.getInstance().post(Constants.GET_EXCCDCDETAIL_SHANGHAI, params, new BeanCallBack<GetInvestJsonBean>() {

            @Override
            public void onSuccess(GetInvestJsonBean bean) {
                if (!bean.iserror){
                    mvpView.setShowDetail(bean.data);
                }else {
                    Error error=new Error(50,mActivity.getString(R.string.serve_fail));
                    mActivity.handleError(error);
                }
            }

            @Override
            public void onFail(Error error) {
                mActivity.handleError(error);
            }
        }, GetInvestJsonBean.class);
    }

    /**
     * Prefixes each comma-separated name with the image base URL: "a.jpg,b.jpg" gives two URLs, a
     * single name gives one, and null or empty input gives an empty list.
     */
    public  ArrayList<String> imageUrlFormat(String photo) {
        ArrayList<String> stringList = new ArrayList<>();
        if (TextUtils.isEmpty(photo)) {
            return stringList;
        }
        if (photo.contains(",")) {
            String[] split = photo.split(",");
            for (int i = 0; i < split.length; i++) {
                String url = Constants.HTTPIMAGEURL + split[i];
                stringList.add(url);
            }
        } else {
            stringList.add(Constants.HTTPIMAGEURL + photo);
        }
        return stringList;
    }

    /**
     * Returns true, after showing a toast, once the list already has 9 or more items, so the
     * caller should refuse another; 8 items returns false.
     */
    public boolean uplodSise(ArrayList<String> lists) {
        if (lists.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        } else {
            return false;
        }
    }

    UploadProgressAdapter uploadAdapter;
    TextView uploadPosition;

    /**
     * Builds the centred progress popup and dims the activity to 0.4 alpha; the dismiss listener
     * restores full opacity whether the popup closes by cancel or by completion.
     */
    private void showUploadPopwindow() {
        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_upload_show, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        mRecyclerView = contentView.findViewById(R.id.rv_upload);
        uploadPosition = contentView.findViewById(R.id.tv_upload_position);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Every branch returns false, so outside touches get the popup's default handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    if (!popupWindow.isFocusable()) {
                        return false;
                    } else {

                        return false;
                    }
                }
                return false;
            }

        });
        TextView delete_all = contentView.findViewById(R.id.delete_all);
        delete_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup's cancel control stops the whole batch.
                cacleTask();
            }
        });
        initAdapter();
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(mActivity, 1.0F);
            }
        });
    }

    /**
     * 取消上传
     */
    public void cacleTask() {
        // Set first, so any completion arriving while tasks are being cancelled already sees the
        // cancel flag.
        iscancle = true;
        uploadListTask.clear();
        fileList.clear();
        // Only the current round's tasks are held, because the list is cleared at the start of
        // each round.
        for (OSSAsyncTask t : tasks) {
            t.cancel();
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Must run after showUploadPopwindow has looked up uploadPosition and mRecyclerView; rows are
     * numbered from 1, so the counter starts at "1/size".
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
            bean.path = uploadListTask.get(i).toString();
            dataUpload.add(bean);
        }
        uploadPosition.setVisibility(View.VISIBLE);
        uploadPosition.setText(dataUpload.get(0).position + "/" + size);
        uploadAdapter = new UploadProgressAdapter(R.layout.pop_item_upload_show_layout, dataUpload);
        mRecyclerView.setAdapter(uploadAdapter);
    }

    private int progress;



    /**
     * Bound to the looper of the thread that creates the presenter; it lets the upload callback
     * thread ask for popup updates.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 10) {
                if (dataUpload != null && dataUpload.size() > 0) {
                    uploadAdapter.setNewData(dataUpload);
                    uploadPosition.setText(dataUpload.get(0).position + "/" + size);
                }
                // Once the last row has been removed, the popup closes and its dismiss listener
                // restores the background alpha.
                if (dataUpload.size() == 0) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
            return false;
        }
    });

    // 批量上传aliyun OSS 缩略图
    private void OOSForIdNoThumbnailProgress(ArrayList<String> imgpath, Context context, String orgcode, OSSProgressCallback<PutObjectRequest> progressCallback, OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        // A fresh client is built for every round, with 15-second timeouts, up to 5 parallel
        // requests and 3 retries.
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(3); // 失败后最大重试次数
        OSSLog.enableLog();
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.ACCESSKEYID, Constants.ACCESSKEYSECRET);
        OSS oss;
        oss = new OSSClient(context, Constants.WEBPOINT, credentialProvider, conf);
        // 构造上传请求
        tasks.clear();
        for (String str : imgpath) {
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setHeader("x-oss-object-acl", "public-read");
            // The key is the date folder, then the org code, then the name up to and including its
            // last dot, then the lower-cased extension. For example, "/p/IMG_1.JPG" with code
            // "310" gives folder + "310/IMG_1.jpg".
            String filename = str.substring(str.lastIndexOf(".") + 1).toLowerCase();
            String uploadName = str.substring(str.lastIndexOf("/"), str.lastIndexOf(".") + 1);
            String endPoint;
            // An empty org code, or the literal text "null", puts the file under "CommonFile"
            // instead.
            if (!TextUtils.isEmpty(orgcode) && !"null".equals(orgcode)) {
                endPoint = DataUtil.getSimpleDateToFolder() + orgcode + uploadName + filename;
            } else {
                endPoint = DataUtil.getSimpleDateToFolder() + "CommonFile" + uploadName + filename;
            }
            PutObjectRequest put;
            // Thumbnails get no progress callback, so the popup's bar tracks only the main file.
            if (str.contains("thumbnail_")) {
                put = new PutObjectRequest(Constants.MYBUCKET, endPoint, str, metadata);
                //不加缩略图 可以绑定回调，用作判断其他类型文件是否上传完成
                put.setProgressCallback(null);  //设置进度回调
            } else {
                put = new PutObjectRequest(Constants.MYBUCKET, endPoint, str, metadata);
                put.setProgressCallback(progressCallback);  //设置进度回调
            }
            task = oss.asyncPutObject(put, completedCallback);
            // Kept so cacleTask can cancel requests that are still in flight.
            tasks.add(task);
        }
    } // 批量请求OOS
}
