/*
 * Shows a play overlay on each string entry that names a video, adding the base URL constant in
 * front unless the caller turned that off through addUrl.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;

import java.util.List;

/**
 * 网络播放的
 */

public class NewMediaNetAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * True means entries are relative paths that need Constants.HTTPIMAGEURL in front before the
     * video check; it starts true.
     */
    private boolean isAdd = true;
    public NewMediaNetAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * Only stores the flag, so rows already bound keep their old overlay until the list is bound
     * again.
     */
    public void addUrl(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    protected void convert(BaseViewHolder helper,String item) {
        helper.setVisible(R.id.play_video, FTPUtils.isVideo(isAdd ? Constants.HTTPIMAGEURL+item : item));
    }
}
