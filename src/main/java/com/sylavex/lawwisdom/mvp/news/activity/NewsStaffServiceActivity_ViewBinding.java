/*
 * Connects NewsStaffServiceActivity's bound fields to views found under a root view and routes
 * clicks on the close icon to staff_service_delete. The constructor has to finish before the
 * activity touches those fields. unbind, which the activity calls from onDestroy, may run only
 * once; it clears the fields and detaches the listener.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class NewsStaffServiceActivity_ViewBinding implements Unbinder {
  private NewsStaffServiceActivity target;

  private View view7f090dc8;

  public NewsStaffServiceActivity_ViewBinding(NewsStaffServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws when its id is missing, so a layout without one of these views fails at
   * bind time rather than on first use.
   */
  public NewsStaffServiceActivity_ViewBinding(final NewsStaffServiceActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topview'", TopViewLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textTips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'textTips'", TextView.class);
    // The same view fills the field and receives the listener, so both refer to one object.
    view = Utils.findRequiredView(source, R.id.staff_service_delete, "field 'staffServiceDelete' and method 'staff_service_delete'");
    target.staffServiceDelete = Utils.castView(view, R.id.staff_service_delete, "field 'staffServiceDelete'", ImageView.class);
    view7f090dc8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.staff_service_delete();
      }
    });
    target.llTopStaff = Utils.findRequiredViewAsType(source, R.id.ll_top_staff, "field 'llTopStaff'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewsStaffServiceActivity target = this.target;
    // Rejects a second unbind instead of dereferencing the already-nulled listener field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.recyclerView = null;
    target.textTips = null;
    target.staffServiceDelete = null;
    target.llTopStaff = null;

    // Detaching the listener drops its reference to the activity.
    view7f090dc8.setOnClickListener(null);
    view7f090dc8 = null;
  }
}
