/*
 * Hosts a pager whose first page is the court's own cases (CasePersonalFragment). Courts whose
 * grade is not 3 also get a second page with the cases in their jurisdiction (CaseAreaFragment).
 * Case counts arrive over EventBus as CaseNumEvent and AreaNumEvent. The fragment stores them and
 * shows "共：N件" for whichever tab is selected. It subscribes in onCreateView and unsubscribes in
 * onDestroyView, so counts are received only while the view exists. The back icon finishes the
 * host activity.
 */
package com.sylavex.lawwisdom.mvp.caseNewFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.AreaNumEvent;
import com.sylavex.lawwisdom.mvp.caseNewFragment.area.CaseAreaFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseNewFragment extends BaseFragment {
    @BindView(R.id.tablayout_case)
    TabLayout tablayoutCaseShanghai;
    @BindView(R.id.viewpager_case)
    ViewPager viewpagerCaseShanghai;
    @BindView(R.id.tv_case_num)
    TextView tvCaseShanghaiNum;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private String personCaseNum;
    /**
     * Latest count from AreaNumEvent. It is stored whichever tab is selected, so it can be shown
     * when the user switches to tab 1.
     */
    private String areaaseNum;
    /**
     * Cleared at the start of each view creation, so a recreated view gets new page fragments
     * instead of adding to old ones.
     */
    private ArrayList<Fragment> fragments=new ArrayList<Fragment>();

    public CaseNewFragment() {
        // Required empty public constructor
    }

    public static CaseNewFragment newInstance() {
        CaseNewFragment fragment = new CaseNewFragment();
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save any state
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the layout's root are not applied when it
        // is inflated.
        View view=inflater.inflate(R.layout.case_fragment_new_layout, null);
        ButterKnife.bind(this,view);
        // EventBus throws if an object registers twice. Each onCreateView must therefore be
        // followed by onDestroyView, which unregisters, before the view is built again.
        EventBus.getDefault().register(this);
        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("本院案件");
        titleList.add("辖区案件");
        //是否有辖区案件
        int grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade();
        fragments.clear();
        fragments.add(new CasePersonalFragment());
        // A grade-3 court has no jurisdiction: the tab strip is hidden and only its own cases remain.
        if (3 == grade) {
            tablayoutCaseShanghai.setVisibility(View.GONE);
        } else {
            fragments.add(new CaseAreaFragment());
        }
        CaseShanghaiPageAdapter adapter = new CaseShanghaiPageAdapter(getChildFragmentManager(), titleList, fragments);

        viewpagerCaseShanghai.setAdapter(adapter);
        tablayoutCaseShanghai.setupWithViewPager(viewpagerCaseShanghai);
        tablayoutCaseShanghai.setTabsFromPagerAdapter(adapter);
        viewpagerCaseShanghai.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On tab 0 the label changes only when a personal count is known and is not "0".
                // Otherwise it keeps its previous text and visibility.
                if (position == 0) {
                    if (personCaseNum != null && !personCaseNum.equals("0")) {
                        tvCaseShanghaiNum.setVisibility(View.VISIBLE);
                        tvCaseShanghaiNum.setText("共：" + personCaseNum + "件");
                    }

                } else {
                    // Tab 1 hides the label when either count is unknown or the area count is "0".
                    // For example, personCaseNum "5" and areaaseNum "12" give "共：12件".
                    if (personCaseNum == null || areaaseNum == null || "0".equals(areaaseNum)) {
                        tvCaseShanghaiNum.setVisibility(View.GONE);
                    } else {
                        tvCaseShanghaiNum.setText("共：" + areaaseNum + "件");
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCase(CaseNumEvent event) {
        // The count is stored and shown only while tab 0 is selected. A count that arrives while
        // tab 1 is selected is dropped, so tab 0 keeps its older value.
        if (tablayoutCaseShanghai!=null&&tablayoutCaseShanghai.getSelectedTabPosition() == 0) {
            personCaseNum = event.getNum();
            tvCaseShanghaiNum.setText("共：" + personCaseNum + "件");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCase(AreaNumEvent event) {
        // The area count is stored whatever tab is selected. When it is non-empty, it updates
        // the label only while a tab other than 0 is selected.
        areaaseNum = event.getNum();
        if (!TextUtils.isEmpty(areaaseNum) && tablayoutCaseShanghai.getSelectedTabPosition() != 0) {
            tvCaseShanghaiNum.setVisibility(View.VISIBLE);
            tvCaseShanghaiNum.setText("共：" + areaaseNum + "件");
        }

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        getActivity().finish();
    }
}
