/*
 * Looks up the activity's three views under a root view, failing with a message that names the
 * field when one is missing or of the wrong type. Clicks on iv_ok reach onViewClicked through a
 * debouncing listener.
 */
package com.sylavex.lawwisdom.execute.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CertificationResultActivity_ViewBinding implements Unbinder {
  private CertificationResultActivity target;

  private View ivOkView;

  /**
   * Binds against the activity's decor view, so any view in its window can be found.
   */
  public CertificationResultActivity_ViewBinding(CertificationResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificationResultActivity_ViewBinding(final CertificationResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvNextOk = Utils.findRequiredViewAsType(source, R.id.tv_next_ok, "field 'tvNextOk'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ok, "field 'ivOk' and method 'onViewClicked'");
    target.ivOk = Utils.castView(view, R.id.iv_ok, "field 'ivOk'", TextView.class);
    ivOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CertificationResultActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tvNextOk = null;
    target.ivOk = null;

    // Removing the listener stops the released view from calling back into the activity.
    ivOkView.setOnClickListener(null);
    ivOkView = null;
  }
}
