/*
 * Shows a two-page notice screen of received and sent notices, each page a fragment held in a
 * pager and mirrored by a tab strip. onCreate binds the views and builds both fragments once. It
 * also wires the search box to post a keyword event on the EventBus, where the pages can listen
 * for it. Tab taps and page swipes each update the other so the two stay in step. The send button
 * sets a shared static selection type and then starts AddNoticeActivity.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.event.GetNoticeSearchEvent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment.MessageNoticeReceiverFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment.MessageNoticeSendFragment;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MessageNoticeListActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tablayout_commiss_left)
    CommonTabLayout tablayoutCommissLeft;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.tv_send_notice)
    TextView tvSendNotice;
    /**
     * Tab entries built in onCreate, one for each title in mTitles.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Index 0 is the received list and index 1 the sent list, matching the order fragments are
     * added to mLists. The adapter reads titles by the same position, so both must keep the same
     * length and order.
     */
    private String[] mTitles = {"已收公告", "已发公告"};
    private MessageNoticePagerAdapter messageNoticePagerAdapter;
    private Context mContext;
    /**
     * The pager's pages are created once in onCreate, and the adapter hands out these same
     * instances instead of building new ones.
     */
    ArrayList<Fragment> mLists;
    /**
     * Last keyword posted: set on a search click and reset to empty when the box is cleared.
     */
    private String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_notice_list_activity);
        // Binding must happen before topview or any other bound view is used below, or those
        // fields are still null.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;

        mLists = new ArrayList<>();
        mLists.add(MessageNoticeReceiverFragment.newInstance());
        mLists.add(MessageNoticeSendFragment.newInstance());
        // One event object is reused for every post and its keyword field is overwritten each
        // time, so a subscriber that keeps the object will also see later keywords.
        final GetNoticeSearchEvent mGetNoticeSearchEvent = new GetNoticeSearchEvent();
        searchView.setEditHintText("请输入主题关键字查看通知");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the search view posts whatever text is in the box, including an empty
                // string.
                word = searchView.getEditText();
                mGetNoticeSearchEvent.etSearchview = word;
                EventBus.getDefault().post(mGetNoticeSearchEvent);
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a cleared box posts here, so deleting the last character resets the filter
                // at once, while other text waits for a click.
                if (TextUtils.isEmpty(s.toString())) {
                    word = "";
                    mGetNoticeSearchEvent.etSearchview = word;
                    EventBus.getDefault().post(mGetNoticeSearchEvent);
                }
            }
        });

        for (int i = 0; i < mTitles.length; i++) {
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return mTitles[finalI];
                }

                @Override
                public int getTabSelectedIcon() {
                    // Returning 0 for both icons gives text-only tabs.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }


        messageNoticePagerAdapter = new MessageNoticePagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(messageNoticePagerAdapter);
        // Tab data is set after the pager adapter, and both are built from the same two titles, so
        // tab positions match page positions.
        tablayoutCommissLeft.setTabData(mTabEntities);

        tablayoutCommissLeft.setBackgroundColor(getResources().getColor(R.color.white));
        tablayoutCommissLeft.setIndicatorColor(getResources().getColor(R.color.tab_title));
        tablayoutCommissLeft.setTextSelectColor(getResources().getColor(R.color.tab_title));
        tablayoutCommissLeft.setTextUnselectColor(getResources().getColor(R.color.text_grey_nochoose));

        tablayoutCommissLeft.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps move the pager, and onPageSelected below moves the tab on swipes,
                // keeping the two in sync.
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayoutCommissLeft.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @OnClick(R.id.tv_send_notice)
    public void onSendNoticeClicked() {
        Intent intent = new Intent(mContext, AddNoticeActivity.class);
        // The static type is set before startActivity so it is already in place when the new
        // screen starts.
        ContextApplicationLike.SELECT_PEOPLE_TYPE = "3";
        startActivity(intent);
    }

    /**
     * FragmentPagerAdapter keeps its fragments in the FragmentManager and asks getItem only for a
     * page it has not created yet. getItem then returns the prebuilt instance from mLists.
     */
    private class MessageNoticePagerAdapter extends FragmentPagerAdapter {

        public MessageNoticePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int i) {
            return mLists.get(i);
        }
    }

}
