/*
 * Runs the learning-and-training screen. A three-tab bar swaps the course, online-test and
 * statistics fragments into the frame container, and the title bar's right-hand text launches a
 * separate entry point with a Base64-encoded user token. The activity is registered on the default
 * EventBus from onCreate until onDestroy. During that time it reacts to two messages: one
 * reselects the first tab, the other hides or shows the tab bar. Back presses are ignored while
 * the online-test fragment reports type 1. The bound view fields are only usable after the
 * ButterKnife.bind call in onCreate.
 */
package com.sylavex.lawwisdom.mvp.learningtraining;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.FreshtoCourseListBean;
import com.sylavex.lawwisdom.mvp.learningtraining.bean.HideShowTabBarMsg;
import com.sylavex.lawwisdom.mvp.learningtraining.fragment.CourseFragment;
import com.sylavex.lawwisdom.mvp.learningtraining.fragment.DatastatisticsFragment;
import com.sylavex.lawwisdom.mvp.learningtraining.fragment.TheonlinetestFragment;
import com.sylavex.lawwisdom.mvp.learningtraining.util.FragmentUtils;
import com.sylavex.lawwisdom.utils.AndroidBug5497Workaround;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;
import com.melvinex.android.zgydzx.utils.EntranceUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LearnintrainingActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    /**
     * Holds this activity so the anonymous listeners below can pass it where a Context is needed.
     */
    Context mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //键盘不挡最底下布局信息
        AndroidBug5497Workaround.assistActivity(this);
        //沉浸式状态栏
        int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().addFlags(flag);
        // The layout must be inflated before ButterKnife.bind runs, because binding looks up every
        // field's view by id in that layout and fails if one is missing.
        setContentView(R.layout.activity_learnintraining);
        mActivity = this;
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Needs the bound tablayout, topview and llBar, so it must come after bind.
        inittablayout();
        topview.setRightText("往期内容");
        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins court id and user id with "##", for example court 12 and user 345 give
                // "12##345". Base64.DEFAULT also appends a line break to the encoded string that
                // is passed on.
                String token = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId()+"##"+ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                PLog.i("rowan"," token = "+token);
                // Any Throwable from the launch is caught and printed, so a failed start leaves
                // this screen open without a message.
                try {
                    EntranceUtil.StartApp(mActivity, Base64.encodeToString(token.getBytes(), Base64.DEFAULT));
                    PLog.i("rowan","Base64 token = "+Base64.encodeToString(token.getBytes(), Base64.DEFAULT));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

        private void inittablayout() {
            TabLayout.Tab tab1=tablayout.newTab().setCustomView(setItem("课程学习",R.drawable.course_selector));
            tablayout.addTab(tab1);
            TabLayout.Tab tab3=tablayout.newTab().setCustomView(setItem("在线考试",R.drawable.onlinelearning_selector));
            tablayout.addTab(tab3);
            TabLayout.Tab tab4=tablayout.newTab().setCustomView(setItem("数据统计",R.drawable.datastatistics_selector));
            tablayout.addTab(tab4);
            FragmentUtils.addFragment(getSupportFragmentManager(),CourseFragment.class,R.id.fl);
            tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions follow the order tabs were added: 0 courses, 1 online test, 2
                    // statistics. Only position 1 hides topview and llBar; the other two restore
                    // them, so leaving the test tab brings the bars back.
                    int position=tab.getPosition();
                    switch (position){
                        case 0:
                            topview.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.VISIBLE);
                            FragmentUtils.addFragment(getSupportFragmentManager(),CourseFragment.class,R.id.fl);
                            Utils.um(mActivity,"学习培训-课程学习");
                            break;
                        case 1:
                            FragmentUtils.addFragment(getSupportFragmentManager(),TheonlinetestFragment.class,R.id.fl);
                            topview.setVisibility(View.GONE);
                            llBar.setVisibility(View.GONE);
                            Utils.um(mActivity,"学习培训-在线考试");
                            break;
                        case 2:
                            topview.setVisibility(View.VISIBLE);
                            llBar.setVisibility(View.VISIBLE);
                            FragmentUtils.addFragment(getSupportFragmentManager(),DatastatisticsFragment.class,R.id.fl);
                            Utils.um(mActivity,"学习培训-数据统计");
                            break;
                    }
                }
                // Left empty, so tapping the already selected tab does not reload its fragment.
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }
                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

        }

      /**
       * The inflated view has no parent, so the root's layout parameters from tablayout_item are
       * not applied until TabLayout attaches it. The image argument is a drawable resource id.
       */
      public View setItem(String tv, Integer image){
            View viewItem = LayoutInflater.from(this).inflate(R.layout.tablayout_item, null);
          TextView textView = (TextView) viewItem.findViewById(R.id.tv_tablayout);
          ImageView imageView = (ImageView) viewItem.findViewById(R.id.iv_tablayout);
          textView.setText(tv);
          imageView.setImageResource(image);
          return viewItem;
      }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(FreshtoCourseListBean teamsInfo) {
        PLog.i("kim.lee","FreshtoCourseListBean..........");
        tablayout.getTabAt(0).select();
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in onCreate; otherwise the bus would keep
        // delivering to, and referencing, the destroyed activity.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Reads a static value from TheonlinetestFragment. Type 1 swallows the back key; any other
        // value falls through to the default behaviour.
        int type = TheonlinetestFragment.getType();
        if (type == 1){
            // 类型为 1 时不响应返回键
            return;
        }
        super.onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hideShowTabBar(HideShowTabBarMsg hideShowTabBarMsg) {
        PLog.d("hideShowTabBar..........");
        if (hideShowTabBarMsg.getType().equals("隐藏")){
            tablayout.setVisibility(View.GONE);
        }
        else if(hideShowTabBarMsg.getType().equals("展示")){
            tablayout.setVisibility(View.VISIBLE);
        }
    }
}
