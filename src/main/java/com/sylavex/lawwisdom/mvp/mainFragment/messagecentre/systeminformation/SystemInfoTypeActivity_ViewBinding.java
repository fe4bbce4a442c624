/*
 * Connects SystemInfoTypeActivity's two annotated fields to their views by id, and clears them
 * again on unbind.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SystemInfoTypeActivity_ViewBinding implements Unbinder {
  private SystemInfoTypeActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be set.
   */
  public SystemInfoTypeActivity_ViewBinding(SystemInfoTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemInfoTypeActivity_ViewBinding(SystemInfoTypeActivity target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name identifies the field if the id is absent
    // or the view has the wrong type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.rvSystemType = Utils.findRequiredViewAsType(source, R.id.rv_system_type, "field 'rvSystemType'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemInfoTypeActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.rvSystemType = null;
  }
}
