/*
 * Sets up and starts an instant meeting. The user names the meeting, can link a case, picks
 * participants and submits. Participants come back from AddTopContactsActivity into mExperts and
 * are shown through ConsultationApointmentExpertAdapter. A case picked in CaseNumberSearchActivity
 * fills ah, ajbs and the meeting name. Submitting first sends every participant's login identifier
 * to getUserDisplay; only when setUserDisplay gets a false isData does it call
 * createImmediatelyMeeting, whose callback enters the meeting through CommandLine and closes this
 * screen.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.lawwisdom.adapters.ConsultationApointmentExpertAdapter;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.mvp.mainFragment.LoginStateBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsActivity;
import com.sylavex.lawwisdom.presenter.ConsultationAppointmentPresenter;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.MyListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 *@Description: 即时会议
 */

public class ImmediatelyMeetingActivity extends MvpActivity<ConsultationAppointmentPresenter> implements ConsultationAppointmentView, View.OnClickListener {
    private static final String TAG = "ImmediatelyMeetingActiv";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_case)
    TextView tvSelectCase;
    @BindView(R.id.et_appoint_name)
    EditText etAppointName;
    @BindView(R.id.list)
    MyListView list;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.add_expert)
    TextView addExpert;
    @BindView(R.id.meeting_content)
    EditText meetingContent;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit_appointment)
    TextView commitAppointment;
    @BindView(R.id.expert_name)
    TextView expertName;
    @BindView(R.id.icon_time)
    ImageView iconTime;

    /**
     * Kept so onDestroy can release the ButterKnife binding.
     */
    private Unbinder bind;

    ConsultationApointmentExpertAdapter mAdapter;
    /**
     * Participants shown in the list; onClick treats an Integer view tag as an index into this
     * list.
     */
    ArrayList<ExpertBean> mExperts;

    private String appointName;
    private String appointContent;

    /**
     * Case identifiers taken from the launching intent or from a picked case.
     */
    String ah;
    String ajbs;
    /**
     * Comma-separated expert ids built in commit_appointment and reused later in setUserDisplay,
     * together with the name and content fields.
     */
    private StringBuilder sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.immediately_appointment_layout);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        // Subscribing sets commitAppointment's click listener after ButterKnife.bind, so taps go
        // through throttleFirst, which passes one click and ignores further ones for 3 seconds.
        addDisposable(RxView.clicks(commitAppointment).throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    commit_appointment();
                }));
    }

    @Override
    protected ConsultationAppointmentPresenter createPresenter() {
        return new ConsultationAppointmentPresenter(this);
    }

    /**
     * 初始化view
     */
    private void initView() {
        final Intent intent = getIntent();
        // Only a launch with an "ah" extra pre-fills the case fields and the name: ah "X" gives
        // the name "X会议", with the cursor placed at its end.
        if (intent.getStringExtra("ah") != null) {
            ah = intent.getStringExtra("ah");
            ajbs = intent.getStringExtra("ajbs");
            etAppointName.setText(intent.getStringExtra("ah") + "会议");
            etAppointName.setSelection(etAppointName.length());
        }
        topview.setFinishActivity(this);
        mExperts = new ArrayList<>();
        mAdapter = new ConsultationApointmentExpertAdapter(this, 0);
        mAdapter.initializedSetters(list);
        // Routes the adapter's delete clicks to this activity's onClick.
        mAdapter.setOnDelItem(this);

        meetingContent.setFocusable(true);
        meetingContent.setFocusableInTouchMode(true);
        meetingContent.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 添加专家
     */
    @OnClick(R.id.add_expert)
    void addExpert() {
        ContextApplicationLike.SELECT_PEOPLE_TYPE = "4";
        Intent intent = new Intent(this, AddTopContactsActivity.class);
        List<String> Ids = new ArrayList<>();
        if (mExperts != null) {
            intent.putExtra("experts", mExperts);
            if (mExperts.size() > 0) {
                for (ExpertBean bean : mExperts) {
                    // Ids get a "test_" prefix unless Constants.TYPE is 1 or 2, then dashes become
                    // underscores; id "ab-1" with TYPE 3 gives "test_ab_1".
                    String s = (Constants.TYPE == 1 || Constants.TYPE == 2) ? bean.id : "test_" + bean.id;
                    s = s.replace("-", "_");
                    Ids.add(s);
                }
                intent.putStringArrayListExtra("addNoticeUser", (ArrayList<String>) Ids);
            }
        }
        intent.putExtra("type", "0");
        // Request code 1 marks the expert picker; 0 is used for the case picker.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception while handling the result, such as one from a null data intent, is caught
        // and printed.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 1) {
                    // Returned experts are appended to the current list, then the adapter is
                    // rebuilt from the whole list.
                    ArrayList<ExpertBean> temp_list = data.getParcelableArrayListExtra("experts");
                    for (ExpertBean er : temp_list) {
                        mExperts.add(er);
                    }
                    mAdapter.addHolders(mExperts, true);
                    mAdapter.notifyDataSetChanged();
                } else if (requestCode == 0 && resultCode == RESULT_OK) {
                    // Case results without a caseBean extra are ignored.
                    if (data != null && data.hasExtra("caseBean")) {
                        CaseBean caseBean = data.getParcelableExtra("caseBean");
                        ah = caseBean.ah;
                        ajbs = caseBean.ajbs;
                        etAppointName.setText(caseBean.ah + "会议");
                        etAppointName.setSelection(etAppointName.length());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 删除监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Delete clicks carry the row index as an Integer tag; clicks from views without one do
        // nothing here.
        if (v.getTag() != null && v.getTag() instanceof Integer) {
            int tag = (int) v.getTag();
            if (mExperts.size() >= tag) {
                try {
                    // Removing by index and then rebuilding the adapter from mExperts keeps the
                    // list and the adapter in step.
                    mExperts.remove(tag);
                    mAdapter.addHolders(mExperts, true);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {

                }
            }
        }
    }

    @OnClick(R.id.tv_select_case)
    public void onSelectCase() {
        Intent intent = new Intent(this, CaseNumberSearchActivity.class);
        intent.putExtra("add_case_show", true);
        intent.putExtra("isToMeasue", false);
        intent.putExtra("select_type", CaseNumberSearchActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * 取消
     */
    @OnClick(R.id.cancel)
    public void cancel() {
        this.finish();
    }

    /**
     * 确认预约
     */
    @OnClick(R.id.commit_appointment)
    public void commit_appointment() {

        // Strips spaces, line breaks and backslashes from the name, so " Case 1" followed by a
        // newline becomes "Case1".
        appointName = etAppointName.getText().toString().replace(" ", "").replaceAll("\r|\n", "").replaceAll("\\\\", "");
        appointContent = meetingContent.getText().toString();

        if (TextUtils.isEmpty(appointName)) {
            CustomToast.showToastMultipleClicks("会议名称不能为空");
            return;
        }

        if (mAdapter == null || mAdapter.getCount() == 0) {
            CustomToast.showToastMultipleClicks("请添加参会人员");
            return;
        }
        // The adapter's count both caps the meeting at 200 participants and drives the loop below.
        int count = mAdapter.getCount();
        if (count > 200) {
            CustomToast.showToastMultipleClicks("即时会议最多支持200人在线");
            return;
        }
        // sb collects expert ids, while sb1 collects login identifiers, starting with the current
        // user.
        sb = new StringBuilder();

        StringBuilder sb1 = new StringBuilder();
        String username = AESSPUtils.getString(Constants.USERNAME, "");
        String courtId = AESSPUtils.getString(Constants.GET_COURT_ID, "");


        // With court id "0" the bare username is used; otherwise the court id is prepended, so
        // court "12" and user "zhang" give "12zhang".
        if ("0".equals(courtId)) {
            sb1.append(username).append(",");
        } else {
            sb1.append(courtId).append(username).append(",");
        }

        // Experts follow the same rule with courtcode, so one expert with courtcode "0" and
        // loginName "li" makes sb1 "12zhang,li" once the trailing comma is removed.
        for (int i = 0; i < count; i++) {
            ExpertBean ex = mAdapter.getItem(i);
            sb.append(ex.id).append(",");
            if ("0".equals(ex.courtcode)) {
                sb1.append(ex.loginName).append(",");
            } else {
                sb1.append(ex.courtcode).append(ex.loginName).append(",");
            }
        }
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (sb1.toString().endsWith(",")) {
            sb1.deleteCharAt(sb1.length() - 1);
        }
        // The answer arrives in setUserDisplay, which decides whether the meeting is created.
        mvpPresenter.getUserDisplay(sb1.toString());
    }

    /**
     * This callback and the next two have no work on this screen.
     */
    @Override
    public void consultation(boolean success, String message, ExecuteBaseBean executeBaseBeans) {
    }

    @Override
    public void getMyConsultation(boolean success, String message, ArrayList<ConsultationAppointmentBean> mDataList) {

    }

    @Override
    public void cancelAppointment(boolean success, String message) {

    }

    @Override
    public void setUserDisplay(LoginStateBean loginStateBean) {
        // A true isData shows the returned message and stops; only false goes on to create the
        // meeting with the saved name, content and ids.
        if (loginStateBean.isData()) {
            CustomToast.showToast(loginStateBean.getMsg());
        } else {
            mvpPresenter.createImmediatelyMeeting(appointName, appointContent, sb.toString());
        }
    }

    @Override
    public void createImmediatelyMeeting(List<CommandLineBean> mDataList) {
        // Joins with the main view on, the microphone unmuted, video not maximised and the default
        // camera.
        Setting setting = new Setting();
        setting.setMainView(true);
        setting.setMicMute(false);
        setting.setVideoMax(false);
        setting.setCameraType(CameraType.DEFAULT);
        // Enters the first returned line using its conference name, then finishes this screen.
        CommandLine.getInstance().enterLine(mDataList.get(0), mDataList.get(0).getConferencename(), "  ", setting);
        this.finish();
    }
}
