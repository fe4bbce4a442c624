/*
 * Shows two swipeable tabs in a ViewPager, a ToBeRelateFragment and a ToUploadFragment, and keeps
 * the screen on while the page is visible. onCreate inflates the layout, binds views through
 * ButterKnife, builds the pager and starts TaskManagerServer when no running instance is found and
 * the app's foreground flag is set. The tab header styling is set from two places that apply the
 * same look: the pager's page-change listener after a swipe, and onViewClicked after a header tap,
 * which also moves the pager. onDestroy releases the bindings made in onCreate.
 */
package com.sylavex.lawwisdom.update.uploadfile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.service.TaskManagerServer;
import com.sylavex.lawwisdom.execute.workbench.fragment.ToBeRelateFragment;
import com.sylavex.lawwisdom.execute.workbench.fragment.ToUploadFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

/**
 * 待关联、待上传tab页
 * 界面在前台时启动上传服务
 */
public class ToUploadActivity extends BaseActivity {

	@BindView(R.id.topView)
    TopViewRightTextLayout topView;
	@BindView(R.id.iv_case_tab1)
    ImageView ivCaseTab1;
	@BindView(R.id.tv_case_tab1)
    TextView tvCaseTab1;
	@BindView(R.id.ll_end_un)
	LinearLayout llEndUn;
	@BindView(R.id.rl_tab1)
	LinearLayout rlTab1;
	@BindView(R.id.iv_case_tab2)
    ImageView ivCaseTab2;
	@BindView(R.id.tv_case_tab2)
    TextView tvCaseTab2;
	@BindView(R.id.rl_tab2)
	LinearLayout rlTab2;
	@BindView(R.id.ll_end)
    LinearLayout llEnd;
	@BindView(R.id.ll_top)
    LinearLayout llTop;
	@BindView(R.id.view)
    View view;
	@BindView(R.id.view_pager)
    ViewPager viewPager;
	/**
	 * Returned by ButterKnife.bind in onCreate; null until then, which onDestroy checks before
	 * unbinding.
	 */
	private Unbinder bind;
	/**
	 * Page order matters: index 0 is ToBeRelateFragment and index 1 is ToUploadFragment, matching
	 * the tab branches in onPageSelected and onViewClicked.
	 */
	private ArrayList<Fragment> fragments = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the device from sleeping for as long as this window is shown.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_to_upload_layout);
		// Must come after setContentView, because binding looks up every @BindView id in the
		// inflated layout and fails on a missing one; topView and all later view use depend on it.
		bind = ButterKnife.bind(this);
		topView.setFinishActivity(this);
		
		initViewPager();

		PLog.d(TaskManagerServer.class.getName());
		// The service is started only when no running instance is found and the static foreground
		// flag is true; in every other case nothing is started here.
		if (!LawUtils.isServiceRunning(this,
				TaskManagerServer.class.getSimpleName())) {
			if (ContextApplicationLike.isForeground) {
				startService(new Intent(this, TaskManagerServer.class));
			}
		}
	}
	
	private void initViewPager() {
		fragments.add(ToBeRelateFragment.newInstance());
		fragments.add(ToUploadFragment.newInstance());
		
		CaseShanghaiPageAdapter caseShanghaiPageAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), null, fragments);
		viewPager.setAdapter(caseShanghaiPageAdapter);
		// Registered after setAdapter, so it is not told about the initially shown page 0, and the
		// header's starting look depends on the layout.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Only two pages exist, so any position other than 0 is treated as the second tab;
				// the selected tab gets the select background, a visible indicator and the title
				// colour, and the other gets the plain ones.
				if(position == 0) {
					rlTab1.setBackgroundResource(R.drawable.case_detail_select_back);
					rlTab2.setBackgroundResource(R.drawable.case_bg);
					
					ivCaseTab2.setVisibility(View.INVISIBLE);
					ivCaseTab1.setVisibility(View.VISIBLE);

					tvCaseTab1.setTextColor(getResources().getColor(R.color.txt_title));
					tvCaseTab2.setTextColor(getResources().getColor(R.color.send_file_desc_color));
				} else {
					rlTab1.setBackgroundResource(R.drawable.case_bg);
					rlTab2.setBackgroundResource(R.drawable.case_detail_select_back);
					
					ivCaseTab2.setVisibility(View.VISIBLE);
					ivCaseTab1.setVisibility(View.INVISIBLE);

					tvCaseTab2.setTextColor(getResources().getColor(R.color.txt_title));
					tvCaseTab1.setTextColor(getResources().getColor(R.color.send_file_desc_color));
				}
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				
			}
		});
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check covers a destroy that happens before bind has run.
		if (bind!=null){
			bind.unbind();
		}
	}
	/**
	 * A header tap styles the tabs directly and then moves the pager; when the page actually
	 * changes, setCurrentItem also fires onPageSelected, which applies the same styling again.
	 */
	@OnClick({R.id.ll_end_un, R.id.ll_end})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_end_un:
				
				rlTab1.setBackgroundResource(R.drawable.case_detail_select_back);
				rlTab2.setBackgroundResource(R.drawable.case_bg);
				
				ivCaseTab2.setVisibility(View.INVISIBLE);
				ivCaseTab1.setVisibility(View.VISIBLE);

				tvCaseTab1.setTextColor(getResources().getColor(R.color.txt_title));
				tvCaseTab2.setTextColor(getResources().getColor(R.color.send_file_desc_color));
				
				viewPager.setCurrentItem(0);
				break;
			case R.id.ll_end:
				
				rlTab1.setBackgroundResource(R.drawable.case_bg);
				rlTab2.setBackgroundResource(R.drawable.case_detail_select_back);
				
				ivCaseTab2.setVisibility(View.VISIBLE);

				tvCaseTab2.setTextColor(getResources().getColor(R.color.txt_title));
				tvCaseTab1.setTextColor(getResources().getColor(R.color.send_file_desc_color));

				ivCaseTab1.setVisibility(View.INVISIBLE);
				
				viewPager.setCurrentItem(1);
				
				break;
		}
	}
}
