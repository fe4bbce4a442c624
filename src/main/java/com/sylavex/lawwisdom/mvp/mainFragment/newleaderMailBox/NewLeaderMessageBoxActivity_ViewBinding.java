/*
 * Looks up the top bar, pager and tab strip by id and assigns them to the activity's fields.
 * unbind clears them along with the stored activity.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewLeaderMessageBoxActivity_ViewBinding implements Unbinder {
  private NewLeaderMessageBoxActivity target;

  /**
   * The single-argument form searches the activity's whole window, starting at its decor view.
   */
  public NewLeaderMessageBoxActivity_ViewBinding(NewLeaderMessageBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewLeaderMessageBoxActivity_ViewBinding(NewLeaderMessageBoxActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is absent or of the wrong type.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PagerSlidingTabStrip2.class);
  }

  @Override
  public void unbind() {
    NewLeaderMessageBoxActivity target = this.target;
    // Unbinding twice throws, since the first call clears the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.viewpager = null;
    target.tab = null;
  }
}
