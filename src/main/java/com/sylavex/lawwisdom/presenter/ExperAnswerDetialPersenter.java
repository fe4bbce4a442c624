/*
 * Presenter whose only work is attaching the expert-answer view when constructed; it issues no
 * network calls itself.
 */
package com.sylavex.lawwisdom.presenter;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.activitys.viewInter.ExpertAnswerView;

/**
 * 专家解答详情页的 Presenter；问题与解答由页面按问题 id 直接请求
 */
public class ExperAnswerDetialPersenter extends BasePresenter<ExpertAnswerView> {

    public ExperAnswerDetialPersenter(ExpertAnswerView view) {
        attachView(view);
    }
}
