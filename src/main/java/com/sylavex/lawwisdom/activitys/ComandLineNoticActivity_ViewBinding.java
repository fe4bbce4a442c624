/*
 * Binds ComandLineNoticActivity's content text and its accept and deny layouts. Clicks on both
 * layouts go to the single onViewClicked method, which tells them apart by view id. The two
 * clickable views are kept here so that unbind can remove their listeners. unbind may run only
 * once, and it nulls the activity's view fields.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;

public class ComandLineNoticActivity_ViewBinding implements Unbinder {
  private ComandLineNoticActivity target;

  private View layCommandAcceptView;
  private View layCommandDenyView;

  public ComandLineNoticActivity_ViewBinding(ComandLineNoticActivity target) {
    // The activity form roots the lookups at the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ComandLineNoticActivity_ViewBinding(final ComandLineNoticActivity target, View source) {
    this.target = target;

    target.tvCommandContent = Utils.findRequiredViewAsType(source, R.id.tv_command_content, "field 'tvCommandContent'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.lay_command_accept, "field 'layCommandAccept' and method 'onViewClicked'");
    target.layCommandAccept = Utils.castView(view, R.id.lay_command_accept, "field 'layCommandAccept'", LinearLayout.class);
    layCommandAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_command_deny, "field 'layCommandDeny' and method 'onViewClicked'");
    target.layCommandDeny = Utils.castView(view, R.id.lay_command_deny, "field 'layCommandDeny'", LinearLayout.class);
    layCommandDenyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComandLineNoticActivity target = this.target;
    // A second unbind throws here instead of reaching the listener removal below, which uses
    // references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommandContent = null;
    target.layCommandAccept = null;
    target.layCommandDeny = null;

    // Removing the listeners drops the link from the views back to the activity through the
    // anonymous listeners.
    layCommandAcceptView.setOnClickListener(null);
    layCommandAcceptView = null;
    layCommandDenyView.setOnClickListener(null);
    layCommandDenyView = null;
  }
}
