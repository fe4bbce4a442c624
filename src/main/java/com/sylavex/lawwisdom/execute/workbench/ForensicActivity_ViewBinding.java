/*
 * Binds the nine view fields of ForensicActivity by resource id from the given root view, which is
 * the decor view in the one-argument form, and clears each of them on unbind.
 * findRequiredViewAsType fails with an exception naming the field when the id is absent or the
 * view has another type. llSqr and tvBzxr are bound like the rest even though they are declared
 * after the other fields.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class ForensicActivity_ViewBinding implements Unbinder {
    private ForensicActivity target;

    public ForensicActivity_ViewBinding(ForensicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ForensicActivity_ViewBinding(ForensicActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewRightTextLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
        target.llSqr = Utils.findRequiredViewAsType(source, R.id.ll_sqr, "field 'llSqr'", LinearLayout.class);
        target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
        target.llCaseBzxrItem = Utils.findRequiredViewAsType(source, R.id.ll_case_bzxr_item, "field 'llCaseBzxrItem'", LinearLayout.class);
        // The field is declared as a plain View, so it is fetched without a type cast.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    }

    @Override
    public void unbind() {
        ForensicActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of clearing the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topView = null;
        target.recycle = null;
        target.name = null;
        target.tvSqr = null;
        target.llSqr = null;
        target.tvBzxr = null;
        target.llCaseBzxrItem = null;
        target.view = null;
        target.emptyView = null;
    }
}
