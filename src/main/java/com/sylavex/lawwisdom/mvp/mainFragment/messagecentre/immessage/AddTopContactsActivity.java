/*
 * Lets the user pick people either from an organization tree that loads one level at a time or
 * from a paged name search, then passes the picks on according to
 * ContextApplicationLike.SELECT_PEOPLE_TYPE. onCreate reads the intent extras, builds
 * mMemberSelectList of ids that are shown but cannot be picked, sets up both lists and asks the
 * presenter for the first list. The presenter answers through setFirstList, setList,
 * setMyCommonUserList and setSearch, which turn replies into tree nodes or search rows and mark
 * the locked ones. Tree taps collect FNameNode picks in listSelect and search taps collect rows in
 * searchSelet. The commit button merges both lists and, for each selection mode, fills the shared
 * lists in ContextApplicationLike or a result Intent.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter.MAddContactsExpertListAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBeans;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.SelectCreateGroupTypeActivity;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XLayoutItem;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewAdapter;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.FNameViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MBranchViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MDepartmentViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MLeafViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MOrganizationViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.MessageSendNoticeActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: AddTopContactsPresent delivers replies to the set... methods, and
 * the search adapter calls onLoadMoreRequested when the search list reaches its end.
 */
public class AddTopContactsActivity extends MvpActivity<AddTopContactsPresent> implements AddTopContactView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;

    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.llParent)
    RelativeLayout llParent;

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.sl)
    ScrollView sl;
    /**
     * searchIndext is the 1-based page last requested and searchLastPage is the page count from
     * the last reply; onLoadMoreRequested compares the two to decide whether another page exists.
     * searchSelet holds the search rows that are checked, as the same objects stored in data, so
     * unchecking a row removes it here.
     */
    int searchIndext=1;
    int searchLastPage=1;
    List<ExcueMSearchExpertBeans.DataBean.RecordsBean> searchSelet=new ArrayList<>();
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    private Context mContext;
    /**
     * True while the tree list is visible; ivParentNode rotation 0 goes with true and 270 with
     * false.
     */
    private boolean isExpande;
    private MTreeViewAdapter adapter;
    /**
     * courtcode and type are taken from the first item that setFirstList receives.
     */
    private String courtcode;
    private Unbinder bind;
    ArrayList<ExpertBean> mExperts=new ArrayList<>();
    private String courtName, team;
    private int type;
    /**
     * Top-level tree nodes handed to adapter.notifyData; deeper nodes hang off their parent
     * XTreeNode rather than sitting in this list.
     */
    private List<XTreeNode> list = new ArrayList<>();
    /**
     * People picked in the tree; on commit, search picks are appended here, so after commit it
     * holds every pick.
     */
    private List<FNameNode> listSelect = new ArrayList<>();
    public static final int request_code = 16;
    /**
     * Static, so it outlives this instance; onCreate clears it, and commit in mode "2" fills it
     * and returns it as the result.
     */
    public static ArrayList<String> selectedUserAddGroup=new ArrayList<>();//添加联系人
    private MAddContactsExpertListAdapter expertListAdapter;
    /**
     * Backing list of the search adapter; a new search clears it and each page reply is appended.
     */
    private List<ExcueMSearchExpertBeans.DataBean.RecordsBean> data;
    /**
     * onDestroy clears this only while it still points at this instance, so destroying an older
     * instance does not null a newer one.
     */
    public static AddTopContactsActivity instance = null;
    /**
     * Ids in chat form (optionally prefixed with "test_", '-' turned into '_') that are shown but
     * locked against picking: members passed in, plus the current user.
     */
    private List<String> mMemberSelectList = new ArrayList<>();
    /**
     * Text of the current search, reused by onLoadMoreRequested so later pages belong to the same
     * query.
     */
    private String searchText="";
    private String userId = "";
    /**
     * Set when started with "addNoticeUser"; in mode "3" commit then returns a result instead of
     * opening the notice screen.
     */
    private boolean isOpenMessageSendNoticeActivity = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //软键盘弹出时平移界面，不重新布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.add_top_contacts_layout);
        bind = ButterKnife.bind(this);
        instance = this;
        topView.setFinishActivity(this);
        // Both lists are cleared first because selectedUserAddGroup is static and may still hold
        // ids from an earlier instance.
        listSelect.clear();
        selectedUserAddGroup.clear();
        mContext = this;
        isExpande = true;
        // Rotation 0 matches isExpande being true, so the arrow starts in its expanded pose.
        ivParentNode.setRotation(0);
        Intent intent = getIntent();
        if (intent.hasExtra("experts")) {
            mExperts.clear();
            // The extra list replaces the field outright, so the cleared list is discarded.
            mExperts = intent.getParcelableArrayListExtra("experts");
        }
        if (intent.hasExtra("team")) {
            team = intent.getStringExtra("team");
        }

        // When both "mMemberSelect" and "addNoticeUser" are present, the later "addNoticeUser"
        // list wins because it replaces the field again.
        if (intent.hasExtra("mMemberSelect")) {
            mMemberSelectList.clear();
            mMemberSelectList = intent.getStringArrayListExtra("mMemberSelect");
        }
        if (intent.hasExtra("addNoticeUser")) {
            isOpenMessageSendNoticeActivity = true;
            mMemberSelectList.clear();
            mMemberSelectList = intent.getStringArrayListExtra("addNoticeUser");
        }
        // The current user's id gets the same '-' to '_' form used for member ids; for example
        // "ab-12" becomes "ab_12".
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        userId = userId.replace("-", "_");
        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
            //普通客户端的测试账号
            mMemberSelectList.add("test_" + userId);
        }
        // The current user is always added so that their own entry in the tree or search is
        // locked.
        mMemberSelectList.add(userId);

        // Both adapters must exist before the presenter replies, because setFirstList, setList and
        // setSearch use them.
        initRecycleView();
        initSearchAdapter();
        mvpPresenter.getFirstList();
        // A non-empty "team" extra only changes the title here; it is passed on to
        // SelectCreateGroupTypeActivity on commit.
        if (!TextUtils.isEmpty(team)) {
            topView.setTitle("创建团队");
        }

        //清空搜索
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchView.setEditText("");
            }
        });

    }

    /**
     * Sets up the search results list, its paging footer and the text, click and item handlers of
     * the search box.
     */
    private void initSearchAdapter() {
        data=new ArrayList<>();
        expertListAdapter=new MAddContactsExpertListAdapter(R.layout.m_item_expert_search_top,data);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvSearch.setLayoutManager(linearLayoutManager);
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);

        // The custom load-more view supplies the footer shown when no pages remain; enabling load
        // more makes the adapter call onLoadMoreRequested as the list scrolls to its end.
        CustomLoadMoreView mv=new CustomLoadMoreView();
        mv.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(mv);
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        searchView.setEditHintText("请输入人员姓名");
        // A tap starts a fresh search: paging goes back to page 1 and both the rows and the
        // checked picks are cleared before requesting 20 rows per page. Empty text only shows a
        // toast and keeps the current results.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchText=searchView.getEditText();
                if(TextUtils.isEmpty(searchText)){
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                }else {
                    searchIndext=1;
                    searchLastPage=1;
                    data.clear();
                    searchSelet.clear();
                    expertListAdapter.notifyDataSetChanged();
                    //开始搜索
                    mvpPresenter.getSearch("","",searchText,searchIndext,20);
                }
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the field resets the search rows and checked picks and shows the tree
                // scroll view again, so search picks do not survive an emptied field. Typing any
                // text only reveals the delete icon; searching waits for a tap.
                if (TextUtils.isEmpty(editable.toString())){
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    searchSelet.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                    searchDelete.setVisibility(View.GONE);

                }else {
                    searchDelete.setVisibility(View.VISIBLE);
                }

            }
        });

        // Locked rows ignore taps. In common-contact mode (isOther set) a row that is already a
        // common user is locked; otherwise a row flagged isOtherHaveselect is locked. For example,
        // in mode "0" a row whose id matched mMemberSelectList has isCommonUser true, so the tap
        // returns early.
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //选择切换
                if(data.get(position).isOther()){
                    if(data.get(position).isCommonUser()){
                        return;
                    }
                }else {
                    if(data.get(position).isOtherHaveselect()){
                        return;
                    }
                }

                // Checking and unchecking keep searchSelet in step with the checked flags; the
                // whole list is then redrawn.
                if(data.get(position).isChecked()){
                    data.get(position).setChecked(false);
                    if(searchSelet.contains(data.get(position))){
                        searchSelet.remove(data.get(position));
                    }
                }else {
                    data.get(position).setChecked(true);
                    searchSelet.add(data.get(position));
                }

                expertListAdapter.notifyDataSetChanged();
            }
        });
    }

    //初始化树形列表
    private void initRecycleView() {
        // One view binder per node kind (root, branch, leaf, organization, department, person)
        // lets the adapter draw each level with its own layout. The anonymous subclass routes
        // toggles and item taps back into this activity.
        adapter = new MTreeViewAdapter(list, Arrays
                .asList(new MRootViewBinder(), new MBranchViewBinder(),
                        new MLeafViewBinder(), new MOrganizationViewBinder(),
                        new MDepartmentViewBinder(), new FNameViewBinder())) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean toggle, XTreeNode treeNode) {
                // Opening a node goes through addNewNode, which either requests its children or,
                // if they are already present, only flips the expanded state; closing flips the
                // state and redraws from list.
                if (toggle) {
                    PLog.d("manny", " toggleClick isOpen ");
                    addNewNode(treeNode, 1);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean toggled, XTreeNode treeNode) {
                // The arrow points down (0) when open and sideways (270) when closed, the same
                // poses used for ivParentNode.
                ImageView ivNode = (ImageView) holder.findViewById(R.id.ivNode);
                ivNode.setRotation(toggled ? 0 : 270);
            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean toggled, XTreeNode treeNode) {
                // Only FNameNode rows are people and can be picked; taps on any other kind of row
                // open or close it like the toggle.
                XLayoutItem object = treeNode.getValue();
                if (object instanceof FNameNode) {
                    FNameNode fNameNode = (FNameNode) object;
                    // Same lock rule as the search rows, so a person locked in the tree is also
                    // locked in search.
                    if(fNameNode.isOther()){
                        if(fNameNode.isCommonUser()){
                            return;
                        }
                    }else {
                        if(fNameNode.isOtherHaveselect()){
                            return;
                        }
                    }
                    // The selection icon is changed directly on the holder rather than by
                    // redrawing the list, so the selected flag and the icon have to be kept in
                    // step here.
                    if (fNameNode.isSelected()) {
                        fNameNode.setSelected(false);
                        ((ImageView) holder.findViewById(R.id.iv_contacts_isSelected)).setImageResource(R.drawable.contacts_no_selected);
                       if (listSelect.contains(fNameNode)){
                           listSelect.remove(fNameNode);
                       }
                    } else {
                        fNameNode.setSelected(true);
                        ((ImageView) holder.findViewById(R.id.iv_contacts_isSelected)).setImageResource(R.drawable.contacts_selected);
                        listSelect.add(fNameNode);
                    }
                } else {
                    if (toggled) {
                        addNewNode(treeNode, 1);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                }
            }
            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View view, boolean checked, XTreeNode treeNode) {
            }
        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }

    //新增节点
    private void addNewNode(XTreeNode treeNode, int addPosition) {
        // Checks whether treeNode's children are already loaded by looking for a child of a kind
        // that this parent can hold. If none is found it asks the presenter for them, passing the
        // node's courtId and abbreviate, which setList fills with the item type as text.
        XLayoutItem object = treeNode.getValue();
        List<XTreeNode> nodes = treeNode.getChildNodes();
        String code = "", name = "";
        boolean isSet = false;
        // Child kinds counted as loaded: root holds branch or organization; branch holds leaf,
        // organization or person; leaf holds organization or person; organization holds department
        // or person; department holds person.
        if (object instanceof MRootNode) {
            code = ((MRootNode) object).getCourtId();
            name = ((MRootNode) object).getAbbreviate();
            for (XTreeNode item : nodes) {
                if (item.getValue() instanceof MBranchNode ||
                        item.getValue() instanceof MOrganizationNode) {
                    PLog.d("manny", " item instanceof MRootNode ");
                    isSet = true;
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");
        } else if (object instanceof MBranchNode) {
            code = ((MBranchNode) object).getCourtId();
            name = ((MBranchNode) object).getAbbreviate();
            for (XTreeNode item : nodes) {
                if (item.getValue() instanceof MLeafNode ||
                        item.getValue() instanceof MOrganizationNode ||
                        item.getValue() instanceof FNameNode) {
                    isSet = true;
                    break;
                }
            }
        } else if (object instanceof MLeafNode) {
            code = ((MLeafNode) object).getCourtId();
            name = ((MLeafNode) object).getAbbreviate();
            for (XTreeNode item : nodes) {
                if (item.getValue() instanceof MOrganizationNode ||
                        item.getValue() instanceof FNameNode) {
                    isSet = true;
                    break;
                }
            }
        } else if (object instanceof MOrganizationNode) {
            code = ((MOrganizationNode) object).getCourtId();
            name = ((MOrganizationNode) object).getAbbreviate();
            for (XTreeNode item : nodes) {
                if (item.getValue() instanceof MDepartmentNode ||
                        item.getValue() instanceof FNameNode) {
                    isSet = true;
                    break;
                }
            }
        } else if (object instanceof MDepartmentNode) {
            code = ((MDepartmentNode) object).getCourtId();
            name = ((MDepartmentNode) object).getAbbreviate();
            for (XTreeNode item : nodes) {
                if (item.getValue() instanceof FNameNode) {
                    isSet = true;
                    break;
                }
            }
        }
        if (!isSet) {
            // The presenter later calls setList with this same treeNode, so the reply is attached
            // beneath it.
            mvpPresenter.getList(code, name, treeNode);
        } else {
            //子节点已加载时不再请求，只切换展开状态
            adapter.lastToggleClickToggle();
        }
    }

    @Override
    public void setList(List<ExcueMFContactsBean.DataBean> data, XTreeNode treeNode) {
        // An empty or null reply only shows a toast; the tapped node keeps its children and
        // expanded state.
        if (data == null || data.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
        } else {
            // Only the first item's type and grade are read, and they pick one node kind for the
            // whole batch. Type 1 maps grade 0 to root, 1 to branch, 2 to leaf and 3 to
            // organization; type 2 shifts one level down; type 3 makes people. A grade other than
            // "0" to "3" leaves resGrade at -1, so nothing is added.
            int type = data.get(0).getType();
            String grade = data.get(0).getGrade();
            if (type == 1) {
                int resGrade = -1;
                // The string grade is turned into an int so the second switch can select the node
                // kind.
                switch (grade) {
                    case "3":
                        resGrade = 3;
                        break;
                    case "0":
                        resGrade = 0;
                        break;
                    case "1":
                        resGrade = 1;
                        break;
                    case "2":
                        resGrade = 2;
                        break;
                }
                XTreeNode itemNode;
                switch (resGrade) {
                    case 0:
                        for (ExcueMFContactsBean.DataBean item : data) {
                            // Each node keeps the code as its courtId, and the counts as text for
                            // display.
                            MRootNode rootNode = new MRootNode(item.getName());
                            rootNode.setCourtGrade(item.getGrade());
                            rootNode.setCourtId(item.getCode());
                            // The item type is stored as text in abbreviate; for example type 1
                            // gives "1", which addNewNode later sends as the second argument of
                            // getList.
                            rootNode.setAbbreviate(item.getType() + "");
                            rootNode.setCount(item.getTotal() + "");
                            rootNode.setOnlineCount(item.getOnlineCount() + "");
                            itemNode = new XTreeNode(rootNode);
                            // A null treeNode means the reply is for the top level, so nodes go
                            // into list; otherwise they become children of the tapped node, which
                            // is then flipped open before redrawing.
                            if (treeNode == null) {
                                list.add(itemNode);
                            } else {
                                treeNode.addChild(itemNode);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 1:
                        for (ExcueMFContactsBean.DataBean item : data) {
                            MBranchNode branchNode = new MBranchNode(item.getName());
                            branchNode.setCourtGrade(item.getGrade());
                            branchNode.setAbbreviate(item.getType() + "");
                            branchNode.setCourtId(item.getCode());
                            branchNode.setCount(item.getTotal() + "");
                            branchNode.setOnlineCount(item.getOnlineCount() + "");
                            itemNode = new XTreeNode(branchNode);
                            if (treeNode == null) {
                                list.add(itemNode);
                            } else {
                                treeNode.addChild(itemNode);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 2:
                        for (ExcueMFContactsBean.DataBean item : data) {
                            MLeafNode leafNode = new MLeafNode(item.getName());
                            leafNode.setCourtGrade(item.getGrade());
                            leafNode.setAbbreviate(item.getType() + "");
                            leafNode.setCourtId(item.getCode());
                            leafNode.setCount(item.getTotal() + "");
                            leafNode.setOnlineCount(item.getOnlineCount() + "");
                            itemNode = new XTreeNode(leafNode);
                            if (treeNode == null) {
                                list.add(itemNode);
                            } else {
                                treeNode.addChild(itemNode);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 3:
                        for (ExcueMFContactsBean.DataBean item : data) {
                            MOrganizationNode organizationNode = new MOrganizationNode(item.getName());
                            organizationNode.setCourtGrade(item.getGrade());
                            organizationNode.setAbbreviate(item.getType() + "");
                            organizationNode.setCourtId(item.getCode());
                            organizationNode.setCount(item.getTotal() + "");
                            organizationNode.setOnlineCount(item.getOnlineCount() + "");
                            itemNode = new XTreeNode(organizationNode);
                            if (treeNode == null) {
                                list.add(itemNode);
                            } else {
                                treeNode.addChild(itemNode);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                }
            } else if (type == 2) {
                // For type 2 the same grades map one level lower: grade "0" gives branch nodes and
                // grade "1" gives leaf nodes.
                int resGrade = -1;
                switch (grade) {
                    case "3":
                        resGrade = 3;
                        break;
                    case "0":
                        resGrade = 0;
                        break;
                    case "1":
                        resGrade = 1;
                        break;
                    case "2":
                        resGrade = 2;
                        break;
                }
                XTreeNode itemNode;
                switch (resGrade) {
                    case 0:
                        for (ExcueMFContactsBean.DataBean item : data) {
                            MBranchNode branchNode = new MBranchNode(item.getName());
                            branchNode.setCourtGrade(item.getGrade());
                            branchNode.setAbbreviate(item.getType() + "");
                            branchNode.setCourtId(item.getCode());
                            branchNode.setCount(item.getTotal() + "");
                            branchNode.setOnlineCount(item.getOnlineCount() + "");
                            itemNode = new XTreeNode(branchNode);
                            if (treeNode == null) {
                                list.add(itemNode);
                            } else {
                                treeNode.addChild(itemNode);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 1:
                        for (ExcueMFContactsBean.DataBean item : data) {
                            MLeafNode leafNode = new MLeafNode(item.getName());
                            leafNode.setCourtGrade(item.getGrade());
                            leafNode.setAbbreviate(item.getType() + "");
                            leafNode.setCourtId(item.getCode());
                            leafNode.setCount(item.getTotal() + "");
                            leafNode.setOnlineCount(item.getOnlineCount() + "");
                            itemNode = new XTreeNode(leafNode);
                            if (treeNode == null) {
                                list.add(itemNode);
                            } else {
                                treeNode.addChild(itemNode);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    // Grades 2 and 3 both produce organization nodes for type 2.
                    case 2:
                    case 3:
                        for (ExcueMFContactsBean.DataBean item : data) {
                            MOrganizationNode organizationNode = new MOrganizationNode(item.getName());
                            organizationNode.setCourtGrade(item.getGrade());
                            organizationNode.setAbbreviate(item.getType() + "");
                            organizationNode.setCourtId(item.getCode());
                            organizationNode.setCount(item.getTotal() + "");
                            organizationNode.setOnlineCount(item.getOnlineCount() + "");
                            itemNode = new XTreeNode(organizationNode);
                            if (treeNode == null) {
                                list.add(itemNode);
                            } else {
                                treeNode.addChild(itemNode);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                }
            } else if (type == 3) {
                // Type 3 items are people; each becomes a pickable FNameNode leaf.
                for (ExcueMFContactsBean.DataBean item : data) {
                    FNameNode fNameNode = new FNameNode(item.getName());
                    fNameNode.setCourtGrade(item.getGrade());
                    fNameNode.setAbbreviate(item.getType() + "");
                    fNameNode.setCourtId(item.getCode());
                    fNameNode.setOnline(item.isOnline());
                    // Both id and courtId hold the item code; commit reads courtId when it builds
                    // the outgoing ids.
                    fNameNode.setId(item.getCode());
                    fNameNode.setLoginName(item.getLoginName());
                    fNameNode.setCourtCodeNew(item.getCourtCodeNew());
                    if("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)){
                        //常用人员选择进入时，给已经在常用人员列表的人员一个特殊标记
                        fNameNode.setOther(true);
                        fNameNode.setCommonUser(item.isCommonUser());
                    }

                    // The item code is put in the same form as mMemberSelectList entries before
                    // comparing: "test_" is prepended when Constants.TYPE is neither 1 nor 2, then
                    // '-' becomes '_'. For example, code "ab-12" with TYPE 3 becomes "test_ab_12".
                    // A match sets both lock flags, so the person is locked in either mode.
                    if (mMemberSelectList.size() > 0) {
                        String targetId = item.getCode();
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            //普通客户端的测试账号
                            targetId = "test_" + targetId;
                        }
                        targetId = targetId.replace("-", "_");
                        for (String memberId : mMemberSelectList) {
                            if (targetId.equals(memberId)) {
                                fNameNode.setCommonUser(true);
                                fNameNode.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }

                    XTreeNode itemNode = new XTreeNode(fNameNode);
                    if (treeNode == null) {
                        list.add(itemNode);
                    } else {
                        treeNode.addChild(itemNode);
                    }
                }
                // The list is redrawn once after the whole batch is built rather than after each
                // node.
                if (treeNode == null) {
                    adapter.notifyData(list);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }

            }
        }
    }

    @Override
    public void setFirstList(List<ExcueMFContactsBean.DataBean> data) {
        // A null reply only shows a toast; an empty list does nothing.
        if (data == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        if (data != null & data.size() > 0) {
            // Only the first item is used: its name heads the screen and the header shows
            // online/total, for example "在线3/10" when 3 of 10 are online.
            courtName = data.get(0).getName();
            tvParentName.setText(courtName);
            tvOnline.setText("在线" + data.get(0).getOnlineCount() + "/" + data.get(0).getTotal());
            courtcode = data.get(0).getCode();
            type = data.get(0).getType();
            ivParentNode.setRotation(0);
            isExpande = true;
            // The type is sent as text, as abbreviate is for child requests; the null parent makes
            // setList add the reply to the top-level list.
            mvpPresenter.getList(courtcode, type + "", null);//作为首节点，不用添加下级节点
        }
    }

    @Override
    public void setMyCommonUserList(List<String> list) {
        // Replaces the lock list with the ids from the presenter, put in chat form as in setList,
        // then adds the current user again. Flags are set only when nodes and rows are built, so
        // this affects nodes and rows created afterwards.
        mMemberSelectList.clear();
        //常用联系人列表回来后更新已选择的用户
        for (String memberId : list) {
            if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                //普通客户端的测试账号
                memberId = "test_" + memberId;
            }
            memberId = memberId.replace("-", "_");
            mMemberSelectList.add(memberId);
        }
        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
            //普通客户端的测试账号
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);
    }


    @OnClick(R.id.iv_parent_Node)
    public void onViewClicked() {
        // Collapsing only hides the tree list; expanding shows it again and, if no top-level nodes
        // exist yet, requests them with "0" and "0" and a null parent.
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(270);
            rvAddExpert.setVisibility(View.GONE);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            rvAddExpert.setVisibility(View.VISIBLE);
            if (list.size() == 0) {
                mvpPresenter.getList("0", "0", null);
            }
        }
    }

    @Override
    protected AddTopContactsPresent createPresenter() {
        // The presenter takes this activity as its view, so its replies arrive through the set...
        // methods above.
        return new AddTopContactsPresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
        // Butter Knife bindings are released after the base class has run its own teardown.
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick({R.id.commit_selset_contacts, R.id.cancel})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.commit_selset_contacts:
                // Commit needs at least one pick from either the tree or the search.
                if (listSelect.size() == 0 && searchSelet.size()==0) {
                    CustomToast.showToastMultipleClicks("您尚未选择新的人员");
                    return;
                }
                // Search picks become FNameNode entries in listSelect. When tree picks exist, a
                // search pick is skipped if its id equals a tree pick's courtId.
                if(searchSelet.size()>0){
                    // With no tree picks, every search pick is converted without any duplicate
                    // check.
                    if(listSelect.size()==0){
                        for (ExcueMSearchExpertBeans.DataBean.RecordsBean searchS : searchSelet) {
                            FNameNode node=new FNameNode(searchS.getName());
                            node.setCourtId(searchS.getId());
                            node.setId(searchS.getId());
                            node.setCourtCodeNew(searchS.getCourtCodeNew());
                            node.setLoginName(searchS.getLoginName());
                            listSelect.add(node);
                        }
                    }else {
                        for (ExcueMSearchExpertBeans.DataBean.RecordsBean searchS : searchSelet) {
                            boolean have=false;
                            for (FNameNode nodex : listSelect) {
                               // Search picks are matched against tree picks by courtId; for
                               // example, a tree pick with courtId "u1" causes a search pick with
                               // id "u1" to be skipped.
                               if(nodex.getCourtId().equals(searchS.getId())){
                                    have=true;
                                    break;
                               }
                            }
                            if(!have){
                                FNameNode node=new FNameNode(searchS.getName());
                                node.setCourtId(searchS.getId());
                                node.setId(searchS.getId());
                                node.setCourtCodeNew(searchS.getCourtCodeNew());
                                node.setLoginName(searchS.getLoginName());
                                listSelect.add(node);
                            }
                        }
                    }
                }

                for (FNameNode nodex : listSelect) {
                    PLog.d("manny", " ---" + nodex.getCourtCodeNew());
                }

                // The next step depends on ContextApplicationLike.SELECT_PEOPLE_TYPE: "1" builds a
                // group, "2" returns invitees, "3" goes to the notice screen, "0" saves common
                // contacts and "4" returns ExpertBean items. Any other value does nothing after
                // the merge.
                if ("1".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    //创建群组
                    if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                        ContextApplicationLike.selectedUser.clear();
                    }
                    // Each pick's courtId is put into chat form, with an optional "test_" prefix
                    // and '-' turned into '_', before it goes into the shared selectedUser list.
                    for (int i = 0; i < listSelect.size(); i++) {
                        String courtId = listSelect.get(i).getCourtId();
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            //普通客户端的测试账号
                            courtId = "test_" + courtId;
                        }
                        courtId = courtId.replace("-", "_");
                        ContextApplicationLike.selectedUser.add(courtId);

                    }

                    // The current user's id is put in the same form, and any entry containing it
                    // is dropped so the user is not listed as their own group member.
                    String userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        //普通客户端的测试账号
                        userId = "test_" + userId;
                    }
                    userId = userId.replace("-", "_");
                    for (int i = 0; i < ContextApplicationLike.selectedUser.size(); i++) {
                        if (ContextApplicationLike.selectedUser.get(i).contains(userId)) {
                            ContextApplicationLike.selectedUser.remove(ContextApplicationLike.selectedUser.get(i));
                        }
                    }
                    intent = new Intent(mContext, SelectCreateGroupTypeActivity.class);
                    intent.putExtra("team", team);
                    // Request code 25 is matched in onActivityResult, which finishes this screen
                    // with RESULT_OK when the group screen returns RESULT_OK.
                    startActivityForResult(intent, 25);
                    PLog.d("manny", " ---" + ContextApplicationLike.selectedUser);
                } else if ("2".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    //群聊邀请人员
                    if (listSelect.size() == 0) {
                        CustomToast.showToastMultipleClicks("请选择要添加的群聊人员");
                        return;
                    }
                    // Invitee ids get the same chat form and are returned under "SelectedUser".
                    for (int i = 0; i < listSelect.size(); i++) {
                        String courtId = listSelect.get(i).getCourtId();
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            //普通客户端的测试账号
                            courtId = "test_" + courtId;
                        }
                        courtId = courtId.replace("-", "_");
                        selectedUserAddGroup.add(courtId);
                    }
                    intent = new Intent();
                    intent.putStringArrayListExtra("SelectedUser", selectedUserAddGroup);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if ("3".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                        ContextApplicationLike.selectedUser.clear();
                    }
                    // Unlike modes "1" and "2", raw courtIds are stored here without a prefix or
                    // character replacement, together with the names.
                    for (int i = 0; i < listSelect.size(); i++) {
                        ContextApplicationLike.selectedUser.add(listSelect.get(i).getCourtId());
                        ContextApplicationLike.selectedUserName.add(listSelect.get(i).getName());
                    }
                    intent = new Intent(mContext, MessageSendNoticeActivity.class);
                    intent.putExtra("selectedUser", (ArrayList) listSelect);
                    // When opened from the notice screen the picks go back as a result; otherwise
                    // the notice screen is started. This screen finishes in both cases.
                    if (isOpenMessageSendNoticeActivity) {
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        startActivityForResult(intent, request_code);
                    }
                    finish();
                } else if ("0".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    if (listSelect.size() == 0) {
                        CustomToast.showToastMultipleClicks("请选择要添加的常用联系人");
                        return;
                    }
                    // courtIds are joined with commas and no trailing comma; for example "a", "b",
                    // "c" give "a,b,c".
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < listSelect.size(); i++) {
                        ids.append(listSelect.get(i).getCourtId());
                        // 最后不需要，
                        if (i != listSelect.size() - 1) {
                            ids.append(",");
                        }
                    }
                    addCommonUser(ids.toString());
                } else if ("4".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    // Each pick also becomes an ExpertBean of id, name, court code and login name,
                    // and the list is returned under "experts".
                    ArrayList<ExpertBean> expert = new ArrayList<>();
                    for (int i = 0; i < listSelect.size(); i++) {
                        ContextApplicationLike.selectedUser.add(listSelect.get(i).getCourtId());
                        ContextApplicationLike.selectedUserName.add(listSelect.get(i).getName());
                        ExpertBean expertBean = new ExpertBean(listSelect.get(i).getCourtId(), listSelect.get(i).getName(), listSelect.get(i).getCourtCodeNew(), listSelect.get(i).getLoginName());
                        PLog.i("ze.zhang", "addtop123;" + listSelect.get(i).getCourtCodeNew());
                        expert.add(expertBean);
                    }
                    if (expert.size() == 0) {
                        CustomToast.showToast("请选择会议人员");
                        return;
                    }
                    intent = new Intent();
                    PLog.i("ze.zhang", "addtop" + expert.get(0).id);
                    intent.putExtra("experts", expert);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }

    }

    public void addCommonUser(String mUserIds) {
        // All ids go in one post under the "userId" key. On success the server message is shown
        // and the screen finishes with RESULT_OK; on failure the error goes to handleError. The
        // dialog is dismissed in both cases.
        HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("userId", mUserIds);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADDCOMMONUSER, mHashMap,
                new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean uaerInofBean) {
                        disDialog();
                        CustomToast.showToastMultipleClicks(uaerInofBean.getMsg());
                        setResult(Activity.RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error mError) {
                        disDialog();
                        handleError(mError);
                    }
                }, ExecuteBaseBean.class);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the group-type screen started in mode "1" uses code 25; its success also ends this
        // screen so the caller receives RESULT_OK.
        if (requestCode == 25 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging ends once the last requested page reaches the page count; for example, with 3
        // pages, after page 3 loads, 3 >= 3 ends loading. Otherwise the next page of the same
        // query is requested, 20 rows at a time.
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch("", "",searchText, searchIndext, 20);
        }
    }

    @Override
    public void setSearch(ExcueMSearchExpertBeans.DataBean data) {
        // Any reply hides the tree scroll view so the search results take its place; the page
        // count is refreshed from each reply.
        sl.setVisibility(View.GONE);
        searchLastPage=data.getPages();
        if(data.getRecords()!=null&&data.getRecords().size()>0){
            // Every page flags every row isOther in common-contact mode and marks already-chosen
            // people with both flags used by the click rule.
            if(searchIndext==1){
                // Rows are flagged before they are added, so the item click rule sees the lock
                // flags from the start.
                for (ExcueMSearchExpertBeans.DataBean.RecordsBean recordsBean : data.getRecords()) {
                    if("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)){
                        //常用人员选择进入时，给已经在常用人员列表的人员一个特殊标记
                        recordsBean.setOther(true);
                    }
                    String targetId = recordsBean.getId();
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            //普通客户端的测试账号
                            targetId = "test_" + targetId;
                        }
                        targetId = targetId.replace("-", "_");
                        for (String memberId : mMemberSelectList) {
                            PLog.d("manny", " targetId= " + targetId + "==" + memberId);
                            if (targetId.equals(memberId)) {
                                recordsBean.setCommonUser(true);
                                recordsBean.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }
                }
                // Rows are appended after any already loaded, so the positions of earlier rows
                // stay the same.
                this.data.addAll(data.getRecords());
                expertListAdapter.notifyDataSetChanged();
                // On the first page, load more is switched off when the rows do not fill the
                // screen, so a short result never triggers a page-2 request.
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            }else {
                for (ExcueMSearchExpertBeans.DataBean.RecordsBean recordsBean : data.getRecords()) {
                    if("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)){
                        recordsBean.setOther(true);
                    }
                    String targetId = recordsBean.getId();
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            //普通客户端的测试账号
                            targetId = "test_" + targetId;
                        }
                        targetId = targetId.replace("-", "_");
                        for (String memberId : mMemberSelectList) {
                            PLog.d("manny", " targetId= " + targetId + "==" + memberId);
                            if (targetId.equals(memberId)) {
                                recordsBean.setCommonUser(true);
                                recordsBean.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }
                }
                this.data.addAll(data.getRecords());
                expertListAdapter.notifyDataSetChanged();
                // Ends this load cycle so the adapter can ask for the next page when the list
                // again reaches its end.
                expertListAdapter.loadMoreComplete();
            }
        }else {
            // An empty reply on any page ends paging with the footer hidden and shows the empty
            // view.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setPersonnelSearch(ExcueMSearchExpertBean.DataBean data) {
    }



}
