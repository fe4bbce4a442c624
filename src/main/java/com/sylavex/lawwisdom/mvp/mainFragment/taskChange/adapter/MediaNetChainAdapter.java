/*
 * Shows a list of attachment paths, each made into a full URL by prefixing Constants.HTTPIMAGEURL,
 * with a type icon or loaded thumbnail and an optional chain badge. convert binds each row and
 * wires two taps. Tapping the attachment calls lookOver, which opens a viewer activity or plays
 * audio after caching it locally. Tapping the badge calls getBlockChainDetail, whose server reply
 * showChainMsg shows in a centered popup. The string list and exClueList are read side by side by
 * position, so both must hold the same records in the same order. baseActivity supplies the
 * loading dialog, the window and the background dimming used by these steps.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FileDisplayActivity;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.ExClueBodyList;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DownLoadProgressCallback;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.FtpAdapterUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.IntentUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MediaNetChainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    BaseActivity baseActivity;
    FtpAdapterUtils mFtpAdapterUtils;
    /**
     * Parallel to the adapter's data: entry i supplies the blocklock flag and vpath for row i, so
     * it must be at least as long as the string list.
     */
    ArrayList<ExClueBodyList> exClueList;
    public MediaNetChainAdapter(BaseActivity baseActivity, int layoutResId, List<String> data, ArrayList<ExClueBodyList> exClueList) {
        super(layoutResId, data);
        this.baseActivity = baseActivity;
        this.exClueList = exClueList;
        // One FTP helper per adapter, used only by lookOver to download server audio that is not
        // yet cached.
        mFtpAdapterUtils = new FtpAdapterUtils(baseActivity, new FTPUtils());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every item is prefixed, so picurl always begins with the server base; for item
        // "a/b.docx" the checks below pick the Word icon.
        String picurl = Constants.HTTPIMAGEURL +item;

        // Reset first because holders are reused; only the video branch turns the play overlay
        // back on.
        helper.setVisible(R.id.iv_video_default,false);
        // Suffixes are matched without a dot and tested in order, so the first branch that fits
        // wins, and document types are settled before the audio, picture and video helpers are
        // asked.
        if ((picurl.endsWith("doc")||picurl.endsWith("docx")||picurl.endsWith("rtf"))){
            helper.setImageResource(R.id.iv_attachment,R.drawable.icon_word);

            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        }else if ((picurl.endsWith("xls")||picurl.endsWith("xlsx"))){
            helper.setImageResource(R.id.iv_attachment,R.drawable.icon_xls);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        }else if (picurl.endsWith("ppt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        }else if (picurl.endsWith("txt")){
            helper.setImageResource(R.id.iv_attachment,R.drawable.icon_txt);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        }else if (picurl.endsWith("pdf")){
            helper.setImageResource(R.id.iv_attachment,R.drawable.icon_pdf);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (FTPUtils.isAudio(picurl)){ //语音类型
            helper.setImageResource(R.id.iv_attachment, R.drawable.default_audio);
        }else if (FTPUtils.isPicture(picurl)){ //图片类型
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
        }else if (FTPUtils.isVideo(picurl)){ //视频类型
            helper.setVisible(R.id.iv_video_default, true);
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                //是服务器的视频，加载视频缩略图
                String thumUrl = picurl+Constants.THUMBNAIL;
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), thumUrl);
            } else {
                //本地视频
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
            }
        }

        helper.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full prefixed URL is passed on, so lookOver treats it as a server file.
                lookOver(picurl);
            }
        });

        // Read at bind time and captured by the chain listener below, which uses this index to
        // look up the vpath.
        int position = helper.getAdapterPosition();
        // Only an exact "Y" shows the badge; null or any other value hides it.
        if (exClueList.get(position).blocklock != null&&"Y".equals(exClueList.get(position).blocklock)){
            helper.setGone(R.id.iv_chain,true);
        }else {
            helper.setGone(R.id.iv_chain,false);
        }

        helper.getView(R.id.iv_chain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getBlockChainDetail(exClueList.get(position).vpath);
            }
        });
    }


    /**
     * Fills a centered popup with the chain record's case number, submitter, content kind,
     * consistency result, device, upload time, place and hash, and dims the activity while it is
     * open.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_chain_show, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Together with setOutsideTouchable below, the background lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_ah = contentView.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_user = contentView.findViewById(R.id.tv_commit_uesr);
        TextView tv_content_type = contentView.findViewById(R.id.tv_chain_content_type);
        TextView tv_measure = contentView.findViewById(R.id.tv_chain_measure);
        TextView tv_check = contentView.findViewById(R.id.tv_chain_check);
        TextView tv_device = contentView.findViewById(R.id.tv_chain_device);
        TextView tv_date = contentView.findViewById(R.id.tv_chain_date);
        TextView tv_address = contentView.findViewById(R.id.tv_chain_address);
        TextView tv_hashcode = contentView.findViewById(R.id.tv_chain_hashcode);

        tv_ah.setText("案号："+bean.getData().getAnhao());//案号
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();


        tv_commit_user.setText("提交人："+bean.getData().getUserName());
        // The content kind comes from the chained file's URL; if it is neither audio, picture nor
        // video, the label keeps whatever the layout holds.
        if(FTPUtils.isAudio(bean.getData().getBlockchainUrl())){
            tv_content_type.setText("文件内容："+"语音");
        }else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())){
            tv_content_type.setText("文件内容："+"照片");
        }else if(FTPUtils.isVideo(bean.getData().getBlockchainUrl())){
            tv_content_type.setText("文件内容："+"视频");
        }
        tv_measure.setVisibility(View.GONE);
        tv_check.setText("一致性校验："+bean.getData().getBlockchainUniformity());
        tv_device.setText("设备号码："+bean.getData().getSbhm());
        tv_date.setText("上链时间："+bean.getData().getUploadTime());
        tv_address.setText("采集地点："+bean.getData().getLocaleName());
        tv_hashcode.setText(bean.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Anchored to the activity's decor view and shown before dimming, so the 0.4 alpha applies
        // only while the popup is up.
        popupWindow.showAtLocation(baseActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(baseActivity,0.4f);
        // Any dismissal, including an outside tap, restores full opacity.
        popupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(baseActivity,1.0f);
        });
    }

    private void getBlockChainDetail(String path) {
        baseActivity.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        // The response body is parsed into BlockChainDetailBean; both callbacks dismiss the
        // loading dialog before showing the popup or a failure toast.
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean response) {
                baseActivity.disDialog();
                showChainMsg(response);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                baseActivity.disDialog();
                AvToast.makeText(mContext, "请求失败");
            }
        }, BlockChainDetailBean.class);
    }

    // 设置图片的大小
    private void setMdle(ImageView view){
        // Lets the view keep the icon's aspect ratio while its height is capped at 50 pixels.
        view.setAdjustViewBounds(true);
        view.setMaxHeight(50);
        view.setMaxHeight(50);
    }

    /**
     * Chooses a viewer by file kind, trying video, then document, then picture, then audio, so a
     * path matching several checks goes to the first; anything else only shows a toast.
     */
    public void lookOver(String path) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mContext, path, "");
        } else if (FTPUtils.isWordOrOthers(path,mContext)) {
            FileDisplayActivity.openActivity(mContext, path);
        } else if (FTPUtils.isPicture(path)) {
            // The picture viewer gets a one-element list with isAddUrl and isloact both false, so
            // it receives a single full URL.
            Intent mIntent = new Intent(mContext, ViewPagerActivity.class);
            List<String> fileList = new ArrayList<String>();

            fileList.add(path);
            mIntent.putExtra("pics", (Serializable) fileList);
            mIntent.putExtra("isAddUrl", false);
            mIntent.putExtra("isloact", false);
            mContext.startActivity(mIntent);
        } else if (FTPUtils.isAudio(path)) {

            // A path without the server base is treated as local and played directly.
            if (!path.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, path, path, Constants.MEDIA_TYPE_3GP);
            } else {
                //服务器文件
                String fileName = path.replace(Constants.HTTPIMAGEURL, "");
                String filePath = PathHolder.CATCH + fileName;
                File file = new File(filePath);
                if (file.exists()) {
                    // A cached copy is played from disk, with the server URL passed along as well.
                    IntentUtils.playAudio(mContext, filePath, path, Constants.MEDIA_TYPE_3GP);
                } else {
                    baseActivity.showDialog();
                    // Otherwise mFtpAdapterUtils fetches the file into that same cache path while
                    // the loading dialog shows.
                    mFtpAdapterUtils.playFile(fileName, filePath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int progress, int max) {
                            // The dialog is dismissed on the first progress report whose progress
                            // does not exceed max.
                            if (max >= progress) {
                                baseActivity.disDialog();
                            }
                        }
                    });

                }
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
