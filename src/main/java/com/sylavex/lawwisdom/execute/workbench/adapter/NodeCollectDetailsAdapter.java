/*
 * Binds collection node records, each with a title, a date, a count shown only when nonzero, and a
 * nested horizontal list of the record's media built by NodeCollectNetAdapter from its vpath
 * string. Taps on a row are throttled to one per two seconds and passed to the OnClier listener
 * with the row position. clearDis disposes the most recent click subscription.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeDetailsBean;
import com.sylavex.lawwisdom.utils.LawUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 快速采集办案节点
 */

public class NodeCollectDetailsAdapter extends BaseQuickAdapter<NodeDetailsBean.DataBean.RecordsBean,BaseViewHolder> {
    /**
     * Receives the row position of throttled taps; the subscriber calls it directly, so it must be
     * set before any row is tapped.
     */
    private OnClier onClier;

    public void setOnClier(OnClier onClier) {
        this.onClier = onClier;
    }
    public interface OnClier{
        void getonClier(int position);
    }
    public NodeCollectDetailsAdapter(int layoutResId, List<NodeDetailsBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }
    /**
     * Holds only the subscription from the latest convert call, because each bind replaces it.
     */
    private Disposable clickDisposable;
    @Override
    protected void convert(BaseViewHolder helper, NodeDetailsBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_node_title,item.getJiedianmingcheng());
        helper.setText(R.id.tv_date,item.getCaijishijian());
        // Example: a num of 3 gives the text (3)次, and a num of 0 hides the text.
        helper.setText(R.id.tv_times,"("+item.getNum()+")次");
        helper.setVisible(R.id.tv_times,item.getNum() != 0);
        helper.addOnClickListener(R.id.rv_node);
        helper.setVisible(R.id.iv_select,true);
        RecyclerView recycle = helper.getView(R.id.recycle);
        // A new layout manager and child adapter are built on every bind, so the nested list
        // always matches the current record.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置 recyclerview 布局方式为横向布局
        recycle.setLayoutManager(manager);
        NodeCollectNetAdapter adapter = new NodeCollectNetAdapter(R.layout.node_media_file, LawUtils.getListFormStr(item.getVpath()));
        recycle.setAdapter(adapter);

        /**
         *  RxJava 防抖      （2秒内首次点击响应，2秒内其它点击无效）
         */
        clickDisposable = RxView
                .clicks(helper.getView(R.id.rv_node))
                .throttleFirst(2, TimeUnit.SECONDS)     //2秒内取第1个点击事件
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // getLayoutPosition is read at tap time, not at bind time, so the index stays
                    // current if rows move.
                    onClier.getonClier(helper.getLayoutPosition());
                });
    }
    public void clearDis() {
        if (clickDisposable != null) {
            clickDisposable.dispose();
        }
    }

}
