/*
 * Contact select row holder fixed to multi mode, so the checkbox icon shows.
 */
package com.netease.nim.uikit.exebusiness.contact.selector.viewholder;

public class ContactsMultiSelectHolder extends ContactsSelectHolder {

    public ContactsMultiSelectHolder() {
        super(true);
    }
}
