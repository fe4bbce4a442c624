/*
 * Binds PersonalInfoFragment's views to its fields by id and routes clicks on many of them to its
 * methods, then undoes both in unbind. For each view that has a handler, the constructor also
 * keeps the raw View in a private field of its own, because unbind needs it to detach the
 * listener. Some ids bind only a field and some only a method. Clicks go through
 * DebouncingOnClickListener, which ignores a click that follows another too quickly. unbind may
 * run once, after the constructor.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  /**
   * Seventeen views, one per click-bound id; they exist only so unbind can remove the listeners it
   * set, including for views the fragment has no field for.
   */
  private View tvDutiesView;
  private View exitAppView;
  private View avatarView;
  private View tvNameVersionView;
  private View modifyWarningNumView;
  private View rlVersionView;
  private View rlCatchView;
  private View tvAssestNameView;
  private View imgShuomingView;
  private View rlAboutView;
  private View rlAdviceFeedbackView;
  private View rlUploadLogView;
  private View rlMyCollectionView;
  private View loginOutView;
  private View processPersonalInfoView;
  private View rvPrivacySettingView;
  private View rvOndutySettingView;

  /**
   * Only the two-argument form exists here: the caller passes the root view that contains every id
   * below, and any missing id throws.
   */
  public PersonalInfoFragment_ViewBinding(final PersonalInfoFragment target, View source) {
    this.target = target;

    // Scratch variable reused for every id that needs both a field and a listener, or a listener
    // alone.
    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_bind_or_update_phone = Utils.findRequiredViewAsType(source, R.id.tv_bind_or_update_phone, "field 'tv_bind_or_update_phone'", TextView.class);
    // Found as a plain View first and then cast, so the same object can fill the field and carry
    // the listener. The text names both field and method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.tv_duties, "field 'tv_duties' and method 'modifyRoles'");
    target.tv_duties = Utils.castView(view, R.id.tv_duties, "field 'tv_duties'", TextView.class);
    // Kept so unbind can clear this listener later.
    tvDutiesView = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // fragment until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyRoles();
      }
    });
    target.tv_department = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'tv_department'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_catch = Utils.findRequiredViewAsType(source, R.id.tv_catch, "field 'tv_catch'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The field and the handler share the name exit_app; a click calls the method.
    view = Utils.findRequiredView(source, R.id.exit_app, "field 'exit_app' and method 'exit_app'");
    target.exit_app = Utils.castView(view, R.id.exit_app, "field 'exit_app'", TextView.class);
    exitAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit_app();
      }
    });
    // The avatar image is both a field and the trigger for updatetAvator.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'iv_avatar' and method 'updatetAvator'");
    target.iv_avatar = Utils.castView(view, R.id.iv_avatar, "field 'iv_avatar'", CircleImageView.class);
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updatetAvator();
      }
    });
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // Bound from R.id.rl_check_version with no handler; the clickable version row is rlVersion
    // further down, from R.id.rl_version.
    target.checkVersion = Utils.findRequiredViewAsType(source, R.id.rl_check_version, "field 'checkVersion'", RelativeLayout.class);
    target.cb_is_auto_upload_position = Utils.findRequiredViewAsType(source, R.id.cb_is_auto_upload_position, "field 'cb_is_auto_upload_position'", AppCompatCheckBox.class);
    target.is_upload_position = Utils.findRequiredViewAsType(source, R.id.is_upload_position, "field 'is_upload_position'", RelativeLayout.class);
    // The check box, toggle and their rows are bound as fields only; this class attaches no
    // listener to them, so any change handling must be set up elsewhere.
    target.switch_is_trace = Utils.findRequiredViewAsType(source, R.id.switch_is_trace, "field 'switch_is_trace'", ToggleButton.class);
    target.tvImage = Utils.findRequiredViewAsType(source, R.id.tv_image, "field 'tvImage'", TextView.class);
    // Clicking tvNameVersion calls service_add.
    view = Utils.findRequiredView(source, R.id.tv_name_version, "field 'tvNameVersion' and method 'service_add'");
    target.tvNameVersion = Utils.castView(view, R.id.tv_name_version, "field 'tvNameVersion'", TextView.class);
    tvNameVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service_add();
      }
    });
    // The warning-number row both fills modifyWarningNum and calls modify_warning_num on click.
    view = Utils.findRequiredView(source, R.id.modify_warning_num, "field 'modifyWarningNum' and method 'modify_warning_num'");
    target.modifyWarningNum = Utils.castView(view, R.id.modify_warning_num, "field 'modifyWarningNum'", RelativeLayout.class);
    modifyWarningNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modify_warning_num();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'last_version'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.last_version();
      }
    });
    // Row rl_catch calls clean_catch, while the tv_catch text view above is field-only.
    view = Utils.findRequiredView(source, R.id.rl_catch, "field 'rlCatch' and method 'clean_catch'");
    target.rlCatch = Utils.castView(view, R.id.rl_catch, "field 'rlCatch'", RelativeLayout.class);
    rlCatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clean_catch();
      }
    });
    // Field-only; unbind just nulls it.
    target.textZblh = Utils.findRequiredViewAsType(source, R.id.text_zblh, "field 'textZblh'", TextView.class);
    // tvAssestName is both a field and the trigger for tv_assest_name.
    view = Utils.findRequiredView(source, R.id.tv_assest_name, "field 'tvAssestName' and method 'tv_assest_name'");
    target.tvAssestName = Utils.castView(view, R.id.tv_assest_name, "field 'tvAssestName'", TextView.class);
    tvAssestNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_assest_name();
      }
    });
    // The only ImageView here; a click calls shuoming.
    view = Utils.findRequiredView(source, R.id.img_shuoming, "field 'imgShuoming' and method 'shuoming'");
    target.imgShuoming = Utils.castView(view, R.id.img_shuoming, "field 'imgShuoming'", ImageView.class);
    imgShuomingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shuoming();
      }
    });
    // Field-only row with no listener.
    target.isLiuhen = Utils.findRequiredViewAsType(source, R.id.is_liuhen, "field 'isLiuhen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'rl_about'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_about();
      }
    });
    // Field and handler share the name rlAdviceFeedback.
    view = Utils.findRequiredView(source, R.id.rl_advice_feedback, "field 'rlAdviceFeedback' and method 'rlAdviceFeedback'");
    target.rlAdviceFeedback = Utils.castView(view, R.id.rl_advice_feedback, "field 'rlAdviceFeedback'", RelativeLayout.class);
    rlAdviceFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlAdviceFeedback();
      }
    });
    // A click on rlUploadLog calls upLoadLog.
    view = Utils.findRequiredView(source, R.id.rl_upload_log, "field 'rlUploadLog' and method 'upLoadLog'");
    target.rlUploadLog = Utils.castView(view, R.id.rl_upload_log, "field 'rlUploadLog'", RelativeLayout.class);
    rlUploadLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upLoadLog();
      }
    });
    // The rl_my_collection row calls myCollection on click.
    view = Utils.findRequiredView(source, R.id.rl_my_collection, "field 'rl_my_collection' and method 'myCollection'");
    target.rl_my_collection = Utils.castView(view, R.id.rl_my_collection, "field 'rl_my_collection'", RelativeLayout.class);
    rlMyCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCollection();
      }
    });
    // These three rows are bound as fields only, so unbind just nulls them and removes no
    // listener.
    target.rlCustomerServrePhone = Utils.findRequiredViewAsType(source, R.id.rl_customer_servre_phone, "field 'rlCustomerServrePhone'", RelativeLayout.class);
    target.laySeruritySetting = Utils.findRequiredViewAsType(source, R.id.lay_serurity_setting, "field 'laySeruritySetting'", RelativeLayout.class);
    target.rl_case_match = Utils.findRequiredViewAsType(source, R.id.rl_case_match, "field 'rl_case_match'", RelativeLayout.class);
    // loginOut is wired separately from exit_app above; each row calls its own method.
    view = Utils.findRequiredView(source, R.id.login_out, "field 'loginOut' and method 'loginOut'");
    target.loginOut = Utils.castView(view, R.id.login_out, "field 'loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginOut();
      }
    });
    // Method-only binding: the fragment has no field for this view, so the private field is the
    // only reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.process_personal_info, "method 'process_personal_info'");
    processPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.process_personal_info();
      }
    });
    // Two different rows both route to onViewClicked. The clicked view p0 is passed so the handler
    // can tell them apart.
    view = Utils.findRequiredView(source, R.id.rv_privacy_setting, "method 'onViewClicked'");
    rvPrivacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_onduty_setting, "method 'onViewClicked'");
    rvOndutySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls the fragment's fields and then removes every listener that
   * was set.
   */
  @Override
  public void unbind() {
    PersonalInfoFragment target = this.target;
    // A second call throws, because target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 32 field assignments are undone, so the fragment keeps no views after unbind.
    target.tv_phone = null;
    target.tv_bind_or_update_phone = null;
    target.tv_duties = null;
    target.tv_department = null;
    target.tv_unit = null;
    target.tv_version = null;
    target.tv_catch = null;
    target.tv_name = null;
    target.exit_app = null;
    target.iv_avatar = null;
    target.topview = null;
    target.checkVersion = null;
    target.cb_is_auto_upload_position = null;
    target.is_upload_position = null;
    target.switch_is_trace = null;
    target.tvImage = null;
    target.tvNameVersion = null;
    target.modifyWarningNum = null;
    target.rlVersion = null;
    target.rlCatch = null;
    target.textZblh = null;
    target.tvAssestName = null;
    target.imgShuoming = null;
    target.isLiuhen = null;
    target.rlAbout = null;
    target.rlAdviceFeedback = null;
    target.rlUploadLog = null;
    target.rl_my_collection = null;
    target.rlCustomerServrePhone = null;
    target.laySeruritySetting = null;
    target.rl_case_match = null;
    target.loginOut = null;

    // Clearing each listener drops the view's reference to the fragment captured by the anonymous
    // listener, so a view that outlives unbind can no longer call into it.
    tvDutiesView.setOnClickListener(null);
    tvDutiesView = null;
    exitAppView.setOnClickListener(null);
    exitAppView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    tvNameVersionView.setOnClickListener(null);
    tvNameVersionView = null;
    modifyWarningNumView.setOnClickListener(null);
    modifyWarningNumView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlCatchView.setOnClickListener(null);
    rlCatchView = null;
    tvAssestNameView.setOnClickListener(null);
    tvAssestNameView = null;
    imgShuomingView.setOnClickListener(null);
    imgShuomingView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlAdviceFeedbackView.setOnClickListener(null);
    rlAdviceFeedbackView = null;
    rlUploadLogView.setOnClickListener(null);
    rlUploadLogView = null;
    rlMyCollectionView.setOnClickListener(null);
    rlMyCollectionView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    // The method-only views are cleared here as well, through the private fields, since the
    // fragment holds no field for them.
    processPersonalInfoView.setOnClickListener(null);
    processPersonalInfoView = null;
    rvPrivacySettingView.setOnClickListener(null);
    rvPrivacySettingView = null;
    rvOndutySettingView.setOnClickListener(null);
    rvOndutySettingView = null;
  }
}
