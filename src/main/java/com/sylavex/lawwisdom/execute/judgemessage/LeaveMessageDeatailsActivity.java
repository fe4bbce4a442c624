/*
 * Shows one case's message threads as a paged list and lets the user reply to a thread. The case
 * keys come from intent extras and go into each list request. Each success callback turns the
 * server's threads into rows in messageNewBeans, the list the adapter draws from, and pageIndex
 * and lastPage drive load-more. Row clicks toggle a selection that is kept in idList and toIdList,
 * expand a thread, or open a reply popup. A reply posts JSON, then on success clears the selection
 * and reloads from page 1.
 */
package com.sylavex.lawwisdom.execute.judgemessage;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.clue.adapter.CluesDatailsAdapter;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.judgemessage.adapter.NewLeaveMessageDetailsAdapter;
import com.sylavex.lawwisdom.execute.judgemessage.bean.AddMessageDetailEvent;
import com.sylavex.lawwisdom.execute.judgemessage.bean.AdjustAddMessageBean;
import com.sylavex.lawwisdom.execute.judgemessage.bean.ExecuteLeaveMessageBean;
import com.sylavex.lawwisdom.execute.judgemessage.bean.ExecuteMessageDetailsNewBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.view.ParentRecyclerView;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The adapter calls onLoadMoreRequested when the list is scrolled to its end, which drives paging.
 */
public class LeaveMessageDeatailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_reply)
    ParentRecyclerView rcvReply;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private Unbinder bind;
    private Context mContent;
    private CluesDatailsAdapter checkIngAdapter;
    private NewLeaveMessageDetailsAdapter newLeaveMessageAdapter;
    /**
     * pageIndex is the 1-based page last asked for; each request asks for 10 threads.
     */
    int pageIndex = 1, pageSize = 10;
    private String num;
    /**
     * Both values are read from the intent and sent in every list request; a missing extra stays
     * null and is concatenated into the URL as the text "null".
     */
    String ajbs, ah;

    /**
     * Total page count last reported by the server, checked before any further page is fetched.
     */
    int lastPage;
    /**
     * The adapter is given this same list instance, so rows change by mutating it and notifying,
     * never by replacing it.
     */
    List<ExecuteMessageDetailsNewBean> messageNewBeans = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_leave_message_datails);
        bind = ButterKnife.bind(this);
        mContent = LeaveMessageDeatailsActivity.this;

        topview.setFinishActivity(this);
        if (getIntent().hasExtra("ajbs")) {
            ajbs = getIntent().getStringExtra("ajbs");
        }
        if (getIntent().hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
            tvAh.setText(ah);
        }
        if (getIntent().hasExtra("num")) {
            num = getIntent().getStringExtra("num");
            // This text is overwritten with the replied count after every successful load.
            tvNumber.setText(num);
        }
        initAdapter();
    }

    private void initAdapter() {
        // orientation 1 = vertical
        TableLinearLayoutManager linearLayoutManager = new TableLinearLayoutManager(mContent, 1, false);
        rcvReply.setLayoutManager(linearLayoutManager);
        newLeaveMessageAdapter = new NewLeaveMessageDetailsAdapter(mContent, R.layout.item_reply_message_details, messageNewBeans);
        rcvReply.setAdapter(newLeaveMessageAdapter);
        CustomLoadMoreView2 loadMoreView2 = new CustomLoadMoreView2();
        // End text shown once load-more reports there are no more pages.
        loadMoreView2.setEndTips("我是有底线的");
        newLeaveMessageAdapter.setLoadMoreView(loadMoreView2);

        newLeaveMessageAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter watch its scrolling to trigger load-more.
        newLeaveMessageAdapter.setOnLoadMoreListener(this, rcvReply);

        newLeaveMessageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_select:
                        // select holds the state before the toggle, so true below means the row is
                        // being deselected.
                        boolean select = messageNewBeans.get(position).isSelect();
                        messageNewBeans.get(position).setSelect(!select);
                        newLeaveMessageAdapter.notifyDataSetChanged();
                        if (select) {
                            // The iterator allows removal during the loop and drops every entry
                            // equal to the thread's first record id.
                            if (idList != null) {
                                Iterator<String> it = idList.iterator();
                                while (it.hasNext()) {
                                    String id = it.next();
                                    if (messageNewBeans.get(position).getRecords().get(0).getId().equals(id)) {
                                        it.remove();
                                    }
                                }
                            }
                            if (toIdList != null) {
                                // Only the first matching creator id is removed, then the return
                                // leaves the handler, so the log below is skipped on this path.
                                for (int i = 0; i < toIdList.size(); i++) {
                                    if (messageNewBeans.get(position).getRecords().get(0).getCreatorId().equals(toIdList.get(i))) {
                                        toIdList.remove(i);
                                        return;
                                    }
                                }
                            }
                        } else {
                            // Id and creator id are appended together; selecting two threads by
                            // the same creator adds that creator id twice, and deselecting one
                            // removes one copy.
                            idList.add(messageNewBeans.get(position).getRecords().get(0).getId());
                            toIdList.add(messageNewBeans.get(position).getRecords().get(0).getCreatorId());
                        }
                        PLog.d("----id::" + idList.toString() + "---toIdList" + toIdList);
                        break;
                    case R.id.tv_message_again:
                    case R.id.tv_message_again2:
                        // The reply targets the first record of the row, which is the first
                        // comment of the thread.
                        show(messageNewBeans.get(position).getRecords().get(0).getId(), messageNewBeans.get(position).getRecords().get(0).getCreator(), messageNewBeans.get(position).getRecords().get(0).getCreatorId());
                        Utils.um(mContent, "回复当事人留言");
                        break;
                    case R.id.tv_history_list_close:
                        // Flips the row's show flag and redraws; what the flag displays is up to
                        // the adapter.
                        messageNewBeans.get(position).setShow(!messageNewBeans.get(position).isShow());
                        newLeaveMessageAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
        initData();
    }

    private void initData() {
        // Page 1 makes the success handler clear the list instead of appending.
        pageIndex = 1;
        //网络请求列表
        getCluesList(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // With lastPage 3 and pageIndex 3, load-more ends and keeps its end view; with pageIndex 2
        // it fetches page 3.
        if (pageIndex >= lastPage) {
            newLeaveMessageAdapter.loadMoreEnd(false);
        } else {
            // The field is raised before the request; onFail lowers it again so the same page is
            // retried.
            pageIndex++;
            getCluesList(pageIndex, pageSize);
        }
    }

    /**
     * The parameters shadow the fields; the callback reads the field through the outer this, which
     * matches because every caller passes the field.
     */
    public void getCluesList(int pageIndex, int pageSize) {
        showDialog();
        // The query sends the case key as anjianbiaoshi, the page as current, the page size as
        // size, and ah.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETMESSAGEJUDGEDETAIL + "?" + "anjianbiaoshi=" + ajbs + "&current=" + pageIndex + "&size=" + pageSize + "&ah=" + ah, new BeanCallBack<ExecuteLeaveMessageBean>() {
            @Override
            public void onSuccess(ExecuteLeaveMessageBean messageBean) {
                disDialog();
                lastPage = Integer.valueOf(messageBean.getData().getPages());
                int n = messageBean.getData().getN();
                int m = messageBean.getData().getM();
                // With n 3 and m 5 the header shows 已回复(3/5).
                tvNumber.setText("已回复(" + n + "/" + m + ")");
                // comments is a list of threads, each a list of comment beans.
                if (messageBean.getData().getComments() != null && messageBean.getData().getComments().size() > 0) {
                    // The first page replaces all rows; later pages append to them.
                    if (LeaveMessageDeatailsActivity.this.pageIndex == 1) {
                        messageNewBeans.clear();
                        for (int i = 0; i < messageBean.getData().getComments().size(); i++) {
                            List<ExecuteLeaveMessageBean.DataBean.CommentsBean> records = new ArrayList<>();
                            ExecuteMessageDetailsNewBean execuMessageNewDetailBean = new ExecuteMessageDetailsNewBean();
                            // The full thread is kept as history, while records holds what the row
                            // shows.
                            execuMessageNewDetailBean.setRecordsHistory(messageBean.getData().getComments().get(i));
                            // A thread of 5 comments is cut to comments 0 and 4; a thread of 1 or
                            // 2 is shown whole.
                            if (messageBean.getData().getComments().get(i).size() > 2) {
                                records.clear();
                                records.add(messageBean.getData().getComments().get(i).get(0));
                                records.add(messageBean.getData().getComments().get(i).get(messageBean.getData().getComments().get(i).size() - 1));
                                execuMessageNewDetailBean.setRecords(records);
                            } else {
                                execuMessageNewDetailBean.setRecords(messageBean.getData().getComments().get(i));
                            }
                            messageNewBeans.add(execuMessageNewDetailBean);
                        }
                        // Turns off load-more when the first page does not fill the screen.
                        newLeaveMessageAdapter.disableLoadMoreIfNotFullPage(rcvReply);
                        newLeaveMessageAdapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < messageBean.getData().getComments().size(); i++) {
                            List<ExecuteLeaveMessageBean.DataBean.CommentsBean> records = new ArrayList<>();
                            ExecuteMessageDetailsNewBean execuMessageNewDetailBean = new ExecuteMessageDetailsNewBean();
                            execuMessageNewDetailBean.setRecordsHistory(messageBean.getData().getComments().get(i));
                            if (messageBean.getData().getComments().get(i).size() > 2) {
                                records.add(messageBean.getData().getComments().get(i).get(0));
                                records.add(messageBean.getData().getComments().get(i).get(messageBean.getData().getComments().get(i).size() - 1));
                                execuMessageNewDetailBean.setRecords(records);
                            } else {
                                execuMessageNewDetailBean.setRecords(messageBean.getData().getComments().get(i));
                            }
                            messageNewBeans.add(execuMessageNewDetailBean);
                        }
                        newLeaveMessageAdapter.notifyDataSetChanged();
                        // Lets the adapter ask for the next page again.
                        newLeaveMessageAdapter.loadMoreComplete();
                    }
                    emptyView.setVisibility(View.GONE);
                } else {
                    // An empty response leaves the current rows as they are and hides the
                    // load-more view.
                    newLeaveMessageAdapter.notifyDataSetChanged();
                    newLeaveMessageAdapter.loadMoreEnd(true);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // A failed first-page load only shows the error; a failed later page rolls back
                // the index and marks load-more as failed so it can be retried.
                if (LeaveMessageDeatailsActivity.this.pageIndex > 1) {
                    LeaveMessageDeatailsActivity.this.pageIndex--;
                    newLeaveMessageAdapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(error.errorMessage);
            }
        }, ExecuteLeaveMessageBean.class);
    }

    private PopupWindow popupWindow;

    //留言回复
    void show(String recordId, String name, String uids) {
        View popwindow = LayoutInflater.from(LeaveMessageDeatailsActivity.this).inflate(R.layout.popwindow_message_again, null);
        // Width is 85% of the display, e.g. 918 px on a 1080 px screen, with height fitting the
        // content.
        popupWindow = new PopupWindow(popwindow, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());//New一个空背景,点击边缘、返回键才会消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Dims the activity while the popup is open; the dismiss listener sets it back to 1.
        LawUtils.backgroundAlpha(LeaveMessageDeatailsActivity.this, 0.5f);
        EditText editText = popwindow.findViewById(R.id.et_message);
        TextView tvSure = popwindow.findViewById(R.id.tv_ok);
        TextView tvNum = popwindow.findViewById(R.id.tv_num);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Pasting 250 characters deletes positions 200 to 249; the delete fires this
                // watcher again, which then finds 200 and only updates the counter to 200/200.
                if (editable.length() > 200) {
                    editable.delete(200, editable.length());
                }
                tvNum.setText(editable.length() + "/200");
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(LeaveMessageDeatailsActivity.this, 1f);
            }
        });

        tvSure.setOnClickListener(v -> {
            // Whitespace-only input is rejected and the popup stays open.
            if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                ToastUtils.showToast("请输入内容");
                return;
            }
            // The popup closes before the request is sent; the success handler dismisses it again.
            popupWindow.dismiss();
            addMessage(editText.getText().toString().trim(), recordId, name, uids);

        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        // Waits 200 ms so the popup is showing and the field has focus before the keyboard is
        // asked for.
        AppUtils.getHandler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 200);

    }

    /**
     * Selected thread ids and creator ids from the row toggles; both are cleared after a
     * successful reply.
     */
    private List<String> idList = new ArrayList<>();
    private List<String> toIdList = new ArrayList<>();
    private String type = "0";

    //添加留言
    public void addMessage(String content, String commentId, String creatorName, String uids) {
        showDialog();
        AdjustAddMessageBean adjustAddMessageBean = new AdjustAddMessageBean();
        adjustAddMessageBean.setContent(content);
        // uids is the thread creator's id passed from the row.
        adjustAddMessageBean.setToUids(uids);
        adjustAddMessageBean.setCommentId(commentId);
        adjustAddMessageBean.setCreatorName(creatorName);
        // This call replaces the name set above, so the name sent is the logged-in user's.
        adjustAddMessageBean.setCreatorName(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        PLog.d("回复留言" + adjustAddMessageBean.toString());
        // The bean is serialized with Gson and posted as the JSON body.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXMESSAGEBACK_SAVE, new Gson().toJson(adjustAddMessageBean), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                disDialog();
                CustomToast.showToastMultipleClicks("回复成功");
                popupWindow.dismiss();
                // Notifies EventBus subscribers that a reply was added.
                EventBus.getDefault().post(new AddMessageDetailEvent());
                // Resets paging and selection, then reloads page 1, which clears and rebuilds the
                // rows.
                pageIndex = 1;
                idList.clear();
                toIdList.clear();
                type = "0";
                getCluesList(pageIndex, pageSize);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // Failure handling is left to the base activity.
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }
}
