/*
 * Shows a list of respondent entries, each with a unit text, an editable name field and a check
 * icon, and lets the user pick one of them. Tapping an entry's lay container clears every flag in
 * the shared list, checks that entry, posts a MeasurMesage on the default EventBus and redraws all
 * rows; getFldwXgr then reads the choice back. The isChecked flags live on the beans themselves,
 * so the caller's list carries the selection state.
 */
package com.sylavex.lawwisdom.mvp.shanghai.enforcement.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.MeasurMesage;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PersonRecycleAdapter extends RecyclerView.Adapter<PersonRecycleAdapter.ViewHolder> {
    private Context mContext;
    private List<GetRespondentDetailBean> mData;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Holds the result of the latest getFldwXgr scan; it is not cleared between calls.
     */
    private GetRespondentDetailBean getRespondentDetailBean = null;


    public PersonRecycleAdapter(Context context, List<GetRespondentDetailBean> data) {
        mData = data;
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_person_choose_shanghai, null);
        PersonRecycleAdapter.ViewHolder holder = new PersonRecycleAdapter.ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final PersonRecycleAdapter.ViewHolder holder, final int position) {
        // The row click reports getLayoutPosition at tap time, while the lay click below uses the
        // position captured at bind time.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
        // With a null list nothing is bound, and getItemCount reports 0, so no rows are requested.
        if (mData != null) {
            holder.tv_fldw.setText(mData.get(position).fldw);
            holder.xingming.setText(mData.get(position).xingming);
            if (mData.get(position).isChecked) {
				holder.is_checked.setImageResource(R.drawable.check_press_shanghai);
            } else {
				holder.is_checked.setImageResource(R.drawable.check_normal_shanghai);
            }
        }

        holder.lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MeasurMesage("normal"));
                // Unchecks every bean first so that after the tap exactly one entry is checked;
                // notifyDataSetChanged then rebinds each row so the previously checked row turns
                // back to the normal icon.
                for (int i = 0; i < PersonRecycleAdapter.this.mData.size(); i++) {
                    PersonRecycleAdapter.this.mData.get(i).isChecked = false;
                }
                PersonRecycleAdapter.this.mData.get(position).isChecked = true;
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Returns the last checked bean in list order. If none is checked, it returns whatever an
     * earlier call found, or null if nothing has been found yet.
     */
    public GetRespondentDetailBean getFldwXgr() {
        for (GetRespondentDetailBean fldw : mData) {
            if (fldw.isChecked)
                getRespondentDetailBean = fldw;
        }
        return getRespondentDetailBean;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_fldw;
        EditText xingming;
        ImageView is_checked;
        RelativeLayout lay;

        public ViewHolder(View view) {
            super(view);
            tv_fldw = (TextView) view.findViewById(R.id.tv_fldw);
            xingming = (EditText) view.findViewById(R.id.et_xingming);
            is_checked = (ImageView) view.findViewById(R.id.is_checked);
            lay = (RelativeLayout) view.findViewById(R.id.lay);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
