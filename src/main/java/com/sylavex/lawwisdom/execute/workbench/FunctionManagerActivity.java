/*
 * Lets the user pick and arrange the functions on the workbench home grid, and opens any function
 * tapped here. The home list is loaded from preferences under a per-user key, with a shared key as
 * fallback, and its trailing "更多" entry is stripped off. The full catalog is then fetched from the
 * server, cached as JSON under ALL_FUNCTION, and rebuilt by remove() into a list that leaves out
 * whatever the home grid already holds. Tapping "编辑" enters edit mode, where items can be added up
 * to a cap, deleted, or dragged past the first two fixed slots; tapping "完成" saves the list with a
 * new "更多" entry and posts it on EventBus. Every function tap goes through functionSkip, which
 * maps a path string to an internal code and the code to a destination screen.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MeetingListActivity;
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.execute.bean.DataExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
import com.sylavex.lawwisdom.execute.caserelated.CaseRelatedActivity;
import com.sylavex.lawwisdom.execute.casesearch.CaseSearchActivity;
import com.sylavex.lawwisdom.execute.clue.NewPerformCluesActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckCaseActivity;
import com.sylavex.lawwisdom.execute.cocheck.CoCheckFaceRecognitionActivity;
import com.sylavex.lawwisdom.execute.cocheck.bean.UnReadBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageActivity;
import com.sylavex.lawwisdom.execute.workbench.adapter.FunctionAllAdapter;
import com.sylavex.lawwisdom.execute.workbench.adapter.FunctionEditAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.ClueNumBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.Function;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionAllBean;
import com.sylavex.lawwisdom.execute.workbench.bean.FunctionIconNameBean;
import com.sylavex.lawwisdom.execute.workbench.fragment.NormalWorkBenchFragment;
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
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.RsaUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.melvinex.android.zgydzx.utils.EntranceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 工作台：功能管理；
 */
public class FunctionManagerActivity extends BaseActivity implements OnItemTouchCallbackListener, IDragListener {

    /**
     * Preference key under which initData caches the flattened catalog JSON; remove() parses it
     * again on every call.
     */
    public static final String ALL_FUNCTION = "all_function";
    /**
     * Boolean intent extra. It picks the preference key for the home list, the home cap (9 when
     * true, 11 when false) and whether stored icons are remapped from their paths.
     */
    public static final String IS_LEADER = "is_leader";
    /**
     * Request code that onActivityResult reacts to.
     */
    public static final int CERTIFICATION = 18;

    /**
     * Hint under the home grid; onCreate writes the cap that matches the user type into it.
     */
    @BindView(R.id.tv_tips_show)
    TextView tvTipsShow;
    /**
     * Its text doubles as the edit-mode state: initListen reads "编辑" or "完成" to decide which way
     * to toggle.
     */
    @BindView(R.id.tv_function_edit)
    TextView tvFunctionEdit;
    @BindView(R.id.recycle_edit)
    RecyclerView recycleEdit;
    @BindView(R.id.recycle_all)
    RecyclerView recycleAll;
    @BindView(R.id.topview)
    ImageView topview;
    @BindView(R.id.tv_back)
    TextView tvBack;

    /**
     * The editable home list shown in recycleEdit, without the trailing "更多" entry. It is changed
     * in place and each change is followed by a notify call on functionAdapter.
     */
    private List<FunctionIconNameBean> nameBeans;//生成的默认的名字
    private FunctionEditAdapter functionAdapter;

    private Unbinder bind;
    private boolean isLeader;//是否是领导

    /**
     * Drag and swipe are both switched off when it is attached, so drags only begin through the
     * explicit touchHelper.startDrag call in startDrag.
     */
    FunctionTouchHelper touchHelper;
    /**
     * True only while in edit mode. In that mode catalog taps are ignored and home-item taps
     * delete the item instead of navigating.
     */
    boolean isEnableDrag = false;//是否开始拖动开关;默认不开启;

    private FunctionAllAdapter functionAllAdapter;
    private Context mContext;
    private String userid;

    private LoadDialog alertDialog;
    /**
     * Flattened catalog: each server group becomes a title row (itemType 1) followed by the group
     * itself (itemType 2). remove() replaces this list with a freshly parsed copy.
     */
    private List<FunctionAllBean.DataBean> allBeans;
    private UserInfoBean userInfoBean;
    private String assistStr;//辅助功能：文字；
    private String fgbs;//分管标识
    private String ah;//案号
    private String caseId;//案件ID
    private Gson gson;

    /**
     * The list handed to FunctionAllAdapter. remove() rebuilds it from allBeans, dropping home
     * functions and any group left empty.
     */
    private List<FunctionAllBean.DataBean> showBeans;
    /**
     * Built lazily from NormalWorkBenchFragment.allFunctionPath. A path's index in it selects the
     * icon at the same index in allFunctionIcon.
     */
    private List<String> allStr;
    private String unit_code;

    /**
     * Optional "caseBean" extra. When present, functionSkip opens several destinations straight
     * for this case instead of sending the user to case search first.
     */
    ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    ExexutiveMeasureBean.DataBean incidentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init calls below must keep their order. initAdapter creates nameBeans,
        // initAllAdapter reads nameBeans.size() to set the add cap, and initData's callback runs
        // remove(), which uses both adapters.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_function_mananger);
        bind = ButterKnife.bind(this);
        mContext = this;
        // userid is appended to the preference keys, so each user keeps a separate home layout.
        userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        gson = new Gson();
        unit_code = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        if (getIntent().hasExtra(IS_LEADER)) {
            isLeader = getIntent().getBooleanExtra(IS_LEADER, false);
        }

        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
        }
        if (getIntent().hasExtra("incidentType")) {
            incidentType = getIntent().getParcelableExtra("incidentType");
        }

        // The cap shown here is the same one enforced by every setEditFunctionEnable call in this
        // class.
        if (isLeader) {
            tvTipsShow.setText("以上为首页已添加（最多可添加9个)");
        } else {
            tvTipsShow.setText("以上为首页已添加（最多可添加11个)");
        }
        // initAdapter must run before initAllAdapter, otherwise the size check in initAllAdapter
        // would have no nameBeans to read.
        initAdapter();
        initAllAdapter();
        initListen();
        initData();
    }

    private void initAllAdapter() {
        // showBeans is created as an ArrayList, so the cast on the next line always succeeds.
        allBeans = new ArrayList<>();
        showBeans = new ArrayList<>();
        functionAllAdapter = new FunctionAllAdapter((ArrayList<FunctionAllBean.DataBean>) showBeans);
        // Sets the starting add state from the loaded home size. For example, a non-leader with 11
        // saved items begins with adding disabled and the message "最多可添加11个".
        if (isLeader) {
            if (nameBeans.size() >= 9) {
                functionAllAdapter.setEditFunctionEnable(false, "最多可添加9个");
            } else {
                functionAllAdapter.setEditFunctionEnable(true, "最多可添加9个");
            }
        } else {
            if (nameBeans.size() >= 11) {
                functionAllAdapter.setEditFunctionEnable(false, "最多可添加11个");
            } else {
                functionAllAdapter.setEditFunctionEnable(true, "最多可添加11个");
            }
        }
        // The catalog list never scrolls by itself: canScrollVertically returns false and nested
        // scrolling is turned off.
        recycleAll.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recycleAll.setNestedScrollingEnabled(false);
        recycleAll.setAdapter(functionAllAdapter);
        // Turns a catalog child into a home entry by copying its name, path, icon resource and id,
        // appends it to the end of the home list, and then checks the cap again.
        functionAllAdapter.setOnAddFunction(new FunctionAllAdapter.OnAddFunction() {
            @Override
            public void onAddFunction(FunctionAllBean.DataBean.ChildrenBean name) {
                FunctionIconNameBean iconNameBean = new FunctionIconNameBean();
                iconNameBean.setTitle(name.getName());
                iconNameBean.setPath(name.getPath());
                iconNameBean.setIcon(name.getIconResource());
                iconNameBean.setId(name.getId());

                PLog.i("onAddFunction " + new Gson().toJson(iconNameBean));
                nameBeans.add(iconNameBean);

                functionAdapter.notifyDataSetChanged();

                // Rechecks the cap after adding. For example, a leader at 8 items adds one,
                // reaches 9, and adding becomes disabled.
                if (isLeader) {
                    if (nameBeans.size() >= 9) {
                        functionAllAdapter.setEditFunctionEnable(false, "最多可添加9个");
                    } else {
                        functionAllAdapter.setEditFunctionEnable(true, "最多可添加9个");
                    }
                } else {
                    if (nameBeans.size() >= 11) {
                        functionAllAdapter.setEditFunctionEnable(false, "最多可添加11个");
                    } else {
                        functionAllAdapter.setEditFunctionEnable(true, "最多可添加11个");
                    }
                }
            }
        });
        // Catalog taps do nothing in edit mode; otherwise they navigate through functionSkip with
        // the child's path and name.
        functionAllAdapter.setOnclickItemListen(new FunctionAllAdapter.OnItemClickeListen() {
            @Override
            public void onClickItem(String path, String name) {
                if (isEnableDrag) {
                    return;
                }
                functionSkip(path, mContext, name);
            }
        });
    }

    /**
     * Fetches the catalog for applicationCode=app. The loading dialog is dismissed in both
     * callbacks.
     */
    private void initData() {
        showDialog();
        HttpExcueWorkUtils
                .getInstance()
                .get(ExecuteConstants.ADMIN_FUNCTION + "?applicationCode=app",
                        new BeanCallBack<FunctionAllBean>() {
                            @Override
                            public void onSuccess(FunctionAllBean response) {
                                disDialog();
                                // If data is null the dialog is already closed, nothing is cached,
                                // and the catalog stays empty.
                                if (response.getData() == null)
                                    return;
                                // Flattening example: groups A and B become [title A, A, title B,
                                // B]. Title rows carry only the name.
                                for (FunctionAllBean.DataBean bean : response.getData()) {
                                    FunctionAllBean.DataBean beanTitle = new FunctionAllBean.DataBean();
                                    beanTitle.setItemType(1);
                                    beanTitle.setName(bean.getName());
                                    allBeans.add(beanTitle);
                                    bean.setItemType(2);
                                    allBeans.add(bean);
                                }
                                // The JSON is cached so remove() can parse fresh objects each
                                // time. Because of this, deleting a home item and calling remove()
                                // brings that item back into the catalog.
                                SpUtils.putString(ALL_FUNCTION, gson.toJson(allBeans));

                                // Builds the displayed catalog from the cache just written.
                                remove();

                            }

                            @Override
                            public void onFail(Error error) {
                                disDialog();
                                handleError(error);
                            }
                        },
                        FunctionAllBean.class);
    }

    /**
     * 从更多功能中去掉首页已存在的
     */
    public void remove() {
        // Every call rebuilds the display from the cached JSON, so the result depends only on the
        // cache and the current nameBeans, not on earlier removals. Any exception is logged and
        // leaves the adapter untouched.
        try {
            String str = SpUtils.getString(ALL_FUNCTION, "");
            // Nothing is cached before the first successful fetch, so the call returns and
            // showBeans stays as it was.
            if (TextUtils.isEmpty(str)) {
                return;
            }
            allBeans.clear();
            showBeans.clear();
            if (gson == null)
                gson = new Gson();
            // Parsing yields new objects, and showBeans then holds the same group objects as
            // allBeans, in the same order.
            allBeans = gson.fromJson(str, new TypeToken<List<FunctionAllBean.DataBean>>() {
            }.getType());
            showBeans.addAll(allBeans);
            // Each home item is checked against every group. Title rows and groups without
            // children are skipped.
            for (FunctionIconNameBean nameBean : nameBeans) {
                for (int i = 0; i < allBeans.size(); i++) {
                    if (allBeans.get(i).getItemType() == 1 || allBeans.get(i).getChildren() == null) {
                        continue;
                    } else {
                        for (int j = 0; j < allBeans.get(i).getChildren().size(); j++) {
                            // For each home item, the first child per group whose path matches the
                            // item is dropped, along with any "233" entries met before it. The
                            // break then moves on to the next group. Index i is valid in showBeans because
                            // showBeans was filled from allBeans in the same order and holds the
                            // same group objects, so removing the child here also removes it from
                            // allBeans.
                            if (allBeans.get(i).getChildren().get(j).getPath().equals(nameBean.getPath()) || "233".equals(allBeans.get(i).getChildren().get(j).getPath())) {
                                String removedPath = showBeans.get(i).getChildren().remove(j).getPath();
                                if (removedPath.equals(nameBean.getPath())) {
                                    break;
                                }
                                // Undoes the loop increment so the child that shifted into slot j
                                // is checked next. Example: children [233, X, Y] with home path X.
                                // At j=0 the 233 entry is removed and j goes to -1, then back to
                                // 0. X is now at slot 0, so it is removed and the loop breaks.
                                j--;
                            }
                        }
                    }
                }

            }
            // Collects the names of groups left with no children, and gives icons to the children
            // of the groups that remain.
            List<String> deleteGroup = new ArrayList<>();
            for (FunctionAllBean.DataBean bean : showBeans) {
                if (bean.getItemType() == 1)
                    continue;
                if (bean.getChildren() == null || bean.getChildren().size() == 0) {
                    deleteGroup.add(bean.getName());
                    continue;
                }
                if(allStr == null) {
                    allStr = Arrays.asList(NormalWorkBenchFragment.allFunctionPath);
                }
                for(FunctionAllBean.DataBean.ChildrenBean child : bean.getChildren()){
                    // Example: if a child's path is at index 5 of allFunctionPath, it gets
                    // allFunctionIcon[5]. A path not found there gets icon_peixun.
                    int index = allStr.indexOf(child.getPath());
                    if(index == -1){
                        child.setIconResource(R.drawable.icon_peixun);
                    }else{
                        child.setIconResource(NormalWorkBenchFragment.allFunctionIcon[index]);
                    }
                }
            }
            // A title row has the same name as its group, so removing by name also drops the title
            // of an emptied group, along with any other row sharing that name.
            int size = deleteGroup.size();
            List<FunctionAllBean.DataBean> removeAllBeans = new ArrayList<>();
            if (size > 0) {
                for (FunctionAllBean.DataBean bean : showBeans) {
                    for (int i = 0; i < size; i++) {
                        if (TextUtils.equals(deleteGroup.get(i), bean.getName())) {
                            removeAllBeans.add(bean);
                        }
                    }
                }
                showBeans.removeAll(removeAllBeans);
            }
            // Hands the rebuilt list to the adapter.
            functionAllAdapter.setNewData(showBeans);
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.d(" remove " + Log.getStackTraceString(e));
        }
    }

    /**
     * Every button uses throttleFirst with a 2-second window, so extra taps within 2 seconds of an
     * accepted tap are dropped.
     */
    private void initListen() {
        addDisposable(RxView.clicks(tvFunctionEdit).throttleFirst(2,
                TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if ("编辑".equals(tvFunctionEdit.getText().toString())) {
                tvFunctionEdit.setText("完成");
                functionAdapter.setEdit(true);
                isEnableDrag = true;
                functionAllAdapter.setEnableDrag(true);
            } else {
                // Leaving edit mode saves first, then posts nameBeans. The posted list has no "更多"
                // entry, while the saved list does.
                tvFunctionEdit.setText("编辑");
                isEnableDrag = false;
                savaData();
                EventBus.getDefault().post(nameBeans);
                functionAdapter.setEdit(false);
                functionAllAdapter.setEnableDrag(false);
            }
        }));
        // Closing by either back control does not call savaData, so edits are kept only when "完成"
        // is tapped.
        addDisposable(RxView.clicks(topview).throttleFirst(2,
                TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        addDisposable(RxView.clicks(tvBack).throttleFirst(2,
                TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
    }

    /**
     * Loads the home list from the per-user key. If that is empty it reads the shared default key
     * for the same user type.
     */
    private void initAdapter() {
        nameBeans = new ArrayList<>();

        String str;
        if (isLeader) {
            str = SpUtils.getString("function_edit_leader" + userid, "");

        } else {
            str = SpUtils.getString("function_edit_normal" + userid, "");
        }
        if (TextUtils.isEmpty(str)) {
            if (isLeader) {
                str = SpUtils.getString("function_edit_leader", "");

            } else {
                str = SpUtils.getString("function_edit_normal", "");
            }
        }
        // savaData always stores a trailing "更多" entry, which is why the line after the existing
        // comment drops the last element.
        nameBeans = gson.fromJson(str,
                new TypeToken<List<FunctionIconNameBean>>() {
                }.getType());
        // 最后一项为"更多"，不参与编辑
        if(nameBeans.size() > 0) {
            nameBeans.remove(nameBeans.size() - 1);
        }
        // Only in leader mode are stored icons replaced with the icon mapped from each item's
        // path, using the same lookup as remove(). Non-leader items keep their stored icons.
        if(isLeader) {
            if (allStr == null) {
                allStr = Arrays.asList(NormalWorkBenchFragment.allFunctionPath);
            }
            for(FunctionIconNameBean child : nameBeans){
                int index = allStr.indexOf(child.getPath());
                if(index == -1){
                    child.setIcon(R.drawable.icon_peixun);
                }else{
                    child.setIcon(NormalWorkBenchFragment.allFunctionIcon[index]);
                }
            }
        }
        // Four columns; this grid, unlike the catalog list, is allowed to scroll vertically.
        recycleEdit.setLayoutManager(new GridLayoutManager(mContext, 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        recycleEdit.setHasFixedSize(true);

        // This activity is passed in as the second argument; startDrag below is its IDragListener
        // method.
        functionAdapter = new FunctionEditAdapter(mContext, this);
        recycleEdit.setAdapter(functionAdapter);
        functionAdapter.setData(nameBeans);

        // TouchCallback receives this activity, which implements OnItemTouchCallbackListener
        // (onMove and onSwiped).
        FunctionTouchHelper.Callback callback = new TouchCallback(this);
        touchHelper = new FunctionTouchHelper(callback);
        touchHelper.setEnableDrag(false);
        touchHelper.setEnableSwipe(false);
        touchHelper.attachToRecyclerView(recycleEdit);

        // Delete button: removes the item at the given position, re-evaluates the cap, and calls
        // remove() so the deleted function shows up again in the catalog.
        functionAdapter.setOnClickDeleteListen(new FunctionEditAdapter.OnClickDeleteListen() {
            @Override
            public void onCliclk(int mposition) {
                nameBeans.remove(mposition);
                functionAdapter.notifyDataSetChanged();
                if (isLeader) {
                    if (nameBeans.size() >= 9) {
                        functionAllAdapter.setEditFunctionEnable(false, "最多可添加9个");
                    } else {
                        functionAllAdapter.setEditFunctionEnable(true, "最多可添加9个");
                    }
                } else {
                    if (nameBeans.size() >= 11) {
                        functionAllAdapter.setEditFunctionEnable(false, "最多可添加11个");
                    } else {
                        functionAllAdapter.setEditFunctionEnable(true, "最多可添加11个");
                    }
                }
                remove();
            }
        });

        // In edit mode a tap deletes the item like the delete button, except for the protected
        // study and supervise functions. Outside edit mode the tap navigates.
        functionAdapter.setOnItemClick(new FunctionEditAdapter.OnItemClickListen() {
            @Override
            public void onItemClick(int position) {
                if (isEnableDrag) {
                    FunctionIconNameBean iconbean = nameBeans.get(position);
                    // A match on any one of path, id as text, or title is enough to protect the
                    // item from deletion.
                    if (TextUtils.equals(iconbean.getPath(), Function.STUDY.getFunCode()) || TextUtils.equals(iconbean.getId() + "", Function.STUDY.getFunId()) || TextUtils.equals(iconbean.getTitle(), Function.STUDY.getFunName()) || TextUtils.equals(iconbean.getPath(), Function.SUPERVISE.getFunCode()) || TextUtils.equals(iconbean.getId() + "", Function.SUPERVISE.getFunId()) || TextUtils.equals(iconbean.getTitle(), Function.SUPERVISE.getFunName())) {
                        return;
                    }
                    nameBeans.remove(position);
                    functionAdapter.notifyDataSetChanged();
                    if (isLeader) {
                        if (nameBeans.size() >= 9) {
                            functionAllAdapter.setEditFunctionEnable(false, "最多可添加9个");
                        } else {
                            functionAllAdapter.setEditFunctionEnable(true, "最多可添加9个");
                        }
                    } else {
                        if (nameBeans.size() >= 11) {
                            functionAllAdapter.setEditFunctionEnable(false, "最多可添加11个");
                        } else {
                            functionAllAdapter.setEditFunctionEnable(true, "最多可添加11个");
                        }
                    }
                    remove();
                    return;
                }
                functionSkip(nameBeans.get(position).getPath(), mContext, nameBeans.get(position).getTitle());
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (bind != null)
            bind.unbind();
    }

    @Override
    public void onSwiped(int position) {
        // The bounds check ignores positions that no longer exist in nameBeans.
        if (nameBeans != null && position >= 0 && position < nameBeans.size()) {
            nameBeans.remove(position);
            functionAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public boolean onMove(int srcPosition, int targetPosition) {
        PLog.d("  srcPosition=" + srcPosition + ",targetPosition=" + targetPosition);
        if (nameBeans == null || nameBeans.size() == 0)
            return false;
        if (srcPosition == 0 || srcPosition == 1) {
            return false;
        }
        if (srcPosition < 0 || srcPosition >= nameBeans.size()) {
            return false;
        }

        if (targetPosition < 2 || targetPosition >= nameBeans.size()) {
            return false;
        }
        // The list and the adapter are updated together, so adapter positions stay in step with
        // nameBeans.
        Collections.swap(nameBeans, srcPosition, targetPosition);
        functionAdapter.notifyItemMoved(srcPosition, targetPosition);
        return true;
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        PLog.d(" startDrag holder.getLayoutPosition()=" + viewHolder.getLayoutPosition());
        if (viewHolder.getLayoutPosition() == 0 || viewHolder.getLayoutPosition() == 1) {
            return;
        }
        if (isEnableDrag) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(70);
            touchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Saves a copy of nameBeans with a synthetic "更多" entry whose path is "0". functionSkip maps
     * "0" to code 11, which reopens this screen. The list is written only to the per-user key,
     * never to the shared default key.
     */
    public void savaData() {
        FunctionIconNameBean functionIconNameBean = new FunctionIconNameBean();
        functionIconNameBean.setTitle("更多");
        functionIconNameBean.setIcon(R.drawable.icon_peixun);
        functionIconNameBean.setPath("0");
        List<FunctionIconNameBean> list = new ArrayList<>();
        list.addAll(nameBeans);
        list.add(functionIconNameBean);
        if (gson == null) {

            gson = new Gson();
        }
        PLog.d("编辑工作台：：" + gson.toJson(list) + "");
        if (isLeader) {
            SpUtils.putString("function_edit_leader" + userid,
                    gson.toJson(list));
        } else {
            SpUtils.putString("function_edit_normal" + userid,
                    gson.toJson(list));
        }
    }

    /**
     * 首页功能跳转；
     * 通过路径跳转；
     */
    public void functionSkip(String sourId, Context context, String name) {
        if (TextUtils.isEmpty(sourId)) {
            CustomToast.showToastMultipleClicks("数据异常，请联系管理人员");
            return;
        }
        PLog.i("wei.li", "path.." + sourId);
        int code = -1;
        switch (sourId) {
            case "101":
                code = 12;
                break;
            case "102":
                code = 13;
                break;
            case "201":
                code = 16;  //办案统计
                break;
            case "202":
                code = 17;
                break;
            case "219":
                code = 34;
                break;
            case "209":
                code = 10;  //线索
                break;
            case "208":
                code = 9;   //留言
                break;
            case "211":
                code = 14;  //执法记录
                break;
            case "206":
                code = 3;   //案件搜索（查案件）
                break;
            case "203":
                code = 15;  //法定记录
                break;
            case "204":
                code = 19;  //任务变更
                break;
            case "207":
                code = 18;
                break;
            case "230":
                code = 35;  //已查明财产
                break;
            case "231":
                code = 36;  //支付宝协查
                break;
            case "205":
                code = 23;
                break;
            case "213":
                code = 30;
                break;
            case "222":
                code = 25;
                break;
            case "214":
                code = 26;
                break;
            case "215":
                code = 27;
                break;
            case "216":
                code = 33;
                break;
            case "217":
                code = 28;
                break;
            case "210":
                code = 8;
                break;
            case "218":
                code = 29;
                break;
            case "220":
                code = 31;
                break;
            case "221":
                code = 32;
                break;
            case "303":
                code = 5;
                break;
            case "302":
                code = 4;
                break;
            case "403":
                code = 6;   //账号设置
                break;
            case "406":
                code = 2;
                break;
            case "405":
                code = 1;
                break;
            case "404":
                code = 0;
                break;
            case "402":
                code = 21;  //院长信箱
                break;
            case "401":
                code = 22;
                break;
            case "212":
                code = 24;
                break;
            case "301":
                code = 20;
                break;
            case "234":
                code = 43;
                break;
            case "13012":
                code = 40;
                break;
            case "1501":
                code = 42;
                break;
            case "1303":
                code = 41;
                break;
            case "1302":
                code = 38;
                break;
            case "1301":
                code = 37;
                break;
            case "1401":
                code = 39;
                break;
            // "0" is the path that savaData gives to the "更多" entry.
            case "0":
                code = 11;
                break;
            case "407":
                code = 7;
                break;
        }

        // Several codes share a destination: 24 and 25 both open case search in group mode.
        switch (code) {
            case 0:// 培训
                // The flag defaults to true. When it is true, training starts through EntranceUtil
                // with a Base64 token of "courtId##userId"; any error there is only printed, and
                // there is no fallback to the local screen.
                if (AESSPUtils.getBoolean(Constants.GETTRAININGVERSION, true)) {
                    String token = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId() + "##" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                    try {
                        EntranceUtil.StartApp(context, Base64.encodeToString(token.getBytes(), Base64.DEFAULT));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    Intent intent = new Intent(context, LearnintrainingActivity.class);
                    startActivity(intent);
                }
                Utils.um(context, name);
                break;
            case 1:// 疫情
                getYQ();
                break;
            case 2:// 执行明星
                Intent intent5 = new Intent(context, LawStarNewActivity.class);
                context.startActivity(intent5);
                Utils.um(context, name);
                break;
            case 3:// 查询案件
                Intent intent = new Intent(context, CaseSearchActivity.class);
                context.startActivity(intent);
                Utils.um(context, name);
                break;
            case 4:// 委托管理
                Intent intent2 = new Intent(context, CommissNewActivity.class);
                context.startActivity(intent2);
                Utils.um(context, name);
                break;
            case 5:// 慧评拍
                // The token is "userId#currentMillis", RSA-encrypted with publicKey2, passed
                // through LawUtils.replaceBlank and URL-encoded. region is the province court
                // code.
                String requestUrl = ExecuteConstants.HTTP_HPP;
                String userId = ContextApplicationLike.getExecueUserInfo().getProvinceCourtCode();
                // 用户ID#时间戳
                String source = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "#" + System.currentTimeMillis();
                String token = source;
                try {
                    token = RsaUtils.encrypt(token, RsaUtils.getPublicKey(RsaUtils.publicKey2));

                    token = LawUtils.replaceBlank(token);

                    token = URLEncoder.encode(token, "UTF-8");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intentHui = new Intent(context, WebViewActivity.class);
                intentHui.putExtra("url", requestUrl + "&token=" + token + "&region=" + userId);
                intentHui.putExtra("title", "慧评拍");
                context.startActivity(intentHui);
                Utils.um(context, "慧评拍");
                break;
            case 6:// 账号设置
                Intent intent3 = new Intent(context, AccountUtilActivity.class);
                context.startActivity(intent3);
                Utils.um(context, name);
                break;
            case 7:// 关注列表
                Intent intent7 = new Intent(context, CaseAttentionListActivity.class);
                context.startActivity(intent7);
                Utils.um(context, name);
                break;
            case 8:
                Intent intent6 = new Intent(context, NodeCollectionActivity.class);
                context.startActivity(intent6);
                Utils.um(context, name);
                break;
            case 9:// 留言
                Intent intentleave = new Intent(context, LeaveMessageActivity.class);
                intentleave.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                context.startActivity(intentleave);
                Utils.um(context, name);
                break;
            case 10:// 线索
                Intent intentClew = new Intent(context, NewPerformCluesActivity.class);
                intentClew.putExtra("userid", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                context.startActivity(intentClew);
                Utils.um(context, name);
                break;
            case 11:// 更多功能
                // This opens a new instance without extras, so IS_LEADER is false there and it
                // runs in non-leader mode.
                Intent moreIntent = new Intent(context, FunctionManagerActivity.class);
                context.startActivity(moreIntent);
                break;
            case 12:// 接警出警
                context.startActivity(new Intent(context, MeetingListActivity.class));
                Utils.um(context, name);
                break;
            case 13://出警记录
                Intent intentCall = new Intent(context, CallingListActivity.class);
                // The case is forwarded only when this screen received one.
                if (caseBean != null) {
                    intentCall.putExtra("caseBean", caseBean);
                }
                context.startActivity(intentCall);
                Utils.um(context, name);
                break;
            case 14:// 执法记录
                context.startActivity(new Intent(context, LawEnforcementRecordActivity.class));
                Utils.um(context, name);
                break;
            case 15://法定记录
                context.startActivity(new Intent(context, ForensicRecordActivity.class));
                Utils.um(context, name);
                break;
            case 16://办案统计
                context.startActivity(new Intent(context, CaseNoteActivity.class));
                Utils.um(context, name);
                break;
            case 17:
                context.startActivity(new Intent(context, ToUploadActivity.class));
                Utils.um(context, name);
                break;
            case 18:
                startActivity(new Intent(context, CaseRelatedActivity.class));
                Utils.um(context, name);
                break;
            case 19:// 任务变更
                context.startActivity(new Intent(context, TaskChangeActivity.class));
                Utils.um(context, name);
                break;
            case 21:// 院长信箱
                context.startActivity(new Intent(context, NewLeaderMessageBoxActivity.class));
                Utils.um(context, name);
                break;
            case 22:// 上班签到
                context.startActivity(new Intent(context, OnDutyActivity.class));
                Utils.um(context, name);
                break;
            case 23:
                context.startActivity(new Intent(context, PropertyregistrationActivity.class));
                Utils.um(context, name);
                break;
            case 24:// 组案
            case 25:
                // Both codes open case search with the group-of-cases flag set.
                Intent intentGroup = new Intent(context, CaseSearchActivity.class);
                intentGroup.putExtra("is_a_group_of_cases", true);
                startActivity(intentGroup);
                Utils.um(context, name);
                break;
            case 30:
                // Builds JSON from user id, court id and user type, RSA-encrypts it with
                // publicKey, then applies replaceBlank and URL encoding. User type 1 gets the
                // "/#/fg" route and any other type gets "/#/ld". The token goes both into the URL
                // and into a separate extra.
                JSONObject object = new JSONObject();
                int usertype = ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType();
                object.put("zybm", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
                object.put("fydm", ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId());
                object.put("type", usertype);
                String sourceToken = object.toString();
                PLog.i("  sourceToken " + sourceToken);
                String result = sourceToken;
                try {
                    result = RsaUtils.encrypt(result, RsaUtils.getPublicKey(RsaUtils.publicKey));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                result = LawUtils.replaceBlank(result);
                try {
                    result = URLEncoder.encode(result, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String url = "";
                if (usertype == 1) {
                    url = ExecuteConstants.HOST_AKJG + "/#/fg?token=" + result;//分管法官:/#/fg?token=xxx
                } else {
                    url = ExecuteConstants.HOST_AKJG + "/#/ld?token=" + result;//领导:/#/ld?token=xxx
                }
                Intent intenAKJG = new Intent(context, PublicWebviewActivity.class);
                intenAKJG.putExtra("title", name);
                intenAKJG.putExtra("token", result);
                intenAKJG.putExtra("url", url);
                startActivity(intenAKJG);
                Utils.um(context, name);

                break;
            case 31://端口
                Intent intentSports = new Intent(context, CaseSearchActivity.class);
                intentSports.putExtra("zxcs", "2");
                intentSports.putExtra("isSelected", true);
                intentSports.putExtra("isNode", true);
                startActivity(intentSports);
                break;
            case 32://上海端口
                // With a case at hand, MeasureSHActivity opens directly with its id and case
                // number. Otherwise case search opens with zxcs "1" so a case can be picked.
                if (caseBean != null) {
                    fgbs = caseBean.getChengbanren();
                    ah = caseBean.getAnhao();
                    caseId = caseBean.getId();
                    Intent intentshport = new Intent(context, MeasureSHActivity.class);
                    intentshport.putExtra("ajbs", caseId);
                    intentshport.putExtra("ah", ah);
                    context.startActivity(intentshport);
                } else {
                    Intent intentShport = new Intent(context, CaseSearchActivity.class);
                    intentShport.putExtra("zxcs", "1");
                    intentShport.putExtra("isSelected", true);
                    intentShport.putExtra("isNode", true);
                    startActivity(intentShport);
                }
                break;
            case 33://上海办案随手记
                // The same pattern as code 32: open the remark screen for the current case, or
                // search with the is_sh_remark flag.
                if (caseBean != null) {
                    fgbs = caseBean.getChengbanren();
                    ah = caseBean.getAnhao();
                    caseId = caseBean.getId();
                    Intent intentsh = new Intent(context, CaseRemarkActivitySH.class);
                    intentsh.putExtra("ajbs", caseId);
                    intentsh.putExtra("ah", ah);
                    context.startActivity(intentsh);
                } else {
                    Intent intentCaseSh = new Intent(context, CaseSearchActivity.class);
                    intentCaseSh.putExtra("is_sh_remark", true);
                    startActivity(intentCaseSh);
                }
                break;
            case 34://网络搜索反馈填写
                Intent intentSearch = new Intent(context, WebSearchFeedbackActivity.class);
                // Resets the stored feedback count before the feedback screen opens.
                SpUtils.putString("websearch_feed_count", "");
                startActivity(intentSearch);

                break;

            case 35:// 已查明财产
                if (caseBean != null) {
                    fgbs = caseBean.getChengbanren();
                    ah = caseBean.getAnhao();
                    caseId = caseBean.getId();
                    Intent intentMingProperty = new Intent(context, AscertainedPropertyListActivity.class);
                    intentMingProperty.putExtra("ajbs", caseId);
                    intentMingProperty.putExtra("ah", ah);
                    startActivity(intentMingProperty);
                } else {
                    Intent intentCaseProperty = new Intent(context, CaseSearchActivity.class);
                    intentCaseProperty.putExtra("is_sh_yichaming_caichan", true);
                    startActivity(intentCaseProperty);
                }
                break;
            case 36:// 支付宝协查
                Intent intentPay;
                // ContextApplicationLike.isFaceZhiFuBao decides which screen opens:
                // CoCheckCaseActivity when true, CoCheckFaceRecognitionActivity when false. Both
                // get the same extra.
                if (ContextApplicationLike.isFaceZhiFuBao) {
                    intentPay = new Intent(context, CoCheckCaseActivity.class);
                } else {
                    intentPay = new Intent(context, CoCheckFaceRecognitionActivity.class);
                }
                intentPay.putExtra("zhifubaoxiecha", "zhifubaoxiecha");
                context.startActivity(intentPay);
                Utils.um(context, "支付宝协查");
                break;
            case 37:// 网络查询
                // Codes 37, 38, 40 and 41 go through httpShow, which fetches the page URL from the
                // server before opening the screen.
                httpShow("wangluochaxun");
                Utils.um(context, "网络查询");
                break;
            case 38:// 网络控制
                httpShow("wangluokongzhi");
                Utils.um(context, "网络控制");
                break;
            case 39://财产查询
                Intent intent39 = new Intent(context, CaseSearchActivity.class);
                intent39.putExtra("ispropertyquery", "true");
                context.startActivity(intent39);
                Utils.um(context, name);
                break;
            case 40://网查反馈填写
                httpShow("wangchafankui");

                break;
            case 41://移动审批
                httpShow("yidongshenpi");

                break;

            case 42:// 执行通知书
                String nameen = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                // Takes the part after the first space of the stored token; for example "t abc"
                // gives "abc".
                String tokenex = ContextApplicationLike.token.split(" ")[1];
                Intent intentEnforce = new Intent(context, EnforcementnoticeActivity.class);
                intentEnforce.putExtra("url", ExecuteConstants.ZHIXINGTONGZHIDAI + "?token=" + tokenex + "&userId=" + nameen);
                context.startActivity(intentEnforce);
                break;
            case 43:
                startActivity(new Intent(context, TrusteeCourtEnquiriesActivity.class));
                break;
        }
    }

    /**
     * Asks the server for the address of the given feature and passes response data as the "url"
     * extra to the matching screen. A name other than the four handled here closes the dialog and
     * opens nothing. A failure shows the server's error message.
     */
    private void httpShow(String name) {
        showDialog();
        HttpExcueWorkUtils
                .getInstance()
                .get(ExecuteConstants.GETTHEOPENINGSTATUS + "?type=" + name,
                        new BeanCallBack<DataExecuteBaseBean>() {
                            @Override
                            public void onSuccess(DataExecuteBaseBean response) {
                                disDialog();
                                if ("wangluochaxun".equals(name)) {
                                    Intent intent37 = new Intent(mContext, NetworkinquiryActivity.class);
                                    intent37.putExtra("url", response.getData());
                                    mContext.startActivity(intent37);

                                } else if ("wangchafankui".equals(name)) {
                                    Intent fankui = new Intent(mContext, NetcheckfeedbackActivity.class);
                                    fankui.putExtra("url", response.getData());
                                    mContext.startActivity(fankui);
                                } else if ("wangluokongzhi".equals(name)) {
                                    Intent intent38 = new Intent(mContext, NetworkcontrolActivity.class);
                                    intent38.putExtra("url", response.getData());
                                    mContext.startActivity(intent38);
                                } else if ("yidongshenpi".equals(name)) {
                                    Intent intent38 = new Intent(mContext, MobileapprovalActivity.class);
                                    intent38.putExtra("url", response.getData());
                                    mContext.startActivity(intent38);
                                }
                            }

                            @Override
                            public void onFail(Error error) {
                                disDialog();
                                ToastUtils.showToast(error.errorMessage);
                            }
                        },
                        DataExecuteBaseBean.class);
    }

    /**
     * Requests case details by ajbs; on success it only closes the loading dialog.
     */
    public void getCaseDetail(String ajbs) {
        showDialog();
        HttpExcueWorkUtils
                .getInstance()
                .get(ExecuteConstants.GET_CASE_DETAIL_BY_AJBS + "?ajbs=" + ajbs,
                        new BeanCallBack<ExecuteCaseDetailBean>() {
                            @Override
                            public void onSuccess(ExecuteCaseDetailBean response) {
                                disDialog();
                            }

                            @Override
                            public void onFail(Error error) {
                                disDialog();
                                ToastUtils.showToast(error.errorMessage);
                            }
                        },
                        ExecuteCaseDetailBean.class);
    }

    /**
     * Opens the assist screen. With a case, case numbers containing any of the listed markers are
     * refused with a toast, unless they also contain "执恢". For example, a number with "执保" is
     * refused, while any number containing "执恢" passes. Without a case, the screen opens with no
     * extras.
     */
    private void junmToAssistActivity() {
        Utils.um(mContext, assistStr);
        if (caseBean != null) {
            if (!caseBean.getAnhao().contains("执恢") && (caseBean.getAnhao().contains("执保")
                    || caseBean.getAnhao().contains("执异")
                    || caseBean.getAnhao().contains("执复")
                    || caseBean.getAnhao().contains("执监")
                    || caseBean.getAnhao().contains("执协")
                    || caseBean.getAnhao().contains("执他"))) {
                CustomToast.showToastMultipleClicks("此功能仅支持执和执恢类型案件发起" + assistStr);
            } else {
                Intent intentMy = new Intent(mContext, MyAssistActivity.class);
                intentMy.putExtra("ajbs", caseBean.getId());
                intentMy.putExtra("ah", caseBean.getAnhao());
                startActivity(intentMy);
            }
        } else {
            Intent intentMy = new Intent(mContext, MyAssistActivity.class);
            startActivity(intentMy);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CERTIFICATION with RESULT_OK has an effect, a toast; every other result is ignored.
        switch (requestCode) {
            case CERTIFICATION:
                if (resultCode == RESULT_OK) {
                    ToastUtils.showToast("详情");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showDialog() {
        if (alertDialog == null) {
            alertDialog = new LoadDialog(mContext, R.style.MyDialog,
                    R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        try {
            alertDialog.show();
            if (!NetWorkUtils.checkEnable(mContext)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void disDialog() {
        try {
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // Refreshes the clue and unread-message counts each time the screen comes back to the
        // foreground, with an empty ajbs.
        super.onResume();
        getCLueNum("", userid);
        getMesNum("", userid);
    }

    public void getYQ() {
        CustomToast.showToastMultipleClicks("正在建设中，敬请等待");
    }

    public void getCLueNum(String ajbs, String userId) {
        // Posts userId, an empty ajbs and clueStateCode "6". Non-empty data is parsed into the
        // shared ContextApplicationLike.CLueNum; non-numeric data is caught and the old count
        // kept. onFail does nothing.
        Map<String, String> param = new HashMap<>();
        param.put("userId", userId);
        param.put("ajbs", ajbs);
        param.put("clueStateCode", "6");
        PLog.d("线索角标" + param.toString());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_UN_CHECK_CLUE_NUM, param, new BeanCallBack<ClueNumBean>() {
            @Override
            public void onSuccess(ClueNumBean response) {
                try {
                    String num = response.getData();
                    if (!TextUtils.isEmpty(num)) {
                        ContextApplicationLike.CLueNum = Integer.valueOf(num);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, ClueNumBean.class);
    }


    public void getMesNum(String ajbs, String userId) {
        // Parses non-empty data into the shared ContextApplicationLike.MesNum; any error while
        // reading or parsing is caught and the old count kept.
        PLog.d("留言角标" + ExecuteConstants.GET_UN_READ + "?id=" + userId + "&anjianbiaoshi=" + ajbs);


        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_UN_READ, new BeanCallBack<ClueNumBean>() {
            @Override
            public void onSuccess(ClueNumBean response) {
                try {
                    String num = response.getData();
                    if (!TextUtils.isEmpty(num)) {
                        ContextApplicationLike.MesNum = Integer.valueOf(num);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, ClueNumBean.class);
    }

    private void getUnreadChakong() {
        // Stores the response data in the shared ContextApplicationLike.CocheckNums; errors are
        // swallowed and failures ignored.
        String url = ExecuteConstants.GET_ASSIST_UNREAD;
        HttpExcueWorkUtils.getInstance().get(
                url,
                new BeanCallBack<UnReadBean>() {
                    @Override
                    public void onSuccess(UnReadBean bean) {
                        try {
                            ContextApplicationLike.CocheckNums = bean.getData();
                        } catch (Throwable ignored) {
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                    }
                },
                UnReadBean.class);
    }
}
