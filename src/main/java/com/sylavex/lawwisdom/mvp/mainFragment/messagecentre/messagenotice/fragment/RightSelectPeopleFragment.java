/*
 * Shows a lazily loaded tree of courts, departments and people for picking contacts, plus a paged
 * name search that replaces the tree while its results are shown. onCreateView loads the top level
 * through the presenter. Each node opened later is sent to the presenter with its court id and
 * type, so setList can attach the returned children under it, and setList picks the node class
 * from the type and grade of the first returned item. People already in mMemberSelectList, after
 * their ids are normalized the same way in three places, are marked as taken and cannot be picked.
 * Tree picks gather in listSelect and search picks in searchSelet, and getSelsetUers merges the
 * two.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsPresent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter.MPersonnelAddContactsExpertListAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBeans;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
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
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 选择人员分类列表
 */
public class RightSelectPeopleFragment
        extends MvpFragment<AddTopContactsPresent>
        implements AddTopContactView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.sl)
    ScrollView sl;
    public static final int request_code = 16;
    private MTreeViewAdapter adapter;
    /**
     * Top-level tree nodes handed to the adapter. Children of opened nodes hang under these nodes
     * rather than sitting in this list, and notifyData(list) is called after every change.
     */
    private List<XTreeNode> list = new ArrayList<>();
    /**
     * People picked in the tree, added and removed by itemClick. getSelsetUers also appends
     * converted search picks to this same list.
     */
    private List<FNameNode> listSelect = new ArrayList<>();
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    private String courtName;
    private String id;
    private String courtcode;
    /**
     * Type sent with the first top-level request: 0 by default and 1 when the user's court has
     * grade 3. setFirstList overwrites it with the first item's type.
     */
    private int type;
    /**
     * Whether the top-level header is open. It drives the header arrow rotation (0 when open, 270
     * when closed) and the tree visibility in onViewClicked.
     */
    private boolean isExpande;
    private Context mContext;
    /**
     * Rows of the search list. The adapter is built on this same list, so rows are cleared and
     * appended in place and the list is never replaced.
     */
    private List<ExcueMSearchExpertBean.DataBean.RecordsBean> data;
    private MPersonnelAddContactsExpertListAdapter expertListAdapter;
    /**
     * One-based index of the search page loaded last. searchLastPage holds the page count from the
     * latest response, and onLoadMoreRequested compares the two to decide whether another page is
     * fetched.
     */
    int searchIndext = 1;
    int searchLastPage = 1;
    /**
     * Search rows the user has checked. They are kept apart from listSelect until getSelsetUers
     * converts them into person nodes.
     */
    List<ExcueMSearchExpertBean.DataBean.RecordsBean> searchSelet = new ArrayList<>();

    private Unbinder bind;

    /**
     * Normalized ids of people who count as already chosen. A person or search record whose
     * normalized id matches an entry is shown but cannot be picked. The list is filled from the
     * addNoticeUser argument or replaced by setMyCommonUserList.
     */
    private List<String> mMemberSelectList = new ArrayList<>();
    /**
     * Query kept for later pages, so load-more repeats the search that was submitted with the
     * search button rather than whatever is typed now.
     */
    private String searchText = "";
    private String userId = "";

    private boolean isOpenMessageSendNoticeActivity = false;

    /**
     * An addNoticeUser string list placed in these arguments before onCreateView runs becomes
     * mMemberSelectList.
     */
    public static RightSelectPeopleFragment newInstance() {
        Bundle args = new Bundle();
        RightSelectPeopleFragment fragment = new RightSelectPeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static ArrayList<String> selectedUserAddGroup = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_right_layout, container, false);
        // Views must be bound before the two init methods below, because both set adapters and
        // listeners on the bound views.
        bind = ButterKnife.bind(this, view);
        mContext = getContext();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When present, this list replaces the empty default. Otherwise nobody is marked as
            // taken until setMyCommonUserList runs.
            ArrayList<String> addNoticeUser = bundle.getStringArrayList("addNoticeUser");
            if (addNoticeUser != null) {
                mMemberSelectList = addNoticeUser;
            }
        }
        PLog.d("RightSelectPeopleFragment  addNoticeUser size " + mMemberSelectList.size());
        initSearchAdapter();
        initRecycleView();

        // The header label and request type come from the signed-in user's court. Id "0" gives the
        // fixed nationwide label with type 0, grade 3 gives the court's own name with type 1, and
        // any other grade gives the name plus a suffix with type 0.
        id = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        int grade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade();
        type = 0;
        if (id.equals("0")) {
            courtName = "全国法院";
        } else {
            if (grade == 3) {
                courtName = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName();
                type = 1;
            } else {
                courtName = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName() + "辖区";
            }
        }
        tvParentName.setText(courtName);
        isExpande = true;
        ivParentNode.setRotation(0);

        // A null node tells setList to put the answer into list as the top level rather than under
        // a node.
        mvpPresenter.getList(id, type + "", null);


        return view;
    }

    /**
     * Wires the search box and result list. Pressing search starts a fresh query at page 1 with
     * page size 20, emptying the box brings the tree back, and tapping a row toggles it in
     * searchSelet.
     */
    private void initSearchAdapter() {
        data = new ArrayList<>();
        expertListAdapter = new MPersonnelAddContactsExpertListAdapter(R.layout.m_item_expert_search_top, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        //自定义加载到底页面
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        // Load-more calls onLoadMoreRequested when the list is scrolled to its end.
        // setPersonnelSearch turns it off again when the first page does not fill the screen.
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        searchView.setEditHintText("请输入人员姓名");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query only shows a toast. Otherwise paging and both lists are reset
                // before the request, so page 1 arrives in setPersonnelSearch to an empty list.
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                } else {
                    searchIndext = 1;
                    searchLastPage = 1;
                    data.clear();
                    searchSelet.clear();
                    expertListAdapter.notifyDataSetChanged();
                    mvpPresenter.getPersonnelSearch("Y", "", searchText, searchIndext, 20);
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

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty box resets, and typing alone never searches. The reset shows the
                // tree again and hides the empty message, but leaves searchLastPage unchanged
                // until the next search press.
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
                // Rows marked as other (set when the selection type is "0") are blocked only if
                // they are already common users. Other rows are blocked if their id matched
                // mMemberSelectList. A blocked row returns before its checked state changes.
                if (data.get(position).isOther()) {
                    if (data.get(position).isCommonUser()) {
                        CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                        return;
                    }
                } else {
                    if (data.get(position).isOtherHaveselect()) {
                        //是常用联系人里的人了 且已被选中显示不可操作
                        return;
                    }
                }
                // The checked flag and searchSelet membership change together, so the picks follow
                // the check marks. The contains check makes removal a no-op if the row is not in
                // the list.
                if (data.get(position).isChecked()) {
                    data.get(position).setChecked(false);
                    if (searchSelet.contains(data.get(position))) {
                        searchSelet.remove(data.get(position));
                    }
                } else {
                    data.get(position).setChecked(true);
                    searchSelet.add(data.get(position));
                }
                expertListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds the tree adapter with one view binder per node class. The anonymous subclass decides
     * what opening, closing and tapping a row do.
     */
    private void initRecycleView() {
        adapter = new MTreeViewAdapter(list, Arrays
                .asList(new MRootViewBinder(), new MBranchViewBinder(), new MLeafViewBinder(), new MOrganizationViewBinder(),
                        new MDepartmentViewBinder(), new FNameViewBinder())) {
            // Arrow tap. Opening goes through addNewNode, which either fetches the children or, if
            // they are already loaded, just flips the last toggled node. Closing needs no request:
            // the adapter flips the node and redraws from list.
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View v, boolean open, XTreeNode t) {
                //区域逻辑
                if (open) {
                    PLog.d("devlog", " toggleClick isOpen ");
                    addNewNode(t, 1);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View v, boolean open, XTreeNode t) {
                // The row arrow points one way (0) when open and is turned 270 degrees when
                // closed, using the same angles as the header arrow.
                holder.findViewById(R.id.ivNode).setRotation(open ? 0 : 270);

            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View v, boolean check, XTreeNode t) {
            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View v, boolean open, XTreeNode t) {
                //点击Item逻辑
                XLayoutItem item = t.getValue();
                // Tapping a person toggles their selection. Tapping any other node behaves like
                // the arrow tap in toggleClick.
                if (item instanceof FNameNode) {
                    FNameNode ff = (FNameNode) item;
                    // Uses the same blocking rules as the search list, except that a blocked
                    // person who is not marked as other also gets the already-added toast here.
                    if (ff.isOther()) {
                        if (ff.isCommonUser()) {
                            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                            return;
                        }
                    } else {
                        if (ff.isOtherHaveselect()) {
                            //是常用联系人里的人了 且已被选中显示不可操作
                            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                            return;
                        }
                    }
                    if (ff.isSelected()) {
                        ff.setSelected(false);
                        // The icon is changed directly on this row's holder instead of redrawing
                        // the whole tree.
                        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_contacts_isSelected);
                        imageView.setImageResource(R.drawable.contacts_no_selected);
                        if (listSelect.contains(ff)) {
                            listSelect.remove(ff);
                        }
                    } else {
                        ff.setSelected(true);
                        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_contacts_isSelected);
                        imageView.setImageResource(R.drawable.contacts_selected);
                        listSelect.add(ff);
                    }
                } else {
                    if (open) {
                        addNewNode(t, 1);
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
     * Decides whether an opened node still needs its children fetched. For each node class it
     * scans the existing children for the kinds that class can hold. Finding one means the node
     * was loaded before, so only the toggle is flipped. Otherwise the node's court id and
     * abbreviate value are sent to the presenter together with the node. Example: a branch node
     * that already holds an MLeafNode child is not fetched again. A node of any other class is
     * still fetched, with an empty court id and type.
     */
    private void addNewNode(XTreeNode t, int level) {
        XLayoutItem item = t.getValue();
        List<XTreeNode> itemChildren = t.getChildNodes();
        String courtId = "";
        String type = "";
        boolean isLoadData = true;
        if (item instanceof MRootNode) {
            courtId = ((MRootNode) item).getCourtId();
            type = ((MRootNode) item).getAbbreviate();
            for (XTreeNode itemChild : itemChildren) {
                Object value = itemChild.getValue();
                if ((value instanceof MBranchNode) || (value instanceof MOrganizationNode)) {
                    isLoadData = false;
                    PLog.d("devlog", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("devlog", " item instanceof MRootNode ");
        } else if (item instanceof MBranchNode) {
            courtId = ((MBranchNode) item).getCourtId();
            type = ((MBranchNode) item).getAbbreviate();
            for (XTreeNode itemChild : itemChildren) {
                Object value = itemChild.getValue();
                if ((value instanceof MLeafNode) || (value instanceof MOrganizationNode) || (value instanceof FNameNode)) {
                    isLoadData = false;
                    break;
                }
            }
        } else if (item instanceof MLeafNode) {
            courtId = ((MLeafNode) item).getCourtId();
            type = ((MLeafNode) item).getAbbreviate();
            for (XTreeNode itemChild : itemChildren) {
                Object value = itemChild.getValue();
                if ((value instanceof MOrganizationNode) || (value instanceof FNameNode)) {
                    isLoadData = false;
                    break;
                }
            }
        } else if (item instanceof MOrganizationNode) {
            courtId = ((MOrganizationNode) item).getCourtId();
            type = ((MOrganizationNode) item).getAbbreviate();
            for (XTreeNode itemChild : itemChildren) {
                Object value = itemChild.getValue();
                if ((value instanceof MDepartmentNode) || (value instanceof MOrganizationNode) || (value instanceof FNameNode)) {
                    isLoadData = false;
                    break;
                }
            }
        } else if (item instanceof MDepartmentNode) {
            courtId = ((MDepartmentNode) item).getCourtId();
            type = ((MDepartmentNode) item).getAbbreviate();
            for (XTreeNode itemChild : itemChildren) {
                Object value = itemChild.getValue();
                if (value instanceof FNameNode) {
                    isLoadData = false;
                    break;
                }
            }
        }

        // On the fetch path the toggle is flipped later in setList, after the children are
        // attached. If the answer is empty, setList returns early and the node stays closed.
        if (!isLoadData) {
            adapter.lastToggleClickToggle();
        } else {
            mvpPresenter.getList(courtId, type, t);
        }
    }

    @Override
    public void setList(List<ExcueMFContactsBean.DataBean> data, XTreeNode t) {
        // An empty answer leaves the tree unchanged. When opening a node, that node also stays
        // closed, because its toggle is never flipped.
        if (data == null || data.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        // Any other type or grade value falls through every branch and adds nothing.
        int type = data.get(0).getType();
        String grade = data.get(0).getGrade();

        if (type == 1) { //1.法院
            switch (grade) {
                case "0":
                    for (ExcueMFContactsBean.DataBean datum : data) {
                        MRootNode mRootNode = new MRootNode(datum.getName());
                        mRootNode.setCourtGrade(datum.getGrade());
                        mRootNode.setCourtId(datum.getCode());
                        // Abbreviate stores the item type as text. addNewNode later sends it back
                        // as the type of the child request for this node.
                        mRootNode.setAbbreviate(datum.getType() + "");
                        mRootNode.setCount(datum.getTotal() + "");
                        mRootNode.setOnlineCount(datum.getOnlineCount() + "");
                        XTreeNode mt1 = new XTreeNode(mRootNode);
                        if (t == null) {
                            list.add(mt1);
                        } else {
                            t.addChild(mt1);
                        }
                    }
                    if (t == null) {
                        adapter.notifyData(list);
                    } else {
                        // When opening a node, the deferred toggle is flipped here, after the
                        // children exist, so the node opens with them already in place.
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }

                    break;
                case "1":
                    for (ExcueMFContactsBean.DataBean datum : data) {
                        MBranchNode mBranchNode = new MBranchNode(datum.getName());
                        mBranchNode.setCourtGrade(datum.getGrade());
                        mBranchNode.setAbbreviate(datum.getType() + "");
                        mBranchNode.setCourtId(datum.getCode());
                        mBranchNode.setCount(datum.getTotal() + "");
                        mBranchNode.setOnlineCount(datum.getOnlineCount() + "");
                        XTreeNode mt1 = new XTreeNode(mBranchNode);
                        if (t == null) {
                            list.add(mt1);
                        } else {
                            t.addChild(mt1);
                        }
                    }
                    if (t == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "2":
                    for (ExcueMFContactsBean.DataBean datum : data) {
                        MLeafNode mLeafNode = new MLeafNode(datum.getName());
                        mLeafNode.setCourtGrade(datum.getGrade());
                        mLeafNode.setAbbreviate(datum.getType() + "");
                        mLeafNode.setCourtId(datum.getCode());
                        mLeafNode.setCount(datum.getTotal() + "");
                        mLeafNode.setOnlineCount(datum.getOnlineCount() + "");
                        XTreeNode mt1 = new XTreeNode(mLeafNode);
                        if (t == null) {
                            list.add(mt1);
                        } else {
                            t.addChild(mt1);
                        }
                    }
                    if (t == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "3":
                    for (ExcueMFContactsBean.DataBean datum : data) {
                        MOrganizationNode mOrganizationNode = new MOrganizationNode(datum.getName());
                        mOrganizationNode.setCourtGrade(datum.getGrade());
                        mOrganizationNode.setAbbreviate(datum.getType() + "");
                        mOrganizationNode.setCourtId(datum.getCode());
                        mOrganizationNode.setCount(datum.getTotal() + "");
                        mOrganizationNode.setOnlineCount(datum.getOnlineCount() + "");
                        XTreeNode mt1 = new XTreeNode(mOrganizationNode);
                        if (t == null) {
                            list.add(mt1);
                        } else {
                            t.addChild(mt1);
                        }
                    }
                    if (t == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }
        } else if (type == 2) {//2.庭室
            switch (grade) {
                case "0":
                    for (ExcueMFContactsBean.DataBean datum : data) {
                        MBranchNode mBranchNode = new MBranchNode(datum.getName());
                        mBranchNode.setCourtGrade(datum.getGrade());
                        mBranchNode.setAbbreviate(datum.getType() + "");
                        mBranchNode.setCourtId(datum.getCode());
                        mBranchNode.setCount(datum.getTotal() + "");
                        mBranchNode.setOnlineCount(datum.getOnlineCount() + "");
                        XTreeNode mt1 = new XTreeNode(mBranchNode);
                        if (t == null) {
                            list.add(mt1);
                        } else {
                            t.addChild(mt1);
                        }
                    }
                    if (t == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "1":
                    for (ExcueMFContactsBean.DataBean datum : data) {
                        MLeafNode mLeafNode = new MLeafNode(datum.getName());
                        mLeafNode.setCourtGrade(datum.getGrade());
                        mLeafNode.setAbbreviate(datum.getType() + "");
                        mLeafNode.setCourtId(datum.getCode());
                        mLeafNode.setCount(datum.getTotal() + "");
                        mLeafNode.setOnlineCount(datum.getOnlineCount() + "");
                        XTreeNode mt1 = new XTreeNode(mLeafNode);
                        if (t == null) {
                            list.add(mt1);
                        } else {
                            t.addChild(mt1);
                        }
                    }
                    if (t == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "2":
                // Department grades 2 and 3 both become organization nodes.
                case "3":
                    for (ExcueMFContactsBean.DataBean datum : data) {
                        MOrganizationNode mOrganizationNode = new MOrganizationNode(datum.getName());
                        mOrganizationNode.setCourtGrade(datum.getGrade());
                        mOrganizationNode.setAbbreviate(datum.getType() + "");
                        mOrganizationNode.setCourtId(datum.getCode());
                        mOrganizationNode.setCount(datum.getTotal() + "");
                        mOrganizationNode.setOnlineCount(datum.getOnlineCount() + "");
                        XTreeNode mt1 = new XTreeNode(mOrganizationNode);
                        if (t == null) {
                            list.add(mt1);
                        } else {
                            t.addChild(mt1);
                        }
                    }
                    if (t == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
            }
        } else if (type == 3) {// 3.人员
            for (ExcueMFContactsBean.DataBean datum : data) {
                FNameNode mLeafNode = new FNameNode(datum.getName());
                mLeafNode.setCourtGrade(datum.getGrade());
                mLeafNode.setAbbreviate(datum.getType() + "");
                mLeafNode.setCourtId(datum.getCode());
                mLeafNode.setOnline(datum.isOnline());
                // Both the court id and the person id are set to the item code, which is also the
                // value matched against mMemberSelectList below.
                mLeafNode.setId(datum.getCode());
                // With selection type "0", every person is clickable except those the server marks
                // as common users.
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    mLeafNode.setOther(true);//标记左侧树结构中所有人是可点击的。
                    mLeafNode.setCommonUser(datum.isCommonUser());//常用联系人里的人展示不可选中
                }
                // Ids are normalized before matching: unless Constants.TYPE is 1 or 2 a test_
                // prefix is added, then every hyphen becomes an underscore. Example with TYPE 0:
                // code a-b-c becomes test_a_b_c and is compared with each entry. The step is
                // skipped when the list is empty.
                String selectCourtId = datum.getCode();
                if (mMemberSelectList.size() > 0) {
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        selectCourtId = "test_" + selectCourtId;
                    }
                    selectCourtId = selectCourtId.replace("-", "_");
                    for (String s : mMemberSelectList) {
                        if (selectCourtId.equals(s)) {
                            // A match marks the person as both a common user and already selected,
                            // which blocks them under either selection type.
                            mLeafNode.setCommonUser(true);
                            mLeafNode.setOtherHaveselect(true);//是常用联系人里的人了 且已被选中显示不可操作
                            break;
                        }
                    }
                }
                XTreeNode mt1 = new XTreeNode(mLeafNode);
                if (t == null) {
                    list.add(mt1);
                } else {
                    t.addChild(mt1);
                }
            }
            if (t == null) {
                adapter.notifyData(list);
            } else {
                adapter.lastToggleClickToggle();
                adapter.notifyData(list);
            }

        }

    }

    @Override
    public void setFirstList(List<ExcueMFContactsBean.DataBean> data) {
        if (data == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        if (data.size() <= 0) {
            return;
        }
        courtName = data.get(0).getName();
        tvParentName.setText(data.get(0).getName());
        tvOnline.setText("在线" + data.get(0).getOnlineCount() + "/" + data.get(0).getTotal());
        courtcode = data.get(0).getCode();
        type = data.get(0).getType();
        ivParentNode.setRotation(0);
        isExpande = true;
        mvpPresenter.getList(courtcode, type + "", null);
    }

    /**
     * Left empty; this screen takes its search results through setPersonnelSearch.
     */
    @Override
    public void setSearch(ExcueMSearchExpertBeans.DataBean data) {

    }

    @Override
    public void setPersonnelSearch(ExcueMSearchExpertBean.DataBean data) {
        sl.setVisibility(View.GONE);
        // The stored page count drives onLoadMoreRequested. Example: with 3 pages and searchIndext
        // at 3, the next request ends load-more instead of fetching.
        searchLastPage = data.getPages();
        if (data.getRecords() != null && data.getRecords().size() > 0) {

            if (searchIndext == 1) {
                for (ExcueMSearchExpertBean.DataBean.RecordsBean datum : data.getRecords()) {
                    if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        datum.setOther(true);//标记左侧树结构中所有人是可点击的。
                    }
                    String selectCourtId = datum.getId();
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            selectCourtId = "test_" + selectCourtId;
                        }
                        selectCourtId = selectCourtId.replace("-", "_");
                        for (String s : mMemberSelectList) {
                            PLog.d("devlog", " targetId= " + selectCourtId + "==" + s);
                            if (selectCourtId.equals(s)) {
                                datum.setCommonUser(true);
                                datum.setOtherHaveselect(true);//是常用联系人里的人了 且已被选中显示不可操作
                                break;
                            }
                        }
                    }
                }
                // Records are appended rather than replaced, because the search click already
                // cleared data before page 1 was requested.
                this.data.addAll(data.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                for (ExcueMSearchExpertBean.DataBean.RecordsBean datum : data.getRecords()) {
                    if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        datum.setOther(true);
                    }
                    String selectCourtId = datum.getId();
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            selectCourtId = "test_" + selectCourtId;
                        }
                        selectCourtId = selectCourtId.replace("-", "_");
                        for (String s : mMemberSelectList) {
                            PLog.d("devlog", " targetId= " + selectCourtId + "==" + s);
                            if (selectCourtId.equals(s)) {
                                datum.setCommonUser(true);
                                datum.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }
                }
                this.data.addAll(data.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        } else {
            // An empty answer shows the empty message. loadMoreEnd(true) hides the end footer,
            // whereas onLoadMoreRequested passes false to keep it visible.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setMyCommonUserList(List<String> data) {
        mMemberSelectList.clear();
        for (String datum : data) {
            String selectCourtId = datum;
            if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                selectCourtId = "test_" + selectCourtId;
            }
            selectCourtId = selectCourtId.replace("-", "_");
            mMemberSelectList.add(selectCourtId);
        }
        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);
    }

    @OnClick(R.id.iv_parent_Node)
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
                mvpPresenter.getList("0", "0", null);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife bindings made in onCreateView. bind is null if the view was
        // never created.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    protected AddTopContactsPresent createPresenter() {
        return new AddTopContactsPresent(this);
    }

    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getPersonnelSearch("Y", "", searchText, searchIndext, 20);
        }
    }


    /**
     * Returns the people picked in both views. Each checked search record is turned into a person
     * node carrying its name and code and appended to listSelect, and listSelect itself is
     * returned, so later tree taps and later calls keep adding to that same list.
     */
    public List<FNameNode> getSelsetUers() {
        if (searchSelet != null) {
            for (ExcueMSearchExpertBean.DataBean.RecordsBean selet : searchSelet) {
                FNameNode tree = new FNameNode(selet.getName());
                tree.setCourtId(selet.getCode());
                listSelect.add(tree);
            }
        }
        return listSelect;
    }


}
