package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind;

/**
 * Rows of MOrganizationNode in the people pickers; drawn like the address book's rows.
 */
public class MOrganizationViewBinder extends NewMOrganizationViewBinder {
}
