/*
 * Binds the activity's title bar and two card images by id and sends clicks on both images and the
 * next button to onViewClicked(View). It uses debouncing listeners so rapid repeated taps are
 * dropped. The clicked views are kept so unbind can detach their listeners and clear the target's
 * fields, and it may run only once.
 */
package com.sylavex.lawwisdom.execute.me;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CertificationActivity_ViewBinding implements Unbinder {
  private CertificationActivity target;

  private View view7f090691;

  private View view7f090692;

  private View view7f09065b;

  public CertificationActivity_ViewBinding(CertificationActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if an id is missing or the view has the wrong type, so layout
    // changes surface here.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_sfz1, "field 'ivSfz1' and method 'onViewClicked'");
    target.ivSfz1 = Utils.castView(view, R.id.iv_sfz1, "field 'ivSfz1'", ImageView.class);
    view7f090691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sfz2, "field 'ivSfz2' and method 'onViewClicked'");
    target.ivSfz2 = Utils.castView(view, R.id.iv_sfz2, "field 'ivSfz2'", ImageView.class);
    view7f090692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button has no field and is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'onViewClicked'");
    view7f09065b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    // A second unbind throws, because target was set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.ivSfz1 = null;
    target.ivSfz2 = null;

    view7f090691.setOnClickListener(null);
    view7f090691 = null;
    view7f090692.setOnClickListener(null);
    view7f090692 = null;
    view7f09065b.setOnClickListener(null);
    view7f09065b = null;
  }
}
