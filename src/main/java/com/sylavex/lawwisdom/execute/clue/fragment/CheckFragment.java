/*
 * Shows a paged, searchable list of execution clues for one clue state, and lets the user post a
 * reply to a clue from a bottom popup. Arguments set the state code and optional filters, and
 * onCreateView wires the adapter, the search box and the click handlers. getCluesList posts page,
 * size, state and keyword to the server, then replaces or appends adapter rows depending on
 * whether page 1 was requested. The field current holds the last requested page, and lastPage
 * comes from each response. Page-1 reloads come from onResume, two EventBus events, clearing the
 * search text and a successful reply.
 */
package com.sylavex.lawwisdom.execute.clue.fragment;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.clue.CluesDeatailsActivity;
import com.sylavex.lawwisdom.execute.clue.DataSavaHolder;
import com.sylavex.lawwisdom.execute.clue.PerformCluesDetailsActivity;
import com.sylavex.lawwisdom.execute.clue.adapter.CheckIngAdapter;
import com.sylavex.lawwisdom.execute.clue.bean.CluesFreshBean;
import com.sylavex.lawwisdom.execute.clue.bean.GetCluesBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private Context mContext;
    private CheckIngAdapter checkIngAdapter;
    /**
     * Mirrors the adapter's rows so the click handlers can look up a record by adapter position;
     * getCluesList keeps the two in step.
     */
    List<GetCluesBean.RecordsBean> list = new ArrayList<>();
    /**
     * One-based page number of the most recent list request; every refresh path sets it back to 1
     * first.
     */
    int current = 1;
    int pageSize = 15;
    /**
     * Total page count reported by the last successful response; load-more stops once current
     * reaches it.
     */
    int lastPage = 1;
    private PopupWindow popupWindow;
    private int weiHeChaNum, hechazhongNum, yiHeChaNum;
    private String cbrId, ajbs, ah, cbrName, sevenDay;
    /**
     * Clue state code, sent as clueStateCode and handed to the adapter; "0", "1" and "2" each pick
     * their own empty-list text.
     */
    private String type = "0";
    private String keyWord = "";
    /**
     * Keeps EventBus registration to once per fragment instance even if the view is inflated
     * again, because EventBus rejects a second registration of the same subscriber.
     */
    private boolean isRegister = false;

    public static CheckFragment newInstance() {
        CheckFragment fragment = new CheckFragment();
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
        }
    }

    private Unbinder bind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perform_cluse_checking_fragment, container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        Bundle bundle = getArguments();
        // Arguments apply only when a "type" key is present; otherwise type stays "0" and there is
        // no keyword or seven-day filter.
        if (null != bundle && bundle.containsKey("type")) {
            type = bundle.getString("type");
            cbrId = bundle.getString("cbrId");
            ajbs = bundle.getString("ajbs");
            ah = bundle.getString("ah");
            cbrName = bundle.getString("cbrName");
            sevenDay = bundle.getString("sevenDay");
            // A passed-in ah becomes the initial keyword and search text, so the first load,
            // triggered from onResume, is already filtered.
            if (!TextUtils.isEmpty(ah)) {
                keyWord = ah;
                searchView.setEditText(keyWord);
                searchView.setSelection();
            }
        }
        PLog.d(" type=" + type);
        if ("0".equals(type)) {
            emptyView.setText("暂无未核查的执行线索");
        } else if ("1".equals(type)) {
            emptyView.setText("暂无核查中的执行线索");
        } else if ("2".equals(type)) {
            emptyView.setText("暂无已核查的执行线索");
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcvReply.setLayoutManager(manager);
        rcvReply.setAdapter(checkIngAdapter);
        checkIngAdapter = new CheckIngAdapter(type, R.layout.item_checking_layout, list);
        rcvReply.setAdapter(checkIngAdapter);
        CustomLoadMoreView2 customLoadMoreView = new CustomLoadMoreView2();
        customLoadMoreView.setEndTips("我是有底线的");
        checkIngAdapter.setLoadMoreView(customLoadMoreView);
        checkIngAdapter.setEnableLoadMore(true);
        checkIngAdapter.setOnLoadMoreListener(this, rcvReply);
        // The reply button opens the reply popup for that clue's id. The details button passes the
        // whole record through DataSavaHolder under the key "GetCluesBean" rather than as an
        // intent extra.
        checkIngAdapter.setOnItemChildClickListener(((adapter, itemView, position) -> {
            int viewId = itemView.getId();
            switch (viewId) {
                case R.id.rv_reply:
                    show(list.get(position).getId());
                    break;
                case R.id.ll_look_ans:
                    Intent intent = new Intent(mContext, PerformCluesDetailsActivity.class);
                    DataSavaHolder.getInstance().save("GetCluesBean", list.get(position));
                    startActivity(intent);
                    Utils.um(mContext, "执行线索详情");
                    break;
            }
        }));
        // A row tap opens the details screen with the record's Anjianbiaoshi value as "ajbs" plus
        // the current state code.
        checkIngAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CluesDeatailsActivity.class);
                intent.putExtra("ajbs", list.get(position).getAnjianbiaoshi());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        // An explicit search always restarts at page 1; an empty box is rejected here, because
        // clearing the text is handled by the text watcher below.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchView.getEditText();
                if (TextUtils.isEmpty(keyWord)) {
                    CustomToast.showToastMultipleClicks("搜索内容不能为空");
                    return;
                }
                current = 1;
                getCluesList(current, pageSize, keyWord);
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
            public void afterTextChanged(Editable s) {//搜索框文本框文本改变
                // Emptying the box, by typing or by the delete icon, drops the keyword and reloads
                // page 1 unfiltered; any text just shows the delete icon.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    current = 1;
                    getCluesList(current, pageSize, keyWord);
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not reload by itself; the reload comes from afterTextChanged seeing the
                // now-empty text.
                searchView.setEditText("");
            }
        });
        searchView.setEditHintText("请输入案号或当事人搜索");
        return view;
    }

    /**
     * 留言dialog
     */
    void show(String clueHeadId) {
        // Each call builds a new popup and overwrites popupWindow, and addClueReply dismisses
        // whichever popup that field holds when a reply succeeds.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_message_again, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable, lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Dims the activity to half opacity while the popup is open; the dismiss listener restores
        // it to 1.
        LawUtils.backgroundAlpha(getActivity(), 0.5f);
        TextView tv_num = contentView.findViewById(R.id.tv_num);
        EditText etMessage = contentView.findViewById(R.id.et_message);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);

            }
        });
        // Replies that are blank after trimming are refused with a toast; otherwise the trimmed
        // text is sent with this clue's id.
        tv_ok.setOnClickListener(v -> {//确认提交留言
            String inputContent = etMessage.getText().toString().trim();
            if (TextUtils.isEmpty(inputContent)) {
                CustomToast.showToastMultipleClicks("请输入留言内容");
                return;
            }
            addClueReply(inputContent, clueHeadId);
        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 200 characters. Pasting up to 205 characters deletes the last 5,
                // which fires the watcher again, and the counter then reads "200/200".
                if (s.length() > 200) {
                    s.delete(200, s.length());
                }
                tv_num.setText(s.length() + "/200");
            }
        });
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);


        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        etMessage.requestFocus();
        // The keyboard is requested 200 ms later, after the popup is on screen; requestFocus alone
        // does not open it.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etMessage, 0);
            }
        }, 200);
    }

    /**
     * 获取线索列表
     */
    public void getCluesList(int current, int pageSize, String keyWord) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("current", "" + current);
        params.put("size", "" + pageSize);
        params.put("clueStateCode", type);
        params.put("keyWord", keyWord);
        // The seven-day filter is sent only when one was supplied in the arguments.
        if (!TextUtils.isEmpty(sevenDay)) {//如果不为空
            params.put("sevenDay", sevenDay);
        }
        // Inside the callbacks, current means this request's page, while
        // CheckFragment.this.current is the field, which may have changed since.
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CLUESBYAJBS_ANDPARTYID, params, new BeanCallBack<GetCluesBean>() {
            @Override
            public void onSuccess(GetCluesBean bean) {
                try {
                    hideDialog();
                    lastPage = bean.getPages();
                    // For page 1 the list is cleared and the adapter takes the new records.
                    // Load-more is switched off if they do not fill the screen. Later pages are
                    // appended to the adapter. In both cases the same records are then added to
                    // list.
                    if (bean.getRecords() != null && bean.getRecords().size() > 0) {
                        if (current == 1) {
                            list.clear();
                            checkIngAdapter.setNewData(bean.getRecords());
                            checkIngAdapter.disableLoadMoreIfNotFullPage(rcvReply);
                        } else {
                            checkIngAdapter.addData(bean.getRecords());
                        }
                        emptyView.setVisibility(View.GONE);
                        list.addAll(bean.getRecords());
                    } else {
                        list.clear();
                        checkIngAdapter.setNewData(list);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    checkIngAdapter.loadMoreComplete();
                    // With pages = 3, loading page 3 marks the end, and the footer shows its end
                    // tip instead of asking for more.
                    if (lastPage == current) {
                        checkIngAdapter.loadMoreEnd(false);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                hideDialog();
                CustomToast.showToastMultipleClicks(error.errorMessage);
                // A failed later page moves the field back one page, but only if no newer request
                // has reset it. For example, page 3 failing leaves current at 2, so the footer
                // retry asks for page 3 again.
                if (current > 1) {
                    if (CheckFragment.this.current == current) {
                        CheckFragment.this.current = current - 1;
                    }
                    checkIngAdapter.loadMoreFail();
                }
            }
        }, GetCluesBean.class);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // The page number is advanced before the request; with lastPage 4 and current 2, page 3 is
        // fetched.
        if (current >= lastPage) {
            checkIngAdapter.loadMoreEnd(false);
            return;
        }
        current++;
        getCluesList(current, pageSize, keyWord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadInfo(GetCluesBean simpleUnitBean) {
        //刷新
        current = 1;
        getCluesList(current, pageSize, keyWord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clueFresh(CluesFreshBean cluesFreshBean) {
        // The event's keyword replaces the current one for this and later loads, without changing
        // the text in the search box.
        keyWord = cluesFreshBean.getKeyWord();
        current = 1;
        getCluesList(current, pageSize, keyWord);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment resumes, which is also where the very first
        // load happens.
        current = 1;
        getCluesList(current, pageSize, keyWord);
    }

    /**
     * 发送留言接口
     */
    public void addClueReply(String replyContent, String clueHeadId) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("replyContent", replyContent);
        params.put("clueHeadId", clueHeadId);
        // Creator id and name come from the logged-in user info held by the application class.
        params.put("creatorId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("creatorName", ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADD_CLUE_REPLY, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                hideDialog();
                // Only code 0 counts as accepted: it reloads page 1, hides the keyboard if it is
                // still showing after 200 ms, and closes the popup. The server message is shown
                // for every successful response.
                if (bean.getCode() == 0) {
                    current = 1;
                    getCluesList(current, pageSize, keyWord);
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                                SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                            }
                        }
                    }, 200);
                    popupWindow.dismiss();
                }
                CustomToast.showToastMultipleClicks(bean.getMsg());
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // On failure the popup stays open with the typed text, so the user can press OK
                // again.
                hideDialog();
            }
        }, ExecuteBaseBean.class);
    }
}
