/*
 * Shows the cases related to one case under five category tabs, with a top title giving the total.
 * onCreate reads the case from the "caseBean" extra, initTab builds one list fragment per category
 * with "(0)" placeholder titles, and getCaseNumber then asks the server for the counts and
 * rewrites the tab titles and the top title. The case's ajbs value is passed to every fragment and
 * to the count request. A right-arrow click steps to the next tab.
 */
package com.sylavex.lawwisdom.mvp.caseMain.correlativeCase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.GetCaseListNumberBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 关联案件
 */

public class CorrelativeCaseActivity extends BaseActivity {

    /**
     * 案件详情
     */
    private CaseDetailBean caseDetailBean;


    @BindView(R.id.tablayout_correlative_case)
    TabLayout tablayoutCorrelativeCase;

    @BindView(R.id.viewpager_correlative_case)
    ViewPager viewpagerCorrelativeCase;

    /**
     * Kept so onDestroy can release the view bindings made in onCreate.
     */
    private Unbinder bind;

    Context mContext;

    private CaseShanghaiPageAdapter caseShanghaiPageAdapter;

    private ArrayList<Fragment> fragments = new ArrayList<>();

    private ArrayList<String> titleDatas;

    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correlative_case_laytout);

        bind = ButterKnife.bind(this);
        mContext = this;
        topview.setTitle("关联案件(0)");
        topview.setFinishActivity(this);

        Intent intent = getIntent();
        // The extra is needed: initTab and getCaseNumber both read caseDetailBean.ajbs right after
        // this.
        if (intent.hasExtra("caseBean")) {
            caseDetailBean = intent.getParcelableExtra("caseBean");
        }
        // initTab has to run before getCaseNumber, because the count callback clears and refills
        // the titleDatas list that initTab creates.
        initTab();

        getCaseNumber();
    }


    public void initTab() {
        titleDatas = new ArrayList<>();
        titleDatas.add("终本案件(0)");
        titleDatas.add("在执案件(0)");
        titleDatas.add("破产案件(0)");
        titleDatas.add("在诉案件(0)");
        titleDatas.add("宣告失踪死亡案件(0)");

        // Type keys line up by index with titleDatas and with the fragments list, so key i, title
        // i and fragment i describe the same tab.
        String[] strings = {"zhongben", "zaizhi", "pochan", "zaishu", "swsz"};

        for (int i = 0; i < strings.length; i++) {
            String string = strings[i];
            Bundle bundle = new Bundle();
            // Each fragment gets its own Bundle holding the same case identifier and its category
            // key.
            bundle.putString("ajbs", caseDetailBean.ajbs);
            bundle.putString("type", string);

            CorrelativeCaseFragmentLeft correlativeCaseFragmentLeft = CorrelativeCaseFragmentLeft.newInstance();
            correlativeCaseFragmentLeft.setArguments(bundle);
            fragments.add(correlativeCaseFragmentLeft);
        }

        caseShanghaiPageAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), (titleDatas), fragments);
        viewpagerCorrelativeCase.setAdapter(caseShanghaiPageAdapter);
        // Tabs take their labels from the pager adapter's titles, so the placeholders stay until
        // the counts arrive.
        tablayoutCorrelativeCase.setupWithViewPager(viewpagerCorrelativeCase);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is set in onCreate; unbinding twice would throw, and it is only done here.
        if (bind != null) {
            bind.unbind();
        }
    }


    /**
     * 获取关联案件数量
     */
    public void getCaseNumber() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", caseDetailBean.ajbs);
        // The case identifier travels in the query string of the GET URL.
        String url = ExecuteConstants.GET_CASES_LIST_NUM + "?ajbs=" + caseDetailBean.ajbs;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<GetCaseListNumberBean>() {
            @Override
            public void onSuccess(GetCaseListNumberBean bean) {
                // The five titles must be re-added in the same order as the fragments so each
                // count lands on its own tab, for example a zhongben count of 3 gives the first
                // tab "终本案件(3)".
                titleDatas.clear();
                try {
                    if (bean.getData() != null) {
                        titleDatas.add("终本案件(" + bean.getData().getZhongben() + ")");
                        titleDatas.add("在执案件(" + bean.getData().getZaizhi() + ")");
                        titleDatas.add("破产案件(" + bean.getData().getPochan() + ")");
                        titleDatas.add("在诉案件(" + bean.getData().getZaisu() + ")");
                        titleDatas.add("宣告失踪死亡案件(" + bean.getData().getShizongsiwang() + ")");
                        topview.setTitle("关联案件(" + bean.getData().getTotal() + ")");
                        caseShanghaiPageAdapter.setPageTitle(titleDatas);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    PLog.d("manny", " getCaseNumber " + e.getMessage());
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                handleError(e);
            }
        }, GetCaseListNumberBean.class);
    }

    @OnClick(R.id.rl_right_arrow)
    public void onViewClicked() {
        int selectedPosition = tablayoutCorrelativeCase.getSelectedTabPosition();
        // Five tabs give positions 0 to 4; from position 2 the arrow selects 3, while at 4, the
        // last tab, it only shows a toast. This limit must change if tabs are added or removed.
        if (selectedPosition < 4) {
            tablayoutCorrelativeCase.getTabAt(selectedPosition + 1).select();
        } else {
            CustomToast.showToast("已到最后一条栏目");
        }
    }
}
