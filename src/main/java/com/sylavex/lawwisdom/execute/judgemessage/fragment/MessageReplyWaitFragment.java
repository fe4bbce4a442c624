/*
 * Shows the logged-in user's leave messages that still await a reply as a paged, searchable list,
 * and lets the user reply to one through a popup. onCreateView wires the views, registers on
 * EventBus and asks the presenter for page 1. setLeaveMessage then replaces or appends rows in
 * both the adapter and the list field, and onLoadMoreRequested advances pageIndex for later pages.
 * A search click, an AddMessageEvent or an AddMessageDetailEvent resets pageIndex to 1 and
 * reloads. A successful reply posts an AddMessageEvent that this fragment also receives, so the
 * list refreshes itself after replying.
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
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.view.ParentRecyclerView;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//留言-待回复留言
public class MessageReplyWaitFragment extends MvpFragment<LeaveMessagePresent> implements LeaveMessageView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_reply)
    ParentRecyclerView rcvReply;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.rl)
    RelativeLayout rl;

    /**
     * 1-based page of the latest request. Every refresh path resets it to 1 and only
     * onLoadMoreRequested raises it. setLeaveMessage reads it to choose between replacing and
     * appending rows.
     */
    int pageIndex = 1;
    /**
     * Page count from the last response, compared with pageIndex to stop loading more.
     */
    int lastPage;
    private Context mContent;
    private String judgeId;
    /**
     * Mirrors the rows the adapter shows, so click positions index the same record.
     * setLeaveMessage clears it on page 1 and appends each page's records.
     */
    List<LeaveMessageReplyWaitBean.DataBean.RecordsBean> list = new ArrayList<>();
    private NewLeaveMessageAdapter newLeaveMessageAdapter;
    private PopupWindow popupWindow;

    private String ah;
    private String ajbs;
    private String cbrId;

    /**
     * Stops a second EventBus registration. onDestroyView clears it, so a recreated view registers
     * again.
     */
    private boolean isRegister = false;
    /**
     * Keyword sent with every request. It is kept across load-more pages and detail-event
     * refreshes, so those stay within the current search.
     */
    private String searchContent = "";

    public static MessageReplyWaitFragment newInstance() {
        MessageReplyWaitFragment fragment = new MessageReplyWaitFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_wait, container, false);
        ButterKnife.bind(this, view);

        mContent = getActivity();

        // An ah argument pre-fills the search box and becomes the keyword of the first request
        // made by initData.
        Bundle arguments = getArguments();
        if (arguments != null) {
            ah = arguments.getString("ah", "");
            ajbs = arguments.getString("ajbs", "");
            cbrId = arguments.getString("cbrId", "");
            if (!TextUtils.isEmpty(ah)) {
                searchContent = ah;
                searchView.setEditText(ah);
                searchView.setSelection();
            }
        }

        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }

        // Id of the logged-in user, sent as the first argument of every getMessage request.
        judgeId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        // 1 = vertical orientation
        TableLinearLayoutManager layoutManager = new TableLinearLayoutManager(mContent, 1, false);
        rcvReply.setLayoutManager(layoutManager);

        newLeaveMessageAdapter = new NewLeaveMessageAdapter(mContent, R.layout.item_reply_message_wait, list);
        rcvReply.setAdapter(newLeaveMessageAdapter);

        CustomLoadMoreView2 customLoadMoreView2 = new CustomLoadMoreView2();
        customLoadMoreView2.setEndTips("我是有底线的");
        newLeaveMessageAdapter.setLoadMoreView(customLoadMoreView2);
        newLeaveMessageAdapter.setEnableLoadMore(true);//开启加载更多

        newLeaveMessageAdapter.setOnLoadMoreListener(this, rcvReply);

        // Reply opens the popup with the row's message id and creator. Details opens the detail
        // screen with a label such as 已回复(2/5), built from the row's n and m.
        newLeaveMessageAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_huifu:
                    show(list.get(position).getId(), list.get(position).getCreator(), list.get(position).getCreatorId());
                    Utils.um(mContent, "回复当事人留言");
                    break;
                case R.id.tv_details:
                    Intent i = new Intent(mContent, LeaveMessageDeatailsActivity.class);
                    i.putExtra("ajbs", list.get(position).getAnjianbiaoshi());
                    i.putExtra("ah", list.get(position).getAnhao());
                    i.putExtra("num", "已回复(" + list.get(position).getN() + "/" + list.get(position).getM() + ")");
                    startActivity(i);
                    Utils.um(mContent, "当事人留言详情");
                    break;
            }
        });

        searchView.setEditHintText("请输入案号或当事人搜索");
        // Only a click starts a search: it restarts at page 1 with the text now in the box. Typing
        // alone sends no request.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                searchContent = searchView.getEditText();
                mvpPresenter.getMessage(judgeId, pageIndex, "1", searchContent);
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
                // The delete icon is visible only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });

        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the box text. The keyword used for requests changes at the next
                // search click or refresh event.
                searchView.setEditText("");
            }
        });

        initData();

        return view;
    }

    private void initData() {
        pageIndex = 1;
        mvpPresenter.getMessage(judgeId, pageIndex, "1", searchContent);

    }

    /**
     * Presenter callback for each page. Page 1 with rows replaces the adapter data and list, and
     * later pages append to both. An empty result always shows the empty text, and on page 1 it
     * also empties list and hands list itself to the adapter. loadMoreComplete always runs, then
     * loadMoreEnd when this page is the last, e.g. pages=3 with pageIndex=3. The total is posted
     * as a NewMessageNumEvent of type "0". If data is missing, the catch still completes load-more
     * and shows the empty text when no rows are held.
     */
    @Override
    public void setLeaveMessage(LeaveMessageReplyWaitBean bean) {
        try {
            lastPage = bean.getData().getPages();
            int total = bean.getData().getTotal();
            if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                if (pageIndex == 1) {
                    // Cleared here and refilled by the addAll below, so list matches the adapter's
                    // new data.
                    list.clear();
                    newLeaveMessageAdapter.setNewData(bean.getData().getRecords());
                    newLeaveMessageAdapter.disableLoadMoreIfNotFullPage();
                } else {
                    newLeaveMessageAdapter.addData(bean.getData().getRecords());
                }
                emptyView.setVisibility(View.GONE);
                list.addAll(bean.getData().getRecords());
            } else {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("暂无待回复留言");
                if (pageIndex == 1) {
                    list.clear();
                    newLeaveMessageAdapter.setNewData(list);
                    newLeaveMessageAdapter.disableLoadMoreIfNotFullPage(rcvReply);
                }
            }

            newLeaveMessageAdapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                newLeaveMessageAdapter.loadMoreEnd(false);
            }

            NewMessageNumEvent newMessageNumEvent = new NewMessageNumEvent();
            newMessageNumEvent.setNumber(total);
            newMessageNumEvent.setType("0");
            EventBus.getDefault().post(newMessageNumEvent);
        } catch (Exception e) {
            e.printStackTrace();
            newLeaveMessageAdapter.loadMoreComplete();
            if (list.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText("暂无待回复留言");
            }
        }
    }

    /**
     * Called by the adapter at the list's end. With lastPage 3: from pageIndex 1 it requests page
     * 2, from 2 it requests page 3, and at 3 it ends loading without a request.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            newLeaveMessageAdapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            mvpPresenter.getMessage(judgeId, pageIndex, "1", searchContent);
        }
    }


    /**
     * Also receives the event this fragment posts after a successful reply. It adopts the event's
     * keyword, using "" when that is null or empty, and reloads page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnReadNum(AddMessageEvent addMessageEvent){
        pageIndex = 1;
        searchContent = addMessageEvent.getKeyWord();
        if (TextUtils.isEmpty(searchContent)){
            searchContent = "";
        }
        PLog.d("刷新留言待回复");
        mvpPresenter.getMessage(judgeId, pageIndex, "1",searchContent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnReadDetailNum(AddMessageDetailEvent addMessageDetailEvent){
        // Reloads page 1 and keeps the current keyword.
        pageIndex = 1;
        PLog.d("刷新留言待回复");
        mvpPresenter.getMessage(judgeId, pageIndex, "1", searchContent);
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops EventBus from delivering reload events once the view is gone.
        // onCreateView registers again for a new view.
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
        super.onDestroyView();
    }

    /**
     * Builds the reply popup for message id from creator name/uid. Width is 85% of the display,
     * e.g. 1080 px gives 918. The window is dimmed to 0.5 while the popup is open and restored on
     * dismiss. OK ignores blank input; otherwise it dismisses the popup and passes the trimmed
     * text to addMessage. The keyboard is requested 200 ms after the popup is shown and the field
     * focused.
     */
    void show(String id, String name, String uid) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_message_again, null);
        popupWindow = new PopupWindow(view, (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable, so taps outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.5f);

        TextView tvContentTips = view.findViewById(R.id.tv_content_tips);
        EditText etMessage = view.findViewById(R.id.et_message);
        TextView tvOk = view.findViewById(R.id.tv_ok);
        TextView tvNum = view.findViewById(R.id.tv_num);

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 200 characters. Pasting 205 deletes positions 200 to 205. That
                // delete re-enters this callback with length 200, which passes the check and shows
                // 200/200.
                int length = 200;
                if (s.length() > length) {
                    s.delete(length, s.length());
                }
                tvNum.setText(s.length() + "/" + length);
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1.0f);
            }
        });

        tvOk.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(etMessage.getText().toString().trim())) {
                ToastUtils.showToast("请输入内容");
                return;
            }
            popupWindow.dismiss();

            addMessage(etMessage.getText().toString().trim(), id, name, uid);

        });

        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);


        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        etMessage.requestFocus();

        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etMessage, 0);
            }
        }, 200);
    }

    /**
     * Posts the reply as JSON. On success it dismisses the popup and posts an AddMessageEvent
     * carrying the current keyword, so this fragment's own subscriber reloads page 1. On failure
     * the error goes to handleError; the OK click has already closed the popup.
     */
    public void addMessage(String text, String commentId, String creatorName,String creatorId) {
        AdjustAddMessageBean adjustAddMessageBean = new AdjustAddMessageBean();
        adjustAddMessageBean.setContent(text);
        adjustAddMessageBean.setToUids(ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        adjustAddMessageBean.setCommentId(commentId);
        adjustAddMessageBean.setCreatorName(creatorName);
        adjustAddMessageBean.setCreatorId(creatorId);
        adjustAddMessageBean.setCreatorName(ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXMESSAGEBACK_SAVE, new Gson().toJson(adjustAddMessageBean), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                CustomToast.showToastMultipleClicks("回复成功");
                popupWindow.dismiss();
                //回复成功后要刷新会话列表
                pageIndex = 1;
                AddMessageEvent event = new AddMessageEvent();
                event.setKeyWord(searchContent);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    protected LeaveMessagePresent createPresenter() {
        // Presenter behind every mvpPresenter.getMessage call, given this fragment as its view.
        return new LeaveMessagePresent(this);
    }
}
