/*
 * Binds rows of related evidence records. Each row shows the time, the position and the measure
 * label, or 请选择 when the label is empty. It also shows a thumbnail chosen by file kind, and either
 * a nested list of linked cases or a placeholder view. Taps on child views go to the adapter's
 * item-child click listener. A tap on any nested case row is passed through OnClickListen with the
 * outer row's position. setOnClickListen must be called before a nested row can be tapped, because
 * the listener is called without a null check.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ToRelatedBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;

import java.util.List;

public class EexecueBerelatedAdapter extends BaseQuickAdapter<ToRelatedBean.DataBean.RecordsBean, BaseViewHolder> {

    /**
     * Receives the outer row position when a nested case row is tapped; it is set through
     * setOnClickListen.
     */
    private OnClickListen onClickListen;

    public EexecueBerelatedAdapter(int layoutResId, List<ToRelatedBean.DataBean.RecordsBean> data) {
        super(layoutResId, data);
    }

    public void setOnClickListen(OnClickListen onClickListen) {
        this.onClickListen = onClickListen;
    }

    @Override
    protected void convert(BaseViewHolder helper, ToRelatedBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_time, TextMessageUtils.textIsNotNull(item.getCreateTime()))
         .setText(R.id.tv_address, TextMessageUtils.textIsNotNull(item.getPosition()))
         .setVisible(R.id.play_video, FTPUtils.isVideo(item.getPath()))
         .setVisible(R.id.iv_isSelected, item.isSelected())
         .addOnClickListener(R.id.iv_upload_thumb).addOnClickListener(R.id.ll_measure)
         .addOnClickListener(R.id.tv_ll_case).addOnClickListener(R.id.ll_case).addOnClickListener(R.id.iv_isSelected)
         .setText(R.id.tv_measure, TextUtils.isEmpty(item.getLabel()) ? "请选择" : item.getLabel());
        // getPath must not be null, because contains is called on it. A path without the image
        // base URL gets the base URL in front, so a relative path p becomes HTTPIMAGEURL + p; a
        // full URL is left as it is.
        String picUrl = item.getPath();
        if (!picUrl.contains(Constants.HTTPIMAGEURL)) {
            picUrl = Constants.HTTPIMAGEURL + picUrl;
        }
        PLog.d("picUrl= ", picUrl);
        if (FTPUtils.isAudio(picUrl)) {
            helper.setImageResource(R.id.iv_upload_thumb, R.drawable.e_audio_icon);
        } else if (FTPUtils.isVideo(picUrl)) {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), picUrl + Constants.THUMBNAIL);
        } else {
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_upload_thumb), picUrl);
        }

        // For setGone, true makes a view visible and false makes it gone, so a non-empty case list
        // shows ll_case and hides tv_ll_case.
        if (item.getCaseBean() != null && item.getCaseBean().size() != 0) {
            helper.setGone(R.id.tv_ll_case, false);
            helper.setGone(R.id.ll_case, true);
        } else {
            helper.setGone(R.id.tv_ll_case, true);
            helper.setGone(R.id.ll_case, false);
        }


        if (item.getCaseBean() != null && item.getCaseBean().size() > 0) {
            helper.setGone(R.id.ll_case, true);
            helper.setGone(R.id.tv_ll_case, false);
            RecyclerView recyclerView = helper.getView(R.id.recycle_case);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(layoutManager);
            ToBelatedAdapter toBelatedAdapter =
                    new ToBelatedAdapter(R.layout.item_to_belated_layout, item.getCaseBean());
            recyclerView.setAdapter(toBelatedAdapter);
            // Every nested row reports the same outer position, read from the holder at tap time,
            // so the listener learns which record was tapped but not which case.
            toBelatedAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onClickListen.onClick(helper.getLayoutPosition());
                }
            });
        } else {
            helper.setGone(R.id.ll_case, false);
            helper.setGone(R.id.tv_ll_case, true);
        }
    }

    public interface OnClickListen {
        void onClick(int position);
    }
}
