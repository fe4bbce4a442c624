/*
 * Shows each attachment path as a row labelled by its one-based position, like 附件1:path, and
 * registers tv_del clicks as child clicks so the host can delete rows.
 */
package net.melvono.yq.ui.feedback.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;

public class UploadFileAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadFileAdapter(List<String> data) {
        super(R.layout.item_uploadfile_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_file_name, "附件" + (helper.getLayoutPosition() + 1) + ":" + item);
        helper.addOnClickListener(R.id.tv_del);
    }


}
