/*
 * Binds the ten views NormalWorkBenchFragment uses: back controls, search and edit icons, the
 * bench list, the tip marquee, the more icon, the complete label and the switch label. It also
 * releases them on unbind. Each lookup is required, so the layout must contain every id with a
 * matching view class or construction throws. It attaches no listeners.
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

public class NormalWorkBenchFragment_ViewBinding implements Unbinder {
  private NormalWorkBenchFragment target;

  public NormalWorkBenchFragment_ViewBinding(NormalWorkBenchFragment target, View source) {
    this.target = target;

    // The field name IvBeanchWorkSearch and the id _iv_beanch_work_search are used exactly as the
    // fragment and layout declare them; renaming either side breaks the lookup.
    target.IvBeanchWorkSearch = Utils.findRequiredViewAsType(source, R.id._iv_beanch_work_search, "field 'IvBeanchWorkSearch'", ImageView.class);
    target.ivBenchWorkEdit = Utils.findRequiredViewAsType(source, R.id.iv_bench_work_edit, "field 'ivBenchWorkEdit'", ImageView.class);
    target.recycleBench = Utils.findRequiredViewAsType(source, R.id.recycle_bench, "field 'recycleBench'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.eTipAudio = Utils.findRequiredViewAsType(source, R.id.e_tip_audio, "field 'eTipAudio'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", MarqueeView.class);
    target.ivClickMore = Utils.findRequiredViewAsType(source, R.id.iv_click_more, "field 'ivClickMore'", ImageView.class);
    target.tvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalWorkBenchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the IllegalStateException rather than
    // nulling the fields of a fragment already released.
    this.target = null;

    target.IvBeanchWorkSearch = null;
    target.ivBenchWorkEdit = null;
    target.recycleBench = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvComplete = null;
    target.eTipAudio = null;
    target.tvTips = null;
    target.ivClickMore = null;
    target.tvSwitch = null;
  }
}
