/*
 * Binds each course record to a list row: the title, two counts as text, whether the learned
 * marker shows, and a cover image loaded through LawUtils.
 */
package com.sylavex.lawwisdom.mvp.learningtraining.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.CourseBean;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean.DataBean.RecordsBean, BaseViewHolder> {

    public CourseAdapter(int layoutResId, List<CourseBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseBean.DataBean.RecordsBean item) {
        // The counts are joined with "" so that the CharSequence overload of setText is used. A
        // bare int would be read as a string resource id.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_dianzan, item.getDianzan() + "")
                .setText(R.id.tv_kanguo, item.getKanguo() + "");
        // With this holder, setGone(id, true) shows the view and false removes it from layout, so
        // only isStudied 1 shows the marker.
        if (item.getIsStudied() == 1) {
            helper.setGone(R.id.iv_hasbeenlearning, true);
        } else {
            helper.setGone(R.id.iv_hasbeenlearning, false);
        }
        LawUtils.llqloadNetImages(((ImageView) helper.getView(R.id.imager_head)), item.getFengmian(), 3);
    }
}
