package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea;

/**
 * Row of the organisation tree in which the members of an exchange area (交流区) are picked: the
 * same row as in the top-contacts picker.
 */
public class MBranchViewBinder extends com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MBranchViewBinder {
}
