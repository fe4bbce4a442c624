/*
 * Binds a list of attachment path strings to thumbnail tiles and makes each tile open a matching
 * viewer when tapped. convert prefixes each path with Constants.HTTPIMAGEURL and lets
 * LawUtils.atachmentType choose type "1", "2" or "3" from that URL. It then draws the tile and
 * calls loadDetail to attach the click listener for that type. Audio clicks go through the
 * FtpAdapterUtils field, which every convert call replaces. The loading dialog is built once and
 * reused by showDialog and dismissDialog.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskImageAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    private BaseActivity mActivity;
    public TaskImageAdapter(BaseActivity mActivity, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.mActivity=mActivity;
    }
    /**
     * Reassigned on every bind. Listeners read it only when clicked, so any tile uses the instance
     * made by the most recent convert call, not the one made for its own row.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // mContext is supplied by the base adapter. The cast needs the list to be hosted in a
        // FragmentActivity; any other context throws ClassCastException here.
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());
        ImageView sdv=helper.getView(R.id.sdv);
        String urlHttp = Constants.HTTPIMAGEURL + item;
        // A type other than "1", "2" or "3" matches no case, so the tile gets no image and no
        // click listener.
        String atachmentType = LawUtils.atachmentType(urlHttp);
        switch (atachmentType){
            case "1":
                helper.setVisible(R.id.play__video,false);
                LawUtils.loadNetImage(sdv,urlHttp);
                loadDetail(1,sdv,urlHttp, item);
                break;
            case "2":


                // The play overlay is what marks a tile as video; the image case hides it.
                helper.setVisible(R.id.play__video,true);
                ImageView video=helper.getView(R.id.sdv);
                if (urlHttp.contains(Constants.HTTPIMAGEURL)){
                    //当http连接时，在连接后加上指令
                    LawUtils.loadNetImage(video,urlHttp+ Constants.THUMBNAIL);
                }else {
                    LawUtils.loadNetImage(video,urlHttp);
                }
                loadDetail(2,sdv,urlHttp, item);
                break;
            case "3":
                // Audio has no remote preview, so a bundled placeholder drawable is used instead
                // of a network load.
                helper.setImageResource(R.id.sdv,R.drawable.default_audio);
                loadDetail(3,sdv,urlHttp, item);
                break;
        }

    }

    /**
     * setOnClickListener replaces any earlier listener, so a recycled tile always opens the item
     * it was last bound to. oldPath is the full HTTP URL used for images and video. item is the
     * raw relative path, used only to name the local audio cache file.
     */
    private void loadDetail(int type, ImageView iv,String oldPath, String item) {
        //type==1    显示图片
        // type==2   显示视频
        //type==3   显示音频
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type){
                    case 1:
                        final Intent intent = new Intent(mContext,ViewPagerActivity.class);
                        List<String>  showList=new ArrayList<>();
                        showList.add(oldPath);
                        // The viewer gets a one-element list, so it shows only this attachment,
                        // not the rest of the row set.
                        intent.putExtra("pics", (Serializable) showList);
                        intent.putExtra("isAddUrl",false);
                        intent.putExtra("isloact",false);
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        PlayActivity.intentTo(mContext,  oldPath,"");
                        break;
                    case 3:
                         {
                            // The cache name is built from the raw path, not the URL. For example,
                            // item "a/b.mp3" maps to PathHolder.CATCH + "a/b.mp3".
                            String catchPath = PathHolder.CATCH + item;
                            // A cached copy is opened at once through toIntent. Otherwise playFile
                            // receives the remote path and the cache path it should use.
                            if (new File(PathHolder.CATCH + item).exists()) {
                                mFtpAdapterUtils.toIntent(catchPath, item);
                            } else {
                                mFtpAdapterUtils.playFile(item, catchPath, null);
                            }
                        }
                        break;
                }
            }
        });
    }

    protected LoadDialog alertDialog;

    /**
     * Creates the dialog on the first call only and reuses it afterwards; touching outside it does
     * not close it.
     */
    public void showDialog() {
        if (this.alertDialog == null) {
            this.alertDialog = new LoadDialog(mContext, R.style.MyDialog, R.layout
                    .dialog_loading_cover);
            this.alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    public void dismissDialog() {
        // The guard makes a call before showDialog, or a second call in a row, do nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
    }
}
