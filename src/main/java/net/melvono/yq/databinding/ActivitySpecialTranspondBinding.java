/*
 * Gives typed access to the toolbar and container views of the activity_special_transpond layout
 * and offers static factories to inflate that layout or wrap a view already inflated from it. All
 * factories resolve to the base class's inflateInternal or bind with this layout id. The returned
 * object sets the two fields through the protected constructor.
 */
package net.melvono.yq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;

import net.melvono.yq.R;

/**
 * Holds the toolbar and the tree container of activity_special_transpond. The layout declares no variables.
 */
public abstract class ActivitySpecialTranspondBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final Toolbar toolbar;

  protected ActivitySpecialTranspondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivitySpecialTranspondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialTranspondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return ViewDataBinding.<ActivitySpecialTranspondBinding>inflateInternal(inflater, R.layout.activity_special_transpond, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialTranspondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialTranspondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a view tree.
    return ViewDataBinding.<ActivitySpecialTranspondBinding>inflateInternal(inflater, R.layout.activity_special_transpond, null, false, component);
  }

  public static ActivitySpecialTranspondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialTranspondBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an inflated activity_special_transpond root; the base class's result is
    // cast to this type.
    return (ActivitySpecialTranspondBinding)bind(component, view, R.layout.activity_special_transpond);
  }
}
