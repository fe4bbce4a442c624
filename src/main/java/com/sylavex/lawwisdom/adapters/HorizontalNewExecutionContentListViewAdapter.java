/*
 * Binds CaseAttachFilePath.PathBean items to thumbnail cells through the BaseQuickAdapter library
 * and opens a viewer for an attachment when its cell is tapped. convert reads each item's path,
 * chooses a placeholder, a network image or the video marker by file type, and wires the cell's
 * click to lookOver. lookOver tests the path's type in a fixed order and starts a player, document
 * viewer, picture pager or audio player. When no test matches, it shows a toast.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.execute.bean.CaseAttachFilePath;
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

public class HorizontalNewExecutionContentListViewAdapter extends BaseQuickAdapter<CaseAttachFilePath.PathBean, BaseViewHolder> {

    /**
     * The layout must contain iv_list_item and iv_video_default, because convert looks up both by
     * id.
     */
    public HorizontalNewExecutionContentListViewAdapter(int layoutResId, List<CaseAttachFilePath.PathBean> data) {
        super(layoutResId, data);
    }

    public void lookOver(String url) {

        // The first matching test wins. Videos get HTTPIMAGEURL prepended before playing; paths
        // for documents and pictures are passed on unchanged.
        if (FTPUtils.isVideo(url)) {
            PlayActivity.intentTo(mContext,Constants.HTTPIMAGEURL +url, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            FileDisplayActivity.openActivity(mContext, url);
        } else if (FTPUtils.isPicture(url)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> list = new ArrayList<>();
            list.add(url);
            intent.putExtra("pics", (Serializable) list);
            intent.putExtra("isAddUrl", true);
            intent.putExtra("isloact", false);
            mContext.startActivity(intent);

        } else if (FTPUtils.isAudio(url)) {
            // A path without the prefix is streamed with it prepended. A path that contains it is
            // played only from the local cache, PathHolder.CATCH plus the path with the prefix
            // removed. If that file does not exist, nothing is played.
            if (!url.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, Constants.HTTPIMAGEURL + url, Constants.HTTPIMAGEURL + url, Constants.MEDIA_TYPE_3GP);
            } else {
                String path = url.replace(Constants.HTTPIMAGEURL, "");
                String catchfile = PathHolder.CATCH + path;

                File catch_jyzm = new File(catchfile);
                if (catch_jyzm.exists()) {
                    IntentUtils.playAudio(mContext, catchfile, url, Constants.MEDIA_TYPE_3GP);
                }
            }

        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CaseAttachFilePath.PathBean item) {
        // Audio shows a placeholder, while pictures and videos load with the prefix. Any other
        // type shows no image.
        String path=item.getmPath();
        ImageView imageView= helper.getView(R.id.iv_list_item);
        // The marker is reset first because a recycled cell may still show it from an earlier
        // video item.
        helper.setVisible(R.id.iv_video_default,false);
        if(FTPUtils.isAudio(path)) {
            helper.setImageResource(R.id.iv_list_item,R.drawable.default_audio);
        }
        else if (FTPUtils.isPicture(path)) {
            LawUtils.loadNetImage(imageView, Constants.HTTPIMAGEURL + path);
        }else  if(FTPUtils.isVideo(path)){
            // Only videos show the marker; it is hidden for every other type.
            helper.setVisible(R.id.iv_video_default,true);
            LawUtils.loadNetImage(imageView, Constants.HTTPIMAGEURL + path);
        } else {
            imageView.setImageDrawable(null);
        }

        // The listener is replaced on every bind, so it captures the path of the item now in this
        // cell.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PLog.i("dev.log", "holder.mImage...onclick"+path);
                lookOver(path);
            }
        });
    }
}
