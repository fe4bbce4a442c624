/*
 * Shows a paged list of conference video records and, for any record, a popup with its blockchain
 * upload details. onCreateView binds the views, sets up the refresh layout for load-more only, and
 * asks the presenter for page 1. getConferenceViewDataSuccess fills the list and advances the page
 * counter, and each load-more gesture requests the page the counter points to. Tapping an item's
 * chain control sends that item's video path to the presenter, and setBlockChainState opens the
 * popup when the reply carries data.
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
import com.sylavex.lawwisdom.beans.GetHistoryCommandItemBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.LawUtils;

import java.util.ArrayList;
import java.util.List;

public class ConferenceFragment extends MvpFragment<ConferencePresenter>implements ConferenceView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.lv_command_history)
    ListView mListView;
    @BindView(R.id.empty_view)
    TextView empty_view;

    private Activity mActivity;
    private ConferenceAdapter mAdapter;

    /**
     * Pages are numbered from 1; a reply that arrives while the counter equals this value replaces
     * the list instead of appending to it.
     */
    private int mFirstPageIndex = 1;
    /**
     * Number of the next page to request; it advances only after a non-empty page arrives.
     */
    private int mPageIndex = 1;
    private int mPageSize = 20;
    private List<CommandItemBean> mBeanList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conference_fragment_layout, null);
        ButterKnife.bind(this, view);
        initRefreshLayout(mRefreshLayout);
        mActivity = getActivity();
        mPageIndex = 1;
        // Requests page 1 with the same second argument that the load-more path sends.
        mvpPresenter.getHistoryCommandData(""+mPageIndex,"false");
        initViews();

        return view;
    }

    private void initViews() {
        mBeanList = new ArrayList<>();
        mAdapter = new ConferenceAdapter(getActivity(), mBeanList);
        mListView.setAdapter(mAdapter);
        // The adapter reports a position in mBeanList, and that row's video path identifies the
        // record whose chain details are fetched.
        mAdapter.setOnClickChain(position -> {
            mvpPresenter.getBlockChainState(mBeanList.get(position).getVideopath());
        });
    }

    public static ConferenceFragment newInstance() {
        return new ConferenceFragment();
    }

    /**
     * Pull-down refresh is disabled and the loading-more view is hidden, so further pages come
     * only through the delegate's load-more callback.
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
    protected ConferencePresenter createPresenter() {
        return new ConferencePresenter(this);
    }

    @Override
    public void getConferenceViewDataSuccess(GetHistoryCommandItemBean data) {
        // Stops the refresh indicator first, whether or not the page had rows.
        mRefreshLayout.endRefreshing();
        // Example: at start mPageIndex is 1. A reply with 20 rows clears the old list, appends the
        // rows and sets the counter to 2. A later empty reply for page 2 leaves the list and
        // counter unchanged and only shows the no-more toast, so the next load-more asks for page
        // 2 again.
        if (data != null && data.data != null &&  data.data != null  && data.data.list!=null && data.data.list.size()!=0) {
            if (mPageIndex == mFirstPageIndex) {
                mAdapter.clear();
                mBeanList.clear();
            }
            empty_view.setVisibility(View.GONE);
            mBeanList.addAll(data.data.list);
            mAdapter.notifyDataSetChanged();
            mPageIndex += 1;
        } else {
            // An empty first page shows the empty view with a no-conference-video message; an
            // empty later page keeps the rows already shown.
            if (mPageIndex == mFirstPageIndex) {
                empty_view.setText("没有会议视频");
                mListView.setEmptyView(empty_view);
                empty_view.setVisibility(View.VISIBLE);
            }
            if (mPageIndex != 1) {
                CustomToast.showToast(getActivity(), "没有更多会议视频");
            }
        }
    }

    @Override
    public void setBlockChainState(BlockChainDetailBean blockChainDetail) {
        // A reply whose data is null shows nothing.
        if (blockChainDetail.getData()!=null){
            showChainMsg(blockChainDetail);
        }

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Requests whatever page the counter holds; because the counter moves only on a non-empty
        // reply, an empty page is requested again next time.
        mvpPresenter.getHistoryCommandData(""+mPageIndex,"false");
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    //上链详情弹窗
    private void showChainMsg(BlockChainDetailBean blockChainDetail) {
        //PopupWindow布局文件
        View popView = LayoutInflater.from(mActivity).inflate(R.layout.popwindow_chain_show, null);
        //1.构造一个PopupWindow，参数依次是加载的View，宽高
        final PopupWindow popWindow = new PopupWindow(popView,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置背景图片
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        // The popup lines are filled from blockChainDetail.getData(). Case number, submitter,
        // device number and location hide their line when empty, while the check result, upload
        // time and hash are set every time.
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

        // The file kind is chosen by testing the URL as audio, then picture, then video. If none
        // matches, the line keeps the layout's own text.
        if (FTPUtils.isAudio(blockChainDetail.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：语音");
        }else if (FTPUtils.isPicture(blockChainDetail.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：照片");
        }else if (FTPUtils.isVideo(blockChainDetail.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：视频");
        }


        // The measure line is hidden on every call in this popup.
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
        // The popup is centred over the activity's decor view; being focusable and
        // outside-touchable lets a tap outside it dismiss it.
        popWindow.showAtLocation(mActivity.getWindow() .getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.4 while the popup is up. The dismiss listener restores full
        // opacity, so any way of dismissing undoes the dimming.
        LawUtils.backgroundAlpha(mActivity, 0.4f);  //0.0-1.0
        popWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(mActivity, 1f));
    }
}
