/*
 * Fills one list row per system message record. The row text is chosen by message type, then
 * overridden when the adapter's type is "25". The row also shows the date, colours both texts by
 * read state, and draws the selection icon. setType should be called before rows are bound,
 * because convert reads the type on every row.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;
import com.sylavex.lawwisdom.update.AppUtils;

import java.util.List;

public class SystemMessageAdapter extends BaseQuickAdapter<SystemMessageListBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * The category set by the owning screen. Only "25" changes the output, and the comparison
     * ignores case.
     */
    private String type;

    public SystemMessageAdapter(int layoutResId, @Nullable List<SystemMessageListBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageListBean.DataBean.RecordsBean item) {

        // Types 331, 332 and 333 show the title unchanged. Type 1 shows "无" when the title is null
        // or empty. Any other type sets no text in this switch.
        switch (item.getMessageType()) {
            case 331:
                helper.setText(R.id.tv_text, item.getTitle());
                break;
            case 332:
            case 333:
                helper.setText(R.id.tv_text, item.getTitle());
                break;
            case 1:
                helper.setText(R.id.tv_text, TextUtils.isEmpty(item.getTitle()) ? "无" : item.getTitle());
                break;
        }
        // For type "25" this replaces whatever the switch wrote, and it uses the content instead
        // of the title.
        if ("25".equalsIgnoreCase(type)) {
            helper.setText(R.id.tv_text, "[执行督办]" + item.getContent());
        }

        helper.setText(R.id.tv_time, item.getDate());

        // An isRead value of "0" gets the title colour. Any other value, null included, gets grey.
        // Both branches set both views, so a reused row never keeps the previous row's colour.
        if ("0".equals(item.getIsRead())) {
            helper.setTextColor(R.id.tv_time, AppUtils.getColor(R.color.txt_title));
            helper.setTextColor(R.id.tv_text, AppUtils.getColor(R.color.txt_title));
        } else {
            helper.setTextColor(R.id.tv_time, AppUtils.getColor(R.color.text_grey));
            helper.setTextColor(R.id.tv_text, AppUtils.getColor(R.color.text_grey));
        }
        //设置点击事件时要求在convert方法中调用addOnClickListener方法绑定点击的view，不然在onItemChildClick方法中点击无效（这里点击的是最外层的item，如果要点击指定的某控件在指定控件上绑定）
        helper.addOnClickListener(R.id.iv_select);
        // The icon follows the item's select flag: slide_select when true, slide_unselect
        // otherwise.
        helper.setImageResource(R.id.iv_select, item.isSelect() ? R.drawable.slide_select : R.drawable.slide_unselect);

    }
}
