/*
 * Connects ReplacementDeviceActivity's annotated fields to views found by ID, and routes clicks on
 * the clear-code, send-code and save views to its onViewClicked. The constructor stores the target
 * and fills each field. It keeps the three clickable views so unbind can detach their listeners
 * and then null every field it set.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ReplacementDeviceActivity_ViewBinding implements Unbinder {
  private ReplacementDeviceActivity target;

  private View ivClearCodeView;
  private View tvSendCodeView;
  private View tvSaveView;

  public ReplacementDeviceActivity_ViewBinding(ReplacementDeviceActivity target) {
    // With no source given, views are looked up in the activity's window decor view, so this must
    // run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ReplacementDeviceActivity_ViewBinding(final ReplacementDeviceActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the ID is absent or the
    // view has the wrong type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topview'", TopViewLayout.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onViewClicked'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    ivClearCodeView = view;
    // A debouncing listener collapses back-to-back clicks into one call of onViewClicked. This
    // keeps a double tap from sending two code or save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbRememberPwd'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ReplacementDeviceActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.topview = null;
    target.etVerCode = null;
    target.ivClearCode = null;
    target.tvSendCode = null;
    target.tvSave = null;
    target.etPhone = null;
    target.etName = null;
    target.cbRememberPwd = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // anonymous listener classes.
    ivClearCodeView.setOnClickListener(null);
    ivClearCodeView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
