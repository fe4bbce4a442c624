/*
 * Wraps one IContact as a row of the contact list. The contact is fixed at construction and is
 * only read after that.
 */
package com.netease.nim.uikit.exebusiness.contact.core.item;

import com.netease.nim.uikit.exebusiness.contact.core.model.IContact;

/**
 * 联系人列表中的一行
 */
public class ContactItem {
    private final IContact contact;

    public ContactItem(IContact contact) {
        this.contact = contact;
    }

    public IContact getContact() {
        return contact;
    }
}
