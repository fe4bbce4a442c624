/*
 * Connects LoginNewActivitySH to the views of its layout and later undoes that link. The
 * constructor finds each view by resource ID under a root view, casts it to the declared widget
 * type and stores it in an activity field. Seven of these views also get a click listener that
 * forwards to a no-argument activity method. Those seven are kept here as well, so unbind can
 * detach their listeners after clearing the activity's fields.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class LoginNewActivitySH_ViewBinding implements Unbinder {
  private LoginNewActivitySH target;

  private View view7f090515;

  private View view7f090697;

  private View view7f091416;

  private View view7f0901e9;

  private View view7f09127d;

  private View view7f0911c7;

  private View view7f0912a0;

  /**
   * Uses the window's decor view as the search root, so each ID is looked up across the whole
   * window; this succeeds only after the activity has set its content view, otherwise the first
   * required lookup throws.
   */
  public LoginNewActivitySH_ViewBinding(LoginNewActivitySH target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root, which lets the caller limit lookups to a subtree; target is final
   * because the anonymous listeners below capture it.
   */
  public LoginNewActivitySH_ViewBinding(final LoginNewActivitySH target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is absent under source; the quoted text names the field
    // and method and is used only in that error message.
    view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'alterIP'");
    // castView throws if the found view is not an ImageView, so changing the layout's widget type
    // fails here rather than at a later use.
    target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
    // Kept separately so unbind can still reach this view after target.imageView3 has been
    // cleared.
    view7f090515 = view;
    // DebouncingOnClickListener runs doClick only while clicks are enabled, then blocks clicks
    // until the main thread runs a re-enable step. The block is shared by every such listener, so
    // of two taps delivered before that step, only the first handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alterIP();
      }
    });
    // Views with no click handler use the combined find-and-cast call, which fails the same way on
    // a missing ID or a wrong type.
    target.ivAccount = Utils.findRequiredViewAsType(source, R.id.iv_account, "field 'ivAccount'", ImageView.class);
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.getFayuan = Utils.findRequiredViewAsType(source, R.id.get_fayuan, "field 'getFayuan'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_show_password, "field 'ivShowPassword' and method 'showPassword'");
    target.ivShowPassword = Utils.castView(view, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
    view7f090697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPassword();
      }
    });
    target.loginBtn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'loginBtn'", TextView.class);
    target.loginBtn1 = Utils.findRequiredViewAsType(source, R.id.login_btn1, "field 'loginBtn1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'video'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view7f091416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.video();
      }
    });
    target.tvDevices = Utils.findRequiredViewAsType(source, R.id.tv_devices, "field 'tvDevices'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_forget_pwd, "field 'cbForgetPwd' and method 'onForgetPwdClicked'");
    // The check is against TextView, so any subclass in the layout, such as a CheckBox, also
    // passes.
    target.cbForgetPwd = Utils.castView(view, R.id.cb_forget_pwd, "field 'cbForgetPwd'", TextView.class);
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForgetPwdClicked();
      }
    });
    target.llForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
    target.cbRememberPwd = Utils.findRequiredViewAsType(source, R.id.cb_remember_pwd, "field 'cbRememberPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onCallPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view7f09127d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone();
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.rlRead = Utils.findRequiredViewAsType(source, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
    // The ID here is ll_tel, while the required type is RelativeLayout; the cast succeeds only if
    // that layout element is a RelativeLayout or a subclass of it.
    target.rlTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'rlTel'", RelativeLayout.class);
    target.viewUserName = Utils.findRequiredView(source, R.id.view_user_name, "field 'viewUserName'");
    target.viewPassword = Utils.findRequiredView(source, R.id.view_password, "field 'viewPassword'");
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.loginLinearLayout = Utils.findRequiredViewAsType(source, R.id.login_linear_layout, "field 'loginLinearLayout'", RelativeLayout.class);
    target.llLoginCode = Utils.findRequiredViewAsType(source, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login_tel, "field 'tvLoginTel' and method 'onLoginTel'");
    target.tvLoginTel = Utils.castView(view, R.id.tv_login_tel, "field 'tvLoginTel'", TextView.class);
    view7f0911c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoginTel();
      }
    });
    target.llRemeber = Utils.findRequiredViewAsType(source, R.id.ll_remeber, "field 'llRemeber'", LinearLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onViewClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    view7f0912a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginNewActivitySH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, which is what makes the check above reject any repeat call.
    this.target = null;

    target.imageView3 = null;
    target.ivAccount = null;
    target.ivTag = null;
    target.getFayuan = null;
    target.username = null;
    target.ivTitle = null;
    target.password = null;
    target.ivShowPassword = null;
    target.loginBtn = null;
    target.loginBtn1 = null;
    target.tvVideo = null;
    target.tvDevices = null;
    target.cbForgetPwd = null;
    target.llForget = null;
    target.cbRememberPwd = null;
    target.tvPhone = null;
    target.rlVideo = null;
    target.rlRead = null;
    target.rlTel = null;
    target.viewUserName = null;
    target.viewPassword = null;
    target.tvPhoneTitle = null;
    target.loginLinearLayout = null;
    target.llLoginCode = null;
    target.tvLoginTel = null;
    target.llRemeber = null;
    target.cbSelect = null;
    target.tvPrivacy = null;

    // Each listener is removed before its field is nulled, because the view reference must still
    // be live at this point.
    view7f090515.setOnClickListener(null);
    view7f090515 = null;
    view7f090697.setOnClickListener(null);
    view7f090697 = null;
    view7f091416.setOnClickListener(null);
    view7f091416 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f09127d.setOnClickListener(null);
    view7f09127d = null;
    view7f0911c7.setOnClickListener(null);
    view7f0911c7 = null;
    view7f0912a0.setOnClickListener(null);
    view7f0912a0 = null;
  }
}
