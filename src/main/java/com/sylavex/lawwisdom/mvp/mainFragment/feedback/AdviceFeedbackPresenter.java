/*
 * Drives the feedback screen: it submits feedback with optional images, sends a structured
 * feedback commit, loads the feedback list and loads the function data. With images, saveFeedback
 * shows a cancellable progress dialog and uploads each item through the model. Keys of successful
 * uploads are collected in the fileList field. Once the number of finished uploads reaches the
 * list size, saveFeedbackHttp posts the keys joined by commas together with the text. The
 * presenter is itself the upload progress callback that moves the dialog's bar. Upload results are
 * moved to the UI thread before they touch the shared counter, the lists and the dialog.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.lzy.okgo.utils.HttpUtils;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AdviceFeedbackPresenter extends BasePresenter<AdviceFeedbackView> implements OSSProgressCallback<PutObjectRequest> {

    private AdviceFeedbackModel mModel;
    private MaterialDialog mProgressDialog;
    /**
     * Count of successful uploads in the current batch. It is reset to 0 when the batch completes
     * or any upload fails.
     */
    private int number;
    /**
     * Object keys from successful uploads. The saveFeedback parameter with the same name shadows
     * this field, so the callbacks reach it as AdviceFeedbackPresenter.this.fileList.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set when the dialog's "取消" button is pressed. Uploads keep running, but the completed batch
     * is then not saved.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Thumbnail keys seen so far. Unlike fileList, this list is not cleared between batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private Context context;


    public AdviceFeedbackPresenter(AdviceFeedbackView view, Context mContext) {
        attachView(view);
        this.context = mContext;
    }

    public void saveFeedback(ArrayList<String> fileList, String content) {
        mvpView.showDialog();
        if (mModel == null) {
            mModel = new AdviceFeedbackModel();
        }
        if (fileList.size() > 0) {
            isDeleteUpdata = false;
            // The dialog is built once and reused for later submissions, and its progress is reset
            // to 0 each time it is shown.
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(context).title("上传进度")
                        .progress(false, 100).positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                switch (which) {
                                    case POSITIVE:
                                        isDeleteUpdata = true;
                                        if (mProgressDialog != null) {
                                            mProgressDialog.dismiss();
                                        }
                                        break;
                                }
                            }
                        }).build();
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (mProgressDialog != null) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
            Utils.scal(fileList);
            ArrayList<String> uploadMateial = FTPUtils.generalThumbnail(fileList);
            // A second list from the same call. Thumbnail keys are added to it, and it is posted
            // on EventBus after a batch is saved.
            ArrayList<String> deleteMateial = FTPUtils.generalThumbnail(fileList);
            mModel.uploadFeedBack(uploadMateial, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(final PutObjectRequest request, PutObjectResult result) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A key whose name contains "thumbnail_" counts as a thumbnail. Every
                            // other key is recorded in fileList once.
                            if (!request.getObjectKey().contains("thumbnail_")) {
                                if (!(AdviceFeedbackPresenter.this.fileList.contains(request.getObjectKey()))) {
                                    AdviceFeedbackPresenter.this.fileList.add(request.getObjectKey());
                                }
                            }

                            // thumbnailList holds only thumbnail keys, so this is true only when
                            // an already recorded thumbnail key succeeds again. In that case the
                            // most recently recorded thumbnail key is appended to fileList.
                            if (thumbnailList.contains(request.getObjectKey())) {
                                AdviceFeedbackPresenter.this.fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }


                            if (request.getObjectKey().contains("thumbnail_")) {
                                if (!thumbnailList.contains(request.getObjectKey())) {
                                    thumbnailList.add(request.getObjectKey());
                                }
                            }

                            if (request.getObjectKey().contains("thumbnail_")) {
                                deleteMateial.add(request.getObjectKey());
                            }
                            // Completion is counted rather than matched by key. With three items
                            // in uploadMateial, the third success triggers the save whatever order
                            // they finish in.
                            number++;
                            if (number >= uploadMateial.size()) {
                                if (!isDeleteUpdata) {
                                    saveFeedbackHttp(AdviceFeedbackPresenter.this.fileList, content);
                                    EventBus.getDefault().post(deleteMateial);
                                }
                                number = 0;
                                // Clearing here is safe for the save, because saveFeedbackHttp has
                                // already built its comma-joined string before returning.
                                AdviceFeedbackPresenter.this.fileList.clear();
                                if (mProgressDialog != null) {
                                    mProgressDialog.dismiss();
                                }
                            }
                        }
                    });
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A single failed upload ends the batch: the counter and the collected
                            // keys are reset, the loading dialog is closed and the error is shown.
                            number = 0;
                            AdviceFeedbackPresenter.this.fileList.clear();
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            Error error = new Error();
                            error.errorMessage = context.getString(R.string.serve_fail);
                            mvpView.disDialog();
                            mvpView.handleError(error);
                        }
                    });
                }
            });
        } else {
            // Without files, the text is saved at once with an empty attachment string and no
            // progress dialog.
            saveFeedbackHttp(null, content);
        }


    }


    private void saveFeedbackHttp(ArrayList<String> fileList, String content) {
        if (mModel == null) {
            mModel = new AdviceFeedbackModel();
        }
        StringBuilder builder = new StringBuilder();
        // Keys are joined with commas and no trailing comma, so [a, b, c] gives "a,b,c". A null
        // list gives an empty string.
        if (fileList != null) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                builder.append(fileList.get(i));
                if (i != size - 1) {
                    builder.append(",");
                }
            }
        }
        mModel.saveFeedBack(builder.toString(), content, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                // Nothing happens when no view is attached by the time the response arrives.
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.saveFeedback();
                    CustomToast.showToast("提交成功");
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    public void saveFeedBackCommit(AdviceFeedbackCommit commit){
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.COMMIT_FEEDBACK, new Gson().toJson(commit), new BeanCallBack<AdviceFeedbackCommitBean>(){

            @Override
            public void onSuccess(AdviceFeedbackCommitBean data) {
                // The toast is shown on the callback's thread, while the view update is posted to
                // the UI thread. Failures produce no UI change.
                CustomToast.showToast(data.getMsg());
                HttpUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.saveFeedBackCommit(data);
                    }
                });
            }

            @Override
            public void onFail(Error e) {
            }
        }, AdviceFeedbackCommitBean.class);
    }

    public void getFeedbacks() {
        if (mModel == null) {
            mModel = new AdviceFeedbackModel();
        }
        mModel.getFeedBack(new BeanCallBack<AdviceFeedbackBean.GetAdviceFeedbackBean>() {
            @Override
            public void onSuccess(AdviceFeedbackBean.GetAdviceFeedbackBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // Only the page inside the response is passed to the view.
                    mvpView.feedbacks(bean.getData());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                if (mvpView != null) {
                    mvpView.handleError(e);
                }
            }
        });
    }


    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // The product is computed as a long before the cast, so currentSize * 100 cannot overflow
        // an int; 512 of 2048 bytes gives 25. The bar shows whichever request reported most
        // recently.
        int p = (int) (currentSize * 100 / totalSize);
        mProgressDialog.setProgress(p);
    }


    public void getFunction(){
        // The application code is fixed by the query string "applicationCode=app". A failure is
        // only logged.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.ADMIN_FUNCTION+"?applicationCode=app", new BeanCallBack<AdviceFeedbackFunctionBean>()
        {

            @Override
            public void onSuccess(AdviceFeedbackFunctionBean adviceFeedbackFunctionBean) {
                PLog.i("dev.user","ADMIN_FUNCTION success");
                mvpView.feedbacksFunctions(adviceFeedbackFunctionBean);
            }

            @Override
            public void onFail(Error error) {
                PLog.i("dev.user","ADMIN_FUNCTION fail");
            }
        }, AdviceFeedbackFunctionBean.class);
    }
}
