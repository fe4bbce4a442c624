/*
 * Lets the user pick people from a court and department tree that loads level by level, or from a
 * paged name search. The picks are then handed on in a way chosen by
 * ContextApplicationLike.SELECT_PEOPLE_TYPE. onCreate reads the already-chosen ids from the Intent
 * and asks the presenter for the top court. setFirstList then requests that court's children, and
 * each later expand goes through addNewNode, which asks for children only when none are loaded
 * yet. The presenter answers through setList, which turns records into tree nodes by type and
 * grade, and through setSearch, which appends search pages. Tree picks collect in listSelect and
 * search picks in searchSelet; on commit they are merged and either sent on, returned as a result
 * or posted to the server, while mMemberSelectList and assistSelectList decide which rows start
 * locked or ticked.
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
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.casedetail.bean.ExecuteCaseDetailBean;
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
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtilsShangHai;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 功能: 通讯录列表，选择人员
 */
public class AddTopContactsTeamActivity extends MvpActivity<AddTopContactsPresent> implements AddTopContactView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Commit button; its click is handled by onViewClicked(View), which merges the picks and
     * dispatches them by selection mode.
     */
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    /**
     * Set to this in onCreate before initRecycleView and initSearchAdapter run, because both build
     * their layout managers from it.
     */
    private Context mContext;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;

    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * True while the tree list is shown; it starts true and is flipped by the arrow click in
     * onViewClicked(), which also rotates the arrow to 0 or 270 degrees.
     */
    private boolean isExpande;

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    private Unbinder bind;

    /**
     * The same list instance is handed to expertListAdapter, so the code clears or appends to it
     * and then calls notifyDataSetChanged instead of giving the adapter a new list.
     */
    private List<ExcueMSearchExpertBeans.DataBean.RecordsBean> data;
    private MAddContactsExpertListAdapter expertListAdapter;
    /**
     * 1-based page of the current search; it is compared with searchLastPage, the page count
     * reported by the last search response, to decide whether more pages can load.
     */
    int searchIndext = 1;
    int searchLastPage = 1;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Search rows the user ticked; they become FNameNode entries in listSelect only at commit
     * time, and a new search or clearing the text empties this list.
     */
    List<ExcueMSearchExpertBeans.DataBean.RecordsBean> searchSelet = new ArrayList<>();


    /**
     * Current user's court id from user info; it scopes every search request.
     */
    private String  courtId;
    /**
     * Code and type of the first record from setFirstList; they are the arguments of the first
     * getList call that fills the top level of the tree.
     */
    private String  courtcode;
    private String  courtName;
    private int type;
    /**
     * Top-level tree nodes, shared with the tree adapter through notifyData; deeper nodes hang off
     * these through addChild rather than being added here.
     */
    private List<XTreeNode> list = new ArrayList<>();
    /**
     * Ticked person nodes from the tree; toggling a node adds or removes it here, and commit later
     * appends the search picks that are not already present.
     */
    private List<FNameNode> listSelect = new ArrayList<>();
    /**
     * Ids that count as already taken, kept in the same form everywhere: dashes become underscores
     * and, when Constants.TYPE is neither 1 nor 2, a "test_" prefix is added. Rows whose id
     * matches are locked in both lists.
     */
    private List<String> mMemberSelectList = new ArrayList<>();
    /**
     * Ids and names passed in under assistId and assistName; rows with these ids start ticked in
     * mode "4", unticking removes them, and initsear appends the new picks before sending the
     * list.
     */
    private List<String> assistSelectList = new ArrayList<>();
    private List<String> assistNameSelectList = new ArrayList<>();
    private MTreeViewAdapter adapter;
    /**
     * Static, so it outlives this screen; onCreate clears it, and mode "2" fills it and returns it
     * as the "SelectedUser" extra.
     */
    public static ArrayList<String> selectedUserAddGroup = new ArrayList<>();
    private String team;
    private String searchText = "";
    private String userId = "";
    private boolean isOpenMessageSendNoticeActivity = false;
    private ExecuteCaseDetailBean.DataBean detailBean;
    /**
     * Request code used when mode "3" starts MessageSendNoticeActivity for a result.
     */
    public static final int request_code = 16;
    /**
     * Set when the incoming assist name list is non-empty; it lets mode "4" commit with no new
     * picks, so a change made only by unticking existing people can still be saved.
     */
    private boolean  isCanEmpty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the search box visible above the soft keyboard instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.add_top_contacts_layout);
        bind = ButterKnife.bind(this);
        // The case details are needed only by initsear, which reads the case id from them for the
        // mode "4" request.
        if(this.getIntent().hasExtra("detailBean")){
            detailBean = this.getIntent().getParcelableExtra("detailBean");
        }
        if (this.getIntent().hasExtra("assistId")){
            assistSelectList = this.getIntent().getStringArrayListExtra("assistId");
            assistNameSelectList = this.getIntent().getStringArrayListExtra("assistName");
            if (assistNameSelectList.size()>0) {
                isCanEmpty = true;
            }
        }
        topView.setFinishActivity(this);
        // selectedUserAddGroup is static, so a previous instance may have left entries in it;
        // clearing it here starts each visit empty.
        listSelect.clear();
        selectedUserAddGroup.clear();
        mContext = this;
        isExpande = true;
        ivParentNode.setRotation(0);
        Intent intent = getIntent();
        if (intent.hasExtra("team")) {
            team = intent.getStringExtra("team");
        }
        // When both extras are present, addNoticeUser replaces mMemberSelect and also marks that
        // this screen was opened from the notice screen, which changes how mode "3" returns.
        if (intent.hasExtra("mMemberSelect")) {
            mMemberSelectList.clear();
            // 已选择的成员列表
            mMemberSelectList = intent.getStringArrayListExtra("mMemberSelect");
        }

        if (intent.hasExtra("addNoticeUser")) {
            isOpenMessageSendNoticeActivity = true;
            mMemberSelectList.clear();
            mMemberSelectList = intent.getStringArrayListExtra("addNoticeUser");
        }
        // The current user's id is normalised like every other member id. For example, "a-b"
        // becomes "a_b", and when Constants.TYPE is 3 both "test_a_b" and "a_b" are added, so the
        // user's own row is always locked.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        courtId =  ContextApplicationLike.getExecueUserInfo().getUser_info().getCourtId();

        userId = userId.replace("-", "_");
        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);
        // Both adapters are built before the first request so that the presenter's callbacks
        // always find them ready.
        initRecycleView();
        initSearchAdapter();
        // Reads the court id from the user's court object, not from courtId above; the answer
        // arrives in setFirstList. A non-empty team changes the title next.
        mvpPresenter.getFirstListForTeam(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), "");
        if (!TextUtils.isEmpty(team)) {
            topView.setTitle("创建团队");
        }
    }

    private void initSearchAdapter() {
        data = new ArrayList<>();
        expertListAdapter = new MAddContactsExpertListAdapter(R.layout.m_item_expert_search_top, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView iLoadMoreView = new CustomLoadMoreView();
        iLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(iLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        searchView.setEditHintText("请输入人员姓名");
        // A new search resets paging to page 1 with 20 rows per page and clears the earlier
        // results and search picks, so search ticks from a previous query are lost.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                } else {
                    searchIndext = 1;
                    searchLastPage = 1;
                    data.clear();
                    searchSelet.clear();
                    expertListAdapter.notifyDataSetChanged();
                    mvpPresenter.getSearch("Y", courtId, searchText, searchIndext, 20);
                }
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Empty text switches back to the tree by showing the scroll view and hiding the empty
            // view; the results and search picks are dropped as well.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    searchSelet.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                }
            }
        });
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Locking rule, the same as for tree nodes. A row not flagged "other" is locked
                // when it is already in the member list. An "other" row, which is flagged only in
                // mode "0", is locked when it is already a common contact.
                if (!data.get(position).isOther()) {
                    if (data.get(position).isOtherHaveselect()) return;
                } else if (data.get(position).isCommonUser()){
                    return;
                }

                // Unticking also removes the person's id and name from the assist lists, so
                // someone passed in as already assigned can be dropped. Ticking adds only to
                // searchSelet, and the assist lists receive it at commit.
                if (data.get(position).isChecked()) {
                    data.get(position).setChecked(false);
                    if (searchSelet.contains(data.get(position))) {
                        searchSelet.remove(data.get(position));
                    }
                    if(assistSelectList.contains(data.get(position).getId())){
                        assistSelectList.remove( data.get(position).getId());
                    }
                    if(assistNameSelectList.contains(data.get(position).getName())) {
                        assistNameSelectList.remove(data.get(position).getName());
                    }
                } else {
                    data.get(position).setChecked(true);
                    searchSelet.add(data.get(position));
                }
                expertListAdapter.notifyDataSetChanged();
            }
        });
    }

    //此时RecyclerView对应的适配器
    private void initRecycleView() {
        // The binder order here must match the binders that MTreeViewAdapter expects for the root,
        // branch, leaf, organization, department and person node kinds.
        adapter = new MTreeViewAdapter(list, Arrays.asList(
                new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new FNameViewBinder()
        )) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode node) {
                // Opening a node goes through addNewNode, which either fetches children or just
                // expands the node. Closing only toggles the node and re-renders from list.
                if (isExpand) {
                    PLog.d("manny", " toggleClick isOpen ");
                    addNewNode(node, 1, holder);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode node) {
                ImageView imageView = (ImageView) holder.findViewById(R.id.ivNode);
                // The node arrow points down at 0 degrees when open and is turned to 270 degrees
                // when closed.
                imageView.setRotation(isExpand ? 0 : 270);
            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View view, boolean isChecked, XTreeNode node) {
            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode node) {
                // A person row toggles its own selection; any other row opens or closes exactly as
                // toggleClick does.
                XLayoutItem value = node.getValue();
                if (value instanceof FNameNode) {

                    FNameNode nameNode = (FNameNode) value;

                    if (!nameNode.isOther()) {
                        if (nameNode.isOtherHaveselect()) return;
                    } else if (nameNode.isCommonUser()) {
                        return;
                    }

                    if (nameNode.isSelected()) {
                        nameNode.setSelected(false);
                        // Only this row's icon is changed through its holder; no full refresh is
                        // needed for a tick.
                        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_contacts_isSelected);
                        imageView.setImageResource(R.drawable.contacts_no_selected);
                        if(listSelect.contains(nameNode)){
                            listSelect.remove(nameNode);
                        }
                        if(assistSelectList.contains(nameNode.getId())){
                            assistSelectList.remove( nameNode.getId());
                        }
                        PLog.d("assistNameSelectList="+assistNameSelectList+",getName="+nameNode.getName());
                        if(assistNameSelectList.contains(nameNode.getName())) {
                            assistNameSelectList.remove(nameNode.getName());
                        }
                    } else {
                        nameNode.setSelected(true);
                        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_contacts_isSelected);
                        imageView.setImageResource(R.drawable.contacts_selected);
                        listSelect.add(nameNode);
                    }
                } else {
                    if (isExpand) {
                        addNewNode(node, 1, holder);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                }
            }
        };

        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }

    /**
     * For each node kind, looks for a child of a kind that a response for that node could have
     * produced. If one is found, the node is only expanded; otherwise the presenter is asked for
     * children, and setList attaches them under clickNode. A value of none of the five kinds
     * leaves code and abb empty and is sent to getList with them.
     */
    private void addNewNode(XTreeNode clickNode, int type, XTreeViewBinder.ViewHolder holder) {
        //已经加载好类型的点击  不做任何操作，
        boolean childrenLoaded = false;
        XLayoutItem layoutItem = clickNode.getValue();
        List<XTreeNode> childNodes = clickNode.getChildNodes();
        String  code = "";
        String abb = "";
        // For example, an MRootNode that already has an MBranchNode child counts as loaded, so a
        // second expand sends no request.
        if (layoutItem instanceof MRootNode) {
            MRootNode rootNode = (MRootNode) layoutItem;
            code = rootNode.getCourtId();
            // The abbreviate field holds the record type as text, as setList stores it, and it is
            // passed as the second argument of getList.
            abb = rootNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof MBranchNode || item.getValue() instanceof MOrganizationNode){
                    childrenLoaded = true;
                    PLog.d("manny", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");
        } else if (layoutItem instanceof MBranchNode) {
            MBranchNode branchNode = (MBranchNode) layoutItem;
            code = branchNode.getCourtId();
            abb = branchNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof MLeafNode || item.getValue() instanceof MOrganizationNode || item.getValue() instanceof FNameNode) {
                    childrenLoaded = true;
                    break;
                }
            }
        } else if (layoutItem instanceof MLeafNode) {
            MLeafNode leafNode = (MLeafNode) layoutItem;
            code = leafNode.getCourtId();
            abb = leafNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof MOrganizationNode || item.getValue() instanceof FNameNode) {
                    childrenLoaded = true;
                    break;
                }
            }
        } else if (layoutItem instanceof MOrganizationNode) {
            MOrganizationNode organizationNode = (MOrganizationNode) layoutItem;
            code = organizationNode.getCourtId();
            abb = organizationNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof MDepartmentNode || item.getValue() instanceof FNameNode) {
                    childrenLoaded = true;
                    break;
                }
            }
        } else if (layoutItem instanceof MDepartmentNode) {
            MDepartmentNode departmentNode = (MDepartmentNode) layoutItem;
            code = departmentNode.getCourtId();
            abb = departmentNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof FNameNode) {
                    childrenLoaded = true;
                    break;
                }
            }
        }
        // On a fetch, the node opens only once setList calls lastToggleClickToggle; an empty or
        // unrecognised response leaves it closed.
        if (!childrenLoaded) {
            mvpPresenter.getList(code, abb, clickNode);
            //send request according to type;
        } else {
            adapter.lastToggleClickToggle();
        }
    }

    @Override
    public void setList(List<ExcueMFContactsBean.DataBean> dataBeans, XTreeNode node) {
        // An empty or null response shows a toast and returns before any toggle, so the clicked
        // node stays closed.
        if (null == dataBeans||dataBeans.size() == 0){
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        // The first record's type and grade choose one node kind for the whole batch. For example,
        // type 2 with grade "1" makes every record an MLeafNode. Type 1 maps grades 0 to 3 onto
        // root, branch, leaf and organization nodes; type 2 maps them onto branch, leaf,
        // organization and organization; type 3 always makes person nodes.
        int type = dataBeans.get(0).getType();
        String grade = dataBeans.get(0).getGrade();
        if (type == 1) {
            //法院
            int level ;
            // A grade outside "0" to "3" gives level -1, which matches no case below, so nothing
            // is added and the node is not toggled.
            switch (grade) {
                case "0":
                    level = 0;
                    break;
                case "1":
                    level = 1;
                    break;
                case "2":
                    level = 2;
                    break;
                case "3":
                    level = 3;
                    break;
                default:
                    level = -1;
                    break;
            }
            switch (level) {
                case 0:
                    for (ExcueMFContactsBean.DataBean d : dataBeans) {
                        MRootNode root = new MRootNode(d.getName());
                        root.setCourtGrade(d.getGrade());
                        root.setCourtId(d.getCode());
                        root.setAbbreviate("" + d.getType());
                        root.setCount("" + d.getTotal());
                        root.setOnlineCount("" + d.getOnlineCount());
                        XTreeNode newNode = new XTreeNode<>(root);
                        // A null node means this is the reply to the first request, so rows go to
                        // the top level. Otherwise they become children of the clicked node, which
                        // is opened before the redraw.
                        if (node == null) {
                            list.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case 1:
                    for (ExcueMFContactsBean.DataBean dataBean : dataBeans) {
                        MBranchNode branchNode = new MBranchNode(dataBean.getName());
                        branchNode.setCourtGrade(dataBean.getGrade());
                        branchNode.setAbbreviate("" + dataBean.getType());
                        branchNode.setCourtId(dataBean.getCode());
                        branchNode.setCount("" + dataBean.getTotal());
                        branchNode.setOnlineCount("" + dataBean.getOnlineCount());
                        XTreeNode newNode = new XTreeNode<>(branchNode);
                        if (node == null) {
                            list.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case 2:
                    for (ExcueMFContactsBean.DataBean dataBean : dataBeans) {
                        MLeafNode leafNode = new MLeafNode(dataBean.getName());
                        leafNode.setCourtGrade(dataBean.getGrade());
                        leafNode.setAbbreviate("" + dataBean.getType());
                        leafNode.setCourtId(dataBean.getCode());
                        leafNode.setCount("" + dataBean.getTotal());
                        leafNode.setOnlineCount("" + dataBean.getOnlineCount());
                        XTreeNode newNode = new XTreeNode<>(leafNode);
                        if (node == null) {
                            list.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case 3:
                    for (ExcueMFContactsBean.DataBean dataBean : dataBeans) {
                        MOrganizationNode node1 = new MOrganizationNode(dataBean.getName());
                        node1.setCourtGrade(dataBean.getGrade());
                        node1.setAbbreviate("" + dataBean.getType());
                        node1.setCourtId(dataBean.getCode());
                        node1.setCount("" + dataBean.getTotal());
                        node1.setOnlineCount("" + dataBean.getOnlineCount());
                        XTreeNode newNode = new XTreeNode<>(node1);
                        if (node == null) {
                            list.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }
        } else if (type == 2) {//部门
            int level;
            switch (grade) {
                case "0":
                    level = 0;
                    break;
                case "1":
                    level = 1;
                    break;
                case "2":
                    level = 2;
                    break;
                case "3":
                    level = 3;
                    break;
                default:
                    level = -1;
                    break;
            }
            switch (level) {
                case 0:
                    for (ExcueMFContactsBean.DataBean dataBean : dataBeans) {
                        MBranchNode branchNode = new MBranchNode(dataBean.getName());
                        branchNode.setCourtGrade(dataBean.getGrade());
                        branchNode.setAbbreviate("" + dataBean.getType());
                        branchNode.setCourtId(dataBean.getCode());
                        branchNode.setCount("" + dataBean.getTotal());
                        branchNode.setOnlineCount("" + dataBean.getOnlineCount());
                        XTreeNode newNode = new XTreeNode<>(branchNode);
                        if (node == null) {
                            list.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                    break;
                case 1:
                    for (ExcueMFContactsBean.DataBean dataBean : dataBeans) {
                        MLeafNode leafNode = new MLeafNode(dataBean.getName());
                        leafNode.setCourtGrade(dataBean.getGrade());
                        leafNode.setAbbreviate("" + dataBean.getType());
                        leafNode.setCourtId(dataBean.getCode());
                        leafNode.setCount("" + dataBean.getTotal());
                        leafNode.setOnlineCount("" + dataBean.getOnlineCount());
                        XTreeNode newNode = new XTreeNode<>(leafNode);
                        if (node == null) {
                            list.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                    break;
                case 2:
                case 3:
                    for (ExcueMFContactsBean.DataBean dataBean : dataBeans) {
                        MOrganizationNode node1 = new MOrganizationNode(dataBean.getName());
                        node1.setCourtGrade(dataBean.getGrade());
                        node1.setAbbreviate("" + dataBean.getType());//类型
                        node1.setCourtId(dataBean.getCode());
                        node1.setCount("" + dataBean.getTotal());
                        node1.setOnlineCount("" + dataBean.getOnlineCount());
                        XTreeNode newNode = new XTreeNode<>(node1);
                        if (node == null) {
                            list.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }
        } else if (type == 3) {//叶子
            for (ExcueMFContactsBean.DataBean dataBean : dataBeans) {
                FNameNode node1 = new FNameNode(dataBean.getName());
                node1.setCourtGrade(dataBean.getGrade());
                node1.setAbbreviate("" + dataBean.getType());//类型
                node1.setCourtId(dataBean.getCode());
                node1.setOnline(dataBean.isOnline());
                node1.setId(dataBean.getCode());
                // In mode "0" a row is flagged "other" and locked when the record says it is
                // already a common contact.
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    node1.setOther(true);
                    node1.setCommonUser(dataBean.isCommonUser());
                }
                // In mode "4" a person already assigned is shown ticked but is not put into
                // listSelect; initsear keeps it because it is still in assistSelectList.
                if("4".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                      if (assistSelectList.size()>0) {
                          for (String item : assistSelectList) {
                              if (dataBean.getCode().equals(item)){
                                  node1.setSelected(true);
                                  break;
                              }
                          }
                      }
                 } else if (mMemberSelectList.size() > 0) {
                    String coode ;
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        coode = "test_" + dataBean.getCode();
                    } else
                    coode = dataBean.getCode();
                    coode = coode.replace("-", "_");
                    for (String item : mMemberSelectList) {
                        if (coode.equals(item)) {
                            node1.setCommonUser(true);
                            node1.setOtherHaveselect(true);
                            break;
                        }
                    }
                }

                XTreeNode newNode = new XTreeNode<>(node1);
                if (node == null) {
                    list.add(newNode);
                } else {
                    node.addChild(newNode);
                }
            }
            if (node == null) {
                adapter.notifyData(list);
            } else {
                adapter.lastToggleClickToggle();
                adapter.notifyData(list);
            }

        }
    }

    @Override
    public void setFirstList(List<ExcueMFContactsBean.DataBean> dataBeans) {
        if (null == dataBeans) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        // Only the first record is used. It fills the header with the court name and its online
        // and total counts, and keeps its code and type for the child request.
        boolean b = (null != dataBeans) & (dataBeans.size() > 0);
        if (b) {
            courtName = dataBeans.get(0).getName();
            tvParentName.setText(dataBeans.get(0).getName());
            tvOnline.setText("在线" + dataBeans.get(0).getOnlineCount() + "/" + dataBeans.get(0).getTotal());
            courtcode = dataBeans.get(0).getCode();
            type = dataBeans.get(0).getType();
            ivParentNode.setRotation(0);
            isExpande = true;
            // A null node makes setList place the court's children at the top level of the tree.
            mvpPresenter.getList(courtcode, "" + type, null);
        }
    }

    @Override
    public void setSearch(ExcueMSearchExpertBeans.DataBean dataBeans) {
        // Search results replace the tree on screen until the search text is cleared.
        sl.setVisibility(View.GONE);
        searchLastPage = dataBeans.getPages();
        if (dataBeans.getRecords() != null && dataBeans.getRecords().size() > 0) {
            // Page 1 and later pages mark rows the same way and differ only in the adapter calls.
            // Page 1 may switch load-more off when the results do not fill the screen; later pages
            // end the running load-more.
            if (searchIndext == 1) {
                for (ExcueMSearchExpertBeans.DataBean.RecordsBean item : dataBeans.getRecords()) {
                    // Mode "0" flags every result as "other", so the click rule locks rows that
                    // are already common contacts.
                    if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        item.setOther(true);
                    }
                    String code;
                    // Mode "4" ticks results whose raw id is already assigned. Other modes
                    // normalise the id, for example "p-2" to "p_2" when Constants.TYPE is 1, and
                    // lock rows found in mMemberSelectList.
                    if("4".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)){
                        code = item.getId();
                        if (assistSelectList.size()>0) {
                            for (String item1 : assistSelectList) {
                                if (code.equals(item1)){
                                    item.setChecked(true);
                                    break;
                                }
                            }
                        }
                    }else if (mMemberSelectList.size() > 0) {
                        String coode ;
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            coode = "test_" + item.getId();
                        } else {
                            coode = item.getId();
                        }
                        coode = coode.replace("-", "_");
                        for (String item2 : mMemberSelectList) {
                            if (coode.equals(item2)) {
                                item.setCommonUser(true);
                                item.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }
                }
                data.addAll(dataBeans.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                for (ExcueMSearchExpertBeans.DataBean.RecordsBean item : dataBeans.getRecords()) {
                    if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        item.setOther(true);
                    }
                    String code;
                    if ("4".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        code = item.getId();
                        if (assistSelectList.size() > 0) {
                            for (String item1 : assistSelectList) {
                                if (code.equals(item1)) {
                                    item.setChecked(true);
                                    break;
                                }
                            }
                        }
                    } else if (mMemberSelectList.size() > 0) {
                        String coode ;
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            coode = "test_" + item.getId();
                        } else {
                            coode = item.getId();
                        }
                        coode = coode.replace("-", "_");
                        for (String item2 : mMemberSelectList) {
                            if (coode.equals(item2)) {
                                item.setCommonUser(true);
                                item.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }
                }
            data.addAll(dataBeans.getRecords());
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreComplete();
        }
    }
            else {
            // No records, on any page, ends load-more with its footer hidden and shows the empty
            // view.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
        }

    @Override
    public void setMyCommonUserList(List<String> list) {
        mMemberSelectList.clear();
        for (String item : list) {
            if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                item = "test_" + item;
            }
            item = item.replace("-", "_");
            mMemberSelectList.add(item);
        }
        if (Constants.TYPE != 1 && Constants.TYPE != 2){
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);
    }

    @OnClick({R.id.iv_parent_Node})
    public void onViewClicked() {
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(270);
            rvAddExpert.setVisibility(View.GONE);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            rvAddExpert.setVisibility(View.VISIBLE);
            if (list.size() == 0) {
                mvpPresenter.getFirstListForTeam(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), "");
            }
        }
    }

    @Override
    protected AddTopContactsPresent createPresenter() {
        return new AddTopContactsPresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreate.
        if (bind != null){
            bind.unbind();
        }
    }

    @Override
    public void setPersonnelSearch(ExcueMSearchExpertBean.DataBean data) {

    }

    @OnClick({R.id.cancel, R.id.commit_selset_contacts})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.commit_selset_contacts:
                if ("4".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    if (!isCanEmpty && listSelect.size() == 0 && searchSelet.size() == 0) {
                        CustomToast.showToastMultipleClicks("您尚未选择新的人员");
                        return;
                    }
                }else if (listSelect.size() == 0 && searchSelet.size() == 0) {
                    CustomToast.showToastMultipleClicks("您尚未选择新的人员");
                    return;
                }

                // Search picks become FNameNode entries whose court id is the record id. A pick is
                // skipped when a tree pick's court id equals that record's id.
                if (searchSelet.size() > 0) {
                    if (listSelect.size() == 0) {
                        for (ExcueMSearchExpertBeans.DataBean.RecordsBean item : searchSelet) {
                            FNameNode nameNode = new FNameNode(item.getName());
                            nameNode.setCourtId(item.getId());
                            listSelect.add(nameNode);
                        }
                    } else {
                        for (ExcueMSearchExpertBeans.DataBean.RecordsBean item : searchSelet) {
                            boolean isHave = false;
                            for (FNameNode itemName : listSelect) {
                                if (itemName.getCourtId().equals(item.getId())) {
                                    isHave = true;
                                    break;
                                }
                            }
                            if (!isHave) {
                                FNameNode nameNode = new FNameNode(item.getName());
                                nameNode.setCourtId(item.getId());
                                listSelect.add(nameNode);
                            }

                        }
                    }
                }

                for (FNameNode node1 : listSelect) {
                    PLog.d("manny", " ---" + node1.getCourtId());
                }
                // Mode "1" refills the global selectedUser with normalised ids and drops entries
                // that contain the current user's normalised id. It then opens
                // SelectCreateGroupTypeActivity with request code 25, and onActivityResult closes
                // this screen once that one returns RESULT_OK.
                if ("1".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {//IM
                    if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                        ContextApplicationLike.selectedUser.clear();
                    }

                    for (int i = 0; i < listSelect.size(); i++) {
                        String coode;
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            String k = "test_" + listSelect.get(i).getCourtId();
                            coode = k;
                        } else {
                            coode = listSelect.get(i).getCourtId();
                        }
                        coode = coode.replace("-", "_");
                        ContextApplicationLike.selectedUser.add(coode);
                    }

                    String id = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        String k = "test_" + id;
                        id = k;
                    }
                    id = id.replace("-", "_");

                    for (int n = 0; n < ContextApplicationLike.selectedUser.size(); n++) {
                        // The check uses contains, so an entry is dropped when the user's id
                        // appears anywhere inside it, not only when the two are equal.
                        if (ContextApplicationLike.selectedUser.get(n).contains(id)) {
                            ContextApplicationLike.selectedUser.remove(ContextApplicationLike.selectedUser.get(n));
                        }

                    }

                    Intent intent = new Intent(mContext, SelectCreateGroupTypeActivity.class);
                    intent.putExtra("team", team);
                    startActivityForResult(intent, 25);

                    PLog.d("manny", " ---" + ContextApplicationLike.selectedUser);
                } else if ("2".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    if (listSelect.size() == 0) {
                        CustomToast.showToastMultipleClicks("请选择要添加的团队人员");
                    } else {
                        for (int i = 0; i < listSelect.size(); i++) {
                            String coode;
                            if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                                String k = "test_" + listSelect.get(i).getCourtId();
                                coode = k;
                            } else {
                                coode = listSelect.get(i).getCourtId();
                            }
                            coode = coode.replace("-", "_");
                            selectedUserAddGroup.add(coode);
                        }
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("SelectedUser", selectedUserAddGroup);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else if ("3".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    // Mode "3" stores raw court ids, without normalising them, and names in the
                    // globals, and passes the picked nodes as an extra.
                    if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                        ContextApplicationLike.selectedUser.clear();
                    }
                    for (int i = 0; i < listSelect.size(); i++) {
                        ContextApplicationLike.selectedUser.add(listSelect.get(i).getCourtId());
                        ContextApplicationLike.selectedUserName.add(listSelect.get(i).getName());
                    }
                    Intent intent = new Intent(mContext, MessageSendNoticeActivity.class);
                    intent.putExtra("selectedUser", (ArrayList<FNameNode>) listSelect);
                    // When opened from MessageSendNoticeActivity, the picks go back as a result.
                    // Otherwise the notice screen is started and this one finishes at once, so the
                    // request_code result is not received here.
                    if (isOpenMessageSendNoticeActivity) {
                        setResult(Activity.RESULT_OK, intent);
                    } else {
                        startActivityForResult(intent, request_code);
                    }
                    finish();

                } else if ("0".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    // Mode "0" joins the court ids with commas, for example ["a", "b"] giving
                    // "a,b", and posts them as new common contacts.
                    if (listSelect.size() == 0) {
                        CustomToast.showToastMultipleClicks("请选择要添加的常用联系人");
                    } else {
                        StringBuilder code = new StringBuilder();
                        for (int i = 0; i < listSelect.size(); i++) {
                            code.append(listSelect.get(i).getCourtId());
                            if (i != listSelect.size() - 1) {
                                code.append(",");
                            }
                        }
                        addCommonUser(code.toString());
                    }
                }else if ("4".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    // Mode "4" saves the assigned people for the case through initsear.
                    initsear(listSelect);
                }
                break;
        }
    }

    /**
     * Appends the new picks to the assist lists, which still hold the people passed in minus any
     * unticked, and joins them with commas; for example, ids [a, b] with names [x, y] give "a,b"
     * and "x,y". A name is appended only when both lists have the same size. The ids go in a GET
     * request keyed by the case id from detailBean.
     */
    private void initsear(List<FNameNode> listSelect) {
        showDialog();
        StringBuilder code = new StringBuilder();
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < listSelect.size(); i++) {
            assistSelectList.add(listSelect.get(i).getCourtId());
            assistNameSelectList.add(listSelect.get(i).getName());
        }
        PLog.d(" assistSelectList="+assistSelectList+",assistNameSelectList="+assistNameSelectList);
        for (int i = 0; i < assistSelectList.size(); i++) {
            code.append(assistSelectList.get(i));
            if (assistSelectList.size() == assistNameSelectList.size()){
              name.append(assistNameSelectList.get(i));
            }
            if (i != assistSelectList.size() - 1) {
                code.append(",");
                name.append(",");
            }
        }
        final StringBuilder nameBuilder = name;
        final StringBuilder actualUserId = code;
        String url =  ExecuteConstants.ADDACTUALUNDERTAKER + "?ajbs=" + detailBean.getAnjianbiaoshi() + "&actualUserId=" + code.toString();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<ExecuteBaseBean>() {
            // On success the full id list, the joined names and the name list are returned as the
            // result. When Constants.TYPE is 2 or 4, the ids are also posted through takeCase
            // before the screen finishes.
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                CustomToast.showToastMultipleClicks("更新成功");
                Intent intent = new Intent();
                intent.putStringArrayListExtra("assistId", (ArrayList<String>) assistSelectList);
                intent.putExtra("assistName", nameBuilder.toString());
                intent.putStringArrayListExtra("assistNameArry",(ArrayList<String>) assistNameSelectList);
                setResult(Activity.RESULT_OK, intent);
                if(Constants.TYPE == 2 || Constants.TYPE == 4){
                    takeCase(actualUserId.toString());
                }
                finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    /**
     * 添加常用联系人
     */
    public void addCommonUser(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        HttpWorkUtils.getInstance().post(Constants.ADD_COMMON_USER, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
                CustomToast.showToastMultipleClicks(bean.message);
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (searchIndext < searchLastPage) {
            searchIndext++;
            mvpPresenter.getSearch("Y", courtId, searchText, searchIndext, 20);
        } else {
            expertListAdapter.loadMoreEnd(false);
        }
    }
    /**
     * Posts the comma-joined assigned ids under the "invites" key. Success needs no action, and a
     * failure is passed to handleError.
     */
    public void takeCase(String invites) {
        HashMap<String, String> map = new HashMap<>();
        map.put("invites", invites);
        HttpWorkUtilsShangHai.getInstance().post(Constants.SAVE_ASSIST_USER_SH, map, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean bean) {
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, GetBaseBean.class);
    }
}
