package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

/**
 * Rows of MRootNode in the people pickers; drawn like the address book's rows.
 */
public class MRootViewBinder extends NewMRootViewBinder {
}
