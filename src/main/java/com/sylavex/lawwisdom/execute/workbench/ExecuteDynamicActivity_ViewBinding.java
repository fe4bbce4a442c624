/*
 * Binds the three view fields of ExecuteDynamicActivity by resource id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. A missing id or a wrong
 * view type fails with an exception that names the field.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExecuteDynamicActivity_ViewBinding implements Unbinder {
    private ExecuteDynamicActivity target;

    public ExecuteDynamicActivity_ViewBinding(ExecuteDynamicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExecuteDynamicActivity_ViewBinding(ExecuteDynamicActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
        target.rcvExe = Utils.findRequiredViewAsType(source, R.id.rcv_exe, "field 'rcvExe'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        ExecuteDynamicActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws instead
        // of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.rcvExe = null;
        target.emptyView = null;
    }
}
