/*
 * Shows each attachment of a task's back record as a thumbnail tile and opens it on tap. convert
 * maps the item's fjlx to an image, video or audio case, loads a thumbnail or a placeholder, and
 * calls loadDetail to attach a click listener; loadDetail numbers the same cases 1 to 3 rather
 * than 0 to 2. Audio taps go through the shared mFtpAdapterUtils field, which convert replaces on
 * every bind, so a listener uses whatever instance was bound last.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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

public class TaskBackImageAdapter extends BaseQuickAdapter<TaskDetailsBean.DataBean.ThjlBean.FjBeanX, BaseViewHolder> {
    protected LoadDialog alertDialog;
    BaseActivity mbaseactivity;

    public TaskBackImageAdapter(int layoutResId, List data, BaseActivity baseActivity) {
        super(layoutResId, data);
        this.mbaseactivity = baseActivity;
    }

    /**
     * Recreated on each convert call and read only when an audio tile is clicked.
     */
    FtpAdapterUtils mFtpAdapterUtils;

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.DataBean.ThjlBean.FjBeanX item) {
        // mContext must be a FragmentActivity, otherwise this cast throws ClassCastException.
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());
        ImageView imageView = helper.getView(R.id.sdv);
        String url = Constants.HTTPIMAGEURL + item.getCclj();//拿到链接
        String fjlx = item.getFjlx();
        // fjlx "1", "2" and "3" become types 0, 1 and 2; any other value keeps -1, so no branch
        // below runs and the tile gets no thumbnail or click listener in this bind.
        int type = -1;
        switch (fjlx) {
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
        }
        // 1 图片， 2 视频
        switch (type) {
            case 0:
                helper.setVisible(R.id.play__video, false);
                LawUtils.loadNetImage(imageView, url);
                loadDetail(1, imageView, url, item.getCclj());
                break;
            case 1:
                helper.setVisible(R.id.play__video, true);
                ImageView imageView1 = helper.getView(R.id.sdv);
                // For video the thumbnail is fetched from the URL with Constants.THUMBNAIL
                // appended, while a tap still plays the bare URL.
                if (url.contains(Constants.HTTPIMAGEURL)) {
                    LawUtils.loadNetImage(imageView1, url + Constants.THUMBNAIL);
                } else {
                    LawUtils.loadNetImage(imageView1, url);
                }
                loadDetail(2, imageView, url, item.getCclj());
                break;
            case 2:
                helper.setVisible(R.id.play__video, false);
                helper.setImageResource(R.id.sdv, R.drawable.default_audio);
                loadDetail(3, imageView, url, item.getCclj());
                break;
        }
    }

    private void loadDetail(int type, ImageView imageView, final String path, final String vpath) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (type) {
                    case 1:
                        // The viewer receives a one-element list holding the full URL, flagged so
                        // that it neither prefixes the link nor reads it as a local file.
                        Intent intent = new Intent(mContext, ViewPagerActivity.class);
                        List<String> netpicslist = new ArrayList<>();
                        netpicslist.add(path);
                        intent.putExtra("pics", (Serializable) netpicslist);
                        intent.putExtra("isAddUrl", false);//图片链接都是全的不用拼接
                        intent.putExtra("isloact", false);//不是打开本地图片
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        PlayActivity.intentTo(mContext, path, "");
                        break;
                    case 3:
                        // Audio is cached under PathHolder.CATCH plus the relative path; a cached
                        // file goes straight to toIntent, otherwise playFile is given both the
                        // remote path and this target path.
                        String localPath = PathHolder.CATCH + vpath;
                        File file = new File(PathHolder.CATCH + vpath);
                        if (file.exists()) {
                            mFtpAdapterUtils.toIntent(localPath, vpath);
                        } else {
                            mFtpAdapterUtils.playFile(vpath, localPath, null);
                        }

                        break;
                }
            }
        });
    }
}
