/*
 * Lets the user pick courts, either from a court tree that loads on demand under a header row for
 * their own court, or from a paged search list. onCreateView sets up the tree adapter, reads
 * earlier choices from the arguments, builds the header court from the logged-in user's court and
 * asks the presenter for the first tree level. The presenter answers through setLists, which
 * builds nodes by grade and disables any court already chosen. Expanding a node goes through
 * addNewNode, which fetches children only if none are loaded yet. Searching resets paging and
 * calls getSearch, then setSearchs appends each page and onLoadMoreRequested asks for the next
 * one, while the host reads the picks through getSelectCourt, getSelectCourtTop and getSearchData.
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
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFNewsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.AddNoticeSelsetPresent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.AddNoticeView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.SelectCourtAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExeueMessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SDepartMentNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SBranchViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SDepartMentViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SLeafViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class LeftSelectCourtFragment extends MvpFragment<AddNoticeSelsetPresent> implements AddNoticeView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 1-based page of search results last requested; set back to 1 by a new search or by clearing
     * the text, and raised by onLoadMoreRequested.
     */
    int searchIndext = 1;
    /**
     * Total page count from the latest search response; load-more stops once searchIndext reaches
     * it.
     */
    int searchLastPage = 1;
    Context mContext;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.tv_online)
    ImageView tvOnline;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.ll_search_view)
    LinearLayout llSearchView;
    @BindView(R.id.sl)
    ScrollView sl;


    Unbinder bind;
    private SelectCourtAdapter expertListAdapter;
    /**
     * Backing list of the search adapter: the same ArrayList is handed to SelectCourtAdapter, so
     * it is cleared and appended in place rather than reassigned, or the adapter would stop seeing
     * changes.
     */
    private List<ExeueMessageSearchDataBean.DataBean.RecordsBean> searchData;
    /**
     * Search records the user has ticked; they are the same objects held in searchData, which is
     * what lets contains/remove find them, and getSearchData returns this list as is.
     */
    List<ExeueMessageSearchDataBean.DataBean.RecordsBean> searchSelet = new ArrayList<>();

    private STreeViewAdapter adapter;
    /**
     * The arguments start empty; onCreateView looks for a parcelable list under
     * "selectCourtBeanList", so a caller that wants earlier choices greyed out has to put that
     * list into this bundle.
     */
    public static LeftSelectCourtFragment newInstance() {
        Bundle args = new Bundle();
        LeftSelectCourtFragment fragment = new LeftSelectCourtFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected AddNoticeSelsetPresent createPresenter() {
        return new AddNoticeSelsetPresent(this);
    }

    /**
     * Top-level nodes of the tree shown in rvAddExpert; deeper levels hang off these nodes through
     * addChild. It is cleared on collapse or when the header is toggled, and getSelectCourt
     * returns it.
     */
    private List<STreeNode> list = new ArrayList<STreeNode>();
    /**
     * id, courtName and type describe the header court and are reused for every reload of the
     * first level.
     */
    private String id;
    private String courtName;
    private String type;
    /**
     * Whether the header's tree is shown; the arrow is at rotation 0 when expanded and 270 when
     * collapsed.
     */
    private boolean isExpande = false;
    /**
     * Header check state; it is passed to getList so that freshly built nodes start with this
     * check state.
     */
    private boolean isCheckedTop = false;
    /**
     * Becomes false when the header court is already among the earlier choices; then the header
     * can't be toggled and checked() leaves the header icon alone.
     */
    private boolean isEnable = true;
    /**
     * Courts chosen earlier; any node or search row whose code matches one of these is disabled
     * and left unchecked.
     */
    private List<SelectCourtBean> selectCourtBeanList = new ArrayList<>();
    private String searchText = "";
    /**
     * Describes the header court for getSelectCourtTop; it is rebuilt whenever the header court
     * changes.
     */
    private SelectCourtBean selectCourtBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before initAdapter, which sets up rvAddExpert, and the adapter must
        // exist before any presenter callback reaches setLists.
        View view = inflater.inflate(R.layout.fragment_left_layout, container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getContext();
        initAdapter();
        Bundle bundle = getArguments();
        // With no arguments or no list under the key, selectCourtBeanList stays the empty list
        // from its initializer.
        if (bundle != null) {
            List<SelectCourtBean> selected = bundle.getParcelableArrayList("selectCourtBeanList");
            if (selected != null) {
                selectCourtBeanList = selected;
            }
        }
        // Court id "0" gets a fixed nationwide label with type "0"; a grade-3 court uses its own
        // name with type "1"; any other court gets its name plus a suffix, with type "0".
        id = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getCourtId();
        int courtGrade = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getGrade();
        type = "0";
        if (id.equals("0")) {
            courtName = "全国法院";
        } else {
            if (courtGrade == 3) {
                courtName = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName();
                type = "1";
            } else {
                courtName = ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName() + "辖区";
            }
        }
        tvParentName.setText(courtName);
        selectCourtBean = new SelectCourtBean();
        selectCourtBean.setCourtName(courtName);
        selectCourtBean.setCourt(id);
        selectCourtBean.setType(type);
        // The header starts expanded because the getList call at the end of this method fills the
        // tree straight away.
        isExpande = true;
        ivParentNode.setRotation(0);
        // If the header court was chosen before, the header toggle is locked and shows the grey
        // icon.
        if (selectCourtBeanList.size() > 0) {
            for (SelectCourtBean courtBean : selectCourtBeanList) {
                if (id.equals(courtBean.getCourt())) {
                    isEnable = false;
                    tvOnline.setImageResource(R.drawable.grey_selected);
                }
            }
        }
        initSearchAdapter();
        // A null parent node makes setLists add the results as top-level entries of list. Note
        // that the user's plain court name is passed here, not courtName with its suffix.
        mvpPresenter.getList(id, null, type, isCheckedTop, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
        return view;
    }

    private void initSearchAdapter() {
        searchData = new ArrayList<>();
        // The cast holds because searchData was created as an ArrayList on the line above.
        expertListAdapter = new SelectCourtAdapter(R.layout.s_item_search, (ArrayList<ExeueMessageSearchDataBean.DataBean.RecordsBean>) searchData);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);
        searchView.setEditHintText("请输入搜索法院");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping search with empty text only shows a toast. Otherwise paging restarts at
                // page 1 with 20 per page, and both the results and the ticked search rows are
                // dropped.
                searchText = searchView.getEditText();
                if (TextUtils.isEmpty(searchText)) {
                    CustomToast.showToastMultipleClicks("请输入搜索内容");
                    return;
                }
                searchIndext = 1;
                searchLastPage = 1;
                searchData.clear();
                searchSelet.clear();
                expertListAdapter.notifyDataSetChanged();
                mvpPresenter.getSearch(searchText, searchIndext, 20);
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
                // Clearing the text resets the search state, hides the empty view and shows the
                // tree's ScrollView again; searchLastPage is left as it was until the next
                // response.
                if (TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    searchData.clear();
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
                // Rows marked disabled in setSearchs, meaning courts chosen earlier, refuse the
                // click with a toast.
                if (!searchData.get(position).isEnabled()) {
                    CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                    return;
                }

                //多选
                if (searchData.get(position).isChecked()) {
                    searchData.get(position).setChecked(false);
                    if (searchSelet.contains(searchData.get(position))) {
                        searchSelet.remove(searchData.get(position));
                    }
                } else {
                    searchData.get(position).setChecked(true);
                    searchSelet.add(searchData.get(position));
                }
                expertListAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void setSearch(MessageSearchDataBean.DataBean massageRecentContactsBean) {

    }

    @Override
    public void setSearchs(ExeueMessageSearchDataBean.DataBean massageRecentContactsBean) {
        // Any search response hides the tree's ScrollView. Both branches below disable records
        // whose codeX matches an earlier choice, stopping at the first match. Page 1 also checks
        // whether the list fills the screen and hides the empty view, while later pages just
        // finish the load-more.
        sl.setVisibility(View.GONE);
        // For example, with pages = 3, load-more requests page 2 and then page 3, after which
        // onLoadMoreRequested sees 3 >= 3 and ends loading.
        searchLastPage = massageRecentContactsBean.getPages();
        if (massageRecentContactsBean.getRecords() != null && massageRecentContactsBean.getRecords().size() > 0) {
            if (searchIndext == 1) {
                for (ExeueMessageSearchDataBean.DataBean.RecordsBean recordsBean : massageRecentContactsBean.getRecords()) {
                    if (selectCourtBeanList.size() > 0) {
                        for (SelectCourtBean courtBean : selectCourtBeanList) {
                            if (recordsBean.getCodeX().equals(courtBean.getCourt())) {
                                recordsBean.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
                searchData.addAll(massageRecentContactsBean.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                for (ExeueMessageSearchDataBean.DataBean.RecordsBean recordsBean : massageRecentContactsBean.getRecords()) {
                    if (selectCourtBeanList.size() > 0) {
                        for (SelectCourtBean courtBean : selectCourtBeanList) {
                            if (recordsBean.getCodeX().equals(courtBean.getCourt())) {
                                recordsBean.setEnabled(false);
                                break;
                            }
                        }
                    }
                }
                searchData.addAll(massageRecentContactsBean.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty records list ends load-more and shows the empty view, whichever page
            // was requested.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFirstList(List<MFContactsBean.DataBean> data) {
        if (data != null && data.size() > 0) {
            list.clear();
            courtName = data.get(0).getName();
            tvParentName.setText(courtName);
            id = data.get(0).getCode();
            type = data.get(0).getType() + "";
            ivParentNode.setRotation(0);
            selectCourtBean = new SelectCourtBean();
            selectCourtBean.setCourtName(courtName);
            selectCourtBean.setCourt(id);
            selectCourtBean.setType(type);
            isExpande = true;
            mvpPresenter.getList(id, null, type, isCheckedTop, courtName);
        }
    }

    @Override
    public void setAttention() {

    }

    @Override
    public void setList(List<MFContactsBean.DataBean> data, STreeNode superNode, String grade, boolean isCheckedTop) {
    }

    @Override
    public void setNewFirstList(List<MFNewsBean.DataBean> data) {
    }

    @Override
    public void setNewList(List<MFNewsBean.DataBean> data, STreeNode superNode, String grade, boolean isCheckedTop) {

    }

    @Override
    public void setLists(List<ExcueMFContactsBean.DataBean> data, STreeNode superNode, String grade, boolean isCheckedTop) {
        // An empty or null list only shows a toast, so nothing is added and any expanded node
        // keeps no children.
        if (data == null || data.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }
        // The first entry decides the node kind for the whole batch. Type 1 means courts, whose
        // node class is chosen by the first entry's grade ("0" root, "1" branch, "2" leaf); type 2
        // means departments. Any other type does nothing.
        int messageType = data.get(0).getType();
        String courtgrade = data.get(0).getGrade();
        if (messageType == 1) {
            //按法院级别添加节点
            switch (courtgrade) {
                case "0":
                    for (ExcueMFContactsBean.DataBean childBean : data) {
                        SRootNode rooNode = new SRootNode(childBean.getName());
                        rooNode.setCourtGrade(childBean.getGrade());
                        rooNode.setCourtId(childBean.getCode());
                        rooNode.setAbbreviate(childBean.getType() + "");
                        STreeNode<SRootNode> rootTreeNode = new STreeNode<>(rooNode);
                        // New nodes take the check state passed in, which is the header state for
                        // the first level and the parent's state when addNewNode fetched them,
                        // unless they match an earlier choice.
                        rootTreeNode.setChecked(isCheckedTop);
                        if (selectCourtBeanList.size() > 0) {
                            for (SelectCourtBean courtBean : selectCourtBeanList) {
                                if (courtBean.getCourt().equals(childBean.getCode())) {
                                    rootTreeNode.setEnabled(false);
                                    rootTreeNode.setChecked(false);
                                    break;
                                }
                            }
                        }
                        // With no parent, nodes join the top-level list; otherwise they become
                        // children of superNode.
                        if (superNode == null) {
                            list.add(rootTreeNode);
                        } else {
                            superNode.addChild(rootTreeNode);
                        }
                    }
                    break;
                case "1":
                    for (ExcueMFContactsBean.DataBean childBean : data) {
                        SBranchNode branchNode = new SBranchNode(childBean.getName());
                        branchNode.setCourtGrade(childBean.getGrade());
                        branchNode.setCourtId(childBean.getCode());
                        branchNode.setAbbreviate(childBean.getType() + "");
                        STreeNode<SBranchNode> treeNode = new STreeNode<>(branchNode);
                        treeNode.setChecked(isCheckedTop);
                        if (selectCourtBeanList.size() > 0) {
                            for (SelectCourtBean courtBean : selectCourtBeanList) {
                                if (courtBean.getCourt().equals(childBean.getCode())) {
                                    treeNode.setEnabled(false);
                                    treeNode.setChecked(false);
                                    break;
                                }
                            }
                        }
                        if (superNode == null) {
                            list.add(treeNode);
                        } else {
                            superNode.addChild(treeNode);
                        }
                    }
                    break;
                case "2":
                    for (ExcueMFContactsBean.DataBean childBean : data) {
                        SLeafNode leafNode = new SLeafNode(childBean.getName());
                        leafNode.setCourtGrade(childBean.getGrade());
                        leafNode.setCourtId(childBean.getCode());
                        leafNode.setAbbreviate(childBean.getType() + "");
                        STreeNode<SLeafNode> treeNode = new STreeNode<>(leafNode);
                        treeNode.setChecked(isCheckedTop);
                        if (selectCourtBeanList.size() > 0) {
                            for (SelectCourtBean courtBean : selectCourtBeanList) {
                                if (courtBean.getCourt().equals(childBean.getCode())) {
                                    treeNode.setEnabled(false);
                                    treeNode.setChecked(false);
                                    break;
                                }
                            }
                        }
                        if (superNode == null) {
                            list.add(treeNode);
                        } else {
                            superNode.addChild(treeNode);
                        }
                    }
                    break;
                default:
                    // An unknown grade returns before the adapter is refreshed, so nodes from this
                    // batch are never shown.
                    return;
            }

            if (superNode == null) {
                adapter.notifyData(list);
            } else {
                // For a child batch, the pending expand is completed first and then the whole list
                // is rendered again, so the new children appear under their parent.
                adapter.lastToggleClickToggle();
                adapter.notifyData(list);
            }
        } else if (messageType == 2) {
            //添加部门
            for (ExcueMFContactsBean.DataBean childBean : data) {
                SDepartMentNode branchNode4 = new SDepartMentNode(childBean.getName());
                branchNode4.setCourtGrade(childBean.getGrade());
                // The grade argument the presenter passes back is stored as the department node's
                // superName.
                branchNode4.setSuperName(grade);
                branchNode4.setCourtId(childBean.getCode());
                branchNode4.setAbbreviate(childBean.getType() + "");
                STreeNode<SDepartMentNode> treeNode4 = new STreeNode<>(branchNode4);
                treeNode4.setChecked(isCheckedTop);
                if (selectCourtBeanList.size() > 0) {
                    for (SelectCourtBean courtBean : selectCourtBeanList) {
                        PLog.i(courtBean.getCourt() + "******" + childBean.getCode());
                        if (courtBean.getCourt().equals(childBean.getCode())) {
                            treeNode4.setEnabled(false);
                            treeNode4.setChecked(false);
                            break;
                        }
                    }
                }
                if (superNode == null) {
                    list.add(treeNode4);
                } else {
                    superNode.addChild(treeNode4);
                }
            }
            if (superNode == null) {
                adapter.notifyData(list);
            } else {
                adapter.lastToggleClickToggle();
                adapter.notifyData(list);
            }
        }
    }

    @OnClick({R.id.iv_parent_Node, R.id.llParent})
    public void onViewClicked() {
        // An empty courtName means no header court is set, so the tree can't be loaded and the
        // user only gets a toast.
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }
        // Collapsing drops every node; expanding fetches the first level again from scratch with
        // the current header check state.
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(270);
            list.clear();
            adapter.notifyData(list);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            mvpPresenter.getList(id, null, type, isCheckedTop, courtName);
        }
    }

    @OnClick({R.id.tv_online})
    public void check() {
        if (!isEnable) {
            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
            return;
        }

        // After the header flips, the tree is cleared and refetched so that setLists rebuilds
        // every node with the new check state.
        isCheckedTop = !isCheckedTop;
        tvOnline.setImageResource(isCheckedTop ? R.drawable.contacts_selected : R.drawable.contacts_no_selected);
        list.clear();
        adapter.notifyData(list);
        mvpPresenter.getList(id, null, type, isCheckedTop, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
    }

    private void initAdapter() {
        // Handlers for the tree adapter. A tap on the arrow and a tap on the row act the same way,
        // department nodes never expand, and checking a node keeps the header icon in step with
        // the top-level nodes.
        adapter = new STreeViewAdapter(
                list,
                Arrays.asList(
                        new SRootViewBinder(),
                        new SBranchViewBinder(),
                        new SLeafViewBinder(),
                        new SDepartMentViewBinder()
                )
        ) {
            @Override
            public void toggleClick(STreeViewBinder.ViewHolder holder, View v, boolean expandStatus, STreeNode node) {
                // Department nodes are the deepest level and have nothing to load, so they never
                // reach addNewNode.
                if (node.getValue() instanceof SDepartMentNode) {
                    return;
                }
                // expandStatus true means the node is opening, so its children are loaded or
                // shown; otherwise the collapse is applied and the list is rendered again.
                if (expandStatus) {
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }

            @Override
            public void toggled(STreeViewBinder.ViewHolder holder, View v, boolean expandStatus, STreeNode node) {
                // Same arrow convention as the header: 0 when expanded, 270 when collapsed.
                holder.findViewById(R.id.ivNode).setRotation(expandStatus ? 0 : 270);
            }

            @Override
            public void checked(STreeViewBinder.ViewHolder holder, View v, boolean newCheckStatus, STreeNode node) {
                // When the header is locked as already chosen, node checks don't touch the header
                // state.
                if (isEnable) {
                    if (newCheckStatus) {
// 改变节点的选中后，查看父节点中是否 有 节点 没被选中的，
                        int anint = 0;
                        // Only top-level nodes in list are checked, not their children, and the
                        // loop stops at the first unchecked one. For example, with three roots of
                        // which two are checked, checking the third leaves anint at 0 and ticks
                        // the header.
                        for (int i = 0; i < list.size(); i++) {
                            STreeNode Nodes = list.get(i);
                            if (!Nodes.isChecked()) {
                                anint++;
                                break;
                            }
                        }
                        if (anint == 0) {
                            isCheckedTop = true;
                            tvOnline.setImageResource(R.drawable.contacts_selected);
                        }
                    } else {
                        // Unchecking any node unticks the header.
                        isCheckedTop = false;
                        tvOnline.setImageResource(R.drawable.contacts_no_selected);
                    }
                }
            }

            @Override
            public void itemClick(STreeViewBinder.ViewHolder holder, View v, boolean expandStatus, STreeNode node) {
                if (node.getValue() instanceof SDepartMentNode) {
                    return;
                }
                if (expandStatus) {
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }


        };

        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
        adapter.setChangeParentCheck(true);
    }

    /**
     * Reads the node's court id, name and abbreviate, where abbreviate is the type string set in
     * setLists and is passed as getList's type argument. If the node already has a child of the
     * next level or a department, its children are loaded, so the node is just toggled; otherwise
     * its children are fetched and start with the node's own check state.
     */
    private void addNewNode(STreeNode superNode) {
        String GROUP_ID = "";
        String GROUP_NAME = "";
        String courtgrade = "";
        boolean isleaf = false;
        // Every node kind built in setLists is handled by one of the branches below.
        SLayoutItem layoutItem = superNode.getValue();
        List<STreeNode<SLayoutItem>> nodeChildren = superNode.getChildNodes();
        if (layoutItem instanceof SRootNode) {
            SRootNode layoutItems = (SRootNode) layoutItem;
            GROUP_ID = layoutItems.getCourtId();
            GROUP_NAME = layoutItems.getName();
            courtgrade = layoutItems.getAbbreviate();
            // For a root, branch or department children count as loaded; a root with no children
            // at all makes a request.
            for (STreeNode nodec : nodeChildren) {
                Object layoutItemc1 = nodec.getValue();
                if (layoutItemc1 instanceof SBranchNode || layoutItemc1 instanceof SDepartMentNode) {
                    isleaf = true;
                }
            }
        } else if (layoutItem instanceof SBranchNode) {
            SBranchNode layoutItems = (SBranchNode) layoutItem;
            GROUP_ID = layoutItems.getCourtId();
            GROUP_NAME = layoutItems.getName();
            courtgrade = layoutItems.getAbbreviate();

            // For a branch, leaf or department children count as loaded.
            for (STreeNode nodec : nodeChildren) {
                Object layoutItemc1 = nodec.getValue();
                if (layoutItemc1 instanceof SLeafNode || layoutItemc1 instanceof SDepartMentNode) {
                    isleaf = true;
                }
            }
        } else if (layoutItem instanceof SLeafNode) {
            SLeafNode layoutItems = (SLeafNode) layoutItem;
            GROUP_ID = layoutItems.getCourtId();
            GROUP_NAME = layoutItems.getName();
            courtgrade = layoutItems.getAbbreviate();
            // A leaf counts children as loaded if it has leaf or department children.
            for (STreeNode nodec : nodeChildren) {
                Object layoutItemc1 = nodec.getValue();
                if (layoutItemc1 instanceof SLeafNode || layoutItemc1 instanceof SDepartMentNode) {
                    isleaf = true;
                }
            }
        }
        if (isleaf) {
            adapter.lastToggleClickToggle();
        } else {
            mvpPresenter.getList(GROUP_ID, superNode, courtgrade, superNode.isChecked(), GROUP_NAME);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bind is null if the view was never created, so unbinding is guarded.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Returns the tree's live top-level list itself; the caller reads each node's check and
     * enabled state and walks any children.
     */
    public List<STreeNode> getSelectCourt() {
        return list;
    }

    public SelectCourtBean getSelectCourtTop() {
        // While the header is unchecked, this returns null. selectCourtBean itself is kept so the
        // header court is returned again once the header is checked.
        if (!isCheckedTop) {
            return null;
        }
        return selectCourtBean;
    }


    /**
     * Returns the live list of ticked search rows, emptied by a new search or by clearing the
     * search text.
     */
    public List<ExeueMessageSearchDataBean.DataBean.RecordsBean> getSearchData() {
        return searchSelet;
    }


    @Override
    public void onLoadMoreRequested() {
        // Once the last page from the latest response has been requested, load-more ends;
        // otherwise the next page of 20 is fetched for the same searchText, and setSearchs appends
        // it.
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            mvpPresenter.getSearch(searchText, searchIndext, 20);
        }
    }
}
