/*
 * Callbacks for asking a question: loading the question categories and submitting the question
 * each report success with data or failure with an error text.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.model.bean.QuestionTypeBean;

/**
 * 我要提问接口
 */
public interface HaveAQuestionView extends DialogView {
    void getQuestionTypeSuccess(QuestionTypeBean questionTypeBean);//问题分类

    void getQuestionTypeFail(String error);

    void commitSuccess(String result);//提交问题

    void commitFail(String error);
}
