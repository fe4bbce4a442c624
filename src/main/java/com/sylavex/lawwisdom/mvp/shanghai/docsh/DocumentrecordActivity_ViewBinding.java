/*
 * Holds the view bindings for DocumentrecordActivity. The constructor copies thirteen views into
 * the activity's fields, and unbind() sets them back to null. The activity needs these fields
 * before it registers any click handler. One binder is cleared at most once; a repeat call throws.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

/**
 * Keeps the target so unbind() can null the same fields it filled.
 */
public class DocumentrecordActivity_ViewBinding implements Unbinder {
  private DocumentrecordActivity target;

  /**
   * Searches from the window's decor view, so setContentView must have run before this.
   */
  public DocumentrecordActivity_ViewBinding(DocumentrecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing or the view is of another type. The quoted text only
   * names the field in that error.
   */
  public DocumentrecordActivity_ViewBinding(DocumentrecordActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.llZxcs = Utils.findRequiredViewAsType(source, R.id.ll_zxcs, "field 'llZxcs'", LinearLayout.class);
    target.llWsState = Utils.findRequiredViewAsType(source, R.id.ll_ws_state, "field 'llWsState'", LinearLayout.class);
    target.llBzxr = Utils.findRequiredViewAsType(source, R.id.ll_bzxr, "field 'llBzxr'", LinearLayout.class);
    target.rvSearch1 = Utils.findRequiredViewAsType(source, R.id.rv_search1, "field 'rvSearch1'", RecyclerView.class);
    target.rvSearch2 = Utils.findRequiredViewAsType(source, R.id.rv_search2, "field 'rvSearch2'", RecyclerView.class);
    target.rvSearch3 = Utils.findRequiredViewAsType(source, R.id.rv_search3, "field 'rvSearch3'", RecyclerView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvWithInThreeDays = Utils.findRequiredViewAsType(source, R.id.tv_with_in_three_days, "field 'tvWithInThreeDays'", TextView.class);
    target.tvWithinaweek = Utils.findRequiredViewAsType(source, R.id.tv_withinaweek, "field 'tvWithinaweek'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.iv_date, "field 'ivDate'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
  }

  /**
   * After this the activity's view fields are null; touching them then would throw.
   */
  @Override
  public void unbind() {
    DocumentrecordActivity target = this.target;
    // Repeated unbinding is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the spent state holds even while the fields are being reset.
    this.target = null;

    target.topview = null;
    target.etSearch = null;
    target.llZxcs = null;
    target.llWsState = null;
    target.llBzxr = null;
    target.rvSearch1 = null;
    target.rvSearch2 = null;
    target.rvSearch3 = null;
    target.tvToday = null;
    target.tvWithInThreeDays = null;
    target.tvWithinaweek = null;
    target.ivDate = null;
    target.ivDelete = null;
  }
}
