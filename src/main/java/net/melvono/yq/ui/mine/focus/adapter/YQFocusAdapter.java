/*
 * Binds each followed item to a row: title, rank, a status label and background derived from its
 * yuqinginfo, province, court, start time, and a marker that shows only when the item has a
 * supervise id.
 */
package net.melvono.yq.ui.mine.focus.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvono.yq.R;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.utils.AppUtil;

public class YQFocusAdapter extends BaseQuickAdapter<DubanListBean.DataBean.RowsBean, BaseViewHolder> {

    public YQFocusAdapter(List<DubanListBean.DataBean.RowsBean> result) {
        super(R.layout.item_layout_mine_focus, result);
    }

    /**
     * Starts with no list given, so rows come later through addData, as MineFocusActivity does.
     */
    public YQFocusAdapter() {
        super(R.layout.item_layout_mine_focus);
    }

    @Override
    protected void convert(BaseViewHolder helper, DubanListBean.DataBean.RowsBean item) {
        // Concatenating with "" makes the rank a string, so setText does not take the number as a
        // string resource id. area, fy_name and du are hidden when their value is null or empty,
        // the same test on superviseId that MineFocusActivity uses to pick a detail screen.
        helper.setText(R.id.sub_title, item.getTitle())
                .setText(R.id.index,""+item.getRankNo())
                .setText(R.id.tv_status, AppUtil.getTvStatus(item.getYuqinginfo()))
                .setBackgroundRes(R.id.ll_status,AppUtil.getIvStatus(item.getYuqinginfo()))
                .setText(R.id.area,item.getProvince())
                .setVisible(R.id.area,item.getProvince()!=null && item.getProvince().length()>0)
                .setVisible(R.id.fy_name,item.getCourt()!=null && item.getCourt().length()>0)
                .setText(R.id.fy_name,item.getCourt())
                .setVisible(R.id.du,item.getSuperviseId()!=null && !"".equals(item.getSuperviseId())?true:false)
                .setText(R.id.time,item.getStarttime());
    }
}
