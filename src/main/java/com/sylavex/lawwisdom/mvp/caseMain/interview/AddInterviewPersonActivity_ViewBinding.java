/*
 * Binds AddInterviewPersonActivity's title bar, person list and empty view into its fields and
 * routes taps on the cancel and save views to onViewClicked, which tells them apart by view id.
 * The cancel and save views get no fields of their own and are kept only so unbind can detach
 * their listeners. unbind clears the fields and listeners once and throws if called again.
 */
package com.sylavex.lawwisdom.mvp.caseMain.interview;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddInterviewPersonActivity_ViewBinding implements Unbinder {
  private AddInterviewPersonActivity target;

  private View view7f090fc6;

  private View view7f0912fc;

  public AddInterviewPersonActivity_ViewBinding(AddInterviewPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddInterviewPersonActivity_ViewBinding(final AddInterviewPersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.rvPersonChoose = Utils.findRequiredViewAsType(source, R.id.rv_person_choose, "field 'rvPersonChoose'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    // Only a listener is bound here, no field, so the activity reaches this view solely through
    // the click callback.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'onViewClicked'");
    view7f090fc6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save shares onViewClicked with cancel; the activity's switch on view id decides between
    // finishing and returning the selection.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view7f0912fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddInterviewPersonActivity target = this.target;
    // A cleared target means this binding was already undone, so repeat calls fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.rvPersonChoose = null;
    target.emptyView = null;

    // Detaching these listeners drops the views' references to the activity captured by the
    // anonymous callbacks.
    view7f090fc6.setOnClickListener(null);
    view7f090fc6 = null;
    view7f0912fc.setOnClickListener(null);
    view7f0912fc = null;
  }
}
