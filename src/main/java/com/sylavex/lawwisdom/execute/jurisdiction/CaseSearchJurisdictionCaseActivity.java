/*
 * Shows a jurisdiction's cases on two swipeable pages, unfinished and finished, each a
 * CaseUnEndFragment set up from Bundle arguments built out of the launching intent. Page swipes
 * and the two tab clicks keep the pager and the tab indicators rlTab1 and rlTab2 in step. Tab
 * counts arrive as JurisdictionCaseNumEvent posts on EventBus; the activity registers in onCreate
 * and unregisters in onDestroy.
 */
package com.sylavex.lawwisdom.execute.jurisdiction;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.execute.bean.JurisdictionCaseNumEvent;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseSearchJurisdictionCaseActivity extends BaseActivity {


    @BindView(R.id.viewpager_case_new)
    ViewPager viewpagerCaseNew;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_case_tab1)
    TextView tvCaseTab1;
    @BindView(R.id.tv_end2)
    TextView tvEnd2;


    private UserInfoBean user;
    private String groupOwnerId;
    private boolean isShowXiaquanjian;
    private String mCourt;
    private String count;

    boolean isSelected = false;
    boolean isSlecttedMore = false;

    /**
     * These keys serve both as intent extras and as fragment argument names, so the fragments read
     * the same keys the caller sets.
     */
    public static final String ISSELECTED = "isSelected";
    public static final String ISJURISDICTIONCASE = "isJurisdictionCase";
    public static final String ISSELECTED_MORE = "select_more";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_search_new);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setRightText("");
        EventBus.getDefault().register(this);
        if (getIntent().hasExtra("title")) {
            String title = getIntent().getStringExtra("title");
            topview.setTitle(title);
        }
        if (getIntent().hasExtra(ISSELECTED)) {
            isSelected = getIntent().getBooleanExtra(ISSELECTED, false);
        }
        if (getIntent().hasExtra("court")) {
            mCourt = getIntent().getStringExtra("court");
        }
        if (getIntent().hasExtra("count")){
            count = getIntent().getStringExtra("count");
        }
        // "courtName" is read after "title", so when both extras are present the court name is the
        // title shown.
        if (getIntent().hasExtra("courtName")) {
            String courtName = getIntent().getStringExtra("courtName");
            topview.setTitle(courtName);
        }

        // Titles and fragments are added in the same order: index 0 is unfinished cases ("未结案件")
        // and index 1 is finished cases ("已结案件"), matching the tab handling below.
        ArrayList<String> arrayList = new ArrayList();
        arrayList.add("未结案件");
        arrayList.add("已结案件");
        ArrayList<Fragment> fragmentArrayList = new ArrayList<>();
        CaseUnEndFragment oneFragment = new CaseUnEndFragment();
        CaseUnEndFragment twoFragment = new CaseUnEndFragment();
        // The two bundles differ only in caseType, "1" for the unfinished page and "0" for the
        // finished one. isSlecttedMore is never assigned in this class, so both pages get false
        // for it.
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(ISSELECTED, isSelected);
        mBundle.putBoolean(ISSELECTED_MORE, isSlecttedMore);
        mBundle.putBoolean(ISJURISDICTIONCASE, true);
        mBundle.putString("caseType", "1");
        mBundle.putString("court", mCourt);
        mBundle.putString("count",count);
        Bundle mBundle1 = new Bundle();
        mBundle1.putBoolean(ISSELECTED, isSelected);
        mBundle1.putBoolean(ISSELECTED_MORE, isSlecttedMore);
        mBundle1.putString("caseType", "0");
        mBundle1.putString("court", mCourt);
        mBundle1.putString("count",count);
        mBundle1.putBoolean(ISJURISDICTIONCASE, true);
        oneFragment.setArguments(mBundle);
        twoFragment.setArguments(mBundle1);
        fragmentArrayList.add(oneFragment);
        fragmentArrayList.add(twoFragment);

        CaseShanghaiPageAdapter monthPageAdapter = new CaseShanghaiPageAdapter
                (getSupportFragmentManager(), arrayList, fragmentArrayList);
        viewpagerCaseNew.setAdapter(monthPageAdapter);
        viewpagerCaseNew.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Page 0 shows the rlTab1 indicator, and any other page shows rlTab2.
            @Override
            public void onPageSelected(int i) {
                if (i == 0){
                    rlTab1.setVisibility(View.VISIBLE);
                    rlTab2.setVisibility(View.GONE);
                }else{
                    rlTab2.setVisibility(View.VISIBLE);
                    rlTab1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * A tab tap sets the indicator and moves the pager; when the page actually changes,
     * onPageSelected then applies the same visibility again.
     */
    @OnClick({R.id.ll_end, R.id.ll_end_un})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_end:
                rlTab2.setVisibility(View.VISIBLE);
                rlTab1.setVisibility(View.GONE);
                viewpagerCaseNew.setCurrentItem(1);
                break;
            case R.id.ll_end_un:
                rlTab1.setVisibility(View.VISIBLE);
                rlTab2.setVisibility(View.GONE);
                viewpagerCaseNew.setCurrentItem(0);
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in onCreate, so no count events reach the activity
        // after it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * This runs on the main thread because it sets TextView text. Type 1 updates the unfinished
     * label and any other type updates the finished label. A count above zero is appended, so
     * unEnd 5 gives "未结案件(5)" and 0 leaves the plain label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(JurisdictionCaseNumEvent event) {
        if (event.getType() == 1) {
            tvCaseTab1.setText(event.getUnEnd() > 0 ? "未结案件(" + (event.getUnEnd()) + ")" : "未结案件");
        } else {
            tvEnd2.setText(event.getEnd() > 0 ? "已结案件(" + (event.getEnd()) + ")" : "已结案件");
        }
    }
}
