/*
 * Lists court search records and draws each name with the current search text marked by
 * LawUtils.highStr2.
 */
package com.sylavex.lawwisdom.mvp.login;

import android.text.SpannableString;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

public class SelectSearchCourtAdapter extends BaseQuickAdapter<SearchDataBean.DataBean.RecordsBean, BaseViewHolder> {

    public SelectSearchCourtAdapter(int layoutResId, List<SearchDataBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /**
     * Query used for marking; set it before the list is refreshed, because convert reads it only
     * when a row is bound.
     */
    private String searchText;

    public void setSearchText(String searchText){
        this.searchText=searchText;
    }

    @Override
    protected void convert(BaseViewHolder helper,SearchDataBean.DataBean.RecordsBean item) {
        // Builds the styled name from the record's name and the stored query each time a row is
        // bound.
        SpannableString spannableString = LawUtils.highStr2(item.getName(), searchText);
        helper.setText(R.id.tv_court_name, spannableString);
    }
}
