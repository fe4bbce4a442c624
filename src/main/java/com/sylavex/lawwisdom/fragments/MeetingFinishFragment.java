/*
 * Shows the finished-meetings list as a paged ListView whose rows come from mBeanList, which
 * MeetingFinishAdapter renders. onCreateView binds the views and builds the adapter over that
 * list. It then sets up the refresh layout with pull-down and load-more both off, and resets the
 * page to 1. Each presenter response arrives in getMeetingFinishList, which either appends a page
 * and advances mPageIndex, or reports an empty first page or the end of the data.
 */
package com.sylavex.lawwisdom.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.MeetingListView;
import com.sylavex.lawwisdom.adapters.MeetingFinishAdapter;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.lawwisdom.presenter.MeetingListPresenter;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class MeetingFinishFragment extends MvpFragment<MeetingListPresenter> implements MeetingListView, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.list)
    ListView list;
    FragmentActivity mActivity;

    /**
     * Shared with mAdapter, which is built over this same list, so rows change by mutating it and
     * then calling notifyDataSetChanged.
     */
    private List<ConsultationAppointmentBean> mBeanList = null;

    MeetingFinishAdapter mAdapter;

    /**
     * Both start at 1. mPageIndex is the page the next response counts as, and comparing it with
     * mFirstPageIndex tells a first load from a later page.
     */
    private int mFirstPageIndex = 1;
    private int mPageIndex = 1;
    private int mPageSize = 10;


    public static MeetingFinishFragment newInstance() {

        MeetingFinishFragment meetingListFragment = new MeetingFinishFragment();

        return meetingListFragment;
    }

    @Override
    protected MeetingListPresenter createPresenter() {
        return new MeetingListPresenter(this, getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_new_meeting_finish_item, container, false);
        ButterKnife.bind(this, inflate);
        mActivity = getActivity();

        // Runs after ButterKnife.bind and after mActivity is set, because it uses both list and
        // mActivity.
        initViews();

        initRefreshLayout(mRefreshLayout);

        mPageIndex = 1;

        return inflate;
    }

    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);

        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        mRefreshLayout.setIsShowLoadingMoreView(false);//是否显示上拉加载更多View
        // With pull-down also off, the layout only wraps the list and no gesture starts the
        // delegate callbacks below.
        mRefreshLayout.setPullDownRefreshEnable(false);

        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }

    private void initViews() {
        mBeanList = new ArrayList<ConsultationAppointmentBean>();

        mAdapter = new MeetingFinishAdapter(mActivity, mBeanList, this);

        list.setAdapter(mAdapter);
    }

    @Override
    public void getMeetingList(boolean isSuccess, String resultStr, TheGetConsultationAppointmentBean msg) {
    }


    @Override
    public void getMeetingFinishList(boolean isSuccess, String resultStr, List<ConsultationAppointmentBean> msg) {
        // disDialog from the base class runs first on every response, whether it succeeded or not.
        disDialog();
        if (isSuccess) {
            // A null or empty page leaves mPageIndex unchanged. On the first page it shows
            // empty_view with a no-data text and sets it as the ListView's empty view; on a later
            // page it toasts that there are no more records.
            if (msg == null || msg.size() == 0){
                if (mPageIndex == mFirstPageIndex){
                    empty_view.setText("暂无数据");
                    list.setEmptyView(empty_view);
                    empty_view.setVisibility(View.VISIBLE);
                }
                if (mPageIndex == 1) {
                } else {
                    CustomToast.showToast(getActivity(), "没有更多记录");
                }
            }else {
                // A first page replaces what is shown. For example, page 1 returns 10 items, the
                // list holds 10 and mPageIndex becomes 2; an empty reply after that gives the
                // no-more toast.
                if (mPageIndex == mFirstPageIndex) {
                    mAdapter.clear();
                    mBeanList.clear();
                }
                empty_view.setVisibility(View.GONE);
                mBeanList.addAll(msg);
                mAdapter.notifyDataSetChanged();
                mPageIndex = mPageIndex + 1;
            }
        } else {
            AvToast.makeText(mActivity, resultStr);
        }
    }

    @Override
    public void cancelAppointment(boolean resultCode, String resultStr) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returns false, so this delegate starts no load-more.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }
}
