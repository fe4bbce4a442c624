/*
 * Binds case note records to list rows: the case number, the modify time, the getLianriqi value in
 * the updater slot, the party name passed through TextMessageUtils.textIsNotNullAddWu, the comment
 * count as text, and an unread badge.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.CaseNoteListBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class CaseExecuteNoteAdapter extends BaseQuickAdapter<CaseNoteListBean.DataBean.RecordsBean, BaseViewHolder> {

    public CaseExecuteNoteAdapter(int layoutResId, List<CaseNoteListBean.DataBean.RecordsBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseNoteListBean.DataBean.RecordsBean dataBean) {
        // The badge is visible only when getIsUnReadComment is exactly "1"; null, "0" or any other
        // value hides it. Appending "" turns the numeric comment count into text for setText.
        helper.setText(R.id.tv_anhao, dataBean.getAnhao())
                .setText(R.id.tv_note_time, dataBean.getModifyTime())
                .setText(R.id.tv_note_updater, dataBean.getLianriqi())
                .setText(R.id.tv_note_bzxr, TextMessageUtils.textIsNotNullAddWu(dataBean.getMingcheng()))
                .setText(R.id.tv_img_num, dataBean.getCommantNum() + "")
                .setVisible(R.id.tv_team_message_number, "1".equals(dataBean.getIsUnReadComment()));//1未读
    }
}
