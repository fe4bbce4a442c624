/*
 * Sends feedback requests and photo uploads for the feedback screen. Each request method fills a
 * string map and posts it with the HttpWorkUtils singleton, and the parsed result goes to the
 * caller's BeanCallBack. Photo upload goes to FTPUtils with the logged-in user's court id.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class AdviceFeedbackModel {

   public void saveFeedBack(String fkfj,String content, BeanCallBack<GetBaseBean> beanCallBack){

       HashMap<String,String> headers = new HashMap<>();
        // The attachment value fkfj is stored under fankuifujian and the type is fixed, so callers
        // supply only the attachments and the text.
        headers.put("fankuifujian", fkfj);
        headers.put("feedbackcontent", content);
        headers.put("type", "移动执行");
        HttpWorkUtils.getInstance().post(Constants.SAVE_ADIVCE_FEEDBACK, headers, beanCallBack,
                GetBaseBean.class);
   }

    public void getFeedBack(BeanCallBack<AdviceFeedbackBean.GetAdviceFeedbackBean> beanCallBack){
       HashMap<String,String> headers = new HashMap<>();
       // Every call sends the same fixed type and index.
       headers.put("type","0");
       headers.put("index","1");
        HttpWorkUtils.getInstance().post(Constants.GET_ADIVCE_FEEDBACKS, headers, beanCallBack,
                AdviceFeedbackBean.GetAdviceFeedbackBean.class);

    }

    public void getFeedBackDetails(String ID,BeanCallBack<AdviceFeedbackBean.GetAdviceFeedbackBean> beanCallBack){
        HashMap<String,String> headers = new HashMap<>();
        // Posts to the same endpoint as getFeedBack and differs only in sending id instead of type
        // and index.
        headers.put("id",ID);
        HttpWorkUtils.getInstance().post(Constants.GET_ADIVCE_FEEDBACKS, headers, beanCallBack,
                AdviceFeedbackBean.GetAdviceFeedbackBean.class);

    }

    /**
     * 上传图片
     */
    public void uploadFeedBack(ArrayList<String> mImgList, OSSProgressCallback<PutObjectRequest> callback,
                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback1){
        // Reads the court id from the logged-in user, so the user info and its court must be set;
        // both callbacks are handed straight to FTPUtils.
        String courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        FTPUtils.OSSForIdNoThumbnailProgress(mImgList, ContextApplicationLike.mContext, courtId, callback,
                callback1);
    }
}
