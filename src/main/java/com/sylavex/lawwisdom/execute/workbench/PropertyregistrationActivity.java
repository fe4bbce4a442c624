/*
 * Lists property registration records for the current user page by page, with keyword search, and
 * opens the add and detail screens. Every load goes through nodeCollectIndex, which requests one
 * page from the server. Its callback either replaces the list on page 1 or appends later pages,
 * and it uses the shared fields current and lastPage to decide whether the adapter's load-more
 * footer carries on. A search click, an emptied search box, a successful return from a started
 * screen and an EventRefreshBean event all set current back to 1 before reloading.
 */
package com.sylavex.lawwisdom.execute.workbench;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.PropertyregistrationBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.CaseProAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.EventRefreshBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 财产登记
 */
public class PropertyregistrationActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private Unbinder bind;

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.rccycle)
    RecyclerView rccycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;


    /**
     * Optional extra from the starting intent, passed on unchanged to the add and detail screens.
     */
    private ExexutiveMeasureBean.DataBean incidentType;

    private CaseProAdapter mAdapter;
    /**
     * Backing list handed to the adapter; item clicks index into it by position, so it has to stay
     * in the same order as the adapter's rows.
     */
    private List<PropertyregistrationBean.DataBean.RecordsBean> recordsBeans;
    private PropertyregistrationBean.DataBean.RecordsBean recordsBean;
    /**
     * Paging state: current is the page last requested (1-based), pageSize the rows per request,
     * and lastPage the page count the server last reported. lastPage starts at 1, so a load-more
     * request before any result has arrived ends the list instead of asking for page 2.
     */
    int current = 1;
    int pageSize = 10;
    int lastPage = 1;
    /**
     * Sent with every request; built in onCreate from the logged-in user's id.
     */
    private String userId;
    /**
     * Search term for every request; starts empty and is changed by onCreate, the search click and
     * the empty-text watcher.
     */
    private String keyWord = "";

    public static final int ADD_CODE = 234;//添加页面跳转code值
    /**
     * Handled like ADD_CODE in onActivityResult: a successful result reloads page 1.
     */
    public static final int XIANQIN_CODE = 555;

    private Context mContext;
    /**
     * Optional case from the starting intent, passed on to the add and detail screens.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private String ah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propertyregistration);
        bind = ButterKnife.bind(this);
        searchView.setEditHintText("请输入案号或当事人");
        EventBus.getDefault().register(this);
        mContext = this;
        userId = "" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        topView.setFinishActivity(this);
        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
        }

        if (getIntent().hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
            // Drops the last character, so "AB1" becomes "AB" in the search box; the extra needs
            // at least one character or substring throws.
            String substring = ah.substring(0, ah.length() - 1);
            searchView.setEditText(substring);
            keyWord = searchView.getEditText();
            current = 1;
            nodeCollectIndex(current, pageSize, userId, keyWord);
        }

        if (getIntent().hasExtra("incidentType")) {
            incidentType = getIntent().getParcelableExtra("incidentType");
        }

        initAdapter();
        // throttleFirst keeps the first tap and ignores further taps for 2 seconds, so a double
        // tap opens the add screen once. Its result comes back through onActivityResult with
        // ADD_CODE.
        addDisposable(RxView.clicks(llAdd).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((obj) -> {
                    Intent intent = new Intent(mContext, PropertyregistrationSelectActivity.class);
                    if (caseBean != null) {
                        intent.putExtra("caseBean", caseBean);
                    }
                    if (incidentType != null) {
                        intent.putExtra("incidentType", incidentType);
                    }
                    startActivityForResult(intent, ADD_CODE);
                }));
        // Initial load with the current keyword; when the "ah" extra was present this is a second
        // request for page 1.
        nodeCollectIndex(current, pageSize, userId, keyWord);

    }


    /**
     * Sets up the list with load-more, the row "more" button and the search box listeners; called
     * once from onCreate.
     */
    private void initAdapter() {
        recordsBeans = new ArrayList<>();

        mAdapter = new CaseProAdapter(R.layout.case_pro_collect_layout, recordsBeans, this);
        rccycle.setLayoutManager(new LinearLayoutManager(mContext));
        rccycle.setAdapter(mAdapter);
        CustomLoadMoreView2 mCustomLoadMoreView = new CustomLoadMoreView2();
        mCustomLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(mCustomLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        // Makes this activity's onLoadMoreRequested run when the footer scrolls into view.
        mAdapter.setOnLoadMoreListener(this, rccycle);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is used as an index into recordsBeans, so this relies on the
                // adapter's rows matching that list's order.
                recordsBean = recordsBeans.get(position);
                PLog.d("1111111111111111111111111111111" + recordsBean.toString());
                switch (view.getId()) {
                    case R.id.tv_more: {
                        // Opens the detail screen for the clicked record, passing its id and the
                        // optional beans along.
                        Intent intent = new Intent(mContext, ProMoreActivity.class);
                        intent.putExtra("anjianbiaoshi", recordsBean.getId());
                        if (recordsBean != null) {
                            intent.putExtra("recordsBean", recordsBean);
                        }
                        if (caseBean != null) {
                            intent.putExtra("caseBean", caseBean);
                        }
                        if (incidentType != null) {
                            intent.putExtra("incidentType", incidentType);
                        }
                        Utils.um(mContext,"财产登记详情");
                        startActivity(intent);
                    }
                    break;
                    default:
                        break;
                }
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchView.getEditText();
                // A new search starts again from page 1.
                current = 1;
                nodeCollectIndex(current, pageSize, userId, keyWord);

            }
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
                String content = s.toString();
                // Only an emptied box triggers a reload, which shows the unfiltered list again.
                // While text is present the delete icon shows and no request is made until the
                // search view is clicked.
                if (TextUtils.isEmpty(content)) {

                    keyWord = searchView.getEditText();
                    current = 1;
                    nodeCollectIndex(current, pageSize, userId, keyWord);
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });


        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text runs afterTextChanged above, which reloads page 1.
                searchView.setEditText("");
            }
        });
    }


    /**
     * Example: with lastPage 3, current 2 asks for page 3, and at current 3 the footer switches to
     * its end state. The page number is raised before the request, and onFail lowers it again if
     * the request fails.
     */
    @Override
    public void onLoadMoreRequested() {
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            current = current + 1;
            nodeCollectIndex(current, pageSize, userId, keyWord);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls the bound view fields; the EventBus check skips unregistering when the
        // activity is not registered.
        if (bind != null) {
            bind.unbind();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Shows a dialog, then GETs one page. The parameters shadow the fields of the same name, so
     * the callbacks see the page this call asked for even if the field has changed since. Only
     * keyword is URL-encoded: page 2 with keyword "a b" gives
     * ?current=2&size=10&keyword=a%20b&userId= followed by the id.
     */
    public void nodeCollectIndex(int current, int size, String userId, String keyword) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.EXCAICHANDENGJI + "?current=" + current + "&size=" + size + "&keyword=" + Uri.encode(keyword) + "&userId=" + userId, new BeanCallBack<PropertyregistrationBean>() {
            @Override
            public void onSuccess(PropertyregistrationBean mList) {
                disDialog();
                // A missing data object, missing records or an empty list all count as no data.
                // Only on page 1 does this clear the list and show the empty view. On later pages
                // the list is left as it is and load-more ends.
                if (mList.getData() == null || mList.getData().getRecords() == null || mList.getData().getRecords().size() == 0) {
                    //没有更多数据
                    if (current == 1) {
                        //如果是第一页清空数据
                        recordsBeans.clear();
                        mAdapter.notifyDataSetChanged();
                        if (current == 1) {
                            //没有数据时显示空视图
                            emptyView.setVisibility(View.VISIBLE);
                            // Turns load-more off so the footer does not ask for page 2 when page
                            // 1 leaves the screen unfilled.
                            mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                        }

                    } else {
                        mAdapter.loadMoreEnd(false);
                    }
                } else {
                    emptyView.setVisibility(View.GONE);
                    // Sets the bound that onLoadMoreRequested checks before asking for another
                    // page.
                    lastPage = mList.getData().getPages();
                    if (current == 1) {
                        recordsBeans.clear();
                        recordsBeans.addAll(mList.getData().getRecords());
                        // Page 1 replaces the rows, so a new search or refresh drops earlier
                        // pages; later pages append.
                        mAdapter.setNewData(recordsBeans);
                        mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                    } else {
                        mAdapter.addData(mList.getData().getRecords());
                    }
                    mAdapter.loadMoreComplete();
                    // Example: with 2 pages and current 2, the end footer shows at once and no
                    // further request is made.
                    if (lastPage == current) {
                        mAdapter.loadMoreEnd(false);
                    }
                }


            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error err) {
                disDialog();
                // A failure closes the dialog and shows the error. A failed later page rolls the
                // page number back and lets the footer retry it.
                if (current > 1) {
                    PropertyregistrationActivity.this.current = current - 1;
                    mAdapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(err.errorMessage);
            }
        }, PropertyregistrationBean.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the list as it is. Both request codes reload page
        // 1 with the current keyword, so new or changed records show.
        if (resultCode == RESULT_OK) {
            if (requestCode == ADD_CODE) {
                current = 1;
                nodeCollectIndex(current, pageSize, userId, keyWord);
            } else if (requestCode == XIANQIN_CODE) {
                current = 1;
                nodeCollectIndex(current, pageSize, userId, keyWord);
            }

        }
    }

    /**
     * Runs on the main thread for each EventRefreshBean post while registered, which is from
     * onCreate to onDestroy; reloads page 1 with the current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventRefreshBean event) {
        current = 1;
        nodeCollectIndex(current, pageSize, userId, keyWord);
    }

}
