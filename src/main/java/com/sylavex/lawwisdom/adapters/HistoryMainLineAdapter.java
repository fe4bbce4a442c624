/*
 * Binds each past call record to an item_history_main_line row through a view holder in the row's
 * tag. Play opens PlayActivity with Constants.HOST_PHOTO joined to the path as
 * Utils.formatImagePath returns it, plus the case number. The chain tap passes only the row
 * position to OnClickChain, so the receiver reads the record from its list by that index.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.List;

/**
 * 历史连线列表：案号、发起人、执行人员、事件描述、地点、时间；有录像的行可播放，区块链开启（"qkl"）且已上链
 * （blockChainState "Y"，同留痕列表）的行显示"上链"按钮，点击交给 OnClickChain 查询存证。列表由页面持有并原地增删。
 */
public class HistoryMainLineAdapter extends BaseAdapter {

    public interface OnClickChain {
        void onClick(int position);
    }

    private Context mContext;
    /**
     * The page's own list, not a copy: clear() here empties it for the page too, and changes the
     * page makes need notifyDataSetChanged.
     */
    private List<CommandItemBean> mData;
    private OnClickChain onClickChain;

    public HistoryMainLineAdapter(Context context, List<CommandItemBean> data) {
        mContext = context;
        mData = data;
    }

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public CommandItemBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_main_line, parent, false);
            holder = new ViewHolder();
            holder.caseNo = convertView.findViewById(R.id.tv_case_no);
            holder.judge = convertView.findViewById(R.id.tv_judge);
            holder.executor = convertView.findViewById(R.id.tv_executor);
            holder.desc = convertView.findViewById(R.id.tv_desc);
            holder.position = convertView.findViewById(R.id.tv_position);
            holder.time = convertView.findViewById(R.id.tv_time);
            holder.play = convertView.findViewById(R.id.tv_play);
            holder.chain = convertView.findViewById(R.id.tv_chain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CommandItemBean item = getItem(position);
        holder.caseNo.setText(item.getVcaseno());
        holder.judge.setText(item.getVjudgename());
        holder.executor.setText(item.getVexecutepsn());
        holder.desc.setText(item.getVeventdesc());
        holder.position.setText(item.getVposition());
        holder.time.setText(item.getTcreatetime());
        final String video = item.getVideopath();
        // An empty or null path hides the play text; its listener is still set but a hidden view
        // takes no taps.
        holder.play.setVisibility(TextUtils.isEmpty(video) ? View.GONE : View.VISIBLE);
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path and item are captured at this bind, so a reused row plays the record it
                // shows now.
                PlayActivity.intentTo(mContext, Constants.HOST_PHOTO + Utils.formatImagePath(video), item.getVcaseno());
            }
        });
        // The setting is read on every bind, so a change shows as rows are redrawn; a missing
        // setting reads as "" and hides the button, and so does qkl "yes" with state "N".
        boolean chained = "yes".equals(SpUtils.getString("qkl", "")) && "Y".equals(item.getBlockChainState());
        holder.chain.setVisibility(chained ? View.VISIBLE : View.GONE);
        // A new listener is set on every bind, so a reused row forwards the position it shows now.
        holder.chain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickChain != null) {
                    onClickChain.onClick(position);
                }
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView caseNo;
        TextView judge;
        TextView executor;
        TextView desc;
        TextView position;
        TextView time;
        TextView play;
        TextView chain;
    }
}
