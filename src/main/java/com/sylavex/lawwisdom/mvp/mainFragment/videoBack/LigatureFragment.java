/*
 * Shows a paged list of video records in a pull-up "load more" list and, on a row's chain button,
 * fetches and pops up that record's blockchain details. Requests go through
 * HistoryMainLinePresenter, which answers through the HistoryMainLineView callbacks
 * getHistoryCommandDataSuccess and setBlockChainState. mPageIndex is shared between the request
 * side and the response side: each request sends it, and only a non-empty response advances it.
 * The refresh layout and list must be set up before the first request, because the response
 * handler writes to both.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.videoBack;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.HistoryMainLineView;
import com.sylavex.lawwisdom.adapters.HistoryMainLineAdapter;
import com.sylavex.lawwisdom.beans.GetHistoryCommandItemBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.lawwisdom.presenter.HistoryMainLinePresenter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view for HistoryMainLinePresenter; it also acts as the refresh layout's delegate, so
 * load-more gestures arrive in onBGARefreshLayoutBeginLoadingMore.
 */
public class LigatureFragment extends MvpFragment<HistoryMainLinePresenter> implements HistoryMainLineView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.empty_view)
    TextView empty_view;

    @BindView(R.id.lv_command_history)
    ListView mListView;
    /**
     * Built in initViews around mBeanList; rows are refreshed with notifyDataSetChanged after
     * mBeanList changes.
     */
    private HistoryMainLineAdapter mAdapter;
    /**
     * Backing list for the rows; click positions from the adapter are looked up here, so it must
     * stay in the order the rows are shown.
     */
    private List<CommandItemBean> mBeanList;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    // 服务器第一页页码值
    private int mFirstPageIndex = 1;
    // 默认为第一页，因为服务器页码值是从1开始，所以刚开始初始化为1
    private int mPageIndex = 1;
    // 默认一页有20条信息
    private int mPageSize = 20;

    /**
     * Cached in onCreateView and used by showChainMsg to inflate, anchor and dim the popup.
     */
    private Activity mActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root element's layout parameters are not applied
        // against the container.
        View v = inflater.inflate(R.layout.ligature_fragment_layout, null);
        ButterKnife.bind(this, v);
        // The refresh layout and adapter are set up before the first request, because the response
        // handler calls endRefreshing and fills mBeanList.
        initRefreshLayout(mRefreshLayout);
        mActivity=getActivity();
        initViews();
        // Restarts paging on every new view; the first request sends page "1" and size "20".
        mPageIndex = 1;
        mvpPresenter.getHistoryCommandData("" + mPageIndex, "" + mPageSize);
        return v;
    }


    /**
     * Pull-down refresh is switched off here, so only the load-more gesture calls back into this
     * fragment.
     */
    private void initRefreshLayout(BGARefreshLayout bgaRefreshLayout) {
        bgaRefreshLayout.setDelegate(this);
        // 为了增加下拉刷新头部和加载更多的通用性，提高了设置为通用的下拉刷新头部的代码，在BGANormalRefreshViewHolder的构造方法中设置即可
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
//        设置下拉刷新和上拉加载更多的风格
        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //        设置上拉加载更多是否有界面背景
        bgaRefreshLayout.setIsShowLoadingMoreView(false);
        //        设置是否可下拉
        bgaRefreshLayout.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        // 设置加载更多是显示的文本
        refreshViewHolder.setLoadingMoreText("加载更多");
        // 设置刷新视图背景图片
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }


    public static LigatureFragment newInstance() {
        return new LigatureFragment();
    }


    private void initViews() {
        // 初始化集合
        mBeanList = new ArrayList<>();
        //加载集合
        mAdapter=new HistoryMainLineAdapter(getActivity(),mBeanList);
        mListView.setAdapter(mAdapter);
        // 点击上链按钮，查询区块链信息
        mAdapter.setOnClickChain(position -> {
            // Passes the clicked row's video path to the presenter; the answer comes back in
            // setBlockChainState.
            mvpPresenter.getBlockChainState(mBeanList.get(position).getVideopath());
        });
    }

    @Override
    protected HistoryMainLinePresenter createPresenter() {
        return new HistoryMainLinePresenter(this);
    }


    // 获取视频列表数据
    @Override
    public void getHistoryCommandDataSuccess(GetHistoryCommandItemBean bean) {
        // Ends the refresh indicator on every response before the data is examined.
        mRefreshLayout.endRefreshing();
        // A null or empty page leaves mPageIndex unchanged, so the next load-more asks for the
        // same page again.
        if (bean==null || bean.data==null|| bean.data == null||bean.data.list==null||bean.data.list.size()==0){
            // An empty first page shows the empty view; an empty later page (index not 1) only
            // shows a toast and keeps the rows already loaded.
            if(mPageIndex == mFirstPageIndex) {
                empty_view.setText("没有连线视频");
                mListView.setEmptyView(empty_view);
                empty_view.setVisibility(View.VISIBLE);
            }
            if (mPageIndex!=1){
                CustomToast.showToast(getActivity(),"没有更多连线视频");
            }
        }else{
            // 如果是 第一次请求网络数据，那么在将数据添加到适配器前需要清空原始数据
            if (mPageIndex == mFirstPageIndex) {
                // A first-page result replaces the old rows instead of adding to them.
                mAdapter.clear();
                mBeanList.clear();
            }
            empty_view.setVisibility(View.GONE);
            mBeanList.addAll(bean.data.list);
            mAdapter.notifyDataSetChanged();
            // Advances only after a non-empty page: after page 1 of 20 rows mPageIndex is 2, so
            // the next load-more sends "2" and "20".
            mPageIndex++;
        }
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean item) {
        // The popup is shown only when the response carries data; getData() is read again in
        // showChainMsg.
        if (item.getData() !=null){
            showChainMsg(item);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
//        根据页码请求网络数据
        mvpPresenter.getHistoryCommandData("" + mPageIndex, "" + mPageSize);
        // Sends the request using the current mPageIndex, which already points at the next page to
        // fetch.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    // 创建对话框
    private void showChainMsg(BlockChainDetailBean item){
        // Builds a centred popup from item.getData(); optional rows are hidden when their value is
        // empty.
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The background drawable, together with setOutsideTouchable below, lets a touch outside
        // the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //        案号显示
        TextView tvAh=(TextView)layout.findViewById(R.id.tv_chain_ah);
//        提交人
        TextView tvCommitUser=(TextView)layout.findViewById(R.id.tv_commit_uesr);
//        文件类型
        TextView tvContentType=(TextView)layout.findViewById(R.id.tv_chain_content_type);
//测量方式
        TextView tvMeasureMsg=(TextView)layout.findViewById(R.id.tv_chain_measure);
//一致性校验码
        TextView tvCheckCode=(TextView)layout.findViewById(R.id.tv_chain_check);
//        设备号码
        TextView tvDeviceMsg=(TextView)layout.findViewById(R.id.tv_chain_device);
//        日期
        TextView tvDate=(TextView)layout.findViewById(R.id.tv_chain_date);
//        定位信息
        TextView tvAddress=(TextView)layout.findViewById(R.id.tv_chain_address);
//        链上哈希
        TextView tvHashMsg=(TextView) layout.findViewById(R.id.tv_chain_hashcode);
        if(TextUtils.isEmpty(item.getData().getAnhao())){
            tvAh.setVisibility(View.GONE);
        }else{
            tvAh.setText("案号："+item.getData().getAnhao());
        }
        List<String> videos=new ArrayList<>();
        List<String> pictures=new ArrayList<>();
        List<String> sounds=new ArrayList<>();
        if(TextUtils.isEmpty(item.getData().getUserName())){
            tvCommitUser.setVisibility(View.GONE);
        }else{
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人："+item.getData().getUserName());
        }
        // Checks the blockchain URL for audio first, then picture, then video; if none matches,
        // the type row keeps its layout text.
        if(FTPUtils.isAudio(item.getData().getBlockchainUrl())){
            tvContentType.setText("文件内容：语音");
        }else if(FTPUtils.isPicture(item.getData().getBlockchainUrl())){
            tvContentType.setText("文件内容：照片");
        }else if(FTPUtils.isVideo(item.getData().getBlockchainUrl())){
            tvContentType.setText("文件内容：视频");
        }
        // The measurement row is always hidden.
        tvMeasureMsg.setVisibility(View.GONE);
        tvCheckCode.setText("一致性校验："+item.getData().getBlockchainUniformity());
        if(TextUtils.isEmpty(item.getData().getSbhm())){
            tvDeviceMsg.setVisibility(View.GONE);
        }else{
            tvDeviceMsg.setVisibility(View.VISIBLE);
            tvDeviceMsg.setText("设备号码："+item.getData().getSbhm());
        }
        // Date, check code and hash are set without an emptiness check, so a null value is shown
        // as the text "null".
        tvDate.setText("上链时间："+item.getData().getUploadTime());
        if(TextUtils.isEmpty(item.getData().getLocaleName())){
            tvAddress.setVisibility(View.GONE);
        }else{
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("采集地点："+item.getData().getLocaleName());
        }
        tvHashMsg.setText(item.getData().getBlockchainHash());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 显示PopupWindow
        popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.4 while the popup is open; the dismiss listener below sets it
        // back to 1.
        LawUtils.backgroundAlpha(mActivity, 0.4f);
        //        popwindow取消时，恢复颜色
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(mActivity, 1f);
            }
        });
    }
}
