/*
 * Binds case records into rows with the case number, the handler, a "new" badge shown when
 * getNewIcon() is 0, and two name lists. Each list joins its names with "、" and shows "无" when the
 * list is null or empty.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeCollectBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class PropertyregistrationAdapter extends BaseQuickAdapter<NodeCollectBean.DataBean.RecordsBean, BaseViewHolder> {

    public PropertyregistrationAdapter(int layoutResId, List<NodeCollectBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeCollectBean.DataBean.RecordsBean item) {
        helper.setText(R.id.name, item.getAnhao()).setText(R.id.tv_cbr, item.getChengbanrenmingcheng()).setVisible(R.id.iv_new, item.getNewIcon() == 0);
        // The join skips empty names, so "A", "", "B" gives "A、B"; if every name is empty, tv_sqr
        // gets an empty string.
        if (item.getSqr() != null && item.getSqr().size() > 0) {
            // setGone with true makes the row visible.
            helper.setGone(R.id.ll_sqr, true);
            StringBuilder stringBuilder2 = new StringBuilder();
            for (int y = 0; y < item.getSqr().size(); y++) {
                String sqrName = item.getSqr().get(y).getMingcheng();
                if (!TextUtils.isEmpty(sqrName)) {
                    if (stringBuilder2.length() > 0) {
                        stringBuilder2.append("、");
                    }
                    stringBuilder2.append(sqrName);
                }
            }
            helper.setText(R.id.tv_sqr, stringBuilder2.toString());
        }else {
            helper.setText(R.id.tv_sqr, "无");
        }
        //被执行人
        if (item.getZhixingzhuti() != null && item.getZhixingzhuti().size() > 0) {
            // This list is built the same way as the one above, skipping empty names and joining
            // with "、".
            helper.setGone(R.id.ll_case_bzxr_item, true);
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < item.getZhixingzhuti().size(); i++) {
                String bzxrName = item.getZhixingzhuti().get(i).getMingcheng();
                if (!TextUtils.isEmpty(bzxrName)) {
                    if (builder.length() > 0) {
                        builder.append("、");
                    }
                    builder.append(bzxrName);
                }
            }
            // Unlike the list above, the joined text goes through
            // TextMessageUtils.textIsNotNullAddWu before it is shown.
            helper.setText(R.id.tv_bzxr, TextMessageUtils.textIsNotNullAddWu(builder.toString()));
        }else {
            helper.setText(R.id.tv_bzxr, "无");
        }
    }

}
