/*
 * Holds the view bindings for DocUserSelectActivity. The constructor copies seventeen views out of
 * a view tree into the activity's fields, and unbind() later clears them. The activity's fields
 * are set only while this binder is live. A binder can be cleared once; a second unbind() call
 * throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Looks up each view by resource id and casts it to the field's declared type. Keeping the
 * instance lets unbind() reach the same activity again.
 */
public class DocUserSelectActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind(), and that null marks the
   * binding as already cleared.
   */
  private DocUserSelectActivity target;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's content can be
   * found; the window must already hold the inflated layout.
   */
  public DocUserSelectActivity_ViewBinding(DocUserSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if an id is absent or the view has a different type. The quoted
   * field name in each call is only used in that error message.
   */
  public DocUserSelectActivity_ViewBinding(DocUserSelectActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.tvDocNext = Utils.findRequiredViewAsType(source, R.id.tv_doc_next, "field 'tvDocNext'", TextView.class);
    target.rvDoc1 = Utils.findRequiredViewAsType(source, R.id.rv_doc_name1, "field 'rvDoc1'", RecyclerView.class);
    target.rvDoc2 = Utils.findRequiredViewAsType(source, R.id.rv_doc_name2, "field 'rvDoc2'", RecyclerView.class);
    target.rvDoc3 = Utils.findRequiredViewAsType(source, R.id.rv_doc_name3, "field 'rvDoc3'", RecyclerView.class);
    target.rvDoc4 = Utils.findRequiredViewAsType(source, R.id.rv_doc_name4, "field 'rvDoc4'", RecyclerView.class);
    target.rvDoc5 = Utils.findRequiredViewAsType(source, R.id.rv_doc_name5, "field 'rvDoc5'", RecyclerView.class);
    target.rvDoc6 = Utils.findRequiredViewAsType(source, R.id.rv_doc_name6, "field 'rvDoc6'", RecyclerView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSelectLocation = Utils.findRequiredViewAsType(source, R.id.tv_select_location, "field 'tvSelectLocation'", TextView.class);
    target.tvDocTitleName = Utils.findRequiredViewAsType(source, R.id.tv_doc_title_name, "field 'tvDocTitleName'", TextView.class);
    // The six LinearLayout sections are bound the same way as the lists above; a layout missing
    // any one of these ids fails the whole bind.
    target.ll_sqr = Utils.findRequiredViewAsType(source, R.id.ll_sqr, "field 'll_sqr'", LinearLayout.class);
    target.ll_bzxr = Utils.findRequiredViewAsType(source, R.id.ll_bzxr, "field 'll_bzxr'", LinearLayout.class);
    target.ll_zcr = Utils.findRequiredViewAsType(source, R.id.ll_zcr, "field 'll_zcr'", LinearLayout.class);
    target.ll_bgr = Utils.findRequiredViewAsType(source, R.id.ll_bgr, "field 'll_bgr'", LinearLayout.class);
    target.ll_awr = Utils.findRequiredViewAsType(source, R.id.ll_awr, "field 'll_awr'", LinearLayout.class);
    target.ll_jsr = Utils.findRequiredViewAsType(source, R.id.ll_jsr, "field 'll_jsr'", LinearLayout.class);
  }

  /**
   * Clears the binding so that the activity no longer holds these views.
   */
  @Override
  public void unbind() {
    DocUserSelectActivity target = this.target;
    // A second unbind() is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so the binder is marked spent even if a later step
    // fails.
    this.target = null;

    target.topview = null;
    target.tvDocNext = null;
    target.rvDoc1 = null;
    target.rvDoc2 = null;
    target.rvDoc3 = null;
    target.rvDoc4 = null;
    target.rvDoc5 = null;
    target.rvDoc6 = null;
    target.tvLocation = null;
    target.tvSelectLocation = null;
    target.tvDocTitleName = null;
    target.ll_sqr = null;
    target.ll_bzxr = null;
    target.ll_zcr = null;
    target.ll_bgr = null;
    target.ll_awr = null;
    target.ll_jsr = null;
  }
}
