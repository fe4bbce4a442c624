/*
 * Lets the user pick people either from an organisation tree that loads one level at a time or
 * from a paged name search, then hands the picks on according to
 * ContextApplicationLike.SELECT_PEOPLE_TYPE. The presenter fetches data and calls back
 * setFirstList, setList, setSearch and setMyCommonUserList. Tree picks go straight into
 * listSelect. Search picks go into searchSelet first and are merged into listSelect when the
 * ExchangeAreaRefreshBean event that each click posts comes back to commandNotification.
 * mMemberSelectList holds ids in the same normalised form as the ids being checked, and people
 * whose id is in it are marked so they cannot be picked. The commit button then reads listSelect
 * and either returns a result, opens a follow-up screen or posts the ids to the server.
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
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.FNameViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.MBranchViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.MDepartmentViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.MLeafViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.MOrganizationViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.exechangearea.MRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter.MAddContactsExpertListAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExchangeAreaRefreshBean;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * add exchangeArea contacts
 */

public class AddContactsExchangeAreActivity extends MvpActivity<AddTopContactsPresent> implements AddTopContactView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Request code used only when this screen itself starts MessageSendNoticeActivity in the "3"
     * branch of the commit handler.
     */
    public final static int request_code = 16;
    /**
     * Static list shared with the caller: it is cleared in onCreate, and in the "2" branch of the
     * commit handler it is filled with normalised ids and also passed back in the result intent.
     */
    public static ArrayList<String> selectedUserAddGroup = new ArrayList<>();
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.tv_select_total)
    TextView tvSelectTotal;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.sl)
    ScrollView sl;
    /**
     * One-based page number of the most recent search request; onLoadMoreRequested advances it and
     * a new search click resets it to 1.
     */
    int searchIndext = 1;
    /**
     * Page count reported by the last search response; onLoadMoreRequested stops paging once
     * searchIndext reaches it.
     */
    int searchLastPage = 1;
    /**
     * Search records the user has checked; commandNotification copies them into listSelect as
     * FNameNode entries, skipping ones whose id is already there.
     */
    List<ExcueMSearchExpertBeans.DataBean.RecordsBean> searchSelet = new ArrayList<>();
    /**
     * Replaced by the "experts" extra when the intent carries one.
     */
    ArrayList<ExpertBean> mExperts = new ArrayList<>();
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Tree adapter; it must exist before setList, setFirstList or commandNotification run, because
     * all of them refresh it.
     */
    private MTreeViewAdapter adapter;
    private Unbinder bind;
    /**
     * Whether the tree under the header row is shown; onViewClicked flips it and the header arrow
     * rotation follows it (0 shown, 270 hidden).
     */
    private boolean isExpande;
    /**
     * Top-level tree nodes; deeper levels hang off these as children, and the whole list is handed
     * to adapter.notifyData after each change.
     */
    private List<XTreeNode> list = new ArrayList<>();
    /**
     * The final selection the commit button acts on, holding both tree person nodes and nodes
     * built from search records.
     */
    private List<FNameNode> listSelect = new ArrayList<>();
    private String courtName;
    private String courtcode;
    private int type;
    /**
     * Backing list of the search adapter; it is appended to page by page and cleared only when a
     * new search starts or the text is emptied.
     */
    private List<ExcueMSearchExpertBeans.DataBean.RecordsBean> data;
    private MAddContactsExpertListAdapter expertListAdapter;
    private String searchText = "";
    private Context mContext;
    private String team;
    /**
     * Normalised ids (optional "test_" prefix, "-" turned into "_") of people who must not be
     * selected; setList and setSearch compare each person against it.
     */
    private List<String> mMemberSelectList = new ArrayList<>();
    private String userId = "";
    /**
     * Set when the caller passes "addNoticeUser"; the "3" commit branch then returns its intent as
     * this screen's result instead of starting the notice screen.
     */
    private boolean isOpenMessageSendNoticeActivity = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //--------------------------手机中软键盘遮挡住输入框及按钮------------------------
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.add_exechange_area);
        // Binding must happen before any @BindView field is touched below.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        // Both selection lists start empty on every launch because selectedUserAddGroup is static
        // and could still hold a previous run's ids.
        listSelect.clear();
        selectedUserAddGroup.clear();
        mContext = this;
        isExpande = true;
        ivParentNode.setRotation(0);
        Intent intent = getIntent();
        // Registered before any click can post ExchangeAreaRefreshBean; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        if (intent.hasExtra("experts")) {
            mExperts.clear();
            // The received list replaces the cleared one, so the clear only matters when the extra
            // is present.
            mExperts = intent.getParcelableArrayListExtra("experts");
        }
        if (intent.hasExtra("team")) {
            team = intent.getStringExtra("team");
        }
        if (intent.hasExtra("mMemberSelect")) {
            mMemberSelectList.clear();
            // These are two separate if statements, so when both "mMemberSelect" and
            // "addNoticeUser" are present, the "addNoticeUser" list is read second and is the one
            // kept.
            mMemberSelectList =intent.getStringArrayListExtra("mMemberSelect");
        } if (intent.hasExtra("addNoticeUser")){
            isOpenMessageSendNoticeActivity = true;
            mMemberSelectList.clear();
            mMemberSelectList =intent.getStringArrayListExtra("addNoticeUser");
        }


        //如果自己的ID没有添加到已选择里面就不能选自己了
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // Normalised the same way as the ids compared in setList and setSearch, so for example
        // "ab-12" becomes "ab_12".
        userId = userId.replace("-", "_");

        // When Constants.TYPE is neither 1 nor 2, ids carry a "test_" prefix elsewhere too, so
        // both the prefixed and plain forms of the own id are blocked.
        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);

        // The tree adapter is built before the first request, because the presenter's callback
        // adds nodes to it.
        initRecycleView();
        initSearchAdapter();
        // Starts the chain setFirstList → presenter.getList → setList that fills the first tree
        // level.
        mvpPresenter.getFirstList();
        // A non-empty "team" extra only changes the title here; the value is also forwarded to
        // SelectCreateGroupTypeActivity on commit.
        if (!TextUtils.isEmpty(team)) {
            topView.setTitle("创建团队");
        }
    }

    /**
     * Wires the search result list, paging and the search box; a search runs only when the search
     * view is clicked, not while typing.
     */
    private void initSearchAdapter() {
        data = new ArrayList<>();
        expertListAdapter = new MAddContactsExpertListAdapter(R.layout.m_item_expert_search_top, data);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rvSearch.setLayoutManager(manager);
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        // Tip shown by the load-more footer once loadMoreEnd is called.
        loadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(loadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        // Binds paging to rvSearch so onLoadMoreRequested fires when the list scrolls to its end.
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);
        searchView.setEditHintText("请输入姓名");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box shows a toast and sends no request.
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入姓名");
                    return;
                }
                // A new query restarts paging at page 1 and drops earlier results and their
                // unmerged checks; picks already merged into listSelect stay.
                searchIndext = 1;
                searchLastPage = 1;
                data.clear();
                searchSelet.clear();
                expertListAdapter.notifyDataSetChanged();
                // Always requests 20 records per page by name only; the first two arguments are
                // passed empty.
                mvpPresenter.getSearch("", "", searchText, searchIndext, 20);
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
                // Only an emptied box acts: it clears results and unmerged checks, hides the empty
                // view and shows the tree scroll view again that setSearch hid.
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
                // Blocked rows are ignored. In "0" mode (isOther) rows flagged as common users are
                // skipped; otherwise rows flagged as already selected are skipped. A match in
                // mMemberSelectList sets both flags, so such people are blocked in either mode.
                if (data.get(position).isOther()) {
                    if (data.get(position).isCommonUser()) {
                        return;
                    }
                } else {
                    if (data.get(position).isOtherHaveselect()) {
                        return;
                    }
                }
                if (data.get(position).isChecked()) {
                    data.get(position).setChecked(false);
                    // Unchecking removes every listSelect entry with the same id,
                    // case-insensitively. Walking backwards keeps indexes valid while removing,
                    // and setSelected(false) also clears the tree node if the entry came from the
                    // tree.
                    for (int i = listSelect.size() - 1; i >= 0; i--) {
                        if (listSelect.get(i).getId().equalsIgnoreCase(data.get(position).getId())) {
                            listSelect.get(i).setSelected(false);
                            listSelect.remove(i);
                        }
                    }
                    if (searchSelet.contains(data.get(position))) {
                        searchSelet.remove(data.get(position));
                    }
                } else {
                    // Checking only records the row in searchSelet; it reaches listSelect when the
                    // posted event is handled.
                    data.get(position).setChecked(true);
                    searchSelet.add(data.get(position));
                }
                expertListAdapter.notifyDataSetChanged();
                // Posted on every accepted click so commandNotification refreshes the merge and
                // the summary on the main thread.
                EventBus.getDefault().post(new ExchangeAreaRefreshBean());
            }
        });

    }

    /**
     * Handles the event posted by both the tree and the search clicks. It merges pending search
     * picks into listSelect, then rebuilds the count and the space-separated name list under the
     * tree.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commandNotification(ExchangeAreaRefreshBean bean) {

        if (searchSelet.size() > 0) {
            // With an empty listSelect every pending record is added without a duplicate check.
            if (listSelect.size() == 0) {
                FNameNode fNameNode;
                for (ExcueMSearchExpertBeans.DataBean.RecordsBean item : searchSelet) {
                    fNameNode = new FNameNode(item.getName());
                    fNameNode.setCourtId(item.getId());
                    fNameNode.setId(item.getId());
                    fNameNode.setLoginName(item.getLoginName());
                    listSelect.add(fNameNode);
                }
            } else {
                FNameNode fNameNode;
                // searchSelet is not cleared after a merge, so this id check against each node's
                // courtId is what stops the same record being added again on every later event.
                for (ExcueMSearchExpertBeans.DataBean.RecordsBean item2 : searchSelet) {
                    boolean isContains = false;
                    for (FNameNode item : listSelect) {
                        if (item.getCourtId().equals(item2.getId())) {
                            isContains = true;
                            break;
                        }
                    }
                    if (!isContains) {
                        fNameNode = new FNameNode(item2.getName());
                        fNameNode.setCourtId(item2.getId());
                        fNameNode.setId(item2.getId());
                        fNameNode.setLoginName(item2.getLoginName());
                        listSelect.add(fNameNode);
                    }
                }
            }
        }


        // Redraws the tree so person rows reflect selection changes made from the search side.
        adapter.notifyDataSetChanged();

        // For example, two picks named A and B give a count of 2 and the text "A B ".
        tvSelectTotal.setText("已选择" + listSelect.size() + "人");
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < listSelect.size(); i++) {
            sb.append(listSelect.get(i).getName() + " ");
        }
        tvName.setText(sb);
    }

    /**
     * Builds the tree adapter with one view binder per node class; clicks on expandable rows go
     * through addNewNode, and clicks on person rows toggle selection.
     */
    private void initRecycleView() {
        adapter = new MTreeViewAdapter(list, Arrays.asList(new MRootViewBinder(), new MBranchViewBinder(), new MLeafViewBinder(), new MOrganizationViewBinder(), new MDepartmentViewBinder(), new FNameViewBinder())) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder viewHolder, View view, boolean isPosition, XTreeNode node) {
                // isPosition true means the node should open, which may need a fetch; false only
                // collapses it locally and redraws from list.
                if (isPosition) {
                    PLog.d("devlog", " toggleClick isOpen ");
                    addNewNode(node, 1);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder viewHolder, View view, boolean isExpand, XTreeNode node) {
                View ivNode = viewHolder.findViewById(R.id.ivNode);
                // Arrow rotation matches the header: 0 when expanded, 270 when collapsed.
                ivNode.setRotation(isExpand ? 0 : 270);
            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder viewHolder, View view, boolean isPosition, XTreeNode node) {
                XLayoutItem value = node.getValue();
                // Only FNameNode rows are people; every other node type is treated as a folder and
                // expanded or collapsed like toggleClick.
                if (value instanceof FNameNode) {
                    FNameNode fNameNode = (FNameNode) value;
                    // Same blocking rule as the search list: common users are blocked in "0" mode,
                    // and already-selected members are blocked otherwise.
                    if (fNameNode.isOther()) {
                        if (fNameNode.isCommonUser()) {
                            return;
                        }
                    } else {
                        if (fNameNode.isOtherHaveselect()) {
                            return;
                        }
                    }
                    if (fNameNode.isSelected()) {
                        fNameNode.setSelected(false);
                        // The icon is set directly on this row's view so it changes at once,
                        // without waiting for a full redraw.
                        ImageView ivContactsIsSelected = (ImageView) viewHolder.findViewById(R.id.iv_contacts_isSelected);
                        ivContactsIsSelected.setImageResource(R.drawable.contacts_no_selected);
                        if (listSelect.contains(fNameNode)) {
                            listSelect.remove(fNameNode);
                        }
                        EventBus.getDefault().post(new ExchangeAreaRefreshBean());
                    } else {
                        fNameNode.setSelected(true);
                        ImageView ivContactsIsSelected = (ImageView) viewHolder.findViewById(R.id.iv_contacts_isSelected);
                        ivContactsIsSelected.setImageResource(R.drawable.contacts_selected);
                        listSelect.add(fNameNode);
                        EventBus.getDefault().post(new ExchangeAreaRefreshBean());
                    }
                } else {
                    if (isPosition) {
                        addNewNode(node, 1);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                }
            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder viewHolder, View view, boolean isCheck, XTreeNode node) {
            }
        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }

    /**
     * Decides whether expanding node needs a server call. It reads the node's courtId and
     * abbreviate, then checks whether any child is of a type that can appear under that level. If
     * none is, it asks the presenter for the children, which arrive in setList with this node; if
     * one is, it just toggles the node open. The second parameter is not read.
     */
    private void addNewNode(XTreeNode node, int t) {
        String s1 = "";
        String s2 = "";
        boolean isLoad = false;
        XLayoutItem value = node.getValue();
        List<XTreeNode> childNodes = node.getChildNodes();
        // A root counts as loaded once it has a branch or organisation child; an empty child list
        // always leads to a fetch.
        if (value instanceof MRootNode) {
            MRootNode rootNode = (MRootNode) value;
            s1 = rootNode.getCourtId();
            s2 = rootNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof MBranchNode || item.getValue() instanceof MOrganizationNode) {
                    isLoad = true;
                    PLog.d("devlog", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("devlog", " item instanceof MRootNode ");
        } else if (value instanceof MBranchNode) {
            MBranchNode rootNode = (MBranchNode) value;
            s1 = rootNode.getCourtId();
            s2 = rootNode.getAbbreviate();
            // Each non-matching child resets isLoad and a matching one breaks out, so the loop
            // ends true exactly when some child is a leaf, organisation or person node.
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof MLeafNode || item.getValue() instanceof MOrganizationNode || item.getValue() instanceof FNameNode) {
                    isLoad = true;
                    break;
                }
                isLoad = false;
            }
        } else if (value instanceof MLeafNode) {
            MLeafNode rootNode = (MLeafNode) value;
            s1 = rootNode.getCourtId();
            s2 = rootNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof MOrganizationNode || item.getValue() instanceof FNameNode) {
                    isLoad = true;
                    break;
                }
                isLoad = false;
            }
        } else if (value instanceof MOrganizationNode) {
            MOrganizationNode rootNode = (MOrganizationNode) value;
            s1 = rootNode.getCourtId();
            s2 = rootNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof MDepartmentNode || item.getValue() instanceof FNameNode) {
                    isLoad = true;
                    break;
                }
                isLoad = false;
            }
        } else if (value instanceof MDepartmentNode) {
            MDepartmentNode rootNode = (MDepartmentNode) value;
            s1 = rootNode.getCourtId();
            s2 = rootNode.getAbbreviate();
            for (XTreeNode item : childNodes) {
                if (item.getValue() instanceof FNameNode) {
                    isLoad = true;
                    break;
                }
                isLoad = false;
            }
        }
        // abbreviate holds the node's type number as text (setList stores "" + getType()), so the
        // request passes the code and type just as setFirstList does.
        if (!isLoad) {
            String courtId = s1;
            String abbreviate = s2;
            mvpPresenter.getList(courtId, abbreviate, node);
        } else {
            adapter.lastToggleClickToggle();
        }
    }

    /**
     * Turns one response into tree nodes and attaches them to node, or to the top level when node
     * is null. The first element's grade and type choose one node class for the whole batch; a
     * grade or type not listed below adds nothing and leaves the tree unchanged.
     */
    @Override
    public void setList(List<ExcueMFContactsBean.DataBean> data, XTreeNode node) {
        // An empty or null response shows a toast and leaves the clicked node closed.
        if (data == null || data.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }

        String grade = data.get(0).getGrade();
        int type = data.get(0).getType();
        // Type 1 maps grade to class as 0 root, 1 branch, 2 leaf and 3 organisation; the same
        // grade under type 2 lands one level deeper.
        if (type == 1) {
            switch (grade) {
                case "0":
                    for (ExcueMFContactsBean.DataBean item : data) {
                        MRootNode mRootNode = new MRootNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());
                        mRootNode.setCourtId(item.getCode());
                        mRootNode.setAbbreviate("" + item.getType());
                        mRootNode.setCount("" + item.getTotal());
                        mRootNode.setOnlineCount("" + item.getOnlineCount());
                        XTreeNode<MRootNode> rootNodeMTreeNode = new XTreeNode<MRootNode>(mRootNode);
                        // With no parent the nodes become top-level entries; with a parent they
                        // become its children and lastToggleClickToggle opens that parent before
                        // the redraw.
                        if (node == null) {
                            list.add(rootNodeMTreeNode);
                        } else {
                            node.addChild(rootNodeMTreeNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "1":
                    for (ExcueMFContactsBean.DataBean item : data) {
                        MBranchNode mBranchNode = new MBranchNode(item.getName());
                        mBranchNode.setCourtGrade(item.getGrade());
                        mBranchNode.setAbbreviate("" + item.getType());
                        mBranchNode.setCourtId(item.getCode());
                        mBranchNode.setCount("" + item.getTotal());
                        mBranchNode.setOnlineCount("" + item.getOnlineCount());
                        XTreeNode<MBranchNode> branchNodeMTreeNode = new XTreeNode<MBranchNode>(mBranchNode);
                        if (node == null) {
                            list.add(branchNodeMTreeNode);
                        } else {
                            node.addChild(branchNodeMTreeNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "2":
                    for (ExcueMFContactsBean.DataBean item : data) {
                        MLeafNode mLeafNode = new MLeafNode(item.getName());
                        mLeafNode.setCourtGrade(item.getGrade());
                        mLeafNode.setAbbreviate("" + item.getType());
                        mLeafNode.setCourtId(item.getCode());
                        mLeafNode.setCount("" + item.getTotal());
                        mLeafNode.setOnlineCount("" + item.getOnlineCount());
                        XTreeNode<MLeafNode> lifNodeMTreeNode = new XTreeNode<MLeafNode>(mLeafNode);
                        if (node == null) {
                            list.add(lifNodeMTreeNode);
                        } else {
                            node.addChild(lifNodeMTreeNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "3":
                    for (ExcueMFContactsBean.DataBean item : data) {
                        MOrganizationNode mOrganizationNode = new MOrganizationNode(item.getName());
                        mOrganizationNode.setCourtGrade(item.getGrade());
                        mOrganizationNode.setAbbreviate("" + item.getType());
                        mOrganizationNode.setCourtId(item.getCode());
                        mOrganizationNode.setCount("" + item.getTotal());
                        mOrganizationNode.setOnlineCount("" + item.getOnlineCount());
                        XTreeNode<MOrganizationNode> mOrganizationNodeMTreeNode = new XTreeNode<MOrganizationNode>(mOrganizationNode);
                        if (node == null) {
                            list.add(mOrganizationNodeMTreeNode);
                        } else {
                            node.addChild(mOrganizationNodeMTreeNode);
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
        } else if (type == 2) {
            // Type 2 maps grade 0 to branch, 1 to leaf, and both 2 and 3 to organisation.
            switch (grade) {
                case "0":
                    for (ExcueMFContactsBean.DataBean item : data) {
                        MBranchNode mBranchNode = new MBranchNode(item.getName());
                        mBranchNode.setCourtGrade(item.getGrade());
                        mBranchNode.setAbbreviate("" + item.getType());
                        mBranchNode.setCourtId(item.getCode());
                        mBranchNode.setCount("" + item.getTotal());
                        mBranchNode.setOnlineCount("" + item.getOnlineCount());
                        XTreeNode<MBranchNode> branchNodeMTreeNode = new XTreeNode<MBranchNode>(mBranchNode);
                        if (node == null) {
                            list.add(branchNodeMTreeNode);
                        } else {
                            node.addChild(branchNodeMTreeNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "1":
                    for (ExcueMFContactsBean.DataBean item : data) {
                        MLeafNode mLeafNode = new MLeafNode(item.getName());
                        mLeafNode.setCourtGrade(item.getGrade());
                        mLeafNode.setAbbreviate("" + item.getType());
                        mLeafNode.setCourtId(item.getCode());
                        mLeafNode.setCount("" + item.getTotal());
                        mLeafNode.setOnlineCount("" + item.getOnlineCount());
                        XTreeNode<MLeafNode> lifNodeMTreeNode = new XTreeNode<MLeafNode>(mLeafNode);
                        if (node == null) {
                            list.add(lifNodeMTreeNode);
                        } else {
                            node.addChild(lifNodeMTreeNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "2":
                case "3":
                    for (ExcueMFContactsBean.DataBean item : data) {
                        MOrganizationNode mOrganizationNode = new MOrganizationNode(item.getName());
                        mOrganizationNode.setCourtGrade(item.getGrade());
                        mOrganizationNode.setAbbreviate("" + item.getType());
                        mOrganizationNode.setCourtId(item.getCode());
                        mOrganizationNode.setCount("" + item.getTotal());
                        mOrganizationNode.setOnlineCount("" + item.getOnlineCount());
                        XTreeNode<MOrganizationNode> mOrganizationNodeMTreeNode = new XTreeNode<MOrganizationNode>(mOrganizationNode);
                        if (node == null) {
                            list.add(mOrganizationNodeMTreeNode);
                        } else {
                            node.addChild(mOrganizationNodeMTreeNode);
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
        } else if (type == 3) {
            for (ExcueMFContactsBean.DataBean item : data) {
                FNameNode mRootNode = new FNameNode(item.getName());
                mRootNode.setCourtGrade(item.getGrade());
                mRootNode.setAbbreviate("" + item.getType());
                mRootNode.setCourtId(item.getCode());
                mRootNode.setOnline(item.isOnline());
                mRootNode.setId(item.getCode());
                mRootNode.setLoginName(item.getLoginName());
                // In "0" mode person nodes take the common-user flag from the server, which
                // together with isOther blocks them from selection.
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    mRootNode.setOther(true);
                    mRootNode.setCommonUser(item.isCommonUser());
                }
                String targetId = item.getCode();
                if (mMemberSelectList.size() > 0) {
                    // The code is normalised like mMemberSelectList entries before comparing; for
                    // example "ab-12" becomes "test_ab_12" when Constants.TYPE is neither 1 nor 2.
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        targetId = "test_" + targetId;
                    }
                    targetId = targetId.replace("-", "_");
                    for (String string : mMemberSelectList) {
                        if (targetId.equals(string)) {
                            // Setting both flags makes the node unselectable whatever the mode,
                            // since itemClick checks one or the other.
                            mRootNode.setCommonUser(true);
                            mRootNode.setOtherHaveselect(true);
                            break;
                        }
                    }
                }
                XTreeNode<FNameNode> rootNodeMTreeNode = new XTreeNode<FNameNode>(mRootNode);
                if (node == null) {
                    list.add(rootNodeMTreeNode);
                } else {
                    node.addChild(rootNodeMTreeNode);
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

    /**
     * Handles the reply for the top unit: fills the header row from the first element, then
     * requests that unit's children with a null parent so they become the top level of the tree.
     */
    @Override
    public void setFirstList(List<ExcueMFContactsBean.DataBean> data) {
        if (null == data) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        // data is already known to be non-null here, so only the size test matters; an empty list
        // silently does nothing.
        if (null != data & data.size() > 0) {
            courtName = data.get(0).getName();
            tvParentName.setText(courtName);
            tvOnline.setText("在线" + data.get(0).getOnlineCount() + "/" + data.get(0).getTotal());
            courtcode = data.get(0).getCode();
            type = data.get(0).getType();
            ivParentNode.setRotation(0);
            isExpande = true;
            // The type is passed as text, the same form addNewNode takes from a node's abbreviate.
            mvpPresenter.getList(courtcode, "" + type, null);
        }
    }

    /**
     * Appends one page of search results and hides the tree scroll view. Each record gets the same
     * blocking flags as tree person nodes, and rows whose ids are already in listSelect are shown
     * as checked.
     */
    @Override
    public void setSearch(ExcueMSearchExpertBeans.DataBean mSearch) {
        sl.setVisibility(View.GONE);
        // Saved before the empty check so onLoadMoreRequested always compares against the latest
        // page count.
        searchLastPage = mSearch.getPages();
        // An empty page ends paging and shows the empty view; rows from earlier pages stay in
        // data.
        if (mSearch.getRecords() == null || mSearch.getRecords().size() <= 0) {
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first page disables load-more when the page does not fill the list.
        if (searchIndext == 1) {
            for (ExcueMSearchExpertBeans.DataBean.RecordsBean item : mSearch.getRecords()) {
                // "0" mode marks every record as isOther, which switches the click check to the
                // common-user flag.
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    item.setOther(true);
                }
                String targetId = item.getId();
                if (mMemberSelectList.size() > 0) {
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        targetId = "test_" + targetId;
                    }
                    targetId = targetId.replace("-", "_");
                    for (String string : mMemberSelectList) {
                        PLog.d("devlog", " targetId= " + targetId + "==" + string);
                        if (targetId.equals(string)) {
                            item.setCommonUser(true);
                            item.setOtherHaveselect(true);
                            break;
                        }
                    }
                }
            }
            data.addAll(mSearch.getRecords());
            expertListAdapter.notifyDataSetChanged();

            // With fewer rows than fit on screen the footer is turned off, so onLoadMoreRequested
            // does not fire for a short first page.
            expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
            emptyView.setVisibility(View.GONE);
        } else {
            // Later pages are flagged the same way as the first.
            for (ExcueMSearchExpertBeans.DataBean.RecordsBean item : mSearch.getRecords()) {
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    item.setOther(true);
                }
                String targetId = item.getId();
                if (mMemberSelectList.size() > 0) {
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        targetId = "test_" + targetId;
                    }
                    targetId = targetId.replace("-", "_");
                    for (String string : mMemberSelectList) {
                        PLog.d("devlog", " targetId= " + targetId + "==" + string);
                        if (targetId.equals(string)) {
                            item.setCommonUser(true);
                            item.setOtherHaveselect(true);
                            break;
                        }
                    }
                }
            }
            data.addAll(mSearch.getRecords());
            expertListAdapter.notifyDataSetChanged();
            // Tells the adapter this page has arrived, so the next scroll to the end can ask for
            // another.
            expertListAdapter.loadMoreComplete();
        }
        // Compares every listSelect entry with every row, case-insensitively by id, so people
        // already picked, in the tree or on earlier pages, appear checked on newly loaded rows
        // too.
        if (listSelect != null && listSelect.size() > 0) {
            for (int i = 0; i < listSelect.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (listSelect.get(i).getId().equalsIgnoreCase(data.get(j).getId())) {
                        data.get(j).setChecked(true);
                    }
                }
            }
            expertListAdapter.notifyDataSetChanged();
        }

    }

    @Override

    public void setMyCommonUserList(List<String> listIds) {
        mMemberSelectList.clear();
        for (String id : listIds) {
            String targetId = id;
            if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                targetId = "test_" + targetId;
            }
            targetId = targetId.replace("-", "_");
            mMemberSelectList.add(targetId);
        }
        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
            mMemberSelectList.add("test_" + userId);
        }
        mMemberSelectList.add(userId);
        //这个地方如果自己没有加到常用联系人里面也不能选自己了
    }

    @Override
    public void setPersonnelSearch(ExcueMSearchExpertBean.DataBean bean) {

    }

    @OnClick(R.id.iv_parent_Node)
    public void onViewClicked() {
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(270);
            this.rvAddExpert.setVisibility(View.GONE);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            this.rvAddExpert.setVisibility(View.VISIBLE);
            if (list.size() == 0) {
                String code = "0";
                String t = "0";
                mvpPresenter.getList(code, t, null);
            }
        }
    }

    @Override
    protected AddTopContactsPresent createPresenter() {
        return new AddTopContactsPresent(this);
    }

    /**
     * Undoes the EventBus registration and view binding made in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bind != null)
            bind.unbind();
    }

    @OnClick({R.id.commit_selset_contacts})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit_selset_contacts) {
            // Checks both lists because a search pick sits in searchSelet until the refresh event
            // merges it.
            if (listSelect.size() == 0 && searchSelet.size() == 0) {
                CustomToast.showToastMultipleClicks("您尚未选择新的人员");
                return;
            } else {
                for (FNameNode item : listSelect) {
                    PLog.d("devlog", " ---" + item.getCourtId());
                }
            }
            // Mode "1" fills the shared selectedUser with normalised ids, removes the own id and
            // opens the group-type screen. Its OK result closes this screen too, through
            // onActivityResult.
            if ("1".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                    ContextApplicationLike.selectedUser.clear();
                }
                String id = "";
                for (int i = 0; i < listSelect.size(); i++) {
                    if (Constants.TYPE == 1 || Constants.TYPE == 2) {
                        id = listSelect.get(i).getCourtId();
                    } else {
                        id = "test_" + listSelect.get(i).getCourtId();
                    }
                    id = id.replace("-", "_");
                    ContextApplicationLike.selectedUser.add(id);
                }
                String ownUserId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                String ownId = "";
                if (Constants.TYPE == 1 || Constants.TYPE == 2) {
                    ownId = ownUserId;
                } else {
                    ownId = "test_" + ownUserId;
                }
                ownId = ownId.replace("-", "_");
                // Any entry that contains the normalised own id as a substring is removed, not
                // only exact matches.
                for (int i = 0; i < ContextApplicationLike.selectedUser.size(); i++) {
                    if (ContextApplicationLike.selectedUser.get(i).contains(ownId))//取消自己
                    {
                        ContextApplicationLike.selectedUser.remove(ContextApplicationLike.selectedUser.get(i));
                    }
                }
                Intent intent = new Intent(mContext, SelectCreateGroupTypeActivity.class);
                intent.putExtra("team", team);
                this.startActivityForResult(intent, 25);

                PLog.d("devlog", " ---" + ContextApplicationLike.selectedUser);
            } else if ("2".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                if (listSelect.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择要添加的群聊人员");
                    return;
                }
                String id = "";
                for (int i = 0; i < listSelect.size(); i++) {
                    if (Constants.TYPE == 1||Constants.TYPE == 2) {
                        id = listSelect.get(i).getCourtId();
                    } else {
                        id = "test_" + listSelect.get(i).getCourtId();
                    }
                    id = id.replace("-", "_");
                    selectedUserAddGroup.add(id);
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("SelectedUser", selectedUserAddGroup);
                this.setResult(23, intent);
                finish();
            } else if ("3".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {//==============报事件===================================
                if (ContextApplicationLike.selectedUser != null && ContextApplicationLike.selectedUser.size() > 0) {
                    ContextApplicationLike.selectedUser.clear();
                }
                // Mode "3" stores raw courtIds without normalising and appends names to
                // selectedUserName, which is not cleared here.
                for (int i = 0; i < listSelect.size(); i++) {
                    ContextApplicationLike.selectedUser.add(listSelect.get(i).getCourtId());
                    ContextApplicationLike.selectedUserName.add(listSelect.get(i).getName());
                }
                Intent intent = new Intent(mContext, MessageSendNoticeActivity.class);
                intent.putExtra("selectedUser", (ArrayList<FNameNode>) listSelect);
                // When opened to add notice recipients, the intent is only the result for the
                // caller; otherwise the notice screen is started. This screen finishes in both
                // cases.
                if (isOpenMessageSendNoticeActivity) {
                    setResult(Activity.RESULT_OK, intent);
                } else {
                    this.startActivityForResult(intent, request_code);
                }

                finish();
            } else if ("0".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {//==================常用联系人================================
                if (listSelect.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择要添加的常用联系人");
                    return;
                }
                // Mode "0" joins the courtIds with commas, for example "a", "b" and "c" give
                // "a,b,c", and sends them in one request.
                StringBuilder userids = new StringBuilder();
                for (int i = 0; i < listSelect.size(); i++) {
                    userids.append(listSelect.get(i).getCourtId());
                    if (i != listSelect.size() - 1) {
                        userids.append(",");
                    }
                }
                addCommonUser(userids.toString());
            } else if ("4".equals(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {//===============发起约见============================
                // Mode "4" builds one ExpertBean per pick, from id, name, court grade and login
                // name, and returns them in "experts" with RESULT_OK.
                ArrayList<ExpertBean> experts = new ArrayList<>();
                for (int i = 0; i < listSelect.size(); i++) {
                    ContextApplicationLike.selectedUser.add(listSelect.get(i).getCourtId());
                    ContextApplicationLike.selectedUserName.add(listSelect.get(i).getName());
                    ExpertBean expert = new ExpertBean(listSelect.get(i).getId(), listSelect.get(i).getName(), listSelect.get(i).getCourtGrade(), listSelect.get(i).getLoginName());
                    PLog.i("dev.tag", "addtop123;" + listSelect.get(i).getId());
                    experts.add(expert);
                }
                // 发起约见界面的入口，会议人员不能为空
                if (experts.size() == 0) {
                    CustomToast.showToast("请选择会议人员");
                    return;
                }
                Intent intent = new Intent();
                PLog.i("dev.tag", "addtop" + experts.get(0).id);
                intent.putExtra("experts", experts);
                setResult(Activity.RESULT_OK,intent);

                finish();
            }
        }
    }

    /**
     * Posts the comma-joined ids as the "userId" form field; the parameter hides the field of the
     * same name. On success it shows the server message and closes with RESULT_OK; on failure it
     * stays open and passes the error to handleError. Both paths dismiss the dialog first.
     */
    public void addCommonUser(String userId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADDCOMMONUSER, map, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                CustomToast.showToastMultipleClicks(bean.getMsg());
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 25) {
            if (resultCode == RESULT_OK) {

                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Called by the search adapter at the list end. Once the current page reaches the reported
     * count it ends paging without the bottom tip; for example, with 3 pages and searchIndext 3 it
     * stops. Otherwise it fetches the next 20 records for the same text.
     */
    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch("", "", searchText, searchIndext, 20);
        }
    }

}
