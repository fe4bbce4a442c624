/*
 * Shows property records as rows with a title, an owner, a "new" badge and a type icon. Row taps
 * are throttled to one per two seconds and reported to an OnClier callback with the row's layout
 * position. The icon is found by matching the record's type code against leixing and taking the
 * drawable at the same index in iconAll. The host must call setOnClier before any row can be
 * tapped, and can call clearDis to dispose of the stored click subscription.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ProMoreBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProMoreAdapter extends BaseQuickAdapter<ProMoreBean.DataBean, BaseViewHolder> {
    private final List<ProMoreBean.DataBean> data;
    /**
     * leixing and iconAll are parallel arrays of 19 entries each, where index i of one pairs with
     * index i of the other; for example, code "3" is at index 3 and gives p_icon_5.
     */
    private String[] leixing = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12",
            "13", "14", "15", "16", "17", "18"};
    private int[] iconAll = {R.drawable.p_icon_1, R.drawable.p_icon_4, R.drawable.p_icon_3, R.drawable.p_icon_5, R.drawable.p_icon_16, R.drawable.p_icon_12,
            R.drawable.p_icon_6, R.drawable.p_icon_0, R.drawable.p_icon_14, R.drawable.p_icon_19, R.drawable.p_icon_7, R.drawable.p_icon_9, R.drawable.p_icon_11,
            R.drawable.p_icon_10, R.drawable.p_icon_8, R.drawable.p_icon_13, R.drawable.p_icon_14, R.drawable.p_icon_17, R.drawable.p_icon_18};
    private OnClier onClier;
    private Disposable disposable;
    public ProMoreAdapter(int layoutResId, List<ProMoreBean.DataBean> data) {
        super(layoutResId, data);
        this.data = data;
    }

    public void setOnClier(OnClier onClier) {
        this.onClier = onClier;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProMoreBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getCaichanleixingname());
        helper.setText(R.id.tv_name, item.getSuoyouren());
        // With "0" iv_new is shown, and with null or any other value it is hidden.
        if ("0".equals(item.getNewIcon())) {
            helper.setGone(R.id.iv_new, true);
        } else {
            helper.setGone(R.id.iv_new, false);
        }
        // Codes outside "0" to "18" set no icon here; getCaichanleixing must not return null,
        // because equals is called on it.
        for (int i = 0; i < leixing.length; i++) {
            if (item.getCaichanleixing().equals(leixing[i])) {
                helper.setImageResource(R.id.iv_title, iconAll[i]);
            }
        }
        // Each bind makes a new subscription and stores it in disposable, overwriting the one
        // stored before.
        disposable = RxView.clicks(helper.getView(R.id.rl_item)).throttleFirst(2,
                TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The position is read at click time, so it is the row's position when tapped; onClier
            // must be set by then.
            onClier.getonClier(helper.getLayoutPosition());
        });
    }

    public interface OnClier {
        void getonClier(int position);
    }

    /**
     * Disposes of whichever subscription was stored last.
     */
    public void clearDis() {
        if (disposable != null) disposable.dispose();
    }
}
