/*
 * Binds the captcha-login activity's views to its fields and click handlers with Butter Knife, and
 * later clears them again. The constructor looks up each required view under the given root,
 * stores it on the activity and, for the three clickable views, also keeps the view here and
 * attaches a debouncing listener. unbind() must run at most once: it nulls the activity's fields
 * and removes the stored listeners so the views stop referring to the activity.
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

public class NewsLoginCaptchaAccoutActivity_ViewBinding implements Unbinder {
  private NewsLoginCaptchaAccoutActivity target;

  /**
   * Only views that got a click listener are kept, because unbind() needs them to detach that
   * listener after the activity's fields are already null.
   */
  private View privacyView;
  private View sendCodeView;
  private View loginView;

  public NewsLoginCaptchaAccoutActivity_ViewBinding(NewsLoginCaptchaAccoutActivity target) {
    // The window's decor view is the root that every id below is searched under.
    this(target, target.getWindow().getDecorView());
  }

  public NewsLoginCaptchaAccoutActivity_ViewBinding(final NewsLoginCaptchaAccoutActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview =
        Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    // A required lookup throws if the id is missing from the layout; the quoted description names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_privacy, "field 'tvPrivacy' and method 'onPrivacyClicked'");
    target.tvPrivacy = Utils.castView(view, R.id.tv_privacy, "field 'tvPrivacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyClicked();
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    // The send-code button and the login view both call the one onViewClicked(View) method, which
    // gets the clicked view so it can tell the two apart.
    view = Utils.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode' and method 'onViewClicked'");
    target.btSendCode = Utils.castView(view, R.id.bt_send_code, "field 'btSendCode'", Button.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvValidateCode = Utils.findRequiredViewAsType(source, R.id.tv_validateCode, "field 'tvValidateCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewsLoginCaptchaAccoutActivity target = this.target;
    // A second unbind() fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.cbSelect = null;
    target.tvPrivacy = null;
    target.etTel = null;
    target.btSendCode = null;
    target.tvValidateCode = null;
    target.tvLogin = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    privacyView.setOnClickListener(null);
    privacyView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
