package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;

/**
 * Answer of /customer/feedback (saving a feedback).
 */
public class AdviceFeedbackCommitBean extends ExecuteBaseBean {
}
