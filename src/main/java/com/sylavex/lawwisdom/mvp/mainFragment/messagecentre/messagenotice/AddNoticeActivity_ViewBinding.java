/*
 * Connects AddNoticeActivity's annotated fields to views found by id in a source view. Cancel and
 * confirm are routed to onViewClicked through debouncing click listeners. unbind reverses this by
 * clearing the fields and listeners, and may run only once.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddNoticeActivity_ViewBinding implements Unbinder {
  private AddNoticeActivity target;

  private View cancelView;

  private View commitSelsetContactsView;

  public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
    // With no source given, views are looked up in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddNoticeActivity_ViewBinding(final AddNoticeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has the wrong type, so the
    // layout must contain every bound view.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tablayoutSellectCourt = Utils.findRequiredViewAsType(source, R.id.tablayout_sellect_court, "field 'tablayoutSellectCourt'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    // The view is kept so unbind can remove its click listener later.
    cancelView = view;
    // Clicks are debounced before reaching onViewClicked; cancel and confirm share this path, and
    // the handler tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts' and method 'onViewClicked'");
    target.commitSelsetContacts = Utils.castView(view, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    commitSelsetContactsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddNoticeActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tablayoutSellectCourt = null;
    target.viewpager = null;
    target.cancel = null;
    target.commitSelsetContacts = null;
    target.llBottomContacts = null;

    // Removing the listeners stops later clicks from reaching an activity whose fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitSelsetContactsView.setOnClickListener(null);
    commitSelsetContactsView = null;
  }
}
