/*
 * Sends password changes for an UpdatePasswordView in two ways. One goes through
 * UpdatePasswordModel with the old, new, repeated and sign passwords; the other sends a GET to
 * ExecuteConstants.UPDATE_PWD with URL-encoded query parameters. Both report to the view's
 * updatePassword with a success flag and a message. Both call mvpView without null checks, so the
 * view must be attached until the reply arrives.
 */
package com.sylavex.lawwisdom.presenter;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.activitys.viewInter.UpdatePasswordView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.model.DataCallback;
import com.sylavex.lawwisdom.model.UpdatePasswordModel;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {
    private Context mContext;
    private UpdatePasswordModel mModel;

    public UpdatePasswordPresenter(final Context mContext, UpdatePasswordView mView) {
        this.mContext = mContext;
        attachView(mView);
    }

    public void updatePassword(String userId, String oldPwd,  String newPwd, String newPwdDup, String signPwd){
        mvpView.showDialog();
        if(mModel == null){
            mModel = new UpdatePasswordModel(mContext);
        }
        // The flag depends only on which callback the model invokes, and the message is passed
        // through as given.
        mModel.updatePassword(userId, oldPwd, newPwd, newPwdDup, signPwd, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                mvpView.disDialog();
                mvpView.updatePassword(true, message);
            }

            @Override
            public void onFail(String message) {
                mvpView.disDialog();
                mvpView.updatePassword(false, message);
            }
        });
    }


    public void updateNewPassword(String userId, String oldPwd,  String newPwd) {
        mvpView.showDialog();
        if (mModel == null) {
            mModel = new UpdatePasswordModel(mContext);
        }

        // Each value is encoded before it is joined into the query; a password "a&b" is sent as
        // "a%26b", so it cannot start a new parameter. A null value makes encode return null,
        // which string concatenation writes as the text "null".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.UPDATE_PWD + "?userId=" + encode(userId) + "&initPwd=" + encode(oldPwd) + "&newPwd=" + encode(newPwd), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                mvpView.disDialog();
                // Any parsed response counts as success, whatever its code, and the view gets the
                // bean's message.
                mvpView.updatePassword(true, bean.getMsg());

            }

            @Override
            public void onFail(Error error) {
                mvpView.disDialog();
                // Failures report false with the error's message text.
                mvpView.updatePassword(false, error.errorMessage);
            }
        },ExecuteBaseBean.class);
    }

    // Encodes a query parameter value so characters like '&' or '#' cannot alter the query
    private static String encode(String value) {
        // Null passes through unchanged for the caller to handle.
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this fallback that returns the raw value
            // is not expected to run.
            return value;
        }
    }
}
