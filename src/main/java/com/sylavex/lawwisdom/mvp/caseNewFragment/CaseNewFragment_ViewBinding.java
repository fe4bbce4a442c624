/*
 * Fills the view fields of CaseNewFragment from a given root view and sends clicks on the back
 * icon to onViewClicked(). Each lookup throws if the id is missing from the root or the view has
 * another type, so the root must contain all five ids. unbind sets the fields to null and removes
 * the click listener. It can run once; a second call throws IllegalStateException.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.R;

public class CaseNewFragment_ViewBinding implements Unbinder {
  private CaseNewFragment target;

  /**
   * Held only so unbind can remove the back icon's click listener.
   */
  private View ivBackView;

  @UiThread
  public CaseNewFragment_ViewBinding(final CaseNewFragment target, View source) {
    this.target = target;

    View view;
    target.tablayoutCaseShanghai = Utils.findRequiredViewAsType(source, R.id.tablayout_case, "field 'tablayoutCaseShanghai'", TabLayout.class);
    target.viewpagerCaseShanghai = Utils.findRequiredViewAsType(source, R.id.viewpager_case, "field 'viewpagerCaseShanghai'", ViewPager.class);
    target.tvCaseShanghaiNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num, "field 'tvCaseShanghaiNum'", TextView.class);
    target.relTitle = Utils.findRequiredViewAsType(source, R.id.rel_title, "field 'relTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CaseNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the null check above and does not
    // reach the fields.
    this.target = null;

    target.tablayoutCaseShanghai = null;
    target.viewpagerCaseShanghai = null;
    target.tvCaseShanghaiNum = null;
    target.relTitle = null;
    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
