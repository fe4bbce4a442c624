/*
 * Connects the forget-password activity's view fields to views found under a source view. It
 * routes taps on the privacy link, the send-code button and the submit text to the activity's
 * handler methods. The constructor must run before any field is used. unbind reverses every
 * assignment, detaches the three click listeners, and can succeed only once.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NewsForgetPasswordActivity_ViewBinding implements Unbinder {
  private NewsForgetPasswordActivity target;

  /**
   * Keeps the privacy view itself so unbind can remove its listener after the target's field has
   * been cleared; the next two fields do the same for the send-code and submit views.
   */
  private View view7f0b0409;

  private View view7f0b02fc;

  private View view7f0b0423;

  public NewsForgetPasswordActivity_ViewBinding(NewsForgetPasswordActivity target) {
    // Uses the window's decor view as the root when searching for each id.
    this(target, target.getWindow().getDecorView());
  }

  public NewsForgetPasswordActivity_ViewBinding(final NewsForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing or the view has another type, so a
    // layout mismatch fails at bind time instead of causing a later null.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view7f0b0409 = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    target.telTitle = Utils.findRequiredViewAsType(source, R.id.tel_title, "field 'telTitle'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'onViewClicked'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    view7f0b02fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLoginClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f0b0423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginClicked();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
  }

  @Override
  public void unbind() {
    NewsForgetPasswordActivity target = this.target;
    // A second call throws instead of doing nothing, so a repeated unbind is reported at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.cbSelect = null;
    target.tvPrivacy = null;
    target.telTitle = null;
    target.etTel = null;
    target.btSendCode = null;
    target.tvLogin = null;
    target.etPassword = null;
    target.tvValidateCode = null;

    // Removing the listeners drops the anonymous classes that capture the target, so the views no
    // longer keep the activity reachable.
    view7f0b0409.setOnClickListener(null);
    view7f0b0409 = null;
    view7f0b02fc.setOnClickListener(null);
    view7f0b02fc = null;
    view7f0b0423.setOnClickListener(null);
    view7f0b0423 = null;
  }
}
