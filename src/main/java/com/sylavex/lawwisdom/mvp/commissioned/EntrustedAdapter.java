/*
 * Binds each entrusted matter row of GetentrusetdAfferBean to item_entrusted. When a row is
 * opened, it starts CommissionedDetailActivity with that row's id as the "id" extra. Rows come
 * from AbsBaseAdapter's getItem, and mInflater and mActivity come from the same base.
 */
package com.sylavex.lawwisdom.mvp.commissioned;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.AbsBaseAdapter;
import com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.CommissionedDetailActivity;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

/**
 * Rows of the entrusted / received matters: case number, state, dates and the two courts.
 */
public class EntrustedAdapter extends AbsBaseAdapter<GetentrusetdAfferBean.DataBean.ListBean> {

    public EntrustedAdapter(FragmentActivity activity, int itemRes) {
        super(activity, itemRes);
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, CommissionedDetailActivity.class);
        intent.putExtra("id", getItem(position).id);
        mActivity.startActivity(intent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. No holder is kept, so the six TextViews are
        // looked up again on each bind.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_entrusted, parent, false);
        }
        GetentrusetdAfferBean.DataBean.ListBean bean = getItem(position);
        // A type of "0" reads as finished and "1" as handler named; any other value, null
        // included, falls to in progress. Calling equals on the literal keeps a null type from
        // throwing.
        String state = "0".equals(bean.type) ? "办理完毕" : "1".equals(bean.type) ? "指定办理人" : "办理中";
        ((TextView) convertView.findViewById(R.id.text_name)).setText(bean.ah);
        ((TextView) convertView.findViewById(R.id.text_name2)).setText("状态:" + state);
        ((TextView) convertView.findViewById(R.id.text_1)).setText(TextMessageUtils.TextviewUtils("委托日期:", bean.createTime));
        ((TextView) convertView.findViewById(R.id.text_2)).setText(TextMessageUtils.TextviewUtils("办理期限:", bean.endTime));
        ((TextView) convertView.findViewById(R.id.text_3)).setText(TextMessageUtils.TextviewUtils("委托法院:", bean.entrustedFayuanName));
        ((TextView) convertView.findViewById(R.id.text_4)).setText(TextMessageUtils.TextviewUtils("受托法院:", bean.beEntrustedFayuanName));
        return convertView;
    }
}
