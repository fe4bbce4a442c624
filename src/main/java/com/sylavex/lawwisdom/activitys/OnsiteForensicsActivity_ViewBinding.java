/*
 * Connects OnsiteForensicsActivity to its layout. The constructor looks up each view by id in
 * source, assigns the label fields on the target and attaches click listeners that call takePhoto,
 * ll_video, record_audio, ll_local and ll_implementation_measures. The clickable views are kept so
 * unbind can detach their listeners and clear every reference. unbind may run only once.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class OnsiteForensicsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private OnsiteForensicsActivity target;

  /**
   * Kept only so unbind can remove these listeners.
   */
  private View llPhotoView;
  private View llVideoView;
  private View recordAudioView;
  private View llLocalView;
  private View llImplementationMeasuresView;

  /**
   * Uses the window's decor view as the root, so ids resolve across the whole activity layout.
   */
  public OnsiteForensicsActivity_ViewBinding(OnsiteForensicsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnsiteForensicsActivity_ViewBinding(final OnsiteForensicsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing or the view has the wrong type; the
    // quoted text names the field in that message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.BeExecuted = Utils.findRequiredViewAsType(source, R.id.BeExecuted, "field 'BeExecuted'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.execution_phase = Utils.findRequiredViewAsType(source, R.id.execution_phase, "field 'execution_phase'", TextView.class);
    target.implementation_measures = Utils.findRequiredViewAsType(source, R.id.implementation_measures, "field 'implementation_measures'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'takePhoto'");
    llPhotoView = view;
    // A debouncing listener ignores a second tap that arrives while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'll_video'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_video();
      }
    });
    view = Utils.findRequiredView(source, R.id.record_audio, "method 'record_audio'");
    recordAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.record_audio();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_local, "method 'll_local'");
    llLocalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_local();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_implementation_measures, "method 'll_implementation_measures'");
    llImplementationMeasuresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_implementation_measures();
      }
    });
  }

  @Override
  public void unbind() {
    OnsiteForensicsActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.topview = null;
    target.money = null;
    target.case_name = null;
    target.BeExecuted = null;
    target.address = null;
    target.execution_phase = null;
    target.implementation_measures = null;

    // Each listener is removed before the view reference is dropped, so the views no longer call
    // back into the target.
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    recordAudioView.setOnClickListener(null);
    recordAudioView = null;
    llLocalView.setOnClickListener(null);
    llLocalView = null;
    llImplementationMeasuresView.setOnClickListener(null);
    llImplementationMeasuresView = null;
  }
}
