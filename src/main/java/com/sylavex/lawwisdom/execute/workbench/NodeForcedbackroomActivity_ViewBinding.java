/*
 * Binds the views of a NodeForcedbackroomActivity layout into the activity's fields by resource
 * id, and sends clicks on the tv_location view to the activity's onClick. All lookups happen in
 * the constructor and are required: a missing id or a view of an unexpected class makes
 * ButterKnife's Utils throw. unbind reverses the binding by nulling every bound field and
 * detaching the single listener. The shared target field enforces that unbind runs once.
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

public class NodeForcedbackroomActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; the null check there depends on it.
   */
  private NodeForcedbackroomActivity target;

  /**
   * The tv_location view gets a click listener, so it is held here for unbind to detach.
   */
  private View tvLocationView;

  /**
   * Uses the decor view as the search root, which works only after setContentView has inflated the
   * layout.
   */
  public NodeForcedbackroomActivity_ViewBinding(NodeForcedbackroomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeForcedbackroomActivity_ViewBinding(final NodeForcedbackroomActivity target,
      View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvBzxr = Utils.findRequiredViewAsType(source, R.id.tv_bzxr, "field 'tvBzxr'", TextView.class);
    target.llBzxr = Utils.findRequiredViewAsType(source, R.id.ll_bzxr, "field 'llBzxr'", LinearLayout.class);
    View view;
    // A plain View is looked up first, then cast, so the same object can be both the typed field
    // and the holder of the listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The listener keeps a reference to target through the captured final parameter, which unbind
    // later breaks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvQzttTime = Utils.findRequiredViewAsType(source, R.id.tv_qztt_time, "field 'tvQzttTime'", TextView.class);
    target.llXwTime = Utils.findRequiredViewAsType(source, R.id.ll_xw_time, "field 'llXwTime'", LinearLayout.class);
    target.etBqtr = Utils.findRequiredViewAsType(source, R.id.et_bqtr, "field 'etBqtr'", EditText.class);
    target.etZxqk = Utils.findRequiredViewAsType(source, R.id.et_zxqk, "field 'etZxqk'", EditText.class);
    target.tvQzttSave = Utils.findRequiredViewAsType(source, R.id.tv_qztt_save, "field 'tvQzttSave'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeForcedbackroomActivity target = this.target;
    // Throws on a repeated unbind instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvBzxr = null;
    target.llBzxr = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvQzttTime = null;
    target.llXwTime = null;
    target.etBqtr = null;
    target.etZxqk = null;
    target.tvQzttSave = null;

    // Detaching the listener lets the activity be collected even if the view outlives it.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
