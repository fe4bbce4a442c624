/*
 * Lists records for the status code passed in the intent, with time-range, grade and keyword
 * filters and 15 rows a page, and opens a detail screen for a tapped row. initView builds the
 * filter choices, the adapter, one shared choice dialog and two time pickers, then loads page 1.
 * Every filter change resets pageNum to 1 and calls getDatas. getDatas packs the current filter
 * fields into a map and picks the service call from the status code. The filter fields are shared
 * state: each request sends whatever eDate, sDate, grade and key hold at that moment.
 */
package net.melvono.yq.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseActivity;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DBAdapter;
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.bean.DubanListBean;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.YqInfoApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.DateUtil;
import net.melvono.yq.utils.ToastUtil;

public class DubanCheckListActivity extends BaseActivity {
    /**
     * 1-based page last asked for; every filter change and onResume set it back to 1.
     */
    private int pageNum = 1;
    /**
     * Current filter values sent with every request; an empty string means no filter on that
     * field. sDate and eDate hold start and end date-time texts.
     */
    private String eDate = "", key = "", sDate = "", grade = "", status = "";
    private EditText etSearch;
    private DialogPlus dialog;
    /**
     * Selects which list the shared dialog shows: 0 for status, 1 for time, 2 for grade. The
     * dialog's item handler reads it to map a tapped position back to a choice.
     */
    private int whichDialog;
    private TextView tvTime, tvStatus, tvGrade, btnSearch, title;
    private DBAdapter adapter;
    private List<DubanListBean.DataBean.RowsBean> listDatas = new ArrayList<>();
    private DlgAdapter2 radarAdapter;
    private List<FilterTypeBean> statusDatas = new ArrayList<>(), timeDatas = new ArrayList<>();
    private List<FilterTypeBean> gradeDatas = new ArrayList<>(), allTypes = new ArrayList<>();
    private Dialog timeDialog, timeDialog2;
    private String time = "";
    /**
     * Holds each request's subscription so onDestroy can drop pending results.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yq_layout;
    }

    /**
     * Fills the three choice lists once; the size check keeps a second call from adding
     * duplicates. The first entry of each list is its header text with an empty code, so picking
     * it clears that filter. Every time choice has an empty code, because the time handler picks
     * the range by position instead.
     */
    private void buildDatas() {
        if (statusDatas.size() > 0)
            return;
        statusDatas.add(new FilterTypeBean("", "状态"));
        statusDatas.add(new FilterTypeBean("01", "待查看"));
        statusDatas.add(new FilterTypeBean("02", "待确认"));
        statusDatas.add(new FilterTypeBean("03", "待反馈"));
        statusDatas.add(new FilterTypeBean("06", "已反馈"));

        timeDatas.add(new FilterTypeBean("", "时间"));
        timeDatas.add(new FilterTypeBean("", "24小时"));
        timeDatas.add(new FilterTypeBean("", "当天"));
        timeDatas.add(new FilterTypeBean("", "7天"));
        timeDatas.add(new FilterTypeBean("", "自定义"));

        gradeDatas.add(new FilterTypeBean("", "分级"));
        gradeDatas.add(new FilterTypeBean("01", "正面"));
        gradeDatas.add(new FilterTypeBean("02", "中性"));
        gradeDatas.add(new FilterTypeBean("03", "负面(红)"));
        gradeDatas.add(new FilterTypeBean("04", "负面(橙)"));
        gradeDatas.add(new FilterTypeBean("05", "负面(黄)"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes page 1 on return to this screen, but only when rows are already shown; with an
        // empty list nothing is sent from here.
        if (listDatas.size() > 0) {
            pageNum = 1;
            getDatas(status);
        }
    }

    @Override
    protected void onDestroy() {
        // clear disposes every held request, so no callback touches the views after the screen is
        // gone.
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Builds one DialogPlus that all three filters reuse; each caller swaps its data and sets
     * whichDialog before showing it.
     */
    private void initDialog() {
        radarAdapter = new DlgAdapter2(allTypes, this);
        dialog = DialogPlus.newDialog(this)
                .setAdapter(radarAdapter).setGravity(Gravity.CENTER)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                        dialog.dismiss();
                        // Any choice starts again from page 1, so the reply replaces the rows
                        // instead of adding to them.
                        pageNum = 1;
                        if (whichDialog == 0) {
                            tvStatus.setText(statusDatas.get(position).getValue());
                            status = statusDatas.get(position).getCode();
                            getDatas(status);
                        } else if (whichDialog == 1) {
                            tvTime.setText(timeDatas.get(position).getValue());
                            // Time ranges are chosen by position. 1 runs from
                            // DateUtil.getDateAndTimeADayAgo() to today at 23:59:59, 2 covers
                            // today from 00:00:00, 3 starts at DateUtil.s7(), 4 opens the custom
                            // pickers, and 0 clears both ends.
                            if (position == 1) {
                                eDate = DateUtil.getDate() + " 23:59:59";
                                sDate = DateUtil.getDateAndTimeADayAgo();
                                getDatas(status);
                            } else if (position == 2) {
                                eDate = DateUtil.getDate() + " 23:59:59";
                                sDate = DateUtil.getDate() + " 00:00:00";
                                getDatas(status);
                            } else if (position == 3) {
                                eDate = DateUtil.getDate() + " 23:59:59";
                                sDate = DateUtil.s7();
                                getDatas(status);
                            } else if (position == 4) {
                                // 自定义
                                timeDialog.show();
                            } else {
                                eDate = "";
                                sDate = "";
                                getDatas(status);
                            }
                        } else {
                            tvGrade.setText(gradeDatas.get(position).getValue());
                            grade = gradeDatas.get(position).getCode();
                            getDatas(status);
                        }
                        time = DateUtil.getDateLong() + "";
                    }
                }).create();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = findViewById(R.id.title);
        // This status picks the service that getDatas calls; the status filter view is hidden
        // below, so the value stays as given.
        status = getIntent().getStringExtra("status");
        String title_s = getIntent().getStringExtra("title");
        title.setText(title_s);
        findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        tvGrade = findViewById(R.id.grade);
        tvStatus = findViewById(R.id.status);
        tvStatus.setVisibility(View.GONE);
        tvTime = findViewById(R.id.time);
        etSearch = findViewById(R.id.et_search);
        btnSearch = findViewById(R.id.btn_search);
        adapter = new DBAdapter(listDatas, "01".equals(status) || "03".equals(status));
        buildDatas();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener((adapter, view, position) -> gotoDetail(listDatas.get(position)));
        adapter.setEmptyView(R.layout.layout_no_data, recyclerView);
        adapter.setOnLoadMoreListener(() -> {
            // With 15 rows a page, a row count below pageNum * 15 means the last page came back
            // short, so paging ends. With pageNum 3, 40 rows stops paging, while 45 rows asks for
            // page 4.
            if (pageNum * 15 > adapter.getData().size()) {
                adapter.loadMoreComplete();
                adapter.loadMoreEnd();
                return;
            }
            pageNum++;
            getDatas(status);
        },recyclerView);
        recyclerView.setAdapter(adapter);
        // Both pickers must be built before the custom time choice can show them.
        initDialog();
        setListener();
        initTimePicker();
        initTimePicker2();
        getDatas(status);
    }

    /**
     * Passes the row's ids and this list's status to the detail screen; superviseId falls back to
     * yqId when the row has none.
     */
    private void gotoDetail(DubanListBean.DataBean.RowsBean dataBean) {
        Log.e("handleView", "status " + status);
        Intent intent = new Intent(DubanCheckListActivity.this, DBDetailActivity.class);
        intent.putExtra("id", dataBean.getYqId());
        intent.putExtra("page", "db_act");
        intent.putExtra("status", status);
        intent.putExtra("courtId", dataBean.getCourtId());
        intent.putExtra("sponsorCourtId", dataBean.getSponsorCourtId());
        intent.putExtra("historyOperateType", dataBean.getHistoryOperateType());
        intent.putExtra("superviseId", dataBean.getSuperviseId() == null ? dataBean.getYqId() : dataBean.getSuperviseId());
        startActivity(intent);
    }

    private void setListener() {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box sends nothing and keeps the previous key, so the last search stays
                // in force.
                key = etSearch.getText().toString();
                if (key.length() == 0) {
                    return;
                }
                pageNum = 1;
                getDatas(status);
            }
        });

        tvTime.setOnClickListener(v -> {
            whichDialog = 1;
            // Swapping the data before show makes the positions in the item handler index
            // timeDatas.
            radarAdapter.setData(timeDatas);
            radarAdapter.notifyDataSetChanged();
            dialog.show();
        });

        tvStatus.setOnClickListener(v -> {
            whichDialog = 0;
            radarAdapter.setData(statusDatas);
            radarAdapter.notifyDataSetChanged();
            dialog.show();
        });

        tvGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whichDialog = 2;
                radarAdapter.setData(gradeDatas);
                radarAdapter.notifyDataSetChanged();
                dialog.show();
            }
        });
    }

    /**
     * Sends one page request with the current filters. The status argument picks the service: 00
     * calls to_below, 01 findSuperviseInfo, 02 findPerfectionInfo and 03 supervise_to_view. Any
     * other code returns before a request is made.
     */
    private void getDatas(String status) {
        Map<String, Object> map = new HashMap<>();
        map.put("endDate", eDate);
        map.put("key", key);
        map.put("startDate", sDate);
        map.put("pageNum", pageNum);
        map.put("grade", grade);
        map.put("method", null);
        // Must match the 15 used by the load-more check.
        map.put("pageSize", 15);
        // minId is the yqId of the last row currently loaded. It is sent only for later pages, not
        // for page-1 reloads.
        if (pageNum > 1 && listDatas.size() > 0) {
            map.put("minId", listDatas.get(listDatas.size() - 1).getYqId());
        }
        loadingDialog.show();
        YqInfoApi yqInfoApi = NetWorkManager.getRetrofit().create(YqInfoApi.class);
        Observable observable = null;
        if ("00".equals(status)) {
            observable = yqInfoApi.to_below(mBean.getToken(), map);
        } else if ("01".equals(status)) {
            observable = yqInfoApi.findSuperviseInfo(mBean.getToken(), map);
        } else if ("02".equals(status)) {
            observable = yqInfoApi.findPerfectionInfo(mBean.getToken(), map);
        } else if ("03".equals(status)) {
            observable = yqInfoApi.supervise_to_view(mBean.getToken(), map);
        } else {
            return;
        }
        observable.compose(ResponseTransformer.<DubanListBean.DataBean>handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<DubanListBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DubanListBean.DataBean value) {
                        loadingDialog.close();
                        adapter.loadMoreComplete();
                        // Page 1 replaces the list; notifying right after the clear empties the
                        // view even when the new page has no rows.
                        if (pageNum == 1) {
                            listDatas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // An empty later page adds nothing, and paging then stops at the next
                        // load-more check, because the row count falls short of pageNum * 15.
                        if (null != value && null != value.getRows() && value.getRows().size() != 0) {
                            listDatas.addAll(value.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // A failed next page is asked for again by a tap on the list's foot.
                        if (pageNum > 1) {
                            // Rolling pageNum back makes the retry ask for the same page.
                            pageNum--;
                            adapter.loadMoreFail();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        ToastUtil.showLong(DubanCheckListActivity.this, "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                        adapter.loadMoreComplete();
                    }
                });
    }

    /**
     * First half of a custom range: picks a start with all six fields from year to second, stores
     * it in sDate, then opens the end picker.
     */
    private void initTimePicker() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sDate = DateUtil.formatDate2(date);
                timeDialog2.show();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true
        ).build();
        // When a dialog is returned, its content is stretched to full width and anchored to the
        // bottom of the screen with a slide animation.
        timeDialog = pvTime.getDialog();
        if (timeDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = timeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Second half of a custom range: stores the chosen end in eDate and reloads. pageNum was
     * already reset to 1 when the custom choice was tapped.
     */
    private void initTimePicker2() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                eDate = DateUtil.formatDate2(date);
                getDatas(status);
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {

            }
        }).setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();
        timeDialog2 = pvTime.getDialog();
        if (timeDialog2 != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = timeDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }
}
