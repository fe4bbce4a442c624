/*
 * Binds each recognised line of a photographed sheet to one BaseQuickAdapter row, using the row
 * layout the caller passes in.
 */
package com.sylavex.lawwisdom.ocr;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * Rows of the recognised lines of a photographed sheet.
 */
public class TextAdapter extends BaseQuickAdapter<TextBean.WordsResultBean, BaseViewHolder> {

    public TextAdapter(int layoutResId, List<TextBean.WordsResultBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TextBean.WordsResultBean item) {
        // Only the line's words are shown, in the row's tv_words view.
        helper.setText(R.id.tv_words, item.getWords());
    }
}
