/*
 * Shows the full record of one task whose id arrives as the intent extra "id". onCreate binds the
 * views, underlines four jump labels and wires each list and attachment grid to its adapter over
 * an empty list. Only then does it request the task, so the response callback always finds the
 * adapters ready. The success callback copies fields into text views and hands each non-empty list
 * to its adapter; when data is missing it hides the section, and its jump label where there is
 * one. The remind adapter calls back into replyRemind, which posts a reply and patches the
 * matching entry of remindList, the list that adapter was built on.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.taskChange;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter.TaskProcessforTaskAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.BackOfTaskAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskDetailsRemindAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskInfoImageAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskResultImageAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the remind adapter's listener so that replyRemind receives reply requests from the
 * remind rows.
 */
public class TaskDetailsActivity extends BaseActivity implements TaskDetailsRemindAdapter.OnClickListener {
    @BindView(R.id.tv_handle_dec_text)
    TextView tvHandleDecText;

    @BindView(R.id.tv_task_result_rec)
    TextView tvTaskResultRec;
    @BindView(R.id.ll_task_result_rec)
    LinearLayout llTaskResultRec;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.ll_task_remind_scroll)
    LinearLayout llTaskRemindScroll;
    @BindView(R.id.ll_task_process_scroll)
    LinearLayout llTaskProcessScroll;


    private String id;
    /**
     * Empty lists handed to the adapters in onCreate so they have data before the response
     * arrives. backList, historyListBeanList, list and listResult are never filled by this class
     * afterwards.
     */
    private List<TaskDetailsBean.DataBean.ThjlBean> backList = new ArrayList<>();

    List<TaskDetailsBean.DataBean.RwlcBean> historyListBeanList = new ArrayList<>();

    List<TaskDetailsBean.DataBean.RwfjBean> list = new ArrayList<>();
    List<TaskDetailsBean.DataBean.BljgBean.FjBean> listResult = new ArrayList<>();


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_task_process)
    TextView tvTaskProcess;
    @BindView(R.id.tv_task_info)
    TextView tvTaskInfo;
    @BindView(R.id.tv_task_result)
    TextView tvTaskResult;

    @BindView(R.id.tv_task_id)
    TextView tvTaskId;
    @BindView(R.id.tv_task_back_info)
    TextView tvTaskBackInfo;
    @BindView(R.id.rcv_task_process)
    RecyclerView rcvTaskProcess;
    @BindView(R.id.rcv_task_back)
    RecyclerView rcvTaskBack;

    @BindView(R.id.ll_task_info_fujian)
    LinearLayout llTaskInfoFujian;

    @BindView(R.id.tv_handle_time_text)
    TextView tvHandleTimeText;
    @BindView(R.id.tv_wait_overdue_text2)
    TextView tvWaitOverdueText2;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ll_task_back_info)
    LinearLayout llTaskBackInfo;
    @BindView(R.id.scv_task)
    ScrollView scvTask;
    @BindView(R.id.tv_wait_handle_text)
    TextView tvWaitHandleText;
    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.tv_wait_measure)
    TextView tvWaitMeasure;
    @BindView(R.id.tv_wait_task_dec_text)
    TextView tvWaitTaskDecText;
    @BindView(R.id.tv_wait_task_dec)
    TextView tvWaitTaskDec;
    @BindView(R.id.tv_wait_end_term_text)
    TextView tvWaitEndTermText;
    @BindView(R.id.tv_wait_end_term)
    TextView tvWaitEndTerm;
    @BindView(R.id.tv_wait_task_cbr_text)
    TextView tvWaitTaskCbrText;
    @BindView(R.id.tv_wait_task_cbr)
    TextView tvWaitTaskCbr;
    @BindView(R.id.tv_wait_task_publisher_text)
    TextView tvWaitTaskPublisherText;
    @BindView(R.id.tv_wait_task_publisher)
    TextView tvWaitTaskPublisher;
    @BindView(R.id.tv_wait_task_publish_time_text)
    TextView tvWaitTaskPublishTimeText;
    @BindView(R.id.tv_wait_task_publish_time)
    TextView tvWaitTaskPublishTime;
    @BindView(R.id.tv_wait_task_handler_text)
    TextView tvWaitTaskHandlerText;
    @BindView(R.id.tv_wait_task_handler_assist_text)
    TextView tvWaitTaskHandlerAssistText;
    @BindView(R.id.rcv_case_result_img)
    RecyclerView rcvCaseResultImg;
    @BindView(R.id.tv_handle_dec)
    TextView tvHandleDec;
    @BindView(R.id.tv_wait_overdue)
    TextView tvWaitOverdue;
    @BindView(R.id.tv_wait_overdue_text)
    TextView tvWaitOverdueText;
    @BindView(R.id.tv_task_result_img)
    TextView tvTaskResultImg;
    @BindView(R.id.rcv_case_info_img)
    RecyclerView rcvCaseInfoImg;
    @BindView(R.id.tv_task_info_img_text)
    TextView tvTaskInfoImgText;
    @BindView(R.id.tv_task_remind_scroll)
    TextView tvTaskRemindScroll;
    @BindView(R.id.rcv_task_remind)
    RecyclerView rcvTaskRemind;
    @BindView(R.id.tv_task_process_scroll)
    TextView tvTaskProcessScroll;

    @BindView(R.id.tv_task_info_img_rec)
    TextView tvTaskInfoImgRec;

    @BindView(R.id.rl_task_result)
    RelativeLayout rlTaskResult;
    @BindView(R.id.rl_task_info)
    RelativeLayout rlTaskInfo;

    private TaskResultImageAdapter taskImageAdapter1;
    private TaskInfoImageAdapter taskImageAdapter2;
    private BackOfTaskAdapter taskBackAdapter;
    private TaskProcessforTaskAdapter taskProcessAdapter;
    private TaskDetailsRemindAdapter remindOfTaskAdapter;
    /**
     * Starts empty and is appended to only once, in the success callback, so its indices follow
     * the order of the response's cbjl list. replyRemind relies on that to map a row position to
     * an entry.
     */
    private List<TaskDetailsBean.DataBean.CbjlBean> remindList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        // Null when the extra is absent. The value is placed unchanged into the request URL.
        id = getIntent().getStringExtra("id");
        // Underlines the four labels that onViewClicked uses as jump links.
        tvTaskProcess.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTaskInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTaskResult.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRemind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Vertical scrolling is switched off on these three managers so the lists lay out in full
        // inside scvTask and the whole page scrolls as one.
        LinearLayoutManager remindOfTaskManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };


        rcvTaskRemind.setLayoutManager(remindOfTaskManager);
        rcvTaskProcess.setLayoutManager(layoutManager1);
        rcvTaskBack.setLayoutManager(layoutManager2);
        remindOfTaskAdapter = new TaskDetailsRemindAdapter(R.layout.item_remind_info_task_details, remindList);
        rcvTaskRemind.setAdapter(remindOfTaskAdapter);
        taskProcessAdapter = new TaskProcessforTaskAdapter(R.layout.item_task_process, historyListBeanList);
        rcvTaskProcess.setAdapter(taskProcessAdapter);
        taskBackAdapter = new BackOfTaskAdapter(this, R.layout.item_task_back, backList);
        rcvTaskBack.setAdapter(taskBackAdapter);
        // Both attachment grids use five columns. For example, a result with 7 files fills one
        // full row and two cells of the next.
        rcvCaseResultImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        taskImageAdapter1 = new TaskResultImageAdapter(R.layout.item_task_medias, listResult, this);
        rcvCaseResultImg.setAdapter(taskImageAdapter1);

        rcvCaseInfoImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        taskImageAdapter2 = new TaskInfoImageAdapter(R.layout.item_task_medias, list, this);
        rcvCaseInfoImg.setAdapter(taskImageAdapter2);

        // Registers this activity as the remind adapter's listener, which is how replyRemind gets
        // called.
        remindOfTaskAdapter.setOnClickListener(this);

        // Runs last so that every adapter the callback touches already exists.
        gettaskDetails(id);
    }

    /**
     * Each jump label scrolls scvTask to its section's getTop(), which is measured from that
     * section's parent. Labels hidden by the response can no longer be clicked.
     */
    @OnClick({R.id.tv_remind, R.id.tv_task_result, R.id.tv_task_info, R.id.tv_task_process})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remind:
                scvTask.scrollTo(0, llTaskRemindScroll.getTop());
                break;
            case R.id.tv_task_info:
                scvTask.scrollTo(0, rlTaskInfo.getTop());
                break;
            case R.id.tv_task_process:
                scvTask.scrollTo(0, llTaskProcessScroll.getTop());

                break;
            case R.id.tv_task_result:
                scvTask.scrollTo(0, rlTaskResult.getTop());
                break;

        }
    }

    private void gettaskDetails(String id) {
        // The dialog opened here is closed by disDialog at the end of onSuccess or at the start of
        // onFail.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The id goes as a query parameter appended to GETTASKDETAIL.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTASKDETAIL + "?id=" + id, new BeanCallBack<TaskDetailsBean>() {
            @Override
            public void onSuccess(TaskDetailsBean result) {

                TaskDetailsBean.DataBean dataBean = result.getData();
                // With no bljg object, the else branch hides the result block, its jump label and
                // view1 instead.
                if (dataBean.getBljg() != null) {
                    TaskDetailsBean.DataBean.BljgBean bljg = dataBean.getBljg();
                    // Only the string "1", compared ignoring case, picks the success text. "0",
                    // null or any other value gives the failure text.
                    tvWaitHandleText.setText("1".equalsIgnoreCase(bljg.getBljg()) ? "办理成功" : "办理不成功");
                    tvHandleTimeText.setText(bljg.getBlsj());
                    tvWaitOverdueText2.setText(bljg.getCq());
                    tvHandleDecText.setText(bljg.getBlqk());
                    //办理结果的附件
                    if (bljg.getFj() != null && bljg.getFj().size() != 0) {
                        taskImageAdapter1.setNewData(bljg.getFj());
                    } else {
                        tvTaskResultImg.setText("无");
                    }
                    // A null or empty fjsm hides the whole description row; otherwise the text is
                    // set and the row is shown.
                    if (bljg.getFjsm() == null || "".equals(bljg.getFjsm())) {
                        llTaskResultRec.setVisibility(View.GONE);
                    } else {
                        tvTaskResultRec.setText(bljg.getFjsm());
                        llTaskResultRec.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlTaskResult.setVisibility(View.GONE);
                    tvTaskResult.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                }
                tvTaskId.setText(dataBean.getRwbh());
                tvCaseAnhaoText.setText(dataBean.getAh());
                tvWaitMeasureText.setText(dataBean.getZxcs());
                tvWaitTaskDecText.setText(dataBean.getRwms());
                tvWaitEndTermText.setText(dataBean.getWcqx());
                tvWaitTaskCbrText.setText(dataBean.getCbrxm());
                tvWaitTaskPublisherText.setText(dataBean.getFbrxm());
                tvWaitTaskPublishTimeText.setText(dataBean.getFbsj());
                // Both start empty, so a task with no xbrs shows an empty handler field and the 无
                // placeholder for assistant.
                String ryjl = "";
                String assistant = "";
                if (dataBean.getXbrs() != null && dataBean.getXbrs().size() != 0) {
                    List<TaskDetailsBean.DataBean.XbrsBean> xbrs = dataBean.getXbrs();
                    for (int i = 0; i < xbrs.size(); i++) {
                        // rylx "0" appends the name to assistant with a trailing comma, and any
                        // other value overwrites ryjl, so the last such entry wins. For example,
                        // (0,A),(1,B),(0,C) gives assistant "A,C" and ryjl "B". rylx must be
                        // non-null, since equals is called on it.
                        if (xbrs.get(i).getRylx().equals("0")) {
                            assistant += xbrs.get(i).getXzrxm() + ",";
                        } else {
                            ryjl = xbrs.get(i).getXzrxm();
                        }
                    }
                    // Drops the final comma left by the loop, turning "A,C," into "A,C".
                    if (assistant.endsWith(",")) {
                        assistant = assistant.substring(0, assistant.length() - 1);
                    }
                }
                tvWaitTaskHandlerText.setText(ryjl);
                tvWaitTaskHandlerAssistText.setText(assistant.equals("") ? "无" : assistant);

                //任务附件
                if (dataBean.getRwfj() != null && dataBean.getRwfj().size() != 0) {
                    // Shown through the second five-column grid. A missing or empty list leaves
                    // the grid empty and sets the placeholder text instead.
                    taskImageAdapter2.setNewData(dataBean.getRwfj());
                } else {
                    tvTaskInfoImgText.setText("无");
                }
                //附件说明
                if (dataBean.getFjsm() == null || "".equals(dataBean.getFjsm())) {
                    llTaskInfoFujian.setVisibility(View.GONE);
                } else {
                    tvTaskInfoImgRec.setText(dataBean.getFjsm());
                    llTaskInfoFujian.setVisibility(View.VISIBLE);
                }
                //任务流程
                if (dataBean.getRwlc() != null && dataBean.getRwlc().size() != 0) {
                    taskProcessAdapter.setNewData(dataBean.getRwlc());
                    taskProcessAdapter.setList(dataBean.getRwlc());
                } else {
                    // Without process entries, both the process section and its jump label are
                    // removed, so onViewClicked can no longer target it.
                    llTaskProcessScroll.setVisibility(View.GONE);
                    tvTaskProcess.setVisibility(View.GONE);
                }
                //催办
                if (dataBean.getCbjl() != null && dataBean.getCbjl().size() != 0) {
                    // The adapter gets the response list, while remindList receives the same
                    // entries through addAll. replyRemind later edits remindList and sends it back
                    // to the adapter.
                    remindOfTaskAdapter.setNewData(dataBean.getCbjl());
                    remindList.addAll(dataBean.getCbjl());
                } else {
                    llTaskRemindScroll.setVisibility(View.GONE);
                    tvRemind.setVisibility(View.GONE);
                }
                //退回
                if (dataBean.getThjl() != null && dataBean.getThjl().size() != 0) {
                    taskBackAdapter.setNewData(dataBean.getThjl());
                } else {
                    // The returned-records block has no jump label, so only the block itself is
                    // hidden.
                    llTaskBackInfo.setVisibility(View.GONE);
                }
                // Closes the dialog only after every section has been filled.
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // Closes the dialog before handleError deals with the failure.
                disDialog();
                handleError(error);
            }
        }, TaskDetailsBean.class);
    }

    /**
     * Called by the remind adapter with the row position, the reminder id and the reply text. It
     * posts them as JSON with cbly fixed to "1".
     */
    @Override
    public void replyRemind(int position, String id, String content) {

        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("hfnr", content);
        map.put("cbly", "1");
        // The body is the map serialised by Gson, for example {"id":…, "hfnr":…, "cbly":"1"}. Key
        // order follows HashMap iteration and is not fixed.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.REPLY, new Gson().toJson(map), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean result) {
                disDialog();
                CustomToast.showToast("回复成功");

                // position must be a valid index into remindList, which follows cbjl order. The
                // entry's reply text is set locally and the list is handed back to the adapter, so
                // the row shows the reply without reloading the task.
                remindList.get(position).setHfnr(content);
                remindOfTaskAdapter.setNewData(remindList);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // remindList is left unchanged on failure, so the user can send the reply again.
                CustomToast.showToast("回复失败，请再次回复");

            }
        }, ExecuteBaseBean.class);
    }
}
