/*
 * Shows a paged, searchable list of entrustment items of one query type, loaded from the
 * ENTRUSTED_FINDLIST endpoint. onCreateView reads the type argument, wires the search box, the
 * list and the pull-up listener, then requests page 1. Search, pull-up and a DataReset event all
 * go through httpServer, whose callback stores the latest response, updates pageIndex and turns
 * pull-up paging on or off. Row clicks read ids from the stored response, so they depend on a load
 * having succeeded first. The fragment stays registered on EventBus from view creation until
 * onDestroy.
 */
package com.sylavex.lawwisdom.mvp.commissioned;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.DataReset;
import com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.CommissionedDetailActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntrustedAfferFragment extends MvpFragment<BasePresenter> {

    @BindView(R.id.searchView_be)
    SearchView searchView;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    /**
     * The ListView inside the pull-to-refresh wrapper, taken in initListview.
     */
    private ListView mList;
    /**
     * Query type from the arguments, sent as queryType and passed on to the detail screen.
     */
    int type;
    EntrustedAdapter mAdapter;
    /**
     * Latest successful response, replaced on every load and read by row clicks.
     */
    GetentrusetdAfferBean getentrusetdAfferBeanData;
    FragmentActivity mActivity;
    /**
     * pageIndex holds the page number last reported by the server, not the one requested; pull-up
     * asks for pageIndex + 1.
     */
    private int pageIndex = 1,pageSize = 10;
    private String searchContent;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_entrustedaffer, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Requires the arguments set by newInstance; without them getArguments() returns null and
        // this line throws.
        type = getArguments().getInt("type");
        // ButterKnife.bind and mActivity must come first, because initListview uses searchView and
        // hands mActivity to the adapter.
        initListview();
        initRefreshLayout(view);
        // First load is page 1 with an empty search.
        httpServer(type, 1,pageSize,"");
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Only this factory sets the type argument that onCreateView reads.
     */
    public static EntrustedAfferFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        EntrustedAfferFragment fragment = new EntrustedAfferFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initRefreshLayout(View view) {
        // Looks up the same view ButterKnife already bound to this field.
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        // 设置上拉模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // 设置刷新方式，true为弹性刷新，false为传统刷新
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        // 设置刷新监听
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            // Left empty; with mode PULL_FROM_END only the pull-up gesture triggers a load.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 更新刷新时间
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Requests the page after the last one the server reported, with the current
                // search text.
                httpServer(type, pageIndex+1,pageSize,searchContent == null ? "" : searchContent);
            }
        });
    }


    void initListview() {
        searchView.setEditHintText("请输入案号或当事人");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search restarts at page 1 and keeps the entered text in searchContent.
                searchContent = searchView.getEditText();
                httpServer(type, 1,pageSize,searchContent);
            }
        });
        mList = mPullRefreshListView.getRefreshableView();
        mAdapter = new EntrustedAdapter(mActivity, 0);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        mList.setDividerHeight(5);
        mAdapter.initializedSetters(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent i = new Intent(mActivity, CommissionedDetailActivity.class);
                // position - 1 treats the first list position as not part of the data, and the id
                // comes from the latest stored response rather than the adapter.
                i.putExtra("id", getentrusetdAfferBeanData.data.list.get(position - 1).id);
                i.putExtra("type", type);
                mActivity.startActivity(i);
            }
        });
    }


    /**
     * Posts one list query and updates the list in the callback; the loading dialog shown here is
     * dismissed in both callbacks, and every filter other than ah is sent empty.
     */
    void httpServer(int queryType, int pageIndex,int pageSize,String searchContent) {
        showDialog();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("queryType", String.valueOf(queryType));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("type", "");
        params.put("partyName", "");
        params.put("searchCourt", "");
        params.put("ah", searchContent);
        params.put("forApp", "true");
        HttpWorkUtils.getInstance().post(Constants.ENTRUSTED_FINDLIST, params, new BeanCallBack<GetentrusetdAfferBean>() {
            @Override
            public void onSuccess(GetentrusetdAfferBean data) {
                disDialog();
                getentrusetdAfferBeanData = data;
                // Ends a pull-up gesture if one started this load; loads from search or events
                // have no refresh in progress.
                if (mPullRefreshListView.isRefreshing()) {
                mPullRefreshListView.onRefreshComplete();
            }
                // A missing or empty list shows the placeholder text, but processing goes on when
                // data.data exists so the paging mode is still updated.
                if(data == null || data.data == null || data.data.list == null || data.data.list.size() == 0){
                    empty_view.setText("暂无委托事项");
                    mList.setEmptyView(empty_view);
                }
                // Recreates the adapter if onDestroy has cleared it.
                if (null == mAdapter) {
                    mAdapter = new EntrustedAdapter(mActivity, 0);
                }
                // 无数据时不再继续处理分页
                if (data == null || data.data == null) {
                    return;
                }
                // Takes the page number from the server. Example: last = 3 with pageIndex = 2
                // keeps pull-up on; pageIndex = 3 disables it.
                EntrustedAfferFragment.this.pageIndex = data.data.pageIndex;
                if(data.data.last > EntrustedAfferFragment.this.pageIndex){
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }else {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                mAdapter.addHolders(data.data.list, true);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                empty_view.setText("暂无委托事项");
                mList.setEmptyView(empty_view);
        }
        }, GetentrusetdAfferBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mAdapter) {
            mAdapter = null;
        }
        // Matches the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reset(DataReset datareset) {
        if (datareset.getId().equals("1")) {
            httpServer(type, 1,pageSize,"");
        }
    }
}
