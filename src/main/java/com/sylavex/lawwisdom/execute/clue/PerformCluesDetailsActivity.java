/*
 * Shows one clue record with its header details, a horizontal strip of attachments and a paged
 * list of replies, and lets the user post replies and change the clue's state. onCreate takes the
 * record from a shared holder. initData then fetches the state labels into setletlist, and
 * initAdapter wires the views and requests reply page 1. The record's id keys every request. Its
 * state code gates both actions: only codes "0" and "6" show the reply entry and let the state
 * picker open. The fields current and lastPage carry paging across onLoadMoreRequested,
 * getClueReplyByClueId and addClueReply.
 */
package com.sylavex.lawwisdom.execute.clue;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.PlayActivity;
import com.sylavex.lawwisdom.activitys.ViewPagerActivity;
import com.sylavex.lawwisdom.execute.bean.ExecuteBaseBean;
import com.sylavex.lawwisdom.execute.clue.adapter.MediaNetAdapterClue;
import com.sylavex.lawwisdom.execute.clue.adapter.PerformCluesDetailsAdapter;
import com.sylavex.lawwisdom.execute.clue.bean.CluesReplyBean;
import com.sylavex.lawwisdom.execute.clue.bean.Cluetype;
import com.sylavex.lawwisdom.execute.clue.bean.GetCluesBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.ShowRollView;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The activity is also the adapter's load-more listener, so scrolling to the end of recycleM calls
 * onLoadMoreRequested on this instance.
 */
public class PerformCluesDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycle_m)
    RecyclerView recycleM;


    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    private Unbinder bind;
    private PerformCluesDetailsAdapter checkIngAdapter;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The clue being shown, taken from the shared holder in onCreate and updated in place after a
     * successful state change, so later checks of its state code see the new value.
     */
    GetCluesBean.RecordsBean  recordsBean;

    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_bottom_reply)
    LinearLayout llBottomReply;

    //线索状态
    private String[] setlet={"核查中","经查属实","部分属实","经查不属实","非法信息","与本案无关"};

    @BindView(R.id.tv_clue_state)
    TextView tvClueState;

    @BindView(R.id.tv_time)
    TextView tvTime;


    @BindView(R.id.tv_number)
    TextView tvNumber;



    @BindView(R.id.tv_content)
    TextView tvContent;


    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.empty_view)
    TextView emptyView;


    private Context mContext;

    @BindView(R.id.iv_not_login)
    ImageView ivNotLogin;

    String   clueHeadId;
    /**
     * Confirmation popup for a state change, rebuilt on each showCom call and dismissed by cancel
     * or by a successful update.
     */
    PopupWindow popupWindowLogin;

    /**
     * The last picker selection: the picked row index as a string, and its label.
     */
    String  clueStateCode;

    String clueStateName;



    /**
     * Mirror of the replies loaded so far: cleared on page 1 and appended on every non-empty page.
     */
    private List<CluesReplyBean.RecordsBean> list;
    /**
     * Paging state: current is the last page requested, and lastPage is the page count the server
     * reported on the last response.
     */
    int current = 1;
    int pageSize = 10;
    int lastPage=1;



    /**
     * Reply input popup, replaced each time show() runs and dismissed after a reply is accepted.
     */
    private PopupWindow popupWindow;
    /**
     * Looked up from the same view id as tvRight, so both fields refer to one TextView.
     */
    private TextView tvRighr;

    /**
     * Labels for the state picker, filled asynchronously by initData. Until that response arrives,
     * the picker receives an empty list.
     */
    private ArrayList<String>  setletlist=new ArrayList<>();



    @BindView(R.id.rv_reply)
    RelativeLayout  rvReply;

    @BindView(R.id.rv_state_select)
    RelativeLayout  rvStateSelect;
    // 绑定类写入，页面本身不读
    LinearLayout llLookAns;

    /**
     * initData only starts a request, so initAdapter runs before the picker labels arrive.
     * initAdapter needs recordsBean to be set first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perform_clues_details_layout);
        bind = ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);

        recordsBean = (GetCluesBean.RecordsBean) DataSavaHolder.getInstance().retrieve("GetCluesBean");


        initData();
        initAdapter();
    }

    /**
     * Fills the header from the record, sets the reply and state controls, builds the attachment
     * strip, sets up load-more and requests the first reply page.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycleM.setLayoutManager(linearLayoutManager);
        recycleM.setAdapter(checkIngAdapter);

        // The adapter takes this list as its backing data. Page 1 later swaps in the server's list
        // through setNewData.
        list = new ArrayList<>();
        checkIngAdapter = new PerformCluesDetailsAdapter(R.layout.item_perform_clues, list);
        recycleM.setAdapter(checkIngAdapter);

        RecyclerView recycle = findViewById(R.id.recycle);

        RelativeLayout  rv_reply = findViewById(R.id.rv_reply);
        tvRighr = findViewById(R.id.tv_right);

        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_time = findViewById(R.id.tv_time);
        TextView tv_content = findViewById(R.id.tv_content);

        if (recordsBean!=null){
            tvRighr.setText(recordsBean.getClueStateName());
            tv_time.setText(recordsBean.getCreateTime());
            tv_content.setText(recordsBean.getClueDetails());
            tv_name.setText(recordsBean.getCreatorName());
        }

        // The status line copies the header's state text, so it is empty when no record was found.
        tvClueState.setText(tvRighr.getText());

        // Codes "0" and "6" are the still-open states. Only in those states are the reply entry
        // and the bottom reply bar shown, and updateClueStateByClueId applies the same rule again
        // after a change.
        if ("0".equals(recordsBean.getClueStateCode())||"6".equals(recordsBean.getClueStateCode())){
            //核查中或未启动核查时可以回复
            rv_reply.setVisibility(View.VISIBLE);
            llBottomReply.setVisibility(View.VISIBLE);
        }else {
            rv_reply.setVisibility(View.GONE);
            llBottomReply.setVisibility(View.GONE);
        }


        // throttleFirst lets only the first tap in each two-second window through, so a double tap
        // opens one popup, not two.
        addDisposable(RxView.clicks(rv_reply)
                .throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        show();
                    }
                }));


        // The picker opens only while the clue is in an open state. A closed clue ignores taps
        // here.
        addDisposable(RxView.clicks(rvStateSelect)
                .throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        if ("0".equals(recordsBean.getClueStateCode())||"6".equals(recordsBean.getClueStateCode())){
                            ShowRollView.getView(PerformCluesDetailsActivity.this, "线索核查", setletlist, (vposition, position) -> {
                                PLog.d("vposition ="+position +" selectText="+vposition );
                                // The row index is used directly as the new state code. The label
                                // order from the type request must therefore match the codes:
                                // picking row 2 sends "2".
                                clueStateCode = position+"";
                                clueStateName=vposition;
                                    // From "0", picking "0" or "6" is refused with a toast, and
                                    // any other row asks for confirmation.
                                    if ("0".equals(recordsBean.getClueStateCode())){
                                        //核查中不可选未启动或核查中
                                        if ("0".equals(clueStateCode)||"6".equals(clueStateCode)){
                                            CustomToast.showToastMultipleClicks("核查中不可选核查中或未启动核查");
                                        }else {
                                            //弹出确认提示框
                                            showCom(vposition,position);
                                        }
                                    }

                                    // From "6", only picking "6" again is refused, so "6" to "0"
                                    // is allowed and keeps the clue open.
                                    if ("6".equals(recordsBean.getClueStateCode())){
                                        //未启动不可再选未启动
                                        if ("6".equals(clueStateCode)){
                                            CustomToast.showToastMultipleClicks("已是未启动核查");
                                        }else {
                                            showCom(vposition,position);
                                        }
                                    }


                            });
                        }

                    }
                }));


        // The attachment strip scrolls only sideways. Vertical scrolling is turned off so it never
        // takes vertical gestures from the page.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle.setLayoutManager(linearLayoutManager2);
        // Attachments come from the record's path string, split into a list. The item layout has
        // no delete control.
        MediaNetAdapterClue adapter = new MediaNetAdapterClue(R.layout.node_media_file_no_delete, LawUtils.getListFormStr(recordsBean.getVpaths()));
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The path string is split again on each tap and the item at the tapped index is
                // prefixed with the image host, so lookOver always receives a full URL from here.
                String pathStr = Constants.HTTPIMAGEURL+LawUtils.getListFormStr(recordsBean.getVpaths()).get(position);
                lookOver(pathStr);
            }
        });


        // The end tip is shown once loadMoreEnd marks the replies as fully loaded.
        CustomLoadMoreView2 loadMoreView = new CustomLoadMoreView2();
        loadMoreView.setEndTips("我是有底线的");
        checkIngAdapter.setLoadMoreView(loadMoreView);
        //设置自动加载
        checkIngAdapter.setEnableLoadMore(true);
        //加载更多
        checkIngAdapter.setOnLoadMoreListener(this, recycleM);

        //底部留言
        addDisposable(RxView.clicks(tvMessage)
                .throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        show();
                    }
                }));

        // Requests page 1, which also sets lastPage for the load-more checks.
        getClueReplyByClueId(current,pageSize);
    }

    /**
     * Fetches the clue-type labels in server order into setletlist. Each success appends, so the
     * list only grows.
     */
    private void initData() {

        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.CLUETYPE, new BeanCallBack<Cluetype>() {
            @Override
            public void onSuccess(Cluetype cluetype) {
                int size = cluetype.getData().size();
                for (int i=0;i<size;i++){
                    setletlist.add(cluetype.getData().get(i).getLabel());
                }

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                handleError(error);
            }
        }, Cluetype.class);

    }

    /**
     * Picks a viewer by file type, checking video first, then the document type, then picture.
     * Anything else gets an unsupported-file toast.
     */
    public void lookOver(String file) {
        if (FTPUtils.isVideo(file)) {
            PlayActivity.intentTo(mContext, file, "");
        } else if (FTPUtils.isWordOrOthers(file, mContext)) {
            // When the document check is true, nothing more is done here.
            return;
        } else if (FTPUtils.isPicture(file)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> picList = new ArrayList<>();
            picList.add(file);
            intent.putExtra("pics", (Serializable) picList);
            intent.putExtra("isAddUrl", false);
            // The flag tells the image viewer whether the path is local. A path containing the
            // image host, as every path from the attachment strip does, is marked not local.
            if (file.contains(Constants.HTTPIMAGEURL)) {
                intent.putExtra("isloact", false);
            } else {
                intent.putExtra("isloact", true);
            }
            mContext.startActivity(intent);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }


    /**
     * Releases the ButterKnife bindings after the base class has torn down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != bind) bind.unbind();
    }


    /**留言弹框*/
    void show() {
        // A fresh popup is built on each call, so earlier text and listeners do not carry over.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwindow_message_again, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that taps outside the popup can dismiss it on platform
        // versions that require one.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //在弹出窗口的范围外，任意位置点击事件监听
        popupWindow.setOutsideTouchable(true);
        //获取焦点
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Dims the activity to half opacity while the popup is open. The dismiss listener restores
        // full opacity whatever way the popup closes.
        LawUtils.backgroundAlpha(PerformCluesDetailsActivity.this, 0.5f);

        TextView tv_num = view.findViewById(R.id.tv_num);
        EditText etMessage = view.findViewById(R.id.et_message);

        TextView tvOk = view.findViewById(R.id.tv_ok);


        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(PerformCluesDetailsActivity.this, 1.0f);
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before the empty check, so a message of only spaces is refused
                // and is never sent.
                String trim = etMessage.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    CustomToast.showToastMultipleClicks("请输入留言内容");
                    return;
                }
                addClueReply(trim);
            }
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
                // Caps input at 200 characters. Pasting 250 characters deletes the last 50, and
                // the deletion calls this method again, which then only sets the counter to
                // "200/200".
                if (s.length() > 200) s.delete(200, s.length());
                tv_num.setText(s.length() + "/200");
            }
        });


        // The popup is anchored to the bottom of the window, across its full width.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        etMessage.requestFocus();
        //打开虚拟键盘
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etMessage, 0);
            }
        }, 200);
    }

    //分页获取线索回复
    public void getClueReplyByClueId(int page,int pageSize) {
        // Requests one page of replies for this clue. Page 1 replaces the list and later pages
        // append to it.
        showDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("clueHeadId", recordsBean.getId());
        param.put("current", "" + page);
        param.put("size", "" + pageSize);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CLUEREPLY_BYCLUEID, param, new BeanCallBack<CluesReplyBean>() {

            @Override
            public void onSuccess(CluesReplyBean cluesRelpyBean) {
                disDialog();
                // lastPage is updated from every response, so a new reply that adds a page is
                // picked up on the next reload.
                lastPage = cluesRelpyBean.getPages();
                if (cluesRelpyBean.getRecords()!=null&&cluesRelpyBean.getRecords().size()>0){
                    // On page 1 the adapter gets the new records and load-more is turned off when
                    // they do not fill the screen.
                    if (page==1){
                        list.clear();

                        checkIngAdapter.setNewData(cluesRelpyBean.getRecords());
                        checkIngAdapter.disableLoadMoreIfNotFullPage();
                    }else {
                        checkIngAdapter.addData(cluesRelpyBean.getRecords());
                    }
                    emptyView.setVisibility(View.GONE);
                    // The empty view is hidden only when records come back, so an empty page 1
                    // shows the empty message.
                    list.addAll(cluesRelpyBean.getRecords());
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                }
                //加载完成
                checkIngAdapter.loadMoreComplete();
                // Reaching the reported last page ends load-more. With 3 pages reported, the end
                // tip appears after page 3 loads.
                if (lastPage == page) {
                    //设置数据全部加载完毕
                    checkIngAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, CluesReplyBean.class);
    }


    @Override
    public void onLoadMoreRequested() {
            // Load-more only requests the next page while current is below lastPage. Otherwise it
            // shows the end state without a network call.
            if (current >= lastPage) {
                checkIngAdapter.loadMoreEnd(false);
            } else {
                current++;
                getClueReplyByClueId(current,pageSize);
            }
    }


    /**添加 线索回复*/
    public void addClueReply(String content) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        //回复内容
        params.put("replyContent", content);
        params.put("clueHeadId", recordsBean.getId());
        // The author fields come from the logged-in user's info held by the application class.
        params.put("creatorId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        params.put("creatorName", ContextApplicationLike.getExecueUserInfo().getUser_info().getName());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADD_CLUE_REPLY, params, new BeanCallBack<ExecuteBaseBean>() {


            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                disDialog();
                // Only a response code of 0 reloads the list and closes the popup.
                if (executeBaseBean.getCode()==0){

                    // If only page 1 was loaded, load-more is checked against recycleM before the
                    // reload.
                    if (current==1){
                        checkIngAdapter.disableLoadMoreIfNotFullPage(recycleM);
                    }
                    // Paging restarts at page 1 so the new reply appears in a freshly loaded list.
                    current=1;
                    getClueReplyByClueId(current,pageSize);

                    // Hides the keyboard after 200 ms, and only if it is still showing.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (SoftKeyboardUtils.isSoftShowing(PerformCluesDetailsActivity.this)){
                                SoftKeyboardUtils.hideSoftKeyboard(PerformCluesDetailsActivity.this);
                            }
                        }
                    },200);


                    // Closing the popup runs its dismiss listener, which restores the background
                    // opacity.
                    popupWindow.dismiss();
                }
                CustomToast.showToastMultipleClicks("回复成功");
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);

    }


    /**切换线索状态弹出提示框*/
    void showCom(String txt,int position) {
        // The popup is 85% of the display width, so a 1080 px wide display gives 918 px.
        View view = LayoutInflater.from(PerformCluesDetailsActivity.this).inflate(R.layout.popwindow_message_login_tips, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        popupWindowLogin = new PopupWindow(view, (int) (width * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindowLogin.setBackgroundDrawable(new BitmapDrawable());
        //在弹出窗口的范围外，任意位置点击事件监听
        popupWindowLogin.setOutsideTouchable(true);
        //获取焦点
        popupWindowLogin.setFocusable(true);
        popupWindowLogin.setTouchable(true);
        LawUtils.backgroundAlpha(PerformCluesDetailsActivity.this, 0.5f);

        TextView tvContentTips = view.findViewById(R.id.tv_content_tips);
        // The prompt names the chosen state and says it cannot be changed once confirmed.
        tvContentTips.setText("您选择的线索状态为“"+txt+"”，线索状态已经确定便不可更改，是否确定？");

        TextView tvSave = view.findViewById(R.id.tv_save);
        TextView tvCancle = view.findViewById(R.id.tv_cancle);

        popupWindowLogin.setOnDismissListener(() -> LawUtils.backgroundAlpha(PerformCluesDetailsActivity.this, 1.0f));

        // Confirming sends the picked label and index. The popup stays open until the update
        // succeeds.
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateClueStateByClueId(txt,position);
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowLogin.dismiss();
            }
        });
        popupWindowLogin.showAtLocation(getWindow().getDecorView(), Gravity.CENTER,0, 0);
    }


    /**更新线索状态*/
    public void updateClueStateByClueId(String clueStateName,int clueStateCode) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("clueHeadId", recordsBean.getId());
        params.put("clueStateCode", clueStateCode+"");
        params.put("clueStateName", clueStateName);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.UPDATE_CLUESTATE_BYCLUEID, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean executeBaseBean) {
                disDialog();
                // Only code 0 applies the change on screen and in recordsBean. Any other code
                // shows the server's message and leaves the popup open.
                if (executeBaseBean.getCode()==0){
                    popupWindowLogin.dismiss();
                    CustomToast.showToastMultipleClicks("审核提交成功");

                    // Both state labels and the record are updated so that later picker checks use
                    // the new state.
                    tvRighr.setText(clueStateName);
                    tvClueState.setText(clueStateName);
                    recordsBean.setClueStateName(clueStateName);
                    recordsBean.setClueStateCode(clueStateCode+"");
                    // Reply controls follow the new state: a change to "0" keeps them visible, and
                    // any code other than "0" or "6" hides them.
                    boolean canReply = "0".equals(recordsBean.getClueStateCode())||"6".equals(recordsBean.getClueStateCode());
                    rvReply.setVisibility(canReply ? View.VISIBLE : View.GONE);
                    llBottomReply.setVisibility(canReply ? View.VISIBLE : View.GONE);
                }else {
                    CustomToast.showToastMultipleClicks(executeBaseBean.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ExecuteBaseBean.class);

    }


}
