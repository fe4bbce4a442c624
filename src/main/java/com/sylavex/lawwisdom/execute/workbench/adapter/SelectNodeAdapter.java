/*
 * Lists collection nodes as rows with a label and icon, and opens the matching form screen when a
 * row is tapped. convert subscribes a throttled click stream per row view and keeps it both in a
 * per-view map and in a CompositeDisposable, dropping the view's earlier subscription first so a
 * recycled view answers only for its current item. open maps the label to an Activity class,
 * copies the case and measure extras from the hosting activity and starts it for a result.
 * clearDis ends every subscription at once.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectAddActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeCrimeActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeDeliveryActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeDetainActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeDetentionActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeFieldsurveyActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeFineActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeForcedbackroomActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeInquireActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeSealupActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeSearchActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeThroughoutthisinterviewActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeSelectBean;
import com.sylavex.lawwisdom.utils.CustomToast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

/**
 * 采集节点列表；点一个节点打开它的新建页面（带上本页收到的案件与执行措施），结果回到 activity 的请求码 234
 */
public class SelectNodeAdapter extends BaseQuickAdapter<NodeSelectBean.DataBean, BaseViewHolder> {
    private final Activity activity;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Weak keys let a row view that the list drops be collected together with its entry; the value
     * is that view's current click subscription.
     */
    private final Map<View, Disposable> rowClicks = new WeakHashMap<>();

    public SelectNodeAdapter(int layoutResId, List<NodeSelectBean.DataBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, NodeSelectBean.DataBean item) {
        helper.setText(R.id.tv_name, item.getLabel()).setImageResource(R.id.iv_icon, item.getInconDrawable());
        // CompositeDisposable.remove disposes what it removes, so the view's old click handler
        // stops before the new one starts; otherwise a recycled row would open both its old and
        // its new item.
        Disposable old = rowClicks.remove(helper.itemView);
        if (old != null) {
            disposables.remove(old);
        }
        // throttleFirst passes the first click and ignores more for 2 seconds, so a quick double
        // tap starts only one screen.
        Disposable click = RxView.clicks(helper.itemView).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> open(item));
        rowClicks.put(helper.itemView, click);
        disposables.add(click);
    }

    private void open(NodeSelectBean.DataBean item) {
        // A null or unknown label gives null here, which leads to the "正在开发中" toast instead of a
        // screen.
        Class<?> target = formOf(item.getLabel());
        if (target == null) {
            CustomToast.showToastMultipleClicks("正在开发中");
            return;
        }
        Intent intent = new Intent(activity, target);
        intent.putExtra("NodeSelectBean", item);
        Intent from = activity.getIntent();
        // Only extras present on the hosting activity's intent are copied; a missing one is left
        // out rather than passed as null.
        Parcelable caseBean = from.getParcelableExtra("caseBean");
        if (caseBean != null) {
            intent.putExtra("caseBean", caseBean);
        }
        Parcelable incidentType = from.getParcelableExtra("incidentType");
        if (incidentType != null) {
            intent.putExtra("incidentType", incidentType);
        }
        // The result comes back to the hosting activity's onActivityResult with request code 234.
        activity.startActivityForResult(intent, 234);
    }

    /**
     * 节点名称对应的采集页面（与节点详情里的对应相同）
     */
    private static Class<?> formOf(String label) {
        // Labels must match exactly, e.g. "罚款" maps to NodeFineActivity while any other spelling
        // falls to the default.
        if (label == null) {
            return null;
        }
        switch (label) {
            case "搜查":
                return NodeSearchActivity.class;
            case "拘传":
                return NodeCollectAddActivity.class;
            case "询问":
                return NodeInquireActivity.class;
            case "犯罪移送":
                return NodeCrimeActivity.class;
            case "罚款":
                return NodeFineActivity.class;
            case "现场扣押":
                return NodeDetainActivity.class;
            case "送达":
                return NodeDeliveryActivity.class;
            case "现场查封":
                return NodeSealupActivity.class;
            case "拘留":
                return NodeDetentionActivity.class;
            case "现场调查":
                return NodeFieldsurveyActivity.class;
            case "终本约谈":
                return NodeThroughoutthisinterviewActivity.class;
            case "强制腾退":
                return NodeForcedbackroomActivity.class;
            default:
                return null;
        }
    }

    public void clearDis() {
        // Disposes every click subscription and empties the map; rows bound later get fresh
        // subscriptions through convert.
        disposables.clear();
        rowClicks.clear();
    }
}
