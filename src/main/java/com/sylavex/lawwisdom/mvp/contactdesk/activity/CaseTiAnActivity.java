/*
 * Shows two case lists, one per status, in a two-page ViewPager under a header with two tab rows,
 * and shows a count beside each tab. onCreate binds the views, registers on the default EventBus
 * and gives each page fragment a "status" argument of "0" or "1". Swiping and tapping a tab both
 * switch which header row is visible. Count events arrive on the main thread through teamInfo, and
 * onDestroy unregisters so no later event reaches this activity.
 */
package com.sylavex.lawwisdom.mvp.contactdesk.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.mvp.contactdesk.event.ExeCaseNumEvent;
import com.sylavex.lawwisdom.mvp.contactdesk.fragment.TiAnCaseragment;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseTiAnActivity extends BaseActivity {
    public static final String ISSELECTED = "isSelected";
    public static final String ISSELECTED_MORE = "select_more";
    public static final String IS_A_GROUP_OF_CASES = "is_a_group_of_cases";
    private String groupOwnerId;
    private boolean isShowXiaquanjian;

    @BindView(R.id.ll_tab1_right)
    LinearLayout llTab1Right;

    @BindView(R.id.ll_tab_left)
    LinearLayout llTabLeft;
    /**
     * Latest counts for the first and second tab; both start at 0, and each event updates only one
     * of them, so the other keeps its last value.
     */
    private int numberType0;
    private int numberType1;

    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;

    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    public String team;

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;

    @BindView(R.id.tv_tab1_left)
    TextView tvTab1Left;

    @BindView(R.id.tv_tab1_left_num)
    TextView tvTab1LeftNum;

    @BindView(R.id.tv_tab1_right)
    TextView tvTab1Right;

    @BindView(R.id.tv_tab1_right_num)
    TextView tvTab1RightNum;

    @BindView(R.id.tv_tab2_left)
    TextView tvTab2Left;

    @BindView(R.id.tv_tab2_right)
    TextView tvTab2Right;
    private UserInfoBean user;

    @BindView(R.id.viewpager_case_new)
    ViewPager viewpagerCaseNew;
    boolean isSelected = false;
    boolean isAgroupofCase = false;
    boolean isSlecttedMore = false;
    /**
     * List order fixes the page index: index 0 is the status "0" fragment and index 1 the status
     * "1" fragment, matching the tab labels and the pages chosen in onViewClicked.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_search_notice_new);
        ButterKnife.bind(this);
        // Registered only after binding, so a delivered event can already write to the count
        // TextViews.
        EventBus.getDefault().register(this);
        this.topview.setFinishActivity(this);
        this.topview.setRightText("");
        this.topview.setTitle("代表建议/委员提案");
        ArrayList<String> tabs = new ArrayList<>();
        tabs.add("办理中");
        tabs.add("已办理");
        // Both pages use the same fragment class and differ only in their "status" argument, "0"
        // for page 0 and "1" for page 1.
        TiAnCaseragment tiAnCaseragment0 = new TiAnCaseragment();
        TiAnCaseragment tiAnCaseragment1 = new TiAnCaseragment();
        Bundle bundle0 = new Bundle();
        bundle0.putString("status", "0");
        Bundle bundle1 = new Bundle();
        bundle1.putString("status", "1");
        tiAnCaseragment0.setArguments(bundle0);
        tiAnCaseragment1.setArguments(bundle1);
        this.fragments.add(tiAnCaseragment0);
        this.fragments.add(tiAnCaseragment1);
        CaseShanghaiPageAdapter fragAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), tabs, this.fragments);
        this.viewpagerCaseNew.setAdapter(fragAdapter);
        // Keeps the header in step with swipes; a tab tap sets the same visibilities itself before
        // changing page, so both paths end in the same state.
        this.viewpagerCaseNew.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one header row is visible: rlTab1 for page 0, rlTab2 for any other page.
                if (position == 0) {
                    CaseTiAnActivity.this.rlTab1.setVisibility(View.VISIBLE);
                    CaseTiAnActivity.this.rlTab2.setVisibility(View.GONE);
                } else {
                    CaseTiAnActivity.this.rlTab2.setVisibility(View.VISIBLE);
                    CaseTiAnActivity.this.rlTab1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * ll_tab1_right shows the second header row and moves to page 1; ll_tab_left does the reverse
     * for page 0; any other id is ignored.
     */
    @OnClick({R.id.ll_tab1_right, R.id.ll_tab_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1_right:
                this.rlTab2.setVisibility(View.VISIBLE);
                this.rlTab1.setVisibility(View.GONE);
                this.viewpagerCaseNew.setCurrentItem(1);
                return;
            case R.id.ll_tab_left:
                this.rlTab1.setVisibility(View.VISIBLE);
                this.rlTab2.setVisibility(View.GONE);
                this.viewpagerCaseNew.setCurrentItem(0);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so teardown does not depend on registration having happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(ExeCaseNumEvent data) {
        // Type "0" updates the first count from the not-ended total; any other type, null
        // included, updates the second from the ended total. Example: an event of type "1" with 5
        // ended, then one of type "0" with 3 not ended, shows "(3)" and "(5)".
        if ("0".equals(data.getType())) {
            this.numberType0 = data.getUnEnd();
        } else {
            this.numberType1 = data.getEnd();
        }
        this.tvTab1LeftNum.setText("(" + this.numberType0 + ")");
        this.tvTab1RightNum.setText("(" + this.numberType1 + ")");
    }
}
