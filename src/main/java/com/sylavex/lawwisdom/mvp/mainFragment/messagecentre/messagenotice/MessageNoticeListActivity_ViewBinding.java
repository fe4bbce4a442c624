/*
 * Looks up the activity's bound views by id, assigns them to its fields, and forwards clicks on
 * the send-notice view to onSendNoticeClicked. unbind reverses all of it. The constructor must run
 * before the activity touches those fields, and unbind may run only once.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MessageNoticeListActivity_ViewBinding implements Unbinder {
  private MessageNoticeListActivity target;

  private View tvSendNoticeView;

  /**
   * With no source view given, lookups start from the window's decor view, so the activity's
   * content view must already be set.
   */
  public MessageNoticeListActivity_ViewBinding(MessageNoticeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageNoticeListActivity_ViewBinding(final MessageNoticeListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tablayoutCommissLeft = Utils.findRequiredViewAsType(source, R.id.tablayout_commiss_left, "field 'tablayoutCommissLeft'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.tv_send_notice, "field 'tvSendNotice' and method 'onSendNoticeClicked'");
    target.tvSendNotice = Utils.castView(view, R.id.tv_send_notice, "field 'tvSendNotice'", TextView.class);
    tvSendNoticeView = view;
    // The debouncing listener drops rapid repeat clicks before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendNoticeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MessageNoticeListActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tablayoutCommissLeft = null;
    target.viewpager = null;
    target.searchView = null;
    target.tvSendNotice = null;

    // Removing the listener drops its reference to the activity along with the view.
    tvSendNoticeView.setOnClickListener(null);
    tvSendNoticeView = null;
  }
}
