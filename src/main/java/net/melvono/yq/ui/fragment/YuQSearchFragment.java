/*
 * Runs a paged search against the search-list endpoint using a keyword and several filter strings,
 * shows the rows in a RecyclerView, and opens one of two detail screens when a row is tapped. The
 * filter fields are shared state: getDatas turns them into the request map, and keyboard search,
 * clearing the box, load-more, refreshUI and the condition message each change some of them before
 * calling it. A response for page 1 replaces the list, and later pages are appended. EventBus
 * registration follows onAttach and onDetach, and pending requests are disposed when the view is
 * destroyed.
 */
package net.melvono.yq.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DBSearchAdapter;
import net.melvono.yq.bean.A;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.message.PointStatusMessage;
import net.melvono.yq.message.YuQSearchConditionMessage;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.DubanApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.activity.DBDetailActivity;
import net.melvono.yq.ui.activity.YQDetailActivity;
import net.melvono.yq.ui.activity.YuQSearchConditionActivity;
import net.melvono.yq.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查询首页fragment
 */
public class YuQSearchFragment extends BaseFragment {
    private EditText etSearch;
    private TextView btnSearch;
    private DBSearchAdapter adapter;
    private Context context;
    /**
     * One-based page index sent as pageNum with a fixed pageSize of 15. When it is 1, the next
     * response replaces listDatas instead of appending to it.
     */
    private int pageNum = 1;
    private String eDate = "";// 结束时间
    private String key = "";//搜索关键字
    private String sDate = ""; //开始时间
    private String grade = ""; //等级
    /**
     * When non-empty, getDatas also sends courtId taken from mBean's company id.
     */
    private String thisCourtRelease = "";

    /**
     * Backing list handed to DBSearchAdapter in initViews and read by position in the click
     * handler. Changes here show on screen only after a notify call.
     */
    private List<DubanListBean.DataBean.RowsBean> listDatas = new ArrayList<>();
    /**
     * Holds only the last tapped row, so a point-status message always updates that row.
     */
    private int selectedPosition;
    private String time = "";
    /**
     * Note the swap in getDatas: this field is sent as "supervision", while yqstatus is sent as
     * "status".
     */
    private String status ="";
    private String yqstatus = "";
    private String region = ""; //地区
    private String court = "";
    /**
     * Becomes true once the box has held text, so emptying the box reloads only once and only
     * after a keyword was typed.
     */
    private boolean hasSearch = false;
    /**
     * Holds the subscription of each request started by getDatas so that all of them can be
     * disposed together.
     */
    private final CompositeDisposable searchDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Disposing first stops callbacks from a request still in flight from touching the adapter
        // or the dialog after the view is gone.
        searchDisposables.clear();
        loadingDialog.close();
        super.onDestroyView();
    }
    //接受结果的通知及搜索条件
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Kept for building the detail and condition Intents in the listeners.
        this.context = context;
        // EventBus throws if the same subscriber is registered twice, so the check guards repeated
        // attaches.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the posting thread, because no thread mode is given. It takes grade from the event's
     * getP value, then refreshUI(false) clears the other filters and reloads page 1.
     */
    @Subscribe
    public void aa(A event) {
        grade = event.getP();
        refreshUI(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUiOnPointStatuesChange(PointStatusMessage msg) {
        // Replaces the point status on the remembered row and redraws only that item.
        listDatas.get(selectedPosition).setPointStatus(msg.getPointStatus());
        adapter.notifyItemChanged(selectedPosition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshSearchCondition(YuQSearchConditionMessage msg) {
        // Copies the filters and the page number from the condition screen's message. The keyword
        // comes from the box, and thisCourtRelease is left unchanged.
        yqstatus = msg.getYqstatus();
        eDate = msg.geteDate();
        sDate = msg.getsDate();
        pageNum = msg.getPageNum();
        grade = msg.getGrade();
        status = msg.getStatus();
        region = msg.getRegion();
        court = msg.getCourt();
        key = etSearch.getText().toString();
        getDatas();
    }

    /**
     * Neither setter sends a request, so the value is used by the next getDatas call, such as the
     * first load in initViews.
     */
    public void setGrade(String grade) {
        this.grade = grade;
    }
    public void setThisCourtRelease(String thisCourtRelease) {
        this.thisCourtRelease = thisCourtRelease;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yq_search_layout, container, false);
    }

    @Override
    protected void initViews(View view) {
        etSearch = (EditText) view.findViewById(R.id.et_search);
        btnSearch = (TextView) view.findViewById(R.id.btn_search);

        adapter = new DBSearchAdapter(listDatas);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPosition = position;
                // A row with a non-empty superviseId opens DBDetailActivity with the supervise
                // extras, and any other row opens YQDetailActivity with its own yqStatus.
                if (listDatas.get(position).getSuperviseId() != null && listDatas.get(position).getSuperviseId().length() > 0) {
                    //是督办的详情
                    Intent intent = new Intent(context, DBDetailActivity.class);
                    intent.putExtra("pointStatus", listDatas.get(position).getPointStatus());
                    intent.putExtra("id", listDatas.get(position).getYqId());
                    intent.putExtra("page", "db_act");
                    intent.putExtra("status", "00");
                    intent.putExtra("isSearch", true);
                    intent.putExtra("courtId", listDatas.get(position).getCourtId());
                    intent.putExtra("sponsorCourtId", listDatas.get(position).getSponsorCourtId());
                    intent.putExtra("historyOperateType", listDatas.get(position).getHistoryOperateType());
                    intent.putExtra("superviseId", listDatas.get(position).getSuperviseId() == null ? listDatas.get(position).getYqId() : listDatas.get(position).getSuperviseId());
                    startActivity(intent);
                } else {
                    //是舆情的详情
                    Intent intent = new Intent(context, YQDetailActivity.class);
                    intent.putExtra("pointStatus", listDatas.get(position).getPointStatus());
                    intent.putExtra("id", listDatas.get(position).getYqId());
                    intent.putExtra("page", "fra");
                    intent.putExtra("status", listDatas.get(position).getYqStatus());
                    intent.putExtra("isSearch", true);
                    startActivity(intent);
                }
            }
        });

        // Shown by the adapter whenever listDatas has no rows.
        adapter.setEmptyView(R.layout.layout_no_data, recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A short last page means there is no more data. Example: with pageNum 2 and 27
                // rows, 30 > 27, so loading ends. With exactly 30 rows, page 3 is requested.
                if (pageNum * 15 > adapter.getData().size()) {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                } else {
                    pageNum++;
                    getDatas();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        setListener();
        // The first load uses whatever grade and thisCourtRelease were set through the setters
        // before the view was built.
        getDatas();
    }

    /**
     * Only reset == false does anything. It returns to page 1 and clears the list and most
     * filters, but keeps grade, yqstatus and thisCourtRelease, then reloads. The adapter check
     * covers a call that arrives before initViews has run.
     */
    public void refreshUI(boolean reset) {
        if (!reset) {
            pageNum = 1;
            listDatas.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            status = "";
            time = "";
            eDate = "";
            key = "";
            sDate = "";
            region = "";
            court = "";
            getDatas();
        }
    }

    private void setListener() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search key restarts at page 1 with the current text. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    pageNum = 1;
                    key = etSearch.getText().toString();
                    getDatas();
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box after a keyword was typed reloads page 1 with an empty key.
                // Typing alone never sends a request.
                if (s.toString().length() > 0) {
                    hasSearch = true;
                }
                if (s.toString().length() == 0 && hasSearch) {
                    hasSearch = false;
                    pageNum = 1;
                    key = "";
                    getDatas();
                }
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current filters go to the condition screen for prefilling.
                // refreshSearchCondition applies whatever that screen sends back in a
                // YuQSearchConditionMessage.
                Intent intent = new Intent(context, YuQSearchConditionActivity.class);
                intent.putExtra("yqstatus", yqstatus);
                intent.putExtra("eDate", eDate);
                intent.putExtra("sDate", sDate);
                intent.putExtra("grade", grade);
                intent.putExtra("status", status);
                intent.putExtra("region", region);
                intent.putExtra("court", court);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the query from the current fields, shows the loading dialog and subscribes. Each call
     * adds one disposable to searchDisposables.
     */
    private void getDatas() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", yqstatus); //舆情状态
        map.put("endDate", eDate);//结束时间
        map.put("key", key);//搜索关键字
        map.put("startDate", sDate);//开始时间
        map.put("pageNum", pageNum);//页数
        map.put("grade", grade); //风险等级
        map.put("thisCourtRelease", thisCourtRelease);
        // courtId is added only for an own-court search, while thisCourtRelease itself is always
        // sent, even when empty.
        if (!TextUtils.isEmpty(thisCourtRelease)) {
            //查询本院时传courtId
            map.put("courtId", mBean.getCompanyId());
        }
        map.put("supervision", status); //是否督办
        map.put("region", region);//地区
        map.put("court", court); //法院
        map.put("pageSize", 15);//每页条数
        // The session token from mBean goes along with the map on every request.
        Observable observable = NetWorkManager.getRetrofit().create(DubanApi.class).getSearchList(mBean.getToken(), map);
        loadingDialog.show();
        // The composed stream delivers DubanListBean.DataBean to the observer.
        observable.compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<DubanListBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        searchDisposables.add(d);
                    }

                    @Override
                    public void onNext(DubanListBean.DataBean dataBean) {
                        adapter.loadMoreComplete();
                        loadingDialog.close();
                        // For page 1, any earlier rows are dropped before new ones are added, so a
                        // new search never mixes with old results.
                        if (pageNum == 1) {
                            listDatas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // A null or empty page adds nothing, which leaves the list as it was (or
                        // empty for page 1, so the empty view shows).
                        if (dataBean != null && dataBean.getRows() != null && dataBean.getRows().size() != 0) {
                            listDatas.addAll(dataBean.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // A failed next page is asked for again by a tap on the list's foot.
                        if (pageNum > 1) {
                            // Rolling back keeps retries on the same page. Example: if page 3
                            // fails, pageNum returns to 2, and the retry's load-more increments it
                            // to 3 again.
                            pageNum--;
                            adapter.loadMoreFail();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        ToastUtil.showLong(getContext(), "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                        // Closes the dialog and ends the load-more state again in case onNext did
                        // not run.
                        loadingDialog.close();
                        adapter.loadMoreComplete();
                    }
                });
    }
}
