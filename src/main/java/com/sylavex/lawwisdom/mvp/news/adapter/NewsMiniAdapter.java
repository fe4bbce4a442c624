/*
 * Binds each micro-film to its row. The title and read count are set as text, and the cover is
 * loaded from its address by LawUtils.loadNetImage.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.VideoMiniBean;
import com.sylavex.lawwisdom.utils.LawUtils;
import java.util.List;

/**
 * The micro-films: cover, title and plays.
 */
public class NewsMiniAdapter extends BaseQuickAdapter<VideoMiniBean.DataBean, BaseViewHolder> {
    public NewsMiniAdapter(int layoutResId, List<VideoMiniBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoMiniBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_count, item.getReadCount());
        // The cover is loaded on each bind, so a reused row gets its new film's image.
        LawUtils.loadNetImage(helper.getView(R.id.iv_video), item.getFrontCoverImage());
    }
}
