/*
 * Lets the user pick courts to follow from an expandable court tree and from a paged keyword
 * search, then submits all picks as one JSON payload. onCreate requests the top court.
 * setFirstList or setNewFirstList stores it as the header row and requests its children. setList
 * or setNewList turn each batch into root, branch or leaf tree nodes, appended to the shared list
 * at the top level or attached under the tapped node. Search results fill searchData, and taps
 * toggle records into searchSelet; load-more pages through results with searchIndext and
 * searchLastPage. The throttled commit button gathers checked tree nodes, the header court and
 * search picks, then serializes them with Gson.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.ExcueMFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFContactsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MFNewsBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.AddNoticeSelsetPresent;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.AddNoticeView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.ExeueMessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.MessageSearchDataBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SBranchNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SDepartMentNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SLeafNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SRootNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtNewBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.SLayoutItem;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewAdapter;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.treelib.STreeViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.messagenotice.viewbind.SDepartMentViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.adapter.SelectAttentionCourtAdapter;
import com.sylavex.lawwisdom.mvp.news.attention.SBranchViewBinderNews;
import com.sylavex.lawwisdom.mvp.news.attention.SLeafViewBinderNews;
import com.sylavex.lawwisdom.mvp.news.attention.SRootViewBinderNews;
import com.sylavex.lawwisdom.mvp.news.bean.AttrentionJson;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SelectAttentionCourtActivity extends MvpActivity<AddNoticeSelsetPresent> implements
        AddNoticeView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * One-based page number of the current search; onLoadMoreRequested compares it with
     * searchLastPage to decide whether another page is requested.
     */
    int searchIndext = 1;
    /**
     * Total page count reported by the latest search response; reset to 1 whenever a new query
     * starts.
     */
    int searchLastPage = 1;
    /**
     * Search records the user has ticked, kept apart from searchData so they can be added to the
     * submission; cleared whenever a new search starts or the box is emptied.
     */
    List<MessageSearchDataBean.DataBean.RecordsBean> searchSelet = new ArrayList<>();
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    private Unbinder bind;
    @BindView(R.id.iv_back)
    ImageView topview;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;

    /**
     * Top-level tree nodes only; nodes loaded under a tapped node are attached with addChild
     * instead. The same list object is handed to the adapter and re-notified after every change,
     * so it is mutated in place and never replaced.
     */
    private List<STreeNode> list = new ArrayList<>();
    private STreeViewAdapter adapter;
    /**
     * Name of the header court from the first response; while it is empty, onViewClicked treats
     * the header as not loaded.
     */
    private String courtName;
    /**
     * Id and type of the header court, both "0" until the first response fills them; they are
     * reused for every reload of the header's children.
     */
    private String id = "0";
    private String type = "0";
    /**
     * Whether the header court itself is selected. It is passed with each child request so new
     * nodes start in that checked state, and at submit time it decides whether selectCourtBean is
     * included.
     */
    private boolean isCheckedTop = false;

    /**
     * Submission entry for the header court, built once in setFirstList or setNewFirstList.
     */
    private SelectCourtNewBean selectCourtBean;
    @BindView(R.id.tv_online)
    ImageView tvOnline;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    /**
     * Whether the header's children are currently shown; onViewClicked flips it and clears or
     * reloads the tree to match.
     */
    private boolean isExpande = false;
    private String userId;

    /**
     * Becomes false once the header court is found to be followed already; check() then refuses to
     * toggle and checked() stops updating the header icon.
     */
    private boolean isEnable = true;
    private List<SelectCourtBean> selectCourtBeanList = new ArrayList<>();

    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    private SelectAttentionCourtAdapter expertListAdapter;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.sl)
    ScrollView sl;
    /**
     * Trimmed text of the active query, kept so later pages from load-more use the same query as
     * page 1.
     */
    private String searchText = "";
    private List<SelectCourtNewBean> selectCourtBeans = new ArrayList<>();

    /**
     * Backing list of the search adapter; the same instance is given to the adapter, so it is
     * cleared and filled in place and then notified.
     */
    private List<MessageSearchDataBean.DataBean.RecordsBean> searchData;
    @BindView(R.id.cancel)
    TextView cancel;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attention_select_layout);
        // Views must be bound before initAdapter and initSearchAdapter touch rvAddExpert, rvSearch
        // and searchView.
        bind = ButterKnife.bind(this);
        initSystemBar(false, R.color.theme_news_color);
        topview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Set before the two init methods because both pass mContext to a LinearLayoutManager.
        mContext = this;
        tvOnline.setVisibility(View.GONE);
        initAdapter();
        initSearchAdapter();

        // Id of the signed-in user, sent with every tree, search and save request below.
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        // Each tap that passes the throttle rebuilds the selection from scratch and submits it
        // through doSaveNewsFocusForApp.
        addDisposable(RxView.clicks(commitSelsetContacts)
                .throttleFirst(2, TimeUnit.SECONDS)//两秒内只执行第一次点击
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    doSaveNewsFocusForApp();
                }));
        // First request uses id "0" and no parent node, with the user's own court name; at this
        // point type is still "0" and isCheckedTop is false.
        mvpPresenter.getAttentionFirst(userId, "0", null,
                type, isCheckedTop, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
    }

    @Override
    protected AddNoticeSelsetPresent createPresenter() {
        return new AddNoticeSelsetPresent(this);
    }

    /**
     * Sets up the paged search list, its load-more footer, the keyboard search action, the
     * reset-on-empty watcher and tap-to-toggle selection of results.
     */
    private void initSearchAdapter() {
        searchData = new ArrayList<>();
        expertListAdapter = new SelectAttentionCourtAdapter(R.layout.s_item_search, searchData);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        // Load-more is tied to rvSearch, so scrolling to its end calls onLoadMoreRequested on this
        // activity.
        expertListAdapter.setEnableLoadMore(true);
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);

        //设置搜索监听
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search; returning false leaves the
                // action unconsumed, so the editor still handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = searchView.getText().toString().trim();
                    if (TextUtils.isEmpty(searchText)) {
                        CustomToast.showToast("搜索内容不能为空");
                    } else {
                        // Paging and both lists are reset before asking for page 1, so results and
                        // picks from the previous query never mix with the new one; notifying
                        // first empties the list on screen at once.
                        searchIndext = 1;
                        searchLastPage = 1;
                        searchData.clear();
                        searchSelet.clear();
                        expertListAdapter.notifyDataSetChanged();
                        mvpPresenter.getSearchAttention(userId, searchText, searchIndext, 20);
                    }
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box returns to the tree: results and picks are dropped, the empty
                // hint is hidden and the tree ScrollView is shown again.
                if (TextUtils.isEmpty(editable.toString())) {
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
                // A record with enabled false is already followed, so the tap only shows a notice
                // and changes nothing.
                if (!searchData.get(position).isEnabled()) {
                    CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
                    return;
                }
                // The checked flag lives on the record and searchSelet mirrors it: tapping an
                // unchecked record checks it and appends it; tapping it again unchecks it and
                // removes it.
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

    /**
     * Runs the same new-search steps as the keyboard search action, for the view with id cancel.
     */
    @OnClick(R.id.cancel)
    public void search() {
        searchText = searchView.getText().toString().trim();
        if (TextUtils.isEmpty(searchText)) {
            CustomToast.showToast("搜索内容不能为空");
        } else {
            searchIndext = 1;
            searchLastPage = 1;
            searchData.clear();
            searchSelet.clear();
            expertListAdapter.notifyDataSetChanged();
            mvpPresenter.getSearchAttention(userId, searchText, searchIndext, 20);
        }
    }

    /**
     * 渲染树
     */
    @Override
    public void setList(List<MFContactsBean.DataBean> data, STreeNode treeNode, String id, boolean isChecked) {
        //数据集合不为空的情况
        if (data != null && data.size() != 0) {
            // The first element's type and grade decide how the whole batch is built. Type 1 with
            // grade "0", "1" or "2" gives root, branch or leaf nodes, type 2 only shows a notice,
            // and any other grade matches no case and adds nothing.
            int orgType = data.get(0).getType();
            String dataType = data.get(0).getGrade();
            if (orgType == 1) {
                switch (dataType) {
                    case "0"://根节点
                        for (MFContactsBean.DataBean rootTemp : data) {
                            // The court code is stored as the court id, and the numeric type is
                            // stored as text in abbreviate; addNewNode later reads that text back
                            // as the node's type.
                            SRootNode sRootNode = new SRootNode(rootTemp.getName());
                            sRootNode.setCourtGrade(rootTemp.getGrade());
                            sRootNode.setCourtId(rootTemp.getCode());
                            sRootNode.setAbbreviate(rootTemp.getType() + "");
                            STreeNode<SRootNode> sTreeNode = new STreeNode<>(sRootNode);
                            // New nodes take the parent's checked state. A court already followed
                            // (isFocus "1") is then forced disabled and unchecked so it cannot be
                            // submitted again.
                            sTreeNode.setChecked(isChecked);  //状态
                            if ("1".equals(rootTemp.getIsFocus())) {
                                sTreeNode.setEnabled(false);
                                sTreeNode.setChecked(false);
                            }
                            // A null treeNode means a top-level load, so nodes go into list;
                            // otherwise they become children of the tapped node.
                            if (treeNode == null) {
                                list.add(sTreeNode);
                            } else {
                                treeNode.addChild(sTreeNode);
                            }
                        }
                        // For a child load, the adapter's lastToggleClickToggle runs before the
                        // whole list is re-notified, the same call addNewNode makes when children
                        // are already present.
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "1"://中间节点
                        // Same build as the root case, with each entry wrapped in an SBranchNode.
                        for (MFContactsBean.DataBean branchTemp : data) {
                            SBranchNode node = new SBranchNode(branchTemp.getName());
                            node.setCourtGrade(branchTemp.getGrade());
                            node.setCourtId(branchTemp.getCode());
                            node.setAbbreviate(branchTemp.getType() + "");
                            STreeNode<SBranchNode> sTreeNodes = new STreeNode<>(node);
                            sTreeNodes.setChecked(isChecked);  //状态
                            if ("1".equals(branchTemp.getIsFocus())) {
                                sTreeNodes.setEnabled(false);
                                sTreeNodes.setChecked(false);
                            }
                            if (treeNode == null) {
                                list.add(sTreeNodes);
                            } else {
                                treeNode.addChild(sTreeNodes);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "2"://叶子节点
                        // Same build again, with each entry wrapped in an SLeafNode.
                        for (MFContactsBean.DataBean leafTemp : data) {
                            SLeafNode leafNode = new SLeafNode(leafTemp.getName());
                            leafNode.setCourtGrade(leafTemp.getGrade());
                            leafNode.setCourtId(leafTemp.getCode());
                            leafNode.setAbbreviate(leafTemp.getType() + "");
                            STreeNode<SLeafNode> sTreeNoder = new STreeNode<>(leafNode);
                            sTreeNoder.setChecked(isChecked);  //状态
                            if ("1".equals(leafTemp.getIsFocus())) {
                                sTreeNoder.setEnabled(false);
                                sTreeNoder.setChecked(false);
                            }
                            if (treeNode == null) {
                                list.add(sTreeNoder);
                            } else {
                                treeNode.addChild(sTreeNoder);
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
            } else if (orgType == 2) {  //部门节点
                // Department-type batches are not added to the tree and are reported as having no
                // data.
                CustomToast.showToastMultipleClicks("没有数据");
            }
        } else {
            CustomToast.showToastMultipleClicks("没有数据");
        }
    }

    @Override
    public void setNewList(List<MFNewsBean.DataBean> data, STreeNode treeNode, String id, boolean isChecked) {
        //数据集合不为空的情况
        if (data != null && data.size() != 0) {
            int orgType = data.get(0).getType();
            // Mirrors setList for MFNewsBean items: the name comes from getCourtName, the id from
            // getCourtId, and the grade is turned into text by concatenation so the same "0", "1"
            // and "2" cases apply.
            String dataType = "" + data.get(0).getGrade();
            if (orgType == 1) {
                switch (dataType) {
                    case "0"://根节点
                        for (MFNewsBean.DataBean rootTemp : data) {
                            SRootNode sRootNode = new SRootNode(rootTemp.getCourtName());
                            sRootNode.setCourtGrade("" + rootTemp.getGrade());
                            sRootNode.setCourtId(rootTemp.getCourtId());
                            sRootNode.setAbbreviate(rootTemp.getType() + "");
                            STreeNode<SRootNode> sTreeNode = new STreeNode<>(sRootNode);
                            sTreeNode.setChecked(isChecked);  //状态
                            // As in setList, a followed court overrides the inherited checked
                            // state with disabled and unchecked.
                            if ("1".equals(rootTemp.getIsFocus())) {
                                sTreeNode.setEnabled(false);
                                sTreeNode.setChecked(false);
                            }
                            if (treeNode == null) {
                                list.add(sTreeNode);
                            } else {
                                treeNode.addChild(sTreeNode);
                            }
                        }
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "1"://中间节点
                        for (MFNewsBean.DataBean branchTemp : data) {
                            SBranchNode node = new SBranchNode(branchTemp.getCourtName());
                            node.setCourtGrade("" + branchTemp.getGrade());
                            node.setCourtId(branchTemp.getCourtId());
                            node.setAbbreviate(branchTemp.getType() + "");
                            STreeNode<SBranchNode> sTreeNodes = new STreeNode<>(node);
                            sTreeNodes.setChecked(isChecked);  //状态
                            if ("1".equals(branchTemp.getIsFocus())) {
                                sTreeNodes.setEnabled(false);
                                sTreeNodes.setChecked(false);
                            }
                            if (treeNode == null) {
                                list.add(sTreeNodes);
                            } else {
                                treeNode.addChild(sTreeNodes);
                            }
                        }

                        // Same refresh rule as the root case: a top-level load only notifies,
                        // while a child load toggles first.
                        if (treeNode == null) {
                            adapter.notifyData(list);
                        } else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case "2"://叶子节点
                        for (MFNewsBean.DataBean leafTemp : data) {
                            SLeafNode leafNode = new SLeafNode(leafTemp.getCourtName());
                            leafNode.setCourtGrade("" + leafTemp.getGrade());
                            leafNode.setCourtId(leafTemp.getCourtId());
                            leafNode.setAbbreviate(leafTemp.getType() + "");
                            STreeNode<SLeafNode> sTreeNoder = new STreeNode<>(leafNode);
                            sTreeNoder.setChecked(isChecked);  //状态
                            if ("1".equals(leafTemp.getIsFocus())) {
                                sTreeNoder.setEnabled(false);
                                sTreeNoder.setChecked(false);
                            }
                            if (treeNode == null) {
                                list.add(sTreeNoder);
                            } else {
                                treeNode.addChild(sTreeNoder);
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
            } else if (orgType == 2) {  //部门节点
                CustomToast.showToastMultipleClicks("没有数据");
            }
        } else {
            CustomToast.showToastMultipleClicks("没有数据");
        }
    }

    @Override
    public void setLists(List<ExcueMFContactsBean.DataBean> data, STreeNode treeNode, String id, boolean isChecked) {

    }

    @Override
    public void setSearchs(ExeueMessageSearchDataBean.DataBean bean) {

    }

    /**
     * 加载第一条数据
     */
    @Override
    public void setFirstList(List<MFContactsBean.DataBean> data) {
        // Only the first entry is used, and it becomes the header court. If data is null or empty,
        // nothing changes and courtName stays empty, so header taps show the network error.
        if (data != null && data.size() > 0) {
            // The tree is emptied before the header's children are requested, so a reload never
            // leaves old nodes in place.
            list.clear();//清空
            courtName = data.get(0).getName();
            tvParentName.setText(courtName);
            id = data.get(0).getCode();
            type = data.get(0).getType() + "";
            ivParentNode.setRotation(0);

            //-----value 赋值
            selectCourtBean = new SelectCourtNewBean();
            selectCourtBean.setCourtName(courtName);
            selectCourtBean.setCourtId(id);
            selectCourtBean.setType(type);
            isExpande = true;
            // A header that is already followed gets the grey icon, and isEnable false blocks
            // check() from selecting it.
            if ("1".equals(data.get(0).getIsFocus())) {
                tvOnline.setImageResource(R.drawable.grey_selected);
                isEnable = false;
            }
            // The header starts expanded, so its children are requested right away with no parent
            // node and the current isCheckedTop.
            mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, courtName);
        }
    }

    @Override
    public void setNewFirstList(List<MFNewsBean.DataBean> data) {
        // Same as setFirstList, reading court name and id from the news bean fields.
        if (data != null && data.size() > 0) {
            list.clear();//清空
            courtName = data.get(0).getCourtName();
            tvParentName.setText(courtName);
            id = data.get(0).getCourtId();
            type = data.get(0).getType() + "";
            ivParentNode.setRotation(0);

            //-----value 赋值
            selectCourtBean = new SelectCourtNewBean();
            selectCourtBean.setCourtName(courtName);
            selectCourtBean.setCourtId(id);
            selectCourtBean.setType(type);
            isExpande = true;
            if ("1".equals(data.get(0).getIsFocus())) {
                tvOnline.setImageResource(R.drawable.grey_selected);
                isEnable = false;
            }
            mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, courtName);
        }
    }

    @Override
    public void setSearch(MessageSearchDataBean.DataBean news) {
        // The tree is hidden as soon as any search response arrives, whether or not it has
        // records.
        sl.setVisibility(View.GONE);
        searchLastPage = Integer.valueOf(news.getPages());
        if (news.getRecords() != null && news.getRecords().size() > 0) {
            // On page 1, disableLoadMoreIfNotFullPage turns load-more off when the results do not
            // fill the list. On later pages, loadMoreComplete ends the running load so the next
            // scroll can request again.
            if (searchIndext == 1) {
                searchData.addAll(news.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
                emptyView.setVisibility(View.GONE);
            } else {
                searchData.addAll(news.getRecords());
                expertListAdapter.notifyDataSetChanged();
                expertListAdapter.loadMoreComplete();
            }
        } else {
            // A response with no records ends load-more (passing true hides the end view) and
            // shows the empty hint.
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAttention() {
        // The caller receives RESULT_OK after the save succeeds, and the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.llParent, R.id.iv_parent_Node})
    public void onViewClicked() {
        // An empty courtName means the header never loaded, so there is nothing to expand.
        if (TextUtils.isEmpty(courtName)) {
            CustomToast.showToastLong("网络或服务器异常");
            return;
        }
        // Collapsing discards the child nodes instead of hiding them, so expanding again reloads
        // them from the server and earlier checks inside the tree are lost.
        if (isExpande) {
            isExpande = false;
            ivParentNode.setRotation(270);
            list.clear();
            adapter.notifyData(list);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, courtName);
        }
    }

    /**
     * 顶级节点可以全选
     */
    @OnClick({R.id.tv_online})
    public void check() {
        // A header that is already followed cannot be toggled.
        if (!isEnable) {
            CustomToast.showToastMultipleClicks("已添加，请勿重复添加");
            return;
        }
        // Flipping the header clears the tree and reloads its children with the new isCheckedTop,
        // so every top-level child starts checked or unchecked together. The name passed is the
        // user's own court name.
        isCheckedTop = !isCheckedTop;
        tvOnline.setImageResource(isCheckedTop ? R.drawable.news_selected : R.drawable.contacts_no_selected);
        list.clear();
        adapter.notifyData(list);
        mvpPresenter.getListAttention(userId, id, null, type, isCheckedTop, ContextApplicationLike.getExecueUserInfo().getUser_info().getCourt().getName());
    }

    /**
     * 适配器
     */
    private void initAdapter() {
        //渲染树
        adapter = new STreeViewAdapter(list, Arrays.asList(
                //数据,holder层级
                new SRootViewBinderNews(),
                new SBranchViewBinderNews(),
                new SLeafViewBinderNews(),
                new SDepartMentViewBinder())) {
            @Override
            public void toggleClick(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode node) {
                // Leaves have no children, so taps on their toggle do nothing.
                if (node.getValue() instanceof SLeafNode) {
                    return;
                }
                // Expanding asks addNewNode to load children or reuse existing ones; collapsing
                // toggles the last clicked node and redraws the list.
                if (isExpand) {
                    //当前状态展开时再次点击将调用以下函数，可在此处进行网络加载。
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(SelectAttentionCourtActivity.this.list);
                }
            }

            @Override
            public void toggled(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode node) {
                // Arrow rotation matches the header arrow: 0 when expanded and 270 when collapsed.
                holder.findViewById(R.id.ivNode).setRotation(isExpand ? 0 : 270);
            }

            @Override
            public void checked(STreeViewBinder.ViewHolder holder, View view, boolean isChecked, STreeNode node) {
                // Keeps the header icon in step with the top level. Checking a node marks the
                // header selected only if every node in list is checked; unchecking any node
                // clears it. For example, with three top-level nodes of which two are checked,
                // checking the third sets isCheckedTop to true. Nothing changes while the header
                // is already followed.
                if (isEnable) {
                    if (isChecked) {
                        boolean b = true;
                        for (STreeNode treeNode : SelectAttentionCourtActivity.this.list) {
                            if (!treeNode.isChecked()) {
                                b = false;
                                break;
                            }
                        }
                        if (b) {
                            isCheckedTop = true;
                            tvOnline.setImageResource(R.drawable.news_selected);
                        }
                    } else {
                        isCheckedTop = false;
                        tvOnline.setImageResource(R.drawable.contacts_no_selected);
                    }
                }
            }

            @Override
            public void itemClick(STreeViewBinder.ViewHolder holder, View view, boolean isExpand, STreeNode node) {
                // A row tap behaves exactly like a toggle tap: leaves are ignored, and other nodes
                // expand through addNewNode or collapse.
                if (node.getValue() instanceof SLeafNode) {
                    return;
                }
                if (isExpand) {
                    addNewNode(node);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(SelectAttentionCourtActivity.this.list);
                }
            }
        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));//添加线性布局
        rvAddExpert.setAdapter(adapter);
        adapter.setChangeParentCheck(true);//是否改变父类targetNode的选择状态
    }

    /**
     * Decides whether a node needs a server load. Children of the next expected kind (branch or
     * department under a root, leaf or department under a branch) mean the node was loaded before,
     * so only lastToggleClickToggle runs. Otherwise the node's children are requested with the
     * node as parent and its checked state as their starting state.
     */
    private void addNewNode(STreeNode node) {
        boolean hasChild = false;
        SLayoutItem value = node.getValue();
        List<STreeNode> childNodes = node.getChildNodes();
        String grade = "";
        // The local type hides the field type of the same name; it holds the node's abbreviate
        // text, not the header type.
        String type = "";
        String code = "";
        if (value instanceof SRootNode) {
            SRootNode rootNode = (SRootNode) value;
            // grade receives the court id and code receives the court name; they are passed to
            // getListAttention as the id argument and the last argument.
            grade = rootNode.getCourtId();
            code = rootNode.getName();
            type = rootNode.getAbbreviate();
            for (STreeNode sTreeNode : childNodes) {
                if (sTreeNode.getValue() instanceof SBranchNode) {
                    hasChild = true;
                } else if (sTreeNode.getValue() instanceof SDepartMentNode) {
                    hasChild = true;
                }
            }
        } else if (value instanceof SBranchNode) {
            SBranchNode branchNode = (SBranchNode) value;
            grade = branchNode.getCourtId();
            code = branchNode.getName();
            type = branchNode.getAbbreviate();
            for (STreeNode sTreeNode : childNodes) {
                if (sTreeNode.getValue() instanceof SLeafNode) {
                    hasChild = true;
                } else if (sTreeNode.getValue() instanceof SDepartMentNode) {
                    hasChild = true;
                }
            }
        } else if (value instanceof SLeafNode) {
            SLeafNode leafNode = (SLeafNode) value;
            grade = leafNode.getCourtId();
            code = leafNode.getName();
            type = leafNode.getAbbreviate();
            for (STreeNode sTreeNode : childNodes) {
                if (sTreeNode.getValue() instanceof SLeafNode) {
                    hasChild = true;
                } else if (sTreeNode.getValue() instanceof SDepartMentNode) {
                    hasChild = true;
                }
            }
        }
        if (!hasChild) {
            // A node whose stored type text is "1" returns without any request; any other type
            // loads children.
            if ("1".equals(type)) {//部门,暂时不加
                return;
            } else {//法院
                mvpPresenter.getListAttention(userId, grade, node, type, node.isChecked(), code);
            }
        } else {
            adapter.lastToggleClickToggle();
        }
    }

    /**
     * 返回法院树的节点集合
     */
    public List<STreeNode> getSelectCourt() {
        // Returns the live top-level list used by the adapter, so changes made by a caller show up
        // in the tree.
        return list;
    }

    /**
     * 上拉加载监听
     */
    @Override
    public void onLoadMoreRequested() {
        // Example: with searchLastPage 3 and the current page 3, load-more ends and shows the end
        // tip set in initSearchAdapter. On page 2, the page becomes 3 and the same query is
        // requested with page size 20.
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext = searchIndext + 1;
            mvpPresenter.getSearchAttention(userId, searchText, searchIndext, 20);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (bind != null) {
            bind.unbind();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        finish();
    }

    /**
     * 收集选中的法院并提交关注
     */
    public void doSaveNewsFocusForApp() {
        // Cleared first so that repeated submits, each allowed after the two-second throttle,
        // never carry entries over from an earlier attempt.
        selectCourtBeans.clear();
        // The header court comes first and is included only when isCheckedTop is set.
        if (isCheckedTop) {
            selectCourtBeans.add(selectCourtBean);
        }
        // Walks the tree to its depth: a top-level root yields itself, then its branches and
        // leaves, then leaves under those branches; a top-level branch yields itself and its
        // leaves; a top-level leaf yields itself. Only checked nodes are added, but unchecked
        // parents are still searched, so an unchecked root with one checked branch yields just
        // that branch.
        for (STreeNode treeNode : list) {
            SLayoutItem value = treeNode.getValue();
            if (value instanceof SRootNode) {
                if (treeNode.isChecked()) {
                    SRootNode courtNode = (SRootNode) value;
                    String name = courtNode.getName();
                    PLog.d("1 SRootNode name=" + name);
                    SelectCourtNewBean selectCourtBean = new SelectCourtNewBean();
                    selectCourtBean.setCourtId(courtNode.getCourtId());
                    selectCourtBean.setCourtName(courtNode.getName());
                    selectCourtBean.setType(courtNode.getAbbreviate());
                    selectCourtBeans.add(selectCourtBean);
                }
                List<STreeNode> branchNodeList = treeNode.getChildNodes();
                if (branchNodeList.size() > 0) {
                    for (STreeNode sTreeNodes : branchNodeList) {
                        SLayoutItem values = sTreeNodes.getValue();
                        if (values instanceof SBranchNode) {
                            if (sTreeNodes.isChecked()) {
                                SBranchNode branchNode = (SBranchNode) values;
                                String name = branchNode.getName();
                                PLog.d("1 SBranchNode name=" + name);
                                SelectCourtNewBean selectCourtBean = new SelectCourtNewBean();
                                selectCourtBean.setCourtId(branchNode.getCourtId());
                                selectCourtBean.setCourtName(branchNode.getName());
                                selectCourtBean.setType(branchNode.getAbbreviate());
                                selectCourtBeans.add(selectCourtBean);
                            }
                            List<STreeNode> branchNodeLists = sTreeNodes.getChildNodes();
                            if (branchNodeLists.size() > 0) {
                                for (STreeNode sTreeLeafNodes : branchNodeLists) {
                                    SLayoutItem valuesss = sTreeLeafNodes.getValue();
                                    if (valuesss instanceof SLeafNode) {
                                        if (sTreeLeafNodes.isChecked()) {
                                            SLeafNode leafNode = (SLeafNode) valuesss;
                                            String name = leafNode.getName();
                                            PLog.d("1 SLeafNode name=" + name);
                                            SelectCourtNewBean selectCourtBean = new SelectCourtNewBean();
                                            selectCourtBean.setCourtId(leafNode.getCourtId());
                                            selectCourtBean.setCourtName(leafNode.getName());
                                            selectCourtBean.setType(leafNode.getAbbreviate());
                                            selectCourtBeans.add(selectCourtBean);
                                        }
                                    }
                                }
                            }
                        } else if (values instanceof SLeafNode) {
                            SLeafNode leafNode = (SLeafNode) values;
                            String name = leafNode.getName();
                            PLog.d("1 SLeafNode name=" + name);
                            if (sTreeNodes.isChecked()) {
                                SelectCourtNewBean selectCourtBean = new SelectCourtNewBean();
                                selectCourtBean.setCourtId(leafNode.getCourtId());
                                selectCourtBean.setCourtName(leafNode.getName());
                                selectCourtBean.setType(leafNode.getAbbreviate());
                                selectCourtBeans.add(selectCourtBean);
                                PLog.d("1 SLeafNode name=" + name);
                            }
                        }
                    }
                }
            } else {
                    // Top-level branch nodes, which appear when the first batch for the header was
                    // branch grade; they are walked one level down for leaves.
                    if (value instanceof SBranchNode) {
                        if (treeNode.isChecked()) {
                            SelectCourtNewBean selectCourtBean = new SelectCourtNewBean();
                            SBranchNode branchNode = (SBranchNode) value;
                            selectCourtBean.setCourtId(branchNode.getCourtId());
                            selectCourtBean.setCourtName(branchNode.getName());
                            selectCourtBean.setType(branchNode.getAbbreviate());
                            selectCourtBeans.add(selectCourtBean);
                            PLog.d("2 SBranchNode name=" + branchNode.getName());
                        }
                        List<STreeNode> branchNodeList2 = treeNode.getChildNodes();
                        if (branchNodeList2.size() > 0) {
                            for (STreeNode sTreeNodes : branchNodeList2) {
                                SLayoutItem value2 = sTreeNodes.getValue();
                                if (value2 instanceof SLeafNode) {
                                    if (sTreeNodes.isChecked()) {
                                        SelectCourtNewBean selectCourtBean = new SelectCourtNewBean();
                                        SLeafNode leafNode = (SLeafNode) value2;
                                        selectCourtBean.setCourtId(leafNode.getCourtId());
                                        selectCourtBean.setCourtName(leafNode.getName());
                                        selectCourtBean.setType(leafNode.getAbbreviate());
                                        selectCourtBeans.add(selectCourtBean);
                                        PLog.d("2 SLeafNode name=" + leafNode.getName());
                                    }
                                }
                            }
                        }
                    } else if (value instanceof SLeafNode) {
                        // Top-level leaf nodes have no children to visit, so only their own
                        // checked state counts.
                        SLeafNode leafNode = (SLeafNode) value;
                        String name = "";
                        name = leafNode.getName();
                        PLog.d("3 SLeafNode name=" + name);
                        if (treeNode.isChecked()) {
                            SelectCourtNewBean selectCourtBean = new SelectCourtNewBean();

                            selectCourtBean.setCourtId(leafNode.getCourtId());
                            selectCourtBean.setType(leafNode.getAbbreviate());
                            selectCourtBean.setCourtName(leafNode.getName());
                            selectCourtBeans.add(selectCourtBean);
                            PLog.d("3 SLeafNode name=" + name);
                        }
                    }
                }
            }

        // Search picks are added after the tree entries, with the numeric type turned into text to
        // match the tree entries.
        if (searchSelet.size() > 0) {
            for (MessageSearchDataBean.DataBean.RecordsBean recordsBean : searchSelet) {
                SelectCourtNewBean selectCourtBean = new SelectCourtNewBean();
                selectCourtBean.setCourtName(recordsBean.getCourtName());
                selectCourtBean.setCourtId(recordsBean.getCourtId());
                selectCourtBean.setType(recordsBean.getType() + "");
                selectCourtBeans.add(selectCourtBean);
            }
        }

        // With nothing selected from the header, the tree or the search, the user is prompted and
        // no request is sent.
        if (selectCourtBeans.size() == 0) {
            CustomToast.showToastMultipleClicks("请选择想要关注的法院");
            return;
        }
        // The entries are wrapped in an AttrentionJson object and serialized with Gson into a
        // single string for the save request.
        AttrentionJson json = new AttrentionJson();
        json.setList(selectCourtBeans);
        Gson gson = new Gson();
        String jsons = gson.toJson(json);
        mvpPresenter.doSaveNewsFocusForApp(jsons);
    }
}
