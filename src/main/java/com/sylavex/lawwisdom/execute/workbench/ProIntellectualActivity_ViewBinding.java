/*
 * Binds a ProIntellectualActivity to its layout's views by finding each resource id under a root
 * view and assigning the result to an activity field. unbind clears those fields again. The
 * one-argument constructor uses the decor view as the root and delegates, and the target reference
 * records whether the binding is still live.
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

public class ProIntellectualActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. Setting it to null marks the binding as released
     * and makes any repeat unbind throw.
     */
    private ProIntellectualActivity target;

    /**
     * Searches from the window's decor view, so the layout has to be set on the activity before
     * this is called.
     */
    public ProIntellectualActivity_ViewBinding(ProIntellectualActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException if the id is absent or the view is not an
     * instance of the given class. The quoted field name is included in the message, and no later
     * lookup runs.
     */
    public ProIntellectualActivity_ViewBinding(ProIntellectualActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
        target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
        target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
        target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
        target.tvZzlx = Utils.findRequiredViewAsType(source, R.id.tv_zzlx, "field 'tvZzlx'", TextView.class);
        // Reads id ll_zlx into field llZlx. The id and the field name match each other here, not
        // the tv_zzlx line above.
        target.llZlx = Utils.findRequiredViewAsType(source, R.id.ll_zlx, "field 'llZlx'", LinearLayout.class);
        target.llZzhm = Utils.findRequiredViewAsType(source, R.id.ll_zzhm, "field 'llZzhm'", LinearLayout.class);
        target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
        target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", LinearLayout.class);
        target.etJldw = Utils.findRequiredViewAsType(source, R.id.et_jldw, "field 'etJldw'", EditText.class);
        target.llJldw = Utils.findRequiredViewAsType(source, R.id.ll_jldw, "field 'llJldw'", LinearLayout.class);
        target.etSl = Utils.findRequiredViewAsType(source, R.id.et_sl, "field 'etSl'", EditText.class);
        target.llSl = Utils.findRequiredViewAsType(source, R.id.ll_sl, "field 'llSl'", LinearLayout.class);
        target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
        target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
        target.tvZsCancel = Utils.findRequiredViewAsType(source, R.id.tv_zs_cancel, "field 'tvZsCancel'", TextView.class);
        target.tvZsSave = Utils.findRequiredViewAsType(source, R.id.tv_zs_save, "field 'tvZsSave'", TextView.class);
        // et_zzhm is looked up after the cancel and save views, but because the lookups are
        // independent, the order has no effect on the result.
        target.etZzhm = Utils.findRequiredViewAsType(source, R.id.et_zzhm, "field 'etZzhm'", EditText.class);
        // Untyped lookup, so laft_view may be any View subclass.
        target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
        target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
        target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the target to a local before nulling the field, so the lines below can still
        // reach the activity.
        ProIntellectualActivity target = this.target;
        // A repeated unbind reaches this line with null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same 24 fields the constructor assigned, so adding a binding means adding a
        // matching line here.
        target.topView = null;
        target.recycle = null;
        target.titleTitle = null;
        target.tvAh = null;
        target.llAnhao = null;
        target.tvCwsyr = null;
        target.llCwsyr = null;
        target.tvZzlx = null;
        target.llZlx = null;
        target.llZzhm = null;
        target.etMc = null;
        target.llMc = null;
        target.etJldw = null;
        target.llJldw = null;
        target.etSl = null;
        target.llSl = null;
        target.etGz = null;
        target.llGz = null;
        target.tvZsCancel = null;
        target.tvZsSave = null;
        target.etZzhm = null;
        target.laftView = null;
        target.tvTishiOne = null;
        target.tvTishiTwo = null;
    }
}
