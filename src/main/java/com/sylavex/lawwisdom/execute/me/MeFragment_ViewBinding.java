/*
 * Connects a MeFragment to the views of its inflated layout through ButterKnife helpers. The
 * constructor looks up each view by resource id under a given root and stores it, typed, in the
 * matching fragment field. unbind later clears those same fields so the fragment no longer holds
 * the views. Construction must happen after the layout exists, and unbind may run at most once
 * afterwards, since a second call throws.
 */
package com.sylavex.lawwisdom.execute.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Implements Unbinder so the fragment can keep this one object and release all its views with a
 * single unbind call.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private MeFragment target;

  /**
   * source is the root searched for every id below, so it must already contain all of them, or
   * construction stops at the first one absent.
   */
  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when no view has the id, and the quoted
    // text names the field in that message. It also casts to the given class, so a layout element
    // of another type fails here rather than at first use.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserDuty = Utils.findRequiredViewAsType(source, R.id.tv_user_duty, "field 'tvUserDuty'", TextView.class);
    target.tvCourtName = Utils.findRequiredViewAsType(source, R.id.tv_court_name, "field 'tvCourtName'", TextView.class);
    target.tvCatch = Utils.findRequiredViewAsType(source, R.id.tv_catch, "field 'tvCatch'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.rlViewUserMsg = Utils.findRequiredViewAsType(source, R.id.rl_view_user_msg, "field 'rlViewUserMsg'", RelativeLayout.class);
    target.auxiliaryExecutor = Utils.findRequiredViewAsType(source, R.id.auxiliary_executor, "field 'auxiliaryExecutor'", LinearLayout.class);
    target.llAccountSafety = Utils.findRequiredViewAsType(source, R.id.ll_account_safety, "field 'llAccountSafety'", LinearLayout.class);
    target.llUploadLog = Utils.findRequiredViewAsType(source, R.id.ll_upload_log, "field 'llUploadLog'", LinearLayout.class);
    target.llCheckUpdate = Utils.findRequiredViewAsType(source, R.id.ll_check_update, "field 'llCheckUpdate'", LinearLayout.class);
    target.llAboutUs = Utils.findRequiredViewAsType(source, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    target.llChearCah = Utils.findRequiredViewAsType(source, R.id.ll_chear_cah, "field 'llChearCah'", LinearLayout.class);
    target.llCaseMatch = Utils.findRequiredViewAsType(source, R.id.ll_case_match, "field 'llCaseMatch'", LinearLayout.class);
    target.llMyCollect = Utils.findRequiredViewAsType(source, R.id.ll_my_collect, "field 'llMyCollect'", LinearLayout.class);
    target.llMyCustomerService = Utils.findRequiredViewAsType(source, R.id.ll_my_customer_service, "field 'llMyCustomerService'", LinearLayout.class);
    target.llMyCustomerBannedsetting = Utils.findRequiredViewAsType(source, R.id.ll_my_customer_bannedsetting, "field 'llMyCustomerBannedsetting'", LinearLayout.class);
    target.llMyCustomerNotifycation = Utils.findRequiredViewAsType(source, R.id.ll_my_customer_notifycation, "field 'llMyCustomerNotifycation'", LinearLayout.class);
    target.switchAccount = Utils.findRequiredViewAsType(source, R.id.switch_account, "field 'switchAccount'", TextView.class);
    target.loginOut = Utils.findRequiredViewAsType(source, R.id.login_out, "field 'loginOut'", TextView.class);
    target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_asset_name, "field 'tvAssetName'", TextView.class);
    // The layout must declare this exact class, or a subclass of it, for the cast to succeed.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
    target.ivChh = Utils.findRequiredViewAsType(source, R.id.iv_chh, "field 'ivChh'", ImageView.class);
    target.tvVerifiedResult = Utils.findRequiredViewAsType(source, R.id.tv_verified_result, "field 'tvVerifiedResult'", TextView.class);
    target.llVerified = Utils.findRequiredViewAsType(source, R.id.ll_verified, "field 'llVerified'", LinearLayout.class);
    target.tvNotarizationVerifiedResult = Utils.findRequiredViewAsType(source, R.id.tv_notarization_verified_result, "field 'tvNotarizationVerifiedResult'", TextView.class);
    target.llNotarizationCertification = Utils.findRequiredViewAsType(source, R.id.ll_notarization_certification, "field 'llNotarizationCertification'", LinearLayout.class);
    // Only this lookup is untyped, so divide stays a plain View and any view class in the layout
    // satisfies it.
    target.divide = Utils.findRequiredView(source, R.id.divide, "field 'divide'");
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // After the first call target is null, so calling again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the fragment keeps no reference to the
    // old views.
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvUserDuty = null;
    target.tvCourtName = null;
    target.tvCatch = null;
    target.tvVersion = null;
    target.rlViewUserMsg = null;
    target.auxiliaryExecutor = null;
    target.llAccountSafety = null;
    target.llUploadLog = null;
    target.llCheckUpdate = null;
    target.llAboutUs = null;
    target.llChearCah = null;
    target.llCaseMatch = null;
    target.llMyCollect = null;
    target.llMyCustomerService = null;
    target.llMyCustomerBannedsetting = null;
    target.llMyCustomerNotifycation = null;
    target.switchAccount = null;
    target.loginOut = null;
    target.tvAssetName = null;
    target.topview = null;
    target.llUserInfo = null;
    target.ivChh = null;
    target.tvVerifiedResult = null;
    target.llVerified = null;
    target.tvNotarizationVerifiedResult = null;
    target.llNotarizationCertification = null;
    // This list must stay in step with the constructor, because a field bound there but not
    // cleared here would keep its view after unbind.
    target.divide = null;
  }
}
