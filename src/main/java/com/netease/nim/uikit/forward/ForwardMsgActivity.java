/*
 * Lets the user pick one target for forwarding either the IM message held in
 * ContextApplicationLike.forwardNimMsg or, when the launching intent carries a non-empty "news"
 * extra, a NewsAttachment built from the intent's news extras. Three collapsible sections offer
 * targets: recent NIM conversations, the user's NIM teams, and a contact tree that the presenter
 * loads one level at a time. A paged name search can take the tree's place while its results show.
 * onCreate binds the views, reads the extras, asks the presenter for the first tree level and
 * queries NIM for recent contacts and teams. Every tap on a person, conversation or team opens a
 * DialogCreator forward dialog with a title and target id, and ids from the tree and the search
 * are normalised the same way before use.
 */
package com.netease.nim.uikit.forward;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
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
import com.netease.nim.uikit.exebusiness.uinfo.UserInfoHelper;
import com.netease.nim.uikit.forward.adapter.ForwardFNameViewBinder;
import com.netease.nim.uikit.forward.adapter.ForwardGroupListAdapter;
import com.netease.nim.uikit.forward.adapter.ForwardMsgAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.nim.session.extension.NewsAttachment;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactView;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.AddTopContactsPresent;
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
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.view.DialogCreator;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XLayoutItem;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeNode;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.treelib.MTreeViewAdapter;
import com.sylavex.lawwisdom.mvp.experlist.treelib.XTreeViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MBranchViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MDepartmentViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MLeafViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MOrganizationViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.viewbind.MRootViewBinder;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.utils.AnimatorUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements AddTopContactView, whose callbacks below (setFirstList, setList, setSearch,
 * setMyCommonUserList) turn results into rows. It is also the load-more listener for the search
 * list. Shared state ties the paths together: list holds the tree, data holds search rows,
 * forwardList and groupList back the two ListViews, and mMemberSelectList holds the normalised ids
 * used to mark common contacts.
 */
public class ForwardMsgActivity extends MvpActivity<AddTopContactsPresent> implements AddTopContactView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    /**
     * Recent-conversation list, filled by initData; its section starts open because isShowLastChat
     * starts true.
     */
    @BindView(R.id.forward_business_list)
    ListView mListView;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Container of the contact-tree section; shown and hidden with isShowLmailList, and hidden by
     * setSearch while search results show.
     */
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Outer scroll view; it is scrolled back to the top each time the recent or group list is
     * resized to full height.
     */
    @BindView(R.id.scl_all)
    ScrollView sclAll;
    @BindView(R.id.rl_mail_list)
    RelativeLayout rlMailList;
    @BindView(R.id.iv_mail_list)
    ImageView ivMailList;
    @BindView(R.id.rl_late_chat)
    RelativeLayout rlLateChat;
    @BindView(R.id.iv_late_chat)
    ImageView ivLateChat;
    @BindView(R.id.forward_groups)
    ListView forwardGroupsListView;
    @BindView(R.id.rl_groups)
    RelativeLayout rlGroups;
    @BindView(R.id.iv_groups)
    ImageView ivGroups;

    /**
     * Tree adapter over list, created in initRecycleView; setList and the toggle handlers hand it
     * the whole list again after each change.
     */
    private MTreeViewAdapter adapter;
    private Unbinder bind;
    private String courtcode;
    private Intent intent;
    /**
     * headPicNews through newsPublisher are copied from intent extras in initView and only used to
     * fill a NewsAttachment; any extra that is absent stays null.
     */
    private String typeNews;
    private String headPicNews;
    private String titleNews;
    private String contentsNews;
    private String newsUrlNews;
    private String newsPublisher;
    /**
     * True while the tree under the llParent header is shown; the no-argument onViewClicked flips
     * it together with the header arrow.
     */
    private boolean isExpande;
    private String courtName;
    ForwardMsgAdapter mListAdapter;
    private MAddContactsExpertListAdapter expertListAdapter;
    /**
     * 1-based page number of the last search request; searchLastPage is the page count from the
     * latest setSearch reply, and load more stops once the two are equal.
     */
    int searchIndext = 1;
    int searchLastPage = 1;
    /**
     * Rows behind expertListAdapter; the adapter keeps this list, so code mutates it in place and
     * click positions index straight into it.
     */
    private List<ExcueMSearchExpertBeans.DataBean.RecordsBean> data;
    List<MSearchExpertBean.DataBean.ListBean> searchSelet = new ArrayList<>();
    private Context mContext;
    /**
     * Top-level tree nodes; deeper nodes hang off their parents through addChild and are reached
     * only through this list.
     */
    private List<XTreeNode> list = new ArrayList<>();
    private List<FNameNode> listSelect = new ArrayList<>();
    private int type;
    private ForwardGroupListAdapter forwardGroupListAdapter;
    /**
     * Open state of the three sections; each handler that changes these flags leaves at most one
     * of them true.
     */
    private boolean isShowLmailList;
    private boolean isShowLastChat = true;
    private boolean isShowGroup;
    /**
     * Normalised ids ("test_" prefix when Constants.TYPE is neither 1 nor 2, hyphens replaced by
     * underscores), always including the user's own id; tree and search rows whose id matches are
     * marked as common and already selected.
     */
    private List<String> mMemberSelectList = new ArrayList<>();//选中的联系人
    private String searchText = "";
    private String userId = "";
    private String forwardTitle;
    private String forwardTargetId;
    /**
     * Filtered recent contacts; an item's index equals its row position in mListView, which the
     * click listener relies on.
     */
    private List<RecentContact> forwardList = new ArrayList<>();
    /**
     * Teams left after the marker-introduce filter; indexes match forwardGroupsListView rows.
     */
    private List<Team> groupList = new ArrayList<>();

    /**
     * Screen width in pixels from initView, passed to every forward dialog.
     */
    protected int mWidth;
    protected float mDensity;
    protected int mDensityDpi;
    public static final int request_code = 16;

    /**
     * Default kept when the intent has no "isPromote" extra; newsId likewise stays empty without a
     * "newsId" extra.
     */
    private String isPromote = "0";
    private String newsId = "";

    /**
     * Sets a ListView's height to the sum of all rows' measured heights plus the dividers between
     * them, so every row shows without the list scrolling on its own. Example: three rows
     * measuring 48px each with a 1px divider give 144 + 1 × 2 = 146px. Returns with no change when
     * no adapter is set. Each row is built afresh through getView with a null convertView, so the
     * work grows with the item count.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listViewItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listViewItem.measure(0, 0);
            // 计算所有子项的高度和
            totalHeight += listViewItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward);
        // Binding must come before initView, since every @BindView field is null until
        // ButterKnife.bind runs.
        ButterKnife.bind(this);
        // initView reads extras, sets up both adapters and starts the first tree request; initData
        // then starts the NIM queries.
        initView();
        initData();
        // initView has already called initSearchAdapter; this second call builds a new data list
        // and expertListAdapter and registers every click listener again, so the instances in use
        // afterwards are the ones made here.
        initSearchAdapter();
    }


    private void initView() {
        topView.setFinishActivity(this);
        // Display metrics are read once; only mWidth is read later, when it is passed to the
        // forward dialogs.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        mDensity = metrics.density;
        mDensityDpi = metrics.densityDpi;
        mWidth = metrics.widthPixels;
        intent = getIntent();
        // Each extra overwrites its field only when present; a non-empty "news" value switches
        // every click handler below from forwarding the IM message to forwarding a NewsAttachment.
        if (intent.hasExtra("news")) {
            typeNews = intent.getStringExtra("news");
        }
        if (intent.hasExtra("headPic")) {
            headPicNews = intent.getStringExtra("headPic");
        }
        if (intent.hasExtra("newsTitle")) {
            titleNews = intent.getStringExtra("newsTitle");
        }
        if (intent.hasExtra("contents")) {
            contentsNews = intent.getStringExtra("contents");
        }
        if (intent.hasExtra("newsUrl")) {
            newsUrlNews = intent.getStringExtra("newsUrl");
        }
        if (intent.hasExtra("publisher")) {
            newsPublisher = intent.getStringExtra("publisher");
        }
        if (intent.hasExtra("isPromote")) {
            isPromote = intent.getStringExtra("isPromote");
        }
        if (intent.hasExtra("newsId")) {
            newsId = intent.getStringExtra("newsId");
        }
        PLog.i("a.sample", "isPromote..." + isPromote);
        PLog.i("a.sample", "newsId..." + newsId);
        // ADJUST_PAN pans the window rather than resizing it when the soft keyboard opens, keeping
        // the focused search field in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Runs before any tree data arrives, so no stale selection carries over into this screen.
        listSelect.clear();
        mContext = this;
        // The tree starts expanded with its header arrow at 0°, the same state the no-argument
        // onViewClicked treats as expanded.
        isExpande = true;
        ivParentNode.setRotation(0);
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // The own id is normalised like contact ids so that it can be compared with them; for
        // example "ab-12" becomes "ab_12".
        userId = userId.replace("-", "_");
        forwardTitle = ContextApplicationLike.getExecueUserInfo().getUser_info().getName();
        forwardTargetId = userId;
        // When Constants.TYPE is neither 1 nor 2, ids throughout this file carry a "test_" prefix;
        // both the prefixed and the plain own id are added, so the user's own row is marked
        // whichever form a comparison uses.
        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
            mMemberSelectList.add("test_" + userId);
            forwardTargetId = "test_" + userId;
        }
        mMemberSelectList.add(userId);
        // The tree adapter must exist before any setList reply, since setList calls
        // adapter.notifyData.
        initRecycleView();
        initSearchAdapter();
        // setFirstList handles a reply to this by filling the header and requesting the rows under
        // the first entry.
        mvpPresenter.getFirstList();
    }

    /**
     * Starts two independent NIM queries; each callback clears and rebuilds its own list and
     * installs a new adapter, so the order in which they finish does not matter.
     */
    private void initData() {
        forwardList.clear();
        groupList.clear();
        //获取最近联系人列表
        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> recentContacts, Throwable exception) {
                        // 200 is the NIM success code; any other code, or a null or empty result,
                        // returns early, leaving mListView without an adapter.
                        if (code != 200 || recentContacts == null || recentContacts.size() == 0) {
                            return;
                        }
                        PLog.d("云信查询最近联系人：：" + code + "----" + recentContacts.size());
                        ForwardMsgActivity.this.forwardList.clear();
                        for (int i = 0; i < recentContacts.size(); i++) {
                            //去掉网络圈群
                            if (SessionTypeEnum.Team.equals(recentContacts.get(i).getSessionType())) {
                                Team team = NIMClient.getService(TeamService.class).queryTeamBlock(recentContacts.get(i).getContactId());
                                if (team != null) {
                                    if (!"com.court.enforcerWorkBench2020820".equals(team.getIntroduce())) {
                                        ForwardMsgActivity.this.forwardList.add(recentContacts.get(i));
                                    }
                                }
                            } else {
                                ForwardMsgActivity.this.forwardList.add(recentContacts.get(i));
                            }
                        }
                        ForwardMsgActivity.this.mListView.setVisibility(View.VISIBLE);
                        // A new adapter is made on each result, bound to forwardList, whose order
                        // the item-click listener relies on.
                        mListAdapter = new ForwardMsgAdapter(ForwardMsgActivity.this, ForwardMsgActivity.this.forwardList);
                        ForwardMsgActivity.this.mListView.setAdapter(mListAdapter);
                        // Height is computed after setAdapter so measurement sees the new rows;
                        // the outer view then scrolls to the top because the taller list can shift
                        // its position.
                        setListViewHeightBasedOnChildren(ForwardMsgActivity.this.mListView);
                        sclAll.scrollTo(0, 0);
                    }
                });
        NIMClient.getService(TeamService.class).queryTeamList()
                .setCallback(new RequestCallback<List<Team>>() {
                    @Override
                    public void onSuccess(List<Team> teams) {
                        // disDialog is called on success, failure and exception alike, before
                        // anything else in each callback.
                        disDialog();
                        groupList.clear();
                        for (int i = 0; i < teams.size(); i++) {
                            // Same marker filter as for recent team conversations; the log below
                            // prints the unfiltered count.
                            if (!"com.court.enforcerWorkBench2020820".equals(teams.get(i).getIntroduce())) {
                                groupList.add(teams.get(i));
                            }
                        }
                        PLog.e("sample", "所有群聊...." + teams.size());
                        // A new adapter over groupList, resized to full height so the group
                        // section shows every team when opened.
                        forwardGroupListAdapter = new ForwardGroupListAdapter(ForwardMsgActivity.this, groupList);
                        forwardGroupsListView.setAdapter(forwardGroupListAdapter);
                        setListViewHeightBasedOnChildren(forwardGroupsListView);
                    }

                    @Override
                    public void onFailed(int i) {
                        disDialog();
                        // On failure groupList stays empty, so opening the group section later
                        // shows the "暂无群聊" toast.
                        CustomToast.showToastMultipleClicks("获取群聊列表失败，请稍后再试");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        disDialog();
                        CustomToast.showToastMultipleClicks("获取群聊列表失败，请稍后再试");
                    }
                });
    }

    /**
     * The three section headers work as an accordion. Any tap first hides search results, then
     * closes the other two open sections (arrow back to 0° over 60ms, list hidden), then toggles
     * the tapped one. Example: with recent contacts open, tapping the group header closes recent,
     * resizes and shows the group list, scrolls to the top and sets isShowGroup.
     */
    @OnClick({R.id.rl_mail_list, R.id.rl_late_chat, R.id.rl_groups})
    public void onViewClicked(View view) {
        rvSearch.setVisibility(View.GONE);
        switch (view.getId()) {
            case R.id.rl_mail_list:
                if (isShowLastChat) {
                    ivLateChat.animate().rotation(0).setDuration(60).start();
                    mListView.setVisibility(View.GONE);
                    isShowLastChat = false;
                }
                if (isShowGroup) {
                    ivGroups.animate().rotation(0).setDuration(60).start();
                    forwardGroupsListView.setVisibility(View.GONE);
                    isShowGroup = false;
                }
                if (isShowLmailList) {
                    // AnimatorUtils rotates the header arrow; the tree section is not resized
                    // because the tree is a RecyclerView inside sl.
                    AnimatorUtils.RotateUp(ivMailList);
                    sl.setVisibility(View.GONE);
                    isShowLmailList = false;
                } else {
                    AnimatorUtils.RotateDown(ivMailList);
                    sl.setVisibility(View.VISIBLE);
                    isShowLmailList = true;
                }
                break;
            case R.id.rl_late_chat:
                if (isShowLmailList) {
                    isShowLmailList = false;
                    rvSearch.setVisibility(View.GONE);
                    sl.setVisibility(View.GONE);
                    ivMailList.animate().rotation(0).setDuration(60).start();
                }
                if (isShowGroup) {
                    ivGroups.animate().rotation(0).setDuration(60).start();
                    forwardGroupsListView.setVisibility(View.GONE);
                    isShowGroup = false;
                }
                if (isShowLastChat) {
                    AnimatorUtils.RotateUp(ivLateChat);
                    mListView.setVisibility(View.GONE);
                    isShowLastChat = false;
                } else {
                    AnimatorUtils.RotateDown(ivLateChat);
                    // Height is recomputed on every opening before the list is shown, using the
                    // rows the adapter holds at that time.
                    setListViewHeightBasedOnChildren(mListView);
                    sclAll.scrollTo(0, 0);
                    mListView.setVisibility(View.VISIBLE);
                    isShowLastChat = true;
                }
                break;
            case R.id.rl_groups:
                if (isShowLastChat) {
                    isShowLastChat = false;
                    ivLateChat.animate().rotation(0).setDuration(60).start();
                    mListView.setVisibility(View.GONE);
                }
                if (isShowLmailList) {
                    isShowLmailList = false;
                    ivMailList.animate().rotation(0).setDuration(60).start();
                    rvSearch.setVisibility(View.GONE);
                    sl.setVisibility(View.GONE);
                }
                if (isShowGroup) {
                    AnimatorUtils.RotateUp(ivGroups);
                    forwardGroupsListView.setVisibility(View.GONE);
                    isShowGroup = false;
                } else {
                    // An empty group list still opens its section after the toast, so the header
                    // state stays consistent with the flag.
                    if (groupList.size() == 0) {
                        CustomToast.showToast("暂无群聊");
                    }
                    AnimatorUtils.RotateDown(ivGroups);
                    forwardGroupsListView.setVisibility(View.VISIBLE);
                    setListViewHeightBasedOnChildren(forwardGroupsListView);
                    sclAll.scrollTo(0, 0);
                    isShowGroup = true;
                }
                break;
        }
    }

    /**
     * Called by the adapter when the search list scrolls to its end. Example: with searchLastPage
     * 3, calls at page 1 and 2 request pages 2 and 3; at page 3 loadMoreEnd(false) ends paging and
     * keeps the footer visible with its end tip.
     */
    @Override
    public void onLoadMoreRequested() {
        if (searchIndext >= searchLastPage) {
            expertListAdapter.loadMoreEnd(false);
        } else {
            searchIndext++;
            // Uses the same empty first two arguments and page size 20 as the first search
            // request, so pages line up.
            mvpPresenter.getSearch("", "", searchText, searchIndext, 20);
        }
    }

    private void initSearchAdapter() {
        data = new ArrayList<>();
        // The adapter is given data itself; later code adds to and clears this list and then
        // notifies, never swapping it.
        expertListAdapter = new MAddContactsExpertListAdapter(R.layout.m_item_expert_search_top_forward, data);
        rvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        rvSearch.setHasFixedSize(true);
        rvSearch.setAdapter(expertListAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // End tip shown in the load-more footer once loadMoreEnd(false) is called.
        customLoadMoreView.setEndTips("我是有底线的");
        expertListAdapter.setLoadMoreView(customLoadMoreView);
        expertListAdapter.setEnableLoadMore(true);
        // Load more is attached to rvSearch, so the adapter calls onLoadMoreRequested as the last
        // row comes into view.
        expertListAdapter.setOnLoadMoreListener(this, rvSearch);
        searchView.setEditHintText("请输入人员名称");
        // Tapping the search view starts a fresh search only for non-empty text: paging resets to
        // page 1, old rows are cleared, results show, recent and group sections close, and the
        // tree section is marked open with its arrow turned. sl stays as it is until setSearch
        // hides it.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText = searchView.getEditText();
                if (!TextUtils.isEmpty(searchText)) {
                    searchIndext = 1;
                    searchLastPage = 1;
                    data.clear();
                    searchSelet.clear();
                    expertListAdapter.notifyDataSetChanged();
                    rvSearch.setVisibility(View.VISIBLE);
                    if (isShowLastChat) {
                        ivLateChat.animate().rotation(0).setDuration(60).start();
                        mListView.setVisibility(View.GONE);
                        isShowLastChat = false;
                    }
                    if (isShowGroup) {
                        ivGroups.animate().rotation(0).setDuration(60).start();
                        forwardGroupsListView.setVisibility(View.GONE);
                        isShowGroup = false;
                    }
                    AnimatorUtils.RotateDown(ivMailList);
                    isShowLmailList = true;
                    // First page, 20 rows; setSearch receives the reply and searchText is kept for
                    // later pages.
                    mvpPresenter.getSearch("", "", searchText, searchIndext, 20);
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
                if (TextUtils.isEmpty(s.toString())) {
                    searchText = "";
                    searchIndext = 1;
                    data.clear();
                    searchSelet.clear();
                    rvSearch.setVisibility(View.GONE);
                    expertListAdapter.notifyDataSetChanged();
                    emptyView.setVisibility(View.GONE);
                    sl.setVisibility(View.VISIBLE);
                }
            }
        });

        expertListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example of normalisation: id "a1-b2" becomes "test_a1_b2" when Constants.TYPE is
                // neither 1 nor 2, and "a1_b2" when it is 1 or 2. The prefix is added before the
                // replacement and contains no hyphen, so the order of the two steps does not
                // change the result.
                String targetId = data.get(position).getId();
                String title = data.get(position).getName();
                if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                    targetId = "test_" + targetId;
                }
                targetId = targetId.replace("-", "_");
                //判断是否转发新闻
                if (TextUtils.isEmpty(typeNews)) {
                    // TextUtils.isEmpty treats a null typeNews as empty, so without the "news"
                    // extra the held IM message is forwarded; the final false marks a one-to-one
                    // target.
                    DialogCreator.createForwardNimMsg(ForwardMsgActivity.this, mWidth, ContextApplicationLike.forwardNimMsg, title, targetId, false);
                } else {
                    // The attachment is rebuilt on every tap from the extras read in initView;
                    // isPromote and newsId fall back to "0" and "" when absent.
                    NewsAttachment newsAttachment = new NewsAttachment();
                    newsAttachment.setContents(contentsNews);
                    newsAttachment.setHeadPic(headPicNews);
                    newsAttachment.setNewsTitle(titleNews);
                    newsAttachment.setNewsUrl(newsUrlNews);
                    newsAttachment.setPublisher(newsPublisher);
                    newsAttachment.setIsPromote(isPromote);
                    newsAttachment.setNewsId(newsId);
                    PLog.d("转发新闻：：：" + newsAttachment.toString());
                    DialogCreator.createForwardMsgNews(ForwardMsgActivity.this, mWidth, newsAttachment, title, targetId, false);
                }
            }
        });
        //最近联系人列表
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recent-contact ids are used unchanged, with no prefix or hyphen replacement; the
                // title comes from UserInfoHelper and the team flag from the conversation's
                // session type.
                String targetId = forwardList.get(position).getContactId();
                RecentContact loadedRecent = forwardList.get(position);
                if (TextUtils.isEmpty(typeNews)) {
                    DialogCreator.createForwardNimMsg(ForwardMsgActivity.this, mWidth, ContextApplicationLike.forwardNimMsg,
                            UserInfoHelper.getUserTitleName(loadedRecent.getContactId(), loadedRecent.getSessionType()), targetId
                            , loadedRecent.getSessionType() == SessionTypeEnum.Team);
                } else {
                    NewsAttachment newsAttachment = new NewsAttachment();
                    newsAttachment.setContents(contentsNews);
                    newsAttachment.setHeadPic(headPicNews);
                    newsAttachment.setNewsTitle(titleNews);
                    newsAttachment.setNewsUrl(newsUrlNews);
                    newsAttachment.setPublisher(newsPublisher);
                    newsAttachment.setIsPromote(isPromote);
                    newsAttachment.setNewsId(newsId);
                    PLog.e(newsAttachment.toString());
                    PLog.e("targetId:::" + targetId);
                    PLog.e("loadedRecent.getContactId():::" + loadedRecent.getContactId());
                    PLog.e("loadedRecent.getSessionType():::" + loadedRecent.getSessionType());
                    DialogCreator.createForwardMsgNews(ForwardMsgActivity.this, mWidth, newsAttachment,
                            UserInfoHelper.getUserTitleName(loadedRecent.getContactId(), loadedRecent.getSessionType()), targetId,
                            loadedRecent.getSessionType() == SessionTypeEnum.Team);
                }
            }
        });
        //群聊列表
        forwardGroupsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Team targets use the team id and name as they are, with the team flag set to
                // true on both paths.
                Team team = groupList.get(position);
                String targetId = team.getId();
                //判断是否转发新闻
                if (TextUtils.isEmpty(typeNews)) {
                    DialogCreator.createForwardNimMsg(ForwardMsgActivity.this, mWidth, ContextApplicationLike.forwardNimMsg, team.getName(), targetId, true);
                } else {
                    NewsAttachment newsAttachment = new NewsAttachment();
                    newsAttachment.setContents(contentsNews);
                    newsAttachment.setHeadPic(headPicNews);
                    newsAttachment.setNewsTitle(titleNews);
                    newsAttachment.setNewsUrl(newsUrlNews);
                    newsAttachment.setPublisher(newsPublisher);
                    newsAttachment.setIsPromote(isPromote);
                    newsAttachment.setNewsId(newsId);
                    PLog.d("转发新闻：：：" + newsAttachment.toString());
                    DialogCreator.createForwardMsgNews(ForwardMsgActivity.this, mWidth, newsAttachment, team.getName(), targetId, true);
                }
            }
        });
    }

    /**
     * Builds the tree adapter with one binder per node class; person rows (FNameNode) use
     * ForwardFNameViewBinder. The anonymous subclass routes taps: person rows forward, other rows
     * expand or collapse.
     */
    private void initRecycleView() {
        adapter = new MTreeViewAdapter(list, Arrays.asList(
                //绑定默认的树节点View与相应的Model
                new MRootViewBinder(),
                new MBranchViewBinder(),
                new MLeafViewBinder(),
                new MOrganizationViewBinder(),
                new MDepartmentViewBinder(),
                new ForwardFNameViewBinder()
        )) {
            @Override
            public void toggleClick(XTreeViewBinder.ViewHolder viewHolder, View view, boolean isToggle, XTreeNode treeNode) {
                // Opening a node goes through addNewNode, which either requests its children or
                // toggles children already present; closing toggles the last clicked node and
                // refreshes the whole list.
                if (isToggle) {
                    PLog.d("sample", " toggleClick isOpen ");
                    addNewNode(treeNode, 1);
                } else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(ForwardMsgActivity.this.list);
                }
            }

            @Override
            public void toggled(XTreeViewBinder.ViewHolder viewHolder, View view, boolean isToggle, XTreeNode treeNode) {
                // Arrow at 0° means expanded and 270° collapsed, the same convention as the header
                // arrow ivParentNode.
                View ivNode = viewHolder.findViewById(R.id.ivNode);//箭头
                if (isToggle)//展开
                {
                    ivNode.setRotation(0);//向上的箭头
                } else//收起
                {
                    ivNode.setRotation(270);//向下的箭头
                }
            }

            @Override
            public void checked(XTreeViewBinder.ViewHolder viewHolder, View view, boolean isView, XTreeNode treeNode) {

            }

            @Override
            public void itemClick(XTreeViewBinder.ViewHolder viewHolder, View view, boolean isView, XTreeNode treeNode) {
                // FNameNode rows are people and forward on tap; every other row behaves like
                // toggleClick, with isView as the open flag.
                XLayoutItem item = treeNode.getValue();
                if (item instanceof FNameNode) {
                    FNameNode fNameNode = (FNameNode) item;
                    String targetId = fNameNode.getId();
                    String title = fNameNode.getName();
                    // Same normalisation as search results, so the same person gets the same
                    // target id from either path.
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        targetId = "test_" + targetId;
                    }
                    targetId = targetId.replace("-", "_");
                    //判断是否转发新闻
                    if (TextUtils.isEmpty(typeNews)) {
                        DialogCreator.createForwardNimMsg(ForwardMsgActivity.this, mWidth, ContextApplicationLike.forwardNimMsg, title, targetId, false);
                    } else {
                        NewsAttachment newsAttachment = new NewsAttachment();
                        newsAttachment.setContents(contentsNews);
                        newsAttachment.setHeadPic(headPicNews);
                        newsAttachment.setNewsTitle(titleNews);
                        newsAttachment.setNewsUrl(newsUrlNews);
                        newsAttachment.setPublisher(newsPublisher);
                        newsAttachment.setIsPromote(isPromote);
                        newsAttachment.setNewsId(newsId);
                        PLog.d("转发新闻：：：" + newsAttachment.toString());
                        DialogCreator.createForwardMsgNews(ForwardMsgActivity.this, mWidth, newsAttachment, title, targetId, false);
                    }
                } else//点击其余的
                {
                    if (isView)//展开
                    {
                        addNewNode(treeNode, 1);
                    } else//收起
                    {
                        adapter.lastToggleClickToggle();
                        adapter.notifyData(ForwardMsgActivity.this.list);
                    }
                }
            }


        };
        rvAddExpert.setLayoutManager(new LinearLayoutManager(mContext));
        rvAddExpert.setAdapter(adapter);
    }


    /**
     * 动态添加节点：已有下级节点时只切换展开状态，否则请求下级数据
     */
    private void addNewNode(final XTreeNode treeNode, int scope) {
        // Whether children are already loaded is judged by their classes, which differ per parent
        // class: root counts branch or organization children; branch counts leaf, organization or
        // person; leaf counts organization or person; organization counts department or person;
        // department counts person only. For any other value class both strings stay empty and
        // isLoaded stays false, so a request with empty strings is sent.
        Object o = treeNode.getValue();
        List childNodes = treeNode.getChildNodes();
        String abbreviate = "";
        String courtId = "";
        boolean isLoaded = false;
        if (o instanceof MRootNode)//法院
        {
            MRootNode rootNode = (MRootNode) o;
            courtId = rootNode.getCourtId();
            abbreviate = rootNode.getAbbreviate();
            for (int i = 0; i < childNodes.size(); i++) {
                XTreeNode item = (XTreeNode) childNodes.get(i);
                if (item.getValue() instanceof MBranchNode || item.getValue() instanceof MOrganizationNode) {
                    PLog.d("sample", " item instanceof MRootNode ");
                    isLoaded = true;
                    break;
                }
            }
            PLog.d("sample", " item instanceof MRootNode ");

        } else if (o instanceof MBranchNode)//法庭
        {
            MBranchNode branchNode = (MBranchNode) o;
            courtId = branchNode.getCourtId();
            abbreviate = branchNode.getAbbreviate();
            for (int i = 0; i < childNodes.size(); i++) {
                XTreeNode item = (XTreeNode) childNodes.get(i);
                if (item.getValue() instanceof MLeafNode || item.getValue() instanceof MOrganizationNode || item.getValue() instanceof FNameNode) {
                    isLoaded = true;
                    break;
                }
            }

        } else if (o instanceof MLeafNode)//庭室
        {
            MLeafNode leafNode = (MLeafNode) o;
            courtId = leafNode.getCourtId();
            abbreviate = leafNode.getAbbreviate();
            for (int i = 0; i < childNodes.size(); i++) {
                XTreeNode item = (XTreeNode) childNodes.get(i);
                if (item.getValue() instanceof MOrganizationNode || item.getValue() instanceof FNameNode) {
                    isLoaded = true;
                    break;
                }
            }

        } else if (o instanceof MOrganizationNode)//机构
        {
            MOrganizationNode organizationNode = (MOrganizationNode) o;
            courtId = organizationNode.getCourtId();
            abbreviate = organizationNode.getAbbreviate();
            for (int i = 0; i < childNodes.size(); i++) {
                XTreeNode item = (XTreeNode) childNodes.get(i);
                if (item.getValue() instanceof MDepartmentNode || item.getValue() instanceof FNameNode) {
                    isLoaded = true;
                    break;
                }
            }

        } else if (o instanceof MDepartmentNode)//科室
        {
            MDepartmentNode departmentNode = (MDepartmentNode) o;
            courtId = departmentNode.getCourtId();
            abbreviate = departmentNode.getAbbreviate();
            for (int i = 0; i < childNodes.size(); i++) {
                XTreeNode item = (XTreeNode) childNodes.get(i);
                if (item.getValue() instanceof FNameNode) {
                    isLoaded = true;
                    break;
                }
            }
        }
        // courtId is the row's code and abbreviate its type as text (both set in setList), so
        // getList asks for the rows below this one; setList then adds them as children of treeNode
        // and expands it.
        if (!isLoaded) {
            mvpPresenter.getList(courtId, abbreviate, treeNode);
        } else {
            adapter.lastToggleClickToggle();
        }
    }

    /**
     * The first item decides how the whole batch is shown. Its type selects the mapping and its
     * grade string selects the node class, so every item in one response is assumed to share them.
     * A null parentNode means top-level rows added to list. Otherwise the rows become children of
     * parentNode, and lastToggleClickToggle expands that node before the refresh.
     */
    @Override
    public void setList(List<ExcueMFContactsBean.DataBean> data, XTreeNode parentNode) {
        // No rows: only a toast is shown, and a tapped parent stays collapsed because
        // lastToggleClickToggle is not called.
        if (data == null || data.size() == 0) {
            CustomToast.showToastMultipleClicks("没有数据");
        } else {
            // Only the first item's type is read; types other than 1, 2 and 3 add nothing and
            // trigger no refresh.
            int itemType = data.get(0).getType();
            String courtGrade = data.get(0).getGrade();
            if (itemType == 1) {
                int grade = -1;
                // courtGrade must be non-null here, since a switch on a null String throws
                // NullPointerException; values other than "0"–"3" leave grade at -1, which matches
                // no case below, so nothing is added.
                switch (courtGrade) {
                    case "0":
                        grade = 0;
                        break;
                    case "1":
                        grade = 1;
                        break;
                    case "2":
                        grade = 2;
                        break;
                    case "3":
                        grade = 3;
                        break;
                }
                // For type 1 the grade picks the node class: "0" root, "1" branch, "2" leaf, "3"
                // organization. Example: first item type 1, grade "2", so every item in the reply
                // becomes an MLeafNode.
                switch (grade) {
                    case 0:
                        for (ExcueMFContactsBean.DataBean item :
                                data) {
                            MRootNode itemMLayoutItem = new MRootNode(item.getName());
                            itemMLayoutItem.setCourtGrade(item.getGrade());
                            // Code and type are stored as courtId and abbreviate because
                            // addNewNode sends exactly these two back to getList when this row is
                            // expanded.
                            itemMLayoutItem.setCourtId(item.getCode());
                            itemMLayoutItem.setAbbreviate(item.getType() + "");
                            itemMLayoutItem.setCount(item.getTotal() + "");
                            itemMLayoutItem.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode itemMtree = new XTreeNode(itemMLayoutItem);
                            if (parentNode == null) {
                                list.add(itemMtree);
                            } else {
                                parentNode.addChild(itemMtree);
                            }
                        }
                        if (parentNode == null)
                            adapter.notifyData(list);
                        else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 1:
                        for (ExcueMFContactsBean.DataBean item :
                                data) {
                            MBranchNode itemMLayoutItem = new MBranchNode(item.getName());
                            itemMLayoutItem.setCourtGrade(item.getGrade());
                            itemMLayoutItem.setAbbreviate(item.getType() + "");
                            // Every node class receives the same fields, so addNewNode can read
                            // courtId and abbreviate from any of them.
                            itemMLayoutItem.setCourtId(item.getCode());
                            itemMLayoutItem.setCount(item.getTotal() + "");
                            itemMLayoutItem.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode itemMtree = new XTreeNode(itemMLayoutItem);
                            if (parentNode == null)
                                list.add(itemMtree);
                            else
                                parentNode.addChild(itemMtree);

                        }
                        if (parentNode == null)
                            adapter.notifyData(list);
                        else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 2:
                        for (ExcueMFContactsBean.DataBean item :
                                data) {
                            MLeafNode itemMLayoutItem = new MLeafNode(item.getName());
                            itemMLayoutItem.setCourtGrade(item.getGrade());
                            itemMLayoutItem.setAbbreviate(item.getType() + "");
                            itemMLayoutItem.setCourtId(item.getCode());
                            itemMLayoutItem.setCount(item.getTotal() + "");
                            itemMLayoutItem.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode itemMtree = new XTreeNode(itemMLayoutItem);
                            if (parentNode == null)
                                list.add(itemMtree);
                            else
                                parentNode.addChild(itemMtree);

                        }
                        if (parentNode == null)
                            adapter.notifyData(list);
                        else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 3:
                        for (ExcueMFContactsBean.DataBean item :
                                data) {
                            MOrganizationNode itemMLayoutItem = new MOrganizationNode(item.getName());
                            itemMLayoutItem.setCourtGrade(item.getGrade());
                            itemMLayoutItem.setAbbreviate(item.getType() + "");
                            itemMLayoutItem.setCourtId(item.getCode());
                            itemMLayoutItem.setCount(item.getTotal() + "");
                            itemMLayoutItem.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode itemMtree = new XTreeNode(itemMLayoutItem);
                            if (parentNode == null)
                                list.add(itemMtree);
                            else
                                parentNode.addChild(itemMtree);

                        }
                        if (parentNode == null)
                            adapter.notifyData(list);
                        else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                }
            } else if (itemType == 2) {
                int grade = -1;
                switch (courtGrade) {
                    case "0":
                        grade = 0;
                        break;
                    case "1":
                        grade = 1;
                        break;
                    case "2":
                        grade = 2;
                        break;
                    case "3":
                        grade = 3;
                        break;
                }
                // For type 2 the mapping moves down one level: "0" branch, "1" leaf, and "2" or
                // "3" organization.
                switch (grade) {
                    case 0:
                        for (ExcueMFContactsBean.DataBean item :
                                data) {
                            MBranchNode itemMLayoutItem = new MBranchNode(item.getName());
                            itemMLayoutItem.setCourtGrade(item.getGrade());
                            itemMLayoutItem.setAbbreviate(item.getType() + "");
                            itemMLayoutItem.setCourtId(item.getCode());
                            itemMLayoutItem.setCount(item.getTotal() + "");
                            itemMLayoutItem.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode itemMtree = new XTreeNode(itemMLayoutItem);
                            if (parentNode == null)
                                list.add(itemMtree);
                            else
                                parentNode.addChild(itemMtree);

                        }
                        if (parentNode == null)
                            adapter.notifyData(list);
                        else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 1:
                        for (ExcueMFContactsBean.DataBean item :
                                data) {
                            MLeafNode itemMLayoutItem = new MLeafNode(item.getName());
                            itemMLayoutItem.setCourtGrade(item.getGrade());
                            itemMLayoutItem.setAbbreviate(item.getType() + "");
                            itemMLayoutItem.setCourtId(item.getCode());
                            itemMLayoutItem.setCount(item.getTotal() + "");
                            itemMLayoutItem.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode itemMtree = new XTreeNode(itemMLayoutItem);
                            if (parentNode == null)
                                list.add(itemMtree);
                            else
                                parentNode.addChild(itemMtree);

                        }
                        if (parentNode == null)
                            adapter.notifyData(list);
                        else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                    case 2:
                    case 3:
                        for (ExcueMFContactsBean.DataBean item :
                                data) {
                            MOrganizationNode itemMLayoutItem = new MOrganizationNode(item.getName());
                            itemMLayoutItem.setCourtGrade(item.getGrade());
                            itemMLayoutItem.setAbbreviate(item.getType() + "");
                            itemMLayoutItem.setCourtId(item.getCode());
                            itemMLayoutItem.setCount(item.getTotal() + "");
                            itemMLayoutItem.setOnlineCount(item.getOnlineCount() + "");
                            XTreeNode itemMtree = new XTreeNode(itemMLayoutItem);
                            if (parentNode == null)
                                list.add(itemMtree);
                            else
                                parentNode.addChild(itemMtree);

                        }
                        if (parentNode == null)
                            adapter.notifyData(list);
                        else {
                            adapter.lastToggleClickToggle();
                            adapter.notifyData(list);
                        }
                        break;
                }
            } else if (itemType == 3) {
                // Type 3 rows are people whatever their grade; the raw code is stored as the id,
                // and normalisation is applied only for the comparison and when forwarding.
                for (ExcueMFContactsBean.DataBean item :
                        data) {
                    FNameNode itemMLayoutItem = new FNameNode(item.getName());
                    itemMLayoutItem.setCourtGrade(item.getGrade());
                    itemMLayoutItem.setAbbreviate(item.getType() + "");
                    itemMLayoutItem.setCourtId(item.getCode());
                    itemMLayoutItem.setOnline(item.isOnline());
                    itemMLayoutItem.setId(item.getCode());
                    // With SELECT_PEOPLE_TYPE "0" the row takes its common-user flag from the
                    // reply; the match below can still set it to true.
                    if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                        itemMLayoutItem.setOther(true);
                        itemMLayoutItem.setCommonUser(item.isCommonUser());
                    }
                    String targetId = item.getCode();
                    // mMemberSelectList always holds at least the own id after initView, so this
                    // check passes in every path shown. Example: code "u-7" with Constants.TYPE 2
                    // gives "u_7"; if setMyCommonUserList stored "u_7", the row is marked common
                    // and already selected.
                    if (mMemberSelectList.size() > 0) {
                        if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                            targetId = "test_" + targetId;
                        }
                        targetId = targetId.replace("-", "_");
                        for (String checkId :
                                mMemberSelectList) {
                            if (targetId.equals(checkId)) {
                                itemMLayoutItem.setCommonUser(true);//常用联系人
                                itemMLayoutItem.setOtherHaveselect(true);
                                break;
                            }
                        }
                    }

                    XTreeNode itemMtree = new XTreeNode(itemMLayoutItem);
                    if (parentNode == null)
                        list.add(itemMtree);
                    else
                        parentNode.addChild(itemMtree);

                }

                // People rows take the same refresh path as the other node classes, and with a
                // parent the tapped node is expanded first.
                if (parentNode == null)
                    adapter.notifyData(list);
                else {
                    adapter.lastToggleClickToggle();
                    adapter.notifyData(list);
                }
            }
        }

    }

    @Override
    public void setFirstList(List<ExcueMFContactsBean.DataBean> data) {
        // A null reply shows a toast; an empty list passes this check and then does nothing,
        // without a toast.
        if (data == null) {
            CustomToast.showToastMultipleClicks("没有数据");
            return;
        }

        // The non-short-circuit & evaluates both sides, which is only reached with non-null data.
        if (((data != null) & (data.size() > 0))) {
            courtName = data.get(0).getName();
            tvParentName.setText(courtName);
            // Header text from the first entry; for example onlineCount 5 and total 40 show
            // "在线5/40".
            tvOnline.setText("在线" + data.get(0).getOnlineCount() + "/" + data.get(0).getTotal());
            courtcode = data.get(0).getCode();
            type = data.get(0).getType();
            ivParentNode.setRotation(0);
            isExpande = true;
            // The first entry's code and type fetch the rows below it as top-level tree rows (null
            // parent).
            mvpPresenter.getList(courtcode, type + "", null);

        }
    }

    @Override
    public void setPersonnelSearch(ExcueMSearchExpertBean.DataBean data) {

    }

    @Override
    public void setSearch(ExcueMSearchExpertBeans.DataBean data) {
        // sl is hidden on every reply, even an empty one, so the search list or the empty view
        // takes its place.
        sl.setVisibility(View.GONE);
        // Page count is refreshed on each reply and read by onLoadMoreRequested to stop paging.
        searchLastPage = data.getPages();
        // An empty page, first or later, ends paging with the footer hidden and shows the empty
        // view; rows already in data stay.
        if (data.getRecords() == null || data.getRecords().size() <= 0) {
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreEnd(true);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        // On page 1 rows are marked, appended and then disableLoadMoreIfNotFullPage turns load
        // more off when they do not fill rvSearch, so a short list does not trigger
        // onLoadMoreRequested.
        if (searchIndext == 1) {
            for (ExcueMSearchExpertBeans.DataBean.RecordsBean item :
                    data.getRecords()) {
                // Marking works as in setList's person branch: "other" when SELECT_PEOPLE_TYPE is
                // "0", and common plus already selected when the normalised id is in
                // mMemberSelectList.
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    item.setOther(true);
                }
                String targetId = item.getId();
                if (mMemberSelectList.size() > 0) {
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        targetId = "test_" + targetId;
                    }
                    targetId = targetId.replace("-", "_");
                    for (String checkId :
                            mMemberSelectList) {
                        PLog.d("sample", " targetId= " + targetId + "==" + checkId);
                        if (targetId.equals(checkId)) {
                            item.setCommonUser(true);//常用联系人
                            item.setOtherHaveselect(true);
                            break;
                        }
                    }
                }
            }
            this.data.addAll(data.getRecords());
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.disableLoadMoreIfNotFullPage(rvSearch);
            emptyView.setVisibility(View.GONE);
        } else {
            // Later pages are marked the same way and appended; loadMoreComplete lets the adapter
            // request the next page on the next scroll to the end.
            for (ExcueMSearchExpertBeans.DataBean.RecordsBean item :
                    data.getRecords()) {
                if ("0".equalsIgnoreCase(ContextApplicationLike.SELECT_PEOPLE_TYPE)) {
                    item.setOther(true);
                }
                String targetId = item.getId();
                if (mMemberSelectList.size() > 0) {
                    if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                        targetId = "test_" + targetId;
                    }
                    targetId = targetId.replace("-", "_");
                    for (String checkId :
                            mMemberSelectList) {
                        PLog.d("sample", " targetId= " + targetId + "==" + checkId);
                        if (targetId.equals(checkId)) {
                            item.setCommonUser(true);//常用联系人
                            item.setOtherHaveselect(true);
                            break;
                        }
                    }
                }
            }

            this.data.addAll(data.getRecords());
            expertListAdapter.notifyDataSetChanged();
            expertListAdapter.loadMoreComplete();
        }
    }

    /**
     * Replaces the whole list with normalised ids; the own ids are added again because clear
     * removed those added in initView. Rows already built are not re-marked, only rows made by
     * later setList or setSearch replies. data must be non-null for the loop.
     */
    @Override
    public void setMyCommonUserList(List<String> data) {
        mMemberSelectList.clear();
        for (String item :
                data) {
            if (Constants.TYPE != 1 && Constants.TYPE != 2) {
                item = "test_" + item;
            }
            item = item.replace("-", "_");
            mMemberSelectList.add(item);
        }
        if (Constants.TYPE != 1 && Constants.TYPE != 2)
            mMemberSelectList.add("test_" + userId);
        mMemberSelectList.add(userId);
    }

    /**
     * Header tap shows or hides the tree only. When expanding with no tree rows, for example after
     * an empty setFirstList reply, it requests top-level rows with "0" for both code and type.
     */
    @OnClick(R.id.llParent)
    public void onViewClicked() {
        if (isExpande)//向下折叠
        {
            isExpande = false;
            ivParentNode.setRotation(270);
            rvAddExpert.setVisibility(View.GONE);
        } else {
            ivParentNode.setRotation(0);
            isExpande = true;
            rvAddExpert.setVisibility(View.VISIBLE);
            if (list.size() == 0)
                mvpPresenter.getList("0", 0 + "", null);
        }
    }

    /**
     * Builds the presenter with this activity as its AddTopContactView.
     */
    @Override
    protected AddTopContactsPresent createPresenter() {
        return new AddTopContactsPresent(this);
    }
}
