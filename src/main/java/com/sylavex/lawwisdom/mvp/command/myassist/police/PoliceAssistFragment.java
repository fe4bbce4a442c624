/*
 * Shows all police-assist requests in a pull-to-refresh list and opens a detail screen chosen by
 * each item's type when it is tapped. Pages of ten come from AllPoliceAssistPresenter.
 * onCreateView binds the views, wires the refresh listener and item clicks, then asks the
 * presenter for page 1. The presenter answers through getPoliceAssist or handleError.
 * policAssistBeanList is shared with PoliceAssistAdapter, so it is edited in place and the adapter
 * is notified rather than given a new list.
 */
package com.sylavex.lawwisdom.mvp.command.myassist.police;

import android.content.Intent;
import android.os.Bundle;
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
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PolicAssistBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.PoliceAssistAdapter;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.carinfodetails.SearchCarInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.immigrationdetails.ImmigrationDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.policeAssist.judicialdetails.JudicialDetentionDetailsActivity;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有辅助警务
 */
public class PoliceAssistFragment extends MvpFragment<AllPoliceAssistPresenter> implements  AllPoliceAssistContract.View{

	FragmentActivity mActivity;
	@BindView(R.id.empty_view)
	TextView empty_view;

	@BindView(R.id.pull_refresh_list)
	PullToRefreshListView mPullRefreshListView;
	ListView mList ;
	PoliceAssistAdapter mAdapter;
	/**
	 * Backing list handed to the adapter by reference; getPoliceAssist clears and refills this
	 * same object so the adapter sees the change.
	 */
	List<PolicAssistBean> policAssistBeanList = new ArrayList<PolicAssistBean>();

	/**
	 * One Intent reused for every tap; its target class and "id" extra are overwritten before each
	 * startActivity.
	 */
	private Intent mIntent;

	/**
	 * Next page to request, starting at 1; reset to 1 on pull-down and advanced in getPoliceAssist
	 * only after a non-empty page arrives.
	 */
	private int mPageIndex = 1;
	private int mPageSize = 10;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootview = inflater.inflate(R.layout.my_police_assist_fragment,
				null);
		ButterKnife.bind(this,rootview);
		mActivity = getActivity();
		mIntent = new Intent();
		initRefreshLayout();
		// The adapter and list are wired before the first request below, because getPoliceAssist
		// calls notifyDataSetChanged on mAdapter.
		mAdapter = new PoliceAssistAdapter(mActivity, policAssistBeanList);
		mList= mPullRefreshListView.getRefreshableView();
		mList.setAdapter(mAdapter);
		itemClick();
		mvpPresenter.sendPoliceAssist(mPageIndex, mPageSize);

		return rootview;
	}

	/**
	 * @Title: itemClick
	 * @Description: 列表项的点击事件
	 * @return void
	 */
	private void itemClick() {
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			// parent:这个参数对应你所点击的ListView。
			// view:这个参数对应你所点击条目的视图。
			// position:这个参数对应你点击了listView中的第几个条目。从0开始计数。
			// id:这个参数，是你点击条目对应的id，这个id并不是你的主键id，而是这个条目在ListView中的位置。从0开始计数
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list's first row is not a data row, so position is shifted by one: tapping
				// position 1 reads index 0. Type "0" to "3" picks the detail screen, and the same
				// bean's id goes in the "id" extra.
				String type = policAssistBeanList.get(position-1).type;
				if ("0".equals(type)) {
					mIntent.setClass(mActivity, BeExcuterInfoDetailsActivity.class);
				}else if("1".equals(type)){
					mIntent.setClass(mActivity, ImmigrationDetailsActivity.class);	
				}else if ("2".equals(type)){
					mIntent.setClass(mActivity, SearchCarInfoDetailsActivity.class);
				}else if ("3".equals(type)){
					mIntent.setClass(mActivity, JudicialDetentionDetailsActivity.class);
				}
				mIntent.putExtra("id", policAssistBeanList.get(position-1).id);
				startActivity(mIntent);				
			}
		});

	}

	private void initRefreshLayout() {

		// BOTH lets pull-down reload page 1 and pull-up request mPageIndex; getPoliceAssist
		// narrows this to PULL_FROM_START once an empty page comes back.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				mPageIndex = 1;
				mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
				mvpPresenter.sendPoliceAssist(mPageIndex,mPageSize);
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				
				// Pull-up sends mPageIndex unchanged, since it already points one past the last
				// page received.
				mvpPresenter.sendPoliceAssist(mPageIndex,mPageSize);
			}
		});

	}

	@Override
	public void onDestroyView() {
		if (mAdapter != null) {
			mAdapter = null;
		}
		super.onDestroyView();
	}

	public static PoliceAssistFragment newInstance(){
		PoliceAssistFragment fragment = new PoliceAssistFragment();
		return fragment;
	}

	@Override
	protected AllPoliceAssistPresenter createPresenter() {
		return new AllPoliceAssistPresenter(this);
	}

	@Override
	public void getPoliceAssist(List<PolicAssistBean> list) {
		if (mPullRefreshListView.isRefreshing()) {
			mPullRefreshListView.onRefreshComplete();
		}
		// A non-empty page 1 replaces the shown rows, a later page is appended to them, and either
		// moves mPageIndex on, e.g. page 1 arriving
		// leaves mPageIndex at 2. A null or empty page turns off pull-up and shows a toast,
		// keeping the old rows.
		if (list != null && list.size() != 0) {
			if (mPageIndex == 1) {
				policAssistBeanList.clear();
			}
			policAssistBeanList.addAll(list);
			mAdapter.notifyDataSetChanged();
			mPageIndex++;
		} else {
			mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			CustomToast.showToast(mActivity, "没有更多的协助了");
		}
	}

	@Override
	public void handleError(com.sylavex.lawwisdom.Base.Error errorMsg) {
		super.handleError(errorMsg);
		// The refresh spinner is ended on failure too, so the list can be pulled again; mPageIndex
		// is unchanged, so the same page is asked for next.
		if (mPullRefreshListView.isRefreshing()) {
			mPullRefreshListView.onRefreshComplete();
		}  
	}


}
