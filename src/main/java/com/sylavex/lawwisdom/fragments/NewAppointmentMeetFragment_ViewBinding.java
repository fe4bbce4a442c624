/*
 * ButterKnife binding for NewAppointmentMeetFragment. The constructor looks up three views in
 * source by id and assigns them to the fragment's fields, failing if a view is missing or of
 * another type. unbind nulls those same fields.
 */
package com.sylavex.lawwisdom.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylavex.lawwisdom.R;

public class NewAppointmentMeetFragment_ViewBinding implements Unbinder {
  private NewAppointmentMeetFragment target;

  public NewAppointmentMeetFragment_ViewBinding(NewAppointmentMeetFragment target, View source) {
    this.target = target;

    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    target.rvAppointMeeting = Utils.findRequiredViewAsType(source, R.id.rv_appoint_meeting, "field 'rvAppointMeeting'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewAppointmentMeetFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.empty_view = null;
    target.rvAppointMeeting = null;
    target.refreshLayout = null;
  }
}
