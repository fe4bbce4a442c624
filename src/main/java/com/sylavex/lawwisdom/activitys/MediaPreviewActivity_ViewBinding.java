/*
 * Connects MediaPreviewActivity's fields to views in its layout and sends clicks on two of those
 * views to the activity's play and back methods. The one-argument constructor searches the
 * window's decor view. The two-argument form looks up each id, failing if a required view is
 * missing, and keeps the clicked views so unbind can remove their listeners. unbind works once; a
 * second call throws.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

import uk.co.senab.photoview.PhotoView;

public class MediaPreviewActivity_ViewBinding implements Unbinder {
  private MediaPreviewActivity target;

  /**
   * Kept only so unbind can detach the click listener from the playview view.
   */
  private View playviewView;

  private View iconBackView;

  public MediaPreviewActivity_ViewBinding(MediaPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MediaPreviewActivity_ViewBinding(final MediaPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.photoView = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoView'", PhotoView.class);
    target.play_audio = Utils.findRequiredViewAsType(source, R.id.play_audio, "field 'play_audio'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // playview is both stored in a field and given a click handler, so the raw view is found first
    // and then cast to ImageView.
    view = Utils.findRequiredView(source, R.id.playview, "field 'playview' and method 'play'");
    target.playview = Utils.castView(view, R.id.playview, "field 'playview'", ImageView.class);
    playviewView = view;
    // ButterKnife's debouncing listener ignores a rapid repeat click before calling play().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    // icon_back has no field on the activity; only its click is bound, to back().
    view = Utils.findRequiredView(source, R.id.icon_back, "method 'back'");
    iconBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    MediaPreviewActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoView = null;
    target.play_audio = null;
    target.tv_time = null;
    target.playview = null;

    playviewView.setOnClickListener(null);
    playviewView = null;
    iconBackView.setOnClickListener(null);
    iconBackView = null;
  }
}
