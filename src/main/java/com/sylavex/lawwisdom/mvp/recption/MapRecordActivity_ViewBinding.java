/*
 * Wires MapRecordActivity's view fields to the views found under a root view and sends clicks on
 * the message icon to its onViewClicked method; unbind undoes both steps. Create it once, after
 * the activity's content view is set, and call unbind only once, when the views are no longer
 * needed.
 */
package com.sylavex.lawwisdom.mvp.recption;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MapRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private MapRecordActivity target;

  /**
   * Kept so unbind can remove the click listener from the message icon view.
   */
  private View view7f090650;

  public MapRecordActivity_ViewBinding(MapRecordActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public MapRecordActivity_ViewBinding(final MapRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type throws at once rather than
    // leaving a null field.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvAh = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tvAh'", TextView.class);
    target.tvCbr = Utils.findRequiredViewAsType(source, R.id.tv_cbr, "field 'tvCbr'", TextView.class);
    target.tvWaiqinNum = Utils.findRequiredViewAsType(source, R.id.tv_waiqin_num, "field 'tvWaiqinNum'", TextView.class);
    target.tvWaiqinTime = Utils.findRequiredViewAsType(source, R.id.tv_waiqin_time, "field 'tvWaiqinTime'", TextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
    target.tvMapText = Utils.findRequiredViewAsType(source, R.id.tv_map_text, "field 'tvMapText'", TextView.class);
    target.hvImageList = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'hvImageList'", RecyclerView.class);
    target.crvMapRecord = Utils.findRequiredViewAsType(source, R.id.crv_map_record, "field 'crvMapRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    view7f090650 = view;
    // The debouncing listener drops repeat taps that arrive before the first one is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MapRecordActivity target = this.target;
    // Unbinding twice throws, and the target reference is cleared first so no later call can reuse
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvAh = null;
    target.tvCbr = null;
    target.tvWaiqinNum = null;
    target.tvWaiqinTime = null;
    target.mMapView = null;
    target.tvMapText = null;
    target.hvImageList = null;
    target.crvMapRecord = null;

    // Removing the listener drops its hold on the activity, which it captured through the final
    // target parameter.
    view7f090650.setOnClickListener(null);
    view7f090650 = null;
  }
}
