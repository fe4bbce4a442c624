/*
 * Fills in NewSubscribeActivity's four bound view fields from a view tree and nulls them on unbind
 * so the activity no longer holds the views.
 */
package com.sylavex.lawwisdom.mvp.news;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class NewSubscribeActivity_ViewBinding implements Unbinder {
  private NewSubscribeActivity target;

  public NewSubscribeActivity_ViewBinding(NewSubscribeActivity target) {
    // With no source view given, the window's decor view is searched, covering everything set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public NewSubscribeActivity_ViewBinding(NewSubscribeActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name if its id is missing or the view is of another type,
    // so the layout must contain all four ids.
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    NewSubscribeActivity target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDown = null;
    target.ivBack = null;
    target.tvBack = null;
    target.sl = null;
  }
}
