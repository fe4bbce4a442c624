/*
 * Sends profile changes (phone number, photo) and fetches the assist-user list through
 * HttpWorkUtils posts to Constants endpoints. The update methods parse responses as GetBaseBean
 * and pass only its message string to a DataCallback. getAssistUser hands the caller's
 * BeanCallBack to the transport unchanged.
 */
package com.sylavex.lawwisdom.model;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.HashMap;

public class PersonalInfoModel {
    private Context mContext;

    public PersonalInfoModel(Context mContext) {
        this.mContext = mContext;
    }

    public void updatePhone(String userID,String phoneNumber,DataCallback<String> dataCallback){
        HashMap<String,String> map = new HashMap<>();
        map.put("id",userID);
        map.put("vphone",phoneNumber);
        HttpWorkUtils.getInstance().post(Constants.ALTER_PHONEW_NUMBER,map,new BeanCallBack<GetBaseBean>(){

            @Override
            public void onSuccess(GetBaseBean bean) {
                // Success forwards the server's message text, not a status flag, so the caller
                // sees whatever wording the response carries.
                dataCallback.onSuccess(bean.message);
            }

            @Override
            public void onFail(Error e) {
                // Failure relays the Error's own errorMessage, unlike UpdatePasswordModel, which
                // substitutes a fixed resource string.
                dataCallback.onFail(e.errorMessage);
            }
        },GetBaseBean.class);
    }

    public void updatePhoto(String userID,String jmImg,DataCallback<String> dataCallback){
        HashMap<String,String> map = new HashMap<>();
        // jmImg is sent as-is under the photo key, so the caller must already have applied any
        // encoding.
        map.put("photo",jmImg);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_PHOTO,map,new BeanCallBack<GetBaseBean>(){

            @Override
            public void onSuccess(GetBaseBean bean) {
                dataCallback.onSuccess(bean.message);
            }

            @Override
            public void onFail(Error e) {
                dataCallback.onFail(e.errorMessage);
            }
        },GetBaseBean.class);
    }
    public void exitSessionHttp(DataCallback<String> dataCallback) {

    }

    //获取协助人列表
    public void getAssistUser(BeanCallBack<AssistUserBean.GetAssistUser> callback) {
        // An empty map still posts a request, just one with no parameters.
        HashMap<String, String> paramMap = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.FIND_LIST, paramMap, callback, AssistUserBean.GetAssistUser.class);
    }
}
