/*
 * Presenter that only attaches the given CaseUnEndView when it is built; it sends no requests of
 * its own.
 */
package com.sylavex.lawwisdom.execute.casesearch.p;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.execute.casesearch.v.CaseUnEndView;

public class CaseEndPresent extends BasePresenter<CaseUnEndView> {
    public CaseEndPresent(CaseUnEndView view) {
        attachView(view);
    }
}
