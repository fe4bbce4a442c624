/*
 * Renders a two-level function catalogue in which type-1 rows are group headers and type-2 rows
 * hold a nested four-column grid of child functions. In edit mode a tap on a child hands it to the
 * OnAddFunction callback and removes it from its group, dropping the group and its matching header
 * once the group is empty. Outside edit mode a tap passes the child's path and name to
 * OnItemClickeListen. setEnableDrag and setEditFunctionEnable change mode flags and rebind all
 * rows, so headers and newly built nested adapters pick up the new values.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.List;

public class FunctionAllAdapter extends BaseMultiItemQuickAdapter<FunctionAllBean.DataBean, BaseViewHolder> {

    /**
     * Edit-mode flag, passed into each nested FunctionEditItemAdapter and read again when a child
     * is tapped.
     */
    boolean isEnableDrag = false;
    OnAddFunction onAddFunction;
    OnItemClickeListen onItemClickeListen;
    /**
     * When false, edit-mode taps only show msg as a toast instead of moving the child.
     */
    private boolean isEnable = true;
    private String msg;
    private String userid;

    public FunctionAllAdapter(List<FunctionAllBean.DataBean> data) {
        super(data);
        try {
            // View type 1 maps to the header layout and 2 to the group layout; each DataBean's
            // item type picks which one.
            addItemType(1, R.layout.e_function_edit);
            addItemType(2, R.layout.e_function_all_item);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public void setOnAddFunction(OnAddFunction onAddFunction) {
        this.onAddFunction = onAddFunction;
    }

    public void setEditFunctionEnable(boolean enable,String msg) {
        this.isEnable = enable;
        this.msg = msg;
        notifyDataSetChanged();
    }

    public void setOnclickItemListen(OnItemClickeListen onItemClickeListen) {
        this.onItemClickeListen = onItemClickeListen;
    }


    public void setEnableDrag(boolean isEnableDrag) {
        this.isEnableDrag = isEnableDrag;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, FunctionAllBean.DataBean item) {
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_function, item.getName())
                    .setVisible(R.id.view, isEnableDrag);
        } else if (helper.getItemViewType() == 2) {
            // The switch is read per user, from the preference key work_switch plus the current
            // user id; the value "1" drops children whose path is 402 before the grid is built.
            userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
            if("1".equals(SpUtils.getString("work_switch"+userid,""))){
                for (int i=0;i<item.getChildren().size();i++){
                    if(item.getChildren().get(i).getPath().equals("402")){
                        item.getChildren().remove(i);
                    }
                }
            }
            // A new nested adapter and layout manager are created on every bind, so the edit flag
            // the nested adapter receives is the one current at bind time.
            final FunctionEditItemAdapter itemAdapter = new FunctionEditItemAdapter(R.layout.e_function_edit_add
                    , item.getChildren(), isEnableDrag);
            RecyclerView recycleAllItem = helper.getView(R.id.recycle_all_item);
            recycleAllItem.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            recycleAllItem.setAdapter(itemAdapter);
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isEnableDrag) {
                        if (isEnable){
                            // The callback receives the child before it is removed, because
                            // position indexes the list as it stands before the removal.
                            onAddFunction.onAddFunction(item.getChildren().get(position));
                            item.getChildren().remove(position);
                            //当这组二级数据移除完之后  将一级数据也移除
                            if (item.getChildren() == null || item.getChildren().size() == 0) {
                                // Removing the emptied group leaves its header behind, so the loop
                                // finds the last type-1 row with the same name and removes it too.
                                // Example: for data [H_A, G_A, H_B, G_B], emptying G_A removes G_A
                                // and then H_A at index 0.
                                List<FunctionAllBean.DataBean> data = getData();
                                data.remove(item);
                                int index = -1;
                                for (int i = 0, size = data.size(); i < size; i++) {
                                    FunctionAllBean.DataBean dataBean = data.get(i);
                                    if (TextUtils.equals(dataBean.getName(), item.getName()) && dataBean.getItemType() == 1) {
                                        index = i;
                                    }
                                }
                                if (index >= 0) {
                                    data.remove(index);
                                }
                            }
                            itemAdapter.notifyDataSetChanged();
                        }else {
                            CustomToast.showToastMultipleClicks(msg);
                        }
                    } else {
                        onItemClickeListen.onClickItem(item.getChildren().get(position).getPath(), item.getChildren().get(position).getName());
                    }
                }
            });
        }
    }

    /**
     * Receives a child function chosen for adding while in edit mode.
     */
    public interface OnAddFunction {
        void onAddFunction(FunctionAllBean.DataBean.ChildrenBean data);
    }

    /**
     * Receives the path and name of a child tapped outside edit mode.
     */
    public interface OnItemClickeListen {
        void onClickItem(String path, String name);
    }

}
