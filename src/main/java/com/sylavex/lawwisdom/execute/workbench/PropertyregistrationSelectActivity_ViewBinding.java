/*
 * Fills the activity's three view fields by id and clears them again on unbind; the one-argument
 * constructor searches the window's decor view.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PropertyregistrationSelectActivity_ViewBinding implements Unbinder {
    private PropertyregistrationSelectActivity target;

    public PropertyregistrationSelectActivity_ViewBinding(PropertyregistrationSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if the id is absent or the view has a different type, so the layout must
     * contain all three views.
     */
    public PropertyregistrationSelectActivity_ViewBinding(PropertyregistrationSelectActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
        target.rccycle = Utils.findRequiredViewAsType(source, R.id.rccycle, "field 'rccycle'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);

    }

    /**
     * Clears target before the fields, so a second unbind throws instead of running again.
     */
    @Override
    public void unbind() {
        PropertyregistrationSelectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.rccycle = null;
        target.emptyView = null;

    }
}
