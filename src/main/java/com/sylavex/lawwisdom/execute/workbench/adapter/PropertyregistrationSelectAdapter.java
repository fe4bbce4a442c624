/*
 * Shows the property categories a user can register as icon-and-label cells and, on a throttled
 * tap, opens the entry screen for that category. The tapped item's value string is compared with a
 * fixed set of 19 labels to choose the target activity and the label passed to Utils.um. A value
 * that matches no label shows a toast instead. The chosen screen gets the item, the two case
 * strings given to the constructor, and two values read from PropertyregistrationSelectActivity.
 * It is started for result with request code 234 through the stored activity. clearDis disposes of
 * the stored click subscription.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.ProAntiqueActivity;
import com.sylavex.lawwisdom.execute.workbench.ProBondsActivity;
import com.sylavex.lawwisdom.execute.workbench.ProCashActivity;
import com.sylavex.lawwisdom.execute.workbench.ProCollectivelyActivity;
import com.sylavex.lawwisdom.execute.workbench.ProCreditorActivity;
import com.sylavex.lawwisdom.execute.workbench.ProElseActivity;
import com.sylavex.lawwisdom.execute.workbench.ProEquipmentActivity;
import com.sylavex.lawwisdom.execute.workbench.ProForestActivity;
import com.sylavex.lawwisdom.execute.workbench.ProFundActivity;
import com.sylavex.lawwisdom.execute.workbench.ProHouseActivity;
import com.sylavex.lawwisdom.execute.workbench.ProIntellectualActivity;
import com.sylavex.lawwisdom.execute.workbench.ProJewelryActivity;
import com.sylavex.lawwisdom.execute.workbench.ProLandtenureActivity;
import com.sylavex.lawwisdom.execute.workbench.ProLofActivity;
import com.sylavex.lawwisdom.execute.workbench.ProProductActivity;
import com.sylavex.lawwisdom.execute.workbench.ProProspectActivity;
import com.sylavex.lawwisdom.execute.workbench.ProStockActivity;
import com.sylavex.lawwisdom.execute.workbench.ProdepositActivity;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationSelectActivity;
import com.sylavex.lawwisdom.execute.workbench.ProtTransportationActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PropertyregistrationSelectAdapter extends BaseQuickAdapter<NodeSelectBean.DataBean, BaseViewHolder> {
    /**
     * Kept to find the last position, which decides whether bottom_view is shown.
     */
    private final List<NodeSelectBean.DataBean> data;
    /**
     * startActivityForResult needs an Activity, so the constructor's activity is kept and used for
     * that call rather than mContext.
     */
    private Activity activity;
    /**
     * anhao and anjianbiaoshimore are passed unchanged as extras to every screen this adapter
     * opens.
     */
    private String anhao;
    private String anjianbiaoshimore;
    private Disposable disposable;
    public PropertyregistrationSelectAdapter(int layoutResId, List<NodeSelectBean.DataBean> data, Activity activity,String anhao, String anjianbiaoshimore) {
        super(layoutResId, data);
        this.activity=activity;
        this.data=data;
        this.anhao=anhao;
        this.anjianbiaoshimore=anjianbiaoshimore;
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeSelectBean.DataBean item) {
        // getInconDrawable supplies a drawable resource id, which is set straight onto the icon.
        helper.setText(R.id.tv_name, item.getValue()).setImageResource(R.id.iv_icon, item.getInconDrawable());
        // Even positions (0, 2, 4) hide left_view and odd positions (1, 3, 5) show it.
        if (helper.getLayoutPosition() % 2 == 0) {
            helper.setGone(R.id.left_view, false);
        } else {
            helper.setGone(R.id.left_view, true);
        }
        // Only the last position hides bottom_view; with 19 items, that is position 18.
        if (helper.getLayoutPosition() == data.size() - 1) {
            helper.setGone(R.id.bottom_view, false);
        } else {
            helper.setGone(R.id.bottom_view, true);
        }
        // throttleFirst lets the first tap through and drops any taps in the next two seconds;
        // each bind replaces the subscription stored in disposable.
        disposable= RxView.clicks(helper.getView(R.id.ll_item)).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // intent stays null unless a label matches. The checks are separate ifs, but
                    // all 19 labels are distinct, so at most one matches. A null value matches
                    // nothing, because equals is called on the literal.
                    Intent intent = null;
                    // Each branch pairs one label with one activity and passes Utils.um a string
                    // that contains the same label.
                    if ("货币现金".equals(item.getValue())) {
                        intent = new Intent(mContext, ProCashActivity.class);
                        Utils.um(mContext,"财产登记(货币现金)新建");
                    }
                    if ("房产".equals(item.getValue())) {
                        intent = new Intent(mContext, ProHouseActivity.class);
                        Utils.um(mContext,"财产登记(房产)新建");
                    }
                    if ("存款".equals(item.getValue())) {
                        intent = new Intent(mContext, ProdepositActivity.class);
                        Utils.um(mContext,"财产登记(存款)新建");
                    }
                    if ("土地使用权".equals(item.getValue())) {
                        intent = new Intent(mContext, ProLandtenureActivity.class);
                        Utils.um(mContext,"财产登记(土地使用权)新建");
                    }
                    if ("交通运输工具".equals(item.getValue())) {
                        intent = new Intent(mContext, ProtTransportationActivity.class);
                        Utils.um(mContext,"财产登记(交通运输工具)新建");
                    }
                    if ("知识产权".equals(item.getValue())) {
                        intent = new Intent(mContext, ProIntellectualActivity.class);
                        Utils.um(mContext,"财产登记(知识产权)新建");
                    }
                    if ("机器设备".equals(item.getValue())) {
                        intent = new Intent(mContext, ProEquipmentActivity.class);
                        Utils.um(mContext,"财产登记(机器设备)新建");
                    }
                    if ("产品、原材料".equals(item.getValue())) {
                        intent = new Intent(mContext, ProProductActivity.class);
                        Utils.um(mContext,"财产登记(产品、原材料)新建");
                    }
                    // This label and the one mapped to ProCreditorActivity differ by a single
                    // character, so they must be kept apart when editing.
                    if ("债券".equals(item.getValue())) {
                        intent = new Intent(mContext, ProBondsActivity.class);
                        Utils.um(mContext,"财产登记(债券)新建");
                    }
                    if ("股权".equals(item.getValue())) {
                        intent = new Intent(mContext, ProStockActivity.class);
                        Utils.um(mContext,"财产登记(股权)新建");
                    }
                    if ("基金".equals(item.getValue())) {
                        intent = new Intent(mContext, ProFundActivity.class);
                        Utils.um(mContext,"财产登记(基金)新建");
                    }
                    if ("债权".equals(item.getValue())) {
                        intent = new Intent(mContext, ProCreditorActivity.class);
                        Utils.um(mContext,"财产登记(债权)新建");
                    }
                    if ("古玩字画".equals(item.getValue())) {
                        intent = new Intent(mContext, ProAntiqueActivity.class);
                        Utils.um(mContext,"财产登记(古玩字画)新建");
                    }
                    if ("森林、林木所有权".equals(item.getValue())) {
                        intent = new Intent(mContext, ProForestActivity.class);
                        Utils.um(mContext,"财产登记(森林、林木所有权)新建");
                    }
                    if ("集体土地所有权".equals(item.getValue())) {
                        intent = new Intent(mContext, ProCollectivelyActivity.class);
                        Utils.um(mContext,"财产登记(集体土地所有权)新建");
                    }
                    // This label opens ProLofActivity, not ProStockActivity; ProStockActivity
                    // belongs to a different label above.
                    if ("股票".equals(item.getValue())) {
                        intent = new Intent(mContext, ProLofActivity.class);
                        Utils.um(mContext,"财产登记(股票)新建");
                    }
                    if ("珠宝玉石首饰".equals(item.getValue())) {
                        intent = new Intent(mContext, ProJewelryActivity.class);
                        Utils.um(mContext,"财产登记(珠宝玉石首饰)新建");
                    }
                    if ("探矿、采矿权".equals(item.getValue())) {
                        intent = new Intent(mContext, ProProspectActivity.class);
                        Utils.um(mContext,"财产登记(探矿、采矿权)新建");
                    }
                    if ("其他财产".equals(item.getValue())) {
                        intent = new Intent(mContext, ProElseActivity.class);
                        Utils.um(mContext,"财产登记(其他财产)新建");
                    }
                    // A value with no matching label gets a toast through showToastMultipleClicks,
                    // and no screen starts.
                    if (intent == null) {
                        CustomToast.showToastMultipleClicks("正在开发中");
                    } else {
                        // This putExtra overload compiles only because NodeSelectBean.DataBean is
                        // Serializable or Parcelable.
                        intent.putExtra("NodeSelectBean", item);
                        intent.putExtra("anhao", anhao);
                        intent.putExtra("anjianbiaoshimore", anjianbiaoshimore);
                        // These two static getters are read at click time, not when the adapter is
                        // built, so they give whatever the select screen holds at that moment.
                        intent.putExtra("wenshuanahao", PropertyregistrationSelectActivity.getWenshuanhao());
                        intent.putExtra("wenshuajbs", PropertyregistrationSelectActivity.getWenshuajbs());
                        // 234 is the request code that the host activity's onActivityResult must
                        // match to handle the result.
                        activity.startActivityForResult(intent, 234);
                    }
                });
    }
    /**
     * Disposes of only the subscription from the most recent bind.
     */
    public void clearDis() {
        if (disposable != null) disposable.dispose();
    }
}
