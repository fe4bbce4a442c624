/*
 * Shows a paged list of ongoing meetings with pull-to-refresh and per-item actions. onCreateView
 * binds the views, builds the adapter over beanList and installs the refresh listener. onResume
 * and each refresh clear beanList and ask the presenter for page mPageIndex of "going" meetings.
 * The result arrives in the view callback getMeetingList, which refills beanList and sets the
 * empty view and load-more state. beanList is the one list shared by the adapter and every click
 * handler, so an adapter position indexes straight into it; item clicks toggle expansion, open a
 * share popup, or join the meeting through CommandLine.
 */
package com.sylavex.lawwisdom.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.MeetingListView;
import com.sylavex.lawwisdom.adapters.MeetingNewAdapter;
import com.sylavex.lawwisdom.beans.MessageIsMeetingExistBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.lawwisdom.presenter.MeetingListPresenter;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DataUtil;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.WxShareUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议列表
 */
public class NewMeetingFragment extends MvpFragment<MeetingListPresenter> implements MeetingListView {
    @BindView(R.id.rv_meeting)
    RecyclerView rvMeeting;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Unbinder bind;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The same instance is handed to the adapter, so clearing or adding here followed by a notify
     * call is how the visible rows change.
     */
    List<TheGetConsultationAppointmentBean.DataBean.RecordsBean> beanList;
    MeetingNewAdapter mAdapter;
    /**
     * Held in a field so the cancel button's listener can dismiss the popup that showClickDialog
     * created.
     */
    private PopupWindow avatorPopupWindow;
    /**
     * Decoded from a resource on the first share and reused by later shares.
     */
    private Bitmap bitmap = null;
    /**
     * Page number and page size sent with each list request.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;
    /**
     * When this equals mPageIndex, getMeetingList tells the adapter that no further pages exist.
     */
    private int lastPage = 1;

    public static NewMeetingFragment newInstance() {
        NewMeetingFragment fragment = new NewMeetingFragment();
        return fragment;
    }

    @Override
    protected MeetingListPresenter createPresenter() {
        // The presenter gets this fragment as its view, so its results come back through the
        // MeetingListView callbacks below.
        return new MeetingListPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_meeting_list, container, false);
        // The Unbinder is kept so onDestroy can clear the bound view fields.
        bind = ButterKnife.bind(this, view);
        // Must run before initRefresh and before onResume, since both use beanList and mAdapter.
        initAdapter();
        initRefresh();
        return view;
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared and redrawn before the request so old entries do not stay on
                // screen while loading.
                beanList.clear();
                mAdapter.notifyDataSetChanged();
                mvpPresenter.getMeetingList("going", mPageIndex, mPageSize);
                // The refresh indicator is ended right away rather than when the response arrives.
                refreshLayout.finishRefresh();
            }
        });
    }

    private void initAdapter() {
        beanList = new ArrayList<>();
        mAdapter = new MeetingNewAdapter(R.layout.meeting_going_item_layout, beanList);
        rvMeeting.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMeeting.setAdapter(mAdapter);
        // The handler switches on the id of the clicked child view; ids not listed are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_expand:
                    case R.id.tv_expand:
                        // Flips the row's expanded flag; a full notify then redraws that row in
                        // its new state.
                        beanList.get(position).isExpend = !beanList.get(position).isExpend;
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_share:
                        showClickDialog(beanList.get(position));
                        break;
                    case R.id.expert_consultation:
                        enterConsultation(beanList.get(position));
                        break;
                }
            }
        });
    }

    /**
     * Shows a progress dialog and asks CommandLine.consultationLine about the record's meeting id;
     * a successful non-null reply leads into the meeting, while a failure only closes the dialog.
     */
    void enterConsultation(TheGetConsultationAppointmentBean.DataBean.RecordsBean cib) {
        showDialog();
        CommandLine.consultationLine(cib.getMeetingid(), new BeanCallBack<MessageIsMeetingExistBean>() {
            @Override
            public void onSuccess(MessageIsMeetingExistBean response) {
                disDialog();
                // A null reply is taken to mean the meeting could not be created, so a toast is
                // shown and nothing is entered.
                if (response == null) {
                    CustomToast.showToast("\u4f1a\u8bae\u672a\u80fd\u521b\u5efa");
                    return;
                }
                Setting s = new Setting();
                s.setMainView(true);
                s.setMicMute(true);
                s.setVideoMax(false);
                s.setCameraType(CameraType.FRONT);
                CommandLineBean cfb = new CommandLineBean();
                // The join request carries the record's meeting id and password.
                cfb.setMeetingid(cib.getMeetingid());
                cfb.setMeetingpassword(cib.getMeetingpassword());
                Setting setting = new Setting();
                setting.setMainView(true);
                setting.setMicMute(false);
                setting.setVideoMax(false);
                setting.setCameraType(CameraType.DEFAULT);
                // Enters with settings s: main view on, microphone muted, video not maximised,
                // front camera.
                CommandLine.getInstance().enterLine(cfb, cib.getConferencename(), cib.getVcaseno(),s);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        });
    }

    @Override
    public void getMeetingList(boolean isSuccess, String message, TheGetConsultationAppointmentBean bean) {
        try {
            // A null at any level, or zero records, counts as empty.
            if (bean == null || bean.getData() == null || bean.getData().getRecords() == null ||
                    bean.getData().getRecords().size() <= 0) {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            } else {
                if (mPageIndex == 1) {
                    beanList.clear();
                    // Turns off load-more when the first page does not fill the RecyclerView.
                    mAdapter.disableLoadMoreIfNotFullPage(rvMeeting);
                }
                beanList.addAll(bean.getData().getRecords());
                emptyView.setVisibility(View.GONE);
            }
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // loadMoreEnd(false) marks the data as complete and keeps the end-of-list footer
            // visible.
            if (lastPage == mPageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMeetingFinishList(boolean isSuccess, String message, List<ConsultationAppointmentBean> list) {

    }

    @Override
    public void cancelAppointment(boolean isSuccess, String message) {

    }

    @Override
    public void onResume() {
        // Reloads each time the fragment resumes, so the list is fresh after returning from a
        // meeting.
        super.onResume();
        beanList.clear();
        mAdapter.notifyDataSetChanged();
        mvpPresenter.getMeetingList("going", mPageIndex, mPageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is null if onCreateView never ran, so unbind is skipped.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 显示会议分享弹框
     */
    private void showClickDialog(final TheGetConsultationAppointmentBean.DataBean.RecordsBean bean) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_meeting_share, null);
        // The popup fills the screen and is anchored at the bottom centre of its own content view.
        avatorPopupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        avatorPopupWindow.setOutsideTouchable(true);
        // A background drawable together with outside-touchable and focusable lets outside taps
        // and the back key close the popup.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        TextView cancelView = view.findViewById(R.id.pop_cancel);
        ImageView shareIconView = view.findViewById(R.id.iv_share_icon);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        shareIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The raw start time is the fallback; text in yyyy-MM-dd HH:mm:ss form is parsed
                // to epoch milliseconds and reformatted by DataUtil.getLongToStr, and on a parse
                // failure the raw text is shared.
                String st = bean.getStarttime();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    st = DataUtil.getLongToStr(format.parse(bean.getStarttime()).getTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (bitmap == null) {
                    // Decoded only on the first tap and cached in the field for later shares.
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.wx_share);
                }
                String content = "\u4f1a\u8bae\u540d\u79f0:" + bean.getConferencename() + "\n\u5f00\u59cb\u65f6\u95f4:" + st;
                PLog.e("\u5206\u4eab\u4f1a\u8bae\uff1a\uff1a" + ExecuteConstants.WX_MEETING_URL + bean.getId());
                // The shared link is WX_MEETING_URL followed by the record id, with the meeting
                // name and start time as the description.
                WxShareUtils.shareWeb(getContext(), "WX_APP_ID_PLACEHOLDER", ExecuteConstants.WX_MEETING_URL + bean.getId(), "\u4f1a\u8bae\u901a\u77e5", content, bitmap);
            }
        });
    }
}
