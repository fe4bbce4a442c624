/*
 * Declares the typed views of activity_y_q_process_detail and the two layout variables, view and
 * entity, kept in protected @Bindable fields. The getters only read those fields. The setters are
 * abstract so the subclass can register entity for change tracking and mark the matching views
 * dirty. Static factories inflate the layout or wrap an already inflated root, all through the
 * base class's inflateInternal or bind with this layout id.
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
import net.melvono.yq.ui.handler_process.model.YQProcessDetailEntity;

/**
 * Holds the five views of activity_y_q_process_detail and the layout variables view and entity. The Impl subclass does the actual binding.
 */
public abstract class ActivityYQProcessDetailBinding extends ViewDataBinding {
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

  /**
   * Written only through setView; getView returns it as is.
   */
  @Bindable
  protected View mView;

  /**
   * Holds the entity last passed to setEntity and may be null, in which case the subclass binds
   * null text and hides the file views.
   */
  @Bindable
  protected YQProcessDetailEntity mEntity;

  protected ActivityYQProcessDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvAdjunct, TextView tvCourtName, TextView tvDealTime, TextView tvExplain, TextView tvGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAdjunct = rvAdjunct;
    this.tvCourtName = tvCourtName;
    this.tvDealTime = tvDealTime;
    this.tvExplain = tvExplain;
    this.tvGuide = tvGuide;
  }

  /**
   * The subclass only stores the value.
   */
  public abstract void setView(@Nullable View view);

  @Nullable
  public View getView() {
    return mView;
  }

  /**
   * The subclass registers the entity for change callbacks, marks it dirty and requests a rebind.
   */
  public abstract void setEntity(@Nullable YQProcessDetailEntity entity);

  @Nullable
  public YQProcessDetailEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityYQProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYQProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYQProcessDetailBinding>inflateInternal(inflater, R.layout.activity_y_q_process_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYQProcessDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityYQProcessDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller places the returned root.
    return ViewDataBinding.<ActivityYQProcessDetailBinding>inflateInternal(inflater, R.layout.activity_y_q_process_detail, null, false, component);
  }

  public static ActivityYQProcessDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYQProcessDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an inflated activity_y_q_process_detail root; the base class's result is
    // cast to this type.
    return (ActivityYQProcessDetailBinding)bind(component, view, R.layout.activity_y_q_process_detail);
  }
}
