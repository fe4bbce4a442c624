package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.treelib;

/**
 * Value of a tree row. Its layout id picks the binder of the adapter that draws it (the binder
 * with the same layout id).
 */
public interface MLayoutItem {
    int getLayoutId();
}
