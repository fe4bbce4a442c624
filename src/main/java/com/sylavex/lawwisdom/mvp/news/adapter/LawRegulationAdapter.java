/*
 * Binds each found law or regulation to its row. The title goes through LawUtils.highStr2 with the
 * words set by setSerach, and the office, file number and both dates are shown as they arrive.
 */
package com.sylavex.lawwisdom.mvp.news.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.news.bean.LawRegulationBean;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

/**
 * Laws and regulations found: title (the searched words highlighted), office, number and dates.
 */
public class LawRegulationAdapter extends BaseQuickAdapter<LawRegulationBean.DataBean.RecordsBean, BaseViewHolder> {
    /**
     * Null until setSerach is called, and it is then treated like empty.
     */
    private String searchText;

    public LawRegulationAdapter(int layoutResId, List<LawRegulationBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    /** The words to highlight in the titles; empty highlights nothing. */
    public void setSerach(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected void convert(BaseViewHolder helper, LawRegulationBean.DataBean.RecordsBean item) {
        // A null title becomes empty so the highlighting call always gets text.
        String title = item.getWholetitle() == null ? "" : item.getWholetitle();
        // TextUtils.isEmpty covers both null and "", so the plain title is shown until words are
        // set.
        helper.setText(R.id.tv_title, TextUtils.isEmpty(searchText) ? title : LawUtils.highStr2(title, searchText))
                .setText(R.id.tv_dept, item.getDept())
                .setText(R.id.tv_filenum, item.getFilenum())
                .setText(R.id.tv_appdate, item.getAppdate())
                .setText(R.id.tv_exedate, item.getExedate());
    }
}
