/*
 * Shows waiting meetings in a RecyclerView with pull-to-refresh and per-row expand, share and
 * cancel actions. onCreateView binds the views, registers with EventBus, builds the adapter over
 * beanList and requests the first waiting page. getMeetingList fills beanList and starts a
 * one-second tick that redraws the rows. A cancel comes from a row button or a
 * CancelConsultationEventBusBean, both through showCancelDialog, and cancelAppointment reloads the
 * list afterwards; a successful SuccessAppointMeetEventBusBean also reloads it. onDestroyView
 * stops the tick, and onDestroy releases EventBus and the view bindings.
 */
package com.sylavex.lawwisdom.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.MeetingListView;
import com.sylavex.lawwisdom.adapters.AppointMeetingNewAdapter;
import com.sylavex.lawwisdom.beans.CancelConsultationEventBusBean;
import com.sylavex.lawwisdom.beans.SuccessAppointMeetEventBusBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.lawwisdom.presenter.MeetingListPresenter;
import com.sylavex.lawwisdom.utils.DataUtil;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WxShareUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewAppointmentMeetFragment extends MvpFragment<MeetingListPresenter> implements MeetingListView {
    /**
     * Share thumbnail, decoded on the first share tap and reused after that.
     */
    private Bitmap bitmap = null;
    private PopupWindow avatorPopupWindow;
    private Unbinder bind;
    /**
     * Handed to mAdapter, so both see the same rows; each update mutates this list and then
     * notifies the adapter.
     */
    List<TheGetConsultationAppointmentBean.DataBean.RecordsBean> beanList;
    @BindView(R.id.rv_appoint_meeting)
    RecyclerView rvAppointMeeting;
    AppointMeetingNewAdapter mAdapter;
    MaterialDialog materialDialog;
    CancelConsultationEventBusBean mCancelBean;
    /**
     * No code in this class changes mPageIndex, so every request asks for page 1 and every
     * response is handled as a first page. Since lastPage is also 1, loadMoreEnd runs after each
     * response.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    private int lastPage = 1;
    String userpk;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    TextView empty_view;
    private int mFirstPageIndex = 1;

    public static NewAppointmentMeetFragment newInstance() {

        NewAppointmentMeetFragment meetingListFragment = new NewAppointmentMeetFragment();

        return meetingListFragment;
    }

    @Override
    protected MeetingListPresenter createPresenter() {
        return new MeetingListPresenter(this, getActivity());
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View inflate = inflater.inflate(R.layout.fragment_meeting_list, container, false);
        bind = ButterKnife.bind(this, inflate);

        // Guarded because onCreateView can run again on the same instance while it is still
        // registered, and EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userpk = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        initAdapter();
        // The result of this presenter request comes back through getMeetingList.
        mvpPresenter.getMeetingList("waiting", mPageIndex, mPageSize);
        initRefresh();
        return inflate;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the rows at once, asks for page 1 again and ends the spinner without
                // waiting; the response refills the list later in getMeetingList.
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                mvpPresenter.getMeetingList("waiting", mPageIndex, mPageSize);
                refreshLayout.finishRefresh();
            }
        });
    }


    private void initAdapter() {
        beanList = new ArrayList<>();
        mAdapter = new AppointMeetingNewAdapter(R.layout.meeting_wait_item_layout, beanList);
        rvAppointMeeting.setLayoutManager(new LinearLayoutManager(getContext()));
        rvAppointMeeting.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_expand:
                    case R.id.iv_expand:
                        // The expand flag lives in the bean itself, so it survives the redraws
                        // that the one-second tick makes.
                        beanList.get(position).isExpend = !beanList.get(position).isExpend;
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_share:
                        showClickDialog(beanList.get(position));
                        break;
                    case R.id.cancel:
                        // 每次重建对话框，确保取消的是当前点击的会议
                        showCancelDialog(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Unlike the EventBus path, this one shows no loading dialog
                                // before the request.
                                mvpPresenter.cancelConsultation(beanList.get(position).getId());
                            }
                        });
                        break;
                }
            }
        });
    }

    @Override
    public void getMeetingList(boolean isSuccess, String resultStr, TheGetConsultationAppointmentBean msg) {
        try {
            // Only a non-empty records list counts as data, whatever isSuccess says. A null
            // message, data or records, or an empty records list, clears the list and shows
            // empty_view.
            if (msg != null && msg.getData() != null && msg.getData().getRecords() != null && msg.getData().getRecords().size() > 0) {
                if (mPageIndex == 1) {
                    beanList.clear();
                    // On page 1 the adapter switches load-more off when the rows do not fill the
                    // RecyclerView.
                    mAdapter.disableLoadMoreIfNotFullPage(rvAppointMeeting);
                }
                beanList.addAll(msg.getData().getRecords());
                empty_view.setVisibility(View.GONE);
            } else {
                beanList.clear();
                empty_view.setVisibility(View.VISIBLE);
            }
            // setNewData gets the same list the adapter already holds; the calls after it redraw
            // the rows and end any load-more state.
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            if (lastPage == mPageIndex) {
                mAdapter.loadMoreEnd(false);
            }
            // The pending tick is removed before reposting so repeated responses never stack
            // several one-second loops. The tick restarts only when there are rows and the view exists.
            handler.removeCallbacks(runnable);
            if (beanList.size() > 0 && getView() != null) {
                handler.postDelayed(runnable, 1000);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            // Any throwable while filling the list is printed, and empty_view is shown.
            empty_view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMeetingFinishList(boolean isSuccess, String resultStr, List<ConsultationAppointmentBean> msg) {

    }

    @Override
    public void cancelAppointment(boolean resultCode, String resultStr) {
        // Reloads whatever resultCode is: the list is emptied first, then page 1 is requested
        // again.
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        mvpPresenter.getMeetingList("waiting", mPageIndex, mPageSize);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelConsultationEventBusBean bean) {
        // Kept in a field because the dialog callback reads the pk when 确定 is tapped, not when the
        // event arrives.
        mCancelBean = bean;
        // The dialog is rebuilt for every event so it always cancels mCancelBean.
        showCancelDialog(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                showDialog();
                mvpPresenter.cancelConsultation(mCancelBean.pk);
            }
        });
    }

    /**
     * Builds the cancel-meeting question anew each time, so 确定 runs the confirm of the meeting it
     * was shown for.
     */
    private void showCancelDialog(MaterialDialog.SingleButtonCallback confirm) {
        materialDialog = new MaterialDialog.Builder(getContext())
                .content("是否确认取消本次会议?")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(confirm)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build();
        materialDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SuccessAppointMeetEventBusBean bean) {
        // Only a successful appointment event reloads the waiting list.
        if (bean.isSuccess()) {
            mvpPresenter.getMeetingList("waiting", mPageIndex, mPageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        // Pairs with the register in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    // 每秒刷新一次列表
    Handler handler = new Handler();
    /**
     * Each run posts itself again, so once started it redraws every second until removeCallbacks
     * runs in getMeetingList or onDestroyView. The Handler uses the Looper of the thread that
     * creates the fragment.
     */
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            mAdapter.notifyDataSetChanged();
            handler.postDelayed(this, 1000);
        }
    };

    private void showClickDialog(final TheGetConsultationAppointmentBean.DataBean.RecordsBean bean) {
        View popView2 = LayoutInflater.from(getContext()).inflate(R.layout.pop_meeting_share, null);
        // Fills the screen. Setting a background drawable together with focusable and
        // outside-touchable lets Back and outside taps dismiss it.
        avatorPopupWindow = new PopupWindow(popView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        avatorPopupWindow.setOutsideTouchable(true);

        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(popView2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView cancel = (TextView) popView2.findViewById(R.id.pop_cancel);
        ImageView iv_share_icon = (ImageView) popView2.findViewById(R.id.iv_share_icon);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                avatorPopupWindow.dismiss();
            }
        });
        iv_share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the raw start time with the pattern below and reformats it through
                // DataUtil.getLongToStr; if parsing fails, the raw string is shared unchanged.
                String starttime = bean.getStarttime();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                long startTime = 0;
                try {
                    startTime = format.parse(bean.getStarttime()).getTime();
                    starttime = DataUtil.getLongToStr(startTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (bitmap == null) {
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.wx_share);
                }
                String meetDescribe = "会议名称:" + bean.getConferencename() + "\n开始时间:" + starttime;
                PLog.e("分享会议：：" + ExecuteConstants.WX_MEETING_URL + bean.getId());
                // The shared link is ExecuteConstants.WX_MEETING_URL followed by the meeting id,
                // with the meeting name and start time as the description.
                WxShareUtils.shareWeb(getContext(), "WX_APP_ID_PLACEHOLDER", ExecuteConstants.WX_MEETING_URL + bean.getId(), "会议通知", meetDescribe, bitmap);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the one-second tick with the view, because each run redraws mAdapter.
        handler.removeCallbacks(runnable);
    }
}
