package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.content.Context;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.fragments.main.viewInter.ExpertAskChapterView;

/**
 * Presenter of the Q&A chapters (问答大全); the fragment loads the chapters and their children itself.
 */
public class ExpertAskChapterPresenter extends BasePresenter<ExpertAskChapterView> {

    public ExpertAskChapterPresenter(ExpertAskChapterView view, Context context) {
        attachView(view);
    }
}
