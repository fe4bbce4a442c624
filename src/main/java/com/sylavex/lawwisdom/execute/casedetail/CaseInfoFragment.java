/*
 * Shows one enforcement case in a lazily loaded fragment: a header of case facts and a
 * three-column grid of function tiles that open other screens for the same case. lazyLoad binds
 * the views and reads the case from the arguments. It builds the tile list from stored JSON,
 * creates the presenter, and then initCase attaches the grid and asks the presenter for the case
 * detail. The presenter answers through setCaseList, which fills the header, wires the party and
 * assistant links, and rebuilds the tiles so that rules depending on the loaded detail can apply.
 * Tiles are kept in the shared mList field, ordered by a fixed rank through FileComparator. The
 * payment tile joins only after a server check, and results from request code 1011 reload the
 * detail.
 */
package com.sylavex.lawwisdom.execute.casedetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecutionRecordBean;
import com.sylavex.lawwisdom.execute.casedetail.p.CaseDetailPresent;
import com.sylavex.lawwisdom.execute.casedetail.v.CaseDetailView;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.execute.workbench.CaseNoteDetailsActivity;
import com.sylavex.lawwisdom.execute.workbench.LawEnforcementRecordActivity;
import com.sylavex.lawwisdom.execute.workbench.NodeCollectionActivity;
import com.sylavex.lawwisdom.execute.workbench.adapter.FunctionAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.lawwisdom.mvp.caseMain.correlativeCase.CorrelativeCaseActivity;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.casewithpay.CasewithpayActivity;
import com.sylavex.lawwisdom.mvp.enforcementnotice.EnforcementnoticeActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsTeamActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.property.AscertainedPropertyListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.MeasureSHActivity;
import com.sylavex.lawwisdom.mvp.shanghai.docsh.DocMakeListActivity;
import com.sylavex.lawwisdom.mvp.shanghai.remark.CaseRemarkActivitySH;
import com.sylavex.lawwisdom.mvp.websearchfeedback.WebSearchFeedbackActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Acts as the CaseDetailView for CaseDetailPresent, so detail responses and errors arrive through
 * setCaseList and handleError; the load-more callback only logs.
 */
public class CaseInfoFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, CaseDetailView {
    /**
     * Request code checked in onActivityResult; a result with RESULT_OK and data for it reloads
     * the case detail.
     */
    private static final int CODE_FENAN = 101;
    /**
     * Created in lazyLoad before initCase, because initCase and onActivityResult call
     * getCaseDetail on it.
     */
    CaseDetailPresent present;
    private RecyclerView recCaseList;
    private TextView tvCaseType, tvUnderTaker, tvCaseReason, tvAssestName, tvImplementationBase, tvAnhao, tvMoney;
    private List<String> mTitlelist = new ArrayList<>();
    private List<Integer> mIconList = new ArrayList<>();
    private Context mContext;
    int[] icon;
    String[] word;
    /**
     * Case row passed in the "caseInfo" argument; lazyLoad reads its id at once, so the argument
     * is required, and several tiles read their extras from it.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Case id and case number copied from caseBean in lazyLoad; ajbs is the key for every detail
     * request and for the availability check.
     */
    private String ajbs, anhao;
    private TextView tvBzxrText;//被执行人
    private TextView tvSqrText;//申请人
    private TextView tvCaseEndTime;//案件结束日期
    private TextView tvCaseEndType;//结案方式
    /**
     * Row for the closing date and closing type, shown only when the detail carries a closing
     * type.
     */
    private LinearLayout ll_jiean;
    private FunctionAdapter functionAdapter;
    /**
     * Tiles shown in the grid; initData replaces this list with a new instance on each call, and
     * the click listener reads it at click time so positions match the current list.
     */
    private List<FunctionIconNameBean> mList;
    /**
     * Function groups parsed from the stored "all_function" JSON; only their children become
     * tiles.
     */
    private List<FunctionAllBean.DataBean> allBeans;
    /**
     * Children of all groups flattened into one list; a path listed under two groups appears twice
     * here and so yields two tiles.
     */
    private List<FunctionAllBean.DataBean.ChildrenBean> allChildrenBeans;
    private List<FunctionAllBean.DataBean> showBeans;
    private List<FunctionAllBean.DataBean.ChildrenBean> selectChildrenBeans;
    private String userStr;
    private Gson gson;
    /**
     * Passed through to the node collection and enforcement record screens when present.
     */
    private ExexutiveMeasureBean.DataBean incidentType;

    /**
     * Latest detail from setCaseList; null until the first response, so the document tile does
     * nothing before then.
     */
    private ExecuteCaseDetailBean.DataBean detailBean;
    private UserInfoBean bean;
    private ImageView processUser;
    /**
     * The two selection lists below hold ids and names of assistant executors, filled from the
     * detail and replaced by a 1011 result, then handed to the selection screen.
     */
    List<AssistUserBean> assistUserBean = new ArrayList<>();
    private String assistText = "";
    /**
     * Read from the arguments; when true the grid is hidden, though the tile list is still built.
     */
    private boolean isJurisdictionCase = false;
    private List<String> assistSelectList = new ArrayList<>();
    private List<String> assistNameSelectList = new ArrayList<>();
    public static int jdcj_visiable = -1;
    /**
     * Related-case count from the last detail; it stays 0 until the first response, so the
     * related-case tile built in lazyLoad starts at 0.
     */
    private int glajNum;

    @Override
    public int setContentView() {
        // Layout inflated by LazyLoadFragment; every view looked up in lazyLoad must exist in it.
        return R.layout.new_case_detail_activity_layout;
    }

    @Override
    public void onLoadMoreRequested() {
        PLog.i("manny", "LazyLoadFragment  onLoadMoreRequested");
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error e) {
        // Errors go to the shared handler with mContext, which lazyLoad sets to the host activity.
        com.sylavex.lawwisdom.Base.Error.handleError(mContext, e);
    }

    @Override
    public void disDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void lazyLoad() {
        // The host activity serves as the context for every Intent and toast started from this
        // fragment.
        mContext = getActivity();
        recCaseList = (RecyclerView) findViewById(R.id.case_list);
        tvCaseType = (TextView) findViewById(R.id.case_type);
        tvBzxrText = (TextView) findViewById(R.id.tv_bzxr_text);
        tvUnderTaker = (TextView) findViewById(R.id.tv_undertaker);
        tvCaseReason = (TextView) findViewById(R.id.case_reason);
        tvAssestName = (TextView) findViewById(R.id.tv_assest_name);
        processUser = (ImageView) findViewById(R.id.process_user);
        tvImplementationBase = (TextView) findViewById(R.id.implementation_base);
        tvAnhao = (TextView) findViewById(R.id.tv_anhao);
        tvMoney = (TextView) findViewById(R.id.money);
        tvSqrText = (TextView) findViewById(R.id.tv_sqr_text);
        tvCaseEndTime = (TextView) findViewById(R.id.tv_case_end_time);
        tvCaseEndType = (TextView) findViewById(R.id.tv_case_end_type);
        ll_jiean = (LinearLayout) findViewById(R.id.ll_jiean);
        // Both values are read from the fragment arguments set by the caller; incidentType may be
        // absent.
        caseBean = getArguments().getParcelable("caseInfo");
        incidentType = getArguments().getParcelable("incidentType");

        //根据是否为辖区案件决定是否显示功能列表
        isJurisdictionCase = getArguments().getBoolean("isJurisdictionCase", false);

        if (isJurisdictionCase) {
            recCaseList.setVisibility(View.GONE);
        } else {
            recCaseList.setVisibility(View.VISIBLE);
        }

        // Dereferences caseBean directly, so lazyLoad needs a non-null "caseInfo" argument.
        ajbs = caseBean.getId();
        anhao = caseBean.getAnhao();
        tvAnhao.setText(anhao);
        Gson gson = new Gson();
        // Runs before the adapter exists, so the list is built but setNewData is skipped; initCase
        // then hands this mList to the new adapter.
        initData();
        if (!TextUtils.isEmpty(userStr)) {
            bean = gson.fromJson(userStr, UserInfoBean.class);
        }
        // The presenter must exist before initCase, which sends the first detail request through
        // it.
        present = new CaseDetailPresent(this);
        initCase();
    }

    /**
     * Sets up the grid and its click dispatch, and fires the first detail request whose answer
     * reaches setCaseList.
     */
    private void initCase() {
        mTitlelist.clear();
        mIconList.clear();
        // Three columns with vertical scrolling turned off, so the grid never scrolls by itself.
        recCaseList.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recCaseList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recCaseList.setHasFixedSize(true);
        // The adapter starts with the mList instance current at this point; later rebuilds reach
        // it through setNewData or notifyDataSetChanged.
        functionAdapter = new FunctionAdapter(R.layout.e_function_layout, mList);
        recCaseList.setAdapter(functionAdapter);

        // Asynchronous: the header and tiles are refreshed when the presenter calls setCaseList.
        present.getCaseDetail(ajbs);
        functionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private Intent intent;

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Dispatches on the tile's path code taken from the stored function data; a path
                // without a case here does nothing on tap.
                switch (mList.get(position).getPath()) {
                    case "210"://节点采集
                        intent = new Intent(mContext, NodeCollectionActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("caseBean", caseBean);
                            intent.putExtra("ah", caseBean.getAnhao());
                        }
                        if (incidentType != null) {
                            intent.putExtra("incidentType", incidentType);
                        }
                        mContext.startActivity(intent);
                        Utils.um(mContext, "节点采集");
                        break;
                    case "211"://执法记录
                        intent = new Intent(mContext, LawEnforcementRecordActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("caseBean", caseBean);
                        }
                        if (incidentType != null) {
                            intent.putExtra("incidentType", incidentType);
                        }
                        mContext.startActivity(intent);
                        Utils.um(mContext, "执法取证");
                        break;
                    case "220"://文书制作
                        // Needs the loaded detail with a non-empty stage; a stage value of 800 or
                        // more shows the toast and opens nothing, for example "820" blocks and
                        // "500" opens the document list.
                        if (detailBean != null && !TextUtils.isEmpty(detailBean.getAnjianjinzhanjieduan())) {
                            if (Integer.valueOf(detailBean.getAnjianjinzhanjieduan()) >= 800) {
                                CustomToast.showToastMultipleClicks("当前为已结案件,请选择未结案件...");
                                break;
                            }
                            intent = new Intent(mContext, DocMakeListActivity.class);
                            if (caseBean != null) {
                                intent.putExtra("ah", caseBean.getAnhao());
                                intent.putExtra("ajbs", caseBean.getId());
                            }
                            mContext.startActivity(intent);
                        }
                        break;
                    case "221"://执行措施
                        intent = new Intent(mContext, MeasureSHActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("ajbs", caseBean.getId());
                            intent.putExtra("ah", caseBean.getAnhao());
                        }
                        mContext.startActivity(intent);
                        break;
                    case "212":
                    case "222":
                        // The user id comes from the Shanghai user info when Constants.TYPE is 2
                        // or 4, and from the execution user info for any other type.
                        if (Constants.TYPE != 2 && Constants.TYPE != 4) {
                            logInSongJiangSDK(ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), caseBean.getAnhao(), caseBean.getId());
                        } else {
                            logInSongJiangSDK(ContextApplicationLike.getUserInfoBeanShanghai(mContext).user_id, caseBean.getAnhao(), caseBean.getId());
                        }
                        break;

                    case "230"://已查明财产
                        // With a case the property list opens for it; without one a case search
                        // opens with a flag instead.
                        if (caseBean != null) {
                            String ChengBanRen = caseBean.getChengbanren();
                            String ah = caseBean.getAnhao();
                            String ajbs = caseBean.getId();
                            intent = new Intent(mContext, AscertainedPropertyListActivity.class);
                            intent.putExtra("ajbs", ajbs);
                            intent.putExtra("ah", ah);
                            startActivity(intent);
                        } else {
                            intent = new Intent(mContext, CaseSearchActivity.class);
                            intent.putExtra("is_sh_yichaming_caichan", true);
                            startActivity(intent);
                        }
                        break;

                    case "209"://执行线索
                        intent = new Intent(mContext, NewPerformCluesActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("ah", caseBean.getAnhao());
                        }
                        mContext.startActivity(intent);
                        Utils.um(mContext, "执行线索");
                        break;
                    case "207"://关联案件
                        // Uses the fragment's case id and wraps it in a new CaseDetailBean that
                        // carries only ajbs, as the related-case screen expects.
                        if (!TextUtils.isEmpty(ajbs)) {
                            Intent intent = new Intent(mContext, CorrelativeCaseActivity.class);
                            CaseDetailBean caseBean = new CaseDetailBean();
                            caseBean.ajbs = ajbs;
                            intent.putExtra("caseBean", caseBean);
                            startActivity(intent);
                            Utils.um(mContext, "关联案件");
                        }
                        break;
                    case "208"://当事人留言
                        intent = new Intent(mContext, LeaveMessageActivity.class);
                        if (caseBean != null) {
                        intent.putExtra("ah", caseBean.getAnhao());
                        intent.putExtra("ajbs", caseBean.getId());
                    }
                        mContext.startActivity(intent);
                        Utils.um(mContext, "当事人留言");
                        break;
                    case "201": //案件便签
                        intent = new Intent(mContext, CaseNoteDetailsActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("ajbs", caseBean.getId());
                            intent.putExtra("ah", caseBean.getAnhao());
                        }
                        mContext.startActivity(intent);
                        Utils.um(mContext, "案件便签");
                        break;
                    case "216": //案件备注
                        intent = new Intent(mContext, CaseRemarkActivitySH.class);
                        if (caseBean != null) {
                            intent.putExtra("ajbs", caseBean.getId());
                            intent.putExtra("ah", caseBean.getAnhao());
                        }
                        mContext.startActivity(intent);
                        break;
                    case "233": //案款缴纳
                        intent = new Intent(mContext, CasewithpayActivity.class);
                        if (caseBean != null) {
                            intent.putExtra("ajbs", caseBean.getId());
                        }
                        intent.putExtra("title", "案款缴纳");
                        startActivity(intent);
                        break;
                    case "1501": //执行通知
                        if (caseBean != null) {
                            // Keeps the second space-separated part of the stored token, e.g. "X
                            // abc" gives "abc"; the token therefore needs at least one space.
                            String str_token = ContextApplicationLike.token.split(" ")[1];
                            String fydm = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();
                            String userID = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                            intent = new Intent(mContext, EnforcementnoticeActivity.class);
                            // The page URL carries the token, case id, case number as record,
                            // court id as fydm, and the user id as query parameters.
                            intent.putExtra("url", ExecuteConstants.ZHIXINGTONGZHI + "?token=" + str_token +
                                    "&ajbs=" + caseBean.getId() + "&record=" + caseBean.getAnhao() + "&fydm=" + fydm + "&userId=" + userID);
                            startActivity(intent);
                        }
                        break;

                    case "219"://互联网查询并反馈
                        intent = new Intent(mContext, WebSearchFeedbackActivity.class);
                        // Clears the stored feedback count before opening the screen.
                        SpUtils.putString("websearch_feed_count", "");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void setCaseList(ExecuteCaseDetailBean bean) {
        //更新案件详情信息
        detailBean = bean.getData();
        if (bean.getData() != null) {
            tvCaseType.setText(TextUtils.isEmpty(detailBean.getAnjianleixingdaimamingcheng()) ? "无" : detailBean.getAnjianleixingdaimamingcheng());
            tvAnhao.setText(TextUtils.isEmpty(detailBean.getAnhao()) ? "无" : detailBean.getAnhao());
            tvUnderTaker.setText(TextUtils.isEmpty(detailBean.getChengbanren()) ? "无" : detailBean.getChengbanren());
            tvCaseReason.setText(TextUtils.isEmpty(detailBean.getLiananyoumiaoshu()) ? "无" : detailBean.getLiananyoumiaoshu());
            tvImplementationBase.setText(TextUtils.isEmpty(detailBean.getZxyjwswh()) ? "无" : detailBean.getZxyjwswh());
            // An empty amount shows "0.00" with no unit; otherwise the unit is appended, e.g.
            // "1200" shows as "1200元".
            tvMoney.setText(TextUtils.isEmpty(detailBean.getYzxbdje()) ? "0.00" : detailBean.getYzxbdje() + "元");

            // Closing date and type fall back to an empty string rather than the "无" placeholder,
            // since the row is hidden anyway when the closing type is empty.
            tvCaseEndTime.setText(TextUtils.isEmpty(detailBean.getJieanriqi()) ? "" : detailBean.getJieanriqi());
            tvCaseEndType.setText(TextUtils.isEmpty(detailBean.getJieanfangshi()) ? "" : detailBean.getJieanfangshi());
            String shenqingren = TextUtils.isEmpty(detailBean.getApplicant()) ? "无" : detailBean.getApplicant();

            //关联案件数量
            glajNum = detailBean.getGuanliananjian();
            // Compares the logged-in user id with the handler id of the case, ignoring case; a
            // null handler id yields false and hides the assistant entry.
            boolean isMyCase = ContextApplicationLike.getExecueUserInfo().getUser_info().getId()
                    .equalsIgnoreCase(detailBean.getChengbanrenId());
            isHideAuxiliaryExecutor(isMyCase);
            PLog.e("---------------" + glajNum);

            if (TextUtils.isEmpty(detailBean.getJieanfangshi())) {
                ll_jiean.setVisibility(View.GONE);
            } else {
                ll_jiean.setVisibility(View.VISIBLE);
            }

            String beizhixingren = TextUtils.isEmpty(detailBean.getExecutedPerson()) ? "无" : detailBean.getExecutedPerson();
            // The "无" placeholder stays plain text with no listener; a real name is underlined and
            // opens the party info screen.
            if ("无".equalsIgnoreCase(shenqingren)) {
                tvSqrText.setText(shenqingren);
            } else {
                // The name is placed inside HTML tags, so characters that HTML treats as markup in
                // it are parsed rather than shown literally.
                tvSqrText.setText(Html.fromHtml("<u>" + shenqingren + "</u>"));//下划线
                tvSqrText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CasePartyInfoActivity.class);
                        intent.putExtra("ajbs", ajbs);
                        intent.putExtra("jingbanfayuan", detailBean.getJingbanfayuan());
                        intent.putExtra("suoshugaoyuan", detailBean.getSuoshugaoyuan());
                        intent.putExtra("anhao", anhao);
                        startActivity(intent);
                        Utils.um(mContext, "当事人信息");
                    }
                });
            }

            // Falls back to the "无" placeholder, so the label always shows some text.
            assistText = TextUtils.isEmpty(detailBean.getAssistantExecutive()) ? "无" : detailBean.getAssistantExecutive();
            if (TextUtils.isEmpty(assistText)) {
                tvAssestName.setText("无");
            } else {
                tvAssestName.setText(assistText);
            }

            // These lists seed the selection screen opened from the assistant entry until a 1011
            // result replaces them.
            assistSelectList = LawUtils.getListFormStr(detailBean.getAssistantExecutiveIds());//辅助执行人Id字符串转List
            assistNameSelectList = LawUtils.getListFormStr(detailBean.getAssistantExecutive());//辅助执行人名字字符串转List

            if ("无".equalsIgnoreCase(beizhixingren)) {
                tvBzxrText.setText(beizhixingren);
            } else {
                tvBzxrText.setText(Html.fromHtml("<u>" + beizhixingren + "</u>"));//下划线
                tvBzxrText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, CasePartyInfoActivity.class);
                        intent.putExtra("ajbs", ajbs);
                        intent.putExtra("jingbanfayuan", detailBean.getJingbanfayuan());
                        intent.putExtra("suoshugaoyuan", detailBean.getSuoshugaoyuan());
                        intent.putExtra("anhao", anhao);
                        // Started with request code 1011, so a RESULT_OK reply with data is
                        // handled like the assistant selection reply and reloads the detail.
                        startActivityForResult(intent, 1011);
                        Utils.um(mContext, "当事人信息");
                    }
                });
            }
            //关联案件刷新
            for (int i = 0; i < mList.size(); i++) {
                if ("关联案件".equalsIgnoreCase(mList.get(i).getTitle())) {
                    mList.get(i).setNumber(glajNum);
                }
            }
            functionAdapter.notifyDataSetChanged();
        }
        // Rebuilding now lets the related-case tile pick up the new glajNum and lets the notice
        // tile test the undertaker text just set.
        initData();
    }

    @Override
    public void setExecutionRecordListByAjbs(ExecutionRecordBean bean) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // In both branches, a result without data is ignored.
        switch (requestCode) {
            // Only the detail is fetched again.
            case CODE_FENAN:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        present.getCaseDetail(ajbs);
                    }
                }
                break;

            // Shared by the assistant selection and the executed-party screen; the returned id and
            // name lists replace the current ones before the reload.
            case 1011:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        assistSelectList = data.getStringArrayListExtra("assistId");
                        assistNameSelectList = data.getStringArrayListExtra("assistNameArry");
                        present.getCaseDetail(ajbs);
                    }
                }
                break;
        }
    }

    /**
     * Rebuilds the tile list from the stored "all_function" JSON on each call; if nothing is
     * stored it returns with mList empty and the adapter untouched.
     */
    private void initData() {
        allBeans = new ArrayList<>();
        allChildrenBeans = new ArrayList<>();
        selectChildrenBeans = new ArrayList<>();
        mList = new ArrayList<>();

        String str = SpUtils.getString("all_function", "");
        if (TextUtils.isEmpty(str)) {
            return;
        } else {
            allBeans.clear();
        }
        if (gson == null) {
            gson = new Gson();
        }
        // Gson replaces the fresh list with the parsed one, whose type comes from the anonymous
        // TypeToken.
        allBeans = gson.fromJson(str, new TypeToken<List<FunctionAllBean.DataBean>>() {
        }.getType());

        // Groups whose children are null or empty add nothing.
        for (FunctionAllBean.DataBean dataBean : allBeans) {
            if (dataBean.getChildren() != null) {
                if (dataBean.getChildren().size() != 0) {
                    for (FunctionAllBean.DataBean.ChildrenBean bean : dataBean.getChildren()) {
                        allChildrenBeans.add(bean);
                    }
                } else {
                    continue;
                }
            } else {
                continue;
            }
        }

        // Each known path gets an icon and a fixed rank from 1 to 12 that decides its grid
        // position; unknown paths are dropped.
        for (int i = 0; i < allChildrenBeans.size(); i++) {
            if ("211".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.e_execute_record);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setSort(1);
                mList.add(caseDetailInfoBean);

            } else if ("210".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.icon_take_message);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setSort(2);
                mList.add(caseDetailInfoBean);

            } else if ("201".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.e_case_tips);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setSort(3);
                mList.add(caseDetailInfoBean);

            } else if ("207".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.e_execute_related);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setNumber(glajNum);
                caseDetailInfoBean.setSort(4);
                mList.add(caseDetailInfoBean);

            } else if ("209".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.index_pic05);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setSort(5);
                mList.add(caseDetailInfoBean);

            } else if ("208".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.index_pic04);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setSort(6);
                mList.add(caseDetailInfoBean);

            } else if ("212".equalsIgnoreCase(allChildrenBeans.get(i).getPath()) || "222".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.e_normal_212);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setSort(7);
                mList.add(caseDetailInfoBean);


            } else if ("216".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                // This tile and the measures tile below are added only when Constants.TYPE is 2 or
                // 4.
                if (Constants.TYPE == 2 || Constants.TYPE == 4) {
                    FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                    caseDetailInfoBean.setIcon(R.drawable.e_normal_216);
                    caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                    caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                    caseDetailInfoBean.setSort(8);
                    mList.add(caseDetailInfoBean);
                }

            } else if ("221".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                if (Constants.TYPE == 2 || Constants.TYPE == 4) {
                    FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                    caseDetailInfoBean.setIcon(R.drawable.e_normal_221);
                    caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                    caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                    caseDetailInfoBean.setSort(9);
                    mList.add(caseDetailInfoBean);
                }

            } else if ("220".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.e_normal_220);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setSort(10);
                mList.add(caseDetailInfoBean);

            } else if ("233".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                caseDetailInfoBean.setIcon(R.drawable.e_normal_233);
                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                caseDetailInfoBean.setSort(11);
                // The payment tile is not added here; initisshow adds it only if the server check
                // succeeds.
                initisshow(ajbs, caseDetailInfoBean);

            } else if ("1501".equalsIgnoreCase(allChildrenBeans.get(i).getPath())) {
                PLog.d("1501===" + allChildrenBeans.get(i).getPath());
                PLog.d("1501===" + tvUnderTaker.getText().toString());
                // Tests the undertaker text currently on screen, so the notice tile can only
                // appear once setCaseList has filled it, usually on the rebuild after the first
                // detail.
                if(!TextUtils.isEmpty(tvUnderTaker.getText().toString())&& tvUnderTaker.getText().toString()!=null) {
                    PLog.d("1501===" + tvUnderTaker.getText().toString());
                    // The displayed undertaker must contain the logged-in user's name.
                    if (tvUnderTaker.getText().toString().contains(ContextApplicationLike.getExecueUserInfo().getUser_info().getName())) {
                        PLog.d("1501===" + ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
                        // Needs case type code 187, 188, 189 or 190 and a stage from 500 up to but
                        // not including 800 on the list row; e.g. type "188" with stage "600"
                        // shows the tile, and stage "800" does not.
                        if ("187".equals(caseBean.getAnjianleixingdaima()) || "188".equals(caseBean.getAnjianleixingdaima()) || "189".equals(caseBean.getAnjianleixingdaima()) || "190".equals(caseBean.getAnjianleixingdaima())) {
                            if (Integer.valueOf(caseBean.getAnjianjinzhanjieduan()) >= 500 && Integer.valueOf(caseBean.getAnjianjinzhanjieduan()) < 800) {
                                FunctionIconNameBean caseDetailInfoBean = new FunctionIconNameBean();
                                caseDetailInfoBean.setIcon(R.drawable.e_normal_1501);
                                caseDetailInfoBean.setTitle(allChildrenBeans.get(i).getName());
                                caseDetailInfoBean.setPath(allChildrenBeans.get(i).getPath());
                                caseDetailInfoBean.setSort(12);
                                mList.add(caseDetailInfoBean);
                            }
                        }
                    }
                }
            }
        }

        // Orders tiles by rank ascending; Collections.sort is stable, so equal ranks keep their
        // parse order.
        Collections.sort(mList, new FileComparator());
        if (functionAdapter != null) {
            // Skipped on the first call from lazyLoad, when the adapter has not been created yet.
            functionAdapter.setNewData(mList);
        }
    }


    //查询该案件是否可用此功能，可用时加入功能列表
    private void initisshow(String ajbs, FunctionIconNameBean caseDetailInfoBean) {
        // Captures the list instance built in the same initData call, so a reply to an older
        // request can be recognised.
        final List<FunctionIconNameBean> requestList = mList;
        HttpExcueWorkUtils.getInstance()
                .get(ExecuteConstants.ISAVAILABLE + "?ajbs=" + ajbs + "&isPubUser=0", new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean info) {
                        PLog.d("ISAVAILABLE::成功");
                        // The entry is added only if mList is still the list built with this
                        // request, and the list is sorted again before the refresh.
                        if (requestList != mList) {
                            return;
                        }
                        mList.add(caseDetailInfoBean);
                        Collections.sort(mList, new FileComparator());
                        functionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                        // On failure only a log line is written, so the payment tile stays hidden.
                        PLog.d("ISAVAILABLE::失败");
                    }
                }, ExecuteBaseBean.class);
    }

    //松江SDK
    private void logInSongJiangSDK(String userId, String ah, String caseId) {
        // The flag is set before the case number is checked, so it is true even when the case is
        // rejected.
        ContextApplicationLike.isZXHD = true;
        // Case numbers containing any of these five markers are refused with a toast and nothing
        // is stored.
        if (ah.contains("执异") || ah.contains("执复") || ah.contains("执监") || ah.contains("执协") || ah.contains("执他")) {
            ToastUtils.showToast("暂不支持该类型案件");
            return;
        }
        PLog.i("manny", "fgbs=" + userId + "ah=" + ah + "caseId=" + caseId);

        // Stores the case number and case id in shared preferences under the two constants; the
        // user id is only logged.
        SpUtils.putString(Constants.SONGJIANG_AH, ah);
        SpUtils.putString(Constants.SONGJIANG_AJBS, caseId);
    }

    //非承办人隐藏"辅助执行人"入口
    private void isHideAuxiliaryExecutor(boolean isAdministrators) {
        // Only the case handler sees the assistant icon; for others it is hidden and neither it
        // nor the name label gets a listener.
        if (!isAdministrators) {
            processUser.setVisibility(View.GONE);
        } else {
            processUser.setVisibility(View.VISIBLE);
            // Both the icon and the name label open the same selection screen with the current
            // lists and request code 1011.
            processUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), AddTopContactsTeamActivity.class);
                    if (detailBean != null) {
                        intent.putExtra("detailBean", detailBean);
                    }
                    intent.putStringArrayListExtra("assistId", (ArrayList<String>) assistSelectList);
                    intent.putStringArrayListExtra("assistName", (ArrayList<String>) assistNameSelectList);
                    // Sets the shared selection type to "4" before launching, so the selection
                    // screen reads it from the application-wide field.
                    ContextApplicationLike.SELECT_PEOPLE_TYPE = "4";
                    startActivityForResult(intent, 1011);
                }
            });

            tvAssestName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), AddTopContactsTeamActivity.class);
                    if (detailBean != null) {
                        intent.putExtra("detailBean", detailBean);
                    }
                    intent.putStringArrayListExtra("assistId", (ArrayList<String>) assistSelectList);
                    intent.putStringArrayListExtra("assistName", (ArrayList<String>) assistNameSelectList);
                    ContextApplicationLike.SELECT_PEOPLE_TYPE = "4";
                    startActivityForResult(intent, 1011);
                }
            });
        }
    }

    /**
     * Orders tiles by their rank ascending, returning -1, 0 or 1; e.g. rank 2 sorts before rank 7
     * and equal ranks compare as 0.
     */
    class FileComparator implements Comparator<FunctionIconNameBean> {
        @Override
        public int compare(FunctionIconNameBean file1, FunctionIconNameBean file2) {
            if (file1.getSort() > file2.getSort()) {
                return 1;
            } else if (file1.getSort() < file2.getSort()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

}
