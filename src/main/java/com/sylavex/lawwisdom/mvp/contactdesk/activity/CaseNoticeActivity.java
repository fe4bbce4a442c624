/*
 * Shows contact-activity notices in two ViewPager pages, with one MyNoticeFragment per status and
 * a custom tab header above them. Page swipes and tab clicks both keep exactly one of the two
 * header layouts visible, matching the current page. The count for each tab arrives as an
 * ExeCaseNumEvent posted on the EventBus. The activity subscribes to that bus from onCreate until
 * onDestroy and writes the counts into the tab labels.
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
import com.sylavex.lawwisdom.mvp.contactdesk.fragment.MyNoticeFragment;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseNoticeActivity extends BaseActivity {

    public static final String ISSELECTED = "isSelected";
    public static final String ISSELECTED_MORE = "select_more";
    public static final String IS_A_GROUP_OF_CASES = "is_a_group_of_cases";

    private UserInfoBean user;
    private boolean isShowXiaquanjian;
    boolean isSelected = false;
    boolean isAgroupofCase = false;
    boolean isSlecttedMore = false;
    public String team;
    private String groupOwnerId;//群主ID
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.ll_tab_left)
    LinearLayout llTabLeft;
    @BindView(R.id.tv_tab1_left)
    TextView tvTab1Left;
    @BindView(R.id.tv_tab1_left_num)
    TextView tvTab1LeftNum;
    @BindView(R.id.ll_tab1_right)
    LinearLayout llTab1Right;
    @BindView(R.id.tv_tab1_right)
    TextView tvTab1Right;
    @BindView(R.id.tv_tab1_right_num)
    TextView tvTab1RightNum;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.tv_tab2_left)
    TextView tvTab2Left;
    @BindView(R.id.tv_tab2_right)
    TextView tvTab2Right;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.viewpager_case_new)
    ViewPager viewpagerCaseNew;
    /**
     * Page order: index 0 holds the status "0" fragment and index 1 holds the status "1" fragment,
     * matching the title list and the tab handling below.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * The last count received for each tab, kept so that one event can update its own label
     * without blanking the other.
     */
    private int numberType0;
    private int numberType1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_search_notice_new);
        ButterKnife.bind(this);
        // Registered as the screen is created; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        topview.setFinishActivity(this);
        topview.setRightText("");
        topview.setTitle("代表委员联络活动");

        // Titles for the in-effect and expired pages, in the same order as the fragments.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("生效中");
        titles.add("已过期");

        MyNoticeFragment myNoticeFragment1 = new MyNoticeFragment();
        MyNoticeFragment myNoticeFragment2 = new MyNoticeFragment();
        // Each fragment reads its status from these arguments, so the two pages differ only by "0"
        // and "1".
        Bundle b1 = new Bundle();
        b1.putString("status", "0");
        Bundle b2 = new Bundle();
        b2.putString("status", "1");

        myNoticeFragment1.setArguments(b1);
        myNoticeFragment2.setArguments(b2);

        fragments.add(myNoticeFragment1);
        fragments.add(myNoticeFragment2);

        CaseShanghaiPageAdapter mAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), titles, fragments);
        viewpagerCaseNew.setAdapter(mAdapter);
        viewpagerCaseNew.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }


            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 shows the second header; the pager holds two pages.
                if (position == 0) {
                    rlTab1.setVisibility(View.VISIBLE);
                    rlTab2.setVisibility(View.GONE);

                } else {
                    rlTab2.setVisibility(View.VISIBLE);
                    rlTab1.setVisibility(View.GONE);
                }
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.ll_tab1_right, R.id.ll_tab_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_left:
                rlTab1.setVisibility(View.VISIBLE);
                rlTab2.setVisibility(View.GONE);
                // Header visibility is also set directly, because setCurrentItem fires
                // onPageSelected only when the page actually changes.
                viewpagerCaseNew.setCurrentItem(0);
                break;
            case R.id.ll_tab1_right:
                rlTab2.setVisibility(View.VISIBLE);
                rlTab1.setVisibility(View.GONE);
                viewpagerCaseNew.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering count events to a destroyed activity
        // whose views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(ExeCaseNumEvent event) {
        if ("0".equals(event.getType())) {
            numberType0 = event.getUnEnd();
        } else {
            numberType1 = event.getEnd();
        }

        tvTab1LeftNum.setText("(" + numberType0 + ")");
        tvTab1RightNum.setText("(" + numberType1 + ")");
    }


}
