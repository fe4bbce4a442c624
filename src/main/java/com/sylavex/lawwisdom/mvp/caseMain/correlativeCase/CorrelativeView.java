/*
 * Callbacks through which `CorrelativePresent` delivers results. `showDialog`, `disDialog` and
 * `handleError`, which the presenter also calls, come from `DialogView`.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBean;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBeanAll;
import com.sylavex.lawwisdom.beans.CorrelativeCaseBeanNew;

public interface CorrelativeView extends DialogView {
    void  setCorrlative(CorrelativeCaseBean correlativeCaseBean);
    void  setCorrlativeAll(CorrelativeCaseBeanAll correlativeCaseBeanAll);
    void  setCorrlativeNew(CorrelativeCaseBeanNew ccba);
}
