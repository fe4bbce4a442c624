package com.sylavex.lawwisdom.mvp.mainFragment.about;

import com.sylavex.lawwisdom.Base.BasePresenter;

/**
 * Presenter of the about screen; the screen builds its QR-code list itself.
 */
public class AboutPersenter extends BasePresenter<AboutContract.View> {
    public AboutPersenter(AboutContract.View view) {
        attachView(view);
    }
}
