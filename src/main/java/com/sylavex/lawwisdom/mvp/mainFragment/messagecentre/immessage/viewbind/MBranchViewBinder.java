package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

/**
 * Rows of MBranchNode in the people pickers; drawn like the address book's rows.
 */
public class MBranchViewBinder extends NewMBranchViewBinder {
}
