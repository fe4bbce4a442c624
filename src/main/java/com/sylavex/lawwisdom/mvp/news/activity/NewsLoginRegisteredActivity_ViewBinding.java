/*
 * Connects the registration activity's views to its fields and handlers with Butter Knife. Four
 * views are clickable: privacy, send code, login and show password, and each calls its own
 * no-argument method on the activity through a debouncing listener. Each clickable view is also
 * kept here so unbind() can remove its listener after clearing the activity's fields, and unbind()
 * may be called only once.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class NewsLoginRegisteredActivity_ViewBinding implements Unbinder {
  private NewsLoginRegisteredActivity target;

  private View privacyView;
  private View sendCodeView;
  private View loginView;
  private View showPasswordView;

  /**
   * With no explicit root, ids are searched under the activity window's decor view.
   */
  public NewsLoginRegisteredActivity_ViewBinding(NewsLoginRegisteredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewsLoginRegisteredActivity_ViewBinding(final NewsLoginRegisteredActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview =
        Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    // Unlike the captcha-login binding, each button here calls its own method, so the clicked view
    // is not passed on.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'onSendCode'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    // These three edit fields and the title bar are only looked up and assigned, with no listener
    // attached.
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    showPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
  }

  @Override
  public void unbind() {
    NewsLoginRegisteredActivity target = this.target;
    // The target is cleared first, so a repeated call fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.cbSelect = null;
    target.tvPrivacy = null;
    target.btSendCode = null;
    target.tvLogin = null;
    target.etPassword = null;
    target.tvValidateCode = null;
    target.etTel = null;
    target.ivShowPassword = null;

    // Removing each listener drops the reference to the activity that its anonymous class holds.
    privacyView.setOnClickListener(null);
    privacyView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    showPasswordView.setOnClickListener(null);
    showPasswordView = null;
  }
}
