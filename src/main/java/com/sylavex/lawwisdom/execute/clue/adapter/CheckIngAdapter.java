/*
 * Renders each clue record as a row showing creator, time, details, case number, state name, a
 * verification count and a reply summary, with a nested horizontal strip of attachment thumbnails.
 * convert fills the row and builds a new MediaNetAdapterClue from the record's path string each
 * time a row is bound. Tapping a thumbnail passes its full URL to lookOver, which opens a video
 * player or image viewer, ignores documents, or shows a toast. Taps on the reply area and the
 * view-answers area go to the base adapter's child-click listener.
 */
package com.sylavex.lawwisdom.execute.clue.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.execute.clue.bean.GetCluesBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//**************************
//**提供目的：** 核查中 已核查
//**************************
public class CheckIngAdapter extends BaseQuickAdapter<GetCluesBean.RecordsBean, BaseViewHolder> {
    /**
     * Chooses the label of the count text: "2" gives verified, "1" verifying, "0" unverified. Any
     * other value, including null, leaves tv_number as the layout or a recycled row last set it.
     */
    String type;

    public CheckIngAdapter(String type, int layoutResId, List<GetCluesBean.RecordsBean> data) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCluesBean.RecordsBean item) {
        helper.addOnClickListener(R.id.rv_reply).setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getClueDetails()).setText(R.id.tv_name, item.getCreatorName())
                .setText(R.id.tv_ah,item.getAnhao()).addOnClickListener(R.id.ll_look_ans);

        if("2".equalsIgnoreCase(type)){
            // Example: 3 of 5 clues verified gives 已核查(3/5).
            helper.setText(R.id.tv_number, "已核查("+item.getVerifiedNum()+"/"+item.getClueNum()+")");

        }else if("1".equalsIgnoreCase(type)){

            helper.setText(R.id.tv_number, "核查中("+item.getVerifiedNum()+"/"+item.getClueNum()+")");

        }else if("0".equalsIgnoreCase(type)){

            helper.setText(R.id.tv_number, "未核查("+item.getVerifiedNum()+"/"+item.getClueNum()+")");        }

        // A reply count equal to the no-replies text hides the arrow while keeping its space, and
        // shows that text. Otherwise a count of 4 gives 查看4条回复.
        if("暂无回复".equals(item.getClueReplyNum())){
            helper.setVisible(R.id.iv_more,false) .setText(R.id.tv_aw, "暂无回复");
        }else helper.setVisible(R.id.iv_more,true).setText(R.id.tv_aw, "查看" + item.getClueReplyNum() + "条回复");

        // The reply area is collapsed (GONE) for every row in this list.
        helper.setGone(R.id.rv_reply,false);


        helper.setText(R.id.tv_right,item.getClueStateName());

        RecyclerView recycle=helper.getView(R.id.recycle);
        // Vertical scrolling is disabled so the strip does not take vertical drags from the outer
        // list. With HORIZONTAL orientation, only sideways scrolling remains.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(linearLayoutManager);
        // A new layout manager and adapter are made on every bind, so a recycled row never shows
        // another record's attachments.
        MediaNetAdapterClue mediaNetAdapter = new MediaNetAdapterClue(R.layout.node_media_file_no_delete, LawUtils.getListFormStr(item.getVpaths()));


        recycle.setAdapter(mediaNetAdapter);

        mediaNetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The path string is parsed again at tap time. position indexes the same parsed
                // list the thumbnail adapter received, and the server prefix is put in front to
                // form a full URL.
                String files = LawUtils.getListFormStr(item.getVpaths()).get(position);
                lookOver(Constants.HTTPIMAGEURL+files);
            }
        });
    }

    public void lookOver(String url) {
        // Checks run in the order video, document, picture, so a URL matching more than one is
        // handled by the first match. From convert the URL always contains HTTPIMAGEURL, so the
        // viewer is told the picture is remote.
        if (FTPUtils.isVideo(url)) {
            //视频直接播放
            PlayActivity.intentTo(mContext, url, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            //word等其他文件在此不做处理
        } else if (FTPUtils.isPicture(url)) {
            //如果是图片，用viewpager打开，按照是不是网络图片分开处理
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            // The viewer receives a one-element list, so it shows only this picture.
            List<String> pics = new ArrayList<>();
            pics.add(url);
            intent.putExtra("pics", (Serializable) pics);
            intent.putExtra("isAddUrl", false);
            if (url.contains(Constants.HTTPIMAGEURL)) {
                //那么是网络图片
                intent.putExtra("isloact", false);
            } else {
                // 那么是本地路径
                intent.putExtra("isloact", true);
            }
            mContext.startActivity(intent);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
