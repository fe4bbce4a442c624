/*
 * Contract for an entry in the contact list: an id, a display name and one of the three type
 * constants.
 */
package com.netease.nim.uikit.exebusiness.contact.core.model;

/**
 * 联系人：好友、群或其他
 */
public interface IContact {
    int TYPE_FRIEND = 1;
    int TYPE_TEAM = 2;
    int TYPE_CONTACT = 3;

    String getContactId();

    /** TYPE_FRIEND、TYPE_TEAM 或 TYPE_CONTACT */
    int getContactType();

    String getDisplayName();
}
