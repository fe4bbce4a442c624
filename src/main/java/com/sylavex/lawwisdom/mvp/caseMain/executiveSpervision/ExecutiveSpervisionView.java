package com.sylavex.lawwisdom.mvp.caseMain.executiveSpervision;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBean;

/**
 * Callbacks of the case supervision list (执行监督).
 */
public interface ExecutiveSpervisionView extends DialogView {
    void setExecutiveSpervision(CorrelativeCaseBean correlativeCaseBean);
}
