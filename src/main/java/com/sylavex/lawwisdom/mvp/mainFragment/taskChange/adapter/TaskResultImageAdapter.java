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

public class TaskResultImageAdapter extends BaseQuickAdapter<TaskDetailsBean.DataBean.BljgBean.FjBean, BaseViewHolder> {
    FtpAdapterUtils mFtpAdapterUtils;
    BaseActivity mbaseactivity;
    public TaskResultImageAdapter(int layoutResId, @Nullable List<TaskDetailsBean.DataBean.BljgBean.FjBean> data,BaseActivity baseActivity) {
        super(layoutResId, data);
        this.mbaseactivity=baseActivity;
    }
    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DataBean.BljgBean.FjBean item) {
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());
        ImageView sdv=helper.getView(R.id.sdv);
        helper.setVisible(R.id.play__video,false);
        sdv.setImageDrawable(null);
        sdv.setOnClickListener(null);
        String urlHttp = Constants.HTTPIMAGEURL + item.getCclj();
        if (TextUtils.isEmpty(item.getFjlx())){
            return;
        }
        switch (item.getFjlx()){
            //1:图片
            case "1":
                helper.setVisible(R.id.play__video,false);
                LawUtils.loadNetImage(sdv,urlHttp);
                loadDetail(1,sdv,urlHttp, item.getCclj());
                break;
            //2：视频
            case "2":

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
                helper.setImageResource(R.id.sdv,R.drawable.default_audio);
                loadDetail(3,sdv,urlHttp, item.getCclj());
                break;
        }

    }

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
                        String catchPath = PathHolder.CATCH + item;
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

    public void showDialog() {
        if (this.alertDialog == null) {
            this.alertDialog = new LoadDialog(mContext, R.style.MyDialog, R.layout
                    .dialog_loading_cover);
            this.alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            this.alertDialog.dismiss();
        }
    }

}
