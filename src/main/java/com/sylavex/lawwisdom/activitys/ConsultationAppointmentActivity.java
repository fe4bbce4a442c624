/*
 * Runs the screen for booking a consultation meeting, where the user enters a name, content, start
 * time, duration, an optional case and the invitees, then submits. A throttled click on the commit
 * button runs commit_appointment, which validates the input, fills the field bean and sends a
 * comma-separated list of court-prefixed login names to the presenter's getUserDisplay. The
 * presenter's answer reaches setUserDisplay, which either shows a message or sends the same bean
 * through consultation, whose outcome reaches the consultation callback. Invitees and case data
 * come back through onActivityResult, and initView must have created mExperts and mAdapter before
 * any add or delete.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.lawwisdom.adapters.ConsultationApointmentExpertAdapter;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.beans.SuccessAppointMeetEventBusBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentPostBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.LoginStateBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsActivity;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.presenter.ConsultationAppointmentPresenter;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.MyListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so the invitee adapter's delete buttons, registered through
 * setOnDelItem(this), can report the tapped row position to onClick.
 */
public class ConsultationAppointmentActivity extends MvpActivity<ConsultationAppointmentPresenter> implements ConsultationAppointmentView, View.OnClickListener {

    @BindView(R.id.et_appoint_name)
    EditText etAppointName;
    @BindView(R.id.commit_appointment)
    TextView commitAppointment;
    /**
     * Holds the invitees shown in the list; commit_appointment reads the invitees from this
     * adapter, not from mExperts.
     */
    ConsultationApointmentExpertAdapter mAdapter;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_caseno)
    TextView tv_caseno;
    @BindView(R.id.expert_name)
    TextView expert_name;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.list)
    MyListView list;
    @BindView(R.id.meeting_content)
    EditText meeting_content;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.sp_loan_time)
    Spinner sp_loan_time;
    @BindView(R.id.tv_consultation_ah)
    TextView tv_consultation_ah;
    @BindView(R.id.tv_select_case)
    TextView tvSelectCase;
    private SpinnerAdapter loanAdapter;
    /**
     * Duration labels from R.array.consultaion_time; the chosen index becomes shichang.
     */
    private List<String> loanTimeDat;

    private static final String TAG = "ConsultationAppointment";
    @OnClick(R.id.cancel)
    void cancel() {
        finish();
    }

    /**
     * Kept between commit_appointment and setUserDisplay, because the second step submits the
     * object the first step filled.
     */
    private ConsultationAppointmentPostBean bean;
    /**
     * Case number from the launching intent or from a case search; it stays null when no case is
     * chosen.
     */
    String ah;
    /**
     * Case id, always set together with ah.
     */
    String ajbs;
    /**
     * One-based spinner position as text, written by the selection listener in init; it stays null
     * until the spinner reports a selection.
     */
    String shichang;
    /**
     * Validates in this order: name, content, start time, invitee count, with the first failure
     * showing a toast and returning. When all pass it builds the request and the login-name list.
     */
    void commit_appointment() {
        bean = new ConsultationAppointmentPostBean();
        bean.content = meeting_content.getText().toString();
        // Strips spaces, CR/LF and backslashes first, so a name of only spaces counts as empty.
        bean.conferencename = etAppointName.getText().toString().replace(" ", "").
                replaceAll("\r|\n", "").replaceAll("\\\\","");
        PLog.e("会议名称：：："+bean.conferencename);
        if (TextUtils.isEmpty(bean.conferencename)) {
            AvToast.makeText(this, "会议名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(bean.content)) {
            AvToast.makeText(this, "会议内容不能空");
            return;
        }
        // onCreate pre-fills this field, so the empty case only happens if the text was cleared;
        // it falls back to ten minutes from now.
        String time = tv_start_time.getText().toString();
        if (TextUtils.isEmpty(time)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date dateNow = new Date();
            Date dateAfterM = new Date(dateNow.getTime()+10*60*1000);//10分钟后的时间
            String sToDate = sdf.format(dateAfterM);
            time = sToDate;
            bean.starttime = time;
        } else {
            bean.starttime = tv_start_time.getText().toString();
        }
        // The shown text has no seconds, so ":00" is appended before parsing; for example
        // "2030-01-01 10:05" becomes "2030-01-01 10:05:00".
        long startTime = Util.getTime(time+":00");
        long now =System.currentTimeMillis();
        PLog.i("manny","startTime:" + startTime + "now:" + now);
        // Rejects a start already past, e.g. a 10:05 slot submitted at 10:06.
        if(now > startTime) {
            AvToast.makeText(this, "请选择正确的会议时间");
            return;
        }
        if (mAdapter == null || mAdapter.getCount() == 0) {
            AvToast.makeText(this, "请添加参会人员");
            return;
        }
        int count = mAdapter.getCount();
        // More than 200 invitees is refused; exactly 200 passes.
        if(count > 200) {
            AvToast.makeText(this, "会议预约最多支持200人在线");
            return;
        }
        StringBuilder sb = new StringBuilder();
        StringBuilder CoverSharge = new StringBuilder();
        // The current user is always the first entry of the login-name list.
        String curCourt = AESSPUtils.getString(Constants.USERNAME, "");
        String courtcode = AESSPUtils.getString(Constants.GET_COURT_ID, "");
        // A court code of "0" means the login name goes in bare; otherwise the code is glued to
        // the name with no separator, so code "A1" and user "bob" give "A1bob,".
        if("0".equals(courtcode)){
            CoverSharge.append(curCourt);
            CoverSharge.append(",");
        }else{
            CoverSharge.append(courtcode);
            CoverSharge.append(curCourt);
            CoverSharge.append(",");
        }
        // sb collects invitee ids, while CoverSharge gets the same court-prefix rule per invitee
        // as for the current user.
        for (int i = 0 ; i < count ; i ++ ) {
            ExpertBean item = mAdapter.getItem(i);
            sb.append(item.id);
            sb.append(",");
            if("0".equals(item.courtcode)){
                CoverSharge.append(item.loginName);
                CoverSharge.append(",");
            }else{
                CoverSharge.append(item.courtcode);
                CoverSharge.append(item.loginName);
                CoverSharge.append(",");
            }
        }
        // Drops the trailing comma left by the loop, e.g. "id1,id2," becomes "id1,id2".
        if (sb.toString().endsWith(",")) {
            sb.deleteCharAt(sb.length() - 1);
        }
        if (CoverSharge.toString().endsWith(",")) {
            CoverSharge.deleteCharAt(CoverSharge.length() - 1);
        }
        bean.invitedusers = sb.toString();
        if (ah != null)
            bean.vcaseno = ah;
        else
            bean.vcaseno = null;
        bean.ajbs = ajbs;
        bean.shichang = shichang;
        PLog.d("验证会议享：："+CoverSharge.toString());
        // Nothing is submitted here; submission continues in setUserDisplay once the presenter
        // answers.
        mvpPresenter.getUserDisplay(CoverSharge.toString());
    }

    @OnClick(R.id.add_expert)
    void addExpert() {
        // Sets a process-wide selection mode before the contact picker starts.
        ContextApplicationLike.SELECT_PEOPLE_TYPE = "4";
        Intent addUser = new Intent(ConsultationAppointmentActivity.this, AddTopContactsActivity.class);
        final List<String> experts_all = new ArrayList<>();
        if (mExperts != null) {
            addUser.putExtra("experts", mExperts);
            if (mExperts.size() > 0) {
                for (ExpertBean item : mExperts) {
                    // Builds the already-selected ids: with Constants.TYPE 1 or 2 the raw id is
                    // used, otherwise "test_" is prefixed, and hyphens become underscores, so id
                    // "a-b" with TYPE 3 gives "test_a_b".
                    experts_all.add(((Constants.TYPE == 1 || Constants.TYPE == 2) ? item.id : "test_" + item.id).replace("-", "_"));
                }
                // The id list is only attached when there is at least one invitee.
                addUser.putStringArrayListExtra("addNoticeUser", (ArrayList<String>) experts_all);
            }
        }
        addUser.putExtra("type", "1");
        // The picked invitees come back through onActivityResult under GET_EXPERT.
        startActivityForResult(addUser, GET_EXPERT);
    }

    /**
     * Request code for the contact picker.
     */
    public static final int GET_EXPERT = 1;
    /**
     * 修改开始结束日期弹框的时候，1表示结束日期
     */
    public final static int TYPE_END = 1;
    /**
     * 修改开始结束日期弹框的时候，0表示开始日期
     */
    public final static int TYPE_START = 0;
    private ArrayList<ExpertBean> mExperts;
    /**
     * Last case record returned by a case search on request code 23 or CASE_SELECT_CODE.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;

    /**
     * Acts only on RESULT_OK and dispatches by request code. Branches are tested in order, so if
     * CASE_SELECT_CODE equals 1, 0 or 23 an earlier branch handles it. Each branch logs and
     * ignores its exceptions, including a null data intent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GET_EXPERT) {//选择专家返回
                try {
                    // Returned invitees are appended with no duplicate check, and the whole list
                    // is then handed to the adapter again.
                    List<ExpertBean> mCache = data.getParcelableArrayListExtra("experts");
                    for (ExpertBean item : mCache) {
                        mExperts.add(item);
                    }
                    mAdapter.addHolders(mExperts, true);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.i("ze.zhang", "eeee" + e.getMessage());
                }
            }else if (requestCode == 0 && resultCode == Activity.RESULT_OK) {
                try {
                    // Request code 0 carries a CaseBean; the meeting name is only filled when the
                    // name field is empty.
                    if (data != null && data.hasExtra("caseBean")) {
                        CaseBean caseBean = data.getParcelableExtra("caseBean");
                        ConsultationAppointmentActivity.this.ah = caseBean.ah;
                        ConsultationAppointmentActivity.this.ajbs = caseBean.ajbs;
                        tv_consultation_ah.setText(caseBean.ah);
                        if(TextUtils.isEmpty(etAppointName.getText()))
                            etAppointName.setText(caseBean.ah + "会议");
                        etAppointName.setSelection(etAppointName.length());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.i("ze.zhang", "eeee" + e.getMessage());
                }
            } else if (requestCode == 23 && resultCode == Activity.RESULT_OK) {
                try {
                    // Request code 23 comes from onSelectCase and always overwrites the meeting
                    // name with the case number plus "会议".
                    caseBean = (ExecuteCaseListBean.DataBean.RecordsBean) data.getParcelableExtra("caseInfo");
                    ah = caseBean.getAnhao();
                    ajbs = caseBean.getId();
                    tv_consultation_ah.setText(caseBean.getAnhao());
                    etAppointName.setText(caseBean.getAnhao() + "会议");

                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.i("ze.zhang", "eeee" + e.getMessage());
                }
            }else if (resultCode == Activity.RESULT_OK && requestCode == NormalWorkBenchFragment.CASE_SELECT_CODE) {
                try {
                    // This branch comes from tv_consultation_ah and updates only the case fields,
                    // leaving the meeting name as it is.
                    caseBean = (ExecuteCaseListBean.DataBean.RecordsBean) data.getParcelableExtra("caseInfo");
                    ah = caseBean.getAnhao();
                    ajbs = caseBean.getId();
                    tv_consultation_ah.setText(caseBean.getAnhao());
                } catch (Exception e) {
                    e.printStackTrace();
                    PLog.i("ze.zhang", "eeee" + e.getMessage());
                }
            }

        }
    }

    /**
     * 点击选择开始时间
     */
    @OnClick(R.id.tv_start_time)
    void select_startTime() {
        // Hides the keyboard so it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        selectTime();
    }
    @OnClick(R.id.tv_consultation_ah)
    void tv_consultation_ah() {
        Intent intent = new Intent(ConsultationAppointmentActivity.this, CaseSearchActivity.class);
        intent.putExtra("isSelected", true);
        intent.putExtra("meet", "1");
        startActivityForResult(intent, NormalWorkBenchFragment.CASE_SELECT_CODE);
    }
    /**
     * 点击选择时间的弹框
     */
    private void selectTime() {
        SoftKeyboardUtils.closeKeybord(this);
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // 注意，关于月份下标是以 0 开头计算的，即 1 月份是 0
        startDate.set(2200, 12, 31);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_start_time.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
            }
        });
        pvTime.setDate(selectedDate).setType(new boolean[]{true, true, true, true, true, false}).build().show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.consultation_appointment_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(ConsultationAppointmentActivity.this);
        //获取系统的日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date dateNow = new Date();
        Date dateAfterM = new Date(dateNow.getTime()+10*60*1000);//10分钟后的时间
        String sToDate = sdf.format(dateAfterM);
        tv_start_time.setText(sToDate);
        AppUtils.editTextViewSmooth(etAppointName, R.id.et_appoint_name);
        initView();
        init();
        // Only the first click in each 3-second window reaches commit_appointment, which keeps
        // quick repeated taps from booking twice; addDisposable keeps hold of the subscription.
        addDisposable(RxView.clicks(commitAppointment)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(a -> commit_appointment()));
    }

    private void init() {
        loanTimeDat = Arrays.asList(getResources().getStringArray(R.array.consultaion_time));
        loanAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, loanTimeDat);
        sp_loan_time.setAdapter(loanAdapter);
        sp_loan_time.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the zero-based position to one-based text, so the first entry gives
                // "1".
                shichang = String.valueOf(position+1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * If the intent carries "ah", the case and a default name ending in "会议" are preset. It also
     * creates mExperts and the adapter that every later add, delete and commit relies on.
     */
    private void initView() {
        Intent intent = getIntent();
        if (intent.getStringExtra("ah") != null) {
            ah = intent.getStringExtra("ah");
            ajbs = intent.getStringExtra("ajbs");
            tv_consultation_ah.setText(intent.getStringExtra("ah"));
            etAppointName.setText(intent.getStringExtra("ah")+"会议");
            etAppointName.setSelection(etAppointName.length());
        } else {
            tv_consultation_ah.setText("选填案号");
        }

        topview.setFinishActivity(ConsultationAppointmentActivity.this);
        mExperts = new ArrayList<>();
        mAdapter = new ConsultationApointmentExpertAdapter(ConsultationAppointmentActivity.this, 0);
        mAdapter.initializedSetters(list);
        mAdapter.setOnDelItem(this);
    }
    @OnClick(R.id.tv_select_case)
    public void onSelectCase() {
        Intent intent = new Intent(ConsultationAppointmentActivity.this, CaseSearchActivity.class);
        intent.putExtra("isSelected", true);
        intent.putExtra("meet", "1");
        startActivityForResult(intent, 23);
    }


    @Override
    protected ConsultationAppointmentPresenter createPresenter() {
        return new ConsultationAppointmentPresenter(this);
    }

    /**
     * The parameter shadows the field, hence this.bean. isData() true means a message is shown and
     * the booking stops; false sends the stored request.
     */
    @Override
    public void setUserDisplay(LoginStateBean bean) {
        if (bean.isData()) {
            CustomToast.showToast(bean.getMsg());
        } else {
            mvpPresenter.consultation(this.bean);
        }
    }

    /**
     * Switches to the UI thread. Any code other than 1 is treated as success: the screen
     * broadcasts SuccessAppointMeetEventBusBean, returns RESULT_OK and closes. Code 1 or a null
     * result shows a failure toast.
     */
    @Override
    public void consultation(boolean success, String msg, ExecuteBaseBean executeBean) {
        runOnUiThread(new Runnable() {
            private SuccessAppointMeetEventBusBean successAppointMeetEventBusBean;

            @Override
            public void run() {
                disDialog();
                if (executeBean!= null){
                    if(executeBean.getCode() != 1) {
                        AvToast.makeText(ConsultationAppointmentActivity.this, "预约成功");
                        successAppointMeetEventBusBean = new SuccessAppointMeetEventBusBean();
                        successAppointMeetEventBusBean.setSuccess(true);
                        EventBus.getDefault().post(successAppointMeetEventBusBean);
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else{
                        AvToast.makeText(ConsultationAppointmentActivity.this, "预约失败");
                    }
                }else{
                    AvToast.makeText(ConsultationAppointmentActivity.this, "预约失败");
                }
            }
        });
    }

    @Override
    public void getMyConsultation(boolean success, String msg, ArrayList<ConsultationAppointmentBean> beans) {
        if (success) {
            AvToast.makeText(ConsultationAppointmentActivity.this, msg);
        } else {
            AvToast.makeText(ConsultationAppointmentActivity.this, msg);
        }
    }

    @Override
    public void cancelAppointment(boolean success, String msg) {
        if (success) {
            AvToast.makeText(ConsultationAppointmentActivity.this, msg);
        } else {
            AvToast.makeText(ConsultationAppointmentActivity.this, msg);
        }
        }

    @Override
    public void onClick(View v) {
        if (v.getTag() != null && (v.getTag() instanceof Integer)) {
            int position = ((Integer) v.getTag()).intValue();
            if (mExperts.size() >= position) {
                try {
                    mExperts.remove(position);
                    mAdapter.addHolders(mExperts, true);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void createImmediatelyMeeting(List<CommandLineBean> bean) {
    }

}
