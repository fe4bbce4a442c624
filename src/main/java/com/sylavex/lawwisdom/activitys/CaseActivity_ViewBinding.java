/*
 * Binds the views of a CaseActivity to its fields, wires four click handlers, and undoes all of
 * this in unbind. The constructor looks up each id under the given root view and fails if a
 * required view is missing or has the wrong type. It registers debounced listeners that call the
 * activity's tv_undertaker_shiji, tv_bzxr_text, caseinfo and process_user methods. The clickable
 * views are kept in fields so that unbind can remove their listeners after nulling the activity's
 * fields. unbind may run only once.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as already cleared.
   */
  private CaseActivity target;

  /**
   * These views are held only so that unbind can detach their listeners.
   */
  private View tvUndertakerShijiClickView;
  private View tvBzxrTextClickView;
  private View imageClickView;
  private View processUserClickView;

  @UiThread
  public CaseActivity_ViewBinding(CaseActivity target) {
    // This uses the window's decor view as the root, so the activity's content must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseActivity_ViewBinding(final CaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TopViewLayout. The
    // quoted text only names the field in that error.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.case_reason = Utils.findRequiredViewAsType(source, R.id.case_reason, "field 'case_reason'", TextView.class);
    target.implementation_base = Utils.findRequiredViewAsType(source, R.id.implementation_base, "field 'implementation_base'", TextView.class);
    target.tv_undertaker = Utils.findRequiredViewAsType(source, R.id.tv_undertaker, "field 'tv_undertaker'", TextView.class);
    View view;
    // The view is fetched untyped first, so the same instance can be cast for the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_undertaker_shiji, "field 'tv_undertaker_shiji' and method 'tv_undertaker_shiji'");
    target.tv_undertaker_shiji = Utils.castView(view, R.id.tv_undertaker_shiji, "field 'tv_undertaker_shiji'", TextView.class);
    tvUndertakerShijiClickView = view;
    // A DebouncingOnClickListener ignores further debounced clicks until the main thread resets
    // it, so a quick double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so the listener keeps a direct reference to
        // the activity even after unbind nulls this.target. Removing the listener in unbind is
        // what stops these calls.
        target.tv_undertaker_shiji();
      }
    });
    target.execution_phase = Utils.findRequiredViewAsType(source, R.id.execution_phase, "field 'execution_phase'", TextView.class);
    target.case_type = Utils.findRequiredViewAsType(source, R.id.case_type, "field 'case_type'", TextView.class);
    target.ll_case_bzxr = Utils.findRequiredViewAsType(source, R.id.ll_case_bzxr, "field 'll_case_bzxr'", LinearLayout.class);
    target.ll_case_sqr = Utils.findRequiredViewAsType(source, R.id.ll_case_sqr, "field 'll_case_sqr'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bzxr_text, "field 'tv_bzxr_text' and method 'tv_bzxr_text'");
    target.tv_bzxr_text = Utils.castView(view, R.id.tv_bzxr_text, "field 'tv_bzxr_text'", TextView.class);
    tvBzxrTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_bzxr_text();
      }
    });
    target.tv_sqr_text = Utils.findRequiredViewAsType(source, R.id.tv_sqr_text, "field 'tv_sqr_text'", TextView.class);
    // These are plain View fields, so no cast is needed.
    target.view_bzxr = Utils.findRequiredView(source, R.id.view_bzxr, "field 'view_bzxr'");
    target.view_sqr = Utils.findRequiredView(source, R.id.view_sqr, "field 'view_sqr'");
    // Here the field and the method differ: the view bound to imageView calls caseinfo.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'caseinfo'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.caseinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.process_user, "field 'process_user' and method 'process_user'");
    target.process_user = Utils.castView(view, R.id.process_user, "field 'process_user'", ImageView.class);
    processUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.process_user();
      }
    });
    target.rec_case_list = Utils.findRequiredViewAsType(source, R.id.rec_case_list, "field 'rec_case_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CaseActivity target = this.target;
    // A second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so any later call fails the check above.
    this.target = null;

    target.topview = null;
    target.money = null;
    target.case_name = null;
    target.case_reason = null;
    target.implementation_base = null;
    target.tv_undertaker = null;
    target.tv_undertaker_shiji = null;
    target.execution_phase = null;
    target.case_type = null;
    target.ll_case_bzxr = null;
    target.ll_case_sqr = null;
    target.tv_bzxr_text = null;
    target.tv_sqr_text = null;
    target.view_bzxr = null;
    target.view_sqr = null;
    target.imageView = null;
    target.process_user = null;
    target.rec_case_list = null;

    // Removing the listeners means the views no longer hold handlers that reference the activity.
    tvUndertakerShijiClickView.setOnClickListener(null);
    tvUndertakerShijiClickView = null;
    tvBzxrTextClickView.setOnClickListener(null);
    tvBzxrTextClickView = null;
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    processUserClickView.setOnClickListener(null);
    processUserClickView = null;
  }
}
