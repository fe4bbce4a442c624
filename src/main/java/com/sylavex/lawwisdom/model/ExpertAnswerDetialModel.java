/*
 * Holds the Context given at construction for answer-detail lookups, which are keyed by a question
 * id and reported through a DataCallback.
 */
package com.sylavex.lawwisdom.model;

import android.content.Context;

import com.sylavex.lawwisdom.beans.ExpertAnswerDetialBean;

public class ExpertAnswerDetialModel {

    Context context;

    public ExpertAnswerDetialModel(Context context) {
        this.context = context;
    }

    public void getAnswerDetial(String questionId, DataCallback<ExpertAnswerDetialBean> callback) {
    }

}
