/*
 * Binds one row per on-site forensics record, showing the creator name and time above a
 * four-column image grid. The image adapters come in a list parallel to the records: row i gets
 * the i-th adapter. Holders build the grid layout once, and each bind only swaps in that row's
 * adapter.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.OnsiteFoorensicsBean;
import com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.AImageAdapter;

import java.util.List;

/**
 * 现场取证记录列表：每条记录的取证人、时间，下方为该记录的图片（第 i 条用 imageAdapters 的第 i 个）
 */
public class ScanOnsiteForensicsAdapter extends RecyclerView.Adapter<ScanOnsiteForensicsAdapter.ViewHolder> {

    private Context mContext;
    private List<OnsiteFoorensicsBean> mData;
    /**
     * Index-matched to mData; it must have at least as many entries as there are records, or
     * binding a row fails.
     */
    private List<AImageAdapter> mImageAdapters;

    public ScanOnsiteForensicsAdapter(Context context, List<OnsiteFoorensicsBean> data, List<AImageAdapter> imageAdapters) {
        mContext = context;
        mData = data;
        mImageAdapters = imageAdapters;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_scan_onsite_forensics, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OnsiteFoorensicsBean bean = mData.get(position);
        holder.name.setText(bean.ccreatorname);
        holder.time.setText(bean.tcreatetime);
        // Swapping the adapter lets a recycled grid show this record's images without rebuilding
        // its layout manager.
        holder.images.setAdapter(mImageAdapters.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // A null record list counts as empty, so nothing is bound.
        return mData == null ? 0 : mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        TextView time;
        RecyclerView images;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            images = itemView.findViewById(R.id.rel_image);
            // The grid layout is set once, when the holder is created, not on each bind.
            images.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        }
    }
}
