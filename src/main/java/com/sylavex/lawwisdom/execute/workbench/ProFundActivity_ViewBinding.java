/*
 * Binds a ProFundActivity to its layout's views by looking up each resource id under a root view
 * and writing the result into the matching activity field. unbind reverses this. The one-argument
 * constructor roots the search at the decor view and delegates, and the stored target decides
 * whether unbind may still run.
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

public class ProFundActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind sets it to null. That null state is what makes any
     * later unbind call throw.
     */
    private ProFundActivity target;

    /**
     * Needs the activity's content view to be set already, because the search starts at the
     * window's decor view.
     */
    public ProFundActivity_ViewBinding(ProFundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. A missing id, or a view that is not an instance of the given
     * class, throws IllegalStateException naming the quoted field, and the remaining lookups are
     * skipped.
     */
    public ProFundActivity_ViewBinding(ProFundActivity target, View source) {
        this.target = target;

        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
        target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
        target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
        target.tvCwsyr = Utils.findRequiredViewAsType(source, R.id.tv_cwsyr, "field 'tvCwsyr'", TextView.class);
        target.llCwsyr = Utils.findRequiredViewAsType(source, R.id.ll_cwsyr, "field 'llCwsyr'", LinearLayout.class);
        target.etMc = Utils.findRequiredViewAsType(source, R.id.et_mc, "field 'etMc'", EditText.class);
        target.llMc = Utils.findRequiredViewAsType(source, R.id.ll_mc, "field 'llMc'", LinearLayout.class);
        // et_fe and ll_fe are bound in the same way as the name and work pairs in the other
        // workbench bindings.
        target.etFe = Utils.findRequiredViewAsType(source, R.id.et_fe, "field 'etFe'", EditText.class);
        target.llFe = Utils.findRequiredViewAsType(source, R.id.ll_fe, "field 'llFe'", LinearLayout.class);
        target.etGz = Utils.findRequiredViewAsType(source, R.id.et_gz, "field 'etGz'", EditText.class);
        target.llGz = Utils.findRequiredViewAsType(source, R.id.ll_gz, "field 'llGz'", LinearLayout.class);
        target.numOne = Utils.findRequiredViewAsType(source, R.id.num_one, "field 'numOne'", TextView.class);
        target.numTwo = Utils.findRequiredViewAsType(source, R.id.num_two, "field 'numTwo'", TextView.class);
        target.etQtxx = Utils.findRequiredViewAsType(source, R.id.et_qtxx, "field 'etQtxx'", EditText.class);
        target.tvJjCancel = Utils.findRequiredViewAsType(source, R.id.tv_jj_cancel, "field 'tvJjCancel'", TextView.class);
        target.tvJjSave = Utils.findRequiredViewAsType(source, R.id.tv_jj_save, "field 'tvJjSave'", TextView.class);
        // Uses the untyped lookup, so laft_view can be any kind of View.
        target.laftView = Utils.findRequiredView(source, R.id.laft_view, "field 'laftView'");
        target.tvTishiOne = Utils.findRequiredViewAsType(source, R.id.tv_tishi_one, "field 'tvTishiOne'", TextView.class);
        target.tvTishiTwo = Utils.findRequiredViewAsType(source, R.id.tv_tishi_two, "field 'tvTishiTwo'", TextView.class);
    }

    @Override
    public void unbind() {
        ProFundActivity target = this.target;
        // Guards against a second unbind, since the target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the 21 fields assigned in the constructor, so the two lists must be kept
        // in step.
        target.topView = null;
        target.recycle = null;
        target.titleTitle = null;
        target.tvAh = null;
        target.llAnhao = null;
        target.tvCwsyr = null;
        target.llCwsyr = null;
        target.etMc = null;
        target.llMc = null;
        target.etFe = null;
        target.llFe = null;
        target.etGz = null;
        target.llGz = null;
        target.numOne = null;
        target.numTwo = null;
        target.etQtxx = null;
        target.tvJjCancel = null;
        target.tvJjSave = null;
        target.laftView = null;
        target.tvTishiOne = null;
        target.tvTishiTwo = null;
    }
}
