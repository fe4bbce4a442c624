package com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceContentActivity;

import com.sylavex.lawwisdom.Base.BasePresenter;

/**
 * Presenter of the feedback detail; the screen loads the detail itself.
 */
public class AdviceContentPresenter extends BasePresenter<AdviceContentView> {
    public AdviceContentPresenter(AdviceContentView view) {
        attachView(view);
    }
}
