package com.sylavex.lawwisdom.Base;

/**
 * Base of the presenters: holds the view between attachView and detachView.
 */
public class BasePresenter<V> {
    public V mvpView;

    public void attachView(V mvpView) {
        this.mvpView = mvpView;
    }

    public void detachView() {
        this.mvpView = null;
    }
}
