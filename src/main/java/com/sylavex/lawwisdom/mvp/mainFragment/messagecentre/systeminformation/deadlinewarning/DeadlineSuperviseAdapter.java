/*
 * Fills rows of deadline-warning supervise items. For each row, convert picks the icon, title and
 * count from the item type, splits the item's comma-separated anhao into a list, and hands that
 * list to initAdapter, which shows at most three entries in a nested RecyclerView through
 * DeadlineSuperviseAhAdapter. The row's "do it now" button opens a screen chosen by the same type.
 * The rvAh and splitToList fields are overwritten on every convert call, and initAdapter reads
 * rvAh, so it must run only after convert has set that field.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.base.Splitter;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.DeadlineWarningSuperviseDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.NewLeaderMessageBoxActivity;

import java.util.ArrayList;
import java.util.List;

public class DeadlineSuperviseAdapter extends
        BaseQuickAdapter<DeadlineWarningSuperviseDetailBean.DataBean, BaseViewHolder> {


    @SuppressLint("ResourceType")
    public DeadlineSuperviseAdapter(int layoutResId, @Nullable List<DeadlineWarningSuperviseDetailBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Per-row working state: both fields hold only the values of the row currently being bound.
     */
    private List<String> splitToList;
    private RecyclerView rvAh;

    @Override
    protected void convert(BaseViewHolder helper, DeadlineWarningSuperviseDetailBean.DataBean item) {
        // Must be set before initAdapter, which attaches the inner adapter to this view.
        rvAh = helper.getView(R.id.rv_ah);
        TextView tvGo = helper.getView(R.id.tv_do_it_now);
        // The type is turned into a string for the switch; any type other than 1, 2 or 3,
        // including null, leaves the icon, title and count as the recycled row last showed them.
        switch (item.getType() + "") {
            case "1":
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_liuyan);
                helper.setText(R.id.tv_title, "留言");
                helper.setText(R.id.tv_num, item.getNum() + "条");
                break;
            case "2":
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_xiansuo);
                helper.setText(R.id.tv_title, "线索");
                helper.setText(R.id.tv_num, item.getNum() + "条");
                break;
            case "3":
                helper.setImageResource(R.id.iv_icon, R.drawable.icon_supervise_xiansuo);
                helper.setText(R.id.tv_title, "意见建议");
                helper.setText(R.id.tv_num, item.getNum() + "条");
                break;
        }
        String numtext = item.getAnhao();
        try {
            splitToList = new ArrayList<>();
            splitToList.clear();
            // A non-empty value without a comma is kept whole, e.g. "A1" gives ["A1"].
            if (!TextUtils.isEmpty(numtext) && !numtext.contains(",")) {
                splitToList.add(numtext);
            } else if (numtext != null) {
                splitToList.clear();
                // A null anhao skips the splitter and binds an empty inner list for that row; an
                // empty string gives a one-item list holding "".
                splitToList = Splitter.on(",").trimResults().splitToList(numtext);
            }
            // Example: "A1, A2,A3" is split and trimmed to ["A1","A2","A3"] before display.
            initAdapter(splitToList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //立即办理
        tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener switches on the captured item's type again; the intents carry no
                // extras, so the opened screens receive nothing about this row.
                switch (item.getType() + "") {
                    case "1":
                        //跳转留言
                        Intent intent = new Intent(mContext, LeaveMessageActivity.class);
                        mContext.startActivity(intent);
                        break;
                    case "2":
                        //跳转线索
                        Intent intent1 = new Intent(mContext, NewPerformCluesActivity.class);
                        mContext.startActivity(intent1);
                        break;
                    case "3":
                        //跳转意见建议
                        Intent intent2 = new Intent(mContext, NewLeaderMessageBoxActivity.class);
                        mContext.startActivity(intent2);
                        break;

                }
            }
        });


    }

    /**
     * Lists longer than three are cut to their first three entries, with "..." appended to the
     * third. For example, [a,b,c,d,e] becomes [a,b,"c..."], while a list of exactly three is shown
     * unchanged without the ellipsis. A new adapter and layout manager are created on every bind.
     */
    private void initAdapter(List<String> mList) {
        List<String> ahList = new ArrayList<>();
        // A null list skips the cut and is passed to the inner adapter as it is.
        if (mList != null && mList.size() > 3) {
            for (int i = 0; i < mList.size(); i++) {
                if (i < 3) {
                    if (i == 2) {
                        ahList.add(mList.get(i) + "...");
                    } else {
                        ahList.add(mList.get(i));
                    }
                }
            }
            mList = ahList;
        }
        DeadlineSuperviseAhAdapter mAdapter = new DeadlineSuperviseAhAdapter(R.layout.item_supervise_warning_ah, mList);
        rvAh.setLayoutManager(new LinearLayoutManager(mContext));
        rvAh.setAdapter(mAdapter);
    }
}
