/*
 * Lists the logged-in user's cases (request type "3") from the case-list service, thirty per page,
 * and loads the next page when the list is pulled up from its end. A search by case number or
 * party replaces the list with up to 100 matches and turns paging off. Network callbacks switch to
 * the UI thread and add rows into caseBeanList, which the adapter shares. For paging, they then
 * signal WeakHandler, which ends the pull animation, shows an empty message when a page comes back
 * empty and refreshes the adapter. Tapping a row opens CaseActivity with that row's ajbs, and
 * EventBus events flag rows as having a message or clue.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.PullCaseAdapter;
import com.sylavex.lawwisdom.beans.CaseBean;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.beans.TheGetCaseListBean;
import com.sylavex.lawwisdom.mvp.login.ExecuteLoginBean;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToDoTheCaseActivity extends BaseActivity {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    /**
     * The inner ListView of the pull-to-refresh widget; it is set in initListview and used by the
     * handler for the empty view.
     */
    ListView mList;

    PullCaseAdapter mAdapter;

    /**
     * Shared with the adapter: http appends to it, while searchHttp clears and refills it.
     */
    List<CaseBean> caseBeanList;
    /**
     * The last page loaded with rows. It advances only on a non-empty result, so after an empty
     * page the next pull asks for the same page number again.
     */
    int page = 1;
    int pageSize = 30;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.searchView)
    SearchView searchView;

    //通过handle 处理刷新的结果
    WeakHandler mHandler = new WeakHandler(this);
    @BindView(R.id.empty_view)
    TextView empty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.todo_the_case_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        // initListview must run first, because it creates caseBeanList and the adapter that the
        // callbacks and the handler use.
        initListview();
        initRefreshLayout();

        // The dialog is dismissed in the request's success or failure callback.
        showDialog();
        http(1, pageSize);

        searchView.setEditHintText("请输入案号或当事人");
        // The search runs when the SearchView itself is clicked. It always asks for page 1 with
        // 100 rows, using the text currently entered.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String word = searchView.getEditText();
                //发起查询
                searchHttp(1, 100, word);
            }
        });

    }

    void initListview() {
        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<CaseBean>();
        mAdapter = new PullCaseAdapter(this, caseBeanList);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ToDoTheCaseActivity.this, CaseActivity.class);
                // The row index is position minus one, so the first case arrives as position 1;
                // this implies one header row above the cases.
                intent.putExtra("ajbs", caseBeanList.get(position - 1).ajbs);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageOrClueEvent event) {
        // Type 0 flags a message and any other type flags a clue. event.position is used directly
        // as the list index, with no header offset.
        if (event.type == 0) {
            caseBeanList.get(event.position).isMessage = 1;
        } else
            caseBeanList.get(event.position).isClue = 1;

        mAdapter.notifyDataSetChanged();
    }

    //####################	下拉刷新列表 ###############################

    /**
     * 此方法用来初始化下拉刷新控件的事件
     */
    private void initRefreshLayout() {

        //设置上拉刷新
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Only pulling up from the end loads data; the pull-down callback below does nothing.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

        //上拉刷新，刷新到底后，是否回弹
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // Shows the current date and time, abbreviated, as the "last updated" text in the
                // loading layout.
                String label = DateUtils.formatDateTime(getApplicationContext(),
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL);

                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                // Asks for the page after the last one that returned rows; page itself changes
                // only in the success callback.
                http(page + 1, pageSize);

            }

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // 无下拉刷新
            }
        });

    }

    void searchHttp(int pageIndex, int p_pageSize, String key) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();

        // Unlike http, the search tolerates a missing user_info by leaving out renyuanbiaoshi.
        ExecuteLoginBean.UserInfoBean u = ContextApplicationLike.getExecueUserInfo().getUser_info();
        if (u != null) {
            map.put("renyuanbiaoshi", u.getId());
        }
        map.put("type", "3");
        // The key is spelled "keyWorld" here, as the request is sent.
        map.put("keyWorld", key);
        map.put("pageIndex", pageIndex + "");//页数
        map.put("pageSize", p_pageSize + "");//一页条数

        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, map,
                new BeanCallBack<TheGetCaseListBean>() {
                    @Override
                    public void onSuccess(final TheGetCaseListBean bean) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                    // Paging is turned off after any search result, empty or not,
                                    // and nothing in this file turns it back on.
                                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                                    if (bean == null || bean.data == null ||
                                            bean.data.list == null || bean.data.list.size() == 0) {
                                        // An empty search leaves the current list as it is and
                                        // only shows a toast.
                                        AvToast.makeText(ToDoTheCaseActivity.this, "未查到该案件");
                                    } else {
                                        // A successful search replaces the whole list, so earlier
                                        // pages are dropped.
                                        caseBeanList.clear();
                                        caseBeanList.addAll(bean.data.list);
                                        if (mAdapter != null)
                                            mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If posting the UI work throws, only the dialog is dismissed.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }
                }, TheGetCaseListBean.class);
    }

    void http(int pageIndex, int p_pageSize) {
        HashMap<String, String> map = new HashMap<>();

        // Here user_info must be present, because getId is called on it without a check.
        map.put("renyuanbiaoshi", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        map.put("type", "3");
        map.put("pageIndex", pageIndex + "");//页数
        map.put("pageSize", p_pageSize + "");//一页条数

        HttpWorkUtils.getInstance().post(Constants.GET_CASE_LIST, map,
                new BeanCallBack<TheGetCaseListBean>() {
                    @Override
                    public void onSuccess(final TheGetCaseListBean bean) {
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    dismissDialog();

                                    // An empty page sends message 2, so the handler shows the
                                    // empty text; page is not advanced.
                                    if (bean.data == null ||
                                            bean.data.list == null || bean.data.list.size() == 0) {
                                        mHandler.sendEmptyMessage(2);
                                        return;
                                    }

                                    // Records the page just loaded, so the next pull-up asks for
                                    // pageIndex + 1.
                                    page = pageIndex;
                                    caseBeanList.addAll(bean.data.list);
                                    mHandler.sendEmptyMessage(1);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                // A failure still sends message 1, so the pull-up animation stops
                                // and the list is redrawn unchanged.
                                mHandler.sendEmptyMessage(1);
                            }
                        });
                    }
                }, TheGetCaseListBean.class);
    }

    //持有 Activity 弱引用的 handle
    class WeakHandler extends Handler {
        /**
         * Holds the activity weakly; the handler skips view updates once the activity has been
         * collected.
         */
        WeakReference<Activity> mActivityReference;

        public WeakHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            //刷新结束
            if (mPullRefreshListView.isRefreshing()) {
                // Ends the pull-up animation only if one is running, for both message codes.
                mPullRefreshListView.onRefreshComplete();
            }

            final Activity activity = mActivityReference.get();

            if (activity != null) {
                ToDoTheCaseActivity myActivity = (ToDoTheCaseActivity) activity;

                // Code 2 means an empty page. The ListView shows this text only while the adapter
                // has no rows, so an empty later page does not hide cases already loaded.
                if (msg.what == 2) {
                    myActivity.empty_view.setText("没有在执案件");
                    myActivity.mList.setEmptyView(myActivity.empty_view);
                }
                //修改adapter
                if (myActivity.mAdapter != null)
                    myActivity.mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dropping the adapter makes the null checks in the search callback and the handler skip
        // refreshing after destroy.
        if (mAdapter != null)
            mAdapter = null;

        super.onDestroy();
    }
}
