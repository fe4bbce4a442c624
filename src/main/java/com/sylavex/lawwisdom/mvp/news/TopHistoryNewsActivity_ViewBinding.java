/*
 * Binds the topview, rvNewsTop and emptyView fields of TopHistoryNewsActivity from their layout
 * ids, failing on a missing or wrongly typed view, and releases them on unbind.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class TopHistoryNewsActivity_ViewBinding implements Unbinder {
    private TopHistoryNewsActivity target;

    public TopHistoryNewsActivity_ViewBinding(TopHistoryNewsActivity target) {
        // Uses the window's decor view as the search root, which requires the content view to be
        // set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public TopHistoryNewsActivity_ViewBinding(TopHistoryNewsActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rvNewsTop = Utils.findRequiredViewAsType(source, R.id.rv_news_top, "field 'rvNewsTop'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        TopHistoryNewsActivity target = this.target;
        // A repeated unbind throws, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.rvNewsTop = null;
        target.emptyView = null;
    }
}
