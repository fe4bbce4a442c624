/*
 * Connects a CommandFragment to its view: the list and empty-text view are looked up as required
 * and written to the fragment, and incident_reporting gets a debouncing listener that calls
 * incidentReporting. unbind nulls those fields, removes the listener, and throws if called a
 * second time.
 */
package com.sylavex.lawwisdom.fragments.main;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class CommandFragment_ViewBinding implements Unbinder {
  private CommandFragment target;

  private View view7f09058d;

  public CommandFragment_ViewBinding(final CommandFragment target, View source) {
    this.target = target;

    View view;
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", ListView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    // The button is held only in view7f09058d so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.incident_reporting, "method 'incidentReporting'");
    view7f09058d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.incidentReporting();
      }
    });
  }

  @Override
  public void unbind() {
    CommandFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mList = null;
    target.empty_view = null;

    view7f09058d.setOnClickListener(null);
    view7f09058d = null;
  }
}
