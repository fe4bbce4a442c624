/*
 * Presenter that only attaches its view when constructed; it sends no requests and has no other
 * methods.
 */
package com.sylavex.lawwisdom.presenter;

import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.activitys.viewInter.Base64Contract;

/**
 * Base64 文书图片页的 Presenter；图片由页面自己从文书内容解出
 */
public class Base64Presenter extends BasePresenter<Base64Contract.View> {

    public Base64Presenter(Base64Contract.View view) {
        attachView(view);
    }
}
