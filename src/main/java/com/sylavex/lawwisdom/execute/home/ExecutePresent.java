/*
 * Only attaches the given view and defines no requests of its own.
 */
package com.sylavex.lawwisdom.execute.home;

import com.sylavex.lawwisdom.Base.BasePresenter;

/**
 * 执行首页的 Presenter
 */
public class ExecutePresent extends BasePresenter<ExecuteView> {

    public ExecutePresent(ExecuteView view) {
        attachView(view);
    }
}
