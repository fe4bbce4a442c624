package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib;

/**
 * Value of a row of the court tree; its layout id picks the binder that draws it.
 */
public interface SLayoutItem {
    int getLayoutId();
}
