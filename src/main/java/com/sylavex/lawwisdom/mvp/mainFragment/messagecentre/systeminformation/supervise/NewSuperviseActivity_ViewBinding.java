/*
 * Copies views out of a laid-out screen into the fields of a NewSuperviseActivity and clears them
 * again. The constructor looks up each view by its layout id, checks its type and stores it in the
 * matching activity field. unbind() then sets every one of those fields back to null. The binding
 * keeps its own reference to the activity only between those two calls, so it can be unbound once.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Writes straight into the activity's fields, so each field it assigns must be reachable from this
 * package.
 */
public class NewSuperviseActivity_ViewBinding implements Unbinder
{
  /**
   * Non-null from construction until unbind() runs; null marks the binding as already cleared.
   */
  private NewSuperviseActivity target;

  public NewSuperviseActivity_ViewBinding(NewSuperviseActivity target)
  {
    // Searches the whole window from the decor view, so setContentView must run before this, or
    // the lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any view root can be passed as the source, as long as it contains every id looked up below.
   */
  public NewSuperviseActivity_ViewBinding(NewSuperviseActivity target,
      View source)
  {
    this.target = target;

    // ButterKnife fails with an exception when a required id is absent or of another type, and the
    // quoted field name goes into that message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvSuperviseNumTitle = Utils.findRequiredViewAsType(source, R.id.tv_supervise_num_title, "field 'tvSuperviseNumTitle'", TextView.class);
    target.tvSuperviseNum = Utils.findRequiredViewAsType(source, R.id.tv_supervise_num, "field 'tvSuperviseNum'", TextView.class);
    target.tvSuperviseTheme = Utils.findRequiredViewAsType(source, R.id.tv_supervise_theme, "field 'tvSuperviseTheme'", TextView.class);
    target.tvSuperviseRequirement = Utils.findRequiredViewAsType(source, R.id.tv_supervise_requirement, "field 'tvSuperviseRequirement'", TextView.class);
    target.tvSuperviseTime = Utils.findRequiredViewAsType(source, R.id.tv_supervise_time, "field 'tvSuperviseTime'", TextView.class);
    target.tvSuperviseTerm = Utils.findRequiredViewAsType(source, R.id.tv_supervise_term, "field 'tvSuperviseTerm'", TextView.class);
    target.tvSuperviseLaunch = Utils.findRequiredViewAsType(source, R.id.tv_supervise_launch, "field 'tvSuperviseLaunch'", TextView.class);
    target.tvSuperviseHandle = Utils.findRequiredViewAsType(source, R.id.tv_supervise_handle, "field 'tvSuperviseHandle'", TextView.class);
    target.expertTime = Utils.findRequiredViewAsType(source, R.id.expert_time, "field 'expertTime'", TextView.class);
    target.tvMessageType = Utils.findRequiredViewAsType(source, R.id.tv_message_type, "field 'tvMessageType'", TextView.class);
    // The id is spelt with a capital O here and must match the layout resource exactly.
    target.tvSuperviseObject = Utils.findRequiredViewAsType(source, R.id.tv_supervise_Object, "field 'tvSuperviseObject'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTitleSuperviseTheme = Utils.findRequiredViewAsType(source, R.id.tv_title_supervise_theme, "field 'tvTitleSuperviseTheme'", TextView.class);
    target.tvTitleSuperviseTerm = Utils.findRequiredViewAsType(source, R.id.tv_title_supervise_term, "field 'tvTitleSuperviseTerm'", TextView.class);
    target.tvTitleSuperviseObject = Utils.findRequiredViewAsType(source, R.id.tv_title_supervise_Object, "field 'tvTitleSuperviseObject'", TextView.class);
  }

  @Override
  public void unbind()
  {
    NewSuperviseActivity target = this.target;
    // A second unbind() call lands here, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding stops referring to the activity even if a
    // later step fails.
    this.target = null;

    // Nulling each view lets the activity stop holding references to views from its old layout.
    target.topview = null;
    target.tvSuperviseNumTitle = null;
    target.tvSuperviseNum = null;
    target.tvSuperviseTheme = null;
    target.tvSuperviseRequirement = null;
    target.tvSuperviseTime = null;
    target.tvSuperviseTerm = null;
    target.tvSuperviseLaunch = null;
    target.tvSuperviseHandle = null;
    target.expertTime = null;
    target.tvMessageType = null;
    target.tvSuperviseObject = null;
    target.tvStatus = null;
    target.tvTitleSuperviseTheme = null;
    target.tvTitleSuperviseTerm = null;
    target.tvTitleSuperviseObject = null;
  }
}
