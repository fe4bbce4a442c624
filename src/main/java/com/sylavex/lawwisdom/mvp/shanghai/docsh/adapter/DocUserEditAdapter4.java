/*
 * Lists rows whose text is chosen rather than typed. The text view is registered as a clickable
 * child alongside the add and remove buttons, so taps on any of the three go to the base adapter's
 * child click handling. When a row's bean has no text, the row shows the name of the first entry
 * in bzxrList. If that list is empty or the first name is blank, the row is left empty. The shown
 * default is not written back into the bean.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUserBean;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.DocUserEditBean;

import java.util.List;

public class DocUserEditAdapter4 extends BaseQuickAdapter<DocUserEditBean, BaseViewHolder> {
   /**
    * Source of the fallback name for empty rows. It is read on every bind, so it must not be null.
    */
   private List<DocUserBean.DataBean.UserBean> bzxrList;

    public DocUserEditAdapter4(int layoutResId, List<DocUserEditBean> data,List<DocUserBean.DataBean.UserBean> bzxrList) {
        super(layoutResId, data);
        this.bzxrList=bzxrList;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DocUserEditBean item) {
        helper.setIsRecyclable(false);
        ImageView iv_user_add = helper.getView(R.id.iv_user_add);
        ImageView iv_user_remove = helper.getView(R.id.iv_user_remove);
        TextView et_text = helper.getView(R.id.et_text);
        final int position = helper.getAdapterPosition();
        // The visibility rules match the editable lists: a lone row shows add, earlier rows show
        // remove, and the last of several shows both.
        if (getData().size() == 1 && position == 0) {
            iv_user_remove.setVisibility(View.GONE);
            iv_user_add.setVisibility(View.VISIBLE);
        } else if (position < getData().size() - 1) {
            //设置删除
            iv_user_remove.setVisibility(View.VISIBLE);
            iv_user_add.setVisibility(View.GONE);
        } else {
            //设置添加
            iv_user_add.setVisibility(View.VISIBLE);
            iv_user_remove.setVisibility(View.VISIBLE);
        }

        helper.addOnClickListener(R.id.iv_user_add).addOnClickListener(R.id.iv_user_remove).addOnClickListener(R.id.et_text);
        et_text.setText(TextUtils.isEmpty(item.getText()) ? "" : item.getText());
        // Text from the bean takes priority. Only when it is empty does the first name in bzxrList
        // fill in, which overrides the empty text set just above.
        if (TextUtils.isEmpty(item.getText())) {
            if (bzxrList.size() > 0 && !TextUtils.isEmpty(bzxrList.get(0).getMingcheng())) {//未选择证据时  自动加载第一项被执行人姓名
                et_text.setText(bzxrList.get(0).getMingcheng());
            }else {
                et_text.setText("");
            }
        }else {
            et_text.setText(item.getText());
        }
    }


    OnMakeClickListener clickListener;

    public void setOnMakeClickListener(OnMakeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnMakeClickListener {
        void setText4(int position, String s);
    }
}
