package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageAttachmentAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeFileBean;

import java.util.List;

/**
 * Attachments of a case notice or proposal: like the notice's attachments, but showing the file's
 * own name when the server gave one.
 */
public class CaseAttachmentAdapter extends MessageAttachmentAdapter {

    public CaseAttachmentAdapter(int layoutResId, List<MessageNoticeFileBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageNoticeFileBean item) {
        super.convert(helper, item);
        if (!TextUtils.isEmpty(item.getFileName())) {
            helper.setText(R.id.tv_text, item.getFileName());
        }
    }
}
