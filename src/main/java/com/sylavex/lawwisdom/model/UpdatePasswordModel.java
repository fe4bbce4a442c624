/*
 * Submits a password change through HttpWorkUtils, combining the id, old and new passwords, mobile
 * and user type into one posted map. It reduces the response to a message string on a
 * DataCallback.
 */
package com.sylavex.lawwisdom.model;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.HashMap;

public class UpdatePasswordModel {
    private Context mContext;

    public UpdatePasswordModel(Context mContext) {
        this.mContext = mContext;
    }

    public void updatePassword(String userID,String oldPassword,String newPassword,String userName,String userType,DataCallback<String> dataCallback){
        HashMap<String,String> map = new HashMap<>();
        map.put("id",userID);
        map.put("newPassword",newPassword);
        // The old password travels under userPassword and the userName argument under mobile, so
        // the server keys differ from the parameter names.
        map.put("userPassword",oldPassword);
        map.put("mobile", userName);
        map.put("userType", userType);
        PLog.e("manny","mobile......."+userName);
        HttpWorkUtils.getInstance().post(Constants.ALTER_PASSWORD,map,new BeanCallBack<GetBaseBean>(){

            @Override
            public void onSuccess(GetBaseBean bean) {
                dataCallback.onSuccess(bean.message);
            }

            @Override
            public void onFail(Error e) {
                // Every failure becomes the generic serve_fail text, so the Error's details never
                // reach the caller.
                dataCallback.onFail(mContext.getString(R.string.serve_fail));
            }
        },GetBaseBean.class);
    }
}
