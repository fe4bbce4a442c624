/*
 * Holds typed references to the views of the layout_yq_search_condition layout. These include two
 * EditTexts, several TextView and ImageView pairs, and the RelativeLayout containers around them.
 * It declares no bindable variables, so an instance only gives callers direct access to the views.
 * Instances come from the static inflate methods, which inflate the layout resource, or from bind,
 * which wraps a view already inflated from it. Each route passes through ViewDataBinding, which
 * builds the concrete subclass.
 */
package net.melvono.yq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.melvono.yq.R;

/**
 * Abstract with no binding logic of its own; every field is final and assigned once by the
 * constructor.
 */
public abstract class LayoutYqSearchConditionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCourt;

  @NonNull
  public final EditText etProvince;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ImageView gradeImg;

  @NonNull
  public final RelativeLayout rlEtCourt;

  @NonNull
  public final RelativeLayout rlEtProvince;

  @NonNull
  public final RelativeLayout rlGrade;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlYqStatus;

  @NonNull
  public final TextView status;

  @NonNull
  public final ImageView statusImg;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView timeImg;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView yqStatus;

  @NonNull
  public final ImageView yqStatusImg;

  /**
   * Receives views the subclass has already located; _localFieldCount is 0 because nothing in this
   * layout is observed.
   */
  protected LayoutYqSearchConditionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etCourt, EditText etProvince, TextView grade,
      ImageView gradeImg, RelativeLayout rlEtCourt, RelativeLayout rlEtProvince,
      RelativeLayout rlGrade, RelativeLayout rlStatus, RelativeLayout rlTime,
      RelativeLayout rlTitle, RelativeLayout rlYqStatus, TextView status, ImageView statusImg,
      TextView sure, TextView time, ImageView timeImg, TextView tvClean, TextView yqStatus,
      ImageView yqStatusImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCourt = etCourt;
    this.etProvince = etProvince;
    this.grade = grade;
    this.gradeImg = gradeImg;
    this.rlEtCourt = rlEtCourt;
    this.rlEtProvince = rlEtProvince;
    this.rlGrade = rlGrade;
    this.rlStatus = rlStatus;
    this.rlTime = rlTime;
    this.rlTitle = rlTitle;
    this.rlYqStatus = rlYqStatus;
    this.status = status;
    this.statusImg = statusImg;
    this.sure = sure;
    this.time = time;
    this.timeImg = timeImg;
    this.tvClean = tvClean;
    this.yqStatus = yqStatus;
    this.yqStatusImg = yqStatusImg;
  }

  @NonNull
  public static LayoutYqSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the inflated root to root, as
    // with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param component the DataBindingComponent, passed as Object
   */
  @NonNull
  @Deprecated
  public static LayoutYqSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_yq_search_condition and returns the binding built
    // for its root view.
    return ViewDataBinding.<LayoutYqSearchConditionBinding>inflateInternal(inflater, R.layout.layout_yq_search_condition, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYqSearchConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param component the DataBindingComponent, passed as Object
   */
  @NonNull
  @Deprecated
  public static LayoutYqSearchConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false mean the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutYqSearchConditionBinding>inflateInternal(inflater, R.layout.layout_yq_search_condition, null, false, component);
  }

  public static LayoutYqSearchConditionBinding bind(@NonNull View view) {
    // Wraps an existing view hierarchy instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param component the DataBindingComponent, passed as Object
   */
  @Deprecated
  public static LayoutYqSearchConditionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from layout_yq_search_condition, because the lookup is keyed
    // by that layout id.
    return (LayoutYqSearchConditionBinding)bind(component, view, R.layout.layout_yq_search_condition);
  }
}
