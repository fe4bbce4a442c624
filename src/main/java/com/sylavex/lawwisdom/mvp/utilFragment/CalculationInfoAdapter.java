/*
 * RecyclerView adapter that shows a list of Calculation records, one row per entry with its time,
 * value, days and com texts. One click listener, the adapter itself, is set on every row. Each
 * bind writes the row's position into the view tag, and onClick reads it back to report that
 * position to the optional OnItemClickListener.
 */
package com.sylavex.lawwisdom.mvp.utilFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.R;

import java.util.List;

public class CalculationInfoAdapter extends RecyclerView.Adapter<CalculationInfoAdapter.MyViewHolder> implements View.OnClickListener {

    private Context mContext;
    private List<Calculation> mDate;
    private LayoutInflater inflater;
    // 条目点击监听
    private OnItemClickListener mOnItemClickListener = null;


    public CalculationInfoAdapter(Context mContext, List<Calculation> mDate) {
        this.mContext = mContext;
        this.mDate = mDate;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public CalculationInfoAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.recycle_calculation_all, parent, false);

        MyViewHolder viewHolder = new MyViewHolder(view);
        // The listener is attached once per created row, before its position is known, so the
        // position comes from the tag set in onBindViewHolder.
        view.setOnClickListener(this);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(CalculationInfoAdapter.MyViewHolder holder, int position) {

        holder.tv_time.setText(mDate.get(position).getCalTime());
        holder.tv_value.setText(mDate.get((position)).getCalValues());
        holder.tv_days.setText(mDate.get((position)).getCalDays());
        holder.tv_com.setText(mDate.get((position)).getCalCom());

        // The tag is refreshed on every bind because recycled rows move to new positions; onClick
        // casts it back to int.
        holder.itemView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before setOnItemClickListener has been called are ignored.
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty adapter instead of a crash.
        return mDate == null ? 0 : mDate.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_value,tv_days,tv_com;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_calculation_time);
            tv_value = (TextView) itemView.findViewById(R.id.tv_value);
            tv_days = (TextView) itemView.findViewById(R.id.tv_days);
            tv_com = (TextView) itemView.findViewById(R.id.tv_com);
        }
    }
}
