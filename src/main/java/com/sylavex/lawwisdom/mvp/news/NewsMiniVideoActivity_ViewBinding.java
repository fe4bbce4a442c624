/*
 * Looks up the three views that NewsMiniVideoActivity annotates with @BindView, by id, and assigns
 * them to its fields; unbind clears those fields again.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsMiniVideoActivity_ViewBinding implements Unbinder {
    private NewsMiniVideoActivity target;

    public NewsMiniVideoActivity_ViewBinding(NewsMiniVideoActivity target) {
        // With no explicit root, views are searched under the window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public NewsMiniVideoActivity_ViewBinding(NewsMiniVideoActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rvMini = Utils.findRequiredViewAsType(source, R.id.rv_mini, "field 'rvMini'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        NewsMiniVideoActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.rvMini = null;
        target.emptyView = null;
    }
}
