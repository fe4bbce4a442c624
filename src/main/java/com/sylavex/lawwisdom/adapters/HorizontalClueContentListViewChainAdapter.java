/*
 * Horizontal image strip in which position i pairs the path mIconIDs[i] with the clue body
 * exClueBodyLists[i]. Each row loads its image and shows a chain icon when the body's blocklock is
 * "Y". Tapping the image opens ViewPagerActivity with the full path list. Tapping the chain icon
 * posts the body's vpath to GET_BLOCK_CHAIN_DETAIL while the activity's progress dialog is
 * showing. On success it opens a centred popup with the chain record and dims the window until the
 * popup is dismissed.
 */
package com.sylavex.lawwisdom.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.ExClueBodyList;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 横向滑动建议内容图片adapter
 */
public class HorizontalClueContentListViewChainAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> mIconIDs;
    /**
     * Must be a BaseActivity because the request uses its showDialog/disDialog, and the popup uses
     * its window as an anchor and for dimming.
     */
    private BaseActivity mContext;
    private int selectIndex = -1;
    public boolean isloact = true;// true本地化
    /**
     * Parallel to mIconIDs: getCount uses only mIconIDs.size(), but getView indexes this list by
     * the same position, so it must be at least as long.
     */
    private List<ExClueBodyList> exClueBodyLists;

    public HorizontalClueContentListViewChainAdapter(BaseActivity context, List<ExClueBodyList> exClueBodyLists, List<String> mIconIDs) {

        this.mContext = context;
        this.mIconIDs = mIconIDs;
        this.exClueBodyLists = exClueBodyLists;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mIconIDs.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.image_list_item_chain, null);
            holder.mImage = (ImageView) convertView.findViewById(R.id.iv_list_item);
            holder.ivChain = (ImageView) convertView.findViewById(R.id.iv_chain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Selection is set both ways because recycled rows may keep the selected state of another
        // row.
        if (position == selectIndex) {
            convertView.setSelected(true);
        } else {
            convertView.setSelected(false);
        }
        String url_temp = mIconIDs.get(position);
        String url;
        // Unlike the plain strip, the prefix is added here with no host check, so "x.jpg" always
        // becomes HTTPIMAGEURL + "x.jpg" when isloact is false.
        if(!isloact){
             url = Constants.HTTPIMAGEURL + mIconIDs.get(position);
        }else{
            url = mIconIDs.get(position);
        }

        PLog.i("manny"," pic "+url);
        LawUtils.loadNetImage(holder.mImage,url);
        holder.mImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                intent.putExtra("pics", (Serializable) mIconIDs);
                intent.putExtra("position", position);
                intent.putExtra("isAddUrl", !isloact);// true本地化
                intent.putExtra("isloact", isloact);
                mContext.startActivity(intent);

            }

        });

        // Only the exact value "Y" shows the icon; null or any other value hides it. Visibility is
        // set in every case because views are recycled.
        if(exClueBodyLists.get(position).blocklock!=null){
            if("Y".equals(exClueBodyLists.get(position).blocklock)){
                holder.ivChain.setVisibility(View.VISIBLE);
            }else{
                holder.ivChain.setVisibility(View.GONE);
            }
        }else{
            holder.ivChain.setVisibility(View.GONE);
        }

        // Bound whether or not the icon is visible; a GONE view takes no taps, so in effect it
        // only fires for chained items.
        holder.ivChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBlockChainDetail(exClueBodyLists.get(position).vpath);
            }
        });

        return convertView;
    }

    public void setSelectIndex(int i) {
        selectIndex = i;
    }

    private static class ViewHolder {
        private ImageView mImage;
        private ImageView ivChain;
    }

    /**
     * 展示只要是上链的文件的链信息
     *
     * @param bean
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        // A new popup is built for each successful response and sized to wrap its content.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable and
        // setFocusable, touching outside the popup or pressing back dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = (TextView) contentView.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = (TextView) contentView.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = (TextView) contentView.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = (TextView) contentView.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) contentView.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) contentView.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = (TextView) contentView.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) contentView.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = (TextView) contentView.findViewById(R.id.tv_chain_hashcode);


        tvChainAh.setText("案号：" + bean.getData().getAnhao());

        List<String> measureNames = new ArrayList<>();
        List<String> submitPerson = new ArrayList<>();
        List<String> collectionDate = new ArrayList<>();

        tvCommitUser.setText("提交人：" + bean.getData().getUserName());
        // The content type comes from blockchainUrl, checked as audio, then picture, then video.
        // If none matches, the field keeps its layout text.
        if(FTPUtils.isAudio(bean.getData().getBlockchainUrl())){
            tvChainContentType.setText("文件内容：语音");
        }else if(FTPUtils.isPicture(bean.getData().getBlockchainUrl())){
            tvChainContentType.setText("文件内容：照片");
        }else  if(FTPUtils.isVideo(bean.getData().getBlockchainUrl())){
            tvChainContentType.setText("文件内容：视频");
        }
        // The measure row is always hidden here.
        tvChainMeasure.setVisibility(View.GONE);
        tvChainCheck.setText("一致性校验："+bean.getData().getBlockchainUniformity());
        tvChainDevice.setText("设备号码：" + bean.getData().getSbhm());
        tvChainDate.setText("上链时间：" + bean.getData().getUploadTime());
        tvChainAddress.setText("采集地点：" + bean.getData().getLocaleName());
        // The hash is shown on its own, without a label.
        tvChainHashcode.setText(bean.getData().getBlockchainHash());

        //设置popwindow各样属性
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // Shown centred over the decor view, so it does not depend on where the tapped row is.
        popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //设置背景色
        LawUtils.backgroundAlpha(mContext, 0.4f);
        popupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(mContext, 1f);
        });
    }

    /**
     * 根据文件路径获取区块链详情
     *  @param path
     */
    private void getBlockChainDetail(String path) {
        // The dialog opens before the request, and each callback hides it before doing anything
        // else.
        mContext.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                mContext.disDialog();
                showChainMsg(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mContext.disDialog();
                // On failure only a toast is shown, and no popup opens.
                AvToast.makeText(mContext, "请求失败");
            }
        }, BlockChainDetailBean.class);
    }
}
