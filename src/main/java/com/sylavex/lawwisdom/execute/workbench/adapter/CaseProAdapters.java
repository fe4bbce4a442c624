/*
 * Binds property registrations to rows and opens a detail screen when a row is tapped. The icon is
 * chosen from the registration's type code through two parallel arrays, while the target screen is
 * chosen from the type's display name. A registration whose name is not in the switch opens
 * nothing. The detail screen is started for a result on the Activity given to the constructor,
 * with request code 234.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.PropertyregistrationBean;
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
import com.sylavex.lawwisdom.execute.workbench.ProtTransportationActivity;

import java.util.List;

public class CaseProAdapters extends BaseQuickAdapter<PropertyregistrationBean.DataBean.RecordsBean.CaiChanDengJisBean, BaseViewHolder> {
    /**
     * Type codes "0" to "18". Index i here pairs with iconAll[i], so both arrays must keep the
     * same order and length (19 entries each).
     */
    private String[] leixing = {"0", "1", "2", "3", "4",
            "5", "6", "7", "8", "9", "10", "11", "12", "13",
            "14", "15", "16",
            "17", "18"};
    /**
     * Drawables in the same order as leixing. For example, code "3" maps to p_icon_5, and codes
     * "8" and "16" both map to p_icon_14.
     */
    private int[] iconAll = {
            R.drawable.p_icon_1, R.drawable.p_icon_4,
            R.drawable.p_icon_3, R.drawable.p_icon_5, R.drawable.p_icon_16,
            R.drawable.p_icon_12, R.drawable.p_icon_6, R.drawable.p_icon_0,
            R.drawable.p_icon_14, R.drawable.p_icon_19, R.drawable.p_icon_7,
            R.drawable.p_icon_9, R.drawable.p_icon_11, R.drawable.p_icon_10,
            R.drawable.p_icon_8, R.drawable.p_icon_13, R.drawable.p_icon_14,
            R.drawable.p_icon_17, R.drawable.p_icon_18
    };
    private Activity activity;

    public CaseProAdapters(int layoutResId, List<PropertyregistrationBean.DataBean.RecordsBean.CaiChanDengJisBean> list, Activity activity) {
        super(layoutResId, list);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, PropertyregistrationBean.DataBean.RecordsBean.CaiChanDengJisBean item) {
        helper.setText(R.id.tv_title, item.getCaichanleixingname());
        helper.setText(R.id.tv_name, item.getSuoyouren());
        // getNewIcon "0" shows the badge, and null or any other value hides it.
        if ("0".equals(item.getNewIcon())) {
            helper.setGone(R.id.iv_new, true);
        } else {
            helper.setGone(R.id.iv_new, false);
        }
        // Linear search for the code's index. A code outside "0"–"18" sets no image, so iv_title
        // keeps whatever the layout or an earlier binding left there.
        for (int i = 0; i < leixing.length; i++) {
            if (item.getCaichanleixing().equals(leixing[i])) {
                helper.setImageResource(R.id.iv_title, iconAll[i]);
            }
        }
        // Calling setOnClickListener again replaces the previous listener, so each bind leaves
        // exactly one listener, which is tied to the current item.
        helper.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = null;
                // The switch matches on the type name, not on the code used for the icon, so a
                // name that matches no case leaves intent null.
                switch (item.getCaichanleixingname()) {
                    case "房产":
                        intent = new Intent(mContext, ProHouseActivity.class);
                        break;
                    case "土地使用权":
                        intent = new Intent(mContext, ProLandtenureActivity.class);
                        break;
                    case "机器设备":
                        intent = new Intent(mContext, ProEquipmentActivity.class);
                        break;
                    case "交通运输工具":
                        intent = new Intent(mContext, ProtTransportationActivity.class);
                        break;
                    case "产品、原材料":
                        intent = new Intent(mContext, ProProductActivity.class);
                        break;
                    case "存款":
                        intent = new Intent(mContext, ProdepositActivity.class);
                        break;
                    case "股权":
                        intent = new Intent(mContext, ProStockActivity.class);
                        break;
                    case "股票":
                        intent = new Intent(mContext, ProLofActivity.class);
                        break;
                    case "基金":
                        intent = new Intent(mContext, ProFundActivity.class);
                        break;
                    case "债券":
                        intent = new Intent(mContext, ProBondsActivity.class);
                        break;
                    case "货币现金":
                        intent = new Intent(mContext, ProCashActivity.class);
                        break;
                    case "珠宝玉石首饰":
                        intent = new Intent(mContext, ProJewelryActivity.class);
                        break;
                    case "债权":
                        intent = new Intent(mContext, ProCreditorActivity.class);
                        break;
                    case "知识产权":
                        intent = new Intent(mContext, ProIntellectualActivity.class);
                        break;
                    case "古玩字画":
                        intent = new Intent(mContext, ProAntiqueActivity.class);
                        break;
                    case "集体土地所有权":
                        intent = new Intent(mContext, ProCollectivelyActivity.class);
                        break;
                    case "森林、林木所有权":
                        intent = new Intent(mContext, ProForestActivity.class);
                        break;
                    case "其他财产":
                        intent = new Intent(mContext, ProElseActivity.class);
                        break;
                    case "探矿、采矿权":
                        intent = new Intent(mContext, ProProspectActivity.class);
                        break;
                    default:
                        break;
                }
                // An unrecognised type name makes the tap a no-op.
                if (intent != null) {
                    intent.putExtra("sourceid", item.getSourceId());
                    intent.putExtra("caichanleixing", item.getCaichanleixing());
                    intent.putExtra("anjianbiaoshi", item.getAnjianbiaoshi());
                    // The result comes back to the Activity passed to the constructor under
                    // request code 234, which is how that activity tells these detail screens
                    // apart.
                    activity.startActivityForResult(intent, 234);
                }
            }
        });
    }
}
