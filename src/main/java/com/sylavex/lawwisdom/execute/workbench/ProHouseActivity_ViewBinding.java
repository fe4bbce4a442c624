/*
 * Binds a ProHouseActivity to the views of its layout. The two-argument constructor resolves each
 * resource id under a root view and assigns the result to a field of the activity, and unbind sets
 * those same fields back to null. The one-argument constructor supplies the window's decor view as
 * the root, so it works only once the content view has been set. The private target reference
 * connects the two phases: it is set before binding and nulled at the start of unbind, which lets
 * unbind succeed only once. This binding covers 42 fields, more than the other workbench screens,
 * so a layout for this screen must provide every one of those ids.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ProHouseActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null while the binding is live. unbind reads it into a local, then nulls it to
     * record the release.
     */
    private ProHouseActivity target;

    /**
     * Delegates with the window's decor view as the search root, which covers the whole inflated
     * content of the activity.
     */
    public ProHouseActivity_ViewBinding(ProHouseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in order, and the first one that fails stops the constructor.
     * findRequiredViewAsType throws IllegalStateException if the id is missing under source or the
     * found view is not an instance of the given class, and the quoted field name appears in the
     * message.
     */
    public ProHouseActivity_ViewBinding(ProHouseActivity target, View source) {
        // Assigned before the lookups, so a failure part-way leaves the activity with the fields
        // set above the failing line and the rest unchanged.
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
        target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
        target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
        target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
        target.tvFclx = Utils.findRequiredViewAsType(source, R.id.tv_fclx, "field 'tvFclx'", TextView.class);
        target.llFclx = Utils.findRequiredViewAsType(source, R.id.ll_fclx, "field 'llFclx'", LinearLayout.class);
        target.etFczh = Utils.findRequiredViewAsType(source, R.id.et_fczh, "field 'etFczh'", EditText.class);
        target.llFczh = Utils.findRequiredViewAsType(source, R.id.ll_fczh, "field 'llFczh'", LinearLayout.class);
        target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
        target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
        target.tvSousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
        // ivSousuo must be an ImageView, while tvSousuo and llSousuo are checked as TextView and
        // LinearLayout; each check uses only its own id.
        target.ivSousuo = Utils.findRequiredViewAsType(source, R.id.iv_sousuo, "field 'ivSousuo'", ImageView.class);
        target.llSousuo = Utils.findRequiredViewAsType(source, R.id.ll_sousuo, "field 'llSousuo'", LinearLayout.class);
        target.etFwzl = Utils.findRequiredViewAsType(source, R.id.et_fwzl, "field 'etFwzl'", EditText.class);
        target.llFwzl = Utils.findRequiredViewAsType(source, R.id.ll_fwzl, "field 'llFwzl'", LinearLayout.class);
        target.etMj = Utils.findRequiredViewAsType(source, R.id.et_mj, "field 'etMj'", EditText.class);
        target.llMj = Utils.findRequiredViewAsType(source, R.id.ll_mj, "field 'llMj'", LinearLayout.class);
        // etShi, etTing and etWei are three separate EditText lookups, followed by one
        // LinearLayout lookup for ll_hx.
        target.etShi = Utils.findRequiredViewAsType(source, R.id.et_shi, "field 'etShi'", EditText.class);
        target.etTing = Utils.findRequiredViewAsType(source, R.id.et_ting, "field 'etTing'", EditText.class);
        target.etWei = Utils.findRequiredViewAsType(source, R.id.et_wei, "field 'etWei'", EditText.class);
        target.llHx = Utils.findRequiredViewAsType(source, R.id.ll_hx, "field 'llHx'", LinearLayout.class);
        // The class passed here is EditText, so the view with id tv_szlc must be an EditText or a
        // subclass of it.
        target.tvSzlc = Utils.findRequiredViewAsType(source, R.id.tv_szlc, "field 'tvSzlc'", EditText.class);
        target.llSzlc = Utils.findRequiredViewAsType(source, R.id.ll_szlc, "field 'llSzlc'", LinearLayout.class);
        target.etQblc = Utils.findRequiredViewAsType(source, R.id.et_qblc, "field 'etQblc'", EditText.class);
        target.llQblc = Utils.findRequiredViewAsType(source, R.id.ll_qblc, "field 'llQblc'", LinearLayout.class);
        target.tvJzrq = Utils.findRequiredViewAsType(source, R.id.tv_jzrq, "field 'tvJzrq'", TextView.class);
        target.llJzrq = Utils.findRequiredViewAsType(source, R.id.ll_jzrq, "field 'llJzrq'", LinearLayout.class);
        target.etDjjg = Utils.findRequiredViewAsType(source, R.id.et_djjg, "field 'etDjjg'", EditText.class);
        target.llDjjg = Utils.findRequiredViewAsType(source, R.id.ll_djjg, "field 'llDjjg'", LinearLayout.class);
        target.etDjr = Utils.findRequiredViewAsType(source, R.id.et_djr, "field 'etDjr'", EditText.class);
        target.llDjr = Utils.findRequiredViewAsType(source, R.id.ll_djr, "field 'llDjr'", LinearLayout.class);
        // ll_qtxx is bound here as a LinearLayout, and no et_qtxx input is looked up in this
        // binding.
        target.llQtxx = Utils.findRequiredViewAsType(source, R.id.ll_qtxx, "field 'llQtxx'", LinearLayout.class);
        target.tvFcCancel = Utils.findRequiredViewAsType(source, R.id.tv_fc_cancel, "field 'tvFcCancel'", TextView.class);
        target.tvFcSave = Utils.findRequiredViewAsType(source, R.id.tv_fc_save, "field 'tvFcSave'", TextView.class);
        // The lookups do not depend on each other, so et_mc and ll_mc being bound late here gives
        // the same result as binding them earlier.
        target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
        target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", LinearLayout.class);
        // Untyped lookup: only the presence of laft_view is checked, not its class.
        target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
        target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
        target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        // Uses a local copy so the rest of unbind still has the activity after the field is
        // cleared.
        ProHouseActivity target = this.target;
        // Throws on a second call because the first call left the target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the same 42 fields the constructor set. Any field bound above but left out here
        // keeps its view reference after unbind.
        target.topView = null;
        target.recycle = null;
        target.titleTitle = null;
        target.tvAh = null;
        target.llAnhao = null;
        target.tvCwsyr = null;
        target.llCwsyr = null;
        target.tvFclx = null;
        target.llFclx = null;
        target.etFczh = null;
        target.llFczh = null;
        target.etGz = null;
        target.llGz = null;
        target.tvSousuo = null;
        target.ivSousuo = null;
        target.llSousuo = null;
        target.etFwzl = null;
        target.llFwzl = null;
        target.etMj = null;
        target.llMj = null;
        target.etShi = null;
        target.etTing = null;
        target.etWei = null;
        target.llHx = null;
        target.tvSzlc = null;
        target.llSzlc = null;
        target.etQblc = null;
        target.llQblc = null;
        target.tvJzrq = null;
        target.llJzrq = null;
        target.etDjjg = null;
        target.llDjjg = null;
        target.etDjr = null;
        target.llDjr = null;
        target.llQtxx = null;
        target.tvFcCancel = null;
        target.tvFcSave = null;
        target.etMc = null;
        target.llMc = null;
        target.laftView = null;
        target.tvTishiOne = null;
        target.tvTishiTwo = null;
    }
}
