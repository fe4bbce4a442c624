/*
 * Hosts the assist screen: a ViewPager with a police-assist page, a grid-assist page or both,
 * chosen from saved permission flags, plus an add button. When the launching Intent carries an
 * "ajbs" extra, every onResume fetches that case's detail into bean. The add button then opens
 * BeExcuterListActivity with bean and the forwarded extras, fetching first if bean is still null.
 * Without "ajbs" the add button opens RewardCaseSelecteActivity instead. The presenter reports the
 * grid assist code, and receiving it triggers the police assist code request.
 */
package com.sylavex.lawwisdom.mvp.command.myassist;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.lawwisdom.mvp.command.myassist.police.PoliceAssistFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.reward.caseSelect.RewardCaseSelecteActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*****
 *  执行协作页面
 */
public class MyAssistActivity extends MvpActivity<MyAssistPersenter> implements MyAssistContract.View {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 mTabs;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.iv_add_assist)
    ImageView ivAddAssist;
    FragmentAdapter mFragmentAdapter;
    Resources mRes;
    /*****
     * 存放Fragment
     *
     */
    ArrayList<Fragment> mLists;
    /**
     * Filled by the presenter callbacks below; the police code is requested only after the grid
     * code has arrived.
     */
    String mGridAssistCode;
    String mPoliceAssistCode;


    /**
     * Case detail cached from the last successful GET_CASE_DETAIL response with non-null data;
     * while it is null, the add button fetches before navigating.
     */
    CaseDetailBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_assist);
        ButterKnife.bind(this);
        topview.setTitle("执行协作");
        topview.setFinishActivity(this);
        mRes = getResources();
        mTabs.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        mTabs.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        mTabs.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        // mLists must exist before initView, which fills it with the pages.
        mLists = new ArrayList<>();
        initView();
    }

    @Override
    protected MyAssistPersenter createPresenter() {
        return new MyAssistPersenter(this);
    }

    @Override
    public void getGridAssistCode(String gridAssistCode) {
        this.mGridAssistCode = gridAssistCode;
        // Chaining the police request here fixes the order: grid code first, then police code.
        mvpPresenter.getPoliceAssistCode("policeAssist");
    }

    @Override
    public void getPoliceAssistCode(String policeAssistCode) {
        this.mPoliceAssistCode = policeAssistCode;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume with isTo false: no dialog and no navigation, only a refresh
        // of bean.
        if (getIntent().hasExtra("ajbs")) {
            http(getIntent().getStringExtra("ajbs"), false);
        }
    }

    @OnClick(R.id.iv_add_assist)
    void add_assist() {
        // With a case id and a cached bean it navigates directly. With a case id but no bean,
        // http(..., true) fetches and navigates on success. Without a case id it opens the case
        // picker with assistType "1".
        if (getIntent().hasExtra("ajbs")) {
            if (bean == null) {
                http(getIntent().getStringExtra("ajbs"), true);
            } else {
                PLog.i("案件表示");
                // Extras are copied from this activity's own Intent, so any that are absent arrive
                // as null strings.
                Intent intent = new Intent(getApplicationContext(), BeExcuterListActivity.class);
                intent.putExtra("ajbs", getIntent().getStringExtra("ajbs"));
                intent.putExtra("ah", getIntent().getStringExtra("ah"));
                intent.putExtra("bean", bean);
                intent.putExtra("isSingle", getIntent().getStringExtra("isSingle"));
                intent.putExtra("isReward", getIntent().getStringExtra("isReward"));
                intent.putExtra("position", getIntent().getStringExtra("position"));
                intent.putExtra("assistType", getIntent().getStringExtra("assistType"));
                intent.putExtra("isMessage", getIntent().getStringExtra("isMessage"));
                startActivity(intent);
            }
        } else {
            PLog.i("无案件表示");
            Intent intent = new Intent(MyAssistActivity.this, RewardCaseSelecteActivity.class);
            intent.putExtra("assistType", "1");
            startActivity(intent);
        }
    }


    /**
     * Posts the case id to GET_CASE_DETAIL. isTo decides whether a progress dialog is shown and
     * whether success navigates, and disDialog runs on both outcomes even when no dialog was
     * shown. A success with null data leaves bean unchanged and does not navigate.
     */
    void http(String ajbs, boolean isTo) {
        if (isTo)
            showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean data) {
                disDialog();
                if (null != data.data) {
                    bean = data.data;
                    // Only the add-button path navigates; the onResume refresh only stores bean.
                    if (isTo) {
                        PLog.i("案件表示");
                        Intent intent = new Intent(getApplicationContext(), BeExcuterListActivity.class);
                        intent.putExtra("ajbs", getIntent().getStringExtra("ajbs"));
                        intent.putExtra("ah", getIntent().getStringExtra("ah"));
                        intent.putExtra("bean", bean);
                        intent.putExtra("isSingle", getIntent().getStringExtra("isSingle"));
                        intent.putExtra("isReward", getIntent().getStringExtra("isReward"));
                        intent.putExtra("position", getIntent().getStringExtra("position"));
                        intent.putExtra("assistType", getIntent().getStringExtra("assistType"));
                        intent.putExtra("isMessage", getIntent().getStringExtra("isMessage"));
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * Picks pages from three saved flags, each read as "" when missing. Example: gongAn "yes",
     * wanggeSc "no" and wanggeTb "yes" give two tabs, police then grid, with the title 执行协作.
     * Police only hides the tab strip and the add button; grid only hides the strip and sets the
     * title from the court id. Any other combination, such as all flags missing, adds no pages and
     * leaves the pager empty.
     */
    private void initView() {
        String gongAn = SpUtils.getString("gongAn", "");
        String wanggeSc = SpUtils.getString("wanggeSc", "");
        String wanggeTb = SpUtils.getString("wanggeTb", "");
        List<String> tabNames = new ArrayList<>();
        if (gongAn.equals("yes") && wanggeSc.equals("no") && wanggeTb.equals("no")) {
            tabNames.add("公安协助");
            topview.setTitle("公安协助");
            mTabs.setVisibility(View.GONE);
            mLists.add(PoliceAssistFragment.newInstance());
            ivAddAssist.setVisibility(View.GONE);
        } else if (gongAn.equals("yes") && (wanggeSc.equals("yes") || wanggeTb.equals("yes"))) {
            tabNames.add("公安协助");
            tabNames.add("网格协助");
            topview.setTitle("执行协作");
            mLists.add(PoliceAssistFragment.newInstance());
            mLists.add(GridAssistTypeFragment.newInstance());
        } else if (gongAn.equals("no") && (wanggeSc.equals("yes") || wanggeTb.equals("yes"))) {
            tabNames.add("网格协助");
            // The court id "3020" gets a different title; this branch reads the stored user's
            // court without null checks.
            if ("3020".equals(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId())) {
                topview.setTitle("网格陪执");
            } else {
                topview.setTitle("网格协助");
            }
            mTabs.setVisibility(View.GONE);
            mLists.add(GridAssistTypeFragment.newInstance());
        }
        // Titles are added in the same order as mLists, so title i labels page i in the adapter.
        String[] tabs = new String[tabNames.size()];
        for (int i = 0; i < tabNames.size(); i++) {
            tabs[i] = tabNames.get(i);
        }
        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mLists, tabs);
        mViewpager.setAdapter(mFragmentAdapter);
        mTabs.setViewPager(mViewpager);
    }
}
