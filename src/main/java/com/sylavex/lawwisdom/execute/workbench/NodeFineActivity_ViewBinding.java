/*
 * Binds the views of the NodeFineActivity layout to the activity's fields and attaches a click
 * handler to the location text, then undoes all of this in unbind. The constructor looks up each
 * required view by resource ID under a source view and casts it to the field's type. A missing or
 * wrongly typed view throws, with the quoted field description in the message. Construct the
 * binding once, after the layout is in place, and call unbind at most once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeFineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; null means the bindings were already
   * cleared.
   */
  private NodeFineActivity target;

  /**
   * Kept separately so unbind can still reach the location view to detach its listener after the
   * activity's field has been nulled.
   */
  private View tvLocationView;

  public NodeFineActivity_ViewBinding(NodeFineActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public NodeFineActivity_ViewBinding(final NodeFineActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the error description names both.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.llBzxr = Utils.findRequiredViewAsType(source, R.id.ll_bzxr, "field 'llBzxr'", LinearLayout.class);
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.llStartTime = Utils.findRequiredViewAsType(source, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    target.llEndTime = Utils.findRequiredViewAsType(source, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    target.mTvFine = Utils.findRequiredViewAsType(source, R.id.tv_fine, "field 'mTvFine'", TextView.class);
    target.mLlFine = Utils.findRequiredViewAsType(source, R.id.ll_fine, "field 'mLlFine'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NodeFineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any second unbind call hit the guard above.
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.tvBzxr = null;
    target.tvLocation = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etReason = null;
    target.tvSave = null;
    target.llAnhao = null;
    target.llBzxr = null;
    target.tvSelectLocation = null;
    target.llStartTime = null;
    target.llEndTime = null;
    target.mTvFine = null;
    target.mLlFine = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
