/*
 * Wires three required views into the activity's fields and hooks clicks on rl_take_video and
 * short_screen to takeVideo and onShortScreenClicked. The two clickable views are kept here so
 * unbind can detach their listeners; a second unbind throws.
 */
package com.sylavex.lawwisdom.takevideo;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class VideoCameraActivity_ViewBinding implements Unbinder {
  private VideoCameraActivity target;

  private View rlTakeVideoView;

  private View shortScreenView;

  public VideoCameraActivity_ViewBinding(VideoCameraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCameraActivity_ViewBinding(final VideoCameraActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the rlTakeVideo field and the takeVideo click handler, which is why
    // the description names both.
    view = Utils.findRequiredView(source, R.id.rl_take_video, "field 'rlTakeVideo' and method 'takeVideo'");
    target.rlTakeVideo = Utils.castView(view, R.id.rl_take_video, "field 'rlTakeVideo'", RelativeLayout.class);
    rlTakeVideoView = view;
    // The debouncing listener ignores clicks that arrive too close together, so a fast double tap
    // calls takeVideo only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takeVideo();
      }
    });
    target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    target.uvcCameraTextureView = Utils.findRequiredView(source, R.id.camera_view, "field 'uvcCameraTextureView'");
    // short_screen has no field; it is looked up only to attach its click listener.
    view = Utils.findRequiredView(source, R.id.short_screen, "method 'onShortScreenClicked'");
    shortScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShortScreenClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoCameraActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTakeVideo = null;
    target.rlVideo = null;
    target.uvcCameraTextureView = null;

    // Detaching the listeners drops their hold on the captured activity.
    rlTakeVideoView.setOnClickListener(null);
    rlTakeVideoView = null;
    shortScreenView.setOnClickListener(null);
    shortScreenView = null;
  }
}
