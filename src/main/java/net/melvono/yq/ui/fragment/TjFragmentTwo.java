/*
 * Shows a statistics list fetched from the server, filtered by a category code and a start/end
 * date range, with rows that expand to show sub-items loaded on demand. initViews wires the list,
 * the four category buttons, the two date labels and the search button, then runs the first
 * top-level fetch. A category tap or a search clears mDatas and refetches with the shared
 * yuqinginfo, startDate and endDate. A row tap either toggles its cached sub-items or fetches them
 * through the three-argument getDatas. Every subscription goes into disposables, which
 * onDestroyView clears.
 */
package net.melvono.yq.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.adapter.TongjiTwoAdapter;
import net.melvono.yq.bean.TongjiTwoBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.TongjiApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.BasisTimesUtils;
import net.melvono.yq.utils.DateUtil;
import net.melvono.yq.utils.ToastUtil;

public class TjFragmentTwo extends BaseFragment {

    private RecyclerView recyclerView;
    private TongjiTwoAdapter adapterMain;
    private Context context;
    private TextView tvZheng, tvZhong, tvFu, tvAll;
    /**
     * Never reassigned here, so every top-level request sends an empty court id.
     */
    private String currentCourtId = "";
    /**
     * Backing list shared with adapterMain; callers clear it before a fetch appends to it.
     */
    private List<TongjiTwoBean.DataBean> mDatas = new ArrayList<>();
    private String yuqinginfo = "";
    private String startDate = "", endDate = "";
    private TextView startTv, endTv;
    /**
     * The start defaults to January 1 of the current year, and endY, endM and endD are filled with
     * today in initViews; the search button compares these ints, not the label text.
     */
    private int startY, startM = 1, startD = 1, endY, endM, endD;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tj_two, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected void initViews(View view) {
        recyclerView = view.findViewById(R.id.rcv_two);
        adapterMain = new TongjiTwoAdapter(mDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        adapterMain.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rows that are non-null, have a non-empty xh and whose court id differs from
                // mBean.getCompanyId() react to taps; other rows never expand.
                if (mDatas.get(position) != null && !"".equals(mDatas.get(position).getXh()) && !mDatas.get(position).getCourt_id().equals(mBean.getCompanyId())) {
                    if (mDatas.get(position).isNeedToShow()) {
                        mDatas.get(position).setNeedToShow(false);
                        adapterMain.notifyDataSetChanged();
                    } else {
                        // Load the sub-items on first expand, otherwise just show the cached ones
                        if (mDatas.get(position).getData() == null || mDatas.get(position).getData().size() == 0) {
                            getDatas(mDatas.get(position).getCourt_id(), mDatas.get(position), position);
                        } else {
                            mDatas.get(position).setNeedToShow(true);
                            adapterMain.notifyDataSetChanged();
                        }
                        // The flag is set right away even when a fetch is pending, so the row
                        // shows expanded once the fetch callback redraws it with
                        // notifyItemChanged.
                        mDatas.get(position).setNeedToShow(true);
                    }
                }
            }
        });
        recyclerView.setAdapter(adapterMain);

        tvZheng = view.findViewById(R.id.zm);
        tvZhong = view.findViewById(R.id.zx);
        tvFu = view.findViewById(R.id.fm);
        tvAll = view.findViewById(R.id.all);
        startTv = view.findViewById(R.id.startTv);
        endTv = view.findViewById(R.id.endTv);
        // Date.getYear counts years since 1900, so adding 1900 gives the calendar year.
        startY = (new Date().getYear() + 1900);
        // The hard-coded "-0" padding holds only because startM and startD are 1 here, giving for
        // example "2024-01-01".
        startTv.setText(startY + "-0" + startM + "-0" + startD);
        endTv.setText(DateUtil.formatDate(new Date()));
        endY = startY;
        // Month and day are the second and third dash-separated parts of the formatted date and
        // are parsed back to ints for later comparison.
        endM = Integer.valueOf(DateUtil.formatDate(new Date()).split("-")[1]);
        endD = Integer.valueOf(DateUtil.formatDate(new Date()).split("-")[2]);
        startDate = startTv.getText().toString();
        endDate = endTv.getText().toString();
        // Records tvAll as the selected button so the first changeBtn call can reset its style.
        textView = tvAll;
        tvZhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBtn(tvZhong, "02");
            }
        });
        tvFu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBtn(tvFu, "03");
            }
        });
        tvZheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBtn(tvZheng, "01");
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeBtn(tvAll, "");
            }
        });
        startTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearMonthDayPicker(startY, startM, startD, true);
            }
        });
        endTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearMonthDayPicker(endY, endM, endD, false);
            }
        });
        view.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares year, then month, then day; for example a start of 2024-03-10 with an
                // end of 2024-03-05 fails on the day and shows the toast without fetching.
                if (endY < startY || (endY == startY && endM < startM) || (endY == startY && endM == startM && endD < startD)) {
                    ToastUtil.showLong(getContext(), "结束日期不能小于开始日期");
                    return;
                }
                mDatas.clear();
                adapterMain.notifyDataSetChanged();
                // Only here are picked dates copied into the request strings, zero-padded; month 3
                // and day 7 become "2024-03-07".
                startDate = startY + "-" + (startM < 10 ? ("0" + startM) : startM) + "-" + (startD < 10 ? ("0" + startD) : startD);
                endDate = endY + "-" + (endM < 10 ? ("0" + endM) : endM) + "-" + (endD < 10 ? ("0" + endD) : endD);
                getDatas();
            }
        });
        getDatas();
    }

    @Override
    public void onDestroyView() {
        // Disposes pending requests so their callbacks do not update views after they are
        // destroyed.
        disposables.clear();
        super.onDestroyView();
    }

    private TextView textView;

    /**
     * Moves the highlight from the previous button to tv, stores the category code ("01", "02",
     * "03", or "" for all), then empties the list and refetches with the last searched dates.
     */
    private void changeBtn(TextView tv, String text) {
        if (textView != null && tv != textView) {
            textView.setTextColor(getResources().getColor(R.color.text_black));
            textView.setBackgroundResource(0);
        }
        tv.setTextColor(getResources().getColor(R.color.white));
        tv.setBackgroundResource(R.drawable.blue_btn_bg);
        textView = tv;
        yuqinginfo = text;
        mDatas.clear();
        adapterMain.notifyDataSetChanged();
        getDatas();
    }

    /**
     * Top-level fetch: posts the court id, category and date strings with mBean's token and
     * appends the rows to mDatas. The loading dialog is closed in onNext, onError and onComplete,
     * so it closes on either outcome.
     */
    private void getDatas() {
        loadingDialog.show();
        Map<String, Object> data = new HashMap<>();
        data.put("currentCourtId", currentCourtId);
        data.put("yuqinginfo", yuqinginfo);
        data.put("endDate", endDate);
        data.put("startDate", startDate);
        NetWorkManager.getRetrofit().create(TongjiApi.class).getTjTwoDatas(mBean.getToken(), data)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<TongjiTwoBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<TongjiTwoBean.DataBean> dataBeans) {
                        loadingDialog.close();
                        // The caller already cleared the list, so an empty result leaves it empty
                        // and only shows the toast.
                        if (dataBeans == null || dataBeans.size() == 0) {
                            ToastUtil.showLong(context, "暂无相关数据!");
                            return;
                        }
                        // Appends rather than replaces; this relies on every caller clearing
                        // mDatas first, and on the list starting empty for the first call.
                        mDatas.addAll(dataBeans);
                        adapterMain.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });

    }

    /**
     * Sub-item fetch for one row: same category and dates but that row's court id, sent to
     * getTjTwoDatas2; the result is stored on dataBean and only position is redrawn.
     */
    private void getDatas(String court_id, TongjiTwoBean.DataBean dataBean, int position) {
        loadingDialog.show();
        Map<String, Object> data = new HashMap<>();
        data.put("currentCourtId", court_id);
        data.put("yuqinginfo", yuqinginfo);
        data.put("endDate", endDate);
        data.put("startDate", startDate);
        NetWorkManager.getRetrofit().create(TongjiApi.class).getTjTwoDatas2(mBean.getToken(), data)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<TongjiTwoBean.DataBean.WBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<TongjiTwoBean.DataBean.WBean> dataBeans) {
                        loadingDialog.close();
                        // On an empty result the row's data stays empty, so a later expand tap
                        // requests it again instead of using a cache.
                        if (dataBeans == null || dataBeans.size() == 0) {
                            ToastUtil.showLong(context, "暂无相关数据!");
                            return;
                        }
                        dataBean.setData(dataBeans);
                        adapterMain.notifyItemChanged(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.close();
                        Toast.makeText(getContext(), "服务器返回数据异常", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });

    }

    /**
     * Opens a date picker seeded with the current start or end values; confirming only updates a
     * label and its ints, and nothing is fetched until search is pressed.
     */
    private void showYearMonthDayPicker(int year, int month, int day, boolean isStart) {
        BasisTimesUtils.showDatePickerDialog(getContext(), BasisTimesUtils.THEME_HOLO_LIGHT, "请选择年月日", year, month, day,
                new BasisTimesUtils.OnDatePickerListener() {
                    @Override
                    public void onConfirm(int year, int month, int day) {
                        // Zero-pads month and day for the label, so year 2024, month 5, day 9
                        // shows as "2024-05-09".
                        String s = year + "-" + (month < 10 ? ("0" + month) : month) + "-" + (day < 10 ? ("0" + day) : day);
                        if (isStart) {
                            startTv.setText(s);
                            startY = year;
                            startM = month;
                            startD = day;
                        } else {
                            endTv.setText(s);
                            endY = year;
                            endM = month;
                            endD = day;
                        }
                    }

                    // Cancelling leaves both the label and the stored ints unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }
}
