/*
 * Shows a two-page ViewPager, each page a ContactCaseragment given a "status" argument of "0" or
 * "1", under two header layouts where only the one matching the current page is visible. Swiping
 * (through the page listener) and tapping a header link (through onViewClicked) both keep the
 * header and page in step. Case counts arrive as ExeCaseNumEvent posts on the main thread and
 * rewrite both count labels. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, so counts are only received while it exists.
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
import com.sylavex.lawwisdom.mvp.contactdesk.fragment.ContactCaseragment;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseAttentionActivity extends BaseActivity {
    @BindView(R.id.viewpager_case_new)
    ViewPager viewpagerCaseNew;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_tab1_left_num)
    TextView tvTab1LeftNum;
    @BindView(R.id.tv_tab1_right)
    TextView tvTab1Right;
    @BindView(R.id.ll_tab1_right)
    LinearLayout llTab1Right;

    @BindView(R.id.tv_tab2_left)
    TextView tvTab2Left;
    @BindView(R.id.ll_tab_left)
    LinearLayout llTabLeft;
    @BindView(R.id.tv_tab2_right)
    TextView tvTab2Right;
    @BindView(R.id.tv_tab1_right_num)
    TextView tvTab1RightNum;

    private boolean isShowXiaquanjian;
    private UserInfoBean user;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public final static String IS_A_GROUP_OF_CASES = "is_a_group_of_cases";
    public final static String ISSELECTED_MORE = "select_more";
    public final static String ISSELECTED = "isSelected";
    public String team;
    boolean isSelected = false;
    boolean isAgroupofCase = false;
    boolean isSlecttedMore = false;

    private String groupOwnerId;
    /**
     * Last count received for each status; both start at 0, so a label reads "(0)" until its first
     * event arrives.
     */
    private int numberType0;
    private int numberType1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_attention_new);
        // Binding must come before any use of the annotated fields such as topview below.
        ButterKnife.bind(this);
        // Registered after binding so teamInfo can safely write the count labels as soon as an
        // event is delivered.
        EventBus.getDefault().register(this);
        topview.setFinishActivity(this);
        topview.setRightText("");
        topview.setTitle("代表委员监督案件");
        PLog.i("dev.user", "CaseSearchActivity...");

        ArrayList<String> mTitle = new ArrayList<>();
        mTitle.add("办理中");
        mTitle.add("已办理");
        ContactCaseragment MoreOneCaseFragment = new ContactCaseragment();
        ContactCaseragment HistoryCaseFragment = new ContactCaseragment();
        // The fragment at index 0 gets status "0" and the one at index 1 gets "1", matching the
        // order of the two titles passed to the adapter.
        Bundle MyCasebundle = new Bundle();
        MyCasebundle.putString("status", "0");
        Bundle DoingCasebundle = new Bundle();
        DoingCasebundle.putString("status", "1");
        MoreOneCaseFragment.setArguments(MyCasebundle);
        HistoryCaseFragment.setArguments(DoingCasebundle);
        fragments.add(MoreOneCaseFragment);
        fragments.add(HistoryCaseFragment);
        // The adapter receives titles and fragments as parallel lists, so page index 0 and 1 line
        // up with the header logic below.
        CaseShanghaiPageAdapter CashangHaipt = new CaseShanghaiPageAdapter(getSupportFragmentManager(), mTitle, fragments);
        viewpagerCaseNew.setAdapter(CashangHaipt);
        // Keeps the visible header in line with the page when the user swipes instead of tapping.
        viewpagerCaseNew.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float goPercent, int offSet) {

            }

            @Override
            public void onPageSelected(int pages) {
                // Page 0 shows the first header; any other index, here only page 1, shows the
                // second.
                if (pages == 0) {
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

    /**
     * Both links are bound to this one method, so the view id picks the target page;
     * setCurrentItem also triggers onPageSelected when the page changes, which repeats the same
     * visibility change.
     */
    @OnClick({R.id.ll_tab1_right, R.id.ll_tab_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1_right:
                rlTab2.setVisibility(View.VISIBLE);
                rlTab1.setVisibility(View.GONE);
                viewpagerCaseNew.setCurrentItem(1);
                break;
            case R.id.ll_tab_left:
                rlTab1.setVisibility(View.VISIBLE);
                rlTab2.setVisibility(View.GONE);
                viewpagerCaseNew.setCurrentItem(0);
                break;
            default:
                break;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checking registration first means unregister is only called for a subscriber that is
        // actually registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A type of "0" updates the unfinished count from getUnEnd; any other type, null included,
     * updates the finished count from getEnd. Both labels are rewritten each time, so the
     * untouched one keeps its last value: a type "0" event with unEnd 5 then a type "1" event with
     * end 3 show "(5)" and "(3)".
     */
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
