/*
 * Text bubble holder. The body TextView is looked up once in inflateContentView and filled with
 * the message content on every bind.
 */
package com.netease.nim.uikit.exebusiness.session.viewholder;

import android.widget.TextView;

import com.netease.nim.uikit.execommon.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.sylavex.lawwisdom.R;

/**
 * 文字消息，也用于没有登记显示方式的消息
 */
public class MsgViewHolderText extends MsgViewHolderBase {
    private TextView bodyText;

    public MsgViewHolderText(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected int getContentResId() {
        return R.layout.nim_message_item_text_exe;
    }

    @Override
    protected void inflateContentView() {
        bodyText = (TextView) findViewById(R.id.nim_message_item_text_body);
    }

    @Override
    protected void bindContentView() {
        // Relies on the message field that bind sets just before calling this method.
        bodyText.setText(message.getContent());
    }
}
