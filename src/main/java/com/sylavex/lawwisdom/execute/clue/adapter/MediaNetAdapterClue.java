/*
 * Shows one thumbnail per attachment path, with a play badge on videos. When isAdd is true, which
 * is the default, HTTPIMAGEURL is put in front of each path before it is checked and loaded.
 */
package com.sylavex.lawwisdom.execute.clue.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

public class MediaNetAdapterClue extends BaseQuickAdapter<String, BaseViewHolder> {

    private boolean isAdd = true;

    public MediaNetAdapterClue(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    /**
     * The flag is read only in convert, so rows already bound keep their old URLs until they bind
     * again.
     */
    public void addUrl(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String url) {
            if (isAdd) {
                // Only the local variable changes. The adapter's list keeps the bare path, so
                // click handlers add the prefix themselves.
                url = Constants.HTTPIMAGEURL + url;

            }
            baseViewHolder.setVisible(R.id.play_video, FTPUtils.isVideo(url));
            LawUtils.loadNetImage((ImageView) baseViewHolder.getView(R.id.iv_upload_thumb), url);


    }
}
