/*
 * Gives typed access to the toolbar, title and content boxes and submit view of the
 * activity_submit_info layout. Its static factories either inflate that layout or wrap an already
 * inflated root, and all of them route to the base class's inflateInternal or bind with this
 * layout id. The object returned there assigns the four final fields through the protected
 * constructor.
 */
package net.melvono.yq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.Toolbar;

import net.melvono.yq.R;

/**
 * Holds the toolbar, the two text boxes and the submit button of activity_submit_info. The layout declares no variables.
 */
public abstract class ActivitySubmitInfoBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSubmit;

  protected ActivitySubmitInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, EditText etTitle, Toolbar toolbar, TextView tvSubmit) {
    // etContent precedes etTitle in the parameters; the subclass supplies slot 3 for the first and
    // slot 2 for the second.
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.toolbar = toolbar;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ActivitySubmitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the new view stays
    // detached.
    return ViewDataBinding.<ActivitySubmitInfoBinding>inflateInternal(inflater, R.layout.activity_submit_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivitySubmitInfoBinding>inflateInternal(inflater, R.layout.activity_submit_info, null, false, component);
  }

  public static ActivitySubmitInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of an inflated activity_submit_info layout; the base class's binding for it
    // is cast to this type.
    return (ActivitySubmitInfoBinding)bind(component, view, R.layout.activity_submit_info);
  }
}
