/*
 * Connects the feedback activity to its layout. It assigns twelve views to the activity's fields.
 * Three of them, the function-select row and the two photo views, also get debouncing click
 * listeners that call the activity's onViewClicked. Those three views are stored so unbind can
 * detach their listeners after nulling every bound field.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

public class AdviceFeedbackActivity_ViewBinding implements Unbinder {
  private AdviceFeedbackActivity target;

  private View view2131298476;

  private View view2131296421;

  private View view2131296423;

  public AdviceFeedbackActivity_ViewBinding(AdviceFeedbackActivity target) {
    // Uses the decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AdviceFeedbackActivity_ViewBinding(final AdviceFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewRightTextLayout.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvFunctionSelect = Utils.findRequiredViewAsType(source, R.id.tv_function_select, "field 'tvFunctionSelect'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_function, "field 'llSelectFunction' and method 'onViewClicked'");
    target.llSelectFunction = Utils.castView(view, R.id.ll_select_function, "field 'llSelectFunction'", LinearLayout.class);
    view2131298476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This row calls the no-argument onViewClicked, while the two photo views call the
        // overload that takes the clicked view, so the activity must have both; the view argument
        // lets one handler tell ad_photo from ad_take_photo.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_photo, "field 'adPhoto' and method 'onViewClicked'");
    target.adPhoto = Utils.castView(view, R.id.ad_photo, "field 'adPhoto'", ImageView.class);
    view2131296421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rcvImg, tv, tvCancle, nested and tvCount get no click listener here.
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ad_take_photo, "field 'adTakePhoto' and method 'onViewClicked'");
    target.adTakePhoto = Utils.castView(view, R.id.ad_take_photo, "field 'adTakePhoto'", ImageView.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.nested = Utils.findRequiredViewAsType(source, R.id.nested, "field 'nested'", NestedScrollView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AdviceFeedbackActivity target = this.target;
    // Throws on a second call, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twelve bound fields are nulled, then the three stored click views lose their listeners.
    target.mTopView = null;
    target.etFeedback = null;
    target.recyclerView = null;
    target.tvFunctionSelect = null;
    target.llSelectFunction = null;
    target.adPhoto = null;
    target.rcvImg = null;
    target.adTakePhoto = null;
    target.tv = null;
    target.tvCancle = null;
    target.nested = null;
    target.tvCount = null;

    view2131298476.setOnClickListener(null);
    view2131298476 = null;
    view2131296421.setOnClickListener(null);
    view2131296421 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
  }
}
