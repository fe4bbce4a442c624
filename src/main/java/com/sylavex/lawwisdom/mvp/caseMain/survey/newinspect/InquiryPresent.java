/*
 * Presenter behind an inspection-record screen. It loads respondents, the current location,
 * incident types, an existing record and chain details into the InquiryView, offers a date picker,
 * and deletes records through the activity. Its main job is saving: two groups of photos are
 * watermarked, uploaded to OSS behind one shared progress dialog, and their object keys are saved
 * comma-joined in the bean's vpath and performattachment. A new record follows upfirstList, then
 * uploadSecondList, then saveResultHttp. An edit follows modifier, then modefirFirstUpload and/or
 * modifierSecond, then modefirSecondUpOss, then saveResultHttp. The counters, key lists, dialog
 * and cancel flag are fields shared by all these steps, so only one save flow may run at a time.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.lawwisdom.services.LocationReportService;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Every upload passes this presenter as its OSS progress listener, so onProgress drives the single
 * dialog for whichever request reported last.
 */
public class InquiryPresent extends BasePresenter<InquiryView> implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Host activity, used for the UI thread, dialogs, strings, watermarking and the result of a
     * delete.
     */
    BaseActivity mActivity;
    /**
     * Object keys of uploaded non-thumbnail files in the current first-group batch. The batch
     * completion step copies or consumes this list and then clears it.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Second-group counterpart of fileList, used only by uploadSecondList and cleared when that
     * batch completes.
     */
    private ArrayList<String> secondList = new ArrayList<>();
    /**
     * Successful upload callbacks in the current first-group batch. The batch is complete when
     * this reaches the size of the list from generalThumbnail, and it is then reset to 0.
     */
    private int number;
    /**
     * Completion counter for uploadSecondList, kept apart from number so the second group can run
     * while the first group's state is being reset.
     */
    private int numberSecond;
    /**
     * Built lazily on first use and reused across uploads, so the cancel handler and title are set
     * only once per presenter.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Set when the dialog's cancel button is pressed and cleared when a new flow starts.
     * upfirstList (with no second group) and uploadSecondList skip saveResultHttp when it is set.
     */
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();//缩略图的key值集合
    /**
     * Thumbnail keys seen in the uploadSecondList batch, mirroring thumbnailList.
     */
    private ArrayList<String> thumbnailListSecond = new ArrayList<>();

    /**
     * Attaching the view first makes mvpView usable in every callback below.
     */
    public InquiryPresent(InquiryView mvpView, BaseActivity mActivity) {
        attachView(mvpView);
        this.mActivity = mActivity;
    }

    /**
     * 获取被检查人
     */
    protected void getInvespPerson(String ajbs) {
        // The case identifier is posted as "ajbs". The callback keeps only the parties whose fldw
        // is "被执行人".
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_INVEST_PERSON, paramMap, new BeanCallBack<GetRespondentBean>() {
            @Override
            public void onSuccess(GetRespondentBean response) {
                //筛选出， 被执行人
                if (response.data != null) {
                    ArrayList<GetRespondentDetailBean> TheRespondent_list = new ArrayList<>();
                    for (int i = 0; i < response.data.size(); i++) {
                        // isEmpty guards against a null fldw before equals is called; parties with
                        // no role are dropped.
                        if (!TextUtils.isEmpty(response.data.get(i).fldw) && response.data.get(i).fldw.equals("被执行人")) {
                            TheRespondent_list.add(response.data.get(i));
                        }
                    }
                    // The view is updated only when at least one party matches. A null or
                    // all-filtered list leaves the view unchanged, with no error shown.
                    if (TheRespondent_list.size() > 0) {
                        mvpView.setInvesPerson(TheRespondent_list);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                mvpView.handleError(error);
            }
        }, GetRespondentBean.class);

    }

    /**
     * 获取地址
     */
    protected void getAddressLoaction() {
        // Coordinates reach the view as strings, in the order address, latitude, longitude.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double log, String addressStr) {

                mvpView.setLocation(addressStr, String.valueOf(lat), String.valueOf(log));
            }

            @Override
            public void onFail(int failCode, String failReason) {
                // When a location fix fails, the last address and coordinates held in
                // LocationReportService's static fields are used instead, so the view always gets
                // a value.
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude), String.valueOf(LocationReportService.longitude));
            }
        });
    }

    /**
     * 巡查时间选择
     */
    protected void selectTime() {
        // The soft keyboard is hidden first so it doesn't cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(mActivity)) {
            SoftKeyboardUtils.hideSoftKeyboard(mActivity);
        }
        Calendar calendar = Calendar.getInstance(); // 当时的日期和时间
        // The picker starts at the current moment. The type array turns on only year, month and
        // day, so hour, minute and second cannot be chosen.
        TimePickerView timePickerView = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {// 选中事件回调
                // The chosen date is formatted with the pattern "yyyy-MM-dd " exactly as written,
                // trailing space included. For example, 5 March of a year becomes that year
                // followed by "-03-05 ".
                mvpView.setDate(DateUtil.getTime(date, "yyyy-MM-dd "));
            }
        })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        timePickerView.show();
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // currentSize is multiplied by 100 before dividing, in long arithmetic, so small fractions
        // don't truncate to 0. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    /**
     * 获取类型
     */
    protected void getVType(String type) {
        HashMap<String, String> param = new HashMap<>();
        // The requested category is sent as "vtype". A failure is ignored and the view keeps its
        // previous types.
        param.put("vtype", type);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, param, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType response) {
                if (response != null) {
                    mvpView.setVType(response.data);
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, TheGetIncidentType.class);
    }

    //========================================================================检查提示===========================================================================================
    protected void upfirstList(ArrayList<String> first, ArrayList<String> second, CtckDc bean, String ah) {
        // Clears any earlier cancel, so a new save is not skipped because of a previous dialog
        // press.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        thumbnailList.clear();
        mActivity.runOnUiThread(() -> {
            // The dialog is created and shown on the UI thread, while watermarking and the upload
            // start below run on the calling thread.
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(mActivity)
                        .title("上传进度")
                        .progress(false, 100)
                        .positiveText("取消")
                        .onAny((dialog, which) -> {
                            switch (which) {
                                case POSITIVE:
                                    // Pressing the button only raises the flag. Uploads already
                                    // started keep running, and the flag is checked when the batch
                                    // completes.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100)
                                        mProgressDialog.dismiss();
                                    break;
                            }
                        }).build();
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            // show is skipped while the activity is finishing, so a dialog is not attached to a
            // window that is going away.
            if (mProgressDialog != null && !mActivity.isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
        });
        //添加水印
        first = BitmapUtils.addWaterMark(mActivity, first, ah);//设置水印
        //获取缩略图
        ArrayList<String> thumbnail = FTPUtils.generalThumbnail(first);
        // The court id of the logged-in user goes into the upload call. It assumes user info and
        // court are already loaded.
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // Each successful upload is handled on the UI thread, so the shared lists and counter are
        // changed from one thread only.
        FTPUtils.OSSForIdNoThumbnailProgress(thumbnail, mActivity, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> {
                    // A key without "thumbnail_" is recorded once; a repeated callback for the
                    // same key is not added twice.
                    if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                        fileList.add(request.getObjectKey());
                    }
                    // When a callback's key was already recorded as a thumbnail, the most recently
                    // recorded thumbnail key is added to fileList.
                    if (thumbnailList.contains(request.getObjectKey())) {
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }
                    // A new thumbnail key is recorded here, after the check above, so a
                    // thumbnail's first callback never adds to fileList.
                    if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                        thumbnailList.add(request.getObjectKey());
                    }
                    number++;
                    // For example, with a list of 3 entries from generalThumbnail, the third
                    // successful callback triggers completion. A failed upload never increments
                    // number, so the batch does not complete.
                    if (number >= thumbnail.size()) {
                        if (second.size() > 0) {
                            // A copy is passed on because fileList is cleared just below, while
                            // uploadSecondList keeps this list until its own batch finishes and
                            // passes it to saveResultHttp.
                            ArrayList data = new ArrayList();
                            data.addAll(fileList);
                            new Thread(() -> uploadSecondList(data, second, bean, ah)).start();
                            //删除缩略图
                            EventBus.getDefault().post(new DeleFileBean(thumbnail));
                        } else {

                            if (mProgressDialog != null)
                                mProgressDialog.dismiss();
                            // The dialog is dismissed whether or not the user cancelled; only the
                            // save and the thumbnail cleanup depend on the flag.
                            if (!isDeleteUpdata) {

                                // saveResultHttp is called from the UI thread, so its
                                // runOnUiThread body runs at once and joins fileList before the
                                // clear below.
                                saveResultHttp(fileList, null, bean);
                                //删除缩略图
                                EventBus.getDefault().post(new DeleFileBean(thumbnail));
                            }
                        }

                        // The batch state is also reset after completion, so the next first-group
                        // flow starts with number at 0 and empty lists.
                        number = 0;
                        fileList.clear();
                        thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                // Any client or service failure is reported through the activity as code 50 with
                // the generic server-failure string. The progress dialog is left as it is.
                Error errorBean = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(errorBean);
            }
        });
    }

    //提交第二批
    protected void uploadSecondList(ArrayList<String> first, ArrayList<String> second, CtckDc bean, String ah) {
        numberSecond = 0;
        secondList.clear();
        thumbnailListSecond.clear();
        // A null first means there was no first group to upload, so this method resets the flag
        // and shows the dialog itself. When called from upfirstList, the dialog is already showing
        // and the flag is kept.
        if (first == null) {
            isDeleteUpdata = false;
            mActivity.runOnUiThread(() -> {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mActivity)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny((dialog, which) -> {
                                switch (which) {
                                    case POSITIVE:
                                        isDeleteUpdata = true;
                                        if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100)
                                            mProgressDialog.dismiss();
                                        break;
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null && !mActivity.isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            });
        }
        second = BitmapUtils.addWaterMark(mActivity, second, ah);//设置水印

        ArrayList<String> thumbnail = FTPUtils.generalThumbnail(second);
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // The same key bookkeeping as upfirstList, but on secondList, thumbnailListSecond and
        // numberSecond.
        FTPUtils.OSSForIdNoThumbnailProgress(thumbnail, mActivity, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> {
                    if (!request.getObjectKey().contains("thumbnail_") && !secondList.contains(request.getObjectKey())) {
                        secondList.add(request.getObjectKey());
                    }
                    if (thumbnailListSecond.contains(request.getObjectKey())) {
                        secondList.add(thumbnailListSecond.get(thumbnailListSecond.size() - 1));
                    }
                    if (request.getObjectKey().contains("thumbnail_") && !thumbnailListSecond.contains(request.getObjectKey())) {
                        thumbnailListSecond.add(request.getObjectKey());
                    }
                    numberSecond++;
                    // Completion compares against this group's own list, so the first group's size
                    // plays no part.
                    if (numberSecond >= thumbnail.size()) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();
                        // first may be null, in which case saveResultHttp stores an empty vpath.
                        if (!isDeleteUpdata) {
                            //新建
                            saveResultHttp(first, secondList, bean);
                            //删除缩略图
                            EventBus.getDefault().post(new DeleFileBean(thumbnail));
                        }

                        // This reset happens after saveResultHttp has already joined secondList
                        // synchronously on the UI thread.
                        numberSecond = 0;
                        secondList.clear();
                        thumbnailListSecond.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {

                Error errorBean = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(errorBean);
            }
        });
    }

    /**
     * 删除检查提示
     */
    protected void deleteDetail(String id) {
        // The activity's loading dialog stays up until one of the callbacks below hides it on the
        // UI thread.
        mActivity.showDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.DELETE_EXCCDC, param, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Util.postMessae(mActivity, response.message);
                        // RESULT_OK is returned to the launching activity, and this screen closes
                        // only after a successful delete.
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
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        // The received error is not shown; the generic server-failure message is
                        // shown instead.
                        Error errorBean = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(errorBean);
                    }
                });
            }
        }, GetBaseBean.class);
    }


    protected void saveResultHttp(ArrayList<String> first, ArrayList<String> second, CtckDc bean) {
        mActivity.runOnUiThread(() -> {
            // The activity's loading dialog appears only once a progress dialog exists, that is,
            // after an upload flow, and never while finishing.
            if (!mActivity.isFinishing() && (mProgressDialog != null)) {

                mActivity.showDialog();
            }
            // Joins the keys with commas and assigns the string only at the last index. For
            // example, ["a","b"] gives "a,b". A null or empty list leaves "", which clears vpath.
            StringBuilder s = new StringBuilder();
            String yqzpurlStr = "";
            if (first != null) {
                int size = first.size();
                for (int i = 0; i < size; i++) {
                    s.append(first.get(i));
                    if (i != size - 1) {
                        s.append(",");
                    } else {
                        yqzpurlStr = s.toString();
                    }
                }
            }
            // vpath takes the first group's keys, and performattachment below takes the second
            // group's.
            bean.setVpath(yqzpurlStr);//检查图片

            StringBuilder s1 = new StringBuilder();
            String paryqxzpurlStr = "";
            if (second != null) {
                int size = second.size();
                for (int i = 0; i < size; i++) {
                    s1.append(second.get(i));
                    if (i != size - 1) {
                        s1.append(",");
                    } else {
                        paryqxzpurlStr = s1.toString();
                    }
                }
            }
            // For example, second ["c"] gives "c", and a null second gives "".
            bean.setPerformattachment(paryqxzpurlStr);
            // The whole bean, including both joined fields, is sent as a JSON body to the save
            // endpoint.
            String param = new Gson().toJson(bean);
            HttpWorkUtils.getInstance().postJson(Constants.SAVE_CTCK_DC, param, new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(GetBaseBean response) {
                    mActivity.runOnUiThread(() -> {
                        // as a delete: the message, RESULT_OK (the list reloads) and the form closes
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Util.postMessae(mActivity, response.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    });
                }

                @Override
                public void onFail(Error error) {
                    mActivity.runOnUiThread(() -> {
                        //请求出错
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        mActivity.handleError(error);
                    });
                }
            }, GetBaseBean.class);
        });
    }

    /**
     * 获取详情
     */
    protected void getDetail(String lsh) {
        // Every view call checks mvpView, so a detached view makes this a silent network call.
        if (mvpView != null)
            mvpView.showDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("lsh", lsh);
        HttpWorkUtils.getInstance().post(Constants.GET_CTCKDC_DETAIL, param, new BeanCallBack<InquiryDetailBean>() {
            @Override
            public void onSuccess(InquiryDetailBean response) {
                // The view is filled only when the response carries data. Otherwise only the
                // loading dialog is dismissed.
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (response.getData() != null)
                        mvpView.setDetail(response.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, InquiryDetailBean.class);
    }

    protected void modifier(ArrayList<String> yqzpurl, ArrayList<String> paryqxzpurl, CtckDc bean, String ah) {
        // Entries containing HTTPIMAGEURL are already uploaded; stripping that prefix leaves their
        // stored key. Other entries are local files to upload. For example, [HTTPIMAGEURL +
        // "x.jpg", "y.jpg"] gives first ["x.jpg"] and second ["y.jpg"].
        ArrayList<String> first = new ArrayList<>();
        ArrayList<String> second = new ArrayList<>();
        for (int i = 0; i < yqzpurl.size(); i++) {
            if (yqzpurl.get(i).contains(Constants.HTTPIMAGEURL)) {
                String replace = yqzpurl.get(i).replace(Constants.HTTPIMAGEURL, "");
                first.add(replace);
            } else {
                second.add(yqzpurl.get(i));
            }
        }
        // With nothing new in the first group, the method moves straight to the second group.
        // Otherwise it uploads the new files first and carries the stripped keys along.
        if (second.size() == 0) {
            modifierSecond(first, paryqxzpurl, bean, ah);
        } else {
            modefirFirstUpload(second, first, bean, ah, paryqxzpurl);
        }
    }

    protected void modifierSecond(ArrayList<String> first, ArrayList<String> second, CtckDc bean, String ah) {
        ArrayList<String> f = new ArrayList<>();
        ArrayList<String> s = new ArrayList<>();
        // The same split as modifier, applied to the second group: f gets stored keys and s gets
        // local files.
        for (int i = 0; i < second.size(); i++) {
            if (second.get(i).contains(Constants.HTTPIMAGEURL)) {
                String replace = second.get(i).replace(Constants.HTTPIMAGEURL, "");
                f.add(replace);
            } else {
                s.add(second.get(i));
            }
        }
        // The first group passed in is already a list of stored keys, either stripped or freshly
        // uploaded.
        if (s.size() == 0) {
            // only already uploaded files remain; save them without the image host prefix
            saveResultHttp(first, f, bean);
        } else {
            modefirSecondUpOss(s, f, bean, ah, first);
        }
    }

    protected void modefirFirstUpload(ArrayList<String> first, ArrayList<String> yqzpurl, CtckDc bean, String ah, ArrayList<String> paryqxzpurl) {
        number = 0;
        fileList.clear();
        thumbnailList.clear();
        // Here first holds local files to upload, and yqzpurl holds the stored keys they are added
        // to.
        isDeleteUpdata = false;
        mActivity.runOnUiThread(() -> {
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(mActivity)
                        .title("上传进度")
                        .progress(false, 100)
                        .positiveText("取消")
                        .onAny((dialog, which) -> {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100)
                                        mProgressDialog.dismiss();
                                    break;

                            }
                        }).build();
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (mProgressDialog != null && !mActivity.isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
        });
        //添加水印
        first = BitmapUtils.addWaterMark(mActivity, first, ah);//设置水印
        //获取缩略图
        ArrayList<String> thumbnail = FTPUtils.generalThumbnail(first);
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // It shares fileList, thumbnailList and number with upfirstList and modefirSecondUpOss, so
        // these flows must not overlap.
        FTPUtils.OSSForIdNoThumbnailProgress(thumbnail, mActivity, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> {
                    if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                        fileList.add(request.getObjectKey());
                    }
                    if (thumbnailList.contains(request.getObjectKey())) {
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }
                    if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                        thumbnailList.add(request.getObjectKey());
                    }
                    number++;
                    if (number >= thumbnail.size()) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        // The new keys are added to the caller's stored-key list, so the first
                        // group is complete before the second group is handled.
                        yqzpurl.addAll(fileList);
                        if (!isDeleteUpdata)
                            new Thread(() -> modifierSecond(yqzpurl, paryqxzpurl, bean, ah)).start();
                        //删除缩略图
                        EventBus.getDefault().post(new DeleFileBean(thumbnail));
                        // The reset runs after modifierSecond may have started the next upload.
                        // That upload's callbacks reach the shared state only through
                        // runOnUiThread, after this runnable ends.
                        number = 0;
                        fileList.clear();
                        thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Error errorBean = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(errorBean);
            }
        });
    }

    protected void modefirSecondUpOss(ArrayList<String> first, ArrayList<String> second, CtckDc bean, String ah, ArrayList<String> yqzpurl) {
        number = 0;
        fileList.clear();
        thumbnailList.clear();
        // Here first holds local files to upload, second holds stored keys of the second group,
        // and yqzpurl holds the finished first group.
        isDeleteUpdata = false;
        mActivity.runOnUiThread(() -> {
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(mActivity)
                        .title("上传进度")
                        .progress(false, 100)
                        .positiveText("取消")
                        .onAny((dialog, which) -> {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100)
                                        mProgressDialog.dismiss();
                                    break;

                            }
                        }).build();
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (mProgressDialog != null && !mActivity.isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
        });
        //添加水印
        first = BitmapUtils.addWaterMark(mActivity, first, ah);//设置水印
        //获取缩略图
        ArrayList<String> thumbnail = FTPUtils.generalThumbnail(first);
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        FTPUtils.OSSForIdNoThumbnailProgress(thumbnail, mActivity, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> {
                    if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey())) {
                        fileList.add(request.getObjectKey());
                    }
                    if (thumbnailList.contains(request.getObjectKey())) {
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }
                    if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                        thumbnailList.add(request.getObjectKey());
                    }
                    number++;
                    if (number >= thumbnail.size()) {
                        if (mProgressDialog != null)
                            mProgressDialog.dismiss();

                        // The newly uploaded keys are added after the kept ones, so an edit keeps
                        // existing attachments before new ones.
                        second.addAll(fileList);
                        // This is the end of the edit flow. A set cancel flag skips the save.
                        if (!isDeleteUpdata)
                            saveResultHttp(yqzpurl, second, bean);
                        //删除缩略图
                        EventBus.getDefault().post(new DeleFileBean(thumbnail));
                        number = 0;
                        fileList.clear();
                        thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Error errorBean = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(errorBean);
            }
        });
    }

    /**
     * 获取链信息
     */
    public void getBlockChainState(String videoid) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> param = new HashMap<>();
        // The video id is sent under the name "path", and the whole response is passed to the view
        // without checking its data.
        param.put("path", videoid);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, param, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean response) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setChainMag(response);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, BlockChainDetailBean.class);
    }
}
