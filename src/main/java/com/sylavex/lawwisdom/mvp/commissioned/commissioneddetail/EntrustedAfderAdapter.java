/*
 * Feeds a RecyclerView from CommissionedDetailBean's affers list, one item_entrusted_affer row per
 * handling result. The list is held by reference, so later changes to it appear only after the
 * adapter is notified.
 */
package com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * The handling results of an entrusted matter: who, when, where and what was done.
 */
public class EntrustedAfderAdapter extends RecyclerView.Adapter<EntrustedAfderAdapter.ViewHolder> {
    private final List<CommissionedDetailBean.AffersBean> affers;
    private final Context context;

    public EntrustedAfderAdapter(List<CommissionedDetailBean.AffersBean> affers, Context context) {
        this.affers = affers;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching to it, since RecyclerView adds the row
        // itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_entrusted_affer, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommissionedDetailBean.AffersBean bean = affers.get(position);
        holder.text1.setText(TextMessageUtils.TextviewUtils("办理人:", bean.transactorName));
        holder.text2.setText(TextMessageUtils.TextviewUtils("办理时间:", bean.createTime));
        // text3 is filled from the position field, which is shown as the place of handling.
        holder.text3.setText(TextMessageUtils.TextviewUtils("办理地点:", bean.position));
        holder.text4.setText(TextMessageUtils.TextviewUtils("办理结果:", bean.content));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before the detail data
        // exists.
        return affers == null ? 0 : affers.size();
    }

    /**
     * Looks up the four TextViews once per row, so binding does no view searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text1, text2, text3, text4;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(R.id.text_1);
            text2 = itemView.findViewById(R.id.text_2);
            text3 = itemView.findViewById(R.id.text_3);
            text4 = itemView.findViewById(R.id.text_4);
        }
    }
}
