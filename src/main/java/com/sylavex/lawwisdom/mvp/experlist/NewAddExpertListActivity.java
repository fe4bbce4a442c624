/*
 * Lets the user pick people from a court tree that loads one level at a time, or from a paged name
 * search, and returns them to the caller as an "experts" list of ExpertBean. onCreate wires the
 * confirm button, the tree adapter and the search adapter, then asks the presenter for the first
 * list. setFirstList fills the header row and requests its children. Each expanded node triggers
 * getList with that node, and setList attaches the returned rows under the node, or at the top
 * level when the node is null. Tree picks live in listSelect and search picks in the result beans'
 * selected flags. searchText decides which of the two confirm reads.
 */
package com.sylavex.lawwisdom.mvp.experlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.SearchExpertBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.XBranchNode;
import com.sylavex.lawwisdom.mvp.experlist.bean.XLeafNode;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNameNode;
import com.sylavex.lawwisdom.mvp.experlist.bean.XNewCourtBean;
import com.sylavex.lawwisdom.mvp.experlist.bean.XRootNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XLayoutItem;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewAdapter;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.mvp.experlist.viewbind.XBranchViewBinder;
import com.sylavex.lawwisdom.mvp.experlist.viewbind.XLeafViewBinder;
import com.sylavex.lawwisdom.mvp.experlist.viewbind.XNameViewBinder;
import com.sylavex.lawwisdom.mvp.experlist.viewbind.XRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddExpertListActivity extends MvpActivity<NewAddExpertPresent> implements NewAddExpertView, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    private Context mContext;

    /**
     * Tree adapter over list; every notifyData(list) call re-renders from the top-level nodes down
     * through their loaded children.
     */
    private XTreeViewAdapter adapter;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    private Unbinder unbinder;
    private String courtName;
    private String courtcode;
    /**
     * Court value of the header row, sent with courtcode whenever the header's children are
     * requested.
     */
    private String fyry;
    /**
     * True while the header row shows its children; flipped by onViewClicked and set by
     * setFirstList.
     */
    private boolean isExpande;
    /**
     * Search results grouped per court; this same list object is handed to expertListAdapter, so
     * clearing it and notifying empties the visible results.
     */
    private List<SearchExpertBean.DataBean.ListBeanX> data;
    private ExpertListAdapter expertListAdapter;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Top-level tree nodes; deeper nodes hang off these through addChild.
     */
    private List<XTreeNode> list = new ArrayList<>();
    boolean isFirst = true, isOpenAll = false;
    /**
     * Names picked in the tree, in tap order; read by confirm only while searchText is empty.
     */
    private List<XNameNode> listSelect = new ArrayList<>();
    /**
     * searchIndext is the 1-based page last requested; searchLastPage is the last page number the
     * server reported.
     */
    int searchIndext = 1, searchLastPage = 1;
    /**
     * Last submitted query; empty means confirm reads the tree selection instead of the search
     * results.
     */
    private String searchText = "";
    /**
     * Value of the "type" extra, passed to every presenter request; stays null when the extra is
     * absent.
     */
    String lx;

    /**
     * People chosen earlier and passed in by the caller; used to lock matching tree names and
     * given to the search adapter.
     */
    ArrayList<ExpertBean> mExperts = new ArrayList<>();

    @Override
    protected NewAddExpertPresent createPresenter() {
        return new NewAddExpertPresent(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_expert_layout);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        // The caller's list replaces the empty default, so the rest of the screen sees the earlier
        // picks.
        if (intent.hasExtra("experts")) {
            mExperts.clear();
            mExperts = intent.getParcelableArrayListExtra("experts");
        }

        topView.setFinishActivity(this);
        topView.setRightMenuRes(R.drawable.aar_ic_check);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ExpertBean> experts = new ArrayList<>();
                // With no active query, the result comes from the tree selection; otherwise it
                // comes from the selected flags in the search results.
                if (TextUtils.isEmpty(searchText)) {
                    for (XNameNode xNameNode : listSelect) {
                        experts.add(new ExpertBean(xNameNode.getId(), xNameNode.getName(), xNameNode.getCourtGrade(),xNameNode.getLoginName()));
                    }
                    // An empty pick shows a toast and keeps the screen open instead of returning
                    // an empty list.
                    if (experts.size() == 0) {
                        CustomToast.showToast("请选择会议人员");
                        return;
                    }
                    Intent intent = new Intent();

                    intent.putExtra("experts", experts);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // Search mode with no results loaded at all is treated like an empty pick.
                    if (data == null || data.size() <= 0) {
                        CustomToast.showToast("请选择会议人员");
                        return;
                    }
                    for (SearchExpertBean.DataBean.ListBeanX listBeanX : data) {
                        for (SearchExpertBean.DataBean.ListBeanX.ListBean listBean : listBeanX.getList()) {
                            if (listBean.isSelected()) {
                                // The group's court id fills the third ExpertBean argument here,
                                // whereas the tree branch passes the node's court grade.
                                experts.add(new ExpertBean(listBean.getId(), listBean.getName(), listBeanX.getCourtId(),listBean.getLoginName()));
                            }
                        }
                    }
                    if (experts.size() == 0) {
                        CustomToast.showToast("请选择会议人员");
                        return;
                    }
                    Intent intent = new Intent();

                    intent.putExtra("experts", experts);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });


        initRecycleView();


        initSearchAdapter();
        // lx must be read before getFirstList, because every request carries it.
        if (intent.hasExtra("type")) {
            lx = intent.getStringExtra("type");

        }
        mvpPresenter.getFirstList(lx);
    }

    private void initSearchAdapter() {
        // The adapter is built over this list, so later clear and addAll calls act on the
        // adapter's contents.
        data = new ArrayList<>();
        expertListAdapter = new ExpertListAdapter(R.layout.item_expert_search, data,mExperts);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");

        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        // Scrolling to the footer calls onLoadMoreRequested on this activity.
        expertListAdapter.setOnLoadMoreListener(NewAddExpertListActivity.this, rvSearch);


        searchView.setEditHintText("请输入人员姓名");
        // A click starts a fresh search: the page counters are reset to 1 and old results are
        // cleared before page 1 of 20 is requested.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                searchIndext = 1;
                searchLastPage = 1;
                data.clear();
                expertListAdapter.notifyDataSetChanged();
                mvpPresenter.getSearch(searchText, lx, searchIndext, 20);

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
                //如果输入框值为空的时候，重置一些参数信息
                if (TextUtils.isEmpty(s.toString())) {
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

    private void initRecycleView() {
        // One binder per node kind (root, branch, leaf, name), which the tree adapter uses to lay
        // out each node.
        List<XTreeViewBinder<?>> binders = Arrays.asList(
                new XRootViewBinder(),
                new XBranchViewBinder(),
                new XLeafViewBinder(),
                new XNameViewBinder()
        );
        // The anonymous subclass routes arrow taps and row taps to loading, collapsing or
        // selection.
        adapter = new XTreeViewAdapter(list, binders) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode n) {
                // Expanding goes through addNewNode, which either fetches children or reuses
                // loaded ones; collapsing flips the last toggled node and re-renders.
                if (isExpand) {
                    addNewNode(n);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode n) {
                View viewById = holder.findViewById(R.id.ivNode);
                // The arrow turns to 90 degrees when expanded and back to 0 when collapsed.
                viewById.setRotation(isExpand ? 90 : 0);
            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode n) {
                XLayoutItem value = n.getValue();
                // Name rows toggle selection; any other row behaves like its expand arrow.
                if (value instanceof XNameNode) {
                    XNameNode xNameNode = (XNameNode) value;
                    //不可点击不做处理
                    if (!xNameNode.isCanSelected()) {
                        return;
                    }

                    // A toggle keeps three things in step: the node's selected flag, the icon on
                    // this holder, and membership in listSelect.
                    if (xNameNode.isSelected()) {
                        xNameNode.setSelected(false);
                        ImageView iv_isSelected = holder.findViewById(R.id.iv_isSelected);
                        iv_isSelected.setImageResource(R.drawable.contacts_no_selected);
                        if (listSelect.contains(xNameNode)) {
                            listSelect.remove(xNameNode);
                        }
                    } else {
                        xNameNode.setSelected(true);
                        ImageView iv_isSelected = holder.findViewById(R.id.iv_isSelected);
                        iv_isSelected.setImageResource(R.drawable.contacts_selected);
                        // No duplicate check is needed, because this branch runs only when the
                        // flag was false, which is the same moment the node left listSelect.
                        listSelect.add(xNameNode);
                    }
                } else {
                    if (isExpand) {
                        //执行展开逻辑
                        addNewNode(n);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(list);
                    }
                }

            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder holder, View view, boolean isExpand, XTreeNode n) {
            }

        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(this));
        rvAddExpert.setAdapter(adapter);
    }


    /**
     * Reads id and fyry from the node's value, then scans its existing children for a kind that
     * sits below it. If none is found, it requests children for n, and setList attaches them under
     * n. If one is found, it only toggles expansion, so a reopened node never reloads. For
     * example, a branch that already holds an XLeafNode child makes no request.
     */
    private void addNewNode(XTreeNode n) {
        XLayoutItem value = n.getValue();
        List<XTreeNode> childNodes = n.getChildNodes();
        String id = "";
        String courtCode = "";
        // This local fyry shadows the field that holds the header row's value.
        String fyry = "";
        boolean isChilde = false;
        if (value instanceof XRootNode) {
            XRootNode xRootNode = (XRootNode) value;
            id = xRootNode.getCourtId();
            courtCode = xRootNode.getCourtGrade();
            fyry = xRootNode.getAbbreviate();

            //判断是否有子节点了，如果有了就不重复添加
            if (childNodes.size() > 0) {
                for (XTreeNode xTreeNode : childNodes) {
                    XLayoutItem value1 = xTreeNode.getValue();
                    // Root nodes count branch or name children; branch nodes count leaf or name
                    // children; leaf and name nodes count only name children.
                    if (value1 instanceof XBranchNode || value1 instanceof XNameNode) {
                        isChilde = true;
                        break;
                    }

                }
            }
        } else if (value instanceof XBranchNode) {
            XBranchNode branchNode = (XBranchNode) value;
            id = branchNode.getCourtId();
            courtCode = branchNode.getCourtGrade();
            fyry = branchNode.getAbbreviate();
            //判断是否有子节点了，如果有了就不重复添加
            if (childNodes.size() > 0) {
                for (XTreeNode xTreeNode : childNodes) {
                    XLayoutItem value1 = xTreeNode.getValue();
                    if (value1 instanceof XLeafNode || value1 instanceof XNameNode) {
                        isChilde = true;
                        break;
                    }

                }
            }
        } else if (value instanceof XLeafNode) {
            XLeafNode leafNode = (XLeafNode) value;
            id = leafNode.getCourtId();
            courtCode = leafNode.getCourtGrade();
            fyry = leafNode.getAbbreviate();
            //判断是否有子节点了，如果有了就不重复添加
            if (childNodes.size() > 0) {
                for (XTreeNode xTreeNode : childNodes) {
                    XLayoutItem value1 = xTreeNode.getValue();
                    if (value1 instanceof XNameNode) {
                        isChilde = true;
                        break;
                    }

                }
            }
        } else if (value instanceof XNameNode) {
            XNameNode nameNode = (XNameNode) value;
            id = nameNode.getCourtId();
            courtCode = nameNode.getCourtGrade();
            fyry = nameNode.getAbbreviate();

            //判断是否有子节点了，如果有了就不重复添加
            if (childNodes.size() > 0) {
                for (XTreeNode xTreeNode : childNodes) {
                    XLayoutItem value1 = xTreeNode.getValue();
                    if (value1 instanceof XNameNode) {
                        isChilde = true;
                        break;
                    }

                }
            }

        }

        if (!isChilde) {
            // n is passed so that setList can hang the response under this node instead of at the
            // top level.
            mvpPresenter.getList(id, fyry, lx, "", "", n);
        } else {
            adapter.lastToggleClickToggle();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding clears the bound view fields and the header click listener.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void setList(List<XNewCourtBean.DataBean.ListBean> list, XTreeNode nn) {

        // With no rows, the tree is left untouched and lastToggleClickToggle is not called.
        if (list == null || list.isEmpty()) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        //判断值是根节点院领导还是法官
        String type = list.get(0).getType();
        if (type.equals("1")) {
            for (XNewCourtBean.DataBean.ListBean listBean : list) {
                XNameNode xNameNode = new XNameNode(listBean.getName());
                xNameNode.setCourtGrade(listBean.getCourtcode());
                xNameNode.setAbbreviate(listBean.getFyry());
                // Person nodes take courtcode as both their court grade and their court id.
                xNameNode.setCourtId(listBean.getCourtcode());
                xNameNode.setOnline(listBean.isOnline());
                xNameNode.setId(listBean.getId());
                xNameNode.setLoginName(listBean.getLoginName());
                XTreeNode<XNameNode> xTreeNode = new XTreeNode<>(xNameNode);

                //是否可以点击
                if (mExperts.size() > 0) {
                    for (ExpertBean expert : mExperts) {
                        if (expert.id.equals(listBean.getId())) {
                            xNameNode.setCanSelected(false);
                            break;
                        }
                    }
                }

                if (nn == null) {
                    this.list.add(xTreeNode);
                } else {
                    nn.addChild(xTreeNode);
                }

            }
            // Under a node, the toggle is flipped first, then the tree re-renders from the top,
            // now including nn's new children.
            if (nn == null) {
                adapter.notifyData(this.list);
            } else {
                adapter.lastToggleClickToggle();
                adapter.notifyData(this.list);
            }
        } else {
            // Grades other than "1" to "3" leave this empty, so no case matches and no nodes are
            // added.
            String indext = "";
            //用于判断展示什么节点
            switch (list.get(0).getGrade()) {
                case "1":
                    indext = "rootNote";
                    break;
                case "2":
                    indext = "branch";
                    break;
                case "3":
                    indext = "leafNote";
                    break;
            }
            switch (indext) {
                case "rootNote":
                    //根节点
                    for (XNewCourtBean.DataBean.ListBean listBean : list) {
                        XRootNode xRootNode = new XRootNode(listBean.getName());
                        // Court nodes take their court grade from grade and their court id from
                        // courtcode, unlike person nodes.
                        xRootNode.setCourtGrade(listBean.getGrade());
                        xRootNode.setCourtId(listBean.getCourtcode());
                        xRootNode.setAbbreviate(listBean.getFyry());
                        XTreeNode<XRootNode> xTreeNode = new XTreeNode<>(xRootNode);
                        if (nn == null) {
                            this.list.add(xTreeNode);
                        } else {
                            nn.addChild(xTreeNode);
                        }
                    }
                    if (nn == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }

                    break;

                case "branch":
                    //枝节点
                    for (XNewCourtBean.DataBean.ListBean listBean : list) {
                        XBranchNode xBranchNode = new XBranchNode(listBean.getName());
                        xBranchNode.setCourtGrade(listBean.getGrade());
                        xBranchNode.setAbbreviate(listBean.getFyry());
                        xBranchNode.setCourtId(listBean.getCourtcode());
                        XTreeNode<XBranchNode> xTreeNode = new XTreeNode<>(xBranchNode);
                        if (nn == null) {
                            this.list.add(xTreeNode);
                        } else {
                            nn.addChild(xTreeNode);
                        }

                    }
                    if (nn == null) {
                        adapter.notifyData(this.list);
                    } else {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(this.list);
                    }
                    break;

                case "leafNote":
                    //叶子节点
                    for (XNewCourtBean.DataBean.ListBean listBean : list) {
                        XLeafNode xLeafNode = new XLeafNode(listBean.getName());
                        xLeafNode.setCourtGrade(listBean.getGrade());
                        xLeafNode.setAbbreviate(listBean.getFyry());
                        xLeafNode.setCourtId(listBean.getCourtcode());
                        XTreeNode<XLeafNode> xTreeNode = new XTreeNode<>(xLeafNode);
                        if (nn == null) {
                            this.list.add(xTreeNode);
                        } else {
                            nn.addChild(xTreeNode);
                        }

                    }
                    if (nn == null) {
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
        if (list == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        if ((list != null) & (list.size() > 0)) {
            //第一个node数据
            courtName = list.get(0).getName();
            tvParentName.setText(courtName);
            courtcode = list.get(0).getCourtcode();
            fyry = list.get(0).getFyry();
            ivParentNode.setRotation(90);
            isExpande = true;
            mvpPresenter.getList(courtcode, fyry, lx, "", "", null);
        }
    }

    //搜索
    @Override
    public void setSearch(SearchExpertBean.DataBean dataBeans) {
        // Any search response hides the tree's scroll view, leaving the result list in view.
        sl.setVisibility(View.GONE);

        // Stored so that onLoadMoreRequested knows when to stop.
        searchLastPage = dataBeans.getLast();
        if (dataBeans.getList() == null || dataBeans.getList().size() <= 0) {
            expertListAdapter.notifyDataSetChanged();
            // An empty page ends loading with the footer hidden and shows the empty view,
            // whichever page it was.
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Page 1 is loaded as new data into the cleared list, and load-more is switched off if
            // the rows don't fill the screen. Later pages are appended to data and to the adapter,
            // then loadMoreComplete re-arms the footer.
            if (searchIndext == 1) {
                data.addAll(dataBeans.getList());
                expertListAdapter.setNewData(data);
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                data.addAll(dataBeans.getList());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        }
    }

    @OnClick(R.id.llParent)
    public void onViewClicked() {
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }

        if (isExpande) {
            //清空数据，不请求网络，隐藏
            isExpande = false;
            ivParentNode.setRotation(0);
            list.clear();
            listSelect.clear();
            adapter.notifyData(list);
        } else {
            ivParentNode.setRotation(90);
            isExpande = true;
            mvpPresenter.getList(courtcode, fyry, lx, "", "", null);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch(searchText, lx, searchIndext, 20);
        }

    }
}
