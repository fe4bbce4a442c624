/*
 * Shows two expandable organization trees, one of frequent contacts and one of duty staff, plus a
 * paged people search that temporarily replaces the trees. onCreate builds both tree adapters and
 * the search adapter, hides the two group header rows and asks the presenter for the first list.
 * setFirst keeps the code and type of each tree's root, split by the row's duty flag, and then
 * requests the contacts tree's top level. Expanding a node goes through addNewNode, which either
 * requests that node's children or only toggles it when children already exist. setList and
 * setListDuty turn returned rows into node classes chosen by type and grade, and attach them
 * either to the root list or to the clicked node. Tapping a person node opens a peer-to-peer chat
 * session, and tapping a search result opens CallingCardActivity.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage;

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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.nim.session.SessionHelper;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.adapter.MTopContactsExpertListAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueCrlxrMSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MDepartmentNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MNameNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MOrganizationNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MRootNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XLayoutItem;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewAdapter;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MBranchViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MDepartmentViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MLeafViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MNameViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MOrganizationViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：常用联系人界面
 */

public class TopContactsActivity extends MvpActivity<TopContactsPresent>  implements TopContactView, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * View fields are injected by ButterKnife.bind in onCreate and are only usable after that
     * call; the unbinder kept in bind releases them in onDestroy.
     */
    @BindView(R.id.tv_parent_Name_duty_top)
    TextView tvParentNameDutyTop;
    @BindView(R.id.tv_parent_Name_duty)
    TextView tvParentNameDuty;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_add_top_contacts)
    TextView tvAddTopContacts;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_online_duty)
    TextView tvOnlineDuty;
    @BindView(R.id.iv_parent_Node_duty_top)
    ImageView ivParentNodeDutyTop;
    @BindView(R.id.iv_parent_Node_duty)
    ImageView ivParentNodeDuty;
    @BindView(R.id.tv_online_duty_top)
    TextView tvOnlineDutyTop;
    @BindView(R.id.rv_duty)
    RecyclerView rvDuty;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.llParent_duty)
    RelativeLayout llParentDuty;
    @BindView(R.id.llParent_duty_top)
    RelativeLayout llParentDutyTop;
    @BindView(R.id.ll_add_contacts)
    LinearLayout llAddContacts;
    @BindView(R.id.iv_add_top_contacts)
    ImageView ivAddTopContacts;
    /**
     * Whether the contacts tree under llParent is open; onViewClicked flips it, and the header
     * arrow uses rotation 0 for open and 270 for closed.
     */
    private boolean isExpande;
    /**
     * Set to true when setSecondDutyList shows the duty group row.
     */
    private boolean isExpandeDuty;
    /**
     * Whether the top duty row is open; the llParent_duty_top click reads it to decide between
     * clearing the duty tree and fetching it again.
     */
    private boolean isExpandeDutyTop;
    private Context mContext;
    /**
     * Handle returned by ButterKnife.bind, kept so onDestroy can release the view bindings.
     */
    private Unbinder bind;

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    /**
     * Adapter for the search result list; it is built over the shared data list that setSearch
     * fills and the item click reads by position.
     */
    private MTopContactsExpertListAdapter expertListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With SOFT_INPUT_ADJUST_PAN, the soft keyboard pans the window instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.top_contacts_layout);
        // Binding must come before any injected view is touched, and topView and ivParentNode are
        // used right after.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        mContext = this;
        // The contacts tree starts in the open state with its arrow at rotation 0, matching
        // isExpande = true, so the first tap on llParent collapses it.
        isExpande = true;

        ivParentNode.setRotation(0);
        // Both tree adapters and the search adapter are created here, before the presenter is
        // asked for data, because the set* callbacks call notifyData on these adapters.
        initRecycleView();

        initSearchAdapter();

        initRecycleViewDuty();//全院值班人
        // Both group header rows stay hidden until data arrives; setList makes llParent visible
        // and setSecondDutyList makes llParentDuty visible.
        llParentDuty.setVisibility(View.GONE);
        llParent.setVisibility(View.GONE);

        // setFirst handles this first list; it stores the root code and type for each tree and
        // then requests the contacts tree's top level.
        mvpPresenter.getFirstList();//获取值班人和法官内网群数据
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the text in the search field; the empty-text branch of the watcher set in
                // initSearchAdapter restores the trees and hides this delete icon.
                searchView.setEditText("");
            }
        });


    }

    /**
     * Wires the search list: the adapter, its load-more paging through onLoadMoreRequested, the
     * search click that starts page 1, the text watcher that restores the trees when the field
     * empties, and the item click that opens a calling card.
     */
    private void initSearchAdapter() {
        // One list is shared by three users: the adapter displays it, setSearch appends to it on
        // page 1, and the item click indexes into it by adapter position.
        data = new ArrayList<>();
        expertListAdapter = new MTopContactsExpertListAdapter(R.layout.m_item_expert_search, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(loadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        // When the list is scrolled to its end, the adapter calls this activity's
        // onLoadMoreRequested, which fetches the next page or marks the end.
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        searchView.setEditHintText("请输入人员名称");
        // A click on the search view starts a new search from page 1 with the current field text,
        // or shows a toast when the field is empty.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String searchText = searchView.getEditText();
                // The query is copied into the field so that onLoadMoreRequested pages with the
                // same text, even if the input changes after the search has started.
                TopContactsActivity.this.searchText = searchText;
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                } else {

                    //请求数据
                    searchIndext = 1;
                    searchLastPage = 1;
                    // Old results must be dropped here because setSearch appends page 1 to data
                    // instead of replacing it; without this, a second search would show both
                    // result sets.
                    data.clear();
                    expertListAdapter.notifyDataSetChanged();
                    // Pages are requested with a fixed size of 20 rows, and onLoadMoreRequested
                    // uses the same size for later pages.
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
                String searchText = s.toString();
                // Empty text ends search mode: it forgets the query, empties the results, hides
                // the empty-state text and shows the tree scroll view and the add-contacts row
                // again. searchLastPage is left as it was, since the next search click resets it.
                if (TextUtils.isEmpty(searchText)) {
                    //清空
                    TopContactsActivity.this.searchText = "";
                    searchIndext = 1;
                    data.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                    llAddContacts.setVisibility(View.VISIBLE);

                    // The delete icon is shown only while the field holds text.
                    searchDelete.setVisibility(View.GONE);
                }else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        // position indexes into data, so data has to stay in the same order as the rows the
        // adapter shows.
        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The card screen receives the user's id and name from the tapped search record.
                Intent intent = new Intent(mContext, CallingCardActivity.class);
                intent.putExtra("targetId", data.get(position).getUserId());
                intent.putExtra("conv_title", data.get(position).getUserName());
                intent.putExtra("targetAppKey", "YOUR_TARGET_APP_KEY");
                startActivity(intent);
            }
        });
    }

    /**
     * Current 1-based search page, which onLoadMoreRequested advances one page at a time.
     */
    int searchIndext = 1;
    /**
     * Total page count taken from the last search response; once searchIndext reaches it,
     * load-more stops.
     */
    int searchLastPage = 1;
    /**
     * Query used by the current search and its later pages; it is empty when the field has been
     * cleared.
     */
    private String searchText = "";
    private MTreeViewAdapter adapter;
    private MTreeViewAdapter adapterDuty;
    /**
     * Top-level nodes of the contacts tree; setList adds to it when called with a null parent
     * node, and clicks on llParent or a returning add-contacts screen clear it.
     */
    private List<XTreeNode> list = new ArrayList<>();
    /**
     * Top-level nodes of the duty tree, filled by setListDuty with a null parent node and cleared
     * when the top duty row collapses.
     */
    private List<XTreeNode> listDuty = new ArrayList<>();
    //常用联系人
    private String topCode = "0";
    private String topType = "0";
    //执行值班人
    private String dutyCode = "0";
    private String dutyType = "0";
    /**
     * Search records shown by expertListAdapter.
     */
    private List<ExcueCrlxrMSearchExpertBean.DataBean.RecordsBean> data;

    /**
     * Builds the contacts tree adapter; the six binders give one row layout per node class, from
     * MRootNode down to MNameNode. Expand requests use clazz 2, so child data goes to getList and
     * comes back through setList.
     */
    private void initRecycleView() {
        adapter = new MTreeViewAdapter(list, Arrays.asList(//在构造方法设置树目录层级
                new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new MNameViewBinder()
        )) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean hasChildren, XTreeNode item) {
                // With children present, addNewNode decides whether to fetch children or only
                // toggle. Without children, the last clicked node is toggled and the whole list is
                // pushed again.
                if (hasChildren) {
                    PLog.d("manny", " toggleClick isOpen ");
                    //开启功能
                    addNewNode(item, 2);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }


            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean on, XTreeNode item) {
                // Arrow rotation reflects the open state: 0 when open and 270 when closed, the
                // same convention as the group header arrows.
                holder.findViewById(R.id.ivNode).setRotation(on ? 0 : 270);
            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View view, boolean isChecked, XTreeNode item) {

            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean isOpen, XTreeNode item) {
                XLayoutItem bean = item.getValue();
                // Person nodes open a chat instead of expanding; setList stores each person's code
                // in courtId, and that code is used as the session account.
                if (bean instanceof MNameNode) {
                    MNameNode targetData = (MNameNode) bean;
                    String targetId = targetData.getCourtId();
                    String text = targetData.getName();
                    // When Constants.TYPE is neither 1 nor 2, the account gets the "test_" prefix;
                    // for example, courtId "123" with TYPE 3 becomes "test_123".
                    if (Constants.TYPE == 1 || Constants.TYPE == 2) {
                        //生产环境
                    } else {
                        targetId = "test_" + targetId;
                    }
                    SessionHelper.startP2PSession(mContext, targetId);
                } else {
                    // For every other node class, an open click goes through addNewNode and a
                    // close click only toggles the last clicked node.
                    if (isOpen) {
                        //开启功能
                        addNewNode(item, 2);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                }

            }
        };
        // The tree lives in rvAddExpert, which is inside the scroll view that search mode hides.
        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }

    /**
     * 执行值班人树结构
     */
    private void initRecycleViewDuty() {
        adapterDuty = new MTreeViewAdapter(listDuty, Arrays.asList(//在构造方法设置树目录层级
                new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new MNameViewBinder()
        )) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean hasChildren, XTreeNode item) {
                if (hasChildren) {
                    // Open requests pass clazz 1 so that addNewNode loads children through the
                    // duty request.
                    PLog.d("manny", " toggleClick isOpen ");
                    //开启功能
                    addNewNode(item, 1);
                } else {
                    adapterDuty.lastToggleClickToggle();
                    adapterDuty.notifyData(listDuty);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean on, XTreeNode item) {
                // Same arrow convention as the contacts tree: 0 when open and 270 when closed.
                holder.findViewById(R.id.ivNode).setRotation(on ? 0 : 270);
            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View view, boolean isChecked, XTreeNode item) {
            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean isOpen, XTreeNode item) {
                XLayoutItem bean = item.getValue();
                if (bean instanceof MNameNode) {
                    MNameNode targetData = (MNameNode) bean;
                    String targetId = targetData.getCourtId();
                    String text = targetData.getName();
                    // The chat account is prefixed with "test_" under the same TYPE rule as in the
                    // contacts tree.
                    if (Constants.TYPE == 1 || Constants.TYPE == 2) {
                        //生产环境
                    } else {
                        targetId = "test_" + targetId;
                    }

                    SessionHelper.startP2PSession(mContext, targetId);
                } else {
                    // Non-person nodes expand through addNewNode with the duty class, or only
                    // toggle when closing.
                    if (isOpen) {
                        //开启功能
                        addNewNode(item, 1);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                }

            }
        };
        rvDuty.setLayoutManager(new LinearLayoutManager(mContext));
        rvDuty.setAdapter(adapterDuty);
    }

    /**
     * 添加结构功能
     *
     * @param node  点击的节点
     * @param clazz 类型：2：联系人；1：执行值班人
     */
    private void addNewNode(XTreeNode node, int clazz) {
        String code = "";
        String type = "";
        XLayoutItem bean = node.getValue();
        List<XTreeNode> childDatas = node.getChildNodes();
        boolean isLastLayout = false;

        //根节点
        if (bean instanceof MRootNode) {//, MBranchNode, MOrganizationNode
            MRootNode rootData = (MRootNode) bean;
            code = rootData.getCourtId();
            type = rootData.getAbbreviate();
            // A node with no children skips the loop, which leaves isLastLayout false and so
            // triggers a request.
            for (XTreeNode childData : childDatas) {
                XLayoutItem itemData = childData.getValue();
                if (itemData instanceof MBranchNode || itemData instanceof MOrganizationNode || itemData instanceof MRootNode || itemData instanceof MLeafNode) {
                    isLastLayout = true;
                    PLog.d("manny", " item instanceof MRootNode ");
                    break;
                }
            }
            PLog.d("manny", " item instanceof MRootNode ");
        } else if (bean instanceof MBranchNode) {//, MLeafNode, MOrganizationNode, MNameNode, MBranchNode
            MBranchNode rootData = (MBranchNode) bean;
            code = rootData.getCourtId();
            type = rootData.getAbbreviate();
            for (XTreeNode childData : childDatas) {
                XLayoutItem itemData = childData.getValue();
                if (itemData instanceof MLeafNode || itemData instanceof MOrganizationNode || itemData instanceof MNameNode || itemData instanceof MBranchNode) {
                    isLastLayout = true;
                    break;
                }
            }
        } else if (bean instanceof MLeafNode) {//, MOrganizationNode, MNameNode, MDepartmentNode, MLeafNode

            MLeafNode rootData = (MLeafNode) bean;
            code = rootData.getCourtId();
            type = rootData.getAbbreviate();
            for (XTreeNode childData : childDatas) {
                XLayoutItem itemData = childData.getValue();
                if (itemData instanceof MOrganizationNode || itemData instanceof MNameNode || itemData instanceof MDepartmentNode || itemData instanceof MLeafNode) {
                    isLastLayout = true;
                    break;
                }
            }

        } else if (bean instanceof MOrganizationNode) {//MDepartmentNode, MNameNode, MOrganizationNode

            MOrganizationNode rootData = (MOrganizationNode) bean;
            code = rootData.getCourtId();
            type = rootData.getAbbreviate();
            for (XTreeNode childData : childDatas) {
                XLayoutItem itemData = childData.getValue();
                if (itemData instanceof MDepartmentNode || itemData instanceof MNameNode || itemData instanceof MOrganizationNode) {
                    isLastLayout = true;
                    break;
                }
            }
        } else if (bean instanceof MDepartmentNode) {//MNameNode

            MDepartmentNode rootData = (MDepartmentNode) bean;
            code = rootData.getCourtId();
            type = rootData.getAbbreviate();
            for (XTreeNode childData : childDatas) {
                XLayoutItem itemData = childData.getValue();
                if (itemData instanceof MNameNode) {
                    isLastLayout = true;
                    break;
                }
            }
        }


        // Example: the first tap on an MBranchNode with no children calls getList(courtId,
        // abbreviate, node) when clazz is 2. Once the callback has added MLeafNode children, a
        // second tap finds an MLeafNode child, so the node is only toggled.
        if (!isLastLayout) {//不是最后一层
            //加载子节点数据
            if (clazz == 2) {
                //联系人
                mvpPresenter.getList(code, type, node);
            } else {
                //执行值班人
                mvpPresenter.getListDuty(code, type, node);
            }
        } else {
            //无需加载
            if (clazz == 2) {
                //联系人
                adapter.lastToggleClickToggle();
            } else if (clazz == 1) {
                //执行值班人
                adapterDuty.lastToggleClickToggle();
            }

        }

    }


    @Override
    protected TopContactsPresent createPresenter() {
        // The presenter receives this activity as its view, and its results come back through the
        // TopContactView callbacks below.
        return new TopContactsPresent(this);
    }

    @Override
    public void setList(List<ExcueMContactsBean.DataBean> dataBean, XTreeNode node) {
        if (dataBean == null || dataBean.size() == 0) {
            CustomToast.showToastMultipleClicks("您还没有常用联系人");
            return;
        }
        // The contacts header row becomes visible only once at least one row has arrived.
        llParent.setVisibility(View.VISIBLE);
        int type = dataBean.get(0).getType();
        String grade = dataBean.get(0).getGrade();
        // Types 0 and 1 map grade "0" to MRootNode, "1" to MBranchNode, "2" to MLeafNode and "3"
        // to MOrganizationNode. Any other grade matches no case, so nothing is added.
        if (type == 1 || type == 0) {
            switch (grade) {
                case "0"://国家院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MRootNode mRootNode = new MRootNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        // abbreviate stores the row's type as text, and addNewNode later sends it
                        // back as the type of the child request.
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
                        // A null node means this is a top-level load, so the rows go straight into
                        // the adapter's root list.
                        if (node == null) {
                            list.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapter.notifyData(list);
                    } else {
                        // When children were added under a clicked node, lastToggleClickToggle
                        // opens that node before the list is refreshed, so the new children appear
                        // expanded.
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                    break;
                case "1"://分院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MBranchNode mRootNode = new MBranchNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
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
                case "2"://基层院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MLeafNode mRootNode = new MLeafNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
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
                case "3":
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MOrganizationNode mRootNode = new MOrganizationNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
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

        } else if (type == 2) {
            switch (grade) {
                case "0"://国家院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MBranchNode mRootNode = new MBranchNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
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
                case "1"://分院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MLeafNode mRootNode = new MLeafNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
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
                // Grades "2" and "3" fall through to the same case, so both build organization
                // nodes.
                case "2"://基层院
                case "3":
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MOrganizationNode mRootNode = new MOrganizationNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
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
        } else if (type == 3) {
            for (ExcueMContactsBean.DataBean item : dataBean) {
                MNameNode mRootNode = new MNameNode(item.getName());
                mRootNode.setCourtGrade(item.getGrade());//层级
                mRootNode.setAbbreviate(item.getType() + "");//部门层级
                mRootNode.setCourtId(item.getCodeX());//编码
                // These flags come from the row itself, not from the total and online counts that
                // group nodes carry.
                mRootNode.setOnline(item.isOnline());//是否在线
                mRootNode.setOnDuty(item.isOnduty());//是否值班
                mRootNode.setId(item.getCodeX());
                XTreeNode newNode = new XTreeNode<>(mRootNode);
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
    public void setListDuty(List<ExcueMContactsBean.DataBean> dataBean, XTreeNode node) {
        //联系人  执行值班人
        if (dataBean == null || dataBean.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        int type = dataBean.get(0).getType();
        String grade = dataBean.get(0).getGrade();
        // Types 0 and 1 use the same grade-to-class table as setList: "0" root, "1" branch, "2"
        // leaf, "3" organization.
        if (type == 1 || type == 0) {
            switch (grade) {
                case "0"://国家院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MRootNode mRootNode = new MRootNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
                        // A null parent means the duty tree's top level, which the
                        // llParent_duty_top click requests.
                        if (node == null) {
                            listDuty.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        // The clicked parent is toggled open before the refresh so its new
                        // children are visible.
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "1"://分院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MBranchNode mRootNode = new MBranchNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
                        if (node == null) {
                            listDuty.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "2"://基层院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MLeafNode mRootNode = new MLeafNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
                        if (node == null) {
                            listDuty.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "3":
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MOrganizationNode mRootNode = new MOrganizationNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
                        if (node == null) {
                            listDuty.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
            }

        } else if (type == 2) {
            switch (grade) {
                case "0"://国家院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MBranchNode mRootNode = new MBranchNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
                        if (node == null) {
                            listDuty.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "1"://分院
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MLeafNode mRootNode = new MLeafNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
                        if (node == null) {
                            listDuty.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
                case "2"://基层院
                case "3":
                    for (ExcueMContactsBean.DataBean item : dataBean) {
                        MOrganizationNode mRootNode = new MOrganizationNode(item.getName());
                        mRootNode.setCourtGrade(item.getGrade());//层级
                        mRootNode.setAbbreviate(item.getType() + "");//部门层级
                        mRootNode.setCourtId(item.getCodeX());//编码
                        mRootNode.setCount(item.getTotal() + "");
                        mRootNode.setOnlineCount(item.getOnlineCount() + "");
                        XTreeNode newNode = new XTreeNode<>(mRootNode);
                        if (node == null) {
                            listDuty.add(newNode);
                        } else {
                            node.addChild(newNode);
                        }
                    }
                    if (node == null) {
                        adapterDuty.notifyData(listDuty);
                    } else {
                        adapterDuty.lastToggleClickToggle();
                        adapterDuty.notifyData(listDuty);
                    }
                    break;
            }
        } else if (type == 3) {
            for (ExcueMContactsBean.DataBean item : dataBean) {
                MNameNode mRootNode = new MNameNode(item.getName());
                mRootNode.setCourtGrade(item.getGrade());//层级
                mRootNode.setAbbreviate(item.getType() + "");//部门层级
                mRootNode.setCourtId(item.getCodeX());//编码
                mRootNode.setOnline(item.isOnline());//是否在线
                mRootNode.setOnDuty(item.isOnduty());//是否值班
                mRootNode.setId(item.getCodeX());
                XTreeNode newNode = new XTreeNode<>(mRootNode);
                if (node == null) {
                    listDuty.add(newNode);
                } else {
                    node.addChild(newNode);
                }
            }
            if (node == null) {
                adapterDuty.notifyData(listDuty);
            } else {
                adapterDuty.lastToggleClickToggle();
                adapterDuty.notifyData(listDuty);
            }
        }
    }

    @Override
    public void setFirst(List<ExcueMContactsBean.DataBean> dataBean) {
        if (dataBean != null && dataBean.size() != 0) {
            for (ExcueMContactsBean.DataBean item : dataBean) {
                if ("1".equals(item.getDuty())) {
                    //值班人
                    dutyType = item.getType() + "";
                    dutyCode = item.getCodeX();
                    //全院值班人
                    tvParentNameDutyTop.setText(item.getName());
                    // Header text has the form online/total; for example, 3 online out of 10 gives
                    // "在线3/10".
                    tvOnlineDutyTop.setText("在线" + item.getOnlineCount() + "/" + item.getTotal());
                    // A duty total of zero shows a toast and hides the top duty row, so it cannot
                    // be tapped to load the duty tree.
                    if (item.getTotal() == 0) {
                        //全院无值班人的 通讯录中无需展示
                        CustomToast.showToastMultipleClicks("暂无执行值班人");
                        llParentDutyTop.setVisibility(View.GONE);
                    } else {
                        llParentDutyTop.setVisibility(View.VISIBLE);
                    }
                } else if ("0".equals(item.getDuty())) {
                    topType = item.getType() + "";
                    topCode = item.getCodeX();
                    //常用联系人
                    tvParentName.setText(item.getName());
                    tvOnline.setText("在线" + item.getOnlineCount() + "/" + item.getTotal());
                }
            }
            // Only the contacts tree is loaded here; the duty tree waits until the top duty row is
            // tapped.
            mvpPresenter.getList(topCode, topType, null);
        } else {
            CustomToast.showToastMultipleClicks("没有数据");
        }
    }

    @Override
    public void setSecondDutyList(List<MContactsBean.DataBean> dataBean) {
        //本法院执行值班人
        if (dataBean == null || dataBean.size() == 0) {
            CustomToast.showToastMultipleClicks("暂无执行值班人");
            return;
        }
        isExpandeDutyTop = true;
        isExpandeDuty = true;
        rvDuty.setVisibility(View.VISIBLE);
        llParentDuty.setVisibility(View.VISIBLE);

        ivParentNodeDutyTop.setRotation(0);
        ivParentNodeDuty.setRotation(0);


        // Only the first row is read; any further rows are ignored.
        tvOnlineDuty.setText("在线" + dataBean.get(0).getOnlineCount() + "/" + dataBean.get(0).getTotal());
        tvParentNameDuty.setText(dataBean.get(0).getName());
    }

    @Override
    public void setSearch(ExcueCrlxrMSearchExpertBean.DataBean result) {
        sl.setVisibility(View.GONE);
        llAddContacts.setVisibility(View.GONE);
        // The page count is stored before the empty check, so onLoadMoreRequested always compares
        // against the latest response.
        searchLastPage = result.getPages();
        if (result.getRecords() != null && result.getRecords().size() > 0) {
            // Page 1 is appended to data, which the search click has just emptied, and then handed
            // to the adapter. disableLoadMoreIfNotFullPage turns paging off when the first page
            // does not fill the list.
            if (searchIndext == 1) {
                data.addAll(result.getRecords());
                expertListAdapter.setNewData(data);
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                // Later pages are appended and the load-more footer is reset so that another page
                // can be requested.
                expertListAdapter.addData(result.getRecords());
                expertListAdapter.loadMoreComplete();
            }
        } else {
            // Any page that returns no records, not only page 1, ends paging with a hidden footer
            // and shows the empty-state text.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_add_top_contacts, R.id.tv_add_top_contacts, R.id.llParent_duty_top, R.id.llParent_duty, R.id.llParent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_top_contacts:
            case R.id.tv_add_top_contacts:
                // The static SELECT_PEOPLE_TYPE is set to "0" before the picker starts, and
                // request code 23 links the result back to onActivityResult.
                ContextApplicationLike.SELECT_PEOPLE_TYPE = "0";
                Intent intent = new Intent(mContext, AddTopContactsActivity.class);
                startActivityForResult(intent, 23);
                break;
            case R.id.llParent:
                // Collapsing clears list as well as hiding rvAddExpert, so any nodes expanded
                // inside the tree are lost.
                if (isExpande) {
                    isExpande = false;
                    ivParentNode.setRotation(270);
                    list.clear();
                    adapter.notifyData(list);
                    rvAddExpert.setVisibility(View.GONE);
                } else {
                    ivParentNode.setRotation(0);
                    isExpande = true;
                    rvAddExpert.setVisibility(View.VISIBLE);
                    // Expanding fetches the root only when list is empty; since collapsing always
                    // clears it, every reopen causes a new request.
                    if (list.size() == 0) {
                        mvpPresenter.getList(topCode, topType, null);
                    }
                }
                break;
            case R.id.llParent_duty_top:
                // Collapsing the top duty row also hides the duty group row and turns its arrow,
                // then empties the duty tree.
                if (isExpandeDutyTop) {
                    isExpandeDutyTop = false;
                    ivParentNodeDutyTop.setRotation(270);
                    ivParentNodeDuty.setRotation(270);
                    rvDuty.setVisibility(View.GONE);
                    llParentDuty.setVisibility(View.GONE);

                    listDuty.clear();
                    adapterDuty.notifyData(listDuty);
                } else {
                    isExpandeDutyTop = true;
                    ivParentNodeDutyTop.setRotation(0);
                    rvDuty.setVisibility(View.VISIBLE);

                    // Expanding asks for the duty tree's top level using the code and type kept by
                    // setFirst. Neither the duty group row nor its arrow is shown here. A click on
                    // llParent_duty matches no case and has no effect.
                    mvpPresenter.getListDuty(dutyCode, dutyType + "", null);
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The view bindings are released after super.onDestroy and only if binding took place.
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add-contacts screen, request 23, reloads the contacts
        // tree.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 23://找人
                    // list is cleared before the reload because setList appends root rows when the
                    // node is null; without clearing, the old roots would appear twice.
                    list.clear();
                    adapter.notifyData(list);
                    mvpPresenter.getList(topCode, topType, null);
                    break;
            }

        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            // The page number is advanced before the request, and setSearch appends everything
            // after page 1.
            searchIndext++;
            mvpPresenter.getSearch(searchText, searchIndext, 20);
        }
    }
}
