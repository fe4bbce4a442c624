/*
 * Builds the normal workbench: a non-scrolling RecyclerView of cards whose types, checked flags
 * and order come from a per-user list stored as JSON with SpUtils. layoutList is the adapter's
 * view model. buildLayout rebuilds it from workBenchDataList, and refresh pushes the current case,
 * measure, field-work flag, scope and function list into the existing beans. The presenter's
 * WrokBenchView callbacks fill lists that every LayoutBean shares by reference, so most of them
 * only notify the adapter. Field work runs from a case search result, through measure selection,
 * to addjudgeRecord and then addNewJudgeRecord, and closing it clears that state. Badge counts go
 * through setFunctionNum, which posts the sum of all badges on EventBus.
 */
package com.sylavex.lawwisdom.execute.workbench.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.EventCalculateCount;
import com.sylavex.lawwisdom.execute.casedetail.CaseDetailActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.common.LunarUtil;
import com.sylavex.lawwisdom.execute.db.AppDatabase;
import com.sylavex.lawwisdom.execute.db.bean.UploadFileTaskBean;
import com.sylavex.lawwisdom.execute.workbench.FunctionTouchHelper;
import com.sylavex.lawwisdom.execute.workbench.IDragListener;
import com.sylavex.lawwisdom.execute.workbench.OnItemTouchCallbackListener;
import com.sylavex.lawwisdom.execute.workbench.TouchCallback;
import com.sylavex.lawwisdom.execute.workbench.UsageActivity;
import com.sylavex.lawwisdom.execute.workbench.adapter.WorkBenchAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.AnKuanDataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.DeleteCaseEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.DynamicBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExecuteUsageBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.Function;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.GetJudgeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.JudgeBean;
import com.sylavex.lawwisdom.execute.workbench.bean.LayoutBean;
import com.sylavex.lawwisdom.execute.workbench.bean.MyFunction;
import com.sylavex.lawwisdom.execute.workbench.bean.NumberMessageEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.RealTimeDataBean;
import com.sylavex.lawwisdom.execute.workbench.bean.TeamEvent;
import com.sylavex.lawwisdom.execute.workbench.bean.ToRelatedBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkBenchCaseBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkBenchData;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkTeamBean;
import com.sylavex.lawwisdom.execute.workbench.bean.WorkrefreshBean;
import com.sylavex.lawwisdom.execute.workbench.present.WorkBenchPresent;
import com.sylavex.lawwisdom.execute.workbench.view.WrokBenchView;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.command.leaveTrace.LeaveTraceingFragment.leavetraceing.GetLeaveTraceingCount;
import com.sylavex.lawwisdom.mvp.mainFragment.CommissonUnReadBean;
import com.sylavex.lawwisdom.mvp.mainFragment.GetMainNumBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsTeamActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeRevicerDetailActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.bean.TaskUnRead;
import com.sylavex.lawwisdom.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.lawwisdom.activitys.ExecutiveMeasureActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sunfusheng.marqueeview.MarqueeView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 普通（承办人）工作台：外勤取证卡片（选案件、执行措施，开启 / 关闭外勤，拍照录像录音上传）、应用中心、我的团队、
 * 我的案件、执行动态等卡片；卡片可勾选、拖动排序。功能的跳转在 WorkBenchAdapter 中完成。
 * 领导的工作台是 LeaderWorkbenchFragment，两者通过 "work_switch" + 用户 id 切换。
 */
public class NormalWorkBenchFragment extends MvpFragment<WorkBenchPresent> implements WrokBenchView, OnItemTouchCallbackListener, IDragListener {
    /**
     * 选择案件 / 选择执行措施的请求码（各取证、节点采集页面共用；
     * 不与它们的 0-3、1001-1012 等附件请求码相撞）
     */
    public static final int CASE_SELECT_CODE = 1101;
    /**
     * The result Intent for this code carries an "incidentType" parcelable, which onActivityResult
     * stores as the current measure.
     */
    public static final int CASE_SELECT_MEASURE = 1102;
    /**
     * 当前外勤的案件，外勤位置上报与执法记录按它带上 ajbs；没有外勤案件时为 null
     */
    public static ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * 功能编码与图标，一一对应（取自 Function）
     */
    public static String[] allFunctionPath;
    /**
     * Parallel to allFunctionPath: index i of both arrays comes from the same Function constant,
     * and setIcons depends on that pairing.
     */
    public static Integer[] allFunctionIcon;

    static {
        // Runs once at class load. It fills both arrays in Function.values() order, so a path
        // found at index i has its icon at allFunctionIcon[i].
        Function[] functions = Function.values();
        allFunctionPath = new String[functions.length];
        allFunctionIcon = new Integer[functions.length];
        for (int i = 0; i < functions.length; i++) {
            allFunctionPath[i] = functions[i].getFunCode();
            allFunctionIcon[i] = functions[i].getFunIconResId();
        }
    }

    /**
     * Key prefix; userid is appended. It holds the JSON list of FunctionIconNameBean that initView
     * and maninThord read and loadNetworkData writes.
     */
    public static final String FUNCTION_EDIT_NORMAL = "function_edit_normal";
    /**
     * Key prefix plus userid for the JSON of workBenchDataList (card type, checked flag, order).
     * It is written on the first build, by endEdit(true) and when a type 9 card is added.
     */
    public static final String WORK_BENCH_ALL_NORMAL = "work_bench_all_normal";
    /**
     * Holds the config version saved with the card list. If it differs from
     * Constants.RESET_WORK_CONFIG_VERSION, the saved card list is ignored and the defaults are
     * written again.
     */
    private static final String WORK_CONFIG_NORMAL = "workconfig_normal";

    @BindView(R.id._iv_beanch_work_search)
    ImageView IvBeanchWorkSearch;
    @BindView(R.id.iv_bench_work_edit)
    ImageView ivBenchWorkEdit;
    @BindView(R.id.recycle_bench)
    RecyclerView recycleBench;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    /**
     * Hidden while editing and shown again by endEdit.
     */
    @BindView(R.id.e_tip_audio)
    ImageView eTipAudio;
    /**
     * Item 0 is always dateStr. Items from 1 on are notice themes, so marquee position p matches
     * noticeData index p - 1.
     */
    @BindView(R.id.tv_tips)
    MarqueeView tvTips;
    @BindView(R.id.iv_click_more)
    ImageView ivClickMore;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;

    /**
     * Released in onDestroyView. The EventBus registration lives on until onDestroy.
     */
    private Unbinder bind;
    private Context mContext;
    private final Gson gson = new Gson();
    /**
     * String forms of the user and court ids. userid is appended to every per-user preference key,
     * so it must be set before initView runs.
     */
    private String userid;
    private String courtId;
    /**
     * True while in edit mode. It makes onCardClick only toggle cards, lets startDrag begin a
     * drag, and is passed to buildLayout when a card is added during editing.
     */
    private boolean isDrag;

    /**
     * Default card types in default order, all checked on the first run or after a version reset.
     */
    private final Integer[] itemType = {1, 2, 4, 5, 6};
    /**
     * evidenceTitle and evidenceIcon are parallel arrays of five entries; initView joins them
     * index by index into evidenceBeans.
     */
    private final String[] evidenceTitle = {"拍照", "录像", "录音", "上传", "取证记录"};
    private final Integer[] evidenceIcon = {R.drawable.e_evidence_takephoto, R.drawable.e_evidence_video,
            R.drawable.e_evidence_audio, R.drawable.e_evidence_upload, R.drawable.e_evidence_execue};

    /**
     * Not final because initView may swap in the cached list before the first buildLayout. After
     * that, updates clear and refill this same list so LayoutBeans keep a valid reference.
     */
    private List<FunctionIconNameBean> functionIconNameBeans = new ArrayList<>();
    private final List<FunctionIconNameBean> evidenceBeans = new ArrayList<>();
    /**
     * These lists are final and each LayoutBean holds the same references. Callbacks refill them
     * in place and only call notifyDataSetChanged instead of rebuilding layoutList.
     */
    private final List<RealTimeDataBean.DataBean> realTimeDataBeans = new ArrayList<>();
    private final List<DynamicBean.DataBean> dynamicBeanList = new ArrayList<>();
    private final List<WorkBenchCaseBean.DataBean> caseBeanList = new ArrayList<>();
    private final List<WorkTeamBean.DataBean> teamList = new ArrayList<>();
    /**
     * Starts as an empty bean so buildLayout hands cards a non-null value until setAnKuan replaces
     * it.
     */
    private AnKuanDataBean.DataBean anKuan = new AnKuanDataBean.DataBean();
    /**
     * Built once in initView from two statistics URLs that share one timestamp and the session
     * token.
     */
    private ExecuteUsageBean executeUsageBean;
    /**
     * The chosen measure for the current case. It is reset to null when a new case is picked, when
     * that case is deleted and when field work is closed.
     */
    private ExexutiveMeasureBean.DataBean incidentType;
    /**
     * Whether a field-work record is open. getJudgeRecord sets it from the server,
     * addNewJudgeRecord sets it to true and setCaseClose sets it to false.
     */
    private boolean openOutWork;

    /**
     * Stored source of card order and checked flags; layoutList is derived from it. toggle and
     * onMove use one position in both lists, which assumes layoutList holds every entry in the
     * same order, as buildLayout(true) produces in edit mode.
     */
    private List<WorkBenchData> workBenchDataList;
    /**
     * The adapter is built on this list and setNewData is passed the same object, so buildLayout
     * clears and refills it instead of replacing it.
     */
    private final List<LayoutBean> layoutList = new ArrayList<>();
    private WorkBenchAdapter workBenchAdapter;
    /**
     * Drag and swipe gestures are disabled, so a drag only starts when the adapter calls
     * startDrag.
     */
    private FunctionTouchHelper touchHelper;

    /**
     * The lunar date string, computed once in initListen and kept as the first marquee item.
     */
    private String dateStr;
    private final List<String> messages = new ArrayList<>();
    private List<MessageNoticeListBean.DataBean.ListBean> noticeData;
    private int bindNum;
    /**
     * Time range for the real-time statistics: "DAY", "WEEK" or "MONTH". The default is MONTH, and
     * the three range tabs in onCardClick change it.
     */
    private String scope = "MONTH";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.normal_work_bench_fragment, container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getContext();
        // onCreateView can run again after onDestroyView while the fragment still exists, but
        // unregister happens only in onDestroy. The check avoids EventBus throwing on a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        courtId = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "";
        // initView must come first because it creates workBenchAdapter, which setDrag and the
        // presenter callbacks use.
        initView();
        initListen();
        initData();
        return view;
    }

    @Override
    protected WorkBenchPresent createPresenter() {
        return new WorkBenchPresent(this);
    }

    private void initView() {
        // If a cached function list exists it is shown at once, and setIcons recomputes each icon
        // id from its path.
        String functionStr = SpUtils.getString(FUNCTION_EDIT_NORMAL + userid, "");
        if (!TextUtils.isEmpty(functionStr)) {
            functionIconNameBeans = gson.fromJson(functionStr, new TypeToken<List<FunctionIconNameBean>>() {
            }.getType());
            setIcons(functionIconNameBeans);
        }
        // The flag is true only when a cached function list was found.
        mvpPresenter.loadNetworkData(!TextUtils.isEmpty(functionStr));
        for (int i = 0; i < evidenceTitle.length; i++) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(evidenceTitle[i]);
            bean.setIcon(evidenceIcon[i]);
            evidenceBeans.add(bean);
        }
        // One timestamp is taken so both statistics URLs carry the same date value.
        long timeMillis = System.currentTimeMillis();
        executeUsageBean = new ExecuteUsageBean(ExecuteConstants.HOST + "/statistics/#/statistics/ydzx?court=" + courtId + "&grade=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade() + "&date=" + timeMillis + "&token=" + ContextApplicationLike.token,
                ExecuteConstants.HOST + "/statistics/#/statistics/zxzx?code=" + courtId + "&date=" + timeMillis + "&token=" + ContextApplicationLike.token);

        // 当前版本保存过的卡片布局沿用，否则给出默认卡片并全部勾选
        String workBenchAllStr = SpUtils.getString(WORK_BENCH_ALL_NORMAL + userid, "");
        // Example: if saved JSON exists but the stored version string differs, the list becomes
        // types 1, 2, 4, 5 and 6, all checked, and is saved with the current version.
        String workVersion = Constants.RESET_WORK_CONFIG_VERSION;
        if (!TextUtils.isEmpty(workBenchAllStr) && TextUtils.equals(SpUtils.getString(WORK_CONFIG_NORMAL + userid, ""), workVersion)) {
            workBenchDataList = gson.fromJson(workBenchAllStr, new TypeToken<List<WorkBenchData>>() {
            }.getType());
        } else {
            workBenchDataList = new ArrayList<>();
            for (Integer type : itemType) {
                WorkBenchData data = new WorkBenchData();
                data.setItemType(type);
                data.setSelected(true);
                workBenchDataList.add(data);
            }
            SpUtils.putString(WORK_BENCH_ALL_NORMAL + userid, gson.toJson(workBenchDataList));
            SpUtils.putString(WORK_CONFIG_NORMAL + userid, workVersion);
        }
        // Outside edit mode only checked cards are listed.
        buildLayout(false);
        workBenchAdapter = new WorkBenchAdapter(getActivity(), layoutList, String.valueOf(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType()));
        // Vertical scrolling is turned off, so the list lays out every card and does not scroll on
        // its own.
        recycleBench.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleBench.setAdapter(workBenchAdapter);
        workBenchAdapter.setIDragListener(this);
        // TouchCallback receives this fragment as its OnItemTouchCallbackListener, so onMove and
        // onSwiped below handle its events.
        touchHelper = new FunctionTouchHelper(new TouchCallback(this));
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);
        touchHelper.attachToRecyclerView(recycleBench);
        // Child views are told apart by view id in onCardClick.
        workBenchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                onCardClick(view.getId(), position);
            }
        });
        workBenchAdapter.setOnClickListen(new WorkBenchAdapter.OnClickListen() {
            @Override
            public void onClick(int position) {
                // A type 2 card cannot be unchecked: it only shows a toast. Any other card
                // toggles.
                if (layoutList.get(position).getItemType() == 2) {
                    CustomToast.showToast("应用中心不可隐藏");
                    return;
                }
                toggle(position);
            }
        });
    }

    /**
     * 按 workBenchDataList 重建卡片；all 为 true 时（编辑中）未勾选的卡片也列出
     */
    private void buildLayout(boolean all) {
        // Cleared and refilled in place so the adapter's reference stays valid. Example: with
        // types [1 checked, 2 checked, 4 unchecked, 5 checked], all=false gives three beans and
        // all=true gives four.
        layoutList.clear();
        for (WorkBenchData data : workBenchDataList) {
            if (!all && !data.isSelected()) {
                continue;
            }
            LayoutBean layoutBean = new LayoutBean();
            layoutBean.setItemType(data.getItemType());
            layoutBean.setSelected(data.isSelected());
            layoutBean.setCaseBean(caseBean);
            layoutBean.setIncidentType(incidentType);
            layoutBean.setOpenOutWork(openOutWork);
            layoutBean.setEvidenceBeans(evidenceBeans);
            layoutBean.setFunctionIconNameBeans(functionIconNameBeans);
            layoutBean.setTeamList(teamList);
            layoutBean.setCaseBeanList(caseBeanList);
            layoutBean.setDynamicBeanList(dynamicBeanList);
            layoutBean.setRealTimeList(realTimeDataBeans);
            layoutBean.setScope(scope);
            layoutBean.setExecuteUsageBean(executeUsageBean);
            layoutBean.setAnkuan(anKuan);
            layoutList.add(layoutBean);
        }
    }

    /**
     * Updates scalar state and the function list on the existing beans without changing which
     * cards are present. The shared lists need no copying because the beans already hold them.
     */
    private void refresh() {
        for (LayoutBean layoutBean : layoutList) {
            layoutBean.setCaseBean(caseBean);
            layoutBean.setIncidentType(incidentType);
            layoutBean.setOpenOutWork(openOutWork);
            layoutBean.setFunctionIconNameBeans(functionIconNameBeans);
            layoutBean.setScope(scope);
            layoutBean.setAnkuan(anKuan);
        }
        workBenchAdapter.notifyDataSetChanged();
    }

    /**
     * Flips the flag in both lists. It is saved only by endEdit(true); endEdit(false) reloads the
     * stored JSON and drops the change.
     */
    private void toggle(int position) {
        boolean selected = !layoutList.get(position).isSelected();
        layoutList.get(position).setSelected(selected);
        workBenchDataList.get(position).setSelected(selected);
        workBenchAdapter.notifyDataSetChanged();
    }

    private void onCardClick(int id, int position) {
        // The check box and the card background toggle the card in any mode.
        if (id == R.id.rv_selected || id == R.id.rv_orgin_bg) {
            toggle(position);
            return;
        }
        // While editing, the web views and the range tabs do nothing at all, and every other child
        // toggles its card.
        if (isDrag) {
            // 编辑中，卡片里的入口只用来勾选
            if (id != R.id.web_usage && id != R.id.web_target && id != R.id.tv_this_day_seven
                    && id != R.id.tv_this_week_seven && id != R.id.tv_this_month_seven) {
                toggle(position);
            }
            return;
        }
        // Opens case search in selection mode; the chosen case returns under CASE_SELECT_CODE.
        if (id == R.id.tv_case_number) {
            Intent intent = new Intent(mContext, CaseSearchActivity.class);
            intent.putExtra("isSelected", true);
            startActivityForResult(intent, CASE_SELECT_CODE);
        } else if (id == R.id.tv_execution_node) {
            // Choosing a measure and opening case details both need a chosen case.
            if (caseBean == null) {
                CustomToast.showToastMultipleClicks("请先选择案号");
                return;
            }
            selectMeasure();
        } else if (id == R.id.tv_case_detail) {
            if (caseBean == null) {
                CustomToast.showToastMultipleClicks("请先选择案号");
                return;
            }
            Intent intent = new Intent(mContext, CaseDetailActivity.class);
            intent.putExtra("caseInfo", caseBean);
            startActivity(intent);
        } else if (id == R.id.tv_case_close) {
            // If field work is open, it is closed on the server when a record id is stored, or
            // else cleared locally. If it is not open, a record is started with the current case
            // and measure.
            if (openOutWork) {
                String judgeRecordId = SpUtils.getString("judegRecordBeanId", "");
                if (!TextUtils.isEmpty(judgeRecordId)) {
                    mvpPresenter.closeJudgeRecord(judgeRecordId);
                } else {
                    setCaseClose();
                }
            } else {
                mvpPresenter.addjudgeRecord(caseBean, incidentType);
            }
        } else if (id == R.id.iv_work_bench_more_case) {
            startActivity(new Intent(mContext, CaseSearchActivity.class));
        } else if (id == R.id.ll_add_team) {
            ContextApplicationLike.SELECT_PEOPLE_TYPE = "1";
            startActivity(new Intent(mContext, AddTopContactsTeamActivity.class).putExtra("team", "team"));
        } else if (id == R.id.tv_more1) {
            startActivity(new Intent(mContext, UsageActivity.class));
        } else if (id == R.id.tv_more2) {
            startActivity(new Intent(mContext, UsageActivity.class).putExtra("target", "target"));
        } else if (id == R.id.tv_this_day_seven || id == R.id.tv_this_week_seven || id == R.id.tv_this_month_seven) {
            scope = id == R.id.tv_this_day_seven ? "DAY" : id == R.id.tv_this_week_seven ? "WEEK" : "MONTH";
            mvpPresenter.getRealTime(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), scope);
        }
    }

    /**
     * 执异、执复、执监、执他、执协案件的执行措施另有一张表
     */
    private void selectMeasure() {
        // A null or empty case number becomes "", so every contains check is false and
        // ExecutiveMeasureActivity opens. A case number containing "执复" opens
        // NewExecutiveMeasureActivity.
        String cas = TextUtils.isEmpty(caseBean.getAnhao()) ? "" : caseBean.getAnhao();
        Intent intent;
        if (cas.contains("执异") || cas.contains("执复") || cas.contains("执监") || cas.contains("执他") || cas.contains("执协")) {
            intent = new Intent(mContext, NewExecutiveMeasureActivity.class);
        } else {
            intent = new Intent(mContext, ExecutiveMeasureActivity.class);
        }
        intent.putExtra("caseBean", caseBean);
        startActivityForResult(intent, CASE_SELECT_MEASURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, leave the current case and measure as they
        // were.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A new case clears the old measure before refresh, so the two are never shown together,
        // and then goes straight on to measure selection. If the extra is missing, caseBean
        // becomes null and the chain stops.
        if (requestCode == CASE_SELECT_CODE) {
            caseBean = data.getParcelableExtra("caseInfo");
            incidentType = null;
            refresh();
            if (caseBean != null) {
                selectMeasure();
            }
        } else if (requestCode == CASE_SELECT_MEASURE) {
            // A missing extra sets incidentType to null.
            incidentType = data.getParcelableExtra("incidentType");
            refresh();
        }
    }

    private void initListen() {
        // The marquee starts with the date alone; setListByLastDays adds the notices later.
        dateStr = new LunarUtil(Calendar.getInstance()).getLunarString();
        messages.add(dateStr);
        tvTips.startWithList(messages);
        // throttleFirst ignores taps for two seconds after each accepted one. Entering edit mode
        // swaps the header controls, replaces the marquee with a hint and lists every card through
        // setDrag(true).
        addDisposable(RxView.clicks(ivBenchWorkEdit)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    eTipAudio.setVisibility(View.INVISIBLE);
                    messages.clear();
                    messages.add("请勾选您所需要的工作台页面，默认全部选中。");
                    tvTips.startWithList(messages);
                    ivClickMore.setVisibility(View.GONE);
                    ivBenchWorkEdit.setVisibility(View.GONE);
                    tvComplete.setVisibility(View.VISIBLE);
                    tvBack.setVisibility(View.VISIBLE);
                    ivBack.setVisibility(View.VISIBLE);
                    tvSwitch.setVisibility(View.GONE);
                    setDrag(true);
                }));
        // 返回：放弃本次编辑；完成：保存卡片的勾选与顺序
        addDisposable(RxView.clicks(ivBack).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> endEdit(false)));
        addDisposable(RxView.clicks(tvBack).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> endEdit(false)));
        addDisposable(RxView.clicks(tvComplete).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> endEdit(true)));
        // 只有领导（userType 0）可以切换到领导工作台
        tvSwitch.setVisibility(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0 ? View.VISIBLE : View.GONE);
        tvSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Writes "0" under the leader fragment's WORK_SWITCH key before navigating;
                // onResume here writes "1".
                SpUtils.putString(LeaderWorkbenchFragment.WORK_SWITCH + userid, "0");
                Navigation.findNavController(view).navigate(R.id.action_navigation_normal_to_leader);
            }
        });
        IvBeanchWorkSearch.setOnClickListener(v -> startActivity(new Intent(mContext, CaseSearchActivity.class)));
        tvTips.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                // Position 0 is the date and does nothing. Example: position 3 opens
                // noticeData.get(2). The bounds check covers a marquee list that no longer matches
                // noticeData.
                if (position == 0 || noticeData == null || position - 1 >= noticeData.size()) {
                    return;
                }
                String id = noticeData.get(position - 1).getEmnId();
                if (!TextUtils.isEmpty(id)) {
                    startActivity(new Intent(mContext, MessageNoticeRevicerDetailActivity.class).putExtra("emnId", id));
                }
            }
        });
        addDisposable(RxView.clicks(ivClickMore)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> startActivity(new Intent(mContext, MessageNoticeListActivity.class))));
    }

    /**
     * Entering edit mode rebuilds with unchecked cards too, so they can be checked again. Leaving
     * does not rebuild here, and endEdit rebuilds right after.
     */
    private void setDrag(boolean drag) {
        isDrag = drag;
        workBenchAdapter.setEnableDrag(drag);
        if (drag) {
            buildLayout(true);
            workBenchAdapter.setNewData(layoutList);
        }
    }

    /**
     * Toggles and moves exist only in memory. Saving writes them, while cancelling reloads the
     * last saved JSON, which initView always writes, so the "[]" default is a last resort.
     */
    private void endEdit(boolean save) {
        if (save) {
            SpUtils.putString(WORK_BENCH_ALL_NORMAL + userid, gson.toJson(workBenchDataList));
        } else {
            workBenchDataList = gson.fromJson(SpUtils.getString(WORK_BENCH_ALL_NORMAL + userid, "[]"), new TypeToken<List<WorkBenchData>>() {
            }.getType());
        }
        eTipAudio.setVisibility(View.VISIBLE);
        ivBenchWorkEdit.setVisibility(View.VISIBLE);
        tvComplete.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        tvSwitch.setVisibility(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0 ? View.VISIBLE : View.GONE);
        // Replaces the edit hint with the date and notices again and restores the more icon's
        // visibility.
        setListByLastDays(noticeData);
        // Drag is turned off before the rebuild, so only checked cards are shown again.
        setDrag(false);
        buildLayout(false);
        workBenchAdapter.setNewData(layoutList);
    }

    private void initData() {
        // Sends six requests; their results come back through the view callbacks below.
        mvpPresenter.adminFunction();
        mvpPresenter.getJudgeRecord();
        mvpPresenter.getTeamList(userid);
        mvpPresenter.getPageCaseManagerData(userid);
        mvpPresenter.getRealTime(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), scope);
        mvpPresenter.getListByLastDays(userid, "0");
    }

    @Override
    public void onResume() {
        super.onResume();
        // 当前显示的是普通工作台
        SpUtils.putString(LeaderWorkbenchFragment.WORK_SWITCH + userid, "1");
        // Reloads the dynamic list on every resume.
        mvpPresenter.getZXDT(String.valueOf(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType()));
        // Replays seven function codes through handleEvent, re-applying the counts held in
        // ContextApplicationLike. Each call posts its own EventCalculateCount.
        for (int path : new int[]{404, 202, 204, 101, 302, 405, 402}) {
            handleEvent(new WorkrefreshBean(path));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A path missing from allFunctionPath, including a null path, gives index -1 and falls back to
     * icon_peixun. Example: a path equal to allFunctionPath[3] gets allFunctionIcon[3].
     */
    private void setIcons(List<FunctionIconNameBean> beans) {
        List<String> paths = java.util.Arrays.asList(allFunctionPath);
        for (FunctionIconNameBean bean : beans) {
            int index = paths.indexOf(bean.getPath());
            bean.setIcon(index == -1 ? R.drawable.icon_peixun : allFunctionIcon[index]);
        }
    }

    /**
     * 给 path 对应的功能设上角标，再把全部角标之和告诉首页
     */
    private void setFunctionNum(String path, int number) {
        // The total adds every bean's number after the update, so it includes badges set earlier.
        // Example: numbers 2, 0 and 5, with the second set to 4, give a total of 11. The total is
        // posted even when no path matched.
        int total = 0;
        for (FunctionIconNameBean bean : functionIconNameBeans) {
            if (path.equals(bean.getPath())) {
                bean.setNumber(number);
            }
            total += bean.getNumber();
        }
        // Guards calls made before initView creates the adapter.
        if (workBenchAdapter != null) {
            workBenchAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().post(new EventCalculateCount(total));
    }

    @Override
    public void loadNetworkData(MyFunction myFunction, boolean isCache) {
        // With null data the current list stays.
        if (myFunction.getData() == null) {
            return;
        }
        // LinkedHashSet drops duplicates by FunctionItem equality and keeps first-seen order. The
        // stable sort then orders by sort ascending, and ties keep that order.
        List<MyFunction.FunctionItem> result = new ArrayList<>(new java.util.LinkedHashSet<>(myFunction.getData()));
        Collections.sort(result, (o1, o2) -> o1.getSort() - o2.getSort());
        List<FunctionIconNameBean> list = new ArrayList<>();
        for (MyFunction.FunctionItem item : result) {
            FunctionIconNameBean bean = new FunctionIconNameBean();
            bean.setTitle(item.getName());
            // An id that is not numeric throws NumberFormatException here.
            bean.setId(Long.parseLong(item.getId()));
            bean.setSort(item.getSort());
            // A match on id, code or name all count, and the loop does not break, so the last
            // matching constant wins. With no match, icon and path stay unset.
            for (Function function : Function.values()) {
                if (TextUtils.equals(function.getFunId(), item.getId()) || TextUtils.equals(function.getFunCode(), item.getPath()) || TextUtils.equals(function.getFunName(), item.getName())) {
                    bean.setIcon(function.getFunIconResId());
                    bean.setPath(function.getFunCode());
                }
            }
            list.add(bean);
        }
        // The MORE entry is always appended last, whatever the server returns.
        FunctionIconNameBean more = new FunctionIconNameBean();
        more.setPath(Function.MORE.getFunCode());
        more.setIcon(Function.MORE.getFunIconResId());
        more.setTitle(Function.MORE.getFunName());
        more.setId(Long.parseLong(Function.MORE.getFunId()));
        list.add(more);
        String remoteJson = gson.toJson(list);
        // The new list is compared with the cached JSON. It is applied and saved only if they
        // differ, and it is copied into the existing list so LayoutBeans keep their reference; an
        // identical list causes no redraw.
        if (!TextUtils.equals(SpUtils.getString(FUNCTION_EDIT_NORMAL + userid, ""), remoteJson)) {
            functionIconNameBeans.clear();
            functionIconNameBeans.addAll(list);
            SpUtils.putString(FUNCTION_EDIT_NORMAL + userid, remoteJson);
            refresh();
        }
    }

    @Override
    public void setAdminFunction(FunctionAllBean bean) {
        // With empty data, nothing is stored under "all_function".
        if (bean.getData() == null || bean.getData().isEmpty()) {
            return;
        }
        List<FunctionAllBean.DataBean> allBeans = new ArrayList<>();
        boolean hasCaseMoney = false;
        // Checks whether a type 9 card is already saved, so it is not added twice.
        for (WorkBenchData data : workBenchDataList) {
            hasCaseMoney |= data.getItemType() == 9;
        }
        // Flattens the groups: each one gives a title row of type 1 followed by the group itself
        // set to type 2. Example: two groups give four entries.
        for (FunctionAllBean.DataBean dataBean : bean.getData()) {
            FunctionAllBean.DataBean titleItem = new FunctionAllBean.DataBean();
            titleItem.setItemType(1);
            titleItem.setName(dataBean.getName());
            allBeans.add(titleItem);
            dataBean.setItemType(2);
            allBeans.add(dataBean);
            if (dataBean.getChildren() == null) {
                continue;
            }
            for (FunctionAllBean.DataBean.ChildrenBean child : dataBean.getChildren()) {
                // 有案款监管权限时加上案款卡片
                if ("213".equals(child.getPath()) && !hasCaseMoney) {
                    hasCaseMoney = true;
                    WorkBenchData data = new WorkBenchData();
                    data.setItemType(9);
                    data.setSelected(true);
                    workBenchDataList.add(data);
                    SpUtils.putString(WORK_BENCH_ALL_NORMAL + userid, gson.toJson(workBenchDataList));
                    buildLayout(isDrag);
                    workBenchAdapter.setNewData(layoutList);
                    mvpPresenter.getAnKuan(userid, courtId, "1", "1");
                }
            }
        }
        SpUtils.putString("all_function", gson.toJson(allBeans));
    }

    /**
     * 功能管理页编辑了常用功能：从保存的 JSON 重新读取
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void maninThord(List<FunctionIconNameBean> list) {
        // An empty stored value leaves the current list. Otherwise icons are recomputed, the
        // shared list is refilled and the result goes to LeaderWorkbenchFragment.updateToServer.
        String event = SpUtils.getString(FUNCTION_EDIT_NORMAL + userid, "");
        if (TextUtils.isEmpty(event)) {
            return;
        }
        List<FunctionIconNameBean> saved = gson.fromJson(event, new TypeToken<List<FunctionIconNameBean>>() {
        }.getType());
        setIcons(saved);
        functionIconNameBeans.clear();
        functionIconNameBeans.addAll(saved);
        refresh();
        LeaderWorkbenchFragment.updateToServer(functionIconNameBeans);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamCreated(TeamEvent event) {
        // Reloads the team list when a team is created.
        mvpPresenter.getTeamList(userid);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCaseDeleted(DeleteCaseEvent event) {
        // Only a match with the current case's id clears the case and measure. The case list
        // reloads either way.
        if (caseBean != null && TextUtils.equals(caseBean.getId(), event.getAjbs())) {
            caseBean = null;
            incidentType = null;
            refresh();
        }
        mvpPresenter.getPageCaseManagerData(userid);
    }

    /**
     * 外勤开启、证据上传后刷新未上传 / 待关联的数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJudgeEvent(JudgeBean event) {
        mvpPresenter.getMyWaitingBind(1, 10);
    }

    /**
     * 首页取到某个功能的数量后通知工作台（type 为功能编码），角标取 ContextApplicationLike 里的数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WorkrefreshBean event) {
        // Each code reads its own counter from ContextApplicationLike, and unknown codes are
        // ignored. Example: type 202 gives FunctionNum as the badge for "202".
        switch (event.getType()) {
            case 404:
                setFunctionNum("404", ContextApplicationLike.TakeExamNums);
                break;
            case 202:
                setFunctionNum("202", ContextApplicationLike.FunctionNum);
                break;
            case 204:
                setFunctionNum("204", ContextApplicationLike.StUnRead);
                break;
            case 101:
                setFunctionNum("101", ContextApplicationLike.LeaveTraceingCount);
                break;
            case 302:
                setFunctionNum("302", ContextApplicationLike.CommissonUnRead);
                break;
            case 405:
                setFunctionNum("405", ContextApplicationLike.YQNum);
                break;
            case 402:
                setFunctionNum("402", ContextApplicationLike.MailBoxNum);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void dymnic(DynamicBean dynamicBean) {
        // Reloads the dynamic list for the current user type.
        mvpPresenter.getZXDT(String.valueOf(ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType()));
    }

    @Override
    public void addNewJudgeRecord(String id) {
        // Stores the record id that the close tap in onCardClick sends to closeJudgeRecord.
        SpUtils.putString("judegRecordBeanId", id);
        openOutWork = true;
        refresh();
    }

    @Override
    public void getJudgeRecord(GetJudgeBean bean) {
        // With no record, field work is shown as closed.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            openOutWork = false;
            refresh();
            return;
        }
        // Only the first record is used. It restores the stored id, and it restores the case and
        // measure only when their fields are non-empty; otherwise the current ones stay.
        GetJudgeBean.DataBean record = bean.getData().get(0);
        SpUtils.putString("judegRecordBeanId", record.getId());
        openOutWork = true;
        if (!TextUtils.isEmpty(record.getAjbs())) {
            caseBean = new ExecuteCaseListBean.DataBean.RecordsBean(record.getAjbs(), record.getAh());
        }
        if (!TextUtils.isEmpty(record.getMeasuretype())) {
            incidentType = new ExexutiveMeasureBean.DataBean();
            incidentType.setLabel(record.getMeasurename());
            incidentType.setValue(record.getMeasuretype());
        }
        refresh();
    }

    @Override
    public void setCaseClose() {
        // An empty stored id is what onCardClick treats as having no server record.
        SpUtils.putString("judegRecordBeanId", "");
        openOutWork = false;
        caseBean = null;
        incidentType = null;
        refresh();
    }

    @Override
    public void setListByLastDays(List<MessageNoticeListBean.DataBean.ListBean> noticeData) {
        // The date comes first, then one theme per notice. Example: two notices give three items,
        // marquee positions 1 and 2 map to noticeData 0 and 1, and the more icon shows.
        this.noticeData = noticeData;
        messages.clear();
        messages.add(dateStr);
        if (noticeData != null) {
            for (MessageNoticeListBean.DataBean.ListBean listBean : noticeData) {
                messages.add(listBean.getEmnTheme());
            }
        }
        ivClickMore.setVisibility(messages.size() > 1 ? View.VISIBLE : View.GONE);
        tvTips.startWithList(messages);
    }

    @Override
    public void setRealTime(RealTimeDataBean bean) {
        // Empty data keeps the previous statistics.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            return;
        }
        realTimeDataBeans.clear();
        realTimeDataBeans.addAll(bean.getData());
        refresh();
    }

    @Override
    public void setZXDT(DynamicBean dynamicBean) {
        // Null data leaves the list empty. Because the list is shared with the cards, notifying
        // the adapter is enough.
        dynamicBeanList.clear();
        if (dynamicBean.getData() != null) {
            dynamicBeanList.addAll(dynamicBean.getData());
        }
        workBenchAdapter.notifyDataSetChanged();
    }

    @Override
    public void setPageCaseManagerData(WorkBenchCaseBean bean) {
        // The same in-place refill as setZXDT, for the case list.
        caseBeanList.clear();
        if (bean.getData() != null) {
            caseBeanList.addAll(bean.getData());
        }
        workBenchAdapter.notifyDataSetChanged();
    }

    @Override
    public void setTeamList(WorkTeamBean bean) {
        // The same in-place refill, for the team list.
        teamList.clear();
        if (bean.getData() != null) {
            teamList.addAll(bean.getData());
        }
        workBenchAdapter.notifyDataSetChanged();
    }

    @Override
    public void setAnKuan(AnKuanDataBean.DataBean bean, String dateType, String areaType) {
        // Records on the bean the date and area type it was requested with before storing it.
        bean.setDateType(dateType);
        bean.setAreaType(areaType);
        anKuan = bean;
        refresh();
    }

    @Override
    public void setUploadAndBind(ToRelatedBean bean) {
        // The "202" badge is the number of this user's local upload tasks in state 1 plus the
        // server total. Example: 3 tasks and a total of 4 give 7, which is stored in FunctionNum
        // so the onResume replay shows 7.
        bindNum = bean.getData() == null ? 0 : bean.getData().getTotal();
        List<UploadFileTaskBean> byState = AppDatabase.getSingleton(mContext).getUploadFileDao().getByState(1, userid);
        int num = (byState == null ? 0 : byState.size()) + bindNum;
        setFunctionNum("202", num);
        ContextApplicationLike.FunctionNum = num;
        EventBus.getDefault().post(new NumberMessageEvent(num, 9));
    }

    @Override
    public void setTakeExamNums(int num) {
        // Sets the "404" badge without posting a NumberMessageEvent.
        setFunctionNum("404", num);
    }

    @Override
    public void setClueNumber(int num) {
        // The second NumberMessageEvent argument differs for each source: 2 here, and 3, 4, 1, 6,
        // 7, 8 and 9 elsewhere.
        setFunctionNum("209", num);
        EventBus.getDefault().post(new NumberMessageEvent(num, 2));
    }

    @Override
    public void setMesNumber(int num) {
        setFunctionNum("208", num);
        EventBus.getDefault().post(new NumberMessageEvent(num, 3));
    }

    @Override
    public void setBoxNumber(int num) {
        setFunctionNum("402", num);
        EventBus.getDefault().post(new NumberMessageEvent(num, 4));
    }

    @Override
    public void setYQNumber(int num) {
        setFunctionNum("405", num);
        EventBus.getDefault().post(new NumberMessageEvent(num, 1));
    }

    @Override
    public void setHuiPingpai(int num) {
        // Sets the "303" badge without posting a NumberMessageEvent.
        setFunctionNum("303", num);
    }

    @Override
    public void setTaskUnRead(TaskUnRead unRead) {
        // Null data gives 0; otherwise the badge is done plus wait.
        int num = unRead.getData() == null ? 0 : unRead.getData().getDone() + unRead.getData().getWait();
        setFunctionNum("204", num);
        ContextApplicationLike.StUnRead = num;
        EventBus.getDefault().post(new NumberMessageEvent(num, 6));
    }

    @Override
    public void setCommissonUnRead(CommissonUnReadBean bean) {
        int num = bean.getData() == null ? 0 : bean.getData().getCount();
        setFunctionNum("302", num);
        ContextApplicationLike.CommissonUnRead = num;
        EventBus.getDefault().post(new NumberMessageEvent(num, 7));
    }

    @Override
    public void getLeaveTraceCount(GetLeaveTraceingCount bean) {
        // A null bean or null data leaves both badges unchanged.
        if (bean == null || bean.data == null) {
            return;
        }
        // Command sets the "102" badge. Conference sets "101" and is also stored and posted, so
        // the onResume replay can restore it.
        setFunctionNum("102", parseCount(bean.data.Command));
        int conference = parseCount(bean.data.Conference);
        setFunctionNum("101", conference);
        ContextApplicationLike.LeaveTraceingCount = conference;
        EventBus.getDefault().post(new NumberMessageEvent(conference, 8));
    }

    /**
     * Example: "12" gives 12, while null, "" or a non-numeric string gives 0.
     */
    private static int parseCount(String count) {
        try {
            return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Required by WrokBenchView; this workbench does nothing with it.
     */
    @Override
    public void loadMainNum(int type, GetMainNumBean bean) {
    }

    /**
     * Required by WrokBenchView; this workbench does nothing with it.
     */
    @Override
    public void setCorrlateCaseNumber(GetCaseListNumberBean countBean) {
    }

    @Override
    public void onSwiped(int position) {
        // Only layoutList changes here; workBenchDataList is untouched. Swipe is disabled in
        // initView, and positions out of range are ignored.
        if (position >= 0 && position < layoutList.size()) {
            layoutList.remove(position);
            workBenchAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        // Swaps the same positions in both lists so the saved order follows the drag. Example:
        // moving 0 to 1 swaps the first two entries of each, and endEdit(true) saves this.
        // Returning true accepts the move.
        if (srcPosition >= 0 && srcPosition < layoutList.size() && targetPosition >= 0 && targetPosition < layoutList.size()) {
            Collections.swap(layoutList, srcPosition, targetPosition);
            Collections.swap(workBenchDataList, srcPosition, targetPosition);
            workBenchAdapter.notifyItemMoved(srcPosition, targetPosition);
            return true;
        }
        return false;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Only in edit mode: a 70 ms vibration, then the drag starts by hand because gesture drag
        // is disabled.
        if (isDrag) {
            Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(70);
            }
            touchHelper.startDrag(viewHolder);
        }
    }
}
