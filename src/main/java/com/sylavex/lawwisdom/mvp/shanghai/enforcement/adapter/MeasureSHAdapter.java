/*
 * Shows a list of measure names, each with its text and an icon from the fixed table of ten
 * drawables. The icon is chosen by row position, not by the item value, so the order of the data
 * must match the order of the icons, and more than ten items would overrun the table.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

public class MeasureSHAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    int[] icon = {R.drawable.ic_caichandiaocha_sh, R.drawable.ic_soucha_sh, R.drawable
            .ic_chafeng_sh, R.drawable.ic_dongjie_sh, R.drawable.ic_kouya_sh, R.drawable
            .ic_xianxiahuabo_sh, R.drawable.ic_jiechukouya_sh, R.drawable.ic_qiangxingqiantui_sh, R
            .drawable.ic_zhongbenyuetan_sh, R.drawable.ic_songdawenshu_sh};

    public MeasureSHAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_measure_text, item);
        ImageView ivImage = (ImageView) helper.getView(R.id.iv_measure);
        // Row 0 gets ic_caichandiaocha_sh, row 1 gets ic_soucha_sh, and so on through row 9.
        ivImage.setImageResource(icon[helper.getAdapterPosition()]);
    }
}
