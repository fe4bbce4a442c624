/*
 * Gives typed access to the seven views of the activity_special_report layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every factory
 * ends in the base class's inflateInternal or bind with the same layout id. The object those calls
 * return fills the fields through the protected constructor, so callers never construct this class
 * themselves.
 */
package net.melvono.yq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvono.yq.R;

/**
 * Holds the search box and the two lists of activity_special_report: specials on the left, their reports on the right. The layout declares no variables.
 */
public abstract class ActivitySpecialReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final SmartRefreshLayout refreshLeft;

  @NonNull
  public final SmartRefreshLayout refreshRight;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  @NonNull
  public final TextView tvSearch;

  /**
   * Each view argument is stored once and never replaced, which is why the fields can be final;
   * _localFieldCount is the number of observable slots the base class will track.
   */
  protected ActivitySpecialReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, EditText etSearch, SmartRefreshLayout refreshLeft, SmartRefreshLayout refreshRight, RecyclerView rvLeft, RecyclerView rvRight, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.etSearch = etSearch;
    this.refreshLeft = refreshLeft;
    this.refreshRight = refreshRight;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.tvSearch = tvSearch;
  }

  @NonNull
  public static ActivitySpecialReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the component from DataBindingUtil.getDefaultComponent, which is null unless the app
    // installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params; with true the new view is
    // also added to it.
    return ViewDataBinding.<ActivitySpecialReportBinding>inflateInternal(inflater, R.layout.activity_special_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySpecialReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySpecialReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySpecialReportBinding>inflateInternal(inflater, R.layout.activity_special_report, null, false, component);
  }

  public static ActivitySpecialReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySpecialReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_special_report layout; the base class
    // returns the binding for it, which is then cast to this type.
    return (ActivitySpecialReportBinding)bind(component, view, R.layout.activity_special_report);
  }
}
