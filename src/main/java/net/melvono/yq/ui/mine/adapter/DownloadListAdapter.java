/*
 * Fills each row of a downloadable-file list with the file name and an action label, choosing one
 * of two labels by whether the item's file path exists on disk, and records that check on the item
 * through setExist.
 */
package net.melvono.yq.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.ui.mine.model.DownloadFileBean;
import net.melvono.yq.utils.FileUtil;

public class DownloadListAdapter extends BaseQuickAdapter<DownloadFileBean, BaseViewHolder> {

    public DownloadListAdapter(List<DownloadFileBean> result) {
        super(R.layout.item_adjunct_list, result);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadFileBean item) {
        // The check runs on every bind, so a file saved since the last bind changes its row's
        // label once the row is bound again.
        if (FileUtil.isExist(item.getFilePath())){
            item.setExist(true);
            helper.setText(R.id.tv_check,"查看");
        }else {
            helper.setText(R.id.tv_check,"下载");
            item.setExist(false);
        }
        helper.setText(R.id.tv_adjunct_name, item.getSourceName());
        // Taps on tv_check go to the adapter's child-click listener, not the row click listener.
        helper.addOnClickListener(R.id.tv_check);
    }
}
