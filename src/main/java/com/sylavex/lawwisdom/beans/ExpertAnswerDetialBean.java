/*
 * Reply wrapping one question record; its data reuses the item type of QuestionSearchBean.
 */
package com.sylavex.lawwisdom.beans;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * 专家解答详情：问题及其全部解答
 */
public class ExpertAnswerDetialBean extends ExecuteBaseBean {

    private QuestionSearchBean.DataBean data;

    public QuestionSearchBean.DataBean getData() {
        return data;
    }
}
