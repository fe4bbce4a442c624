/*
 * Shows a contacts screen with two court trees that fill in on demand and a paged name search,
 * driven by a ContactsPresent presenter that answers through the ContactView callbacks below. The
 * upper tree uses list, adapter and rvAddExpert. The user's own court tree uses thisCourtList,
 * thisCourtAdapter and rvMy. Expanding a node goes through addNewNode or addThisCourtNode, which
 * ask the presenter for children only when the node has none yet; setList or setMyList then
 * attaches the returned items under that node and refreshes the adapter. A search replaces both
 * trees with rvSearch, which is paged through setSearch and onLoadMoreRequested.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.netease.nim.uikit.NimGroupChatListActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter.MExpertListAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MNameNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XLayoutItem;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewAdapter;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MDepartmentViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MNameViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.NewMBranchViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.NewMLeafViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.NewMOrganizationViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.NewMRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements ContactView so the presenter can push results back. It also implements
 * RequestLoadMoreListener so the search adapter can ask for the next page through
 * onLoadMoreRequested.
 */
public class ContactsFragment extends LazyLoadFragment implements ContactView, BaseQuickAdapter.RequestLoadMoreListener {


    private static final String TAG = "ContactsFragment";

    @BindView(R.id.sl)
    ScrollView sl;

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;

    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.rv_my)
    RecyclerView rvMy;

    /**
     * Adapter for the upper tree. It renders list and is refreshed with notifyData(list) after
     * every change to that list or to a node inside it.
     */
    private MTreeViewAdapter adapter;

    @BindView(R.id.rl_group_chat)
    RelativeLayout rlGroupChat;
    @BindView(R.id.rl_common_contacts)
    RelativeLayout rlCommonContacts;
    RelativeLayout rlMyCourt;

    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;


    @BindView(R.id.tv_online)
    TextView tvOnline;

    //数据
    private List<XTreeNode> list = new ArrayList<>();
    /**
     * Root nodes of the own-court tree. Like list for the upper tree, it is only ever appended to
     * by the callbacks. Both collapse handlers therefore clear their list before a new request
     * refills it.
     */
    private List<XTreeNode> thisCourtList = new ArrayList<>();

    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;

    @BindView(R.id.iv_my_Node)
    ImageView ivMyNode;

    @BindView(R.id.tv_my_Name)
    TextView tvMyName;

    @BindView(R.id.tv_my_online)
    TextView tvMyOnline;

    @BindView(R.id.llParent)
    RelativeLayout llParent;

    @BindView(R.id.tv_case_num)
    TextView tvCaseNum;

    @BindView(R.id.rel_title)
    RelativeLayout relTitle;


    /**
     * Whether the upper tree is open. It starts false, so that tree stays collapsed until the
     * header arrow is tapped; setFirstList also sets it when it loads the roots.
     */
    private boolean isExpande;

    /**
     * True until the first setFirstList call. That call fills only the header. Later calls, which
     * come from expanding the header, also request the root nodes.
     */
    boolean isFirst = true;

    /**
     * Whether the own-court tree is open. It starts true because lazyLoad requests that tree
     * straight away and rvMy starts visible.
     */
    boolean isMyExpande = true;

    /**
     * Set by setFirstList. While it is empty, tapping the upper header only shows an error toast,
     * because no top-level court is known yet.
     */
    private String courtName;
    /**
     * Code and type of the first top-level court. getList receives them as the court id and as the
     * abbreviate string when the root nodes of the upper tree are loaded.
     */
    private String courtcode;
    private int type;

    /**
     * Built in onViewClicked for the group chat row and passed on as both user name and avatar.
     */
    private String sendId;


    private List<MNameNode> listSelect = new ArrayList<>();


    private MTreeViewAdapter thisCourtAdapter;

    /**
     * Current search page, counted from 1, and the page count last reported by setSearch.
     * onLoadMoreRequested compares the two to decide whether to fetch another page.
     */
    int searchIndext = 1;
    int searchLastPage = 1;
    /**
     * Term of the running search. It is kept so that later pages query the same term even if the
     * box has since changed to other non-empty text.
     */
    private String searchText = "";
    private MExpertListAdapter expertListAdapter;
    /**
     * Backing list of expertListAdapter. The same instance is handed to the adapter, so it is
     * cleared or appended in place and followed by a notify call.
     */
    private List<ExcueMSearchExpertBean.DataBean.RecordsBean> data;
    ArrayList<ExpertBean> mExperts = new ArrayList<>();

    private String fyry;

    /**
     * Taken from getContext in lazyLoad and used for layout managers and intents. It is null until
     * lazyLoad runs.
     */
    private Context mContext;

    Unbinder unbinder;


    @Override
    public int setContentView() {
        return R.layout.frgment_contancts_latout;
    }

    @Override
    public void lazyLoad() {
        // Views must be bound before anything below touches them. The adapters are also built
        // before the presenter starts requests, so the callbacks find them ready.
        unbinder = ButterKnife.bind(this, getContentView());
        mContext = getContext();
        searchView.setEditHintText("请输入人员名称");
        initRecycleView();
        initSearchAdapter();
        initMyRecycleView();
        // Created after the adapters and listeners. Those listeners only call the presenter later,
        // on user action.
        mvpPresenter = new ContactsPresent(this);
        tvMyName.setText(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
        // Loads the top level of the user's own court tree with abbreviate "1". The null node
        // makes setMyList place the results at the root and update the online counter.
        mvpPresenter.getMyList(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), "1", null);
        // Drops any old upper-tree nodes, then fetches the top-level court. Because isFirst is
        // still true here, setFirstList will only fill the header.
        list.clear();
        mvpPresenter.getFirstList();
        // The delete icon only empties the search box.
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setEditText("");
            }
        });
    }

    /**
     * Created in lazyLoad. Every click handler and both tree helpers call it, so they rely on
     * lazyLoad having run first.
     */
    ContactsPresent mvpPresenter;


    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    /**
     * Toggles the upper tree from its header arrow. Collapsing empties list, so the next expansion
     * always reloads through getFirstList. Because isFirst is already false by then, setFirstList
     * goes on to request the root nodes with getList.
     */
    @OnClick({R.id.iv_parent_Node})
    public void onViewClicked() {
        // Guards the case where the first getFirstList answer has not arrived or had no items.
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }
        if (isExpande) {
            isExpande = false;
            // Rotation 270 marks collapsed and 0 marks open, the same convention the row arrows
            // use in toggled.
            ivParentNode.setRotation(270);
            list.clear();
            adapter.notifyData(list);
            rvAddExpert.setVisibility(View.GONE);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            rvAddExpert.setVisibility(View.VISIBLE);
            mvpPresenter.getFirstList();
        }


    }

    /**
     * Toggles the own-court tree. Collapsing clears thisCourtList because setMyList only appends.
     * Expanding re-requests the top level with the same arguments as lazyLoad.
     */
    @OnClick(R.id.rl_my_court)
    public void rl_my_court() {
        if (isMyExpande) {
            isMyExpande = false;
            ivMyNode.setRotation(270);
            thisCourtList.clear();
            thisCourtAdapter.notifyData(thisCourtList);
            rvMy.setVisibility(View.GONE);
        } else {
            ivMyNode.setRotation(0);
            isMyExpande = true;
            rvMy.setVisibility(View.VISIBLE);
            mvpPresenter.getMyList(ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId(), "1", null);
        }

    }


    /**
     * Builds the own-court tree adapter. It has binders only for organization and name nodes, the
     * only two node kinds that setMyList creates.
     */
    private void initMyRecycleView() {
        thisCourtAdapter = new MTreeViewAdapter(thisCourtList, Arrays.asList(new NewMOrganizationViewBinder(), new MNameViewBinder())) {
            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View clickView, boolean isChecked, XTreeNode node) {
            }

            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View clickView, boolean isClicked, XTreeNode node) {
                // isClicked true means the node is being opened, so its children are loaded if
                // needed. Otherwise lastToggleClickToggle runs and the tree is re-rendered from
                // thisCourtList.
                if (isClicked) {
                    PLog.d("manny", " toggleClick isOpen ");
                    addThisCourtNode(node);
                } else {
                    thisCourtAdapter.lastToggleClickToggle();
                    thisCourtAdapter.notifyData(thisCourtList);
                }

            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View clickView, boolean isClicked, XTreeNode node) {
                // Turns the row arrow to 0 degrees when open and 270 degrees when closed.
                ImageView arrowView = holder.findViewById(R.id.ivNode);
                arrowView.setRotation(isClicked ? 0 : 270);


            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View clickView, boolean isClicked, XTreeNode node) {
                //隐式打开子节点
                XLayoutItem value = node.getValue();

                // Person rows open CallingCardActivity, and every other row behaves like a toggle
                // click. The targetId sent is getCourtId, which setMyList fills with the person's
                // code, the same value it passes to setId.
                if (value instanceof MNameNode) {
                    MNameNode mNameNode = (MNameNode) value;
                    String id = mNameNode.getCourtId();
                    String name = mNameNode.getName();

                    Intent intent = new Intent(mContext, CallingCardActivity.class);
                    intent.putExtra("targetId", id);
                    intent.putExtra("conv_title", name);
                    intent.putExtra("targetAppKey", "YOUR_IM_APP_KEY");
                    startActivity(intent);
                } else {
                    if (isClicked) {
                        addThisCourtNode(node);
                    } else {
                        thisCourtAdapter.lastToggleClickToggle();
                        thisCourtAdapter.notifyData(thisCourtList);
                    }

                }
            }
        };
        rvMy.setLayoutManager(new LinearLayoutManager(mContext));
        rvMy.setAdapter(thisCourtAdapter);
    }

    /**
     * Sets up the paged search list. A page size of 20 is used for every request, both here and in
     * onLoadMoreRequested.
     */
    private void initSearchAdapter() {
        data = new ArrayList<>();
        expertListAdapter = new MExpertListAdapter(R.layout.m_item_expert_search, data);

        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        // The end footer that onLoadMoreRequested shows with loadMoreEnd(false) uses this tip.
        // setSearch ends with loadMoreEnd(true), which hides the footer instead.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);
        // Runs after the hint set in lazyLoad, so this text replaces that one.
        searchView.setEditHintText("请输入人员姓名");
        // A click starts a new search. Empty text only shows a toast. Otherwise the page counters
        // reset and the old results are cleared before page 1 is requested, so setSearch treats
        // the answer as a fresh list.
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
                    expertListAdapter.notifyDataSetChanged();
                    mvpPresenter.getSearch(searchText, searchIndext, 20);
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
                // An emptied box ends the search: results and page are reset, and the trees and
                // shortcut rows that setSearch hid come back. Non-empty text only shows the delete
                // icon, and searching waits for a click.
                if (TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                    rlCommonContacts.setVisibility(View.VISIBLE);
                    rlGroupChat.setVisibility(View.VISIBLE);
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position can index data directly because data is the adapter's own list.
                Intent intent = new Intent(mContext, CallingCardActivity.class);
                intent.putExtra("targetId", data.get(position).getCode());
                intent.putExtra("conv_title", data.get(position).getName());
                intent.putExtra("targetAppKey", "YOUR_IM_APP_KEY");
                startActivity(intent);

            }
        });
    }


    /**
     * Builds the upper tree adapter with a binder for each of the six node kinds that setList can
     * create. Its callbacks mirror initMyRecycleView, but they load children through addNewNode
     * and refresh list.
     */
    private void initRecycleView() {
        adapter = new MTreeViewAdapter(list, Arrays.asList(
                new NewMRootViewBinder(), new NewMBranchViewBinder(),
                new NewMLeafViewBinder(), new NewMOrganizationViewBinder(),
                new MDepartmentViewBinder(), new MNameViewBinder())) {
            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View clickView, boolean isChecked, XTreeNode node) {
            }

            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View clickView, boolean isClicked, XTreeNode node) {
                // Opening loads children through addNewNode when needed. Closing runs
                // lastToggleClickToggle and re-renders list.
                if (isClicked) {
                    PLog.d("manny", " toggleClick isOpen ");
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }

            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View clickView, boolean isClicked, XTreeNode node) {
                ImageView arrowView = holder.findViewById(R.id.ivNode);
                arrowView.setRotation(isClicked ? 0 : 270);


            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View clickView, boolean isClicked, XTreeNode node) {
                //隐式打开子节点
                XLayoutItem value = node.getValue();

                // Same routing as in the own-court tree: person rows open the calling card, and
                // other rows toggle through addNewNode and list.
                if (value instanceof MNameNode) {
                    MNameNode mNameNode = (MNameNode) value;
                    String id = mNameNode.getCourtId();
                    String name = mNameNode.getName();

                    Intent intent = new Intent(mContext, CallingCardActivity.class);
                    intent.putExtra("targetId", id);
                    intent.putExtra("conv_title", name);
                    intent.putExtra("targetAppKey", "YOUR_IM_APP_KEY");
                    startActivity(intent);
                } else {
                    if (isClicked) {
                        addNewNode(node);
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


    // Loads the children of the node unless they are already present
    private void addThisCourtNode(XTreeNode node) {
        // flow becomes 1 when the node already has a child of a kind its own kind can hold.
        // courtId and abbreviate are read from the node so the request can ask for its children. A
        // node of any other kind leaves both empty and flow at 0.
        int flow = 0;
        String courtId = "";
        String abbreviate = "";
        XLayoutItem value = node.getValue();
        List<XTreeNode> childNodes = node.getChildNodes();
        // A root counts as loaded with a branch or organization child. A branch counts with a
        // leaf, organization or name child, and a leaf with an organization or name child. An
        // organization counts with a department, name or organization child, and a department only
        // with a name child.
        if (value instanceof MRootNode) {
            MRootNode item = (MRootNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();
            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MBranchNode || item1 instanceof MOrganizationNode) {
                    flow = 1;
                    PLog.d("manny", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");
        } else if (value instanceof MBranchNode) {
            MBranchNode item = (MBranchNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();
            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MLeafNode || item1 instanceof MOrganizationNode || item1 instanceof MNameNode) {
                    flow = 1;
                    break;
                }
            }

        } else if (value instanceof MLeafNode) {
            MLeafNode item = (MLeafNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();
            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MOrganizationNode || item1 instanceof MNameNode) {
                    flow = 1;
                    break;
                }
            }

        } else if (value instanceof MOrganizationNode) {
            MOrganizationNode item = (MOrganizationNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();
            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MDepartmentNode || item1 instanceof MNameNode || item1 instanceof MOrganizationNode) {
                    flow = 1;
                    break;
                }
            }

        } else if (value instanceof MDepartmentNode) {
            MDepartmentNode item = (MDepartmentNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();

            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MNameNode) {
                    flow = 1;
                    break;
                }
            }

        }
        // Example: an MOrganizationNode whose children include an MDepartmentNode sets flow to 1,
        // so no request is sent and only the adapter toggle runs. The same node with no children
        // sends getMyList with its court id, its abbreviate and itself.
        if (flow == 0) {
            // The answer arrives in setMyList with this node, which then adds person rows under
            // it.
            mvpPresenter.getMyList(courtId, abbreviate, node);
        } else {
            thisCourtAdapter.lastToggleClickToggle();
        }

    }

    // Loads the children of the node unless they are already present
    private void addNewNode(XTreeNode node) {
        // Applies the same loaded checks as addThisCourtNode, but the request goes to getList. The
        // children therefore come back through setList and land in the upper tree.
        int flow = 0;
        String courtId = "";
        String abbreviate = "";
        XLayoutItem value = node.getValue();
        List<XTreeNode> childNodes = node.getChildNodes();
        if (value instanceof MRootNode) {
            MRootNode item = (MRootNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();
            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MBranchNode || item1 instanceof MOrganizationNode) {
                    flow = 1;
                    PLog.d("manny", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");
        } else if (value instanceof MBranchNode) {
            MBranchNode item = (MBranchNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();
            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MLeafNode || item1 instanceof MOrganizationNode || item1 instanceof MNameNode) {
                    flow = 1;
                    break;
                }
            }

        } else if (value instanceof MLeafNode) {
            MLeafNode item = (MLeafNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();
            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MOrganizationNode || item1 instanceof MNameNode) {
                    flow = 1;
                    break;
                }
            }

        } else if (value instanceof MOrganizationNode) {
            MOrganizationNode item = (MOrganizationNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();
            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MDepartmentNode || item1 instanceof MNameNode || item1 instanceof MOrganizationNode) {
                    flow = 1;
                    break;
                }
            }

        } else if (value instanceof MDepartmentNode) {
            MDepartmentNode item = (MDepartmentNode) value;
            courtId = item.getCourtId();
            abbreviate = item.getAbbreviate();

            for (XTreeNode itemTree : childNodes) {
                XLayoutItem item1 = itemTree.getValue();
                if (item1 instanceof MNameNode) {
                    flow = 1;
                    break;
                }
            }

        }
        if (flow == 0) {
            // setList receives the node back and adds the children under it. abbreviate holds the
            // node's type as text, as setList stored it.
            mvpPresenter.getList(courtId, abbreviate, node);
        } else {
            adapter.lastToggleClickToggle();
        }

    }

    /**
     * Turns one presenter answer into tree nodes. The first item's type and grade choose the node
     * class for the whole batch. With a null node the new nodes become roots of list; otherwise
     * they become children of node.
     */
    @Override
    public void setList(List<ExcueMFContactsBean.DataBean> contactsBean, XTreeNode node) {
        // A null or empty answer only shows a no-data toast. Nothing is added and the tree is not
        // refreshed.
        if (contactsBean != null && contactsBean.size() != 0) {
            rvAddExpert.setVisibility(View.VISIBLE);
            int type = contactsBean.get(0).getType();
            String grade = contactsBean.get(0).getGrade();

            // Type 1 maps grade to depth directly: "0" gives a root, "1" a branch, "2" a leaf and
            // "3" an organization. A grade outside these leaves i at -1, which matches no case, so
            // nothing is added or refreshed.
            if (type == 1) {
                int i = -1;
                switch (grade) {
                    case "0":
                        i = 0;
                        break;
                    case "1":
                        i = 1;
                        break;
                    case "2":
                        i = 2;
                        break;
                    case "3":
                        i = 3;
                        break;
                }
                switch (i) {
                    case 0:
                        for (ExcueMFContactsBean.DataBean item : contactsBean) {
                            MRootNode mRootNode1 = new MRootNode(item.getName());
                            mRootNode1.setCourtGrade(item.getGrade());
                            mRootNode1.setCourtId(item.getCode());
                            // abbreviate stores the item type as text, and addNewNode later sends
                            // it back as the second getList argument. Example: an item of type 1
                            // and grade "1" becomes an MBranchNode with abbreviate "1" and a court
                            // id equal to its code.
                            mRootNode1.setAbbreviate("" + item.getType());
                            mRootNode1.setCount(item.getTotal() + "");
                            mRootNode1.setOnlineCount(item.getOnlineCount() + "");

                            XTreeNode nodeF;
                            nodeF = new XTreeNode<>(mRootNode1);
                            if (node == null) {
                                list.add(nodeF);
                            } else {
                                node.addChild(nodeF);
                            }
                        }
                        // With a parent, the children are attached before lastToggleClickToggle
                        // and notifyData run, so the refreshed list includes them under that node.
                        if (node == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 1:
                        for (ExcueMFContactsBean.DataBean item : contactsBean) {
                            MBranchNode mRootNode2 = new MBranchNode(item.getName());
                            mRootNode2.setCourtGrade(item.getGrade());
                            mRootNode2.setAbbreviate("" + item.getType());
                            mRootNode2.setCourtId(item.getCode());
                            mRootNode2.setCount(item.getTotal() + "");
                            mRootNode2.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode nodeF;
                            nodeF = new XTreeNode<>(mRootNode2);
                            if (node == null) {
                                list.add(nodeF);
                            } else {
                                node.addChild(nodeF);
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
                        for (ExcueMFContactsBean.DataBean item : contactsBean) {
                            MLeafNode mRootNode3 = new MLeafNode(item.getName());
                            mRootNode3.setCourtGrade(item.getGrade());
                            mRootNode3.setAbbreviate("" + item.getType());
                            mRootNode3.setCourtId(item.getCode());
                            mRootNode3.setCount(item.getTotal() + "");
                            mRootNode3.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode nodeF;
                            nodeF = new XTreeNode<>(mRootNode3);
                            if (node == null) {
                                list.add(nodeF);
                            } else {
                                node.addChild(nodeF);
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
                        for (ExcueMFContactsBean.DataBean item : contactsBean) {
                            MOrganizationNode mRootNode4 = new MOrganizationNode(item.getName());
                            mRootNode4.setCourtGrade(item.getGrade());
                            mRootNode4.setAbbreviate("" + item.getType());
                            mRootNode4.setCourtId(item.getCode());
                            mRootNode4.setCount(item.getTotal() + "");
                            mRootNode4.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode nodeF;
                            nodeF = new XTreeNode<>(mRootNode4);
                            if (node == null) {
                                list.add(nodeF);
                            } else {
                                node.addChild(nodeF);
                            }
                        }
                        if (node == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                        default:
                }
            } else if (type == 2) {
                int i = -1;
                switch (grade) {
                    case "0":
                        i = 0;
                        break;
                    case "1":
                        i = 1;
                        break;
                    case "2":
                        i = 2;
                        break;
                    case "3":
                        i = 3;
                        break;
                }
                switch (i) {
                    case 0:
                        for (ExcueMFContactsBean.DataBean item : contactsBean) {
                            MBranchNode mRootNode2 = new MBranchNode(item.getName());
                            mRootNode2.setCourtGrade(item.getGrade());
                            mRootNode2.setAbbreviate("" + item.getType());
                            mRootNode2.setCourtId(item.getCode());
                            mRootNode2.setCount(item.getTotal() + "");
                            mRootNode2.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode nodeF;
                            nodeF = new XTreeNode<>(mRootNode2);
                            if (node == null) {
                                list.add(nodeF);
                            } else {
                                node.addChild(nodeF);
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
                        for (ExcueMFContactsBean.DataBean item : contactsBean) {
                            MLeafNode mRootNode3 = new MLeafNode(item.getName());
                            mRootNode3.setCourtGrade(item.getGrade());
                            mRootNode3.setAbbreviate("" + item.getType());
                            mRootNode3.setCourtId(item.getCode());
                            mRootNode3.setCount(item.getTotal() + "");
                            mRootNode3.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode nodeF;
                            nodeF = new XTreeNode<>(mRootNode3);
                            if (node == null) {
                                list.add(nodeF);
                            } else {
                                node.addChild(nodeF);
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
                        for (ExcueMFContactsBean.DataBean item : contactsBean) {
                            MOrganizationNode mRootNode4 = new MOrganizationNode(item.getName());
                            mRootNode4.setCourtGrade(item.getGrade());
                            mRootNode4.setAbbreviate("" + item.getType());
                            mRootNode4.setCourtId(item.getCode());
                            mRootNode4.setCount(item.getTotal() + "");
                            mRootNode4.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode nodeF;
                            nodeF = new XTreeNode<>(mRootNode4);
                            if (node == null) {
                                list.add(nodeF);
                            } else {
                                node.addChild(nodeF);
                            }
                        }
                        if (node == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                        default:
                }
            } else if (type==3){//人员
                for (ExcueMFContactsBean.DataBean item : contactsBean) {
                    MNameNode mNameNode = new MNameNode(item.getName());
                    mNameNode.setCourtGrade(item.getGrade());
                    mNameNode.setAbbreviate("" + item.getType());
                    mNameNode.setCourtId(item.getCode());
                    mNameNode.setOnline(item.isOnline());
                    mNameNode.setOnDuty(item.isDuty());
                    mNameNode.setId(item.getCode());
                    XTreeNode nodeF = new XTreeNode<>(mNameNode);
                    if (node == null) {
                        list.add(nodeF);
                    } else {
                        node.addChild(nodeF);
                    }
                }
                if (node == null) {
                    adapter.notifyData(list);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

        } else {
            CustomToast.showToastMultipleClicks("没有数据");
        }
    }


    /**
     * Fills the upper header from the first item only. userType 0 sees online over total, so 4
     * online of 12 gives "在线4/12"; other users see only "在线4".
     */
    @Override
    public void setFirstList(List<ExcueMFContactsBean.DataBean> second) {
        // A null answer only toasts and leaves courtName empty, so the header stays unexpandable.
        if (second == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        if (second != null & second.size() > 0) {
            courtName = second.get(0).getName();
            tvParentName.setText(courtName);
            if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
                tvOnline.setText("在线" + second.get(0).getOnlineCount() + "/" + second.get(0).getTotal());
            } else {
                tvOnline.setText("在线" + second.get(0).getOnlineCount());
            }
            // Keeps the code and type so that the root request below can use them.
            courtcode = second.get(0).getCode();
            type = second.get(0).getType();
            // The first call, from lazyLoad, only fills the header. Later calls come from
            // expanding the header, so they also mark the tree open and load the root nodes.
            if (!isFirst) {
                ivParentNode.setRotation(0);
                isExpande = true;
                mvpPresenter.getList(courtcode, "" + type, null);
            }
            isFirst = false;
        }
    }

    /**
     * Shows search results in place of the trees. getPages is stored on every answer so that
     * onLoadMoreRequested knows when to stop.
     */
    @Override
    public void setSearch(ExcueMSearchExpertBean.DataBean dataBean) {
        sl.setVisibility(View.GONE);

        rlCommonContacts.setVisibility(View.GONE);
        rlGroupChat.setVisibility(View.GONE);
        searchLastPage = dataBean.getPages();
        if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
            // Page 1 replaces the list with setNewData, and disableLoadMoreIfNotFullPage turns
            // paging off when one page does not fill the list. Later pages are appended and the
            // load is marked complete.
            if (searchIndext == 1) {
                data.addAll(dataBean.getRecords());
                expertListAdapter.setNewData(data);
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                data.addAll(dataBean.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        } else {

            // With no records, load-more is ended with its footer hidden and the empty view is
            // shown.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles own-court answers. With a null node it builds the top level and the online counter.
     * With a node it adds person rows under that node, whatever the items' types.
     */
    @Override
    public void setMyList(List<ExcueMFContactsBean.DataBean> second, XTreeNode node) {
        // An empty answer only toasts, and the tree keeps its current rows.
        if (second.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }

        if (node == null) {
            // Sums over all top-level items. Example: totals 10 and 5 with 3 and 2 online give
            // "在线5/15" for userType 0 and "在线5" otherwise.
            int total = 0;
            int onlineCount = 0;
            for (ExcueMFContactsBean.DataBean item : second) {
                total = total + item.getTotal();
                onlineCount = onlineCount + item.getOnlineCount();

            }
            if (ContextApplicationLike.getExecueUserInfo().getUser_info().getUserType() == 0) {
                tvMyOnline.setText("在线" + onlineCount + "/" + total);
            } else {
                tvMyOnline.setText("在线" + onlineCount);
            }

            // Inside this branch node is null, so each item becomes a root of thisCourtList and
            // only notifyData runs.
            for (ExcueMFContactsBean.DataBean item : second) {
                MOrganizationNode mRootNode4 = new MOrganizationNode(item.getName());
                mRootNode4.setCourtGrade(item.getGrade());
                mRootNode4.setAbbreviate("" + item.getType());
                mRootNode4.setCourtId(item.getCode());
                mRootNode4.setCount(item.getTotal() + "");
                mRootNode4.setOnlineCount(item.getOnlineCount() + "");
                XTreeNode nodeF;
                nodeF = new XTreeNode<>(mRootNode4);
                if (node == null) {
                    thisCourtList.add(nodeF);
                } else {
                    node.addChild(nodeF);
                }
            }
            if (node == null) {
                thisCourtAdapter.notifyData(thisCourtList);
            } else {
                thisCourtAdapter.lastToggleClickToggle();
                thisCourtAdapter.notifyData(thisCourtList);
            }
        } else {
            // Children are attached first, and the adapter toggle and refresh run afterwards, as
            // in setList.
            for (ExcueMFContactsBean.DataBean item : second) {
                MNameNode mNameNode = new MNameNode(item.getName());
                mNameNode.setCourtGrade(item.getGrade());
                mNameNode.setAbbreviate("" + item.getType());
                mNameNode.setCourtId(item.getCode());
                mNameNode.setOnline(item.isOnline());
                mNameNode.setOnDuty(item.isDuty());
                mNameNode.setId(item.getCode());
                XTreeNode nodeF = new XTreeNode<>(mNameNode);
                node.addChild(nodeF);
            }
            thisCourtAdapter.lastToggleClickToggle();
            thisCourtAdapter.notifyData(thisCourtList);
        }
    }


    /**
     * Opens the two shortcut screens. The group chat row derives the user name it sends from the
     * logged-in user's id.
     */
    @OnClick({R.id.rl_group_chat, R.id.rl_common_contacts})
    public void onViewClicked(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rl_group_chat:
                // Dashes become underscores, and unless Constants.TYPE is 1 or 2 the name gets a
                // "test_" prefix. Example: id "ab-cd" gives "ab_cd", or "test_ab_cd" for other
                // types.
                sendId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

                if (Constants.TYPE == 1 || Constants.TYPE == 2) {
                    sendId = sendId.replace("-", "_");
                } else {
                    sendId = "test_" + sendId.replace("-", "_");
                }

                intent = new Intent(mContext, NimGroupChatListActivity.class);
                intent.putExtra("userName", sendId);
                intent.putExtra("targetAppKey", "YOUR_IM_APP_KEY");
                intent.putExtra("avatar", sendId);
                break;
            case R.id.rl_common_contacts:

                // The common contacts row opens TopContactsActivity with no extras.
                intent = new Intent(mContext, TopContactsActivity.class);


                break;
        }
        startActivity(intent);

    }

    /**
     * Called by the search adapter near the end of the list. Example: with 3 pages, calls request
     * page 2 and then page 3. The next call finds page 3 reached and ends loading, and false keeps
     * the end footer visible.
     */
    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch(searchText, searchIndext, 20);
        }
    }
}
