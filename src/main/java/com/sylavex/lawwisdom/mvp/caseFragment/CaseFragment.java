/*
 * Lists the signed-in user's cases in pages loaded by pull-up, with a text search and a
 * case-number type spinner that both issue search requests. CasePresenter runs the requests and
 * answers through getCaseList, searchCase, caseDetail and handleError, which replace caseBeanList
 * on page 1, append on later pages and keep pull-up enabled only while the server's last page is
 * ahead. mode picks which request a pull-up repeats, and page advances only when a response
 * arrives. Row taps open the case screen or, when fragment arguments request a selection flow,
 * fetch details; EventBus messages clear a row's flags.
 */
package com.sylavex.lawwisdom.mvp.caseFragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.CaseActivity;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.execute.common.ExecuteConstants;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuterListActivity;
import com.sylavex.lawwisdom.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseFragment extends MvpFragment<CasePresenter> implements com.sylavex.lawwisdom.mvp.caseFragment.CaseView {


    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    Context context;
    /**
     * caseBeanList is handed to mAdapter in initListview; callers change it in place and then call
     * notifyDataSetChanged.
     */
    List<CaseMainBean> caseBeanList;
    CaseFragmentAdapter mAdapter;
    ListView mList;
    /**
     * page holds the page number the last response answered, not the one requested; pull-up asks
     * for page + 1.
     */
    int page = 1;
    /**
     * pageSize is sent only with getCaseList requests; searchCase calls pass no size.
     */
    int pageSize = 15;
    @BindView(R.id.empty_view)
    TextView empty_view;
    String user_id;
    @BindView(R.id.text_total)
    TextView text_total;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.sp_select_type)
    Spinner spSelectType;
    //搜索模式 0 普通模式  1 搜索模式
    private int mode = 0;
    private List<String> listType = new ArrayList<>();
    private SpinnerAdapter loanAdapter;
    private String seachContent;
    /**
     * zihao is the value of the chosen case-number type, sent with every search and reset to "" by
     * runTimer and by the spinner's first selection callback.
     */
    private String zihao = "";
    /**
     * isFirst makes the spinner's first onItemSelected callback, which a Spinner fires without
     * user action, reset zihao instead of searching.
     */
    boolean isFirst = true;
    /**
     * listCaseNotype holds request values aligned by index with the labels in listType.
     */
    private List<String> listCaseNotype = new ArrayList<>();

    public static CaseFragment newInstance() {
        return new CaseFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.case_fragment_layout, null);
        ButterKnife.bind(this, view);
        // This registration is undone in onDestroy; onMessageEvent receives posts only while
        // registered.
        EventBus.getDefault().register(this);
        context = getActivity();
        initListview();
        //获取案件列表
        user_id = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        showDialog();
        // The first full-list request uses page 1; its answer arrives in getCaseList.
        mvpPresenter.getCaseList(page, pageSize, user_id);
        initRefreshLayout(view);
        //案号类型选择
        getCaseNoTypeList();
        typeSelect();
        //搜索逻辑
        searchView.setEditHintText("请输入案号或当事人");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search switches pull-up to searchCase and restarts from page 1 with the text
                // captured now; later pages reuse seachContent rather than rereading the box.
                mode=1;
                page=1;
                seachContent = searchView.getEditText();
                mvpPresenter.searchCase(1, user_id, seachContent, zihao);
            }
        });
        return view;


    }

    @Override
    public void onResume() {
        super.onResume();

    }

    // This method will be called when a MessageOrClueEvent is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageOrClueEvent event) {
        if (event.position >= caseBeanList.size())
            return;
        if (caseBeanList.get(event.position) == null)
            return;
        // Flags are cleared in cascade: a type clears its own flag and every later one in the
        // order isMessage, isClue, isCcck, isSingle, isReward, so type 2 resets isCcck, isSingle
        // and isReward but leaves isMessage and isClue; other types change nothing but still
        // refresh the list.
        switch (event.type) {
            case 0:
                caseBeanList.get(event.position).isMessage = 0;
                caseBeanList.get(event.position).isClue = 0;
                caseBeanList.get(event.position).isCcck = 0;
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isReward = 0;
                break;
            case 1:
                caseBeanList.get(event.position).isClue = 0;
                caseBeanList.get(event.position).isCcck = 0;
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isReward = 0;
                break;
            case 2:
                caseBeanList.get(event.position).isCcck = 0;
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isReward = 0;
                break;
            case 3:
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isReward = 0;
                break;
            case 4:
                caseBeanList.get(event.position).isSingle = 0;
                caseBeanList.get(event.position).isReward = 0;
                break;
            case 5:
                caseBeanList.get(event.position).isReward = 0;
                break;
            default:
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    void initListview() {


        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        // The inner ListView carries the adapter and the click listener that acts on taps.
        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        mAdapter = new CaseFragmentAdapter(getActivity(), caseBeanList);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The code treats list positions as one ahead of caseBeanList indexes, so position
                // - 1 picks the bean; the same index is sent as "position" to CaseActivity.
                CaseBean bean =  caseBeanList.get(position  - 1);

                // With an assistType argument the tap selects a case: "2" always fetches details,
                // any other value first screens the case number ah.
                if (getArguments() != null&&!TextUtils.isEmpty(getArguments().getString("assistType"))) {
                    String assistType = getArguments().getString("assistType");
                    String ah = bean.ah;
                    if (assistType.equals("2")) {
                        mvpPresenter.getCaseDetail(bean.ajbs);
                    } else {
                        // A number with 执恢 is accepted first, even if it also holds a rejected
                        // marker; 执保, 执异, 执复, 执监, 执协 or 执他 stop with a toast, 执保 getting its own
                        // message; anything else is accepted.
                        if (ah.contains("执恢")) {
                            mvpPresenter.getCaseDetail(bean.ajbs);
                        } else if (ah.contains("执保") || ah.contains("执异") || ah.contains("执复") || ah.contains("执监") || ah.contains("执协") || ah.contains("执他")) {
                            if (ah.contains("执保"))
                                CustomToast.showToast("保全类执行案件无法发起执行协作");
                            else
                                CustomToast.showToast("非实施类执行案件无法发起执行协作");
                        } else {
                            mvpPresenter.getCaseDetail(bean.ajbs);
                        }
                    }
                }else if(getArguments() != null&&!TextUtils.isEmpty(getArguments().getString("isRewardCaseSelectAcitity"))){
                    if (getArguments().getString("isRewardCaseSelectAcitity").equals("true")) {
                        String ah = bean.ah;
                        if (ah.contains("执恢")) {
                            mvpPresenter.getCaseDetail(bean.ajbs);
                        } else if (ah.contains("执保") || ah.contains("执异") || ah.contains("执复") || ah.contains("执监")||ah.contains("执协")|| ah.contains("执他")) {
                            if (ah.contains("执保"))
                            CustomToast.showToast("保全类执行案件无法发起执行协作");
                            else
                                CustomToast.showToast("非实施类执行案件无法发起执行协作");
                        } else {
                            mvpPresenter.getCaseDetail(bean.ajbs);
                        }
                    }
                }else {

                    // Without either argument the tap opens CaseActivity, passing the row's flags
                    // and ajbs.
                    Intent intent = new Intent(context, CaseActivity.class);
                    intent.putExtra("isMessage", bean.isMessage);
                    intent.putExtra("isClue", bean.isClue);
                    intent.putExtra("isCcck", bean.isCcck);
                    intent.putExtra("isSingle", bean.isSingle);
                    intent.putExtra("isReward", bean.isReward);
                    intent.putExtra("ajbs", bean.ajbs);
                    intent.putExtra("position", position - 1);
                    context.startActivity(intent);
                }

            }
        });

    }

    /**
     * Restarts the view: empties the list, sets isFirst again and clears zihao so the next spinner
     * selection callback after typeSelect rebuilds the adapter only resets zihao, then requests
     * search page 1 with the last search text. mode is left as it was, so later pull-ups follow
     * whichever mode was last set.
     */
    private void runTimer() {
        caseBeanList.clear();
        isFirst = true;
        zihao = "";
        typeSelect();
        text_total.setText("案件总数:0件");
        mAdapter.notifyDataSetChanged();
        mvpPresenter.searchCase(1, user_id, seachContent, zihao);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each time the fragment becomes visible again, runTimer reloads the list.
        if (!isHidden()) {
            //相当于Fragment的onResume
            runTimer();
        }
    }

    private void initRefreshLayout(View v) {
        mPullRefreshListView = (PullToRefreshListView) v.findViewById(R.id.pull_refresh_list);

        // PULL_FROM_END allows only pull-up, which loads the next page; pull-down has an empty
        // handler.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(
                        getActivity().getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                //按当前模式加载下一页
                if (mode==0){
                    mvpPresenter.getCaseList(page + 1, pageSize, user_id);
                }else {
                    mvpPresenter.searchCase(page + 1, user_id, seachContent, zihao);
                }

            }
        });

    }

    @Override
    protected CasePresenter createPresenter() {
        return new CasePresenter(this);
    }

    @Override
    public void caseDetail(ThegetCaseDetailBean bean) {
        // A null response or missing data leaves the screen unchanged.
        if (bean != null && bean.data != null) {
            Intent intent = new Intent(getContext(), BeExcuterListActivity.class);
            intent.putExtra("ajbs", bean.data.ajbs);
            intent.putExtra("ah", bean.data.ah);
            intent.putExtra("fydm", bean.data.fayuandaima);
            intent.putExtra("bean", bean.data);
            // isSingle is fixed at 0 here; assistType is forwarded only when the fragment was
            // opened with one.
            intent.putExtra("isSingle", 0);
            if (getArguments()!=null && !TextUtils.isEmpty(getArguments().getString("assistType"))) {
                intent.putExtra("assistType", getArguments().getString("assistType"));
            }
            startActivity(intent);
        }
    }




    @Override
    public void getCaseList(String code, GetCaseMainBean getCaseBean, int count) {
        // count is the page the request asked for; storing it makes the next pull-up ask for count
        // + 1.
        page = count;
        if (mPullRefreshListView.isRefreshing())
            mPullRefreshListView.onRefreshComplete();

        if (getCaseBean != null && getCaseBean.data != null && getCaseBean.data.list != null && getCaseBean.data.list.size() != 0) {
            // Example: with data.last 3, answers for pages 1 and 2 keep pull-up enabled and page 3
            // disables it.
            if (getCaseBean.data.last > count)
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // Page 1 replaces the list, later pages append; the scroll jumps to the top only on a
            // fresh first page.
            if (count == 1)
                caseBeanList.clear();
            caseBeanList.addAll(getCaseBean.data.list);
            mAdapter.notifyDataSetChanged();
            if (count == 1)
                mList.setSelection(0);
            text_total.setText("案件总数:" + getCaseBean.data.count + "件");
        } else {
            // An empty answer stops further paging; only on page 1 is the empty view attached,
            // while a later empty page keeps the rows already shown but still sets the total to 0
            // and shows a toast.
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            if (count == 1) {
                empty_view.setText("没有案件");
                mList.setEmptyView(empty_view);

            }
            text_total.setText("案件总数:0件");
            CustomToast.showToast(context, "没有更多的案件了");
        }
    }
    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        // Stops the pull-up indicator so a failed page load does not leave it spinning; the list
        // and page stay as they were.
        super.handleError(error);
        if (mPullRefreshListView.isRefreshing()){
            mPullRefreshListView.onRefreshComplete();
        }
    }
    @Override
    public void searchCase(GetCaseMainBean searchBean, int count) {
        // Paging follows getCaseList: store count, keep pull-up only while data.last is greater
        // than count, replace on page 1 and append otherwise.
        page = count;
        if (mPullRefreshListView.isRefreshing())
            mPullRefreshListView.onRefreshComplete();
        if (searchBean != null && searchBean.data != null && searchBean.data.list != null && searchBean.data.list.size() != 0) {
            if (searchBean.data.last > count)
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            else {
                mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            if (count == 1)
                caseBeanList.clear();
            caseBeanList.addAll(searchBean.data.list);
            mAdapter.notifyDataSetChanged();
            if (count == 1){
                mList.setSelection(0);
            }
            text_total.setText("案件总数:" + searchBean.data.count + "件");

        } else {
            // Unlike getCaseList, an empty search result clears the rows on any page and attaches
            // the empty view.
            empty_view.setText("没有相关案件");
            caseBeanList.clear();
            mList.setEmptyView(empty_view);
            mAdapter.notifyDataSetChanged();
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
            text_total.setText("案件总数:0件");
        }
    }

    /**
     * 案件类型选择
     */
    private void typeSelect() {
        // A fresh adapter is built over listType on each call, so runTimer's reset reapplies it;
        // listType stays empty until getCaseNoTypeList's response fills it.
        loanAdapter = new SpinnerAdapter(context, R.layout.spinner_item, R.id.tvCateItem, listType);
        // 给控件设置适配器
        spSelectType.setAdapter(loanAdapter);
        spSelectType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // 第一个参数:控件
            // 第二个参数:条目的视图
            // 第三个参数:索引
            // 第四个参数:id
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // 得到标签
                TextView tv = (TextView) view;
                // The first callback after isFirst was set only resets zihao and leaves the
                // spinner text and list untouched.
                if (isFirst){
                    isFirst = false;
                    zihao = "";
                }else {
                    // Later selections recolour and relabel the chosen view, hide the empty view,
                    // and search page 1 with the value from listCaseNotype at the same index; mode
                    // is not changed here.
                    tv.setTextColor(getResources().getColor(R.color.content_color));
                    tv.setText(listType.get(position));
                    mAdapter.notifyDataSetChanged();
                    empty_view.setVisibility(View.GONE);
                    //用户选择
                    zihao = listCaseNotype.get(position);
                    mvpPresenter.searchCase(1, user_id, seachContent, listCaseNotype.get(position));
                }





            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取案号类型
     */
    void getCaseNoTypeList() {
        // The type list request carries no parameters.
        HashMap<String, String> params = new HashMap<>();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CASE_NO_TYPE_LIST, params, new BeanCallBack<GetCaseNoTyleListBean>() {
            @Override
            public void onSuccess(GetCaseNoTyleListBean getCaseNoTyleListBean) {
                // Labels and values are appended pair by pair, keeping listType and listCaseNotype
                // aligned for the spinner's index lookup; earlier entries are kept, not replaced.
                for (int i = 0; i < getCaseNoTyleListBean.getData().size(); i++) {
                    listType.add(getCaseNoTyleListBean.getData().get(i).getLABEL());
                    listCaseNotype.add(getCaseNoTyleListBean.getData().get(i).getVALUE());
                }
                loanAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // On failure both lists stay as they were and only a toast is shown.
                CustomToast.showToast("网络或服务器异常");
            }
        }, GetCaseNoTyleListBean.class);
    }
}
