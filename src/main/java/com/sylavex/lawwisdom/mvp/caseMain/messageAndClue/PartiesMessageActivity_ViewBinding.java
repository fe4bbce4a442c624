/*
 * Wires PartiesMessageActivity's views. The constructor looks up list, topview, case_name and
 * empty_view in the source view and fails if any is missing. It also makes taps on imageView call
 * caseinfo through a debouncing listener. The one-argument form uses the window's decor view as
 * source. unbind nulls those fields and the listener and works only once; a second call throws
 * IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class PartiesMessageActivity_ViewBinding implements Unbinder {
  private PartiesMessageActivity target;

  /**
   * Kept so unbind can detach the click listener from imageView.
   */
  private View view7f090513;

  public PartiesMessageActivity_ViewBinding(PartiesMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PartiesMessageActivity_ViewBinding(final PartiesMessageActivity target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageView, "method 'caseinfo'");
    view7f090513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caseinfo();
      }
    });
  }

  @Override
  public void unbind() {
    PartiesMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.topview = null;
    target.case_name = null;
    target.empty_view = null;

    view7f090513.setOnClickListener(null);
    view7f090513 = null;
  }
}
