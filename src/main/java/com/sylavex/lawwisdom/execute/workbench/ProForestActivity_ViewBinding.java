/*
 * Binds a ProForestActivity to the views in its layout. Each view is found by resource id under a
 * root view and stored directly in a field of the activity, and unbind later clears those fields.
 * The one-argument constructor uses the window's decor view as the root and passes it to the
 * two-argument constructor, which does every lookup. The target field is shared between
 * construction and unbind and marks whether the binding is still live, so unbind can succeed only
 * once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ProForestActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads it to reach the activity and then nulls
     * it to mark the binding as released.
     */
    private ProForestActivity target;

    /**
     * Searches the whole window, so the activity's content view must already be set or the first
     * required lookup fails.
     */
    public ProForestActivity_ViewBinding(ProForestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws IllegalStateException if source has no view with
     * that id or the view is not an instance of the given class. The quoted field name goes into
     * the message, so a layout missing any one of these ids stops construction at that line.
     */
    public ProForestActivity_ViewBinding(ProForestActivity target, View source) {
        // Stored before the lookups, so if one of them throws, the activity keeps the fields
        // already assigned above the failing line.
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
        target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
        target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
        target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
        // Each et_ input and the ll_ layout with the same suffix are looked up separately, so the
        // activity holds references to both.
        target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
        target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", LinearLayout.class);
        target.etWz = Utils.findRequiredViewAsType(source, R.id.et_wz, "field 'etWz'", EditText.class);
        target.llWz = Utils.findRequiredViewAsType(source, R.id.ll_wz, "field 'llWz'", LinearLayout.class);
        target.etSl = Utils.findRequiredViewAsType(source, R.id.et_sl, "field 'etSl'", EditText.class);
        target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
        target.etJldw = Utils.findRequiredViewAsType(source, R.id.et_jldw, "field 'etJldw'", EditText.class);
        target.llJldw = Utils.findRequiredViewAsType(source, R.id.ll_jldw, "field 'llJldw'", LinearLayout.class);
        target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
        target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
        target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
        target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
        target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
        target.tvSlCancel = Utils.findRequiredViewAsType(source, R.id.tv_sl_cancel, "field 'tvSlCancel'", TextView.class);
        target.tvSlSave = Utils.findRequiredViewAsType(source, R.id.tv_sl_save, "field 'tvSlSave'", TextView.class);
        // Untyped lookup: any View is accepted for laft_view, and only a missing id makes it
        // throw.
        target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
        target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
        target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before clearing the field, so the lines below can still
        // reach the activity after the binding is marked released.
        ProForestActivity target = this.target;
        // A second unbind sees null here and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 25 fields the constructor assigned. A field added to one list must also
        // be added to the other, or the activity keeps that view after unbind.
        target.topView = null;
        target.recycle = null;
        target.titleTitle = null;
        target.tvAh = null;
        target.llAnhao = null;
        target.tvCwsyr = null;
        target.llCwsyr = null;
        target.etMc = null;
        target.llMc = null;
        target.etWz = null;
        target.llWz = null;
        target.etSl = null;
        target.llSl = null;
        target.etJldw = null;
        target.llJldw = null;
        target.etGz = null;
        target.llGz = null;
        target.numOne = null;
        target.numTwo = null;
        target.etQtxx = null;
        target.tvSlCancel = null;
        target.tvSlSave = null;
        target.laftView = null;
        target.tvTishiOne = null;
        target.tvTishiTwo = null;
    }
}
