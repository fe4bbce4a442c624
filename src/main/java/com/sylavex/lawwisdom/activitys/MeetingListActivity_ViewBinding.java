/*
 * Binds the MeetingListActivity layout: six views are stored on the activity's fields, and the two
 * bottom buttons also forward debounced clicks, with the clicked view, to its onViewClicked.
 * unbind clears the fields and listeners and may be called once.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MeetingListActivity_ViewBinding implements Unbinder {
  private MeetingListActivity target;

  private View view7f090240;

  private View view7f09058a;

  /**
   * Searches from the decor view, so the activity's content view must be set first.
   */
  @UiThread
  public MeetingListActivity_ViewBinding(MeetingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingListActivity_ViewBinding(final MeetingListActivity target, View source) {
    this.target = target;

    View view;
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // These two views serve both as fields and as click sources: one lookup, then a checked cast
    // that throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.commit_appointment, "field 'commitAppointment' and method 'onViewClicked'");
    target.commitAppointment = Utils.castView(view, R.id.commit_appointment, "field 'commitAppointment'", TextView.class);
    view7f090240 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked switch on the id to choose the screen to open.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.immed_meeting, "field 'immedMeeting' and method 'onViewClicked'");
    target.immedMeeting = Utils.castView(view, R.id.immed_meeting, "field 'immedMeeting'", TextView.class);
    view7f09058a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
    target.tablayoutCommissLeft = Utils.findRequiredViewAsType(source, R.id.tablayout_commiss_left, "field 'tablayoutCommissLeft'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingListActivity target = this.target;
    // Calling twice throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.topview = null;
    target.commitAppointment = null;
    target.immedMeeting = null;
    target.llBottomContacts = null;
    target.tablayoutCommissLeft = null;

    // Detaching the listeners releases the anonymous listener objects, each of which holds the
    // activity.
    view7f090240.setOnClickListener(null);
    view7f090240 = null;
    view7f09058a.setOnClickListener(null);
    view7f09058a = null;
  }
}
