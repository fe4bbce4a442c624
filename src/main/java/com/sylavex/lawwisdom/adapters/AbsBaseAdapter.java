package com.sylavex.lawwisdom.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: keeps the rows (mDataHolders) and the inflater of the hosting
 * activity; a subclass binds the rows in getView and opens one in open(position).
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {

    protected FragmentActivity mActivity;
    protected LayoutInflater mInflater;
    protected List<T> mDataHolders = new ArrayList<>();

    public AbsBaseAdapter(FragmentActivity activity, int itemRes) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
    }

    /** Opens the row at position (its detail screen, player, ...). */
    public abstract void open(int position);

    /**
     * Shows the rows in listView; a tap on a row opens it. Header views of the list (the pull
     * to refresh header) are not rows.
     */
    public void initializedSetters(final ListView listView) {
        listView.setAdapter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int row = position - listView.getHeaderViewsCount();
                if (row >= 0 && row < mDataHolders.size()) {
                    open(row);
                }
            }
        });
    }

    public void addHolder(T holder) {
        mDataHolders.add(holder);
        notifyDataSetChanged();
    }

    /** Inserts one row at index. */
    public void addHolders(T holder, int index) {
        mDataHolders.add(index, holder);
        notifyDataSetChanged();
    }

    public void addHolders(List<T> holders) {
        addHolders(holders, false);
    }

    /** Appends the rows; with clear the old rows are dropped first (a refresh). */
    public void addHolders(List<T> holders, boolean clear) {
        if (clear) {
            mDataHolders.clear();
        }
        if (holders != null) {
            mDataHolders.addAll(holders);
        }
        notifyDataSetChanged();
    }

    /** Inserts the rows at index (older messages go to the top). */
    public void addHolders(List<T> holders, int index) {
        if (holders != null) {
            mDataHolders.addAll(index, holders);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mDataHolders.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataHolders.size();
    }

    @Override
    public T getItem(int position) {
        return mDataHolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
