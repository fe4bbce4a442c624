/*
 * Holds a Context for chapter queries: a group-level call and a child call keyed by chapterId,
 * both typed to report lists of ExpertAskChapterItemBean.DataBean through a DataCallback.
 */
package com.sylavex.lawwisdom.model;

import android.content.Context;

import com.sylavex.lawwisdom.beans.ExpertAskChapterItemBean;

import java.util.HashMap;
import java.util.List;

public class ExpertAskChapterModel {

    Context context;

    public ExpertAskChapterModel(Context context) {
        this.context = context;
    }

    public void getExpertAskGroup(DataCallback<List<ExpertAskChapterItemBean.DataBean>> callback) {
        new HashMap<>();
    }

    public void getExpertAskChild(String chapterId, DataCallback<List<ExpertAskChapterItemBean.DataBean>> callback) {
    }

}
