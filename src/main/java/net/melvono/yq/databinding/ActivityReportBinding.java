/*
 * Abstract binding for the report layout. It exposes a LargeImageView and a floating action menu
 * with three buttons as final fields and declares no data variables. Every inflate and bind
 * factory ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_report, and uses
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package net.melvono.yq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.shizhefei.view.largeimage.LargeImageView;

import net.melvono.yq.R;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fabDown;

  @NonNull
  public final FloatingActionButton fabForward;

  @NonNull
  public final FloatingActionsMenu fabMenu;

  @NonNull
  public final FloatingActionButton fabMore;

  @NonNull
  public final LargeImageView imageView;

  /**
   * Parameters come in alphabetical field order, not layout order; the subclass takes each one
   * from its id slot.
   */
  protected ActivityReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fabDown, FloatingActionButton fabForward,
      FloatingActionsMenu fabMenu, FloatingActionButton fabMore, LargeImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabDown = fabDown;
    this.fabForward = fabForward;
    this.fabMenu = fabMenu;
    this.fabMore = fabMore;
    this.imageView = imageView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityReportBinding>inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_report layout.
    return (ActivityReportBinding)bind(component, view, R.layout.activity_report);
  }
}
