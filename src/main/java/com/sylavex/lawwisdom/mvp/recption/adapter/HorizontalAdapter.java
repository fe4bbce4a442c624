/*
 * Shows the attachments of a forensic record as a row of thumbnails and opens a matching viewer
 * when one is tapped. convert picks a thumbnail from the file type of the attachment's path and
 * wires a click that hands the same raw path to lookOver. lookOver routes it to a video player,
 * document viewer, image pager or audio player, or shows a toast when none of the type checks
 * match.
 */
package com.sylavex.lawwisdom.mvp.recption.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.mvp.recption.bean.MapRecordBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HorizontalAdapter extends BaseQuickAdapter<MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean, BaseViewHolder> {


    public HorizontalAdapter(int layoutResId, List<MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The type checks run in this order and the first match wins, so a path accepted by more than
     * one check opens in the earlier viewer. Video paths are prefixed with the base URL, while
     * document paths are passed unchanged.
     */
    public void lookOver(String picurl) {
        if (FTPUtils.isVideo(picurl)) {
            PlayActivity.intentTo(mContext, Constants.HTTPIMAGEURL + picurl, "");
        } else if (FTPUtils.isWordOrOthers(picurl, mContext)) {
            FileDisplayActivity.openActivity(mContext, picurl);
        } else if (FTPUtils.isPicture(picurl)) {
            // A picture opens in the pager as a one-item list, passed as a Serializable extra
            // under "pics" along with two boolean extras.
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> imgurls = new ArrayList<>();
            imgurls.add(picurl);
            intent.putExtra("pics", (Serializable) imgurls);
            intent.putExtra("isAddUrl", true);
            intent.putExtra("isloact", false);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(picurl)) {
            // A path without the base URL is streamed from the server by prefixing it. A path that
            // already holds the base URL is mapped to a file under PathHolder.CATCH, and nothing
            // plays if that file is absent. For example, "rec/a.3gp" streams from base URL +
            // "rec/a.3gp", while base URL + "rec/a.3gp" looks for CATCH + "rec/a.3gp".
            if (!picurl.contains(Constants.HTTPIMAGEURL)) {
                //网上的录音
                IntentUtils.playAudio(mContext,
                        Constants.HTTPIMAGEURL + picurl,
                        Constants.HTTPIMAGEURL + picurl, Constants.MEDIA_TYPE_3GP);
            } else {
                String path = picurl.replace(Constants.HTTPIMAGEURL, "");
                String localPath = PathHolder.CATCH + path;
                File f = new File(localPath);
                if (f.exists()) {
                    IntentUtils.playAudio(mContext,
                            localPath,
                            picurl, Constants.MEDIA_TYPE_3GP);
                }
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }

    }

    @Override
    protected void convert(BaseViewHolder holder, MapRecordBean.DataBean.ForensicRecordListBean.AttachmentsBean item) {

        ImageView imageView = holder.getView(R.id.iv_list_item);
        String picurl = item.getPath();

        // Hidden first on every bind because holders are reused, and only the video branch turns
        // the overlay back on.
        holder.setVisible(R.id.iv_video_default, false);
        if (FTPUtils.isAudio(picurl)) {
            holder.setImageResource(R.id.iv_list_item, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage(imageView, Constants.HTTPIMAGEURL + picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            holder.setVisible(R.id.iv_video_default, true);
            LawUtils.loadNetImage(imageView, Constants.HTTPIMAGEURL + picurl);
        } else {
            // Clearing the image keeps a reused holder from showing a previous row's thumbnail.
            imageView.setImageDrawable(null);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PLog.i("dev.alpha", "holder.mImage...onclick" + picurl);
                lookOver(picurl);
            }
        });

    }
}
