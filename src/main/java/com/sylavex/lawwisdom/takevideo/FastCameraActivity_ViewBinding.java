/*
 * Binds the activity's uvcCameraTextureView field to the required camera_view view found under a
 * root view, and unbind sets that field back to null; unbinding twice throws
 * IllegalStateException.
 */
package com.sylavex.lawwisdom.takevideo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class FastCameraActivity_ViewBinding implements Unbinder {
  private FastCameraActivity target;

  public FastCameraActivity_ViewBinding(FastCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastCameraActivity_ViewBinding(FastCameraActivity target, View source) {
    this.target = target;

    target.uvcCameraTextureView = Utils.findRequiredView(source, R.id.camera_view, "field 'uvcCameraTextureView'");
  }

  @Override
  public void unbind() {
    FastCameraActivity target = this.target;
    // Nulling target first marks these bindings spent, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.uvcCameraTextureView = null;
  }
}
