package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.IDragListener;
import com.sylavex.lawwisdom.execute.workbench.bean.Function;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.update.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the user's chosen functions. Items are split into TYPE_EDIT (removable, draggable) and
 * TYPE_NO_ADD (fixed).
 */
public class FunctionEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_NO_ADD = 1;
    private Context context;
    private IDragListener listener;
    OnClickDeleteListen onClickDeleteListen;
    OnItemClickListen onItemClick;
    boolean isEnable = false;
    private List<FunctionIconNameBean> nameBeans = new ArrayList<>();

    public FunctionEditAdapter(Context context, IDragListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, so the caller's later changes show after the next notify.
     */
    public void setData(List<FunctionIconNameBean> data) {
        this.nameBeans = data;
        notifyDataSetChanged();
    }

    public void setOnClickDeleteListen(OnClickDeleteListen onClickDeleteListen) {
        this.onClickDeleteListen = onClickDeleteListen;
    }

    public void setOnItemClick(OnItemClickListen onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Toggles delete buttons and guide lines on every item.
     */
    public void setEdit(boolean isEnableEdit) {
        this.isEnable = isEnableEdit;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Both types use the same layout. Only TYPE_EDIT gets the drag listener, so a long press
        // never drags a TYPE_NO_ADD item.
        if (viewType == TYPE_EDIT) {
            View view = LayoutInflater.from(context).inflate(R.layout.e_function_edit_layout, parent, false);
            // onItemClick is captured when the holder is created, so setOnItemClick must come
            // before the grid is first laid out.
            viewHolder = new FunctionEditViewHolder(view, listener, onItemClick);

        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.e_function_edit_layout, parent, false);
            viewHolder = new FunctionEditViewHolder(view, null, onItemClick);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        ((FunctionEditViewHolder) holder).bind(nameBeans.get(position), isEnable, onClickDeleteListen, itemViewType);
    }

    @Override
    public int getItemViewType(int position) {
        FunctionIconNameBean functionIconNameBean = nameBeans.get(position);
        // An item is fixed if its path, id or title matches study or supervise; one match is
        // enough.
        if (TextUtils.equals(functionIconNameBean.getPath(), Function.STUDY.getFunCode())
                || TextUtils.equals(functionIconNameBean.getId() + "", Function.STUDY.getFunId())
                || TextUtils.equals(functionIconNameBean.getTitle(), Function.STUDY.getFunName())

                || TextUtils.equals(functionIconNameBean.getPath(), Function.SUPERVISE.getFunCode())
                || TextUtils.equals(functionIconNameBean.getId() + "", Function.SUPERVISE.getFunId())
                || TextUtils.equals(functionIconNameBean.getTitle(), Function.SUPERVISE.getFunName())) {

            //学习  督导的功能 不能进行添加删除
            return TYPE_NO_ADD;
        } else {
            return TYPE_EDIT;
        }

    }


    @Override
    public int getItemCount() {
        return nameBeans.size();
    }

    public interface OnItemClickListen {
        void onItemClick(int position);
    }

    public interface OnClickDeleteListen {
        void onCliclk(int position);
    }

    public static class FunctionEditViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView iv_icon;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.item_delete)
        RelativeLayout item_delete;
        @BindView(R.id.view_hon)
        View view_hon;
        @BindView(R.id.view_ver)
        View view_ver;
        @BindView(R.id.item_number)
        TextView item_number;
        private String userid;

        public FunctionEditViewHolder(View itemView, final IDragListener listener, final OnItemClickListen onItemClickListen) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The long press always returns true, even without a drag listener, so no click
            // follows it.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (listener != null) {
                        listener.startDrag(FunctionEditViewHolder.this);
                    }
                    return true;
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the layout position, which follows drags that have moved the item.
                    onItemClickListen.onItemClick(getLayoutPosition());
                }
            });
        }

        /**
         * Fills one cell. Badge counts are read from static fields at bind time, so new counts
         * only appear after a rebind.
         */
        private void bind(FunctionIconNameBean functionIconNameBean, boolean isEdit, final OnClickDeleteListen onClickDeleteListen, int itemViewType) {
            tv_title.setText(functionIconNameBean.getTitle());
            iv_icon.setImageResource(functionIconNameBean.getIcon());
            // Delete is offered only in edit mode and only on removable items.
            item_delete.setVisibility(isEdit && itemViewType == TYPE_EDIT ? View.VISIBLE : View.GONE);

            // INVISIBLE rather than GONE keeps the cell size the same when edit mode toggles.
            view_hon.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);
            view_ver.setVisibility(isEdit ? View.VISIBLE : View.INVISIBLE);

            item_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete listener reads getLayoutPosition at tap time, so the position
                    // stays right after drags.
                    onClickDeleteListen.onCliclk(getLayoutPosition());
                }
            });
            userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId()+"";
            // "0" shows only the mailbox badge on path 402. Any other value, including the default
            // when the key is missing, uses the per-path counters below.
            if("0".equals(SpUtils.getString("work_switch"+userid,""))) {
                if (functionIconNameBean.getPath().equals("402")) {
                    // Here the cap starts at 99, so 99 already shows "99+". A zero count hides the
                    // badge.
                    if (ContextApplicationLike.MailBoxNum >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.MailBoxNum == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.MailBoxNum));
                        item_number.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                if(functionIconNameBean.getPath().equals("405")){
                    // Each path has its own counter with the same rule: 0 hides the badge, 1–98
                    // show the number, 99 and up show "99+".
                    if(ContextApplicationLike.YQNum>=99){
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    }else if(ContextApplicationLike.YQNum==0){
                        item_number.setVisibility(View.GONE);
                    }else{
                        item_number.setText(String.valueOf(ContextApplicationLike.YQNum));
                        item_number.setVisibility(View.VISIBLE);
                    }
                }  else if (functionIconNameBean.getPath().equals("209")) {
                    if (ContextApplicationLike.CLueNum >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.CLueNum == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.CLueNum));
                        item_number.setVisibility(View.VISIBLE);
                    }
                } else if (functionIconNameBean.getPath().equals("208")) {
                    if (ContextApplicationLike.MesNum >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.MesNum == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.MesNum));
                        item_number.setVisibility(View.VISIBLE);
                    }
                } else if (functionIconNameBean.getPath().equals("204")) {
                    if (ContextApplicationLike.StUnRead >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.StUnRead == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.StUnRead));
                        item_number.setVisibility(View.VISIBLE);
                    }
                } else if (functionIconNameBean.getPath().equals("302")) {
                    if (ContextApplicationLike.CommissonUnRead >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.CommissonUnRead == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.CommissonUnRead));
                        item_number.setVisibility(View.VISIBLE);
                    }
                } else if (functionIconNameBean.getPath().equals("101")) {
                    if (ContextApplicationLike.LeaveTraceingCount >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.LeaveTraceingCount == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.LeaveTraceingCount));
                        item_number.setVisibility(View.VISIBLE);
                    }
                } else if (functionIconNameBean.getPath().equals("202")) {
                    if (ContextApplicationLike.FunctionNum >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.FunctionNum == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.FunctionNum));
                        item_number.setVisibility(View.VISIBLE);
                    }
                }  else if (functionIconNameBean.getPath().equals("404")) {
                    if (ContextApplicationLike.TakeExamNums >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.TakeExamNums == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.TakeExamNums));
                        item_number.setVisibility(View.VISIBLE);
                    }
                } else if (functionIconNameBean.getPath().equals("231")) {
                    if (ContextApplicationLike.CocheckNums >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.CocheckNums == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.CocheckNums));
                        item_number.setVisibility(View.VISIBLE);
                    }
                } else if (functionIconNameBean.getPath().equals("219")) {
                    if (ContextApplicationLike.FeedbakNums >= 99) {
                        item_number.setText("99+");
                        item_number.setVisibility(View.VISIBLE);
                    } else if (ContextApplicationLike.FeedbakNums == 0) {
                        item_number.setVisibility(View.GONE);
                    } else {
                        item_number.setText(String.valueOf(ContextApplicationLike.FeedbakNums));
                        item_number.setVisibility(View.VISIBLE);
                    }

                }
            } if(item_delete.getVisibility()==View.VISIBLE){
                item_number.setVisibility(View.GONE);
            }else{
                // This text must be "99+" or an integer, or Integer.valueOf throws
                // NumberFormatException. A value of 0 or less leaves the visibility unchanged.
                String s = item_number.getText().toString();
                if (s.equals("99+")){
                    item_number.setVisibility(View.VISIBLE);
                } else {
                    int i = Integer.valueOf(s).intValue();
                    if (i>0)
                        item_number.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
