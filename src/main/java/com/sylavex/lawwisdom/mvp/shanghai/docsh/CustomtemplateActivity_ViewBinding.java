/*
 * ButterKnife view binding for CustomtemplateActivity. The constructor looks up each bound view by
 * id under the source view and stores it, cast, in the matching activity field, and unbind clears
 * those fields again. Every lookup is required, so a missing id or a wrong view type fails at bind
 * time with the quoted field name in the message.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CustomtemplateActivity_ViewBinding implements Unbinder {
  private CustomtemplateActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must be set before
   * binding, as onCreate does.
   */
  public CustomtemplateActivity_ViewBinding(CustomtemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CustomtemplateActivity_ViewBinding(CustomtemplateActivity target, View source) {
    this.target = target;

    target.tlCurrentLine = Utils.findRequiredViewAsType(source, R.id.tl_current_line, "field 'tlCurrentLine'", TopViewLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.imageModifythe = Utils.findRequiredViewAsType(source, R.id.image_modifythe, "field 'imageModifythe'", ImageView.class);
    target.tvThesystemtemplate = Utils.findRequiredViewAsType(source, R.id.tv_thesystemtemplate, "field 'tvThesystemtemplate'", TextView.class);
    target.tv_localupload = Utils.findRequiredViewAsType(source, R.id.tv_localupload, "field 'tv_localupload'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    target.imageThearrow = Utils.findRequiredViewAsType(source, R.id.image_thearrow, "field 'imageThearrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomtemplateActivity target = this.target;
    // Unbinding works only once. target is nulled first, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCurrentLine = null;
    target.tvTitle = null;
    target.etName = null;
    target.imageModifythe = null;
    target.tvThesystemtemplate = null;
    target.tv_localupload = null;
    target.tvName = null;
    target.rlName = null;
    target.imageThearrow = null;
  }
}
