/*
 * Looks up the activity's top bar, list and empty view by id and clears them on unbind.
 * HLiveActivity gets this binder from ButterKnife.bind(this) and unbinds it in onDestroy.
 */
package com.sylavex.lawwisdom.mvp.live;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class HLiveActivity_ViewBinding implements Unbinder {
    private HLiveActivity target;

    public HLiveActivity_ViewBinding(HLiveActivity target) {
        // The one-argument form searches the whole window through its decor view, so it only finds
        // the views after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public HLiveActivity_ViewBinding(HLiveActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rvLiveList = Utils.findRequiredViewAsType(source, R.id.rv_live_list, "field 'rvLiveList'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        HLiveActivity target = this.target;
        // Unbinding twice throws, since the first call clears target; onDestroy unbinds only once,
        // behind its null check on bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.rvLiveList = null;
        target.emptyView = null;
    }
}
