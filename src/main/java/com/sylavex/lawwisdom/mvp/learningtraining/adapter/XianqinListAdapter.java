/*
 * Fills a row with a name, content text, a delete label and an avatar that Glide fetches from the
 * image host prefix joined with the record's photo path.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.XianqinListBean;
import com.sylavex.lawwisdom.utils.Constants;

import java.util.List;

public class XianqinListAdapter extends BaseQuickAdapter<XianqinListBean.DataBean.RecordsBean, BaseViewHolder> {

    public XianqinListAdapter(int layoutResId, List<XianqinListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final XianqinListBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_context, item.getContent());
        // Clicks on tv_delete reach the adapter's child-click listener rather than the item-click
        // one. The label shows only when operationFlag is true.
        helper.addOnClickListener(R.id.tv_delete);
        if (item.isOperationFlag()) {
            helper.setGone(R.id.tv_delete, true);
        } else {
            helper.setGone(R.id.tv_delete, false);
        }
        // The same drawable serves as the placeholder while loading and as the fallback on error.
        // DiskCacheStrategy.ALL keeps both the source and the resized image on disk.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(R.drawable.xuexi_head).placeholder(R.drawable.xuexi_head);
        Glide.with(mContext).load(Constants.HTTPIMAGEURL + item.getPhoto()).apply(options).into(((ImageView) helper.getView(R.id.imager_head)));
    }
}
