package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

/**
 * Rows of MLeafNode in the people pickers; drawn like the address book's rows.
 */
public class MLeafViewBinder extends NewMLeafViewBinder {
}
