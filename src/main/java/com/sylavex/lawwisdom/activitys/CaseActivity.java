/*
 * Shows one enforcement case and serves as the launch point for all work on it. onCreate reads the
 * case key and flags from the Intent and picks the assistance tile label from saved settings. It
 * builds a 13-tile grid, then makes two requests: one for the case detail and one for the
 * related-case count. When the detail arrives, setData fills the header, sets the tile flags and
 * fetches the push rules that the field-work tile later reads. Tile taps route to other screens
 * and are blocked when isgone is set or the case is closed. EventBus messages and the
 * assistant-picker result update the shared flag lists and the undertaker text afterwards.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ApplicantAdapter;
import com.sylavex.lawwisdom.adapters.CaseItemAdapter;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.IncidentType;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.beans.RuleBean;
import com.sylavex.lawwisdom.beans.TheGetRuleBean;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.events.EventIsgone;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuterActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.lawwisdom.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.lawwisdom.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.lawwisdom.mvp.caseMain.measure.CoerciveMeasureActivity;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.PartiesMessageActivity;
import com.sylavex.lawwisdom.mvp.caseMain.processUser.ProcessUserActivity;
import com.sylavex.lawwisdom.mvp.caseMain.processUser.ProcessUserBean;
import com.sylavex.lawwisdom.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.remark.CaseRemarkActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseActivity extends BaseActivity {

    @BindView(R.id.tv_sqr_text)
    TextView tv_sqr_text;

    @BindView(R.id.tv_bzxr_text)
    TextView tv_bzxr_text;

    @BindView(R.id.ll_case_sqr)
    LinearLayout ll_case_sqr;

    @BindView(R.id.ll_case_bzxr)
    LinearLayout ll_case_bzxr;


    @BindView(R.id.rec_case_list)
    RecyclerView rec_case_list;

    @BindView(R.id.view_sqr)
    View view_sqr;

    @BindView(R.id.view_bzxr)
    View view_bzxr;

    @BindView(R.id.process_user)
    ImageView process_user;
    @BindView(R.id.execution_phase)
    TextView execution_phase;

    @BindView(R.id.money)
    TextView money;

    @BindView(R.id.case_name)
    TextView case_name;
    @BindView(R.id.tv_undertaker)
    TextView tv_undertaker;

    @BindView(R.id.tv_undertaker_shiji)
    TextView tv_undertaker_shiji;
    @BindView(R.id.case_reason)
    TextView case_reason;
    @BindView(R.id.case_type)
    TextView case_type;
    @BindView(R.id.implementation_base)
    TextView implementation_base;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.topview)
    TopViewLayout topview;

    /**
     * Tile titles and icons handed to CaseItemAdapter; both are rebuilt in initCase, and
     * mTitlelist index 6 is then replaced by assistStr.
     */
    private List<String> mTitlelist = new ArrayList<>();
    private List<Integer> mIconList = new ArrayList<>();

    /**
     * Passed to TextMessageUtils.IntToList to fill mIconList; nothing in this class assigns it.
     */
    int[] icon;
    /**
     * The case detail from the server. It stays null until http succeeds, so every tile handler
     * and click method that reads it checks for null or depends on setData having run.
     */
    CaseDetailBean bean;
    TextView passwordTV;
    Context mcontext;
    LayoutInflater mInflater;
    View dialogView;
    private boolean callCbr;
    private String assistType;
    String[] word;
    int isClue;
    int isMessage;
    private ArrayList<RuleBean> rules;
    int isCcck;
    private int isSingle;
    private int isReward;
    private String caseNo;
    private String jdbs;
    private String jdmc;
    private IncidentType incidentType;
    /**
     * True whenever the launching Intent carries an "isgone" extra, whatever its value; most tiles
     * then refuse to open and show a toast instead.
     */
    private boolean isgone = false;
    int position;
    private AlertDialog mCallDialog;

    ApplicantAdapter applicantAdapter;
    ApplicantAdapter applicantAdapter1;
    CaseItemAdapter caseItemAdapter;

    /**
     * Request code for ProcessUserActivity; onActivityResult reacts only to this code (100).
     */
    private int CODE_FENAN = 100;
    private ArrayList<ProcessUserBean> assistUserList;
    private StringBuilder sbAssistName;

    /**
     * Per-tile flag and per-tile count lists, indexed like the word array in initCase (10 = 执行线索,
     * 11 = 当事人留言, 8 = 当事人信息, 6 = assistance, 3 = 强制措施, 12 = 关联案件). The adapter holds these same
     * list objects, so code changes an entry and then calls notifyDataSetChanged.
     */
    private List<Boolean> isShow = new ArrayList<>();
    private List<Integer> number = new ArrayList<>();
    /**
     * Comma-joined names and ids of the chosen assistants, sent to ProcessUserActivity and
     * replaced with new builders in onActivityResult.
     */
    private StringBuilder sbName = new StringBuilder();
    private StringBuilder shijibiaoshi = new StringBuilder();
    private String shijichengbanren;
    private List<AssistUserBean> assistUserBeans = new ArrayList<>();
    List<ProcessUserBean> assistUser = new ArrayList<>();
    /**
     * The case's sfja value, set only when the server sends a non-empty one; "0" makes the
     * restricted tiles show the closed-case toast.
     */
    private String sfjaStr;
    /**
     * Label for the assistance tile; initText may overwrite it before initCase copies it into
     * mTitlelist.
     */
    String assistStr = "执行协作";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.case_activity_layout_hide_zxgf);
        ButterKnife.bind(this);
        mcontext = this;
        // Registers for MessageOrClueEvent, which onMessageEvent handles; onDestroy unregisters.
        EventBus.getDefault().register(this);
        topview.setFinishActivity(this);
        sbAssistName = new StringBuilder();
        Intent intent = getIntent();
        caseNo = intent.getStringExtra("ajbs");
        assistType = intent.getStringExtra("assistType");
        position = intent.getIntExtra("position", 0);
        // When jdmc is given it is shown at once, and setData then leaves the server's zxjd alone;
        // jdbs from the Intent is likewise preferred over the server value in getPush.
        jdmc = getIntent().getStringExtra("jdmc");
        jdbs = getIntent().getStringExtra("jdbs");
        //线索标识
        isClue = intent.getIntExtra("isClue", 0);
        //留言标识
        isMessage = intent.getIntExtra("isMessage", 0);

        isCcck = intent.getIntExtra("isCcck", 0);
        isSingle = intent.getIntExtra("isSingle", 0);
        isReward = intent.getIntExtra("isReward", 0);
        callCbr = intent.getBooleanExtra("callCbr", false);
        if (intent.hasExtra("measure"))
            incidentType = intent.getParcelableExtra("measure");
        execution_phase.setText(jdmc);
        // Only the presence of the key counts, so putting false still sets isgone.
        if (intent.hasExtra("isgone")) {
            isgone = true;
        }

        // initText must run before initCase, because initCase copies assistStr into tile 6.
        initText();
        // Opens a loading dialog; http's callbacks close it.
        showDialog();
        mInflater = getLayoutInflater();
        dialogView = mInflater.inflate(R.layout.case_dialoge_layout, null);
        passwordTV = dialogView.findViewById(R.id.tv_be_excuted_password);
        // The grid and adapter must exist before the two requests below, because their callbacks
        // call caseItemAdapter.notifyDataSetChanged and write into number.
        initCase();
        http(caseNo);

        getCorrlatveCaseNumber(caseNo);
    }

    /**
     * Picks the assistance label from three saved yes/no strings. Example: gongAn "yes" with both
     * grid flags "no" gives 公安协助. gongAn "no" with either grid flag "yes" gives 网格协助, or 网格陪执 for
     * court id "3020". Any other combination, including missing keys that read as "", keeps the
     * default 执行协作.
     */
    private void initText() {
        String gongAn = SpUtils.getString("gongAn", "");
        String wanggeSc = SpUtils.getString("wanggeSc", "");
        String wanggeTb = SpUtils.getString("wanggeTb", "");
        if (gongAn.equals("yes") && wanggeSc.equals("no") && wanggeTb.equals("no")) {
            assistStr = "公安协助";
        } else if (gongAn.equals("yes") && (wanggeSc.equals("yes") || wanggeTb.equals("yes"))) {
            assistStr = "执行协作";
        } else if (gongAn.equals("no") && (wanggeSc.equals("yes") || wanggeTb.equals("yes"))) {
            assistStr = "网格协助";
            // Reads the logged-in user's court through the application's execute-user info, so
            // that info must already be loaded.
            if ("3020".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId())) {
                assistStr = "网格陪执";
            } else {
                assistStr = "网格协助";
            }
        }
    }

    /**
     * 九宫格集成
     */
    private void initCase() {
        // Only the title and icon lists are cleared; isShow and number are appended to below.
        mTitlelist.clear();
        mIconList.clear();
        word = new String[]{"财产查扣", "评估拍卖", "终本约谈", "强制措施", "更多外勤", "取证记录", "执行协作", "备忘录", "当事人信息", "会议预约", "执行线索", "当事人留言", "关联案件"};
        // word has 13 entries, so this gives 13 false flags and 13 zero counts, one of each per
        // tile.
        for (int i = 0; i < word.length; i++) {
            isShow.add(false);
            number.add(0);
        }
        // Marks the 执行线索 and 当事人留言 tiles from the Intent flags; setData applies the server flags
        // again later.
        if (isClue == 1) {
            isShow.set(10, true);
        }
        if (isMessage == 1) {
            isShow.set(11, true);
        }
        // Tile 8 (当事人信息) always starts with its flag off.
        isShow.set(8, false);

        if (isSingle == 1)
            isShow.set(6, true);

        TextMessageUtils.StrinTolist(word, mTitlelist);
        // Only the displayed title changes. The click handler still reads word, so tile 6
        // dispatches as 执行协作 whatever label it shows.
        mTitlelist.set(6, assistStr);
        TextMessageUtils.IntToList(icon, mIconList);
        // Two-column vertical staggered grid inside a scrolling page; turning off nested scrolling
        // and focus keeps the grid from scrolling or taking focus on its own.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rec_case_list.setLayoutManager(staggeredGridLayoutManager);
        rec_case_list.setNestedScrollingEnabled(false);
        rec_case_list.setHasFixedSize(true);
        rec_case_list.setFocusable(false);
        caseItemAdapter = new CaseItemAdapter(this, mTitlelist, mIconList, isShow, number);
        rec_case_list.setAdapter(caseItemAdapter);
        caseItemAdapter.setOnItemClickListener(new CaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatch is keyed on the fixed Chinese title in word at the tapped index, not on
                // the adapter's title list.
                String title = word[position];
                switch (title) {
                    //财产查扣
                    case "财产查扣":
                        // Pattern for the restricted tiles: isgone is checked first, then a closed
                        // case (sfjaStr "0") is refused, and only then is bean read. bean must be
                        // loaded here, so each branch returns while it is null.
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做财产查扣操作");
                            return;
                        }
                        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {
                            CustomToast.showToastMultipleClicks("此案件已结案");
                            return;
                        }
                        if (bean == null) return;
                        Intent intent = new Intent(CaseActivity.this, SurveyItemListActivity.class);
                        intent.putExtra("ajbs", bean.ajbs);
                        intent.putExtra("ah", bean.ah);
                        startActivity(intent);
                        break;
                    //评估拍卖
                    case "评估拍卖":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做评估拍卖操作");
                            return;
                        }
                        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {
                            CustomToast.showToastMultipleClicks("此案件已结案");
                            return;
                        }
                        if (bean == null) return;
                        Intent dialogIntent = new Intent(CaseActivity.this, EvaluationListActivity.class);
                        dialogIntent.putExtra("ajbs", bean.ajbs);
                        dialogIntent.putExtra("ah", bean.ah);
                        dialogIntent.putExtra("ah", bean.ah);
                        // cbrbs is added only when non-empty, so the receiving screen sees a
                        // missing extra rather than an empty string.
                        if (!TextUtils.isEmpty(bean.cbrbs))
                            dialogIntent.putExtra("cbrbs", bean.cbrbs);
                        startActivity(dialogIntent);

                        break;
                    //终本约谈
                    case "终本约谈":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做终本约谈操作");
                            return;
                        }
                        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {
                            CustomToast.showToastMultipleClicks("此案件已结案");
                            return;
                        }
                        if (bean == null) return;
                        Intent direct = new Intent(CaseActivity.this, DirectInvestigationActivity.class);
                        direct.putExtra("ajbs", bean.ajbs);
                        direct.putExtra("ah", bean.ah);
                        startActivity(direct);
                        break;
                    //强制措施
                    case "强制措施":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做强制措施操作");
                            return;
                        }
                        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {
                            CustomToast.showToastMultipleClicks("此案件已结案");
                            return;
                        }
                        if (bean == null) return;
                        Intent intent1 = new Intent(CaseActivity.this, CoerciveMeasureActivity.class);
                        if (!TextUtils.isEmpty(bean.cbrbs))
                            intent1.putExtra("cbrbs", bean.cbrbs);
                        if (!TextUtils.isEmpty(bean.bzxr))
                            intent1.putExtra("bzxr", bean.bzxr);
                        intent1.putExtra("ajbs", bean.ajbs);
                        intent1.putExtra("ah", bean.ah);
                        startActivity(intent1);
                        break;
                    //当事人信息
                    case "当事人信息":
                        // bean is null until the detail request succeeds, so an early tap shows an
                        // error toast instead of crashing.
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }
                        Intent intent2 = new Intent(mcontext, BeExcuterActivity.class);
                        intent2.putExtra("ajbs", bean.ajbs);
                        intent2.putExtra("ah", bean.ah);
                        intent2.putExtra("bean", bean);
                        startActivity(intent2);
                        break;
                    case "执行线索":
                        if (bean == null) {
                            return;
                        }
                        if (isgone) {
                            // Posts EventIsgone so that other subscribers learn this case is
                            // restricted before the toast appears.
                            EventBus.getDefault().post(new EventIsgone(isgone));
                            CustomToast.showToast("您不能查看本案件的执行线索");
                            return;
                        }
                        Intent intent3 = new Intent(mcontext, NewPerformCluesActivity.class);
                        startActivity(intent3);
                        break;
                    case "当事人留言":
                        if (bean == null) {
                            return;
                        }
                        if (isgone) {
                            CustomToast.showToast("您不能查看本案件的当事人留言");
                            return;
                        }
                        Intent intent4 = new Intent(mcontext, PartiesMessageActivity.class);
                        intent4.putExtra("ajbs", bean.ajbs);
                        intent4.putExtra("ah", bean.ah);
                        // position here is the tapped tile's index (the onItemClick parameter
                        // hides the field), so 11 is sent, not the value from the launching
                        // Intent.
                        intent4.putExtra("position", position);
                        startActivity(intent4);
                        break;
                    case "会议预约":
                        if (bean == null) {
                            return;
                        }
                        if (isgone) {
                            CustomToast.showToast("您不能对该案件进行会议预约");
                            return;
                        }
                        Intent intent5 = new Intent(mcontext, MeetingListActivity.class);
                        // isgone is always false at this point because of the guard above.
                        intent5.putExtra("is_gone", isgone);
                        intent5.putExtra("ah", bean.ah);
                        intent5.putExtra("ajbs", bean.ajbs);
                        startActivity(intent5);
                        break;
                    case "取证记录":
                        if (bean == null) {
                            return;
                        }
                        if (isgone) {
                            CustomToast.showToast("您不能查看本案件的取证记录");
                            return;
                        }
                        Intent intent6 = new Intent(mcontext, OnSiteForensicsRecordActivity.class);
                        intent6.putExtra("specitemid", bean.ajbs);
                        //是否结案：0 已结案
                        if (!TextUtils.isEmpty(sfjaStr))
                            intent6.putExtra("sfja", sfjaStr);
                        startActivity(intent6);
                        break;
                    //更多外勤
                    case "更多外勤":
                        if (isgone) {
                            CustomToast.showToast("您不能对该案件做取证操作");
                            return;
                        }
                        if (bean != null) {
                            Intent intent7 = new Intent(mcontext, OnsiteForensicsActivity.class);
                            intent7.putExtra("case", bean);
                            // rules arrives from getPush's callback; until then, or when the list
                            // is empty, the no_take_phase string is sent as the flow name.
                            if (rules != null && rules.size() > 0)
                                intent7.putExtra("flowName", rules.get(0).flowName);
                            else
                                intent7.putExtra("flowName", getResources().getString(R.string.no_take_phase));
                            if (incidentType != null) {
                                intent7.putExtra("measure", incidentType);
                            }
                            // Sets the class loader the receiving side uses to unparcel the bean
                            // extra.
                            intent7.setExtrasClassLoader(bean.getClass().getClassLoader());
                            startActivity(intent7);
                        } else {
                            CustomToast.showToast(mcontext, "案件信息异常");
                        }
                        break;
                    case "网格陪执":
                    case "网格协助":
                    case "执行协作":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能对该案件做" + title + "操作");
                            return;
                        }
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }

                        // Settings are read again at tap time. All three must be other than "yes"
                        // for the region to count as not enabled.
                        String gongAn = SpUtils.getString("gongAn", "");
                        String wanggeSc = SpUtils.getString("wanggeSc", "");
                        String wanggeTb = SpUtils.getString("wanggeTb", "");
                        if (!gongAn.equals("yes") && !wanggeSc.equals("yes") && !wanggeTb.equals("yes")) {
                            CustomToast.showToast(mcontext, "对不起，本区域暂未开通" + assistStr);
                            return;
                        }
                        String ah = bean.ah;
                        // Cases whose ah contains 执恢 always pass. Otherwise any of the listed
                        // markers blocks the request, e.g. an ah containing 执保 gets the toast,
                        // while a plain 执 case proceeds.
                        if (!ah.contains("执恢")) {
                            if (ah.contains("执保") || ah.contains("执异") || ah.contains("执复") || ah.contains("执监") || ah.contains("执协") || ah.contains("执他")) {
                                CustomToast.showToast("此功能仅支持执和执恢类型案件发起" + assistStr);
                                return;
                            }
                        }
                        Intent assistIntent = new Intent(mcontext, BeExcuterListActivity.class);
                        assistIntent.putExtra("ajbs", bean.ajbs);
                        assistIntent.putExtra("ah", bean.ah);
                        assistIntent.putExtra("bean", bean);
                        assistIntent.putExtra("isSingle", isSingle);
                        assistIntent.putExtra("isReward", isReward);
                        // Like the 当事人留言 branch, this sends the tapped index (6), not the Intent's
                        // position field.
                        assistIntent.putExtra("position", position);
                        assistIntent.putExtra("assistType", assistType);

                        startActivity(assistIntent);


                        break;
                    case "执行规范":
                        break;
                    case "关联案件":
                        // Taps are silently ignored until the detail has loaded.
                        if (bean != null) {
                            Intent intent8 = new Intent(mcontext, CorrelativeCaseActivity.class);
                            intent8.putExtra("caseBean", bean);
                            startActivity(intent8);
                        }
                        break;
                    case "备忘录":
                        if (isgone) {
                            CustomToast.showToastMultipleClicks("您不能查看该案件备忘录");
                            return;
                        }
                        if (bean == null) {
                            CustomToast.showToast(mcontext, "案件信息错误，请重新登录！");
                            return;
                        }
                        // This screen receives the ah under the key "caseBeanAh", not "ah".
                        Intent intent9 = new Intent(mcontext, CaseRemarkActivity.class);
                        intent9.putExtra("ajbs", bean.ajbs);
                        intent9.putExtra("caseBeanAh", bean.ah);
                        startActivity(intent9);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread, so the lists and adapter can be touched directly. Each event type
     * clears one tile flag: 0 → 当事人留言, 1 → 执行线索, 2 → 强制措施, 3–5 → 当事人信息. Types 3 and 4 also zero
     * isSingle and type 5 zeroes isReward, which changes what later assistance requests send.
     * Unknown types change no flag but still refresh the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageOrClueEvent event) {
        switch (event.type) {
            case 0:
                isShow.set(11, false);
                break;
            case 1:
                isShow.set(10, false);
                break;
            case 2:
                isShow.set(3, false);
                break;
            case 3:
                isShow.set(8, false);
                isSingle = 0;
                break;
            case 4:
                isShow.set(8, false);
                isSingle = 0;
                gridNoticGone();
                break;
            case 5:
                isShow.set(8, false);
                isReward = 0;
                gridNoticGone();
                break;
        }
        caseItemAdapter.notifyDataSetChanged();

    }

    private void gridNoticGone() {
    }

    /**
     * Opens the assistant picker with the current comma-joined names and ids and the undertaker
     * name; the choice comes back through onActivityResult under CODE_FENAN.
     */
    @OnClick(R.id.process_user)
    void process_user() {
        if (bean == null) return;
        Intent dialogIntent = new Intent(this, ProcessUserActivity.class);
        dialogIntent.putExtra("ah", bean.ah);
        dialogIntent.putExtra("ajbs", bean.ajbs);
        dialogIntent.putExtra("assist", sbName.toString());
        dialogIntent.putExtra("sjcdr", shijichengbanren);
        dialogIntent.putExtra("sjcdrbs", shijibiaoshi.toString());

        startActivityForResult(dialogIntent, CODE_FENAN);
    }

    /**
     * Shows the full bzxr text in a centred popup over a dimmed window; the dim is undone in the
     * dismiss listener, so any way of closing restores it.
     */
    @OnClick(R.id.tv_bzxr_text)
    void tv_bzxr_text() {
        if (bean == null) return;

        View view = LayoutInflater.from(CaseActivity.this).inflate(R.layout.pop_case_bzxr, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusability is fixed when the popup is shown, so the popup stays focusable even though
        // the flag is cleared right after showAtLocation.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popupWindow.setFocusable(false);

        TextView closeView = view.findViewById(R.id.tv_close_bzxr);
        TextView tv_bzxr_pop = view.findViewById(R.id.tv_bzxr_pop);
        // Reads bean directly, so this relies on setData having run; the label only has text after
        // it has.
        tv_bzxr_pop.setText(bean.bzxr);

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }


    /**
     * Dims the whole activity window to the given alpha (0.6 while a popup is open, 1 to restore).
     * It adds FLAG_DIM_BEHIND each time and never clears it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Called only from http's success callback with non-null data. It copies the server's clue and
     * message flags onto the grid, stores the bean, starts the push-rule request and fills the
     * header views.
     */
    void setData(CaseDetailBean bean) {
        if (bean != null && !TextUtils.isEmpty(bean.sfja))
            sfjaStr = bean.sfja;
        isClue = bean.weihechaxiansuo;
        isMessage = bean.weiduliuyan;

        // Flags are only turned on here, never off; clearing is left to onMessageEvent.
        if (isClue == 1) {
            isShow.set(10, true);
        }
        if (isMessage == 1) {
            isShow.set(11, true);
        }
        caseItemAdapter.notifyDataSetChanged();

        // this.bean must be assigned before getPush, which falls back to bean.jdbs when jdbs is
        // empty.
        this.bean = bean;
        getPush(this.bean.ajbs);

        // A null sqr or bzxr hides both its row and its divider view, whereas an empty string
        // still shows the row.
        if (this.bean.sqr != null) {
            tv_sqr_text.setText(this.bean.sqr);
        } else {
            ll_case_sqr.setVisibility(View.GONE);
            view_sqr.setVisibility(View.GONE);
        }

        if (this.bean.bzxr != null) {
            tv_bzxr_text.setText(this.bean.bzxr);
        } else {
            ll_case_bzxr.setVisibility(View.GONE);
            view_bzxr.setVisibility(View.GONE);
        }

        case_type.setText(this.bean.ajlx);
        tv_undertaker.setText(this.bean.cbr);
        //获得实际承办人及标识
        shijichengbanren = this.bean.shijichengbanren;
        // Appends to the builder created at field init, so it holds the server ids until
        // onActivityResult replaces it.
        if (this.bean.shijichengbanrenbiaoshi != null)
            shijibiaoshi.append(this.bean.shijichengbanrenbiaoshi);
        // Stored as "" for the picker when null, while the label below is still set from the raw
        // bean field.
        if (shijichengbanren == null)
            shijichengbanren = "";
        tv_undertaker_shiji.setText(this.bean.shijichengbanren);
        case_reason.setText(bean.laay);
        implementation_base.setText(bean.zxyj);
        case_name.setText(bean.ah);
        money.setText(bean.je + "元");

        // The phase passed in the Intent takes precedence; the server's zxjd is used only when
        // none was given.
        if (TextUtils.isEmpty(jdmc))
            execution_phase.setText(this.bean.zxjd);

        // The process-user icon becomes visible only when the logged-in user's id equals cbrbs. It
        // is never hidden here, so its default comes from the layout.
        if (!TextUtils.isEmpty(bean.cbrbs)) {
            if (ContextApplicationLike.getExecueUserInfo().getUser_info().getId().equals(this.bean.cbrbs))
                process_user.setVisibility(View.VISIBLE);
        }

    }

    //案件信息
    @OnClick(R.id.ll_dialog_case)
    void caseinfo() {
        // Guards taps made before the detail request has returned.
        if (bean == null) {
            CustomToast.showToast(this, "案件信息错误，请重新登录！");
            return;
        }

        Intent intent = new Intent(CaseActivity.this, CaseWebActivity.class);
        intent.putExtra("ajbs", bean.ajbs);
        startActivity(intent);
    }

    /**
     * Loads the push rules for this case and phase into rules. Failure and empty ajbs leave rules
     * as it was, null at first, which the 更多外勤 tile handles with a fallback flow name.
     */
    void getPush(String ajbs) {
        if (TextUtils.isEmpty(ajbs)) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        // Here bean is the activity field, because the callback's parameter is not in scope yet.
        if (TextUtils.isEmpty(jdbs))
            jdbs = bean.jdbs;
        params.put("zxjd", jdbs);
        HttpWorkUtils.getInstance().post(Constants.GET__INTELLIGENT_PUSH, params, new BeanCallBack<TheGetRuleBean>() {
            @Override
            public void onSuccess(TheGetRuleBean bean) {
                // Inside the callback, bean is the response object, which hides the activity
                // field.
                rules = bean.data;
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {

            }

        }, TheGetRuleBean.class);
    }

    //请求案件信息
    void http(String ajbs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                dismissDialog();
                if (bean.data != null)
                    CaseActivity.this.setData(bean.data);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                dismissDialog();
                CustomToast.showToast(mcontext, "案件信息异常");
            }

        }, ThegetCaseDetailBean.class);
    }

    @Override
    protected void onDestroy() {

        // Unregistering first stops events from reaching the grid while the activity is torn down.
        EventBus.getDefault().unregister(this);
        if (applicantAdapter != null)
            applicantAdapter = null;
        if (applicantAdapter1 != null)
            applicantAdapter1 = null;
        // Dismissing the dialog before super.onDestroy keeps it from outliving its window.
        if (mCallDialog != null) {
            mCallDialog.dismiss();
            mCallDialog = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data leave the current assistant selection as it
        // was.
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == CODE_FENAN) {
            // Fresh builders replace the old selection instead of adding to it; shijichengbanren
            // is emptied too.
            sbName = new StringBuilder();
            shijibiaoshi = new StringBuilder();
            shijichengbanren = "";
            assistUserList = (ArrayList<ProcessUserBean>) data.getSerializableExtra("sbNames");
            if (assistUserList != null && assistUserList.size() > 0) {
                for (ProcessUserBean bean : assistUserList) {
                    // Each pick adds a name and an id, each followed by a comma. Example: picks
                    // (A, id 7) and (B, id 9) give "A,B," and "7,9,", and the trailing commas are
                    // cut below.
                    sbName.append(bean.getName()).append(",");
                    shijibiaoshi.append(bean.getId()).append(",");
                }
            }
            // Only when at least one name was added. An empty list skips the cut and leaves both
            // builders and the label empty.
            if (!TextUtils.isEmpty(sbName.toString())) {
                sbName.deleteCharAt(sbName.length() - 1);
                shijibiaoshi.deleteCharAt(shijibiaoshi.length() - 1);

            }
            tv_undertaker_shiji.setText(sbName.toString());
        }

    }

    /**
     * Requests the related-case total with ajbs in the query string and stores it as the count for
     * tile 12 (关联案件). caseItemAdapter must already exist, which onCreate ensures by calling
     * initCase first.
     */
    public void getCorrlatveCaseNumber(String ajbs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        String url = ExecuteConstants.GET_CASES_LIST_NUM + "?ajbs=" + ajbs;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCaseListNumberBean>() {
            @Override
            public void onSuccess(GetCaseListNumberBean bean) {
                // number keeps its 13 entries from initCase, so index 12 is in range.
                number.set(12, bean.getData().getTotal());
                caseItemAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {

            }
        }, GetCaseListNumberBean.class);
    }

    /**
     * Opens the same popup layout as the bzxr label, but does nothing while the undertaker label
     * is empty.
     */
    @OnClick(R.id.tv_undertaker_shiji)
    public void tv_undertaker_shiji() {

        if (TextUtils.isEmpty(tv_undertaker_shiji.getText().toString()))
            return;

        View view = LayoutInflater.from(CaseActivity.this).inflate(R.layout.pop_case_bzxr, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        backgroundAlpha(0.6f);
        popupWindow.setFocusable(false);

        TextView closeView = view.findViewById(R.id.tv_close_bzxr);
        TextView tv_bzxr_pop = view.findViewById(R.id.tv_bzxr_pop);
        // The popup text comes from the label, so after a new pick in onActivityResult it shows
        // the new names.
        tv_bzxr_pop.setText(tv_undertaker_shiji.getText());

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
}
