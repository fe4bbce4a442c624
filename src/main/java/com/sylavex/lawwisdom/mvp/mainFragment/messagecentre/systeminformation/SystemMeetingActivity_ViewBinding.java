/*
 * Connects a SystemMeetingActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up sixteen ids under a root view, checks that each view has the
 * expected class, and stores it in the activity's matching field. unbind() nulls the same fields
 * and drops this object's reference to the activity. The order must be construct, then unbind
 * exactly once, because a second unbind throws.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;

public class SystemMeetingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a repeated
   * unbind is detected.
   */
  private SystemMeetingActivity target;

  @UiThread
  public SystemMeetingActivity_ViewBinding(SystemMeetingActivity target) {
    // With no root given, the window's decor view is searched. The activity's content view must
    // therefore be set before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemMeetingActivity_ViewBinding(SystemMeetingActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws, naming the field, if the id is absent or the view has
    // another class. A layout lacking any of these ids cannot be bound at all.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    target.rvSystemMessage = Utils.findRequiredViewAsType(source, R.id.rv_system_message, "field 'rvSystemMessage'", RecyclerView.class);
    target.backIv = Utils.findRequiredViewAsType(source, R.id.back_iv, "field 'backIv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    target.llSearchView = Utils.findRequiredViewAsType(source, R.id.ll_searchView, "field 'llSearchView'", LinearLayout.class);
    // The view with id rl_search must be a LinearLayout or a subclass of it, or this cast check
    // fails.
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.ivAll = Utils.findRequiredViewAsType(source, R.id.iv_all, "field 'ivAll'", ImageView.class);
    target.ivAllTrue = Utils.findRequiredViewAsType(source, R.id.iv_all_true, "field 'ivAllTrue'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the view fields below can
    // still be nulled after this object lets go of the activity.
    SystemMeetingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity must not use any of these fields. Each one is null until a new
    // binding is made.
    target.emptyView = null;
    target.searchView = null;
    target.rvSystemMessage = null;
    target.backIv = null;
    target.tvTitle = null;
    target.tvText = null;
    target.tvPerson = null;
    target.relTitle = null;
    target.llSearchView = null;
    target.rlSearch = null;
    target.tvAll = null;
    target.ivAll = null;
    target.ivAllTrue = null;
    target.tvTime = null;
    target.tvBack = null;
    target.refreshLayout = null;
  }
}
