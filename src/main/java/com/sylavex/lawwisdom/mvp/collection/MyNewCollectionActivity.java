/*
 * Shows the user's collections split into two tabs, news and training, each drawn from a custom
 * icon-and-label view. The news fragment is placed in the frame at start, and selecting a tab
 * swaps the fragment in the frame through FragmentUtils.addFragment.
 */
package com.sylavex.lawwisdom.mvp.collection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseNewFragment.MyNewjournalismFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.MyNewtrainingFragment;
import com.sylavex.lawwisdom.mvp.learningtraining.util.FragmentUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class MyNewCollectionActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.fl)
    FrameLayout fl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mynewcollection);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        inittablayout();
    }

    private void inittablayout() {
        tablayout.addTab(tablayout.newTab().setCustomView(setItem("新闻类", R.drawable.xinwen_icon)));
        tablayout.addTab(tablayout.newTab().setCustomView(setItem("培训类", R.drawable.peixun_icon)));
        // The listener is registered after the tabs are added, so the automatic selection of the
        // first tab fires no callback; this call shows that tab's fragment instead.
        FragmentUtils.addFragment(getSupportFragmentManager(), MyNewjournalismFragment.class, R.id.fl);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Positions follow the order of the addTab calls above: 0 is news and 1 is
                // training.
                switch (position) {
                    case 0:
                        FragmentUtils.addFragment(getSupportFragmentManager(), MyNewjournalismFragment.class, R.id.fl);
                        break;
                    case 1:
                        FragmentUtils.addFragment(getSupportFragmentManager(), MyNewtrainingFragment.class, R.id.fl);
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, since reselection is ignored.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are ignored; a null icon id would
     * throw when unboxed for setImageResource.
     */
    public View setItem(String name, Integer iv) {

        View tabHost = LayoutInflater.from(this).inflate(R.layout.tab_mynewcollection, null);

        TextView tv_animation_name = tabHost.findViewById(R.id.tv_icon_name);
        ImageView iv_icon = tabHost.findViewById(R.id.iv_icon);

        tv_animation_name.setText(name);
        iv_icon.setImageResource(iv);
        return tabHost;

    }


}
