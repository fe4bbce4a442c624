/*
 * ListView adapter over ContactItem rows. setItems replaces the whole list. getView creates one
 * holder by reflection from holderClass for each new row view, then asks it to refresh with the
 * adapter, the position and the item. isEnabled turns down rows whose contact id was passed to
 * disable.
 */
package com.netease.nim.uikit.exebusiness.contact.core.model;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.exebusiness.contact.core.item.ContactItem;
import com.netease.nim.uikit.exebusiness.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人列表；每行由 holderClass 的一个实例显示，disabled 中的联系人不可选
 */
public class ContactDataAdapter extends BaseAdapter {
    /**
     * Protected so subclasses can read the rows. Only setItems replaces its contents.
     */
    protected final List<ContactItem> items = new ArrayList<>();
    /**
     * Must have a public no-argument constructor, because getView creates holders with
     * newInstance.
     */
    private final Class<? extends AbsContactViewHolder<ContactItem>> holderClass;
    /**
     * Ids stay disabled across setItems calls; nothing here removes them.
     */
    private final Set<String> disabled = new HashSet<>();

    public ContactDataAdapter(Class<? extends AbsContactViewHolder<ContactItem>> holderClass) {
        this.holderClass = holderClass;
    }

    public void setItems(List<ContactItem> list) {
        // The list's elements are copied in, so later changes to the caller's list do not show
        // until setItems is called again.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void disable(String contactId) {
        // Does not notify the list, so rows already drawn pick up the change only on their next
        // redraw.
        disabled.add(contactId);
    }

    @Override
    public boolean isEnabled(int position) {
        return !disabled.contains(items.get(position).getContact().getContactId());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ContactItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setItems.
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactViewHolder<ContactItem> holder;
        if (convertView == null) {
            try {
                holder = holderClass.newInstance();
            } catch (Exception e) {
                // A holder class that cannot be created is rethrown unchecked and stops the draw.
                throw new IllegalStateException(e);
            }
            convertView = holder.create(parent.getContext());
            // The holder rides on the view's tag, so a recycled convertView brings its own holder
            // back.
            convertView.setTag(holder);
        } else {
            holder = (AbsContactViewHolder<ContactItem>) convertView.getTag();
        }
        // Runs on every bind, for new and recycled views alike.
        holder.refresh(this, position, getItem(position));
        return convertView;
    }
}
