/*
 * Works in two steps. uploadAudio sends local files to the object store under the signed-in user's
 * court id, with the caller's completion callback. The caller then decides when to call
 * commitFileInfo, which posts the resulting keys as JSON to the execution server as case
 * attachments. On success the view's uploadAudio is called; on failure the error goes to
 * handleError.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.uplaodFile;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads the chosen recordings of a respondent to the object store and then records them as
 * attachments of the case.
 */
public class UploadAudioPresenter extends BasePresenter<UploadAudioView> {

    public UploadAudioPresenter(UploadAudioView view) {
        attachView(view);
    }

    /** Uploads every path of list under the court's folder; the callbacks come per object. */
    public void uploadAudio(ArrayList<String> list, Context context, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Progress is reported only when the context passed in also implements
        // OSSProgressCallback; otherwise null is passed. The court id comes from the stored user
        // info, which must already be loaded.
        FTPUtils.OSSForIdNoThumbnailProgress(list, context,
                ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(),
                context instanceof OSSProgressCallback ? (OSSProgressCallback<PutObjectRequest>) context : null, callback);
    }

    /** Records the uploaded object keys for the case ajbs and the respondent's id number. */
    public void commitFileInfo(ArrayList<String> fileList, String ajbs, String zhengjianhaoma) {
        // Body shape: ajbs, zhengjianhaoma and an attachments array of objects with path and type,
        // serialised with Gson.
        Map<String, Object> body = new HashMap<>();
        body.put("ajbs", ajbs);
        body.put("zhengjianhaoma", zhengjianhaoma);
        List<Map<String, String>> attachments = new ArrayList<>();
        // An empty fileList still posts, with an empty attachments array.
        for (String path : fileList) {
            Map<String, String> one = new HashMap<>();
            one.put("path", path);
            // Appending "" turns the file type from FTPUtils into a string, as the map requires.
            one.put("type", FTPUtils.getFileType(path) + "");
            attachments.add(one);
        }
        body.put("attachments", attachments);
        // With no view attached the dialog is skipped, but the request is still sent.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.APPEND_CASEATTACHMENT, new Gson().toJson(body), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.uploadAudio();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ExecuteBaseBean.class);
    }
}
