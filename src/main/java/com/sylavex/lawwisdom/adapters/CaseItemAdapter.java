/*
 * Binds a RecyclerView grid of case entries from parallel lists that share one index: titles set
 * the item count, while icons, red dot flags and counts may be shorter. A missing entry falls back
 * to the layout's default icon, no dot and no count. Taps go to the listener set through
 * setOnItemClickListener, which is given the holder's position at tap time.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.R;

import java.util.List;

/**
 * 案件九宫格：每格图标、标题，isShow 为真时显示红点，number 大于 0 时显示条数。列表由页面持有，
 * 页面改动后调用 notifyDataSetChanged。
 */
public class CaseItemAdapter extends RecyclerView.Adapter<CaseItemAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Only this list sets getItemCount, so every other list is read behind a bounds check.
     */
    private List<String> mTitles;
    private List<Integer> mIcons;
    private List<Boolean> mIsShow;
    private List<Integer> mNumber;
    private OnItemClickListener mListener;

    public CaseItemAdapter(Context context, List<String> titles, List<Integer> icons, List<Boolean> isShow, List<Integer> number) {
        mContext = context;
        mTitles = titles;
        mIcons = icons;
        mIsShow = isShow;
        mNumber = number;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_case_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.title.setText(mTitles.get(position));
        // 图标表可能为空（页面未给图标），此时保留布局里的默认图
        if (position < mIcons.size()) {
            holder.icon.setImageResource(mIcons.get(position));
        }
        // A missing flag counts as false; e.g. with three flags, position 5 gets no dot.
        boolean show = position < mIsShow.size() && mIsShow.get(position);
        holder.dot.setVisibility(show ? View.VISIBLE : View.GONE);
        // A position past the end of the counts becomes 0, which hides the badge; e.g. counts [2]
        // give position 0 the badge "2" and position 1 none.
        int count = position < mNumber.size() ? mNumber.get(position) : 0;
        holder.number.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // The text is set even while hidden, so a recycled holder never keeps an old count.
        holder.number.setText(String.valueOf(count));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reads the position when tapped, since the bound position can be stale after
                    // items move; RecyclerView gives NO_POSITION for a holder that is no longer
                    // bound.
                    mListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTitles.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView title;
        ImageView dot;
        TextView number;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            title = itemView.findViewById(R.id.tv_title);
            dot = itemView.findViewById(R.id.iv_dot);
            number = itemView.findViewById(R.id.tv_number);
        }
    }
}
