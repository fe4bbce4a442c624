/*
 * Builds the home screen: initViews binds the views and click handlers, then getDatas starts eight
 * independent RxJava requests, and each response fills its own part of the screen. Those parts are
 * a combined bar and line chart, rank and indicator numbers, three sentiment counters with
 * yesterday's increase, a horizontal status menu, a scrolling headline ticker, an image banner and
 * an unread-report badge. Every subscription goes into homeDisposables, which onDestroyView clears
 * so later responses no longer reach the views. menuBeans is shared with HomeAdapter and rebuilt
 * in place by createMenu; together with statusFailed it decides whether refreshUI refetches. The
 * marquee flips only while the fragment is started and not hidden.
 */
package net.melvono.yq.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.melvono.yq.BaseFragment;
import net.melvono.yq.R;
import net.melvono.yq.adapter.HomeAdapter;
import net.melvono.yq.adapter.HomeBannerAdapter;
import net.melvono.yq.bean.CreateMenuBean;
import net.melvono.yq.bean.HomeBannerBean;
import net.melvono.yq.bean.LineChartBean;
import net.melvono.yq.bean.NewestYQ;
import net.melvono.yq.bean.PointerBean;
import net.melvono.yq.bean.RankBean;
import net.melvono.yq.bean.YqStatusBean;
import net.melvono.yq.bean.ZfYqBean;
import net.melvono.yq.network.Exception.ApiException;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.HomePageApi;
import net.melvono.yq.network.api.SpecialApi;
import net.melvono.yq.network.api.YqInfoApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.ui.activity.CheckListActivity;
import net.melvono.yq.ui.activity.MainAc;
import net.melvono.yq.ui.sepical.SpecialActivity;
import net.melvono.yq.utils.DateUtil;
import net.melvono.yq.utils.IntentUtil;
import net.melvono.yq.utils.MyMarkerView;
import net.melvono.yq.utils.SizeUtils;
import net.melvono.yq.utils.ToastUtil;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private HomeAdapter adapter;
    /**
     * The same list object is handed to HomeAdapter, so it must be cleared and refilled in place
     * rather than reassigned, or the adapter would keep showing the old list.
     */
    private List<CreateMenuBean> menuBeans = new ArrayList<>();

    private TextView zmData, fmData, zxData;
    private TextView tv_zm_increased, tv_fm_increased, tv_zx_increased;
    /**
     * Inflated at most once; after inflate the stub is detached from its parent, and the getParent
     * check in the unread-count response relies on that.
     */
    private ViewStub stub_special_remind;

    private CombinedChart mCombinedChart;
    private LinearLayout mLl1, mLl2, mLl3;
    private TextView mTvTotal2, mTvPositive2, mTvNormal2, mTvNegative2;
    private TextView mTvPositive3, mTvNormal3, mTvNegative3;
    private TextView mTvPositivePoint3, mTvNormalPoint3, mTvNegativePoint3;
    /**
     * Set only by a non-empty headline response; marquee click positions index straight into it
     * because the titles are built from it in the same order.
     */
    private List<NewestYQ.DataBean> newestYQ; // 最新舆情
    private MarqueeView marqueeView;
    private Banner banner;
    /**
     * Collects the disposable of every request; clear() disposes them but keeps the container
     * usable, so a recreated view can call getDatas again and add new ones.
     */
    private final CompositeDisposable homeDisposables = new CompositeDisposable();
    /**
     * Set only when the status request fails and never reset here; it lets refreshUI refetch even
     * though menuBeans stayed empty.
     */
    private boolean statusFailed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * This does nothing until the first status response has filled menuBeans or failed. After
     * that, menuBeans holds at least four entries or statusFailed is set, so every later call
     * refetches all home data.
     */
    public void refreshUI() {
        if (menuBeans.size() > 0 || statusFailed) getDatas();
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_home_layout, container, false);
    }

    /**
     * 切换数据
     */
    private void clickChangeData(View view) {
        // This link is shown only by the second tab; the first and third tabs hide it, and before
        // any click its visibility is whatever the layout declares.
        TextView tvInnerRank = view.findViewById(R.id.tv_click_2_page);// 跳转到内部排名
        tvInnerRank.setTypeface(tvInnerRank.getTypeface(), Typeface.ITALIC);
        tvInnerRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainAc) getActivity()).toTongji();
            }
        });
        mLl1 = view.findViewById(R.id.ll1);
        mLl2 = view.findViewById(R.id.ll2);
        mLl3 = view.findViewById(R.id.ll3);
        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        mTvTotal2 = view.findViewById(R.id.tv_total);
        mTvPositive2 = view.findViewById(R.id.tv_positive);
        mTvNormal2 = view.findViewById(R.id.tv_normal);
        mTvNegative2 = view.findViewById(R.id.tv_negative);
        mTvPositive3 = view.findViewById(R.id.tv_3_positive);
        mTvNormal3 = view.findViewById(R.id.tv_3_normal);
        mTvNegative3 = view.findViewById(R.id.tv_3_negative);
        mTvPositivePoint3 = view.findViewById(R.id.tv_3_positive_point);
        mTvNormalPoint3 = view.findViewById(R.id.tv_3_normal_point);
        mTvNegativePoint3 = view.findViewById(R.id.tv_3_negative_point);
        // Starts on the first tab: ll1 shown, ll2 and ll3 gone, with tv1 colored orange to match.
        showHideView(View.VISIBLE, View.GONE);
        tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryOrange));
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tab handler sets all three panel visibilities, the link, and every tab's
                // background and text color, so the result never depends on which tab was active
                // before. The selected tab gets home_tv_click2, its neighbours get the
                // side-specific drawables and the far tab gets home_tv_normal.
                showHideView(View.VISIBLE, View.GONE);
                tvInnerRank.setVisibility(View.GONE);
                tv1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_click2));
                tv2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_click2_left_bot));
                tv3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_normal));
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryOrange));
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_default));
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_default));
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl1.setVisibility(View.GONE);
                mLl2.setVisibility(View.VISIBLE);
                mLl3.setVisibility(View.GONE);
                tvInnerRank.setVisibility(View.VISIBLE);
                tv1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_click2_right_bot));
                tv2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_click2));
                tv3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_click2_left_bot));
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_default));
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryOrange));
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_default));
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLl1.setVisibility(View.GONE);
                mLl2.setVisibility(View.GONE);
                mLl3.setVisibility(View.VISIBLE);
                tvInnerRank.setVisibility(View.GONE);
                tv1.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_normal));
                tv2.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_click2_right_bot));
                tv3.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.home_tv_click2));
                tv1.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_default));
                tv2.setTextColor(ContextCompat.getColor(getActivity(), R.color.c_default));
                tv3.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryOrange));
            }
        });
    }

    /**
     * The first value applies to ll1 and the second to both ll2 and ll3, so this can only show ll1
     * alone or set the other two identically.
     */
    private void showHideView(int visibility1, int visibility2) {
        mLl1.setVisibility(visibility1);
        mLl2.setVisibility(visibility2);
        mLl3.setVisibility(visibility2);
    }

    @Override
    protected void initViews(View view) {
        // Must run before any response arrives, because it binds the ll panels and the rank and
        // indicator text views that initRank and initPointerNum later fill.
        clickChangeData(view);
        banner = view.findViewById(R.id.banner);
        stub_special_remind = view.findViewById(R.id.viewStub_special_remind);
        tv_zm_increased = view.findViewById(R.id.tv_zm_increased);
        tv_fm_increased = view.findViewById(R.id.tv_fm_increased);
        tv_zx_increased = view.findViewById(R.id.tv_zx_increased);
        marqueeView = view.findViewById(R.id.marqueeView);
        // position follows the title order built in the headline response, which matches
        // newestYQ's order.
        marqueeView.setOnItemClickListener((position, textView) -> {
            boolean b = (newestYQ != null);
            boolean b1 = (newestYQ.size() > 0);
            if (b & b1) IntentUtil.openLink(getActivity(), newestYQ.get(position).getLink());
        });
        recyclerView = view.findViewById(R.id.rcv);
        zmData = view.findViewById(R.id.zm_data);
        fmData = view.findViewById(R.id.fm_data);
        zxData = view.findViewById(R.id.zx_data);
        mCombinedChart = view.findViewById(R.id.pieChart);
        mCombinedChart.setNoDataText(getResources().getString(R.string.no_chart_data));
        mCombinedChart.setBackgroundColor(Color.WHITE);// 设置背景色
        int width = SizeUtils.getScreenWidth(getContext());
        // The adapter gets menuBeans by reference, so it stays empty until the status response
        // fills it and notifies.
        adapter = new HomeAdapter(menuBeans, width);
        // The six summary targets all open MainAc with which=2 and a grade filter: "03,04,05" for
        // fm, "01" for zm and "02" for zx. The ll3_* rows add thisCourtRelease="01" to the same
        // grade.
        view.findViewById(R.id.fm_layout).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MainAc.class);
            intent.putExtra("which", 2);
            intent.putExtra("grade", "03,04,05");
            startActivity(intent);
        });
        view.findViewById(R.id.ll3_3).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MainAc.class);
            intent.putExtra("which", 2);
            intent.putExtra("grade", "03,04,05");
            intent.putExtra("thisCourtRelease", "01");
            startActivity(intent);
        });
        view.findViewById(R.id.zm_layout).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MainAc.class);
            intent.putExtra("which", 2);
            intent.putExtra("grade", "01");
            startActivity(intent);
        });
        view.findViewById(R.id.ll3_1).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), MainAc.class);
            intent.putExtra("which", 2);
            intent.putExtra("grade", "01");
            intent.putExtra("thisCourtRelease", "01");
            startActivity(intent);
        });
        view.findViewById(R.id.ll_special_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens SpecialActivity with no "special" extra, unlike a banner click, which
                // passes the banner's specialId.
                Intent intent = new Intent(getActivity(), SpecialActivity.class);
                startActivity(intent);
            }
        });
        view.findViewById(R.id.zx_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainAc.class);
                intent.putExtra("which", 2);
                intent.putExtra("grade", "02");
                startActivity(intent);
            }
        });
        view.findViewById(R.id.ll3_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainAc.class);
                intent.putExtra("which", 2);
                intent.putExtra("grade", "02");
                intent.putExtra("thisCourtRelease", "01");
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; position indexes menuBeans, whose type
        // and name become gotoList's status and title.
        adapter.setOnItemClickListener((adapter, view1, position) ->
                gotoList(menuBeans.get(position).getType(), menuBeans.get(position).getName()));
        // getDatas only starts the requests; each view is filled later, when its observer's onNext
        // runs.
        getDatas();
        initChartStyle();

    }

    /**
     * 初始化图表样式及设置
     */
    private void initChartStyle() {
        mCombinedChart.getDescription().setEnabled(false);
        mCombinedChart.setPinchZoom(true);
        // BAR first, then LINE, so the total line is drawn on top of the grouped bars.
        mCombinedChart.setDrawOrder(new CombinedChart.DrawOrder[]{CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE});
        // Only the left axis is used; initBarData binds every bar set to it.
        mCombinedChart.getAxisRight().setEnabled(false);
    }

    /**
     * 折线
     *
     * @param list list
     * @return LineData
     */
    private LineData initLineChart(final ArrayList<LineChartBean.DataBean> list) {
        // x values start at 1 so that x=0 and x=size+1 stay empty margins on the 0..size+1 axis;
        // seven days give points at x=1..7 on an axis from 0 to 8.
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            entries.add(new Entry(i + 1, list.get(i).getTotal()));
        }
        // One line series of daily totals, with the point values hidden and a circle legend
        // marker.
        LineDataSet dataSet = new LineDataSet(entries, "总数"); // add entries to dataset
        dataSet.setColor(Color.parseColor("#4c0384"));
        dataSet.setLineWidth(1.5f);
        dataSet.setCircleColor(Color.parseColor("#4c0384"));
        dataSet.setCircleColorHole(Color.parseColor("#4c0384"));
        dataSet.setDrawValues(false);
        dataSet.setCircleRadius(4f);
        dataSet.setForm(Legend.LegendForm.CIRCLE);
        List<ILineDataSet> sets = new ArrayList<>();
        sets.add(dataSet);
        return new LineData(sets);
    }

    /**
     * BarData
     *
     * @param list list
     * @return BarData
     */
    private BarData initBarData(final ArrayList<LineChartBean.DataBean> list) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // These x values are overwritten by groupBars below, which repositions every grouped
            // entry.
            BarEntry barEntry = new BarEntry(i + 1, list.get(i).getNormal());
            entries.add(barEntry);
        }
        BarDataSet dataSet1 = new BarDataSet(entries, "中性");
        dataSet1.setColor(ContextCompat.getColor(getActivity(), R.color.c_normal));
        dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet1.setDrawValues(false);
        dataSet1.setValueTextColor(Color.rgb(128, 3, 117));
        dataSet1.setForm(Legend.LegendForm.CIRCLE);
        List<BarEntry> entries2 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BarEntry barEntry = new BarEntry(i + 1, list.get(i).getPositive());
            entries2.add(barEntry);
        }
        BarDataSet dataSet2 = new BarDataSet(entries2, "正面");
        dataSet2.setColor(ContextCompat.getColor(getActivity(), R.color.c_positive));
        dataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet2.setDrawValues(false);
        dataSet2.setValueTextColor(Color.rgb(64, 21, 238));
        dataSet2.setForm(Legend.LegendForm.CIRCLE);
        List<BarEntry> entries3 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BarEntry barEntry = new BarEntry(i + 1, list.get(i).getNegative());
            entries3.add(barEntry);
        }
        BarDataSet dataSet3 = new BarDataSet(entries3, "负面");
        dataSet3.setColor(ContextCompat.getColor(getActivity(), R.color.c_negative));
        dataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataSet3.setDrawValues(false);
        dataSet3.setValueTextColor(Color.rgb(240, 10, 11));
        dataSet3.setForm(Legend.LegendForm.CIRCLE);
        // The order of the sets decides the order within each group: positive, then neutral, then
        // negative, from left to right.
        BarData barData = new BarData(dataSet2, dataSet1, dataSet3);
        float barWidth = 0.2f;

        barData.setBarWidth(barWidth);
        // Group width is 3 × (0.2 bar + 0.04 space) + 0.28 group space = 1.0, so each day's group
        // fills exactly one x unit. Starting at 0.5, group i spans 0.5+i to 1.5+i, which centres
        // it on x=i+1, where the line point for that day sits.
        barData.groupBars(0.5f, 0.28f, 0.04f);
        return barData;
    }

    /**
     * 初始化图表数据
     */
    private void initChartData(final ArrayList<LineChartBean.DataBean> baseBean) {
        // Sets the left axis range first; the bars and line added below are plotted against it.
        initLeftValue(baseBean);

        XAxis xAxis = mCombinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // With granularity 1 and one label per entry, the formatter is asked only for whole x
        // values from 0 to size+1.
        xAxis.setAxisMaximum(baseBean.size() + 1);
        xAxis.setAxisMinimum(0f);
        xAxis.setLabelCount(baseBean.size());//横坐标显示的条目数
        xAxis.setGranularity(1);
        xAxis.setLabelRotationAngle(-30f);
        mCombinedChart.setExtraRightOffset(20f);
        xAxis.setTextSize(12);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Casting truncates toward zero; with seven days, x=3 gives index 3 and returns
                // baseBean.get(2).getDate().
                int index = (int) value;
                //（index == 0 或者 index == baseBean.size()+1）的时候 实际没有这个对应的数据，所以"”
                if (index == 0 || index == (baseBean.size() + 1) || index == baseBean.size() + 2) {
                    return "";
                }
                return baseBean.get(index - 1).getDate();
            }
        });
        // Both series go into one CombinedData; how they are layered comes from the draw order set
        // in initChartStyle.
        CombinedData combinedData = new CombinedData();
        combinedData.setData(initBarData(baseBean));
        combinedData.setData(initLineChart(baseBean)); // set the line data
        mCombinedChart.setData(combinedData);
        mCombinedChart.setExtraTopOffset(30f);
    }

    private void initLeftValue(final List<LineChartBean.DataBean> baseBean) {
        // The axis maximum is the largest daily total; totals 5, 12 and 9 give 12. An empty list,
        // or all totals zero, leaves both minimum and maximum at 0.
        int num = 0;
        int data;
        for (int i = 0; i < baseBean.size(); i++) {
            data = baseBean.get(i).getTotal();
            if (num < data) {
                num = data;
            }
        }

        YAxis axisLeft = mCombinedChart.getAxisLeft();
        axisLeft.setTextSize(12);
        axisLeft.setDrawGridLines(true);
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisMaximum(num);
        // The label count follows the number of days, not the size of the value range.
        axisLeft.setLabelCount(baseBean.size());
        axisLeft.setDrawAxisLine(true);
        axisLeft.setDrawLabels(true);
    }

    /**
     * 标记显示框
     */
    private void generateMarkView(ArrayList<LineChartBean.DataBean> baseBean) {
        // The marker gets the same list that feeds the chart, so it is rebuilt on every successful
        // chart response.
        MyMarkerView mv = new MyMarkerView(getActivity());
        mv.setData2(baseBean, 1);
        mCombinedChart.setMarker(mv);
        // The redraw request goes through the activity's UI thread; postInvalidate itself may be
        // called from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mCombinedChart.postInvalidate();
            }
        });
    }

    private void gotoList(String status, String title) {
        // CheckListActivity receives the status code, the menu title and the origin marker "home".
        Intent intent = new Intent(getActivity(), CheckListActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("title", title);
        intent.putExtra("page", "home");
        startActivity(intent);
    }

    private void initYQNewInfo(ArrayList<ZfYqBean.DataBean> list) {
        // Precondition: the list holds at least three entries in a fixed order, index 0 for zm, 1
        // for zx and 2 for fm. Each increase is shown with a "+" prefix, so 3 becomes "+3".
        zmData.setText(String.valueOf(list.get(0).getNum()));
        zxData.setText(String.valueOf(list.get(1).getNum()));
        fmData.setText(String.valueOf(list.get(2).getNum()));
        tv_zm_increased.setText("+" + list.get(0).getYesterdayNum());
        tv_zx_increased.setText("+" + list.get(1).getYesterdayNum());
        tv_fm_increased.setText("+" + list.get(2).getYesterdayNum());
    }

    //待查看、待确认、待反馈、已反馈、已完成
    private void createMenu(ArrayList<YqStatusBean.DataBean> list) {
        // Every count defaults to 0, so a status code missing from the response shows 0; if a code
        // appears twice, the later entry wins. Codes other than 01, 02, 03, 04 and 06 are ignored.
        int s01 = 0, s02 = 0, s06 = 0, s03 = 0, s04 = 0;
        if (list != null && list.size() > 0) {
            for (YqStatusBean.DataBean status : list) {
                if ("02".equals(status.getStatus())) {
                    s02 = status.getNum();//待确认
                }
                if ("06".equals(status.getStatus())) {
                    s06 = status.getNum();//已反馈
                }
                if ("01".equals(status.getStatus())) {
                    s01 = status.getNum();//待查看
                }
                if ("03".equals(status.getStatus())) {
                    s03 = status.getNum();//待反馈
                }
                if ("04".equals(status.getStatus())) {
                    s04 = status.getNum();//已完成
                }

            }
        }

        // Cleared in place rather than replaced, because HomeAdapter holds this exact list.
        if (menuBeans.size() > 0) menuBeans.clear();

        menuBeans.add(new CreateMenuBean(s01, "待查看", R.mipmap.icon_wck, R.drawable.red_rect_circle_bg, "01"));
        menuBeans.add(new CreateMenuBean(s02, "待确认", R.mipmap.icon_wqr, R.drawable.wqr_rect_circle_bg, "02"));
        // A company grade other than "01" gets five items. Grade "01" gets four, with status 03
        // relabelled 待完成 and no 06 item. The last argument of each item is the status code that
        // gotoList passes on.
        if (!"01".equals(mBean.getCompanyGrade())) {
            menuBeans.add(new CreateMenuBean(s03, "待反馈", R.mipmap.icon_wfk, R.drawable.wfk_rect_circle_bg, "03"));
            menuBeans.add(new CreateMenuBean(s06, "已反馈", R.mipmap.icon_yfk, R.drawable.yfk_rect_circle_bg, "06"));
            menuBeans.add(new CreateMenuBean(s04, "已完成", R.mipmap.icon_wc, R.drawable.wqr_rect_circle_bg, "04"));
        } else {
            menuBeans.add(new CreateMenuBean(s03, "待完成", R.mipmap.icon_wqr, R.drawable.wqr_rect_circle_bg, "03"));
            menuBeans.add(new CreateMenuBean(s04, "已完成", R.mipmap.icon_yfk, R.drawable.yfk_rect_circle_bg, "04"));
        }
    }

    private void getDatas() {
        // The chart covers the range from DateUtil.s71() to today's formatted date. The chart is
        // redrawn only for a non-empty list; otherwise it keeps its previous data or the no-data
        // text.
        NetWorkManager.getRetrofit().create(HomePageApi.class).getPieDatas(mBean.getToken(), DateUtil.s71(), DateUtil.formatDate(new Date()))
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<LineChartBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request registers its disposable here, so onDestroyView can cancel
                        // all of them at once.
                        homeDisposables.add(d);

                    }

                    @Override
                    public void onNext(ArrayList<LineChartBean.DataBean> baseBean) {
                        if (baseBean != null && baseBean.size() > 0) {
                            initChartData(baseBean);
                            generateMarkView(baseBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Requires every error reaching this observer to be an ApiException; any
                        // other Throwable type would make this cast throw ClassCastException.
                        ApiException apiException = (ApiException) e;
                        Toast.makeText(getContext(), apiException.getDisplayMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        //领导排名
        NetWorkManager.getRetrofit().create(HomePageApi.class).rank(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<RankBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        homeDisposables.add(d);

                    }

                    @Override
                    public void onNext(ArrayList<RankBean.DataBean> list) {
                        boolean b = (list != null);
                        boolean b1 = (list.size() > 0);
                        if (b & b1) {
                            // initRank reads indexes 0 to 3, so the response needs at least four
                            // entries.
                            initRank(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rank, indicator, counter and status failures all show this same generic
                        // message; the other three requests stay silent on error.
                        ToastUtil.showLong(getActivity(), "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        NetWorkManager.getRetrofit().create(HomePageApi.class).pointerNum(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<PointerBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        homeDisposables.add(d);

                    }

                    @Override
                    public void onNext(ArrayList<PointerBean.DataBean> list) {
                        boolean b = (list != null);
                        boolean b1 = (list.size() > 0);
                        if (b & b1) {
                            // initPointerNum reads indexes 0 to 2, so the response needs at least
                            // three entries.
                            initPointerNum(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showLong(getActivity(), "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        NetWorkManager.getRetrofit().create(HomePageApi.class).numbers(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<ZfYqBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        homeDisposables.add(d);

                    }

                    @Override
                    public void onNext(ArrayList<ZfYqBean.DataBean> list) {
                        boolean b = (list != null);
                        boolean b1 = (list.size() > 0);
                        if (b & b1) {
                            initYQNewInfo(list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showLong(getActivity(), "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        //待查看、待确认、待反馈、已反馈、已完成
        NetWorkManager.getRetrofit().create(HomePageApi.class).getYqStatus(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<YqStatusBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        homeDisposables.add(d);

                    }

                    // Unlike the other responses, this one is not checked for being empty:
                    // createMenu copes with null or empty input and still builds the full menu
                    // with zero counts.
                    @Override
                    public void onNext(ArrayList<YqStatusBean.DataBean> dataBean) {

                        // menuBeans is rebuilt here, on the main thread, and the adapter is
                        // notified after createMenu has finished refilling the list.
                        createMenu(dataBean);
                        adapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Lets refreshUI refetch later even though the menu was never filled.
                        statusFailed = true;
                        ToastUtil.showLong(getActivity(), "服务器返回数据异常");
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // 查询最新舆情
        NetWorkManager.getRetrofit().create(YqInfoApi.class).getNewYqTitle(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<List<NewestYQ.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        homeDisposables.add(d);

                    }

                    @Override
                    public void onNext(List<NewestYQ.DataBean> list) {
                        boolean b = (list != null);
                        boolean b1 = (list.size() > 0);
                        if (b & b1) {
                            // Kept for click handling; the titles below are built in the same
                            // order so marquee positions match its indexes.
                            newestYQ = list;
                            List<String> arrTitle = new ArrayList<>();
                            for (NewestYQ.DataBean dataBean : newestYQ) {
                                arrTitle.add(dataBean.getTitle());
                            }
                            // Restarts the ticker with the new titles, using bottom-in and top-out
                            // animations.
                            marqueeView.startWithList(arrTitle, R.anim.anim_bottom_in, R.anim.anim_top_out);
                        }
                    }

                    // Headline, banner and unread-count failures are ignored, leaving those views
                    // as they were.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // 查询Banner图
        NetWorkManager.getRetrofit().create(HomePageApi.class).getBanner(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<ArrayList<HomeBannerBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        homeDisposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<HomeBannerBean.DataBean> list) {
                        boolean b = (list != null);
                        boolean b1 = (list.size() > 0);
                        if (b & b1) {
                            // A new adapter is built for each response. A click opens
                            // SpecialActivity only when the item is a banner bean with a non-empty
                            // specialId.
                            HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(getActivity(), list);
                            bannerAdapter.setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(Object data, int position) {
                                    if (data instanceof HomeBannerBean.DataBean) {
                                        String specialId = ((HomeBannerBean.DataBean) data).getSpecialId();
                                        if (!TextUtils.isEmpty(specialId)) {
                                            Intent intent = new Intent(getActivity(), SpecialActivity.class);
                                            intent.putExtra("special", specialId);
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                            // setAdapter returns the banner, which allows the indicator and start
                            // calls to be chained.
                            banner.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(getActivity())).start();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // 查询专报
        NetWorkManager.getRetrofit().create(SpecialApi.class).getUnreadSpecial(mBean.getToken())
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        homeDisposables.add(d);
                    }

                    @Override
                    public void onNext(Integer count) {
                        if (count > 0) {
                            // After the first inflate the stub has no parent, so later positive
                            // counts skip this. The badge stays once shown, even if a later count
                            // is 0.
                            if (stub_special_remind.getParent() != null) {
                                ImageView imageView = (ImageView) stub_special_remind.inflate();
                                imageView.setImageResource(R.mipmap.remind);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 领导排名
     *
     * @param list list
     */
    private void initRank(ArrayList<RankBean.DataBean> list) {
        // Indexes 0 to 3 fill total, positive, normal and negative in that order; appending ""
        // turns each rank into text.
        mTvTotal2.setText(list.get(0).getRank() + "");
        mTvPositive2.setText(list.get(1).getRank() + "");
        mTvNormal2.setText(list.get(2).getRank() + "");
        mTvNegative2.setText(list.get(3).getRank() + "");
    }

    /**
     * 最新一次指标数
     *
     * @param list list
     */
    private void initPointerNum(ArrayList<PointerBean.DataBean> list) {
        // The same three entries supply both rows: index 0 is positive, 1 normal and 2 negative,
        // with getNum on the first row and getPointNum on the second.
        mTvPositive3.setText(list.get(0).getNum() + "");
        mTvNormal3.setText(list.get(1).getNum() + "");
        mTvNegative3.setText(list.get(2).getNum() + "");

        mTvPositivePoint3.setText(list.get(0).getPointNum() + "");
        mTvNormalPoint3.setText(list.get(1).getPointNum() + "");
        mTvNegativePoint3.setText(list.get(2).getPointNum() + "");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Flipping runs only between onStart and onStop, matching the visible lifecycle.
        marqueeView.startFlipping();
    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();

    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is released, so a late response can no longer write to views
        // that are gone.
        homeDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Covers show and hide transactions, which do not trigger onStart or onStop.
        if (hidden) {
            // Flipping stops while hidden and starts again when the fragment is shown.
            marqueeView.stopFlipping();
        } else {
            marqueeView.startFlipping();
        }
    }

}
