/*
 * Callbacks for the expert answer detail screen: one delivers the loaded answer, the other the
 * failure message.
 */
package com.sylavex.lawwisdom.activitys.viewInter;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.ExpertAnswerDetialBean;

/**
 * 专家解答详情接口
 */
public interface ExpertAnswerView extends DialogView {
    void getExpertAnswerSuccess(ExpertAnswerDetialBean data);//解答详情

    void getExpertAnswerFail(String msg);
}
