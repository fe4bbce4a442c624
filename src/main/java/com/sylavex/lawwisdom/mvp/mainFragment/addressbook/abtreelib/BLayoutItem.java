package com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abtreelib;

/**
 * Value of a row of the address book tree; its layout id picks the binder that draws it.
 */
public interface BLayoutItem {
    int getLayoutId();
}
