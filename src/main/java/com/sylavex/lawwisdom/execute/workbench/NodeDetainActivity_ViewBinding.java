/*
 * Binds NodeDetainActivity's layout views into its fields and routes debounced taps on tv_location
 * to the activity's onClick. Every view is required: the constructor stops with
 * IllegalStateException at the first id that is missing or of the wrong class. Unbind nulls each
 * field and then detaches the listener through a separately kept view reference. A binding
 * supports one unbind call.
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

public class NodeDetainActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; being null is what marks the binding as spent.
   */
  private NodeDetainActivity target;

  /**
   * Holds tv_location on its own so the listener can be removed after the target's field is
   * nulled.
   */
  private View tvLocationView;

  public NodeDetainActivity_ViewBinding(NodeDetainActivity target) {
    // Looks under the window's decor view, so it works only once the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public NodeDetainActivity_ViewBinding(final NodeDetainActivity target, View source) {
    this.target = target;

    View view;
    // The string argument appears only in the exception message when this lookup or type check
    // fails.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    target.tvSyqr = Utils.findRequiredViewAsType(source, R.id.tv_syqr, "field 'tvSyqr'", TextView.class);
    target.llSyqr = Utils.findRequiredViewAsType(source, R.id.ll_syqr, "field 'llSyqr'", LinearLayout.class);
    // Looked up as an untyped View because it serves three uses: the cast field, the kept
    // reference and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // Debounced, so taps that arrive before the main-thread reset do not reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvKyTime = Utils.findRequiredViewAsType(source, R.id.tv_ky_time, "field 'tvKyTime'", TextView.class);
    target.llkyXwTime = Utils.findRequiredViewAsType(source, R.id.ll_ky_time, "field 'llkyXwTime'", LinearLayout.class);
    target.etKycc = Utils.findRequiredViewAsType(source, R.id.et_kycc, "field 'etKycc'", EditText.class);
    target.etZxqk = Utils.findRequiredViewAsType(source, R.id.et_zxqk, "field 'etZxqk'", EditText.class);
    target.tvKySave = Utils.findRequiredViewAsType(source, R.id.tv_ky_save, "field 'tvKySave'", TextView.class);
    // iv_ykcc has to be an ImageView in the layout for this check to pass.
    target.ivYkcc = Utils.findRequiredViewAsType(source, R.id.iv_ykcc, "field 'ivYkcc'", ImageView.class);
  }

  @Override
  public void unbind() {
    NodeDetainActivity target = this.target;
    // Clearing this.target first makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvSyqr = null;
    target.llSyqr = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvKyTime = null;
    target.llkyXwTime = null;
    target.etKycc = null;
    target.etZxqk = null;
    target.tvKySave = null;
    target.ivYkcc = null;

    // Without this, the view would keep calling onClick on an activity whose fields are now null.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
  }
}
