/*
 * ButterKnife view binding for CoCheckYiFanKuiFragment. The constructor looks up each bound id in
 * the inflated view and assigns the result to the matching fragment field, and unbind sets those
 * fields back to null. The fragment creates it through ButterKnife.bind in onCreateView and
 * releases it through unbind in onDestroyView.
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

public class CoCheckYiFanKuiFragment_ViewBinding implements Unbinder {
  private CoCheckYiFanKuiFragment target;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or its view has another
   * type, so a mismatch between layout and fields shows up when the view is bound.
   */
  public CoCheckYiFanKuiFragment_ViewBinding(CoCheckYiFanKuiFragment target, View source) {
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
    CoCheckYiFanKuiFragment target = this.target;
    // Clearing target before the fields makes each binding usable once. A second unbind throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null and no longer hold the destroyed view tree.
    // handleError checks refreshLayout against null for this reason.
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
