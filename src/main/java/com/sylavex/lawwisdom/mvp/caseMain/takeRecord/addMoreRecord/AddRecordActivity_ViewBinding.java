/*
 * Connects AddRecordActivity's annotated view fields and its click handler to views in the layout.
 * The constructor looks up each required view by ID and assigns it to the activity. It also
 * attaches debouncing listeners to the delete, upload and select-all buttons, and each listener
 * forwards to onViewClicked. unbind reverses every step and may run only once.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddRecordActivity_ViewBinding implements Unbinder {
  private AddRecordActivity target;

  private View viewDelete;

  private View viewUpload;

  private View viewAllSelect;

  public AddRecordActivity_ViewBinding(AddRecordActivity target) {
    // Uses the window's decor view as the root for all ID lookups.
    this(target, target.getWindow().getDecorView());
  }

  public AddRecordActivity_ViewBinding(final AddRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails here, and the error names the field given in
    // the description string.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.lv_add_record, "field 'list'", ListView.class);
    target.mTVSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTVSelectAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    viewDelete = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap cannot start two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_upload, "method 'onViewClicked'");
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_allselect, "method 'onViewClicked'");
    viewAllSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddRecordActivity target = this.target;
    // A second unbind throws, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.list = null;
    target.mTVSelectAll = null;

    // Clearing the listeners breaks the view-to-activity references held by the click callbacks.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewAllSelect.setOnClickListener(null);
    viewAllSelect = null;
  }
}
