package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Star rating input: five stars in a row, dimmed until lit. Tapping a star reports its position
 * through the item-child click listener; setNum(position) then lights that star and all before it.
 */
public class StarAddAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /** Position of the last lit star, -1 while nothing is rated. */
    private int num = -1;

    public StarAddAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.getView(R.id.iv_star).setAlpha(helper.getLayoutPosition() <= num ? 1f : 0.3f);
        helper.addOnClickListener(R.id.iv_star);
    }

    /** Lights the stars up to and including position. */
    public void setNum(int position) {
        num = position;
        notifyDataSetChanged();
    }
}
