/*
 * Shows the caller's chosen and other channel lists as two four-column grids. newInstance stores
 * the lists by reference, without copying them or putting them in a Bundle. Taps and drags are not
 * applied to the lists here. Each one goes to the OnChannelListener, and then refresh or
 * notifyItemMoved redraws the grids from those same lists. Call newInstance, then the two setters,
 * then show the dialog. Without a channel listener the grids only display.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.OnChannelListener;
import com.sylavex.lawwisdom.mvp.news.entity.Channel;

import java.util.List;

/**
 * Channel editor of the news home: my channels (drag to reorder, tap to remove, except the fixed
 * ones) and the other channels (tap to add). It shows the home's own lists; the listener makes each
 * change in them and the editor redraws.
 */
public class ChannelDialogFragment extends DialogFragment {
    /**
     * These are the caller's lists, held by reference. They are not in the fragment arguments, so
     * a fragment rebuilt by the system has them null, and onCreateView closes it.
     */
    private List<Channel> selected;
    private List<Channel> unselected;
    private OnChannelListener listener;
    private DialogInterface.OnDismissListener dismissListener;
    private BaseQuickAdapter<Channel, BaseViewHolder> myAdapter;
    private BaseQuickAdapter<Channel, BaseViewHolder> otherAdapter;

    /**
     * Both lists are kept exactly as passed. unselected must not be null when selected is not,
     * because both go straight into adapters.
     */
    public static ChannelDialogFragment newInstance(List<Channel> selected, List<Channel> unselected) {
        ChannelDialogFragment fragment = new ChannelDialogFragment();
        fragment.selected = selected;
        fragment.unselected = unselected;
        return fragment;
    }

    public void setOnChannelListener(OnChannelListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_channel, container, false);
        // A null selected means the dialog has no data, for example after being recreated. It
        // dismisses itself and returns the inflated view with nothing wired to it.
        if (selected == null) {
            dismiss();
            return view;
        }
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        RecyclerView rvMy = view.findViewById(R.id.rv_my_channel);
        RecyclerView rvOther = view.findViewById(R.id.rv_other_channel);
        rvMy.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvOther.setLayoutManager(new GridLayoutManager(getContext(), 4));
        myAdapter = channelAdapter(selected);
        otherAdapter = channelAdapter(unselected);
        rvMy.setAdapter(myAdapter);
        rvOther.setAdapter(otherAdapter);
        // A position in myAdapter is an index in selected, because the adapter shows that very
        // list. Fixed channels (useable "1") ignore taps. Any other channel goes to the listener
        // as (its index, 0), so tapping index 3 asks to move selected[3] to the front of the other
        // list.
        myAdapter.setOnItemClickListener((a, v, position) -> {
            if (!"1".equals(selected.get(position).getUseable()) && listener != null) {
                listener.onMoveToOtherChannel(position, 0);
                refresh();
            }
        });
        // An added channel is placed at the end. The target index is selected.size() read before
        // the move, so with 5 chosen channels the new one lands at index 5.
        otherAdapter.setOnItemClickListener((a, v, position) -> {
            if (listener != null) {
                listener.onMoveToMyChannel(position, selected.size());
                refresh();
            }
        });
        // Drag works in all four directions and only on the my-channel grid. The swipe flags are
        // 0, so swiping is off and onSwiped is never used.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from, @NonNull RecyclerView.ViewHolder to) {
                // The listener reorders the shared list first. The adapter is then told of the
                // same move, so the grid matches the list without a full redraw.
                if (listener != null) {
                    listener.onItemMove(from.getAdapterPosition(), to.getAdapterPosition());
                    myAdapter.notifyItemMoved(from.getAdapterPosition(), to.getAdapterPosition());
                }
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }
        }).attachToRecyclerView(rvMy);
        return view;
    }

    /**
     * Both grids use the same cell, which shows only the channel title.
     */
    private BaseQuickAdapter<Channel, BaseViewHolder> channelAdapter(List<Channel> channels) {
        return new BaseQuickAdapter<Channel, BaseViewHolder>(R.layout.item_channel, channels) {
            @Override
            protected void convert(BaseViewHolder helper, Channel item) {
                helper.setText(R.id.tv_channel, item.title);
            }
        };
    }

    /**
     * Redraws both grids in full, because one tap changes both lists and the exact positions are
     * not tracked here.
     */
    private void refresh() {
        myAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    /**
     * Passes every dismissal, including the one in the null-list case, on to the caller after
     * DialogFragment has done its own handling.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
