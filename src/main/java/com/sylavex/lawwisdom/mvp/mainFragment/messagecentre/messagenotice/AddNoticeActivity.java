/*
 * Lets the user pick courts and departments on the left page and people on the right page of a
 * two-tab pager, then on confirm turns every selection into SelectCourtBean and FNameNode lists
 * and hands them to MessageSendNoticeActivity. Selections passed in under "addNoticeUser" or
 * "selectCourtBeanList" are forwarded to the two fragments as arguments, and either extra also
 * switches the activity into result mode. Without them it starts MessageSendNoticeActivity itself.
 * The tab strip and the ViewPager each listen to the other, so tapping a tab or swiping a page
 * keeps both in step and keeps the top bar title matching.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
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
import butterknife.Unbinder;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExeueMessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SDepartMentNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment.LeftSelectCourtFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment.RightSelectPeopleFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 添加通知页面 选择 法院机关和人员
 */
public class AddNoticeActivity extends BaseActivity {

    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and set back to null by
     * bind.unbind in onDestroy, so they can only be used between those two calls.
     */
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tablayout_sellect_court)
    CommonTabLayout tablayoutSellectCourt;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;

    /**
     * Pager pages in tab order: index 0 is the court selector and index 1 is the people selector.
     * CommissPagerAdapter reads this list directly, so it must be filled before setAdapter.
     */
    ArrayList<Fragment> mLists;
    /**
     * Tab titles sharing the same index as mLists; read by the tab entities, the adapter's page
     * titles and both listeners that set the top bar title.
     */
    private ArrayList<String> titleDatas;
    private CommissPagerAdapter mAdapter;

    /**
     * 左侧选择
     */
    private LeftSelectCourtFragment leftSelectCourtFragment;
    /**
     * 右侧选择
     */
    private RightSelectPeopleFragment rightSelectPeopleFragment;
    /**
     * One entry per title, built in initFragment and passed to setTabData, so the tab count always
     * equals titleDatas.size().
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Receives the courts and departments collected on confirm, in this order: top court, search
     * results, then checked tree nodes. Sent under "selectCourtBeanList".
     */
    private List<SelectCourtBean> selectCourtBeans = new ArrayList<>();
    /**
     * Replaced on confirm with the right fragment's selected users and sent under "selectedUser".
     */
    private List<FNameNode> fNameNodeList = new ArrayList<>();
    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it to drop view references
     * and click listeners.
     */
    private Unbinder bind;
    /**
     * 带已选人员或法院打开时为true，选择结果通过setResult返回
     */
    private boolean isOpenMessageSendNoticeActivity;
    /**
     * Keeps its empty list unless the intent carries "addNoticeUser"; either way it is handed to
     * the right fragment under the same key.
     */
    private List<String> mMemberSelectList = new ArrayList<>();// 传递的人员
    /**
     * Keeps its empty list unless the intent carries "selectCourtBeanList", the same key this
     * activity uses for its own result extra; handed to the left fragment unchanged.
     */
    private List<SelectCourtBean> putselectCourtBeans = new ArrayList<>();

    /**
     * The order matters: the layout must be set before bind so the views can be found, and the
     * extras must be read before initFragment, which packs them into the fragments' arguments.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notice_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        //添加通知人员
        if (getIntent().hasExtra("addNoticeUser")) {
            // Having either extra means the caller waits for a result, so confirm will call
            // setResult instead of starting a new screen.
            isOpenMessageSendNoticeActivity = true;
            mMemberSelectList = getIntent().getStringArrayListExtra("addNoticeUser");
            PLog.d("AddNoticeActivity  addNoticeUser size " + mMemberSelectList.size());
        }
        // Checked separately from the user extra, so the caller can pass courts, users or both;
        // any of them turns on result mode.
        if (getIntent().hasExtra("selectCourtBeanList")) {
            isOpenMessageSendNoticeActivity = true;
            putselectCourtBeans = getIntent().getParcelableArrayListExtra("selectCourtBeanList");
        }

        // Runs last, after both preselection lists hold their final values.
        initFragment();
    }


    /**
     * Builds the titles, tab entities and both fragments, then attaches the adapter and the
     * two-way tab and page listeners. Called once, from onCreate.
     */
    private void initFragment() {
        titleDatas = new ArrayList<>();
        mLists = new ArrayList<>();

        titleDatas.add("选择法院");
        titleDatas.add("人员选择");
        for (int i = 0; i < titleDatas.size(); i++) {
            // Copied into a final local because the anonymous CustomTabEntity needs an effectively
            // final index; each entity then returns its own title when asked.
            final int finalI = i;
            mTabEntities.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return titleDatas.get(finalI);
                }

                @Override
                public int getTabSelectedIcon() {
                    // Neither icon method supplies a resource; both return 0 and the tab is shown
                    // by its title.
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }

        leftSelectCourtFragment = LeftSelectCourtFragment.newInstance();
        Bundle bundle1 = new Bundle();
        // putParcelableArrayList needs an ArrayList, so the List field is cast. This relies on it
        // holding either the initial ArrayList or the list returned by
        // getParcelableArrayListExtra.
        bundle1.putParcelableArrayList("selectCourtBeanList", (ArrayList<? extends Parcelable>) putselectCourtBeans);
        leftSelectCourtFragment.setArguments(bundle1);
        rightSelectPeopleFragment = RightSelectPeopleFragment.newInstance();
        Bundle bundle2 = new Bundle();
        // Same cast for putStringArrayList. The list is the initial ArrayList or the one from
        // getStringArrayListExtra.
        bundle2.putStringArrayList("addNoticeUser", (ArrayList<String>) mMemberSelectList);
        rightSelectPeopleFragment.setArguments(bundle2);


        // Adding left before right makes pager index 0 the court page and index 1 the people page,
        // matching titleDatas.
        mLists.add(leftSelectCourtFragment);
        mLists.add(rightSelectPeopleFragment);
        // 为ViewPager 绑定 FragmentAdapter
        mAdapter = new CommissPagerAdapter(getSupportFragmentManager());
        // The adapter is attached only after mLists and titleDatas are filled, because getCount
        // and getItem read them directly.
        viewpager.setAdapter(mAdapter);
        // Two entities give two tabs, positioned to match the two pager pages.
        tablayoutSellectCourt.setTabData(mTabEntities);
        // 设置 TabLayout的背景颜色
        tablayoutSellectCourt.setBackgroundColor(getResources().getColor(R.color.white));
        // 设置 TabLayout 底部滑块的颜色
        tablayoutSellectCourt.setIndicatorColor(getResources().getColor(R.color.tab_title));
        // 设置 TabLayout Title颜色 : 选择后的颜色    未选择的颜色


        tablayoutSellectCourt.setTextSelectColor(getResources().getColor(R.color.tab_title));
        tablayoutSellectCourt.setTextUnselectColor(getResources().getColor(R.color.text_grey_nochoose));
        // Tab to pager direction. For example, tapping tab 1 moves the pager to the people page
        // and sets the top title to titleDatas.get(1).
        tablayoutSellectCourt.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
                topView.setTitle(titleDatas.get(position));
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // 滑动 ViewPager 时同步 TabLayout 和标题
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayoutSellectCourt.setCurrentTab(position);
                topView.setTitle(titleDatas.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Releases the view bindings after the base class teardown. bind is checked for null because
     * it is only assigned in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 取消直接关闭；确定时收集选中的法院、部门和人员，
     * 返回或跳转到发送通知页面
     *
     * @param view
     */
    @OnClick({R.id.commit_selset_contacts, R.id.cancel})
    public void onViewClicked(View view) {
        // Both buttons share this handler through @OnClick, so the view id picks the action.
        // Cancel just finishes with no result set.
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.commit_selset_contacts://确定选择
                // Set in initFragment, so it is non-null once onCreate has run. Everything
                // collected below comes from the court page.
                if (leftSelectCourtFragment != null) {
                    // 下面加载当前选中或者子目录法院
                    SelectCourtBean selectCourtTop = leftSelectCourtFragment.getSelectCourtTop();
                    // The fragment's top court goes first and only when present.
                    if (selectCourtTop != null) {
                        selectCourtBeans.add(selectCourtTop);
                    }

                    // 加载搜索法院
                    List<ExeueMessageSearchDataBean.DataBean.RecordsBean> searchData = leftSelectCourtFragment.getSearchData();
                    // getSearchData must return a non-null list, since size() is called on it
                    // directly. Each search record becomes one bean.
                    if (searchData.size() > 0) {
                        for (ExeueMessageSearchDataBean.DataBean.RecordsBean recordBean : searchData) {
                            SelectCourtBean selectCourtBean = new SelectCourtBean();
                            selectCourtBean.setCourtName(recordBean.getName());
                            selectCourtBean.setCourt(recordBean.getCodeX());
                            // The numeric type becomes its decimal text through concatenation; for
                            // example, type 2 is stored as "2".
                            selectCourtBean.setType(recordBean.getType() + "");
                            selectCourtBeans.add(selectCourtBean);
                        }
                    }
                    // 遍历法院树，收集勾选的节点
                    List<STreeNode> selectCourt = leftSelectCourtFragment.getSelectCourt();
                    PLog.d(" SRootNode name=" + selectCourt.size());
                    for (STreeNode sTreeNode : selectCourt) {
                        SLayoutItem sTreeNodeValue = sTreeNode.getValue();
                        // Root level. Children may be branch, leaf or department nodes; under a
                        // branch the walk goes down to leaves and then to their departments, four
                        // levels deep in total.
                        if (sTreeNodeValue instanceof SRootNode) {
                            //第一层
                            if (sTreeNode.isChecked()) {
                                SRootNode sRootNode = (SRootNode) sTreeNodeValue;
                                PLog.d("1 SRootNode name=" + sRootNode.getName());
                                SelectCourtBean selectCourtBean = new SelectCourtBean();
                                // For tree nodes the court id, the display name and the
                                // abbreviation used as type are read from the node value. Search
                                // results instead take their type from the record's numeric type.
                                selectCourtBean.setCourt(sRootNode.getCourtId());
                                selectCourtBean.setCourtName(sRootNode.getName());
                                selectCourtBean.setType(sRootNode.getAbbreviate());
                                selectCourtBeans.add(selectCourtBean);
                            }
                            // Children are read even when the root is unchecked, so a checked
                            // child under an unchecked root is still collected.
                            List<STreeNode> sTreeNodeChildNode = sTreeNode.getChildNodes();
                            if (sTreeNodeChildNode.size() > 0) {
                                //第二层
                                for (STreeNode childNode : sTreeNodeChildNode) {
                                    SLayoutItem childNodeValue = childNode.getValue();
                                    // Second level, a branch under the root. Its children are
                                    // either leaves, whose departments are then walked, or
                                    // departments directly.
                                    if (childNodeValue instanceof SBranchNode) {
                                        if (childNode.isChecked()) {
                                            SBranchNode sBranchNode = (SBranchNode) childNodeValue;
                                            PLog.d("1 SBranchNode name=" + sBranchNode.getName());
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            selectCourtBean1.setCourt(sBranchNode.getCourtId());
                                            selectCourtBean1.setCourtName(sBranchNode.getName());
                                            selectCourtBean1.setType(sBranchNode.getAbbreviate());
                                            selectCourtBeans.add(selectCourtBean1);
                                        }

                                        List<STreeNode> sTreeNodeChildNode1 = childNode.getChildNodes();
                                        if (sTreeNodeChildNode1.size() > 0) {
                                            //第三层
                                            for (STreeNode childNode1 : sTreeNodeChildNode1) {
                                                SLayoutItem childNodeValue1 = childNode1.getValue();
                                                // Third level, a leaf under a branch. Only
                                                // department children are examined below it.
                                                if (childNodeValue1 instanceof SLeafNode) {
                                                    if (childNode1.isChecked()) {
                                                        SLeafNode sLeafNode = (SLeafNode) childNodeValue1;
                                                        PLog.d("1 SLeafNode name=" + sLeafNode.getName());
                                                        SelectCourtBean selectCourtBean2 = new SelectCourtBean();
                                                        selectCourtBean2.setCourt(sLeafNode.getCourtId());
                                                        selectCourtBean2.setCourtName(sLeafNode.getName());
                                                        selectCourtBean2.setType(sLeafNode.getAbbreviate());
                                                        selectCourtBeans.add(selectCourtBean2);
                                                    }
                                                    List<STreeNode> sTreeNodeChildNode2 = childNode1.getChildNodes();
                                                    if (sTreeNodeChildNode2.size() > 0) {
                                                        //第四层
                                                        for (STreeNode childNode2 : sTreeNodeChildNode2) {
                                                            SLayoutItem childNodeValue2 = childNode2.getValue();
                                                            // Fourth level, the deepest the walk reaches; nodes
                                                            // below a department are never visited.
                                                            if (childNodeValue2 instanceof SDepartMentNode) {
                                                                if (childNode2.isChecked()) {
                                                                    SelectCourtBean selectCourtBean3 = new SelectCourtBean();
                                                                    SDepartMentNode sDepartMentNode = (SDepartMentNode) childNodeValue2;
                                                                    selectCourtBean3.setCourt(sDepartMentNode.getCourtId());
                                                                    // Department names are superName followed directly
                                                                    // by name with no separator. For example, superName
                                                                    // "A" and name "B" give "AB". Every department
                                                                    // branch in this method builds names the same way.
                                                                    selectCourtBean3.setCourtName(sDepartMentNode.getSuperName() +
                                                                            sDepartMentNode.getName());
                                                                    selectCourtBean3.setType(sDepartMentNode.getAbbreviate());
                                                                    selectCourtBeans.add(selectCourtBean3);
                                                                    PLog.d("1 SDepartMentNode name=" + sDepartMentNode.getSuperName() +
                                                                            sDepartMentNode.getName());
                                                                }
                                                            }
                                                        }
                                                    }
                                                } else if (childNodeValue1 instanceof SDepartMentNode) {
                                                    // A department directly under a branch is collected
                                                    // here, and the walk does not go below it.
                                                    if (childNode1.isChecked()) {
                                                        SelectCourtBean selectCourtBean2 = new SelectCourtBean();
                                                        SDepartMentNode sDepartMentNode = (SDepartMentNode) childNodeValue1;
                                                        selectCourtBean2.setCourt(sDepartMentNode.getCourtId());
                                                        selectCourtBean2.setCourtName(sDepartMentNode.getSuperName() +
                                                                sDepartMentNode.getName());
                                                        selectCourtBean2.setType(sDepartMentNode.getAbbreviate());
                                                        selectCourtBeans.add(selectCourtBean2);
                                                        PLog.d(" 1 SDepartMentNode name=" + sDepartMentNode.getSuperName() +
                                                                sDepartMentNode.getName());
                                                    }
                                                }
                                            }
                                        }
                                    } else if (childNodeValue instanceof SLeafNode) {
                                        // Leaf directly under the root. Its name is logged whether
                                        // it is checked or not; only checked leaves add a bean.
                                        SLeafNode sLeafNode = (SLeafNode) childNodeValue;
                                        PLog.d("1 SLeafNode name=" + sLeafNode.getName());
                                        if (childNode.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            selectCourtBean1.setCourt(sLeafNode.getCourtId());
                                            selectCourtBean1.setCourtName(sLeafNode.getName());
                                            selectCourtBean1.setType(sLeafNode.getAbbreviate());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d("1 SLeafNode name=" + sLeafNode.getName());
                                        }
                                        // Below a root-level leaf only department children count;
                                        // other child types are ignored.
                                        List<STreeNode> sTreeNodeChildNode1 = childNode.getChildNodes();
                                        if (sTreeNodeChildNode1.size() > 0) {
                                            for (STreeNode childNode1 : sTreeNodeChildNode1) {
                                                SLayoutItem childNodeValue1 = childNode1.getValue();
                                                if (childNodeValue1 instanceof SDepartMentNode) {
                                                    if (childNode1.isChecked()) {
                                                        SelectCourtBean selectCourtBean2 = new SelectCourtBean();
                                                        SDepartMentNode sDepartMentNode = (SDepartMentNode) childNodeValue1;
                                                        selectCourtBean2.setCourt(sDepartMentNode.getCourtId());
                                                        selectCourtBean2.setType(sDepartMentNode.getAbbreviate());
                                                        selectCourtBean2.setCourtName(sDepartMentNode.getSuperName() +
                                                                sDepartMentNode.getName());
                                                        selectCourtBeans.add(selectCourtBean2);
                                                        PLog.d("1 SDepartMentNode name=" + sDepartMentNode.getName());
                                                    }
                                                }
                                            }
                                        }
                                    } else if (childNodeValue instanceof SDepartMentNode) {
                                        // A department directly under the root is collected
                                        // without walking its children.
                                        if (childNode.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            SDepartMentNode departNode = (SDepartMentNode) childNodeValue;
                                            selectCourtBean1.setCourt(departNode.getCourtId());
                                            selectCourtBean1.setType(departNode.getAbbreviate());
                                            selectCourtBean1.setCourtName(departNode.getSuperName() +
                                                    departNode.getName());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d("1 SDepartMentNode name=" + departNode.getSuperName() +
                                                    departNode.getName());
                                        }
                                    }
                                }
                            }
                        } else if (sTreeNodeValue instanceof SBranchNode) {
                            //第一层
                            if (sTreeNode.isChecked()) {
                                SelectCourtBean selectCourtBean = new SelectCourtBean();
                                SBranchNode sBranchNode = (SBranchNode) sTreeNodeValue;
                                selectCourtBean.setCourt(sBranchNode.getCourtId());
                                selectCourtBean.setCourtName(sBranchNode.getName());
                                selectCourtBean.setType(sBranchNode.getAbbreviate());
                                selectCourtBeans.add(selectCourtBean);
                                PLog.d("2 SBranchNode name=" + sBranchNode.getName());
                            }
                            List<STreeNode> sTreeNodeChildNode = sTreeNode.getChildNodes();
                            if (sTreeNodeChildNode.size() > 0) {
                                //第二层
                                for (STreeNode childNode : sTreeNodeChildNode) {
                                    SLayoutItem childNodeValue = childNode.getValue();
                                    if (childNodeValue instanceof SLeafNode) {
                                        if (childNode.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            SLeafNode sLeafNode = (SLeafNode) childNodeValue;
                                            selectCourtBean1.setCourt(sLeafNode.getCourtId());
                                            selectCourtBean1.setCourtName(sLeafNode.getName());
                                            selectCourtBean1.setType(sLeafNode.getAbbreviate());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d("2 SLeafNode name=" + sLeafNode.getName());
                                        }
                                        // Departments under this leaf are the deepest level
                                        // visited from a top-level branch.
                                        List<STreeNode> sTreeNodeChildNode1 = childNode.getChildNodes();
                                        if (sTreeNodeChildNode1.size() > 0) {
                                            for (STreeNode childNode1 : sTreeNodeChildNode1) {
                                                SLayoutItem childNodeValue1 = childNode1.getValue();
                                                if (childNodeValue1 instanceof SDepartMentNode) {
                                                    if (childNode1.isChecked()) {
                                                        SelectCourtBean selectCourtBean2 = new SelectCourtBean();
                                                        SDepartMentNode sDepartMentNode = (SDepartMentNode) childNodeValue1;
                                                        selectCourtBean2.setCourt(sDepartMentNode.getCourtId());
                                                        selectCourtBean2.setType(sDepartMentNode.getAbbreviate());
                                                        selectCourtBean2.setCourtName(sDepartMentNode.getSuperName() +
                                                                sDepartMentNode.getName());
                                                        selectCourtBeans.add(selectCourtBean2);
                                                        PLog.d("2 SDepartMentNode name=" + sDepartMentNode.getSuperName() +
                                                                sDepartMentNode.getName());
                                                    }
                                                }
                                            }
                                        }
                                    } else if (childNodeValue instanceof SDepartMentNode) {
                                        if (childNode.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            SDepartMentNode sDepartMentNode = (SDepartMentNode) childNodeValue;
                                            selectCourtBean1.setCourt(sDepartMentNode.getCourtId());
                                            selectCourtBean1.setType(sDepartMentNode.getAbbreviate());
                                            selectCourtBean1.setCourtName(sDepartMentNode.getSuperName() +
                                                    sDepartMentNode.getName());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d(" 2 SDepartMentNode name=" + sDepartMentNode.getSuperName() +
                                                    sDepartMentNode.getName());
                                        }
                                    }
                                }
                            }
                        } else if (sTreeNodeValue instanceof SLeafNode) {
                            SLeafNode sLeafNode = (SLeafNode) sTreeNodeValue;
                            PLog.d("3 SLeafNode name=" + sLeafNode.getName());
                            if (sTreeNode.isChecked()) {
                                SelectCourtBean selectCourtBean = new SelectCourtBean();
                                selectCourtBean.setCourt(sLeafNode.getCourtId());
                                selectCourtBean.setType(sLeafNode.getAbbreviate());
                                selectCourtBean.setCourtName(sLeafNode.getName());
                                selectCourtBeans.add(selectCourtBean);
                                PLog.d("3 SLeafNode name=" + sLeafNode.getName());
                            }
                            List<STreeNode> sTreeNodeChildNode = sTreeNode.getChildNodes();
                            if (sTreeNodeChildNode.size() > 0) {
                                for (STreeNode childNode : sTreeNodeChildNode) {
                                    SLayoutItem childNodeValue = childNode.getValue();
                                    if (childNodeValue instanceof SDepartMentNode) {
                                        if (childNode.isChecked()) {
                                            SelectCourtBean selectCourtBean1 = new SelectCourtBean();
                                            SDepartMentNode sDepartMentNode = (SDepartMentNode) childNodeValue;
                                            selectCourtBean1.setCourt(sDepartMentNode.getCourtId());
                                            selectCourtBean1.setType(sDepartMentNode.getAbbreviate());
                                            selectCourtBean1.setCourtName(sDepartMentNode.getSuperName() +
                                                    sDepartMentNode.getName());
                                            selectCourtBeans.add(selectCourtBean1);
                                            PLog.d("3 SDepartMentNode name=" + sDepartMentNode.getSuperName() +
                                                    sDepartMentNode.getName());
                                        }
                                    }
                                }
                            }
                        } else if (sTreeNodeValue instanceof SDepartMentNode) {
                            if (sTreeNode.isChecked()) {
                                SelectCourtBean selectCourtBean = new SelectCourtBean();
                                SDepartMentNode departMentNode = (SDepartMentNode) sTreeNodeValue;
                                selectCourtBean.setCourt(departMentNode.getCourtId());
                                selectCourtBean.setType(departMentNode.getAbbreviate());
                                selectCourtBean.setCourtName(departMentNode.getSuperName() +
                                        departMentNode.getName());
                                selectCourtBeans.add(selectCourtBean);
                                PLog.d("4 SDepartMentNode name=" + departMentNode.getSuperName() +
                                        departMentNode.getName());
                            }
                        }
                    }
                }
                // Overwrites the people list with the right fragment's selection each time confirm
                // runs.
                if (rightSelectPeopleFragment != null) {
                    fNameNodeList = rightSelectPeopleFragment.getSelsetUers();
                }
                //法院和人员都没选时提示
                if (selectCourtBeans.size() == 0 && fNameNodeList.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择法院或者人员");
                    return;
                }
                //返回参数
                Intent intent = new Intent(AddNoticeActivity.this, MessageSendNoticeActivity.class);
                // The casts rely on both lists being ArrayLists of Parcelable elements, so
                // FNameNode and SelectCourtBean must implement Parcelable for putExtra to accept
                // them.
                intent.putExtra("selectedUser", (ArrayList<? extends Parcelable>) fNameNodeList);
                intent.putExtra("selectCourtBeanList", (ArrayList<? extends Parcelable>) selectCourtBeans);
                // Result mode replies to the activity that launched this one; otherwise a new send
                // screen is opened. This activity finishes in both cases.
                if (isOpenMessageSendNoticeActivity) {
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    /**
     * Serves the fragment instances already built in mLists instead of creating new ones, and
     * takes page titles from titleDatas at the same index.
     */
    private class CommissPagerAdapter extends FragmentPagerAdapter {

        public CommissPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Always 2, because initFragment adds exactly two fragments.
            return mLists.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleDatas.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mLists.get(position);
        }
    }
}
