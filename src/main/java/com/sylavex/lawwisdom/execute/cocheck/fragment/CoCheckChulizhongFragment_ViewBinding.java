/*
 * Binds the fragment's annotated view fields to their views and later releases them. The
 * constructor looks up each view id in source and assigns it to the matching field on the target.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, and the quoted field
 * name appears in that error. unbind nulls the same eleven fields and drops the target, so a
 * second unbind call throws IllegalStateException. CoCheckChulizhongFragment holds the returned
 * Unbinder and calls unbind from onDestroyView.
 */
package com.sylavex.lawwisdom.execute.cocheck.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylavex.lawwisdom.R;

public class CoCheckChulizhongFragment_ViewBinding implements Unbinder {
  private CoCheckChulizhongFragment target;

  public CoCheckChulizhongFragment_ViewBinding(CoCheckChulizhongFragment target, View source) {
    this.target = target;

    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.ivYears = Utils.findRequiredViewAsType(source, R.id.iv_years, "field 'ivYears'", ImageView.class);
    target.rlYears = Utils.findRequiredViewAsType(source, R.id.rl_years, "field 'rlYears'", RelativeLayout.class);
    target.tvCaseType = Utils.findRequiredViewAsType(source, R.id.tv_case_type, "field 'tvCaseType'", TextView.class);
    target.ivCaseType = Utils.findRequiredViewAsType(source, R.id.iv_case_type, "field 'ivCaseType'", ImageView.class);
    target.rlCaseType = Utils.findRequiredViewAsType(source, R.id.rl_case_type, "field 'rlCaseType'", RelativeLayout.class);
    target.etCaseSearch = Utils.findRequiredViewAsType(source, R.id.et_case_search, "field 'etCaseSearch'", EditText.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivCaseSearch = Utils.findRequiredViewAsType(source, R.id.iv_case_search, "field 'ivCaseSearch'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CoCheckChulizhongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, which makes any later unbind call fail on the check above.
    this.target = null;
    target.tvYears = null;
    target.ivYears = null;
    target.rlYears = null;
    target.tvCaseType = null;
    target.ivCaseType = null;
    target.rlCaseType = null;
    target.etCaseSearch = null;
    target.llTop = null;
    target.ivCaseSearch = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
