/*
 * Generated ButterKnife binding that links three ImageViews from the recorder layout onto
 * VideoRecorderActivity fields and routes taps on look_pictures to lookPicture(). The constructor
 * does all lookups and listener setup, and unbind() undoes them. Each instance is tied to one
 * activity and must be unbound at most once.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class VideoRecorderActivity_ViewBinding implements Unbinder {
  private VideoRecorderActivity target;

  /**
   * Kept so unbind() can detach the click listener after the activity's own field is nulled.
   */
  private View lookPicturesView;

  /**
   * Binds against the window's decor view, so the layout must already be set.
   */
  public VideoRecorderActivity_ViewBinding(VideoRecorderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoRecorderActivity_ViewBinding(final VideoRecorderActivity target, View source) {
    this.target = target;

    View view;
    target.startVideo = Utils.findRequiredViewAsType(source, R.id.startVideo, "field 'startVideo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.look_pictures, "field 'look_pictures' and method 'lookPicture'");
    target.look_pictures = Utils.castView(view, R.id.look_pictures, "field 'look_pictures'", ImageView.class);
    lookPicturesView = view;
    // The debouncing listener drops taps that arrive in quick succession, so lookPicture() is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookPicture();
      }
    });
    target.iv_stop = Utils.findRequiredViewAsType(source, R.id.iv_stop, "field 'iv_stop'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoRecorderActivity target = this.target;
    // A second unbind() fails fast here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startVideo = null;
    target.look_pictures = null;
    target.iv_stop = null;

    lookPicturesView.setOnClickListener(null);
    lookPicturesView = null;
  }
}
