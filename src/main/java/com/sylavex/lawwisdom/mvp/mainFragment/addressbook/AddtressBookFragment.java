/*
 * Shows an address book as an expandable court tree, plus a paged person search above it. On
 * creation it builds both lists and asks the presenter for the top-level court. setFirstList
 * stores that court's name, code and fyry, then requests its children with a null parent. setList
 * turns each reply into root, branch, leaf or name nodes, hangs them on the tapped node or on the
 * shared top-level list, and refreshes the adapter. Expanding a node goes through addNewNode,
 * which calls the server only when children of the expected kind are absent. The search query,
 * page index and last page are shared state across the search click, the text watcher, setSearch
 * and onLoadMoreRequested.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.addressbook;

import android.content.Context;
import android.content.Intent;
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
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.MessageActivity;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.XBranchNode;
import com.sylavex.lawwisdom.mvp.experlist.bean.XLeafNode;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNameNode;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.XRootNode;
import com.sylavex.lawwisdom.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XLayoutItem;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewAdapter;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.mvp.experlist.viewbind.XBranchViewBinder;
import com.sylavex.lawwisdom.mvp.experlist.viewbind.XLeafViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.addressbook.abviewbind.BNameViewBinder;
import com.sylavex.lawwisdom.mvp.experlist.viewbind.XRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddtressBookFragment extends MvpFragment<AddtressBookPresent> implements AddtressBookView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Tree adapter over list; it is created once in View(), and every refresh passes list back
     * through notifyData.
     */
    private XTreeViewAdapter adapter;
    Unbinder unbinder;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    Context mContext;
    private List<SearchExpertBean.DataBean.ListBeanX> data;
    private BExpertListAdapter expertListAdapter;
    /**
     * Whether the top-level court header is open; setFirstList sets it true, onViewClicked flips
     * it, and it decides whether a header click clears or refetches the tree.
     */
    private boolean isExpande;
    private String courtName;
    private String courtcode;
    /**
     * Sent with courtcode as the abbreviate argument when the top-level court's children are
     * requested.
     */
    private String fyry;

    /**
     * Top-level tree nodes; setList appends here when the reply has no parent node, and
     * onViewClicked empties it on collapse.
     */
    private List<XTreeNode> list = new ArrayList<>();
    @BindView(R.id.sl)
    ScrollView sl;
    boolean isFirst = true;
    boolean isOpenAll = false;//是否展开全部，收缩全部

    private List<XNameNode> listSelect = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_address_book_layout, null);
        // Binding must come before View() and initSearchAdapter, since both touch the bound views;
        // the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mContext = getContext();
        View();
        initSearchAdapter();
        // Starts the load chain: the presenter answers through setFirstList, which then asks for
        // the court's children.
        mvpPresenter.getFirstList();


        return view;
    }

    @Override
    protected AddtressBookPresent createPresenter() {
        return new AddtressBookPresent(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view field, so no view may be used after onDestroyView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * searchIndext is the 1-based page last requested; searchLastPage is the last page the server
     * reported in setSearch, and onLoadMoreRequested compares the two.
     */
    int searchIndext = 1;
    int searchLastPage = 1;
    /**
     * Kept so load-more pages reuse the query from the last search click rather than the box's
     * current text.
     */
    private String searchText = "";

    private void initSearchAdapter() {
        data = new ArrayList<>();
        // data is the same list the adapter shows; the search click clears it and setSearch
        // appends to it.
        expertListAdapter = new BExpertListAdapter(R.layout.item_expert_search, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);     //设置是否在加载更多
        // Scrolling rvSearch to its end calls onLoadMoreRequested on this fragment.
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        searchView.setEditHintText("请输入人员名称");
        // A search click resets paging to page 1 and empties the old results before asking for 20
        // rows, so setSearch sees index 1 and fills the list afresh.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //搜索
                searchText = searchView.getEditText();
                searchIndext = 1;
                searchLastPage = 1;
                data.clear();
                expertListAdapter.notifyDataSetChanged();
                mvpPresenter.getSearch(searchText, searchIndext, 20);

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
                // Clearing the box only resets local state and sends no request: results are
                // dropped, the empty view is hidden and the tree is shown again; searchLastPage is
                // left until the next search click resets it.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void View() {

        // One binder per node kind (root, branch, leaf, name), so each value type gets its own row
        // layout.
        adapter = new XTreeViewAdapter(list, Arrays.asList(new XTreeViewBinder[]{new XRootViewBinder(), new XBranchViewBinder(),
                new XLeafViewBinder(), new BNameViewBinder()})) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode node) {
                //判断是否是展开收起
                if (isExpand) {
                    //展开的时候 新增节点并刷新
                    addNewNode(node);
                } else {
                    // Collapse needs no server call: the adapter toggles the last clicked node and
                    // re-renders from list.
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode node) {
                // The arrow is turned 90 degrees while the node is open and reset to 0 when
                // closed.
                holder.findViewById(R.id.ivNode).setRotation(isExpand ? 90 : 0);
            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode node) {
                // Name nodes are people and open a chat; every other kind behaves like the toggle
                // arrow.
                XLayoutItem valueItem = node.getValue();
                if (valueItem instanceof XNameNode) {
                    //点击name进入聊天界面
                    Intent intent = new Intent(mContext, MessageActivity.class);
                    OnLineUserBean user = new OnLineUserBean();
                    // The chat partner is passed as an OnLineUserBean under the "user" extra,
                    // built from the node's id and name.
                    user.cuserid = ((XNameNode) valueItem).getId();
                    user.userName = ((XNameNode) valueItem).getName();
                    intent.putExtra("user", user);
                    startActivity(intent);

                } else {
                    //判断是否是展开收起
                    if (isExpand) {
                        //展开的时候 新增节点并刷新
                        addNewNode(node);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                }
            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode node) {
            }

        };

        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }

    /**
     * 增加子节点并刷新列表
     *
     * @param treeNode: 需要增加子节点的节点
     */
    private void addNewNode(XTreeNode treeNode) {
        // Each kind expects one child kind: root expects branches, branch expects leaves or names,
        // and leaf and name expect names. needRequest becomes true once such a child exists. For
        // example, a branch holding two leaf children gives true, so it is toggled without a
        // request.
        XLayoutItem valueItem = treeNode.getValue();
        List childNodes = treeNode.getChildNodes();
        String courtId = "";
        String abbreviate = "";
        boolean needRequest = false;
        if (valueItem instanceof XRootNode) {
            XRootNode rootNode = (XRootNode) valueItem;
            courtId = rootNode.getCourtId();
            abbreviate = rootNode.getAbbreviate();
            // The raw child list is cast on the assumption that every child is a XTreeNode.
            for (XTreeNode bTreeNode : (List<? extends XTreeNode>) childNodes) {
                if (bTreeNode.getValue() instanceof XBranchNode) {
                    needRequest = true;
                }
            }
        } else if (valueItem instanceof XBranchNode) {
            XBranchNode branchNode = (XBranchNode) valueItem;
            courtId = branchNode.getCourtId();
            abbreviate = branchNode.getAbbreviate();
            for (XTreeNode bTreeNode : (List<? extends XTreeNode>) childNodes) {
                if (bTreeNode.getValue() instanceof XLeafNode || bTreeNode.getValue() instanceof XNameNode) {
                    needRequest = true;
                }
            }
        } else if (valueItem instanceof XLeafNode) {
            XLeafNode leafNode = (XLeafNode) valueItem;
            courtId = leafNode.getCourtId();
            abbreviate = leafNode.getAbbreviate();
            for (XTreeNode bTreeNode : (List<? extends XTreeNode>) childNodes) {
                if (bTreeNode.getValue() instanceof XNameNode) {
                    needRequest = true;
                }
            }
        } else if (valueItem instanceof XNameNode) {
            XNameNode nameNode = (XNameNode) valueItem;
            courtId = nameNode.getCourtId();
            abbreviate = nameNode.getAbbreviate();
            for (XTreeNode bTreeNode : (List<? extends XTreeNode>) childNodes) {
                if (bTreeNode.getValue() instanceof XNameNode) {
                    needRequest = true;
                }
            }
        }
        // 子节点尚未加载时才请求
        if (!needRequest) {
            // The tapped node goes along as the parent, so setList attaches the reply to it and
            // does the toggle after the children arrive.
            mvpPresenter.getList(courtId, abbreviate, "", "", treeNode);
        } else {
            // Children are already loaded, so the node is toggled at once.
            adapter.lastToggleClickToggle();
        }
    }

    @Override
    public void setList(List<XNewCourtBean.DataBean.ListBean> list, XTreeNode bTreeNode) {
        // For a null or empty reply only a toast is shown; nothing is added and the tapped node is
        // not toggled.
        if (list == null || list.isEmpty()) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        // The first entry's type sets the kind of the whole batch: "1" builds person (name) nodes,
        // which alone carry an id and an online flag.
        String type = list.get(0).getType();
        if (type.equals("1")) { //用户
            for (XNewCourtBean.DataBean.ListBean listBean : list) {
                XNameNode branchNode = new XNameNode(listBean.getName());
                branchNode.setCourtGrade(listBean.getGrade());
                branchNode.setAbbreviate(listBean.getFyry());
                branchNode.setCourtId(listBean.getCourtcode());
                branchNode.setId(listBean.getId());
                branchNode.setOnline(listBean.isOnline());
                XTreeNode justNode = new XTreeNode(branchNode);

                // A null parent means a top-level request from setFirstList or onViewClicked, so
                // nodes go straight into this.list.
                if (bTreeNode == null) {
                    this.list.add(justNode);
                } else {
                    bTreeNode.addChild(justNode);
                }
            }
            if (bTreeNode == null) {
                adapter.notifyData(this.list);
            } else {
                // The parent is toggled before the refresh so its new children appear expanded
                // beneath it.
                adapter.lastToggleClickToggle();
                adapter.notifyData(this.list);
            }
        } else {
            // The first entry's grade picks the node kind: "1" gives root (0), "2" branch (1), "3"
            // leaf (2). Any other grade leaves -1, no case matches, and nothing is added or
            // refreshed. For example, grade "2" makes one XBranchNode per entry.
            String grade = list.get(0).getGrade();
            int gradeInt = -1;
            switch (grade) {
                case "1":
                    gradeInt = 0;
                    break;
                case "2":
                    gradeInt = 1;
                    break;
                case "3":
                    gradeInt = 2;
                    break;
            }
            switch (gradeInt) {
                case 0:
                    for (XNewCourtBean.DataBean.ListBean listBean : list) {
                        XRootNode branchNode = new XRootNode(listBean.getName());
                        branchNode.setCourtGrade(listBean.getGrade());
                        branchNode.setCourtId(listBean.getCourtcode());
                        branchNode.setAbbreviate(listBean.getFyry());
                        XTreeNode justNode = new XTreeNode(branchNode);

                        if (bTreeNode == null) {
                            this.list.add(justNode);
                        } else {
                            bTreeNode.addChild(justNode);
                        }
                    }
                    if (bTreeNode == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;
                case 1:
                    for (XNewCourtBean.DataBean.ListBean listBean : list) {
                        XBranchNode branchNode = new XBranchNode(listBean.getName());
                        branchNode.setCourtGrade(listBean.getGrade());
                        branchNode.setAbbreviate(listBean.getFyry());
                        branchNode.setCourtId(listBean.getCourtcode());
                        XTreeNode justNode = new XTreeNode(branchNode);

                        if (bTreeNode == null) {
                            this.list.add(justNode);
                        } else {
                            bTreeNode.addChild(justNode);
                        }
                    }
                    if (bTreeNode == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;
                case 2:
                    for (XNewCourtBean.DataBean.ListBean listBean : list) {
                        XLeafNode branchNode = new XLeafNode(listBean.getName());
                        branchNode.setCourtGrade(listBean.getGrade());
                        branchNode.setAbbreviate(listBean.getFyry());
                        branchNode.setCourtId(listBean.getCourtcode());
                        XTreeNode justNode = new XTreeNode(branchNode);

                        if (bTreeNode == null) {
                            this.list.add(justNode);
                        } else {
                            bTreeNode.addChild(justNode);
                        }
                    }
                    if (bTreeNode == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;
            }
        }
    }

    @Override
    public void setFirstList(List<XNewCourtBean.DataBean.ListBean> list) {
        // A null reply shows a toast; an empty list falls through and does nothing.
        if (list == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        if ((list != null) & (list.size() > 0)) {
            // Only the first entry is used, as the court shown in the header.
            courtName = list.get(0).getName();
            tvParentName.setText(courtName);
            courtcode = list.get(0).getCourtcode();
            fyry = list.get(0).getFyry();
            ivParentNode.setRotation(90);
            isExpande = true;
            // A null parent makes setList put the children into the top-level list.
            mvpPresenter.getList(courtcode, fyry, "", "", null);
        }
    }

    @Override
    public void setSearch(SearchExpertBean.DataBean dataBean) {
        // Any search reply, even an empty one, hides the tree's scroll view.
        sl.setVisibility(View.GONE);
        // Records the last page so onLoadMoreRequested knows when to stop.
        searchLastPage = dataBean.getLast();
        if (dataBean.getList() != null && dataBean.getList().size() > 0) {
            // Page 1 hands the list to the adapter with setNewData; later pages append with
            // addData and then end the loading state with loadMoreComplete.
            if (this.searchIndext == 1) {
                data.addAll(dataBean.getList());
                expertListAdapter.setNewData(data);
                // If page 1 does not fill the screen, load-more is turned off so it cannot fire at
                // once.
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);  //当前页数据未占满一屏时禁用加载更多
                emptyView.setVisibility(View.GONE);
            } else {
                expertListAdapter.addData(dataBean.getList());
                expertListAdapter.loadMoreComplete();
            }
        } else {
            // On an empty page the load-more footer is ended with true (hidden) and the empty view
            // is shown.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.llParent)
    public void onViewClicked() {
        // An empty courtName means setFirstList never got a court, so the header only shows a
        // toast.
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }
        //展开或收起顶级节点
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(0);
            // Collapse drops every top-level node, so opening the header again refetches them from
            // the server.
            list.clear();
            adapter.notifyData(list);
        } else {
            ivParentNode.setRotation(90);
            isExpande = true;
            mvpPresenter.getList(courtcode, fyry, "", "", null);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, with searchLastPage 3 and searchIndext 3 the footer ends in its visible end
        // state; at index 2 the index rises to 3 and page 3 is requested.
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);//true is gone,false is visible
        } else {
            searchIndext++;
            mvpPresenter.getSearch(searchText, searchIndext, 20);
        }
    }
}
