/*
 * Populates a NodeSearchActivity's view fields from its layout using required lookups by resource
 * id, and forwards tv_location clicks to the activity's onClick. Every lookup happens during
 * construction and throws through ButterKnife's Utils if an id is absent or bound to a view of
 * another class. unbind is the matching teardown: it clears all fields, the ImageView ivNscdw
 * included, and removes the single listener. It is valid only once.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeSearchActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null makes later unbind calls throw.
   */
  private NodeSearchActivity target;

  /**
   * Retained so the listener on tv_location can be removed during unbind.
   */
  private View tvLocationView;

  /**
   * Uses the decor view as the root, so it assumes setContentView has already run.
   */
  public NodeSearchActivity_ViewBinding(NodeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NodeSearchActivity_ViewBinding(final NodeSearchActivity target, View source) {
    this.target = target;

    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvScAh = Utils.findRequiredViewAsType(source, R.id.tv_sc_ah, "field 'tvScAh'", TextView.class);
    target.llGlAnhao = Utils.findRequiredViewAsType(source, R.id.ll_gl_anhao, "field 'llGlAnhao'", LinearLayout.class);
    target.tvBscr = Utils.findRequiredViewAsType(source, R.id.tv_bscr, "field 'tvBscr'", TextView.class);
    target.llBscr = Utils.findRequiredViewAsType(source, R.id.ll_bscr, "field 'llBscr'", LinearLayout.class);
    View view;
    // A single untyped lookup supplies both the TextView field and the view that receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // The anonymous debounced listener holds the final target, linking the view's lifetime to the
    // activity until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvScTime = Utils.findRequiredViewAsType(source, R.id.tv_sc_time, "field 'tvScTime'", TextView.class);
    target.llScTime = Utils.findRequiredViewAsType(source, R.id.ll_sc_time, "field 'llScTime'", LinearLayout.class);
    target.etNscdw = Utils.findRequiredViewAsType(source, R.id.et_nscdw, "field 'etNscdw'", EditText.class);
    target.etZxqk = Utils.findRequiredViewAsType(source, R.id.et_zxqk, "field 'etZxqk'", EditText.class);
    // Field tvscsave is bound to id tv_sc_save, so the field name and the id differ here.
    target.tvscsave = Utils.findRequiredViewAsType(source, R.id.tv_sc_save, "field 'tvscsave'", TextView.class);
    target.ivNscdw = Utils.findRequiredViewAsType(source, R.id.iv_nscdw, "field 'ivNscdw'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeSearchActivity target = this.target;
    // Rejects a second unbind with an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvScAh = null;
    target.llGlAnhao = null;
    target.tvBscr = null;
    target.llBscr = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvScTime = null;
    target.llScTime = null;
    target.etNscdw = null;
    target.etZxqk = null;
    target.tvscsave = null;
    target.ivNscdw = null;

    // Clearing the listener frees the view's reference to the activity.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
