/*
 * Shows a paged, searchable list of entrusted matters for one query type, loaded straight from the
 * server through HttpWorkUtils instead of a presenter. onCreateView reads the type argument,
 * builds the list and its adapter, and sets up pull-up paging. It then requests page 1 with an
 * empty search. Every response passes through httpServer's callback, which stores it, updates the
 * empty view, decides whether more pages may be pulled and feeds the rows to EntrustedAdapter.
 * Item clicks read ids from that stored response.
 */
package com.sylavex.lawwisdom.mvp.commissioned;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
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
import com.sylavex.lawwisdom.mvp.commissioned.commissioneddetail.CommissionedDetailActivity;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: BetrustedAfferFragment
 * @Description: 首页-办案-受托事项  Fragment
 */
public class BetrustedAfferFragment extends MvpFragment<BasePresenter> {
 
	@BindView(R.id.empty_view)
	TextView empty_view;

	@BindView(R.id.pull_refresh_list)
	PullToRefreshListView mPullRefreshListView;

	EntrustedAdapter mAdapter;
	/**
	 * Most recent response; item clicks index into its data.list, so it has to match what the
	 * adapter shows.
	 */
	GetentrusetdAfferBean getentrusetdAfferBeanData;
	@BindView(R.id.searchView_be)
	SearchView searchView;

	private ListView mList;
	private String searchContent;
	/**
	 * Page index as last reported by the server, not counted locally; pull-up asks for pageIndex +
	 * 1.
	 */
	private int pageIndex = 1;
	private int pageSize = 10;
	FragmentActivity mActivity; 
	@Override  
	protected BasePresenter createPresenter() {
		// No presenter is used; all loading goes through httpServer.
		return null;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootview = inflater.inflate(R.layout.activity_entrustedaffer, null);
		ButterKnife.bind(this, rootview);
		mActivity = getActivity();
		type = getArguments().getInt("type");
		// initListview runs first because it takes the ListView from mPullRefreshListView, already
		// bound above, and creates the mAdapter that the first response fills.
		initListview();
		initRefreshLayout(rootview);
		httpServer(type, 1, pageSize, "");
		// The hosting activity, not this fragment, is registered with the default EventBus.
		EventBus.getDefault().register(mActivity);
		Log.i("manny", " onCreateView");
		return rootview;
	}
	
	int type; 
	/**
	 * Builds an EntrustedAfferFragment carrying the query type in its arguments, stored under
	 * "type".
	 */
	public static EntrustedAfferFragment newInstance(int type){
		Bundle b=new Bundle(); 
		b.putInt("type", type);
		EntrustedAfferFragment fragment=new EntrustedAfferFragment();
		fragment.setArguments(b);
		return fragment;
	}
	private void initRefreshLayout(View rootview) {
		mPullRefreshListView = (PullToRefreshListView) rootview
				.findViewById(R.id.pull_refresh_list);
		// Only pull-up is enabled, and the pull-down callback is empty; httpServer's callback
		// switches this to DISABLED once the last page is reached.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {

			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {

				String label = DateUtils.formatDateTime(getActivity()
						.getApplicationContext(), System.currentTimeMillis(),
						DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
								| DateUtils.FORMAT_ABBREV_ALL);
				// Update the LastUpdatedLabel
				refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

				httpServer(type, pageIndex + 1, pageSize, searchContent == null ? "" : searchContent);
			}
		});

	}

	void initListview() {
		mList = mPullRefreshListView.getRefreshableView();
		mAdapter = new EntrustedAdapter(mActivity, 0);
		mList.setDivider(getResources().getDrawable(R.color.gray_color));
		mList.setDividerHeight(5);
		mAdapter.initializedSetters(mList);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(mActivity,
						CommissionedDetailActivity.class);
				intent.putExtra("id",
						getentrusetdAfferBeanData.data.list.get(position - 1).id);
				intent.putExtra("type", type);
				mActivity.startActivity(intent);
			}
		});

		searchView.setEditHintText("请输入案号或当事人");

		searchView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchContent = searchView.getEditText();
				// A search always restarts at page 1; the typed text is sent as both undertraker
				// and ah.
				httpServer(type, 1, pageSize, searchContent);
			}
		});
	}

	void httpServer(int type,int currentPage, final int pageSize,
			final String undertraker) {

		// Shows a progress dialog that both callbacks dismiss first.
		showDialog();
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("queryType", String.valueOf(type));
		map.put("pageSize", String.valueOf(pageSize));
		map.put("pageIndex", String.valueOf(currentPage));
		map.put("type", "");
		map.put("undertraker", undertraker);
		map.put("searchCourt", "");
		map.put("ah", undertraker);
		map.put("forApp", "true");
		HttpWorkUtils instance = HttpWorkUtils.getInstance();
		instance.post(Constants.ENTRUSTED_FINDLIST, map,
				new BeanCallBack<GetentrusetdAfferBean>() {
					@Override
					public void onSuccess(GetentrusetdAfferBean response) {
						disDialog();
						getentrusetdAfferBeanData = response;
						if (mPullRefreshListView.isRefreshing()) {
							mPullRefreshListView.onRefreshComplete();
						}

						// A null response, null data, null list or empty list shows the empty-view
						// text. Only a missing response or missing data stops at the return below,
						// so an empty list still reaches the paging step.
						if (response == null || response.data == null
								|| response.data.list == null
								|| response.data.list.size() == 0) {
							empty_view.setText("暂无受托事项");
							mList.setEmptyView(empty_view);
					}
						// nothing to page through without data
						if (response == null || response.data == null) {
							return;
						}
						if (mAdapter == null) {
							mAdapter = new EntrustedAdapter(mActivity, 0);
						}
						// Paging follows the server: with pageIndex 2 and last 5, pull-up stays
						// on; with pageIndex 5 and last 5, it is disabled.
						pageIndex = response.data.pageIndex;
						if(response.data.last > pageIndex){
							mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
						}else{
							mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
						}
						mAdapter.addHolders(response.data.list, true);
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFail(com.sylavex.lawwisdom.Base.Error errorMsg) {
						// A failure leaves pageIndex and the pull mode as they were, ends a pull-up
						// and shows the empty text.
						disDialog();
						if (mPullRefreshListView.isRefreshing()) {
							mPullRefreshListView.onRefreshComplete();
						}
						empty_view.setText("暂无受托事项");
						mList.setEmptyView(empty_view);
					}
				}, GetentrusetdAfferBean.class);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mAdapter != null){
			mAdapter = null;
		} 
	}




}
