/*
 * Connects ForgetPasswordActivity's annotated fields and click handlers to its inflated layout,
 * using the _ViewBinding class name that ButterKnife.bind looks up. The constructor finds each
 * required view by id, casts it into the activity's field and attaches debouncing click listeners.
 * unbind reverses this and may run only once. The four clickable views are kept here so their
 * listeners can still be removed after the activity's fields are nulled.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View oldPasswordView;

  private View newPasswordView;

  private View verifyPasswordView;

  private View submitView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set, as onCreate does
   * before calling ButterKnife.bind.
   */
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in the message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.mUserPwdEt = Utils.findRequiredViewAsType(source, R.id.et_user_password, "field 'mUserPwdEt'", EditText.class);
    target.mNewPwdEt = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPwdEt'", EditText.class);
    target.mConfirmPwdEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPwdEt'", EditText.class);
    target.lineShowToast = Utils.findRequiredViewAsType(source, R.id.line_show_toast, "field 'lineShowToast'", LinearLayout.class);
    // The same view serves as both the bound field and the click source for onViewClicked, which
    // switches on its id.
    view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'ivOldPassword' and method 'onViewClicked'");
    target.ivOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'ivOldPassword'", ImageView.class);
    oldPasswordView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_new_password, "field 'ivNewPassword' and method 'onViewClicked'");
    target.ivNewPassword = Utils.castView(view, R.id.iv_new_password, "field 'ivNewPassword'", ImageView.class);
    newPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_verify_password, "field 'ivVerifyPassword' and method 'onViewClicked'");
    target.ivVerifyPassword = Utils.castView(view, R.id.iv_verify_password, "field 'ivVerifyPassword'", ImageView.class);
    verifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit calls the no-argument updatePassword, the validation entry point, not the presenter
    // callback of the same name.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'updatePassword'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatePassword();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind finds target null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.mUserPwdEt = null;
    target.mNewPwdEt = null;
    target.mConfirmPwdEt = null;
    target.lineShowToast = null;
    target.ivOldPassword = null;
    target.ivNewPassword = null;
    target.ivVerifyPassword = null;
    target.submitBtn = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    oldPasswordView.setOnClickListener(null);
    oldPasswordView = null;
    newPasswordView.setOnClickListener(null);
    newPasswordView = null;
    verifyPasswordView.setOnClickListener(null);
    verifyPasswordView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
