/*
 * Runs a leader's workbench screen: a five-column grid of shortcut functions with badge counts, a
 * vertical list of dashboard cards, and a marquee that shows a lunar date string followed by
 * recent notice titles. The presenter fetches data and calls back into the view methods here,
 * which refill shared lists, update LayoutBean cards and set per-path badge numbers that are
 * summed and posted on EventBus. The function list and the card layout are saved per user in
 * SpUtils as Gson JSON. Edit mode shows every card for toggling and dragging; Complete saves the
 * layout and Back reloads the saved one. Tapping a shortcut goes through functionSkip, which maps
 * a path code to an activity, a web page with an encrypted token, or a server lookup before
 * navigating.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.FunctionControlBean;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.events.EventCalculateCount;
import com.sylavex.lawwisdom.execute.bean.DataExecuteBaseBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casedetail.CaseInfoFragment;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.caserelated.CaseRelatedActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckCaseActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckFaceRecognitionActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.common.LunarUtil;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.execute.me.MeFragment;
import com.sylavex.lawwisdom.execute.workbench.CaseNoteActivity;
import com.sylavex.lawwisdom.execute.workbench.CaseNoteDetailsActivity;
import com.sylavex.lawwisdom.execute.workbench.ForensicActivity;
import com.sylavex.lawwisdom.execute.workbench.ForensicRecordActivity;
import com.sylavex.lawwisdom.execute.workbench.FunctionManagerActivity;
import com.sylavex.lawwisdom.execute.workbench.FunctionTouchHelper;
import com.sylavex.lawwisdom.execute.workbench.IDragListener;
import com.sylavex.lawwisdom.execute.workbench.LawEnforcementRecordActivity;
import com.sylavex.lawwisdom.execute.workbench.MobileapprovalActivity;
import com.sylavex.lawwisdom.execute.workbench.NetcheckfeedbackActivity;
import com.sylavex.lawwisdom.execute.workbench.NetworkcontrolActivity;
import com.sylavex.lawwisdom.execute.workbench.NetworkinquiryActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectionActivity;
import com.sylavex.lawwisdom.execute.workbench.OnItemTouchCallbackListener;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationActivity;
import com.sylavex.lawwisdom.execute.workbench.PublicWebviewActivity;
import com.sylavex.lawwisdom.execute.workbench.TouchCallback;
import com.sylavex.lawwisdom.execute.workbench.UsageActivity;
import com.sylavex.lawwisdom.execute.workbench.adapter.LeaderFunctionAdapter;
import com.sylavex.lawwisdom.execute.workbench.adapter.WorkBenchAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.AnKuanDataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.DynamicBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecuteUsageBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.Function;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.GetJudgeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.LayoutBean;
import com.sylavex.lawwisdom.execute.workbench.bean.MyFunction;
import com.sylavex.lawwisdom.execute.workbench.bean.MyTeamMessageEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.NumberMessageEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.RealTimeDataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ToRelatedBean;
import com.sylavex.lawwisdom.execute.workbench.bean.UpdateFunBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkBenchCaseBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkBenchData;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkTeamBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkrefreshBean;
import com.sylavex.lawwisdom.execute.workbench.present.WorkBenchPresent;
import com.sylavex.lawwisdom.execute.workbench.view.WrokBenchView;
import com.sylavex.lawwisdom.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.command.myassist.MyAssistActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.activity.CaseAttentionListActivity;
import com.sylavex.lawwisdom.mvp.enforcementnotice.EnforcementnoticeActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.CommissonUnReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.GetMainNumBean;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling.CallingListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.CommissNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.OnDutyActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeRevicerDetailActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.NewLeaderMessageBoxActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStarNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskChangeActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.property.AscertainedPropertyListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.MeasureSHActivity;
import com.sylavex.lawwisdom.mvp.shanghai.remark.CaseRemarkActivitySH;
import com.sylavex.lawwisdom.mvp.trusteecourtenquiries.TrusteeCourtEnquiriesActivity;
import com.sylavex.lawwisdom.mvp.websearchfeedback.WebSearchFeedbackActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.update.uploadfile.ToUploadActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.RsaUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sunfusheng.marqueeview.MarqueeView;
import com.melvinex.android.zgydzx.utils.EntranceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (WrokBenchView), as the drag callback target for the card list
 * (OnItemTouchCallbackListener) and as the adapter's drag starter (IDragListener), so all three
 * kinds of callback work on the same layoutList and workBenchDataList.
 */
public class LeaderWorkbenchFragment extends MvpFragment<WorkBenchPresent> implements WrokBenchView, OnItemTouchCallbackListener, IDragListener {
    @BindView(R.id.recycle_function)
    RecyclerView recycleFunction;
    @BindView(R.id.recycle_bench)
    RecyclerView recycleBench;
    @BindView(R.id._iv_beanch_work_search)
    ImageView IvBeanchWorkSearch;
    private Unbinder bind;
    private Gson gson;
    private WorkBenchAdapter workBenchAdapter;
    private String userid;
    private LeaderFunctionAdapter functionAdapter;
    private Context mContext;
    /**
     * True only between the edit icon click and Back or Complete; while it is true, card clicks
     * toggle selection instead of navigating, and startDrag is allowed to begin a drag.
     */
    boolean isDrag = false;
    @BindView(R.id.iv_bench_work_edit)
    ImageView ivBenchWorkEdit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    @BindView(R.id.tv_tips)
    MarqueeView tvTips;
    /**
     * 近7天数据
     */
    private List<RealTimeDataBean.DataBean> realTimeDataBeans;
    /**
     * 最新动态
     */
    private List<DynamicBean.DataBean> dynamicBeanList;

    /**
     * Built once in initView with the court, grade, current time and token in its two URLs; card
     * types 3 and 8 both receive this same object.
     */
    private ExecuteUsageBean executeUsageBean;
    /**
     * 功能
     */
    private List<FunctionIconNameBean> functionIconNameBeans;
    /**
     * 工作台
     */
    private List<LayoutBean> layoutList;
    /**
     * Saved order and selection of every dashboard card, including unselected ones; it is what
     * gets written to SpUtils, while layoutList is what the adapter shows.
     */
    private List<WorkBenchData> workBenchDataList;
    /**
     * Fixed-size view of allFunctionPath, used only for indexOf lookups that turn a function path
     * into an index into allFunctionIcon.
     */
    private List<String> allStr;

    /**
     * Flattened copy of the admin function groups, where each group contributes a header entry
     * (item type 1) followed by the group itself (item type 2); it is saved under "all_function".
     */
    private List<FunctionAllBean.DataBean> allBeans;
    /**
     * Set once a card of type 9 exists in workBenchDataList, so setAdminFunction appends that card
     * at most one time.
     */
    private boolean isAddAnkuan;

    /**
     * Court grade as a string; the value "3" blocks the range switch on ll_this_court_change2 and
     * forces areaType "3" in setAnKuan.
     */
    private String grade;

    /**
     * Prefix of the per-user SpUtils key holding the shortcut function list as JSON; the user id
     * is appended to every read and write.
     */
    public static final String FUNCTION_EDIT_LEADER = "function_edit_leader";
    /**
     * Prefix of the per-user key holding workBenchDataList as JSON; Complete, first-time defaults
     * and the type 9 card insertion all write to it.
     */
    public static final String WORK_BENCH_ALL_LEADER = "work_bench_all_leader_194";
    /**
     * Prefix of the per-user flag written as "1" just before navigating to the other workbench and
     * reset to "0" in onResume.
     */
    public static final String WORK_SWITCH = "work_switch";
    public static final String WORK_TEAM = "work_team";

    @BindView(R.id.iv_click_more)
    ImageView ivClickMore;
    @BindView(R.id.e_tip_audio)
    ImageView eTipAudio;
    /**
     * Lunar date text computed once in initListen; it is always the first marquee entry, so notice
     * titles start at position 1.
     */
    private String dateStr;
    /**
     * Backing list for the marquee; it is cleared and rebuilt before each startWithList call so
     * the date stays first.
     */
    private List<String> messages;
    /**
     * Latest notices from setListByLastDays; marquee position n maps to entry n - 1, and the list
     * may be null until that callback arrives.
     */
    private List<MessageNoticeListBean.DataBean.ListBean> noticeData;
    private String courtId;
    private UserInfoBean userInfoBean;
    /**
     * Value of getIszhzxapp for the current user; setTaskUnRead compares it with "0" to choose
     * which task counters make up the badge.
     */
    private String typeUser;

    /**
     * Display titles kept next to the path table; the shown code of this class never reads it.
     */
    public static String[] allFunctionTitle = {"学习培训", "舆情监督", "法规检索", "案件查询", "委托事项", "常用工具", "节点采集", "执行留言", "执行线索", "更多", "执行会议",
            "指挥连线", "执法记录", "取证记录", "案件便签", "未上传", "关联案件", "任务流转", "执行协作", "领导信箱", "值班设置", "财产登记", "执行互动", "慧评拍", "联络工作", "本周计划",
            "期限预警", "流程公开", "待办事项", "网查反馈", "已查明财产", "案款监管", "个案笔记", "执行措施", "文书制作", "支付宝协查", "网络查询", "网络控制", "已查明财产", "网查反馈", "执行通知书", "受托法院查询"};
    /**
     * Path codes that act as the lookup key for icons; a path found at index i takes
     * allFunctionIcon[i], so the two arrays must stay in the same order and length.
     */
    public static String[] allFunctionPath = {"404", "405", "406", "206", "302", "403", "210", "208", "209", "0", "101", "102", "211", "203", "201", "202"
            , "207", "204", "301", "402", "401", "205", "212", "303", "407", "214", "215", "217", "218", "219", "230", "213", "222", "216", "221", "220", "231", "1301", "1302", "1401", "13012", "1501", "234"};
    /**
     * Icon resources aligned by index with allFunctionPath; any path missing from that array falls
     * back to e_leader_peixun wherever icons are re-mapped.
     */
    public static Integer[] allFunctionIcon = {R.drawable.e_leader_peixun, R.drawable.e_leader_pyuqing, R.drawable.e_leader_3, R.drawable.e_leader_4, R.drawable.e_leader_5, R.drawable.e_leader_6,
            R.drawable.e_leader_7, R.drawable.e_leader_8, R.drawable.e_leader_9, R.drawable.e_leader_more, R.drawable.e_leader_meeting, R.drawable.e_leader_12, R.drawable.e_leader_13, R.drawable.e_leader_14
            , R.drawable.e_leader_15, R.drawable.e_leader_16, R.drawable.e_leader_17, R.drawable.e_leader_18, R.drawable.e_leader_19, R.drawable.e_leader_mail, R.drawable.e_leader_21, R.drawable.e_leader_205,
            R.drawable.e_leader_212, R.drawable.e_leader_303, R.drawable.e_leader_lianluotai, R.drawable.e_leader_214, R.drawable.e_leader_215, R.drawable.e_leader_217, R.drawable.e_leader_218,
            R.drawable.e_leader_219, R.drawable.e_leader_230, R.drawable.e_leader_213, R.drawable.e_leader_212, R.drawable.e_leader_216,
            R.drawable.e_leader_221, R.drawable.e_leader_221, R.drawable.icon_leader_231,R.drawable.icon_leader_1301,R.drawable.icon_leader_1302,R.drawable.icon_leader_1401,R.drawable.icon_leader_13012,R.drawable.icon_leader_1501
            ,R.drawable.icon_leader_234};

    /**
     * Order matters here: EventBus is registered before the init calls so events posted during
     * setup are received, and the user id, court id and grade are read before initView, which uses
     * them in keys and URLs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.e_fragment_workbench_leader_layout, container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getContext();
        // The isRegistered check avoids a double registration if the view is created again while
        // the fragment object stays registered; onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        gson = new Gson();
        // Appending an empty string turns the id into text so it can be concatenated into SpUtils
        // keys and passed to presenter calls.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "";
        grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() + "";
        PLog.d("法院级别：：" + grade);
        initView();
        initListen();
        initData();
        // unit_code is only set after initData, and it is first read when path 301 calls
        // functionControl, which happens on a later tap.
        unit_code = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        return view;
    }

    /**
     * Waits one second, then sets the mailbox badge (path 402) from the count stored in
     * ContextApplicationLike, giving other screens time to update that shared value.
     */
    private void initNum() {
        Handler handler = new Handler();
        // The Handler is created on the calling thread, here the main thread through onResume, so
        // the runnable later touches the views on that thread.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFunctionNum(String.valueOf(402),ContextApplicationLike.MailBoxNum);
            }
        }, 1000);
    }

    /**
     * Builds both lists: the shortcut grid from saved JSON plus a server refresh, and the card
     * list from a saved layout or from defaults. It then wires every card click; most of those
     * clicks toggle selection in edit mode and navigate otherwise.
     */
    private void initView() {
        typeUser = ContextApplicationLike.getExecueUserInfo().getUser_info().getIszhzxapp();
        functionIconNameBeans = new ArrayList<>();
        String functionStr = SpUtils.getString(FUNCTION_EDIT_LEADER + userid, "");
        PLog.d(" functionStr " + functionStr);
        PLog.outPutLog("functionStr " + functionStr);
        // Arrays.asList gives a fixed-size view backed by the array, which is enough for the
        // indexOf lookups below.
        allStr = Arrays.asList(allFunctionPath);
        // With saved JSON the grid shows the cached list at once and asks the presenter to refresh
        // in cache mode; without it the list starts empty and is filled by loadNetworkData(false).
        if (!TextUtils.isEmpty(functionStr)) {
            if (gson == null) {
                gson = new Gson();
            }
            functionIconNameBeans = gson.fromJson(functionStr, new TypeToken<List<FunctionIconNameBean>>() {
            }.getType());
            for (FunctionIconNameBean iconBean : functionIconNameBeans) {
                // Icons are not trusted from the saved JSON; each one is rebuilt from the path
                // table, for example path "402" sits at index 19 and takes e_leader_mail, while an
                // unknown path such as "999" gets e_leader_peixun.
                int index = allStr.indexOf(iconBean.getPath());
                if (index == -1) {
                    iconBean.setIcon(R.drawable.e_leader_peixun);
                } else {
                    iconBean.setIcon(allFunctionIcon[index]);
                }
            }
            mvpPresenter.loadNetworkData(true);
        } else {
            mvpPresenter.loadNetworkData(false);
        }
        // A five-column grid that refuses vertical scrolling, so the grid is laid out to its full
        // height instead of scrolling inside itself.
        recycleFunction.setLayoutManager(new GridLayoutManager(mContext, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleFunction.setHasFixedSize(true);
        // Walks backwards so removing index i does not shift the entries still to be checked; it
        // drops path "233" and any entry whose path is empty.
        for (int i = functionIconNameBeans.size() - 1; i >= 0; i--) {
            if ("233".equals(functionIconNameBeans.get(i).getPath()) || TextUtils.isEmpty(functionIconNameBeans.get(i).getPath())) {
                functionIconNameBeans.remove(i);
            }
        }
        functionAdapter = new LeaderFunctionAdapter(R.layout.e_function_leader_layout, functionIconNameBeans);
        recycleFunction.setAdapter(functionAdapter);
        functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The case bean and measure bean are null here, so every function opens in its
                // no-case form, such as the case search screen instead of a case-specific page.
                functionSkip(functionIconNameBeans.get(position).getPath(), mContext, null, null);
            }
        });
        // Reads the saved card layout and the workbench version marker; the saved layout is used
        // only if both the function JSON exists and the marker equals
        // RESET_WORK_CONFIG_VERSION_LEADER.
        String workBenchAllStr = SpUtils.getString(WORK_BENCH_ALL_LEADER + userid, "");
        String SPresetWork = SpUtils.getString("workconfig" + userid, "");
        String workVersion = Constants.RESET_WORK_CONFIG_VERSION_LEADER;

        // When the marker differs from the current constant, the saved layout is discarded and
        // replaced by the defaults below, which also writes the new marker so the reset happens
        // only once per version.
        if (!TextUtils.isEmpty(functionStr) && SPresetWork.equals(workVersion)) {
            //当前版本已经初始化了工作台
            PLog.d("本地领导SPresetWork::" + SPresetWork + "-------版本workVersion:::" + workVersion);
            if (gson == null) {
                gson = new Gson();
            }
            workBenchDataList = gson.fromJson(workBenchAllStr, new TypeToken<List<WorkBenchData>>() {
            }.getType());
        } else {
            //当前版本没有初始化工作台,提供默认的工作台
            workBenchDataList = new ArrayList<>();
            // Defaults come from itemType {7, 3, 8, 6}, so a fresh user sees the real-time, usage,
            // target and dynamics cards in that order, all selected.
            for (int i = 0; i < itemType.length; i++) {
                WorkBenchData data = new WorkBenchData();
                data.setItemType(itemType[i]);
                data.setSelected(true);
                workBenchDataList.add(data);
            }
            PLog.d("本地领导默认resetWork::" + SPresetWork + "-------版本workVersion:::" + workVersion);
            // Saving the defaults right away lets recover, called when edit mode starts, find a
            // non-empty layout to rebuild from.
            SpUtils.putString(WORK_BENCH_ALL_LEADER + userid, gson.toJson(workBenchDataList));
            SpUtils.putString("workconfig" + userid, workVersion);
        }
        realTimeDataBeans = new ArrayList<>();
        dynamicBeanList = new ArrayList<>();
        long timeMillis = System.currentTimeMillis();
        // Both URLs carry the court, the current time in milliseconds and the session token; the
        // first also carries the grade and the second passes the court as "code".
        executeUsageBean = new ExecuteUsageBean(ExecuteConstants.HOST + "/statistics/#/statistics/ydzx?court=" + courtId + "&grade=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade()+"&date=" + timeMillis + "&token=" + ContextApplicationLike.token,
                ExecuteConstants.HOST + "/statistics/#/statistics/zxzx?code=" + courtId + "&date=" + timeMillis + "&token=" + ContextApplicationLike.token);
        layoutList = new ArrayList<>();
        // Each card gets the data object its type needs: 7 real-time list, 6 dynamics list, 3 and
        // 8 the usage URLs, 9 the case-fund data. setRealTime and setZXDT later refill the same
        // list objects in place with clear and addAll instead of assigning new lists.
        for (int j = 0; j < workBenchDataList.size(); j++) {
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setItemType(workBenchDataList.get(j).getItemType());
            if (workBenchDataList.get(j).getItemType() == 7) {
                layoutBean.setRealTimeList(realTimeDataBeans);
            } else if (workBenchDataList.get(j).getItemType() == 6) {
                layoutBean.setDynamicBeanList(dynamicBeanList);
            } else if (workBenchDataList.get(j).getItemType() == 3) {
                layoutBean.setExecuteUsageBean(executeUsageBean);
            } else if (workBenchDataList.get(j).getItemType() == 8) {
                layoutBean.setExecuteUsageBean(executeUsageBean);
            } else if (workBenchDataList.get(j).getItemType() == 9) {
                layoutBean.setAnkuan(anKuan);
            }
            // Only selected cards are shown outside edit mode, so positions in layoutList can
            // differ from positions in workBenchDataList until recover(true) rebuilds the full
            // list.
            if (workBenchDataList.get(j).isSelected()) {
                layoutList.add(layoutBean);
            }
        }
        // The third argument "1" is passed to WorkBenchAdapter as a plain string flag; the adapter
        // decides what it means.
        workBenchAdapter = new WorkBenchAdapter(getActivity(), layoutList, "1");
        recycleBench.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleBench.setAdapter(workBenchAdapter);
        workBenchAdapter.setIDragListener(this);
        // Drag and swipe are turned off at the helper level; dragging is started by hand through
        // startDrag when the adapter asks and edit mode is on.
        touchHelper = new FunctionTouchHelper(new TouchCallback(this));
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);
        touchHelper.attachToRecyclerView(recycleBench);
        // In edit mode recover(true) puts every card into layoutList in workBenchDataList order,
        // so toggling both lists at the same position updates the same card in each.
        workBenchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_work_bench_more_case:
                        // In edit mode this icon only flips the card's selection; otherwise it
                        // opens the case search screen.
                        if (isDrag) {
                            if (layoutList.get(position).isSelected()) {
                                layoutList.get(position).setSelected(false);
                                workBenchDataList.get(position).setSelected(false);
                            } else {
                                layoutList.get(position).setSelected(true);
                                workBenchDataList.get(position).setSelected(true);
                            }
                            workBenchAdapter.notifyDataSetChanged();
                        } else {
                            startActivity(new Intent(mContext, CaseSearchActivity.class));
                        }
                        break;
                    // These two ids flip selection whether or not edit mode is on, unlike the
                    // other ids, which check isDrag first.
                    case R.id.rv_selected:
                    case R.id.rv_orgin_bg:
                        if (layoutList.get(position).isSelected()) {
                            layoutList.get(position).setSelected(false);
                            workBenchDataList.get(position).setSelected(false);
                        } else {
                            layoutList.get(position).setSelected(true);
                            workBenchDataList.get(position).setSelected(true);
                        }
                        workBenchAdapter.notifyDataSetChanged();
                        break;
                    case R.id.tv_more1_case_num:
                    case R.id.ll_more1_case_num:
                        if (isDrag) {
                            return;
                        }
                        // Builds the same case-fund supervision link as path 213 in functionSkip:
                        // JSON with user id, court id and user type, RSA-encrypted with the public
                        // key, blanks stripped, then URL-encoded.
                        JSONObject param = new JSONObject();
                        int userType = ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType();
                        param.put("zybm", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                        param.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId());
                        param.put("type", userType);
                        String sourceToken = param.toString();
                        PLog.i("  sourceToken " + sourceToken);
                        try {
                            sourceToken = RsaUtils.encrypt(sourceToken, RsaUtils.getPublicKey(RsaUtils.publicKey));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        PLog.i("result =" + sourceToken);
                        // Whitespace is removed before URL encoding, so the encoded token carries
                        // no encoded spaces or line breaks from the encrypted text.
                        sourceToken = LawUtils.replaceBlank(sourceToken);
                        PLog.i("result replaceBlank=" + sourceToken);
                        try {
                            sourceToken = URLEncoder.encode(sourceToken, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String akjg;
                        // User type 1 opens the "/fg" route and every other type opens "/ld"; the
                        // token is also passed as its own extra.
                        if (userType == 1) {
                            akjg = ExecuteConstants.HOST_AKJG + "/#/fg?token=" + sourceToken;
                        } else {
                            akjg = ExecuteConstants.HOST_AKJG + "/#/ld?token=" + sourceToken;
                        }
                        Intent casehtghIntent = new Intent(mContext, PublicWebviewActivity.class);
                        casehtghIntent.putExtra("title", "案款监管");
                        casehtghIntent.putExtra("token", sourceToken);
                        casehtghIntent.putExtra("url", akjg);
                        startActivity(casehtghIntent);
                        break;
                    case R.id.tv_more1:
                        if (isDrag) {
                            if (layoutList.get(position).isSelected()) {
                                layoutList.get(position).setSelected(false);
                                workBenchDataList.get(position).setSelected(false);
                            } else {
                                layoutList.get(position).setSelected(true);
                                workBenchDataList.get(position).setSelected(true);
                            }
                            workBenchAdapter.notifyDataSetChanged();
                        } else {
                            Intent intentUsage = new Intent(mContext, UsageActivity.class);
                            startActivity(intentUsage);
                        }
                        break;
                    case R.id.ll_this_years_case_num:
                    case R.id.tv_this_years_case_num:
                        if (isDrag) {
                            return;
                        }
                        // Year, quarter and month set time_dimension to "1", "2" and "3" and keep
                        // the current statistics_Rang, so a later range switch reuses the last
                        // chosen period.
                        time_dimension = "1";
                        mvpPresenter.getAnKuan(userid, courtId, time_dimension, statistics_Rang);
                        break;
                    case R.id.ll_this_quarter_case_num:
                    case R.id.tv_this_quarter_case_num:
                        if (isDrag) {
                            return;
                        }
                        //季度
                        time_dimension = "2";
                        mvpPresenter.getAnKuan(userid, courtId, time_dimension, statistics_Rang);
                        break;
                    case R.id.ll_this_month_case_num:
                    case R.id.tv_this_month_case_num:
                        if (isDrag) {
                            return;
                        }
                        //月
                        time_dimension = "3";
                        mvpPresenter.getAnKuan(userid, courtId, time_dimension, statistics_Rang);
                        break;
                    case R.id.tv_more2:
                        if (isDrag) {
                            if (layoutList.get(position).isSelected()) {
                                layoutList.get(position).setSelected(false);
                                workBenchDataList.get(position).setSelected(false);
                            } else {
                                layoutList.get(position).setSelected(true);
                                workBenchDataList.get(position).setSelected(true);
                            }
                            workBenchAdapter.notifyDataSetChanged();
                        } else {
                            Intent intentTarget = new Intent(mContext, UsageActivity.class);
                            intentTarget.putExtra("target", "target");
                            startActivity(intentTarget);
                        }
                        break;
                    case R.id.tv_this_week_seven:
                        if (isDrag) {
                            if (layoutList.get(position).isSelected()) {
                                layoutList.get(position).setSelected(false);
                                workBenchDataList.get(position).setSelected(false);
                            } else {
                                layoutList.get(position).setSelected(true);
                                workBenchDataList.get(position).setSelected(true);
                            }
                            workBenchAdapter.notifyDataSetChanged();
                        } else {
                            // Changing scope here also matters for the result: setRealTime copies
                            // the current scope onto every type 7 card when the data arrives.
                            scope = "WEEK";
                            mvpPresenter.getRealTime(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), scope);
                        }
                        break;
                    case R.id.web_target:
                    case R.id.web_usage:
                        if (isDrag) {
                            if (layoutList.get(position).isSelected()) {
                                layoutList.get(position).setSelected(false);
                                workBenchDataList.get(position).setSelected(false);
                            } else {
                                layoutList.get(position).setSelected(true);
                                workBenchDataList.get(position).setSelected(true);
                            }
                            workBenchAdapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.tv_this_month_seven:
                        if (isDrag) {
                            if (layoutList.get(position).isSelected()) {
                                layoutList.get(position).setSelected(false);
                                workBenchDataList.get(position).setSelected(false);
                            } else {
                                layoutList.get(position).setSelected(true);
                                workBenchDataList.get(position).setSelected(true);
                            }
                            workBenchAdapter.notifyDataSetChanged();
                        } else {
                            scope = "MONTH";
                            mvpPresenter.getRealTime(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), scope);
                        }
                        break;
                    case R.id.tv_this_day_seven:
                        if (isDrag) {
                            if (layoutList.get(position).isSelected()) {
                                layoutList.get(position).setSelected(false);
                                workBenchDataList.get(position).setSelected(false);
                            } else {
                                layoutList.get(position).setSelected(true);
                                workBenchDataList.get(position).setSelected(true);
                            }
                            workBenchAdapter.notifyDataSetChanged();
                        } else {
                            scope = "DAY";
                            mvpPresenter.getRealTime(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), scope);
                        }
                        break;
                    // Range "1" is refused for grade "3" courts; for them setAnKuan also forces
                    // areaType to "3" whatever range was asked for.
                    case R.id.ll_this_court_change2:
                        if (isDrag) {
                            return;
                        }
                        if (!"3".equals(grade)) {
                            statistics_Rang = "1";
                            mvpPresenter.getAnKuan(userid, courtId, time_dimension, statistics_Rang);
                        }
                        break;
                    // Range "2" is allowed for every grade and is sent with the current
                    // time_dimension.
                    case R.id.ll_this_court_change1:
                        if (isDrag) {
                            return;
                        }
                        statistics_Rang = "2";
                        mvpPresenter.getAnKuan(userid, courtId, time_dimension, statistics_Rang);
                        break;
                }
            }
        });
        // A direct tap on a card body toggles it, except type 2, which is always kept and shows a
        // toast instead.
        workBenchAdapter.setOnClickListen(new WorkBenchAdapter.OnClickListen() {
            @Override
            public void onClick(int position) {
                // Type 2 is the card that holds the function icons; only recover and
                // setAdminFunction give it its function list.
                if (layoutList.get(position).getItemType() == 2) {
                    CustomToast.showToast("应用中心不可隐藏");
                    return;
                }
                if (layoutList.get(position).isSelected()) {
                    layoutList.get(position).setSelected(false);
                    workBenchDataList.get(position).setSelected(false);
                } else {
                    layoutList.get(position).setSelected(true);
                    workBenchDataList.get(position).setSelected(true);
                }
                workBenchAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * Default card types for a first layout; the order here is the on-screen order, and each value
     * is matched by the type checks in initView and recover.
     */
    private Integer[] itemType = {7, 3, 8, 6};
    private String[] functionTitle = {"学习培训", "舆情监督", "领导信箱", "执行会议", "更多"};
    private String[] functionPath = {"404", "405", "402", "101", "0"};

    /**
     * Sets the marquee to the lunar date and wires the edit, switch, back, complete, marquee and
     * more controls. The three exits from edit mode share the same view resets and differ only in
     * whether the layout is saved before recover(false).
     */
    private void initListen() {
        Date date = new Date();
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        LunarUtil lunarUtil = new LunarUtil(instance);
        // 默认显示农历
        dateStr = lunarUtil.getLunarString();

        // The marquee starts with only the date; notice titles are added when setListByLastDays
        // arrives.
        messages = new ArrayList<>();
        messages.add(dateStr);
        tvTips.startWithList(messages);
        //编辑
        addDisposable(RxView.clicks(ivBenchWorkEdit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // throttleFirst(2, SECONDS) on these click streams passes the first click and
                    // drops repeats within two seconds, so a double tap cannot enter or leave edit
                    // mode twice.
                    eTipAudio.setVisibility(View.INVISIBLE);
                    messages.clear();
                    messages.add("请勾选您所需要的工作台页面，默认全部选中。");
                    tvTips.startWithList(messages);
                    ivClickMore.setVisibility(View.GONE);
                    // Edit mode hides the switch and more controls and shows Back and Complete;
                    // recover(true) then lists every card, including hidden ones, so each can be
                    // re-selected.
                    isDrag = true;
                    ivBenchWorkEdit.setVisibility(View.GONE);
                    tvComplete.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvSwitch.setVisibility(View.GONE);
                    workBenchAdapter.setEnableDrag(isDrag);
                    recover(true);
                }));
        // Writes the switch flag before navigating so the flag is already set when the other
        // workbench screen starts.
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpUtils.putString(WORK_SWITCH + userid, "1");
                Navigation.findNavController(view).navigate(R.id.action_navigation_normal_to_leader);
            }
        });
        //back 和 完成
        addDisposable(RxView.clicks(ivBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    // Back discards changes: recover(false) reloads workBenchDataList from
                    // SpUtils, so toggles and moves made since entering edit mode are lost because
                    // only Complete writes them.
                    eTipAudio.setVisibility(View.VISIBLE);
                    messages.clear();
                    messages.add(dateStr);
                    if (noticeData != null) {
                        for (MessageNoticeListBean.DataBean.ListBean listBean : noticeData) {
                            messages.add(listBean.getEmnTheme());
                        }
                    }
                    tvTips.startWithList(messages);
                    if (messages.size() > 1) {
                        ivClickMore.setVisibility(View.VISIBLE);
                    } else {
                        ivClickMore.setVisibility(View.GONE);
                    }

                    isDrag = false;
                    ivBenchWorkEdit.setVisibility(View.VISIBLE);
                    tvComplete.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);



                    // The switch control is shown again only for user type 0; every other type
                    // leaves it hidden.
                    if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
                        tvSwitch.setVisibility(View.VISIBLE);
                    } else {
                        tvSwitch.setVisibility(View.GONE);
                    }

                    workBenchAdapter.setEnableDrag(isDrag);
                    recover(false);
                }));
        addDisposable(RxView.clicks(tvBack)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    eTipAudio.setVisibility(View.VISIBLE);
                    messages.clear();
                    messages.add(dateStr);
                    if (noticeData != null) {
                        for (MessageNoticeListBean.DataBean.ListBean listBean : noticeData) {
                            messages.add(listBean.getEmnTheme());
                        }
                    }
                    tvTips.startWithList(messages);
                    if (messages.size() > 1) {
                        ivClickMore.setVisibility(View.VISIBLE);
                    } else {
                        ivClickMore.setVisibility(View.GONE);
                    }
                    isDrag = false;
                    ivBenchWorkEdit.setVisibility(View.VISIBLE);
                    tvComplete.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);

                    if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
                        tvSwitch.setVisibility(View.VISIBLE);
                    } else {
                        tvSwitch.setVisibility(View.GONE);
                    }

                    workBenchAdapter.setEnableDrag(isDrag);
                    recover(false);
                }));
        addDisposable(RxView.clicks(tvComplete)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    eTipAudio.setVisibility(View.VISIBLE);
                    messages.clear();
                    messages.add(dateStr);
                    if (noticeData != null) {
                        for (MessageNoticeListBean.DataBean.ListBean listBean : noticeData) {
                            messages.add(listBean.getEmnTheme());
                        }
                    }
                    tvTips.startWithList(messages);
                    if (messages.size() > 1) {
                        ivClickMore.setVisibility(View.VISIBLE);
                    } else {
                        ivClickMore.setVisibility(View.GONE);
                    }
                    // Complete differs from Back only by this write; the in-memory order and
                    // selection are saved first, so the recover(false) below rebuilds from the
                    // edited state.
                    SpUtils.putString(WORK_BENCH_ALL_LEADER + userid, gson.toJson(workBenchDataList));
                    isDrag = false;
                    ivBenchWorkEdit.setVisibility(View.VISIBLE);
                    tvComplete.setVisibility(View.GONE);
                    tvBack.setVisibility(View.GONE);
                    ivBack.setVisibility(View.GONE);


                    if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
                        tvSwitch.setVisibility(View.VISIBLE);
                    } else {
                        tvSwitch.setVisibility(View.GONE);
                    }

                    workBenchAdapter.setEnableDrag(isDrag);
                    recover(false);
                }));
        // Marquee position 0 is the date and is ignored; position n opens notice n - 1 by its
        // emnId.
        tvTips.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                if (position == 0) {
                    return;
                }
                String id = "";
                // If noticeData is null or shorter than expected, the exception is caught, the id
                // stays empty, and the tap does nothing.
                try {
                    id = noticeData.get(position - 1).getEmnId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(id)) {
                    return;
                }
                Intent intent = new Intent(mContext, MessageNoticeRevicerDetailActivity.class);
                intent.putExtra("emnId", id);
                startActivity(intent);
            }
        });
        addDisposable(RxView.clicks(ivClickMore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Opens the full notice list; the icon is visible only when the marquee holds
                    // more than the date line.
                    Intent intent = new Intent(mContext, MessageNoticeListActivity.class);
                    mContext.startActivity(intent);
                }));

    }


    /**
     * Starts the first loads: admin function permissions, real-time data for the default "MONTH"
     * scope, notices with "0" as the second argument, and case-fund data with time_dimension "1"
     * and statistics_Rang "1".
     */
    private void initData() {
        mvpPresenter.adminFunction();

        //近七天
        mvpPresenter.getRealTime(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), scope);
        mvpPresenter.getListByLastDays(userid, "0");
        mvpPresenter.getAnKuan(userid, courtId, time_dimension, statistics_Rang);

    }


    @Override
    protected WorkBenchPresent createPresenter() {
        return new WorkBenchPresent(this);
    }

    @Override
    public void addNewJudgeRecord(String bean) {

    }

    @Override
    public void getJudgeRecord(GetJudgeBean bean) {

    }

    /**
     * Starts as an empty object so type 9 cards built before the first response still get a
     * non-null value.
     */
    private AnKuanDataBean.DataBean anKuan = new AnKuanDataBean.DataBean();

    /**
     * Stores the new case-fund data, labels it with the requested period and range, and points
     * every type 9 card at it before redrawing.
     */
    @Override
    public void setAnKuan(AnKuanDataBean.DataBean bean, String dateType, String areaType) {

        anKuan = bean;
        bean.setDateType(dateType);
        bean.setAreaType(areaType);
        // Grade "3" overrides the range label with "3" no matter which range was requested.
        if ("3".equals(grade)) {
            bean.setAreaType("3");
        }
        for (LayoutBean layoutBean : layoutList) {
            if (layoutBean.getItemType() == 9) {
                layoutBean.setAnkuan(anKuan);
            }
        }
        workBenchAdapter.notifyDataSetChanged();

    }

    /**
     * Turns the server's function items into grid entries. In cache mode it builds a separate list
     * and replaces the shown list only if its JSON differs from the saved JSON; otherwise it
     * appends straight into the shown list. The More entry is always appended last and the result
     * is saved.
     */
    @Override
    public void loadNetworkData(MyFunction myFunction, boolean isCache) {
        // Any exception, for example a non-numeric id in Long.parseLong, is only logged, and the
        // remaining steps, including the save, are skipped.
        try{
            //装所有获取到的数据
            List<MyFunction.FunctionItem> datas = myFunction.getData();
            List<FunctionIconNameBean> tempList = new ArrayList<>();
            PLog.d("myFunctions = " + datas.toString());
            //去重
            List<MyFunction.FunctionItem> result = new ArrayList<>(new HashSet<MyFunction.FunctionItem>(datas));
            //根据sort值进行排列
            Collections.sort(result, (o1, o2) -> o1.getSort() - o2.getSort());
            // The comparator subtracts sort values, so lower sort values come first; for example
            // sorts 3, 1, 2 give the order 1, 2, 3.
            int size = result.size();
            PLog.d("myFunctions distinct= " + result.toString());
            PLog.d("hasCache = " + isCache);
            PLog.d("before tempList = " + tempList.toString());
            PLog.d("before functionIconNameBeans = " + functionIconNameBeans.toString());
            for (int i = 0; i < size; i++)
            {

                MyFunction.FunctionItem functionItem = result.get(i);

                FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
                functionIconNameBean.setTitle(functionItem.getName());
                functionIconNameBean.setId(Long.parseLong(functionItem.getId()));
                functionIconNameBean.setSort(functionItem.getSort());

                // An item matches an enum constant by id, by path code or by name; if several
                // constants match, the last match in Function.values() order sets the icon and
                // path.
                for (Function function : Function.values())
                {
                    // An item matching no constant keeps a null path and icon; such entries map to
                    // the default icon below and are dropped by the empty-path filter the next
                    // time initView loads them.
                    if (TextUtils.equals(function.getFunId(), functionItem.getId())  || TextUtils.equals(function.getFunCode(),functionItem.getPath())|| TextUtils.equals(function.getFunName(), functionItem.getName()))
                    {
                        functionIconNameBean.setIcon(function.getFunIconResId());
                        functionIconNameBean.setPath(function.getFunCode());

                    }
                }
                if (isCache) {
                    tempList.add(functionIconNameBean);
                } else {
                    functionIconNameBeans.add(functionIconNameBean);
                }

            }
            // The More entry always comes from Function.MORE and goes last; setAdminFunction
            // relies on this when it keeps the final entry without a permission check.
            FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
            functionIconNameBean.setPath(Function.MORE.getFunCode());
            functionIconNameBean.setIcon(Function.MORE.getFunIconResId());
            functionIconNameBean.setTitle(Function.MORE.getFunName());
            functionIconNameBean.setId(Long.parseLong(Function.MORE.getFunId()));
            // The comparison is done on JSON that still holds the enum icons, because icons are
            // re-mapped only after the decision and after remoteJson is built.
            if (isCache) {
                tempList.add(functionIconNameBean);
                String localJson = SpUtils.getString(FUNCTION_EDIT_LEADER + userid, "");
                String remoteJson = gson.toJson(tempList);
                if (!TextUtils.equals(localJson, remoteJson)) {
                    // clear and addAll keep the same list object, so anything holding a reference
                    // to functionIconNameBeans sees the new entries.
                    functionIconNameBeans.clear();
                    functionIconNameBeans.addAll(tempList);
                    PLog.d("更新了缓存");
                    for (FunctionIconNameBean iconBean : functionIconNameBeans) {
                        int index = allStr.indexOf(iconBean.getPath());
                        if (index == -1) {
                            iconBean.setIcon(R.drawable.e_leader_peixun);
                        } else {
                            iconBean.setIcon(allFunctionIcon[index]);
                        }
                    }
                    SpUtils.putString(FUNCTION_EDIT_LEADER + userid, remoteJson);
                }
            } else {
                // In the non-cache path the items were already appended directly, so only More is
                // added here before the icons are re-mapped from the path table and the list is
                // saved.
                functionIconNameBeans.add(functionIconNameBean);
                for (FunctionIconNameBean iconBean : functionIconNameBeans) {
                    int index = allStr.indexOf(iconBean.getPath());
                    if (index == -1) {
                        iconBean.setIcon(R.drawable.e_leader_peixun);
                    } else {
                        iconBean.setIcon(allFunctionIcon[index]);
                    }
                }
                SpUtils.putString(FUNCTION_EDIT_LEADER + userid, gson.toJson(functionIconNameBeans));
            }

            PLog.d("after tempList = " + tempList.toString());
            PLog.d("after functionIconNameBeans = " + functionIconNameBeans.toString());
            PLog.d("after functionIconNameBeans = " + functionIconNameBeans.toString());
            PLog.outPutLog("after functionIconNameBeans = " + functionIconNameBeans.toString());
        }catch (Exception e){
            PLog.outPutLog("after functionIconNameBeans Exception = " + e.getMessage());
        }
    }
    @Override
    public void setCaseClose() {

    }




    /**
     * Rebuilds the marquee as the date followed by each notice theme; the more icon is shown only
     * when at least one notice exists.
     */
    @Override
    public void setListByLastDays(List<MessageNoticeListBean.DataBean.ListBean> noticeData) {
        this.noticeData = noticeData;
        // Null and empty lists are treated the same: the marquee falls back to the date alone.
        if (noticeData == null || noticeData.size() == 0) {
            ivClickMore.setVisibility(View.GONE);
            messages.clear();
            messages.add(dateStr);

        } else {
            ivClickMore.setVisibility(View.VISIBLE);
            messages.clear();
            messages.add(dateStr);
            if (this.noticeData != null) {
                for (MessageNoticeListBean.DataBean.ListBean listBean : this.noticeData) {
                    messages.add(listBean.getEmnTheme());
                }
            }
        }
        tvTips.startWithList(messages);
    }


    /**
     * Replaces the real-time data in the shared list and tags each type 7 card with the scope that
     * was current when the data arrived.
     */
    @Override
    public void setRealTime(RealTimeDataBean bean) {
        // Empty or missing data is ignored, so the card keeps its previous values instead of going
        // blank.
        if (bean.getData() == null || bean.getData().size() == 0) {
            return;
        }
        // The list is refilled in place because the type 7 cards were given this same list object
        // in initView and recover.
        realTimeDataBeans.clear();
        realTimeDataBeans.addAll(bean.getData());
        for (LayoutBean layoutBean : layoutList) {
            if (layoutBean.getItemType() == 7) {
                layoutBean.setScope(scope);
            }
        }
        workBenchAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the path 202 badge to pending uploads plus the server's bound total, and publishes that
     * sum as the global FunctionNum and as event type 9.
     */
    @Override
    public void setUploadAndBind(ToRelatedBean bean) {
        bindNum = bean.getData().getTotal();
        // This first update still uses the previous upload list, so the badge may show the old sum
        // until the database query below refreshes it.
        setFunctionNum(String.valueOf(202), this.bean.size() + bindNum);
        // Reads this user's upload tasks in state 1 from the local database on the calling thread;
        // their count is added to bindNum, for example 3 tasks and 2 bound give 5.
        List<UploadFileTaskBean> byState = AppDatabase.getSingleton(mContext).getUploadFileDao().getByState(1, userid);
        this.bean = byState;
        // A null or empty result counts as zero uploads, so the badge equals bindNum alone.
        if (byState != null && byState.size() > 0) {
            setFunctionNum(String.valueOf(202), this.bean.size() + bindNum);
            ContextApplicationLike.FunctionNum = this.bean.size() + bindNum;
            EventBus.getDefault().post(new NumberMessageEvent(this.bean.size() + bindNum, 9));
        } else {
            setFunctionNum(String.valueOf(202), bindNum + 0);
            ContextApplicationLike.FunctionNum = bindNum + 0;
            EventBus.getDefault().post(new NumberMessageEvent(bindNum + 0, 9));
        }

    }

    /**
     * Bound total from the last setUploadAndBind response; it is added to the local upload count.
     */
    private int bindNum;//绑定总数量
    /**
     * Last upload tasks read from the database; it starts as an empty list so the first size()
     * call is safe.
     */
    private List<UploadFileTaskBean> bean = new ArrayList<>();

    @Override
    public void setCorrlateCaseNumber(GetCaseListNumberBean bean) {

    }


    @Override
    public void setPageCaseManagerData(WorkBenchCaseBean bean) {

    }

    /**
     * Sets the path 404 badge; both branches end up passing the same value, so zero clears the
     * badge.
     */
    @Override
    public void setTakeExamNums(int num) {
        if (num != 0)
            setFunctionNum(String.valueOf(404), num);
        else
            setFunctionNum(String.valueOf(404), 0);
        PLog.d("setTakeExamNumsL" + num);
    }

    /**
     * Path 405 badge; the event type 1 post lets other screens mirror the count.
     */
    @Override
    public void setYQNumber(int num) {
        setFunctionNum(String.valueOf(405), num);
        EventBus.getDefault().post(new NumberMessageEvent(num, 1));
    }

    /**
     * Real-time scope sent with getRealTime; it starts at "MONTH" and is changed by the day, week
     * and month taps.
     */
    private String scope = "MONTH";

    /**
     * Filters the shortcut grid down to functions the admin response grants, and adds a type 9
     * case-fund card when a child with path 213 is present. It also raises two static visibility
     * flags and saves a flattened function tree for other screens.
     */
    @Override
    public void setAdminFunction(FunctionAllBean bean) {
        List<FunctionAllBean.DataBean> data = bean.getData();
        if (data == null || data.size() == 0) {
            return;
        }
        // Each group is stored twice in a row: a header holding only its name, then the group with
        // item type 2.
        allBeans = new ArrayList<>();
        for (FunctionAllBean.DataBean dataBean : bean.getData()) {
            FunctionAllBean.DataBean titleItem = new FunctionAllBean.DataBean();
            titleItem.setItemType(1);
            titleItem.setName(dataBean.getName());
            allBeans.add(titleItem);
            dataBean.setItemType(2);
            allBeans.add(dataBean);
        }
        SpUtils.putString("all_function", gson.toJson(allBeans));

        // Records whether the saved layout already has a type 9 card so the insertion below runs
        // at most once.
        for (int i = 0; i < workBenchDataList.size(); i++) {
            if (9 == workBenchDataList.get(i).getItemType()) {
                isAddAnkuan = true;
            }

        }

        // Collects the functions that survive the permission check; the last shown entry is added
        // after the loop without a check.
        List<FunctionIconNameBean> functionIconNameBeans1 = new ArrayList<>();

        //嵌套遍历获取中间权限菜单并保存
        for (FunctionIconNameBean iconBean_1 : functionIconNameBeans) {

            // Groups with no children are skipped, so their paths neither keep any function nor
            // set the flags below.
            for (FunctionAllBean.DataBean dataBean : bean.getData()) {

                List<FunctionAllBean.DataBean.ChildrenBean> children = dataBean.getChildren();
                //判空
                if (children.size() == 0)
                    continue;

                // Paths "212" and "210" on a group set static flags on MeFragment and
                // CaseInfoFragment; the flags are only ever set to 1 here and never reset in this
                // class.
                if (dataBean.getPath().equals("212"))
                    MeFragment.visiable = 1;
                if (dataBean.getPath().equals("210"))
                    CaseInfoFragment.jdcj_visiable = 1;

                for (FunctionAllBean.DataBean.ChildrenBean childrenBean : children) {

                    // A function is kept when its path equals a child's path; break stops scanning
                    // that group once the function is kept.
                    if (!TextUtils.isEmpty(iconBean_1.getPath()) && !TextUtils.isEmpty(childrenBean.getPath())
                            && iconBean_1.getPath().equals(childrenBean.getPath())) {
                        functionIconNameBeans1.add(iconBean_1);
                        break;
                    } else if ("213".equals(childrenBean.getPath()) && !isAddAnkuan) {

                        // A child with path 213 adds a selected type 9 card to both lists, saves
                        // the layout and redraws; isAddAnkuan makes this happen once at most.
                        LayoutBean layoutBean = new LayoutBean();
                        layoutBean.setItemType(9);
                        layoutBean.setAnkuan(anKuan);
                        layoutList.add(layoutBean);
                        isAddAnkuan = true;

                        WorkBenchData data1 = new WorkBenchData();
                        data1.setItemType(9);
                        data1.setSelected(true);
                        workBenchDataList.add(data1);
                        SpUtils.putString(WORK_BENCH_ALL_LEADER + userid, gson.toJson(workBenchDataList));
                        PLog.e("领导案款：：" + layoutList.toString());
                        workBenchAdapter.notifyDataSetChanged();
                    }
                }

            }
        }
        //判空
        if (functionIconNameBeans == null || functionIconNameBeans.size() == 0)
            return;
        //保留最后一项菜单
        functionIconNameBeans1.add(functionIconNameBeans.get(functionIconNameBeans.size() - 1));


        //数量一致时不做更新
        if (functionIconNameBeans1.size() == functionIconNameBeans.size())
            return;


        //全部赋新值
        functionIconNameBeans = functionIconNameBeans1;
        // The type 2 card, when present, receives the filtered list, and type 9 cards are pointed
        // at the current case-fund data.
        for (LayoutBean layoutBean : layoutList) {

            if (layoutBean.getItemType() == 2) {
                layoutBean.setFunctionIconNameBeans(functionIconNameBeans);
            } else if (layoutBean.getItemType() == 9) {

                layoutBean.setAnkuan(anKuan);
            }

        }


        // Both adapters get the filtered data, and it is saved whether or not a saved value
        // existed, since both branches write the same JSON.
        workBenchAdapter.setNewData(layoutList);
        functionAdapter.setNewData(functionIconNameBeans);
        if (!TextUtils.isEmpty(SpUtils.getString(FUNCTION_EDIT_LEADER + userid, ""))) {
            SpUtils.putString(FUNCTION_EDIT_LEADER + userid, gson.toJson(functionIconNameBeans));
        } else {
            SpUtils.putString(FUNCTION_EDIT_LEADER + userid, gson.toJson(functionIconNameBeans));
        }


    }

    /**
     * Unregisters from EventBus to match the registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Reacts to any posted List of FunctionIconNameBean: the posted list is not read. The saved
     * JSON is reloaded, icons are re-mapped from the path table, the grid is refreshed and the
     * list is sent to the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maninThord(List<FunctionIconNameBean> list) {
        // With no saved JSON nothing changes, so an event that arrives before the first save is
        // ignored.
        String event = SpUtils.getString(FUNCTION_EDIT_LEADER + userid, "");
        PLog.d(" event " + event);
        if (TextUtils.isEmpty(event)) {
            return;
        }
        // The old list is emptied before the reference is replaced, so any other holder of that
        // old list sees it empty.
        functionIconNameBeans.clear();
        if (gson == null) {
            gson = new Gson();
        }
        functionIconNameBeans = gson.fromJson(event, new TypeToken<List<FunctionIconNameBean>>() {
        }.getType());
        for (FunctionIconNameBean iconBean : functionIconNameBeans) {
            int index = allStr.indexOf(iconBean.getPath());
            if (index == -1) {
                iconBean.setIcon(R.drawable.e_leader_peixun);
            } else {
                iconBean.setIcon(allFunctionIcon[index]);
            }
        }
        functionAdapter.setNewData(functionIconNameBeans);
        // The server update runs after the grid changes and its result is not awaited; the
        // callbacks in updateToServer ignore the outcome.
        updateToServer(functionIconNameBeans);


    }

    /**
     * The dynamics list is refilled in place because the type 6 cards hold this same list object.
     */
    @Override
    public void setZXDT(DynamicBean dynamicBean) {
        dynamicBeanList.clear();
        dynamicBeanList.addAll(dynamicBean.getData());
        workBenchAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadMainNum(int num, GetMainNumBean bean) {

    }

    /**
     * Null data and a zero count both clear the path 302 badge, reset the global count and post
     * event type 7 with 0.
     */
    @Override
    public void setCommissonUnRead(CommissonUnReadBean bean) {
        if (bean.getData() != null && bean.getData().getCount() != 0) {
            setFunctionNum(String.valueOf(302), bean.getData().getCount());
            ContextApplicationLike.CommissonUnRead = bean.getData().getCount();
            EventBus.getDefault().post(new NumberMessageEvent(bean.getData().getCount(), 7));
        } else {
            setFunctionNum(String.valueOf(302), 0);
            ContextApplicationLike.CommissonUnRead = 0;
            EventBus.getDefault().post(new NumberMessageEvent(0, 7));
        }


    }




    /**
     * Each time the screen becomes visible, the switch flag goes back to "0", dynamics are
     * reloaded, a team event with value 3 is posted, and the mailbox badge is refreshed one second
     * later.
     */
    @Override
    public void onResume() {
        super.onResume();
        SpUtils.putString(WORK_SWITCH + userid, "0");

        //最新动态
        mvpPresenter.getZXDT("0");
        // Posts MyTeamMessageEvent(3) for whichever subscribers handle team updates; this class
        // has no subscriber for it.
        EventBus.getDefault().post(new MyTeamMessageEvent(3));
        initNum();
    }

    /**
     * Computes the path 204 badge from different counters depending on typeUser, stores it
     * globally and posts event type 6.
     */
    @Override
    public void setTaskUnRead(TaskUnRead unRead) {
        if ("0".equals(typeUser)) {
            int todo = unRead.getData() != null ? unRead.getData().getTodo() + unRead.getData().getDone() + unRead.getData().getCreate() : 0;
            if (unRead.getData() != null && todo != 0) {
                setFunctionNum(String.valueOf(204), todo);
                ContextApplicationLike.StUnRead = todo;
                EventBus.getDefault().post(new NumberMessageEvent(todo, 6));
            } else {
                setFunctionNum(String.valueOf(204), 0);
                ContextApplicationLike.StUnRead = 0;
                EventBus.getDefault().post(new NumberMessageEvent(0, 6));
            }
        } else {
            // Other user types use done + wait, for example 4 + 1 = 5; a sum of zero clears the
            // badge just like null data.
            int num = unRead.getData() != null ? unRead.getData().getDone() + unRead.getData().getWait() : 0;
            if (unRead.getData() != null && num != 0) {
                setFunctionNum(String.valueOf(204), num);
                ContextApplicationLike.StUnRead = num;
                EventBus.getDefault().post(new NumberMessageEvent(num, 6));
            } else {
                setFunctionNum(String.valueOf(204), 0);
                ContextApplicationLike.StUnRead = 0;
                EventBus.getDefault().post(new NumberMessageEvent(0, 6));
            }
        }
    }

    /**
     * Sets the command-link badge (path 102) from Command and the meeting badge (path 101) from
     * Conference; only the meeting count is stored globally and posted as event type 8.
     */
    @Override
    public void getLeaveTraceCount(GetLeaveTraceingCount bean) {
        if (bean != null && bean.data != null) {

            // A value counts only if it is non-empty and not "0"; otherwise the badge is set to 0.
            // The text is parsed with Integer.valueOf.
            if (bean.data.Command != null && !TextUtils.isEmpty(bean.data.Command) && !"0".equals(bean.data.Command)) {
                setFunctionNum(String.valueOf(102), Integer.valueOf(TextUtils.isEmpty("" + bean.data.Command) ? "0" : bean.data.Command));

            } else {
                setFunctionNum(String.valueOf(102), 0);
            }
            if (bean.data.Conference != null && !TextUtils.isEmpty(bean.data.Conference) && !"0".equals(bean.data.Conference)) {
                setFunctionNum(String.valueOf(101), Integer.valueOf(TextUtils.isEmpty("" + bean.data.Conference) ? "0" : bean.data.Conference + ""));
                ContextApplicationLike.LeaveTraceingCount = Integer.valueOf(TextUtils.isEmpty("" + bean.data.Conference) ? "0" : bean.data.Conference + "");
                EventBus.getDefault().post(new NumberMessageEvent(Integer.valueOf(!TextUtils.isEmpty("" + bean.data.Conference) ? bean.data.Conference + "" : "0"), 8));
            } else {
                setFunctionNum(String.valueOf(101), 0);
                ContextApplicationLike.LeaveTraceingCount = 0;
                EventBus.getDefault().post(new NumberMessageEvent(0, 8));
            }
        }
    }


    /**
     * Path 402 badge with event type 4; both branches pass the same number, so zero clears it.
     */
    @Override
    public void setBoxNumber(int num) {
        if (num != 0) {
            setFunctionNum(String.valueOf(402), num);
            EventBus.getDefault().post(new NumberMessageEvent(num, 4));
        } else {
            setFunctionNum(String.valueOf(402), 0);
            EventBus.getDefault().post(new NumberMessageEvent(0, 4));
        }

    }

    /**
     * Path 208 badge with event type 3.
     */
    @Override
    public void setMesNumber(int num) {
        setFunctionNum(String.valueOf(208), num);
        EventBus.getDefault().post(new NumberMessageEvent(num, 3));

    }

    /**
     * Path 209 badge with event type 2.
     */
    @Override
    public void setClueNumber(int num) {
        setFunctionNum(String.valueOf(209), num);
        EventBus.getDefault().post(new NumberMessageEvent(num, 2));
    }

    @Override
    public void setHuiPingpai(int num) {
        if (num != 0) {
            setFunctionNum(String.valueOf(303), num);
        } else {
            setFunctionNum(String.valueOf(303), 0);
        }

    }

    /**
     * Puts the number on every entry whose path matches, redraws the grid, then posts the sum of
     * all badges as EventCalculateCount; for example badges 2, 0 and 5 post 7.
     */
    private void setFunctionNum(String path, int number) {
        for (int i = 0; i < functionIconNameBeans.size(); i++) {
            if (path.equals(functionIconNameBeans.get(i).getPath())) {
                functionIconNameBeans.get(i).setNumber(number);
            }
        }
        functionAdapter.notifyDataSetChanged();
        // The total is recomputed over all entries on each call, so a badge set to 0 lowers the
        // posted sum at once.
        int tolNum = 0;
        for (int i = 0; i < functionIconNameBeans.size(); i++) {
            tolNum += functionIconNameBeans.get(i).getNumber();
        }
        EventCalculateCount e = new EventCalculateCount(tolNum);
        EventBus.getDefault().post(e);
        PLog.i("dev.alpha", "leader tolNum" + tolNum);
    }

    /**
     * Positions outside layoutList are ignored.
     */
    @Override
    public void onSwiped(int position) {
        if (layoutList != null && position >= 0 && position < layoutList.size()) {
            layoutList.remove(position);
            workBenchAdapter.notifyItemRemoved(position);
        }
    }

    /**
     * Swaps the shown list and the saved list together so the order written by Complete follows
     * the drag; both indices must be inside layoutList.
     */
    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        if (layoutList == null || layoutList.size() == 0) {
            return false;
        }
        if (srcPosition >= 0 && srcPosition < layoutList.size() && targetPosition < layoutList.size()) {
            Collections.swap(layoutList, srcPosition, targetPosition);
            Collections.swap(workBenchDataList, srcPosition, targetPosition);
            workBenchAdapter.notifyItemMoved(srcPosition, targetPosition);
            return true;
        }
        return false;
    }

    /**
     * Drags start only in edit mode, after a 70 ms vibration as feedback.
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        if (isDrag) {
            Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(70);
            touchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Created in initView and attached to recycleBench; startDrag depends on it.
     */
    FunctionTouchHelper touchHelper;

    /**
     * Rebuilds the cards from the saved layout JSON; all = true includes unselected cards with
     * their selected flag, for editing, while false keeps only selected ones. An empty saved value
     * leaves everything as it is.
     */
    public void recover(boolean all) {
        String workBenchAllStr = SpUtils.getString(WORK_BENCH_ALL_LEADER + userid, "");
        if (!TextUtils.isEmpty(workBenchAllStr)) {
            if (gson == null) {
                gson = new Gson();
            }
            // workBenchDataList is replaced from storage here, which is why leaving edit mode with
            // Back drops unsaved changes.
            workBenchDataList = gson.fromJson(workBenchAllStr, new TypeToken<List<WorkBenchData>>() {
            }.getType());
            layoutList.clear();
            for (int j = 0; j < workBenchDataList.size(); j++) {
                LayoutBean layoutBean = new LayoutBean();
                layoutBean.setItemType(workBenchDataList.get(j).getItemType());
                // The selected flag is copied onto each card so the adapter can show its state in
                // edit mode.
                layoutBean.setSelected(workBenchDataList.get(j).isSelected());
                if (workBenchDataList.get(j).getItemType() == 7) {
                    layoutBean.setRealTimeList(realTimeDataBeans);
                } else if (workBenchDataList.get(j).getItemType() == 6) {
                    layoutBean.setDynamicBeanList(dynamicBeanList);
                } else if (workBenchDataList.get(j).getItemType() == 2) {
                    layoutBean.setFunctionIconNameBeans(functionIconNameBeans);
                } else if (workBenchDataList.get(j).getItemType() == 3) {
                    layoutBean.setExecuteUsageBean(executeUsageBean);
                } else if (workBenchDataList.get(j).getItemType() == 8) {
                    layoutBean.setExecuteUsageBean(executeUsageBean);
                } else if (workBenchDataList.get(j).getItemType() == 9) {
                    layoutBean.setAnkuan(anKuan);
                }
                // Only in this branch do positions in layoutList and workBenchDataList line up one
                // to one, which the toggle handlers rely on.
                if (all) {
                    layoutList.add(layoutBean);
                } else {
                    if (workBenchDataList.get(j).isSelected()) {
                        layoutList.add(layoutBean);
                    }
                }
            }
            workBenchAdapter.setNewData(layoutList);
        }
    }

    /**
     * Case picked for the assist flow; path 301 fills it when a case bean is given, and
     * junmToAssistActivity reads it.
     */
    CaseDetailBean caseBean;
    /**
     * Assist label chosen in setFunctionControl and appended to the refusal toast in
     * junmToAssistActivity.
     */
    private String assistStr;

    /**
     * 功能跳转
     */
    public void functionSkip(String path, Context mContext, ExecuteCaseListBean.DataBean.RecordsBean bean, ExexutiveMeasureBean.DataBean itemBean) {
        // An empty path only shows a toast; every other path goes through the switch, and an
        // unmatched path does nothing.
        if (TextUtils.isEmpty(path)) {
            CustomToast.showToastMultipleClicks("数据异常，请联系管理人员");
            return;
        }
        switch (path) {
            case "404":
                // The flag defaults to true, so unless it was saved as false, training opens
                // through EntranceUtil with a Base64 token built as courtId##userId.
                if (AESSPUtils.getBoolean(Constants.GETTRAININGVERSION, true)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId());
                    stringBuilder.append("##");
                    stringBuilder.append(ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                    String sourceToken = stringBuilder.toString();
                    PLog.i("dev.beta" , " token = " +sourceToken);
                    try {
                        // Any Throwable from starting the external entrance is caught and printed,
                        // so a failure there leaves the user on this screen.
                        EntranceUtil.StartApp(mContext, Base64.encodeToString(sourceToken.getBytes(), Base64.DEFAULT));
                        PLog.i("dev.beta" , "Base64 token = " +Base64.encodeToString(sourceToken.getBytes(), Base64.DEFAULT));

                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }else {
                    startActivity(new Intent(mContext, LearnintrainingActivity.class));
                }
                Utils.um(mContext, "学习培训");

                break;
            case "405":
                getYQ();
                break;
            case "406":
                mContext.startActivity(new Intent(mContext, LawStarNewActivity.class));
                Utils.um(mContext, "法规检索");
                break;
            case "206":
                mContext.startActivity(new Intent(mContext, CaseSearchActivity.class));
                Utils.um(mContext, "案件查询");
                break;
            case "302":
                mContext.startActivity(new Intent(mContext, CommissNewActivity.class));
                Utils.um(mContext, "委托事项");
                break;
            case "303":
                String url = ExecuteConstants.HTTP_HPP;
                String code = ContextApplicationLike.getExecueUserInfo().getProvinceCourtCode();
                // The token is the user id, "#" and the current milliseconds, encrypted with the
                // second public key, stripped of blanks and URL-encoded before it is added to the
                // link with the province court code.
                String toke1 = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "#" + System.currentTimeMillis();
                try {
                    toke1 = RsaUtils.encrypt(toke1, RsaUtils.getPublicKey(RsaUtils.publicKey2));
                    toke1 = LawUtils.replaceBlank(toke1);
                    toke1 = URLEncoder.encode(toke1, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(mContext, WebViewActivity.class);
                String httpUrl = url + "&token=" + toke1 + "&region=" + code;
                intent.putExtra("url", httpUrl);
                intent.putExtra("title", "慧评拍");
                mContext.startActivity(intent);
                Utils.um(mContext, "慧评拍");
                break;
            case "403":
                mContext.startActivity(new Intent(mContext, AccountUtilActivity.class));
                Utils.um(mContext, "常用工具");
                break;
            case "101":
                mContext.startActivity(new Intent(mContext, MeetingListActivity.class));
                Utils.um(mContext, "执行会议");
                break;
            case "102":
                mContext.startActivity(new Intent(mContext, CallingListActivity.class));
                Utils.um(mContext, "指挥连线");
                break;
            case "204":
                mContext.startActivity(new Intent(mContext, TaskChangeActivity.class));
                Utils.um(mContext, "任务流转");
                break;
            case "208":
                Intent intent1 = new Intent(mContext, LeaveMessageActivity.class);
                intent1.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                mContext.startActivity(intent1);
                Utils.um(mContext, "当事人留言");
                break;
            case "209":
                Intent intent10 = new Intent(mContext, NewPerformCluesActivity.class);
                intent10.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                mContext.startActivity(intent10);
                Utils.um(mContext, "执行线索");
                break;
            case "202":
                mContext.startActivity(new Intent(mContext, ToUploadActivity.class));
                Utils.um(mContext, "未上传");
                break;
            // Path "0" opens the function manager in leader mode and passes along whatever case
            // and measure beans were given, which may be null.
            case "0":
                Intent intent41 = new Intent(mContext, FunctionManagerActivity.class);
                intent41.putExtra("is_leader", true);
                intent41.putExtra("caseBean", bean);
                intent41.putExtra("incidentType", itemBean);
                mContext.startActivity(intent41);
                break;
            // With a case bean, a CaseDetailBean holding only its id is sent to the
            // correlated-case screen; without one, the general related-case screen opens.
            case "207":
                if (bean != null) {
                    Intent intent2 = new Intent(mContext, CorrelativeCaseActivity.class);
                    CaseDetailBean caseBean = new CaseDetailBean();
                    caseBean.ajbs = bean.getId();
                    intent2.putExtra("caseBean", caseBean);
                    startActivity(intent2);
                } else {
                    startActivity(new Intent(mContext, CaseRelatedActivity.class));
                }
                Utils.um(mContext, "关联案件");
                break;
            case "201":
                Intent intent4;
                if (bean != null) {
                    intent4 = new Intent(mContext, CaseNoteDetailsActivity.class);
                    intent4.putExtra("ajbs", bean.getId());
                    intent4.putExtra("ah", bean.getAnhao());
                } else {
                    intent4 = new Intent(mContext, CaseNoteActivity.class);
                }
                mContext.startActivity(intent4);
                Utils.um(mContext, "案件便签");
                break;
            case "203":
                Intent intent2;
                if (bean != null) {
                    intent2 = new Intent(mContext, ForensicActivity.class);
                    intent2.putExtra("ajbs", bean.getId());
                } else {
                    intent2 = new Intent(mContext, ForensicRecordActivity.class);
                }
                mContext.startActivity(intent2);
                Utils.um(mContext, "取证记录");
                break;
            case "210":
                Intent intent5 = new Intent(mContext, NodeCollectionActivity.class);
                if (bean != null) {
                    intent5.putExtra("caseBean", bean);
                }
                if (itemBean != null) {
                    intent5.putExtra("incidentType", itemBean);
                }
                mContext.startActivity(intent5);
                Utils.um(mContext, "节点采集");
                break;
            case "211":
                Intent intent5_1 = new Intent(mContext, LawEnforcementRecordActivity.class);
                if (bean != null) {
                    intent5_1.putExtra("caseBean", bean);
                }
                if (itemBean != null) {
                    intent5_1.putExtra("incidentType", itemBean);
                }
                mContext.startActivity(intent5_1);
                Utils.um(mContext, "执法取证");
                break;
            case "301":
                //查询本院协作功能的开通情况
                PLog.i("dev.alpha", "领导 写作");
                // The chosen case is remembered before the network call because
                // junmToAssistActivity runs later, from the response callback.
                if (bean != null) {
                    caseBean = new CaseDetailBean();
                    caseBean.ajbs = bean.getId();
                    caseBean.ah = bean.getAnhao();
                }
                // unit_code is the court id taken from the court object in onCreateView; the
                // court-level opening check decides whether the assist screen opens.
                functionControl(unit_code, true);
                break;
            case "205":
                Intent intent7 = new Intent(mContext, PropertyregistrationActivity.class);
                mContext.startActivity(intent7);
                Utils.um(mContext, "财产登记");
                break;
            case "401":
                mContext.startActivity(new Intent(mContext, OnDutyActivity.class));
                Utils.um(mContext, "值班设置");
                break;
            case "402":

                mContext.startActivity(new Intent(mContext, NewLeaderMessageBoxActivity.class));
                Utils.um(mContext, "领导信箱");
                break;
            case "407":
                mContext.startActivity(new Intent(mContext, CaseAttentionListActivity.class));
                break;

            case "222"://执行互动
            case "212":
                if (bean != null) {
                    undertakerId = bean.getChengbanren();
                    caseNumber = bean.getAnhao();
                    caseId = bean.getId();
                    // Case numbers containing any of the five listed markers are refused before a
                    // network call is made; other cases load their detail, which only stores the
                    // undertaker id.
                    if (caseNumber.contains("执异") || caseNumber.contains("执复") || caseNumber.contains("执监") || caseNumber.contains("执协")
                            || caseNumber.contains("执他")) {
                        ToastUtils.showToast("暂不支持该类型案件");
                        return;
                    }
                    PLog.i("dev.alpha", "   fgbs=" + undertakerId + "ah=" + caseNumber + "caseid=" + caseId);
                    getCaseDetail(caseId);

                } else {
                    Intent i1 = new Intent(mContext, CaseSearchActivity.class);
                    i1.putExtra("is_a_group_of_cases", true);
                    getActivity().startActivity(i1);
                }
                Utils.um(mContext, "执行互动");
                break;
            case "234"://受托法院查询
                startActivity(new Intent(mContext, TrusteeCourtEnquiriesActivity.class));
                break;
            case "213"://案款监管
                // Same token steps as the card click in initView: JSON of user id, court id and
                // type, RSA with the first public key, blanks removed, URL-encoded.
                JSONObject param = new JSONObject();
                int userType = ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType();
                param.put("zybm", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                param.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId());
                param.put("type", userType);
                String sourceToken = param.toString();
                PLog.i("  sourceToken " + sourceToken);
                try {
                    sourceToken = RsaUtils.encrypt(sourceToken, RsaUtils.getPublicKey(RsaUtils.publicKey));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PLog.i("result =" + sourceToken);
                sourceToken = LawUtils.replaceBlank(sourceToken);
                PLog.i("result replaceBlank=" + sourceToken);
                try {
                    sourceToken = URLEncoder.encode(sourceToken, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String akjg;
                // User type 1 gets the "/fg" route; every other type gets "/ld".
                if (userType == 1) {
                    akjg = ExecuteConstants.HOST_AKJG + "/#/fg?token=" + sourceToken;
                } else {
                    akjg = ExecuteConstants.HOST_AKJG + "/#/ld?token=" + sourceToken;
                }
                Intent intent7_1 = new Intent(mContext, PublicWebviewActivity.class);
                intent7_1.putExtra("title", "案款监管");
                intent7_1.putExtra("token", sourceToken);
                intent7_1.putExtra("url", akjg);
                mContext.startActivity(intent7_1);
                Utils.um(mContext, "案款监管");
                break;
            case "216":
                if (bean != null) {
                    undertakerId = bean.getChengbanren();
                    caseNumber = bean.getAnhao();
                    caseId = bean.getId();
                    Intent i1 = new Intent(mContext, CaseRemarkActivitySH.class);
                    i1.putExtra("ajbs", caseId);
                    i1.putExtra("ah", caseNumber);
                    mContext.startActivity(i1);

                } else {
                    Intent i1 = new Intent(mContext, CaseSearchActivity.class);
                    i1.putExtra("is_sh_remark", true);
                    mContext.startActivity(i1);
                }
                Utils.um(mContext, "个案笔记");
                break;
            case "219":
                Intent intent8 = new Intent(mContext, WebSearchFeedbackActivity.class);
                // Clears the saved feedback count before opening the feedback screen.
                SpUtils.putString("websearch_feed_count", "");
                startActivity(intent8);
                Utils.um(mContext, "网查反馈");
                break;
            case "221":
                //执行措施
                if (bean != null) {
                    undertakerId = bean.getChengbanren();
                    caseNumber = bean.getAnhao();
                    caseId = bean.getId();
                    Intent i2 = new Intent(mContext, MeasureSHActivity.class);
                    i2.putExtra("ajbs", caseId);
                    i2.putExtra("ah", caseNumber);
                    mContext.startActivity(i2);
                } else {
                    Intent i1 = new Intent(mContext, CaseSearchActivity.class);
                    i1.putExtra("zxcs", "1");
                    i1.putExtra("isSelected",true);
                    i1.putExtra("isNode", true);
                    mContext.startActivity(i1);
                }
                Utils.um(mContext, "执行措施");
                break;
            case "220":
                Intent i1 = new Intent(mContext, CaseSearchActivity.class);
                i1.putExtra("zxcs", "2");
                i1.putExtra("isSelected",true);
                i1.putExtra("isNode", true);
                startActivity(i1);
                break;

            case "230":  //已查明财产
                if (bean != null) {
                    undertakerId = bean.getChengbanren();
                    caseNumber = bean.getAnhao();
                    caseId = bean.getId();
                    Intent propertyIntent = new Intent(mContext, AscertainedPropertyListActivity.class);
                    propertyIntent.putExtra("ajbs", caseId);
                    propertyIntent.putExtra("ah", caseNumber);
                    startActivity(propertyIntent);
                } else {
                    Intent i2 = new Intent(mContext, CaseSearchActivity.class);
                    i2.putExtra("is_sh_yichaming_caichan", true);
                    startActivity(i2);
                }
                Utils.um(mContext, "已查明财产");
                break;
            case "231":  //支付宝协查
                // ContextApplicationLike.isFaceZhiFuBao decides which screen opens first; both
                // receive the same extra.
                if (ContextApplicationLike.isFaceZhiFuBao) {
                    intent = new Intent(mContext, CoCheckCaseActivity.class);
                } else {
                    intent = new Intent(mContext, CoCheckFaceRecognitionActivity.class);
                }
                intent.putExtra("zhifubaoxiecha", "zhifubaoxiecha");
                startActivity(intent);
                Utils.um(mContext, "支付宝协查");
                break;
            // These paths fetch their page address from the server in httpShow, which opens the
            // matching screen only after the response arrives.
            case "1301":  //网络查询
                httpShow("wangluochaxun");
                Utils.um(mContext, "网络查询");
                break;
            case "13012":  //网查反馈
                httpShow("wangchafankui");
                break;
            case "1302":  //网络控制
                httpShow("wangluokongzhi");
                Utils.um(mContext, "网络控制");
                break;
            case "1303":  //移动审批
                httpShow("yidongshenpi");
                break;
            case "1401":  //已查明财产
                Intent ccpcIntent = new Intent(mContext, CaseSearchActivity.class);
                ccpcIntent.putExtra("ispropertyquery", "true");
                mContext.startActivity(ccpcIntent);
                Utils.um(mContext, "已查明财产");
                break;
            case "1501": //执行通知书
                String token1 = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                // Uses the part of the token after its first space, for example "X abc" gives
                // "abc", together with the user id in the notice URL.
                String zhixingdaii = ContextApplicationLike.token.split(" ")[1];
                Intent i4 = new Intent(mContext, EnforcementnoticeActivity.class);
                i4.putExtra("url", ExecuteConstants.ZHIXINGTONGZHIDAI + "?token=" + zhixingdaii + "&userId=" + token1);
                startActivity(i4);
                break;
        }

    }

    /**
     * Court id used as the court parameter in functionControl and compared in setFunctionControl.
     */
    private String unit_code;

    /**
     * Shows a progress dialog, asks the server for the opening status of the given type, and opens
     * the matching screen with the returned data as its URL; both outcomes close the dialog.
     */
    private void httpShow(String type) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTHEOPENINGSTATUS + "?type=" + type, new BeanCallBack<DataExecuteBaseBean>() {
            @Override
            public void onSuccess(DataExecuteBaseBean bean) {
                disDialog();
                // The type string chosen in functionSkip picks the activity; a type not listed
                // here only closes the dialog.
                if ("wangluochaxun".equals(type)) {
                    Intent i = new Intent(mContext, NetworkinquiryActivity.class);
                    i.putExtra("url", bean.getData());
                    mContext.startActivity(i);

                } else if ("wangchafankui".equals(type)) {
                    Intent i = new Intent(mContext, NetcheckfeedbackActivity.class);
                    i.putExtra("url", bean.getData());
                    mContext.startActivity(i);

                } else if ("wangluokongzhi".equals(type)) {
                    Intent i = new Intent(mContext, NetworkcontrolActivity.class);
                    i.putExtra("url", bean.getData());

                    mContext.startActivity(i);

                } else if ("yidongshenpi".equals(type)) {
                    Intent i = new Intent(mContext, MobileapprovalActivity.class);
                    i.putExtra("url", bean.getData());

                    mContext.startActivity(i);

                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);


            }
        }, DataExecuteBaseBean.class);

    }

    /**
     * Opens the assist screen for the remembered case, or with no case when none is set. Number
     * markers decide which cases are allowed, and the first matching check wins.
     */
    private void junmToAssistActivity() {
        if (caseBean != null) {
            // A number containing the first marker is accepted before the refusal list is checked.
            if (caseBean.ah.contains("执恢")) {
                Intent i = new Intent(mContext, MyAssistActivity.class);
                i.putExtra("ajbs", caseBean.ajbs);
                i.putExtra("ah", caseBean.ah);
                startActivity(i);
            } else if (caseBean.ah.contains("执保") || caseBean.ah.contains("执异") || caseBean.ah.contains("执复") || caseBean.ah.contains("执监") || caseBean.ah.contains("执协")
                    || caseBean.ah.contains("执他")) {
                // Refused case types get a toast that ends with the current assistStr label.
                CustomToast.showToastMultipleClicks("此功能仅支持执和执恢类型案件发起" + assistStr);
            } else {
                Intent i = new Intent(mContext, MyAssistActivity.class);
                i.putExtra("ajbs", caseBean.ajbs);
                i.putExtra("ah", caseBean.ah);
                startActivity(i);
            }
        } else {
            startActivity(new Intent(mContext, MyAssistActivity.class));
        }
    }

    /**
     * Posts the court code to the function-control endpoint; a success passes the data and the
     * flag to setFunctionControl, and a failure goes to handleError.
     */
    protected void functionControl(String unitCode, boolean flag) {
        HashMap<String, String> map = new HashMap<>();
        map.put("court", unitCode);
        HttpWorkUtils.getInstance().post(Constants.Function_Control, map, new BeanCallBack<FunctionControlBean>() {
            @Override
            public void onSuccess(FunctionControlBean bean) {
                setFunctionControl(bean.getData(), flag);

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, FunctionControlBean.class);
    }

    /**
     * Saves six service flags, picks the assist label from the three flags, and, when flag is
     * true, opens the assist flow if any of the three is "yes".
     */
    public void setFunctionControl(FunctionControlBean.DataBean datas, boolean flag) {
        try {
            // A null field makes one of the equals calls below throw; the catch logs it and the
            // rest of the method, including navigation, is skipped.
            SpUtils.putString("gongAn", datas.getGongAn());
            SpUtils.putString("wanggeSc", datas.getWanggeSc());
            SpUtils.putString("wanggeTb", datas.getWanggeTb());
            SpUtils.putString("qkl", datas.getQkl());
            SpUtils.putString("xinhuayuqing", datas.getXinhuayuqing());
            SpUtils.putString("huayupeixun", datas.getHuayupeixun());
            // Label rules: only the first flag "yes" gives one label; the first flag "yes" with
            // either grid flag "yes" keeps the default; the first flag "no" with either grid flag
            // "yes" gives one of two labels, chosen by whether unit_code equals "3020".
            assistStr = "执行协作";
            if (datas.getGongAn().equals("yes") && datas.getWanggeSc().equals("no") && datas.getWanggeTb().equals("no")) {
                assistStr = "公安协助";
            } else if (datas.getGongAn().equals("yes") && (datas.getWanggeSc().equals("yes") || datas.getWanggeTb().equals("yes"))) {
                assistStr = "执行协作";
            } else if (datas.getGongAn().equals("no") && (datas.getWanggeSc().equals("yes") || datas.getWanggeTb().equals("yes"))) {
                if ("3020".equals(unit_code)) {
                    assistStr = "网格陪执";
                } else {
                    assistStr = "网格协助";
                }
            }
            Utils.um(mContext, assistStr);
            PLog.i("dev.beta", datas.getGongAn() + datas.getWanggeSc() + datas.getWanggeTb());
            // With all three flags "no", a toast says the region has not opened the feature and
            // nothing opens.
            if (flag) {
                if (datas.getGongAn().equals("yes") || datas.getWanggeSc().equals("yes") || datas.getWanggeTb().equals("yes")) {
                    junmToAssistActivity();
                } else {
                    CustomToast.showToastMultipleClicks("对不起，本区域暂未开通执行协作");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("setFunctionControl  " + e.getMessage());
        }
    }

    @Override
    public void setTeamList(WorkTeamBean bean) {

    }

    /**
     * Case fields filled by functionSkip from the given case bean; getCaseDetail later replaces
     * undertakerId with the server's value.
     */
    private String undertakerId;
    private String caseNumber;
    private String caseId;

    /**
     * Any posted DynamicBean triggers a fresh dynamics request; the posted object itself is not
     * used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dymnic(DynamicBean dynamicBean) {
        //最新动态
        mvpPresenter.getZXDT("0");
    }

    /**
     * Period code sent with getAnKuan: "1" year, "2" quarter, "3" month, as set by the card taps.
     */
    private String time_dimension = "1";
    /**
     * Range code sent with getAnKuan: "1" from ll_this_court_change2, "2" from
     * ll_this_court_change1.
     */
    private String statistics_Rang = "1";

    /** 常用功能的编辑发给服务器（领导与法官的工作台都用） */
    static void updateToServer(List<FunctionIconNameBean> functionIconNameBeans) {
        // Works on a copy, so removing the More placeholder does not change the caller's list.
        List<UpdateFunBean.UpdateBean> list = new ArrayList<>();
        // The placeholder is recognised through FunctionIconNameBean equality against a bean with
        // id 0 and title "更多"; an entry that does not compare equal to it is sent like any other.
        FunctionIconNameBean bean1 = new FunctionIconNameBean();
        bean1.setId(0);
        bean1.setTitle("更多");
        List<FunctionIconNameBean> beans2 = new ArrayList<>();
        beans2.addAll(functionIconNameBeans);
        PLog.d("before remove more = " + beans2.toString());
        if (beans2.contains(bean1)) {
            beans2.remove(bean1);
            PLog.d("after remove more = " + beans2.toString());
        }
        int size = beans2.size();
        for (int i = 0; i < size; i++) {
            FunctionIconNameBean bean = beans2.get(i);
            UpdateFunBean.UpdateBean updateBean = new UpdateFunBean.UpdateBean();
            updateBean.setId("" + bean.getId());
            updateBean.setName(bean.getTitle());
            updateBean.setPath(bean.getPath());
            // Sort values are the list positions after removal, so the server gets 0, 1, 2 and so
            // on in screen order, each with type "0".
            updateBean.setSort(i);
            updateBean.setType("0");
            list.add(updateBean);
        }
        String json = new Gson().toJson(list);
        PLog.d("json = " + json);
        // The request body is the JSON list, and both callbacks are empty, so a failed update is
        // neither retried nor reported.
        HttpExcueWorkUtils.getInstance().post(0, ExecuteConstants.ADMIN_FUNCTION_MODIFY, null, json, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }

            @Override
            public void onSuccess(ExecuteBaseBean bean) {

            }
        }, ExecuteBaseBean.class);
    }

    /**
     * Path 405 only shows a toast; no screen opens.
     */
    public void getYQ() {
        CustomToast.showToastMultipleClicks("正在建设中，敬请等待");
    }

    /**
     * 首页取到某个功能的数量后通知工作台（type 为功能编码），一秒后给该功能设上 ContextApplicationLike 里的数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WorkrefreshBean event) {
        // The one-second delay lets ContextApplicationLike's counters be written before they are
        // read.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // paths and numbers are paired by index; for example type 402 matches index 6 and
                // sets ContextApplicationLike.MailBoxNum on the mailbox badge, while an unlisted
                // type changes nothing.
                int[] paths = {404, 202, 204, 101, 302, 405, 402};
                int[] numbers = {ContextApplicationLike.TakeExamNums, ContextApplicationLike.FunctionNum, ContextApplicationLike.StUnRead,
                        ContextApplicationLike.LeaveTraceingCount, ContextApplicationLike.CommissonUnRead, ContextApplicationLike.YQNum, ContextApplicationLike.MailBoxNum};
                for (int i = 0; i < paths.length; i++) {
                    if (paths[i] == event.getType()) {
                        setFunctionNum(String.valueOf(paths[i]), numbers[i]);
                    }
                }
            }
        }, 1000);
    }

    /**
     * 获取案件详情
     */
    public void getCaseDetail(String caseid) {

        // The dialog is closed in both callbacks; a failure shows the server's error message.
        showDialog();

        // The case id is sent as the ajbs query parameter, and the response goes to setCaseList.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_CASE_DETAIL_BY_AJBS + "?ajbs=" + caseid, new BeanCallBack<ExecuteCaseDetailBean>() {
            @Override
            public void onSuccess(ExecuteCaseDetailBean bean) {
                disDialog();
                setCaseList(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);

            }
        }, ExecuteCaseDetailBean.class);
    }

    /**
     * 案件详情获取后
     */
    public void setCaseList(ExecuteCaseDetailBean bean) {
        // Only the undertaker id is taken from the detail; a missing data object throws, and the
        // exception is caught and printed, leaving the old value.
        try {
            undertakerId = bean.getData().getChengbanrenId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
