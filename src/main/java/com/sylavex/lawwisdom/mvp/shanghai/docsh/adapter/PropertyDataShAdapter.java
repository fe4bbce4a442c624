/*
 * Binds each property entry of the shown list to one row view through the base adapter's convert
 * callback. Every bind redraws the selection icon from the entry's select flag and registers the
 * row container as a child click target. The numeric caichanmingchengType picks which of the three
 * text views (tv_name, tv_money, tv_mianji) are shown and which getters fill them.
 */
package com.sylavex.lawwisdom.mvp.shanghai.docsh.adapter;

import android.app.Activity;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.bean.PropertyListShBean;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

/**
 * 执行财产item数据适配器
 */
public class PropertyDataShAdapter extends BaseQuickAdapter<PropertyListShBean.DataBean.ContentBean, BaseViewHolder> {
    Activity mActivity;

    /**
     * layoutResId must contain ll_item, iv_isSelected, tv_name, tv_money and tv_mianji, since
     * convert addresses all five; data goes to the base adapter, which builds the rows from it.
     */
    public PropertyDataShAdapter(Activity mActivity, int layoutResId, List<PropertyListShBean.DataBean.ContentBean> data) {
        super(layoutResId, data);
        this.mActivity = mActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyListShBean.DataBean.ContentBean item) {
        // Registering ll_item makes taps on the row reach a child click listener set on this
        // adapter, not only the plain item click listener.
        helper.addOnClickListener(R.id.ll_item);
        // Rows are recycled, so the icon is set on every bind from isSelect(), the only input for
        // it.
        helper.setImageResource(R.id.iv_isSelected, item.isSelect() ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        if (item.getCaichanmingchengType() == 1) {
            // The amount renders in red after the number; for example number "A1" and ownership
            // "500" show "A1" followed by a red "500元".
            helper.setText(R.id.tv_name, Html.fromHtml(item.getNumber() + "<font color='#ff0000'>" + item.getOwnership() + "元</font>"));
            // setGone(id, true) makes the view visible and false sets it to GONE, so type 1 leaves
            // a one-line row.
            helper.setGone(R.id.tv_money, false);
            helper.setGone(R.id.tv_mianji, false);
            helper.setGone(R.id.tv_name, true);
        } else if (item.getCaichanmingchengType() == 2) {
            helper.setText(R.id.tv_name, item.getOrganization() + " " + item.getNumber()).setText(R.id.tv_money, Html.fromHtml(item.getRest() + "<font color='#ff0000'>" + item.getOwnership() + "元</font>"));
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.tv_mianji, false);
        } else if (item.getCaichanmingchengType() == 3) {
            // Three-line layout: certificate number, location taken from rest, and area taken from
            // ownership.
            helper.setText(R.id.tv_name, "不动产权证书号：" + item.getNumber()).setText(R.id.tv_money, "位置：" + item.getRest()).setText(R.id.tv_mianji, "面积：" + item.getOwnership());
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.tv_mianji, true);
        } else if (item.getCaichanmingchengType() == 4) {
            // Only this branch passes number through TextMessageUtils.textIsNotNull; elsewhere
            // plain concatenation turns a null value into the text "null".
            helper.setText(R.id.tv_name, item.getOrganization() + " " + TextMessageUtils.textIsNotNull(item.getNumber()));
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, false);
            helper.setGone(R.id.tv_mianji, false);
        } else if (item.getCaichanmingchengType() == 5) {
            // The third line shows ownership as a share count with the 股 suffix.
            helper.setText(R.id.tv_name, item.getOrganization()).setText(R.id.tv_money, item.getRest() + item.getNumber()).setText(R.id.tv_mianji, item.getOwnership() + "股");
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.tv_mianji, true);
        } else if (item.getCaichanmingchengType() == 6) {
            // No separator goes before the percentage: organization "X公司" with ownership "30"
            // gives "X公司30%".
            helper.setText(R.id.tv_name, item.getOrganization() + item.getOwnership() + "%");
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, false);
            helper.setGone(R.id.tv_mianji, false);
        } else if (item.getCaichanmingchengType() == 7) {
            // Types 7 and 8 bind the same way: organization on the first line, rest on the second.
            helper.setText(R.id.tv_name, item.getOrganization()).setText(R.id.tv_money, item.getRest());
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.tv_mianji, false);
        } else if (item.getCaichanmingchengType() == 8) {
            helper.setText(R.id.tv_name, item.getOrganization()).setText(R.id.tv_money, item.getRest());
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.tv_mianji, false);
        } else if (item.getCaichanmingchengType() == 9) {
            // Same layout as type 3, but rest is shown without the location label.
            helper.setText(R.id.tv_name, "不动产权证号：" + item.getNumber()).setText(R.id.tv_money, item.getRest()).setText(R.id.tv_mianji, "面积：" + item.getOwnership());
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.tv_mianji, true);
        } else if (item.getCaichanmingchengType() == 10) {
            // The second line labels ownership as the available asset amount.
            helper.setText(R.id.tv_name, item.getOrganization() + " " + item.getNumber()).setText(R.id.tv_money, "可用资产数额：" + item.getOwnership());
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, true);
            helper.setGone(R.id.tv_mianji, false);
        } else if (item.getCaichanmingchengType() == 11) {
            // Only the amount is shown, with the 元 suffix and no organization.
            helper.setText(R.id.tv_name, item.getOwnership() + "元");
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, false);
            helper.setGone(R.id.tv_mianji, false);
        } else if (item.getCaichanmingchengType() == 12) {
            helper.setText(R.id.tv_name, item.getOrganization() + " " + item.getNumber());
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, false);
            helper.setGone(R.id.tv_mianji, false);
        } else if (item.getCaichanmingchengType() == 13) {
            helper.setText(R.id.tv_name, item.getOrganization());
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_money, false);
            helper.setGone(R.id.tv_mianji, false);
        }
    }
}
