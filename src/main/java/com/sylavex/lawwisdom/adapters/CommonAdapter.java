package com.sylavex.lawwisdom.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.Base.CommonViewHolder;

/**
 * List adapter over one row layout: rows are held in a {@link CommonViewHolder}, and a subclass
 * only binds a row's data in bindData and opens it in open(position).
 */
public abstract class CommonAdapter<T> extends AbsBaseAdapter<T> {

    private final int mLayoutId;

    public CommonAdapter(FragmentActivity activity, int layoutId) {
        super(activity, layoutId);
        mLayoutId = layoutId;
    }

    protected abstract void bindData(T data, CommonViewHolder holder, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        if (convertView == null) {
            holder = CommonViewHolder.createViewHolder(mActivity, mLayoutId, position, parent);
        } else {
            holder = (CommonViewHolder) convertView.getTag();
            holder.mPosition = position;
        }
        bindData(getItem(position), holder, position);
        return holder.getItemView();
    }
}
