/*
 * Connects NewMeetingFragment's three view fields to the matching views in an inflated layout and
 * later clears them. The constructor looks each id up and fails if a view is absent or of the
 * wrong type; unbind nulls the fields and the target.
 */
package com.sylavex.lawwisdom.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylavex.lawwisdom.R;

public class NewMeetingFragment_ViewBinding implements Unbinder {
    private NewMeetingFragment target;

    public NewMeetingFragment_ViewBinding(NewMeetingFragment target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given class; the quoted text names
        // the field in that error.
        target.rvMeeting = Utils.findRequiredViewAsType(source, R.id.rv_meeting, "field 'rvMeeting'", RecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewMeetingFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMeeting = null;
        target.emptyView = null;
        target.refreshLayout = null;
    }
}
