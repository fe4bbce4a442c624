/*
 * Hosts a site-command screen with five tabs: four swap fragments in one container and the fifth
 * requests an emergency command line for the current case. The case bean cib comes from the intent
 * extra "ah" or from saved state, and every fragment is built from it. switchTab drives selection:
 * setTagStyle recolours the tabs and records lastPosition, then addFragment hides every known
 * fragment and shows or lazily adds the chosen one in a single transaction. After recreation,
 * restoreFragments refills the fragment fields so that existing fragments are shown instead of
 * added a second time.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.android.hsdatabean.video.CameraType;
import com.sylavex.hsuimodule.bean.Setting;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.CommandItemBean;
import com.sylavex.lawwisdom.sitecommand.CommandConnectionFragment;
import com.sylavex.lawwisdom.sitecommand.EventDescriptionFragment;
import com.sylavex.lawwisdom.sitecommand.SiteInformationFragment;
import com.sylavex.lawwisdom.sitecommand.SitePicturesFragment;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLine;
import com.sylavex.lawwisdom.utils.CommandLine.GetCommandLineBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ResourcesUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class SiteCommandActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;

    /**
     * Holds the five tab labels, filled in onCreate; each label carries its own index as its view
     * tag.
     */
    TextView[] tabs;
    /**
     * Index of the highlighted tab, and the value onSaveInstanceState stores; -1 means none yet,
     * so the first switchTab call always runs.
     */
    int lastPosition = -1;
    /**
     * Tab to open on start, taken from the intent extra or the saved lastPosition, with 0 as the
     * default.
     */
    int position;
    CommandItemBean cib;

    /**
     * Does nothing if the tab is already selected. setTagStyle has already written lastPosition
     * before addFragment runs, so the final assignment stores the same value again.
     */
    void switchTab(int id) {
        if (lastPosition == id)
            return;
        setTagStyle(id);
        addFragment(id);
        lastPosition = id;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.site_command_layout);
        ButterKnife.bind(this);
        tabs = new TextView[5];
        String packageName = getPackageName();
        ActivityManagerUtil.getAppInstance().addActivity(this, SiteCommandActivity.class);
        // After recreation, cib comes from saved state, position is the saved tab, and the restored
        // fragments are picked up again.
        if (savedInstanceState != null) {
            cib = savedInstanceState.getParcelable("cib");
            position = savedInstanceState.getInt("lastPosition", 0);
            restoreFragments();
        } else {
            Intent intent = getIntent();
            cib = intent.getParcelableExtra("ah");
            position = intent.getIntExtra("position", 0);
        }
        for (int i = 0; i < tabs.length; i++) {
            // Tabs are looked up by resource name, so the layout must define the ids command0 to
            // command4; tab i uses id "command" + i.
            tabs[i] = findViewById(ResourcesUtils.getResourceId(this, "command" + i, "id", packageName));
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = (int) v.getTag();
                    // the last tab opens the command line instead of switching pages
                    if (id == 4) {
                        enterCommandLine(cib);
                    } else {
                        switchTab(id);
                    }

                }
            });
        }
        topview.setFinishActivity(this);
        // Runs after all listeners are set; because lastPosition starts at -1, this always
        // highlights and shows the start tab.
        switchTab(position);
    }

    /**
     * Shows the progress dialog, requests the emergency line for cib.pkEmergency and dismisses the
     * dialog on both success and failure. On a non-empty result it enters the first line with the
     * main view on, the microphone unmuted, video not maximized and the default camera. A missing
     * or empty result only shows a toast saying the meeting could not be created.
     */
    void enterCommandLine(CommandItemBean cib) {
        showDialog();
        CommandLine.emergencyLine(cib.pkEmergency, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                dismissDialog();
                if (bean != null && bean.data != null && bean.data.size() != 0) {
                    Setting setting = new Setting();
                    setting.setMainView(true);
                    setting.setMicMute(false);
                    setting.setVideoMax(false);
                    setting.setCameraType(CameraType.DEFAULT);
                    CommandLine.getInstance().enterLine(bean.data.get(0), "事件上报", cib.vcaseno, setting);
                } else {
                    CustomToast.showToast(SiteCommandActivity.this, "会议未能创建");
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                dismissDialog();
                com.sylavex.lawwisdom.Base.Error.handleError(SiteCommandActivity.this, e);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the tab actually shown, which onCreate reads back as the start position.
        outState.putInt("lastPosition", lastPosition);
        outState.putParcelable("cib", cib);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onRestoreInstanceState runs after onCreate, so by this point switchTab has already set
        // lastPosition to this same saved value.
        if (savedInstanceState != null) {
            cib = savedInstanceState.getParcelable("cib");
            lastPosition = savedInstanceState.getInt("lastPosition", 0);
        }
    }

    @Override
    protected void onActivityResult(int i, int i1, Intent intent) {
        // Only request code 1 is forwarded, and only once the site-information fragment exists;
        // all other results are left unhandled here.
        if (i == 1) {
            if (mSiteInformationFragment != null) {
                mSiteInformationFragment.onActivityResult(i, i1, intent);
            }
        }

    }

    /**
     * The selected tab gets white text on theme_color, and every other tab gets content_color text
     * on a secondary_color background. This method also records index as lastPosition.
     */
    void setTagStyle(int index) {
        if (lastPosition == index) {
            return;
        }
        Context context = getApplicationContext();
        lastPosition = index;
        int colorPrimary = ContextCompat.getColor(context, R.color.theme_color);
        int white = ContextCompat.getColor(context, R.color.white);
        int text = ContextCompat.getColor(context, R.color.secondary_color);
        int color = ContextCompat.getColor(context, R.color.content_color);
        for (int i = 0; i < tabs.length; i++) {
            if (lastPosition == i) {
                tabs[i].setTextColor(white);
                tabs[i].setBackgroundColor(colorPrimary);
            } else {
                tabs[i].setTextColor(color);
                tabs[i].setBackgroundColor(text);
            }
        }
    }

    /**
     * These fields stay null until their tab is first opened or restoreFragments finds the
     * fragment. Two SitePicturesFragment instances serve the pictures tab and the video tab.
     */
    SiteInformationFragment mSiteInformationFragment;
    CommandConnectionFragment mCommandConnectionFragment;
    EventDescriptionFragment mEventDescriptionFragment;
    SitePicturesFragment mSitePicturesFragment;
    SitePicturesFragment mSiteVideoFragment;

    /**
     * Takes the fragments the manager recreated and stores them back in the fields. The two
     * SitePicturesFragment tabs are told apart by the MEDIA_TYPE argument that addFragment set:
     * MP4 marks the video tab, and anything else, including missing arguments, marks the pictures
     * tab.
     */
    private void restoreFragments() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof EventDescriptionFragment)
                mEventDescriptionFragment = (EventDescriptionFragment) f;
            else if (f instanceof SiteInformationFragment)
                mSiteInformationFragment = (SiteInformationFragment) f;
            else if (f instanceof CommandConnectionFragment)
                mCommandConnectionFragment = (CommandConnectionFragment) f;
            else if (f instanceof SitePicturesFragment) {
                Bundle args = f.getArguments();
                if (args != null && Constants.MEDIA_TYPE_MP4.equals(args.getString(Constants.MEDIA_TYPE)))
                    mSiteVideoFragment = (SitePicturesFragment) f;
                else
                    mSitePicturesFragment = (SitePicturesFragment) f;
            }
        }
    }

    /**
     * Hides every fragment created so far within the caller's transaction, so that after the
     * single show or add only the chosen tab is visible.
     */
    void hideAllFragment(FragmentTransaction ft) {
        if (mCommandConnectionFragment != null)
            ft.hide(mCommandConnectionFragment);
        if (mEventDescriptionFragment != null)
            ft.hide(mEventDescriptionFragment);
        if (mSiteInformationFragment != null)
            ft.hide(mSiteInformationFragment);
        if (mSiteVideoFragment != null)
            ft.hide(mSiteVideoFragment);
        if (mSitePicturesFragment != null)
            ft.hide(mSitePicturesFragment);
    }

    void addFragment(int index) {
        // No fragment can be built without a case bean, so without cib the container stays empty.
        if (cib == null) return;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        hideAllFragment(ft);
        switch (index) {
            case 0:
                if (mEventDescriptionFragment == null)
                    ft.add(R.id.container, mEventDescriptionFragment = EventDescriptionFragment.newInstance(cib));
                else
                    ft.show(mEventDescriptionFragment);
                break;
            case 1:
                if (mSiteInformationFragment == null)
                    ft.add(R.id.container, mSiteInformationFragment = SiteInformationFragment.newInstance(cib.pkEmergency));
                else
                    ft.show(mSiteInformationFragment);
                break;
            case 2:
                if (mSitePicturesFragment == null) {
                    mSitePicturesFragment = new SitePicturesFragment();
                    Bundle bundle = new Bundle();
                    // restoreFragments later reads this MEDIA_TYPE argument to tell this fragment
                    // apart from the video one.
                    bundle.putString(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES);
                    bundle.putParcelable("cib", cib);
                    mSitePicturesFragment.setArguments(bundle);
                    ft.add(R.id.container, mSitePicturesFragment);
                } else
                    ft.show(mSitePicturesFragment);
                break;
            case 3:
                if (mSiteVideoFragment == null) {
                    mSiteVideoFragment = new SitePicturesFragment();
                    Bundle mb = new Bundle();
                    mb.putString(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_MP4);
                    mb.putParcelable("cib", cib);
                    mSiteVideoFragment.setArguments(mb);
                    ft.add(R.id.container, mSiteVideoFragment);
                } else
                    ft.show(mSiteVideoFragment);
                break;
            // Clicks on tab 4 call enterCommandLine instead of switchTab, so this case runs only
            // when the start position is 4; it then both requests the line and shows the
            // connection fragment.
            case 4:
                enterCommandLine(cib);
                if (mCommandConnectionFragment == null)
                    ft.add(R.id.container, mCommandConnectionFragment = CommandConnectionFragment.newInstance());
                else
                    ft.show(mCommandConnectionFragment);
                break;
        }
        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key unregisters and finishes the activity, and the key event is still passed on
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityManagerUtil.getAppInstance().removeMapActivity(SiteCommandActivity.this);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the fragment references and unregisters the activity again, which also covers
        // exits that do not go through the back key.
        super.onDestroy();
        mSiteInformationFragment = null;
        mCommandConnectionFragment = null;
        mEventDescriptionFragment = null;
        mSitePicturesFragment = null;
        mSiteVideoFragment = null;
        ActivityManagerUtil.getAppInstance().removeMapActivity(SiteCommandActivity.this);
    }
}
