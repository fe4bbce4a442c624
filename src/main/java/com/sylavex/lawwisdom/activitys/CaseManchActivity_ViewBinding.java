/*
 * Wires CaseManchActivity to its layout. The constructor looks up each view by id and stores it in
 * the activity's field. For clickable labels it also attaches a debouncing listener that forwards
 * the click to onViewClicked or oncleiv. It keeps its own references to those views so unbind can
 * detach their listeners and clear every field. A second call to unbind throws.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseManchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a repeated call.
   */
  private CaseManchActivity target;

  /**
   * Held only so unbind can remove the listeners; the activity has no fields for the cancel and
   * save labels.
   */
  private View tvYearView;
  private View tvTypeView;
  private View tvYear2View;
  private View tvType2View;
  private View tvCancleView;
  private View tvSaveView;

  public CaseManchActivity_ViewBinding(CaseManchActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public CaseManchActivity_ViewBinding(final CaseManchActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of the wrong type, makes these lookups throw with the quoted field or
    // method name in the message, so a layout that drops an id fails when binding.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    tvYearView = view;
    // The debouncing listener ignores further clicks that arrive before the current one has been
    // handled, so a double tap does not call onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaizi = Utils.findRequiredViewAsType(source, R.id.tv_daizi, "field 'tvDaizi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_year2, "field 'tvYear2' and method 'onViewClicked'");
    target.tvYear2 = Utils.castView(view, R.id.tv_year2, "field 'tvYear2'", TextView.class);
    tvYear2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaizi2 = Utils.findRequiredViewAsType(source, R.id.tv_daizi2, "field 'tvDaizi2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    tvType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber2 = Utils.findRequiredViewAsType(source, R.id.et_number2, "field 'etNumber2'", EditText.class);
    // Cancel and save are bound only to the oncleiv method, not to fields.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'oncleiv'");
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncleiv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'oncleiv'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncleiv(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseManchActivity target = this.target;
    // The target is cleared first, so a second unbind call hits the check above and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvYear = null;
    target.tvDaizi = null;
    target.tvType = null;
    target.etNumber = null;
    target.tvYear2 = null;
    target.tvDaizi2 = null;
    target.tvType2 = null;
    target.etNumber2 = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the destroyed activity.
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvYear2View.setOnClickListener(null);
    tvYear2View = null;
    tvType2View.setOnClickListener(null);
    tvType2View = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
