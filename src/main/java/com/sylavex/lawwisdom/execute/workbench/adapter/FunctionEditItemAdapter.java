package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.update.SpUtils;

import java.util.List;

/**
 * Binds one function tile. In drag mode it shows the add control and the divider views. Outside
 * drag mode it may show an unread badge, chosen by the item's path.
 */
public class FunctionEditItemAdapter extends BaseQuickAdapter<FunctionAllBean.DataBean.ChildrenBean, BaseViewHolder> {

    /**
     * Fixed by the constructor. It drives the visibility of item_add, view_hon and view_ver, and
     * the check at the end of convert reads item_add back.
     */
    boolean isEnableDrag = false;
    private String userid;

    public FunctionEditItemAdapter(int layoutResId, List<FunctionAllBean.DataBean.ChildrenBean> data, boolean isEnableDrag) {
        super(layoutResId, data);
        this.isEnableDrag = isEnableDrag;
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionAllBean.DataBean.ChildrenBean item) {
        // This chain must run before the final visibility check, because that check reads
        // item_add's visibility as set here.
        helper.setText(R.id.tv_title, item.getName())
                .setVisible(R.id.item_add, isEnableDrag)
                .setImageResource(R.id.iv_icon, item.getIconResource())
                .setVisible(R.id.view_hon, isEnableDrag)
                .setVisible(R.id.view_ver, isEnableDrag);

        RelativeLayout item_add = helper.getView(R.id.item_add);
        TextView item_number = helper.getView(R.id.item_number);
        // Rebuilt on every bind from the current user, because the "work_switch" preference key
        // below is stored per user.
        userid = ""+ ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // badge count for the function identified by its path
        if ("0".equals(SpUtils.getString("work_switch"+userid, ""))) {
            if (item.getPath().equals("402")) {
                // The cap is 99 or more, so 99 shows "99+" and 98 shows "98". setGone(id, true)
                // shows the badge and false removes it from layout. A zero count leaves the old
                // text in place.
                if (ContextApplicationLike.MailBoxNum >= 99) {
                    helper.setText(R.id.item_number, "99+");
                    helper.setGone(R.id.item_number, true);
                } else if (ContextApplicationLike.MailBoxNum == 0) {
                    helper.setGone(R.id.item_number, false);
                } else {
                    helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.MailBoxNum));
                    helper.setGone(R.id.item_number, true);
                }
            }
        } else if (item.getPath().equals("405")) {
            if (ContextApplicationLike.YQNum >= 99) {
                helper.setText(R.id.item_number, "99+");
                helper.setGone(R.id.item_number, true);
            } else if (ContextApplicationLike.YQNum == 0) {
                helper.setGone(R.id.item_number, false);
            } else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.YQNum));
                helper.setGone(R.id.item_number, true);
            }
        } else if (item.getPath().equals("209")) {
            if (ContextApplicationLike.CLueNum >= 99) {
                helper.setText(R.id.item_number, "99+");
                helper.setGone(R.id.item_number, true);
            } else if (ContextApplicationLike.CLueNum == 0) {
                helper.setGone(R.id.item_number, false);
            } else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.CLueNum));
                helper.setGone(R.id.item_number, true);
            }
        } else if (item.getPath().equals("208")) {
            if (ContextApplicationLike.MesNum >= 99) {
                helper.setText(R.id.item_number, "99+");
                helper.setGone(R.id.item_number, true);
            } else if (ContextApplicationLike.MesNum == 0) {
                helper.setGone(R.id.item_number, false);
            } else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.MesNum));
                helper.setGone(R.id.item_number, true);
            }
        } else if (item.getPath().equals("204")) {
            if (ContextApplicationLike.StUnRead >= 99) {
                helper.setText(R.id.item_number, "99+");
                helper.setGone(R.id.item_number, true);
            } else if (ContextApplicationLike.StUnRead == 0) {
                helper.setGone(R.id.item_number, false);
            } else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.StUnRead));
                helper.setGone(R.id.item_number, true);
            }
        } else if (item.getPath().equals("302")) {
            if (ContextApplicationLike.CommissonUnRead >= 99) {
                helper.setText(R.id.item_number, "99+");
                helper.setGone(R.id.item_number, true);
            } else if (ContextApplicationLike.CommissonUnRead == 0) {
                helper.setGone(R.id.item_number, false);
            } else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.CommissonUnRead));
                helper.setGone(R.id.item_number, true);
            }
        } else if (item.getPath().equals("101")) {
            if (ContextApplicationLike.LeaveTraceingCount >= 99) {
                helper.setText(R.id.item_number, "99+");
                helper.setGone(R.id.item_number, true);
            } else if (ContextApplicationLike.LeaveTraceingCount == 0) {
                helper.setGone(R.id.item_number, false);
            } else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.LeaveTraceingCount));
                helper.setGone(R.id.item_number, true);
            }
        } else if (item.getPath().equals("202")) {
            if (ContextApplicationLike.FunctionNum >= 99) {
                helper.setText(R.id.item_number, "99+");
                helper.setGone(R.id.item_number, true);
            } else if (ContextApplicationLike.FunctionNum == 0) {
                helper.setGone(R.id.item_number, false);
            } else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.FunctionNum));
                helper.setGone(R.id.item_number, true);
            }
        } else if (item.getPath().equals("404")){
            if (ContextApplicationLike.TakeExamNums>=99){
                helper.setText(R.id.item_number,"99+");
                helper.setGone(R.id.item_number,true);
            }else if (ContextApplicationLike.TakeExamNums==0){
                helper.setGone(R.id.item_number,false);
            }else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.TakeExamNums));
                helper.setGone(R.id.item_number, true);
            }
        } else if (item.getPath().equals("231")) {
            if (ContextApplicationLike.CocheckNums >= 99) {
                helper.setText(R.id.item_number, "99+");
                helper.setGone(R.id.item_number, true);
            } else if (ContextApplicationLike.CocheckNums == 0) {
                helper.setGone(R.id.item_number, false);
            } else {
                helper.setText(R.id.item_number, String.valueOf(ContextApplicationLike.CocheckNums));
                helper.setGone(R.id.item_number, true);
            }
        }

        // Drag mode always hides the badge. Otherwise this pass only ever turns the badge on: when
        // the text is "99+" or parses to a positive number.
        if (item_add.getVisibility() == View.VISIBLE) {
            item_number.setVisibility(View.GONE);
        } else {
            // The text is read back from the view, so it is whatever was last set on this holder.
            // Integer.valueOf throws NumberFormatException unless it is "99+" or an integer
            // string.
            String item_tv = ((TextView) helper.getView(R.id.item_number)).getText().toString();
            if (item_tv.equals("99+")) {
                item_number.setVisibility(View.VISIBLE);
            } else {
                if (Integer.valueOf(item_tv) > 0) {
                    item_number.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
