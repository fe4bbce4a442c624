/*
 * Posts a new question with its title, description, category, chosen expert, question key and
 * uploaded image addresses as form fields. The server's code then decides between commitSuccess
 * and commitFail on the view, and a failed request also ends in commitFail.
 */
package com.sylavex.lawwisdom.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.activitys.viewInter.HaveAQuestionView;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我要提问：提交问题（标题、内容、分类、已上传的图片地址）
 */
public class HaveAQuestionPersenter extends BasePresenter<HaveAQuestionView> {
    /** Not among the constants of the sources; path beside the question service assumed. */
    private static final String ADD_QUESTION = "/admin/question/addQuestion";

    public HaveAQuestionPersenter(HaveAQuestionView view, Context context) {
        attachView(view);
    }

    /**
     * localPaths 为本地图片（只用来判断有无附件），paths 为已上传的图片地址
     */
    public void commitQuestion(List<String> localPaths, String pkExpert, String pkQuestion, String title, String content, String paths, String vlabs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("vdescription", content);
        // A null category is sent as an empty string rather than being left out.
        params.put("pkClassId", vlabs == null ? "" : vlabs);
        params.put("pkExpert", pkExpert);
        params.put("pkQuestion", pkQuestion);
        // The addresses are sent only when there are local images and paths is not empty. For
        // example, localPaths [a.jpg] with paths "" sends "", and an empty localPaths with any
        // paths also sends "".
        params.put("vpath", localPaths == null || localPaths.isEmpty() || TextUtils.isEmpty(paths) ? "" : paths);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.HOST + ADD_QUESTION, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                if (mvpView == null) {
                    return;
                }
                // Code 0 counts as accepted. Any other code is reported through commitFail with
                // the server's msg, just like a request that failed outright.
                if (bean.getCode() == 0) {
                    mvpView.commitSuccess(bean.getMsg());
                } else {
                    mvpView.commitFail(bean.getMsg());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.commitFail(error.errorMessage);
                }
            }
        }, ExecuteBaseBean.class);
    }
}
