/*
 * Connects AddCaseActivity's fields and click methods to the views of its layout. The two-argument
 * constructor looks up each required view under the given root and stores it in the activity
 * field. For the year, type, handler, assistant and cancel views, it also installs a debouncing
 * click listener that calls the matching activity method. The one-argument constructor uses the
 * activity's window decor view as the root. unbind clears the activity fields and listeners; a
 * second call throws IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addcase;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddCaseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a repeated unbind detects this and throws.
   */
  private AddCaseActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners.
   */
  private View tvYearView;
  private View tvTypeView;
  private View tvCbrView;
  private View tvSjcbrView;
  private View tvCancleView;

  public AddCaseActivity_ViewBinding(AddCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCaseActivity_ViewBinding(final AddCaseActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws, naming the field, when the id is not found under the root.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'tv_year'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    tvYearView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // quick repeated taps do not toggle a dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_year();
      }
    });
    target.tv_daizi = Utils.findRequiredViewAsType(source, R.id.tv_daizi, "field 'tv_daizi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tv_type' and method 'tv_type'");
    target.tv_type = Utils.castView(view, R.id.tv_type, "field 'tv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type();
      }
    });
    target.tv_court = Utils.findRequiredViewAsType(source, R.id.tv_court, "field 'tv_court'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cbr, "field 'tv_cbr' and method 'tv_cbr'");
    target.tv_cbr = Utils.castView(view, R.id.tv_cbr, "field 'tv_cbr'", TextView.class);
    tvCbrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cbr();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sjcbr, "field 'tv_sjcbr' and method 'tv_sjcbr'");
    target.tv_sjcbr = Utils.castView(view, R.id.tv_sjcbr, "field 'tv_sjcbr'", TextView.class);
    tvSjcbrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_sjcbr();
      }
    });
    target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
    // tvSave gets no listener here; the activity handles its clicks with the RxView stream.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    // The cancel view has no activity field, only a click binding, so only the view reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'tv_cancle'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_cancle();
      }
    });
  }

  @Override
  public void unbind() {
    AddCaseActivity target = this.target;
    // Clearing target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.tv_year = null;
    target.tv_daizi = null;
    target.tv_type = null;
    target.tv_court = null;
    target.tv_cbr = null;
    target.tv_sjcbr = null;
    target.et_number = null;
    target.tvSave = null;

    // Listeners are removed so the views stop referring to the activity through them.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvCbrView.setOnClickListener(null);
    tvCbrView = null;
    tvSjcbrView.setOnClickListener(null);
    tvSjcbrView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
