package com.sylavex.lawwisdom.mvp.court.casetree.bean;

/**
 * Value of a row of the court tree; its layout id picks the binder that draws it.
 */
public interface LayoutItem {
    int getLayoutId();
}
