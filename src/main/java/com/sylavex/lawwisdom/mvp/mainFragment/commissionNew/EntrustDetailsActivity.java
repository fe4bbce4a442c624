/*
 * Shows the details of one entrustment record, fetched from the server by the id passed in the
 * launching Intent, and lets the user reply to its reminder entries. onCreate binds the views and
 * sets up three non-scrolling lists for progress, reminders and returns, plus two five-column
 * image grids. It then calls getEntrustDetailsForId, whose success callback fills the text fields,
 * hides sections that have no data and feeds the adapters. Underlined section labels scroll the
 * outer ScrollView to their section. The reminder adapter calls back into replyRemind, which posts
 * the reply and edits the local remindList by position, so that list must first be filled by the
 * details request.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.commissionNew;

import android.app.Activity;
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
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.adapter.CommisonDetailsRemindAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.bean.EntrustDetailsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskBackAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskImageAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.TaskProcessAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the reminder adapter's listener, so a reply entered in a reminder row
 * reaches replyRemind together with that row's position.
 */
public class EntrustDetailsActivity extends BaseActivity implements CommisonDetailsRemindAdapter.OnClickListener {

    @BindView(R.id.topview)
    TopViewLayout topview;

    //任务ID
    @BindView(R.id.tv_task_id)
    TextView tvTaskId;

    /**
     * Receives the entrustment number, the same value the details callback also writes to
     * tvTaskId.
     */
    @BindView(R.id.textview_wtbs)
    TextView textviewWtbs;

    @BindView(R.id.lin_two)
    LinearLayout linTwo;

    /**
     * text3 to text6 show the entrusting court's name, handler, phone and date, each prefixed with
     * its label through TextMessageUtils.
     */
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_4)
    TextView text4;
    @BindView(R.id.text_5)
    TextView text5;
    @BindView(R.id.text_6)
    TextView text6;

    @BindView(R.id.rel_two)
    RelativeLayout relTwo;

    /**
     * text7 to text10 show the same four items for the entrusted court.
     */
    @BindView(R.id.text_7)
    TextView text7;
    @BindView(R.id.text_8)
    TextView text8;
    @BindView(R.id.text_9)
    TextView text9;
    @BindView(R.id.text_10)
    TextView text10;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;

    @BindView(R.id.tv_wait_measure)
    TextView tvWaitMeasure;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;

    @BindView(R.id.tv_wait_task_dec)
    TextView tvWaitTaskDec;
    @BindView(R.id.tv_wait_task_dec_text)
    TextView tvWaitTaskDecText;

    @BindView(R.id.tv_wait_end_term)
    TextView tvWaitEndTerm;
    @BindView(R.id.tv_wait_end_term_text)
    TextView tvWaitEndTermText;

    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_handle_time_text)
    TextView tvHandleTimeText;

    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.tv_wait_handle_text)
    TextView tvWaitHandleText;

    //执行逾期天数
    @BindView(R.id.tv_wait_overdue_text1)
    TextView tvWaitOverdueText1;
    /**
     * Shows either the remaining days or the overdue days, chosen from differDay in the details
     * callback.
     */
    @BindView(R.id.tv_wait_overdue_text2)
    TextView tvWaitOverdueText2;
    @BindView(R.id.tv_wait_overdue)
    TextView tvWaitOverdue;
    @BindView(R.id.tv_handle_dec)
    TextView tvHandleDec;
    @BindView(R.id.tv_handle_dec_text)
    TextView tvHandleDecText;

    @BindView(R.id.tv_wait_task_handler_text)
    TextView tvWaitTaskHandlerText;

    //协办人
    @BindView(R.id.tv_wait_task_handler_assist_text)
    TextView tvWaitTaskHandlerAssistText;

    //任务进度
    @BindView(R.id.tv_task_process)
    TextView tvTaskProcess;
    @BindView(R.id.rcv_task_process)
    RecyclerView rcvTaskProcess;

    //任务信息
    @BindView(R.id.tv_task_info)
    TextView tvTaskInfo;

    //任务结果
    @BindView(R.id.tv_task_result)
    TextView tvTaskResult;
    @BindView(R.id.rcv_case_result_img)
    RecyclerView rcvCaseResultImg;

    @BindView(R.id.rcv_case_info_img)
    RecyclerView rcvCaseInfoImg;
    @BindView(R.id.tv_task_result_img)
    TextView tvTaskResultImg;
    @BindView(R.id.tv_task_result_rec)
    TextView tvTaskResultRec;
    @BindView(R.id.tv_task_result_info_img)
    TextView tvTaskResultInfoImg;
    @BindView(R.id.tv_task_info_img_rec)
    TextView tvTaskInfoImgRec;

    @BindView(R.id.ll_task_result_rec)
    LinearLayout llTaskResultRec;

    @BindView(R.id.ll_task_info_img_rec)
    LinearLayout llTaskInfoImgRec;

    //催办
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.rcv_task_remind)
    RecyclerView rcvTaskRemind;

    //退回补正
    @BindView(R.id.tv_task_back_info)
    TextView tvTaskBackInfo;
    @BindView(R.id.rcv_task_back)
    RecyclerView rcvTaskBack;

    @BindView(R.id.scv_task)
    ScrollView scvTask;

    /**
     * Scroll targets used by onViewClicked; each is hidden together with its label when its list
     * comes back empty.
     */
    @BindView(R.id.ll_task_process_scroll)
    LinearLayout llTaskProcessScroll; //任务进度
    @BindView(R.id.ll_task_remind_scroll)
    LinearLayout llTaskRemindScroll;  //催办
    @BindView(R.id.tv_task_process_scroll)
    TextView tvTaskProcessScroll;
    @BindView(R.id.tv_task_remind_scroll)
    TextView tvTaskRemindScroll;

    /**
     * Adapters are created in onCreate over the lists below and refilled once the details response
     * arrives.
     */
    private TaskProcessAdapter taskProcessAdapter;
    private TaskImageAdapter taskImageAdapter1, taskImageAdapter2;
    private CommisonDetailsRemindAdapter remindTaskAdapter;
    /**
     * The activity itself, used as the context for layout managers and adapters.
     */
    private BaseActivity activity;
    /**
     * Read from the launching Intent's "id" extra and sent as the "id" parameter of the details
     * request.
     */
    private String entrustId;

    List<EntrustDetailsBean.DataBean.HistoryListBean> historyListBeanList = new ArrayList<>();
    /**
     * Filled by splitting the comma-separated file fields of the response; listTaskResult backs
     * taskImageAdapter1 and listTaskInfo backs taskImageAdapter2.
     */
    List<String> listTaskResult = new ArrayList<>();  //执行任务结果图片
    List<String> listTaskInfo = new ArrayList<>();    //执行任务信息图片

    /**
     * Receives the server's reminder entries in the same order as the adapter, so replyRemind can
     * find an entry by the adapter position it is given.
     */
    private List<EntrustDetailsBean.DataBean.ExrwlzCbListBean> remindList = new ArrayList<>();
    private List<EntrustDetailsBean.DataBean.EntrustBackBean> BackList = new ArrayList<>();
    private TaskBackAdapter taskBackAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, otherwise the bound fields would find no
        // views.
        setContentView(R.layout.activity_commisson_details);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        activity = this;
        entrustId = getIntent().getStringExtra("id");
        // setFlags replaces the paint's whole flag set with the underline flag instead of adding
        // to the existing flags.
        tvTaskProcess.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //任务进度文字增加下划线
        tvTaskInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//任务信息文字增加下划线
        tvTaskResult.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//任务结果文字增加下划线
        tvRemind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//催办文字增加下划线

        // Vertical scrolling is turned off for these three lists so they do not scroll on their
        // own inside scvTask; the outer ScrollView does all the scrolling.
        LinearLayoutManager linearLayoutManagerRemind = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManagerProcess = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        LinearLayoutManager linearLayoutManagerBack = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rcvTaskRemind.setLayoutManager(linearLayoutManagerRemind);
        rcvTaskProcess.setLayoutManager(linearLayoutManagerProcess);
        rcvTaskBack.setLayoutManager(linearLayoutManagerBack);

        // All adapters start over empty lists; data only arrives in the details callback.
        remindTaskAdapter = new CommisonDetailsRemindAdapter(R.layout.item_remind_info_commisson_details, remindList);
        rcvTaskRemind.setAdapter(remindTaskAdapter);

        taskProcessAdapter = new TaskProcessAdapter(R.layout.item_task_process, historyListBeanList);
        rcvTaskProcess.setAdapter(taskProcessAdapter);

        taskBackAdapter = new TaskBackAdapter(activity, R.layout.item_task_back, BackList);
        rcvTaskBack.setAdapter(taskBackAdapter);

        // Both image grids lay out five items per row, so seven files take two rows.
        rcvCaseResultImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        taskImageAdapter1 = new TaskImageAdapter(activity, R.layout.item_task_medias, listTaskResult);
        rcvCaseResultImg.setAdapter(taskImageAdapter1);

        rcvCaseInfoImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        taskImageAdapter2 = new TaskImageAdapter(activity, R.layout.item_task_medias, listTaskInfo);
        rcvCaseInfoImg.setAdapter(taskImageAdapter2);

        remindTaskAdapter.setOnClickListener(this);
        // Runs last, after every adapter exists, because the success callback writes into all of
        // them.
        getEntrustDetailsForId();
    }


    /**
     * Each underlined label jumps the ScrollView to its section, so a label is hidden whenever its
     * section is hidden.
     */
    @OnClick({R.id.tv_task_process, R.id.tv_task_info, R.id.tv_task_result, R.id.tv_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_task_process: //任务进度

                // getTop is the view's offset within its parent, used directly as the vertical
                // scroll position.
                scvTask.scrollTo(0, llTaskProcessScroll.getTop());

                break;
            case R.id.tv_task_info://任务信息
                scvTask.scrollTo(0, rlTaskInfo.getTop());

                break;
            case R.id.tv_task_result://任务结果
                scvTask.scrollTo(0, rlTaskResult.getTop());

                break;
            case R.id.tv_remind://催办

                scvTask.scrollTo(0, llTaskRemindScroll.getTop());
                break;

        }
    }

    /**
     * Bound by ButterKnife like the fields above, even though they are declared after
     * onViewClicked; both are scroll targets there.
     */
    @BindView(R.id.rl_task_result)
    RelativeLayout rlTaskResult;
    @BindView(R.id.rl_task_info)
    RelativeLayout rlTaskInfo;

    private void getEntrustDetailsForId() {
        // The progress dialog is dismissed in both callbacks, so each request path closes it.
        showDialog();
        Map<String, String> map = new HashMap();
        map.put("id", entrustId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.FIND_ENTRUST_BY_ID, map, new BeanCallBack<EntrustDetailsBean>() {
            @Override
            public void onSuccess(EntrustDetailsBean entrustDetailsBean) {

                // A null response or null data skips all view updates, leaving the screen empty
                // except for dismissing the dialog.
                EntrustDetailsBean.DataBean dataBean = entrustDetailsBean == null ? null : entrustDetailsBean.getData();
                if (dataBean != null) {
                    // Maps the handling status to a label; any value other than "0", "1" or "2"
                    // leaves tvWaitHandleText unchanged.
                    switch (dataBean.getBlStatus()) {
                        case "2":
                            tvWaitHandleText.setText("办理不成功");
                            break;
                        case "1":
                            tvWaitHandleText.setText("办理成功");
                            break;
                        case "0":
                            tvWaitHandleText.setText("未办理");
                            break;
                    }

                    //未办理时隐藏任务结果
                    if (dataBean.getBlStatus().equals("0")) {
                        rlTaskResult.setVisibility(View.GONE);
                        tvTaskResult.setVisibility(View.GONE);
                    }
                    tvHandleTimeText.setText(TextMessageUtils.TextviewUtils(dataBean.getBlDate()));
                    // A differDay value below 1 counts as time left and any other value as
                    // overdue, both shown as absolute days: "-3" gives "剩余：3天", "0" gives "剩余：0天"
                    // and "5" gives "逾期：5天".
                    tvWaitOverdueText2.setText(Integer.valueOf(dataBean.getDifferDay()) < 1 ? "剩余：" + Math.abs(Integer.valueOf(dataBean.getDifferDay())) + "天" : "逾期：" + Math.abs(Integer.valueOf(dataBean.getDifferDay())) + "天");
                    tvHandleDecText.setText(TextMessageUtils.TextviewUtils(dataBean.getBlqk()));

                    tvWaitTaskHandlerText.setText(TextMessageUtils.TextviewUtils(dataBean.getStfyCbrName()));

                    // Joins the assistants' user names with commas and no trailing comma, so two
                    // users A and B give "A,B"; a null or empty list shows "无".
                    String xieBanren = "";
                    if (dataBean.getXieBanList() != null) {
                        if (dataBean.getXieBanList().size() != 0) {
                            for (int i = 0; i < dataBean.getXieBanList().size(); i++) {
                                if (i < dataBean.getXieBanList().size() - 1) {
                                    xieBanren += dataBean.getXieBanList().get(i).getUserName() + ",";
                                } else {
                                    xieBanren += dataBean.getXieBanList().get(i).getUserName();
                                }

                            }

                        } else {
                            xieBanren = "无";
                        }


                    } else {
                        xieBanren = "无";
                    }


                    tvWaitTaskHandlerAssistText.setText(xieBanren);

                    // A non-empty file string such as "a.jpg,b.jpg" becomes two grid entries; a
                    // null or empty one leaves the grid empty and shows "无" instead.
                    String taskResultImg = dataBean.getBlFile();
                    if (taskResultImg != null && !taskResultImg.equals("")) {
                        String[] taskResultImgSplit = taskResultImg.split(",");
                        listTaskResult.addAll(Arrays.asList(taskResultImgSplit));
                        taskImageAdapter1.setNewData(listTaskResult);
                    } else {
                        tvTaskResultImg.setText("无");

                    }


                    // The text row under the result images is shown only when its content is
                    // non-null and non-empty.
                    if (dataBean.getBlFileContent() != null && !"".equals(dataBean.getBlFileContent())) {
                        tvTaskResultRec.setText(dataBean.getBlFileContent());
                        llTaskResultRec.setVisibility(View.VISIBLE);
                    } else {
                        llTaskResultRec.setVisibility(View.GONE);
                    }
                    tvTaskId.setText(dataBean.getWtNumber());
                    tvCaseAnhaoText.setText(dataBean.getAh());
                    tvWaitMeasureText.setText(dataBean.getEntrustedName());
                    tvWaitTaskDecText.setText(dataBean.getEntrustedContent());
                    tvWaitEndTermText.setText(dataBean.getEntrustedTerm());
                    // The same split-or-"无" handling as for the result files, applied to the task
                    // information files.
                    String taskInfoImg = dataBean.getStFile();

                    if (taskInfoImg != null && !taskInfoImg.equals("")) {
                        String[] taskInfoImgSplit = taskInfoImg.split(",");
                        listTaskInfo.addAll(Arrays.asList(taskInfoImgSplit));
                        taskImageAdapter2.setNewData(listTaskInfo);
                    } else {
                        tvTaskResultInfoImg.setText("无");
                    }

                    if (dataBean.getStFileContent() != null && !"".equals(dataBean.getStFileContent())) {
                        tvTaskInfoImgRec.setText(dataBean.getStFileContent());
                        llTaskInfoImgRec.setVisibility(View.VISIBLE);
                    } else {
                        llTaskInfoImgRec.setVisibility(View.GONE);
                    }

                    // The entrusting and entrusted court blocks below use the same
                    // label-plus-value formatting.
                    textviewWtbs.setText(dataBean.getWtNumber());
                    text3.setText(TextMessageUtils.TextviewUtils("委托法院：", dataBean.getWtfyName()));
                    text4.setText(TextMessageUtils.TextviewUtils("承办人：", dataBean.getWtfyCbrName()));
                    text5.setText(TextMessageUtils.TextviewUtils("联系电话：", dataBean.getWtfyCbrMobile()));
                    text6.setText(TextMessageUtils.TextviewUtils("委托日期：", dataBean.getWtDate()));


                    text7.setText(TextMessageUtils.TextviewUtils("受托法院：", dataBean.getStfyName()));
                    text8.setText(TextMessageUtils.TextviewUtils("承办人：", dataBean.getStfyCbrName()));
                    text9.setText(TextMessageUtils.TextviewUtils("联系电话：", dataBean.getStfyCbrMobile()));
                    text10.setText(TextMessageUtils.TextviewUtils("受托日期：", dataBean.getStDate()));


                    // An empty or missing history list hides the progress section and its jump
                    // label.
                    if (dataBean.getHistoryList() != null && dataBean.getHistoryList().size() != 0) {
                        taskProcessAdapter.setNewData(dataBean.getHistoryList());
                        taskProcessAdapter.setList(dataBean.getHistoryList());
                    } else {
                        llTaskProcessScroll.setVisibility(View.GONE);
                        tvTaskProcess.setVisibility(View.GONE);
                    }

                    //催办信息
                    if (dataBean.getExrwlzCbList() != null && dataBean.getExrwlzCbList().size() != 0) {
                        // The adapter gets the server list, and remindList receives the same
                        // entries in the same order, which is what replyRemind's position lookup
                        // relies on.
                        remindTaskAdapter.setNewData(dataBean.getExrwlzCbList());
                        remindList.addAll(dataBean.getExrwlzCbList());
                    } else {
                        llTaskRemindScroll.setVisibility(View.GONE);
                        tvRemind.setVisibility(View.GONE);
                    }

                    // With no return entries only the return header is hidden; the list just stays
                    // empty.
                    if (dataBean.getReturnList() != null && dataBean.getReturnList().size() != 0) {
                        taskBackAdapter.setNewData(dataBean.getReturnList());
                    } else {
                        tvTaskBackInfo.setVisibility(View.GONE);
                    }


                }
                // Runs whether or not data was present.
                disDialog();
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                // Dismisses the dialog first, then passes the error to BaseActivity's handleError.
                handleError(error);
            }
        }, EntrustDetailsBean.class);
    }

    //回复催办信息
    @Override
    public void replyRemind(int pos, String id, String reply) {
        // Called from a reminder row with its position, the reminder id and the typed reply.
        showDialog();
        HashMap map = new HashMap();
        map.put("id", id);
        map.put("hfnr", reply);
        // The request carries the reminder id, the reply text under "hfnr" and a fixed "cbly"
        // value of "2".
        map.put("cbly", "2");

        // Sent as a JSON body built by Gson, unlike the details request, which posts a map.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.REPLY, new Gson().toJson(map), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean info) {
                disDialog();
                CustomToast.showToast("回复成功");
                // Success only updates the local entry's reply text and rebinds the adapter; the
                // details are not fetched again.
                remindList.get(pos).setHfnr(reply);
                remindTaskAdapter.setNewData(remindList);
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                // Failure leaves remindList unchanged and only asks the user to reply again.
                CustomToast.showToast("回复失败，请再次回复");
            }
        }, ExecuteBaseBean.class);
    }
}
