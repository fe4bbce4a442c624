package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.PageBean;

/**
 * A feedback of the old API (Constants.GET_ADIVCE_FEEDBACKS); state "0" is not replied yet.
 */
public class AdviceFeedbackBean {
    private String feedbackcontent;
    private String creatordate;
    private String state;
    private String replycontent;
    private String repliername;

    /** Text of a state: "0" is 未回复, any other state 已回复. */
    public static String getTypeName(String state) {
        return "0".equals(state) ? "未回复" : "已回复";
    }

    public String getFeedbackcontent() {
        return feedbackcontent;
    }

    public String getCreatordate() {
        return creatordate;
    }

    public String getState() {
        return state;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public String getRepliername() {
        return repliername;
    }

    public static class GetAdviceFeedbackBean extends GetBaseBean {
        private PageBean<AdviceFeedbackBean> data;

        public PageBean<AdviceFeedbackBean> getData() {
            return data;
        }
    }
}
