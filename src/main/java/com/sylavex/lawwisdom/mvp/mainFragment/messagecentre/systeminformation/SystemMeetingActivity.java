/*
 * Loads system messages of one kind through the presenter into a pull-to-refresh list, page by
 * page, with a keyword search. Only one list request runs at a time: load sets loading and the
 * page asked for. The list callback or handleError clears loading and sends any first-page request
 * made meanwhile, which replaces the stale answer. Ticking works on the select flag of the loaded
 * records. Mark-read sends all ticked ids in one request, while delete sends them one by one from
 * mDeleting; both leave edit mode and reload the first page when done.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageDetailBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.bean.SystemMessageListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineSuperviseWarningActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineWarningActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.deadlinewarning.DeadLineWarningBaoQuanActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise.NewSuperviseActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.systeminformation.supervise.SuperviseActivity;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * The system messages of one kind (extra "type": "3" meeting notices, "25" supervision,
 * "33" deadline warnings), page by page, newest first, with a search by text. Tapping a message
 * marks it read and opens what it is about: the meeting (messageType 1), the supervision (4, 11,
 * 13) or the deadline list (331 preservation, 332 to-do, 333 supervised). "编辑" in the title bar
 * turns on ticking: the bar at the bottom ticks all, marks the ticked messages read or deletes
 * them.
 */
public class SystemMeetingActivity extends MvpActivity<SystemMessagePresent> implements SystemMessageView {
    /**
     * Page size asked of the server; a page with fewer records ends load more.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_system_message)
    RecyclerView rvSystemMessage;
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /** in the bottom bar: marks the ticked messages read */
    @BindView(R.id.tv_text)
    TextView tvText;
    /** right of the title: 编辑 / 完成 */
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.ll_searchView)
    LinearLayout llSearchView;
    /** the bottom bar shown while ticking */
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    /** 全选 */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.iv_all_true)
    ImageView ivAllTrue;
    /** how many are ticked */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /** in the bottom bar: deletes the ticked messages */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Unbinder bind;
    private String type;
    private String keyword = "";
    /**
     * Last page shown; it is set only when a list answer is used, so load more asks for current +
     * 1.
     */
    private int current = 1;
    private boolean editing;
    /**
     * Rows shared with the adapter; they are cleared and refilled in place, never replaced, so the
     * adapter keeps seeing the same list.
     */
    private final List<SystemMessageListBean.DataBean.RecordsBean> mList = new ArrayList<>();
    private SystemMessageAdapter mAdapter;
    /** messages still to delete in the running batch */
    private final List<String> mDeleting = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_meeting_activity);
        bind = ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        tvTitle.setText(title(type));
        tvPerson.setText("编辑");
        tvAll.setText("全选");
        tvText.setText("标为已读");
        tvBack.setText("删除");
        rlSearch.setVisibility(View.GONE);
        backIv.setOnClickListener(v -> finish());
        tvPerson.setOnClickListener(v -> setEditing(!editing));
        // One handler serves the label and both icons: when every row is ticked it unticks all,
        // otherwise it ticks all, even if some were ticked already.
        View.OnClickListener all = v -> tickAll(!allTicked());
        tvAll.setOnClickListener(all);
        ivAll.setOnClickListener(all);
        ivAllTrue.setOnClickListener(all);
        tvText.setOnClickListener(v -> readTicked());
        tvBack.setOnClickListener(v -> deleteTicked());

        searchView.setEditHintText("请输入关键字");
        searchView.setOnClickListener(v -> {
            // A null text counts as empty. The trimmed keyword is kept for later pages, so load
            // more stays within the search, and the list restarts at page 1.
            keyword = searchView.getEditText() == null ? "" : searchView.getEditText().trim();
            load(1);
        });

        mAdapter = new SystemMessageAdapter(R.layout.item_system_message, mList);
        mAdapter.setType(type);
        rvSystemMessage.setLayoutManager(new LinearLayoutManager(this));
        rvSystemMessage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (editing) {
                toggle(position);
            } else {
                open(mList.get(position));
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_select) {
                toggle(position);
            }
        });

        refreshLayout.setOnRefreshListener(layout -> load(1));
        // Asks for the page after the last one shown, not after the one on its way.
        refreshLayout.setOnLoadMoreListener(layout -> load(current + 1));
        load(1);
    }

    private static String title(String type) {
        if ("3".equals(type)) {
            return "会议通知";
        } else if ("25".equals(type)) {
            return "执行督办";
        } else if ("33".equals(type)) {
            return "期限预警";
        }
        return "系统消息";
    }

    @Override
    protected SystemMessagePresent createPresenter() {
        return new SystemMessagePresent(this);
    }

    /**
     * Only one list request runs at once. A first-page request made meanwhile is remembered in
     * queued and sent when the running one ends; a further page is dropped and its spinner
     * stopped.
     */
    private void load(int page) {
        if (loading) {
            if (page == 1) {
                queued = true;
            } else {
                refreshLayout.finishLoadMore();
            }
            return;
        }
        loading = true;
        pending = page;
        String userid = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // The first argument is true for every page after the first.
        mvpPresenter.getMessageNoticeList(page > 1, userid, type, page, PAGE_SIZE, keyword);
    }

    /** page of the request on its way */
    private int pending = 1;
    /** a list request is on its way */
    private boolean loading;
    /** a first page was asked for while a request was on its way */
    private boolean queued;

    /**
     * Ends the running request and sends the waiting first-page request, if any, returning true so
     * the caller drops the answer it holds. Example: a refresh during a page-2 request sets
     * queued; when page 2 answers, it is thrown away and page 1 is asked for.
     */
    private boolean runQueued() {
        loading = false;
        if (!queued) {
            return false;
        }
        queued = false;
        load(1);
        return true;
    }

    @Override
    public void setMessageMeetingNoticeList(SystemMessageListBean data) {
        // Spinners stop first so they also stop when the answer is dropped.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (runQueued()) {
            return;
        }
        List<SystemMessageListBean.DataBean.RecordsBean> records = data.getData().getRecords();
        // Only a first-page answer replaces the rows; later pages are appended.
        if (pending == 1) {
            mList.clear();
        }
        if (records != null) {
            mList.addAll(records);
        }
        // current follows the page actually shown, so a failed request leaves it unchanged and the
        // next load more asks for the same page again.
        current = pending;
        int pages = data.getData().getPages();
        // Load more stays on only after a full page, and only while the page count is unknown (0)
        // or not yet reached. Example: pages 3, current 2 and 20 records leave it on; current 3
        // turns it off; 15 records turn it off whatever pages says.
        refreshLayout.setEnableLoadMore(records != null && records.size() >= PAGE_SIZE && (pages == 0 || current < pages));
        mAdapter.notifyDataSetChanged();
        emptyView.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setText("暂无消息");
        updateTicked();
    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Clears loading so later requests are not blocked, and sends a waiting first-page
        // request.
        runQueued();
        super.handleError(error);
    }

    private void open(SystemMessageListBean.DataBean.RecordsBean item) {
        // The row is marked read on screen before the server answers, and setReadView does
        // nothing, so the list is not reloaded. Rows with no id are opened without marking.
        if ("0".equals(item.getIsRead()) && !TextUtils.isEmpty(item.getId())) {
            item.setIsRead("1");
            mAdapter.notifyDataSetChanged();
            mvpPresenter.getRead(item.getId(), true);
        }
        Intent intent = new Intent();
        intent.putExtra("fKey", item.getId());
        // Every target gets fKey and msgType; each case adds the id it needs under its own key.
        intent.putExtra("msgType", String.valueOf(item.getMessageType()));
        switch (item.getMessageType()) {
            case 1:
                intent.setClass(this, SystemMessageMeetingDetailActivity.class);
                intent.putExtra("id", item.getId());
                break;
            case 4:
                intent.setClass(this, SuperviseActivity.class);
                intent.putExtra("emnId", item.getSourceId());
                break;
            case 11:
            case 13:
                intent.setClass(this, NewSuperviseActivity.class);
                intent.putExtra("emnId", item.getSourceId());
                break;
            case 331:
                intent.setClass(this, DeadLineWarningBaoQuanActivity.class);
                intent.putExtra("sourceId", item.getSourceId());
                break;
            case 332:
                intent.setClass(this, DeadLineWarningActivity.class);
                intent.putExtra("sourceId", item.getSourceId());
                break;
            case 333:
                intent.setClass(this, DeadLineSuperviseWarningActivity.class);
                intent.putExtra("sourceId", item.getSourceId());
                break;
            // Unknown kinds open nothing, but a row that was unread has already been marked read
            // above.
            default:
                return;
        }
        startActivity(intent);
    }

    private void setEditing(boolean on) {
        editing = on;
        tvPerson.setText(on ? "完成" : "编辑");
        rlSearch.setVisibility(on ? View.VISIBLE : View.GONE);
        // Leaving edit mode unticks every row so no tick carries over to the next edit.
        if (!on) {
            tickAll(false);
        }
        updateTicked();
    }

    private void toggle(int position) {
        SystemMessageListBean.DataBean.RecordsBean item = mList.get(position);
        item.setSelect(!item.isSelect());
        mAdapter.notifyItemChanged(position);
        updateTicked();
    }

    private boolean allTicked() {
        if (mList.isEmpty()) {
            // An empty list never counts as all ticked, so the filled all icon stays hidden and a
            // tap ticks nothing.
            return false;
        }
        for (SystemMessageListBean.DataBean.RecordsBean r : mList) {
            if (!r.isSelect()) {
                return false;
            }
        }
        return true;
    }

    private void tickAll(boolean on) {
        for (SystemMessageListBean.DataBean.RecordsBean r : mList) {
            r.setSelect(on);
        }
        mAdapter.notifyDataSetChanged();
        updateTicked();
    }

    private List<String> tickedIds() {
        List<String> ids = new ArrayList<>();
        for (SystemMessageListBean.DataBean.RecordsBean r : mList) {
            // Rows without an id are skipped, so the count shown can be lower than the rows
            // ticked: three ticked rows, one with no id, show a count of 2.
            if (r.isSelect() && !TextUtils.isEmpty(r.getId())) {
                ids.add(r.getId());
            }
        }
        return ids;
    }

    private void updateTicked() {
        boolean all = allTicked();
        ivAll.setVisibility(all ? View.GONE : View.VISIBLE);
        ivAllTrue.setVisibility(all ? View.VISIBLE : View.GONE);
        tvTime.setText("已选" + tickedIds().size() + "条");
    }

    private void readTicked() {
        List<String> ids = tickedIds();
        if (ids.isEmpty()) {
            CustomToast.showToast("请选择消息");
            return;
        }
        // All ids go in one request, joined by commas, e.g. "a,b,c"; setallReadView then leaves
        // edit mode and reloads.
        mvpPresenter.getAllRead(TextUtils.join(",", ids));
    }

    private void deleteTicked() {
        List<String> ids = tickedIds();
        if (ids.isEmpty()) {
            CustomToast.showToast("请选择消息");
            return;
        }
        // Copies the ids and sends only the first; setDeleteView sends each next one after the
        // previous answer, so the deletes run one at a time in list order.
        mDeleting.clear();
        mDeleting.addAll(ids);
        mvpPresenter.getDelete(mDeleting.remove(0));
    }

    @Override
    public void setDeleteView(ExecuteBaseBean bean) {
        // A failed delete goes to handleError, which does not go on with the batch; the ids left
        // stay here until the next deleteTicked clears them.
        if (!mDeleting.isEmpty()) {
            mvpPresenter.getDelete(mDeleting.remove(0));
            return;
        }
        // After the last delete, leaving edit mode clears the ticks and the rows are reloaded from
        // page 1.
        setEditing(false);
        load(1);
    }

    @Override
    public void setallReadView(ExecuteBaseBean bean) {
        setEditing(false);
        load(1);
    }

    @Override
    public void setReadView(ExecuteBaseBean bean) {
    }

    @Override
    public void setUnReadView(ExecuteBaseBean bean) {
        load(1);
    }

    @Override
    public void setMessageMeetingDetailNoticeList(SystemMessageDetailBean data) {
    }

    @Override
    public void setAddHaveCheckPerson(ExecuteBaseBean bean) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }
}
