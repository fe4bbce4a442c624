/*
 * Shows a paged, searchable list of node-collection records loaded from the server, and opens a
 * details screen or an add screen from it. All loading goes through nodeCollectIndex, which builds
 * the query from the page number, page size, userId and keyWord. Every refresh path sets current
 * to 1 before calling it: a search submit, clearing the search text, an RESULT_OK return from
 * either child screen, and an EventRefreshBean event. Load-more advances current one page at a
 * time until it reaches lastPage. recordsBeans is the list the adapter displays: page-one results
 * replace its contents, and later pages are appended through the adapter.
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
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.workbench.adapter.CaseNodeAdapter;
import com.sylavex.lawwisdom.execute.workbench.bean.EventRefreshBean;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.execute.workbench.bean.NodeCollectBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.Utils;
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
 * @describe 节点采集界面
 */
public class NodeCollectionActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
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
    private Unbinder bind;
    /**
     * Request code for the add screen (SelectNodeActivity); an RESULT_OK return reloads page one.
     */
    public static final int ADD_CODE = 234;
    /**
     * Request code for the details screen; an RESULT_OK return also reloads page one.
     */
    public static final int XIANQIN_CODE = 555;
    private CaseNodeAdapter mAdapter;
    /**
     * The same list object is given to mAdapter, so changing it in place changes what the adapter
     * shows.
     */
    private List<NodeCollectBean.DataBean.RecordsBean> recordsBeans;
    private Context mContext;
    /**
     * 1-based page number of the last page requested; a failed later page moves it back by one.
     */
    int current = 1;
    int pageSize = 10;
    /**
     * Total page count from the last non-empty response; load-more stops once current reaches it.
     */
    int lastPage = 1;
    private String ah;
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    private ExexutiveMeasureBean.DataBean incidentType;
    /**
     * Holds the search text last submitted and is appended, URL-encoded, to every query.
     */
    private String keyWord = "";
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_execute_node_collect_layout);
        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        mContext = this;
        // The user id is turned into a string by concatenation and sent with every query.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId() + "";
        topView.setFinishActivity(this);
        // Both optional extras are forwarded to the add screen only when present.
        if (getIntent().hasExtra("caseBean")) {
            caseBean = getIntent().getParcelableExtra("caseBean");
        }
        // When "ah" is supplied it is put into the search box, and keyWord is read back from the
        // box, so the first query is filtered by it.
        if (getIntent().hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
            searchView.setEditText(ah);
            keyWord = searchView.getEditText();
            current = 1;
            nodeCollectIndex(current, pageSize, userId, keyWord);
        }
        if (getIntent().hasExtra("incidentType")) {
            incidentType = getIntent().getParcelableExtra("incidentType");
        }
        initAdapter();
        // throttleFirst accepts the first click in each two-second window and drops the rest. The
        // subscription is handed to addDisposable.
        addDisposable(RxView.clicks(llAdd).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            Intent intent = new Intent(mContext, SelectNodeActivity.class);
            if (null != caseBean) {
                intent.putExtra("caseBean", caseBean);
            }
            if (null != incidentType) {
                intent.putExtra("incidentType", incidentType);
            }
            startActivityForResult(intent, ADD_CODE);
        }));

        // The initial load uses whatever keyWord holds at this point, which is empty unless the
        // "ah" extra was supplied.
        nodeCollectIndex(current, pageSize, userId, keyWord);

        searchView.setEditHintText("案号或当事人");
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No query is made here; the reload for empty text is left to the text watcher set
                // in initAdapter.
                searchView.setEditText("");
            }
        });
    }

    private void initAdapter() {
        recordsBeans = new ArrayList<>();
        // The cast succeeds because recordsBeans was just created as an ArrayList.
        mAdapter = new CaseNodeAdapter(R.layout.case_node_collect_layout, (ArrayList<NodeCollectBean.DataBean.RecordsBean>) recordsBeans);
        rccycle.setLayoutManager(new LinearLayoutManager(mContext));
        rccycle.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        // With load-more bound to rccycle, scrolling to the end calls onLoadMoreRequested.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, rccycle);
        // The details screen gets the texts the row currently shows, read from its views, plus the
        // record id at that position as "ajbs".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TextView textView = view.findViewById(R.id.name);
            TextView tvCbr = view.findViewById(R.id.tv_cbr);
            TextView tvSqr = view.findViewById(R.id.tv_sqr);
            TextView tvBzxr = view.findViewById(R.id.tv_bzxr);

            Intent intent = new Intent(mContext, NodeCollectionDetailsActivity.class);
            intent.putExtra("ajbs", recordsBeans.get(position).getId());
            intent.putExtra("name", textView.getText().toString());
            intent.putExtra("cbr", tvCbr.getText().toString());
            intent.putExtra("sqr", tvSqr.getText().toString());
            intent.putExtra("bzxr", tvBzxr.getText().toString());
            startActivityForResult(intent, XIANQIN_CODE);
            Utils.um(mContext, "节点采集详情");
        });
        // Tapping the search view submits the current text and restarts from page one.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchView.getEditText();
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
                // Only an empty box triggers a query, which reloads the unfiltered list. Typing
                // just shows the delete button, and searching waits for a tap on the search view.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = searchView.getEditText();
                    current = 1;
                    nodeCollectIndex(current, pageSize, userId, keyWord);
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onLoadMoreRequested() {
        // Example: with lastPage 3 and current 3, load-more ends; with current 2, current becomes
        // 3 and page 3 is requested.
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
            return;
        }
        current++;
        nodeCollectIndex(current, pageSize, userId, keyWord);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != bind) {
            bind.unbind();
        }
        // This undoes the register call in onCreate, so a destroyed activity stops receiving
        // refresh events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    // 根据案号和当事人查询节点采集信息
    public void nodeCollectIndex(int current, int pageSize, String userId, String keyWord) {
        // The dialog is shown for each request and dismissed in both callbacks.
        showDialog();
        // The keyword is percent-encoded with Uri.encode, so spaces and non-ASCII text fit in the
        // URL. The callbacks use the page number passed in, not the field, so they act on the page
        // that was actually requested.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.NODE_COLLECT_INDEX + "?current=" + current + "&size=" + pageSize + "&keyword=" + Uri.encode(keyWord) + "&userId=" + userId, new BeanCallBack<NodeCollectBean>() {
            @Override
            public void onSuccess(NodeCollectBean data) {
                disDialog();
                // Any exception while handling the response is only printed, and the list stays as
                // it was.
                try {
                    // A null or empty page 1 clears the list and shows the empty view. An empty
                    // later page ends load-more.
                    if (null == data.getData() || null == data.getData().getRecords() || data.getData().getRecords().size() == 0) {
                        if (current == 1) {
                            recordsBeans.clear();
                            mAdapter.notifyDataSetChanged();
                            emptyView.setVisibility(View.VISIBLE);
                            mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                        } else {
                            mAdapter.loadMoreEnd(false);
                        }
                        return;
                    }

                    emptyView.setVisibility(View.GONE);
                    // lastPage is updated only when the response has records, so an empty reply
                    // keeps the previous count.
                    lastPage = data.getData().getPages();
                    // Page one replaces the list contents, so a new search or refresh never mixes
                    // with older results.
                    if (current == 1) {
                        recordsBeans.clear();
                        recordsBeans.addAll(data.getData().getRecords());
                        mAdapter.setNewData(recordsBeans);
                        // This turns load-more off when the first page does not fill the screen.
                        mAdapter.disableLoadMoreIfNotFullPage(rccycle);
                    } else {
                        mAdapter.addData(data.getData().getRecords());
                    }
                    mAdapter.loadMoreComplete();
                    // Example: if pages is 1, loading page 1 ends load-more straight away.
                    if (lastPage == current) {
                        mAdapter.loadMoreEnd(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // The rollback makes the next load-more ask for the same page again. For example,
                // if page 3 fails, current becomes 2, and the next request is for page 3. A failed
                // page one leaves the list untouched and only shows the toast.
                if (current > 1) {
                    NodeCollectionActivity.this.current = current - 1;
                    mAdapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(error.errorMessage);
            }
        },NodeCollectBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes lead to the same page-one reload, and any other result code is
        // ignored.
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
     * Any EventRefreshBean posted to the default bus reloads page one on the main thread, keeping
     * the current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventRefreshBean data) {
        current = 1;
        nodeCollectIndex(current, pageSize, userId, keyWord);
    }
}
