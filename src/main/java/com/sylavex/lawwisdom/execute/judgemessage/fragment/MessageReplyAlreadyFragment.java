/*
 * Shows the current user's already-replied messages as a paged, searchable list and lets the user
 * post a reply to any row. onCreateView reads the optional ah, ajbs and cbrId arguments, registers
 * with EventBus, wires the adapter, search box and click handlers, then asks the presenter for
 * page 1. The presenter answers through setLeaveMessage, which replaces or appends rows and moves
 * the load-more footer to its next state. The search, load-more, event and callback paths all
 * share pageIndex, lastPage, searchContent and list, so every new query resets pageIndex to 1
 * first. A reply runs through show, which opens a popup, and then addMessage, whose success posts
 * an AddMessageEvent that reloads this list.
 */
package com.sylavex.lawwisdom.execute.judgemessage.fragment;

import android.content.Context;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.clue.bean.NewMessageNumEvent;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.execute.judgemessage.LeaveMessageDeatailsActivity;
import com.sylavex.lawwisdom.execute.judgemessage.TableLinearLayoutManager;
import com.sylavex.lawwisdom.execute.judgemessage.adapter.NewLeaveMessageAdapter;
import com.sylavex.lawwisdom.execute.judgemessage.bean.AddMessageDetailEvent;
import com.sylavex.lawwisdom.execute.judgemessage.bean.AddMessageEvent;
import com.sylavex.lawwisdom.execute.judgemessage.bean.AdjustAddMessageBean;
import com.sylavex.lawwisdom.execute.judgemessage.bean.LeaveMessageReplyWaitBean;
import com.sylavex.lawwisdom.execute.judgemessage.p.LeaveMessagePresent;
import com.sylavex.lawwisdom.execute.judgemessage.v.LeaveMessageView;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.view.ParentRecyclerView;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 已回复
 */
public class MessageReplyAlreadyFragment extends MvpFragment<LeaveMessagePresent> implements LeaveMessageView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_reply)
    ParentRecyclerView rcvReply;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Page last requested, counted from 1. Every new query resets it to 1, and load-more raises it
     * by one until it reaches lastPage.
     */
    int pageIndex = 1;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    /**
     * Page count from the most recent response. It stays 0 until the first response arrives, so a
     * load-more before then only ends the list.
     */
    int lastPage;
    /**
     * Second copy of the rows the adapter shows, in the same order. The click handlers index into
     * it by adapter position, so it must change whenever the adapter data does.
     */
    List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> list = new ArrayList<>();
    private NewLeaveMessageAdapter newLeaveMessageAdapter;
    private String judgeId;
    private String ajbs;
    private String ah;
    private String cbrId;
    private PopupWindow popupWindow;
    private Context mContent;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private boolean isRegister = false;
    /**
     * Query used for page 1 and for every later page, so that load-more repeats the same search.
     */
    private String searchContent = "";

    public static MessageReplyAlreadyFragment newInstance() {
        return new MessageReplyAlreadyFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_wait, container, false);
        ButterKnife.bind(this, view);
        mContent = getActivity();
        Bundle bundle = getArguments();
        // When ah is passed in, it fills both the search box and searchContent, so the very first
        // request is already filtered by it.
        if (bundle != null) {
            ah = bundle.getString("ah", "");
            ajbs = bundle.getString("ajbs", "");
            cbrId = bundle.getString("cbrId", "");
            if (!TextUtils.isEmpty(ah)) {
                searchContent = ah;
                searchView.setEditText(ah);
                searchView.setSelection();
            }
        }
        // Prevents a second registration, which EventBus rejects with an exception. onDestroyView
        // clears the flag, so a recreated view registers again.
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        // Id of the logged-in user, sent with every message request from this fragment.
        judgeId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        // 1 = vertical orientation
        TableLinearLayoutManager linearLayoutManager1 = new TableLinearLayoutManager(mContent, 1, false);
        rcvReply.setLayoutManager(linearLayoutManager1);
        newLeaveMessageAdapter = new NewLeaveMessageAdapter(mContent, R.layout.item_reply_message_wait_already, list);
        rcvReply.setAdapter(newLeaveMessageAdapter);
        CustomLoadMoreView2 view1 = new CustomLoadMoreView2();
        view1.setEndTips("我是有底线的");
        newLeaveMessageAdapter.setLoadMoreView(view1);
        newLeaveMessageAdapter.setEnableLoadMore(true);
        newLeaveMessageAdapter.setOnLoadMoreListener(this, rcvReply);
        // Details opens the detail screen with the row's ajbs and ah and a count label built from
        // n and m; for example, n=2 and m=5 give "已回复(2/5)". Reply opens the input popup for that
        // row.
        newLeaveMessageAdapter.setOnItemChildClickListener((adapter, itemView, position) -> {
            switch (itemView.getId()) {
                case R.id.tv_details:
                    Intent i = new Intent(mContent, LeaveMessageDeatailsActivity.class);
                    i.putExtra("ajbs", list.get(position).getAnjianbiaoshi());
                    i.putExtra("ah", list.get(position).getAnhao());
                    i.putExtra("num", "已回复(" + list.get(position).getN() + "/" + list.get(position).getM() + ")");
                    startActivity(i);
                    break;
                case R.id.tv_huifu:
                    // The row's id, creator and creatorId pass through show into addMessage, where
                    // they become commentId, creatName and toUid.
                    show(list.get(position).getId(), list.get(position).getCreator(), list.get(position).getCreatorId());
                    break;
                default:
                    break;
            }
        });
        //搜索
        searchView.setEditHintText("请输入案号或当事人搜索");
        // A search starts over at page 1 and stores the text, so later pages use the same query.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageIndex = 1;
                searchContent = searchView.getEditText();
                mvpPresenter.getMessage(judgeId, pageIndex, "2", searchContent);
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
                // The clear icon is visible only while the box holds text.
                if (TextUtils.isEmpty(editable.toString())) {
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text only hides the icon, through the watcher above. The list keeps
                // its current results until the next search.
                searchView.setEditText("");
            }
        });
        initData();
        return view;
    }


    /**
     * Reloads page 1 with whatever searchContent holds, which is either the ah argument or empty.
     */
    private void initData() {
        pageIndex = 1;
        mvpPresenter.getMessage(judgeId, pageIndex, "2", searchContent);
    }

    @Override
    public void setLeaveMessage(LeaveMessageReplyWaitBean leaveMessageReplyWaitBean) {
        try {
            lastPage = leaveMessageReplyWaitBean.getData().getPages();
            int num = leaveMessageReplyWaitBean.getData().getTotal();
            if (leaveMessageReplyWaitBean.getData().getRecords() != null && leaveMessageReplyWaitBean.getData().getRecords().size() > 0) {
                if (pageIndex == 1) {
                    list.clear();
                    newLeaveMessageAdapter.setNewData(leaveMessageReplyWaitBean.getData().getRecords());
                    // Hides the load-more footer when page 1 does not fill the screen, so a short
                    // list does not start paging.
                    newLeaveMessageAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    newLeaveMessageAdapter.addData(leaveMessageReplyWaitBean.getData().getRecords());
                }
                emptyView.setVisibility(View.GONE);
                // Appended after the adapter update so that list holds the same rows as the
                // adapter, in the same order.
                list.addAll(leaveMessageReplyWaitBean.getData().getRecords());
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("暂无已回复留言");
                if (pageIndex == 1) {
                    list.clear();
                    newLeaveMessageAdapter.setNewData(list);
                    newLeaveMessageAdapter.disableLoadMoreIfNotFullPage(rcvReply);
                }
            }
            // Resets the footer so the next scroll can request another page. On the final page,
            // the check below overrides this and ends the list.
            newLeaveMessageAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                newLeaveMessageAdapter.loadMoreEnd(false);
            }
            // Broadcasts the server's total, with type "1", to EventBus subscribers. This happens
            // on every response, including page 2 and later.
            NewMessageNumEvent event = new NewMessageNumEvent();
            event.setNumber(num);
            event.setType("1");
            EventBus.getDefault().post(event);
        } catch (Exception e) {
            e.printStackTrace();
            newLeaveMessageAdapter.loadMoreFail();
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // At or past the last known page, nothing is requested. Otherwise pageIndex is raised
        // before the request, so the callback appends instead of replacing.
        if (pageIndex >= lastPage) {
            newLeaveMessageAdapter.loadMoreEnd(false);
        } else {
            ++pageIndex;
            mvpPresenter.getMessage(judgeId, pageIndex, "2", searchContent);
        }
    }

    @Override
    protected LeaveMessagePresent createPresenter() {
        return new LeaveMessagePresent(this);
    }

    /**
     * Handles every AddMessageEvent, including the one addMessage posts after a reply. It reloads
     * page 1 with the event's keyword, turns a null or empty keyword into "", and keeps the result
     * as the new searchContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnReadNum(AddMessageEvent event) {
        this.pageIndex = 1;
        String searchContent = event.getKeyWord();
        if (TextUtils.isEmpty(searchContent)) {
            searchContent = "";
        }
        this.searchContent = searchContent;
        PLog.d("刷新留言已回复");
        mvpPresenter.getMessage(judgeId, pageIndex, "2", searchContent);
    }

    /**
     * Reloads page 1 and leaves searchContent unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnReadDetailNum(AddMessageDetailEvent event) {
        this.pageIndex = 1;
        PLog.d("刷新留言待回复");
        mvpPresenter.getMessage(judgeId, pageIndex, "2", searchContent);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so events stop reaching a fragment whose
        // views are gone.
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
        super.onDestroyView();
    }

    /**
     * Opens the reply popup for one row. an is the row id, creatorName is its creator, and ids is
     * the creatorId, which is passed on as the recipient.
     */
    void show(String an, String creatorName, String ids) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_message_again, null);
        double width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // The popup is 85% of the screen width; for example, 1080 px gives 918 px. Its height
        // wraps the content.
        popupWindow = new PopupWindow(contentView, (int) (width * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
//点击弹窗外部消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        //设置可以点击
        popupWindow.setTouchable(true);
        // Dims the activity behind the popup. The dismiss listener below restores full opacity
        // however the popup closes.
        LawUtils.backgroundAlpha(getActivity(), 0.5f);
        EditText editText = contentView.findViewById(R.id.et_message);
        TextView tvOk = contentView.findViewById(R.id.tv_ok);
        TextView tvNum = contentView.findViewById(R.id.tv_num);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence c, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence c, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Caps input at 200 characters. For example, pasting 250 keeps the first 200 and
                // the counter reads 200/200. The delete triggers this callback once more, which
                // finds length 200 and changes nothing.
                if (editable.length() > 200) {
                    editable.delete(200, editable.length());
                }
                tvNum.setText(editable.length() + "/200");
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        tvOk.setOnClickListener(view -> {
            // Blank or whitespace-only text is refused with a toast, and the popup stays open.
            String mess = editText.getText().toString().trim();
            if (TextUtils.isEmpty(mess)) {
                ToastUtils.showToast("请输入内容");
                return;
            }
            popupWindow.dismiss();
            addMessage(editText.getText().toString().trim(), an, creatorName, ids);
        });

        //设置弹窗位置屏幕居中
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // The keyboard is requested 200 ms after the popup is shown, once the EditText has focus.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //显示输入法
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, 0);
            }
        }, 200);
    }

    public void addMessage(String content, String commentId, String creatName, String toUid) {
        showDialog();
        AdjustAddMessageBean message = new AdjustAddMessageBean();
        message.setContent(content);
        message.setToUids(toUid);
        message.setCommentId(commentId);
        message.setCreatorName(creatName);
        // This second call replaces the creatName argument, so the name sent is always the
        // logged-in user's.
        message.setCreatorName(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        PLog.d("回复留言" + message.toString());
        // Posts the reply as JSON and parses the response into ExecuteBaseBean.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXMESSAGEBACK_SAVE, new Gson().toJson(message), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean resultBean) {
                // On success, the progress dialog and popup close and an AddMessageEvent carrying
                // the current search is posted, which reloads page 1 through getUnReadNum.
                disDialog();
                CustomToast.showToastMultipleClicks("回复成功");
                popupWindow.dismiss();
                pageIndex = 1;
                AddMessageEvent event = new AddMessageEvent();
                event.setKeyWord(searchContent);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }
}
