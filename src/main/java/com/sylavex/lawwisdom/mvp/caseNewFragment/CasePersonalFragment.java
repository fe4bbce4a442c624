/*
 * Shows the current user's cases as a paged list, with a keyword search box and a case-type
 * spinner as filters. `lazyLoad` binds the views and builds the list, search and spinner. It then
 * asks `CaseNewPresent` for the type options and the first page. Results come back through
 * `setCaseList`, `setSearchList` and `setCaseNoTypeList`. The shared fields `pageIndex`,
 * `lastPage`, `keyWorld` and `caseNoCode` decide what load-more fetches next. EventBus is
 * registered in `lazyLoad` and unregistered in `onDestroyView`; incoming events clear row flags or
 * reset the filters, and each list response posts the total count as a `CaseNumEvent`.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.DialogBase.LoadDialog;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseActivity;
import com.sylavex.lawwisdom.beans.CaseNoTypeEvent;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.CKDateSpinner;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description :案件-个人
 */
public class CasePersonalFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, CaseNewView {
    private static final String TAG = "CasePersonalFragment";
    //加载对话框
    private LoadDialog alertDialog;
    //是否注册EventBus
    private boolean isRegister = false;
    /**
     * Created in `lazyLoad`; every request goes through it and its answers return through this
     * fragment's `CaseNewView` callbacks.
     */
    private CaseNewPresent present;

    private CaseNewAdapter adapter;

    /**
     * The same list object is handed to the adapter, so it is only ever cleared or appended in
     * place, never replaced; rows are also looked up by position here.
     */
    private List<CaseListBean.DataBean.ListBean> data;
    SearchView searchView;
    RecyclerView recyclerView;
    TextView emptyView;
    /**
     * Search text; when both this and `caseNoCode` are empty, paging uses the unfiltered list
     * request.
     */
    private String keyWorld;
    private Context mContext;
    /**
     * Highest page number reported by the last response's `getLast`; load-more stops once
     * `pageIndex` reaches it.
     */
    int lastPage;
    int pageIndex = 1;
    int pageSize = 15;
    String userId;
    private SpinnerAdapter loanAdapter;
    CKDateSpinner spSelectType;

    /**
     * `listType` holds labels and `listCaseNotype` holds the matching values at the same index,
     * both filled by `setCaseNoTypeList`.
     */
    private List<String> listType = new ArrayList<>();
    /**
     * Selected type value; empty means no type filter.
     */
    private String caseNoCode = "";
    /**
     * While true, the next spinner selection callback is ignored and only resets `caseNoCode` to
     * empty.
     */
    boolean isFirst = true;
    private List<String> listCaseNotype = new ArrayList<>();


    @Override
    public void onLoadMoreRequested() {
        PLog.i("manny", "CasePersonalFragment  onLoadMoreRequested");

        // For example, with `lastPage` 3 and `pageIndex` 3 the footer shows the end, while with
        // `pageIndex` 2 it moves to 3 and requests page 3.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex = pageIndex + 1;
            // Any active keyword or type filter means the next page must come from the search
            // request, or the pages would mix.
            if (TextUtils.isEmpty(keyWorld) && TextUtils.isEmpty(caseNoCode)) {
                present.getCaseList(pageIndex, pageSize, userId);
            } else {
                present.getSearch(pageIndex, pageSize, userId, keyWorld, caseNoCode);

            }
        }
    }

    /**
     * 显示进度条对话框
     */
    @Override
    public void showDialog() {
        try {
            // The dialog is built once and reused on later calls.
            if (null == alertDialog) {
                alertDialog = new LoadDialog(getActivity(), R.style.MyDialog,
                        R.layout.dialog_loading_cover);

                alertDialog.setCanceledOnTouchOutside(false);
            }

            alertDialog.show();

            // The dialog is shown before the check, so without a network it is hidden again right
            // after the toast.
            if (!NetWorkUtils.checkEnable(mContext)) {
                CustomToast.showToastMultipleClicks("网络无连接");
                disDialog();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏进度条对话框
     */
    @Override
    public void disDialog() {
        try {
            // Dismisses only a dialog that exists and is showing; any exception is printed and
            // swallowed.
            if (null != alertDialog && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int setContentView() {
        return R.layout.case_personal_fargment_layout;
    }

    /**
     * 统一错误处理
     *
     * @param error
     */
    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        com.sylavex.lawwisdom.Base.Error.handleError(mContext, error);
    }

    @Override
    public void lazyLoad() {
        // Resetting this makes the selection callback fired for the spinner set up below be
        // skipped.
        isFirst = true;
        mContext = getActivity();
        //注册EventBus
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        searchView = (SearchView) findViewById(R.id.searchView);
        searchView.setEditText("");
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyView = (TextView) findViewById(R.id.empty_view);
        spSelectType = (CKDateSpinner) findViewById(R.id.sp_select_type);
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        present = new CaseNewPresent(this);
        // `initAdapter` must run before the listeners that use `data` and `adapter`, and
        // `typeSelect` must create `loanAdapter` before `setCaseNoTypeList` notifies it.
        initAdapter();
        initSearch();
        typeSelect();
        present.getCaseNoTypeList();
        present.getCaseList(pageIndex, pageSize, userId);
        PLog.i("manny", "CasePersonalFragment  lazyLoad");

    }

    private void initSearch() {
        //搜索
        searchView.setEditHintText("请输入案号或当事人");
        // Paging restarts at 1 and the list is emptied first, because `setSearchList` appends page
        // 1 instead of replacing it.
        searchView.setOnClickListener(view -> {
            keyWorld = searchView.getEditText();
            pageIndex = 1;
            lastPage = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            present.getSearch(pageIndex, pageSize, userId, keyWorld, caseNoCode);
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box acts: the keyword is dropped and the first page is
                // reloaded, still filtered by `caseNoCode` when a type is selected.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWorld = "";
                    pageIndex = 1;
                    lastPage = 1;
                    data.clear();
                    adapter.notifyDataSetChanged();
                    // Hidden until the new response decides whether the list is empty.
                    emptyView.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(caseNoCode)) {
                        present.getCaseList(pageIndex, pageSize, userId);
                    } else {
                        present.getSearch(pageIndex, pageSize, userId, keyWorld, caseNoCode);
                    }
                    PLog.i("manny", "CasePersonalFragment  afterTextChanged");

                }
            }
        });
    }

    private void initAdapter() {
        data = new ArrayList<>();
        adapter = new CaseNewAdapter(R.layout.case_item_new_layout, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // The footer shows this tip when `loadMoreEnd` is called without hiding it.
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        // Scrolling to the bottom calls `onLoadMoreRequested` on this fragment.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked row's flags, `ajbs` and position are passed to `CaseActivity`;
            // `onMessageEvent` likewise indexes `data` by an event position.
            CaseListBean.DataBean.ListBean bean = data.get(position);
            Intent intent = new Intent(mContext, CaseActivity.class);
            intent.putExtra("isMessage", bean.getIsMessage());
            intent.putExtra("isClue", bean.getIsClue());
            intent.putExtra("isCcck", bean.getIsCcck());
            intent.putExtra("isSingle", bean.getIsSingle());
            intent.putExtra("isReward", bean.getIsReward());
            intent.putExtra("ajbs", bean.getAjbs());
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        });
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in `lazyLoad`.
        super.onDestroyView();
        //取消EventBus
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
    }

    @Override
    public void setCaseList(CaseListBean.DataBean dataBean) {
        // Updated on every response so the next `onLoadMoreRequested` compares against the latest
        // page count.
        lastPage = dataBean.getLast();
        // Posts the total case count for other subscribers, even when the list is empty.
        EventBus.getDefault().post(new CaseNumEvent(String.valueOf(dataBean.getCount())));
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            // Page 1 replaces the contents, and load-more is switched off when the first page does
            // not fill the screen; later pages append and finish the loading footer.
            if (pageIndex == 1) {
                data.clear();
                data.addAll(dataBean.getList());
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
                adapter.notifyDataSetChanged();
            } else {
                data.addAll(dataBean.getList());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
            // When there is only one page, the end footer is shown immediately, without waiting
            // for a scroll.
            if (lastPage == 1) {
                adapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            // A null or empty list ends loading with the footer hidden and shows the empty view.
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSearchList(CaseListBean.DataBean dataBean) {
        lastPage = dataBean.getLast();
        EventBus.getDefault().post(new CaseNumEvent(String.valueOf(dataBean.getCount())));
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            // Unlike `setCaseList`, page 1 is appended without clearing; the search click and
            // spinner handlers empty `data` before requesting.
            if (pageIndex == 1) {
                data.addAll(dataBean.getList());
                adapter.notifyDataSetChanged();
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                data.addAll(dataBean.getList());
                adapter.notifyDataSetChanged();
                adapter.loadMoreComplete();
            }
            if (lastPage == 1) {
                adapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> data) {
        // Both lists are rebuilt in place, keeping label and value at the same index; `listType`
        // is the list given to `loanAdapter` in `typeSelect`.
        listType.clear();
        listCaseNotype.clear();
        for (int i = 0; i < data.size(); i++) {
            listType.add(data.get(i).getLABEL());
            listCaseNotype.add(data.get(i).getVALUE());
        }
        loanAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 定义为主线程回调，保证在主线程更新
    public void onMessageEvent(MessageOrClueEvent messageOrClueEvent) {
        // The bounds check skips events whose position no longer exists, for example after the
        // list was reloaded with fewer rows.
        if (messageOrClueEvent.position < data.size() && data.get(messageOrClueEvent.position) != null) {
            // each type clears only its own flags, leaving the row's other badges
            switch (messageOrClueEvent.type) {
                //信息
                case 0:
                    this.data.get(messageOrClueEvent.position).setIsMessage(0);
                    break;
                    //线索
                case 1:
                    this.data.get(messageOrClueEvent.position).setIsClue(0);
                    break;
                case 2:
                    this.data.get(messageOrClueEvent.position).setIsCcck(0);
                    break;
                case 3:
                    this.data.get(messageOrClueEvent.position).setIsSingle(0);
                    break;
                case 4:
                    this.data.get(messageOrClueEvent.position).setIsSingle(0);
                    this.data.get(messageOrClueEvent.position).setIsReward(0);
                    break;
                case 5:
                    this.data.get(messageOrClueEvent.position).setIsReward(0);
                    break;

            }
            adapter.notifyDataSetChanged();

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN) // 定义为主线程回调，保证在主线程更新
    public void onCaseNoTypeEvent(CaseNoTypeEvent caseNoTypeEvent) {
        // Only a hide event acts: it rebuilds the spinner with `isFirst` set, so its first
        // callback clears `caseNoCode`, then empties the list and the search text.
        if (caseNoTypeEvent.isHide()) {
            isFirst = true;
            typeSelect();
            //还原案件类型
            data.clear();
            adapter.notifyDataSetChanged();
            emptyView.setVisibility(View.GONE);
            searchView.setEditText("");
            PLog.i("manny", "CasePersonalFragment  onCaseNoTypeEvent");

        }
    }

    private void typeSelect() {
        // A new adapter and listener replace the old ones each time this runs, and the adapter is
        // built over the shared `listType`.
        loanAdapter = new SpinnerAdapter(getContext(), R.layout.spinner_item, R.id.tvCateItem, listType);
        spSelectType.setAdapter(loanAdapter);
        spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                TextView tv = (TextView) view;
                if (isFirst) {
                    isFirst = false;
                    caseNoCode = "";

                } else {
                    // Value and label are taken by the same index, the choice is shown in the
                    // spinner, and the list is emptied before searching with the current keyword.
                    caseNoCode = listCaseNotype.get(position);
                    pageIndex = 1;
                    lastPage = 1;
                    tv.setText(listType.get(position));
                    tv.setTextColor(getResources().getColor(R.color.content_color));
                    data.clear();
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    // The type-filtered search always asks for page 1.
                    present.getSearch(1, pageSize, userId, keyWorld, caseNoCode);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.i("manny", "CasePersonalFragment  onResume");
    }

    protected boolean isLoadData = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
