/*
 * Shows a paged, filterable list of cases, fetched through CaseUnEndPresent and filtered by court,
 * case type, year, case-number type, search keyword and user type. onCreateView reads the
 * arguments, builds the year choices, creates the presenter, wires the adapter and search box, and
 * requests page 1. The presenter answers through setCaseList, setCaseNoTypeList and
 * setDeteleManualCase. Filter changes reset the shared pageIndex to 1 before calling getCaseList,
 * and setCaseList uses pageIndex to decide between replacing and appending rows. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroyView; it posts case totals
 * and reloads when an ExeCaseListEvent arrives.
 */
package com.sylavex.lawwisdom.execute.jurisdiction;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExeCaseListEvent;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.bean.JurisdictionCaseNumEvent;
import com.sylavex.lawwisdom.execute.casedetail.CaseDetailActivity;
import com.sylavex.lawwisdom.execute.jurisdiction.adapter.CaseNewJurisdictionAdapter;
import com.sylavex.lawwisdom.execute.jurisdiction.adapter.CaseTypeAdapter;
import com.sylavex.lawwisdom.execute.jurisdiction.adapter.YearsAdapter;
import com.sylavex.lawwisdom.execute.jurisdiction.p.CaseUnEndPresent;
import com.sylavex.lawwisdom.execute.jurisdiction.v.CaseUnEndView;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseNewExecuteAdapter;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.AnimatorUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseUnEndFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, CaseUnEndView {

    private static final String TAG = "CaseUnEndFragment";
    /**
     * Created on the first showDialog call and reused by later calls, so repeated requests never
     * stack several loading dialogs.
     */
    private LoadDialog alertDialog;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the annotated
     * views are only valid between those two calls.
     */
    private Unbinder bind;
    @BindView(R.id.et_case_search)
    EditText etCaseSearch;
    @BindView(R.id.iv_case_search)
    ImageView ivCaseSearch;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.iv_case_type)
    ImageView iv_caseType;
    @BindView(R.id.iv_years)
    ImageView ivYears;

    @BindView(R.id.view)
    View view;

    @BindView(R.id.view2)
    View view2;

    /**
     * Not bound by ButterKnife: initAdapter looks it up in the list header view, so it is null
     * until initAdapter has run, and the tvShow toggle relies on that order.
     */
    RecyclerView recycleSelect;

    View view3;

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;

    @BindView(R.id.rl_case_type)
    RelativeLayout rl_caseType;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;

    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.rl_years)
    RelativeLayout rlYears;

    @BindView(R.id.tv_years)
    TextView tvYears;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.rl_add_case)
    RelativeLayout rl;
    @BindView(R.id.tv_select_number)
    TextView tvSelectNumber;


    /**
     * Backing list handed to the adapter; rows are changed here directly and then announced with
     * notifyDataSetChanged, so the two must not be replaced separately.
     */
    private List<ExecuteCaseListBean.DataBean.RecordsBean> data;
    private List<ExecuteCaseListBean.DataBean.RecordsBean> dataSelect;
    private CaseNewJurisdictionAdapter adapter;
    private CaseNewExecuteAdapter adapterSelect;


    TextView emptyView;
    protected boolean isLoadData = false;//是否加载过


    boolean isFirst = true;


    /**
     * One-based page of the last request. Every filter change sets it back to 1, and setCaseList
     * treats 1 as "replace the list" and any higher value as "append".
     */
    int pageIndex = 1;


    int pageSize = 15;

    private CaseUnEndPresent present;
    private Context mContext;
    private SpinnerAdapter loanAdapter;
    private SpinnerAdapter yearAdapter;
    /**
     * Page count reported by the last response; onLoadMoreRequested stops asking for pages once
     * pageIndex reaches it.
     */
    int lastPage;

    boolean isSelected = false;//是否可选择
    boolean isSelectMore = false;//是否多选

    private PopupWindow popupWindow;

    private PopupWindow popupWindowCase;
    private boolean isRegister = false;

    /**
     * Labels of the case-number types; kept index-aligned with listCaseNotype, so the label at
     * position i belongs to the code at position i.
     */
    private List<String> listType = new ArrayList<>();
    /**
     * Case-number type code sent with every list request; "0" is the unfiltered default, and
     * caseNoCodeSelect turns it into the shown label.
     */
    private String caseNoCode = "0";
    private List<String> listCaseNotype = new ArrayList<>();
    /**
     * Year popup choices: "全部" first, then the years from the current one downwards, filled in
     * onCreateView.
     */
    private List<String> listYear = new ArrayList<>();
    private String year = "";
    /**
     * Last year picked in the popup. Fields outlive the view, so onCreateView restores it when the
     * view is rebuilt instead of falling back to "全部".
     */
    private String oldYear;
    private int yearNum = 0;
    private String userType = "0";
    private String keyWorld = "";//搜索内容
    /**
     * Defaults to "1" but is overwritten from the arguments. setCaseList decides which slot of the
     * posted total to fill from it, and getNewCaseList only reloads when it is "0".
     */
    private String caseType = "1";
    private String team;
    private String groupOwnerId;
    String mCourtId;
    /**
     * Read from the arguments and forwarded to CaseDetailActivity when a row is opened.
     */
    private boolean isJurisdictionCase = false;

    /**
     * Called by the adapter when the user scrolls to the footer. Example: with lastPage 3,
     * pageIndex 2 becomes 3 and page 3 is requested, while pageIndex 3 ends loading with
     * loadMoreEnd(false), which keeps the end footer on screen.
     */
    @Override
    public void onLoadMoreRequested() {
        PLog.i("manny", "CaseUnEndFragment  onLoadMoreRequested");
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            present.getCaseList(mCourtId, pageIndex,
                    pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
        }
    }

    /**
     * The dialog is shown before the network check; with no connection a toast appears and the
     * dialog is closed at once, so the caller's request still runs but no spinner stays up.
     */
    @Override
    public void showDialog() {
        try {
            if (alertDialog == null) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
                alertDialog.setCanceledOnTouchOutside(false);
            }
            alertDialog.show();
            if (!NetWorkUtils.checkEnable(mContext)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void disDialog() {
        try {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleError(Error e) {
        Error.handleError(mContext, e);
    }

    /**
     * Builds the view, applies the arguments, starts the first loads and attaches every filter
     * listener; the presenter must exist before initAdapter, initSearch and the first getCaseList
     * call.
     */
    @SuppressLint("WrongConstant")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_case_end_layout, null);
        bind = ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        emptyView = view.findViewById(R.id.empty_view);
        mContext = getActivity();
        // The guard keeps a rebuilt view from registering the same instance twice, which EventBus
        // would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Calendar calendar = Calendar.getInstance();
        listYear.clear();
        year = "全部";
        // The loop adds yearNum - 2010 entries, counting down from the current year to the year
        // after 2010; a current year Y therefore gives Y, Y-1 … 2011 after "全部".
        yearNum = calendar.get(Calendar.YEAR);
        listYear.add("全部");
        for (int i = 0; i < yearNum - 2010; i++) {
            listYear.add(yearNum - i + "");
        }
        tvYears.setText(year + "");
        // A year chosen earlier overrides the "全部" default, both for the label and for the next
        // request.
        if (!TextUtils.isEmpty(oldYear)) {
            tvYears.setText(oldYear + "");
            year = oldYear;
        }
        RadioGroup rg = view.findViewById(R.id.rg);

        // Without arguments the field defaults stay in place; with arguments, a missing string key
        // leaves caseType, userType or mCourtId null, and that null is then passed on to the
        // requests.
        if (bundle != null) {
            isSelected = bundle.getBoolean("isSelected", false);
            isSelectMore = bundle.getBoolean("select_more", false);
            if (isSelectMore) {
                tvSave.setVisibility(View.VISIBLE);
            } else {
                tvSave.setVisibility(View.GONE);
            }

            team = bundle.getString("team");
            groupOwnerId = bundle.getString("groupOwner");
            caseType = bundle.getString("caseType");
            userType = bundle.getString("userType");
            mCourtId = bundle.getString("court");
            isJurisdictionCase = bundle.getBoolean("isJurisdictionCase");
        }
        rg.setVisibility(View.GONE);
        rl.setVisibility(View.GONE);
        // The boolean passed here is false, while the case-type click handler passes true when it
        // has to reload the types.
        present = new CaseUnEndPresent(this);
        present.getCaseNoTypeList(false);

        initAdapter();
        initSearch();
        // Shows the label for the current code at once, before the presenter has delivered the
        // type list.
        caseNoCodeSelect();
        present.getCaseList(mCourtId,
                pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
        PLog.i("manny", "CaseUnEndFragment  lazyLoad");

        // Maps each radio button to a user-type code, and the order is not sequential: rb1 is "0",
        // rb2 "2", rb3 "1", rb4 "3". Each choice restarts from page 1.
        rg.setOnCheckedChangeListener((group, checkedId) -> {
            switch (group.getCheckedRadioButtonId()) {
                case R.id.rb1:
                    userType = "0";
                    pageIndex = 1;
                    present.getCaseList(mCourtId,
                            pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                    break;
                case R.id.rb2:
                    userType = "2";
                    pageIndex = 1;
                    present.getCaseList(mCourtId,
                            pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                    break;
                case R.id.rb3:
                    userType = "1";
                    pageIndex = 1;
                    present.getCaseList(mCourtId,
                            pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                    break;
                case R.id.rb4:
                    userType = "3";
                    pageIndex = 1;
                    present.getCaseList(mCourtId,
                            pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                    break;
            }
        });

        // Toggles the year popup and rotates the arrow to match; the popup's dismiss listener
        // rotates it back when it closes by an outside touch.
        rlYears.setOnClickListener(view1 -> {
            if (popupWindow != null && popupWindow.isShowing()) {
                AnimatorUtils.RotateUp(ivYears);
                popupWindow.dismiss();
            } else {
                AnimatorUtils.RotateDown(ivYears);
                showPopwindow();
            }

        });

        // If the case-number types have not arrived yet, it asks the presenter for them again
        // instead of opening an empty popup.
        rl_caseType.setOnClickListener(view1 -> {
            if (popupWindowCase != null && popupWindowCase.isShowing()) {
                AnimatorUtils.RotateUp(iv_caseType);
                popupWindowCase.dismiss();
            } else {
                if (listType != null && listType.size() > 0) {
                    AnimatorUtils.RotateDown(iv_caseType);
                    showPopwindowCase();
                } else {
                    present.getCaseNoTypeList(true);
                }
            }
        });
        // The current label decides the state: "收起" means the header list is showing, so the click
        // hides it, and any other text shows it.
        tvShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("收起".equals(tvShow.getText().toString())) {
                    recycleSelect.setVisibility(View.GONE);
                    tvShow.setText("展开");
                } else {
                    recycleSelect.setVisibility(View.VISIBLE);
                    tvShow.setText("收起");
                }
            }
        });
        return view;
    }


    /**
     * Three triggers restart the search from page 1. The keyboard search action and the search
     * icon clear the rows first; clearing the text reloads with an empty keyword but keeps the old
     * rows until the response arrives. Typing by itself never sends a request.
     */
    private void initSearch() {
        //监听搜索键事件
        etCaseSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    keyWorld = etCaseSearch.getText().toString().trim();
                    pageIndex = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    present.getCaseList(mCourtId,
                            pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                }
                // Returning false leaves the event unconsumed, so the editor's default action
                // handling still runs after the search starts.
                return false;
            }
        });

        ivCaseSearch.setOnClickListener(view -> {
            keyWorld = etCaseSearch.getText().toString().trim();
            pageIndex = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            present.getCaseList(mCourtId,
                    pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
        });

        etCaseSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String num = editable.toString();
                if (TextUtils.isEmpty(num)) {
                    keyWorld = "";
                    pageIndex = 1;
                    present.getCaseList(mCourtId,
                            pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                }
            }
        });
    }

    /**
     * The cast to ArrayList holds because data is created as an ArrayList on the line above. A tap
     * opens CaseDetailActivity with the tapped record, and the iv_gesture child view opens the
     * delete confirmation for that record.
     */
    private void initAdapter() {
        data = new ArrayList<>();
        adapter = new CaseNewJurisdictionAdapter(R.layout.case_item_jurisdiction_layout, (ArrayList<ExecuteCaseListBean.DataBean.RecordsBean>) data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        CustomLoadMoreView view = new CustomLoadMoreView();
        view.setEndTips("我是有底线的");
        adapter.setLoadMoreView(view);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener((adapter, itemView, position) -> {
            Intent intent = new Intent(mContext, CaseDetailActivity.class);
            intent.putExtra("caseInfo", data.get(position));
            if (isJurisdictionCase) {
                intent.putExtra("isJurisdictionCase", true);
            }
            startActivity(intent);
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_gesture) {
                    // Passes the record id and its chengbanren value to the confirmation popup,
                    // and they go unchanged to the delete request.
                    showGestureDelete(data.get(position).getId(),data.get(position).getChengbanren());
                }
            }
        });


        // Inflated with recyclerView as parent but not attached, so it gets proper layout params;
        // the adapter then owns it as its header.
        View viewselect = LayoutInflater.from(mContext).inflate(R.layout.header_select_case, recyclerView, false);
        adapter.setHeaderView(viewselect);
        recycleSelect = viewselect.findViewById(R.id.recycle_select);
        view3 = viewselect.findViewById(R.id.view3);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Posts the total first, then merges the rows. Example with pageSize 15 and 20 records: page 1
     * brings 15 rows and lastPage 2, so the list is replaced and load-more stays on. Page 2 brings
     * 5 rows, which are appended, and because pageIndex equals lastPage the footer switches to its
     * end state.
     */
    @Override
    public void setCaseList(ExecuteCaseListBean.DataBean dataBean) {
        lastPage = Integer.valueOf(dataBean.getPages());

        int count = Integer.valueOf(dataBean.getTotal());
        // Case type "1" puts the total in the middle argument of the event; every other value,
        // null included, puts it in the last one.
        if ("1".equals(caseType)) {
            EventBus.getDefault().post(new JurisdictionCaseNumEvent(1, count,0));
        }else {
            EventBus.getDefault().post(new JurisdictionCaseNumEvent(0, 0,count));
        }

        List<ExecuteCaseListBean.DataBean.RecordsBean> temp = dataBean.getRecords();
        if (temp != null && temp.size() > 0) {
            if (pageIndex == 1) {
                data.clear();
                data.addAll(dataBean.getRecords());
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
                adapter.notifyDataSetChanged();
            } else {
                data.addAll(dataBean.getRecords());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
            if (lastPage == pageIndex) {//加载结束
                adapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            if (pageIndex == 1) {
                data.clear();
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            }
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> listBean) {
        try {
            listType.clear();
            listCaseNotype.clear();
            for (int i = 0; i < listBean.size(); i++) {
                listType.add(listBean.get(i).getLABEL());
                listCaseNotype.add(listBean.get(i).getVALUE());
            }
            if (listType != null && listType.size() > 0) {
                tvCaseType.setText(listType.get(0));
            }
            caseNoCodeSelect();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setDeteleManualCase(ExecuteBaseBean bean) {
        popupWindowGestureDelet.dismiss();
        if (bean.getMsg()!=null){
            String message="该案件存在执法记录数据，不允许进行删除操作！";
            if (message.equalsIgnoreCase(bean.getMsg())){
                showGestureNoDelete();
            }else {
                pageIndex=1;
                present.getCaseList(mCourtId,
                        1, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
                ToastUtils.showToast("删除成功");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.i("manny", "CaseUnEndFragment  onResume");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    /**
     * Builds a fresh popup on every open. Below Android N it drops 60 pixels below rlYears; from N
     * on it is placed at rlYears' window position, just under its bottom edge. Gravity 0 means x
     * and y are measured from the top-left corner.
     */
    private void showPopwindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        RecyclerView recyclerView1 = view.findViewById(R.id.rcv_years);
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        YearsAdapter loan1Adapter = new YearsAdapter(R.layout.item_years, listYear);
        recyclerView1.setAdapter(loan1Adapter);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.showAsDropDown(rlYears, 0, 60);
        } else {
            int[] a = new int[2];
            rlYears.getLocationInWindow(a);
            popupWindow.showAtLocation(requireActivity().getWindow().getDecorView(), 0, a[0] + 0, rlYears.getHeight() + a[1]);
            popupWindow.update();
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(ivYears);
            }
        });
        // Picking a year stores it in both year and oldYear and restarts from page 1 without
        // clearing the rows, which are replaced when page 1 arrives.
        loan1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvYears.setText(listYear.get(position));
                year = listYear.get(position);
                oldYear = year;
                AnimatorUtils.RotateUp(ivYears);
                popupWindow.dismiss();
                pageIndex = 1;
                present.getCaseList(mCourtId,
                        pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
            }
        });

    }

    /**
     * Works like showPopwindow but lists listType, and its choice is looked up by the same index
     * in listCaseNotype.
     */
    private void showPopwindowCase() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindowCase = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        RecyclerView recyclerView1 = view.findViewById(R.id.rcv_years);
        recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        CaseTypeAdapter loan1Adapter = new CaseTypeAdapter(R.layout.item_years, listType);
        recyclerView1.setAdapter(loan1Adapter);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindowCase.showAsDropDown(rl_caseType, 0, 60);
        } else {
            int[] a = new int[2];
            rl_caseType.getLocationInWindow(a);
            popupWindowCase.showAtLocation(requireActivity().getWindow().getDecorView(), 0, a[0] + 0, rl_caseType.getHeight() + a[1]);
            popupWindowCase.update();
        }
        popupWindowCase.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AnimatorUtils.RotateUp(iv_caseType);
            }
        });
        loan1Adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // Unlike the year choice, this clears the rows and hides the empty view before
            // requesting, so the old results are not visible while the new page loads.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvCaseType.setText(listType.get(position));
                AnimatorUtils.RotateUp(iv_caseType);
                caseNoCode = listCaseNotype.get(position);
                data.clear();
                CaseUnEndFragment.this.adapter.notifyDataSetChanged();
                emptyView.setVisibility(View.GONE);
                pageIndex = 1;
                popupWindowCase.dismiss();
                present.getCaseList(mCourtId,
                        pageIndex, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
            }
        });

    }

    /**
     * Holds the open delete confirmation so setDeteleManualCase can close it; it is only set by
     * showGestureDelete, so deletion results depend on that popup having been built.
     */
    private PopupWindow popupWindowGestureDelet;

    /**
     * The save button sends the delete request but leaves the popup open; setDeteleManualCase
     * closes it when the result arrives. The window is dimmed to 0.4 while the popup shows and
     * restored to 1.0 when it is dismissed.
     */
    private void showGestureDelete(String ajbs,String cbr) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_case_gesture_delete, null);
        popupWindowGestureDelet = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGestureDelet.setBackgroundDrawable(new BitmapDrawable());
        popupWindowGestureDelet.setOutsideTouchable(true);
        popupWindowGestureDelet.setFocusable(true);
        TextView tv_cancle=view.findViewById(R.id.tv_cancle);
        TextView tv_save=view.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                present.getDeteleManualCase(ajbs,cbr);
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGestureDelet.dismiss();
            }
        });
        popupWindowGestureDelet.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindowGestureDelet.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1.0f);
            }
        });
        if (!SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.showSoftKeyboard(getActivity());
        }


    }

    /**
     * The local popup shadows the field, so popupWindowGestureDelet still refers to the
     * confirmation popup. Only the close icon or an outside touch dismisses this one, and either
     * way the dimming is removed.
     */
    private void showGestureNoDelete() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_case_gesture_no_delete, null);
        PopupWindow popupWindowGestureDelet = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindowGestureDelet.setBackgroundDrawable(new BitmapDrawable());
        popupWindowGestureDelet.setOutsideTouchable(true);
        popupWindowGestureDelet.setFocusable(true);
        ImageView ivDelete=view.findViewById(R.id.iv_delete);
        popupWindowGestureDelet.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindowGestureDelet.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1.0f);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowGestureDelet.dismiss();
            }
        });
        if (!SoftKeyboardUtils.isSoftShowing(getActivity())) {
            SoftKeyboardUtils.showSoftKeyboard(getActivity());
        }


    }

    /**
     * Runs on the main thread. Only a list with case type "0" reloads, from page 1; other case
     * types ignore the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getNewCaseList(ExeCaseListEvent event) {
        PLog.d("刷新案件列表");
        if ("0".equals(caseType)) {
            pageIndex=1;
            present.getCaseList(mCourtId,
                    1, pageSize, caseType, "" + year, caseNoCode, keyWorld, userType);
        }
    }

    /**
     * Maps the current case-number code to its label as in the table below; any code not in the
     * table, such as one the server adds later, shows "全部".
     */
    private void caseNoCodeSelect() {
        switch (caseNoCode) {
               /*  189	执
                 190	执恢
                 191	执保
                 193	执异
                 194	执复
                 195	执监
                    0   全部
                 196	执协
                 197	执他*/
            case "0":
                tvCaseType.setText("全部");
                break;
            case "189":
                tvCaseType.setText("执");
                break;
            case "190":
                tvCaseType.setText("执恢");
                break;
            case "191":
                tvCaseType.setText("执保");
                break;
            case "193":
                tvCaseType.setText("执异");
                break;
            case "194":
                tvCaseType.setText("执复");
                break;
            case "195":
                tvCaseType.setText("执监");
                break;
            case "196":
                tvCaseType.setText("执协");
                break;
            case "197":
                tvCaseType.setText("执他");
                break;
            default:
                tvCaseType.setText("全部");
                break;
        }
    }

    private void initSelectedAdapter() {
    }
}
