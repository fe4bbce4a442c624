/*
 * Connects SecuritySettingsActivity's annotated view fields to the views under a root view and
 * sends clicks on the fingerprint switch to iv_fingerprint; unbind clears the fields and that
 * listener. The activity wires its other taps itself, so only this one view is kept here for
 * cleanup. Create it once, after the content view is set, and call unbind only once.
 */
package com.sylavex.lawwisdom.mvp.security;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SecuritySettingsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws instead of repeating the work.
   */
  private SecuritySettingsActivity target;

  private View view7f090616;

  public SecuritySettingsActivity_ViewBinding(SecuritySettingsActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SecuritySettingsActivity_ViewBinding(final SecuritySettingsActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // The fingerprint view is looked up once and used both as a field and as the click source, and
    // the cast step throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_fingerprint, "field 'ivFingerprint' and method 'iv_fingerprint'");
    target.ivFingerprint = Utils.castView(view, R.id.iv_fingerprint, "field 'ivFingerprint'", ImageView.class);
    view7f090616 = view;
    // The debouncing listener ignores repeat taps that arrive before the first is handled, so a
    // quick double tap does not call iv_fingerprint twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_fingerprint();
      }
    });
    // These lookups throw if an id is missing or has another type, so a layout mismatch shows up
    // as soon as the screen opens.
    target.tvLoginName = Utils.findRequiredViewAsType(source, R.id.tv_login_name, "field 'tvLoginName'", TextView.class);
    target.layPersonAlterPassword = Utils.findRequiredViewAsType(source, R.id.lay_person_alter_password, "field 'layPersonAlterPassword'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivPassword = Utils.findRequiredViewAsType(source, R.id.iv_password, "field 'ivPassword'", ImageView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvLoginOut = Utils.findRequiredViewAsType(source, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tvBindOrUpdatePhone = Utils.findRequiredViewAsType(source, R.id.tv_bind_or_update_phone, "field 'tvBindOrUpdatePhone'", TextView.class);
    target.rlZhuxiaozhanghao = Utils.findRequiredViewAsType(source, R.id.rl_zhuxiaozhanghao, "field 'rlZhuxiaozhanghao'", RelativeLayout.class);
    target.rlYszc = Utils.findRequiredViewAsType(source, R.id.rl_yszc, "field 'rlYszc'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SecuritySettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.ivFingerprint = null;
    target.tvLoginName = null;
    target.layPersonAlterPassword = null;
    target.tvPhone = null;
    target.ivPassword = null;
    target.ivPhone = null;
    target.tvLoginOut = null;
    target.tv1 = null;
    target.tvBindOrUpdatePhone = null;
    target.rlZhuxiaozhanghao = null;
    target.rlYszc = null;

    // Removing the listener ends its hold on the activity, which it captured through the final
    // target parameter.
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
  }
}
