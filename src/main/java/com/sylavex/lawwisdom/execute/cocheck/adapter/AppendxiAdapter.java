/*
 * Binds each attachment row to its file name and registers a click on the view button. The adapter
 * reports that click to its item-child click listener with the row position.
 */
package com.sylavex.lawwisdom.execute.cocheck.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.cocheck.bean.FileListRecordBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 协查申请的附件：文件名与“查看”
 */
public class AppendxiAdapter extends BaseQuickAdapter<FileListRecordBean.DataBean, BaseViewHolder> {

    public AppendxiAdapter(int layoutResId, List<FileListRecordBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileListRecordBean.DataBean item) {
        // The adapter does not open anything itself; the click handler has to read getFile from
        // the item at the clicked position.
        helper.setText(R.id.tv_name, TextMessageUtils.textIsNotNull(item.getFileName()))
                .addOnClickListener(R.id.tv_chakan);
    }
}
