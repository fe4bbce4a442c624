/*
 * Abstract binding for the mine focus layout that exposes its RecyclerView and SmartRefreshLayout
 * as final fields and declares no data variables. Every static inflate and bind factory resolves
 * to ViewDataBinding.inflateInternal or bind with R.layout.activity_mine_focus. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package net.melvono.yq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvono.yq.R;

public abstract class ActivityMineFocusBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * _localFieldCount is the number of observable slots; the subclass passes 0 because the layout
   * binds nothing.
   */
  protected ActivityMineFocusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refresh = refresh;
  }

  @NonNull
  public static ActivityMineFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. attachToRoot true adds the inflated tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMineFocusBinding>inflateInternal(inflater, R.layout.activity_mine_focus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMineFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMineFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ActivityMineFocusBinding>inflateInternal(inflater, R.layout.activity_mine_focus, null, false, component);
  }

  public static ActivityMineFocusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMineFocusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an activity_mine_focus layout.
    return (ActivityMineFocusBinding)bind(component, view, R.layout.activity_mine_focus);
  }
}
