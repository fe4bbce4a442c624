/*
 * Adds multi-selection to ContactDataAdapter. Selected contact ids are kept in a set, so the
 * selection follows the contact rather than the row position and survives setItems.
 */
package com.netease.nim.uikit.exebusiness.contact.selector.adapter;

import com.netease.nim.uikit.exebusiness.contact.core.item.ContactItem;
import com.netease.nim.uikit.exebusiness.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.exebusiness.contact.core.viewholder.AbsContactViewHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * 可多选的联系人列表
 */
public class ContactSelectAdapter extends ContactDataAdapter {
    /**
     * Holds contact ids, not positions.
     */
    private final Set<String> selected = new HashSet<>();

    public ContactSelectAdapter(Class<? extends AbsContactViewHolder<ContactItem>> holderClass) {
        super(holderClass);
    }

    public boolean isSelected(int position) {
        return selected.contains(getItem(position).getContact().getContactId());
    }

    /** 切换一行的选中状态 */
    public void toggle(int position) {
        String id = getItem(position).getContact().getContactId();
        // remove returns false when the id was not selected, so the same call either unselects or
        // selects. Toggling a row twice leaves it unselected.
        if (!selected.remove(id)) {
            selected.add(id);
        }
        // Redraws the rows so their holders can read the new isSelected state.
        notifyDataSetChanged();
    }
}
