/*
 * Handles personal-info actions for a PersonalInfoView: the exit-session request, changing phone
 * number, avatar and post, and loading the assist user and incident-type lists. The first four
 * actions go through PersonalInfoModel, which each of them creates lazily from the stored context
 * on first use. getVType and setPost instead post a HashMap body directly through HttpWorkUtils.
 * Every request shows the view's dialog and closes it when the reply arrives. The model-based
 * callbacks check mvpView for null before using it, while getVType and setPost call the view
 * directly.
 */
package com.sylavex.lawwisdom.presenter;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.activitys.viewInter.PersonalInfoView;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.model.DataCallback;
import com.sylavex.lawwisdom.model.PersonalInfoModel;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class PersonalInfoPersenter extends BasePresenter<PersonalInfoView> {
    private Context mContext;
    private PersonalInfoModel mModel;

    /**
     * The model is not built here; each model-based method creates it on its first call.
     */
    public PersonalInfoPersenter(final Context mContext, PersonalInfoView mView) {
        this.mContext = mContext;
        attachView(mView);
    }

    public void exitSessionHttp(){
        // Requires an attached view, because mvpView is used here before any null check.
        mvpView.showDialog();
        if(mModel == null){
            mModel = new PersonalInfoModel(mContext);
        }
        mModel.exitSessionHttp(new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                if(mvpView != null){
                    mvpView.disDialog();
                    // The success flag comes from which callback fired, and the model's message is
                    // passed through unchanged in both cases.
                    mvpView.exitSessionHttp(true,message);
                }
            }

            @Override
            public void onFail(String message) {
                if(mvpView != null){
                    mvpView.disDialog();
                    mvpView.exitSessionHttp(false,message);
                }
            }
        });
    }

    public void updatePhone(String userId, String phoneNumber){
        if(mvpView != null){
            mvpView.showDialog();
        }
        if(mModel == null){
            mModel = new PersonalInfoModel(mContext);
        }
        mModel.updatePhone(userId, phoneNumber, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                if(mvpView != null){
                    mvpView.disDialog();
                    mvpView.updatePhone(true,message);
                }
            }

            @Override
            public void onFail(String message) {
                if(mvpView != null){
                    mvpView.disDialog();
                    mvpView.updatePhone(false,message);
                }
            }
        });
    }

    /**
     * 修改头像
     */
    public void updatePhoto(String userId, String userPhotoUrl){
        if(mvpView != null){
            mvpView.showDialog();
        }
        if(mModel == null){
            mModel = new PersonalInfoModel(mContext);
        }
        mModel.updatePhoto(userId, userPhotoUrl, new DataCallback<String>() {
            @Override
            public void onSuccess(String message) {
                if(mvpView != null){
                    mvpView.disDialog();
                    // On success the view gets an empty message, and the model's message is
                    // ignored.
                    mvpView.updatePhoto(true,"");
                }
            }

            @Override
            public void onFail(String message) {
                if(mvpView != null){
                    mvpView.disDialog();
                    mvpView.updatePhoto(false,message);
                }
            }
        });
    }

    public void updateAssist() {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        if (mModel == null) {
            mModel = new PersonalInfoModel(mContext);
        }
        mModel.getAssistUser(new BeanCallBack<AssistUserBean.GetAssistUser>() {
            @Override
            public void onSuccess(AssistUserBean.GetAssistUser bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setAssist(bean);
                }
            }

            // A failure only closes the dialog; the view is given no error or result.
            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        });
    }

    public void getVType(String vtype, boolean isShow) {
        // Requires an attached view: neither this call nor the callbacks check mvpView for null.
        mvpView.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(final TheGetIncidentType bean) {
                mvpView.disDialog();
                // A null response closes the dialog without updating the view.
                if (bean == null) {
                    return;
                }
                // isShow is passed back to the view unchanged together with the returned data.
                mvpView.setVType(bean.data, isShow);
            }

            @Override
            public void onFail(Error error) {
                mvpView.disDialog();

            }

        }, TheGetIncidentType.class);
    }

    public void setPost(String post, String postId) {
        mvpView.showDialog();
        // The "post" key carries postId and "otherPostName" carries the post text, and on success
        // the view receives the text rather than the id.
        HashMap<String, String> map = new HashMap<>();
        map.put("post", postId);
        map.put("otherPostName", post);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_USER_POST, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                mvpView.disDialog();
                // Shows the server's message before updating the view.
                CustomToast.showToast(bean.message);
                mvpView.setPost(post);
            }

            @Override
            public void onFail(Error error) {
                // A failure only closes the dialog; the view's post is left as it was.
                mvpView.disDialog();

            }

        }, GetBaseBean.class);
    }
}
