/*
 * Binds the media-type screen for ButterKnife. It stores the title bar into the activity's topview
 * field and routes taps on the picture, audio and video cards to the same cardview_picture method,
 * passing the tapped view so the method can switch on its id. Each call is wrapped in a debouncing
 * listener, and unbind clears the field and all three listeners.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LocaleMediaFileTypeActivity_ViewBinding implements Unbinder {
  private LocaleMediaFileTypeActivity target;

  private View view7f0902f2;

  private View view7f0902f1;

  private View view7f0902f3;

  public LocaleMediaFileTypeActivity_ViewBinding(LocaleMediaFileTypeActivity target) {
    // Binding against the decor view means the layout must already be set, as onCreate does before
    // calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public LocaleMediaFileTypeActivity_ViewBinding(LocaleMediaFileTypeActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    // All three cards share one handler, so the view passed as p0 is what tells picture, audio and
    // video apart.
    view = Utils.findRequiredView(source, R.id.cardview_picture, "method 'cardview_picture'");
    view7f0902f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardview_picture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_audio, "method 'cardview_picture'");
    view7f0902f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardview_picture(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cardview_video, "method 'cardview_picture'");
    view7f0902f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardview_picture(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocaleMediaFileTypeActivity target = this.target;
    // Reuse after unbind fails here rather than touching views that have already been detached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;

    view7f0902f2.setOnClickListener(null);
    view7f0902f2 = null;
    view7f0902f1.setOnClickListener(null);
    view7f0902f1 = null;
    view7f0902f3.setOnClickListener(null);
    view7f0902f3 = null;
  }
}
