/*
 * Shows a paged list of rows for a status handed over in the launching Intent, with filters for
 * time range and grade and a search key. The filter fields status, sDate, eDate, grade, key and
 * pageNum are shared state. Each filter dialog, time picker, the search box and the load-more
 * handler changes some of them and calls getDatas. getDatas builds the request from those fields
 * and picks an API endpoint by status. It replaces the list on page 1 and appends to it on later
 * pages, 15 rows per page. Tapping a row opens the detail screen, and pending requests are
 * disposed in onDestroy.
 */
package net.melvono.yq.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.dialogplus.DialogPlus;
import com.squareup.timessquare.CalendarPickerView;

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
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.adapter.YQAdapter;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.bean.YQListBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.YqInfoApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.views.CalendarChooseDialog;
import net.melvono.yq.utils.DateUtil;
import net.melvono.yq.utils.ToastUtil;

public class CheckListActivity extends BaseActivity {
    /**
     * Range calendar built in showPicker; its listener writes sDate and eDate and reloads.
     */
    private CalendarChooseDialog calendarChooseDialog;
    /**
     * One-based page sent as pageNum. It is reset to 1 for a fresh list, raised by load-more, and
     * lowered again when a later page fails.
     */
    private int pageNum = 1;
    private TextView tvTime;
    private TextView tvStatus;
    private TextView title;
    private TextView tvGrade;
    /**
     * Sent as endDate. The time dialog's first entry sets both bounds to empty strings.
     */
    private String eDate = "";
    /**
     * Search text sent as key. It is set only by the search button and cleared when the search box
     * is emptied.
     */
    private String key = "";
    private String sDate = "";
    /**
     * Grade code from gradeDatas; the placeholder entry sets it to an empty string.
     */
    private String grade = "";
    /**
     * Set from the Intent's "status" extra; getDatas also handles "04", and any other value sends
     * no request.
     */
    private String status = "";  //01.待查看 02.待确认 03.待反馈 06.已反馈
    private YQAdapter adapter; //舆情适配器
    private DlgAdapter2 radarAdapter; //弹出框适配器
    private DialogPlus dialog;
    /**
     * The adapter is built on this same list, so clearing or adding rows and then calling
     * notifyDataSetChanged redraws it; the row click handler also indexes it by position.
     */
    private List<YQListBean.DataBean.RowsBean> listDatas = new ArrayList<>();
    private List<FilterTypeBean> statusDatas = new ArrayList<>();
    private List<FilterTypeBean> timeDatas = new ArrayList<>();
    private List<FilterTypeBean> gradeDatas = new ArrayList<>();
    /**
     * Starts empty for DlgAdapter2; each filter label swaps in its own list with setData before
     * showing the dialog.
     */
    private List<FilterTypeBean> allTypes = new ArrayList<>();
    /**
     * Set just before dialog.show, so the shared click listener knows which list the clicked
     * position indexes.
     */
    private int whichDialog; //0:状态 1:时间 2:分级
    private TextView btnSearch;
    private EditText etSearch;
    /**
     * Start-time picker; its selection opens timeDialog2, the end-time picker.
     */
    private Dialog timeDialog;
    private Dialog timeDialog2;
    private String time = "";
    /**
     * Becomes true once the search box has held text, so emptying it reloads only after text was
     * typed, not when it starts empty.
     */
    private boolean hasSearch = false;
    /**
     * Collects every request subscription so onDestroy can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Creates the range calendar and its listener; the listener expects a string of the form
     * "A~B".
     */
    private void showPicker() {
        calendarChooseDialog = new CalendarChooseDialog(this);
        calendarChooseDialog.init(CalendarPickerView.SelectionMode.RANGE);
        calendarChooseDialog.setListener(datetime -> {
            // Index 1 is the end day, padded to its last second; index 0 is the start day at
            // midnight. For "A~B" this gives sDate "A 00:00:00" and eDate "B 23:59:59".
            eDate = datetime.split("~")[1] + " 23:59:59";
            sDate = datetime.split("~")[0] + " 00:00:00";
            getDatas(status);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_yq_layout;
    }

    /**
     * Returns early if the lists are already filled, so a repeat call adds no duplicates. The
     * first entry of each list is a placeholder label with an empty code, and picking it clears
     * that filter. The time entries all have empty codes, because initDialog picks the range by
     * position; their order must match its branches.
     */
    private void buildDatas() {
        if (statusDatas.size() > 0) {
            return;
        }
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

    private void initDialog() {
        radarAdapter = new DlgAdapter2(allTypes, CheckListActivity.this);
        // One DialogPlus serves all three filters; the position passed to the listener is read
        // against the list that whichDialog names.
        dialog = DialogPlus.newDialog(this).setAdapter(radarAdapter).setGravity(Gravity.CENTER).setOnItemClickListener((dialog, item, view, position) -> {
            dialog.dismiss();
            // Resetting to page 1 makes getDatas clear the list, so the filtered result replaces
            // the rows shown.
            pageNum = 1;
            if (whichDialog == 0) {
                tvStatus.setText(statusDatas.get(position).getValue());
                status = statusDatas.get(position).getCode();
                getDatas(status);
            } else if (whichDialog == 1) {
                tvTime.setText(timeDatas.get(position).getValue());
                if (position == 1) { //24小时
                    eDate = DateUtil.getDate() + " 23:59:59";
                    // The 24-hour option starts one day back from now and ends at today's last
                    // second.
                    sDate = DateUtil.getDateAndTimeADayAgo();
                    getDatas(status);
                } else if (position == 2) { //当天
                    eDate = DateUtil.getDate() + " 23:59:59";
                    sDate = DateUtil.getDate() + " 00:00:00";
                    getDatas(status);
                } else if (position == 3) { //七天
                    eDate = DateUtil.getDate() + " 23:59:59";
                    // The 7-day option starts at DateUtil.s7() and ends at today's last second.
                    sDate = DateUtil.s7();
                    getDatas(status);
                } else if (position == 4) {
                    // The custom option fetches nothing here; the start picker leads to the end
                    // picker, and that one calls getDatas.
                    timeDialog.show();
                } else {
                    // Position 0, the placeholder, clears both time bounds.
                    eDate = "";
                    sDate = "";
                    getDatas(status);
                }
            } else {
                // Any whichDialog other than 0 or 1 is treated as the grade filter.
                tvGrade.setText(gradeDatas.get(position).getValue());
                grade = gradeDatas.get(position).getCode();
                getDatas(status);
            }
            time = DateUtil.getDateLong() + "";
        }).create();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = findViewById(R.id.title);
        // The status comes from the caller and its filter label is hidden, so the list stays on
        // that one status.
        status = getIntent().getStringExtra("status");
        String toString = getIntent().getStringExtra("title");
        title.setText(toString);
        findViewById(R.id.rl_title).setVisibility(View.VISIBLE);
        tvGrade = findViewById(R.id.grade);
        tvStatus = findViewById(R.id.status);
        tvStatus.setVisibility(View.GONE);
        tvTime = findViewById(R.id.time);
        etSearch = findViewById(R.id.et_search);
        btnSearch = findViewById(R.id.btn_search);
        // Passes mBean's company grade to the adapter; getDatas uses the same grade to choose
        // between two endpoints for status "03".
        adapter = new YQAdapter(listDatas, mBean.getCompanyGrade());
        buildDatas();
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                YQListBean.DataBean.RowsBean rowsBean = listDatas.get(position);
                gotoDetail(rowsBean);
            }
        });
        // The no-data layout shows whenever listDatas is empty.
        adapter.setEmptyView(R.layout.layout_no_data, recyclerView);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The next page is asked for only when every page so far came back full. With
                // pageNum 2 and 30 rows, 30 ≤ 30 asks for page 3; with 27 rows the last page was
                // short, so the end of the list is shown.
                if (pageNum * 15 <= adapter.getData().size()) {
                    pageNum = pageNum + 1;
                    getDatas(status);
                } else {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        showPicker();
        // initDialog must run before setListener, whose click handlers use radarAdapter and
        // dialog; the first fetch waits until all views and dialogs exist.
        initDialog();
        setListener();
        initTimePicker();
        initTimePicker2();
        getDatas(status);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens in initView, so this reloads page 1 only when rows are already
        // shown, for example on return from the detail screen.
        if (listDatas != null && listDatas.size() > 0) { //更新数据
            pageNum = 1;
            getDatas(status);
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing pending requests stops their callbacks from touching the views after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }

    private void gotoDetail(YQListBean.DataBean.RowsBean rowsBean) {
        Intent intent = new Intent(CheckListActivity.this, YQDetailActivity.class);
        // Passes the row id, a fixed "act" page marker, the row's status and two boolean extras
        // set to false.
        intent.putExtra("id", rowsBean.getId());
        intent.putExtra("page", "act");
        intent.putExtra("status", rowsBean.getYqStatus());
        intent.putExtra("是否显示督办按钮", false);
        intent.putExtra("是否显示上传附件按钮", false);
        startActivity(intent);
    }

    private void setListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing "ab" only sets hasSearch, and nothing is fetched until the search button
                // is tapped. Erasing back to "" clears key and reloads page 1 once.
                if (editable.toString().length() > 0) {
                    hasSearch = true;
                }
                if (editable.toString().length() == 0 && hasSearch) {
                    hasSearch = false;
                    pageNum = 1;
                    key = "";

                    getDatas(status);
                }
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is taken from the box exactly as typed, including an empty string.
                key = etSearch.getText().toString();
                pageNum = 1;
                getDatas(status);
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each filter label sets whichDialog, swaps the dialog's data, redraws the adapter
                // and then shows the shared dialog.
                whichDialog = 1;
                radarAdapter.setData(timeDatas);
                radarAdapter.notifyDataSetChanged();
                dialog.show();
            }
        });
        tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                whichDialog = 0;
                radarAdapter.setData(statusDatas);
                radarAdapter.notifyDataSetChanged();
                dialog.show();
            }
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
     * The parameter shadows the status field; every caller here passes that field. The request is
     * built from the current filter fields.
     */
    private void getDatas(String status) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("endDate", eDate);
        paramMap.put("key", key);
        paramMap.put("startDate", sDate);
        paramMap.put("pageNum", pageNum);
        paramMap.put("grade", grade);
        paramMap.put("method", null);
        // Must match the 15 used by the load-more check in initView.
        paramMap.put("pageSize", 15);
        if (pageNum > 1 && listDatas.size() > 0) {
            // minId is the id of the last loaded row. It is added only for later pages, not
            // for page 1 reloads.
            paramMap.put("minId", listDatas.get(listDatas.size() - 1).getId());
        }
        // Closed again in each of the observer's callbacks.
        loadingDialog.show();
        YqInfoApi yqInfoApi = NetWorkManager.getRetrofit().create(YqInfoApi.class);
        Observable observable = null;
        if ("01".equals(status)) { //01.待查看
            observable = yqInfoApi.to_view(mBean.getToken(), paramMap);
        } else if ("02".equals(status)) { //02.待确认
            observable = yqInfoApi.to_confirm(mBean.getToken(), paramMap);
        } else if ("03".equals(status)) { //03.待反馈
            // For status "03", a company grade of "01" uses to_complete and every other grade uses
            // to_feedback.
            if ("01".equals(mBean.getCompanyGrade())) {
                observable = yqInfoApi.to_complete(mBean.getToken(), paramMap);
            } else {
                observable = yqInfoApi.to_feedback(mBean.getToken(), paramMap);
            }
        } else if ("04".equals(status)) {
            observable = yqInfoApi.complete(mBean.getToken(), paramMap);
        } else if ("06".equals(status)) { //06 已反馈
            observable = yqInfoApi.feedback(mBean.getToken(), paramMap);

        } else {
            // Any status not listed above sends no request.
            return;
        }
        // handleResult turns non-200 codes into errors and yields the DataBean;
        // SchedulerProvider's transformer then sets the threads before the observer runs.
        observable.compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<YQListBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(YQListBean.DataBean value) {
                        loadingDialog.close();
                        adapter.loadMoreComplete();
                        // Page 1 clears the old rows before adding, so a reload or a new filter
                        // replaces the list, while later pages append.
                        if (pageNum == 1) {
                            listDatas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        // A null value or null rows leaves the list as it is now, already cleared
                        // on page 1.
                        if (value == null || value.getRows() == null) {
                            return;
                        }
                        if (value.getRows().size() == 0) {
                        } else {
                            listDatas.addAll(value.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        // A failed next page is asked for again by a tap on the list's foot.
                        if (pageNum > 1) {
                            // Lowering the page makes the retry ask for the same page. A failed
                            // page 3 sets pageNum back to 2, and the next load-more raises it to 3
                            // again.
                            pageNum = pageNum - 1;
                            adapter.loadMoreFail();
                        } else {
                            adapter.loadMoreComplete();
                        }
                        // Every error shows the same toast, including the code errors from
                        // handleResult.
                        ToastUtil.showLong(CheckListActivity.this, "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                        adapter.loadMoreComplete();
                    }
                });
    }

    private void initTimePicker() {
        // Start picker showing all six fields. A selection stores sDate with DateUtil.formatDate2
        // and opens the end picker without fetching.
        TimePickerView pvTime = new TimePickerBuilder(CheckListActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                sDate = DateUtil.formatDate2(date);
                timeDialog2.show();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();
        // In dialog mode the picker provides a Dialog; the null check skips the layout setup when
        // it does not.
        timeDialog = pvTime.getDialog();
        if (timeDialog != null) {
            // Stretches the picker across the full width at the bottom, with no side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = timeDialog.getWindow();
            if (dialogWindow != null) {
                // Uses the picker library's slide animation for the dialog window.
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    private void initTimePicker2() {
        // End picker. A selection stores eDate and fetches; pageNum was already set to 1 by the
        // filter click that opened the start picker.
        TimePickerView pvTime = new TimePickerBuilder(CheckListActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                eDate = DateUtil.formatDate2(date);
                getDatas(status);
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, true, true, true}).isDialog(true).build();
        timeDialog2 = pvTime.getDialog();
        if (timeDialog2 != null) {
            // Same bottom, full-width layout and slide animation as the start picker.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = timeDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}
