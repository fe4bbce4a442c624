/*
 * Binds SelectDeliverTypeActivity's topview and rvDeliverType fields to views in its layout and
 * clears them again on unbind. The one-argument constructor searches the window decor view, so
 * setContentView must have run first. A missing id or a wrong view type throws
 * IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SelectDeliverTypeActivity_ViewBinding implements Unbinder {

    private SelectDeliverTypeActivity target;

    public SelectDeliverTypeActivity_ViewBinding(SelectDeliverTypeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectDeliverTypeActivity_ViewBinding(SelectDeliverTypeActivity target, View source) {
        this.target = target;

        target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
        target.rvDeliverType = Utils.findRequiredViewAsType(source, R.id.rv_deliver_type, "field 'rvDeliverType'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // target is nulled before the fields are cleared, so a second unbind() call throws instead
        // of repeating the work.
        SelectDeliverTypeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topview = null;
        target.rvDeliverType = null;
    }
}
