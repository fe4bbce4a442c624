/*
 * Shows each string in tv_ah; DeadlineSuperviseAhAdapter gets them from DeadlineSuperviseAdapter,
 * at most three per row, and the third may end with "...".
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class DeadlineSuperviseAhAdapter extends BaseQuickAdapter<String, BaseViewHolder> {



  public DeadlineSuperviseAhAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    helper.setText(R.id.tv_ah,item);
  }
}
