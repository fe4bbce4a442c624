/*
 * Data-binding base class for the layout_db_detail screen. It holds a final reference to each view
 * of that layout that has an id, plus the two bindable variables, the detail activity and the
 * detail data bean. The static inflate and bind methods either inflate layout_db_detail or wrap a
 * view that is already inflated. In both cases they return the concrete subclass created by the
 * data-binding library. The subclass implements the two setters and keeps the views in step with
 * the variables.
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
import net.melvono.yq.bean.DBDetailBean;
import net.melvono.yq.ui.activity.DBDetailActivity;

/**
 * Binding for layout_db_detail, the supervision detail. The variables are the detail activity, which handles taps on tvAttention, and the detail bean, whose pointStatus picks the label of tvAttention.
 */
public abstract class LayoutDbDetailBinding extends ViewDataBinding {
  /**
   * Each view field below is filled once by the constructor and never reassigned, so a reference
   * stays valid for the binding's whole life.
   */
  @NonNull
  public final TextView btnWancheng;

  @NonNull
  public final TextView cflx;

  @NonNull
  public final LinearLayout cflxLayout;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView dbReturn;

  @NonNull
  public final TextView dbnr;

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
  public final TextView yqfl;

  @NonNull
  public final LinearLayout yqflLayout;

  @NonNull
  public final TextView yqlx;

  @NonNull
  public final LinearLayout yqlxLayout;

  /**
   * Stored by setActivity and read back by getActivity; it stays null until a caller sets it.
   */
  @Bindable
  protected DBDetailActivity mActivity;

  /**
   * Stored by setDataBean; the subclass observes this bean so that changes to its pointStatus
   * refresh tvAttention.
   */
  @Bindable
  protected DBDetailBean.DataBean mDataBean;

  /**
   * The subclass passes the views in exactly this parameter order, already cast from its bindings
   * array. Changing the order here without changing the subclass would assign views to the wrong
   * fields.
   */
  protected LayoutDbDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWancheng, TextView cflx, LinearLayout cflxLayout, TextView content, TextView dbReturn, TextView dbnr, TextView fayuan, ImageView ivCheckDetail, TextView keywords, LinearLayout ll, TextView province, RecyclerView rcvChecked, RelativeLayout rlTitle, TextView sourceAddress, TextView sure, TextView title, TextView tvAttention, TextView tvCheckDetail, TextView yqfl, LinearLayout yqflLayout, TextView yqlx, LinearLayout yqlxLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWancheng = btnWancheng;
    this.cflx = cflx;
    this.cflxLayout = cflxLayout;
    this.content = content;
    this.dbReturn = dbReturn;
    this.dbnr = dbnr;
    this.fayuan = fayuan;
    this.ivCheckDetail = ivCheckDetail;
    this.keywords = keywords;
    this.ll = ll;
    this.province = province;
    this.rcvChecked = rcvChecked;
    this.rlTitle = rlTitle;
    this.sourceAddress = sourceAddress;
    this.sure = sure;
    this.title = title;
    this.tvAttention = tvAttention;
    this.tvCheckDetail = tvCheckDetail;
    this.yqfl = yqfl;
    this.yqflLayout = yqflLayout;
    this.yqlx = yqlx;
    this.yqlxLayout = yqlxLayout;
  }

  /**
   * Implemented by the generated subclass, which also records that the variable changed and asks
   * for a rebind.
   */
  public abstract void setActivity(@Nullable DBDetailActivity activity);

  @Nullable
  public DBDetailActivity getActivity() {
    return mActivity;
  }

  public abstract void setDataBean(@Nullable DBDetailBean.DataBean dataBean);

  @Nullable
  public DBDetailBean.DataBean getDataBean() {
    return mDataBean;
  }

  /**
   * Uses the process-wide default binding component, which may be null when none has been
   * registered with DataBindingUtil.
   */
  @NonNull
  public static LayoutDbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies the layout parameters and the inflated view is not
   * added to it.
   */
  @NonNull
  @Deprecated
  public static LayoutDbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDbDetailBinding>inflateInternal(inflater, R.layout.layout_db_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static LayoutDbDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDbDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDbDetailBinding>inflateInternal(inflater, R.layout.layout_db_detail, null, false, component);
  }

  /**
   * For a view already inflated from layout_db_detail. The cast in the overload below fails if the
   * view came from another layout.
   */
  public static LayoutDbDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDbDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDbDetailBinding)bind(component, view, R.layout.layout_db_detail);
  }
}
