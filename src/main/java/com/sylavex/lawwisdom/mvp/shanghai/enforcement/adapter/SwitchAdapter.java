/*
 * Shows a list of titled on/off toggles, each with a checkbox, and writes every user change
 * straight back into the caller's lists. mDatas holds the toggle states and sets the row count,
 * and title supplies one label per row. iscanEdit can enable or disable each row, and mDataChecked
 * holds the checkbox states; only the five-argument constructor sets mDataChecked. Callers read
 * the edited values through getListState() and getChecked(), which return those same lists.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;

import java.util.ArrayList;
import java.util.List;

public class SwitchAdapter extends RecyclerView.Adapter<SwitchAdapter.MyViewHolder> {

    private List<Boolean> mDatas;//true开 false关
    private LayoutInflater mLayoutInflater;
    private BaseActivity mActivity;
    /**
     * title is indexed like mDatas, so it needs at least getItemCount() entries.
     */
    private String title[];

    /**
     * When non-empty, this list needs one entry per row. A null or empty list leaves every row's
     * enabled state untouched.
     */
    public List<Boolean> iscanEdit = new ArrayList<>();
    private List<Boolean> mDataChecked;


    public SwitchAdapter(List<Boolean> datas, String title[], BaseActivity mActivity,List<Boolean> iscanEdit) {
        mDatas = datas;
        this.mActivity = mActivity;
        this.title = title;
        this.iscanEdit=iscanEdit;
        mLayoutInflater = LayoutInflater.from(mActivity);
    }

    public SwitchAdapter(List<Boolean> datas, String title[], BaseActivity mActivity, List<Boolean> iscanEdit, List<Boolean> mDataChecked) {
        mDatas = datas;
        this.mActivity = mActivity;
        this.title = title;
        this.mDataChecked = mDataChecked;
        this.iscanEdit=iscanEdit;
        mLayoutInflater = LayoutInflater.from(mActivity);

    }

    //获取状态
    public List<Boolean> getListState() {
        return mDatas;
    }


    public List<Boolean> getChecked() {
        return mDataChecked;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(mLayoutInflater.inflate(R.layout.item_switch_button_property,
                parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The old listener is removed first. A recycled holder's listener still writes to its
        // previous position, and setChecked would otherwise fire it with this row's value.
        holder.mSwitchButton.setOnCheckedChangeListener(null);
        holder.mSwitchButton.setChecked(mDatas.get(position));
        holder.title.setText(title[position]);
        // position is captured per bind, so each toggle change lands in this row's own slot of
        // mDatas.
        holder.mSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //更新数据源
                mDatas.set(position, isChecked);
            }
        });

        holder.checkbox_1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checkbox changes are dropped when mDataChecked is null or empty, as after the
                // four-argument constructor.
                if (mDataChecked != null && mDataChecked.size() > 0) {
                    //更新数据源
                    mDataChecked.set(position, isChecked);
                }
            }
        });

        if (iscanEdit!=null&&iscanEdit.size()>0){
            holder.mSwitchButton.setEnabled(iscanEdit.get(position));
            holder.checkbox_1.setEnabled(iscanEdit.get(position));
        }


        // The checkbox state is restored only when mDataChecked has entries.
        if (mDataChecked != null && mDataChecked.size() > 0) {
            if (mDataChecked != null && mDataChecked.size() > 0) {
                holder.checkbox_1.setChecked(mDataChecked.get(position));
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null mDatas shows an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.switch_have_property)
        ToggleButton mSwitchButton;
        @BindView(R.id.title_switch)
        TextView title;
        @BindView(R.id.checkbox_1)
        CheckBox checkbox_1;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
