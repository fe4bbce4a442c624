/*
 * Abstract data-binding class for the db process detail layout. It exposes the layout's
 * RecyclerView and four TextViews as final fields and holds two bindable variables, a View and a
 * DBProcessDetailModel.DataBean, whose setters the concrete subclass implements. Every static
 * inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_db_process_detail, and uses DataBindingUtil.getDefaultComponent() when the
 * caller gives no component.
 */
package net.melvono.yq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.melvono.yq.R;
import net.melvono.yq.ui.handler_process.model.DBProcessDetailModel;

public abstract class ActivityDbProcessDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAdjunct;

  @NonNull
  public final TextView tvCourtName;

  @NonNull
  public final TextView tvDealTime;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvGuide;

  @Bindable
  protected View mView;

  @Bindable
  protected DBProcessDetailModel.DataBean mDataBean;

  /**
   * Stores views the subclass has already located. _localFieldCount tells the base class how many
   * observable objects it may register.
   */
  protected ActivityDbProcessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAdjunct, TextView tvCourtName, TextView tvDealTime, TextView tvExplain,
      TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAdjunct = rvAdjunct;
    this.tvCourtName = tvCourtName;
    this.tvDealTime = tvDealTime;
    this.tvExplain = tvExplain;
    this.tvGuide = tvGuide;
  }

  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    // Returns the last value passed to setView, or null before any call.
    return mView;
  }

  public abstract void setDataBean(@Nullable DBProcessDetailModel.DataBean dataBean);

  @Nullable
  public DBProcessDetailModel.DataBean getDataBean() {
    return mDataBean;
  }

  @NonNull
  public static ActivityDbProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDbProcessDetailBinding>inflateInternal(inflater, R.layout.activity_db_process_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDbProcessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDbProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityDbProcessDetailBinding>inflateInternal(inflater, R.layout.activity_db_process_detail, null, false, component);
  }

  public static ActivityDbProcessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDbProcessDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an activity_db_process_detail layout.
    return (ActivityDbProcessDetailBinding)bind(component, view, R.layout.activity_db_process_detail);
  }
}
