/*
 * Holds a Context for question-detail queries, whose single method takes a group id, question id,
 * page size, sort key and keyword plus a list-typed DataCallback.
 */
package com.sylavex.lawwisdom.model;

import android.content.Context;

import com.sylavex.lawwisdom.beans.ExpertAnswerItemBean;

import java.util.List;

public class ExpertModel {

    Context context;

    public ExpertModel(Context context) {
        this.context = context;
    }

    public void getQuestionDetails(String questionGroupId, String questionId, int countPerPage, String questionSortBy, String keyword,
                                   DataCallback<List<ExpertAnswerItemBean>> callback) {
    }

}
