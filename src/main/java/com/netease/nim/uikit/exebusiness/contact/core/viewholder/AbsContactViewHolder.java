/*
 * Base for contact row views. ContactDataAdapter calls create once per new row, which stores the
 * context and builds the view through the subclass's inflate. refresh is then called each time the
 * row is bound, and receives the adapter so the subclass can query its state.
 */
package com.netease.nim.uikit.exebusiness.contact.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.netease.nim.uikit.exebusiness.contact.core.model.ContactDataAdapter;

/**
 * 联系人列表行的视图：create 时 inflate，每次显示时 refresh
 */
public abstract class AbsContactViewHolder<T> {
    protected Context context;
    private View view;

    public View create(Context context) {
        // The context is stored before inflate, so subclasses may use it during inflation.
        this.context = context;
        view = inflate(LayoutInflater.from(context));
        return view;
    }

    public View getView() {
        return view;
    }

    public abstract View inflate(LayoutInflater inflater);

    public abstract void refresh(ContactDataAdapter adapter, int position, T item);
}
