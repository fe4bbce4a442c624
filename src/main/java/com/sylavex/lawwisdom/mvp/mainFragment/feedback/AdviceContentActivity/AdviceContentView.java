/*
 * Screen side of the feedback detail; feedbackContent receives one feedback of the old API.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceContentActivity;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.mvp.mainFragment.feedback.AdviceFeedbackBean;

/**
 * View of a feedback's detail.
 */
public interface AdviceContentView extends DialogView {
    void feedbackContent(AdviceFeedbackBean bean);
}
