/*
 * Binds 16 view fields of PerformCluesDetailsActivity to views found by id, and clears them again
 * on unbind. The one-argument constructor uses the activity's window decor view as the search root
 * and passes it to the two-argument constructor, which does all the lookups. unbind may run only
 * once per binding, because a second call throws.
 */
package com.sylavex.lawwisdom.execute.clue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class PerformCluesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and that null marks the binding as
   * cleared.
   */
  private PerformCluesDetailsActivity target;

  public PerformCluesDetailsActivity_ViewBinding(PerformCluesDetailsActivity target) {
    // The decor view is the root of the whole window, so every id is searched across the
    // activity's full content. The activity's layout must therefore already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public PerformCluesDetailsActivity_ViewBinding(PerformCluesDetailsActivity target,
                                                 View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // text names the field in that error. Lookups run in order, so the first missing view stops
    // binding and leaves the later fields unset.
    target.recycleM = Utils.findRequiredViewAsType(source, R.id.recycle_m, "field 'recycleM'", RecyclerView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.llBottomReply = Utils.findRequiredViewAsType(source, R.id.ll_bottom_reply, "field 'llBottomReply'", LinearLayout.class);
    target.ivNotLogin = Utils.findRequiredViewAsType(source, R.id.iv_not_login, "field 'ivNotLogin'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.llLookAns = Utils.findRequiredViewAsType(source, R.id.ll_look_ans, "field 'llLookAns'", LinearLayout.class);
    target.rvReply = Utils.findRequiredViewAsType(source, R.id.rv_reply, "field 'rvReply'", RelativeLayout.class);
    target.tvClueState = Utils.findRequiredViewAsType(source, R.id.tv_clue_state, "field 'tvClueState'", TextView.class);
    target.rvStateSelect = Utils.findRequiredViewAsType(source, R.id.rv_state_select, "field 'rvStateSelect'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PerformCluesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call to unbind fails the null check
    // above instead of clearing twice.
    this.target = null;

    // Nulling every view field drops the activity's references to its views. The views can then be
    // collected even while the activity object itself is still reachable.
    target.recycleM = null;
    target.topview = null;
    target.emptyView = null;
    target.tvMessage = null;
    target.llBottomReply = null;
    target.ivNotLogin = null;
    target.tvName = null;
    target.tvRight = null;
    target.tvTime = null;
    target.tvContent = null;
    target.recycle = null;
    target.tvNumber = null;
    target.llLookAns = null;
    target.rvReply = null;
    target.tvClueState = null;
    target.rvStateSelect = null;
  }
}
