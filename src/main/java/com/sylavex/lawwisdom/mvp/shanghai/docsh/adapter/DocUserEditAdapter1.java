/*
 * Shows an editable list of text rows, each with add and remove buttons, and passes every edit to
 * a listener together with the row's position. The adapter keeps no text of its own. convert fills
 * the field from the bean, and the listener set through setOnMakeClickListener gets each trimmed
 * change and must store it. That listener is called without a null check, so it has to be set
 * before the user types. Taps on add and remove go to the base adapter's child click handling.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUserEditBean;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.List;

public class DocUserEditAdapter1 extends BaseQuickAdapter<DocUserEditBean, BaseViewHolder> {

    public DocUserEditAdapter1(int layoutResId, List<DocUserEditBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, DocUserEditBean item) {
        // Rows are kept out of recycling, so a text field and its watcher are never reused for
        // another position.
        helper.setIsRecyclable(false);
        ImageView iv_user_add=helper.getView(R.id.iv_user_add);
        ImageView iv_user_remove=helper.getView(R.id.iv_user_remove);
        EditText et_text=helper.getView(R.id.et_text);
        final int position = helper.getAdapterPosition();

        // A single row shows only add. Earlier rows show only remove, and the last row of a longer
        // list shows both. For three rows, positions 0 and 1 get remove, while position 2 gets add
        // and remove.
        if (getData().size()==1&&position==0){
            iv_user_remove.setVisibility(View.GONE);
            iv_user_add.setVisibility(View.VISIBLE);
        }else if (position<getData().size()-1){
            //设置删除
            iv_user_remove.setVisibility(View.VISIBLE);
           iv_user_add.setVisibility(View.GONE);
        }else{
            //设置添加
            iv_user_add.setVisibility(View.VISIBLE);
            iv_user_remove.setVisibility(View.VISIBLE);
        }
        helper.addOnClickListener(R.id.iv_user_add).addOnClickListener(R.id.iv_user_remove);
        et_text.setText(TextUtils.isEmpty(item.getText()) ? "" : item.getText());
        if (!TextUtils.isEmpty(item.getText())) {
            et_text.setSelection(item.getText().length());
        }
        et_text.clearFocus();
        // The watcher is attached after the saved text is filled in, so loading that text does not
        // echo back to the listener.
        et_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                PLog.e("输入"+position,s.toString().trim());
                // position was captured when the row was bound, so the listener gets the row index
                // from that moment, not a fresh lookup.
                clickListener.setText1(position,s.toString().trim());
            }
        });
    }


    OnMakeClickListener clickListener;
    public void setOnMakeClickListener(OnMakeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnMakeClickListener {
        void setText1(int position,String s);
    }
}
