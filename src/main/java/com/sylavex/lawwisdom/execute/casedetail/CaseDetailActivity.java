/*
 * Shows one enforcement case as two swipeable pages, a case-information fragment and an
 * execution-record fragment, inside a ViewPager under a two-tab header. onCreate reads the case,
 * the incident type and the jurisdiction flag from the launching Intent. It packs them with the
 * case id into one Bundle that both fragments get as arguments, then hands the fragments to the
 * pager adapter. The header is kept in step with the pager from two sides: a swipe restyles it in
 * onPageSelected, and a tab tap in onViewClicked restyles it and moves the pager. The two styling
 * blocks must therefore stay identical.
 */
package com.sylavex.lawwisdom.execute.casedetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.workbench.bean.ExexutiveMeasureBean;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.mvp.caseNewFragment.ExecuteCaseListBean;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CaseDetailActivity extends BaseActivity {
    private Context mContext;
    @BindView(R.id.iv_case_tab1)
    ImageView ivCaseTab1;
    @BindView(R.id.tv_case_tab1)
    TextView tvCaseTab1;
    @BindView(R.id.ll_end_un)
    LinearLayout llEndUn;
    @BindView(R.id.rl_tab1)
    LinearLayout rlTab1;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.iv_case_tab2)
    ImageView ivCaseTab2;
    @BindView(R.id.tv_case_tab2)
    TextView tvCaseTab2;
    @BindView(R.id.rl_tab2)
    LinearLayout rlTab2;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.viewpager_case_new)
    ViewPager viewpagerCaseNew;
    /**
     * Comes from the "caseInfo" extra and is dereferenced at once in onCreate, so the launching
     * Intent must supply it or onCreate throws a NullPointerException.
     */
    private ExecuteCaseListBean.DataBean.RecordsBean caseBean;
    /**
     * Only forwarded to the fragments; it is null when the Intent lacks the "incidentType" extra.
     */
    private ExexutiveMeasureBean.DataBean incidentType;
    /**
     * List order is page order: index 0 is CaseInfoFragment and index 1 is
     * CaseExecutionRecordFragment, which the tab handlers rely on when they pass 0 and 1 to
     * setCurrentItem.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Copy of caseBean's id, forwarded to the fragments under the key "ajbs".
     */
    private String ajbs = "";
    /**
     * Stays false unless the launching Intent carries the "isJurisdictionCase" extra.
     */
    private boolean isJurisdictionCase = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_detail_new);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mContext = this;
        // Not registered with EventBus: the screen has no @Subscribe method, and EventBus refuses
        // such a subscriber. onDestroy's unregister is guarded.

        caseBean = intent.getParcelableExtra("caseInfo");
        incidentType = intent.getParcelableExtra("incidentType");
        // The default given to getBooleanExtra is also false, so an absent extra leaves the flag
        // false with or without this check.
        if (intent.hasExtra("isJurisdictionCase")) {
            isJurisdictionCase = intent.getBooleanExtra("isJurisdictionCase", false);
        }
        ajbs = caseBean.getId();

        // This one Bundle is set as the arguments of both fragments, so both read the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("caseInfo", caseBean);
        bundle.putParcelable("incidentType", incidentType);
        bundle.putString("ajbs", ajbs);
        bundle.putBoolean("isJurisdictionCase", isJurisdictionCase);

        // Page titles for the adapter, in the same order as the fragments list.
        ArrayList<String> newList = new ArrayList<>();
        newList.add("案件信息");
        newList.add("执行轨迹");

        topview.setFinishActivity(this);
        CaseInfoFragment caseInfoFragment = new CaseInfoFragment();
        CaseExecutionRecordFragment caseExecutionRecordFragment = new CaseExecutionRecordFragment();
        caseInfoFragment.setArguments(bundle);
        caseExecutionRecordFragment.setArguments(bundle);

        fragments.add(caseInfoFragment);
        fragments.add(caseExecutionRecordFragment);
        // The adapter pairs newList and fragments by position, so both lists must keep the same
        // length and order.
        CaseShanghaiPageAdapter caseShanghaiPageAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), newList, fragments);
        viewpagerCaseNew.setAdapter(caseShanghaiPageAdapter);
        // Only onPageSelected does any work. It restyles the header whenever the pager lands on a
        // new page, whether from a swipe or from setCurrentItem.
        viewpagerCaseNew.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 highlights the first tab. Every other position, which here can only
                // be 1, highlights the second.
                if (position == 0) {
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
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * ll_end_un selects page 0 and ll_end selects page 1. The binding class routes clicks on both
     * views here.
     */
    @OnClick({R.id.ll_end, R.id.ll_end_un})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_end_un:
                rlTab1.setBackgroundResource(R.drawable.case_detail_select_back);
                rlTab2.setBackgroundResource(R.drawable.case_bg);
                ivCaseTab2.setVisibility(View.INVISIBLE);
                ivCaseTab1.setVisibility(View.VISIBLE);
                tvCaseTab1.setTextColor(getResources().getColor(R.color.txt_title));
                tvCaseTab2.setTextColor(getResources().getColor(R.color.send_file_desc_color));
                // When the page actually changes, setCurrentItem also fires onPageSelected, which
                // applies the same styling a second time.
                viewpagerCaseNew.setCurrentItem(0);
                break;
            case R.id.ll_end:
                rlTab1.setBackgroundResource(R.drawable.case_bg);
                rlTab2.setBackgroundResource(R.drawable.case_detail_select_back);
                ivCaseTab2.setVisibility(View.VISIBLE);
                tvCaseTab2.setTextColor(getResources().getColor(R.color.txt_title));
                tvCaseTab1.setTextColor(getResources().getColor(R.color.send_file_desc_color));
                ivCaseTab1.setVisibility(View.INVISIBLE);
                viewpagerCaseNew.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
