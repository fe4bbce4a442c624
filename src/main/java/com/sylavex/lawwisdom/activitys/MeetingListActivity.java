/*
 * Shows meeting lists as swipeable pages under a tab bar, adding a third page for ended meetings
 * only when a stored boolean flag is set. onCreate binds views and registers with EventBus. It
 * then builds matching title and fragment lists, attaches them through a pager adapter, links tab
 * and page selection in both directions, and opens the page named by the optional "state" extra.
 * Finally it posts an empty request to the mark-as-read endpoint and ignores the reply. Two bottom
 * buttons start the appointment or instant meeting screens, and the view-interface callbacks have
 * empty bodies.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.MeetingListView;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.events.AppointmentMeetEvent;
import com.sylavex.lawwisdom.events.MeetingListEvent;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.MeetingFinishFragment;
import com.sylavex.lawwisdom.fragments.NewAppointmentMeetFragment;
import com.sylavex.lawwisdom.fragments.NewMeetingFragment;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MeetingListActivity extends BaseActivity implements MeetingListView {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.commit_appointment)
    TextView commitAppointment;

    @BindView(R.id.immed_meeting)
    TextView immedMeeting;

    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;

    @BindView(R.id.tablayout_commiss_left)
    CommonTabLayout tablayoutCommissLeft;
    /**
     * Tab titles; must have one entry per fragment in mLists because the tab entries, the adapter
     * and the pager all index both by the same position.
     */
    private String[] mTitles;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    private CommissPagerAdapter mAdapter;
    private Context mContext;

    /**
     * Requested start page from the intent: "going", "waiting" or "finish", compared ignoring
     * case; stays "going" when the extra is missing.
     */
    private String state = "going";

    /**
     * Read once in onCreate; true adds the ended-meetings page and enables the three-way state
     * mapping below.
     */
    private boolean canIDoThis = false;
    ArrayList<Fragment> mLists;
    Resources mRes;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meeting_list_activity);
        // Binding must follow setContentView because the binder searches the inflated window
        // views.
        ButterKnife.bind(this);

        // Paired with unregister in onDestroy; EventBus rejects a subscriber without @Subscribe
        // methods, which the two empty handlers below provide.
        EventBus.getDefault().register(this);
        topview.setFinishActivity(this);
        mRes = getResources();
        Intent intent = getIntent();
        // Only a present extra replaces the default; an extra stored with a null value leaves
        // state null.
        if(intent.hasExtra("state")){
            state = intent.getStringExtra("state");
        }
        List<String> list = new ArrayList<>();
        mLists = new ArrayList<>();
        // Falls back to false when nothing is stored, which gives the two-page layout.
        canIDoThis = AESSPUtils.getBoolean(Constants.CANI_DO_THIS, false);
        PLog.i("ze.zhang", "canIdoThis" + canIDoThis);
        if (canIDoThis) {
            mTitles = new String[]{"会议中", "已预约", "已结束"};
            list.add("会议中");
            list.add("已预约");
            list.add("已结束");
            mLists.add(NewMeetingFragment.newInstance());
            mLists.add(NewAppointmentMeetFragment.newInstance());
            mLists.add(MeetingFinishFragment.newInstance());
        }else {
            list.add("会议中");
            list.add("已预约");
            mTitles = new String[]{"会议中", "已预约"};

            mLists.add(NewMeetingFragment.newInstance());
            mLists.add(NewAppointmentMeetFragment.newInstance());
        }
        for (int i = 0; i < mTitles.length; i++) {
            // finalI copies the loop index so each anonymous entry keeps its own position; the
            // entries report 0 for both icons.
            int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        // The adapter reads mLists and mTitles, so both must be complete before it is attached.
        mAdapter = new CommissPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(mAdapter);
        tablayoutCommissLeft.setTabData(mTabEntities);
        tablayoutCommissLeft.setBackgroundColor(getResources().getColor(R.color.white));
        tablayoutCommissLeft.setIndicatorColor(getResources().getColor(R.color.theme_news_color));
        tablayoutCommissLeft.setTextSelectColor(getResources().getColor(R.color.theme_news_color));
        tablayoutCommissLeft.setTextUnselectColor(getResources().getColor(R.color.text_grey_nochoose));
        //设置 tablayout监听事件
        tablayoutCommissLeft.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager; the page listener below drives the tab bar the other
                // way.
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        //设置viewpager 滑动事件
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the pager's position back onto the tab bar so swipes and tab taps stay
                // in step.
                tablayoutCommissLeft.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Example: with the flag set, state "FINISH" selects index 2. Without it, "finish" selects
        // index 1 because only two pages exist. An unmatched value leaves the pager on its first
        // page.
        if (canIDoThis) {
            // In this branch a null state throws inside the try and is caught, so the pager stays
            // on its first page.
            try {
                if(state.equalsIgnoreCase("going")){
                    tablayoutCommissLeft.setCurrentTab(0);
                    mViewpager.setCurrentItem(0);
                }else if (state.equalsIgnoreCase("waiting")){
                    tablayoutCommissLeft.setCurrentTab(1);
                    mViewpager.setCurrentItem(1);
                }else if (state.equalsIgnoreCase("finish")){
                    tablayoutCommissLeft.setCurrentTab(2);
                    mViewpager.setCurrentItem(2);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else {
            if (null != state){
                if(state.equalsIgnoreCase("going")){
                    tablayoutCommissLeft.setCurrentTab(0);
                    mViewpager.setCurrentItem(0);
                }else if (state.equalsIgnoreCase("waiting")){
                    tablayoutCommissLeft.setCurrentTab(1);
                    mViewpager.setCurrentItem(1);
                }else if (state.equalsIgnoreCase("finish")){
                    tablayoutCommissLeft.setCurrentTab(1);
                    mViewpager.setCurrentItem(1);
                }
            }else {
                // A null state, possible when the extra held null, opens the first page.
                tablayoutCommissLeft.setCurrentTab(0);
                mViewpager.setCurrentItem(0);
            }
        }

        updateState();
    }

    /**
     * Sends an empty parameter map; both callbacks are empty, so neither success nor failure
     * changes the screen.
     */
    private void updateState() {
        HashMap<String, String> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.UPDATE_IS_READ_BY_USERID, params, new BeanCallBack<TheGetConsultationAppointmentBean>() {
            @Override
            public void onSuccess(TheGetConsultationAppointmentBean hearingRespBean) {
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
            }
        }, TheGetConsultationAppointmentBean.class);
    }

    /**
     * Events of these types are received while the activity is registered but change nothing.
     */
    @Subscribe
    public void onAppointmentMeetThread(AppointmentMeetEvent event) {

    }

    @Subscribe
    public void onMeetingListThread(MeetingListEvent event) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from holding the destroyed activity and delivering events
        // to it.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.commit_appointment, R.id.immed_meeting})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.commit_appointment:
                intent = new Intent(MeetingListActivity.this, ConsultationAppointmentActivity.class);
                Utils.um(this, "预约会议");
                break;
            case R.id.immed_meeting:
                intent = new Intent(MeetingListActivity.this, ImmediatelyMeetingActivity.class);
                Utils.um(this, "即时会议");
                break;
        }
        startActivity(intent);
    }

    /**
     * Serves the fragments created in onCreate rather than building new ones, so getItem returns
     * the same instance for a position each time it is asked.
     */
    private class CommissPagerAdapter extends FragmentPagerAdapter {
        public CommissPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles with the pager position, so the title array must be at least as long
            // as mLists.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return MeetingListActivity.this.mLists.get(position);
        }
    }

    /**
     * The MeetingListView callbacks from here on have no effect in this activity.
     */
    @Override
    public void cancelAppointment(boolean state, String message) {

    }

    @Override
    public void getMeetingFinishList(boolean state, String message, List<ConsultationAppointmentBean> consultationAppointmentBeanList) {

    }

    @Override
    public void getMeetingList(boolean state, String message, TheGetConsultationAppointmentBean getConsultationAppointmentBean) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void disDialog() {

    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {

    }
}
