/*
 * Shows the details of one meeting message. On creation it binds the views, labels the type as a
 * meeting, and asks the presenter for the detail when the intent carries an "id" extra. The
 * presenter answers through setMessageMeetingDetailNoticeList. That method reformats the start and
 * end times, fills in the theme, attendees and time range, and keeps the meeting state. Tapping
 * tv_detail opens MeetingListActivity with that state and closes this screen. The other
 * SystemMessageView callbacks do nothing here.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;
import com.sylavex.lawwisdom.utils.ExpandTextView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SystemMessageMeetingDetailActivity extends MvpActivity<SystemMessagePresent> implements SystemMessageView {

    /**
     * The handle returned by ButterKnife.bind, released in onDestroy.
     */
    private Unbinder bind;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    /**
     * This view is found with findViewById in onCreate, not by annotation, so it is null until
     * that lookup runs.
     */
    private ExpandTextView tv_judger;
    private String fKey = "";
    private String emnId = "";
    private String msgType = "";
    private String startTime = "";
    private String endTime = "";
    private String meetingTime = "";
    private String meetingTheme = "";
    private String canhuirenyuan = "";
    /**
     * Copied from the detail response. If tv_detail is tapped before the response arrives, the
     * empty string is passed to the list screen.
     */
    private String state = "";
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_message_type)
    TextView tvMessageType;
    @BindView(R.id.tv_applicant_text)
    TextView tvApplicantText;
    private Intent intent;
    private Context mContext;
    private SystemMessageDetailBean.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_information_meeting_detail_layout);
        // Binding must come after setContentView, because it searches the window's decor view for
        // the annotated ids.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        intent = getIntent();
        mContext = this;
        tv_judger = (ExpandTextView) findViewById(R.id.tv_judger);

        tvMessageType.setText("预约会议");
        // Without an "id" extra no request is sent, and the views keep the text from the layout.
        if (getIntent().hasExtra("id")) {
            String id = getIntent().getStringExtra("id");
            mvpPresenter.getSystemMessageNoticeDetail(id);
        }
    }

    @Override
    protected SystemMessagePresent createPresenter() {
        return new SystemMessagePresent(this);
    }

    @OnClick(R.id.tv_detail)
    public void onDetailClicked() {
        Intent intent = new Intent(this, MeetingListActivity.class);
        // The saved meeting state goes to the list screen. finish() removes this screen, so
        // pressing back from the list does not return here.
        intent.putExtra("state", state);
        startActivity(intent);
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is assigned only in onCreate, so the null check covers a destroy that happens
        // before binding.
        if (bind != null) {
            bind.unbind();
        }

    }


    @Override
    public void setMessageMeetingNoticeList(SystemMessageListBean data) {

    }

    /**
     * 会议消息详情
     */
    @Override
    public void setMessageMeetingDetailNoticeList(SystemMessageDetailBean bean) {
        // The presenter calls this only when getData() is non-null. The inner null check guards
        // against other callers.
        dataBean = bean.getData();
        if (dataBean != null) {
            startTime = dataBean.getStarttime();
            endTime = dataBean.getEndtime();
            // A start time in the form yyyy-MM-dd HH:mm:ss is shown again as yyyy/MM/dd HH:mm,
            // with slashes and without seconds. If parsing fails, including for a null value, the
            // exception is swallowed and the raw server string is kept.
            try {
                SimpleDateFormat sf01 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sf02 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
                Date startDate = sf01.parse(startTime);
                startTime = sf02.format(startDate);
            } catch (Exception e) {

            }
            // The end time gets the same conversion, with its own fallback to the raw string.
            try {
                SimpleDateFormat sf01 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat sf02 = new SimpleDateFormat("yyyy/MM/dd HH:mm");

                Date endDate = sf01.parse(endTime);
                endTime = sf02.format(endDate);
            } catch (Exception e) {

            }
            // Kept for onDetailClicked, which passes it on to MeetingListActivity.
            state = dataBean.getState();
            canhuirenyuan = dataBean.getInvitedusers();
            meetingTheme = dataBean.getConferencename();
            tvTheme.setText(meetingTheme);
            tv_judger.setText(canhuirenyuan);

            tvTheme.setText(meetingTheme);
            // Both times are joined with a hyphen, in whichever form each ended up.
            tvTime.setText(startTime + "-" + endTime);
        }

    }

    @Override
    public void setReadView(ExecuteBaseBean bean) {

    }

    @Override
    public void setUnReadView(ExecuteBaseBean bean) {

    }

    @Override
    public void setAddHaveCheckPerson(ExecuteBaseBean bean) {

    }

    @Override
    public void setDeleteView(ExecuteBaseBean bean) {

    }

    @Override
    public void setallReadView(ExecuteBaseBean bean) {

    }
}
