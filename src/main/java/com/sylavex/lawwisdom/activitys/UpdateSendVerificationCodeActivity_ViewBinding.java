/*
 * Connects UpdateSendVerificationCodeActivity's annotated fields to views found by id, and routes
 * clicks on the clear, send and save views to its onViewClicked. The constructor looks up and
 * assigns each view, keeping the three clickable ones so that unbind can detach their listeners.
 * unbind then nulls every field and can run only once.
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

public class UpdateSendVerificationCodeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind and used to detect a second call.
   */
  private UpdateSendVerificationCodeActivity target;

  /**
   * Held only so that unbind can remove the click listener.
   */
  private View viewClearCode;

  private View viewSendCode;

  private View viewSave;

  public UpdateSendVerificationCodeActivity_ViewBinding(
      UpdateSendVerificationCodeActivity target) {
    // With no explicit root, the activity window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateSendVerificationCodeActivity_ViewBinding(
      final UpdateSendVerificationCodeActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has the wrong
    // type, naming the field in the message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etVerCode = Utils.findRequiredViewAsType(source, R.id.et_ver_code, "field 'etVerCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_code, "field 'ivClearCode' and method 'onViewClicked'");
    target.ivClearCode = Utils.castView(view, R.id.iv_clear_code, "field 'ivClearCode'", ImageView.class);
    viewClearCode = view;
    // The debouncing listener filters out rapid repeated clicks before forwarding to
    // onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    viewSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbRememberPwd'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UpdateSendVerificationCodeActivity target = this.target;
    // A second call to unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.etVerCode = null;
    target.ivClearCode = null;
    target.tvSendCode = null;
    target.tvSave = null;
    target.etPhone = null;
    target.etName = null;
    target.cbRememberPwd = null;

    // Listeners are removed so that the views no longer reference the activity after unbind.
    viewClearCode.setOnClickListener(null);
    viewClearCode = null;
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
