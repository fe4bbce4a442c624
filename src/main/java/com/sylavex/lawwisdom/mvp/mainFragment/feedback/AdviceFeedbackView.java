/*
 * Results AdviceFeedbackPresenter hands to the feedback screen, on top of the dialog methods
 * inherited from DialogView.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.PageBean;

public interface AdviceFeedbackView extends DialogView {

    public void saveFeedback();

    public void feedbacks(PageBean<AdviceFeedbackBean> bean);

    public void feedbacksFunctions(AdviceFeedbackFunctionBean adviceFeedbackFunctionBean);

    public void saveFeedBackCommit(AdviceFeedbackCommitBean bean);

}
