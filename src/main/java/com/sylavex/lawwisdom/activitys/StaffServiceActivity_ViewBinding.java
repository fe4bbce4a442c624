/*
 * Binds the staff service screen's views into fields of the activity, wires two click handlers to
 * it, and undoes both on unbind. The constructor looks up each view by id under the given root and
 * fails if a view is absent or of the wrong class. It keeps the two clickable views so that unbind
 * can detach their listeners later. unbind may run only once, because it clears target and a
 * second call throws.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.CircleImageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class StaffServiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private StaffServiceActivity target;

  /**
   * Kept only so that unbind can remove the listener set on this view.
   */
  private View staffServiceDeleteView;

  private View rlCommonProblemView;

  @UiThread
  public StaffServiceActivity_ViewBinding(StaffServiceActivity target) {
    // Uses the window's decor view as the search root, so views are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffServiceActivity_ViewBinding(final StaffServiceActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textTips = Utils.findRequiredViewAsType(source, R.id.text_tips, "field 'textTips'", TextView.class);
    // findRequiredView followed by castView is used here instead of findRequiredViewAsType because
    // the same view also gets a click listener; the description string names both uses for error
    // messages.
    view = Utils.findRequiredView(source, R.id.staff_service_delete, "field 'staffServiceDelete' and method 'staff_service_delete'");
    target.staffServiceDelete = Utils.castView(view, R.id.staff_service_delete, "field 'staffServiceDelete'", ImageView.class);
    staffServiceDeleteView = view;
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so rapid
    // taps call the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.staff_service_delete();
      }
    });
    target.llTopStaff = Utils.findRequiredViewAsType(source, R.id.ll_top_staff, "field 'llTopStaff'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_common_problem, "field 'rlCommonProblem' and method 'toCommonProblem'");
    target.rlCommonProblem = Utils.castView(view, R.id.rl_common_problem, "field 'rlCommonProblem'", RelativeLayout.class);
    rlCommonProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCommonProblem();
      }
    });
    target.rlFeedback = Utils.findRequiredViewAsType(source, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    target.rlSystemOperationGuide = Utils.findRequiredViewAsType(source, R.id.rl_system_operation_guide, "field 'rlSystemOperationGuide'", RelativeLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    StaffServiceActivity target = this.target;
    // Stops a second unbind, which would otherwise reach the view references that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.recyclerView = null;
    target.textTips = null;
    target.staffServiceDelete = null;
    target.llTopStaff = null;
    target.rlCommonProblem = null;
    target.rlFeedback = null;
    target.rlSystemOperationGuide = null;
    target.ivUserIcon = null;
    target.tvName = null;

    // Detaching the listeners releases the anonymous classes that capture the activity, so these
    // views stop referencing it.
    staffServiceDeleteView.setOnClickListener(null);
    staffServiceDeleteView = null;
    rlCommonProblemView.setOnClickListener(null);
    rlCommonProblemView = null;
  }
}
