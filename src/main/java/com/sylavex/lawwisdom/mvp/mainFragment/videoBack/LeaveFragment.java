/*
 * Shows a paged list of leave-trace video records and, on request, a popup with one record's
 * blockchain upload details. onCreateView binds the views, builds the adapter, fixes the unit code
 * as empty and asks the presenter for page 1 with type "2". getHistoryCommandDataSuccess appends
 * each non-empty page and advances the counter, and the load-more callback requests the counter's
 * page with the same type and unit code. A chain tap on a row sends its video path to the
 * presenter, and setBlockChainState shows the details popup when data is present.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.GetLeaveTraceItemBean;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.LeaveTraceAdapter;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.LeaveTracePresenter;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.LeaveTraceView;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.ArrayList;
import java.util.List;

public class LeaveFragment extends MvpFragment<LeaveTracePresenter> implements BGARefreshLayout.BGARefreshLayoutDelegate,LeaveTraceView{
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_command_history)
    ListView mListView;

    @BindView(R.id.empty_view)
    TextView empty_view;

    private Activity mActivity;
    private LeaveTraceAdapter mAdapter;

    /**
     * First page number; while the counter equals it, a non-empty reply replaces the list instead
     * of extending it.
     */
    private int mFirstPageIndex = 1;
    /**
     * Page to request next; it moves forward only after a page with rows arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private List<CommandItemBean> mBeanList;
    /**
     * Unit code sent with every page request; in this class it is only ever set to empty, in
     * onCreateView.
     */
    String unit_code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.leave_fragment_layout, null);
        ButterKnife.bind(this, view);
        initRefreshLayout(mRefreshLayout);
        mActivity = getActivity();
        // The adapter and mBeanList are created here, before the first request is sent.
        initViews();
        // Must be set before the request below, which sends it.
        unit_code="";
        mPageIndex = 1;
        mvpPresenter.getHistoryCommandData(""+mPageIndex,"2",unit_code);
        return view;
    }

    private void initViews() {
        mBeanList = new ArrayList<>();
        // The adapter receives the fragment itself along with the list.
        mAdapter = new LeaveTraceAdapter(getActivity(), mBeanList,this);
        mListView.setAdapter(mAdapter);
        // The position reported by the adapter indexes mBeanList, whose video path names the
        // record to look up.
        mAdapter.setOnClickChain(position -> {
            mvpPresenter.getBlockChainState(mBeanList.get(position).getVideopath());
        });
    }

    @Override
    protected LeaveTracePresenter createPresenter() {
        return new LeaveTracePresenter(this);
    }

    /**
     * Pull-down refresh is turned off and the loading-more view is hidden, so the only source of
     * later pages is the load-more delegate callback.
     */
    private void initRefreshLayout(BGARefreshLayout refreshView) {
        refreshView.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
        refreshView.setRefreshViewHolder(refreshViewHolder);
        refreshView.setIsShowLoadingMoreView(false);
        refreshView.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }

    @Override
    public void getHistoryCommandDataSuccess(GetLeaveTraceItemBean data) {
        // The refresh indicator is stopped before the reply is examined, including for empty
        // replies.
        mRefreshLayout.endRefreshing();
        // Example: with the counter at 1, a reply of 20 rows clears the old rows, adds the new
        // ones and moves the counter to 2. An empty reply for page 2 changes nothing but the
        // toast, so the next load-more asks for page 2 again.
        if (data != null && data.data != null && data != null  && data.data.list!=null && data.data.list.size()!=0) {
            if (mPageIndex == mFirstPageIndex) {
                mAdapter.clear();
                mBeanList.clear();
            }
            empty_view.setVisibility(View.GONE);
            mBeanList.addAll(data.data.list);
            mAdapter.notifyDataSetChanged();
            mPageIndex += 1;
        } else {
            // Only an empty first page shows the empty view with its no-linked-video message;
            // later empty pages keep what is listed.
            if (mPageIndex == mFirstPageIndex) {
                empty_view.setText("没有连线视频");
                mListView.setEmptyView(empty_view);
                empty_view.setVisibility(View.VISIBLE);
            }
            if (mPageIndex != 1) {
                CustomToast.showToast(getActivity(), "没有更多直播回看");
            }
        }
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean blockChainDetail) {
        // Replies whose data is null open no popup.
        if (blockChainDetail.getData()!=null){
            showChainMsg(mActivity, blockChainDetail);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Sends the same type "2" and unit code as the first request, for the page the counter
        // points to.
        mvpPresenter.getHistoryCommandData(""+mPageIndex,"2",unit_code);
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    public static LeaveFragment newInstance() {
        return new LeaveFragment();
    }

    //上链详情弹窗
    public static void showChainMsg(Activity mActivity, BlockChainDetailBean blockChainDetail) {
        //PopupWindow布局文件
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_chain_show, null);
        //1.构造一个PopupWindow，参数依次是加载的View，宽高
        final PopupWindow popWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置背景图片
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // Each line of the popup comes from blockChainDetail.getData(). Case number, submitter,
        // device number and location disappear when empty; the check result, upload time and hash
        // are set on every call.
        TextView tv_chain_ah = popView.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = popView.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = popView.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = popView.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = popView.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = popView.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = popView.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = popView.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = popView.findViewById(R.id.tv_chain_hashcode);

        if (TextUtils.isEmpty(blockChainDetail.getData().getAnhao())){
            tv_chain_ah.setVisibility(View.GONE);
        }else {
            tv_chain_ah.setText("案号：" + blockChainDetail.getData().getAnhao());
        }

        List<String> listJobNumber= new ArrayList<>();
        List<String> listUserNames= new ArrayList<>();
        List<String> listUserType= new ArrayList<>();
        if (TextUtils.isEmpty(blockChainDetail.getData().getUserName())){
            tv_commit_uesr.setVisibility(View.GONE);
        }else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人：" + blockChainDetail.getData().getUserName());
        }

        // The content label is picked by testing the URL for audio first, then picture, then
        // video. With no match, the layout's text is left in place.
        if (FTPUtils.isAudio(blockChainDetail.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：语音");
        }else if (FTPUtils.isPicture(blockChainDetail.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：照片");
        }else if (FTPUtils.isVideo(blockChainDetail.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：视频");
        }


        // This popup never shows the measure line.
        tv_chain_measure.setVisibility(View.GONE);
        tv_chain_check.setText("一致性校验：" + blockChainDetail.getData().getBlockchainUniformity());

        if (TextUtils.isEmpty(blockChainDetail.getData().getSbhm())){
            tv_chain_device.setVisibility(View.GONE);
        }else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码：" + blockChainDetail.getData().getSbhm());
        }

        tv_chain_date.setText("上链时间：" + blockChainDetail.getData().getUploadTime());
        if (TextUtils.isEmpty(blockChainDetail.getData().getLocaleName())){
            tv_chain_address.setVisibility(View.GONE);
        }else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + blockChainDetail.getData().getLocaleName());
        }
        tv_chain_hashcode.setText(blockChainDetail.getData().getBlockchainHash());

        popWindow.setOutsideTouchable(true);   //点击空白处时，隐藏掉pop窗口
        popWindow.setFocusable(true);
        // The popup appears centred on the activity's decor view; being focusable and touchable
        // outside lets a tap elsewhere close it.
        popWindow.showAtLocation(mActivity.getWindow() .getDecorView(), Gravity.CENTER, 0, 0);
        // The background is dimmed to 0.4 while the popup shows; the dismiss listener resets it to
        // 1, whatever closes the popup.
        LawUtils.backgroundAlpha(mActivity, 0.4f);  //0.0-1.0
        popWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(mActivity, 1f));
    }
}
