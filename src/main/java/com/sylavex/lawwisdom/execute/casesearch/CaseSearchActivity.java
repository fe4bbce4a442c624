/*
 * Hosts two case-list pages, unfinished and finished, in a NoScrollViewPager under a tab row.
 * onCreate reads the logged-in user from ContextApplicationLike and the launch Intent's extras,
 * then decides whether the title bar offers the jurisdiction-cases button. It copies the extras
 * into one argument Bundle per CaseUnEndFragment before handing both fragments to
 * CaseShanghaiPageAdapter. Page index 0 is the unfinished list and index 1 the finished list, and
 * the page listener, the tab clicks and the indicator toggling all rely on that order. Case counts
 * reach the tab labels through an EventBus subscription that runs from onCreate to onDestroy.
 */
package com.sylavex.lawwisdom.execute.casesearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExeCaseNumEvent;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.mvp.login.ExecuteLoginBean;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.NoScrollViewPager;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseSearchActivity extends BaseActivity {
    @BindView(R.id.viewpager_case_new)
    NoScrollViewPager viewpagerCaseNew;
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
    @BindView(R.id.iv_case_tab1)
    ImageView ivCaseTab1;
    @BindView(R.id.tv_case_tab2)
    TextView tvCaseTab2;
    @BindView(R.id.ll_end)
    LinearLayout llEnd;
    @BindView(R.id.ll_end_un)
    LinearLayout llEndUn;
    @BindView(R.id.rl_tab)
    RelativeLayout rlTab;

    /**
     * Flags read from the Intent in onCreate, each staying false when its extra is missing.
     * isSelected, isAgroupofCase, isShRemark, isShYichamingChaChang and isSlecttedMore are copied
     * into both fragment Bundles, while isNode and isCaseNode only change this screen.
     */
    boolean isSelected = false;
    boolean isNode = false;
    boolean isCaseNode = false;
    boolean isAgroupofCase = false;
    boolean isShRemark = false;
    boolean isShYichamingChaChang = false;
    boolean isSlecttedMore = false;
    /**
     * Keys used both to read this activity's Intent extras and to write the fragments' argument
     * Bundles.
     */
    public static final String ISSELECTED_MORE = "select_more";
    public static final String IS_A_GROUP_OF_CASES = "is_a_group_of_cases";
    public static final String IS_SH_REMARK = "is_sh_remark";
    public static final String IS_SH_YICHAMING_CAICHAN = "is_sh_yichaming_caichan";
    public static final String ISSELECTED = "isSelected";
    public static final String ISNODE = "isNode";
    public static final String ISCASENODE = "isCaseNode";
    public String team;
    private String ispropertyquery;
    private Context mContext;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ExecuteLoginBean.UserInfoBean user;
    /**
     * Set when any authority of the logged-in user equals xiaquanjian, ignoring case.
     */
    private boolean isShowXiaquanjian;
    private String zxcs;
    private String groupOwnerId;
    /**
     * Stays empty unless the meet extra is passed; only the value 1 suppresses the
     * jurisdiction-cases button.
     */
    private String meet = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_search_new);
        ButterKnife.bind(this);
        //注册Eventbus
        EventBus.getDefault().register(this);
        topview.setFinishActivity(this);
        topview.setRightText("");
        mContext = this;
        PLog.i("dev.tester", "CaseSearchActivity...");
        user = ContextApplicationLike.getExecueUserInfo().getUser_info();

        if (getIntent().hasExtra("title")) {
            String title = getIntent().getStringExtra("title");
            topview.setTitle(title);
        }
        if (getIntent().hasExtra("meet")) {
            meet = getIntent().getStringExtra("meet");
        }

        //是否有管辖案件按钮
        List<ExecuteLoginBean.UserInfoBean.AuthoritiesBean> authorities = ContextApplicationLike.getExecueUserInfo().getUser_info().getAuthorities();
        // Scans every authority without stopping at a match; a null or empty list leaves the flag
        // false.
        if (authorities != null && authorities.size() > 0) {
            for (int i = 0; i < authorities.size(); i++) {
                if ("xiaquanjian".equalsIgnoreCase(authorities.get(i).getAuthority())) {
                    isShowXiaquanjian = true;
                }
            }
        }

        if(isShowXiaquanjian){//有管辖案件按钮
            // Worked case: court grade 2 with no meet extra shows the button, while grade 3 or
            // meet equal to 1 clears the text and attaches no listener.
            if((user.getCourt().getGrade() != 3) && !"1".equals(meet)){
                topview.setRightText("辖区案件");
                topview.setRightMenuListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CaseSearchActivity.this, CaseAreaActivity.class));
                        Utils.um(mContext, "辖区案件");
                    }
                });
            }else{
                topview.setRightText("");
            }
        }else{
            topview.setRightText("");
        }

        // Each extra is read only when present, so a missing key keeps the field's initial value.
        if (getIntent().hasExtra(ISSELECTED)) {
            isSelected = getIntent().getBooleanExtra(ISSELECTED, false);
        }
        if (getIntent().hasExtra("zxcs")) {
            zxcs = getIntent().getStringExtra("zxcs");
        }
        if (getIntent().hasExtra(IS_A_GROUP_OF_CASES)) {
            isAgroupofCase = getIntent().getBooleanExtra(IS_A_GROUP_OF_CASES, false);
        }
        if (getIntent().hasExtra(IS_SH_REMARK)) {
            isShRemark = getIntent().getBooleanExtra(IS_SH_REMARK, false);
        }
        if (getIntent().hasExtra(IS_SH_YICHAMING_CAICHAN)) {
            isShYichamingChaChang = getIntent().getBooleanExtra(IS_SH_YICHAMING_CAICHAN, false);
        }
        if (getIntent().hasExtra("team")) {
            team = getIntent().getStringExtra("team");
        }
        if (getIntent().hasExtra("groupOwner")) {
            groupOwnerId = getIntent().getStringExtra("groupOwner");
        }
        if (getIntent().hasExtra(ISSELECTED_MORE)) {
            isSlecttedMore = getIntent().getBooleanExtra(ISSELECTED_MORE, false);
        }
        if (getIntent().hasExtra("ispropertyquery")) {
            ispropertyquery = getIntent().getStringExtra("ispropertyquery");
        }

        // Title overrides run in a fixed order: the title extra, then property query, then team,
        // then case-selection mode at the end of onCreate. The last one that matches sets the
        // title.
        if (!TextUtils.isEmpty(ispropertyquery)) {
            rlTab.setVisibility(View.GONE);
            topview.setRightText("");
            topview.setTitle("已查明财产");
        }
        if (!TextUtils.isEmpty(team)) {
            topview.setRightText("");
            topview.setTitle("团队案件");
        }
        // Titles go to the adapter in the same order as fragments: index 0 unfinished, index 1
        // finished.
        ArrayList<String> mTitleList = new ArrayList<>();
        mTitleList.add("未结案件");
        mTitleList.add("已结案件");
        // Both pages use the same fragment class; only their argument Bundles differ, chiefly
        // caseType and, for the finished page, the optional jdcj value.
        CaseUnEndFragment unEndFragment = new CaseUnEndFragment();
        CaseUnEndFragment endFragment = new CaseUnEndFragment();
        Bundle unEndBundle = new Bundle();
        unEndBundle.putBoolean(ISSELECTED, isSelected);
        unEndBundle.putBoolean(ISSELECTED_MORE, isSlecttedMore);
        unEndBundle.putBoolean(IS_A_GROUP_OF_CASES, isAgroupofCase);
        unEndBundle.putBoolean(IS_SH_REMARK, isShRemark);
        unEndBundle.putBoolean(IS_SH_YICHAMING_CAICHAN, isShYichamingChaChang);
        unEndBundle.putString("team", team);
        unEndBundle.putString("zxcs", zxcs);
        unEndBundle.putString("groupOwner", groupOwnerId);
        if (!TextUtils.isEmpty(ispropertyquery)) {
            unEndBundle.putString("ispropertyquery", ispropertyquery);
        }
        // userType is 2 when a non-empty team extra is present and 0 otherwise, and the same rule
        // is applied to both Bundles.
        if (!TextUtils.isEmpty(team)) {
            unEndBundle.putString("userType", "2");
        } else {
            unEndBundle.putString("userType", "0");
        }
        unEndBundle.putString("caseType", "0");   //0:为未结案件
        Bundle endBundle = new Bundle();
        endBundle.putBoolean(ISSELECTED, isSelected);
        endBundle.putBoolean(ISSELECTED_MORE, isSlecttedMore);
        endBundle.putBoolean(IS_A_GROUP_OF_CASES, isAgroupofCase);
        endBundle.putBoolean(IS_SH_REMARK, isShRemark);
        endBundle.putBoolean(IS_SH_YICHAMING_CAICHAN, isShYichamingChaChang);
        endBundle.putString("team", team);
        endBundle.putString("zxcs", zxcs);
        if (!TextUtils.isEmpty(ispropertyquery)) {
            endBundle.putString("ispropertyquery", ispropertyquery);
        }
        if (!TextUtils.isEmpty(team)) {
            endBundle.putString("userType", "2");
        } else {
            endBundle.putString("userType", "0");
        }
        endBundle.putString("caseType", "1");   //1:为已结案件
        endBundle.putString("groupOwner", groupOwnerId);
        // The presence of the ISNODE extra alone, even with the value false, disables swiping and
        // adds jdcj 0 to the finished page's arguments. This runs before setArguments, so the
        // value still reaches the fragment.
        if (getIntent().hasExtra(ISNODE)) {
            isNode = getIntent().getBooleanExtra(ISNODE, false);
            viewpagerCaseNew.setCanScrollble(false);
            endBundle.putString("jdcj", "0");
        }
        // Arguments are attached before the fragments reach the adapter and fragment manager,
        // since a Fragment's arguments cannot be replaced once its state has been saved.
        unEndFragment.setArguments(unEndBundle);
        endFragment.setArguments(endBundle);
        fragments.add(unEndFragment);
        fragments.add(endFragment);

        // 初始化ViewPager页面适配器
        CaseShanghaiPageAdapter mAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(),
                mTitleList, fragments);
        viewpagerCaseNew.setAdapter(mAdapter);
        // Keeps the tab indicator in step with swipes: position 0 shows rlTab1, and any other
        // position shows rlTab2.
        viewpagerCaseNew.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    rlTab1.setVisibility(View.VISIBLE);
                    rlTab2.setVisibility(View.GONE);
                } else {
                    rlTab2.setVisibility(View.VISIBLE);
                    rlTab1.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Case-selection mode runs after every earlier setting, so its title and hidden right menu
        // override the jurisdiction button and any earlier title.
        if (getIntent().hasExtra(ISCASENODE)) {
            isCaseNode = getIntent().getBooleanExtra(ISCASENODE, false);
            if (isCaseNode) {
                topview.setTitle("案件选择");
                topview.setmRightMenuVisable(false);
            }
        }


    }

    /**
     * Tab taps switch the indicator and move the pager; when the page actually changes,
     * onPageSelected applies the same visibility again.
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
        //解除注册
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Type 0 updates the unfinished label from getUnEnd, and any other type updates tvEnd2 from
     * getEnd. A count of 0 or less shows the bare label; for example, type 0 with unEnd 7 gives
     * 未结案件(7).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(ExeCaseNumEvent exeCaseNumEvent) {
        if (exeCaseNumEvent.getType() == 0) {
            tvCaseTab1.setText((exeCaseNumEvent.getUnEnd() > 0) ? "未结案件(" + exeCaseNumEvent.getUnEnd() + ")" : "未结案件");
        } else {
            tvEnd2.setText((exeCaseNumEvent.getEnd() > 0) ? "已结案件(" + exeCaseNumEvent.getEnd() + ")" : "已结案件");
        }
    }


}
