/*
 * Looks up the process view, top bar and save text view of an ExecutiveMeasureActivity under a
 * root view, casts each one to its declared type and stores it in the activity's field. unbind
 * clears those fields again.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.ProcessView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class ExecutiveMeasureActivity_ViewBinding implements Unbinder {
  private ExecutiveMeasureActivity target;

  /**
   * With no root given, the activity's window decor view is searched, so setContentView must
   * already have run.
   */
  public ExecutiveMeasureActivity_ViewBinding(ExecutiveMeasureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExecutiveMeasureActivity_ViewBinding(ExecutiveMeasureActivity target, View source) {
    this.target = target;

    target.processView = Utils.findRequiredViewAsType(source, R.id.process_view, "field 'processView'", ProcessView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  public void unbind() {
    ExecutiveMeasureActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processView = null;
    target.topview = null;
    target.tvSave = null;
  }
}
