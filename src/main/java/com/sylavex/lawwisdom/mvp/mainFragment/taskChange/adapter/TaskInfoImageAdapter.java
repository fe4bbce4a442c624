/*
 * Shows a task's attachments as tiles, taking the type from each record's fjlx and the stored path
 * from cclj. convert builds the HTTP URL from Constants.HTTPIMAGEURL plus cclj and draws an image,
 * a video thumbnail with a play overlay, or an audio placeholder. It then calls loadDetail to
 * attach a click listener that opens the image viewer, the video player, or the audio file through
 * FtpAdapterUtils. That FtpAdapterUtils is held in a field that each bind replaces. The loading
 * dialog is created lazily and kept for reuse.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskInfoImageAdapter extends BaseQuickAdapter<TaskDetailsBean.DataBean.RwfjBean, BaseViewHolder> {
    /**
     * Replaced on every convert call. Click listeners read the field when tapped, so they use the
     * instance from the latest bind.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    BaseActivity mbaseactivity;
    public TaskInfoImageAdapter(int layoutResId, @Nullable List<TaskDetailsBean.DataBean.RwfjBean> data,BaseActivity baseActivity) {
        super(layoutResId, data);
        this.mbaseactivity=baseActivity;
    }


    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DataBean.RwfjBean item) {

        // The cast assumes the adapter's mContext is a FragmentActivity; any other host throws
        // ClassCastException.
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());

        ImageView sdv=helper.getView(R.id.sdv);
        helper.setVisible(R.id.play__video,false);
        sdv.setImageDrawable(null);
        sdv.setOnClickListener(null);
        // cclj has two jobs: it is the suffix of this URL, and later it becomes the name of the
        // local audio cache file.
        String urlHttp = Constants.HTTPIMAGEURL + item.getCclj();
        // A record with no fjlx returns here after the image, overlay and listener were cleared,
        // so the view keeps nothing from its previous binding.
        if (TextUtils.isEmpty(item.getFjlx())){
            return;
        }
        // fjlx values other than "1" to "3" fall through every case and leave the tile blank.
        switch (item.getFjlx()){
            //1:图片
            case "1":
                helper.setVisible(R.id.play__video,false);
                LawUtils.loadNetImage(sdv,urlHttp);
                loadDetail(1,sdv,urlHttp, item.getCclj());
                break;
            //2：视频
            case "2":

                // Only videos show the play overlay. Images and audio hide it explicitly, so a
                // recycled tile never keeps it by mistake.
                helper.setVisible(R.id.play__video,true);
                ImageView video=helper.getView(R.id.sdv);
                if (urlHttp.contains(Constants.HTTPIMAGEURL)){
                    //当http连接时，在连接后加上指令
                    LawUtils.loadNetImage(video,urlHttp+ Constants.THUMBNAIL);
                }else {
                    LawUtils.loadNetImage(video,urlHttp);
                }
                loadDetail(2,sdv,urlHttp, item.getCclj());
                break;
                //3音频
            case "3":
                helper.setVisible(R.id.play__video,false);
                // Audio has no network preview, so the bundled placeholder image is set directly.
                helper.setImageResource(R.id.sdv,R.drawable.default_audio);
                loadDetail(3,sdv,urlHttp, item.getCclj());
                break;
        }

    }

    /**
     * Attaches one listener per bind, which replaces the previous one, so taps follow the current
     * record. oldPath is the full URL used for image and video. item is the bare cclj, which names
     * the cache file for audio.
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
                        // A one-element list is sent, so the viewer shows only the tapped
                        // attachment. The boolean extras are passed as false.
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
                            // Cache path is PathHolder.CATCH + cclj. For example, cclj "x/y.amr"
                            // gives PathHolder.CATCH + "x/y.amr".
                            String catchPath = PathHolder.CATCH + item;
                            // If the file already exists in the cache, toIntent opens it.
                            // Otherwise playFile is given the remote path, the cache path and a
                            // null third argument.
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
     * Lazily builds one LoadDialog that cannot be dismissed by touching outside, then shows it on
     * every call.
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
        // Dismisses only a dialog that exists and is showing, so extra or early calls are
        // harmless.
        if (alertDialog != null && alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
    }


}
