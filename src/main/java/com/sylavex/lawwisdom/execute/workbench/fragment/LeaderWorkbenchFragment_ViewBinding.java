/*
 * Fills the view fields of a LeaderWorkbenchFragment from its inflated layout and clears them
 * again on unbind. The constructor must run after the layout is inflated, because every lookup is
 * required: a missing id or a view of another class stops binding with an exception naming the
 * field. After unbind the binder holds no fragment, so a second unbind call throws instead of
 * clearing twice.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sunfusheng.marqueeview.MarqueeView;

public class LeaderWorkbenchFragment_ViewBinding implements Unbinder {
  private LeaderWorkbenchFragment target;

  public LeaderWorkbenchFragment_ViewBinding(LeaderWorkbenchFragment target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.IvBeanchWorkSearch = Utils.findRequiredViewAsType(source, R.id._iv_beanch_work_search, "field 'IvBeanchWorkSearch'", ImageView.class);
    target.ivBenchWorkEdit = Utils.findRequiredViewAsType(source, R.id.iv_bench_work_edit, "field 'ivBenchWorkEdit'", ImageView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.recycleFunction = Utils.findRequiredViewAsType(source, R.id.recycle_function, "field 'recycleFunction'", RecyclerView.class);
    target.eTipAudio = Utils.findRequiredViewAsType(source, R.id.e_tip_audio, "field 'eTipAudio'", ImageView.class);
    // tvTips is a MarqueeView from the marqueeview library, not a plain TextView, so the layout
    // entry for this id has to be of that class or the typed lookup fails.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", MarqueeView.class);
    target.ivClickMore = Utils.findRequiredViewAsType(source, R.id.iv_click_more, "field 'ivClickMore'", ImageView.class);
    target.recycleBench = Utils.findRequiredViewAsType(source, R.id.recycle_bench, "field 'recycleBench'", RecyclerView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaderWorkbenchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields makes any later unbind fail the null check
    // above.
    this.target = null;

    target.ivBack = null;
    target.tvBack = null;
    target.IvBeanchWorkSearch = null;
    target.ivBenchWorkEdit = null;
    target.tvComplete = null;
    target.recycleFunction = null;
    target.eTipAudio = null;
    target.tvTips = null;
    target.ivClickMore = null;
    target.recycleBench = null;
    target.tvSwitch = null;
  }
}
