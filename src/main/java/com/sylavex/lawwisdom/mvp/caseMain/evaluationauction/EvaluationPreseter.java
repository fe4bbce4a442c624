/*
 * Drives an evaluation form's network work for an EvaluationView and its host BaseActivity. It
 * watermarks the chosen pictures, uploads them and their thumbnails to OSS behind a progress
 * dialog, then posts the form as JSON with the uploaded object keys joined into its pgwts field.
 * It also loads option labels, a saved record's detail and block-chain state. Upload progress
 * arrives through this presenter's onProgress, and completion arrives through an anonymous
 * callback. Those callbacks share the counter number, the key lists fileList and thumbnailList,
 * and the cancel flag isDeleteUpdata. saveResultHttp runs only after every generated file reports
 * success, and when it succeeds the activity finishes with RESULT_OK.
 */
package com.sylavex.lawwisdom.mvp.caseMain.evaluationauction;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EvaluationPreseter extends BasePresenter<EvaluationView> implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Built on the first upload and reused by later ones; its maximum is 100, so its progress
     * value is a percentage.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Counts successful uploads in the current batch; it is compared with imgs.size() and reset to
     * 0 once the batch completes.
     */
    private int number;
    private BaseActivity mActivity;
    /**
     * Set by the dialog's cancel button; if it is true when the batch completes, saveResultHttp
     * and the DeleFileBean event are skipped. Each new upload resets it to false.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Collects non-thumbnail object keys in the order their uploads complete; it is handed to
     * saveResultHttp and cleared after every completed batch.
     */
    private ArrayList<String> fileList = new ArrayList();
    /**
     * Remembers thumbnail keys already seen; nothing in this class clears it, so it keeps keys
     * across batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList();
    public String PgjgDate;
    public String PmjgDate;
    public String PmcdrqDate;
    public String YspgDate;
    public String afterdate = "";
    public String beforedate = "";
    int datetype = 0;
    boolean isGetDateTime = false;
    PgpmDateBean intentdateBean;
    int type = 0;

    /**
     * Attaches the view through BasePresenter; later callbacks reach it as mvpView.
     */
    public EvaluationPreseter(BaseActivity mActivity, EvaluationView view) {
        this.mActivity = mActivity;
        attachView(view);
    }

    /**
     * The multiplication happens in long before the cast, so large files do not overflow int; for
     * example, 512 of 2048 bytes gives 512*100/2048 = 25.
     */
    public void onProgress(PutObjectRequest putObjectRequest, long currentSize, long totalSize) {
        int percent = (int) (currentSize * 100 / totalSize);
        this.mProgressDialog.setProgress(percent);
    }

    /**
     * Watermarks pictures with message and builds thumbnails, then uploads everything under the
     * user's court id. extraFiles, bean and url are only carried through to saveResultHttp once
     * every upload has succeeded.
     */
    protected void upLoadPictureToOOS(ArrayList<String> pictures, ArrayList<String> extraFiles, TransferEvaluationBean bean, String url, String message) {
        this.isDeleteUpdata = false;
        this.number = 0;
        this.fileList.clear();
        if (this.mProgressDialog == null) {
            // The "取消" positive button only raises isDeleteUpdata; the uploads already running are
            // not stopped by this code.
            this.mProgressDialog = (new MaterialDialog.Builder(this.mActivity)).title("上传进度").progress(false, 100).positiveText("取消").onAny((dialog, which) -> {
                switch (which) {
                    case POSITIVE:
                        isDeleteUpdata = true;
                        if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                            mProgressDialog.dismiss();
                        }
                    default:
                }
            }).build();
            this.mProgressDialog.setCanceledOnTouchOutside(false);
        }

        // Shown only while the activity is alive, so no window is attached to an activity that is
        // going away. Progress resets to 0 because the dialog may still hold the previous batch's
        // value.
        if (this.mProgressDialog != null && !this.mActivity.isFinishing()) {
            this.mProgressDialog.show();
            this.mProgressDialog.setProgress(0);
        }

        // imgs is the full upload set, and its size is the number of success callbacks awaited
        // before saving.
        ArrayList<String> newPictures = BitmapUtils.addWaterMark(this.mActivity, pictures, message);
        ArrayList<String> imgs = FTPUtils.generalThumbnail(newPictures);
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        FTPUtils.OSSForIdNoThumbnailProgress(imgs, this.mActivity, courtId, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                // Hops to the UI thread so the shared lists and counter are changed from a single
                // thread and the dialog and activity calls run on the main thread.
                EvaluationPreseter.this.mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Keys without "thumbnail_" are sent to the server, each at most once.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !EvaluationPreseter.this.fileList.contains(putObjectRequest.getObjectKey())) {
                            EvaluationPreseter.this.fileList.add(putObjectRequest.getObjectKey());
                        }

                        // When the key was already recorded as a thumbnail, the most recently
                        // recorded thumbnail key is appended to fileList.
                        if (EvaluationPreseter.this.thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            EvaluationPreseter.this.fileList.add(EvaluationPreseter.this.thumbnailList.get(EvaluationPreseter.this.thumbnailList.size() - 1));
                        }

                        // A thumbnail key seen for the first time is only remembered here, not
                        // added to fileList.
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !EvaluationPreseter.this.thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            EvaluationPreseter.this.thumbnailList.add(putObjectRequest.getObjectKey());
                        }

                        // For example, with 6 entries in imgs, the sixth success dismisses the
                        // dialog and triggers the save.
                        ++EvaluationPreseter.this.number;
                        if (EvaluationPreseter.this.number >= imgs.size()) {
                            if (EvaluationPreseter.this.mProgressDialog != null) {
                                EvaluationPreseter.this.mProgressDialog.dismiss();
                            }

                            if (!EvaluationPreseter.this.isDeleteUpdata) {
                                EvaluationPreseter.this.saveResultHttp(EvaluationPreseter.this.fileList, extraFiles, bean, url);
                                // Announces the local paths in imgs on EventBus once the save
                                // request has been started.
                                EventBus.getDefault().post(new DeleFileBean(imgs));
                            }

                            // Runs whether or not the batch was cancelled, so the next upload
                            // starts from zero with an empty key list.
                            EvaluationPreseter.this.number = 0;
                            EvaluationPreseter.this.fileList.clear();
                        }

                    }
                });
            }

            // Any failed upload is reported as generic error code 50.
            public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
                EvaluationPreseter.this.mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        // A failed batch is not saved.
                        EvaluationPreseter.this.isDeleteUpdata = true;
                        if (EvaluationPreseter.this.mProgressDialog != null) {
                            EvaluationPreseter.this.mProgressDialog.dismiss();
                        }
                    }
                });
                Error error = new Error(50, EvaluationPreseter.this.mActivity.getString(R.string.serve_fail));
                EvaluationPreseter.this.mActivity.handleError(error);
            }
        });
    }

    /**
     * Mutates the caller's fileList by appending extraFiles to it. Then it joins everything with
     * commas into bean.pgwts, so ["a.jpg","b.jpg"] plus ["c.pdf"] becomes "a.jpg,b.jpg,c.pdf".
     */
    protected void saveResultHttp(ArrayList<String> fileList, ArrayList<String> extraFiles, TransferEvaluationBean bean, String url) {
        if (!this.mActivity.isFinishing()) {
            this.mActivity.showDialog();
        }

        if (extraFiles != null) {
            List<String> temp = extraFiles;
            fileList.addAll(temp);
        }

        StringBuilder temp1 = new StringBuilder();
        // An empty list leaves pgwts as an empty string.
        if (fileList != null) {
            int length = fileList.size();

            for (int j = 0; j < length; ++j) {
                temp1.append(fileList.get(j));
                if (j != length - 1) {
                    temp1.append(",");
                }
            }
        }

        Gson gson = new Gson();
        bean.pgwts = temp1.toString();
        String json = gson.toJson(bean);
        // On success, the loading dialog is dismissed, the server message is shown and the
        // activity finishes with RESULT_OK. On failure, a generic error is shown and the form
        // stays open.
        HttpWorkUtils.getInstance().postJson(url, json, new BeanCallBack<GetBaseBean>() {
            public void onSuccess(GetBaseBean bean) {
                EvaluationPreseter.this.mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!EvaluationPreseter.this.mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }

                        Util.postMessae(EvaluationPreseter.this.mActivity, bean.message);
                        EvaluationPreseter.this.mActivity.setResult(Activity.RESULT_OK);
                        EvaluationPreseter.this.mActivity.finish();
                    }
                });
            }

            public void onFail(Error error) {
                EvaluationPreseter.this.mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        if (!EvaluationPreseter.this.mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }

                        Error error = new Error(50, EvaluationPreseter.this.mActivity.getString(R.string.serve_fail));
                        EvaluationPreseter.this.mActivity.handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * Turns a comma-separated key list into full URLs by prefixing Constants.HTTPIMAGEURL. For
     * example, "a,b" becomes [HTTPIMAGEURL+"a", HTTPIMAGEURL+"b"]. A null or empty string gives an
     * empty list, and split drops trailing empty pieces, so "a," yields one URL.
     */
    protected ArrayList<String> imageUrlFormat(String files) {
        ArrayList<String> imageUrl = new ArrayList();
        if (TextUtils.isEmpty(files)) {
            return imageUrl;
        } else {
            if (files.contains(",")) {
                String[] imgs = files.split(",");

                for (int i = 0; i < imgs.length; ++i) {
                    imageUrl.add(Constants.HTTPIMAGEURL + imgs[i]);
                }
            } else {
                imageUrl.add(Constants.HTTPIMAGEURL + files);
            }

            return imageUrl;
        }
    }

    /**
     * Returns true and shows a toast when the list already holds 9 or more entries, meaning
     * nothing more may be added; 8 gives false and 9 gives true.
     */
    protected boolean uplodSise(ArrayList<String> listSize) {
        if (listSize.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        } else {
            return false;
        }
    }


    /**
     * Stores the picker type and bounds bean, then asks the view to limit its date picker to that
     * bean's range.
     */
    protected void betweenAndBeforeDate(int type, PgpmDateBean intentdateBean) {
        this.datetype = type;
        this.intentdateBean = intentdateBean;
        this.mvpView.setPickerRange(intentdateBean);
    }

    /**
     * Posts vtype and keeps only labels that are not empty. The view is called only when at least
     * one label remains, so null data or all-empty labels leave the view untouched.
     */
    protected void getData(String vtype) {
        HashMap<String, String> params = new HashMap();
        params.put("vtype", vtype);

        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            public void onSuccess(TheGetIncidentType bean) {
                if (bean.data != null) {
                    ArrayList<String> imageUrl = new ArrayList();
                    ArrayList<IncidentType> data = bean.data;

                    for (int i = 0; i < data.size(); ++i) {
                        if (!TextUtils.isEmpty(data.get(i).label)) {
                            imageUrl.add(data.get(i).label);
                        }
                    }

                    if (imageUrl.size() > 0) {
                        EvaluationPreseter.this.mvpView.getinverType(imageUrl);
                    }
                }

            }

            public void onFail(Error error) {
                EvaluationPreseter.this.mActivity.handleError(error);
            }
        }, TheGetIncidentType.class);
    }

    protected void getShowDetail(String pkid, String url) {
        HashMap<String, String> params = new HashMap();
        params.put("pkid", pkid);
        HttpWorkUtils.getInstance().post(url, params, new BeanCallBack<GetEvaItemJsonBean>() {
            public void onSuccess(GetEvaItemJsonBean bean) {
                // iserror is checked here because a response can arrive successfully yet carry an
                // error; that case is reported as generic code 50.
                if (!bean.iserror) {
                    EvaluationPreseter.this.mvpView.setShowDetail(bean.data);
                } else {
                    Error error = new Error(50, EvaluationPreseter.this.mActivity.getString(R.string.serve_fail));
                    EvaluationPreseter.this.mActivity.handleError(error);
                }
            }

            public void onFail(Error error) {
                EvaluationPreseter.this.mActivity.handleError(error);
            }
        }, GetEvaItemJsonBean.class);
    }

    /**
     * Every use of mvpView is null-checked, because the response can arrive after the view is
     * gone.
     */
    public void getBlockChainState(String path) {
        if (this.mvpView != null) {
            this.mvpView.showDialog();
        }

        HashMap<String, String> params = new HashMap();
        params.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, params, new BeanCallBack<BlockChainDetailBean>() {
            public void onSuccess(BlockChainDetailBean bean) {
                if (EvaluationPreseter.this.mvpView != null) {
                    EvaluationPreseter.this.mvpView.disDialog();
                    EvaluationPreseter.this.mvpView.setChainMag(bean);
                }
            }

            // A failure only hides the loading dialog; no error is shown to the user.
            public void onFail(Error error) {
                if (EvaluationPreseter.this.mvpView != null) {
                    EvaluationPreseter.this.mvpView.disDialog();
                }

            }
        }, BlockChainDetailBean.class);
    }

}
