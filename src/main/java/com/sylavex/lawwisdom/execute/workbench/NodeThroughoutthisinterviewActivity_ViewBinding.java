/*
 * Binds the views of NodeThroughoutthisinterviewActivity's layout to that activity's fields,
 * attaches one click handler, and undoes both on unbind. The constructor looks up each id under a
 * source view, casts it to the field's declared type and writes it straight into the activity's
 * package-visible fields. The one clickable view is also kept in view7f0911c2 so that unbind can
 * detach its listener. Binding must happen after the layout is inflated. Unbind may run only once,
 * and afterwards every bound view field of the activity is null.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NodeThroughoutthisinterviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private NodeThroughoutthisinterviewActivity target;

  /**
   * The view that carries the click listener, kept only so unbind can remove that listener and
   * drop the reference.
   */
  private View view7f0911c2;

  public NodeThroughoutthisinterviewActivity_ViewBinding(
      NodeThroughoutthisinterviewActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public NodeThroughoutthisinterviewActivity_ViewBinding(
      final NodeThroughoutthisinterviewActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException, naming the field from the
    // quoted string, when the id is absent from source. It also fails when the view is not of the
    // requested class, so a layout change that drops or retypes one of these ids breaks binding at
    // once rather than leaving a null field.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.llAnhao = Utils.findRequiredViewAsType(source, R.id.ll_anhao, "field 'llAnhao'", LinearLayout.class);
    // Lookup and cast are split here because the same view is needed both as the tvLocation field
    // and as the listener holder, which is why the message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onClick'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view7f0911c2 = view;
    // ButterKnife's debouncing listener ignores further clicks until a runnable it posts to the
    // main thread re-enables it, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvBytr = Utils.findRequiredViewAsType(source, R.id.tv_bytr, "field 'tvBytr'", TextView.class);
    target.llBrtr = Utils.findRequiredViewAsType(source, R.id.ll_brtr, "field 'llBrtr'", LinearLayout.class);
    target.tvRtstartTime = Utils.findRequiredViewAsType(source, R.id.tv_rtstart_time, "field 'tvRtstartTime'", TextView.class);
    target.llRtstartTime = Utils.findRequiredViewAsType(source, R.id.ll_rtstart_time, "field 'llRtstartTime'", LinearLayout.class);
    target.tvRtendTime = Utils.findRequiredViewAsType(source, R.id.tv_rtend_time, "field 'tvRtendTime'", TextView.class);
    target.llRtendTime = Utils.findRequiredViewAsType(source, R.id.ll_rtend_time, "field 'llRtendTime'", LinearLayout.class);
    target.etYtnr = Utils.findRequiredViewAsType(source, R.id.et_ytnr, "field 'etYtnr'", EditText.class);
    target.rbTy = Utils.findRequiredViewAsType(source, R.id.rb_ty, "field 'rbTy'", RadioButton.class);
    target.rbBty = Utils.findRequiredViewAsType(source, R.id.rb_bty, "field 'rbBty'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.etSsqx = Utils.findRequiredViewAsType(source, R.id.et_ssqx, "field 'etSsqx'", EditText.class);
    target.tvYtSave = Utils.findRequiredViewAsType(source, R.id.tv_yt_save, "field 'tvYtSave'", TextView.class);
    target.tvYtfs = Utils.findRequiredViewAsType(source, R.id.tv_ytfs, "field 'tvYtfs'", TextView.class);
  }

  @Override
  public void unbind() {
    NodeThroughoutthisinterviewActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields so that any repeated
    // call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTips = null;
    target.recycle = null;
    target.tvAh = null;
    target.llAnhao = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvBytr = null;
    target.llBrtr = null;
    target.tvRtstartTime = null;
    target.llRtstartTime = null;
    target.tvRtendTime = null;
    target.llRtendTime = null;
    target.etYtnr = null;
    target.rbTy = null;
    target.rbBty = null;
    target.rg = null;
    target.etSsqx = null;
    target.tvYtSave = null;
    target.tvYtfs = null;

    // The anonymous listener captures target, so leaving it attached would keep the activity
    // reachable from the view.
    view7f0911c2.setOnClickListener(null);
    view7f0911c2 = null;
  }
}
