/*
 * Connects ProMoreActivity's @BindView fields to views found by id under a root view, and clears
 * them again. The constructor assigns every field at once with required lookups. unbind sets each
 * field back to null and detaches the target, so it can run only once per binding.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ProMoreActivity_ViewBinding implements Unbinder {
  private ProMoreActivity target;

  /**
   * The one-argument form searches from the activity window's decor view, so every id must be
   * inside the content set by setContentView.
   */
  public ProMoreActivity_ViewBinding(ProMoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProMoreActivity_ViewBinding(ProMoreActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has another type, using the quoted
    // field name in its message, so a layout that drops any of these ids fails when bound.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'llAdd'", LinearLayout.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", RelativeLayout.class);
    target.rccycle = Utils.findRequiredViewAsType(source, R.id.rccycle, "field 'rccycle'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    target.llCaseBzxrItem = Utils.findRequiredViewAsType(source, R.id.ll_case_bzxr_item, "field 'llCaseBzxrItem'", RelativeLayout.class);
    target.tvCbrTitle = Utils.findRequiredViewAsType(source, R.id.tv_cbr_title, "field 'tvCbrTitle'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.llCbr = Utils.findRequiredViewAsType(source, R.id.ll_cbr, "field 'llCbr'", RelativeLayout.class);
    target.tvSqrTitle = Utils.findRequiredViewAsType(source, R.id.tv_sqr_title, "field 'tvSqrTitle'", TextView.class);
    target.tvSqr = Utils.findRequiredViewAsType(source, R.id.tv_sqr, "field 'tvSqr'", TextView.class);
    target.llSqr = Utils.findRequiredViewAsType(source, R.id.ll_sqr, "field 'llSqr'", RelativeLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is cleared first, so a second unbind throws
    // IllegalStateException instead of nulling the fields twice.
    ProMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them throws
    // NullPointerException.
    target.topView = null;
    target.llAdd = null;
    target.llOne = null;
    target.rccycle = null;
    target.emptyView = null;
    target.name = null;
    target.tvBzxr = null;
    target.llCaseBzxrItem = null;
    target.tvCbrTitle = null;
    target.tvCbr = null;
    target.llCbr = null;
    target.tvSqrTitle = null;
    target.tvSqr = null;
    target.llSqr = null;
    target.lay = null;
    target.refreshLayout = null;
  }
}
