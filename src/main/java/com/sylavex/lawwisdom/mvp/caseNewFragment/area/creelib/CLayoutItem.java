package com.sylavex.lawwisdom.mvp.caseNewFragment.area.creelib;

/**
 * Value of a row of the court tree; its layout id picks the binder that draws it.
 */
public interface CLayoutItem {
    int getLayoutId();
}
