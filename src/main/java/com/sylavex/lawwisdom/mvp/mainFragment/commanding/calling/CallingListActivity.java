/*
 * Lists the user's active command-line meetings and lets them join one. It also offers a one-tap
 * call that fetches the command center's user id and creates a new meeting, linked to a case when
 * one was passed in. onResume clears and reloads the list through the presenter, whose callbacks
 * feed getCommandingDataSuccess and setCenterCuserid. The call button is throttled twice: clicks
 * within 2 seconds are dropped, and after a launch a 10-second countdown blocks further launches.
 * Joining first asks the server whether the meeting still exists.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jakewharton.rxbinding2.view.RxView;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.MessageIsMeetingExistBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.home.ExecuteActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.utils.CommandLine.GetCommandLineBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 指挥连线
 * 提供的是已经在进行
 */
public class CallingListActivity extends MvpActivity<CallingPersenter> implements CallingView, CallingListAdapter.onClickItemOnClickListener, View.OnClickListener {

    /**
     * Set only when the launching intent carries a "caseBean" extra; when present, the one-tap
     * call creates a meeting linked to that case.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private TopViewLayout topViewLayout;
    private ListView listView;
    private CallingListAdapter adapter;
    /**
     * Backing list shared with the adapter; a join button's tag holds its row position in this
     * list.
     */
    private List<CallingBean> callingItemBeanList;
    TextView empty_view;
    TextView callView;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);
        init();
        empty_view.setVisibility(View.VISIBLE);
        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
        }
        // throttleFirst passes the first click and drops any others in the next 2 seconds, so a
        // double tap sends one permission request.
        addDisposable(RxView.clicks(callView)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Camera, microphone and both storage permissions must all be granted; if any
                    // is denied, only a toast is shown and no request is sent.
                    PermissionX.init(this)
                            .permissions(Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    // Passing true makes the presenter show the progress dialog,
                                    // and the id comes back through setCenterCuserid.
                                    mvpPresenter.getCenterCuserid(true);
                                    Utils.um(mContext, "一键呼叫");
                                } else {
                                    Toast.makeText(this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                }
                            });
                }));

    }

    @Override
    protected CallingPersenter createPresenter() {
        return new CallingPersenter(this);
    }

    void init() {
        mContext = this;
        callView = findViewById(R.id.tv_call);
        topViewLayout = findViewById(R.id.tl_current_line);
        empty_view = findViewById(R.id.empty_view);
        topViewLayout.setFinishActivity(this);
        listView = findViewById(R.id.lv_commanding);
        callingItemBeanList = new ArrayList<>();
        adapter = new CallingListAdapter(this, callingItemBeanList);
        adapter.setOnClickItemClickListener(this);
        listView.setAdapter(adapter);

        // 立即入会
        adapter.setOnClickItemClickListener(new CallingListAdapter.onClickItemOnClickListener() {
            @Override
            public void itemClick(View v) {
                // The row position is read from the button's tag, so the cast fails if the tag is
                // not an Integer.
                int position = (Integer) v.getTag();
                switch (v.getId()) {
                    // Only the join button is acted on; any other view routed here does nothing.
                    case R.id.btn_add_in:
                        enterCommandLine(callingItemBeanList.get(position));
                        Utils.um(mContext, "指挥连线立即入会");
                        break;
                }
            }
        });

    }

    @Override
    public void getCommandingDataSuccess(GetCallingItemBean bean) {
        // A null response, null list or empty list shows the empty view with the no-active-lines
        // text.
        if (bean == null || bean.data == null || bean.data.size() == 0) {
            empty_view.setText("没有正在进行的连线");
            listView.setEmptyView(empty_view);
            empty_view.setVisibility(View.VISIBLE);
            return;
        }
        // Appends; onResume clears the list before each reload so rows are not duplicated.
        callingItemBeanList.addAll(bean.data);
        adapter.notifyDataSetChanged();
        empty_view.setVisibility(View.GONE);
    }

    @Override
    public void itemClick(View v) {

    }

    /**
     * Last command-center id received; it is stored even when the cooldown then refuses the call.
     */
    private String cuserid;
    /**
     * Whole seconds left on the launch cooldown, updated by the timer; 0 means no cooldown is
     * running.
     */
    private int hasTime = 0;
    /**
     * Non-null only while a cooldown runs; startTimer checks it so two timers never run at once.
     */
    private CountDownTimer timer = null;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void setCenterCuserid(String cuserid) {
        this.cuserid = cuserid;
        PLog.i("devlog", cuserid);
        // Example: a launch at t=0 starts the 10-second timer; a tick with 6400 ms left sets
        // hasTime to 6, so a call arriving then is refused with a 6-second message and no meeting
        // is created.
        if (hasTime > 0 && hasTime < 10) {
            CustomToast.showToastMultipleClicks("操作过于频繁，请于" + hasTime + "秒后重试");
            return;
        }
        // An empty id means there is no command center to call, so no timer starts and no meeting
        // is requested.
        if (!TextUtils.isEmpty(this.cuserid)) {
            // The cooldown starts before the meeting request is sent, so it applies even if
            // creation then fails.
            startTimer();
            if (caseBean != null) {
                lunchLineHaveCase(this.cuserid, caseBean.getAnhao(), caseBean.getId());
            } else {
                lunchLineNoCase(this.cuserid);
            }
        } else {
            CustomToast.showToastMultipleClicks("数据异常，请联系后台工作人员");
        }
    }

    private void startTimer() {
        if (timer == null) {
            timer = new CountDownTimer(10 * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    // Integer division truncates, for example 3999 ms left gives 3.
                    hasTime = (int) (l / 1000);
                }

                @Override
                public void onFinish() {
                    // Resetting to 0 and nulling the field lets the next launch start a fresh
                    // timer.
                    hasTime = 0;
                    timer.cancel();
                    timer = null;
                }
            }.start();
        }
    }

    /**
     * Checks with the server that the meeting still exists before joining, then joins with only
     * the meeting id and password from the list item.
     */
    void enterCommandLine(CallingBean callingBean) {
        //通过id获取会议信息
        showDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("meetingid", callingBean.getMeetingId());

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.IS_MEETING_EXIST, params, new BeanCallBack<MessageIsMeetingExistBean>() {
            @Override
            public void onSuccess(MessageIsMeetingExistBean bean) {
                disDialog();
                PLog.d("devlog", "指挥连线 会议是否存在" + bean.isData());
                if (bean.isData()) {
                    // If the video SDK has not finished initialising, nothing happens and no
                    // message is shown.
                    if (ExecuteActivity.isHSVideoSDKInitOver) {
                        try {
                            CommandLineBean commandLineBean = new CommandLineBean();
                            commandLineBean.setMeetingid(callingBean.getMeetingId());
                            commandLineBean.setMeetingpassword(callingBean.getMeetingPassword());
                            Setting setting = new Setting();
                            setting.setMainView(true);
                            // Unlike the one-tap launches below, this path explicitly switches
                            // recording off.
                            setting.setRecord(false);
                            setting.setMicMute(false);
                            setting.setVideoMax(false);
                            setting.setCameraType(CameraType.DEFAULT);
                            CommandLine.getInstance().enterLine(commandLineBean, "指挥连线", callingBean.getVcaseno(), setting);
                        } catch (Exception e) {
                            CustomToast.showToast(getApplicationContext(), "尚未安装汇易享插件");
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A false result means the meeting has ended; the list is not reloaded on this
                    // path.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("会话已结束");
                        }
                    });

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // On a failed existence check the list is cleared and fetched again, so rows for
                // meetings that are gone drop out.
                callingItemBeanList.clear();
                adapter.notifyDataSetChanged();
                mvpPresenter.getCallingData();
            }
        }, MessageIsMeetingExistBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared before each reload because getCommandingDataSuccess appends; this also performs
        // the first load after onCreate.
        callingItemBeanList.clear();
        adapter.notifyDataSetChanged();
        mvpPresenter.getCallingData();
    }

    //直接创建会议进行连线
    private void lunchLineNoCase(String cUserId) {
        // Joins the first line returned; the case label is blank because no case is attached.
        showDialog();
        CommandLine.lunchLineNoCase(cUserId, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                // A null bean, null data or an empty list are all treated as the meeting not
                // having been created.
                if (bean == null || bean.data == null || bean.data.size() == 0) {
                    CustomToast.showToastMultipleClicks("会议未能创建");
                } else {
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);
                    CommandLine.getInstance().enterLine(bean.data.get(0), "指挥连线", "  ", setting);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        });
    }

    //创建关联案件的会议并进行连线
    private void lunchLineHaveCase(String cUserId, String anhao, String caseId) {
        // Works the same way as lunchLineNoCase, except that the server also receives the case
        // number and case id.
        showDialog();
        CommandLine.lunchLineHaveCase(cUserId, anhao, caseId, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                if (bean == null || bean.data == null || bean.data.size() == 0) {
                    CustomToast.showToastMultipleClicks("会议未能创建");
                } else {
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);
                    CommandLine.getInstance().enterLine(bean.data.get(0), "指挥连线", "  ", setting);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        });
    }
}
