/*
 * Shows a paged list of YQListBean rows loaded from YqInfoApi, filtered by a search key, a status,
 * a grade and a date range. The filter fields live on the fragment. The text box, the search
 * button, one shared DialogPlus picker and two chained time pickers write them. Each change resets
 * pageNum to 1 and calls getDatas, which packs every filter into a request map and picks an
 * endpoint from the status and the company grade. Responses replace the list on page 1 and append
 * on later pages; the adapter's load-more callback advances pageNum while the last page came back
 * full.
 */
package net.melvono.yq.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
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

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.adapter.DlgAdapter2;
import net.melvono.yq.adapter.YQAdapter;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.bean.YQListBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.YqInfoApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.activity.YQDetailActivity;
import net.melvono.yq.utils.DateUtil;
import net.melvono.yq.utils.ToastUtil;

/**
 * 舆情
 */
public class YuQFragment extends BaseFragment {
    /**
     * Kept from onAttach and used to build the filter dialog, its adapter and the detail Intent.
     */
    private Context context;
    /**
     * pageNum is the 1-based page sent to the server. whichDialog tells the shared filter dialog
     * which list it is showing: 0 for status, 1 for time, and any other value for grade.
     */
    private int pageNum = 1, whichDialog;
    /**
     * eDate and sDate bound the date range and stay empty when no range is chosen. key is only
     * taken from the box when the search button is pressed.
     */
    private String eDate = "", key = "", sDate = "";
    private EditText etSearch;
    private TextView btnSearch, tvGrade, tvTime, tvStatus;
    private DialogPlus dialog;
    private DlgAdapter2 radarAdapter;
    private YQAdapter adapter;
    private String grade = "";
    /**
     * Backing list of the adapter; getDatas clears and appends to this same instance, so it must
     * not be reassigned.
     */
    private List<YQListBean.DataBean.RowsBean> listDatas = new ArrayList<>();
    /**
     * Start and end pickers of the custom range; a choice in timeDialog opens timeDialog2.
     */
    private Dialog timeDialog;
    private Dialog timeDialog2;
    /**
     * Filled from DateUtil.getDateLong after each filter-dialog choice and sent as the "time"
     * parameter.
     */
    private String time = "";
    private String status = "";
    private List<FilterTypeBean> statusDatas = new ArrayList<>();
    private List<FilterTypeBean> timeDatas = new ArrayList<>();
    private List<FilterTypeBean> gradeDatas = new ArrayList<>();
    /**
     * Empty list handed to the dialog adapter at creation; the real list is swapped in with
     * setData before each show.
     */
    private List<FilterTypeBean> allTypes = new ArrayList<>();
    /**
     * True once the box held text, so clearing it reloads only once.
     */
    private boolean hasSearch = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yq_layout, container, false);
    }

    /**
     * Fills the three option lists in order, so each dialog position indexes straight into its
     * list. The first entry of each list is a heading with an empty code, and picking it clears
     * that filter. Returns at once if the lists are already built, because they are fields kept
     * across view re-creation and would otherwise get duplicates.
     */
    private void buildDatas() {
        if (statusDatas.size() > 0) return;
        statusDatas.add(new FilterTypeBean("", "状态"));
        statusDatas.add(new FilterTypeBean("01", "待查看"));
        statusDatas.add(new FilterTypeBean("02", "待确认"));
        // The status options depend on the company grade. With "01" the list has five entries
        // ending in "待完成" and "已完成"; otherwise it has six, with "待反馈", "已完成" and "已反馈". getDatas
        // maps code "03" to a different endpoint on the same condition.
        if (!"01".equals(mBean.getCompanyGrade())) {
            statusDatas.add(new FilterTypeBean("03", "待反馈"));
            statusDatas.add(new FilterTypeBean("04", "已完成"));
            statusDatas.add(new FilterTypeBean("06", "已反馈"));
        } else {
            statusDatas.add(new FilterTypeBean("03", "待完成"));
            statusDatas.add(new FilterTypeBean("04", "已完成"));
        }
        // Time options carry no code; the chosen position alone sets sDate and eDate in the dialog
        // listener.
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
    protected void initViews(View rootView) {
        tvGrade = rootView.findViewById(R.id.grade);
        tvStatus = rootView.findViewById(R.id.status);
        tvTime = rootView.findViewById(R.id.time);
        etSearch = rootView.findViewById(R.id.et_search);
        btnSearch = rootView.findViewById(R.id.btn_search);

        // The adapter shares listDatas and receives the company grade; buildDatas runs after it
        // and also reads mBean.
        adapter = new YQAdapter(listDatas, mBean.getCompanyGrade());
        buildDatas();

        RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the row's id, its status and a fixed "fra" page
                // marker.
                Intent intent = new Intent(context, YQDetailActivity.class);
                intent.putExtra("id", listDatas.get(position).getId());
                intent.putExtra("page", "fra");
                intent.putExtra("status", listDatas.get(position).getYqStatus());
                startActivity(intent);
            }
        });
        adapter.setEmptyView(R.layout.layout_no_data, recyclerview);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A full last page means more rows may exist. Example: pageNum 2 with 30 rows
                // gives 30 <= 30, so page 3 is requested; with 27 rows, 30 > 27 and loading ends.
                if (pageNum * 15 <= adapter.getData().size()) {
                    pageNum = pageNum + 1;
                    getDatas();
                } else {
                    adapter.loadMoreComplete();
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerview);
        recyclerview.setAdapter(adapter);

        // The dialog must exist before setListener's click handlers show it. Both pickers must
        // exist before "自定义" or the start picker opens the next one. The first load comes last.
        initDialog();
        setListener();
        initTimePicker();
        initTimePicker2();
        getDatas();
    }

    /**
     * Reloads from page 1 with the current filters. Does nothing while loadingDialog is null,
     * because getDatas shows it.
     */
    public void refreshUI() {
        if (null == loadingDialog) return;
        pageNum = 1;
        getDatas();
    }

    private void initDialog() {
        radarAdapter = new DlgAdapter2(allTypes, context);
        // One dialog serves all three filters; the listener reads whichDialog to know which list
        // the tapped position belongs to.
        dialog = DialogPlus.newDialog(context)
                .setAdapter(radarAdapter)
                .setGravity(android.view.Gravity.CENTER)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    dialog.dismiss();
                    pageNum = 1;
                    // Every choice resets pageNum to 1, so the reload replaces the list and leaves
                    // out minId.
                    switch (whichDialog) {
                        case 0:
                            tvStatus.setText(statusDatas.get(position).getValue());
                            status = statusDatas.get(position).getCode();
                            getDatas();
                            break;
                        case 1:
                            tvTime.setText(timeDatas.get(position).getValue());
                            // Position 1 starts from DateUtil.getDateAndTimeADayAgo and ends at
                            // today 23:59:59. Position 2 runs from today 00:00:00 to 23:59:59.
                            // Position 3 runs from DateUtil.s7 to today 23:59:59. Position 4 opens
                            // the start picker without loading, and the end picker triggers the
                            // load. Position 0 clears both bounds.
                            if (position == 1) {
                                eDate = DateUtil.getDate() + " 23:59:59";
                                sDate = DateUtil.getDateAndTimeADayAgo();
                                getDatas();
                            } else if (position == 2) {
                                eDate = DateUtil.getDate() + " 23:59:59";
                                sDate = DateUtil.getDate() + " 00:00:00";
                                getDatas();
                            } else if (position == 3) {
                                eDate = DateUtil.getDate() + " 23:59:59";
                                sDate = DateUtil.s7();
                                getDatas();
                            } else if (position == 4) {
                                timeDialog.show();
                            } else {
                                eDate = "";
                                sDate = "";
                                getDatas();
                            }
                            break;
                        default:
                            tvGrade.setText(gradeDatas.get(position).getValue());
                            grade = gradeDatas.get(position).getCode();
                            getDatas();
                            break;
                    }
                    // Runs after the branch's getDatas has already built its map, so the new value
                    // goes out with the next request.
                    time = String.valueOf(DateUtil.getDateLong());
                })
                .create();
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
            public void afterTextChanged(Editable s) {
                // Typing only arms hasSearch; the key does not change until the button is pressed.
                if (s.toString().length() > 0) {
                    hasSearch = true;
                }
                // Clearing the box after text was entered drops the key and reloads page 1 once.
                // Later empty edits do nothing until text is typed again.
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
                key = etSearch.getText().toString();
                pageNum = 1;
                getDatas();
            }
        });
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each opener sets whichDialog and swaps the adapter's data before show, so
                // positions in the click listener match the list on screen.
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

    private void getDatas() {
        // All filters are sent on every request, empty strings included. pageSize 15 matches the
        // 15 used in the load-more check.
        Map<String, Object> map = new HashMap<>();
        map.put("endDate", eDate);
        map.put("key", key);
        map.put("startDate", sDate);
        map.put("pageNum", pageNum);
        map.put("grade", grade);
        map.put("time", time);
        // method is sent as an explicit null value.
        map.put("method", null);
        map.put("pageSize", 15);
        // minId is only sent for later pages, so a page-1 reload after a filter change is not
        // limited by the last id of the list on screen.
        if (pageNum > 1 && listDatas.size() > 0)
            map.put("minId", listDatas.get(listDatas.size() - 1).getId());
        YqInfoApi yqInfoApi = NetWorkManager.getRetrofit().create(YqInfoApi.class);
        Observable observable;
        String token = mBean.getToken();
        // The endpoint follows the status code, and "03" and the no-status case also branch on
        // company grade "01". Example: status "03" with company grade "01" calls to_complete; with
        // any other grade it calls to_feedback.
        if ("01".equals(status)) {
            observable = yqInfoApi.to_view(token, map);
        } else if ("02".equals(status)) {
            observable = yqInfoApi.to_confirm(token, map);
        } else if ("03".equals(status)) {
            if ("01".equals(mBean.getCompanyGrade()))
                observable = yqInfoApi.to_complete(token, map);
            else
                observable = yqInfoApi.to_feedback(token, map);
        } else if ("04".equals(status)) {
            observable = yqInfoApi.complete(token, map);
        } else if ("06".equals(status)) {
            observable = yqInfoApi.feedback(token, map);
        } else {
            if ("01".equals(mBean.getCompanyGrade()))
                observable = yqInfoApi.getYqHighListBean(token, map);
            else
                observable = yqInfoApi.getYqListBean(token, map);
        }
        // Closed again in each of onNext, onError and onComplete.
        loadingDialog.show();
        observable.compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<YQListBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(YQListBean.DataBean dataBean) {
                        loadingDialog.close();
                        // On page 1 the old rows are cleared before the empty check, so an empty
                        // response leaves an empty list and shows the no-data view.
                        if (1 == pageNum) {
                            listDatas.clear();
                            adapter.notifyDataSetChanged();
                        }
                        adapter.loadMoreComplete();
                        // Null data, null rows and zero rows all add nothing. Load-more stays
                        // enabled, and the next scroll compares pageNum * 15 with the size again.
                        if (dataBean == null || dataBean.getRows() == null || dataBean.getRows().size() == 0) {
                            return;
                        }
                        listDatas.addAll(dataBean.getRows());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        adapter.loadMoreComplete();
                        // Load-more is completed even on failure, so scrolling can trigger another
                        // request; pageNum keeps the value it was advanced to.
                        ToastUtil.showLong(getContext(), "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                        adapter.loadMoreComplete();
                    }
                });
    }

    /**
     * Builds the start picker: a chosen time becomes sDate through DateUtil.formatDate2 and opens
     * the end picker, so timeDialog2 has to exist already.
     */
    private void initTimePicker() {
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                sDate = DateUtil.formatDate2(date);
                timeDialog2.show();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true)
                .build();
        // getDialog can return null, so the layout and window changes are guarded. They pin the
        // picker full-width to the bottom with the library's slide animation.
        timeDialog = pvTime.getDialog();
        if (null != timeDialog) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = timeDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Builds the end picker: the chosen time becomes eDate and the list reloads, relying on
     * pageNum having been set to 1 when "自定义" was chosen.
     */
    private void initTimePicker2() {
        TimePickerView pvTime = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                eDate = DateUtil.formatDate2(date);
                getDatas();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                }).setType(new boolean[]{true, true, true, true, true, true})
                .isDialog(true).build();
        timeDialog2 = pvTime.getDialog();
        if (null != timeDialog2) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = timeDialog2.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }
}
