/*
 * Hosts two swipeable tabs over a ViewPager: entrusted matters built with query type 1 and matters
 * entrusted to this court built with type 0. onCreate styles the tab strip and hides the two
 * case-count labels. It then builds the fragment list alongside its titles and hands both to
 * FragmentAdapter before attaching the strip to the pager.
 */
package com.sylavex.lawwisdom.mvp.commissioned;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

/**
 * @ClassName: CommissionedActivity
 * @Description: 首页-办案-委托/受托事项列表
 */
public class CommissionedActivity extends BaseActivity  {

	@BindView(R.id.tab)
	PagerSlidingTabStrip2 mTabs;

	@BindView(R.id.viewpager)
	ViewPager mViewpager;

	FragmentAdapter mFragmentAdapter;
	ArrayList<Fragment> mLists;
	
	@BindView(R.id.tv_qa_case_number)
	TextView qacqTV;
	
	@BindView(R.id.tv_jd_case_number)
	TextView jdcqTV;
	
	@BindView(R.id.topview)
	TopViewLayout topview;

	Resources mRes;
	
	/** 是否处于选择被委托人的状态 **/  
	private boolean isSelectedUnit;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.overduce_case_activity_layout);
		ButterKnife.bind(this);
		 
		mRes = getResources();
		mTabs.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
		mTabs.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
		mTabs.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
		topview.setFinishActivity(this);
		qacqTV.setVisibility(View.GONE);
		jdcqTV.setVisibility(View.GONE);
		mLists = new ArrayList<Fragment>(); 
		// titles and mLists are matched by index, so both must keep the same order and length.
		String[] titles={"本院委托事项","本院受托事项"};
		mLists.add(EntrustedAfferFragment.newInstance(1));
		mLists.add(BetrustedAfferFragment.newInstance(0));
		mFragmentAdapter=new FragmentAdapter(getSupportFragmentManager(), mLists, titles);
		mViewpager.setAdapter(mFragmentAdapter);
		// The tab strip takes its tabs from the pager whose adapter was set just above.
		mTabs.setViewPager(mViewpager);

	}
 
	
	/**
	 * Writes a count into qacqTV, which onCreate hides, so the number shows only if its visibility
	 * is changed.
	 */
	public void setQacqNub(int size){
		qacqTV.setText(String.valueOf(size));
	}
	/**
	 * Same as setQacqNub for the hidden jdcqTV label.
	 */
	public void setJdcqNub(int size){
		jdcqTV.setText(String.valueOf(size));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	} 
	@Override
	protected void onResume() {
		super.onResume();
		Log.i("manny", "CommissionedActivity onResume ");
	}    
	
}
