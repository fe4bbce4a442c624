/*
 * Renders each clue record as a row with creator, time, details, state name, reply summary and a
 * document button, plus a horizontal strip of attachment thumbnails. convert sets texts and
 * visibility from the record's state code. It also labels the document button by asking
 * CluesDeatailsActivity.isDownload about the local copy of the record's document. Taps on the
 * reply area, details link, state selector and document button go to the base adapter's
 * child-click listener. Thumbnail taps go to lookOver, which opens a video player or image viewer,
 * ignores documents, or shows a toast.
 */
package com.sylavex.lawwisdom.execute.clue.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.execute.clue.CluesDeatailsActivity;
import com.sylavex.lawwisdom.execute.clue.bean.GetCluesBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CluesDatailsAdapter extends BaseQuickAdapter<GetCluesBean.RecordsBean, BaseViewHolder> {
    String type;

    public CluesDatailsAdapter(String type, int layoutResId, List<GetCluesBean.RecordsBean> data) {
        super(layoutResId, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCluesBean.RecordsBean item) {
        helper.addOnClickListener(R.id.rv_reply).setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getClueDetails()).setText(R.id.tv_name, item.getCreatorName())
                .setText(R.id.tv_clue_state, item.getClueStateName()).setText(R.id.tv_right, item.getClueStateName())
                .addOnClickListener(R.id.tv_details).addOnClickListener(R.id.rv_state_select).addOnClickListener(R.id.tv_document);
        // State codes "0" and "6" show the reply area. Any other code, or null, collapses it
        // (GONE).
        if("0".equals(item.getClueStateCode())||"6".equalsIgnoreCase(item.getClueStateCode())){
            helper.setGone(R.id.rv_reply,true);
        }else helper.setGone(R.id.rv_reply,false);

        // The same two codes hide the document button but keep its space; every other code shows
        // it.
        if("0".equals(item.getClueStateCode())||"6".equals(item.getClueStateCode())) {
            helper.setVisible(R.id.tv_document,false);
        }else
        {
            helper.setVisible(R.id.tv_document,true);
        }
        // With no document path, the button offers download. Otherwise the path is appended to the
        // download folder, for example FILE_DOWNLOADWENSHUPATH + a.pdf, and the text becomes view
        // only if isDownload reports that file.
        if(TextUtils.isEmpty(item.getWenshuPath())){
            helper.setText(R.id.tv_document,"下载文书");
        }else {//根据是否下载显示文字
            if(CluesDeatailsActivity.isDownload(PathHolder.FILE_DOWNLOADWENSHUPATH+item.getWenshuPath())){
                helper.setText(R.id.tv_document,"查看文书");
            }else {
                helper.setText(R.id.tv_document,"下载文书");
            }
        }
        // A reply count equal to the no-replies text hides the arrow and shows that text. A count
        // of 2 gives 查看2条回复.
        if("暂无回复".equals(item.getClueReplyNum())){
            helper.setVisible(R.id.iv_more,false).setText(R.id.tv_aw, "暂无回复");
        }else helper.setVisible(R.id.iv_more,true).setText(R.id.tv_aw, "查看" + item.getClueReplyNum() + "条回复");

        RecyclerView recycle=helper.getView(R.id.recycle);
        // Vertical scrolling is disabled so the strip does not take vertical drags from the outer
        // list; only horizontal scrolling remains.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(linearLayoutManager);
        // A new adapter is built on each bind, so recycled rows never keep another record's
        // thumbnails.
        MediaNetAdapterClue mediaNetAdapter = new MediaNetAdapterClue(R.layout.node_media_file_no_delete, LawUtils.getListFormStr(item.getVpaths()));
        recycle.setAdapter(mediaNetAdapter);
        mediaNetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The path string is parsed again when tapped. position indexes the same list the
                // thumbnails were built from, and the prefix makes the path a full URL.
                String files = LawUtils.getListFormStr(item.getVpaths()).get(position);
                lookOver(Constants.HTTPIMAGEURL+files);
            }
        });
    }
    public void lookOver(String url) {
        // Order matters: video first, then document, then picture, and anything unmatched gets the
        // toast. From convert the URL always holds HTTPIMAGEURL, so the remote flag is set.
        if (FTPUtils.isVideo(url)) {
            //视频直接播放
            PlayActivity.intentTo(mContext, url, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            //word等其他文件在此不做处理
        } else if (FTPUtils.isPicture(url)) {
            //如果是图片，用viewpager打开，按照是不是网络图片分开处理
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            // A one-element list, so the viewer shows only the tapped picture.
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
