/*
 * Lists media files in two swipeable tabs: the first for items not yet uploaded, the second for
 * items already uploaded. Each tab is a fragment created here with an "is_uploaded" flag and a
 * title in its arguments, and both are given the same DatabaseHelper. The bottom actions act on
 * whichever tab the ViewPager currently shows: upload only on the first, select-all or clear and
 * delete on either. One isSelectAll flag, shared by both tabs, decides whether the select button
 * selects or clears and what label it shows. A result code of -1 from another activity makes both
 * fragments refresh.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.fragments.MediaFileListFragment;
import com.sylavex.lawwisdom.fragments.MediaFileListFragment1;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

public class MediaFileListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.tv_select_all)
    TextView mTVSelectAll;

    /**
     * Order matters: index 0 is the not-uploaded fragment and index 1 the uploaded one, matching
     * titles and the page numbers that the switches below test.
     */
    ArrayList<Fragment> fragments;
    FragmentAdapter mAdapter;

    MediaFileListFragment fragment1;
    MediaFileListFragment1 fragment2;

    /**
     * Shared by both tabs and not reset when the page changes, so it tracks the last press on
     * either tab, not the state of the current tab.
     */
    boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_file_list_layout);
        ButterKnife.bind(this);
        // One helper instance is handed to both fragments, so both read from the same database
        // helper.
        DatabaseHelper daoHelp = DatabaseHelper.getDaoHelp(this);
        fragment1 = new MediaFileListFragment();
        Bundle fragment1Command = new Bundle();
        fragment1Command.putBoolean("is_uploaded", false);
        fragment1Command.putString("title", "未上传");
        fragment1.setArguments(fragment1Command);
        fragment2 = new MediaFileListFragment1();
        Bundle fragment2Command = new Bundle();
        fragment2Command.putBoolean("is_uploaded", true);
        fragment2Command.putString("title", "已上传");
        fragment2.setArguments(fragment2Command);
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getClass() == MediaFileListFragment.class) {
                fragment1 = (MediaFileListFragment) f;
            } else if (f.getClass() == MediaFileListFragment1.class) {
                fragment2 = (MediaFileListFragment1) f;
            }
        }
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        // The helper is set on new or restored fragments before the adapter attaches them.
        fragment1.setDataHelper(daoHelp);
        fragment2.setDataHelper(daoHelp);
        String[] titles = {"未上传", "已上传"};
        topview.setFinishActivity(this);


        // The titles array must line up with the fragments list, because both are indexed by page
        // position.
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewpager.setAdapter(mAdapter);
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        // Called after the ViewPager has its adapter, so the tab strip can build its tabs from the
        // adapter's pages and titles.
        tab.setViewPager(viewpager);
        // The page-change listener is registered on the tab strip rather than the ViewPager;
        // onPageSelected uses it to show or hide the upload button.
        tab.setOnPageChangeListener(this);
    }

    @OnClick(R.id.ll_upload)
    void ll_upload() {
        // Uploading is only tried on page 0; on page 1 the button is hidden by onPageSelected.
        if (viewpager.getCurrentItem() == 0) {
            if (fragment1 != null) {
                fragment1.upload();
            }
        }
    }

    @OnClick(R.id.ll_allselect)
    void ll_allselect() {
        int currentItem = viewpager.getCurrentItem();
        // Example: with isSelectAll false the press selects everything in the current tab and
        // shows "全不选", then the flag becomes true, so the next press clears that tab and shows
        // "全选".
        if (!isSelectAll) {
            mTVSelectAll.setText("全不选");
            switch (currentItem) {

                case 0:
                    fragment1.selectAll();
                    break;
                case 1:
                    fragment2.selectAll();
                    break;
            }
        } else {
            mTVSelectAll.setText("全选");
            switch (currentItem) {
                case 0:
                    fragment1.clearAll();
                    break;
                case 1:
                    fragment2.clearAll();
                    break;
            }
        }
        isSelectAll = !isSelectAll;
    }

    @OnClick(R.id.ll_delete)
    void ll_delete(){
        int currentItem = viewpager.getCurrentItem();
        // Only positions 0 and 1 exist, so any other value does nothing.
        switch (currentItem) {
            case 0:
                fragment1.delete();
                break;
            case 1:
                fragment2.delete();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The request code is ignored, other result codes do nothing, and on OK both tabs are
        // refreshed.
        if (resultCode == RESULT_OK) {
            fragment1.update();
            fragment2.update();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only page 0 shows the upload button; page 1 hides it entirely with GONE.
        switch (position) {
            case 0:
                ll_upload.setVisibility(View.VISIBLE);
                break;
            case 1:
                ll_upload.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the fragment references when the activity is destroyed.
        fragment1 = null;
        fragment2 = null;
    }
}
