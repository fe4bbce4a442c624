package net.melvono.yq.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.orhanobut.dialogplus.DialogPlus;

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
import net.melvono.yq.adapter.PieChartLegendAdapter;
import net.melvono.yq.bean.FilterTypeBean;
import net.melvono.yq.bean.PieChartLegendBean;
import net.melvono.yq.bean.TongjiThreeBean;
import net.melvono.yq.network.NetWorkManager;
import net.melvono.yq.network.api.TongjiApi;
import net.melvono.yq.network.response.ResponseTransformer;
import net.melvono.yq.network.schedulers.SchedulerProvider;
import net.melvono.yq.utils.BasisTimesUtils;
import net.melvono.yq.utils.PieChartEntity;

public class TjFragmentThree extends BaseFragment {

    /**
     * textView holds whichever mode button is currently highlighted, so changeBtn can reset its
     * colour and background before styling the new one.
     */
    private TextView tvMonth,tvYear,tvSeason,tvDay,tvChooseYear,tvChooseSeason,textView;
    private PieChart pieChart;
    private DlgAdapter2 radarAdapter;
    private Context context;
    private DialogPlus dialog;
    private RecyclerView recyclerView;
    private PieChartLegendAdapter adapter;
    /**
     * Sent as the "quarter" request parameter; getPieDatas fills it with seasonCode in season mode
     * and leaves it empty otherwise.
     */
    private String quarter = "";//季度
    /**
     * Sent as "queryTime"; getPieDatas copies it from the tvChooseYear label, so that label must
     * already hold the period to query.
     */
    private String queryTime = "";//时间

    /**
     * Code of the chosen season, starting at "1" to match the initial label "第一季度"; only the
     * season branch of the dialog click handler changes it.
     */
    private String seasonCode = "1";
    /**
     * Mode code set by the buttons: "01" month, "02" season, "03" day, "04" year. Year is the
     * default, matching textView starting as tvYear.
     */
    private String type = "04";
    private List<FilterTypeBean> seasonsList = new ArrayList<>();
    private List<FilterTypeBean> yearList = new ArrayList<>();
    /**
     * y/m/d keep the last month-mode pick and y2/m2/d2 the last day-mode pick, so each picker
     * reopens on its own previous value and changeBtn can rebuild the label.
     */
    private int y = 2016;
    private int m = 1;
    private int d = 1;
    private int y2 = 2016;
    private int m2 = 1;
    private int d2 = 1;

    /**
     * Legend rows shown by the horizontal RecyclerView; the adapter is built over this list and
     * notified after each refill.
     */
    private List<PieChartLegendBean> datas = new ArrayList<>();

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tj_three,container,false);
    }

    @Override
    protected void initViews(View rootView) {
        if(rootView == null)
            return;
        pieChart = rootView.findViewById(R.id.pieChart);
        pieChart.setNoDataText(getResources().getString(R.string.no_chart_data));
        tvMonth = rootView.findViewById(R.id.btn_month);
        tvDay = rootView.findViewById(R.id.btn_day);
        tvSeason = rootView.findViewById(R.id.btn_season);
        tvYear = rootView.findViewById(R.id.btn_year);
        tvChooseYear = rootView.findViewById(R.id.choose_year);
        tvChooseSeason = rootView.findViewById(R.id.choose_season);
        // Date.getYear counts from 1900 and getMonth is zero-based, hence the +1900 and +1.
        tvChooseYear.setText(String.valueOf(new Date().getYear() + 1900));
        y = new Date().getYear() + 1900;
        m = new Date().getMonth() + 1;
        d = new Date().getDate();

        y2 = new Date().getYear() + 1900;
        m2 = new Date().getMonth() + 1;
        d2 = new Date().getDate();

        tvChooseSeason.setText("第一季度");
        // Marks the year button as the selected one, in line with the default type "04".
        textView = tvYear;

        // Pie data with information legend
        adapter = new PieChartLegendAdapter(datas);

        this.yearList.addAll(getYearDatas());
        this.seasonsList.addAll(getSeasons());

        recyclerView = rootView.findViewById(R.id.rcv_three);
        // 创建布局管理
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Needs context, which onAttach stores earlier in the fragment lifecycle.
        initDialog();

        tvMonth.setOnClickListener(v -> changeBtn(tvMonth,"01"));
        tvYear.setOnClickListener(v -> changeBtn(tvYear,"04"));
        // One label opens a different chooser per mode: a month picker, the shared list dialog
        // loaded with years (year and season modes) or a full date picker.
        tvChooseYear.setOnClickListener(v -> {
            if("01".equals(type)){
                initPicker();
            }else if("04".equals(type) || "02".equals(type)){
                radarAdapter.setData(yearList);
                radarAdapter.notifyDataSetChanged();
                dialog.show();
            }else if("03".equals(type)){
                showYearMonthDayPicker();
            }
        });
        tvSeason.setOnClickListener(v -> changeBtn(tvSeason,"02"));
        // The shared dialog is reloaded with seasons. This label is made visible by changeBtn only
        // in season mode, so the dialog handler's season branch is the one that runs.
        tvChooseSeason.setOnClickListener(v -> {
            radarAdapter.setData(seasonsList);
            radarAdapter.notifyDataSetChanged();
            dialog.show();
        });
        tvDay.setOnClickListener(v -> changeBtn(tvDay,"03"));

        // Initial load in year mode for the current year.
        getPieDatas();
    }

    /**
     * Restyles the buttons, shows the season chooser only for "02" and rewrites the label for the
     * new mode before querying. For example, month mode with m = 3 gives "y-03". Day mode reuses
     * y2/m2/d2, and the other modes show the current year. The label must be set before
     * getPieDatas, which reads it as queryTime.
     */
    private void changeBtn(TextView v,String type) {
        if(textView != null && v != textView){
            textView.setTextColor(getResources().getColor(R.color.text_black));
            textView.setBackgroundResource(0);
        }
        v.setTextColor(getResources().getColor(R.color.white));
        v.setBackgroundResource(R.drawable.blue_btn_bg);
        tvChooseSeason.setVisibility("02".equals(type) ? View.VISIBLE : View.GONE);
        tvChooseYear.setText(
                "01".equals(type) ? (y + "-" + (m < 10 ? "0" + m : m))
                        : "03".equals(type) ? (y2 + "-" + (m2 < 10 ? "0" + m2 : m2) + "-" + d2)
                        : String.valueOf(new Date().getYear() + 1900));
        textView = v;
        this.type = type;
        getPieDatas();
    }

    /**
     * Builds three slices and three legend rows in the same order and colours: positive green,
     * neutral blue, negative red. The rows are appended to datas, which onNext clears first, so
     * repeated loads do not stack rows. totalNum is not read here.
     */
    private void setPieChart(TongjiThreeBean.DataBean dataBean, float totalNum) {

        int[] colors = new int[]{Color.parseColor("#5eb51e"),Color.parseColor("#1a81bb"),Color.parseColor("#c23531")};
        List<PieEntry> pieEntries = new ArrayList<>();
        pieEntries.add(new PieEntry(dataBean.getPositive(), "正面"));
        pieEntries.add(new PieEntry(dataBean.getNeutral(), "中性"));
        pieEntries.add(new PieEntry(dataBean.getNegative(), "负面"));

        PieChartLegendBean bean = new PieChartLegendBean();
        bean.setColor(colors[0]);
        bean.setContent("正面");
        bean.setNum(dataBean.getPositive());
        datas.add(bean);

        PieChartLegendBean bean2 = new PieChartLegendBean();
        bean2.setColor(colors[1]);
        bean2.setContent("中性");
        bean2.setNum(dataBean.getNeutral());
        datas.add(bean2);

        PieChartLegendBean bean3 = new PieChartLegendBean();
        bean3.setColor(colors[2]);
        bean3.setContent("负面");
        bean3.setNum(dataBean.getNegative());
        datas.add(bean3);

        if(datas.size() > 0)
            adapter.notifyDataSetChanged();

        // After 100 ms, sets the text and colour the chart shows when it has no data, then
        // redraws.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pieChart.setNoDataText("暂无更多数据");
                pieChart.setNoDataTextColor(Color.parseColor("#0000ff"));
                pieChart.invalidate();
            }
        },100);

        // Slice labels are empty strings because the RecyclerView legend names the categories.
        // Values are drawn outside the slices as percentages.
        PieChartEntity pieChartEntity = new PieChartEntity(pieChart, pieEntries,new String[]{"","",""}, colors, 12f, Color.GRAY, PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //显示内外边界
        pieChartEntity.setHoleEnabled(0,40f,0,40f);
        //不显示说明文字
        pieChartEntity.setLegendEnabled(false);
        //显示百分比单位
        pieChartEntity.setPercentValues(true);
    }


    /**
     * Shows the loading dialog and posts the token, quarter and queryTime. The response is
     * unwrapped by ResponseTransformer and observed on the schedulers from SchedulerProvider.
     * Every callback path closes the loading dialog.
     */
    private void getPieDatas() {
        loadingDialog.show();
        quarter = "02".equals(type) ? seasonCode : "";
        queryTime = tvChooseYear.getText().toString();
        Map<String,Object> map = new HashMap<>();
        map.put("quarter",quarter);
        map.put("queryTime",queryTime);
        NetWorkManager.getRetrofit().create(TongjiApi.class)
                .getPieThreeDatas(mBean.getToken(),map)
                .compose(ResponseTransformer.handleResult())
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(new Observer<TongjiThreeBean.DataBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TongjiThreeBean.DataBean bean) {
                        // Clears the legend before either branch, so an empty response also
                        // empties the legend list.
                        datas.clear();
                        loadingDialog.close();
                        // A null result or all-zero counts clears the chart instead of drawing a
                        // pie with no area.
                        if(bean == null || (bean.getNegative() == 0 && bean.getNeutral() == 0 && bean.getPositive() == 0)){
                            pieChart.clear();
                            pieChart.invalidate();
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        // Sum of the three counts, forced to 1 if it comes out as zero.
                        float total = bean.getPositive() + bean.getNeutral() + bean.getNegative();
                        if(total == 0)
                            total = 1;

                        setPieChart(bean, total);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or result errors only close the loading dialog and show a toast.
                        // The toast is skipped if the fragment is detached, since there is no
                        // context then.
                        loadingDialog.close();
                        if(getContext() != null)
                            Toast.makeText(getContext(),"服务器返回数据异常",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        loadingDialog.close();
                    }
                });
    }

    /**
     * Lists years from 2016 up to the current year inclusive, with code and value both set to the
     * year. There are nowYear - 2016 + 1 entries, so exactly one when nowYear is 2016.
     */
    private List<FilterTypeBean> getYearDatas() {
        List<FilterTypeBean> list = new ArrayList<>();
        int nowYear = new Date().getYear() + 1900;
        for(int i = 0;i <= nowYear - 2016;i++){
            list.add(new FilterTypeBean(String.valueOf((2016 + i)),String.valueOf(2016 + i)));
        }
        return list;
    }

    private List<FilterTypeBean> getSeasons() {
        List<FilterTypeBean> list = new ArrayList<>();
        list.add(new FilterTypeBean("1","第一季度"));
        list.add(new FilterTypeBean("2","第二季度"));
        list.add(new FilterTypeBean("3","第三季度"));
        list.add(new FilterTypeBean("4","第四季度"));
        return list;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Creates the single list dialog shared by the year and season choosers. It starts with years,
     * and the click listeners swap its data before showing it.
     */
    private void initDialog() {
        radarAdapter = new DlgAdapter2(getYearDatas(), context);
        dialog = DialogPlus.newDialog(context)
                .setAdapter(radarAdapter)
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener((dialog, item, view, position) -> {
                    dialog.dismiss();

                    // Reads the item from whatever list the adapter currently holds, so the
                    // meaning of position depends on which chooser opened the dialog.
                    String value = radarAdapter.getData().get(position).getValue();

                    // Month and day modes use pickers, so only year and season modes are handled
                    // here.
                    if("04".equals(type)){
                        tvChooseYear.setText(value);
                    }else if("02".equals(type)){
                        // In season mode the dialog may hold years or seasons. A value starting
                        // with a digit is taken as a year and updates the year label; anything
                        // else is a season label whose code becomes seasonCode.
                        if("0123456789".contains(value.substring(0,1))){
                            tvChooseYear.setText(value);
                        }else{
                            tvChooseSeason.setText(value);
                            this.seasonCode = radarAdapter.getData().get(position).getCode();
                        }
                    }

                    // Reloads for any selection, including one that leaves the labels unchanged.
                    getPieDatas();
                })
                .create();
    }

    /**
     * 月的选择器
     */
    private void initPicker(){
        // Opens on the last month-mode choice. Only year and month are kept from the result, and
        // the month is zero-padded to match the format in changeBtn.
        BasisTimesUtils.showDatePickerDialog(getContext(), true, "", y, m, d, new BasisTimesUtils.OnDatePickerListener() {
            @Override
            public void onConfirm(int year, int month, int day) {
                y = year;
                m = month;
                tvChooseYear.setText(year + "-" + (month < 10 ? "0" + month : month));
                getPieDatas();
            }

            @Override
            public void onCancel() {

            }
        })
        .setDayGone(); //不显示天
    }

    private void showYearMonthDayPicker(){
        // Opens on the last day-mode choice and stores all three parts. The label is built as
        // yyyy-MM-dd, with month and day zero-padded.
        BasisTimesUtils.showDatePickerDialog(getContext(),BasisTimesUtils.THEME_HOLO_LIGHT,"请选择年月日", y2, m2, d2,new BasisTimesUtils.OnDatePickerListener(){

            @Override
            public void onConfirm(int year, int month, int day) {
                y2 = year;
                m2 = month;
                d2 = day;
                tvChooseYear.setText(year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day));
                getPieDatas();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
