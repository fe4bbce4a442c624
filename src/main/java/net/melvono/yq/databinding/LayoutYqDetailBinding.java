/*
 * Holds typed references to the views of the layout_yq_detail layout, plus the two bindable
 * variables that the layout's expressions read: an activity and a detail data bean. Callers get an
 * instance from a static inflate method, which inflates the layout resource, or from bind, which
 * wraps a view already inflated from it. Each of these routes through ViewDataBinding, which
 * builds the concrete subclass. Variables are set through the abstract setters, which the subclass
 * implements to record the value and schedule a rebind. The getters return the stored fields.
 */
package net.melvono.yq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.melvono.yq.R;
import net.melvono.yq.bean.YQDetailBean;
import net.melvono.yq.ui.activity.YQDetailActivity;

/**
 * Abstract because the subclass supplies the setters and the binding logic; every view field is
 * final and assigned once by the constructor.
 */
public abstract class LayoutYqDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnWancheng;

  @NonNull
  public final TextView cflx;

  @NonNull
  public final LinearLayout cflxLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView fayuan;

  @NonNull
  public final ImageView ivCheckDetail;

  @NonNull
  public final TextView keywords;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView province;

  @NonNull
  public final TextView pushErr;

  @NonNull
  public final RecyclerView rcvChecked;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView sourceAddress;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvCheckDetail;

  @NonNull
  public final TextView tvDuban;

  @NonNull
  public final TextView yqfl;

  @NonNull
  public final LinearLayout yqflLayout;

  @NonNull
  public final TextView yqlx;

  @NonNull
  public final LinearLayout yqlxLayout;

  /**
   * Backing field for the activity variable; protected so the subclass setter can write it and its
   * click handler can read it when a click happens.
   */
  @Bindable
  protected YQDetailActivity mActivity;

  /**
   * Backing field for the data bean; the subclass reads its pointStatus during each rebind.
   */
  @Bindable
  protected YQDetailBean.DataBean mDataBean;

  /**
   * Receives views the subclass has already located; _localFieldCount is the number of observable
   * slots the subclass tracks, 1 for the data bean.
   */
  protected LayoutYqDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWancheng, TextView cflx, LinearLayout cflxLayout, TextView content,
      TextView fayuan, ImageView ivCheckDetail, TextView keywords, LinearLayout ll,
      TextView province, TextView pushErr, RecyclerView rcvChecked, RelativeLayout rlTitle,
      TextView sourceAddress, TextView sure, TextView title, TextView tvAttention,
      TextView tvCheckDetail, TextView tvDuban, TextView yqfl, LinearLayout yqflLayout,
      TextView yqlx, LinearLayout yqlxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWancheng = btnWancheng;
    this.cflx = cflx;
    this.cflxLayout = cflxLayout;
    this.content = content;
    this.fayuan = fayuan;
    this.ivCheckDetail = ivCheckDetail;
    this.keywords = keywords;
    this.ll = ll;
    this.province = province;
    this.pushErr = pushErr;
    this.rcvChecked = rcvChecked;
    this.rlTitle = rlTitle;
    this.sourceAddress = sourceAddress;
    this.sure = sure;
    this.title = title;
    this.tvAttention = tvAttention;
    this.tvCheckDetail = tvCheckDetail;
    this.tvDuban = tvDuban;
    this.yqfl = yqfl;
    this.yqflLayout = yqflLayout;
    this.yqlx = yqlx;
    this.yqlxLayout = yqlxLayout;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind; null is allowed, and a
   * click then does nothing because the handler checks for null.
   */
  public abstract void setActivity(@Nullable YQDetailActivity activity);

  @Nullable
  public YQDetailActivity getActivity() {
    return mActivity;
  }

  /**
   * The subclass also registers for property changes on the new bean, so a later pointStatus
   * change triggers a rebind without calling this setter again.
   */
  public abstract void setDataBean(@Nullable YQDetailBean.DataBean dataBean);

  @Nullable
  public YQDetailBean.DataBean getDataBean() {
    return mDataBean;
  }

  /**
   * Uses the default binding component; as with LayoutInflater, attachToRoot true adds the
   * inflated root to root.
   */
  @NonNull
  public static LayoutYqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param component the DataBindingComponent, passed as Object
   */
  @NonNull
  @Deprecated
  public static LayoutYqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.layout_yq_detail and returns the binding built for its
    // root view.
    return ViewDataBinding.<LayoutYqDetailBinding>inflateInternal(inflater, R.layout.layout_yq_detail, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutYqDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param component the DataBindingComponent, passed as Object
   */
  @NonNull
  @Deprecated
  public static LayoutYqDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root null and attachToRoot false mean the caller must add the returned root to a hierarchy
    // itself.
    return ViewDataBinding.<LayoutYqDetailBinding>inflateInternal(inflater, R.layout.layout_yq_detail, null, false, component);
  }

  /**
   * Wraps an existing view hierarchy instead of inflating a new one, using the default component.
   */
  public static LayoutYqDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param component the DataBindingComponent, passed as Object
   */
  @Deprecated
  public static LayoutYqDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_yq_detail, because the lookup is keyed by that
    // layout id.
    return (LayoutYqDetailBinding)bind(component, view, R.layout.layout_yq_detail);
  }
}
