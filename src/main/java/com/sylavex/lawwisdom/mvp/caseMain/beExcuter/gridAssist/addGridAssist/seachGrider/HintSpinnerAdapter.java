package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

/**
 * Wraps a spinner adapter with a hint row ("请选择", the given layout) in front: position 0 is the
 * hint and item i of the wrapped adapter is at position i + 1.
 */
public class HintSpinnerAdapter implements SpinnerAdapter, ListAdapter {
    private static final int HINT_POSITION = 0;

    private final SpinnerAdapter adapter;
    private final Context context;
    private final int hintLayout;
    private final LayoutInflater inflater;

    public HintSpinnerAdapter(SpinnerAdapter spinnerAdapter, int hintLayout, Context context) {
        this.adapter = spinnerAdapter;
        this.context = context;
        this.hintLayout = hintLayout;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return adapter.getCount() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == HINT_POSITION ? null : adapter.getItem(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position >= 1 ? adapter.getItemId(position - 1) : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (position == HINT_POSITION) {
            return inflater.inflate(hintLayout, parent, false);
        }
        // the hint row is a different view, so the wrapped adapter never gets it back
        return adapter.getView(position - 1, null, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == HINT_POSITION) {
            // an empty row in the drop-down: the hint is not a choice
            return new View(context);
        }
        return adapter.getDropDownView(position - 1, null, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != HINT_POSITION;
    }
}
