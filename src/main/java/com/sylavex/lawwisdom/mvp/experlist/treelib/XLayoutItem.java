package com.sylavex.lawwisdom.mvp.experlist.treelib;

/**
 * Value of a row of the expert tree; its layout id picks the binder that draws it.
 */
public interface XLayoutItem {
    int getLayoutId();
}
