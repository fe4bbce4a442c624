/*
 * Lists replies to a clue with creator, time and text, and gives the rows one shared rounded
 * frame. The first row gets top corners, the last row bottom corners, middle rows a plain white
 * fill, and a lone row the fully framed background.
 */
package com.sylavex.lawwisdom.execute.clue.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.clue.bean.CluesReplyBean;

import java.util.List;

public class PerformCluesDetailsAdapter extends BaseQuickAdapter<CluesReplyBean.RecordsBean, BaseViewHolder> {

    /**
     * The same list object is handed to the base adapter; its size decides which row is the last.
     */
    private List<CluesReplyBean.RecordsBean> data;

    public PerformCluesDetailsAdapter(int layoutResId, List<CluesReplyBean.RecordsBean> data) {
        super(layoutResId, data);

        this.data=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CluesReplyBean.RecordsBean bean) {
        // Example with three replies: position 0 gets top corners, position 2 gets bottom corners,
        // and position 1 gets white.
        if(data.size()==1){
            helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_table);
        }else {
            if(helper.getLayoutPosition()==0){
                helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_table_top_corner);
            }else if(helper.getLayoutPosition()==data.size()-1){
                helper.setBackgroundRes(R.id.ll_bg, R.drawable.bg_table_bottom_corner);
            }else {
                helper.setBackgroundRes(R.id.ll_bg, R.color.white);
            }
        }
        helper.setText(R.id.tv_name,bean.getCreatorName()).setText(R.id.tv_time,bean.getCreateTime()).setText(R.id.tv_content,bean.getReplyContent());
    }
}
