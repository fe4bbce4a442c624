/*
 * Lists assist-check cases in three tabs by status: to submit, in progress, and feedback received.
 * onCreate binds the views, sets the title bar and tab colours, and builds the three fragments in
 * tab order. It gives them, with matching titles, to a FragmentAdapter and then links the tab
 * strip to the pager.
 */
package com.sylavex.lawwisdom.execute.cocheck;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.BaseActivity;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.execute.cocheck.fragment.CoCheckChulizhongFragment;
import com.sylavex.lawwisdom.execute.cocheck.fragment.CoCheckDaiTiJiaoFragment;
import com.sylavex.lawwisdom.execute.cocheck.fragment.CoCheckYiFanKuiFragment;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

/**
 * 支付宝协查（通过人脸核验后进入）：待提交、处理中、已反馈三个页签
 */
public class CoCheckCaseActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viewpager_infor_activity);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        topview.setTitle("支付宝协查");
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new CoCheckDaiTiJiaoFragment());
        fragments.add(new CoCheckChulizhongFragment());
        fragments.add(new CoCheckYiFanKuiFragment());
        // Titles are matched to fragments by position, so this array must follow the order of the
        // list above.
        viewpager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"待提交", "处理中", "已反馈"}));
        // A limit of 2 keeps pages within two steps of the current one. With three pages, that
        // covers every page from any tab, so all three fragments stay created and switching tabs
        // does not rebuild a list.
        viewpager.setOffscreenPageLimit(2);
        tab.setViewPager(viewpager);
    }
}
