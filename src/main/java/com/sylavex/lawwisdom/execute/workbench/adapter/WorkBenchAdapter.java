/*
 * Binds a workbench made of rows of different kinds. The kinds are fieldwork evidence, function
 * grid, usage web page, teams, cases, dynamics, real-time statistics, a KPI web page and case
 * money. Each kind has its own layout, and its contents are built from a LayoutBean into a nested
 * RecyclerView or WebView. convert binds every row and shares one drag flag, one IDragListener and
 * one OnClickListen with all nested lists: in drag mode a tap reports the row position instead of
 * opening a screen, and a long press anywhere starts a drag. Function-icon taps go through
 * functionSkip, which maps a code string to an Activity launch, a token-carrying web URL, a server
 * lookup through httpShow, or a permission lookup through functionControl and setFunctionControl.
 * Binding writes unit_code, caseBeanWg and totalfunction, and the dispatch methods read them
 * afterwards, so those methods see whatever the most recent binds left there.
 */
package com.sylavex.lawwisdom.execute.workbench.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.permissionx.guolindev.PermissionX;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.FunctionControlBean;
import com.sylavex.lawwisdom.events.EventCalculateCount;
import com.sylavex.lawwisdom.execute.bean.DataExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casedetail.CaseDetailActivity;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.caserelated.CaseRelatedActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckCaseActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckFaceRecognitionActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.execute.nim.session.SessionHelper;
import com.sylavex.lawwisdom.execute.workbench.CaseNoteActivity;
import com.sylavex.lawwisdom.execute.workbench.ExecuteDynamicActivity;
import com.sylavex.lawwisdom.execute.workbench.ForensicActivity;
import com.sylavex.lawwisdom.execute.workbench.ForensicRecordActivity;
import com.sylavex.lawwisdom.execute.workbench.FunctionManagerActivity;
import com.sylavex.lawwisdom.execute.workbench.IDragListener;
import com.sylavex.lawwisdom.execute.workbench.LawEnforcementRecordActivity;
import com.sylavex.lawwisdom.execute.workbench.MobileapprovalActivity;
import com.sylavex.lawwisdom.execute.workbench.NetcheckfeedbackActivity;
import com.sylavex.lawwisdom.execute.workbench.NetworkcontrolActivity;
import com.sylavex.lawwisdom.execute.workbench.NetworkinquiryActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectionActivity;
import com.sylavex.lawwisdom.execute.workbench.PropertyregistrationActivity;
import com.sylavex.lawwisdom.execute.workbench.PublicWebviewActivity;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.bean.LayoutBean;
import com.sylavex.lawwisdom.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.command.myassist.MyAssistActivity;
import com.sylavex.lawwisdom.mvp.contactdesk.activity.CaseAttentionListActivity;
import com.sylavex.lawwisdom.mvp.enforcementnotice.EnforcementnoticeActivity;
import com.sylavex.lawwisdom.mvp.learningtraining.LearnintrainingActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commanding.calling.CallingListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.commissionNew.CommissNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.OnDutyActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.newleaderMailBox.NewLeaderMessageBoxActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.star.LawStarNewActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.TaskChangeActivity;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.mvp.property.AscertainedPropertyListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.MeasureSHActivity;
import com.sylavex.lawwisdom.mvp.shanghai.remark.CaseRemarkActivitySH;
import com.sylavex.lawwisdom.mvp.trusteecourtenquiries.TrusteeCourtEnquiriesActivity;
import com.sylavex.lawwisdom.mvp.websearchfeedback.WebSearchFeedbackActivity;
import com.sylavex.lawwisdom.takevideo.FastCameraActivity;
import com.sylavex.lawwisdom.takevideo.VideoCameraActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.update.uploadfile.ToUploadActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.RsaUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.WebUtils;
import com.sylavex.lawwisdom.view.MarqueeView;
import com.melvinex.android.zgydzx.utils.EntranceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Multi-type adapter: each LayoutBean's item type must be one of the ITEM_TYPE_* values registered
 * in the constructor, since that value selects both the inflated layout and the branch taken in
 * convert.
 */
public class WorkBenchAdapter extends BaseMultiItemQuickAdapter<LayoutBean, BaseViewHolder> {
    /**
     * The ITEM_TYPE_* values are the keys given to addItemType and the cases of the switch in
     * convert, so adding a row kind means adding a constant, a layout registration and a case here
     * together.
     */
    public static final int ITEM_TYPE_CASE_OUT = 1;//案件执行模块列表
    public static final int ITEM_TYPE_APP_CENTER = 2;//功能列表
    public static final int ITEM_TYPE_APP_USAGES = 3;//APP使用功能
    public static final int ITEM_TYPE_MY_TEAM = 4;//我的团队
    public static final int ITEM_TYPE_MY_CASE = 5;//我的案件
    public static final int ITEM_TYPE_DYNAMIC = 6;//执行动态
    public static final int ITEM_TYPE_REAL_TIME_STATISTICS = 7;//实时统计
    public static final int ITEM_TYPE_KPI = 8;//检索指标
    public static final int ITEM_TYPE_CASE_MONEY = 9;//案款变化
    /**
     * Court ID of the logged-in user, refreshed at the start of every convert; functionSkip passes
     * it to functionControl for code "301", and setFunctionControl compares it with "3020" when
     * choosing the assist label.
     */
    private String unit_code;
    /**
     * Replaced on every bind of the function-grid row; the click and long-click listeners are
     * attached to whichever instance this field holds right after that row's filtering step.
     */
    private FunctionAdapter functionAdapter;
    private IDragListener listener;
    /**
     * Drag mode flag read twice: once at bind time to choose backgrounds and the selection icon,
     * and again at click time inside every nested listener, so the host must rebind rows for the
     * visual change but tap routing switches at once.
     */
    private boolean isDrag = false;
    private CaseDetailBean caseBeanGrid;
    /**
     * Backing list handed to TeamOneAdapter; the IM team member query refills it in place, so the
     * adapter and the callback must keep sharing this same list instance.
     */
    List<TeamMember> mMemberInfoList = new ArrayList<>();
    /**
     * User type string from the constructor; the value "1" sends dynamic-row taps to
     * ExecuteDynamicActivity instead of the per-type screens.
     */
    private String mUesrType;
    /**
     * caseId, caseNumber and fgbs are overwritten from the passed case in functionSkip codes
     * "216", "230" and "221"; caseId and caseNumber become the "ajbs" and "ah" extras there.
     */
    private String caseId;
    private String caseNumber;
    private String fgbs;  //法官标识
    /**
     * Loading dialog created lazily by showDialog and reused for every later request, so only one
     * instance ever exists per adapter.
     */
    private LoadDialog alertDialog;
    private OnClickListen onClickListen;
    /**
     * Sum of getNumber over the function icons, recomputed only when the function-grid row binds
     * but posted after every row bind; before that row has bound it stays 0.
     */
    private int totalfunction;
    /**
     * Label chosen by setFunctionControl from the server flags; junmToAssistActivity appends it to
     * the refusal toast, so it must be set before that method runs.
     */
    private String assistStr;
    /**
     * Used for permission requests through PermissionX, which casts it to FragmentActivity, so
     * callers must pass a FragmentActivity or the evidence buttons throw ClassCastException.
     */
    private Activity mActivity;

    /**
     * Registers the receiver of drag-mode taps from the nested lists; with none set those taps are
     * ignored.
     */
    public void setOnClickListen(OnClickListen onClickListen) {
        this.onClickListen = onClickListen;
    }

    /**
     * Called with the outer row's layout position when a nested item is tapped while drag mode is
     * on, letting the host toggle that row's selection.
     */
    public interface OnClickListen {
        void onClick(int position);
    }

    /**
     * Only stores the flag; rows keep their old look until the host rebinds them.
     */
    public void setEnableDrag(boolean canDrag) {
        this.isDrag = canDrag;
    }

    /**
     * Receives the ViewHolder of any row whose background, nested list item, tab or WebView is
     * long-pressed; with no listener set, long presses are consumed and nothing happens.
     */
    public void setIDragListener(IDragListener listener) {
        this.listener = listener;
    }

    /**
     * Registers one layout per row type before any row is bound; the user type is kept only for
     * routing dynamic-row taps.
     */
    public WorkBenchAdapter(Activity activity, List<LayoutBean> data, String userType) {
        super(data);
        mActivity = activity;
        mUesrType = userType;
        try {
            addItemType(ITEM_TYPE_CASE_OUT, R.layout.e_work_bench_caseandmeasure_one);
            addItemType(ITEM_TYPE_APP_CENTER, R.layout.e_work_bench_function_two);
            addItemType(ITEM_TYPE_APP_USAGES, R.layout.e_work_bench_statistics_three);
            addItemType(ITEM_TYPE_MY_TEAM, R.layout.e_work_bench_team_fourth);
            addItemType(ITEM_TYPE_MY_CASE, R.layout.e_work_bench_case_five);
            addItemType(ITEM_TYPE_DYNAMIC, R.layout.e_work_bench_perform_dynamic_six);
            addItemType(ITEM_TYPE_REAL_TIME_STATISTICS, R.layout.e_work_bench_realtime_statistics_sevten);
            addItemType(ITEM_TYPE_KPI, R.layout.e_work_bench_statistics_eight);
            addItemType(ITEM_TYPE_CASE_MONEY, R.layout.e_work_bench_perform_case_money);
        } catch (Exception e) {

        }
    }

    /**
     * Shared part first: child click ids, the background long-press, and selection visuals. Then a
     * per-type switch fills the row. Finally the current function total is posted on EventBus, so
     * every bind, of any type, produces one EventCalculateCount event.
     */
    @Override
    protected void convert(BaseViewHolder helper, LayoutBean item) {
        // Read at each bind so unit_code follows the current login before any function tap reaches
        // functionSkip; a missing user info or court object here throws.
        unit_code = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        // These ids go to the host's item-child click listener rather than being handled here; not
        // every layout need contain all three.
        helper.addOnClickListener(R.id.rv_selected)
                .addOnClickListener(R.id.tv_case_close)
                .addOnClickListener(R.id.rv_orgin_bg)
        ;
        // Returning true consumes the long press, so the row's background click does not also fire
        // when the finger lifts after a drag starts.
        helper.getView(R.id.rv_orgin_bg).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.startDrag(helper);
                }
                return true;
            }
        });
        // In BaseViewHolder setGone(id, true) makes the view VISIBLE and setGone(id, false) makes
        // it GONE, while setVisible(id, false) makes it INVISIBLE; in drag mode the selection icon
        // appears and reflects item.isSelected().
        if (isDrag) {
            helper.setGone(R.id.iv_selected, true).setBackgroundRes(R.id.rv_orgin_bg, R.drawable.bg_work_bench_layout_enable);
            if (item.isSelected()) {
                helper.setImageResource(R.id.iv_selected, R.drawable.e_work_bench_selected);
            } else {
                helper.setImageResource(R.id.iv_selected, R.drawable.e_work_bench_noselected);
            }
        } else {
            helper.setVisible(R.id.iv_selected, false).setBackgroundRes(R.id.rv_orgin_bg, R.drawable.bg_work_bench_layout);
        }

        switch (helper.getItemViewType()) {
            case ITEM_TYPE_CASE_OUT:
                // With fieldwork open the execute panel and the scrolling "外勤取证中..." text are
                // shown and the button reads "关闭外勤"; when closed the panel is gone and the button
                // reads "开启外勤", which the host toggles through the tv_case_close child click.
                if (item.isOpenOutWork()) {
                    helper.setGone(R.id.ll_case_execute, true);
                    MarqueeView marqueeView = helper.getView(R.id.marquee_view);
                    marqueeView.setText("外勤取证中...");
                    marqueeView.setTextColor(AppUtils.getColor(R.color.text_liuyan));
                    marqueeView.setTextSize(R.dimen.font_15);
                    helper.setText(R.id.tv_case_close, "关闭外勤");
                } else {
                    helper.setText(R.id.tv_case_close, "开启外勤");
                    helper.setGone(R.id.ll_case_execute, false);
                }
                // caseBeanWg is rebuilt from this row's case, with ah taken from the case number
                // and ajbs from its id, or set to null when the row has none; junmToAssistActivity
                // later reads it, so the last-bound fieldwork row decides which case the assist
                // screen gets.
                if (item.getCaseBean() != null) {
                    helper.setText(R.id.tv_case_number, TextMessageUtils.textIsNotNull(item.getCaseBean().getAnhao()));
                    caseBeanWg = new CaseDetailBean();
                    caseBeanWg.ah = item.getCaseBean().getAnhao();
                    caseBeanWg.ajbs = item.getCaseBean().getId();
                } else {
                    helper.setText(R.id.tv_case_number, "");
                    caseBeanWg = null;
                }
                // The execution node label comes from the incident type; with none, the text is
                // cleared so a recycled view does not keep another row's label.
                if (item.getIncidentType() != null) {
                    PLog.i("ze.zhang", "item.getIncidentType().getLabel()" + item.getIncidentType().getLabel());
                    helper.setText(R.id.tv_execution_node, TextMessageUtils.textIsNotNull(item.getIncidentType().getLabel()));
                } else {
                    helper.setText(R.id.tv_execution_node, "");
                    PLog.i("ze.zhang", "item.getIncidentType().getLabel() null");
                }
                // In drag mode all four case fields switch to the inactive background, and the
                // normal one is restored otherwise, because the same views are reused across
                // binds.
                if (isDrag) {
                    helper.getView(R.id.tv_case_number).setBackgroundResource(R.drawable.case_select_bg_inc);
                    helper.getView(R.id.tv_case_close).setBackgroundResource(R.drawable.case_select_bg_inc);
                    helper.getView(R.id.tv_execution_node).setBackgroundResource(R.drawable.case_select_bg_inc);
                    helper.getView(R.id.tv_case_detail).setBackgroundResource(R.drawable.case_select_bg_inc);
                } else {
                    helper.getView(R.id.tv_case_number).setBackgroundResource(R.drawable.case_select_bg);
                    helper.getView(R.id.tv_case_close).setBackgroundResource(R.drawable.case_select_bg);
                    helper.getView(R.id.tv_execution_node).setBackgroundResource(R.drawable.case_select_bg);
                    helper.getView(R.id.tv_case_detail).setBackgroundResource(R.drawable.case_select_bg);
                }
                helper.addOnClickListener(R.id.tv_case_number)
                        .addOnClickListener(R.id.tv_execution_node)
                        .addOnClickListener(R.id.tv_case_detail);
                // isFirst is an adapter-level flag, so the title is justified to 4 characters only
                // on the first fieldwork bind; later binds into a new or recycled view skip it.
                if (!isFirst) {
                    TextMessageUtils.justifyTextString((TextView) helper.getView(R.id.tv_case_title), 4);
                    isFirst = true;
                }

                RecyclerView recyclerView = helper.getView(R.id.recycle_evidence);
                // Five-column staggered grid with vertical scrolling turned off so the nested list
                // never scrolls inside the outer list; a fresh EvidenceAdapter is created on each
                // bind from the row's evidence list.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setHasFixedSize(true);
                EvidenceAdapter evidenceAdapter = new EvidenceAdapter(R.layout.e_evidence_item_layout, item.getEvidenceBeans());
                recyclerView.setAdapter(evidenceAdapter);
                // Long presses on evidence buttons, the node label and the case number all start a
                // drag of the whole row, so the row can be picked up from any of its parts.
                evidenceAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                helper.getView(R.id.tv_execution_node).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });

                helper.getView(R.id.tv_case_number).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });

                // In drag mode the tap only reports the row position; otherwise the evidence
                // item's title string selects the action.
                evidenceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isDrag) {
                            if (onClickListen != null) {
                                onClickListen.onClick(helper.getLayoutPosition());
                            }
                        } else {
                            // Titles that match no case do nothing, and a null title makes the
                            // String switch throw NullPointerException.
                            switch (item.getEvidenceBeans().get(position).getTitle()) {
                                // Upload asks for storage read/write and coarse location; only
                                // when all are granted does it open LocaleMediaFileTypeActivity
                                // with the row's case and incident type if present, plus the
                                // show-media flag; any denial shows the permission prompt toast.
                                case "上传":
                                    PermissionX.init((FragmentActivity) mActivity)
                                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                            .request(((allGranted, grantedList, deniedList) -> {
                                                if (allGranted) {
                                                    Intent intent = new Intent(mContext, LocaleMediaFileTypeActivity.class);
                                                    if (item.getCaseBean() != null) {
                                                        intent.putExtra("caseBean", item.getCaseBean());
                                                    }
                                                    if (item.getIncidentType() != null) {
                                                        intent.putExtra("incidentType", item.getIncidentType());
                                                    }
                                                    intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, true);
                                                    mContext.startActivity(intent);
                                                    Utils.um(mActivity, "上传");
                                                } else {
                                                    Toast.makeText(mActivity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                                }
                                            }));
                                    break;
                                // Video needs camera and audio on top of storage and location; the
                                // intent carries the same optional case and incident type extras
                                // as upload, without the show-media flag.
                                case "录像":
                                    PermissionX.init((FragmentActivity) mActivity)
                                            .permissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                            .request(((allGranted, grantedList, deniedList) -> {
                                                if (allGranted) {
                                                    Intent intent = new Intent(mContext, VideoCameraActivity.class);
                                                    if (item.getCaseBean() != null) {
                                                        intent.putExtra("caseBean", item.getCaseBean());
                                                    }
                                                    if (item.getIncidentType() != null) {
                                                        intent.putExtra("incidentType", item.getIncidentType());
                                                    }
                                                    mContext.startActivity(intent);
                                                    Utils.um(mActivity, "录像");
                                                } else {
                                                    Toast.makeText(mActivity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                                    PLog.d("----------------------录像");
                                                }
                                            }));
                                    break;
                                // Audio recording asks for microphone, storage and location and
                                // opens NewRecoderActivity with the same optional extras.
                                case "录音":
                                    PermissionX.init((FragmentActivity) mActivity)
                                            .permissions(Manifest.permission.RECORD_AUDIO,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                            .request(((allGranted, grantedList, deniedList) -> {
                                                if (allGranted) {
                                                    Intent intent = new Intent(mContext, NewRecoderActivity.class);
                                                    if (item.getCaseBean() != null) {
                                                        intent.putExtra("caseBean", item.getCaseBean());
                                                    }
                                                    if (item.getIncidentType() != null) {
                                                        intent.putExtra("incidentType", item.getIncidentType());
                                                    }
                                                    mContext.startActivity(intent);
                                                    Utils.um(mActivity, "录音");
                                                } else {
                                                    Toast.makeText(mActivity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                                }
                                            }));

                                    break;
                                // Photo asks for camera, storage and location and opens
                                // FastCameraActivity with the same optional extras.
                                case "拍照":
                                    PermissionX.init((FragmentActivity) mActivity)
                                            .permissions(Manifest.permission.CAMERA,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                            .request(((allGranted, grantedList, deniedList) -> {
                                                if (allGranted) {
                                                    Intent intent = new Intent(mContext, FastCameraActivity.class);
                                                    if (item.getCaseBean() != null) {
                                                        intent.putExtra("caseBean", item.getCaseBean());
                                                    }
                                                    if (item.getIncidentType() != null) {
                                                        intent.putExtra("incidentType", item.getIncidentType());
                                                    }
                                                    mContext.startActivity(intent);
                                                    Utils.um(mActivity, "拍照");
                                                } else {
                                                    Toast.makeText(mActivity, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                                                }
                                            }));
                                    break;
                                // The evidence record entry needs no permission: with a case it
                                // opens ForensicActivity for that case id under "ajbs", without
                                // one it opens the general ForensicRecordActivity list.
                                case "取证记录":
                                    Intent intent;
                                    if (item.getCaseBean() != null) {
                                        intent = new Intent(mContext, ForensicActivity.class);
                                        intent.putExtra("ajbs", item.getCaseBean().getId());
                                    } else {
                                        intent = new Intent(mContext, ForensicRecordActivity.class);
                                    }
                                    mContext.startActivity(intent);
                                    Utils.um(mActivity, "取证记录");
                                    break;
                            }
                        }
                    }
                });
                break;
            case ITEM_TYPE_APP_CENTER:
                RecyclerView recyclerViewFunction = helper.getView(R.id.recycle_function);
                // Four-column grid with vertical scrolling disabled, so the nested grid grows to
                // full height inside the outer list.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerViewFunction.setLayoutManager(gridLayoutManager);
                recyclerViewFunction.setHasFixedSize(true);
                // The switch value is stored per user under "work_switch" plus the user id; "1"
                // and "0" choose different filters, and any other value skips both.
                String userOnlyCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
                String ssp_switch = SpUtils.getString("work_switch" + userOnlyCode, "");
                if ("1".equals(ssp_switch)) {
                    List<FunctionIconNameBean> iconNameBeans = item.getFunctionIconNameBeans();
                    // Iterates backwards so removing index i does not shift the entries still to
                    // be checked; for paths ["201","402","233",""] only "201" remains. The removal
                    // edits the row bean's own list, which is also the list FunctionAdapter shows,
                    // so click positions still match.
                    for (int i = iconNameBeans.size() - 1; i >= 0; i--) {
                        if ("402".equals(iconNameBeans.get(i).getPath()) || "233".equals(iconNameBeans.get(i).getPath()) || TextUtils.isEmpty(iconNameBeans.get(i).getPath())) {
                            iconNameBeans.remove(i);
                        }
                    }
                    PLog.d("普通functionIconNameBeans::" + iconNameBeans.toString());
                    functionAdapter = new FunctionAdapter(R.layout.e_function_layout, iconNameBeans);
                } else if ("0".equals(ssp_switch)) {
                    // Same backward removal, but path "402" is kept here; only "233" and empty
                    // paths are dropped.
                    List<FunctionIconNameBean> iconNameBeans = item.getFunctionIconNameBeans();
                    for (int i = iconNameBeans.size() - 1; i >= 0; i--) {
                        if ("233".equals(iconNameBeans.get(i).getPath()) || TextUtils.isEmpty(iconNameBeans.get(i).getPath())) {
                            iconNameBeans.remove(i);
                        }
                    }
                    PLog.d("领导functionIconNameBeans::" + iconNameBeans.toString());
                    functionAdapter = new FunctionAdapter(R.layout.e_function_layout, iconNameBeans);
                }
                // If the switch was neither "1" nor "0", functionAdapter keeps whatever instance
                // the field held from an earlier bind, and that instance is what gets attached.
                recyclerViewFunction.setAdapter(functionAdapter);
                functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isDrag) {
                            if (onClickListen != null) {
                                onClickListen.onClick(helper.getLayoutPosition());
                            }
                        } else {
                            // Looks up the tapped icon in the already filtered list and passes its
                            // path, together with this row's case and incident type, to
                            // functionSkip.
                            functionSkip(item.getFunctionIconNameBeans().get(position).getPath(), mContext, item.getCaseBean(), item.getIncidentType());
                        }
                    }
                });
                functionAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                // Reset before summing so earlier binds do not accumulate; icons with numbers 2, 0
                // and 3 give totalfunction 5, which the post at the end of convert carries.
                totalfunction = 0;
                for (int i = 0; i < item.getFunctionIconNameBeans().size(); i++) {
                    totalfunction += item.getFunctionIconNameBeans().get(i).getNumber();
                }
                PLog.i("ze.zhang", "totalfunction" + totalfunction);
                break;
            case ITEM_TYPE_APP_USAGES:
                // tv_more1 and the WebView are child-click ids handled by the host; the WebView
                // also gets its own long-press so a drag can start from the web content.
                helper.addOnClickListener(R.id.tv_more1)
                        .addOnClickListener(R.id.web_usage);
                WebView webUseView = helper.getView(R.id.web_usage);
                webUseView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });

                // isClear starts true and is cleared after the first usage-row bind, so the
                // WebView cache is cleared once per adapter instance.
                if (isClear)
                    webUseView.clearCache(true);
                isClear = false;
                // The usage URL is loaded only outside drag mode and only when non-empty; in drag
                // mode web_view_mask is made visible over the WebView and nothing is reloaded.
                if (!isDrag) {
                    if (item.getExecuteUsageBean() != null && !TextUtils.isEmpty(item.getExecuteUsageBean().getUsage())) {
                        WebUtils.setUrl(webUseView, item.getExecuteUsageBean().getUsage());
                        PLog.d(" item.getExecuteUsageBean().getUsage()" + item.getExecuteUsageBean().getUsage());
                    }
                    helper.setGone(R.id.web_view_mask, false);
                } else {
                    helper.setGone(R.id.web_view_mask, true);
                }
                break;
            case ITEM_TYPE_MY_TEAM:
                RecyclerView teamRecycleView = helper.getView(R.id.recycle_team);
                // Horizontal list with vertical scrolling disabled for the team strip.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                teamRecycleView.setLayoutManager(linearLayoutManager);
                teamRecycleView.setHasFixedSize(true);
                // The no-data text shows when the team list is null or empty; setVisible hides it
                // as INVISIBLE, so its space stays reserved.
                if (item.getTeamList() == null || item.getTeamList().size() == 0) {
                    helper.setVisible(R.id.tv_no_data, true);
                } else {
                    helper.setVisible(R.id.tv_no_data, false);
                }
                // With exactly one team the strip lists that team's members, fetched
                // asynchronously from the IM team service into the shared mMemberInfoList; code
                // 200 with a non-empty result replaces the list, anything else empties it, and
                // both refresh the adapter.
                if (item.getTeamList() != null && item.getTeamList().size() == 1) {
                    String teamId = item.getTeamList().get(0).getTeamid();
                    TeamOneAdapter teamOneAdapter = new TeamOneAdapter(R.layout.e_team_item_layout, mMemberInfoList);
                    teamRecycleView.setAdapter(teamOneAdapter);
                    NIMClient.getService(TeamService.class).queryMemberList(teamId).setCallback(new RequestCallbackWrapper<List<TeamMember>>() {
                        @Override
                        public void onResult(int code, List<TeamMember> databeans, Throwable exception) {
                            if (code == 200 && databeans != null && databeans.size() > 0) {
                                mMemberInfoList.clear();
                                mMemberInfoList.addAll(databeans);
                            } else {
                                mMemberInfoList.clear();
                            }
                            teamOneAdapter.notifyDataSetChanged();
                        }
                    });
                    // Tapping any member opens the chat session of the single team, since teamId
                    // was captured when this row bound.
                    teamOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (isDrag) {
                                if (onClickListen != null) {
                                    onClickListen.onClick(helper.getLayoutPosition());
                                }
                            } else {
                                SessionHelper.startTeamSession(mContext, teamId, true);
                                Utils.um(mActivity, "我的团队");
                            }
                        }
                    });
                    teamOneAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                            if (listener != null) {
                                listener.startDrag(helper);
                            }
                            return true;
                        }
                    });
                } else {
                    // With zero or several teams the strip lists the teams themselves, and a tap
                    // opens the session of the team at the tapped position.
                    TeamAdapter teamAdapter = new TeamAdapter(R.layout.e_team_item_layout, item.getTeamList());
                    teamRecycleView.setAdapter(teamAdapter);
                    teamAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (isDrag) {
                                if (onClickListen != null) {
                                    onClickListen.onClick(helper.getLayoutPosition());
                                }
                            } else {
                                SessionHelper.startTeamSession(mContext, teamAdapter.getData().get(position).getTeamid(), true);
                                Utils.um(mActivity, "我的团队");
                            }
                        }
                    });
                    teamAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                            if (listener != null) {
                                listener.startDrag(helper);
                            }
                            return true;
                        }
                    });
                }
                helper
                        .addOnClickListener(R.id.ll_add_team);
                // When the first team's createTeam is "1" the add-team button is GONE, otherwise
                // it is shown; with an empty or null list its visibility is left as the reused
                // view had it.
                if (item.getTeamList() != null && item.getTeamList().size() > 0) {
                    if (!TextUtils.isEmpty(item.getTeamList().get(0).getCreateTeam()) &&
                            "1".equals(item.getTeamList().get(0).getCreateTeam())) {
                        helper.setGone(R.id.ll_add_team, false);
                    } else {
                        helper.setGone(R.id.ll_add_team, true);
                    }
                }
                break;
            case ITEM_TYPE_MY_CASE:
                // The more-cases icon is a host child-click id, and the nested case list is
                // vertical with scrolling disabled.
                helper.addOnClickListener(R.id.iv_work_bench_more_case);
                RecyclerView recyclerViewCase = helper.getView(R.id.recycle_case);
                LinearLayoutManager linearLayoutManagerCase = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerViewCase.setLayoutManager(linearLayoutManagerCase);
                recyclerViewCase.setHasFixedSize(true);
                if (item.getCaseBeanList() == null || item.getCaseBeanList().size() == 0) {
                    helper.setVisible(R.id.tv_no_data, true);
                } else {
                    helper.setVisible(R.id.tv_no_data, false);
                }
                WorkBenchCaseAdapter caseAdapter = new WorkBenchCaseAdapter(R.layout.e_work_bench_case_layout, item.getCaseBeanList());

                recyclerViewCase.setAdapter(caseAdapter);
                caseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isDrag) {
                            if (onClickListen != null) {
                                onClickListen.onClick(helper.getLayoutPosition());
                            }
                        } else {
                            // Builds the list-record bean CaseDetailActivity expects from the
                            // tapped case's anjianbiaoshi and anhao, then opens it.
                            Intent intent = new Intent(mContext, CaseDetailActivity.class);
                            intent.putExtra("caseInfo", new ExecuteCaseListBean.DataBean.RecordsBean(item.getCaseBeanList().get(position).getAnjianbiaoshi(), item.getCaseBeanList().get(position).getAnhao()));
                            mContext.startActivity(intent);
                            Utils.um(mActivity, "案件详情");
                        }
                    }
                });
                caseAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                break;
            case ITEM_TYPE_DYNAMIC:
                RecyclerView dynamicList = helper.getView(R.id.recycle_perform_dy);
                LinearLayoutManager dynamicLayoutManager = new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                dynamicList.setLayoutManager(dynamicLayoutManager);

                // The loop starts at -1 when the list is null, so it never runs; otherwise entries
                // with num 0 are removed backwards from the bean's own list, so nums [3,0,1]
                // become [3,1] and stay that way on later binds.
                for (int i = item.getDynamicBeanList() == null ? -1 : item.getDynamicBeanList().size() - 1; i >= 0; i--) {
                    if (item.getDynamicBeanList().get(i).getNum() == 0) {
                        item.getDynamicBeanList().remove(i);
                    }
                }
                if (item.getDynamicBeanList() == null || item.getDynamicBeanList().size() == 0) {
                    helper.setVisible(R.id.tv_no_data, true);
                } else {
                    helper.setVisible(R.id.tv_no_data, false);
                }
                DynamicAdapter dynamicAdapter = new DynamicAdapter(R.layout.e_dynamic_item_layout, item.getDynamicBeanList());
                dynamicList.setAdapter(dynamicAdapter);
                dynamicAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        // Unlike the other nested long-press handlers this one returns false, so
                        // the long press is not reported as consumed.
                        return false;
                    }
                });
                dynamicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isDrag) {
                            if (onClickListen != null) {
                                onClickListen.onClick(helper.getLayoutPosition());
                            }
                        } else {

                            // For user type "1" every tap opens ExecuteDynamicActivity: dynamic
                            // types 5 and 1 pass type "12", type 6 passes "11", and any other type
                            // opens it with no type extra.
                            if (!TextUtils.isEmpty(mUesrType) && "1".equals(mUesrType)) {
                                int type = item.getDynamicBeanList().get(position).getType();
                                Intent intent = new Intent(mContext, ExecuteDynamicActivity.class);
                                if (type == 5 || type == 1) {
                                    intent.putExtra("type", "12");
                                } else if (type == 6) {
                                    intent.putExtra("type", "11");
                                }
                                mContext.startActivity(intent);

                                return;
                            } else {

                                int type = item.getDynamicBeanList().get(position).getType();
                                Intent intent;
                                // For other users the dynamic type picks the screen: 4 opens
                                // commission items, 5 and 1 open leave messages, 6 opens clues
                                // with "sevenDay" "7"; user type 0 adds isLeader=true to the last
                                // two, and unlisted types do nothing.
                                switch (type) {
                                    case 4:
                                        intent = new Intent(mContext, CommissNewActivity.class);
                                        mContext.startActivity(intent);
                                        Utils.um(mActivity, "委托事项");
                                        break;
                                    case 5:
                                    case 1:
                                        intent = new Intent(mContext, LeaveMessageActivity.class);
                                        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
                                            intent.putExtra("isLeader", true);
                                        }
                                        intent.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                                        mContext.startActivity(intent);
                                        Utils.um(mActivity, "当事人留言");
                                        break;

                                    case 6:
                                        intent = new Intent(mContext, NewPerformCluesActivity.class);
                                        intent.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                                        intent.putExtra("sevenDay", "7");
                                        if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
                                            intent.putExtra("isLeader", true);
                                        }
                                        mContext.startActivity(intent);
                                        Utils.um(mActivity, "执行线索");
                                        break;
                                }
                            }
                        }
                    }
                });
                break;
            case ITEM_TYPE_REAL_TIME_STATISTICS:
                // The scope is compared case-insensitively, so "month", "Week" or "DAY" all match;
                // the chosen tab gets the highlighted background and white text, and any other
                // scope leaves the tab styling from the previous bind.
                if ("MONTH".equalsIgnoreCase(item.getScope())) {
                    helper.setBackgroundRes(R.id.tv_this_month_seven, R.drawable.e_work_bench_tj_yell)
                            .setBackgroundRes(R.id.tv_this_week_seven, R.drawable.e_work_bench_tj_gry_bg)
                            .setBackgroundRes(R.id.tv_this_day_seven, R.drawable.e_work_bench_tj_gry_bg)
                            .setTextColor(R.id.tv_this_month_seven, AppUtils.getColor(R.color.white))
                            .setTextColor(R.id.tv_this_week_seven, AppUtils.getColor(R.color.notice_corlor))
                            .setTextColor(R.id.tv_this_day_seven, AppUtils.getColor(R.color.notice_corlor));
                } else if ("WEEK".equalsIgnoreCase(item.getScope())) {
                    helper.setBackgroundRes(R.id.tv_this_month_seven, R.drawable.e_work_bench_tj_gry_bg)
                            .setBackgroundRes(R.id.tv_this_week_seven, R.drawable.e_work_bench_tj_yell)
                            .setBackgroundRes(R.id.tv_this_day_seven, R.drawable.e_work_bench_tj_gry_bg)
                            .setTextColor(R.id.tv_this_month_seven, AppUtils.getColor(R.color.notice_corlor))
                            .setTextColor(R.id.tv_this_week_seven, AppUtils.getColor(R.color.white))
                            .setTextColor(R.id.tv_this_day_seven, AppUtils.getColor(R.color.notice_corlor));
                } else if ("DAY".equalsIgnoreCase(item.getScope())) {
                    helper.setBackgroundRes(R.id.tv_this_month_seven, R.drawable.e_work_bench_tj_gry_bg)
                            .setBackgroundRes(R.id.tv_this_week_seven, R.drawable.e_work_bench_tj_gry_bg)
                            .setBackgroundRes(R.id.tv_this_day_seven, R.drawable.e_work_bench_tj_yell)
                            .setTextColor(R.id.tv_this_month_seven, AppUtils.getColor(R.color.notice_corlor))
                            .setTextColor(R.id.tv_this_week_seven, AppUtils.getColor(R.color.notice_corlor))
                            .setTextColor(R.id.tv_this_day_seven, AppUtils.getColor(R.color.white));
                }

                RecyclerView realTimeList = helper.getView(R.id.recycle_real_time);
                // Two-column grid for the statistics tiles, again with vertical scrolling turned
                // off.
                GridLayoutManager realTimeLayoutManager = new GridLayoutManager(mContext, 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                realTimeList.setLayoutManager(realTimeLayoutManager);
                realTimeList.setHasFixedSize(true);
                if (item.getRealTimeList() == null || item.getRealTimeList().size() == 0) {
                    helper.setVisible(R.id.tv_no_data, true);
                } else {
                    helper.setVisible(R.id.tv_no_data, false);
                }
                RealTimeAdapter realTimeAdapter = new RealTimeAdapter(R.layout.e_excute_real_time_item, item.getRealTimeList());
                realTimeList.setAdapter(realTimeAdapter);
                // Tiles react to taps only in drag mode, by reporting the row; outside drag mode a
                // tile tap does nothing.
                realTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isDrag) {
                            if (onClickListen != null) {
                                onClickListen.onClick(helper.getLayoutPosition());
                            }
                        }
                    }
                });
                realTimeAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                // The three scope tabs are child-click ids, so the host changes the scope,
                // reloads, and the row rebinds with the new highlight.
                helper
                        .addOnClickListener(R.id.tv_this_month_seven)
                        .addOnClickListener(R.id.tv_this_week_seven)
                        .addOnClickListener(R.id.tv_this_day_seven);

                helper.getView(R.id.tv_this_month_seven).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });

                helper.getView(R.id.tv_this_week_seven).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });

                helper.getView(R.id.tv_this_day_seven).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });

                break;
            case ITEM_TYPE_KPI:
                // The KPI row mirrors the usage row: tv_more2 and the WebView are child-click ids,
                // isClear2 clears the cache on the first bind only, and the target URL loads only
                // outside drag mode.
                helper.addOnClickListener(R.id.tv_more2).addOnClickListener(R.id.web_target);
                WebView webTargetView = helper.getView(R.id.web_target);
                webTargetView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                if (isClear2)
                    webTargetView.clearCache(true);
                isClear2 = false;
                if (!isDrag) {
                    if (item.getExecuteUsageBean() != null && !TextUtils.isEmpty(item.getExecuteUsageBean().getTarget())) {
                        WebUtils.setUrl(webTargetView, item.getExecuteUsageBean().getTarget());
                        PLog.d("item.getExecuteUsageBean().getTarget()" + item.getExecuteUsageBean().getTarget());
                    }
                    helper.setGone(R.id.web_view_mask, false);
                } else {
                    helper.setGone(R.id.web_view_mask, true);
                }
                break;
            case ITEM_TYPE_CASE_MONEY:
                TextView tv_num1 = helper.getView(R.id.tv_num1);
                TextView tv_num4 = helper.getView(R.id.tv_num4);
                TextView tv_num5 = helper.getView(R.id.tv_num5);
                TextView tv_num6 = helper.getView(R.id.tv_num6);
                TextView tv_num7 = helper.getView(R.id.tv_num7);
                // areaType "1" shows the first court-switch block and hides the second, "2" does
                // the reverse, and an empty or other value hides both.
                if (item.getAnkuan() != null) {
                    if (!TextUtils.isEmpty(item.getAnkuan().getAreaType()) &&
                            "1".equalsIgnoreCase(item.getAnkuan().getAreaType())) {
                        helper.setGone(R.id.ll_this_court_change1, true);
                        helper.setGone(R.id.ll_this_court_change2, false);
                    } else if (!TextUtils.isEmpty(item.getAnkuan().getAreaType()) &&
                            "2".equalsIgnoreCase(item.getAnkuan().getAreaType())) {
                        helper.setGone(R.id.ll_this_court_change1, false);
                        helper.setGone(R.id.ll_this_court_change2, true);
                    } else {
                        helper.setGone(R.id.ll_this_court_change1, false);
                        helper.setGone(R.id.ll_this_court_change2, false);
                    }

                    // dateType "1", "2" and "3" highlight the year, quarter or month tab and set
                    // the matching received and paid titles; any other value leaves tabs and
                    // titles as the reused view had them.
                    if (!TextUtils.isEmpty(item.getAnkuan().getDateType()) &&
                            "1".equalsIgnoreCase(item.getAnkuan().getDateType())) {
                        helper.setBackgroundRes(R.id.tv_this_years_case_num, R.drawable.e_work_bench_tj_yell)
                                .setBackgroundRes(R.id.tv_this_quarter_case_num, R.drawable.e_work_bench_tj_gry_bg)
                                .setBackgroundRes(R.id.tv_this_month_case_num, R.drawable.e_work_bench_tj_gry_bg)
                                .setTextColor(R.id.tv_this_years_case_num, AppUtils.getColor(R.color.white))
                                .setTextColor(R.id.tv_this_quarter_case_num, AppUtils.getColor(R.color.notice_corlor))
                                .setTextColor(R.id.tv_this_month_case_num, AppUtils.getColor(R.color.notice_corlor));

                        helper.setText(R.id.tv_case_title1, "本年累计到账");
                        helper.setText(R.id.tv_case_title2, "本年累计发放");
                    } else if (!TextUtils.isEmpty(item.getAnkuan().getDateType()) &&
                            "2".equalsIgnoreCase(item.getAnkuan().getDateType())) {
                        helper.setBackgroundRes(R.id.tv_this_years_case_num, R.drawable.e_work_bench_tj_gry_bg)
                                .setBackgroundRes(R.id.tv_this_quarter_case_num, R.drawable.e_work_bench_tj_yell)
                                .setBackgroundRes(R.id.tv_this_month_case_num, R.drawable.e_work_bench_tj_gry_bg)
                                .setTextColor(R.id.tv_this_years_case_num, AppUtils.getColor(R.color.notice_corlor))
                                .setTextColor(R.id.tv_this_quarter_case_num, AppUtils.getColor(R.color.white))
                                .setTextColor(R.id.tv_this_month_case_num, AppUtils.getColor(R.color.notice_corlor));

                        helper.setText(R.id.tv_case_title1, "本季累计到账");
                        helper.setText(R.id.tv_case_title2, "本季累计发放");
                    } else if (!TextUtils.isEmpty(item.getAnkuan().getDateType()) &&
                            "3".equalsIgnoreCase(item.getAnkuan().getDateType())) {
                        helper.setBackgroundRes(R.id.tv_this_years_case_num, R.drawable.e_work_bench_tj_gry_bg)
                                .setBackgroundRes(R.id.tv_this_quarter_case_num, R.drawable.e_work_bench_tj_gry_bg)
                                .setBackgroundRes(R.id.tv_this_month_case_num, R.drawable.e_work_bench_tj_yell)
                                .setTextColor(R.id.tv_this_years_case_num, AppUtils.getColor(R.color.notice_corlor))
                                .setTextColor(R.id.tv_this_quarter_case_num, AppUtils.getColor(R.color.notice_corlor))
                                .setTextColor(R.id.tv_this_month_case_num, AppUtils.getColor(R.color.white));
                        helper.setText(R.id.tv_case_title1, "本月累计到账");
                        helper.setText(R.id.tv_case_title2, "本月累计发放");

                    }


                    // Concatenating with "" turns a null amount into the text "null" before
                    // textIsNotNull receives it; the two percentages go to plain text, while the
                    // five money values go through getTextCaseMon for smaller unit characters.
                    helper.setText(R.id.tv_num2, TextMessageUtils.textIsNotNull(item.getAnkuan().getTbbfb() + ""))
                            .setText(R.id.tv_num3, TextMessageUtils.textIsNotNull(item.getAnkuan().getHbbfb() + ""));

                    getTextCaseMon(tv_num1, TextMessageUtils.textIsNotNull(item.getAnkuan().getAkye() + ""));
                    getTextCaseMon(tv_num7, TextMessageUtils.textIsNotNull(item.getAnkuan().getJrff() + ""));
                    getTextCaseMon(tv_num4, TextMessageUtils.textIsNotNull(item.getAnkuan().getLjdz() + ""));
                    getTextCaseMon(tv_num5, TextMessageUtils.textIsNotNull(item.getAnkuan().getJrdz() + ""));
                    getTextCaseMon(tv_num6, TextMessageUtils.textIsNotNull(item.getAnkuan().getLjff() + ""));


                    // A percentage containing "-" gets the e_work_case_num_top2 icon and any other
                    // non-empty value gets e_work_case_num_top; an empty value leaves the icon
                    // unchanged.
                    if (!TextUtils.isEmpty(item.getAnkuan().getHbbfb()) && item.getAnkuan().getHbbfb().contains("-")) {
                        helper.setBackgroundRes(R.id.iv_case_num_top2, R.drawable.e_work_case_num_top2);
                    } else {
                        if (!TextUtils.isEmpty(item.getAnkuan().getHbbfb())) {
                            helper.setBackgroundRes(R.id.iv_case_num_top2, R.drawable.e_work_case_num_top);
                        }
                    }
                    if (!TextUtils.isEmpty(item.getAnkuan().getTbbfb()) && item.getAnkuan().getTbbfb().contains("-")) {
                        helper.setBackgroundRes(R.id.iv_case_num_top1, R.drawable.e_work_case_num_top2);
                    } else {
                        if (!TextUtils.isEmpty(item.getAnkuan().getTbbfb())) {
                            helper.setBackgroundRes(R.id.iv_case_num_top1, R.drawable.e_work_case_num_top);
                        }
                    }

                } else {
                    // Without case-money data the first court-switch block is shown and the year
                    // tab is highlighted with year titles, so an empty row matches the dateType
                    // "1" layout.
                    helper.setGone(R.id.ll_this_court_change1, true);
                    helper.setGone(R.id.ll_this_court_change2, false);

                    helper.setBackgroundRes(R.id.tv_this_years_case_num, R.drawable.e_work_bench_tj_yell)
                            .setBackgroundRes(R.id.tv_this_quarter_case_num, R.drawable.e_work_bench_tj_gry_bg)
                            .setBackgroundRes(R.id.tv_this_month_case_num, R.drawable.e_work_bench_tj_gry_bg)
                            .setTextColor(R.id.tv_this_years_case_num, AppUtils.getColor(R.color.white))
                            .setTextColor(R.id.tv_this_quarter_case_num, AppUtils.getColor(R.color.notice_corlor))
                            .setTextColor(R.id.tv_this_month_case_num, AppUtils.getColor(R.color.notice_corlor));

                    helper.setText(R.id.tv_case_title1, "本年累计到账");
                    helper.setText(R.id.tv_case_title2, "本年累计发放");


                }
                // Both the text labels and their enclosing layouts are registered so a tap
                // anywhere on a tab or "more" area reaches the host's child-click handler.
                helper.addOnClickListener(R.id.ll_this_court_change1)
                        .addOnClickListener(R.id.ll_this_court_change2)
                        .addOnClickListener(R.id.tv_more1_case_num)
                        .addOnClickListener(R.id.ll_more1_case_num)
                        .addOnClickListener(R.id.tv_this_years_case_num)
                        .addOnClickListener(R.id.ll_this_years_case_num)
                        .addOnClickListener(R.id.tv_this_quarter_case_num)
                        .addOnClickListener(R.id.ll_this_quarter_case_num)
                        .addOnClickListener(R.id.tv_this_month_case_num)
                        .addOnClickListener(R.id.ll_this_month_case_num);

                // Every tab and switch view also starts a drag on long press, since child views
                // that handle long clicks would otherwise not pass them to the row background.
                helper.getView(R.id.ll_this_court_change1).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                helper.getView(R.id.ll_this_court_change2).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                helper.getView(R.id.tv_more1_case_num).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                helper.getView(R.id.tv_this_years_case_num).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                helper.getView(R.id.tv_this_quarter_case_num).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                helper.getView(R.id.tv_this_month_case_num).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (listener != null) {
                            listener.startDrag(helper);
                        }
                        return true;
                    }
                });
                break;

            default:
                break;
        }

        // Posted after every bind, whatever the row type, so subscribers receive the function
        // total repeatedly; its value changes only when the function-grid row has rebound.
        int tolNum = totalfunction;
        EventCalculateCount eventCalculateCount = new EventCalculateCount(tolNum);
        EventBus.getDefault().post(eventCalculateCount);
        PLog.i("ze.zhang", "tolNum" + totalfunction);
    }

    /**
     * One-shot flags for the usage and KPI WebViews: each starts true so the first bind clears the
     * cache, and the bind then sets it false for the adapter's lifetime.
     */
    boolean isClear = true;
    boolean isClear2 = true;

    /**
     * 功能跳转
     */
    public void functionSkip(String functionCode, Context context, ExecuteCaseListBean.DataBean.RecordsBean caseBean, ExexutiveMeasureBean.DataBean incidentType) {
        // An empty or null code shows a data-error toast and stops here; codes that match no case
        // fall through to default and do nothing.
        if (TextUtils.isEmpty(functionCode)) {
            CustomToast.showToastMultipleClicks("数据异常，请联系管理人员");
            return;
        }
        switch (functionCode) {
            case "301":
                // Code "301" does not open a screen directly: it asks the server for this court's
                // feature flags, and setFunctionControl decides between a toast and
                // MyAssistActivity.
                functionControl(unit_code, true);
                break;
            case "101":
                context.startActivity(new Intent(context, MeetingListActivity.class));
                Utils.um(mActivity, "执行会议");
                break;
            case "102":
                // The command-call list gets the row's case under "caseBean" only when one exists.
                Intent intentCall = new Intent(context, CallingListActivity.class);
                if (caseBean != null) {
                    intentCall.putExtra("caseBean", caseBean);
                }
                context.startActivity(intentCall);
                Utils.um(mActivity, "指挥连线");
                break;
            case "211":
                context.startActivity(new Intent(context, LawEnforcementRecordActivity.class));
                Utils.um(mActivity, "执法取证");
                break;
            case "203":
                context.startActivity(new Intent(context, ForensicRecordActivity.class));
                Utils.um(mActivity, "取证记录");
                break;
            case "201":
                context.startActivity(new Intent(context, CaseNoteActivity.class));
                Utils.um(mActivity, "案件便签");
                break;
            case "202":
                context.startActivity(new Intent(context, ToUploadActivity.class));
                Utils.um(mActivity, "未上传");
                break;
            case "207":
                context.startActivity(new Intent(context, CaseRelatedActivity.class));
                Utils.um(mActivity, "关联案件");
                break;
            case "204":
                context.startActivity(new Intent(context, TaskChangeActivity.class));
                Utils.um(mActivity, "任务流转");
                break;
            case "406":
                context.startActivity(new Intent(context, LawStarNewActivity.class));
                Utils.um(mActivity, "法规检索");
                break;
            case "402":
                context.startActivity(new Intent(context, NewLeaderMessageBoxActivity.class));
                Utils.um(mActivity, "领导信箱");
                break;
            case "401":
                context.startActivity(new Intent(context, OnDutyActivity.class));
                Utils.um(mActivity, "值班设置");
                break;
            case "205":
                context.startActivity(new Intent(context, PropertyregistrationActivity.class));
                Utils.um(mActivity, "财产登记");
                break;
            case "206":
                context.startActivity(new Intent(context, CaseSearchActivity.class));
                Utils.um(mActivity, "案件查询");
                break;
            case "210":
                context.startActivity(new Intent(context, NodeCollectionActivity.class));
                Utils.um(mActivity, "节点采集");
                break;
            case "208":
                //当事人留言
                Intent messageIntent = new Intent(context, LeaveMessageActivity.class);
                messageIntent.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                context.startActivity(messageIntent);
                Utils.um(mActivity, "当事人留言");
                break;
            case "212":
            case "222":
                // Codes "212" and "222" share one branch that opens case search in group mode,
                // started from mActivity rather than the passed context.
                Intent casetIntent = new Intent(context, CaseSearchActivity.class);
                casetIntent.putExtra("is_a_group_of_cases", true);
                mActivity.startActivity(casetIntent);
                Utils.um(mActivity, "执行互动");
                break;
            case "213":
                // The token is built as JSON with the user id, court id and user type. It is
                // RSA-encrypted, and if encryption throws, the plain JSON text goes on. Blanks are
                // then removed and the result is URL-encoded.
                JSONObject jsonObject = new JSONObject();
                int userType = ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType();
                jsonObject.put("zybm", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                jsonObject.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId());
                jsonObject.put("type", userType);
                String sourceToken = jsonObject.toString();
                String result = sourceToken;
                try {
                    result = RsaUtils.encrypt(sourceToken, RsaUtils.getPublicKey(RsaUtils.publicKey));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                result = LawUtils.replaceBlank(result);
                try {
                    result = URLEncoder.encode(result, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The path depends on user type: 1 gets "/#/fg", every other type "/#/ld", e.g.
                // type 1 gives HOST_AKJG + "/#/fg?token=" + encoded token. The raw token is also
                // passed as its own extra.
                String url = ExecuteConstants.HOST_AKJG + "/#/ld?token=" + result;
                if (userType == 1) {
                    url = ExecuteConstants.HOST_AKJG + "/#/fg?token=" + result;
                }
                Intent webIntent = new Intent(context, PublicWebviewActivity.class);
                webIntent.putExtra("title", "案款监管");
                webIntent.putExtra("token", result);
                webIntent.putExtra("url", url);
                context.startActivity(webIntent);
                Utils.um(context, "案款监管");
                break;
            case "219":
                //网查反馈
                Intent webFeedBackIntent = new Intent(context, WebSearchFeedbackActivity.class);
                // Resets the stored feedback count to an empty string before the feedback screen
                // opens.
                SpUtils.putString("websearch_feed_count", "");
                context.startActivity(webFeedBackIntent);
                Utils.um(context, "网查反馈");
                break;
            case "216":
                //个案笔记
                if (caseBean != null) {
                    fgbs = caseBean.getChengbanren();
                    caseNumber = caseBean.getAnhao();
                    caseId = caseBean.getId();
                    Intent mIntent = new Intent(context, CaseRemarkActivitySH.class);
                    mIntent.putExtra("ajbs", caseId);
                    mIntent.putExtra("ah", caseNumber);
                    context.startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(context, CaseSearchActivity.class);
                    mIntent.putExtra("is_sh_remark", true);
                    context.startActivity(mIntent);
                }
                Utils.um(context, "个案笔记");
                break;
            case "230":
                //已查明财产
                if (caseBean != null) {
                    fgbs = caseBean.getChengbanren();
                    caseNumber = caseBean.getAnhao();
                    caseId = caseBean.getId();
                    Intent mIntent = new Intent(context, AscertainedPropertyListActivity.class);
                    mIntent.putExtra("ajbs", caseId);
                    mIntent.putExtra("ah", caseNumber);
                    context.startActivity(mIntent);
                } else {//选择案件
                    Intent mIntent = new Intent(context, CaseSearchActivity.class);
                    mIntent.putExtra("is_sh_yichaming_caichan", true);
                    context.startActivity(mIntent);
                }
                Utils.um(context, "已查明财产");
                break;

            case "302":
                Intent quickSearch = new Intent(context, CommissNewActivity.class);
                context.startActivity(quickSearch);
                Utils.um(mActivity, "委托事项");
                break;
            case "303":
                String targetUrl = ExecuteConstants.HTTP_HPP;
                String depCode = ContextApplicationLike.getExecueUserInfo().getProvinceCourtCode();
                // Token source is the user id, "#", then the current epoch milliseconds, encrypted
                // with the second public key. If encryption, blank removal or encoding throws,
                // tokenSource keeps the value from the last step that succeeded.
                String tokenSource = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "#" + System.currentTimeMillis();
                try {
                    tokenSource = RsaUtils.encrypt(tokenSource, RsaUtils.getPublicKey(RsaUtils.publicKey2));
                    tokenSource = LawUtils.replaceBlank(tokenSource);
                    tokenSource = URLEncoder.encode(tokenSource, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent blackquickSearch = new Intent(context, WebViewActivity.class);
                // The URL is formed by appending "&token=" and "&region=" with the province court
                // code to HTTP_HPP.
                blackquickSearch.putExtra("url", targetUrl + "&token=" + tokenSource + "&region=" + depCode);
                blackquickSearch.putExtra("title", "慧评拍");
                context.startActivity(blackquickSearch);
                Utils.um(mActivity, "慧评拍");
                break;
            case "403":
                context.startActivity(new Intent(context, AccountUtilActivity.class));
                Utils.um(mActivity, "常用工具");
                break;
            case "231":
                Intent intent;
                // Constants.TYPE 4 or 6 opens the case screen directly; other types open it only
                // when isFaceZhiFuBao is set and otherwise go to face recognition first. Each path
                // carries the same "zhifubaoxiecha" extra.
                if (Constants.TYPE == 4 || Constants.TYPE == 6) {
                    intent = new Intent(context, CoCheckCaseActivity.class);
                } else {
                    if (ContextApplicationLike.isFaceZhiFuBao)
                        intent = new Intent(context, CoCheckCaseActivity.class);
                    else
                        intent = new Intent(context, CoCheckFaceRecognitionActivity.class);
                }
                intent.putExtra("zhifubaoxiecha", "zhifubaoxiecha");
                context.startActivity(intent);
                Utils.um(context, "支付宝协查");
                break;
            case "404":
                //学习培训
                if (AESSPUtils.getBoolean(Constants.GETTRAININGVERSION, true)) {
                    String tokenSourceTrain = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "##" +
                            ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                    try {
                        EntranceUtil.StartApp(context, Base64.encodeToString(tokenSourceTrain.getBytes(), Base64.DEFAULT));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    context.startActivity(new Intent(context, LearnintrainingActivity.class));
                }
                Utils.um(mActivity, "学习培训");
                break;
            case "405":
                getYQ();
                break;
            case "0":
                // Code "0" opens the function manager as a non-leader and forwards the current
                // case and incident type, which may be null.
                Intent intentNum = new Intent(context, FunctionManagerActivity.class);
                intentNum.putExtra("is_leader", false);
                intentNum.putExtra("caseBean", caseBean);
                intentNum.putExtra("incidentType", incidentType);
                context.startActivity(intentNum);
                break;
            case "234":
                context.startActivity(new Intent(context, TrusteeCourtEnquiriesActivity.class));
                break;
            case "1501":
                // The session token is the second space-separated part of
                // ContextApplicationLike.token, so "X abc" gives "abc". A token without a space
                // makes split return one element, and index 1 then throws.
                String userOnlyCode = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
                String s = ContextApplicationLike.token;
                String token = s.split(" ")[1];
                Intent intent1 = new Intent(context, EnforcementnoticeActivity.class);
                intent1.putExtra("url", ExecuteConstants.ZHIXINGTONGZHIDAI + "?token=" + token + "&userId=" + userOnlyCode);
                context.startActivity(intent1);
                break;
            case "1301":
                // Codes "1301", "13012", "1302" and "1303" pass a type key to httpShow, which
                // fetches the page address and opens the screen matching that key.
                httpShow("wangluochaxun");
                Utils.um(context, "网络查询");
                break;
            case "13012":
                httpShow("wangchafankui");
                break;
            case "1302":
                httpShow("wangluokongzhi");
                Utils.um(context, "网络控制");
                break;
            case "1303":
                httpShow("yidongshenpi");
                break;
            case "209":
                //执行线索
                Intent clueIntent = new Intent(context, NewPerformCluesActivity.class);
                clueIntent.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                context.startActivity(clueIntent);
                Utils.um(mActivity, "执行线索");
                break;
            case "1401":
                Intent propertyQueryIntent = new Intent(context, CaseSearchActivity.class);
                propertyQueryIntent.putExtra("ispropertyquery", "true");
                context.startActivity(propertyQueryIntent);
                Utils.um(context, "已查明财产");
                break;
            case "221":
                //上海执行措施
                if (caseBean != null) {
                    fgbs = caseBean.getChengbanren();
                    caseNumber = caseBean.getAnhao();
                    caseId = caseBean.getId();
                    Intent mIntent = new Intent(context, MeasureSHActivity.class);
                    mIntent.putExtra("ajbs", caseId);
                    mIntent.putExtra("ah", caseNumber);
                    context.startActivity(mIntent);
                } else {//选择案件
                    Intent mIntent = new Intent(context, CaseSearchActivity.class);
                    mIntent.putExtra("zxcs", "1");
                    mIntent.putExtra("isSelected", true);
                    mIntent.putExtra("isNode", true);
                    context.startActivity(mIntent);
                }
                Utils.um(context, "执行措施");
                return;
            case "220":
                // Both branches start CaseSearchActivity with zxcs "2", isSelected and isNode, so
                // the result is the same whether or not a case is passed.
                if (caseBean != null) {
                    Intent mIntent = new Intent(context, CaseSearchActivity.class);
                    mIntent.putExtra("zxcs", "2");
                    mIntent.putExtra("isSelected", true);
                    mIntent.putExtra("isNode", true);
                    context.startActivity(mIntent);
                } else {//选择案件
                    Intent mIntent = new Intent(context, CaseSearchActivity.class);
                    mIntent.putExtra("zxcs", "2");
                    mIntent.putExtra("isSelected", true);
                    mIntent.putExtra("isNode", true);
                    context.startActivity(mIntent);
                }
                break;
            case "407":
                //关注的案件
                context.startActivity(new Intent(context, CaseAttentionListActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * 按类型获取页面地址并打开对应页面
     */
    private void httpShow(final String tape) {
        // Shows the loading dialog and requests the page address for the given type. On success
        // the same key chooses among four web screens and passes the response data as "url"; an
        // unknown key only closes the dialog. On failure the error message is shown as a toast.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETTHEOPENINGSTATUS + "?type=" + tape, new BeanCallBack<DataExecuteBaseBean>() {
            @Override
            public void onSuccess(DataExecuteBaseBean dataDictionaryBaseBean) {
                disDialog();
                if ("wangluochaxun".equals(tape)) {
                    Intent intent = new Intent(mContext, NetworkinquiryActivity.class);
                    intent.putExtra("url", dataDictionaryBaseBean.getData());
                    mContext.startActivity(intent);
                } else if ("wangchafankui".equals(tape)) {
                    Intent intent = new Intent(mContext, NetcheckfeedbackActivity.class);
                    intent.putExtra("url", dataDictionaryBaseBean.getData());
                    mContext.startActivity(intent);
                } else if ("wangluokongzhi".equals(tape)) {
                    Intent intent = new Intent(mContext, NetworkcontrolActivity.class);
                    intent.putExtra("url", dataDictionaryBaseBean.getData());
                    mContext.startActivity(intent);
                } else if ("yidongshenpi".equals(tape)) {
                    Intent intent = new Intent(mContext, MobileapprovalActivity.class);
                    intent.putExtra("url", dataDictionaryBaseBean.getData());
                    mContext.startActivity(intent);
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, DataExecuteBaseBean.class);
    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * Set after the first fieldwork bind so the title justification in convert runs once per
     * adapter instance.
     */
    boolean isFirst = false;

    /**
     * 根据案件标识获取案件详情
     *
     * @param ajbs
     */
    public void getCaseDetail(String ajbs) {
        // 展示加载框
        showDialog();
        // Fetches case details by case id behind the loading dialog; both outcomes close the
        // dialog, and failure shows the server error message as a toast.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_CASE_DETAIL_BY_AJBS + "?ajbs=" + ajbs, new BeanCallBack<ExecuteCaseDetailBean>() {
            @Override
            public void onSuccess(ExecuteCaseDetailBean bean) {
                // 关闭加载框
                disDialog();
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onFail(Error error) {
                // 关闭加载框
                disDialog();
                ToastUtils.showToast(error.errorMessage);
            }
        }, ExecuteCaseDetailBean.class);
    }


    /**
     * Case for the assist flow, rebuilt by each fieldwork-row bind from that row's case (ah = case
     * number, ajbs = id) or set to null when the row has none.
     */
    CaseDetailBean caseBeanWg;


    /**
     * Posts the court code and passes the returned data with isTo to setFunctionControl; failures
     * are dropped silently, so a failed code "301" tap shows nothing.
     */
    protected void functionControl(String court, boolean isTo) {
        HashMap<String, String> map = new HashMap<>();
        map.put("court", court);
        HttpWorkUtils.getInstance().post(Constants.Function_Control, map, new BeanCallBack<FunctionControlBean>() {
            @Override
            public void onSuccess(FunctionControlBean dataBean) {
                setFunctionControl(dataBean.getData(), isTo);
            }

            @Override
            public void onFail(Error error) {
            }

        }, FunctionControlBean.class);
    }

    /**
     * Stores six feature flags under fixed SpUtils keys for other screens, then derives the assist
     * label and, when isTo is set, either refuses or opens the assist screen. A null flag makes an
     * equals call throw; that exception is caught and logged, and later steps are skipped.
     */
    public void setFunctionControl(final FunctionControlBean.DataBean bean, boolean isTo) {
        try {
            SpUtils.putString("gongAn", bean.getGongAn());
            SpUtils.putString("wanggeSc", bean.getWanggeSc());
            SpUtils.putString("wanggeTb", bean.getWanggeTb());
            SpUtils.putString("qkl", bean.getQkl());
            SpUtils.putString("xinhuayuqing", bean.getXinhuayuqing());
            SpUtils.putString("huayupeixun", bean.getHuayupeixun());
            assistStr = "执行协作";
            // Label rules: gongAn "yes" with both grid flags "no" gives the police-assist label.
            // gongAn "yes" with any grid flag "yes" keeps the default. gongAn "no" with any grid
            // flag "yes" gives the grid label for court "3020" and a different grid label for
            // other courts. All remaining combinations keep the default.
            if (bean.getGongAn().equals("yes") && bean.getWanggeSc().equals("no")
                    && bean.getWanggeTb().equals("no")) {
                assistStr = "公安协助";
            } else if (bean.getGongAn().equals("yes") && (
                    bean.getWanggeSc().equals("yes") || bean.getWanggeTb().equals("yes"))) {
                assistStr = "执行协作";
            } else if (bean.getGongAn().equals("no") && (
                    bean.getWanggeSc().equals("yes") || bean.getWanggeTb().equals("yes"))) {

                if ("3020".equals(unit_code)) {
                    assistStr = "网格陪执";
                } else {
                    assistStr = "网格协助";
                }

            }
            Utils.um(mActivity, assistStr);
            PLog.i("manny", bean.getGongAn() + bean.getWanggeSc() + bean.getWanggeTb());
            // Only the code "301" path passes isTo=true; if none of the three flags is "yes" a
            // not-available toast appears, otherwise junmToAssistActivity runs.
            if (isTo) {
                if (!(bean.getGongAn().equals("yes") || bean.getWanggeSc().equals("yes") ||
                        bean.getWanggeTb().equals("yes"))) {
                    CustomToast.showToastMultipleClicks("对不起，本区域暂未开通执行协作");
                } else {
                    junmToAssistActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            PLog.e("setFunctionControl  " + e.getMessage());
        }
    }

    private void junmToAssistActivity() {
        // A case number containing "执恢" is always allowed. Otherwise containing any of "执保", "执异",
        // "执复", "执监", "执协" or "执他" is refused with a toast naming assistStr, e.g. "X执异1号" is
        // refused while "X执恢2号" passes. Allowed cases open MyAssistActivity with "ajbs" and "ah".
        if (caseBeanWg != null) {
            if (!caseBeanWg.ah.contains("执恢") && (caseBeanWg.ah.contains("执保")
                    || caseBeanWg.ah.contains("执异") || caseBeanWg.ah.contains("执复")
                    || caseBeanWg.ah.contains("执监") || caseBeanWg.ah.contains("执协")
                    || caseBeanWg.ah.contains("执他"))) {
                CustomToast.showToastMultipleClicks("此功能仅支持执和执恢类型案件发起" + assistStr);
            } else {
                Intent intentNum = new Intent(mContext, MyAssistActivity.class);
                intentNum.putExtra("ajbs", caseBeanWg.ajbs);
                intentNum.putExtra("ah", caseBeanWg.ah);
                mContext.startActivity(intentNum);
            }
        } else {
            // With no case bound, the assist screen opens without case extras.
            Intent intentNum = new Intent(mContext, MyAssistActivity.class);
            mContext.startActivity(intentNum);
        }
    }


    /**
     * Creates the dialog once, not cancellable by outside touch, and shows it. If the device
     * reports no network, it toasts and dismisses at once, but callers still send their request
     * afterwards. Any Throwable from showing is printed and ignored.
     */
    public void showDialog() {
        if (alertDialog == null) {
            alertDialog = new LoadDialog(mActivity, R.style.MyDialog, R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        try {
            alertDialog.show();
            if (!NetWorkUtils.checkEnable(mActivity)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载框
     */
    public void disDialog() {
        // Safe to call before showDialog has ever run, since a null dialog is skipped; exceptions
        // from dismiss are printed and ignored.
        try {
            if (null != alertDialog) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shrinks unit characters in a money string to a 30-pixel AbsoluteSizeSpan, while the digits
     * keep the TextView's size; only the first occurrence of each unit is spanned, because indexOf
     * is used.
     */
    private void getTextCaseMon(TextView tv_num, String textCaseNum) {
        SpannableStringBuilder spannable = new SpannableStringBuilder(textCaseNum);
        //判断文字包含哪种单位
        if (textCaseNum.contains("亿")) {
            int x = textCaseNum.indexOf("亿");
            PLog.d(textCaseNum + "亿：：" + x);
            if (textCaseNum.contains("万")) {
                int w = textCaseNum.indexOf("万");
                spannable.setSpan(new AbsoluteSizeSpan(30), x, x + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(new AbsoluteSizeSpan(30), w, w + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                PLog.d(textCaseNum + "亿：：万" + x + "----" + w);
            }
        } else if (textCaseNum.contains("万")) {
            int x = textCaseNum.indexOf("万");
            PLog.d(textCaseNum + "万：：" + x);
            spannable.setSpan(new AbsoluteSizeSpan(30), x, x + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textCaseNum.contains("元")) {
            int y = textCaseNum.indexOf("元");
            PLog.d(textCaseNum + "元：：" + y);
            spannable.setSpan(new AbsoluteSizeSpan(30), y, y + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tv_num.setText(spannable);
    }

    /**
     * Called for function code "405"; it only shows an under-construction toast.
     */
    public void getYQ() {
        CustomToast.showToastMultipleClicks("正在建设中，敬请等待");

    }
}
