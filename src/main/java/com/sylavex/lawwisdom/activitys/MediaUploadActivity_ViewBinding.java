/*
 * Connects the views of a MediaUploadActivity layout to its fields and wires five clickable areas
 * to its no-argument handler methods, then undoes all of it on request. The two constructors run
 * on the UI thread and look up each required view by id. Plain views are stored on the target, and
 * clickable views are also kept in private fields here so their listeners can be removed later.
 * unbind clears the target's view fields and detaches the listeners, and may run only once per
 * instance.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.ScrollListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MediaUploadActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private MediaUploadActivity target;

  /**
   * Views kept only so unbind can remove the click listeners set on them; the other four view
   * fields follow the same pattern.
   */
  private View view7f09058d;

  private View view7f090c64;

  private View view7f090d65;

  private View view7f090d66;

  private View view7f090d67;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public MediaUploadActivity_ViewBinding(MediaUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MediaUploadActivity_ViewBinding(final MediaUploadActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception quoting the descriptive string when the id is absent from
    // the layout or the view is not of the requested class.
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_uploader = Utils.findRequiredViewAsType(source, R.id.tv_uploader, "field 'tv_uploader'", TextView.class);
    target.tv_media_describe = Utils.findRequiredViewAsType(source, R.id.tv_media_describe, "field 'tv_media_describe'", TextView.class);
    target.lvUploadCase = Utils.findRequiredViewAsType(source, R.id.lv_upload_case, "field 'lvUploadCase'", ScrollListView.class);
    target.case_number = Utils.findRequiredViewAsType(source, R.id.case_number, "field 'case_number'", TextView.class);
    target.case_position = Utils.findRequiredViewAsType(source, R.id.case_position, "field 'case_position'", TextView.class);
    target.tv_position_content = Utils.findRequiredViewAsType(source, R.id.tv_position_content, "field 'tv_position_content'", TextView.class);
    target.case_time = Utils.findRequiredViewAsType(source, R.id.case_time, "field 'case_time'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.implementation_measures = Utils.findRequiredViewAsType(source, R.id.implementation_measures, "field 'implementation_measures'", TextView.class);
    // Clickable views are looked up without a cast because only their listener is needed; the
    // local variable is reused for each of the five.
    view = Utils.findRequiredView(source, R.id.incident_reporting, "method 'incident_reporting'");
    view7f09058d = view;
    // Debouncing listeners drop a click that arrives while another debounced click is still being
    // handled, so rapid taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incident_reporting();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_implementation_measures, "method 'rl_implementation_measures'");
    view7f090c64 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_implementation_measures();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_case_number, "method 'selectCaseNumber'");
    view7f090d65 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCaseNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_case_position, "method 'selectCasePosition'");
    view7f090d66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCasePosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.select_case_time, "method 'selectCaseTime'");
    view7f090d67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCaseTime();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaUploadActivity target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target is read into a local first, so its fields can still be cleared after this.target
    // is nulled.
    target.tv_date = null;
    target.tv_uploader = null;
    target.tv_media_describe = null;
    target.lvUploadCase = null;
    target.case_number = null;
    target.case_position = null;
    target.tv_position_content = null;
    target.case_time = null;
    target.topview = null;
    target.implementation_measures = null;

    // Removing listeners lets the views drop the anonymous listener objects that hold the
    // activity.
    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
    view7f090c64.setOnClickListener(null);
    view7f090c64 = null;
    view7f090d65.setOnClickListener(null);
    view7f090d65 = null;
    view7f090d66.setOnClickListener(null);
    view7f090d66 = null;
    view7f090d67.setOnClickListener(null);
    view7f090d67 = null;
  }
}
