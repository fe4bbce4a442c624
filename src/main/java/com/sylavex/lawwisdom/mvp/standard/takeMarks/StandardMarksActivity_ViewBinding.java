/*
 * Wires four views of StandardMarksActivity's layout to its click methods: gallery pick, photo,
 * video and audio. Each listener is a DebouncingOnClickListener, which drops rapid repeat taps.
 * The bound views are kept in fields so that unbind can detach the listeners.
 */
package com.sylavex.lawwisdom.mvp.standard.takeMarks;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class StandardMarksActivity_ViewBinding implements Unbinder {
  private StandardMarksActivity target;

  private View view7f0908ad;

  private View view7f090887;

  private View view7f0908f9;

  private View view7f090bc6;

  /**
   * Searches the whole window for the views, using its decor view as the root.
   */
  public StandardMarksActivity_ViewBinding(StandardMarksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StandardMarksActivity_ViewBinding(final StandardMarksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id; the description string names the method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.ll_selete_photo, "method 'selectPhoto'");
    view7f0908ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'takePhoto'");
    view7f090887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video1, "method 'll_video'");
    view7f0908f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_audio, "method 'record_audio'");
    view7f090bc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record_audio();
      }
    });
  }

  @Override
  public void unbind() {
    StandardMarksActivity target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener and nulling the fields drops the references to the activity and its
    // views.
    view7f0908ad.setOnClickListener(null);
    view7f0908ad = null;
    view7f090887.setOnClickListener(null);
    view7f090887 = null;
    view7f0908f9.setOnClickListener(null);
    view7f0908f9 = null;
    view7f090bc6.setOnClickListener(null);
    view7f090bc6 = null;
  }
}
